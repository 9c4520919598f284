/*
 * Resolves the app's internal and external files directories through the application held by
 * FoundationContextHolder, and reads or writes byte files beneath them through FileStorageUtil.
 * Path getters prefer canonical paths and fall back to absolute ones when canonicalization throws
 * IOException. External lookups give null when external storage is disabled or the platform
 * returns no directory, and mediaDirectory falls back to the internal files dir in that case. Each
 * getter and method first lets PatchProxy answer the call and returns that result when
 * isSupported.
 */
package file.storage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.io.File
import java.io.IOException

object StorageDirs {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns the File itself, not a path, without canonicalizing it.
     */
    val filesDirectory: File
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64853, arrayOf<Class<*>>())
            return if (result.isSupported) {
                result.result as File
            } else {
                FoundationContextHolder.getApplication().filesDir
            }
        }

    /**
     * Builds <external files dir>/CTMedia, or <internal files dir>/CTMedia when
     * externalFilesDirPath is null, and creates the directory if absent. Unlike the FileCache2
     * paths, it has no trailing separator.
     */
    val mediaDirectory: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64849, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            val path = StringBuilder()
            val externalFilesDirPath: String = externalFilesDirPath ?: filesDirPath
            val mediaPath = path.append(externalFilesDirPath).append(File.separator).append("CTMedia").toString()
            val file = File(mediaPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            return mediaPath
        }

    /**
     * Resolved again on every call, so callers always get a fresh canonical or absolute path.
     */
    val filesDirPath: String
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64852, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String
            }
            var path: String
            try {
                val file: File = FoundationContextHolder.getApplication().filesDir
                path = file.getCanonicalPath()
            } catch (ignored: IOException) {
                val f: File = FoundationContextHolder.getApplication().filesDir
                path = f.getAbsolutePath()
            }
            return path
        }

    /**
     * Null when isExternalStorageEnable is false or getExternalFilesDir(null) returns null;
     * otherwise the canonical path, or the absolute path if canonicalization throws.
     */
    val externalFilesDirPath: String?
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64856, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as String?
            }
            var value: String? = null
            if (FileStorageUtil.isExternalStorageEnable()) {
                try {
                    val file = FoundationContextHolder.getApplication().getExternalFilesDir(null)
                    if (file != null) {
                        val file1: File? = file
                        value = file1!!.canonicalPath
                    }
                } catch (ignored: IOException) {
                    val file = FoundationContextHolder.getApplication().getExternalFilesDir(null)
                    if (file != null) {
                        val file1: File? = file
                        value = file1!!.absolutePath
                    }
                }
            }
            return value
        }

    /**
     * File form of the same external files directory without path resolution, and null in the same
     * two cases.
     */
    val externalFilesDir2: File?
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 64857, arrayOf<Class<*>>())
            if (result.isSupported) {
                return result.result as File?
            }
            var value: File? = null
            if (FileStorageUtil.isExternalStorageEnable()) {
                value = FoundationContextHolder.getApplication().getExternalFilesDir(null)
            }
            return value
        }

    /**
     * Reads filePath relative to the internal files dir, whose path is resolved on each call.
     */
    fun readInternalBytes(filePath: String): ByteArray? {
        val result = PatchProxy.proxy(arrayOf<Any?>(filePath), this, changeQuickRedirect, false, 64855, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        return FileStorageUtil.readByteArrayFromFile(filesDirPath, filePath)
    }

    fun readExternalBytes(filePath: String): ByteArray? {
        val result = PatchProxy.proxy(arrayOf<Any?>(filePath), this, changeQuickRedirect, false, 64859, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as ByteArray?
        }
        // externalFilesDirPath is null when external storage is unavailable, and that null is
        // passed on to FileStorageUtil as the base.
        return FileStorageUtil.readByteArrayFromFile(externalFilesDirPath, filePath)
    }

    fun writeInternalBytes(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(data, folderPath, fileName), this, changeQuickRedirect, false, 64854, arrayOf<Class<*>>(ByteArray::class.java, String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Delegates with the internal files dir as base and returns FileStorageUtil's Boolean
        // unchanged.
        return FileStorageUtil.writeByteArrayToFile(data, filesDirPath, folderPath, fileName)
    }

    fun writeExternalBytes(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(data, folderPath, fileName), this, changeQuickRedirect, false, 64858, arrayOf<Class<*>>(ByteArray::class.java, String::class.java, String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same as writeInternalBytes but based on externalFilesDirPath, which can be null.
        return FileStorageUtil.writeByteArrayToFile(data, externalFilesDirPath, folderPath, fileName)
    }
}
