/*
 * Builds the service worker page URL. It takes the https web URL for a fixed path from the server
 * environment config and appends app version, OS level, device, language and render-check query
 * parameters.
 */
package com.eltatro.common.business.home.helper

import android.net.Uri
import android.os.Build
import com.eltatro.base.util.LanguageUtil
import ctrip.foundation.FoundationContextHolder
import app.common.ServerEnvConfig
import app.util2.DeviceInfoUtil2

object ServiceWorkerUrlBuilder {
    private fun appendAppParams(oriUri: Uri): Uri {
        // buildUpon keeps the parsed path and any existing query. The five parameters are appended
        // after them, so a name that is already present would appear twice.
        return oriUri.buildUpon()
            .appendQueryParameter("appVersion", DeviceInfoUtil2.getPrefixedDeviceCode(FoundationContextHolder.getContext()))
            .appendQueryParameter("osVersion", Build.VERSION.SDK_INT.toString())
            .appendQueryParameter("devDeviceName", "Android")
            .appendQueryParameter("appLanguage", LanguageUtil.getCurrentLocaleCode())
            .appendQueryParameter("disableRenderCheck", "1")
            .build()
    }

    /**
     * 构建ServiceWorker的URL
     */
    fun buildServiceWorkerUrl(): String {
        val serviceWorkerPath = "tt-app/trainpal/sw.html"
        val baseUrl = ServerEnvConfig.buildWebUrl(serviceWorkerPath, "https")
        val parsedUri = Uri.parse(baseUrl)
        return appendAppParams(parsedUri).toString()
    }
}
