/*
 * Hosts a patched text view, a paragraph highlight view and a gradient overlay, and reports text
 * geometry back through apiManager. Each measure pass sizes the text, then collects the frames of
 * link, image and paragraph-mark spans, plus the end point of the last line, into the shared
 * layoutData map, divided by pixelRatio. The map is then handed to apiManager.onTextSizeChange.
 * setSelectable and setSelectMode both go through setCustomSelectable, which either builds a
 * SelectableTextHelper with press and bubble callbacks or falls back to the platform's own
 * selection. Once setRNCompact is called, each requestLayout also posts a manual measure and
 * layout.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.CustomGradientDrawable
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.CustomImageViewSpan
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.CustomLinkSpan
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.NodeParser
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.ParaMarkSpan
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.TGPatchedTextView
import com.facebook.react.bridge.ReadableArray
import com.eltatro.train.R

import ctrip.foundation.util.threadUtils.ThreadUtils

class TGRichTextView(context: Context) : FrameLayout(context) {

    companion object {
        const val TAG = "TGRichTextView"
    }

    val richText: TGPatchedTextView
    val apiManager: TGRichTextApiManager
    private val gradientView: ImageView //Used for streaming out.
    private val paraBg: View

    var nodeParser: NodeParser? = null
    var texts: ReadableArray? = null

    private var selectableTextHelper: SelectableTextHelper? = null
    private var selectable = false
    /**
     * Empty or "system" keeps platform selection; any other value builds the custom helper, and
     * "focus" additionally turns on its focus mode.
     */
    private var selectMode: String = ""
    private var isInRNContainer = false
    private var canShowAskMore = false

    private var paraBgColor = 0
    private var gradientColor = 0
    /**
     * Text height at the previous layout, used as the gradient's top margin so the gradient covers
     * only newly grown text: 300 before and 420 now gives a 120-pixel gradient starting at 300.
     */
    private var lastHeight = 0

    /**
     * Starts with zeros and empty lists; initLayoutData replaces the entries, and the whole map,
     * including untouched keys, is sent on each report.
     */
    private val layoutData = mutableMapOf(
        "layoutSize" to mapOf(
            "width" to 0,
            "height" to 0,
        ),
        "attachmentsFrames" to listOf<Any>(),
        "highlightFrames" to listOf<Any>(),
        "cornerMarkFrames" to listOf<Any>(),
        "lastRect" to mapOf(
            "x" to 0,
            "y" to 0,
            "width" to 0,
            "height" to 0
        )
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tripgen_rich_text, this)
        paraBg = findViewById(R.ViewIds.para_bg)
        richText = findViewById<TGPatchedTextView>(R.ViewIds.rich_text).apply {
            setTextIsSelectable(selectable)
            this.movementMethod = TGLinkMovementMethodMethod.instance
        }
        gradientView = findViewById(R.ViewIds.gradient_view)
        apiManager = TGRichTextApiManager()
    }

    fun setText(text: CharSequence) {
        richText.text = text
        selectableTextHelper?.restoreSelection()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width is capped at the text's max width, so a 1080 spec with maxWidth 900 gives 900;
        // the container keeps the parent's height.
        val width = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(richText.maxWidth)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // UNSPECIFIED lets the text view choose its own size within maxWidth rather than being
        // forced to the parent's size.
        val finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED)
        val finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)

        measureChild(richText, finalWidthMeasureSpec, finalHeightMeasureSpec)
        setMeasuredDimension(width, height)

        // Int divided by the Float ratio, so 900 pixels at ratio 3 becomes 300.0.
        layoutData["layoutSize"] = mapOf(
            "width" to richText.measuredWidth / pixelRatio,
            "height" to richText.measuredHeight / pixelRatio
        )

        initLayoutData()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Must run before lastHeight is updated, because the gradient offset is the previous
        // height.
        initGradientLayout(lastHeight)
        lastHeight = richText.measuredHeight

        super.onLayout(changed, l, t, r, b)
    }

    private fun initGradientLayout(margin: Int) {
        if (!apiManager.isStreamingOut) {
            gradientView.visibility = View.GONE
            return
        }

        gradientView.visibility = View.VISIBLE

        // If the text has not grown, the drawable and layout params from the last streaming layout
        // are left as they were.
        val measuredHeight = (richText.measuredHeight - margin).takeIf { it > 0 }
        measuredHeight?.let {
            gradientView.setImageDrawable(CustomGradientDrawable(richText.maxWidth, it, gradientColor))
            gradientView.layoutParams = LayoutParams(richText.measuredWidth, it).apply {
                topMargin = margin
            }
        }
    }

    private fun initLayoutData() {
        // With empty text, layoutSize is still updated but no frames are gathered and no callback
        // fires.
        if (richText.text.isNullOrEmpty()) return
        // A copy is made when the text is not already a SpannableString, so the span queries below
        // work on any text.
        val text = (richText.text as? SpannableString) ?: SpannableString(richText.text)

        val highlightRects = mutableListOf<Map<String, Any>>()
        val attachmentRects = mutableListOf<Map<String, Any>>() //Image ROI
        val cornerMarkRects = mutableListOf<Map<String, Any>>() //Paragraph Mark ROI

        val linkSpans = text.getSpans(0, text.length, CustomLinkSpan::class.java)
        // Spans whose coordinates come back null are left out; each highlight also carries the
        // link's userInfo for the listener.
        linkSpans.forEach { linkSpan ->
            apiManager.getSpanCoordinates(text, linkSpan)?.let { rect ->
                highlightRects.add(mapOf(
                    "x" to rect.left / pixelRatio,
                    "y" to rect.top / pixelRatio,
                    "width" to (rect.right - rect.left) / pixelRatio,
                    "height" to (rect.bottom - rect.top) / pixelRatio,
                    "userInfo" to linkSpan.userInfo
                ))
            }
        }

        val imageSpans = text.getSpans(0, text.length, CustomImageViewSpan::class.java)
        imageSpans.forEach { imageSpan ->
            apiManager.getSpanCoordinates(text, imageSpan)?.let { rect ->
                attachmentRects.add(mapOf(
                    "x" to rect.left / pixelRatio,
                    "y" to rect.top / pixelRatio,
                    "width" to (rect.right - rect.left) / pixelRatio,
                    "height" to (rect.bottom - rect.top) / pixelRatio
                ))
            }
        }

        val paraMarkSpans = text.getSpans(0, text.length, ParaMarkSpan::class.java)
        paraMarkSpans.forEach { paraMarkSpan ->
            apiManager.getSpanCoordinates(text, paraMarkSpan)?.let { rect ->
                cornerMarkRects.add(mapOf(
                    "x" to rect.left / pixelRatio,
                    "y" to rect.top / pixelRatio,
                    "width" to (rect.right - rect.left) / pixelRatio,
                    "height" to (rect.bottom - rect.top) / pixelRatio
                ))
            }
        }

        // lastRect marks where the text ends: x is the horizontal position of the last line's end
        // offset, y and height come from that line's bounds, and width is always 0.
        val rtLineCount = richText.layout.lineCount
        val rtLastLinePos = richText.layout.getLineEnd(rtLineCount - 1)

        layoutData.apply {
            put("lastRect", mapOf(
                "x" to (richText.layout.getPrimaryHorizontal(rtLastLinePos)) / pixelRatio,
                "y" to richText.layout.getLineTop(rtLineCount - 1) / pixelRatio,
                "width" to 0,
                "height" to (richText.layout.getLineBottom(rtLineCount - 1) - (richText.layout.getLineTop(rtLineCount - 1))) / pixelRatio
            ))
            put("highlightFrames", highlightRects)
            put("attachmentsFrames", attachmentRects)
            put("cornerMarkFrames", cornerMarkRects)
        }
        apiManager.onTextSizeChange(layoutData)
    }

    private fun setCustomSelectable() {
        if (selectMode != "system" && selectMode.isNotEmpty()) {
            // In a custom mode with selection off, nothing is built or changed.
            if (!selectable) return

            // A fresh helper is built on every call and replaces the stored one.
            val helper = SelectableTextHelper.Builder(richText).build()

            helper.setSelectListener(object : SelectableTextHelper.OnSelectListener {
                override fun onTextSelected(content: CharSequence) {}
                override fun onLongClick(x: Float, y: Float) {
                    // A long press outside any paragraph reports nothing.
                    val selectInfo = getSelectedParagraph(richText, x, y) ?: return
                    // "target" is the paragraph's end offset; the index is resolved by apiManager
                    // from the same range.
                    apiManager.viewListener?.onPressSection(mapOf(
                        "hasBullet" to hasBullet(selectInfo),
                        "length" to selectInfo.mSelectionContent?.length,
                        "start" to selectInfo.mStart,
                        "target" to selectInfo.mEnd,
                        "text" to selectInfo.mSelectionContent,
                        "haveCornerMark" to haveCornerMark(selectInfo),
                        "source" to "longPress",
                        "paragraphIndex" to apiManager.getParaIndex(selectInfo.mStart, selectInfo.mEnd)
                    ))
                }

                override fun onTouch(event: MotionEvent) {
                    // Pressing down schedules the paragraph highlight; lifting or cancelling fades
                    // it out.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        //Mark selected section
                        val para = getSelectedParagraph(richText, event.x, event.y) ?: return
                        showParaBg(para)
                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        hideParaBg()
                    }
                }
            })

            helper.setOnClickBubbleItem { option ->
                apiManager.viewListener?.onClickBubbleItem(option)
            }

            helper.canShowAskMore = canShowAskMore
            // Re-applies the current flags, since the new helper does not inherit them from the
            // old one.
            helper.focusMode = selectMode == "focus"

            selectableTextHelper = helper
        } else {
            // System path: the platform's selection is toggled and the link movement method
            // re-applied, as in init.
            richText.setTextIsSelectable(selectable)
            richText.movementMethod = TGLinkMovementMethodMethod.instance
        }
    }

    private fun showParaBg(paraInfo: SelectionInfo) {
        // No paragraph rectangle means no highlight.
        val rect = getParaRect(richText, paraInfo.mStart, paraInfo.mEnd) ?: return

        paraBg.run {
            visibility = View.VISIBLE
            setBackgroundColor(paraBgColor)
            alpha = 0f
            // Spans the full max width, is 2 pixels taller than the paragraph, and sits at the
            // paragraph's top.
            layoutParams = LayoutParams(
                richText.maxWidth,
                rect.height().toInt() + 2
            ).apply {
                topMargin = rect.top.toInt()
                leftMargin = 0
            }
        }

        // The highlight fades in only after a 250 ms delay, so a tap released at 100 ms is
        // cancelled before it ever becomes visible.
        paraBg.animate()
            .setStartDelay(250)
            .alpha(1f).setDuration(250).start()
    }

    private fun hideParaBg() {
        // Cancelling first stops a pending fade-in from overriding the fade-out.
        paraBg.animate().cancel()
        paraBg.animate().alpha(0f).setDuration(100).withEndAction(object : Runnable {
            override fun run() {
                paraBg.visibility = View.GONE
            }
        }).start()
    }

    private fun hasBullet(paraInfo: SelectionInfo): Boolean {
        // A paragraph counts as bulleted when any BulletSpan overlaps its start to end range.
        val targetArray = (richText.text as SpannableString).getSpans(paraInfo.mStart, paraInfo.mEnd, BulletSpan::class.java)
        return targetArray.isNotEmpty()
    }

    private fun haveCornerMark(paraInfo: SelectionInfo): Boolean {
        val targetArray = (richText.text as SpannableString).getSpans(paraInfo.mStart, paraInfo.mEnd, ParaMarkSpan::class.java)
        return targetArray.isNotEmpty()
    }

    private val pixelRatio: Float
        get() = apiManager.pixelRatio ?: context.resources.displayMetrics.density

    override fun requestLayout() {
        super.requestLayout()

        // Every layout request is followed by a posted self-measure at the current size, which
        // also reruns the frame reporting in onMeasure.
        if (isInRNContainer) {
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    reLayout()
                }
            })
        }
    }

    /**
     * RN Component Relayout
     */
    private fun reLayout() {
        // EXACTLY at the current size, so onMeasure recomputes frames without the view changing
        // size.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        // The view is placed at its current left and top, shifted by its own padding.
        layout(paddingLeft + left, paddingTop + top, width + paddingLeft + left, height + paddingTop + top)
    }

    /**
     * Callbacks to the host; getSpanCoordinates supplies span rectangles in pixels, which this
     * view then divides by pixelRatio.
     */
    interface TGRichTextViewListener {
        fun onHighLightClick(data: Map<String, Any?>)
        fun onTextSizeChange(data: Map<String, Any?>)
        fun onPressSection(data: Map<String, Any?>)
        fun onClickBubbleItem(data: Map<String, Any?>)
        fun getSpanCoordinates(spannable: SpannableString, span: Any): Rect?
    }

    fun setListener(listener: TGRichTextViewListener) {
        apiManager.viewListener = listener
    }

    fun setSelectMode(selectMode: String) {
        this.selectMode = selectMode
        apiManager.selectMode = selectMode
        // Updates an existing helper before setCustomSelectable possibly builds a new one.
        selectableTextHelper?.focusMode = selectMode == "focus"
        setCustomSelectable()
    }

    fun setSelectable(enable: Boolean) {
        selectable = enable
        apiManager.selectable = enable
        setCustomSelectable()
    }

    fun setMaxWidth(width: Int) {
        richText.maxWidth = width
    }

    fun setPixelRatio(ratio: Float) {
        apiManager.pixelRatio = ratio
    }

    fun setRNCompact() {
        isInRNContainer = true
    }

    fun setTapBackgroundColor(color: Int) {
        paraBgColor = color
    }

    fun setAskMore(enable: Boolean) {
        canShowAskMore = enable
        selectableTextHelper?.canShowAskMore = enable
    }

    fun setOpenLargeTextMode(enable: Boolean) {
        if (enable) {
            // SP scales with the user's font size setting, while DIP keeps 15 fixed regardless of
            // it.
            richText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        } else {
            richText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
    }

    fun selectText(data: Map<String, Any?>) {
        // Missing or non-numeric offsets become 0; without a custom helper, the call does nothing.
        val start = (data["start"] as? Number)?.toInt() ?: 0
        val target = (data["target"] as? Number)?.toInt() ?: 0

        selectableTextHelper?.select(start, target)
    }

    fun setIsStreamingOut(option: Boolean) {
        // Read by initGradientLayout, so the gradient appears or hides on the next layout pass.
        apiManager.isStreamingOut = option
    }

    fun setGradientColor(color: Int) {
        // Used only when the next gradient drawable is built.
        gradientColor = color
    }
}
