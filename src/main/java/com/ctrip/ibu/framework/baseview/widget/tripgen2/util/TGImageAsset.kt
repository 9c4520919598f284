package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

/**
 * Guide images of the camera pages; ImagePrefetcher caches them at start so the guides can show.
 * They are served by the back end (the local stand-in here).
 */
enum class TGImageAsset(val url: String) {
    MENU_SAMPLE("$IMAGE_BASE_URL/menu_sample.png");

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

private const val IMAGE_BASE_URL = "http://127.0.0.1/images/tripgenie"
