/*
 * Keeps a list of splash ads per locale, downloads each ad's media file, and picks which ad to
 * show. updateAdResourceConfig requests configs sized to the screen. updateResourceConfig then
 * saves each config by locale and index, clears the saved path when a config changed, and
 * downloads media for any slot without a path. getCurrentResource reads the slot at the saved
 * index, and updateAdResourceIndex moves that index forward. Both public update calls then write a
 * "check" flag saying whether a showable ad exists.
 */
package com.ctrip.ibu.framework.common.home.config.splash

import android.content.Context

import com.ctrip.ibu.framework.common.home.config.util.HomeConfigTracer
import com.ctrip.ibu.localization.site.IBULocaleManager

import ctrip.business.filedownloader.DefaultDownloadConfig
import ctrip.business.filedownloader.DownloadCallback
import ctrip.business.filedownloader.DownloadException
import ctrip.business.filedownloader.FileDownloader
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.StringUtil
import java.util.UUID

object AdSplashManager {

    /**
     * For an empty URL nothing is queued and onDownloaded is never called. On success it reports
     * the path it chose, not the downloader's file argument; on error it reports a null path with
     * the exception.
     */
    private fun downloadResource(
        context: Context,
        url: String,
        onDownloaded: (String?, Exception?) -> Unit,
    ) {
        if (StringUtil.isNotEmpty(url)) {
            // The file name is a UUID derived from the whole URL plus its last path segment, so
            // different URLs ending in the same segment are saved to different files.
            val filePath = context.filesDir.toString() + "/" +
                UUID.nameUUIDFromBytes(url.toByteArray()).toString() + "_" + url.substringAfterLast('/')
            val config = DefaultDownloadConfig.Builder()
                .setUrl(url)
                .setKey(url)
                .setWifiOnly(false)
                .setFileTypePolicy(AdSplashTypePolicy(filePath))
                .setCallback(object : DownloadCallback {

                    override fun onProgress(downloaded: Long, total: Long) {}

                    override fun onSuccess(downloadedFile: String) {
                        onDownloaded(filePath, null)
                    }

                    override fun onError(e: DownloadException) {
                        onDownloaded(null, e)
                    }
                })
                .build()
            FileDownloader.getInstance().enqueue(config)
        }
    }

    /**
     * Screen pixel width and height go into the request. A null payload gives an empty list, and
     * null entries or entries that parse to null are dropped.
     */
    private fun requestAdConfig(context: Context, onResponse: (List<AdConfig>) -> Unit) {
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        AdConfigRequestFactory.buildAndSend(width, height) { payload ->
            val configs = payload?.configs ?: emptyList()
            val result = configs.mapNotNull { it?.parseToModel() }
            onResponse(result)
        }
    }

    private fun updateResourceConfig(context: Context, locale: String, configs: List<AdConfig>) {
        configs.forEachIndexed { index, config ->
            val storedConfig = getResourceConfig(locale, index)
            // A changed config clears the saved path, so the slot's media is downloaded again
            // below.
            if (storedConfig != config) {
                setResourceConfig(locale, index, config)
                setResourcePath(locale, index, null)
            }
            val resourcePath = getResourcePath(locale, index)
            if (resourcePath == null) {
                downloadResource(context, config.resUrl) { path, e ->
                    HomeConfigTracer.traceAdSplashDownloadEnd(config.resUrl)
                    // A failed download stores a null path, so the next update tries this slot
                    // again.
                    setResourcePath(locale, index, path)
                }
            }
        }
        // For example, with a saved count of 5 and a new list of 3, slots 3 and 4 are cleared
        // below. If the list grew, the range is empty.
        val storedCount = getResourceCount(locale)
        val currentCount = configs.size
        setResourceCount(locale, currentCount)
        // Clear entries left over from a previously longer config list
        for (index in currentCount until storedCount) {
            setResourceConfig(locale, index, null)
            setResourcePath(locale, index, null)
        }
    }

    /**
     * Returns null when the index is outside 0 until count, the slot has no config or path, the
     * current time is outside [startTime, endTime), or the type is not 1 (image) or 2 (video).
     */
    fun getCurrentResource(locale: String): AdResource? {
        val count = getResourceCount(locale)
        val resourceIndex = getResourceIndex(locale)
        return if (resourceIndex in 0 until count) {
            val config = getResourceConfig(locale, resourceIndex) ?: return null
            val (startTime, endTime, resourceType) = config
            val currentTime = System.currentTimeMillis()
            if (startTime <= currentTime && currentTime < endTime) {
                val resourcePath = getResourcePath(locale, resourceIndex) ?: return null
                when (resourceType) {
                    1 -> AdImageResource(resourcePath, config, resourceIndex)
                    2 -> AdVideoResource(resourcePath, config, resourceIndex)
                    else -> null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    fun updateAdResourceConfig(context: Context, locale: String) {
        requestAdConfig(context) { configs ->
            HomeConfigTracer.traceAdSplashRequestEnd()
            updateResourceConfig(context, locale, configs)
            // The flag is computed for the app's current locale, not the locale argument, so it
            // can describe a different locale from the one just updated.
            CTKVStorage.getInstance().setBoolean(
                "AdSplashController",
                "check",
                getCurrentResource(IBULocaleManager.getInstance().currentLocale.locale) != null
            )
        }
    }

    fun updateAdResourceIndex(locale: String) {
        // The index grows by one with no wraparound. Once it passes the last slot,
        // getCurrentResource returns null.
        val index = getResourceIndex(locale) + 1
        setResourceIndex(locale, index)
        CTKVStorage.getInstance().setBoolean(
            "AdSplashController",
            "check",
            getCurrentResource(IBULocaleManager.getInstance().currentLocale.locale) != null
        )
    }
}
