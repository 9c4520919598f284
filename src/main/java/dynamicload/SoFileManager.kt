package dynamicload

import android.content.Context
import ctrip.android.dynamic.bean.SoInfo
import ctrip.foundation.filestorage.CTFileStorageManager
import ctrip.foundation.filestorage.util.FileStorageUtil
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Files of the native libraries that are loaded at run time: where each sdk version is unpacked
 * (<storage>/<sdk>/<abi>/<version>, the layout SoLoadStateManager cleans up), unpacking,
 * checking and loading them.
 */
object SoFileManager {

    fun getSoDirPath(context: Context, abiType: String, sdkName: String, version: String): String {
        val root = CTFileStorageManager.getInstance().getPath()
        val dirName = if ("LiveStream" == sdkName) "LiveStream2" else sdkName
        return "$root${File.separator}$dirName${File.separator}$abiType${File.separator}$version"
    }

    fun deleteSoDir(path: String?) {
        if (path.isNullOrEmpty()) return
        FileStorageUtil.deleteRecursive(File(path))
    }

    /**
     * The so list last saved for the sdk, or null when none was saved. The list is kept per sdk,
     * so every abi reads the same one.
     */
    fun getSoInfoList(sdkName: String, abiType: String?): List<SoInfo>? {
        return SoLoadStateManager.getCachedSoInfoList(sdkName)
    }

    /**
     * Whether the sdk's libraries are split out of the package (0) or not (null): this build
     * packs every library, so there is no split sdk.
     */
    fun getSdkStatus(sdkName: String): Int? = null

    /** The split version of the sdk; null as for getSdkStatus. */
    fun getSoVersion(sdkName: String): Int? = null

    fun getFileMd5(file: File): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun loadSoFile(path: String): Boolean {
        return try {
            System.load(path)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun unzip(zipPath: String, saveDirPath: String): Boolean {
        val saveDir = File(saveDirPath)
        return try {
            saveDir.mkdirs()
            ZipInputStream(FileInputStream(zipPath)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(saveDir, entry.name)
                    // Entries that would land outside the target directory are skipped.
                    if (target.canonicalPath.startsWith(saveDir.canonicalPath + File.separator)) {
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else {
                            target.parentFile?.mkdirs()
                            target.outputStream().use { zip.copyTo(it) }
                        }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
