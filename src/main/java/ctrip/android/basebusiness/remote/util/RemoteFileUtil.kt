package ctrip.android.basebusiness.remote.util

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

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
}
