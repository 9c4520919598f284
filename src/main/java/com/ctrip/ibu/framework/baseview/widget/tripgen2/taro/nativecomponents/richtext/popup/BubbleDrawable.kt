/*
 * Draws a popup bubble: a rounded rectangle with a triangular arrow on its top or bottom edge,
 * shifted sideways from the centre by arrowOffsetX. draw() opens a layer slightly larger than the
 * bounds, and drawBubble builds the outline into a shared Path, strokes it with a thin gray
 * border, then fills it. getPadding reserves room for the arrow plus a fixed gap, so hosted
 * content stays inside the rectangle. setAlpha and setColorFilter change only the fill paint, and
 * the border takes its alpha from the fill paint on each draw.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.popup

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ctdp
import com.eltatro.train.R

/**
 * Android PopupWindow客制
 */
class BubbleDrawable(
    private val context: Context,
    private val arrowWidth: Int = 16.ctdp,
    private val arrowHeight: Int = 8.ctdp,
    private val arrowOffsetX: Int = 0,
    private val arrowDirection: Int = 0, // 0 for bottom, 1 for top
    private val cornerRadius: Int = 8.ctdp,
    private val shadowBlur: Int = 8.ctdp,
    private val shadowOffsetY: Int = 4.ctdp,
    private val fillColor: Int = ContextCompat.getColor(context, R.color.color_content_white),
    private val shadowColor: Int = Color.argb(25, 15, 41, 77)
) : Drawable() {

    /**
     * Only 1 puts the arrow on top; 0 and any other value put it on the bottom.
     */
    private val isArrowTop: Boolean = arrowDirection == 1
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = shadowColor
        maskFilter = BlurMaskFilter(shadowBlur.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }

    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    /**
     * This one Path is reused on every draw, so each path-building method resets it before adding
     * shapes.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {

        // The layer reaches shadowBlur past each edge; for 200x100 bounds and a blur of 8 it spans
        // (-8,-8) to (208,108).
        val clipBounds = RectF(
            (-shadowBlur).toFloat(),
            (-shadowBlur).toFloat(),
            (bounds.width() + shadowBlur).toFloat(),
            (bounds.height() + shadowBlur).toFloat()
        )

        val saveCount = canvas.saveLayer(clipBounds, null)
        drawBubble(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * 绘制阴影本体
     */
    private fun drawShadowLayer(canvas: Canvas) {
        path.reset()

        // 阴影
        val shadowRect = RectF(
            0f,
            (if (isArrowTop) 0 else shadowOffsetY - shadowBlur / 2).toFloat(),
            bounds.width().toFloat(),
            (if (isArrowTop) -shadowOffsetY else bounds.height() + shadowBlur / 2).toFloat()
        )

        // 绘制mask
        path.addRoundRect(shadowRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

        // Calculate arrow position
        val centerX = bounds.width() / 2f + arrowOffsetX
        val baseY = if (isArrowTop) shadowRect.top + shadowBlur / 2 else shadowRect.bottom - shadowBlur / 2
        path.moveTo(centerX - arrowWidth / 2, baseY)
        path.lineTo(centerX, baseY + if (isArrowTop) -arrowHeight else arrowHeight)
        path.lineTo(centerX + arrowWidth / 2, baseY)
        path.close()

        canvas.drawPath(path, shadowPaint)
    }

    /**
     * 绘制本体
     */
    private fun drawBubble(canvas: Canvas) {
        path.reset()

        // The arrow's height is taken from the rectangle on the arrow side; for example, with a
        // bottom arrow, height 100 and arrowHeight 8, the rectangle covers y 0..92 and the arrow
        // tip sits at y 100.
        val mainRect = RectF(
            0f,
            if (isArrowTop) arrowHeight.toFloat() else 0f,
            bounds.width().toFloat(),
            if (isArrowTop) bounds.height().toFloat() else bounds.height().toFloat() - arrowHeight
        )

        path.addRoundRect(mainRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

        // For width 200 and arrowOffsetX 20, centerX is 120, and a 16-wide arrow spans x 112..128;
        // arrowWidth / 2 is integer division, so an odd width loses half a pixel on each side.
        val centerX = bounds.width() / 2f + arrowOffsetX
        val baseY = if (isArrowTop) mainRect.top else mainRect.bottom

        path.moveTo(centerX - arrowWidth / 2, baseY)
        path.lineTo(centerX, baseY + if (isArrowTop) -arrowHeight else arrowHeight)
        path.lineTo(centerX + arrowWidth / 2, baseY)
        path.close()

        // A copy is used so that the stroke style, width and gray color do not change bubblePaint,
        // which the fill below still needs.
        val paint = Paint(bubblePaint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.ctdp.toFloat()
        paint.color = ContextCompat.getColor(context, R.color.color_tertiary_gray_60)
        // This scales the gray's alpha by the current fill alpha; for example, an opaque gray with
        // fill alpha 128 gives 255 * 128 / 255 = 128.
        paint.alpha = paint.alpha * bubblePaint.alpha / 255
        canvas.drawPath(path, paint)

        // The fill is drawn after the stroke and covers its inner half, so only the outer half of
        // the 1dp line shows as a border.
        canvas.drawPath(path, bubblePaint)
    }

    override fun getPadding(padding: Rect): Boolean {
        // For a top arrow the padding is top = arrowHeight + 11dp and bottom = 11dp; a bottom
        // arrow swaps the two. Returning true reports that padding was set.
        padding.set(
            0,
            (if (isArrowTop) arrowHeight else 0) + 11.ctdp,
            0,
            (if (isArrowTop) 0 else arrowHeight) + 11.ctdp
        )
        return true
    }

    override fun setAlpha(alpha: Int) {
        bubblePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bubblePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
