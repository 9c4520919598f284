package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import app.common.ServerEnvConfig

/**
 * Guide images of the camera pages; ImagePrefetcher caches them at start so the guides can show.
 * They are served by the app's back end (ServerEnvConfig: its local host, when one is set).
 */
enum class TGImageAsset(private val fileName: String) {
    MENU_SAMPLE("menu_sample.png");

    val url: String get() = "$IMAGE_BASE_URL/$fileName"

    companion object {
        /**
         * The photo-recognition guide image for [locale] (e.g. "en-US"), light or dark.
         */
        @JvmStatic
        fun getImageRecognition(locale: String?, isDarkMode: Boolean): String {
            val name = (locale ?: "en-US").lowercase()
            return "$IMAGE_BASE_URL/image_recognition_${name}${if (isDarkMode) "_dark" else ""}.png"
        }
    }
}

private val IMAGE_BASE_URL: String get() = ServerEnvConfig.getBaseUrl(false) + "images/tripgenie"
