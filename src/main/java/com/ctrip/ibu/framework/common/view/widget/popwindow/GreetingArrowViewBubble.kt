/*
 * Image view that draws only inside a downward-pointing triangle, such as an arrow under a bubble.
 * The triangle path is rebuilt from the measured size on every measure pass, and each draw clips
 * the canvas to that path before the image is drawn.
 */
package com.ctrip.ibu.framework.common.view.widget.popwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GreetingArrowViewBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused across passes and reset each time it is rebuilt, so it always reflects the latest
     * measured size.
     */
    private val clipPath = Path()

    // Downward-pointing triangle spanning the measured bounds
    private fun configPath() {
        // For a 20 by 10 view the vertices are (0,0), (10,10) and (20,0).
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        clipPath.apply {
            reset()
            moveTo(0f, 0f)
            lineTo(width / 2, height)
            lineTo(width, 0f)
            close()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping must come before super so the image pixels outside the triangle are dropped.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so measuredWidth and measuredHeight hold the new values.
        configPath()
    }
}
