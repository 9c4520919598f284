/*
 * Reports and clears the app's storage. Folder sizes for the internal and external cache and files
 * folders are summed through FileStorageUtil, and paths are chosen by whether external storage is
 * enabled. When resolving a canonical path throws IOException, the absolute path is used instead.
 * Cache cleanup runs on a background thread and then posts the caller's callback after a delay. On
 * Android O and later, StorageManager and StorageStatsManager supply free and total volume bytes
 * and per-app apk, data and cache totals. Each function brackets its work with a matching
 * AppMethodBeat.i and AppMethodBeat.o pair on its normal return path.
 */
package com.app.lib.foundation.storage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.util.Log

import androidx.annotation.RequiresApi

import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.filestorage.inner.CTCacheStorageUtil
import ctrip.foundation.filestorage.inner.CTFileStorageUtil
import ctrip.foundation.filestorage.util.FileStorageUtil
import ctrip.foundation.util.FileUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.io.File
import java.io.IOException

object ZTStorageUtil {
    const val P_TAG = "ZTStorageUtil"
    const val M_FORMAT = "%.2fMB"
    const val M_FORMAT_PURE  = "%.2f"
    /**
     * M_UNIT is 1,048,576 bytes. G_UNIT is 1,073,741,824, which still fits in an Int.
     */
    const val M_UNIT = 1024 * 1024
    const val G_UNIT = 1024 * 1024 * 1024

    /**
     * Returns (internal cache bytes, external cache bytes). externalCacheDir can be null and is
     * passed to getFolderSize as it is. An IOException from sizing reaches the caller and skips
     * the trace exit call.
     */
    @Throws(IOException::class)
    fun getCacheSize(): Pair<Long, Long> {
        AppMethodBeat.i(17557)
        val context = FoundationContextHolder.getApplication();
        val cachePath = context.cacheDir
        val cacheExternalPath = context.externalCacheDir
        Log.d(P_TAG, "cachePath: ${cachePath?.canonicalPath}; ${cacheExternalPath?.canonicalPath}")

        val cacheValue = FileStorageUtil.getFolderSize(cachePath)
        val cacheExternalValue = FileStorageUtil.getFolderSize(cacheExternalPath)
        // The return sits inside also, so the trace exit call runs just before the pair is handed
        // back.
        Pair(cacheValue, cacheExternalValue).also {
            AppMethodBeat.o(17557)
            return it
        }
    }

    /**
     * Works like getCacheSize, but measures filesDir and getExternalFilesDir(null), the root of
     * the app-specific external files folder.
     */
    @Throws(IOException::class)
    fun getFileSize(): Pair<Long, Long> {
        AppMethodBeat.i(17558)
        val context = FoundationContextHolder.getApplication();
        val fileDirPath = context.filesDir
        val fileExternalPath = context.getExternalFilesDir(null)
        Log.d(P_TAG, "fileDirPath: ${fileDirPath?.canonicalPath}; ${fileExternalPath?.canonicalPath}")

        val filesValue = FileStorageUtil.getFolderSize(fileDirPath)
        val filesExternalValue = FileStorageUtil.getFolderSize(fileExternalPath)
        Pair(filesValue, filesExternalValue).also {
            AppMethodBeat.o(17558)
            return it
        }
    }

    fun getOptCachePath(): String? {
        AppMethodBeat.i(17565)
        // The external path is nullable, so the result can be null even when external storage is
        // enabled. There is no fallback to the internal cache path.
        val result = if (FileStorageUtil.isExternalStorageEnable()) {
            getExternalCachePath()
        } else {
            getInternalCachePath()
        }
        AppMethodBeat.o(17565)
        return result
    }

    fun getOptFilePath(): String {
        AppMethodBeat.i(17564)
        val result = if (FileStorageUtil.isExternalStorageEnable()) {
            // Unlike the cache variant, a null SD-card path falls back to
            // CTFileStorageUtil.getPath().
            CTFileStorageUtil.getSDCardPath() ?: CTFileStorageUtil.getPath()
        } else {
            CTFileStorageUtil.getPath()
        }
        AppMethodBeat.o(17564)
        return result
    }

    fun getInternalCachePath(): String {
        AppMethodBeat.i(17562)
        // canonicalPath resolves links and may throw IOException. absolutePath is the fallback
        // that does not throw.
        var result = try {
            FoundationContextHolder.getApplication().cacheDir.canonicalPath
        } catch (e: IOException) {
            FoundationContextHolder.getApplication().cacheDir.absolutePath
        }
        AppMethodBeat.o(17562)
        return result
    }

    fun getExternalCachePath(): String? {
        AppMethodBeat.i(17563)
        var result = try {
            // Yields null when externalCacheDir is null, for example when external storage is
            // unavailable.
            FoundationContextHolder.getApplication().externalCacheDir?.canonicalPath
        } catch (e: IOException) {
            FoundationContextHolder.getApplication().externalCacheDir?.absolutePath
        }
        AppMethodBeat.o(17563)
        return result
    }

    fun getExternalDir(): File? {
        AppMethodBeat.i(17551)
        // The parent of externalCacheDir is the app's own external folder, which holds both cache
        // and files.
        var result = FoundationContextHolder.getApplication().externalCacheDir?.parentFile
        AppMethodBeat.o(17551)
        return result
    }

    @Throws(IOException::class)
    fun getPackageDirSize(packageDirPath: String): Pair<String?, Long> {
        AppMethodBeat.i(17560)
        // Converts the string to a File and delegates to the File overload.
        var result = getPackageDirSize(File(packageDirPath))
        AppMethodBeat.o(17560)
        return result
    }

    @Throws(IOException::class)
    fun getPackageDirSize(packageDirPath: File): Pair<String?, Long> {
        AppMethodBeat.i(17559)
        // A missing folder gives (null, 0) without calling getFolderSize. An existing folder gives
        // its canonical path and size, and canonicalPath may throw IOException to the caller.
        val result = if (packageDirPath.exists()) {
            Pair(packageDirPath.canonicalPath, FileStorageUtil.getFolderSize(packageDirPath))
        } else Pair<String?, Long>(null, 0)
        AppMethodBeat.o(17559)
        return result
    }

    @JvmStatic
    fun cleanShowCache(callAfter: () -> Unit) {
        AppMethodBeat.i(17568)
        // clearCache handles its own exceptions, so callAfter is scheduled 100 ms after cleanup
        // unless postDelayed itself throws. No error reaches the caller.
        ThreadUtils.runOnBackgroundThread {
            AppMethodBeat.i(17550)
            try {
                clearCache()
                ThreadUtils.postDelayed(
                    { callAfter.invoke() },
                    100
                )
            } catch (e: Exception) {}
            AppMethodBeat.o(17550)
        }
        AppMethodBeat.o(17568)
    }

    private fun clearCache() {
        AppMethodBeat.i(17569)
        try {
            System.currentTimeMillis()
            // Deletion order is the CTCacheStorageUtil cache, then cacheDir, then externalCacheDir
            // when it exists. An exception at any step skips the steps after it.
            CTCacheStorageUtil.getInstance().deleteAllCache()
            val cachePath = FoundationContextHolder.getApplication().cacheDir
            FileStorageUtil.deleteRecursive(cachePath)
            FoundationContextHolder.getApplication().externalCacheDir?.let {
                FileStorageUtil.deleteRecursive(it)
            }
        } catch (e: Exception) {
        }
        
        AppMethodBeat.o(17569)
    }

    /**
     * Removes WebView data directories and all but the last listed download directory.
     */
    private fun cleanHybirdCache() {
        AppMethodBeat.i(17570)
        try {
            val dataDir = getCompatDataDir()
            // Download folders are collected during the scan and deleted afterwards, so one of
            // them can be spared.
            val downloadDirs = ArrayList<File>()
            dataDir.listFiles()?.let { files ->
                for (file in files) {
                    if (file.isDirectory) {
                        val filename = file.name
                        // This is a substring match, so any folder whose name contains
                        // app_wbDownload counts.
                        if (filename.contains("app_wbDownload")) {
                            downloadDirs.add(file)
                        }
                        if (filename == "app_webview" || filename == "app_wb_cache") {
                            FileUtil.delFile(file.path)
                        }
                    }
                }
                // Only a list of two or more loses its last entry, in listFiles order. With
                // exactly one match, that folder is deleted too. With three, the first two are
                // deleted.
                if (downloadDirs.size > 1) {
                    downloadDirs.removeAt(downloadDirs.size - 1)
                }
                for (dir in downloadDirs) {
                    FileUtil.delDir(dir.path)
                }
            }
        } catch (e: Exception) {
        }
        AppMethodBeat.o(17570)
    }

    /**
     * @param format format containing "%s" for the size text; otherwise the plain size text is returned
     *
     * @return Pair(formatTotalBytes, totalBytes)
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun getShowCacheSize(format: String = "%s"): Pair<String, Long> {
        AppMethodBeat.i(17566)
        // The two cache sizes are summed into a single byte count.
        val (cacheOne, cacheTwo) = getCacheSize()
        val totalBytes = cacheOne + cacheTwo
        var formatTotalBytes = ""
        try {
            // Example: 3,670,016 bytes / 1,048,576 = 3.5, giving "3.50". String.format uses the
            // default locale, so the separator may be a comma. If formatting throws, the text
            // stays empty.
            formatTotalBytes = String.format(M_FORMAT_PURE, totalBytes * 1.0 / M_UNIT)
        } catch (ex: Exception) {}

        // The default "%s" yields "3.50", and "%sMB" yields "3.50MB". A format without %s is
        // ignored and the bare number is returned.
        val result = if (format.contains("%s")) {
            Pair(String.format(format, formatTotalBytes), totalBytes)
        } else {
            Pair(formatTotalBytes, totalBytes)
        }

        AppMethodBeat.o(17566)
        return result
    }

    fun getCompatDataDir(): File {
        AppMethodBeat.i(17552)
        val app = FoundationContextHolder.getApplication()
        // dataDir exists from API 24 onward. Older versions build /data/data/<package> by hand
        // after stripping "=" and "&" from the package name.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            app.dataDir
        } else {
            val pk = app.packageName
            File("/data/data/" + pk.replace("=", "").replace("&", ""))
        }

        AppMethodBeat.o(17552)
        return result
    }

    fun getCompatDataDirPath(): String {
        AppMethodBeat.i(17553)
        val data = getCompatDataDir()
        // Same fallback as the cache paths: canonical if it resolves, absolute otherwise.
        val result = try {
            data.canonicalPath
        } catch (e: IOException) {
            data.absolutePath
        }

        AppMethodBeat.o(17553)
        return result
    }

    @JvmOverloads
    fun getDataChildDir(childName: String, lastSlash: Boolean = true): String {
        AppMethodBeat.i(17554)
        // Example: childName "files" gives "<data path>/files/", or "<data path>/files" when
        // lastSlash is false.
        val result = with(StringBuilder()) {
            append(getCompatDataDirPath())
            append(File.separator)
            append(childName)
            if (lastSlash) {
                append(File.separator)
            }
            toString()
        }
        AppMethodBeat.o(17554)
        return result
    }

    @Throws(IOException::class)
    fun getFreeBytePair(): Pair<Long?, Long?> {
        AppMethodBeat.i(17561)
        val context = FoundationContextHolder.getApplication()
        val packageName = context.packageName
        // On O and later, returns (free, total) bytes of the volume holding the folder named after
        // the package beside dataDir. Earlier versions return (null, null).
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The nullable cast lets both values come back null if the stats service is absent.
            // getUuidForPath may throw IOException to the caller.
            val systemService = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager?
            val systemService2 = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val uuidForPath = systemService2.getUuidForPath(File(context.dataDir.parent, packageName))
            Pair(systemService?.getFreeBytes(uuidForPath), systemService?.getTotalBytes(uuidForPath))
        } else {
            Pair(null, null)
        }

        AppMethodBeat.o(17561)
        return result
    }

    /**
     * Holds the values filled from StorageStats. Every count starts at 0, so an unfilled instance
     * reports zeros.
     */
    class AppSpaceInfo {
        var apkBytes = 0L
        var dataBytes = 0L
        var cacheByte = 0L
        var pacakgeName: String? = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getStorageSize(): String = run {
        AppMethodBeat.i(17556)
        val context = FoundationContextHolder.getApplication()
        val androidPackageName = context.packageName
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val randomPackageDir = File(context.dataDir.parent, androidPackageName)
        val info = AppSpaceInfo()

        if (randomPackageDir.exists()) {
            try {
                // The volume UUID and the app's uid together select the stats that
                // queryStatsForUid returns.
                val uuid = storageManager.getUuidForPath(randomPackageDir)

                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(androidPackageName, 128)
                val uid = applicationInfo.uid

                val storageStats = storageStatsManager.queryStatsForUid(uuid, uid)
                info.apkBytes = storageStats.appBytes
                info.cacheByte = storageStats.cacheBytes
                info.dataBytes = storageStats.dataBytes
                info.pacakgeName = androidPackageName
            } catch (ex: Exception) {
                // The failure is only printed, and the report is built from whatever fields were
                // already set.
                ex.printStackTrace()
            }
        }

        val pathMsg = "path: $randomPackageDir" + "\n"

        // Each line divides bytes by M_UNIT as a Float and formats the result with M_FORMAT. For
        // example, 5,242,880 bytes gives "5.00MB".
        val cacheMsg = String.format("所有cache大小(cachedir,codecachedir+[ecache]): $M_FORMAT\n", info.cacheByte * 1f / M_UNIT)
        val apkMsg = String.format("apk大小(apk文件,优化编译输出,未解压native库+[obbDir]): $M_FORMAT\n", info.apkBytes * 1f / M_UNIT)
        val dataMsg = String.format("所有data大小(data/pkg目录,cacheDir,codecachedir+[efiles,ecache,emediadirs]): $M_FORMAT\n", info.dataBytes * 1f / M_UNIT)
        // The lines are joined under a heading line as path, cache, apk, then data, each ending in
        // a newline.
        val message = "通过 StorageManager 计算\n$pathMsg$cacheMsg$apkMsg$dataMsg"

        AppMethodBeat.o(17556)
        message
    }
}
