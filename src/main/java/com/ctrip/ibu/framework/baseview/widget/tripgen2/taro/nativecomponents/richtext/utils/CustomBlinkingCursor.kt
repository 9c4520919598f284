/*
 * Draws a filled circle centred in its bounds that fades in and out without end, as a blinking
 * cursor. The animator starts when the drawable is built and drives setAlpha through the "alpha"
 * property. Each setAlpha call updates the paint and invalidates, so the host redraws. stop
 * cancels the animation.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CustomBlinkingCursor(
        private val radius: Int,
        private val color: Int = Color.BLACK
) : Drawable() {

    private val paint = Paint().apply {
        color = this@CustomBlinkingCursor.color
        style = Paint.Style.FILL
    }

    /**
     * This must come after paint, because start() calls setAlpha at once. Each fade lasts 350 ms
     * and REVERSE runs back down, so one full blink is 700 ms.
     */
    private val animator = ObjectAnimator.ofInt(this, "alpha", 0, 255).apply {
        duration = 350
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(
                bounds.exactCenterX(),
                bounds.exactCenterY(),
                radius.toFloat(),
                paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * After cancelling, the paint keeps whatever alpha it last had.
     */
    fun stop() {
        animator.cancel()
    }
}
