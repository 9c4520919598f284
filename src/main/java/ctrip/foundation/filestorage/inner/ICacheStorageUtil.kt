/*
 * Declares the contract for a keyed cache store in which every read, write and remove takes a
 * nullable folderPath plus a non-null fileName. Entries can be raw bytes, Bitmap, Drawable,
 * Serializable-style objects or Parcelables, each with its own read/write pair. Reads declare
 * IOException and ClassNotFoundException, and writes declare IOException and report success as a
 * Boolean. Beyond entries, the contract covers wiping and closing the cache, its current size, and
 * a path plus size getter for each media category. The companion supplies the folder names and
 * byte caps that go with those categories.
 */
package ctrip.foundation.filestorage.inner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcelable

import java.io.File
import java.io.IOException

/**
 * Implementations own the storage layout; callers see only folder paths, file names and category
 * getters.
 */
interface ICacheStorageUtil {

    /**
     * Shared constants: folder names are single path segments, and caps are bytes computed as
     * megabytes times 1024 times 1024 with a Long first operand, so 150L * 1024 * 1024 gives
     * 157,286,400 and 300L * 1024 * 1024 gives 314,572,800 without Int overflow.
     */
    companion object {

        /**
         * Folder name for the ad cache category, paired by name with CT_AD_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_AD_CACHE = "CTADCache"

        /**
         * Folder name for the general cache, paired by name with CT_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_CACHE = "CTCache"

        /**
         * Folder name used as it stands; it has no size cap constant of its own.
         */
        const val FOLDER_NAME_CT_FLIPPER_FILE_STORAGE_PLUGIN_TEMP_CACHE = "CTFlipperFileStoragePluginTmpCache"

        /**
         * Folder name for the home video category, paired by name with
         * CT_HOME_VIDEO_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_HOME_VIDEO_CACHE = "CTHomeVideoCache"

        /**
         * Lowercase with an underscore and no CT prefix, unlike the other folder names, so it must
         * be matched exactly as written.
         */
        const val FOLDER_NAME_CT_VIDEO_CACHE = "video_cache"

        /**
         * Folder name for the picture category, paired by name with CT_PICTURE_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_PICTURE_CACHE = "CTPictureCache"

        /**
         * Folder name for the video template category, paired by name with
         * CT_VIDEO_TEMPLATE_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_VIDEO_TEMPLATE_CACHE = "CTVideoTemplateCache"

        /**
         * Folder name for the video editor category, paired by name with
         * CT_VIDEO_EDITOR_CACHE_MAX_SIZE.
         */
        const val FOLDER_NAME_CT_VIDEO_EDITOR_CACHE = "CTVideoEditorCache"

        /**
         * 预置缓存最大 150M
         */
        const val CT_CACHE_MAX_SIZE = 150L * 1024 * 1024

        /**
         * 广告缓存最大 50M
         */
        const val CT_AD_CACHE_MAX_SIZE = 50L * 1024 * 1024

        /**
         * 首页视频缓存最大50M
         */
        const val CT_HOME_VIDEO_CACHE_MAX_SIZE = 50L * 1024 * 1024

        /**
         * 视频缓存上限 300M
         */
        const val CT_VIDEO_CACHE_MAX_SIZE = 300L * 1024 * 1024

        /**
         * 首页图片缓存最大50M
         */
        const val CT_PICTURE_CACHE_MAX_SIZE = 50L * 1024 * 1024

        /**
         * 视频模版缓存最大20M
         */
        const val CT_VIDEO_TEMPLATE_CACHE_MAX_SIZE = 20L * 1024 * 1024

        /**
         * 视频编辑缓存最大40M
         */
        const val CT_VIDEO_EDITOR_CACHE_MAX_SIZE = 40L * 1024 * 1024

        /**
         * cache 版本号
         */
        const val CT_CACHE_VERSION = 1
    }

    /**
     * 读取缓存
     *
     * @param folderPath 文件夹路径，可以多级嵌套
     * @param fileName 文件名称
     * @return byte数组
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun readCache(folderPath: String?, fileName: String): ByteArray?

    /**
     * 写入缓存
     *
     * @param folderPath 文件夹路径，可以多级嵌套
     * @param fileName 文件名称
     * @param bytes 需要保存的数据
     */
    @Throws(IOException::class)
    fun writeCache(folderPath: String?, fileName: String, bytes: ByteArray): Boolean

    /**
     * 读取Bitmap缓存
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun readBitmapFromCache(folderPath: String?, fileName: String): Bitmap?

    /**
     * 写入Bitmap缓存
     */
    @Throws(IOException::class)
    fun writeBitmapToCache(folderPath: String?, fileName: String, value: Bitmap): Boolean

    /**
     * 读取Drawable缓存
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun readDrawableFromCache(folderPath: String?, fileName: String): Drawable?

    /**
     * 写入Drawable缓存
     */
    @Throws(IOException::class)
    fun writeDrawableToCache(folderPath: String?, fileName: String, value: Drawable): Boolean

    /**
     * 读取Object缓存
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> readObjectFromCache(folderPath: String?, fileName: String): T?

    /**
     * 写入Object缓存
     */
    @Throws(IOException::class)
    fun <T> writeObjectToCache(folderPath: String?, fileName: String, value: T): Boolean

    /**
     * 读取Parcelable缓存
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> readParcelableFromCache(folderPath: String?, fileName: String, creator: Parcelable.Creator<T>): T?

    /**
     * 写入Parcelable缓存
     */
    @Throws(IOException::class)
    fun writeParcelableToCache(folderPath: String?, fileName: String, value: Parcelable): Boolean

    /**
     * 删除一个缓存文件
     *
     * @param folderPath 文件夹
     * @param fileName 缓存文件名
     *
     * @return 是否删除成功
     */
    @Throws(IOException::class)
    fun removeCache(folderPath: String?, fileName: String): Boolean

    /**
     * 删除所有缓存目录
     */
    fun deleteAllCache()

    /**
     * 缓存关闭
     */
    fun cacheClose()

    /**
     * 获取目前的缓存大小
     */
    fun cacheSize(): Long


    /**
     * 获取得到缓存文件夹根目录路径
     *
     * @return 根目录路径
     */
    fun getCacheParentPath(): String

    /**
     * 获取得到缓存文件夹根目录文件
     *
     * @return 根目录文件
     */
    fun getCacheParentFolder(): File

    /**
     * 获取得到Flipper 文件浏览 插件 缓存文件夹根目录路径
     *
     * @return 根目录路径
     */
    fun getFlipperFileStoragePluginTmpCachePath(): String

    /**
     * 获取得到缓存文件夹根目录文件
     *
     * @param context 上下文
     * @return 根目录文件
     */
    fun getCacheParentFolder(context: Context?): File

    /**
     * 获取广告缓存最大值
     */
    fun getADMaxCacheSize(): Long

    /**
     * 获取广告缓存目录路径
     */
    fun getADCachePath(): String

    /**
     * 获取首页视频缓存大小
     */
    fun getHomeVideoCacheSize(): Long

    /**
     * 获取首页视频缓存目录路径
     */
    fun getHomeVideoCachePath(): String

    /**
     * 获取视频缓存最大值
     */
    fun getVideoMaxCacheSize(): Long

    /**
     * 获取视频缓存目录路径
     */
    fun getVideoCachePath(): String

    /**
     * 获取图片缓存最大值
     */
    fun getPictureMaxCacheSize(): Long

    /**
     * 获取图片缓存目录路径
     */
    fun getPictureCachePath(): String

    /**
     * 获取视频模版缓存大小
     *
     * @return 视频模版缓存大小
     */
    fun getVideoTemplateCacheSize(): Long

    /**
     * 获取视频模版缓存目录
     *
     * @return 视频模版缓存路径
     */
    fun getVideoTemplateCachePath(): String

    /**
     * 获取视频编辑缓存大小
     *
     * @return 视频编辑缓存大小
     */
    fun getVideoEditorCacheSize(): Long

    /**
     * 获取视频编辑缓存目录
     *
     * @return 视频编辑缓存路径
     */
    fun getVideoEditorCachePath(): String
}
