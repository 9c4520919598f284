/*
 * Builds rounded-corner GradientDrawable backgrounds from color resources, ARGB ints, color
 * strings or gradient color arrays, and tints drawable resources. The resource overloads resolve
 * colors through colorRes2ColorInt and then delegate to the ARGB overload. The string overloads
 * chain into the seven-argument string version, which runs setGradientOrientation, setColor and
 * getParseColor. Each builder expands its four radii into the eight-value cornerRadii array. The
 * tint helpers load a resource, wrap and mutate it, and then tint it.
 */
package com.eltatro.debug.business.tools

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.eltatro.base.application.PalApplication
import com.eltatro.base.util.util.AppViewUtil

import ctrip.foundation.FoundationContextHolder

object BackgroundDrawableUtils {

    /**
     * Passes strokeColor 0, so the ARGB overload adds no stroke and the -1f width is never used.
     */
    fun getBgFourOvalDrawable(@ColorRes color: Int, lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        return getBgFourOvalDrawable(colorRes2ColorInt(color), 0, lt, rt, rb, lb,-1f)
    }

    /**
     * If the stroke resource fails to resolve, it becomes -1, which is nonzero, so a 1 dp stroke
     * is still drawn.
     */
    fun getBgFourOvalDrawable(@ColorRes color: Int, @ColorRes strokeColor: Int, lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        return getBgFourOvalDrawable(colorRes2ColorInt(color), colorRes2ColorInt(strokeColor), lt, rt, rb, lb, 1f)
    }

    // Falls back to -1 when the resource is -1 or cannot be resolved
    private fun colorRes2ColorInt(@ColorRes colorRes: Int): Int {
        // A -1 resource id is passed through without a lookup, and any exception from getColor
        // also yields -1.
        return if (colorRes == -1) colorRes else try {
            PalApplication.getInstance().resources.getColor(colorRes)
        } catch (e: Exception) {
            -1
        }
    }

    fun getBgFourOvalDrawable(@ColorInt color: Int, @ColorInt strokeColor: Int, lt: Float, rt: Float, rb: Float, lb: Float, strokeWidth: Float): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // cornerRadii takes an x and a y radius per corner, clockwise from top-left, so lt=8 fills
        // the first two slots with 8.
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        // Zero disables the stroke. The width is truncated to Int before dp conversion, so 1.5f
        // becomes 1 dp.
        if (strokeColor != 0) {
            drawable.setStroke(AppViewUtil.dp2px(strokeWidth.toInt()), strokeColor)
        }
        return drawable
    }

    /**
     * An empty stroke string means no outline is drawn.
     */
    fun getBgFourOvalDrawable(fillColor: String, lt: Float, rt: Float, rb: Float, lb: Float): Drawable =
            getBgFourOvalDrawable(fillColor, "", lt, rt, rb, lb)

    /**
     * The empty angle makes setGradientOrientation pick LEFT_RIGHT, which only matters when
     * fillColor lists several colors.
     */
    fun getBgFourOvalDrawable(fillColor: String, strokeColor: String?, lt: Float, rt: Float, rb: Float, lb: Float): Drawable =
            getBgFourOvalDrawable(fillColor, "", strokeColor, lt, rt, rb, lb)

    fun getBgFourOvalDrawable(fillColor: String, gradientAngle: String, strokeColor: String?,
                              lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        val drawable = GradientDrawable()
        setGradientOrientation(gradientAngle, drawable)
        setColor(fillColor, drawable)
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)

        // isEmpty is true for null and for "", so the !! below only runs on a non-empty string.
        if (!TextUtils.isEmpty(strokeColor)) {
            val strokeWidth = AppViewUtil.getDipDimenById(PalApplication.getInstance(), 1)
            // The dimension for 1 is truncated and halved, so 3 becomes 1 and 1 becomes 0.
            drawable.setStroke(strokeWidth.toInt() / 2, getParseColor(strokeColor!!))
        }
        return drawable
    }

    fun getBgFourOvalDrawable(@ColorInt gradientColors: IntArray?, gradientAngle: String, @ColorInt strokeColor: Int,
                              lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        val drawable = GradientDrawable()
        setGradientOrientation(gradientAngle, drawable)
        drawable.colors = gradientColors
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        // Unlike the next overload, this one always adds a stroke, 1 dp wide.
        drawable.setStroke(AppViewUtil.dp2px(1), strokeColor)
        return drawable
    }

    fun getBgFourOvalDrawable(@ColorInt gradientColors: IntArray?, gradientAngle: String, strokeWidth: Int, @ColorInt strokeColor: Int,
                              lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        val drawable = GradientDrawable()
        setGradientOrientation(gradientAngle, drawable)
        drawable.colors = gradientColors
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        // Width is used as raw pixels, and zero or a negative value skips the stroke.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        return drawable
    }

    fun getBgFourOvalDrawable(@ColorInt gradientColors: IntArray?, gradientAngle: String, lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        val drawable = GradientDrawable()
        setGradientOrientation(gradientAngle, drawable)
        drawable.colors = gradientColors
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        return drawable
    }

    private fun setGradientOrientation(gradientAngle: String, shape: GradientDrawable) {
        // Angles match only as exact strings. "90" gives RIGHT_LEFT, while empty, "270" and
        // unlisted values such as "30" or "90.0" all give LEFT_RIGHT.
        val orientation = when {
            TextUtils.isEmpty(gradientAngle) -> GradientDrawable.Orientation.LEFT_RIGHT
            "0" == gradientAngle -> GradientDrawable.Orientation.TOP_BOTTOM
            "45" == gradientAngle -> GradientDrawable.Orientation.TR_BL
            "90" == gradientAngle -> GradientDrawable.Orientation.RIGHT_LEFT
            "135" == gradientAngle -> GradientDrawable.Orientation.BR_TL
            "180" == gradientAngle -> GradientDrawable.Orientation.BOTTOM_TOP
            "225" == gradientAngle -> GradientDrawable.Orientation.BL_TR
            "270" == gradientAngle -> GradientDrawable.Orientation.LEFT_RIGHT
            "315" == gradientAngle -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        shape.orientation = orientation
    }


    private fun setColor(fillColor: String, shape: GradientDrawable) {

        // For example, "#FF0000,#0000FF," splits into three parts, and the trailing empty one is
        // dropped. That leaves two parts, so a gradient is set.
        val colorStrArray = fillColor.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (colorStrArray.size > 1) {
            val colors = IntArray(colorStrArray.size)
            colorStrArray.indices.forEach { i -> colors[i] = getParseColor(colorStrArray[i]) }
            shape.colors = colors
        } else {
            // firstOrNull is null when every part is empty, for example for "" or ",". The raw
            // string is then parsed and falls back to transparent.
            shape.setColor(getParseColor(colorStrArray.firstOrNull() ?: fillColor))
        }
    }

    @ColorInt
    private fun getParseColor(fillColor: String): Int {
        // Unparseable entries, including ones with a space after a comma such as " #FFF", fall
        // through to the catch.
        try {
            return Color.parseColor(fillColor)
        } catch (ex: Exception) {
            // The fallback is fully transparent.
            return Color.parseColor("#00000000")
        }
    }

    /**
     * Applies one radius to all four corners with no stroke.
     */
    fun getBgFourOvalDrawable(@ColorRes color: Int, corner: Float): Drawable =
            getBgFourOvalDrawable(color, corner, corner, corner, corner)

    fun getBgFourOvalDrawable(fillColor: String, corner: Float): Drawable =
            getBgFourOvalDrawable(fillColor, corner, corner, corner, corner)

    @SuppressLint("ResourceType")
    fun getTintDrawableByColorId(@DrawableRes resId: Int, colorId: Int) =
            getTintDrawable(resId, ContextCompat.getColor(FoundationContextHolder.getContext(), colorId))

    /**
     * Parses with Color.parseColor directly, so the transparent fallback of getParseColor does not
     * apply here.
     */
    fun getTintDrawableByColorStr(@DrawableRes resId: Int, color: String?): Drawable? =
            getTintDrawable(resId, Color.parseColor(color))

    @SuppressLint("ResourceType")
    fun getTintDrawable(@DrawableRes resId: Int, @ColorInt color: Int): Drawable? {

        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(FoundationContextHolder.getContext(), resId)
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            val tintedDrawable = DrawableCompat.wrap(drawable!!).mutate()
            DrawableCompat.setTint(tintedDrawable, color)
            return tintedDrawable
        } catch (ex: Exception) {
            // Returns the untinted drawable if tinting failed, or null if loading itself failed.
            return drawable
        }
    }
}
