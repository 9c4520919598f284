/*
 * Supplies default helpers to custom drawing views. They build anti-aliased fill and stroke Paint
 * objects and look up colors and drawables from resources through ContextCompat.
 */
package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

interface ISBaseCanvasView {
    fun newFillPaint(@ColorInt color: Int = Color.BLACK): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.style = Paint.Style.FILL
    }

    /**
     * The stroke paint starts from the fill paint, so it keeps anti-aliasing and the color. width
     * has no default, so a caller that skips color must pass width by name.
     */
    fun newStrokePaint(@ColorInt color: Int = Color.BLACK, width: Float): Paint = newFillPaint(color).apply {
        style = Paint.Style.STROKE
        strokeWidth = width
    }

    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
