/*
 * A span that sets the baseline shift to (scale - 1) times the paint's descent, doing the same for
 * measuring and for drawing so that layout and rendering agree.
 */
package com.ctrip.ibu.framework.common.util

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 不同大小文字间垂直居中显示
 */
class CenterVerticalSpan(private val scale: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        update(textPaint)
    }

    private fun update(textPaint: TextPaint) {
        // For a descent of 5 and a scale of 1.5, 7.5 - 5 = 2.5, which rounds to 3.
        val offset =
            ((scale * abs(textPaint.descent()) - abs(textPaint.descent()))).roundToInt()
        textPaint.baselineShift = offset
    }
}
