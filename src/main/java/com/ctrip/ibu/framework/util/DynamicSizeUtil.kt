/*
 * Computes view sizes from the screen width. The width is displayMetrics.widthPixels minus a
 * space, and a height is that width times a ratio. The Int variants round their Float counterparts
 * with Math.round, except getFloatDynamicHeight, which multiplies the already rounded Int width.
 * The file also reads the status bar height and scales a given width. Each function returns a
 * supported PatchProxy result in place of its own computation.
 */
package com.ctrip.ibu.framework.util

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This file-level field is shared by every function here and is passed with a null instance.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * @default Context.resources.displayMetrics.widthPixels - space
 * @param context
 * @param space
 * @return dynamic width
 */
fun getDynamicWidth(context: Context, space: Float = 0.0f): Int {
    // With the default space of 0f, the result is the full screen width in pixels. Without
    // @JvmOverloads, Java callers must pass space explicitly.
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15383,
        arrayOf<Class<*>?>(Context::class.java, Float::class.javaPrimitiveType)
    )
    // Math.round rounds half up, so a Float width of 1079.5f gives 1080.
    return if (result.isSupported) {
        result.result as Int
    } else Math.round(
        getFloatDynamicWidth(
            context,
            space
        )
    )
}

/**
 * @default Context.resources.displayMetrics.widthPixels - space
 * @param context
 * @param space
 * @return dynamic width
 */
fun getFloatDynamicWidth(context: Context, space: Float = 0.0f): Float {
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15377,
        arrayOf<Class<*>?>(Context::class.java, Float::class.javaPrimitiveType)
    )
    return if (result.isSupported) {
        result.result as Float
    } else context.resources.displayMetrics.widthPixels - space
}

/**
 * @default (Context.resources.displayMetrics.widthPixels - space) * ratio
 * @param context
 * @param ratio
 * @param space
 * @return dynamic height
 */
fun getDynamicHeight(context: Context, ratio: Float, space: Float = 0.0f): Int {
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(ratio), java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15385,
        arrayOf<Class<*>?>(
            Context::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType
        )
    )
    // Example: 1080 pixels, space 40f and ratio 0.5f give 1040 times 0.5, which is 520.
    return if (result.isSupported) {
        result.result as Int
    } else Math.round(
        getFloatDynamicHeight(
            context,
            ratio,
            space
        )
    )
}

/**
 * @default (Context.resources.displayMetrics.widthPixels - space) * ratio
 * @param context
 * @param ratio
 * @param space
 * @return dynamic height
 */
fun getFloatDynamicHeight(context: Context, ratio: Float, space: Float = 0.0f): Float {
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(ratio), java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15379,
        arrayOf<Class<*>?>(
            Context::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType
        )
    )
    // This multiplies the rounded Int width, not the Float width. Space 0.5f on 1080 pixels uses
    // round(1079.5) = 1080 before the ratio is applied.
    return if (result.isSupported) {
        result.result as Float
    } else getDynamicWidth(context, space) * ratio
}

/**
 * @default width = Context.resources.displayMetrics.widthPixels - space, height = width * ratio
 * @param context
 * @param ratio height/width
 * @param space
 * @return IntArray [width, height]
 */
fun getDynamicSize(context: Context, ratio: Float, space: Float = 0.0f): IntArray {
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(ratio), java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15388,
        arrayOf<Class<*>?>(
            Context::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType
        )
    )
    if (result.isSupported) {
        return result.result as IntArray
    }
    // Index 0 holds the width and index 1 the height, each rounded separately from
    // getFloatDynamicSize.
    val dynamicSize = IntArray(2)
    val floatDynamicSize = getFloatDynamicSize(context, ratio, space)
    dynamicSize[0] = Math.round(floatDynamicSize[0])
    dynamicSize[1] = Math.round(floatDynamicSize[1])
    return dynamicSize
}

/**
 * @default width = Context.resources.displayMetrics.widthPixels - space, height = width * ratio
 * @param context
 * @param ratio height/width
 * @param space
 * @return FloatArray [width, height]
 */
fun getFloatDynamicSize(context: Context, ratio: Float, space: Float = 0.0f): FloatArray {
    val result = PatchProxy.proxy(
        arrayOf(context, java.lang.Float.valueOf(ratio), java.lang.Float.valueOf(space)),
        null as Any?,
        changeQuickRedirect,
        true,
        15381,
        arrayOf<Class<*>?>(
            Context::class.java,
            Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType
        )
    )
    if (result.isSupported) {
        return result.result as FloatArray
    }
    val w = getFloatDynamicWidth(context, space)
    // The height here uses the unrounded width. For a fractional space it can differ from
    // getFloatDynamicHeight by up to half the ratio.
    return floatArrayOf(w, ratio * w)
}


fun getStatusBarHeight(context: Context): Int {
    val result = PatchProxy.proxy(
        arrayOf(context),
        null as Any?,
        changeQuickRedirect,
        true,
        15390,
        arrayOf<Class<*>?>(Context::class.java)
    )
    // The id comes from the android package, not the app. If the lookup returns 0,
    // getDimensionPixelSize throws, and this function does not catch that exception.
    return if (result.isSupported) {
        result.result as Int
    } else context.resources.getDimensionPixelSize(
        context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    )
}


/**
 * @return dynamic int height
 */
fun getDynamicHeight(width: Int, ratio: Float): Int {
    // This overload takes the width in pixels directly. Width 300 and ratio 0.75f give
    // round(225.0), which is 225.
    val result = PatchProxy.proxy(
        arrayOf(Integer.valueOf(width), java.lang.Float.valueOf(ratio)),
        null as Any?,
        changeQuickRedirect,
        true,
        15387,
        arrayOf<Class<*>?>(
            Int::class.javaPrimitiveType,
            Float::class.javaPrimitiveType
        )
    )
    return if (result.isSupported) {
        result.result as Int
    } else Math.round(width * ratio)
}
