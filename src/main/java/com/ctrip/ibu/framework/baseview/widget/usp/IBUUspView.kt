/*
 * Builds a promotional selling-point panel inside a FrameLayout from a payload whose mode picks
 * one of five layouts: simple, simple_doubleLine, complex, original or data. The companion's
 * overloads all feed sendRequest, which may build a view from a payload cached under the page and
 * locale. It then requests fresh data and either rebuilds that view, creates a new one or hides
 * it. A view builds its content only when attached, guarded by hasBindData, and clears it on
 * detach, so each reattach rebuilds from the current data. An optional top image shifts the
 * content down by the image height.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.util.getScreenWidth
import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView
import com.ctrip.ibu.framework.common.accessibility.bindAutoTestKey
import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.Router
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ubt.mobile.metric.SystemInfoMetric
import com.eltatro.train.R
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * The primary constructor only inflates and adds itemView. The secondary constructors set
 * hideArrow, ratio and the custom image after it runs, and content is built later, on attach.
 */
class IBUUspView constructor(
    context: Context,
    private val pageId: String,
    private var data: IBUUspResponsePayload,
    private val marginValue: Int,
    private var deepLink: String? = "",
    private val horizontalMarginValue: Int,
    private var gravity: String?,
    private var width: Int?
) : FrameLayout(context) {

    /**
     * Inflated without a parent and added in init, so its layoutParams become
     * FrameLayout.LayoutParams that setupCustomImageView and showOriginalView cast and change.
     */
    val itemView: LinearLayout = LayoutInflater.from(context)
        .inflate(R.layout.ibu_baseview_usp_view, null, false) as LinearLayout
    /**
     * True while itemView holds built content. onAttachedToWindow skips rebuilding while it is
     * set, and onDetachedFromWindow resets it.
     */
    private var hasBindData = false
    /**
     * Taken at construction, so the first traced cost spans construction to the first build,
     * including any wait before attach.
     */
    private var start = SystemClock.elapsedRealtime()
    /**
     * Makes the time-cost trace fire at most once per instance, even though content may be rebuilt
     * many times.
     */
    private var isInited = false
    private var hideArrow = false
    /**
     * Width-to-height ratio for the custom image. At 0 or below, the image is not added at all.
     */
    private var ratio = 0f

    /**
     * Measured width of the single component in original mode, and null for all other modes.
     */
    private var componentWidth: Int? = null
    /**
     * Set only in data mode, so the public refresh and setDataItemViewBackground do nothing to it
     * in other modes.
     */
    private var ibuUspDataItemView: IBUUspDataItemView? = null
    /**
     * The observer lays out and inserts the image as soon as a non-null value is assigned. It
     * therefore reads ratio at that moment.
     */
    private var customImageView: ImageView? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { setupCustomImageView(it) }
    }

    init {
        addView(itemView)
    }

    constructor(
        context: Context,
        pageId: String,
        data: IBUUspResponsePayload,
        marginValue: Int,
        deepLink: String? = "",
        horizontalMarginValue: Int,
        gravity: String?,
        width: Int?,
        hideArrow: Boolean = false
    ) : this(context, pageId, data, marginValue, deepLink, horizontalMarginValue, gravity, width) {
        // Assigned after the delegated constructor, before any attach, so showSimpleView sees it
        // on the first build.
        this.hideArrow = hideArrow
    }

    constructor(
        context: Context,
        pageId: String,
        data: IBUUspResponsePayload,
        marginValue: Int,
        deepLink: String? = "",
        horizontalMarginValue: Int,
        gravity: String?,
        width: Int?,
        hideArrow: Boolean = false,
        ratio: Float,
        customImageView: ImageView?
    ) : this(context, pageId, data, marginValue, deepLink, horizontalMarginValue, gravity, width, hideArrow) {
        // Must be set before the next line, because assigning customImageView immediately runs
        // setupCustomImageView, which checks ratio.
        this.ratio = ratio
        this.customImageView = customImageView
    }

    private fun bindData(
        data: IBUUspResponsePayload,
        marginValue: Int,
        horizontalMarginValue: Int
    ): View {
        // Later attaches, or attaches after refresh(data), reuse the content already built.
        // Returning this keeps the call chainable.
        if (hasBindData) return this
        hasBindData = true

        // Uses the passed margins but the gravity and width fields, which the constructor fixes.
        generateUspDetails(data, marginValue, horizontalMarginValue, gravity, width)

        return this
    }

    private fun generateUspComplexComponent(
        uspInfo: UspInfo,
        isLast: Boolean
    ): IBUUspComplexItemView {
        // The last item is flagged so the complex item view can style it differently from the
        // others.
        return IBUUspComplexItemView(context, pageId, isLast).apply {
            bindData(uspInfo)
        }
    }

    private fun generateUspDetails(
        data: IBUUspResponsePayload,
        marginValue: Int,
        horizontalMarginValue: Int,
        gravity: String?,
        width: Int?
    ) {
        // A mode matching no branch adds nothing, so the view stays empty apart from padding,
        // though the time cost is still traced.
        when (data.mode) {
            "simple" -> {
                // Both simple modes share one builder. The mode is passed so it can choose between
                // wrapping the second item below the first or leaving it out.
                showSimpleView(
                    data.uspInfoList!!,
                    data.richTitle,
                    data.title,
                    marginValue,
                    horizontalMarginValue,
                    data.mode
                )
            }
            "simple_doubleLine" -> {
                showSimpleView(
                    data.uspInfoList!!,
                    data.richTitle,
                    data.title,
                    marginValue,
                    horizontalMarginValue,
                    data.mode
                )
            }
            "complex" -> {
                handleComplexView(marginValue, data)
            }
            "original" -> {
                // Only the first list entry is shown in original mode.
                showOriginalView(data.uspInfoList!!, gravity, width)
            }
            "data" -> {
                handleDataListView(marginValue, data)
            }
        }

        if (!isInited) {
            isInited = true
            traceTimeCost(SystemClock.elapsedRealtime() - start)
        }
    }

    private fun generateUspOriginalComponent(uspInfo: UspInfo): IBUUspOriginalItemView {
        return IBUUspOriginalItemView(context, pageId).apply {
            bindData(uspInfo)
        }
    }

    private fun generateUspSimpleComponent(uspInfo: UspInfo, position: String) =
        IBUUspSimpleItemView(context, pageId).apply {
            bindData(uspInfo, position)
        }

    /**
     * Uses the parent's measured width once layout has given it one. Before that, while unparented
     * or when the parent width is still 0, it falls back to the screen width.
     */
    private fun getValidWidth() = if (parent != null && (parent as View).width != 0) {
        (parent as View).width
    } else {
        context.getScreenWidth()
    }

    private fun handleComplexView(marginValue: Int, data: IBUUspResponsePayload) {
        // Vertical padding only. Complex mode ignores the horizontal margin.
        itemView.setPadding(0, context.ctdp(marginValue), 0, context.ctdp(marginValue))

        // Attaching to itemView lets the findViewById calls below locate the title, list and
        // bottom views inside it.
        LayoutInflater.from(context)
            .inflate(R.layout.ibu_baseview_usp_complex_view, itemView, true)

        data.title?.let { title ->
            itemView.findViewById<TextView>(R.id.usp_whole_title)
                .apply {
                    text = title
                    visibility = View.VISIBLE
                    bindAutoTestKey("usp title")
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
        }

        showComplexView(data.uspInfoList!!)

        data.deepLinkText?.let { deepLink ->
            itemView.findViewById<TextView>(R.id.usp_whole_bottom_tv)
                .apply {
                    visibility = View.VISIBLE
                    // In an Arabic locale a left-pointing glyph is used so the arrow follows the
                    // right-to-left reading direction.
                    val arrow = if (IBULocaleManager.getInstance()
                            .currentLocale.lauangeCode == "ar"
                    ) {
                        this@IBUUspView.context.getString(R.string.ibu_plt_ic_triangle_left)
                    } else {
                        this@IBUUspView.context.getString(R.string.ibu_plt_ic_play)
                    }
                    text = "${deepLink.text} $arrow"
                    bindAutoTestKey("usp know more deeplink")
                    // Adds an explicit click action so screen readers announce the link as
                    // clickable.
                    accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfo
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                        }
                    }
                    // Opens the payload's link, not the deepLink field passed to the constructor,
                    // then traces the click with the page id.
                    setOnClickListener {
                        Router.openURL(this@IBUUspView.context, Uri.parse(deepLink.deepLink))
                        val traceMap = HashMap<String, Any>()
                        traceMap["moduletype"] = "verticalList"
                        traceMap["pageId"] = pageId
                        UbtUtil.trace(
                            "ibu_pub_app_uspmodule_buttomclick",
                            traceMap
                        )
                    }
                }
        }
    }

    private fun handleDataListView(marginValue: Int, data: IBUUspResponsePayload) {
        itemView.setPadding(0, context.ctdp(marginValue), 0, context.ctdp(marginValue))
        // A null list adds nothing, and ibuUspDataItemView stays unset.
        data.uspInfoList?.let { uspInfoList ->
            ibuUspDataItemView = IBUUspDataItemView(context, uspInfoList)
            // Populated before being added so it has content when first laid out.
            ibuUspDataItemView!!.refresh()
            itemView.addView(ibuUspDataItemView)
        }
    }

    private fun setupCustomImageView(imageView: ImageView) {
        if (ratio > 0f) {
            // The image spans the screen width, and its height follows the ratio. For example,
            // with a 1080 px screen and ratio 2.0 it is 540 px tall.
            val height = (context.getScreenWidth() / ratio).toInt()
            val params = LayoutParams(context.getScreenWidth(), height)
            params.gravity = Gravity.TOP
            imageView.layoutParams = params
            imageView.id = R.id.usp_custom_image
            val itemParams = itemView.layoutParams as LayoutParams
            // Pushes the content below the image by its height plus the vertical margin. This
            // relies on itemView already being a child of this FrameLayout from init.
            itemParams.topMargin = height + imageView.context.ctdp(marginValue)
            // Index 0 places the image beneath itemView in drawing order.
            this.addView(imageView, 0)
        }
    }

    private fun showComplexView(uspInfoList: List<UspInfo>) {
        val layout: LinearLayout = itemView.findViewById(R.id.usp_list_layout)
        layout.visibility = View.VISIBLE
        for ((index, value) in uspInfoList.withIndex()) {
            // Null entries are skipped, but the last-item flag still compares with the full list
            // size, so a trailing null leaves no item flagged as last.
            if (value != null) {
                val view = generateUspComplexComponent(value, index == uspInfoList.size - 1)
                view.bindAutoTestKey("usp list $index")
                layout.addView(view)
            }
        }
    }

    private fun showOriginalView(
        uspInfoList: List<UspInfo>,
        gravity: String?,
        maxWidth: Int?
    ) {
        // Smallest width allowed for the component, used when the caller asks for less.
        val width = context.ctdp(18)
        // This is this view's own layout params, as set by its parent, so the width is adjusted on
        // the view itself.
        val params = layoutParams as ViewGroup.LayoutParams
        if (maxWidth != null) {
            // Int.MAX_VALUE means wrap content, which is also sendRequest's default. A width wider
            // than the display fills the parent. Otherwise the larger of maxWidth and ctdp(18) is
            // used, so if ctdp(18) were 54, a request of 30 would give 54.
            params.width = when (maxWidth) {
                Int.MAX_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> {
                    if (maxWidth > SystemInfoMetric.getDisplayMetrics(context).widthPixels)
                        ViewGroup.LayoutParams.MATCH_PARENT
                    else {
                        if (width > maxWidth) width else maxWidth
                    }
                }
            }
        }
        layoutParams = params

        val lp = itemView.layoutParams as LayoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Any gravity other than right or center, including null and empty, aligns the content to
        // the start.
        lp.gravity = when (gravity) {
            "right" -> Gravity.END
            "center" -> Gravity.CENTER
            else -> Gravity.START
        }
        itemView.layoutParams = lp
        itemView.setBackgroundColor(Color.TRANSPARENT)
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The component must be built before it can be measured, so its width can be read by
        // getCompWidth.
        val view = generateUspOriginalComponent(uspInfoList[0])
        componentWidth = view.getViewWidth()
        itemView.addView(
            view,
            linearLayoutParams
        )
    }

    private fun showSimpleView(
        uspInfoList: List<UspInfo>,
        richTitle: RichTitle?,
        title: String?,
        marginValue: Int,
        horizontalMarginValue: Int,
        mode: String?
    ) {
        // The arrow is shown only with a deep link, outside double-line mode and without any title
        val singleMode =
            TextUtils.isEmpty(deepLink) || mode == "simple_doubleLine" ||
                !richTitle?.text.isNullOrEmpty() || !TextUtils.isEmpty(title)
        itemView.setPadding(
            context.ctdp(horizontalMarginValue),
            context.ctdp(marginValue),
            context.ctdp(horizontalMarginValue),
            context.ctdp(marginValue)
        )

        // Usable row width inside the horizontal padding. For example, with a parent 1080 px wide
        // and ctdp(16) giving 48, width is 1080 - 96 = 984.
        val width = getValidWidth() - context.ctdp(horizontalMarginValue) * 2
        var remainingWidth = width
        val ibuUspSimpleItemLayout = LinearLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Without an arrow the items are centered. With one, they line up from the left so the
            // arrow can be pushed to the far side by padding.
            if (singleMode) gravity = Gravity.CENTER else gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The title sits above the row, as a separate child of itemView, with ctdp(8) below it.
        if (!title.isNullOrEmpty()) {
            val titleView = TextView(context).apply {
                textDirection = View.TEXT_DIRECTION_LOCALE
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                setTextAppearance(R.style.TextAppearance_Trip_Title_16sp)
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.color_black))
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.ctdp(8)
            }
            itemView.addView(titleView, params)

            val spannableString = SpannableString(title)
            richTitle?.let {
                if (!it.text.isNullOrEmpty()) {
                    // Only the first occurrence is colored. For example, title "Free cancellation
                    // today" with rich text "Free cancellation" spans indices 0 to 17.
                    val startIndex = title.indexOf(it.text.toString())
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.text.length
                        // Any theme other than the light one uses the dark color.
                        val color = if (IBUThemeManager.getInstance()
                                .getCurrentTheme() == "IBUThemeLight"
                        ) it.color else it.darkColor
                        // No span is set when the theme's color is empty, leaving the title in its
                        // default color.
                        if (!TextUtils.isEmpty(color)) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor(color)),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }
            }
            titleView.typeface = IbuFontUtils.getMediumTypeface()
            titleView.text = spannableString
        }

        // The list must hold at least one entry, since index 0 is read without a check.
        val usp = generateUspSimpleComponent(uspInfoList[0], "first")
        var isNewColumnAdded = false
        ibuUspSimpleItemLayout.addView(usp)

        // Step 1: calculate if the first is suit for one row and keep enough space
        if (width - usp.getViewWidth() < ctdp(24)) {
            val layoutParams = usp.layoutParams
            layoutParams.width = width - ctdp(24)
            usp.layoutParams = layoutParams
            remainingWidth = ctdp(24)
        } else {
            // For example, a 600 px first item in a 984 px row leaves 384.
            remainingWidth -= usp.getViewWidth()
        }
        // Step 2: calculate if second when not add make it full but need move to second line;
        if (uspInfoList.size > 1 && uspInfoList[1] != null) {
            val secondUsp = generateUspSimpleComponent(uspInfoList[1], "second")

            // Reserved width for the divider and its margins. An extra ctdp(24) is reserved when
            // the arrow will also be shown.
            val x = context.ctdp(if (singleMode) 25 else 25 + 24)
            // With 384 remaining, a reserve of ctdp(49) at 147 and a 300 px second item, 384 - 147
            // - 300 is negative, so the second item does not go in the same row.
            if (remainingWidth - x - secondUsp.getViewWidth() >= 0) {
                // 1.need space to calculate
                remainingWidth -= secondUsp.getViewWidth()
                ibuUspSimpleItemLayout.orientation = LinearLayout.HORIZONTAL
                // 2.add the seperate layout
                val line = View(context).apply {
                    setBackgroundColor(resources.getColor(R.color.color_secondary_gray)) // 1 * 8
                }
                // 3.add column layout

                val lineAndMargin = LinearLayout.LayoutParams(context.ctdp(1), context.ctdp(8)).apply {
                    marginEnd = context.ctdp(12)
                    marginStart = context.ctdp(12)
                }
                ibuUspSimpleItemLayout.addView(line, lineAndMargin)
                ibuUspSimpleItemLayout.addView(secondUsp)
                isNewColumnAdded = true
            } else {
                // 4.add the layout vertical
                if (mode == "simple_doubleLine") {
                    ibuUspSimpleItemLayout.orientation = LinearLayout.VERTICAL
                    val secondUspLayoutParams =
                        secondUsp.layoutParams as LinearLayout.LayoutParams
                    // The cast assumes the item view already carries LinearLayout params.
                    secondUspLayoutParams.topMargin = context.ctdp(8)
                    ibuUspSimpleItemLayout.addView(
                        secondUsp,
                        secondUspLayoutParams
                    )
                }
            }
        }
        // Skipped in single mode, so there is no arrow, no row click and no use of the final
        // remainingWidth.
        if (!singleMode) {
            val textView = CommonIconFontView(context).apply {
                setTextColor(
                    ContextCompat.getColor(context, R.color.color_branding_blue)
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }
            val arrowLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // The padding on the leading side pushes the arrow into the space left over. 37 covers
            // the divider's 1 plus its two 12 margins, plus the 12 also kept when there is no
            // divider. In an Arabic locale the padding and glyph flip to the other side.
            val arrow = if (IBULocaleManager.getInstance()
                    .currentLocale.lauangeCode == "ar"
            ) {
                textView.setPadding(
                    0,
                    0,
                    remainingWidth - ctdp(if (isNewColumnAdded) 37 else 12),
                    0
                )
                context.getString(R.string.ibu_plt_arrow_left)
            } else {
                textView.setPadding(
                    remainingWidth - ctdp(if (isNewColumnAdded) 37 else 12),
                    0,
                    0,
                    0
                )
                context.getString(R.string.ibu_plt_arrow_right)
            }
            ibuUspSimpleItemLayout.addView(textView, arrowLayoutParams)
            textView.setText(arrow)
            // The whole row opens the constructor's deepLink. This stays true when hideArrow makes
            // the arrow invisible, because invisible still keeps its space.
            ibuUspSimpleItemLayout.setOnClickListener {
                Router.openURL(context, Uri.parse(deepLink))
            }
            if (hideArrow) {
                textView.visibility = View.INVISIBLE
            }
        }

        itemView.addView(ibuUspSimpleItemLayout, linearLayoutParams)
    }

    private fun traceTimeCost(cost: Long) {
        UbtUtil.trace(
            "ibu.component.time.cost",
            mapOf("type" to "usp", "cost" to cost)
        )
    }

    /**
     * Null unless original mode has been built at least once.
     */
    fun getCompWidth(): Int? {
        return componentWidth
    }

    /**
     * Exposure is traced on every attach. bindData then builds content only when none is present.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val traceMap = HashMap<String, Any>()
        // Original mode uses its own event and phase keys. Every other mode uses the module
        // exposure event.
        if (data.mode == "original") {
            traceMap["type"] = "original"
            traceMap["pageId"] = pageId
            traceMap["phase"] = "exposure"
            UbtUtil.trace(
                "ibu_pub_customersupport_trip_usp",
                traceMap
            )
        } else {
            traceMap["moduletype"] = "verticalList"
            traceMap["pageId"] = pageId
            UbtUtil.trace(
                "ibu_pub_app_uspmodule_exposure",
                traceMap
            )
        }
        bindData(data, marginValue, horizontalMarginValue)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the children and the flag makes the next attach rebuild the content from the
        // latest data.
        itemView.removeAllViews()
        hasBindData = false
    }

    fun setDataItemViewBackground(color: Int) {
        // In data mode the item view is made transparent and the color goes to the data view
        // instead.
        itemView.setBackgroundColor(Color.TRANSPARENT)
        ibuUspDataItemView?.setBackground(color)
    }

    fun refresh() {
        ibuUspDataItemView?.refresh()
    }

    /**
     * Called from the request callback. It updates data so later rebuilds after detach use the
     * response, and it rebuilds right away.
     */
    private fun refresh(data: IBUUspResponsePayload) {
        this.data = data
        itemView.removeAllViews()
        // Set to true, not cleared, so the following attach does not build a second copy of the
        // content.
        hasBindData = true
        generateUspDetails(data, marginValue, horizontalMarginValue, gravity, width)
    }

    /**
     * Receives the view to show, or null when nothing could be built.
     */
    fun interface FinishListener {
        fun onFinish(iBuUspView: View?)
    }

    companion object {

        /**
         * Every public entry point ends here. The listener is called at most once: with the cached
         * view at once, or otherwise from the response callback.
         */
        private fun sendRequest(
            context: Context,
            request: IBUUspRequestPayload?,
            marginValue: Int,
            finishListener: FinishListener?,
            deepLink: String? = "",
            horizontalMarginValue: Int = 16,
            gravity: String? = "",
            width: Int? = Int.MAX_VALUE,
            hideArrow: Boolean = false ,
            customImageView: ImageView? = null,
            ratio: Float = 0f
        ) {
            // A null request or empty page id returns without calling the listener.
            if (request == null) return
            val pageId = request.pageId
            if (pageId.isNullOrEmpty()) return

            // Records that the listener has already run. The response callback captures this
            // variable and reads it later.
            var isDone = false
            val mmkv = MMKV.defaultMMKV()
            val locale = IBULocaleManager.currentLocale.locale
            var view: IBUUspView? = null
            // Show the cached payload first, then refresh it with the response
            val cached = mmkv?.decodeString("IBU_USP_" + pageId + "_" + locale)
            if (!TextUtils.isEmpty(cached)) {
                val uspData = JsonUtil.fromJson(cached, IBUUspResponsePayload::class.java)
                view = IBUUspView(
                    context,
                    pageId,
                    uspData,
                    marginValue,
                    deepLink,
                    horizontalMarginValue,
                    gravity,
                    width,
                    hideArrow,
                    ratio,
                    customImageView
                )
                finishListener?.onFinish(view)
                isDone = true
            }

            // Weak references let the pending request avoid keeping the view or the context in
            // memory. If the context is gone by the time the response arrives, the callback does
            // nothing.
            val viewRef = WeakReference(view)
            val contextRef = WeakReference(context)
            IBUUspRequest.buildAndSend(
                pageId,
                request.filterInfo,
                request.popOverJsonStr
            ) { response: IBUUspResponsePayload? ->
                val safeContext = contextRef.get() ?: return@buildAndSend
                var uspView = viewRef.get()

                if (response != null) {
                    // Also reached when the cached view was collected. The new view is then not
                    // handed to the listener, because isDone is already set.
                    if (uspView == null) {
                        uspView = IBUUspView(
                            safeContext,
                            pageId,
                            response,
                            marginValue,
                            deepLink,
                            horizontalMarginValue,
                            gravity,
                            width,
                            hideArrow,
                            ratio,
                            customImageView
                        )
                    } else {
                        // The cached view is rebuilt in place with the fresh payload.
                        uspView.refresh(response)
                    }

                    if (response.mode == "original") {
                        val traceMap = HashMap<String, Any>()
                        traceMap["type"] = "original"
                        traceMap["pageId"] = pageId
                        traceMap["phase"] = "request"
                        UbtUtil.trace(
                            "ibu_pub_customersupport_trip_usp",
                            traceMap
                        )
                    }
                } else if (uspView != null) {
                    uspView.visibility = View.GONE
                }

                if (!isDone) {
                    finishListener?.onFinish(uspView)
                    isDone = true
                }
            }
        }

        /**
         * Records the requested page id, filter and pop-over string as an init event.
         */
        fun initTrace(
            pageId: String?,
            filterInfo: FilterInfo?,
            popOverJsonStr: String?
        ) {
            UbtUtil.trace(
                "ibu_app_usp_init",
                mapOf(
                    "pageId" to pageId,
                    "filterInfo" to filterInfo,
                    "popOverJsonStr" to popOverJsonStr
                )
            )
        }

        /**
         * Uses a vertical margin of 20.
         */
        fun initWithPageId(context: Context, pageId: String?, finishListener: FinishListener?) {
            initWithPageId(context, pageId, 20, finishListener)
        }

        /**
         * find the component by [pageId] and [filterInfo]
         * @param pageId, the page id
         * @param finishListener, the listener when can show the usp [IBUUspView].
         */
        fun initWithPageId(
            context: Context,
            pageId: String?,
            filterInfo: FilterInfo? = null,
            popOverJsonStr: String? = null,
            marginValue: Int = 0,
            finishListener: FinishListener?
        ) {
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, filterInfo, popOverJsonStr),
                marginValue,
                finishListener
            )
        }

        fun initWithPageId(
            context: Context,
            pageId: String?,
            marginValue: Int,
            finishListener: FinishListener?
        ) {
            // Sends an empty pop-over string and no filter.
            initTrace(pageId, null, "")
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, null, ""),
                marginValue,
                finishListener
            )
        }

        fun initWithPageIdAndLink(
            context: Context,
            pageId: String?,
            deepLink: String?,
            finishListener: FinishListener?
        ) {
            // Uses a vertical margin of 20 and a horizontal margin of 16.
            initWithPageIdAndLink(context, pageId, deepLink, 20, 16, finishListener)
        }

        fun initWithPageIdAndLink(
            context: Context,
            pageId: String?,
            deepLink: String?,
            marginValue: Int,
            horizontal: Int,
            finishListener: FinishListener?
        ) {
            initTrace(pageId, null, "")
            // Defaults leave gravity empty, which means start alignment, and width at
            // Int.MAX_VALUE, which means wrap content in original mode.
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, null, ""),
                marginValue,
                finishListener,
                deepLink,
                horizontal
            )
        }

        fun initWithPageIdAndLink(
            context: Context,
            pageId: String?,
            deepLink: String?,
            filterInfo: FilterInfo? = null,
            popOverJsonStr: String? = null,
            marginValue: Int = 0,
            horizontal: Int,
            finishListener: FinishListener?,
            hideArrow: Boolean = false
        ) {
            initTrace(pageId, filterInfo, popOverJsonStr)
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, filterInfo, popOverJsonStr),
                marginValue,
                finishListener,
                deepLink,
                horizontal,
                hideArrow = hideArrow
            )
        }

        /**
         * Meant for original mode's alignment and width. It uses a vertical margin of 20 and the
         * default horizontal margin of 16.
         */
        fun initWithPageId(
            context: Context,
            pageId: String?,
            gravity: String?,
            width: Int?,
            finishListener: FinishListener?
        ) {
            initTrace(pageId, null, "")
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, null, ""),
                20,
                finishListener,
                gravity = gravity,
                width = width
            )
        }
        /**
         * The only entry point that passes an image and ratio. A null ratio becomes 0, which skips
         * adding the image, and a null hideArrow means the arrow is shown.
         */
        fun initWithPageIdAndImage(
            context: Context,
            pageId: String?,
            filterInfo: FilterInfo? = null,
            popOverJsonStr: String? = null,
            marginValue: Int = 0,
            finishListener: FinishListener?,
            gravity: String?,
            width: Int?,
            horizontalMarginValue: Int,
            ratio: Float?,
            imageView: ImageView?,
            deepLink: String? = "",
            hideArrow: Boolean? = false
        ) {
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, filterInfo, popOverJsonStr),
                marginValue,
                finishListener,
                deepLink,
                horizontalMarginValue,
                gravity,
                width,
                hideArrow?:false,
                imageView,
                ratio ?: 0f
            )
        }

        /**
         * Builds the filter from the product line and scene. The same values are traced and sent.
         */
        fun getRandomSimpleUspView(
            context: Context,
            pageId: String?,
            productLine: String?,
            scene: String?,
            marginValue: Int,
            finishListener: FinishListener?
        ) {
            initTrace(pageId, FilterInfo(productLine, scene), "")
            sendRequest(
                context,
                IBUUspRequestPayload(pageId, FilterInfo(productLine, scene), ""),
                marginValue,
                finishListener
            )
        }
    }
}
