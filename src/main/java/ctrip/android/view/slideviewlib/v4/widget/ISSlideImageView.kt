/*
 * Draws a large background bitmap with a smaller bitmap slid horizontally across it, clipped to a
 * rounded rectangle and outlined. initView stores the small bitmap and shows the big one as the
 * image, and setProgress moves the small bitmap and redraws. onLayout builds the border path that
 * onDraw uses for both clipping and the outline, so a layout pass must come before drawing.
 */
package ctrip.android.view.slideviewlib.v4.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.eltatro.train.R

import ctrip.android.view.slideviewlib.common.widget.ISBaseCanvasView
import ctrip.android.view.slideviewlib.util.ISUtil

/**
 * Slide 拖动时使用的自定义ImageView
 */
class ISSlideImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
        AppCompatImageView(context, attrs, defStyle),
        ISBaseCanvasView {

    /**
     * Position of the small bitmap as a fraction, 0 at the left edge and 1 at the right; onDraw
     * multiplies it by the free width.
     */
    private var mProgress = 0f
    /**
     * Assigned only in onLayout, so onDraw relies on a layout pass having run first.
     */
    private lateinit var mViewBorderPath: Path
    private val mViewBorderPaint: Paint = newStrokePaint(getColor(context, R.color.IS_TertiaryGray), 2f)
    private val mRadius = ISUtil.dp2pxF(8f)
    private val mStrokeWidth = 1f
    private var mSmallBitmap: Bitmap? = null
    /**
     * Source rectangle covering the whole small bitmap, so drawBitmap draws all of it.
     */
    private var mSmallBitmapRect: Rect? = null
    private val mSmallBitmapPaint = newFillPaint()
    /**
     * Reused on every draw so onDraw does not allocate.
     */
    private var mSmallBitmapDrawRect: Rect = Rect()
    private var mIsRtl = false

    /**
     * 初始化
     */
    fun initView(bigBitmap: Bitmap?, smallBitmap: Bitmap?, isRtl: Boolean) {
        // If either bitmap is missing, nothing changes and the earlier bitmaps and progress stay
        // in place.
        if (bigBitmap == null || smallBitmap == null) {
            return
        }
        mIsRtl = isRtl

        // The previous small bitmap is recycled before it is replaced, so callers must not keep
        // using a bitmap they passed in earlier.
        mSmallBitmap?.recycle()
        mSmallBitmap = smallBitmap
        mSmallBitmapRect = Rect(0, 0, smallBitmap.width, smallBitmap.height)

        // Right-to-left starts the small bitmap at the right edge, and left-to-right starts it at
        // the left.
        mProgress = if (isRtl) 1f else 0f

        setImageBitmap(bigBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping first keeps both bitmaps inside the rounded corners.
        canvas.clipPath(mViewBorderPath)

        super.onDraw(canvas)

        val smallBitmap = mSmallBitmap
        val smallBitmapRect = mSmallBitmapRect
        if (smallBitmap != null && smallBitmapRect != null) {
            val h = height

            // bitmap等比例缩放到 h 尺寸
            val w = (h * smallBitmap.width) / smallBitmap.height

            // x 从0 到 width - w，依次移动
            val x = ((width - w) * mProgress).toInt()
            // Example: with height 100 and a 60x120 small bitmap, w = 50; with width 300 and
            // progress 0.5, x = 125, so the bitmap spans 125 to 175.
            mSmallBitmapDrawRect.set(x, 0, x + w, height)
            canvas.drawBitmap(smallBitmap, smallBitmapRect, mSmallBitmapDrawRect, mSmallBitmapPaint)
        }

        // Stroked last so the border sits over both bitmaps.
        canvas.drawPath(mViewBorderPath, mViewBorderPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val borderPath = Path()
        val right = width.toFloat()
        val bottom = height.toFloat()
        borderPath.addRoundRect(0f, 0f, right, bottom, mRadius, mRadius, Path.Direction.CW)
        mViewBorderPath = borderPath
    }

    /**
     * 设置进度
     * progress 0 - 1
     */
    fun setProgress(progress: Float) {
        // There is no clamping, so values outside 0 to 1 push the small bitmap partly past the
        // view, where the clip hides it.
        mProgress = progress
        invalidate()
    }

    /**
     * These overrides return the ISBaseCanvasView results unchanged.
     */
    override fun getColor(context: Context, @ColorRes resourceId: Int): Int {
        return super.getColor(context, resourceId)
    }

    override fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        return super<ISBaseCanvasView>.getDrawable(context, id)
    }

    override fun newFillPaint(@ColorInt color: Int): Paint {
        return super.newFillPaint(color)
    }

    override fun newStrokePaint(@ColorInt color: Int, strokeWidth: Float): Paint {
        return super.newStrokePaint(color, strokeWidth)
    }
}
