/*
 * Shifts text vertically by a fraction of the font's descent. The same shift is applied both when
 * text is measured and when it is drawn, so layout and rendering agree.
 */
package com.ctrip.ibu.framework.common.util

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.abs

/**
 * A scale of zero gives no shift.
 */
class DescentVerticalSpan(private val scale: Float) : MetricAffectingSpan() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun update(paint: TextPaint) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(paint), this, changeQuickRedirect, false, 14798, arrayOf<Class<*>>(TextPaint::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // This assigns rather than adds, so any shift set earlier on this paint is replaced. For
        // example, a descent of 6.4 and a scale of 0.5 give 3.2, which is truncated to 3.
        paint.baselineShift = (abs(paint.descent()) * scale).toInt()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(textPaint), this, changeQuickRedirect, false, 14797, arrayOf<Class<*>>(TextPaint::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        update(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(textPaint), this, changeQuickRedirect, false, 14796, arrayOf<Class<*>>(TextPaint::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        update(textPaint)
    }
}
