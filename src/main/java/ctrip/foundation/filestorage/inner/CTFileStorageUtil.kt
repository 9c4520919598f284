/*
 * Resolves the app's internal and external files directories and subfolders under them, and
 * forwards byte reads, writes and size queries to FileStorageUtil with the chosen base path.
 * Internal locations come from getPath, which never returns null. External locations come from
 * getSDCardPath, which is null when external storage is disabled or the platform gives no external
 * files directory. getBuFolder, getBuPath with a non-empty bizType, getMediaFolder and
 * getMediaPath create the directory if it is missing. getPath, getFolder, getSDCardPath and
 * getSDKCardFolder only return locations.
 */
package ctrip.foundation.filestorage.inner

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * A Kotlin object, so a single instance is shared; its only state is the patch hook.
 */
object CTFileStorageUtil : IFileStorageUtil {

    /**
     * The canonical internal files directory, with no trailing separator; on IOException the
     * absolute path is used.
     */
    override fun getPath(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38184, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return try {
            FoundationContextHolder.getApplication().filesDir.canonicalPath
        } catch (e: IOException) {
            FoundationContextHolder.getApplication().filesDir.absolutePath
        }
    }

    /**
     * Wraps getBuPath in a File; the extra mkdirs matters only for a null or empty bizType, where
     * getBuPath itself creates nothing.
     */
    override fun getBuFolder(bizType: String?): File {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bizType), this, changeQuickRedirect, false, 38183, arrayOf<Class<*>>(String::class.java), File::class.java)
        if (result.isSupported) {
            return result.result as File
        }
        return File(getBuPath(bizType)).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * A null or empty bizType maps to the base files path. Any other value gives base + separator
     * + bizType, e.g. "hotel" gives <files>/hotel, created if it is missing. bizType is used as
     * given, so separators inside it add nested levels.
     */
    override fun getBuPath(bizType: String?): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bizType), this, changeQuickRedirect, false, 38182, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // it is 1 for a null or empty bizType and 0 otherwise.
        return (if (bizType == null || bizType.length <= 0) 1 else 0).let {
            if (it != 0) {
                getPath()
            } else "${getPath()}${File.separator}$bizType".apply {
                File(this).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            }
        }
    }

    override fun getMediaFolder(): File {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38181, arrayOfNulls<Class<*>>(0), File::class.java)
        if (result.isSupported) {
            return result.result as File
        }
        return File(getMediaPath()).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * CTMedia under the external files directory when available, otherwise under the internal one;
     * no trailing separator, and the folder is created if it is missing.
     */
    override fun getMediaPath(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38180, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val sb = StringBuilder()
        sb.append(getSDCardPath() ?: getPath())
        sb.append(File.separator).append("CTMedia")
        return sb.toString().apply {
            File(this).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }
    }

    /**
     * The raw internal files directory File, not canonicalized the way getPath is.
     */
    override fun getFolder(): File {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38185, arrayOfNulls<Class<*>>(0), File::class.java)
        if (result.isSupported) {
            return result.result as File
        }
        return FoundationContextHolder.getApplication().filesDir
    }

    /**
     * Null when FileStorageUtil reports external storage disabled, or when getExternalFilesDir
     * returns null.
     */
    override fun getSDCardPath(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38190, arrayOfNulls<Class<*>>(0), String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        return if (FileStorageUtil.isExternalStorageEnable()) {
            try {
                FoundationContextHolder.getApplication().getExternalFilesDir(null)?.canonicalPath
            } catch (e: IOException) {
                FoundationContextHolder.getApplication().getExternalFilesDir(null)?.absolutePath
            }
        } else null
    }

    /**
     * Same conditions as getSDCardPath, but returns the File without resolving its path.
     */
    override fun getSDKCardFolder(): File? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38191, arrayOfNulls<Class<*>>(0), File::class.java)
        if (result.isSupported) {
            return result.result as File?
        }
        if (FileStorageUtil.isExternalStorageEnable()) {
            return FoundationContextHolder.getApplication().getExternalFilesDir(null)
        }
        return null
    }

    /**
     * Reads against the internal base by passing getPath() to
     * FileStorageUtil.readByteArrayFromFile along with filePath.
     */
    override fun readFile(filePath: String): ByteArray? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(filePath), this, changeQuickRedirect, false, 38189, arrayOf<Class<*>>(String::class.java), ByteArray::class.java)
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        return FileStorageUtil.readByteArrayFromFile(getPath(), filePath)
    }

    /**
     * Writes under the internal base; folderPath may be null and is passed on unchanged, along
     * with fileName.
     */
    override fun writeFile(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(data, folderPath, fileName), this, changeQuickRedirect, false, 38187, arrayOf(ByteArray::class.java, String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return FileStorageUtil.writeByteArrayToFile(data, getPath(), folderPath, fileName)
    }

    /**
     * Stream variant of the internal write, with the same base and arguments.
     */
    override fun writeFile(inputStream: InputStream, folderPath: String?, fileName: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inputStream, folderPath, fileName), this, changeQuickRedirect, false, 38188, arrayOf(InputStream::class.java, String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return FileStorageUtil.writeFromInputStreamToFile(inputStream, getPath(), folderPath, fileName)
    }

    /**
     * Same as writeFile, but the base comes from getSDCardPath, which can be null; that null is
     * passed on to FileStorageUtil as the base.
     */
    override fun writeFileToSDCard(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(data, folderPath, fileName), this, changeQuickRedirect, false, 38193, arrayOf(ByteArray::class.java, String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return FileStorageUtil.writeByteArrayToFile(data, getSDCardPath(), folderPath, fileName)
    }

    override fun writeFileToSDCard(inputStream: InputStream, folderPath: String?, fileName: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inputStream, folderPath, fileName), this, changeQuickRedirect, false, 38194, arrayOf(InputStream::class.java, String::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return FileStorageUtil.writeFromInputStreamToFile(inputStream, getSDCardPath(), folderPath, fileName)
    }

    /**
     * External counterpart of readFile; the base is null when external storage is disabled.
     */
    override fun readFileFromSDCard(filePath: String): ByteArray? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(filePath), this, changeQuickRedirect, false, 38195, arrayOf<Class<*>>(String::class.java), ByteArray::class.java)
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        return FileStorageUtil.readByteArrayFromFile(getSDCardPath(), filePath)
    }

    /**
     * The size FileStorageUtil.getFolderSize reports for the internal files directory.
     */
    override fun getInternalSize(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38186, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        return FileStorageUtil.getFolderSize(getPath())
    }

    /**
     * External counterpart of getInternalSize; the base may be null when external storage is
     * disabled.
     */
    override fun getExternalSize(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 38192, arrayOfNulls<Class<*>>(0), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        return FileStorageUtil.getFolderSize(getSDCardPath())
    }

    /**
     * Patch hook passed to every PatchProxy.proxy call in this object.
     */
    @JvmField
    public var changeQuickRedirect: ChangeQuickRedirect? = null
}
