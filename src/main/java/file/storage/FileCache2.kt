/*
 * Provides one app-wide object that stores serialized objects in a DiskLruCache under a CTCache
 * directory, and hands out several cache and media directory paths. Reads and writes go through
 * getObject and putObject. Each of these first calls ensureOpen, so the cache opens on first use
 * with a size taken from the TimeSource given to setConfig. getBytes and putBytes send byte arrays
 * through the same Java serialization path. Path getters pick external or internal app storage
 * through FileStorageUtil and create the directory before returning it. Every method and getter
 * except setConfig first asks PatchProxy whether a redirect answers the call, and returns that
 * result without running the body when isSupported.
 */
package file.storage

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.filestorage.lrucache.DiskLruCache
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import timing.TimeSource

/**
 * The private constructor leaves instance and sharedInstance as the only way to get the object, so
 * all callers share one diskCache and one config.
 */
class FileCache2 private constructor() {
    /**
     * Read once by ensureOpen when the cache first opens, and on every call of minCacheSize and
     * maxCacheSize; when it is null, all three fall back to their defaults.
     */
    private var config: TimeSource? = null
    /**
     * Volatile so that the unlocked null check in ensureOpen sees a cache that another thread
     * published inside the synchronized block.
     */
    @Volatile
    private var diskCache: DiskLruCache? = null

    // Lazily opens the disk cache; the configured size is in MB, 150 MB by default
    private fun ensureOpen() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64815, arrayOf<Class<*>>()).isSupported) {
            return
        }
        if (diskCache == null) {
            synchronized(this) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first of them opens the cache.
                if (diskCache == null) {
                    // Example: a getElapsedMillis value of 200 gives 200 × 1024 × 1024 =
                    // 209,715,200 bytes, while a null config or a value of 0 or less gives
                    // 157,286,400 bytes.
                    val time: Long = if (config != null) config!!.getElapsedMillis() else 0L
                    // The directory comes from stringBuilder, which also creates it on disk.
                    diskCache = DiskLruCache.open(File(stringBuilder()), sAppVersion, valueCount, if (time > 0) time * 1024L * 1024L else 150 * 1024L * 1024L)
                }
            }
        }
    }

    /**
     * Builds the CTCache path with a trailing separator, as in <cache dir>/CTCache/. It uses the
     * external cache dir when external storage is enabled and that path is known, otherwise the
     * internal cache dir, and creates the directory if absent.
     */
    private fun stringBuilder(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64818, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        val stringBuilder: StringBuilder = StringBuilder()
        if (FileStorageUtil.isExternalStorageEnable()) {
            // externalCachePath can be null even when external storage is enabled, so the internal
            // path is the fallback here as well.
            stringBuilder.append(externalCachePath ?: internalCachePath)
            stringBuilder.append(File.separator)
            stringBuilder.append("CTCache")
            stringBuilder.append(File.separator)
        } else {
            stringBuilder.append(internalCachePath)
            stringBuilder.append(File.separator)
            stringBuilder.append("CTCache")
            stringBuilder.append(File.separator)
        }
        val path: String = stringBuilder.toString()
        val file: File = File(path)
        // The path is returned whether or not mkdirs succeeds.
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Returns a File rather than a path; a null context falls back to the application from
     * FoundationContextHolder.
     */
    fun getCacheDirectory(context: Context?): File {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 64821, arrayOf<Class<*>>(Context::class.java))
        if (result.isSupported) {
            return result.result as File
        }
        val appContext: Context = context ?: FoundationContextHolder.getApplication()
        return try {
            // getExternalCacheDir may return null; the !! then throws NullPointerException, and
            // the catch below turns that into the internal cache dir.
            if (FileStorageUtil.isExternalStorageEnable()) appContext.getExternalCacheDir()!! else appContext.getCacheDir()!!
        } catch (e: Exception) {
            e.printStackTrace()
            appContext.getCacheDir()
        }
    }

    /**
     * Canonical path of the external cache dir, or null when the platform reports none; unlike
     * StorageDirs.externalFilesDirPath, it does not check isExternalStorageEnable.
     */
    val externalCachePath: String?
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64817, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String?
            }
            var value: String? = null
            try {
                val file = FoundationContextHolder.getApplication().getExternalCacheDir()
                if (file != null) {
                    val file1: File? = file
                    value = file1!!.getCanonicalPath()
                }
            } catch (e: IOException) {
                val file = FoundationContextHolder.getApplication().getExternalCacheDir()
                if (file != null) {
                    val file1: File? = file
                    value = file1!!.getAbsolutePath()
                }
            }
            return value
        }

    /**
     * Same layout and fallback as stringBuilder, but for the CTFlipperFileStoragePluginTmpCache
     * directory.
     */
    val tmpCachePath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64832, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val stringBuilder: StringBuilder = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                stringBuilder.append(externalCachePath ?: internalCachePath)
                stringBuilder.append(File.separator)
                stringBuilder.append("CTFlipperFileStoragePluginTmpCache")
                stringBuilder.append(File.separator)
            } else {
                stringBuilder.append(internalCachePath)
                stringBuilder.append(File.separator)
                stringBuilder.append("CTFlipperFileStoragePluginTmpCache")
                stringBuilder.append(File.separator)
            }
            val path = stringBuilder.toString()
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

    /**
     * Internal cache dir path, canonical when possible and absolute when getCanonicalPath throws;
     * the other getters use it as their fallback base.
     */
    val internalCachePath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64816, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            return try {
                FoundationContextHolder.getApplication().getCacheDir().getCanonicalPath()
            } catch (e: IOException) {
                FoundationContextHolder.getApplication().getCacheDir().getAbsolutePath()
            }
        }

    /**
     * Reads config's getTimeoutMillis on every call and treats it as MB: 64 gives 67,108,864
     * bytes, while a null config or a value of 0 or less gives 50 MB = 52,428,800 bytes.
     */
    val minCacheSize: Long
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64823, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as Long
            }
            val time = if (config != null) config!!.getTimeoutMillis() else 0L
            return if (time > 0) time * 1024L * 1024L else 50 * 1024L * 1024L
        }

    /**
     * Always under the internal cache dir, whatever the external storage state.
     */
    val videoCachePath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64825, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val path = internalCachePath + File.separator + "video_cache" + File.separator
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

    /**
     * Lives under StorageDirs' files dirs rather than the cache dirs: the external files dir when
     * external storage is enabled, the internal files dir otherwise.
     */
    val videoEditorCachePath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64831, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val stringBuilder: StringBuilder = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                stringBuilder.append(StorageDirs.externalFilesDirPath)
                stringBuilder.append(File.separator)
                stringBuilder.append("CTVideoEditorCache")
                stringBuilder.append(File.separator)
            } else {
                stringBuilder.append(StorageDirs.filesDirPath)
                stringBuilder.append(File.separator)
                stringBuilder.append("CTVideoEditorCache")
                stringBuilder.append(File.separator)
            }
            val path = stringBuilder.toString()
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

    /**
     * Same MB-to-bytes rule as minCacheSize, but taken from getCurrentTimeMillis, with a default
     * of 300 MB = 314,572,800 bytes; it is recomputed each call, so it follows later setConfig
     * calls.
     */
    val maxCacheSize: Long
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64826, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as Long
            }
            val time = if (config != null) config!!.getCurrentTimeMillis() else 0L
            return if (time > 0) time * 1024L * 1024L else 300 * 1024L * 1024L
        }

    /**
     * Always under the internal files dir.
     */
    val videoTemplateCachePath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64829, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val path = StorageDirs.filesDirPath + File.separator + "CTVideoTemplateCache" + File.separator
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            return path
        }

    /**
     * The entry holds a Java-serialized ByteArray rather than raw bytes, which matches how
     * putBytes writes it.
     */
    fun getBytes(folderPath: String?, fileName: String): ByteArray? {
        val result = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 64846, arrayOf<Class<*>>(String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        return getObject(folderPath, fileName)
    }

    /**
     * Returns null when the entry is missing, when the lookup throws IOException, or when
     * deserialization throws IOException. T is erased, so the cast does not check the stored type,
     * and a mismatch shows up where the caller uses the value.
     */
    fun <T> getObject(folderPath: String?, fileName: String): T? {
        val result = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 64834, arrayOf<Class<*>>(String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as T?
        }
        ensureOpen()
        var snapshot: DiskLruCache.Snapshot? = null
        try {
            snapshot = diskCache!!.get(folderPath, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (snapshot == null) {
            return null
        }
        var `in`: InputStream? = null
        var objIn: ObjectInputStream? = null
        var values: T? = null
        try {
            `in` = snapshot.getInputStream(0)
            objIn = ObjectInputStream(`in`)
            // Only IOException is caught; other exceptions from readObject, such as
            // ClassNotFoundException, reach the caller after the finally block closes the streams.
            values = objIn.readObject() as T?
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Each stream is closed on its own and any failure is only logged, so a failing close
            // on one stream does not skip the other.
            if (`in` != null) {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (objIn != null) {
                try {
                    objIn.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return values
    }

    /**
     * Returns true whenever no IOException is thrown, because the result of diskCache.remove is
     * discarded; it does not tell whether an entry existed.
     */
    fun remove(folderPath: String?, fileName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 64841, arrayOf<Class<*>>(String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        ensureOpen()
        return try {
            if (diskCache != null) {
                diskCache!!.remove(folderPath, fileName)
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Affects the disk cache size only if called before the first ensureOpen; after that, only
     * minCacheSize and maxCacheSize see the new value.
     */
    fun setConfig(config: TimeSource?) {
        this.config = config
    }

    /**
     * The array is stored through Java serialization like any other object, matching how getBytes
     * reads it back.
     */
    fun putBytes(folderPath: String?, fileName: String, bytes: ByteArray): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, bytes), this, changeQuickRedirect, false, 64845, arrayOf<Class<*>>(String::class.java, String::class.java, ByteArray::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        return putObject(folderPath, fileName, bytes)
    }

    /**
     * Returns true only after the value is written, the edit committed and the cache flushed; any
     * IOException or a null editor gives false.
     */
    fun <T> putObject(folderPath: String?, fileName: String, value: T): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, value), this, changeQuickRedirect, false, 64833, arrayOf<Class<*>>(String::class.java, String::class.java, Any::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        ensureOpen()
        if (diskCache != null) {
            val diskCache = diskCache!!
            var editor: DiskLruCache.Editor? = null
            var os: OutputStream? = null
            var objOs: ObjectOutputStream? = null
            try {
                editor = diskCache.edit(folderPath, fileName)
                // A null editor from edit makes the put fail without writing anything.
                if (editor == null) {
                    return false
                }
                os = editor.newOutputStream(0)
                objOs = ObjectOutputStream(os)
                objOs.writeObject(value)
                editor.commit()
                diskCache.flush()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                // The editor, if one was obtained, is aborted so the failed write is not
                // committed; an error while aborting is only logged, and false is still returned.
                try {
                    editor?.abort()
                } catch (ignored: IOException) {
                    ignored.printStackTrace()
                }
                return false
            } finally {
                // Streams are closed after commit and flush, the object stream first and then the
                // stream it wraps.
                if (objOs != null) {
                    try {
                        objOs.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (os != null) {
                    try {
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Not volatile; instance creates it lazily while holding the companion's lock.
         */
        private var INSTANCE: FileCache2? = null

        /**
         * Static entry point for Java callers; it returns the same object as instance.
         */
        @JvmStatic
        fun sharedInstance(): FileCache2 {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 64847, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as FileCache2
            }
            return instance
        }

        val instance: FileCache2
            get() {
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64848, arrayOf<Class<*>>())
                if (result.isSupported) {
                    return result.result as FileCache2
                }
                // Double-checked so that, after the first creation, callers skip the lock.
                if (INSTANCE == null) {
                    synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = FileCache2()
                        }
                    }
                }
                return INSTANCE!!
            }

        /**
         * sAppVersion and valueCount are passed to DiskLruCache.open; one value per entry is why
         * reads and writes use index 0.
         */
        private const val sAppVersion = 1
        private const val valueCount = 1
    }
}
