/*
 * Reserves a fixed-width slot in spanned text and draws a drawable in it, centered across the slot
 * and on the text's vertical center line.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CustomCursorSpan(
    private val size: Int,
    private val drawable: Drawable = SpaceDrawable(size, size)
) : ImageSpan(drawable) {
    /**
     * Returns the constructor size as the advance width and leaves the font metrics unchanged, so
     * this span never alters line height.
     */
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        return size
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // 当前Span和文本对齐时，标准化的文本中心线
        val transY: Int =
            y + paint.getFontMetricsInt().descent - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2 -
                    (drawable.getBounds().bottom - drawable.getBounds().top) / 2

        canvas.save()

        // Shifts right by half the unused slot width; with size 20 and a bounds width of 10, the
        // drawable starts at x + 5.
        canvas.translate(x + ((size - drawable.getBounds().width()) / 2).toFloat(), transY.toFloat())

        drawable.draw(canvas)
        canvas.restore()
    }
}
