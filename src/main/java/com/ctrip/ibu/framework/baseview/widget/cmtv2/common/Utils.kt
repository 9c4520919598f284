/*
 * Helpers for the comment widget that fetch the device location as an ICoordinate, append gradient
 * text, load images with transparent placeholders, read the font scale, convert dp, check the dark
 * theme and open URLs through Router. getCoordinates and the loadImage functions report back
 * later, through the listeners they register.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView

import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.ICoordinate
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.router.Router
import com.eltatro.train.R

import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTLocation
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.DrawableLoadListener

import app.accessibility2.FontScaleManager

/**
 * Calls back with the converted coordinate on success and null on failure. If
 * CTLocationManager.getInstance returns null, the safe call skips locating and the callback never
 * runs.
 */
fun getCoordinates(context: Context, callback: (ICoordinate?) -> Unit) {
    CTLocationManager.getInstance(context)?.startLocating("", object : CTLocationListener() {
        override fun onCoordinateSuccess(coordinate: CTCoordinate2D?) {
            super.onCoordinateSuccess(coordinate)
            callback(coordinate.convertCTCoordinateToICoordinate())
        }

        override fun onLocationFail(failedType: CTLocation.CTLocationFailType?) {
            super.onLocationFail(failedType)
            callback(null)
        }
    })
}

/**
 * Null stays null. Otherwise the three enum types are copied as their names, and latitude and
 * longitude are copied as given.
 */
private fun CTCoordinate2D?.convertCTCoordinateToICoordinate(): ICoordinate? {
    if (this == null) return null
    val source = this
    return ICoordinate().apply {
        coordinateType = source.coordinateType.name
        countryType = source.countryType.name
        CTHMTType = source.HMTType.name
        lat = source.latitude
        lon = source.longitude
    }
}

fun SpannableStringBuilder.appendGradient(view: TextView, text: String, colors: IntArray): SpannableStringBuilder {
    view.paint.let { it.textSize = view.textSize }
    // start and end bracket only the appended text. With "Hi " already in the builder and text
    // "Top", the span covers 3 to 6. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
    // out of the gradient.
    val start = length
    append(text)
    val end = length
    // The overlay keeps the parsed color's RGB but sets alpha to 40 of 255, about 16% opacity.
    setSpan(GradientSpan(baseColors = colors, overlayColor = Color.parseColor("#2C61FE").let {
        Color.argb(40, Color.red(it), Color.green(it), Color.blue(it))
    }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

private val onLoadStartStub = {}
private val onLoadSuccessStub: (Drawable) -> Unit = {}
private val onLoadErrorStub = {}
fun ImageView.loadImage(
    url: String?,
    onLoadStart: () -> Unit = onLoadStartStub,
    onLoadSuccess: (Drawable) -> Unit = onLoadSuccessStub,
    onLoadError: () -> Unit = onLoadErrorStub
) {

    // One transparent drawable serves the empty-URL, loading and failure states, so nothing shows
    // until a load succeeds.
    val transparentDrawable = ColorDrawable(context.getColor(R.color.transparent))
    CtripImageLoader.getInstance().displayImage(
        url,
        this@loadImage,
        DisplayImageOptions.Builder()
            .showImageForEmptyUri(transparentDrawable)
            .showImageOnFail(transparentDrawable)
            .showImageOnLoading(transparentDrawable)
            .setScaleType(ImageView.ScaleType.CENTER_CROP)
            .build(),
        object : DrawableLoadListener {
            override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
                onLoadStart()
            }

            override fun onLoadingFailed(imageUri: String?, view: ImageView?, failReason: Throwable?) {
                onLoadError()
            }

            override fun onLoadingComplete(imageUri: String?, view: ImageView?, loadedImage: Drawable) {
                onLoadSuccess(loadedImage)
            }
        })
}

/**
 * Loads [imageUrl] into [target]: [onSuccess] once it shows, [onFailed] when the image can't be
 * loaded, [onError] when starting the load throws. A null target does nothing.
 */
fun loadImage(
    target: ImageView?,
    imageUrl: String?,
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
    onFailed: () -> Unit = {}
) {
    // A null target returns before any callback runs.
    target ?: return
    try {
        // onSuccess is wrapped because it takes no drawable, and onFailed becomes the loader's
        // error callback. The catch sees only exceptions thrown while starting the load, not
        // failures reported later.
        target.loadImage(imageUrl, onLoadSuccess = { onSuccess() }, onLoadError = onFailed)
    } catch (e: Exception) {
        onError()
    }
}

// The scale is only clamped when both bounds are given
fun getFontSizeMultiplier(minScaleFactor: Float?, maxScaleFactor: Float?): Float {
    // A scale of 1.5 with bounds 0.8 and 1.3 gives 1.3. coerceIn throws IllegalArgumentException
    // if the minimum exceeds the maximum.
    val fontScale = FontScaleManager.fontState.fontScaleFactor
    if (minScaleFactor != null && maxScaleFactor != null) {
        return fontScale.coerceIn(minScaleFactor, maxScaleFactor)
    }
    return fontScale
}

val Int.ctdp: Int
    get() = AppContext.ctdp(this)

/**
 * This function and the extension below would both compile to a static getCtdp(int), so each gets
 * its own JVM name.
 */
@JvmName("ctdpOf")
fun getCtdp(value: Int): Int = value.ctdp

@JvmName("ctdpOfReceiver")
fun Int.getCtdp(): Int = ctdp

/**
 * Any theme name other than IBUThemeDark reads as not dark.
 */
inline val isDarkMode: Boolean
    get() = IBUThemeManager.getInstance().currentTheme == "IBUThemeDark"

/**
 * The property getter above already compiles to isDarkMode(), so this function needs another JVM
 * name.
 */
@JvmName("isDarkModeNow")
fun isDarkMode(): Boolean = isDarkMode

/**
 * This extension would compile to the same openUrl(Context, String) signature as the function
 * below.
 */
@JvmName("openUrlFrom")
fun Context.openUrl(url: String?) = openUrl(this, url)

fun openUrl(context: Context, url: String?) {
    // Null or empty URLs return without routing. Anything else is parsed and handed to Router.
    if (url.isNullOrEmpty()) return
    val uri = Uri.parse(url)
    Router.openURL(context, uri)
}
