/*
 * Clips a view's drawing to a rounded rectangle with optional concave notches cut at its corners,
 * then draws an inset border whose sides can be hidden one by one. The init block reads corner
 * radii, notch radii and border settings from the RoundCornerAttr styled attributes, and
 * onSizeChanged sets the area that every path is built from. The host must call preDraw before
 * drawing its content and postDraw after it: preDraw opens an offscreen layer, and postDraw erases
 * everything outside the shape from that layer, closes it and then draws the border. All paths and
 * the single Paint are fields that are rebuilt on each pass.
 */
package com.ctrip.ibu.framework.baseview.widget.roundview

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.ctrip.ibu.tripuikit.R

class RoundHelperImpl(private val _view: View, attrs: AttributeSet?) : RoundHelper {

    /**
     * DST_OUT keeps the destination only where the source is transparent, so drawing any opaque
     * shape with it erases that shape from the current layer. It is used both for the outside mask
     * and for hidden border sides.
     */
    private val _porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    /**
     * Shared by the fill and stroke passes; each config method resets it first, so no setting
     * carries over from one pass to the other.
     */
    private val _paint = Paint()
    /**
     * Scratch rectangle holding the view area inset by half the stroke width while drawStroke
     * runs.
     */
    internal val _drawAreaRectF = RectF()
    /**
     * Holds the rounded shape in postDraw, and is then overwritten with the border outline in
     * drawStroke.
     */
    private val _roundRectPath = Path()
    private val _reverseRoundRectPath = Path()
    private val _composePath = Path()
    private val _strokeMaskPath = Path()

    /**
     * Two floats (x, y) per corner, in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    internal val _radii = FloatArray(8)
    /**
     * Same layout as _radii, but each corner is shrunk by half the stroke width; applyRadii fills
     * it.
     */
    private val strokeRadii = FloatArray(8)

    /**
     * 角标半径
     */
    override var radiusTopLeft by `RoundHelperImpl$special$$inlined$observable$2`(0f, this)
    override var radiusTopRight by `RoundHelperImpl$special$$inlined$observable$3`(0f, this)
    override var radiusBottomLeft by `RoundHelperImpl$special$$inlined$observable$4`(0f, this)
    override var radiusBottomRight by `RoundHelperImpl$special$$inlined$observable$5`(0f, this)

    /**
     * 逆方向角半径
     */
    override var reverseRadiusTopLeft by `RoundHelperImpl$special$$inlined$observable$6`(0f, this)
    override var reverseRadiusTopRight by `RoundHelperImpl$special$$inlined$observable$6`(0f, this)
    override var reverseRadiusBottomLeft by `RoundHelperImpl$special$$inlined$observable$6`(0f, this)
    override var reverseRadiusBottomRight by `RoundHelperImpl$special$$inlined$observable$6`(0f, this)

    /**
     * 是否为圆形
     */
    override var isCircle by `RoundHelperImpl$special$$inlined$observable$1`(false, this)

    /**
     * 描边 Width
     */
    override var strokeWidth by `RoundHelperImpl$special$$inlined$observable$10`(0f, this)

    /**
     * 描边显隐
     */
    override var strokeLeftVisible by `RoundHelperImpl$special$$inlined$observable$11`(true, this)
    override var strokeTopVisible by `RoundHelperImpl$special$$inlined$observable$12`(true, this)
    override var strokeRightVisible by `RoundHelperImpl$special$$inlined$observable$13`(true, this)
    override var strokeBottomVisible by `RoundHelperImpl$special$$inlined$observable$14`(true, this)

    /**
     * 阴影是否可见
     */
    override var shadowLayerVisible by `RoundHelperImpl$special$$inlined$observable$15`(true, this)

    /**
     * 背景偏移量
     */
    override var bgOffset by `RoundHelperImpl$special$$inlined$observable$16`(0f, this)


    /**
     * 描边颜色
     */
    @get:ColorInt
    override var strokeColor by `RoundHelperImpl$special$$inlined$observable$17`(Color.WHITE, this)

    /**
     * Runs after the property initialisers above, so the values read from the attributes replace
     * their defaults.
     */
    init {
        // Gives the view a non-null background. Under Android's View rules, a view with a
        // background is not skipped for drawing.
        if (_view.background == null) {
            _view.setBackgroundColor(Color.TRANSPARENT)
        }

        // No separate view layer is used; the offscreen buffers that DST_OUT needs come from the
        // saveLayer calls in preDraw and drawStroke.
        _view.setLayerType(View.LAYER_TYPE_NONE, null)

        // 进行一些初始化
        _view.context.obtainStyledAttributes(attrs, R.styleable.RoundCornerAttr).use {
            // 先从bgRadius 取角度
            val radius = it.getDimension(R.styleable.RoundCornerAttr_bgRadius, 0f)
            // Left and right fall back to bgRadius when they are not set.
            val radiusLeft = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusLeft, radius)
            val radiusRight = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusRight, radius)

            // 上下两边的半径大于0时优先于左右两边
            val radiusTop = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusTop, radius)
            val radiusBottom = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusBottom, radius)
            // A per-corner attribute wins; otherwise a positive top or bottom value, otherwise
            // left or right. Example: with bgRadius unset, bgRadiusLeft=6 and bgRadiusTop=4,
            // top-left is 4 and bottom-left is 6, because bottom fell back to 0.
            this.radiusTopLeft = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusTopLeft, if (radiusTop > 0) radiusTop else { radiusLeft })
            this.radiusTopRight = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusTopRight, if (radiusTop > 0) radiusTop else { radiusRight })
            this.radiusBottomLeft = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusBottomLeft, if (radiusBottom > 0) radiusBottom else { radiusLeft })
            this.radiusBottomRight = it.getDimension(R.styleable.RoundCornerAttr_bgRadiusBottomRight, if (radiusBottom > 0) radiusBottom else { radiusRight })

            //  取Reverse值
            val reverseRadius = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadius, 0f)
            val reverseRadiusLeft = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusLeft, reverseRadius)
            val reverseRadiusRight = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusRight, reverseRadius)
            val reverseRadiusTop = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusTop, reverseRadius)
            val reverseRadiusBottom = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusBottom, reverseRadius)
            // Notch radii follow the same precedence as the corner radii above.
            this.reverseRadiusTopLeft = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusTopLeft, if (reverseRadiusTop > 0) reverseRadiusTop else { reverseRadiusLeft })
            this.reverseRadiusTopRight = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusTopRight, if (reverseRadiusTop > 0) reverseRadiusTop else { reverseRadiusRight })
            this.reverseRadiusBottomLeft = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusBottomLeft, if (reverseRadiusBottom > 0) reverseRadiusBottom else { reverseRadiusLeft })
            this.reverseRadiusBottomRight = it.getDimension(R.styleable.RoundCornerAttr_reverseBgRadiusBottomRight, if (reverseRadiusBottom > 0) reverseRadiusBottom else { reverseRadiusRight })

            // 设置是否为圆形
            isCircle = it.getBoolean(R.styleable.RoundCornerAttr_isCircle, false)

            // 描边
            strokeWidth = it.getDimension(R.styleable.RoundCornerAttr_borderWidth, 0f)
            // Falls back to the current strokeColor, which is white unless it was changed earlier.
            strokeColor = it.getColor(R.styleable.RoundCornerAttr_borderColor, strokeColor)

            // 描边显隐
            strokeLeftVisible = it.getBoolean(R.styleable.RoundCornerAttr_borderLeftVisible, true)
            strokeTopVisible = it.getBoolean(R.styleable.RoundCornerAttr_borderTopVisible, true)
            strokeRightVisible = it.getBoolean(R.styleable.RoundCornerAttr_borderRightVisible, true)
            strokeBottomVisible = it.getBoolean(R.styleable.RoundCornerAttr_borderBottomVisible, true)
        }
    }

    /**
     * Area that every path is built from, in the view's own coordinates starting at (0,0). It
     * stays empty until onSizeChanged runs.
     */
    internal var _viewAreaRectF: RectF by `RoundHelperImpl$special$$inlined$observable$18`(RectF(), this)


    /**
     * Keeps the border's centre line concentric with the outer curve. Example: radius 10 with
     * stroke 4 gives 8. A radius below half the stroke width gives a negative value.
     */
    private fun applyRadii() {
        strokeRadii[0] = radiusTopLeft - strokeWidth / 2
        strokeRadii[1] = strokeRadii[0]
        strokeRadii[2] = radiusTopRight - strokeWidth / 2
        strokeRadii[3] = strokeRadii[2]
        strokeRadii[4] = radiusBottomRight - strokeWidth / 2
        strokeRadii[5] = strokeRadii[4]
        strokeRadii[6] = radiusBottomLeft - strokeWidth / 2
        strokeRadii[7] = strokeRadii[6]
    }

    /**
     * Returns the view rectangle minus the shape, which is exactly the area to erase. It reuses
     * _composePath, so the result is valid only until the next call.
     */
    private fun configComposePath(roundRectPath: Path, viewArea: RectF): Path {
        val path = _composePath
        path.reset()
        path.addRect(viewArea, Path.Direction.CCW)
        path.op(roundRectPath, Path.Op.DIFFERENCE)
        return path
    }

    /**
     * Opaque fill combined with DST_OUT: whatever this paint covers is cut out of the layer.
     */
    private fun configDrawShapePaint(): Paint {
        val paint = _paint
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = _porterDuffXfermode
        return paint
    }

    /**
     * Paint.reset restores butt caps, so the mask lines end exactly at their computed points.
     */
    private fun configDrawStrokePaint(): Paint {
        val paint = _paint
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        return paint
    }

    /**
     * Four circles centred on the view corners. A circle of radius 0 cuts nothing.
     */
    private fun configReverseRoundRectPath(): Path {
        val path = _reverseRoundRectPath
        path.reset()
        path.addCircle(_viewAreaRectF.left, _viewAreaRectF.top, reverseRadiusTopLeft, Path.Direction.CCW)
        path.addCircle(_viewAreaRectF.left, _viewAreaRectF.bottom, reverseRadiusBottomLeft, Path.Direction.CCW)
        path.addCircle(_viewAreaRectF.right, _viewAreaRectF.top, reverseRadiusTopRight, Path.Direction.CCW)
        path.addCircle(_viewAreaRectF.right, _viewAreaRectF.bottom, reverseRadiusBottomRight, Path.Direction.CCW)

        return path
    }

    /**
     * Uses _radii unchanged, so the content edge matches the view edge at every corner.
     */
    private fun configRoundRectPath(): Path {
        val path = _roundRectPath
        path.reset()
        path.addRoundRect(_viewAreaRectF, _radii, Path.Direction.CCW)
        return path
    }

    /**
     * Strokes the inset outline in its own layer, then erases each hidden side with a line of the
     * same width drawn in DST_OUT.
     */
    private fun drawStroke(canvas: Canvas) {
        // A width of zero or less draws no border.
        if (strokeWidth <= 0) {
            return
        }

        val path = _roundRectPath
        path.reset()
        // Half the width is inset so the stroke stays inside the view. Example: a 100x50 view with
        // stroke 4 gives a draw area of (2,2,98,48).
        val pathPadding = strokeWidth / 2f
        _drawAreaRectF.set(_viewAreaRectF)
        _drawAreaRectF.inset(pathPadding, pathPadding)
        path.addRoundRect(_drawAreaRectF, strokeRadii, Path.Direction.CCW)
        // Reads _reverseRoundRectPath as built in postDraw, so this method must run after
        // configReverseRoundRectPath in the same pass.
        path.op(_reverseRoundRectPath, Path.Op.DIFFERENCE)

        val strokeMaskPath = _strokeMaskPath
        strokeMaskPath.reset()
        // Each hidden side adds one line along the stroke's centre line.
        val strokePathPadding = strokeWidth * 0.5f
        // 生成StrokeVisible的路径
        if (!strokeLeftVisible) {
            // Each end stops past a notch (its radius plus half the stroke), runs to the view edge
            // when the neighbouring side is also hidden, and otherwise stops half a stroke short
            // so the neighbour's corner survives. Example: left hidden with top and bottom visible
            // in the 100x50 view runs from (2,4) to (2,46).
            strokeMaskPath.moveTo(_drawAreaRectF.left, if (reverseRadiusTopLeft > 0) {
                _viewAreaRectF.top + reverseRadiusTopLeft + strokePathPadding
            } else if (!strokeTopVisible) {
                _viewAreaRectF.top
            } else {
                _drawAreaRectF.top + strokePathPadding
            })
            strokeMaskPath.lineTo(_drawAreaRectF.left, if (reverseRadiusBottomLeft > 0) {
                _viewAreaRectF.bottom - reverseRadiusBottomLeft - strokePathPadding
            } else if (!strokeBottomVisible) {
                _viewAreaRectF.bottom
            } else {
                _drawAreaRectF.bottom - strokePathPadding
            })
        }
        if (!strokeBottomVisible) {
            strokeMaskPath.moveTo(if (reverseRadiusBottomLeft > 0) {
                _viewAreaRectF.left + reverseRadiusBottomLeft + strokePathPadding
            } else if (!strokeLeftVisible) {
                _viewAreaRectF.left
            } else {
                _drawAreaRectF.left + strokePathPadding
            }, _drawAreaRectF.bottom)
            strokeMaskPath.lineTo(if (reverseRadiusBottomRight > 0) {
                _viewAreaRectF.right - reverseRadiusBottomRight - strokePathPadding
            } else if (!strokeRightVisible) {
                _viewAreaRectF.right
            } else {
                _drawAreaRectF.right - strokePathPadding
            }, _drawAreaRectF.bottom)
        }
        if (!strokeRightVisible) {
            strokeMaskPath.moveTo(_drawAreaRectF.right, if (reverseRadiusBottomRight > 0) {
                _viewAreaRectF.bottom - reverseRadiusBottomRight - strokePathPadding
            } else if (!strokeBottomVisible) {
                _viewAreaRectF.bottom
            } else {
                _drawAreaRectF.bottom - strokePathPadding
            })
            strokeMaskPath.lineTo(_drawAreaRectF.right, if (reverseRadiusTopRight > 0) {
                _viewAreaRectF.top + reverseRadiusTopRight + strokePathPadding
            } else if (!strokeTopVisible) {
                _viewAreaRectF.top
            } else {
                _drawAreaRectF.top + strokePathPadding
            })
        }
        if (!strokeTopVisible) {
            strokeMaskPath.moveTo(if (reverseRadiusTopRight > 0) {
                _viewAreaRectF.right - reverseRadiusTopRight - strokePathPadding
            } else if (!strokeRightVisible) {
                _viewAreaRectF.right
            } else {
                _drawAreaRectF.right - strokePathPadding
            }, _drawAreaRectF.top)
            strokeMaskPath.lineTo(if (reverseRadiusTopLeft > 0) {
                _viewAreaRectF.left + reverseRadiusTopLeft + strokePathPadding
            } else if (!strokeLeftVisible) {
                _viewAreaRectF.left
            } else {
                _drawAreaRectF.left + strokePathPadding
            }, _drawAreaRectF.top)
        }

        val strokePaint = configDrawStrokePaint()
        // A separate layer keeps the DST_OUT mask from erasing the view content that postDraw has
        // already composited.
        canvas.saveLayer(_viewAreaRectF, null)
        strokePaint.xfermode = null
        canvas.drawPath(_roundRectPath, strokePaint)
        strokePaint.xfermode = _porterDuffXfermode
        // DST_OUT only reads source alpha, so opaque white removes the covered stroke completely.
        strokePaint.color = Color.WHITE
        canvas.drawPath(strokeMaskPath, strokePaint)
        canvas.restore()
    }

    internal fun performInvalidate() {
        _view.invalidate()
    }

    /**
     * Recycles the TypedArray after block returns and hands back block's result; the array must
     * not be used after this.
     */
    private inline fun <R> TypedArray.use(block: (TypedArray) -> R): R {
        val result = block(this)
        recycle()
        return result
    }

    /**
     * Rebuilds the area from (0,0), so every path stays in the view's local coordinates.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        _viewAreaRectF = RectF(
            0f, 0f, width.toFloat(), height.toFloat()
        )
    }

    /**
     * Cuts the notches out of the rounded shape, erases everything outside it, then restores the
     * layer opened in preDraw. Calling it without a preceding preDraw leaves the canvas save stack
     * unbalanced. The border is drawn after the restore, so it is never clipped by the mask.
     */
    override fun postDraw(canvas: Canvas) {
        val reversePath = configReverseRoundRectPath()
        val roundRectPath = configRoundRectPath()
        roundRectPath.op(reversePath, Path.Op.DIFFERENCE)
        val composePath = configComposePath(roundRectPath, _viewAreaRectF)
        val fillPaint = configDrawShapePaint()
        canvas.drawPath(composePath, fillPaint)
        canvas.restore()

        drawStroke(canvas)
    }

    /**
     * Recomputes the stroke radii for this pass, then opens the layer that the view's content
     * draws into and that postDraw later masks.
     */
    override fun preDraw(canvas: Canvas) {
        applyRadii()
        canvas.saveLayer(_viewAreaRectF, null)
    }

}
