/*
 * Centers the text and its left or right compound drawable as one block inside the view's width.
 * It does this by shrinking the end padding to the block's width and shifting the canvas, then
 * leaves the drawing itself to the superclass.
 */
package com.ctrip.ibu.flight.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * TextView that draws its text centered together with its left or right compound drawable.
 */
class FlightDrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlightTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        // When PatchProxy reports the call as supported, all custom drawing is skipped, including
        // super.onDraw.
        if (PatchProxy.proxy(
                arrayOf<Any?>(canvas),
                this,
                changeQuickRedirect,
                false,
                5470,
                arrayOf(Canvas::class.java)
            ).isSupported
        ) {
            return
        }
        val drawables = compoundDrawables
        if (drawables.isNotEmpty()) {
            val left = drawables[0]
            if (left != null) {
                //当使用drawableLeft时，需要对画布位置移动，不然整个View的内容会偏右。
                val textWidth = paint.measureText(text.toString())
                val drawablePadding = compoundDrawablePadding
                val drawableWidth = left.intrinsicWidth
                // This is the combined width of the drawable, the gap and one line of text as
                // measured by the paint; for example, text 100, drawable 24 and padding 8 give
                // 132.
                val bodyWidth = textWidth + drawableWidth + drawablePadding
                // Zero start padding plus end padding of width minus bodyWidth leaves a content
                // area exactly bodyWidth wide, starting at the start edge; a 300 px view gets 168
                // px of end padding.
                setPaddingRelative(0, paddingTop, (width - bodyWidth).toInt(), paddingBottom)
                // Shifting by half the leftover space centers the block: (300 - 132) / 2 = 84, so
                // the content spans 84 to 216.
                canvas.translate((this.width.toFloat() - bodyWidth) / 2, 0f)
            }
            val right = drawables[2]
            if (right != null) {
                //当使用drawableRight时，需要对画布位置移动，不然整个View的内容会偏左。
                val textWidth = paint.measureText(text.toString())
                val drawablePadding = compoundDrawablePadding
                val drawableWidth = right.intrinsicWidth
                val bodyWidth = textWidth + drawableWidth + drawablePadding

                setPaddingRelative(0, paddingTop, (width - bodyWidth).toInt(), paddingBottom)
                canvas.translate((this.width.toFloat() - bodyWidth) / 2, 0f)
            }
        }
        // This runs after the translation, so the text and drawable are drawn at the shifted
        // position.
        super.onDraw(canvas)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
