package ctrip.foundation.filestorage.inner

import java.io.File
import java.io.InputStream

/**
 * Storage is split into internal files and SD card files. The SD card getters return nullable
 * values, so callers must handle external storage being absent. The internal getters never return
 * null. Write methods declare no exceptions and report failure as false.
 */
interface IFileStorageUtil {

    companion object {

        const val MEDIA_SAVE_PATH = "CTMedia"
    }

    /**
     * 读取内部file文件
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    fun readFile(filePath: String): ByteArray?

    /**
     * 写入内部文件
     *
     * @param data 文件内容
     * @param folderPath 文件夹路径
     * @param fileName 文件名称
     * @return 是否写入成功
     */
    fun writeFile(data: ByteArray, folderPath: String?, fileName: String): Boolean

    /**
     * 写入内部文件
     *
     * @param inputStream 文件输入流
     * @param folderPath 文件夹路径
     * @param fileName 文件名称
     * @return 是否写入成功
     */
    fun writeFile(inputStream: InputStream, folderPath: String?, fileName: String): Boolean

    /**
     * 读取SDCard文件
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    fun readFileFromSDCard(filePath: String): ByteArray?

    /**
     * 写入SDCard文件
     *
     * @param data 文件内容
     * @param folderPath 文件夹路径
     * @param fileName 文件名
     * @return 是否写入成功
     */
    fun writeFileToSDCard(data: ByteArray, folderPath: String?, fileName: String): Boolean

    /**
     * 写入SDCard文件
     *
     * @param inputStream 文件输入流
     * @param folderPath 文件夹路径
     * @param fileName 文件名
     * @return 是否写入成功
     */
    fun writeFileToSDCard(inputStream: InputStream, folderPath: String?, fileName: String): Boolean

    /**
     * 获取内部file目录路径
     *
     * @return 文件目录路径
     */
    fun getPath(): String

    /**
     * 获取内部file文件夹的File对象
     *
     * @return 文件夹File对象
     */
    fun getFolder(): File

    /**
     * 获取SDCard file目录路径
     *
     * @return 文件目录路径
     */
    fun getSDCardPath(): String?

    /**
     * 获取SDCard file文件夹的File对象
     *
     * @return 文件夹File对象
     */
    fun getSDKCardFolder(): File?

    /**
     * 获取BU的File对象
     *
     * @return BU File文件对象
     */
    fun getBuFolder(bizType: String?): File

    /**
     * 获取BU的filePath
     *
     * @return BU的filePath
     */
    fun getBuPath(bizType: String?): String

    /**
     * 获取多媒体文件夹File对象
     */
    fun getMediaFolder(): File

    /**
     * 获取多媒体文件夹File对象filePath
     */
    fun getMediaPath(): String

    /**
     * 获取内部空间使用大小
     *
     * @return 内部空间使用大小
     */
    fun getInternalSize(): Long

    /**
     * 获取外部空间使用大小
     *
     * @return 获取外部空间使用大小
     */
    fun getExternalSize(): Long

}
