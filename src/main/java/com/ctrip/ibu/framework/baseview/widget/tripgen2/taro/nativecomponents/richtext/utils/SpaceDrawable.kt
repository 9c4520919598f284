/*
 * Paints its fixed bounds with a paint whose color is 0, which is fully transparent, so it
 * reserves width by height pixels while showing nothing. The bounds are set once in init, alpha
 * and color filter go to that one paint, and getOpacity reports TRANSPARENT.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SpaceDrawable(width: Int, height: Int) : Drawable() {

    private val paint = Paint().apply {
        color = 0
    }

    init {
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
