/*
 * Shows a bitmap and lets the user tap up to a maximum number of numbered markers on it, reporting
 * every marker position in bitmap pixels after each tap. initView loads the bitmap and resets
 * state, onLayout derives the view-to-bitmap scale and rounded border path, onTouchEvent adds or
 * removes markers, and onDraw paints image, markers and border. Markers are stored in view
 * coordinates and only converted when reported. The V4 look clips to a rounded rectangle and
 * outlines it, while V2 only changes the marker color.
 */
package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.eltatro.train.R

import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.util.ISUtil

import kotlin.math.abs

class ISTouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr), ISBaseCanvasView {

    interface OnTouchIconListener {
        fun onTouchIcon(iconPoints: MutableList<PointF>)
    }

    private var mListener : OnTouchIconListener? = null
    private var mBigBitmapWith = 0
    private var mMaxCount = 0

    private var version = SecurityCheckManager.Version.V4

    private val mRadius = ISUtil.dp2pxF(8f)

    private val mStrokeWidth = 1f

    private lateinit var mViewBorderPath : Path
    private val mViewBorderPaint = newStrokePaint(getColor(context, R.color.IS_TertiaryGray), mStrokeWidth * 2)

    private val mPointSize = ISUtil.dp2pxF(20f)
    private val mPointBorderWidth = ISUtil.dp2pxF(2f)
    private val mPointPaint = newFillPaint(getColor(context, R.color.IS_BrandingBlue))
    private val mPointTextPaint = newFillPaint(getColor(context, R.color.IS_ContentWhite)).apply {
        textSize = ISUtil.dp2pxF(15f)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
    private val mPointBorderPaint = newFillPaint(getColor(context, R.color.IS_ContentWhite)).apply {
        setShadowLayer(ISUtil.dp2pxF(4f), 0f, ISUtil.dp2pxF(1f), Color.parseColor("#7F000000"))
    }

    private val mPointTextOffsetY = ISUtil.dp2px(1.5f)

    private var mTouchPoints = mutableListOf<Point>()
    private var mScale = 1f

    init {
        // Attribute values other than 2 or 4 keep the V4 default and its blue marker color.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.tiv_version))
        // 2 selects V2, 4 (the default) selects V4
        val v = typedArray.getInt(0, 4)
        typedArray.recycle()

        if (v == 2) {
            version = SecurityCheckManager.Version.V2
            mPointPaint.color = getColor(context, R.color.IS_Cyan)
        } else if (v == 4) {
            version = SecurityCheckManager.Version.V4
            mPointPaint.color = getColor(context, R.color.IS_BrandingBlue)
        }
    }

    /**
     * A null bitmap returns early and keeps the previous image, markers, limit and listener.
     */
    fun initView(bigBitmap: Bitmap?, maxCount: Int, listener: OnTouchIconListener) {
        if (bigBitmap == null) {
            return
        }
        mTouchPoints.clear()

        setImageBitmap(bigBitmap)
        // Stored so onLayout can compute the scale; it only takes effect on the next layout pass.
        mBigBitmapWith = bigBitmap.width
        mListener = listener
        mMaxCount = maxCount
        isEnabled = true
    }

    /**
     * A tap within mPointSize of a marker's centre on both axes, a square twice the drawn radius,
     * hits it. That marker and every later one are dropped. For example, with markers 1, 2 and 3,
     * tapping marker 2 leaves only marker 1.
     */
    private fun delTouchPoint(p: Point) : Boolean {
        mTouchPoints.forEachIndexed { index, point ->
            if (abs(point.x - p.x) < mPointSize && abs(point.y - p.y) < mPointSize) {
                // 移除后面的元素
                mTouchPoints = mTouchPoints.subList(0, index)
                return true
            }
        }
        return false
    }

    /**
     * Draws a shadowed white ring of radius mPointSize/2 plus the border width, then the colored
     * disc, then the one-based index nudged down so it sits near the centre.
     */
    private fun drawTouchPoint(canvas: Canvas, point: Point, index: Int) {
        // 外边框
        canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), mPointSize / 2f + mPointBorderWidth, mPointBorderPaint)

        // 绘制背景圆
        canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), mPointSize / 2f, mPointPaint)

        // 绘制文字
        canvas.drawText(
            "${index + 1}",
            point.x.toFloat(),
            point.y + mPointTextPaint.fontMetrics.descent + mPointTextOffsetY,
            mPointTextPaint
        )
    }
    /**
     * Divides by the view-to-bitmap ratio: a 300px-wide view showing a 600px-wide bitmap gives
     * mScale 0.5, so a tap at x=150 reports x=300.
     */
    private fun touchPoint2ImagePoint(point: Point): PointF {
        return PointF(point.x / mScale, point.y / mScale)
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping first keeps both the image and the markers inside the rounded corners.
        if (version == SecurityCheckManager.Version.V4) {
            canvas.clipPath(mViewBorderPath)
        }

        super.onDraw(canvas)

        // draw points
        mTouchPoints.forEachIndexed { index, p ->
            drawTouchPoint(canvas, p, index)
        }

        // The outline is drawn last so it stays on top of the image and markers.
        if (version == SecurityCheckManager.Version.V4){
            canvas.drawPath(mViewBorderPath, mViewBorderPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Built here because it needs the measured size; onDraw in V4 depends on layout having run
        // first.
        mViewBorderPath = Path().apply {
            addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                mRadius,
                mRadius,
                Path.Direction.CW
            )
        }

        // Falls back to 1 when no bitmap width is known, which also avoids dividing by zero.
        mScale = if (mBigBitmapWith > 0) {
            width.toFloat() / mBigBitmapWith
        } else 1f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        // Only ACTION_DOWN counts, so drags and releases never add markers.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val p = Point(event.x.toInt(), event.y.toInt())
            // Removal is tried first, so tapping an existing marker never also adds one; once the
            // limit is reached, taps elsewhere are ignored.
            if (!delTouchPoint(p) && mTouchPoints.size < mMaxCount) {
                mTouchPoints.add(p)
            }
            invalidate()


            // get image points
            mListener?.onTouchIcon(mTouchPoints.map {
                touchPoint2ImagePoint(it)
            }.toMutableList())
        }
        return super.onTouchEvent(event)
    }

    //region ISBaseCanvasView
    override fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return super<ISBaseCanvasView>.getColor(context, colorRes)
    }

    override fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return super<ISBaseCanvasView>.getDrawable(context, drawableRes)
    }

    override fun newFillPaint(@ColorInt color: Int): Paint {
        return super<ISBaseCanvasView>.newFillPaint(color)
    }

    override fun newStrokePaint(@ColorInt color: Int, width: Float): Paint {
        return super<ISBaseCanvasView>.newStrokePaint(color, width)
    }
    //endregion

}
