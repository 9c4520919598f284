/*
 * Maps each cache category to a folder and a byte budget, and stores values in one lazily opened
 * DiskLruCache. The category path getters prefer the app's external cache directory when
 * FileStorageUtil reports external storage enabled, fall back to the internal cache or files
 * directory, and create the folder if it is missing. Size getters turn megabyte values from an
 * optional IMaxSizeGetManager into bytes, using fixed defaults when a value is missing or not
 * positive. Every typed write ends in writeObjectToCache and every typed read starts in
 * readObjectFromCache, so all entries share one Java-serialized format. The instance comes from
 * getInstance, and cacheClose drops both the open cache and that instance.
 */
package ctrip.foundation.filestorage.inner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.IMaxSizeGetManager
import ctrip.foundation.filestorage.lrucache.DiskLruCache
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException


/**
 * Hashes the string's UTF-8 bytes with MD5 and renders the digest through
 * FileStorageUtil.bytesToHexString. If the MD5 algorithm is unavailable, it falls back to the
 * decimal String.hashCode, so "abc" would become "96354".
 */
fun String.toMd5(): String {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 38179, arrayOf<Class<*>>(String::class.java), String::class.java)
    if (result.isSupported) {
        return result.result as String
    }
    return try {
        val instance = MessageDigest.getInstance("MD5")
        instance.update(toByteArray())
        FileStorageUtil.bytesToHexString(instance.digest())
    } catch (e: NoSuchAlgorithmException) {
        hashCode().toString()
    }
}

/**
 * Top-level patch hook used by toMd5. Inside CTCacheStorageUtil the same name resolves to the
 * companion's field instead, because companion members take precedence over file-level
 * declarations.
 */
@JvmField
public var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * Because the constructor is private, instances are obtained only through getInstance.
 */
class CTCacheStorageUtil private constructor() : ICacheStorageUtil {
    @Volatile
    private var mDiskLruCache: DiskLruCache? = null
    /**
     * Read on every size query, but the normal cache budget is taken only once, when the
     * DiskLruCache is first opened. Setting the manager later changes the reported picture, video
     * and AD budgets but not that one. cacheClose discards this instance, so a manager set on it
     * is not carried over to the next one.
     */
    var maxSizeGetManager: IMaxSizeGetManager? = null

    /**
     * Opens the disk cache on first use, using double-checked locking on this instance. The budget
     * is the manager's normalCacheMaxSize in megabytes: 200 gives 200 * 1,048,576 = 209,715,200
     * bytes, while no manager, 0 or a negative value gives the default of 157,286,400 bytes. An
     * IOException from DiskLruCache.open is not caught here; it reaches the caller of the read or
     * write that triggered it and leaves the field null, so the next call tries again.
     */
    @Throws(IOException::class)
    private fun diskLruCacheInitCheck() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38144, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        if (mDiskLruCache == null) {
            synchronized(this) {
                if (mDiskLruCache == null) {
                    var cacheSize: Long = 0
                    val manager = maxSizeGetManager
                    if (manager != null) {
                        cacheSize = manager.normalCacheMaxSize
                    }
                    // Reading cachePath also creates the CTCache folder before it is handed to
                    // DiskLruCache.open.
                    mDiskLruCache = DiskLruCache.open(File(cachePath), 1, 1, if (cacheSize > 0) cacheSize * MB else 150 * 1024 * 1024.toLong()) //默认150M
                }
            }
        }
    }

    companion object {
        /**
         * Bytes per megabyte as a Long, so multiplying a manager value by it is done in Long
         * arithmetic.
         */
        private const val MB = 1024 * 1024L

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The shared instance, created by the singleton getter and cleared by cacheClose.
         */
        private var instance: CTCacheStorageUtil? = null

        /**
         * Returns the shared instance, creating it on the first call. After cacheClose it returns
         * a new instance with no open cache and no maxSizeGetManager.
         */
        @JvmStatic
        fun getInstance(): CTCacheStorageUtil {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 38177, arrayOfNulls<Class<*>>(0), CTCacheStorageUtil::class.java)
            return if (proxyResult.isSupported) {
                proxyResult.result as CTCacheStorageUtil
            } else singleton
        }

        /**
         * Lazy creation locked on the companion object; the re-check inside the lock keeps
         * concurrent first callers from each constructing an instance.
         */
        private val singleton: CTCacheStorageUtil
            get() {
                val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38178, arrayOfNulls<Class<*>>(0), CTCacheStorageUtil::class.java)
                if (proxyResult.isSupported) {
                    return proxyResult.result as CTCacheStorageUtil
                }
                if (instance == null) {
                    synchronized(this) { if (instance == null) instance = CTCacheStorageUtil() }
                }
                return instance!!
            }
    }

    /**
     * Both branches append the same CTFlipperFileStoragePluginTmpCache suffix and differ only in
     * the base. With external storage enabled the external cache directory is used, and a null
     * external directory falls back to the internal cache directory. The result ends with a
     * separator, e.g. base /x/cache gives /x/cache/CTFlipperFileStoragePluginTmpCache/, and the
     * folder is created if it is missing.
     */
    override fun getFlipperFileStoragePluginTmpCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38162, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }

            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                path.append(getExternalCachePath() ?: getInternalCachePath())
                path.append(File.separator)
                path.append("CTFlipperFileStoragePluginTmpCache")
                path.append(File.separator)
            } else {
                path.append(getInternalCachePath())
                path.append(File.separator)
                path.append("CTFlipperFileStoragePluginTmpCache")
                path.append(File.separator)
            }

            val fileFolder = path.toString()
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }

            return fileFolder
        }

    /**
     * Uses the same base choice as the category getters, but adds no subfolder and no trailing
     * separator, so callers must add File.separator themselves.
     */
    override fun getCacheParentPath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38148, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }

            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                path.append(getExternalCachePath() ?: getInternalCachePath())
            } else {
                path.append(getInternalCachePath())
            }
            val cacheParentPath = path.toString()
            val file = File(cacheParentPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            return cacheParentPath
        }

    /**
     * Returns a File rather than a path and creates nothing. A null context falls back to the
     * application. If external storage is enabled but externalCacheDir is null, the !! throws and
     * the catch returns the internal cacheDir instead.
     */
    override fun getCacheParentFolder(context: Context?): File {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 38150, arrayOf<Class<*>>(Context::class.java), File::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as File
        }

        val ctx: Context = context ?: FoundationContextHolder.getApplication()

        return try {
            if (FileStorageUtil.isExternalStorageEnable()) {
                ctx.externalCacheDir!!
            } else {
                ctx.cacheDir
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ctx.cacheDir
        }
    }

    /**
     * Makes the same selection as the context overload but always uses the application context.
     */
    override fun getCacheParentFolder(): File {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38149, arrayOfNulls<Class<*>>(0), File::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as File
            }

            return try {
                if (FileStorageUtil.isExternalStorageEnable()) {
                    FoundationContextHolder.getApplication().externalCacheDir!!
                } else {
                    FoundationContextHolder.getApplication().cacheDir
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FoundationContextHolder.getApplication().cacheDir
            }
        }

    /**
     * The DiskLruCache directory: the chosen cache base plus CTCache and a trailing separator,
     * created if it is missing. It is read only inside diskLruCacheInitCheck.
     */
    private val cachePath: String
        get() {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38147, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                path.append(getExternalCachePath() ?: getInternalCachePath())
                path.append(File.separator)
                path.append("CTCache")
                path.append(File.separator)
            } else {
                path.append(getInternalCachePath())
                path.append(File.separator)
                path.append("CTCache")
                path.append(File.separator)
            }
            val fileFolder = path.toString()
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }
            return fileFolder
        }

    /**
     * The CTPictureCache folder under the chosen cache base, created on any call that finds it
     * missing.
     */
    override fun getPictureCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38151, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                path.append(getExternalCachePath() ?: getInternalCachePath())
                path.append(File.separator)
                path.append("CTPictureCache")
                path.append(File.separator)
            } else {
                path.append(getInternalCachePath())
                path.append(File.separator)
                path.append("CTPictureCache")
                path.append(File.separator)
            }
            val fileFolder = path.toString()
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }
            return fileFolder
        }

    /**
     * Computed fresh on each call from pictureCacheMaxSize in megabytes. For example, 30 gives
     * 31,457,280 bytes, and a missing manager or a non-positive value gives 50 MiB, 52,428,800
     * bytes. The value is only reported; no cache is opened with it here.
     */
    override fun getPictureMaxCacheSize(): Long {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38152, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Long
            }
            var cacheSize: Long = 0
            val manager = maxSizeGetManager
            if (manager != null) {
                cacheSize = manager.pictureCacheMaxSize
            }
            return if (cacheSize > 0) cacheSize * MB else 50 * 1024 * 1024.toLong() // 默认50M
        }

    /**
     * Unlike the other category folders, video_cache always sits under the internal cache
     * directory, whatever the external storage state.
     */
    override fun getVideoCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38153, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }

            val fileFolder = getInternalCachePath() + File.separator + "video_cache" + File.separator
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }
            return fileFolder
        }

    /**
     * The CTADCache folder, with the base chosen the same way as for the picture folder.
     */
    override fun getADCachePath(): String {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38155, arrayOfNulls<Class<*>>(0), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        val path = StringBuilder()
        if (FileStorageUtil.isExternalStorageEnable()) {
            path.append(getExternalCachePath() ?: getInternalCachePath())
            path.append(File.separator)
            path.append("CTADCache")
            path.append(File.separator)
        } else {
            path.append(getInternalCachePath())
            path.append(File.separator)
            path.append("CTADCache")
            path.append(File.separator)
        }
        val fileFolder = path.toString()
        val file = File(fileFolder)
        if (!file.exists()) {
            file.mkdirs()
        }
        return fileFolder
    }

    /**
     * adCacheMaxSize in megabytes, with a default of 50 MiB for a missing manager or a
     * non-positive value.
     */
    override fun getADMaxCacheSize(): Long {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38156, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }
        var cacheSize: Long = 0
        val manager = maxSizeGetManager
        if (manager != null) {
            cacheSize = manager.adCacheMaxSize
        }
        return if (cacheSize > 0) cacheSize * MB else 50 * 1024 * 1024.toLong() // 默认50M
    }

    /**
     * videoCacheMaxSize in megabytes; the default is 300 MiB, 314,572,800 bytes.
     */
    override fun getVideoMaxCacheSize(): Long {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38154, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Long
            }
            var cacheSize: Long = 0
            val manager = maxSizeGetManager
            if (manager != null) {
                cacheSize = manager.videoCacheMaxSize
            }
            return if (cacheSize > 0) cacheSize * MB else 300 * 1024 * 1024.toLong() // 默认300M
        }
    /**
     * Lives under the internal files directory from CTFileStorageUtil.getPath, not a cache
     * directory, and does not depend on external storage.
     */
    override fun getVideoTemplateCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38159, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            val fileFolder = CTFileStorageUtil.getPath() + File.separator + "CTVideoTemplateCache" + File.separator
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }
            return fileFolder
        }

    /**
     * videoTemplateCacheMaxSize in megabytes, with a default of 20 MiB, 20,971,520 bytes.
     */
    override fun getVideoTemplateCacheSize(): Long {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38160, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Long
            }
            var cacheSize: Long = 0
            val manager = maxSizeGetManager
            if (manager != null) {
                cacheSize = manager.videoTemplateCacheMaxSize
            }
            return if (cacheSize > 0) cacheSize * MB else 20 * 1024 * 1024.toLong() // 默认20M
        }
    /**
     * The CTHomeVideoCache folder under the chosen cache base, created if it is missing.
     */
    override fun getHomeVideoCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38157, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) {
                path.append(getExternalCachePath() ?: getInternalCachePath())
                path.append(File.separator)
                path.append("CTHomeVideoCache")
                path.append(File.separator)
            } else {
                path.append(getInternalCachePath())
                path.append(File.separator)
                path.append("CTHomeVideoCache")
                path.append(File.separator)
            }
            val fileFolder = path.toString()
            val file = File(fileFolder)
            if (!file.exists()) {
                file.mkdirs()
            }
            return fileFolder
        }

    /**
     * homeVideoCacheMaxSize in megabytes, with a default of 50 MiB.
     */
    override fun getHomeVideoCacheSize(): Long {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38158, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
            if (proxyResult.isSupported) {
                return proxyResult.result as Long
            }
            var cacheSize: Long = 0
            val manager = maxSizeGetManager
            if (manager != null) cacheSize = manager.homeVideoCacheMaxSize
            return if (cacheSize > 0) cacheSize * MB else 50 * 1024 * 1024.toLong() // 默认50M
        }

    /**
     * The canonical path of the external cache directory, with symbolic links resolved; on
     * IOException it falls back to the absolute path. Returns null when the platform reports no
     * external cache directory, which the category getters handle with ?: getInternalCachePath().
     */
    fun getExternalCachePath(): String? {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38146, arrayOfNulls<Class<*>>(0), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        return try {
            val dir = FoundationContextHolder.getApplication().externalCacheDir
            dir?.canonicalPath
        } catch (e: IOException) {
            val dir = FoundationContextHolder.getApplication().externalCacheDir
            dir?.absolutePath
        }
    }

    /**
     * The internal cache directory path, canonical when possible and absolute if canonicalization
     * throws. It is never null, so it serves as the fallback base for the cache getters.
     */
    fun getInternalCachePath(): String {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38145, arrayOfNulls<Class<*>>(0), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return try {
            val dir = FoundationContextHolder.getApplication().cacheDir
            dir.canonicalPath
        } catch (e: IOException) {
            val dir = FoundationContextHolder.getApplication().cacheDir
            dir.absolutePath
        }
    }

    /**
     * Uses the files directories through CTFileStorageUtil instead of the cache directories: the
     * external files directory when external storage is enabled, the internal one otherwise, plus
     * CTVideoEditorCache.
     */
    override fun getVideoEditorCachePath(): String {
            val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38161, arrayOfNulls<Class<*>>(0), String::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as String
            }
            val path = StringBuilder()
            if (FileStorageUtil.isExternalStorageEnable()) { //如果外部存储可用
                path.append(CTFileStorageUtil.getSDCardPath())
                path.append(File.separator)
                path.append("CTVideoEditorCache")
                path.append(File.separator)
            } else {
                path.append(CTFileStorageUtil.getPath())
                path.append(File.separator)
                path.append("CTVideoEditorCache")
                path.append(File.separator)
            }
            val cacheMainPath = path.toString()
            val file = File(cacheMainPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            return cacheMainPath
        }
    /**
     * A fixed 40 MiB, 41,943,040 bytes; this method consults neither the manager nor the patch
     * proxy.
     */
    override fun getVideoEditorCacheSize(): Long = 40 * 1024 * 1024.toLong()

    /**
     * Stores value with Java serialization as entry (folderPath, fileName), opening the disk cache
     * first if needed. Returns false when edit gives no editor, or when any IOException occurs
     * while writing, including NotSerializableException for a value that is not Serializable; in
     * that case the edit is aborted. commit and then flush persist the entry before result becomes
     * true. Exceptions from opening the cache propagate to the caller.
     */
    @Throws(IOException::class)
    override fun <T> writeObjectToCache(folderPath: String?, fileName: String, value: T): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, value), this, changeQuickRedirect, false, 38163, arrayOf<Class<*>>(String::class.java, String::class.java, Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        var result = false
        diskLruCacheInitCheck()
        val diskCache = mDiskLruCache
        if (diskCache != null) {
            var editor: DiskLruCache.Editor? = null
            var stream: ObjectOutputStream? = null
            var os: OutputStream? = null
            try {
                // A null editor ends the write with false; finally still runs, with both streams
                // still null.
                editor = diskCache.edit(folderPath, fileName)
                if (editor == null) {
                    return false
                }
                os = editor.newOutputStream(0)
                stream = ObjectOutputStream(os)
                stream.writeObject(value)
                editor.commit()
                diskCache.flush()
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
                // Abort discards the partial edit. A failure in abort is only logged, so the
                // method still returns false.
                try {
                    if (editor != null) {
                        editor.abort()
                    }
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            } finally {
                // Each close is attempted on its own, so a failure closing the object stream does
                // not skip closing the raw stream.
                try {
                    if (stream != null) {
                        stream.close()
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                try {
                    if (os != null) {
                        os.close()
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Reads the entry written by writeObjectToCache and deserializes it. A failed lookup, a
     * missing entry and an IOException while deserializing all yield null. ClassNotFoundException
     * is not caught and propagates. The cast to T is unchecked because of type erasure, so a
     * stored value of another type shows up as a ClassCastException where the caller uses it.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun <T> readObjectFromCache(folderPath: String?, fileName: String): T? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 38164, arrayOf<Class<*>>(String::class.java, String::class.java), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as T?
        }
        var objectResult: Any? = null
        diskLruCacheInitCheck()
        var snapshot: DiskLruCache.Snapshot? = null
        try {
            // The !! relies on diskLruCacheInitCheck having either set the field or thrown.
            snapshot = mDiskLruCache!!.get(folderPath, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (snapshot == null) {
            return null
        }
        var inputStream: InputStream? = null
        var objectInputStream: ObjectInputStream? = null
        try {
            inputStream = snapshot.getInputStream(0)
            objectInputStream = ObjectInputStream(inputStream)
            objectResult = objectInputStream.readObject()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                if (objectInputStream != null) {
                    objectInputStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return objectResult as T?
    }

    /**
     * A bitmap is stored as the ByteArray from FileStorageUtil.bitmap2Bytes and serialized like
     * any other object, so readCache on the same key returns those bytes.
     */
    @Throws(IOException::class)
    override fun writeBitmapToCache(folderPath: String?, fileName: String, value: Bitmap): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, value), this, changeQuickRedirect, false, 38167, arrayOf<Class<*>>(String::class.java, String::class.java, Bitmap::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        return writeObjectToCache(folderPath, fileName, FileStorageUtil.bitmap2Bytes(value))
    }

    /**
     * Reads the stored ByteArray, which is null when the entry is absent, and decodes it with
     * FileStorageUtil.bytes2Bitmap.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readBitmapFromCache(folderPath: String?, fileName: String): Bitmap? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 38168, arrayOf<Class<*>>(String::class.java, String::class.java), Bitmap::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as Bitmap?
        }
        val bytes = readObjectFromCache<ByteArray>(folderPath, fileName)
        return FileStorageUtil.bytes2Bitmap(bytes)
    }

    /**
     * The drawable is converted to a bitmap first, so the entry holds bitmap bytes and the
     * drawable's own class is not kept.
     */
    @Throws(IOException::class)
    override fun writeDrawableToCache(folderPath: String?, fileName: String, value: Drawable): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, value), this, changeQuickRedirect, false, 38169, arrayOf<Class<*>>(String::class.java, String::class.java, Drawable::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return writeBitmapToCache(folderPath, fileName, FileStorageUtil.drawable2Bitmap(value))
    }

    /**
     * Rebuilt from the stored bitmap using the application-wide FoundationContextHolder.context.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readDrawableFromCache(folderPath: String?, fileName: String): Drawable? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 38170, arrayOf<Class<*>>(String::class.java, String::class.java), Drawable::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as Drawable?
        }
        return FileStorageUtil.bitmap2Drawable(FoundationContextHolder.context, readBitmapFromCache(folderPath, fileName))
    }

    /**
     * Flattened to bytes by FileStorageUtil.parcelable2Bytes. Only the bytes are stored, so
     * reading them back needs the matching Parcelable.Creator.
     */
    @Throws(IOException::class)
    override fun writeParcelableToCache(folderPath: String?, fileName: String, value: Parcelable): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, value), this, changeQuickRedirect, false, 38165, arrayOf<Class<*>>(String::class.java, String::class.java, Parcelable::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return writeObjectToCache(folderPath, fileName, FileStorageUtil.parcelable2Bytes(value))
    }

    /**
     * Fetches the stored bytes and rebuilds the object with the supplied creator through
     * FileStorageUtil.bytes2Parcelable.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun <T> readParcelableFromCache(folderPath: String?, fileName: String, creator: Parcelable.Creator<T>): T? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, creator), this, changeQuickRedirect, false, 38166, arrayOf<Class<*>>(String::class.java, String::class.java, Parcelable.Creator::class.java), Any::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as T?
        }
        val bytes = readObjectFromCache<ByteArray>(folderPath, fileName)
        return FileStorageUtil.bytes2Parcelable<T>(bytes, creator)
    }

    /**
     * The value returned by remove is ignored, so the result only shows whether an IOException
     * occurred. This also returns true when the cache is still null.
     */
    @Throws(IOException::class)
    override fun removeCache(folderPath: String?, fileName: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 38171, arrayOf<Class<*>>(String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        diskLruCacheInitCheck()
        return try {
            mDiskLruCache?.remove(folderPath, fileName)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Does not open the cache, so it reports 0 before first use and after cacheClose. Otherwise it
     * returns the DiskLruCache's own size figure.
     */
    override fun cacheSize(): Long {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38172, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }

        var length: Long = 0
        if (mDiskLruCache != null) {
            length = mDiskLruCache!!.size()
        }
        return length
    }

    /**
     * Closes the disk cache and clears the singleton, so the next getInstance builds a fresh
     * object that reopens the cache lazily. If close throws, both the field and the singleton are
     * left as they were.
     */
    override fun cacheClose() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38173, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        try {
            if (mDiskLruCache != null) {
                mDiskLruCache!!.close()
                mDiskLruCache = null
            }
            instance = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only on a cache that is already open and never opens one; an IOException is logged and
     * swallowed.
     */
    override fun deleteAllCache() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 38174, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        try {
            if (mDiskLruCache != null) {
                mDiskLruCache!!.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * A byte-array view of any entry. T is inferred as ByteArray, so an entry holding another
     * serialized type fails with ClassCastException.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readCache(folderPath: String?, fileName: String): ByteArray? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName), this, changeQuickRedirect, false, 38176, arrayOf<Class<*>>(String::class.java, String::class.java), ByteArray::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as ByteArray?
        }
        return readObjectFromCache(folderPath, fileName)
    }

    /**
     * Raw bytes go through the same serialized path as objects, so readCache returns them
     * unchanged.
     */
    @Throws(IOException::class)
    override fun writeCache(folderPath: String?, fileName: String, bytes: ByteArray): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath, fileName, bytes), this, changeQuickRedirect, false, 38175, arrayOf<Class<*>>(String::class.java, String::class.java, ByteArray::class.java), Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return writeObjectToCache(folderPath, fileName, bytes)
    }
}
