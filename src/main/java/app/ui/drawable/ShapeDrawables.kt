package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.eltatro.base.util.util.AppViewUtil
import ctrip.foundation.FoundationContextHolder

object ShapeDrawables {

    // Returns -1 when no resource is given or it cannot be resolved
    private fun resolveColor(@ColorRes strokeColor: Int): Int {
        return if (strokeColor == -1) -1 else try {
            FoundationContextHolder.context.resources.getColor(strokeColor)
        } catch (e: Exception) {
            -1
        }
    }

    // Returns 0 (no stroke) when no resource is given or it cannot be resolved
    private fun resolveStrokeColor(@ColorRes strokeColor: Int): Int {
        return if (strokeColor == -1) 0 else try {
            FoundationContextHolder.context.resources.getColor(strokeColor)
        } catch (e: Exception) {
            0
        }
    }

    fun createRoundedDrawable(@ColorRes color: Int, @ColorRes strokeColor: Int, lt: Float, rt: Float, rb: Float, lb: Float): Drawable {
        // Stroke width here is always 1 dp.
        return createGradientDrawable(resolveColor(color), resolveStrokeColor(strokeColor), lt, rt, rb, lb, 1f)
    }

    fun createGradientDrawable(@ColorInt color: Int, @ColorInt strokeColor: Int, lt: Float, rt: Float, rb: Float, lb: Float, strokeWidth: Float): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // Radii go in x/y pairs clockwise from top-left, so each corner is circular; lt=8 gives
        // [8,8,rt,rt,...].
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        // Only 0 skips the stroke; -1 is opaque white and still draws one. The width is
        // truncated to whole dp first: 1.5f becomes 1.
        if (strokeColor != 0) drawable.setStroke(AppViewUtil.dpToPx(strokeWidth.toInt()), strokeColor)
        return drawable
    }

}
