/*
 * Adds invisible vertical space to text: the span draws nothing and has zero width, but its font
 * metrics stretch the line upward by mHeight.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class BlockSpaceSpan(
        private val mHeight: Int
): ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}

    override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        fm?.also {
            // getFontMetricsInt fills fm and returns the font's line spacing, so mHeight 20 with
            // spacing 16 gives top -36.
            it.top = -mHeight - paint.getFontMetricsInt(fm)
            it.ascent = it.top
            it.bottom = 0
            it.descent = 0
        }
        return 0
    }


}
