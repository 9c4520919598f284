/*
 * Fills its bounds with a solid-color rectangle that fades from alpha 255 to 0 over 600 ms. The
 * init block sets the bounds and starts an ObjectAnimator on the "alpha" property. Each animation
 * frame calls setAlpha, which updates the paint and invalidates, so draw repaints with the new
 * alpha.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

internal class CustomGradientDrawable(private val width: Int, private val height: Int, private val mColor: Int) :
    Drawable() {

    private val paint: Paint
    private val animator: ObjectAnimator

    init {
        paint = Paint()
        paint.setColor(mColor)
        setBounds(0, 0, width, height)
        // The animator finds setAlpha by the property name "alpha", so setAlpha must keep that
        // signature for the fade to run.
        animator = ObjectAnimator.ofInt(this, "alpha", 255, 0)
        animator.duration = 600
        animator.start()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun start() {
        animator.start()
    }

    fun stop() {
        animator.cancel()
    }

}
