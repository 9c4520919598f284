/*
 * Reports screen metrics: density values from system resources, the full display height read
 * through a reflective Display.getRealMetrics call, that height minus the status bar, the physical
 * diagonal in inches, the status bar height from the platform dimension resource, and the window
 * width. Every method reads FoundationContextHolder.context or system resources, except
 * getScreenSizeInches, which uses the Activity passed in.
 */
package com.app.debug.pretty.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import app.debug.linker.getStatusBarHeight
import ctrip.foundation.FoundationContextHolder
import java.math.BigDecimal
import kotlin.math.sqrt

object ScreenUtil {
    /**
     * Rounds half up at the given scale: 6.25 at scale 1 becomes 6.3.
     */
    private fun round(value: Double, newScale: Int): Double {
        return BigDecimal(value).setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    @JvmStatic
    fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun getDensityDpi(): Int {
        return Resources.getSystem().displayMetrics.densityDpi
    }

    @JvmStatic
    fun getUsableScreenHeight(): Int {
        // Subtracts the context-taking getStatusBarHeight imported from app.debug.linker, not the
        // no-argument version in this object.
        return getRealScreenHeight() - getStatusBarHeight(FoundationContextHolder.context)
    }

    @JvmStatic
    fun getRealScreenHeight(): Int {
        val wm = FoundationContextHolder.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        // getRealMetrics fills dm, including system decoration areas. A reflection failure is
        // printed and gives 0.
        return try {
            val c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, dm)
            dm.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun getScreenSizeInches(context: Activity?): Double {
        if (context == null) {
            return 0.0
        }
        var screenInches = 0.0
        try {
            val display = context.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val size = Point()
            display.getRealSize(size)
            // Pixels divided by dpi on each axis give inches. For example, 1080/400 = 2.7 and
            // 2340/400 = 5.85, so the diagonal is sqrt(7.29 + 34.2225) ≈ 6.44, which rounds to
            // 6.4. Any failure leaves the result at 0.0.
            val width = size.x / displayMetrics.xdpi
            val height = size.y / displayMetrics.ydpi
            val inches = sqrt((width * width + height * height).toDouble())
            screenInches = round(inches, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenInches
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources: Resources = FoundationContextHolder.context.getResources()
        // Looks up the framework's status_bar_height dimension by name and converts it to pixels.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        // getMetrics reports the app window's size, which can be smaller than the real display
        // size that getRealScreenHeight uses.
        val dm = DisplayMetrics()
        (FoundationContextHolder.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
}
