/*
 * Draws a text range filled with a diagonal multi-color gradient, with a flat overlay color
 * composited on top, in place of the paint's own color. getSize and draw both measure the range
 * with the given paint, so the gradient spans the glyphs' width. Each method first offers the call
 * to the Robust patch proxy and returns early when a patch handles it.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.text.style.ReplacementSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * No color positions are passed, so baseColors are spread evenly; LinearGradient needs at least
 * two of them.
 */
class GradientSpan(private val baseColors: IntArray, private val overlayColor: Int) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (PatchProxy.proxy(
                arrayOf(canvas, text, start, end, x, top, y, bottom, paint),
                this,
                changeQuickRedirect,
                false,
                7481,
                arrayOf(
                    Canvas::class.java,
                    CharSequence::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Paint::class.java
                )
            ).isSupported
        ) {
            return
        }

        //draw base gradient
        val width = paint.measureText(text, start, end)
        // The gradient runs from the top-left to the bottom-right corner of the line box, and
        // CLAMP keeps the end colors beyond it.
        val baseShader: Shader =
            LinearGradient(x, top.toFloat(), x + width, bottom.toFloat(), baseColors, null, Shader.TileMode.CLAMP)
        //draw overlay gradient
        val overlayShader: Shader = LinearGradient(
            x,
            top.toFloat(),
            x,
            bottom.toFloat(),
            intArrayOf(overlayColor, overlayColor),
            null,
            Shader.TileMode.CLAMP
        )
        // SRC_OVER puts the overlay above the base: an overlay with alpha 0 leaves the gradient as
        // it is, alpha 255 hides it, and anything between tints it.
        paint.setShader(ComposeShader(baseShader, overlayShader, PorterDuff.Mode.SRC_OVER))
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // The paint is shared with the rest of the layout, so the shader is cleared to keep later
        // text from drawing with it.
        paint.setShader(null)
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(paint, text, start, end, fm),
            this,
            changeQuickRedirect,
            false,
            7480,
            arrayOf(
                Paint::class.java,
                CharSequence::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Paint.FontMetricsInt::class.java
            )
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // The width is truncated, so 40.7 pixels are reported as 40; fm is left unchanged.
        return paint.measureText(text, start, end).toInt()
    }

    // Robust hot-fix redirect
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
