/*
 * Downloads a zipped asset bundle over HTTP, checks its MD5 and unpacks it into a cache folder
 * named by that MD5, so a later request for the same hash finds it without downloading again.
 * checkToDownloadAssets runs the whole flow: it asks findAssetsDirByMd5 first, then streams the
 * zip to a temp file through callOrThrow and downloadAssetsToFileOrThrow, verifies the hash and
 * unpacks with unzipTo. Every path lives under one "tripgenie-assets" folder in the app cache.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import android.annotation.SuppressLint
import android.content.Context
import ctrip.android.basebusiness.utils.ZipUtil
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.toMD5
import com.ctrip.ibu.utility.ContextHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

@SuppressLint("StaticFieldLeak")
object TripGenieAssetsMonitorImpl : TripGenieAssetsMonitor {

    /**
     * Read once when the object is first used; every cache path below is resolved against its
     * cacheDir.
     */
    private val context = ContextHolder.sContext

    /**
     * The 60-second limit covers the whole call, not just one connect or read step.
     */
    private val okhttpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(60, TimeUnit.SECONDS)
        .build()

    private suspend fun callOrThrow(request: Request): Response = suspendCancellableCoroutine { con ->
        val call = okhttpClient.newCall(request)
        // Cancelling the waiting coroutine also cancels the network call.
        con.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                con.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The response is handed back unread and open, so the caller must close it.
                con.resume(response)
            }
        })
    }

    private suspend fun downloadAssetsToFileOrThrow(url: String, file: File): Unit {
        val request = Request.Builder().get().url(url).build()
        val response = callOrThrow(request)
        response.use {
            // A non-2xx status fails the download; use still closes the response on the way out.
            if (!response.isSuccessful) {
                throw IllegalArgumentException("response not success")
            }
            val body = response.body ?: throw IllegalArgumentException("response body is null")
            // The body is copied to disk on the IO dispatcher, overwriting whatever the file held.
            withContext(Dispatchers.IO) {
                file.sink().buffer().use {
                    it.writeAll(body.source())
                }
            }
        }
    }

    private fun prepareAssetsCacheDir(context: Context): File {
        val assetsDir = File(context.cacheDir, "tripgenie-assets").also { it.mkdirs() }
        return assetsDir
    }

    // Moves the contents of every subdirectory up into this folder, then removes the subdirectory.
    private fun trimChildrenFolder(folder: File) {
        if (!folder.exists() || !folder.isDirectory) {
            return
        }
        // Only one level is lifted: a folder nested inside a subdirectory moves up as a folder.
        val deleteFolders = folder.listFiles { file -> file.isDirectory } ?: emptyArray()
        deleteFolders.forEach { sub ->
            val files = sub.listFiles() ?: emptyArray()
            files.forEach { file ->
                file.renameTo(File(folder, file.name))
            }
            sub.delete()
        }
    }

    private fun unzipTo(file: File, dstDir: File) {
        ZipUtil.unzip(file.absolutePath, dstDir.absolutePath)
        trimChildrenFolder(dstDir)
    }

    override suspend fun checkToDownloadAssets(assets: ThemeEvent.Assets): File? {
        return withContext(Dispatchers.IO) {
            val assetsDir = findAssetsDirByMd5(assets.md5)
            if (assetsDir != null) {
                return@withContext assetsDir
            }
            val assetsRootDir = prepareAssetsCacheDir(context)
            // The temp zip is created inside the same root, so it shares the final folder's
            // location.
            val tempZipFile = File.createTempFile("assets-temp-", ".zip", assetsRootDir)
            try {
                downloadAssetsToFileOrThrow(assets.url, tempZipFile)
                val md5 = tempZipFile.toMD5()
                // The hashes are compared case-insensitively, so "ABC" matches a computed "abc". A
                // mismatch throws IllegalArgumentException, which the catch below handles.
                require(assets.md5.equals(md5, ignoreCase = true)) {
                    "Md5 not match, expect: ${assets.md5}, actual: ${md5}"
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, removes the partial zip before the error
                // propagates.
                tempZipFile.delete()
                throw e
            }
            // Unzip into a temporary directory named by the reversed md5, then rename it to the md5.
            File(assetsRootDir, assets.md5.reversed()).let { tempDirFile ->
                try {
                    unzipTo(tempZipFile, tempDirFile)
                } finally {
                    // The zip is removed whether or not unpacking succeeds.
                    tempZipFile.delete()
                }
                val finalDir = File(assetsRootDir, assets.md5)
                // Example: MD5 "abc" unpacks into "cba" and is then renamed to "abc", the name
                // findAssetsDirByMd5 checks.
                tempDirFile.renameTo(finalDir)
                finalDir
            }
        }
    }

    override fun findAssetsDirByMd5(md5: String): File? {
        val assetsRootDir = prepareAssetsCacheDir(context)
        val assetsDir = File(assetsRootDir, md5)
        // Any existing directory with that name counts as a hit; its contents are not checked.
        if (!assetsDir.exists() || !assetsDir.isDirectory) {
            return null
        }
        return assetsDir
    }
}
