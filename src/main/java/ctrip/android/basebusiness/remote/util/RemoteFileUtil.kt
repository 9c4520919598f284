package ctrip.android.basebusiness.remote.util

import app.remote.load.RemoteLoadNotifier
import ctrip.android.basebusiness.remote.bean.RemoteLoadError
import remote.loader.RemoteLoadListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * File helpers for remote bundle downloads: the download folder, the file name a URL gives, and a
 * file's MD5 digest.
 */
object RemoteFileUtil {

    /**
     * Makes sure the folder exists, creating it and its parents when missing. False when it can't
     * be had as a folder.
     */
    @JvmStatic
    fun filePathCheck(dirPath: String?): Boolean {
        if (dirPath.isNullOrEmpty()) {
            return false
        }
        val dir = File(dirPath)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * The last path segment of the URL, without its query or fragment.
     */
    @JvmStatic
    fun getNameFromUrl(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        return path.substringAfterLast('/')
    }

    /**
     * The file's MD5 digest as 32 lower-case hex digits, or "" when it can't be read.
     */
    @JvmStatic
    fun md5(file: File): String {
        if (!file.isFile) {
            return ""
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it.toInt() and 0xff) }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The folder that the zip of bundle [name] at version [key] downloads into:
     * [baseDir]/[name]/[key]/zip.
     */
    @JvmStatic
    fun getZipSavePath(baseDir: String, name: String, key: String): String {
        return File(File(File(baseDir, name), key), "zip").absolutePath
    }

    /**
     * The folder that bundle [name] at version [key] unzips into: [baseDir]/[name]/[key]/unzip.
     */
    @JvmStatic
    fun getRemoteSavePath(baseDir: String, name: String, key: String): String {
        return File(File(File(baseDir, name), key), "unzip").absolutePath
    }

    /**
     * Unzips [zipFilePath] into [unzipDirPath], emptied first. False, and the failure reported to
     * [remoteLoadListener], when the zip can't be read or an entry would land outside the folder.
     */
    @JvmStatic
    fun unZipFile(
        name: String,
        zipFilePath: String,
        unzipDirPath: String,
        remoteLoadListener: RemoteLoadListener?
    ): Boolean {
        val unzipDir = File(unzipDirPath)
        return try {
            if (unzipDir.exists()) {
                unzipDir.deleteRecursively()
            }
            if (!filePathCheck(unzipDirPath)) {
                throw IllegalStateException("can't create $unzipDirPath")
            }
            val rootPath = unzipDir.canonicalPath + File.separator
            ZipInputStream(FileInputStream(zipFilePath)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(unzipDir, entry.name)
                    if (!target.canonicalPath.startsWith(rootPath)) {
                        throw SecurityException("zip entry outside the folder: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { out -> zip.copyTo(out) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            RemoteLoadNotifier.notifyFailed(
                remoteLoadListener,
                name,
                RemoteLoadError.ERROR_INSTALL_FAILED,
                "unzip failed: " + e.message
            )
            false
        }
    }
}
