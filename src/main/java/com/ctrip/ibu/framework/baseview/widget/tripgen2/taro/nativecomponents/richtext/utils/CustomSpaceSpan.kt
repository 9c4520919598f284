/*
 * Reserves a blank box inside text, sized from the drawable's bounds. getSize returns the bounds'
 * right edge as the advance. When font metrics are passed in, it either grows them evenly for a
 * centered box taller than the font or pins the box to the baseline. draw places centered boxes on
 * the text's center line and offsets the others from the line top.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal open class CustomSpaceSpan(
    private val width: Int,
    private val height: Int,
    image: Drawable = SpaceDrawable(width, height),
    verticalAlignment: Int = ALIGN_CENTER
): ImageSpan(image, verticalAlignment) {
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val d: Drawable = drawable
        val rect: Rect = d.bounds
        if (fm != null) {
            val fmPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top

            // Example: with ascent -32 and descent 8 (font height 40) and a drawable 60 tall, the
            // extra 20 splits as 10, giving ascent -42 and descent 18.
            if (drHeight > fontHeight && verticalAlignment == ALIGN_CENTER) {
                fm.ascent = fmPaint.ascent - (drHeight - fontHeight) / 2
                fm.top = fmPaint.ascent - (drHeight - fontHeight) / 2
                fm.bottom = fmPaint.descent + (drHeight - fontHeight) / 2
                fm.descent = fmPaint.descent + (drHeight - fontHeight) / 2
            } else {
                // The box sits entirely above the baseline, so its height becomes the ascent.
                fm.ascent = -rect.bottom
                fm.descent = 0
                fm.top = fm.ascent
                fm.bottom = 0
            }
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (verticalAlignment == ALIGN_CENTER) {
            canvas.save()
            // 当前Span和文本对齐时，标准化的文本中心线
            val transY: Int =
                y + paint.getFontMetricsInt().descent - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2 -
                        (drawable.getBounds().bottom - drawable.getBounds().top) / 2

            canvas.translate(x, transY.toFloat())

            drawable.draw(canvas)
            canvas.restore()
        } else {
            canvas.save()
            canvas.translate(x, (paint.fontMetricsInt.ascent + top - paint.fontMetricsInt.top).toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
