/*
 * A button that styles itself from XML attributes. It turns small integer codes for background,
 * border and size into resolved colors and pixel sizes, then draws a rounded GradientDrawable
 * inside a RippleDrawable and forces a fixed height. Construction runs in a set order: color
 * fields are read first, then the maps are built from them, then attributes are looked up in those
 * maps, then the height and the basic styling are set. The enabled state drives both the text
 * color and the background. loading() swaps normal drawing for a spinner until restore() or
 * detachment.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ctrip.ibu.framework.baseview.util.ctdp
import ctrip.android.basecupui.button.CircularAnimatedDrawable
import com.ctrip.ibu.localization.shark.widget.I18nButton
import com.ctrip.ibu.tripuikit.R.styleable
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.train.R

/**
 * The context is wrapped with IBUButtonTheme before it reaches the superclass, so theme attributes
 * resolve against that style even when the caller's theme differs.
 */
@SuppressLint("RestrictedApi")
open class IBUButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.buttonStyle
) : I18nButton(ContextThemeWrapper(context, R.style.IBUButtonTheme), attrs, defStyle) {

    /**
     * Size code from attributes, defaulting to HEIGHT_LG. It selects the height, border width,
     * text appearance and spinner size.
     */
    private var buttonSize: Int = 0
    /**
     * Only HEIGHT_FIX has an effect here: it overrides buttonSize for the height alone.
     */
    private var buttonHeight: Int = 0
    /**
     * Spinner color. Unless set in XML, it is white when there is a background and the border
     * color otherwise.
     */
    private var mLoadingColor: Int = 0
    private var mBgColor: Int = 0
    private var mBorderColor: Int = 0
    /**
     * Pixel height that onMeasure imposes as an EXACTLY spec. setHeight recomputes it.
     */
    private var mHeight: Int = 0
    private var loading: Boolean = false
    /**
     * Created on the first loading draw and reused while it keeps running.
     */
    private var mAnimatedDrawable: CircularAnimatedDrawable? = null
    private var isLineCountEnable: Boolean = false
    // 未打开时，橙色替换为蓝色
    private var openOrange: Boolean = false
    /**
     * Radius in dp, kept per instance and converted with dip2px each time a background is built.
     */
    private var cornerRadius: Float = 4f
    /**
     * When true, initBasics does not apply the size-based text appearance, so sizing from XML
     * wins.
     */
    var textSizeFromXml: Boolean = false
    /**
     * The color fields below have no initializer. The init block must assign them before
     * init(attrs), because initMaps copies their current values.
     */
    var none: Int
    var blue: Int
    var red: Int
    var orange: Int
    var white: Int
    /**
     * Starts as black_alp_10. initAndSetBackground may replace it, and setBG reuses whatever value
     * it last held.
     */
    var rippleColor: Int
    /**
     * Keys are BGCOLOR_* codes and values are resolved colors. The map is replaced, not mutated,
     * each time initMaps runs.
     */
    var bgColorMap: Map<Int, Int> = HashMap()
    var borderColorMap: Map<Int, Int> = HashMap()
    var rippleColorMap: Map<Int, Int> = HashMap()

    /**
     * Either an android-namespace textAppearance or textSize attribute in the layout marks the
     * text size as coming from XML.
     */
    init {
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "textAppearance") != null) {
            textSizeFromXml = true
        }

        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize") != null) {
            textSizeFromXml = true
        }
        this.none = ContextCompat.getColor(context, R.color.color_transparent)
        this.blue = ContextCompat.getColor(context, R.color.color_branding_blue)
        this.red = ContextCompat.getColor(context, R.color.color_red)
        this.orange = ContextCompat.getColor(context, R.color.color_orange)
        this.white = ContextCompat.getColor(context, R.color.color_white)
        this.rippleColor = ContextCompat.getColor(context, R.color.black_alp_10)
        init(attrs)
    }

    /**
     * Only affects later onSizeChanged calls; text already laid out is not restyled.
     */
    fun setTextLineCountEnable(enable: Boolean) {
        isLineCountEnable = enable
    }

    /**
     * Order matters: initAttr looks codes up in the maps, setHeight needs buttonSize from
     * initAttr, and initBasics needs both colors and sizes.
     */
    private fun init(attrs: AttributeSet?) {
        initMaps()
        initAttr(attrs)
        setHeight()
        initBasics()
        // initAttr already swapped orange to blue and rebuilt the maps when the option is off.
        if (!openOrange) {
            orange = blue
        }
    }

    /**
     * The maps capture the color values at call time. After orange is set to blue, BGCOLOR_ORANGE
     * and BORDERCOLOR_ORANGE resolve to blue only because this runs again.
     */
    private fun initMaps() {
        bgColorMap = mutableMapOf(
            Pair(BGCOLOR_TRANSPARENT, none),
            Pair(BGCOLOR_BLUE, blue),
            Pair(BGCOLOR_ORANGE, orange)
        )

        borderColorMap = mutableMapOf(
            Pair(BORDERCOLOR_NONE, none),
            Pair(BORDERCOLOR_BLUE, blue),
            Pair(BORDERCOLOR_RED, red),
            Pair(BORDERCOLOR_ORANGE, orange),
            Pair(BORDERCOLOR_WHITE, white)
        )

        // Ripple colors come straight from resources and do not depend on the color fields.
        rippleColorMap = mutableMapOf(
            Pair(RIPPLE_BLACK_16, ContextCompat.getColor(context, R.color.black_alp_84)),
            Pair(RIPPLE_BRANDING_BLUE_16, ContextCompat.getColor(context, R.color.color_branding_blue_84)),
            Pair(RIPPLE_WHITE_16, ContextCompat.getColor(context, R.color.white_alp_84))
        )
    }

    private fun initAttr(attrs: AttributeSet?) {
        // The typed array is indexed by position in styleable.IBUButton and is recycled at the end
        // of the method.
        val arr = context.obtainStyledAttributes(attrs, styleable.IBUButton)
        openOrange = arr.getBoolean(7, false)
        if (!openOrange) {
            orange = blue
            initMaps()
        }
        // The !! means any code outside the map keys (0–2 for background, 0–4 for border) throws a
        // NullPointerException during inflation.
        mBgColor = bgColorMap[arr.getInt(0, BGCOLOR_BLUE)]!!
        mBorderColor = borderColorMap[arr.getInt(1, BORDERCOLOR_NONE)]!!
        buttonSize = arr.getInt(5, HEIGHT_LG)
        mLoadingColor = arr.getColor(
            4,
            if (hasBg()) ContextCompat.getColor(context, R.color.color_white) else mBorderColor
        )
        // Writes both the shared companion value and this instance's copy. Only the copy is used
        // for drawing.
        mCornerRadius = arr.getDimension(2, 4f)
        cornerRadius = mCornerRadius
        isLineCountEnable = arr.getBoolean(6, false)
        buttonHeight = arr.getInt(3, 0)
        openOrange = arr.getBoolean(7, false)
        arr.recycle()
    }

    private fun initBasics() {
        if (!textSizeFromXml) {
            TextViewCompat.setTextAppearance(this, parseTextAppearance())
        }
        // Enabled: content white on a filled button, or the border color on a transparent one.
        // Disabled: white at 60% with border and fill, gray with a border only, and content white
        // with no border.
        if (isEnabled) {
            setTextColor(if (hasBg()) ContextCompat.getColor(context, R.color.color_content_white) else mBorderColor)
        } else {
            if (hasBorder()) {
                if (hasBg()) {
                    setTextColor(ContextCompat.getColor(context, R.color.white_alp_60))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                }
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_content_white))
            }
        }
        initAndSetBackground(isEnabled)
        // ctdp(54) sets a minimum width of 54 dp, whatever the text length.
        minWidth = ctdp(54)
    }

    /**
     * Enabled builds a ripple background. Disabled builds a flat one that hasBorder decides
     * between.
     */
    private fun initAndSetBackground(enable: Boolean) {
        if (enable) {
            val backgroundDrawable = GradientDrawable()
            // 如果是按钮颜色和透明一样的话,背景色就设置为边框
            backgroundDrawable.cornerRadius = dip2px(cornerRadius)
            backgroundDrawable.setColor(mBgColor)
            // A stroke is added only to a transparent fill; the transparent color is the same for
            // both maps. If the border width truncates to 0 pixels, 1 pixel is used instead.
            if (mBgColor == borderColorMap[BORDERCOLOR_NONE]) {
                backgroundDrawable.setStroke(if (parseBorderWidth() == 0) 1 else parseBorderWidth(), mBorderColor)
            }
            backgroundDrawable.shape = GradientDrawable.RECTANGLE
            // The mask is opaque white with the same corners, so the ripple is clipped to the
            // rounded rectangle.
            val mask = GradientDrawable()
            mask.setColor(ContextCompat.getColor(context, R.color.color_white))
            mask.cornerRadius = dip2px(cornerRadius)
            mask.shape = GradientDrawable.RECTANGLE
            // Blue fill gets a black ripple. Transparent fill with a white border gets a white
            // ripple, and any other transparent fill gets brand blue. Other fills keep the current
            // rippleColor; with openOrange off, orange equals blue, so an orange code takes the
            // first branch.
            if (mBgColor == bgColorMap[BGCOLOR_BLUE]) {
                rippleColorMap[RIPPLE_BLACK_16]?.let { rippleColor = it }
            } else if (mBgColor == bgColorMap[BGCOLOR_TRANSPARENT] && mBorderColor == borderColorMap[BORDERCOLOR_WHITE]) {
                rippleColorMap[RIPPLE_WHITE_16]?.let { rippleColor = it }
            } else if (mBgColor == bgColorMap[BGCOLOR_TRANSPARENT]) {
                rippleColorMap[RIPPLE_BRANDING_BLUE_16]?.let { rippleColor = it }
            }
            setBackgroundSupport(rippleColor, backgroundDrawable, mask)
        } else {
            // A disabled bordered button keeps its own fill but strokes in white 60% or gray,
            // matching the text colors in setEnabledColor.
            if (hasBorder()) {
                val disabledDrawable = GradientDrawable()
                disabledDrawable.cornerRadius = dip2px(cornerRadius)
                disabledDrawable.setColor(mBgColor)
                disabledDrawable.shape = GradientDrawable.RECTANGLE
                disabledDrawable.setStroke(
                    if (parseBorderWidth() == 0) 1 else parseBorderWidth(),
                    if (hasBg()) ContextCompat.getColor(context, R.color.white_alp_60) else ContextCompat.getColor(
                        context,
                        R.color.color_gray
                    )
                )
                background = disabledDrawable
            } else {
                val bgColor = ContextCompat.getColor(context, R.color.color_gray)
                val disabledDrawable = GradientDrawable()
                disabledDrawable.cornerRadius = dip2px(cornerRadius)
                disabledDrawable.setColor(bgColor)
                disabledDrawable.shape = GradientDrawable.RECTANGLE
                background = disabledDrawable
            }
        }
    }

    private fun setBackgroundSupport(rippleColor: Int, background: Drawable, mask: Drawable) {
        this.background = RippleDrawable(ColorStateList.valueOf(rippleColor), background, mask)
    }

    private fun setHeight() {
        mHeight = parseHeight()
    }

    /**
     * HEIGHT_FIX gives 28 dp. Otherwise LG gives 48 dp, SM gives 32 dp, and MID or any other code
     * gives 44 dp.
     */
    private fun parseHeight(): Int {
        return if (buttonHeight == HEIGHT_FIX) {
            dip2px(DIMEN_HEIGHT_FIX.toFloat()).toInt()
        } else {
            when (buttonSize) {
                HEIGHT_LG -> dip2px(DIMEN_HEIGHT_LG.toFloat()).toInt()
                HEIGHT_SM -> dip2px(DIMEN_HEIGHT_SM.toFloat()).toInt()
                else -> dip2px(DIMEN_HEIGHT_MID.toFloat()).toInt()
            }
        }
    }

    /**
     * LG and MID both count as large, so the spinner uses the 24 dp size for them.
     */
    private fun isLg(): Boolean {
        return buttonSize == HEIGHT_LG || buttonSize == HEIGHT_MID
    }

    private fun dip2px(dpValue: Float): Float {
        return ViewUtil.dp2px(context, dpValue).toFloat()
    }

    /**
     * The first call in loading state only creates, sizes and starts the drawable and draws
     * nothing. Later calls draw it while isRunning holds. If restore() stopped the old drawable, a
     * new one replaces it.
     */
    private fun drawProgress(canvas: Canvas) {
        if (mAnimatedDrawable != null) {
            if (mAnimatedDrawable?.isRunning == true) {
                canvas.save()
                // Centers the drawable's bounds in the clip area. For example, a 200×48 clip with
                // a 24-pixel drawable translates by (88, 12).
                canvas.translate(
                    canvas.clipBounds.centerX() - mAnimatedDrawable!!.bounds.width() / 2f,
                    canvas.clipBounds.centerY() - mAnimatedDrawable!!.bounds.height() / 2f
                )
                mAnimatedDrawable!!.setProgress(-1)
                mAnimatedDrawable!!.draw(canvas)
                canvas.restore()
                return
            }
        }
        // The circle radius is 2 dp for both sizes; only the box differs, at 24 dp or 20 dp.
        val radius = dip2px(if (isLg()) LOADING_CIRCLE_RADIUS_LG.toFloat() else LOADING_CIRCLE_RADIUS_SM.toFloat())
        val size = dip2px(if (isLg()) LOADING_SIZE_LG.toFloat() else LOADING_SIZE_SM.toFloat()).toInt()
        mAnimatedDrawable = CircularAnimatedDrawable(this, radius, mLoadingColor)
        mAnimatedDrawable!!.setBounds(0, 0, size, size)
        mAnimatedDrawable!!.callback = this
        mAnimatedDrawable!!.start()
    }

    /**
     * LG uses 1 dp and every other code uses 0.5 dp. The result is truncated to whole pixels.
     */
    private fun parseBorderWidth(): Int {
        return when (buttonSize) {
            HEIGHT_LG -> dip2px(mStrokeWidthForLG.toFloat()).toInt()
            HEIGHT_SM -> dip2px(mStrokeWidthForSM).toInt()
            else -> dip2px(mStrokeWidthForSM).toInt()
        }
    }

    /**
     * SM uses the 13sp body style, and every other code uses the 16sp title style.
     */
    private fun parseTextAppearance(): Int {
        return when (buttonSize) {
            HEIGHT_LG -> R.style.TextAppearance_Trip_Medium_Title_16sp
            HEIGHT_SM -> R.style.TextAppearance_Trip_Medium_Body_13sp
            else -> R.style.TextAppearance_Trip_Medium_Title_16sp
        }
    }

    private fun parseTextSize(): Int {
        return when (buttonSize) {
            HEIGHT_LG -> TEXT_LG
            HEIGHT_SM -> TEXT_SM
            else -> TEXT_LG
        }
    }

    /**
     * Invalidates only on the change into loading, but clears clickability on every call.
     */
    fun loading() {
        if (!loading) {
            loading = true
            invalidate()
        }
        isClickable = false
    }

    /**
     * Resetting here means a button that is detached mid-load comes back clickable, with no
     * spinner running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isClickable = true
        loading = false
        mAnimatedDrawable?.stop()
    }

    /**
     * While loading, the text is not drawn. The background is still drawn, since View.draw paints
     * it before onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        if (loading) {
            drawProgress(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * 高度固定为 mHeight；非加载状态下根据左右图标与文字宽度设置水平 padding，使内容居中。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always exactly mHeight, whatever the parent asks for. The width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY))
        if (loading) {
            return
        }
        // 12 dp converted to pixels, used as symmetric horizontal padding when there are no
        // drawables or the width is wrap_content.
        val px = dip2px(padding)
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setPaddingRelative(px.toInt(), paddingTop, px.toInt(), paddingBottom)
        } else {
            // Padding is set so that text plus drawables sit centered in the spec width. For
            // example, with width 300, text 100, both icons 24 and a drawable padding of 8, the
            // result is (300 − 64 − 100) / 2 = 68 on each side.
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val length = paint.measureText(text.toString())
            val left = compoundDrawables[0]
            val right = compoundDrawables[2]
            if (left != null && right != null) {
                val padding: Int =
                    ((width - (left.intrinsicWidth + compoundDrawablePadding * 2 + right.intrinsicWidth) - length) / 2).toInt()
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)
            }
            if (left != null && right == null) {
                val padding: Int = ((width - (compoundDrawablePadding + left.intrinsicWidth) - length) / 2).toInt()
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)
            }
            // Same centering as the left-only case, written as halves: (width − drawablePadding −
            // right − text) / 2.
            if (left == null && right != null) {
                val padding: Int =
                    (width / 2f - compoundDrawablePadding / 2f - right.intrinsicWidth / 2f - length / 2f).toInt()
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)
            }
            if (left == null && right == null) {
                setPaddingRelative(px.toInt(), paddingTop, px.toInt(), paddingBottom)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The line count is only known once laid out. The text color in place before the
        // appearance change is kept.
        if (isLineCountEnable) {
            val colors = textColors
            // 单行使用 13sp，多行使用 11sp
            TextViewCompat.setTextAppearance(
                this, if (lineCount == 1) {
                    R.style.TextAppearance_Trip_Medium_Body_13sp
                } else {
                    R.style.TextAppearance_Trip_Medium_Body_11sp
                }
            )
            setTextColor(colors)
        }
    }

    /**
     * Compares color values, so a color passed to setBGColor that equals the transparent resource
     * also counts as having no background.
     */
    private fun hasBg(): Boolean {
        return mBgColor != bgColorMap[BGCOLOR_TRANSPARENT]
    }

    private fun hasBorder(): Boolean {
        return mBorderColor != borderColorMap[BORDERCOLOR_NONE]
    }

    /**
     * The counterpart of loading(). It always invalidates, so the text is redrawn even if the
     * button was not loading.
     */
    fun restore() {
        isClickable = true
        loading = false
        mAnimatedDrawable?.stop()
        invalidate()
    }

    /**
     * Takes a resolved color, not a BGCOLOR_ code. The background is rebuilt, but the text color
     * is not updated.
     */
    fun setBGColor(color: Int) {
        mBgColor = color
        setBG()
    }

    fun setBorderColor(color: Int) {
        mBorderColor = color
        setBG()
    }

    /**
     * Unlike initAndSetBackground, this keeps the current rippleColor, ignores the enabled state
     * and has no 1-pixel stroke fallback. Key 0 is looked up in borderColorMap, which is the same
     * key as BORDERCOLOR_NONE.
     */
    private fun setBG() {
        setHeight()
        val backgroundDrawable = GradientDrawable()
        // 如果是按钮颜色和透明一样的话,背景色就设置为边框
        backgroundDrawable.cornerRadius = dip2px(cornerRadius)
        backgroundDrawable.setColor(mBgColor)
        if (mBgColor == borderColorMap[BGCOLOR_TRANSPARENT]) {
            backgroundDrawable.setStroke(parseBorderWidth(), mBorderColor)
        }
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        val mask = GradientDrawable()
        mask.setColor(ContextCompat.getColor(context, R.color.color_white))
        mask.cornerRadius = dip2px(cornerRadius)
        mask.shape = GradientDrawable.RECTANGLE
        setBackgroundSupport(rippleColor, backgroundDrawable, mask)
    }

    /**
     * Changes only the colors and background; the view's real enabled state, and so its click
     * handling, stays as it was.
     */
    fun setConfirmButtonEnabled(enabled: Boolean) {
        setEnabledColor(enabled)
    }

    /**
     * Styling follows the state the superclass actually stored, read back through isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledColor(isEnabled)
    }

    private fun setEnabledColor(enable: Boolean) {
        // 父类构造期间调用 setEnabled 时尚未初始化
        if (borderColorMap == null) {
            return
        }
        if (enable) {
            setTextColor(if (hasBg()) ContextCompat.getColor(context, R.color.color_content_white) else mBorderColor)
        } else {
            if (hasBorder()) {
                if (hasBg()) {
                    setTextColor(ContextCompat.getColor(context, R.color.white_alp_60))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.color_gray))
                }
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_content_white))
            }
        }
        initAndSetBackground(enable)
    }

    /**
     * The codes are keys into the color maps and the size switches. HEIGHT_SM is 0, while LG, MID
     * and FIX are 1 to 3.
     */
    companion object {
        val BGCOLOR_TRANSPARENT = 0

        val BGCOLOR_BLUE = 1

        val BGCOLOR_ORANGE = 2

        val BORDERCOLOR_NONE = 0

        val BORDERCOLOR_BLUE = 1

        val BORDERCOLOR_RED = 2

        val BORDERCOLOR_ORANGE = 3

        val BORDERCOLOR_WHITE = 4

        val RIPPLE_BLACK_16 = 0

        val RIPPLE_BRANDING_BLUE_16 = 1

        val RIPPLE_WHITE_16 = 2

        /**
         * This is shared by every IBUButton: each construction overwrites it in initAttr, while
         * background builds use the radius each instance read for itself.
         */
        var mCornerRadius = 4f
        /**
         * Stroke widths in dp, passed to dip2px by parseBorderWidth.
         */
        val mStrokeWidthForSM = 0.5f
        val mStrokeWidthForLG = 1

        val HEIGHT_LG = 1
        val HEIGHT_MID = 2
        val HEIGHT_FIX = 3
        val HEIGHT_SM = 0

        /**
         * Horizontal padding in dp used by onMeasure.
         */
        val padding = 12f

        val TEXT_LG = 16
        val TEXT_SM = 13

        /**
         * Spinner box sizes in dp, chosen by isLg.
         */
        val LOADING_SIZE_LG = 24
        val LOADING_SIZE_SM = 20

        val LOADING_CIRCLE_RADIUS_LG = 2
        val LOADING_CIRCLE_RADIUS_SM = 2

        /**
         * Button heights in dp, chosen by parseHeight.
         */
        val DIMEN_HEIGHT_MID = 44
        val DIMEN_HEIGHT_SM = 32
        val DIMEN_HEIGHT_LG = 48
        val DIMEN_HEIGHT_FIX = 28
    }
}
