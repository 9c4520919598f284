/*
 * Gives app code one storage entry point: a singleton that forwards file, cache and media calls to
 * three Ctrip foundation delegates and adds a few helpers that build and create directory paths.
 * File and SD-card reads and writes go to the file-storage manager. Typed cache reads and writes
 * go to the cache utility. Stream writes and business or media folders go to the file-storage
 * util. Each method wraps its work between AppMethodBeat.i and AppMethodBeat.o with the same id,
 * so calls to the tracer come in matched pairs.
 */
package com.app.lib.foundation.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Parcelable

import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.CTFileStorageManager
import ctrip.foundation.filestorage.IFileStorageManager
import ctrip.foundation.filestorage.IMaxSizeGetManager
import ctrip.foundation.filestorage.inner.CTCacheStorageUtil
import ctrip.foundation.filestorage.inner.CTFileStorageUtil
import ctrip.foundation.filestorage.inner.ICacheStorageUtil
import ctrip.foundation.filestorage.inner.IFileStorageUtil

import java.io.File
import java.io.IOException
import java.io.InputStream
import timing.TimeSource

/**
 * Because this is a Kotlin object, all callers share one instance and the same delegate
 * references. It implements three interfaces, so it can stand in wherever any one of those storage
 * contracts is expected.
 */
object ZTStorageManager : IFileStorageManager, ICacheStorageUtil, IFileStorageUtil {

    /**
     * Public directory-name constants for other callers; nothing in this object reads them.
     */
    const val DIR_DATABASES = "databases"
    const val DIR_DATA = "data"

    //存放图片的文件夹
    const val IMAGE_DIR = "/zt/images/"

    //图片缓存镜像的文件最大容量
    const val IMAGE_LRU_DISK_MAX_SIZE = ""

    /**
     * Passed to Context.getDir, which prefixes the name with "app_", so the WebView directory on
     * disk is app_database under the app's private data directory.
     */
    private const val DIR_WEBVIEW_CACHE = "database"
    /**
     * Works out to 10 * 1024 * 1024 = 10,485,760 bytes. The limit is published for callers and is
     * not enforced anywhere in this object.
     */
    const val WEBVIEW_CACHE_MAX_SIZE = 10L * 1024 * 1024  //WebView 缓存容量上限10M

    // 普通文件存储总目录
    const val ROOT_DIR = "/zt/"

    /**
     * Receives readCache, readFile, removeCache, the ByteArray writeFile and writeFileToSDCard
     * overloads, and the path and folder getters.
     */
    private val delegateFileManager: CTFileStorageManager = CTFileStorageManager.getInstance()
    /**
     * Receives every cache-size, cache-path and typed object, bitmap, drawable and parcelable
     * cache call.
     */
    private val delegateCacheManager: CTCacheStorageUtil = CTCacheStorageUtil.getInstance()
    /**
     * Holds the CTFileStorageUtil reference itself rather than a getInstance() result. It receives
     * the InputStream write overloads and the business, media and size queries.
     */
    private val delegateMediaManager = CTFileStorageUtil

    /**
     * Computed on every read. Context.getDir creates the directory if it is missing, so the
     * returned path exists once the call succeeds.
     */
    val webViewPath: String
        get() {
            AppMethodBeat.i(17490)
            val path = FoundationContextHolder.getApplication().getDir(DIR_WEBVIEW_CACHE, Context.MODE_PRIVATE).path
            AppMethodBeat.o(17490)
            return path
        }

    val moviesPath: String
        get() {
            AppMethodBeat.i(17491)
            // Builds the path by plain concatenation, so the result always ends with a separator.
            // For example, an opt root of /data/x gives /data/x/Movies/.
            val moviePath = ZTStorageUtil.getOptFilePath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator
            // Creates the directory on each access when it is missing. The outcome of mkdirs is
            // not checked, so callers get the path even if creation failed.
            File(moviePath).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            AppMethodBeat.o(17491)
            return moviePath
        }

    //存放升级包的文件夹
    const val UPGRADE_DIR = "/zt/upgrade/"

    //二维码临时存放地址
    const val TMP_QR_DIR = "Qrcode"

    /**
     * A thin alias that passes tmpDir straight to getCustomNeedPermissionExternalDirectory, which
     * builds the path and creates the directory.
     */
    fun getCustomNeedPermissionExternalOtherDirectory(tmpDir: String): String {
        AppMethodBeat.i(17492)
        val externalImagePath = ZTStorageManager.getCustomNeedPermissionExternalDirectory(tmpDir)
        AppMethodBeat.o(17492)
        return externalImagePath
    }

    /**
     * Environment.DIRECTORY_PICTURES is "Pictures", so this yields something like
     * /mnt/sdcard/Pictures/, created if absent.
     */
    val customNeedPermissionExternalPictureDirectory: String
        get() {
            AppMethodBeat.i(17493)
            val picturePath = ZTStorageManager.getCustomNeedPermissionExternalDirectory(Environment.DIRECTORY_PICTURES)
            AppMethodBeat.o(17493)
            return picturePath
        }

    /**
     * IMAGE_DIR already carries both separators, so no extra ones are added. The result is, for
     * example, /mnt/sdcard/zt/images/.
     */
    val customNeedPermissionExternalImageDirectory: String
        get() {
            AppMethodBeat.i(17494)
            val imgPath = ZTStorageManager.getCustomNeedPermissionExternalDirectory(IMAGE_DIR)
            AppMethodBeat.o(17494)
            return imgPath
        }

    /**
     * 获取外部存储根目录下的自定义目录路径，目录不存在时创建
     * @param folderPath 自定义路径(/zt/upgrade/ Environment.DIRECTORY_PICTURES)
     * @return 以分隔符结尾的目录路径
     * @sample /mnt/sdcard/zt/upgrade/
     * @sample /mnt/sdcard/Pictures/
     */
    fun getCustomNeedPermissionExternalDirectory(folderPath: String?): String {
        AppMethodBeat.i(17495)
        // Roots the path at shared external storage, which needs storage permission on many
        // Android versions; hence the "NeedPermission" in these names.
        val sdPath = Environment.getExternalStorageDirectory().absolutePath
        // A null folderPath returns sdPath unchanged, with no trailing separator. Any other value
        // comes back ending in a separator.
        val destPath = getValidOptFilePath(sdPath, folderPath)
        File(destPath).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        AppMethodBeat.o(17495)
        return destPath
    }

    /**
     * Same build-and-create steps as getCustomNeedPermissionExternalDirectory, but rooted at
     * ZTStorageUtil.getOptFilePath() instead of the external storage root.
     */
    fun getOptExternalDirectory(folderPath: String?): String {
        AppMethodBeat.i(17496)
        val optImgPath = getValidOptFilePath(ZTStorageUtil.getOptFilePath(), folderPath)
        File(optImgPath).let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        AppMethodBeat.o(17496)
        return optImgPath
    }

    // 拼接根路径与子目录，保证子目录前后都带有分隔符
    private fun getValidOptFilePath(prePath: String, optPath: String?): String {
        // Adds a separator on each side only where optPath lacks one. For example, "/mnt/sdcard"
        // plus "zt/upgrade" gives "/mnt/sdcard/zt/upgrade/", and "/mnt/sdcard" plus "/zt/" gives
        // "/mnt/sdcard/zt/". prePath itself is never checked.
        AppMethodBeat.i(17497)
        with(StringBuilder()) {
            append(prePath)
            optPath?.let {
                if (!optPath.startsWith(File.separator)) {
                    append(File.separator)
                }
                append(optPath)
                if (!optPath.endsWith(File.separator)) {
                    append(File.separator)
                }
            }
            // The tracer exit call and the return sit inside the with block, so the id 17497 pair
            // still closes before the function leaves.
            val path = this.toString()
            AppMethodBeat.o(17497)
            return path
        }
    }

    /**
     * Unlike moviesPath and getOptExternalDirectory, this getter does not create the directory; it
     * only returns the root that ZTStorageUtil reports.
     */
    val optFilePath: String
        get() {
            AppMethodBeat.i(17498)
            val destPath = ZTStorageUtil.getOptFilePath()
            AppMethodBeat.o(17498)
            return destPath
        }

    /**
     * Checks each root in a fixed order and stops at the first prefix match: internal file root,
     * internal cache path, SD card path, then external cache path. Null input gives false. Null SD
     * or external cache roots are skipped, so a device without external storage still gets an
     * answer.
     */
    override fun appPrivatePath(path: String?): Boolean {
        AppMethodBeat.i(17499)
        val result = when {
            path == null -> false
            path.startsWith(getPath()) -> true
            path.startsWith(CTCacheStorageUtil.getInstance().getInternalCachePath()) -> true
            // The safe call turns a null SD card path into null, and null == true is false, so
            // matching falls through to the external cache check.
            getSDCardPath()?.let { path.startsWith(it) } == true -> true
            else -> {
                // The last fallback; if the external cache path is null, the elvis operator makes
                // the result false.
                CTCacheStorageUtil.getInstance().getExternalCachePath()?.let {
                    path.startsWith(it)
                } ?: false
            }
        }
        AppMethodBeat.o(17499)
        return result
    }

    /**
     * The remaining IFileStorageManager members forward directly to delegateFileManager and return
     * its value unchanged.
     */
    override fun getFolder(): File {
        AppMethodBeat.i(17500)
        val result = delegateFileManager.getFolder()
        AppMethodBeat.o(17500)
        return result
    }

    override fun getPath(): String {
        AppMethodBeat.i(17501)
        val path = delegateFileManager.getPath()
        AppMethodBeat.o(17501)
        return path
    }

    override fun getSDCardPath(): String? {
        AppMethodBeat.i(17502)
        val path = delegateFileManager.getSDCardPath()
        AppMethodBeat.o(17502)
        return path
    }

    override fun getSDKCardFolder(): File? {
        AppMethodBeat.i(17503)
        val result = delegateFileManager.getSDKCardFolder()
        AppMethodBeat.o(17503)
        return result
    }

    /**
     * Declares IOException and ClassNotFoundException so that Java callers see the checked
     * exceptions the delegate may raise through this pass-through.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readCache(folderPath: String?, fileName: String): ByteArray? {
        AppMethodBeat.i(17504)
        val result = delegateFileManager.readCache(folderPath, fileName)
        AppMethodBeat.o(17504)
        return result
    }

    override fun readFile(filePath: String): ByteArray? {
        AppMethodBeat.i(17505)
        var result = delegateFileManager.readFile(filePath)
        AppMethodBeat.o(17505)
        return result
    }

    override fun readFileFromSDCard(filePath: String): ByteArray? {
        AppMethodBeat.i(17506)
        var result = delegateFileManager.readFileFromSDCard(filePath)
        AppMethodBeat.o(17506)
        return result
    }

    /**
     * Returns the delegate's result, so any false or exception comes from the file-storage manager
     * unchanged.
     */
    @Throws(IOException::class)
    override fun removeCache(folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17507)
        var result = delegateFileManager.removeCache(folderPath, fileName)
        AppMethodBeat.o(17507)
        return result
    }

    /**
     * The argument is handed on as is; whatever uses it lives in the file-storage manager, not
     * here.
     */
    override fun setMaxSizeGetManager(maxSizeGetManager: TimeSource?) {
        AppMethodBeat.i(17508)
        delegateFileManager.setMaxSizeGetManager(maxSizeGetManager)
        AppMethodBeat.o(17508)
    }

    /**
     * This writeCache takes the data first and goes to the file-storage manager. The overload
     * further down with bytes last goes to the cache utility instead, so argument order decides
     * which store is used.
     */
    @Throws(IOException::class)
    override fun writeCache(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17509)
        var result = delegateFileManager.writeCache(data, folderPath, fileName)
        AppMethodBeat.o(17509)
        return result
    }

    /**
     * The InputStream overload goes to delegateMediaManager, while the ByteArray overload below
     * goes to delegateFileManager, so the same call with a different payload type reaches a
     * different component.
     */
    override fun writeFile(inputStream: InputStream, folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17510)
        var result = delegateMediaManager.writeFile(inputStream, folderPath, fileName)
        AppMethodBeat.o(17510)
        return result
    }

    override fun writeFile(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17511)
        var result = delegateFileManager.writeFile(data, folderPath, fileName)
        AppMethodBeat.o(17511)
        return result
    }

    /**
     * The SD-card writes follow the same split: a stream goes to the media util and a byte array
     * goes to the file manager.
     */
    override fun writeFileToSDCard(inputStream: InputStream, folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17512)
        var result = delegateMediaManager.writeFileToSDCard(inputStream, folderPath, fileName)
        AppMethodBeat.o(17512)
        return result
    }

    override fun writeFileToSDCard(data: ByteArray, folderPath: String?, fileName: String): Boolean {
        AppMethodBeat.i(17513)
        var result = delegateFileManager.writeFileToSDCard(data, folderPath, fileName)
        AppMethodBeat.o(17513)
        return result
    }

    /**
     * From here through writeParcelableToCache, each ICacheStorageUtil member forwards to
     * delegateCacheManager, apart from getFlipperFileStoragePluginTmpCachePath, which returns the
     * same delegate's getCacheParentPath.
     */
    override fun cacheClose() {
        AppMethodBeat.i(17514)
        delegateCacheManager.cacheClose()
        AppMethodBeat.o(17514)
    }

    override fun cacheSize(): Long {
        AppMethodBeat.i(17515)
        var size = delegateCacheManager.cacheSize()
        AppMethodBeat.o(17515)
        return size
    }

    override fun deleteAllCache() {
        AppMethodBeat.i(17516)
        delegateCacheManager.deleteAllCache()
        AppMethodBeat.o(17516)
    }

    override fun getADCachePath(): String {
        AppMethodBeat.i(17517)
        var adCachePath = delegateCacheManager.getADCachePath()
        AppMethodBeat.o(17517)
        return adCachePath
    }

    override fun getADMaxCacheSize(): Long {
        AppMethodBeat.i(17518)
        var adCacheSize = delegateCacheManager.getADMaxCacheSize()
        AppMethodBeat.o(17518)
        return adCacheSize
    }

    override fun getCacheParentFolder(): File {
        AppMethodBeat.i(17519)
        var cacheFolder = delegateCacheManager.getCacheParentFolder()
        AppMethodBeat.o(17519)
        return cacheFolder
    }

    /**
     * The overload that takes a Context passes it through, including null; how null is handled is
     * up to the cache utility.
     */
    override fun getCacheParentFolder(context: Context?): File {
        AppMethodBeat.i(17520)
        val cacheFolder = delegateCacheManager.getCacheParentFolder(context)
        AppMethodBeat.o(17520)
        return cacheFolder
    }

    override fun getCacheParentPath(): String {
        AppMethodBeat.i(17521)
        val cacheParentPath = delegateCacheManager.getCacheParentPath()
        AppMethodBeat.o(17521)
        return cacheParentPath
    }

    /**
     * Calls getCacheParentPath on the delegate, so its result matches getCacheParentPath().
     */
    override fun getFlipperFileStoragePluginTmpCachePath(): String {
        AppMethodBeat.i(17522)
        val flipperFileStoragePluginTmpCachePath = delegateCacheManager.getCacheParentPath()
        AppMethodBeat.o(17522)
        return flipperFileStoragePluginTmpCachePath
    }

    override fun getHomeVideoCachePath(): String {
        AppMethodBeat.i(17523)
        var homeVideoCachePath = delegateCacheManager.getHomeVideoCachePath()
        AppMethodBeat.o(17523)
        return homeVideoCachePath
    }

    override fun getHomeVideoCacheSize(): Long {
        AppMethodBeat.i(17524)
        var homeVideoCacheSize = delegateCacheManager.getHomeVideoCacheSize()
        AppMethodBeat.o(17524)
        return homeVideoCacheSize
    }

    override fun getPictureCachePath(): String {
        AppMethodBeat.i(17525)
        val pictureCachePath = delegateCacheManager.getPictureCachePath()
        AppMethodBeat.o(17525)
        return pictureCachePath
    }

    override fun getPictureMaxCacheSize(): Long {
        AppMethodBeat.i(17526)
        val pictureMaxCacheSize = delegateCacheManager.getPictureMaxCacheSize()
        AppMethodBeat.o(17526)
        return pictureMaxCacheSize
    }

    override fun getVideoCachePath(): String {
        AppMethodBeat.i(17527)
        val videoCachePath = delegateCacheManager.getVideoCachePath()
        AppMethodBeat.o(17527)
        return videoCachePath
    }

    override fun getVideoEditorCachePath(): String {
        AppMethodBeat.i(17528)
        val videoEditorCachePath = delegateCacheManager.getVideoEditorCachePath()
        AppMethodBeat.o(17528)
        return videoEditorCachePath
    }

    override fun getVideoEditorCacheSize(): Long {
        AppMethodBeat.i(17529)
        val videoEditorCacheSize = delegateCacheManager.getVideoEditorCacheSize()
        AppMethodBeat.o(17529)
        return videoEditorCacheSize
    }

    override fun getVideoMaxCacheSize(): Long {
        AppMethodBeat.i(17530)
        val videoMaxCacheSize = delegateCacheManager.getVideoMaxCacheSize()
        AppMethodBeat.o(17530)
        return videoMaxCacheSize
    }

    override fun getVideoTemplateCachePath(): String {
        AppMethodBeat.i(17531)
        val videoTemplateCachePath = delegateCacheManager.getVideoTemplateCachePath()
        AppMethodBeat.o(17531)
        return videoTemplateCachePath
    }

    override fun getVideoTemplateCacheSize(): Long {
        AppMethodBeat.i(17532)
        val videoTemplateCacheSize = delegateCacheManager.getVideoTemplateCacheSize()
        AppMethodBeat.o(17532)
        return videoTemplateCacheSize
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readBitmapFromCache(folderPath: String?, fileName: String): Bitmap? {
        AppMethodBeat.i(17533)
        val bitmap = delegateCacheManager.readBitmapFromCache(folderPath, fileName)
        AppMethodBeat.o(17533)
        return bitmap
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun readDrawableFromCache(folderPath: String?, fileName: String): Drawable? {
        AppMethodBeat.i(17534)
        val drawable = delegateCacheManager.readDrawableFromCache(folderPath, fileName)
        AppMethodBeat.o(17534)
        return drawable
    }

    /**
     * The type argument T is passed explicitly to the delegate; what it returns is returned as T?,
     * so the caller's expected type must match what was stored.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun <T : Any?> readObjectFromCache(folderPath: String?, fileName: String): T? {
        AppMethodBeat.i(17535)
        val result = delegateCacheManager.readObjectFromCache<T>(folderPath, fileName)
        AppMethodBeat.o(17535)
        return result
    }

    /**
     * The caller supplies the Parcelable.Creator needed to rebuild the object from the cached
     * bytes.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun <T : Any?> readParcelableFromCache(folderPath: String?, fileName: String, creator: Parcelable.Creator<T>): T? {
        AppMethodBeat.i(17536)
        val result = delegateCacheManager.readParcelableFromCache(folderPath, fileName, creator)
        AppMethodBeat.o(17536)
        return result
    }

    @Throws(IOException::class)
    override fun writeBitmapToCache(folderPath: String?, fileName: String, value: Bitmap): Boolean {
        AppMethodBeat.i(17537)
        var result = delegateCacheManager.writeBitmapToCache(folderPath, fileName, value)
        AppMethodBeat.o(17537)
        return result
    }

    /**
     * Cache-utility writeCache with bytes last; see the file-manager overload above for the other
     * argument order.
     */
    @Throws(IOException::class)
    override fun writeCache(folderPath: String?, fileName: String, bytes: ByteArray): Boolean {
        AppMethodBeat.i(17538)
        var result = delegateCacheManager.writeCache(folderPath, fileName, bytes)
        AppMethodBeat.o(17538)
        return result
    }

    @Throws(IOException::class)
    override fun writeDrawableToCache(folderPath: String?, fileName: String, value: Drawable): Boolean {
        AppMethodBeat.i(17539)
        val result = delegateCacheManager.writeDrawableToCache(folderPath, fileName, value)
        AppMethodBeat.o(17539)
        return result
    }

    /**
     * Generic write counterpart of readObjectFromCache; a later read should use the same
     * folderPath and fileName.
     */
    @Throws(IOException::class)
    override fun <T : Any?> writeObjectToCache(folderPath: String?, fileName: String, value: T): Boolean {
        AppMethodBeat.i(17540)
        val result = delegateCacheManager.writeObjectToCache<T>(folderPath, fileName, value)
        AppMethodBeat.o(17540)
        return result
    }

    @Throws(IOException::class)
    override fun writeParcelableToCache(folderPath: String?, fileName: String, value: Parcelable): Boolean {
        AppMethodBeat.i(17541)
        val result = delegateCacheManager.writeParcelableToCache(folderPath, fileName, value)
        AppMethodBeat.o(17541)
        return result
    }

    /**
     * The remaining IFileStorageUtil members forward to delegateMediaManager. bizType may be null
     * and is passed through unchanged.
     */
    override fun getBuFolder(bizType: String?): File {
        AppMethodBeat.i(17542)
        val buFolder = delegateMediaManager.getBuFolder(bizType)
        AppMethodBeat.o(17542)
        return buFolder
    }

    override fun getBuPath(bizType: String?): String {
        AppMethodBeat.i(17543)
        val buPath = delegateMediaManager.getBuPath(bizType)
        AppMethodBeat.o(17543)
        return buPath
    }

    /**
     * The external and internal sizes come straight from the delegate; this object adds no unit
     * conversion.
     */
    override fun getExternalSize(): Long {
        AppMethodBeat.i(17544)
        val externalSize = delegateMediaManager.getExternalSize()
        AppMethodBeat.o(17544)
        return externalSize
    }

    override fun getInternalSize(): Long {
        AppMethodBeat.i(17545)
        val internalSize = delegateMediaManager.getInternalSize()
        AppMethodBeat.o(17545)
        return internalSize
    }

    /**
     * The media folder and path getters both come from the same delegate, so they describe the
     * same location in File and String form.
     */
    override fun getMediaFolder(): File {
        AppMethodBeat.i(17546)
        val mediaFolder = delegateMediaManager.getMediaFolder()
        AppMethodBeat.o(17546)
        return mediaFolder
    }

    override fun getMediaPath(): String {
        AppMethodBeat.i(17547)
        val mediaPath = delegateMediaManager.getMediaPath()
        AppMethodBeat.o(17547)
        return mediaPath
    }
}
