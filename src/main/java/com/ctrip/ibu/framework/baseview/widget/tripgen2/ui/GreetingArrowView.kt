package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The small triangle under the greeting bubble, pointing down at the assistant icon: drawn at the
 * bubble's left end when isLeft, else at its right end.
 */
class GreetingArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isLeft: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultHeight = (6 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        if (h <= 0f || width <= 0) {
            return
        }
        // A right triangle whose square corner sits at the bubble's outer edge.
        path.reset()
        if (isLeft) {
            path.moveTo(0f, 0f)
            path.lineTo(h * 2, 0f)
            path.lineTo(0f, h)
        } else {
            val w = width.toFloat()
            path.moveTo(w, 0f)
            path.lineTo(w - h * 2, 0f)
            path.lineTo(w, h)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
