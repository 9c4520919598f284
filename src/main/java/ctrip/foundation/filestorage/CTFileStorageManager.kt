/*
 * Serves as one shared storage manager, which getInstance returns and which is created on first
 * use of InstanceHolder. Every method forwards either to StorageDirs, for internal and external
 * file access and their root directories, or to FileCache2's shared instance, for cache entries
 * keyed by folder and name. The class keeps no state of its own, so its results depend on those
 * two helpers. Only appPrivatePath combines both, testing a path against the roots that each of
 * them reports.
 */
package ctrip.foundation.filestorage

import ctrip.foundation.ProguardKeep
import file.storage.FileCache2
import file.storage.StorageDirs
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import timing.TimeSource

@ProguardKeep
class CTFileStorageManager: IFileStorageManager {

    companion object {
        @JvmStatic
        fun getInstance(): CTFileStorageManager {
            return InstanceHolder.manager
        }
    }

    /**
     * Kotlin initializes an object once, when it is first accessed, so the manager is only created
     * when getInstance is first called.
     */
    object InstanceHolder {
        val manager = CTFileStorageManager()
    }

    override fun writeFile(
        data: ByteArray,
        folderPath: String?,
        fileName: String
    ): Boolean {
        return StorageDirs.writeInternalBytes(data, folderPath, fileName)
    }

    override fun readFile(filePath: String): ByteArray? {
        return StorageDirs.readInternalBytes(filePath)
    }

    override fun getPath(): String {
        return StorageDirs.filesDirPath
    }

    override fun getFolder(): File {
        return StorageDirs.filesDirectory
    }

    /**
     * Checks, in order, the internal files root, the internal cache root, the external files root
     * and the external cache root, and returns true at the first string prefix match. External
     * roots that are null are skipped, and a null path gives false.
     */
    override fun appPrivatePath(path: String?): Boolean {
        if (path == null) {
            return false
        }
        if (path.startsWith(getPath())) {
            return true;
        }
        if (path.startsWith(FileCache2.sharedInstance().internalCachePath)) {
            return true;
        }
        val SDCardPath: String? = getSDCardPath()
        if (SDCardPath != null && path.startsWith(SDCardPath)) {
            return true
        }
        val SDKCardFolder =
            FileCache2.sharedInstance().externalCachePath
        return SDKCardFolder != null && path.startsWith(SDKCardFolder)
    }

    override fun writeFileToSDCard(
        data: ByteArray,
        folderPath: String?,
        fileName: String
    ): Boolean {
        return StorageDirs.writeExternalBytes(data, folderPath, fileName)
    }

    override fun readFileFromSDCard(filePath: String): ByteArray? {
        return StorageDirs.readExternalBytes(filePath)
    }

    override fun getSDCardPath(): String? {
        return StorageDirs.externalFilesDirPath
    }

    override fun getSDKCardFolder(): File? {
        return StorageDirs.externalFilesDir2
    }

    override fun setMaxSizeGetManager(maxSizeGetManager: TimeSource?) {
        FileCache2.sharedInstance().setConfig(maxSizeGetManager);
    }

    @Throws(IOException::class)
    override fun writeCache(
        data: ByteArray,
        folderPath: String?,
        fileName: String
    ): Boolean {
        // The cache takes folder and name before the data, the reverse of this method's parameter
        // order.
        return FileCache2.sharedInstance().putBytes(folderPath, fileName, data);
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readCache(folderPath: String?, fileName: String): ByteArray? {
        return FileCache2.sharedInstance().getBytes(folderPath, fileName)
    }

    @Throws(IOException::class)
    override fun removeCache(folderPath: String?, fileName: String): Boolean {
        return FileCache2.sharedInstance().remove(folderPath, fileName)
    }
}
