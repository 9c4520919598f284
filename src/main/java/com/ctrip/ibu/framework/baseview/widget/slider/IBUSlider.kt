/*
 * Implements a range slider from two SeekBars that share one step scale: each bar's progress
 * counts steps of intervalRange above min, so a public value is progress * intervalRange + min. On
 * touch-down, dispatchTouchEvent picks the bar whose thumb is nearer the touch and disables the
 * other. The bars' OnTouchListener then shows or dismisses a PopupWindow hint, and
 * onProgressChanged keeps the thumbs at least minRange apart, refreshes the hint, vibrates and
 * notifies the OnSliderChangeListener. Pixel geometry is computed after layout in updateTotalWidth
 * and is used both to choose the touched bar and to place the hint. Changing min, max or
 * intervalRange resets the thumbs to the ends of the range, so progress has to be set after those.
 */
package com.ctrip.ibu.framework.baseview.widget.slider

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.util.dp
import com.ctrip.ibu.framework.baseview.util.getStatusBarHeight
import com.ctrip.ibu.framework.baseview.util.TripKitTraceUtil
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewSliderRangeBinding
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

/**
 * IBUSlider allows use to select a range by dragging two thumbs, or a single value when one thumb is hidden.
 * The possible situations involving:
 * 1. display all or none of min/max range label
 * 2. display or hide the hint shown above the dragged thumb
 * 3. slide a specific step length rather than only slide by pixel
 */
class IBUSlider : RelativeLayout, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    private lateinit var binding: IbuBaseviewSliderRangeBinding

    /**
     * Bar picked by the latest touch-down, or the only visible bar in single-thumb mode; null when
     * both thumbs show and none has been touched yet. setHintText positions the hint against it.
     */
    private var currentSeekBar: SeekBar? = null
    private lateinit var hintArrowImageView: ImageView
    private lateinit var hintLinearLayout: LinearLayout
    private lateinit var hintPopupWindow: PopupWindow
    private lateinit var hintTextView: TextView

    /**
     * Pixels per progress step along the usable track, written by updateTotalWidth and
     * updateTotalRange and read when choosing the touched bar and when placing the hint.
     */
    private var intervalWidth = 0f
    @Deprecated(message = "always false")
    var isConsistent = false
    /**
     * When true, showPopUpWindow, dismissPopUpWindow and updateHint return at once, so the popup
     * never appears.
     */
    var isHintHidden = false
    var isLowerThumbHidden = false
        set(value) {
            field = value
            initSliders()
            updateTotalWidth()
        }
    var isUpperThumbHidden = false
        set(value) {
            field = value
            initSliders()
            updateTotalWidth()
        }

    // whether the gap between the two thumbs is within the minimum range
    private var withinMinRange = false
    private lateinit var vibrationManager: IBUVibrationManager

    private val thumbWidth = dp(24)
    private val horizontalPadding = ctdp(7)
    /**
     * X of a thumb's center at progress 0, measured from the bar's left edge: side padding plus
     * half the thumb width.
     */
    private val startOffset = horizontalPadding + thumbWidth / 2
    /**
     * Extra padding on the inner side of each bar when both thumbs show (end of the lower bar,
     * start of the upper bar), so the upper track starts this far right of the lower one.
     */
    private val barOffset = dp(23)
    private val arrowWidth = ctdp(16)
    private val arrowHeight = ctdp(8)
    /**
     * Default hint is the public value as plain digits.
     */
    private var hintFormatter: HintFormatter = object : HintFormatter {
        override fun formatHint(progress: Int, isUpper: Boolean): String {
            return progress.toString()
        }
    }

    /**
     * Each setter of max, min and intervalRange calls updateTotalRange, which moves the lower
     * thumb to step 0 and the upper thumb to the top step.
     */
    var max = 100
        set(value) {
            field = value
            updateTotalRange()
        }
    var min = 0
        set(value) {
            field = value
            updateTotalRange()
        }
    var intervalRange = 1
        set(range) {
            // Values of 1 or less, including 0 and negatives, become 1, so the divisions by
            // intervalRange elsewhere never divide by zero.
            field = if (range <= 1) 1 else range
            updateTotalRange()
        }
    /**
     * Steps back to public units: with min 10 and intervalRange 5, step 4 reads as 30.
     */
    var lowerProgress: Int
        get() {
            return binding.lowerSeekBar.progress * intervalRange + min
        }
        set(progress) {
            updateLowerProgress(progress)
        }
    var upperProgress: Int
        get() {
            return binding.upperSeekBar.progress * intervalRange + min
        }
        set(progress) {
            updateUpperProgress(progress)
        }
    /**
     * Zero means one step. Callers divide it by intervalRange with integer division, so minRange
     * 12 with intervalRange 5 enforces a 2-step gap.
     */
    var minRange = 0
        get() = if (field == 0) intervalRange else field

    private var totalRangeWidth = 0f
    /**
     * Width of the upper bar; also used as the popup width and as the mirror base for RTL touches.
     */
    private var totalWidth = 0

    private var onSliderChangeListener: OnSliderChangeListener? = null

    var maxText: CharSequence
        get() = binding.maxTextView.text ?: ""
        set(text) {
            binding.maxTextView.text = text
        }
    var minText: CharSequence
        get() = binding.minTextView.text ?: ""
        set(text) {
            binding.minTextView.text = text
        }

    fun isMinAndMaxHidden(): Boolean {
        return binding.minTextView.visibility == GONE && binding.maxTextView.visibility == GONE
    }

    constructor(context: Context) : super(context) {
        val typeArray: TypedArray =
            context.obtainStyledAttributes(null, com.ctrip.ibu.tripuikit.R.styleable.IBUSlider)
        init(context, typeArray)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray: TypedArray =
            context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.IBUSlider)
        init(context, typeArray)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes style: Int) : super(context, attrs, style) {
        val typeArray: TypedArray =
            context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.IBUSlider)
        init(context, typeArray)
    }

    override fun onAttachedToWindow() {
        TripKitTraceUtil.traceWithFixedPageID(context, "tripkit_usage_ibuslider")
        super.onAttachedToWindow()
    }

    /**
     * intervalWidth depends on the bars' width, so geometry is recomputed whenever the view is
     * resized.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTotalWidth()
    }

    private fun dismissPopUpWindow() {
        if (isHintHidden) return
        hintTextView.visibility = GONE
        hintPopupWindow.dismiss()
    }

    /**
     * Keeps the bars at least minRange steps apart by moving the bar that changed. Example:
     * minRange 2 steps, lower 5, upper dragged to 6, so upper is set back to 7. A gap exactly
     * equal to minRange also enters this path, but it then writes the same value.
     */
    private fun ensureMinRange(seekBar: SeekBar) {
        if (isLowerThumbHidden || isUpperThumbHidden) return
        val minRange = this.minRange / intervalRange
        withinMinRange =
            binding.upperSeekBar.progress - binding.lowerSeekBar.progress <= minRange
        if (!withinMinRange) return
        if (seekBar == binding.upperSeekBar) {
            binding.upperSeekBar.progress = binding.lowerSeekBar.progress + minRange
        } else {
            binding.lowerSeekBar.progress = binding.upperSeekBar.progress - minRange
        }
    }

    /**
     * Both bars get the same max from updateTotalRange, so with both thumbs shown either bar would
     * give the step count.
     */
    private fun getActiveSeekBar(): SeekBar {
        return when {
            isLowerThumbHidden -> binding.upperSeekBar
            isUpperThumbHidden -> binding.lowerSeekBar
            else -> binding.upperSeekBar
        }
    }

    /**
     * Order matters: binding is inflated first because every property setter below reads it.
     */
    private fun init(context: Context, typeArray: TypedArray) {
        IBUDarkModeDelegate.applyNight(context)
        binding = IbuBaseviewSliderRangeBinding.inflate(LayoutInflater.from(context), this, true)
        layoutDirection = context.resources.configuration.layoutDirection
        vibrationManager = IBUVibrationManager(context)
        // Indices follow the IBUSlider styleable. The thumb flags go through their setters, which
        // already run initSliders and post updateTotalWidth.
        isHintHidden = typeArray.getBoolean(0, false)
        isLowerThumbHidden = typeArray.getBoolean(1, false)
        isUpperThumbHidden = typeArray.getBoolean(3, false)
        setMinAndMaxHidden(typeArray.getBoolean(2, false))
        // min, max and intervalRange come before the progress values because each of their setters
        // resets both bars.
        min = typeArray.getInteger(8, 0)
        max = typeArray.getInteger(6, 100)
        intervalRange = typeArray.getInteger(4, 1)
        minText = typeArray.getString(9) ?: min.toString()
        maxText = typeArray.getString(7) ?: max.toString()
        lowerProgress = typeArray.getInteger(5, min)
        upperProgress = typeArray.getInteger(10, max)
        typeArray.recycle()
        // initHint runs after the thumb setters, which is still in time because updateTotalWidth
        // only touches hintPopupWindow inside a posted block that runs later.
        initHint()
        initSliders()
    }

    /**
     * Builds the popup content: a text bubble stacked above an arrow. Both are moved horizontally
     * by translateHint instead of moving the popup itself.
     */
    private fun initHint() {
        hintTextView = TextView(context).apply {
            layoutParams = LayoutParams(arrowWidth, arrowHeight)
            maxWidth = ctdp(200)
            background = ContextCompat.getDrawable(context, R.drawable.ibu_baseview_solid_70_8)
            setPaddingRelative(ctdp(12), ctdp(10), ctdp(12), ctdp(10))
            gravity = Gravity.CENTER
            setTextSize(14f)
            typeface = IbuFontUtils.getRegularTypeface()
            setTextColor(ContextCompat.getColor(context, R.color.color_content_white))
        }

        hintArrowImageView = ImageView(context).apply {
            layoutParams = LayoutParams(arrowWidth, arrowHeight)
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ibu_slider_arrow))
        }

        hintLinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(hintTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            addView(hintArrowImageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        // The popup has no background drawable of its own; the bubble background comes from the
        // text view.
        hintPopupWindow = PopupWindow(context).apply {
            contentView = hintLinearLayout
            setBackgroundDrawable(null)
            clearAnimation()
        }
    }

    /**
     * Hidden lower bar is GONE. A visible lower bar gets symmetric padding in single-thumb mode,
     * or an extra barOffset at its end when both thumbs show.
     */
    private fun initLowerSeekBar() {
        with(binding.lowerSeekBar) {
            if (isLowerThumbHidden) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                if (isUpperThumbHidden) {
                    currentSeekBar = binding.lowerSeekBar
                    setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
                } else {
                    currentSeekBar = null
                    setPaddingRelative(horizontalPadding, 0, horizontalPadding + barOffset, 0)
                }
                thumb = ContextCompat.getDrawable(context, R.drawable.slider_bar_tumb)
                thumbOffset = horizontalPadding
                splitTrack = false
                setOnTouchListener(this@IBUSlider)
                setOnSeekBarChangeListener(this@IBUSlider)
            }
        }
    }

    /**
     * Runs the lower bar setup before the upper one, and each can overwrite currentSeekBar; it
     * throws only after both bars are configured.
     */
    private fun initSliders() {
        initLowerSeekBar()
        initUpperSeekBar()
        validateSliderConfiguration()
    }

    private fun initUpperSeekBar() {
        with(binding.upperSeekBar) {
            // A hidden upper bar stays visible with no thumb, and its width still feeds totalWidth
            // and the popup width in updateTotalWidth.
            if (isUpperThumbHidden) {
                thumb = null
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                if (isLowerThumbHidden) {
                    currentSeekBar = binding.upperSeekBar
                    setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
                } else {
                    currentSeekBar = null
                    setPaddingRelative(horizontalPadding + barOffset, 0, horizontalPadding, 0)
                }
                thumb = ContextCompat.getDrawable(context, R.drawable.slider_bar_tumb)
                thumbOffset = horizontalPadding + 1
                splitTrack = false
                setOnTouchListener(this@IBUSlider)
                setOnSeekBarChangeListener(this@IBUSlider)
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Splits touches at the midpoint between the two thumb centers. Example: startOffset 20,
     * intervalWidth 10, barOffset 30, lower 2, upper 8 gives centers 40 and 130 and a midpoint of
     * 85, so a touch at x 60 selects the lower bar. The other bar is disabled until the next
     * touch-down re-enables both.
     */
    private fun selectSeekBar(x: Float) {
        if (isLowerThumbHidden) {
            currentSeekBar = binding.upperSeekBar
            return
        }
        if (isUpperThumbHidden) {
            currentSeekBar = binding.lowerSeekBar
            return
        }
        val interval = (startOffset + binding.lowerSeekBar.progress * intervalWidth +
            startOffset + binding.upperSeekBar.progress * intervalWidth + barOffset) / 2
        val ltr = !IBURtlManager.isRtl(context)
        // In RTL the steps run right to left, so the midpoint is mirrored against totalWidth.
        if (ltr && x <= interval || !ltr && x >= totalWidth - interval) {
            currentSeekBar = binding.lowerSeekBar
            binding.upperSeekBar.isEnabled = false
        } else {
            currentSeekBar = binding.upperSeekBar
            binding.lowerSeekBar.isEnabled = false
        }
    }

    /**
     * Anchors the popup at the bar's x in the window and at y 0, then sizes it down to the bar.
     */
    private fun showPopUpWindow(seekBar: SeekBar) {
        if (isHintHidden) return
        val location = IntArray(2)
        seekBar.getLocationInWindow(location)
        val x = location[0]
        // The popup height reaches 4 dp past the bar's top edge. translateHint then pads the
        // content down so the bubble and arrow sit at the bottom of that height.
        val y = location[1] - getStatusBarHeight()
        hintPopupWindow.height = y + ctdp(4)
        hintPopupWindow.showAtLocation(this, Gravity.START or Gravity.TOP, x, 0)
        hintTextView.visibility = VISIBLE
        updateHint(seekBar)
    }

    /**
     * Places the arrow under the thumb center and centers the bubble on it. The upper bar's track
     * starts barOffset further in when both thumbs show. Horizontal shifts are negated in RTL.
     */
    private fun translateHint(upper: Boolean, progress: Int) {
        val direction = if (IBURtlManager.isRtl(context)) -1 else 1
        val startOffset = if (upper && !isLowerThumbHidden) startOffset + barOffset else startOffset
        val origin = startOffset + progress * intervalWidth
        val arrowTranslationX = origin - arrowWidth / 2f
        hintArrowImageView.translationX = arrowTranslationX * direction

        // Zero specs are UNSPECIFIED, so the text view reports its natural size for the new text
        // before it is placed.
        hintTextView.measure(0, 0)
        val popupWindowWidth = hintPopupWindow.width
        val emptyWidth = popupWindowWidth - hintTextView.measuredWidth
        val hintTranslationX =
            (origin - hintTextView.measuredWidth / 2f).coerceIn(0f, Math.max(0f, emptyWidth.toFloat()))
        hintTextView.translationX = hintTranslationX * direction

        val paddingTop = hintPopupWindow.height - hintTextView.measuredHeight - arrowHeight
        hintLinearLayout.setPaddingRelative(0, paddingTop, 0, 0)
    }

    /**
     * Re-enables both bars so selectSeekBar starts each touch from a clean state.
     */
    private fun unselectSeekBar() {
        currentSeekBar = null
        binding.upperSeekBar.isEnabled = true
        binding.lowerSeekBar.isEnabled = true
    }

    private fun updateHint(seekBar: SeekBar) {
        if (isHintHidden) return
        val upper = seekBar == binding.upperSeekBar
        val realProgress = seekBar.progress
        updateHintText(upper, realProgress)
        translateHint(upper, realProgress)
    }

    /**
     * Converts the step to public units before formatting. Example: min 10, intervalRange 5, step
     * 3 gives 25. A null or empty result keeps the previous text.
     */
    private fun updateHintText(upper: Boolean, realProgress: Int) {
        val overallProgress: Int = min + realProgress * intervalRange
        val hintText = hintFormatter.formatHint(overallProgress, upper) ?: return
        if (hintText.isEmpty()) return
        hintTextView.text = hintText
    }

    /**
     * Applies a public lower value, pushing the upper thumb when the gap would drop below
     * minRange.
     */
    private fun updateLowerProgress(progress: Int) {
        if (isLowerThumbHidden) return
        // Integer division truncates. With min 0 and intervalRange 5, 23 maps to step 4, and -3
        // maps to step 0.
        val realProgress = (progress - min) / intervalRange
        if (realProgress == binding.lowerSeekBar.progress) return
        val upperSeekBarMax = binding.lowerSeekBar.max
        val minRange = this.minRange / intervalRange
        // Example with 20 steps and a 2-step minRange: a request for step 19 puts upper at 20 and
        // lower at 18.
        if (!isUpperThumbHidden && realProgress > upperSeekBarMax - minRange) {
            if (!isUpperThumbHidden) {
                binding.upperSeekBar.progress = upperSeekBarMax
            }
            binding.lowerSeekBar.progress = upperSeekBarMax - minRange
        } else if ((isUpperThumbHidden || realProgress <= binding.upperSeekBar.progress - minRange)) {
            if (realProgress < 0) {
                binding.lowerSeekBar.progress = 0
            } else {
                binding.lowerSeekBar.progress = realProgress

            }
        } else {
            // Upper moves first. Moving lower first would trigger ensureMinRange on the lower bar,
            // which would pull it back below the old upper. Example: upper 10, request 9, gives
            // upper 11 and lower 9.
            binding.upperSeekBar.progress = realProgress + minRange
            binding.lowerSeekBar.progress = realProgress
        }
    }

    /**
     * Recomputes the step count and resets both thumbs to the ends. Example: min 0, max 100,
     * intervalRange 5 gives 20 steps.
     */
    private fun updateTotalRange() {
        val range = (max - min) / intervalRange
        with(binding.upperSeekBar) {
            setMax(range)
            progress = range
        }
        with(binding.lowerSeekBar) {
            max = range
            progress = 0
        }
        // totalRangeWidth stays 0 until the first posted updateTotalWidth has run, so
        // intervalWidth is also 0 before layout.
        intervalWidth = totalRangeWidth / range
    }

    /**
     * Posted so the bar widths are read after layout. Returns the Boolean from post, not a result
     * of the work.
     */
    private fun updateTotalWidth(): Boolean = post {
        totalWidth = binding.upperSeekBar.width
        hintPopupWindow.width = totalWidth
        val fullWidth: Float
        val offset: Float
        if (isLowerThumbHidden) {
            fullWidth = binding.upperSeekBar.width.toFloat()
            offset = startOffset * 2f
        } else if (isUpperThumbHidden) {
            fullWidth = binding.lowerSeekBar.width.toFloat()
            offset = startOffset * 2f
        } else {
            // With both thumbs the track loses a start offset on each side plus barOffset.
            // Example: width 400, startOffset 20, barOffset 30 and 20 steps give 330 pixels, or
            // 16.5 per step.
            fullWidth = binding.upperSeekBar.width - startOffset * 2f
            offset = barOffset * 1f
        }
        totalRangeWidth = fullWidth - offset
        intervalWidth = totalRangeWidth / getActiveSeekBar().max
    }

    /**
     * Applies a public upper value. In single-thumb mode it only clamps. Otherwise it pulls the
     * lower thumb down when the gap would drop below minRange.
     */
    private fun updateUpperProgress(progress: Int) {
        if (isUpperThumbHidden) return
        if (isLowerThumbHidden) {
            // Example: min 0, max 100, intervalRange 5, a request of 120 is clamped to 100 and
            // becomes step 20.
            val realProgress = (if (progress < min) min else if (progress > max) max else progress) - min
            binding.upperSeekBar.progress = realProgress / intervalRange
            return

        }
        val realProgress = (progress - min) / intervalRange
        if (realProgress == binding.upperSeekBar.progress) return
        val upperSeekBarMax = binding.upperSeekBar.max
        val minRange = this.minRange / intervalRange
        // A value below one gap puts the pair at the bottom: lower 0, upper minRange.
        if (realProgress < minRange) {
            binding.lowerSeekBar.progress = 0
            binding.upperSeekBar.progress = minRange
            return
        }
        // Lower moves first, for the same reason as in updateLowerProgress. Example: lower 8,
        // 2-step gap, request 9 gives lower 7 and upper 9.
        if (realProgress < binding.lowerSeekBar.progress + minRange) {
            binding.lowerSeekBar.progress = realProgress - minRange
            binding.upperSeekBar.progress = realProgress
            return
        }
        if (realProgress > upperSeekBarMax) {
            binding.upperSeekBar.progress = upperSeekBarMax
        } else {
            binding.upperSeekBar.progress = realProgress
        }
    }

    private fun validateSliderConfiguration() {
        if (isLowerThumbHidden && isUpperThumbHidden) {
            throw IllegalStateException("Cannot hide both upper and lower thumbs simultaneously")
        }
    }

    /**
     * Runs before the children see the event, so the chosen bar is the only enabled one when the
     * SeekBars receive the down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            unselectSeekBar()
            selectSeekBar(ev.x)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called for user drags and for every programmatic progress change, including those made
     * inside ensureMinRange and the update methods.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val isUpper = seekBar == binding.upperSeekBar
        if (!isLowerThumbHidden && !isUpperThumbHidden) {
            // ensureMinRange may set a progress value, which re-enters this method with fromUser
            // false.
            ensureMinRange(seekBar)
        }
        if (fromUser) {
            updateHint(seekBar)
            // Gives light haptic feedback for user moves while the dragged thumb's value stays on
            // its own side of the other thumb's value.
            if ((isUpper && progress * intervalRange + min > lowerProgress)
                || (!isUpper && progress * intervalRange + min < upperProgress)) {
                vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_LIGHT)
            }
        }
        // The listener is notified whether or not the change came from the user.
        onSliderChangeListener?.onProgressChanged(this, isUpper, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onSliderChangeListener?.onStartTrackingTouch(this, seekBar == binding.upperSeekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onSliderChangeListener?.onStopTrackingTouch(this, seekBar == binding.upperSeekBar)
    }

    /**
     * Android does not call the OnTouchListener of a disabled view, so only the bar picked by
     * selectSeekBar shows the popup. Returning false lets the SeekBar still handle the drag.
     */
    override fun onTouch(v: View, event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            showPopUpWindow(v as SeekBar)
            false
        }
        MotionEvent.ACTION_UP -> {
            dismissPopUpWindow()
            false
        }
        MotionEvent.ACTION_CANCEL -> {
            dismissPopUpWindow()
            false
        }
        else -> {
            false
        }
    }

    /**
     * Takes effect at the next hint update; the text already shown does not change.
     */
    fun setHintFormatter(formatter: HintFormatter) {
        hintFormatter = formatter
    }

    /**
     * Sets the text directly, without going through the formatter. The hint is only moved when a
     * bar is selected.
     */
    fun setHintText(hintText: String) {
        hintTextView.text = hintText
        currentSeekBar?.apply {
            translateHint(currentSeekBar == binding.upperSeekBar, progress)
        }
    }

    /**
     * Shows or hides both range labels together; isMinAndMaxHidden reports true only when both are
     * GONE.
     */
    fun setMinAndMaxHidden(isHidden: Boolean) {
        if (isHidden) {
            binding.minTextView.visibility = GONE
            binding.maxTextView.visibility = GONE
        } else {
            binding.minTextView.visibility = VISIBLE
            binding.maxTextView.visibility = VISIBLE
        }
    }

    fun setOnSliderChangeListener(onSliderChangeListener: OnSliderChangeListener) {
        this.onSliderChangeListener = onSliderChangeListener
    }

    /**
     * Receives the public value and which thumb it belongs to. Returning null or an empty string
     * keeps the current hint text.
     */
    interface HintFormatter {
        fun formatHint(progress: Int, isUpper: Boolean): String?
    }

    /**
     * isUpper tells whether the event came from the upper bar.
     */
    interface OnSliderChangeListener {
        fun onProgressChanged(slider: IBUSlider, isUpper: Boolean, fromUser: Boolean)
        fun onStartTrackingTouch(slider: IBUSlider, isUpper: Boolean)
        fun onStopTrackingTouch(slider: IBUSlider, isUpper: Boolean)
    }
}
