/*
 * Replaces a run of text with a bullet dot followed by that same text. The width covers
 * extraSpacing, the dot's diameter, the gap and the text, and draw places the dot and then the
 * text in that order.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

class CustomBulletSpan(
    private val bulletColor: Int = Color.TRANSPARENT,
    private val bulletRadius: Int,
    private val bulletGapWidth: Int,
    private val extraSpacing: Int = bulletGapWidth
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // With radius 4, gap 8, default extraSpacing 8 and text 50 px wide, the width is 8+8+8+50
        // = 74.
        return (bulletRadius * 2 + bulletGapWidth + extraSpacing + paint.measureText(text, start, end).toInt())
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The default colour is transparent, so the dot only shows if bulletColor is given.
        val circlePaint = Paint().apply {
            color = bulletColor
            style = Paint.Style.FILL
        }
        val cx = x + extraSpacing + bulletRadius
        // The dot is centred between the line's top and bottom, not on the baseline.
        val cy = (top + bottom) / 2
        // 圆点
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), bulletRadius.toFloat(), circlePaint)
        // 文本
        canvas.drawText(text, start, end, x + bulletRadius * 2 + bulletGapWidth + extraSpacing, y.toFloat(), paint)
    }
}
