/*
 * Downloads images in the background into a prefetched_images folder under the app cache, and
 * reports whether a URL is already stored there. Each URL maps to one file named by the MD5 hex of
 * the URL plus the text after its last dot. Lookup and download use the same mapping.
 * startPreDownloadingImages wipes the folder first. It then launches separate IO coroutines for
 * the asset list and for two locale-based recognition images.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import com.ctrip.ibu.localization.site.IBULocaleManager
import ctrip.foundation.FoundationContextHolder
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

object ImagePrefetcher {
    private val client = OkHttpClient()
    private val cacheDir = FoundationContextHolder.getContext().cacheDir
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    fun prefetchImages(urls: List<String>) {
        scope.launch {
            for (url in urls) {
                if (!isImageCached(url)) {
                    downloadImage(url)
                }
            }
        }
    }

    fun isImageCached(url: String): Boolean {
        val file = getTargetFile(url)
        // A zero-length file counts as not cached, so an empty leftover from createNewFile is
        // downloaded again.
        return file.exists() && file.length() > 0
    }

    fun cachedImageForURL(url: String): String {
        // Returns an empty string when the file is absent or empty.
        return getTargetFile(url).takeIf { it.exists() && it.length() > 0 }?.absolutePath ?: ""
    }

    private suspend fun downloadImage(url: String) {
        val request = Request.Builder().url(url).build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use
                val body = response.body ?: return@use
                val targetFile = getTargetFile(url).apply {
                    parentFile?.mkdirs()
                    createNewFile()
                }
                try {
                    body.source().use { source ->
                        targetFile.sink().buffer().use { it.writeAll(source) }
                    }
                } catch (e: IOException) {
                    // The partly written file is removed so isImageCached does not report it as
                    // complete. The rethrown error then reaches the outer catch.
                    targetFile.delete()
                    throw e
                }
            }
        } catch (e: IOException) {
            // Prefetching is best effort; network and file errors are ignored.
        }
    }

    private fun getTargetFile(url: String): File {
        val hash = url.md5()
        // For example, "…/b.png" gives "png", while a URL with no dot yields the whole URL as the
        // extension.
        val extension = url.substringAfterLast(".")
        return File(cacheDir, "prefetched_images/$hash.$extension")
    }

    fun startPreDownloadingImages() {
        clearCache()

        prefetchImages(TGImageAsset.entries.map { it.url })

        val locale = IBULocaleManager.currentLocale.locale
        prefetchImages(
            listOf(
                TGImageAsset.getImageRecognition(locale, false),
                TGImageAsset.getImageRecognition(locale, true),
            )
        )
    }

    private fun clearCache() {
        val cacheDirectory = File(cacheDir, "prefetched_images")
        if (cacheDirectory.exists()) {
            cacheDirectory.deleteRecursively()
        }
    }

    private fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(this.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
