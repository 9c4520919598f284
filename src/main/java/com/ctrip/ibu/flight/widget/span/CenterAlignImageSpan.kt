/*
 * An image span that draws its drawable vertically centered on the text line instead of sitting on
 * the baseline. The draw override first offers the call to PatchProxy, and only if that is not
 * supported does it work out an offset from font metrics and the drawable's bounds, then translate
 * and draw.
 */
package com.ctrip.ibu.flight.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class CenterAlignImageSpan(d: Drawable) : ImageSpan(d) {
    init {
        AppMethodBeat.i(4391);
        AppMethodBeat.o(4391);
    }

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
        AppMethodBeat.i(4392)
        // When the proxy reports support, the call returns after closing its trace and nothing is
        // drawn here.
        if (PatchProxy.proxy(
                arrayOf(
                    canvas, text, start, end, x,
                    top, y, bottom, paint
                ), this, changeQuickRedirect, false, 5324, arrayOf(
                    Canvas::class.java, CharSequence::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Paint::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(4392);
            return
        }

        val b = drawable
        // Example: baseline y=100, ascent -40, descent 10 gives a line middle of 85; a drawable
        // with bounds.bottom 20 gets transY 75.
        val fm = paint.fontMetricsInt
        // Centers the drawable on the middle of the text line (between ascent and descent)
        val transY = (y + y + fm.descent + fm.ascent) / 2 - b.bounds.bottom / 2

        // Saving and restoring keeps the translation from shifting anything drawn later on this
        // canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
        AppMethodBeat.o(4392);
    }

    companion object {
        /**
         * Passed to PatchProxy on every draw call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
