/*
 * Converts between dp, sp and pixels and reads screen, status bar and action bar sizes from a
 * Context, with View versions that forward to the view's context. ctdp looks up a ct_dp_N dimen
 * resource by name and caches its pixel size per display-metrics hash and value. The JvmName
 * functions give Java callers plain static names.
 */
package com.ctrip.ibu.framework.baseview.util

import android.content.Context
import android.view.View
import com.eltatro.train.R
import kotlin.math.roundToInt

/**
 * 资源
 */

private val DIMEN_CACHE_MAP: MutableMap<Int, MutableMap<Int, Int>> = mutableMapOf()

/**
 * Returns 0 for 0, for values outside -640..640, or when resources or display metrics are null; a
 * negative value uses its absolute value's resource, so ctdp(-8) is minus the pixel size of
 * ct_dp_8.
 */
fun Context.ctdp(dimen: Int) = run {
    if (dimen == 0) return@run 0
    if (dimen !in -640..640) return@run 0
    resources?.let { resources ->
        resources.displayMetrics?.let {
            val mapKey = it.hashCode()
            // The map is read without a lock, and only a miss locks and checks again before
            // creating the inner map for this metrics hash.
            val sizeCache = DIMEN_CACHE_MAP[mapKey] ?: synchronized(DIMEN_CACHE_MAP) {
                DIMEN_CACHE_MAP[mapKey] ?: mutableMapOf<Int, Int>().also { map ->
                    DIMEN_CACHE_MAP[mapKey] = map
                }
            }
            val factor = if (dimen > 0) 1 else -1
            val key = dimen * factor
            (sizeCache[key] ?: synchronized(sizeCache) {
                // getIdentifier returns 0 when no ct_dp_N resource exists, and
                // getDimensionPixelSize then throws Resources.NotFoundException, which is not
                // caught here.
                sizeCache[key] ?: resources.getDimensionPixelSize(
                    resources.getIdentifier("ct_dp_$key", "dimen", packageName)
                ).also { sizeCache[key] = it }
            }) * factor
        }
    } ?: 0
}

/**
 * Truncates toward zero: with density 2.75, dp(5) is 13.75 and returns 13.
 */
fun Context.dp(dimen: Int): Int = (dimen * resources.displayMetrics.density).toInt()
fun Context.dp(dimen: Float): Int = (dimen * resources.displayMetrics.density).toInt()
fun Context.px2dp(px: Int): Float = px.toFloat() / resources.displayMetrics.density
fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity
val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels
val Context.screenHeight: Int get() = resources.displayMetrics.heightPixels
val Context.screenSize: Pair<Int, Int>
    get() = run {
        val displayMetrics = resources.displayMetrics
        displayMetrics.widthPixels to displayMetrics.heightPixels
    }

/**
 * Stop impl edge-to-edge by fetch status bar height
 */
@Deprecated(
    message = "Stop impl edge-to-edge by fetch status bar height ",
    replaceWith = ReplaceWith("observeFixedInsets")
)
val Context.statusBarHeight: Int
    get() = resources.getDimensionPixelSize(
        resources.getIdentifier("status_bar_height", "dimen", "android")
    )

val Context.actionBarSize: Int
    get() = run {
        // Reads the theme's actionBarSize attribute, falling back to 56dp if it is unset or the
        // lookup throws, then rounds to the nearest pixel.
        val fallback = dp(56).toFloat()
        try {
            obtainStyledAttributes(intArrayOf(R.attr.actionBarSize)).run {
                getDimension(0, fallback).apply { recycle() }
            }
        } catch (t: Throwable) {
            fallback
        }
    }.roundToInt()

fun View.px2dp(px: Int) = context.px2dp(px)
fun View.dp(dimen: Float) = context.dp(dimen)
fun View.dp(dimen: Int) = context.dp(dimen)
fun View.ctdp(dimen: Int) = context.ctdp(dimen)
val View.screenWidth get() = context.screenWidth
val View.screenHeight get() = context.screenHeight
val View.statusBarHeight get() = context.statusBarHeight
val View.actionBarSize get() = context.actionBarSize
val View.screenSize get() = context.screenSize

@JvmName("screenHeightOf")
fun getScreenHeight(context: Context): Int = context.screenHeight
@JvmName("screenHeightOfView")
fun View.getScreenHeight(): Int = context.screenHeight

@JvmName("screenWidthOf")
fun Context.getScreenWidth(): Int = screenWidth

@Suppress("DEPRECATION")
@JvmName("statusBarHeightOfView")
fun View.getStatusBarHeight(): Int = context.statusBarHeight

@JvmName("px2dpOf")
fun px2dp(context: Context, px: Int): Float = context.px2dp(px)
