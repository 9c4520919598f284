/*
 * A FrameLayout that clips its drawing to a rounded rectangle with its own radius per corner and
 * can trace a border along the same outline. The radii, stroke colour and stroke width are read
 * once from XML attributes in init; afterwards only the radii can change, through setCornerRadius,
 * which asks for a redraw. Each onDraw rebuilds one shared Path from the current size, clips the
 * canvas to it, and then strokes that same path.
 */
package com.ctrip.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.ctrip.valet.R

open class ChatCornerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerPath = Path()
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f
    @ColorInt
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChatCornerCardView,
            defStyleAttr,
            0
        )
        // A positive shared radius wins over the four per-corner attributes: with
        // chat_corner_radius = 8dp, all four corners become 8dp and chat_corner_topLeftRadius is
        // never read.
        val allRadius = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_radius, 0f)
        if (allRadius > 0f) {
            topLeftRadius = allRadius
            topRightRadius = allRadius
            bottomRightRadius = allRadius
            bottomLeftRadius = allRadius
        } else {
            topLeftRadius = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_topLeftRadius, 0f)
            topRightRadius = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_topRightRadius, 0f)
            bottomRightRadius = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_bottomRightRadius, 0f)
            bottomLeftRadius = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_bottomLeftRadius, 0f)
        }
        strokeColor = ta.getColor(R.styleable.ChatCornerCardView_chat_corner_strokeColor, Color.TRANSPARENT)
        strokeWidth = ta.getDimension(R.styleable.ChatCornerCardView_chat_corner_strokeWidth, 0f)
        // Recycled only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        ta.recycle()

        // A background is kept unless it is missing or is a ColorDrawable with alpha 0; either of
        // those is replaced below.
        if (background != null && (background !is ColorDrawable || (background as ColorDrawable).alpha != 0)) {
            strokePaint.color = strokeColor
            // The stroke is centred on the path and the canvas is already clipped to that path, so
            // the outer half is cut away: a 1dp attribute is painted 2dp wide and shows 1dp inside
            // the edge.
            strokePaint.strokeWidth = strokeWidth * 2
        } else {
            // A nearly transparent background keeps the view drawing so the corners get clipped
            this.background = ColorDrawable(Color.BLACK).apply { alpha = 1 }
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth * 2
        }
    }

    /**
     * Reuses one Path across draws instead of allocating a new one. The radii array holds an x,y
     * pair for each corner, clockwise from top-left, the order addRoundRect expects.
     */
    private fun buildCornerPath() = cornerPath.apply {
        reset()
        val width = width.toFloat()
        val height = height.toFloat()
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        // Uses the current width and height, which is why the path must be rebuilt on every draw
        // after a resize.
        addRoundRect(0f, 0f, width, height, radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // The clip must come before super.onDraw and the stroke so that both stay inside the
        // rounded outline.
        canvas.clipPath(buildCornerPath())
        super.onDraw(canvas)
        // (strokeColor shr 24) and 0xFF is the alpha byte: 0x80FF0000 gives 128 and the border is
        // drawn, while Color.TRANSPARENT gives 0 and the border is skipped, as is any width of 0.
        if (strokeWidth > 0f && strokeColor shr 24 and 0xFF > 0) {
            // cornerPath already holds the outline just built for the clip, so it is not rebuilt
            // here.
            canvas.drawPath(cornerPath, strokePaint)
        }
    }

    fun setCornerRadius(radius: Float) {
        setCornerRadius(radius, radius, radius, radius)
    }

    fun setCornerRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) {
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomRightRadius = bottomRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        // Only stores the values and invalidates; the new path is built on the next onDraw.
        invalidate()
    }
}
