/*
 * Reads screen measurements from the application context or a given activity: status bar height,
 * width, real height, physical diagonal in inches, and system density. Each getter asks the system
 * again on every access, and nothing is cached. The real height comes from Display.getRealMetrics,
 * called through reflection. heightPixels subtracts a status bar height, taken from a context
 * extension, from that real height. Reflection or calculation errors are printed and give 0.
 */
package com.app.debug.pretty.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.app.debug.spi.ext.statusBarHeight
import ctrip.foundation.FoundationContextHolder
import java.lang.reflect.Method
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

object UIUtils {
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val resources = FoundationContextHolder.context.resources
            // If no such resource exists, getIdentifier returns 0, and getDimensionPixelSize(0)
            // then throws Resources.NotFoundException.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    @JvmStatic
    val widthPixels: Int
        get() {
            // Uses getMetrics and not the real size, so system bars may be left out of this width.
            val dm = DisplayMetrics()
            (FoundationContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                dm
            )
            return dm.widthPixels
        }

    @JvmStatic
    val heightPixels: Int
        get() = realHeightPixels - FoundationContextHolder.context.statusBarHeight()

    @JvmStatic
    val realHeightPixels: Int
        get() {
            val windowManager =
                FoundationContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val dm = DisplayMetrics()
            var realHeight = 0
            try {
                // On failure, realHeight keeps its starting value of 0.
                val c = Class.forName("android.view.Display")
                val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
                method.invoke(display, dm)
                realHeight = dm.heightPixels
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return realHeight
        }

    @JvmStatic
    fun getScreenInch(context: Activity?): Double {
        var screenInches = 0.0
        context ?: return screenInches
        try {
            val display = context.windowManager.defaultDisplay

            //屏幕宽高（像素，如：1280x720）
            val dm = DisplayMetrics()
            //屏幕尺寸
            display.getMetrics(dm)
            var widthPixels = 0
            var heightPixels = 0
            // API 17 and above use getRealSize, API 14 to 16 reach getRawWidth and getRawHeight
            // through reflection, and older versions fall back to the getMetrics size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val point = Point()
                display.getRealSize(point)
                widthPixels = point.x
                heightPixels = point.y
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) { // 4.0（ICS）
                val mGetRawH: Method = Display::class.java.getMethod("getRawHeight")
                val mGetRawW: Method = Display::class.java.getMethod("getRawWidth")
                widthPixels = mGetRawW.invoke(display) as Int
                heightPixels = mGetRawH.invoke(display) as Int
            } else {
                widthPixels = dm.widthPixels
                heightPixels = dm.heightPixels
            }

            //屏幕实际宽度（像素个数）除以 x轴方向像素密度，为x轴方向物理尺寸
            val x = widthPixels / dm.xdpi * (widthPixels / dm.xdpi)
            //屏幕实际高度（像素个数）除以 y轴方向像素密度，为y轴方向物理尺寸
            val y = heightPixels / dm.ydpi * (heightPixels / dm.ydpi)
            //屏幕尺寸
            screenInches = Math.sqrt((x + y).toDouble())
            // Example: 1080x1920 at 480 dpi on both axes gives 2.25 and 4.0 inches. The squares
            // add to 21.0625, whose root of about 4.589 rounds to 4.6.
            screenInches = formatDouble(screenInches, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return screenInches
    }

    private fun formatDouble(d: Double, newScale: Int): Double {
        // BigDecimal(d) takes the exact binary value of the double, so half-up rounding works on
        // that value, not on its decimal text.
        val bd = BigDecimal(d)
        return bd.setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    @JvmStatic
    val density: Float
        get() {
            // The system Resources report the device display, not any resource changes made by the
            // app.
            val dm = Resources.getSystem().displayMetrics
            return dm.density
        }

    @JvmStatic
    val densityDpi: Int
        get() {
            val dm = Resources.getSystem().displayMetrics
            return dm.densityDpi
        }
}
