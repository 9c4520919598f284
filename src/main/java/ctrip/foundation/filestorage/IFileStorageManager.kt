/*
 * Defines the storage contract that CTFileStorageManager fulfils: internal and external file reads
 * and writes, their root directories, a check for app-private paths, and a cache addressed by
 * folder and name.
 */
package ctrip.foundation.filestorage

import ctrip.foundation.ProguardKeep
import java.io.File
import java.io.IOException
import kotlin.jvm.Throws
import timing.TimeSource

@ProguardKeep
interface IFileStorageManager {

    abstract fun writeFile(data: ByteArray, folderPath : String?,
                           fileName: String): Boolean

    abstract fun readFile(filePath: String): ByteArray?

    abstract fun getPath(): String

    abstract fun getFolder(): File

    abstract fun appPrivatePath(path: String?): Boolean

    abstract fun writeFileToSDCard(data: ByteArray, folderPath: String?,
                                   fileName: String): Boolean

    abstract fun readFileFromSDCard(filePath: String): ByteArray?

    abstract fun getSDCardPath(): String?

    abstract fun getSDKCardFolder(): File?

    abstract fun setMaxSizeGetManager(maxSizeGetManager: TimeSource?)

    @Throws(IOException::class)
    abstract fun writeCache(data: ByteArray, folderPath: String?, fileName: String): Boolean

    @Throws(IOException::class, ClassNotFoundException::class)
    abstract fun readCache(folderPath: String?, fileName: String): ByteArray?

    @Throws(IOException::class)
    abstract fun removeCache(folderPath: String?, fileName: String): Boolean
}
