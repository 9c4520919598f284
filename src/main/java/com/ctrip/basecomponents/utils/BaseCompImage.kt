/*
 * Wraps CtripImageLoader to show resource, URL and file images in an ImageView. URL images always
 * use center crop, while file images take the scale type from the options or fall back to center
 * crop.
 */
package com.ctrip.basecomponents.utils

import android.text.TextUtils
import android.widget.ImageView
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.DrawableLoadListener
import ctrip.business.imageloader.listener.ImageLoadListener

object BaseCompImage {
    /**
     * A null or empty URL becomes the fixed string "badUrl", so the loader never gets null or
     * empty input from displayCroppedImage.
     */
    private fun validUrl(url: String?): String? = if (TextUtils.isEmpty(url)) "badUrl" else url

    fun displayResource(resId: Int, view: ImageView) {
        val uri = "res://${view.context.packageName}/$resId"
        CtripImageLoader.getInstance().displayImage(uri, view)
    }

    fun displayImage2(url: String?, view: ImageView, options: DisplayImageOptions?) {
        displayCroppedImage(url, view, options)
    }

    @JvmOverloads
    fun displayCroppedImage(
        url: String?,
        view: ImageView,
        options: DisplayImageOptions? = null,
        listener: DrawableLoadListener? = null
    ) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        CtripImageLoader.getInstance().displayImage(validUrl(url), view, options, listener)
    }

    fun displayFile(filePath: String?, view: ImageView, options: DisplayImageOptions?) {
        displayFileWithListener(filePath, view, options)
    }

    @JvmOverloads
    fun displayFileWithListener(
        filePath: String?,
        view: ImageView,
        options: DisplayImageOptions? = null,
        listener: DrawableLoadListener? = null
    ) {
        view.scaleType = if (options != null) options.scaleType else ImageView.ScaleType.CENTER_CROP
        CtripImageLoader.getInstance().displayImage("file:///$filePath", view, options, listener)
    }

    fun loadBitmapSafely(url: String?, options: DisplayImageOptions?, listener: ImageLoadListener) {
        try {
            CtripImageLoader.getInstance().loadBitmap(url, options, listener)
        } catch (e: Exception) {
            // An exception thrown during the call reaches the listener as a load failure with a
            // null view.
            listener.onLoadingFailed(url, null, e)
        }
    }
}
