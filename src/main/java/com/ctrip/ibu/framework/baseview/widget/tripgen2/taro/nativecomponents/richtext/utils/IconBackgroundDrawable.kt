/*
 * Draws a filled rounded rectangle with a single icon-font glyph centered on it. Typefaces are
 * loaded from the app's assets/fonts folder once per font name and shared by all instances through
 * the companion cache. When the bounds change, the text size is recomputed to fit 90% of the
 * height, and lastBounds is cleared so the next draw rebuilds the corner path. Alpha and the color
 * filter are applied to both paints alike.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.annotation.ColorInt

import com.ctrip.ibu.utility.ContextHolder

class IconBackgroundDrawable(
    private val config: Config,
) : Drawable() {

    companion object {

        /**
         * A failed load stores Typeface.DEFAULT, so that font name is not retried.
         */
        private val fontCache = mutableMapOf<String, Typeface>()

        private fun loadIconFont(fontName: String): Typeface {
            return fontCache.getOrPut(fontName) {
                try {
                    Typeface.createFromAsset(ContextHolder.sContext.assets, "fonts/$fontName")
                } catch (e: Exception) {
                    Typeface.DEFAULT
                }
            }
        }
    }

    data class Config(
        @ColorInt val backgroundColor: Int,
        @ColorInt val iconColor: Int,
        val radius: Float,
        val iconCode: String,
        val fontName: String = "ibu_plt_iconfont.ttf"
    )

    /**
     * Null means the corner path must be rebuilt on the next draw.
     */
    private var lastBounds: Rect? = null

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.backgroundColor
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.iconColor
        textAlign = Paint.Align.CENTER
        typeface = loadIconFont(config.fontName)
    }

    private val cornerPath = Path()

    // Searches for the largest text size whose line height fits maxHeight, halving the step after each overshoot
    private fun findMaxTextSize(text: String, maxHeight: Float): Float {
        val testTextPaint = TextPaint(textPaint)
        // Example: if the fitting size lies between 20 and 30, the sizes tried are 10, 20 and 30,
        // then back to 20 with a step of 5, then 25, and so on until the step is 0.1 or less.
        var maxFontSize = 10f
        var delta = 10f
        while (delta > 0.1f) {
            testTextPaint.textSize = maxFontSize
            val textHeight = testTextPaint.fontMetrics.run { descent - ascent }
            if (textHeight < maxHeight) {
                maxFontSize += delta
            } else {
                maxFontSize -= delta
                delta /= 2f
            }
        }
        return maxFontSize
    }

    private fun updateCornerPathIfNeeded() {
        if (lastBounds == bounds) return
        cornerPath.reset()
        cornerPath.addRoundRect(RectF(bounds), config.radius, config.radius, Path.Direction.CW)
        lastBounds = bounds
    }

    private fun updateTextSize(bounds: Rect) {
        val textHeight = bounds.height() * 0.9f
        textPaint.textSize = findMaxTextSize(config.iconCode, textHeight)
    }

    override fun draw(canvas: Canvas) {
        updateCornerPathIfNeeded()
        canvas.drawPath(cornerPath, bgPaint)
        val textHeight = textPaint.fontMetrics.descent
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // far enough to center the glyph's line box vertically.
        val y = bounds.height() / 2 - (textPaint.fontMetrics.run { ascent + descent } / 2)
        canvas.drawText(config.iconCode, bounds.width() / 2f, y, textPaint)
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateTextSize(bounds)
        lastBounds = null
    }

    override fun setAlpha(alpha: Int) {
        // Both paints get the same alpha so the background and the glyph fade together.
        bgPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.setColorFilter(colorFilter)
        textPaint.setColorFilter(colorFilter)
    }

    /**
     * The area outside the rounded corners stays transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
