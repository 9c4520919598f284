/*
 * A span that replaces the paint's typeface with a fixed one while measuring and drawing. When the
 * old typeface had bold or italic and the new one lacks it, the style is synthesized.
 */
package com.ctrip.ibu.framework.common.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

//用于切换字体 Span
class CustomTypefaceSpan : TypefaceSpan {
    private val newType: Typeface

    constructor(family: String? = null, newType: Typeface) : super(family) {
        this.newType = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, newType: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0
            // These are the style bits that the old typeface has and the new one lacks. For
            // example, old BOLD_ITALIC (3) with new BOLD (1) gives 3 and not 1 = 2, which is
            // ITALIC, so only the skew is applied.
            val fake = oldStyle and newType.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = newType
        }
    }
}
