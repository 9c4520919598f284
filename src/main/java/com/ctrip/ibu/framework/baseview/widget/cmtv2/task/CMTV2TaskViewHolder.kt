/*
 * Binds one task card inside a RecyclerView item and reports its exposure and clicks through
 * CMTV2Trace. bind stores the card and its position in dataTrace, dispatches on viewType to
 * bindBookCard or bindExploreCard, then dims or restores the card by data.isSupport. These two
 * binders size the item, fill title, icon, content and the done or to-do state, and choose between
 * a membership badge and a discount label. Exposure reports come from two sources wired in init:
 * the ExposureFrameLayout callback and the shared scheduleExposure observer, and both end in
 * fullExposure. A companion field holds the last fully exposed card for every holder, and
 * layout-dependent tweaks are deferred through performAction.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Trace
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.IExposureCallback
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ctdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getFontSizeMultiplier
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.loadImage
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.openUrl
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.reportCMTV2Finish
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout
import com.ctrip.ibu.framework.common.util.CustomTypefaceSpan
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil
import com.ctrip.ibu.framework.util.ibuPltIconFontTypeFace
import com.ctrip.ibu.localization.Shark
import com.eltatro.train.R
import com.eltatro.train.R.ViewIds

import kotlin.properties.Delegates

import kotlinx.android.extensions.LayoutContainer

/**
 * itemCount decides the card width and viewType picks the binder that bind uses. page selects
 * page-specific margins and text sizes and is sent with every trace. cmtId is passed to
 * reportCMTV2Finish, and each holder adds one observer to scheduleExposure when it is constructed.
 */
class CMTV2TaskViewHolder(
    override val containerView: View,
    private val itemCount: Int,
    private val viewType: Int,
    val cmtId: String?,
    val page: String?,
    private val scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Read once per holder and used only to scale pixel text sizes, mainly on the MY_TRIPS page. A
     * holder keeps the value it got at construction.
     */
    private val fontScale = getFontSizeMultiplier(1.0f, 1.3f)

    companion object {
        // Shared by all holders. It holds the card that some holder last reported as fully
        // exposed, and it is reset to null whenever a new holder is constructed. The
        // scheduleExposure observers compare against it to decide which holder repeats the
        // exposure trace.
        private var fullExposureCardData: Pair<GetCmtV2ResponseType.CmtTaskV2?, Int>? = null
    }

    /**
     * Holds the current card and its adapter position. It stays null until the first bind, so an
     * exposure callback fired before that reports nothing.
     */
    private var dataTrace: Pair<GetCmtV2ResponseType.CmtTaskV2?, Int>? by Delegates.observable(null) { _, _, _ -> }

    /**
     * Its exposure callback, set in init, traces whatever card dataTrace holds at the moment it
     * fires.
     */
    private val exposureView = containerView.findViewById<ExposureFrameLayout>(ViewIds.exposureView)

    // Layout state of a supported card, restored when a holder that showed an unsupported card is
    // bound again.
    private val defaultContainer = containerView.findViewById<RoundConstraintLayout>(ViewIds.container)
    /**
     * Captured at construction, before any bind can swap the background for the unsupported-card
     * colour, so bind can put the original back on a recycled holder.
     */
    private val defaultContainerBackground = defaultContainer.background
    private val defaultContainerClickable = defaultContainer.isClickable
    /**
     * Copied with the copy constructor so that later in-place edits to the title's live params,
     * such as those in bind's unsupported branch, leave this snapshot untouched.
     */
    private val defaultTitleParams = ConstraintLayout.LayoutParams(
            containerView.findViewById<TextView>(ViewIds.taskTitle).layoutParams as ConstraintLayout.LayoutParams
    )

    private var registerExposeFlag = false

    init {
        if (!registerExposeFlag) {
            registerExposeFlag = true
            // Fires when exposureView judges the card fully shown. It stores the card in the
            // shared field before tracing, so later scheduleExposure events can re-report it.
            exposureView.setExposureCallback(object : IExposureCallback {
                override fun show() {
                    val dataTrace = dataTrace
                    if (dataTrace == null) return
                    fullExposureCardData = dataTrace
                    fullExposure(dataTrace)
                }
            })
            // Every new holder clears the shared card, so a scheduled exposure is ignored by all
            // holders until some card is fully exposed again.
            fullExposureCardData = null
            // Runs in every holder for each scheduled event and retraces only on a match. Example:
            // card "A" with taskType 2 was last fully exposed; an event with tabType 2 makes only
            // the holders now bound to "A" report it again, while tabType 3 reports nothing. Two
            // null taskNames also count as a match.
            scheduleExposure.addObserver(Observer<IBUCMTV2.ExposureInfo> {
                if (it == null) return@Observer
                val data = fullExposureCardData ?: return@Observer
                if (it.tabType != data.first?.taskType) return@Observer
                if (data.first?.taskName == dataTrace?.first?.taskName) {
                    fullExposure(data)
                }
            })
        }
    }

    /**
     * Traces a 1-based position, so adapter position 0 is sent as 1. If data is null, taskName is
     * sent as null and the tag is "none".
     */
    private fun fullExposure(dataPair: Pair<GetCmtV2ResponseType.CmtTaskV2?, Int>) {
        val (data, position) = dataPair
        val tag = getExposureTag(data)
        CMTV2Trace.cardExposureTrace(data?.taskName, position + 1, page, tag)
    }

    /** Book card  */
    private fun bindBookCard(data: GetCmtV2ResponseType.CmtTaskV2, position: Int) {
        // The item must already have layout params. Without them this throws instead of sizing the
        // card.
        val params = containerView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        val appWidth = containerView.context.resources.displayMetrics.widthPixels
        // A lone card fills the screen width minus 16.ctdp, minus a further 24.ctdp except on the
        // two hotel order pages. With several cards, each takes 57% of the screen width: on a 1080
        // px screen, (1080 * 0.57).toInt() = 615 px.
        params.width =
                when {
                    itemCount == 1 -> {
                        val marginEnd = when (page) {
                            "HOTEL_ORDER_COMPLETE", "HOTEL_ORDER_DETAIL" -> 0
                            else -> 24.ctdp
                        }
                        appWidth - marginEnd - 16.ctdp
                    }
                    else -> (appWidth * 0.57).toInt()
                }

        containerView.layoutParams = params
        val taskIcon = containerView.findViewById<ImageView>(ViewIds.taskIcon)
        val taskTitle = containerView.findViewById<TextView>(ViewIds.taskTitle)
        val taskButton = containerView.findViewById<RoundFrameLayout>(ViewIds.taskButton)
        val taskContent = containerView.findViewById<TextView>(ViewIds.taskContent)
        val taskSubContent =
                containerView.findViewById<TextView>(ViewIds.taskSubContent)
        val discountText = containerView.findViewById<TextView>(ViewIds.discountText)
        val doneView = containerView.findViewById<LinearLayout>(ViewIds.doneView)
        val coinsLayout = containerView.findViewById<LinearLayout>(ViewIds.coinsLayout)
        val coinsIconView = containerView.findViewById<ImageView>(ViewIds.coinsIcon)
        val coinsText = containerView.findViewById<TextView>(ViewIds.coinsText)
        val doneText = containerView.findViewById<TextView>(ViewIds.doneText)
        val taskArrowTextView = containerView.findViewById<CommonIconFontView>(ViewIds.taskArrowIcon)
        val buttonText = containerView.findViewById<AppCompatTextView>(ViewIds.taskButtonText)
        val membershipLayout = containerView.findViewById<RoundLinearLayout>(ViewIds.membershipLayout)
        DetectConfigUtil.setIgnoreTag(taskTitle, true)
        DetectConfigUtil.setIgnoreTag(coinsText, true)
        taskTitle.text = data.title
        // Uses the dark icon in dark mode and the normal icon otherwise. Either URL may be null
        // and is handed to loadImage unchanged.
        loadImage(
                taskIcon,
                if (isDarkMode()) data.iconInfo?.darkIcon else data.iconInfo?.icon
        )

        // A tap anywhere on the card opens the deep link and traces a "book" click. The to-do
        // button gets its own listener below that does the same.
        containerView.setOnClickListener {
            openUrl(it.context, data.deepLink)
            CMTV2Trace.cardClickTrace("book", data.taskName, position + 1, page, getExposureTag(data))
        }

        // lineCount is only reliable after layout, which is why this runs through performAction. A
        // wrapped title is pinned to the top (bias 0), the icon moves near the top (0.1) and the
        // content gets a 12.ctdp gap instead of 8.ctdp. A one-line title centres both the title
        // and the icon.
        performAction(taskTitle) {
            if (taskTitle == null) return@performAction
            taskTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = if (taskTitle.lineCount > 1) 0f else 0.5f
            }
            taskIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = if (taskTitle.lineCount > 1) 0.1f else 0.5f
            }
            taskContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = if (taskTitle.lineCount > 1) 12.ctdp else 8.ctdp
            }
        }

        // Only status 1 counts as done. Any other value, null included, takes the to-do branch.
        if (data.status == 1) {
            //Done
            taskButton.visibility = View.INVISIBLE
            // The button is made INVISIBLE rather than GONE, so it keeps its space in the layout
            // while the done badge is shown.
            doneView.visibility = View.VISIBLE
            doneText.text = Shark.getStringWithAppid("37005", R.string.key_cmt_done)

            // Points unit
            if (data.tripCoinsLabel != null) {
                coinsLayout.visibility = View.VISIBLE
                // coinsStatus 1 selects the account coin icon. Every other value, null included,
                // shows the unaccount icon.
                when (data.coinsStatus) {
                    1 -> coinsIconView.setImageResource(R.drawable.ibu_cmtv2_coins_account)
                    else -> coinsIconView.setImageResource(R.drawable.ibu_cmtv2_coins_unaccount)
                }
                // INVISIBLE keeps the content's space while the coins row is shown. Without a
                // coins label, both the coins row and the content are removed from the layout.
                taskContent.visibility = View.INVISIBLE
                coinsText.text = data.tripCoinsLabel
            } else {
                coinsLayout.visibility = View.GONE
                taskContent.visibility = View.GONE
            }

            // Done booking detail content
            taskSubContent.visibility = if (data.bookingDetails.isNullOrEmpty() && data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            // bookingDetails takes priority over content. With bookingDetails "2 nights" and
            // isSupport true, the text becomes "2 nights " followed by the arrow glyph in the icon
            // typeface, or in Typeface.DEFAULT if that typeface is null. Empty bookingDetails
            // falls back to content as is, with no glyph.
            val subContent = if (!data.bookingDetails.isNullOrEmpty()) {
                buildSpannedString {
                    append(data.bookingDetails)
                    append(" ")
                    if (data.isSupport == true) {
                        inSpans(
                                CustomTypefaceSpan(
                                        null,
                                        ibuPltIconFontTypeFace
                                                ?: Typeface.DEFAULT
                                )
                        ) {
                            append(taskSubContent.context.getString(R.string.ibu_plt_arrow_right))
                        }
                    }
                }
            } else {
                data.content
            }
            taskSubContent.text = subContent
            // A tap on the sub content only opens the deep link and sends no click trace.
            taskSubContent.setOnClickListener { openUrl(taskSubContent.context, data.deepLink) }
            (taskSubContent.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    if (coinsLayout.visibility == View.VISIBLE) 4.ctdp else 8.ctdp
            // Setting the same params object again makes the view request layout, so the topMargin
            // edit above takes effect: 4.ctdp below the coins row, 8.ctdp otherwise.
            taskSubContent.layoutParams = taskSubContent.layoutParams
            discountText.visibility = View.GONE

            // An ellipsized last line drops the trailing arrow glyph, so the separate arrow icon
            // is shown in its place. This check needs the text layout, hence performAction. A
            // missing layout counts as no ellipsis and hides the icon.
            if (data.isSupport == true) {
                performAction(taskSubContent) {
                    if (taskSubContent == null || taskArrowTextView == null) return@performAction
                    taskArrowTextView.visibility =
                            if ((taskSubContent.layout?.getEllipsisCount(taskSubContent.lineCount - 1)
                                            ?: 0) > 0
                            ) View.VISIBLE else View.GONE
                }
            } else {
                taskArrowTextView.visibility = View.GONE
            }
        } else {
            // Undone
            taskContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            taskContent.text = data.content
            doneView.visibility = View.GONE
            taskButton.visibility = View.VISIBLE
            taskSubContent.visibility = View.GONE
            coinsLayout.visibility = View.GONE
            taskArrowTextView.visibility = View.GONE
            buttonText.text = Shark.getStringWithAppid("37066", R.string.key_cmt_task_go)
            // The button repeats the card tap: it opens the link and traces a "book" click with
            // the same tag.
            taskButton.setOnClickListener {
                openUrl(taskButton.context, data.deepLink)
                CMTV2Trace.cardClickTrace("book", data.taskName, position + 1, page, getExposureTag(data))
            }
            // title not overflow button
            taskTitle.updateLayoutParams<ConstraintLayout.LayoutParams> { marginEnd = 10.ctdp }
            // discount
            if (data.memberInfo != null && (!data.discountLabel.isNullOrEmpty())) {
                // 两者都有时显示会员，不显示力度
                membershipLayout.visibility = View.VISIBLE
                discountText.visibility = View.GONE
                // showMembershipLayout can hide membershipLayout again when memberInfo.content is
                // null.
                showMembershipLayout(data)
            } else if (data.memberInfo != null) {
                membershipLayout.visibility = View.VISIBLE
                showMembershipLayout(data)
                discountText.visibility = View.GONE
            } else if (!data.discountLabel.isNullOrEmpty()) {
                discountText.visibility = View.VISIBLE
                membershipLayout.visibility = View.GONE
                // showDiscountLabel hides membershipLayout again and sets the label's visibility
                // from the label text itself.
                showDiscountLabel(data)
            } else {
                membershipLayout.visibility = View.GONE
                discountText.visibility = View.GONE
            }
        }

        // On MY_TRIPS the text sizes are set in pixels: 14.ctdp for the title and 13.ctdp for the
        // other texts, each times fontScale. With a scale of 1.3, the title gets 14.ctdp * 1.3 px.
        if (page == "MY_TRIPS") {
            taskTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.ctdp * fontScale)
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            doneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            taskContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            coinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            taskSubContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
        }
    }


    /** Explore card  */
    private fun bindExploreCard(data: GetCmtV2ResponseType.CmtTaskV2, position: Int) {
        // Same width rule as bindBookCard: a lone card is nearly full width, otherwise each card
        // takes 57% of the screen.
        val params = containerView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        val appWidth = containerView.context.resources.displayMetrics.widthPixels
        params.width =
                when {
                    itemCount == 1 -> {
                        val marginEnd = when (page) {
                            "HOTEL_ORDER_COMPLETE", "HOTEL_ORDER_DETAIL" -> 0
                            else -> 24.ctdp
                        }
                        appWidth - marginEnd - 16.ctdp
                    }
                    else -> (appWidth * 0.57).toInt()
                }

        containerView.layoutParams = params
        val taskIcon = containerView.findViewById<ImageView>(ViewIds.taskIcon)
        val taskTitle = containerView.findViewById<TextView>(ViewIds.taskTitle)
        val taskButton = containerView.findViewById<RoundFrameLayout>(ViewIds.taskButton)
        val taskContent = containerView.findViewById<TextView>(ViewIds.taskContent)
        val discountText = containerView.findViewById<TextView>(ViewIds.discountText)
        val membershipLayout = containerView.findViewById<RoundLinearLayout>(ViewIds.membershipLayout)
        val doneView = containerView.findViewById<LinearLayout>(ViewIds.doneView)
        val doneText = containerView.findViewById<TextView>(ViewIds.doneText)
        val taskArrowTextView = containerView.findViewById<CommonIconFontView>(ViewIds.taskArrowIcon)
        val buttonText = containerView.findViewById<AppCompatTextView>(ViewIds.taskButtonText)
        DetectConfigUtil.setIgnoreTag(taskTitle, true)
        taskTitle.text = data.title
        // Same wrapped-title alignment as bindBookCard, deferred until taskTitle has been laid
        // out.
        performAction(taskTitle) {
            if (taskTitle == null) return@performAction
            taskTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = if (taskTitle.lineCount > 1) 0f else 0.5f
            }
            taskIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = if (taskTitle.lineCount > 1) 0.1f else 0.5f
            }
            taskContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = if (taskTitle.lineCount > 1) 12.ctdp else 8.ctdp
            }
        }
        loadImage(
                taskIcon,
                if (isDarkMode()) data.iconInfo?.darkIcon else data.iconInfo?.icon
        )

        // Only status 0 is passed to reportCMTV2Finish, with cmtId, taskName and an empty list.
        // Cards with any other status just open the link and trace an "explore" click.
        containerView.setOnClickListener {
            // 先标记完成，再打开链接
            if (data.status == 0) {
                reportCMTV2Finish(cmtId, data.taskName, emptyList())
            }
            openUrl(it.context, data.deepLink)
            CMTV2Trace.cardClickTrace("explore", data.taskName, position + 1, page, getExposureTag(data))
        }

        if (data.status == 1) {
            // 已完成
            taskContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The text is built even when content is null. It then holds only a space, plus the
            // glyph if supported, while the view stays GONE.
            val subContent = buildSpannedString {
                append(data.content ?: "")
                append(" ")
                if (data.isSupport == true) {
                    val typeface = ibuPltIconFontTypeFace ?: Typeface.DEFAULT
                    inSpans(
                            CustomTypefaceSpan(
                                    null,
                                    typeface
                            )
                    ) {
                        append(taskContent.context.getString(R.string.ibu_plt_arrow_right))
                    }
                }
            }
            taskContent.text = subContent

            // Same ellipsis check as the book card: the arrow icon shows only when the appended
            // glyph is cut off from the last line.
            if (data.isSupport == true) {
                performAction(taskContent) {
                    if (taskContent == null || taskArrowTextView == null) return@performAction
                    taskArrowTextView.visibility =
                            if ((taskContent.layout?.getEllipsisCount(taskContent.lineCount - 1)
                                            ?: 0) > 0
                            ) View.VISIBLE else View.GONE
                }
            } else {
                taskArrowTextView.visibility = View.GONE
            }
            taskButton.visibility = View.INVISIBLE
            doneView.visibility = View.VISIBLE
            doneText.text = Shark.getStringWithAppid("37005", R.string.key_cmt_done)
            discountText.visibility = View.GONE
        } else {
            // 待完成
            taskContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            taskContent.text = data.content
            doneView.visibility = View.GONE
            taskButton.visibility = View.VISIBLE
            taskArrowTextView.visibility = View.GONE
            buttonText.text = Shark.getStringWithAppid("37066", R.string.key_cmt_task_go)
            // Unlike the card tap, the button opens the link and traces before it reports the
            // finish. status is checked on the data captured at bind time.
            taskButton.setOnClickListener {
                openUrl(taskButton.context, data.deepLink)
                CMTV2Trace.cardClickTrace("explore", data.taskName, position + 1, page, getExposureTag(data))
                if (data.status == 0) {
                    reportCMTV2Finish(cmtId, data.taskName, emptyList())
                }
            }
            taskTitle.updateLayoutParams<ConstraintLayout.LayoutParams> { marginEnd = 10.ctdp }
            // discount
            if (data.memberInfo != null && (!data.discountLabel.isNullOrEmpty())) {
                // 两者都有时显示会员，不显示力度
                membershipLayout.visibility = View.VISIBLE
                discountText.visibility = View.GONE
                showMembershipLayout(data)
            } else if (data.memberInfo != null) {
                membershipLayout.visibility = View.VISIBLE
                showMembershipLayout(data)
                discountText.visibility = View.GONE
            } else if (!data.discountLabel.isNullOrEmpty()) {
                discountText.visibility = View.VISIBLE
                membershipLayout.visibility = View.GONE
                showDiscountLabel(data)
            } else {
                membershipLayout.visibility = View.GONE
                discountText.visibility = View.GONE
            }
        }

        // Same MY_TRIPS sizing as bindBookCard. Explore cards have no coins or sub-content views
        // to resize.
        if (page == "MY_TRIPS") {
            taskTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.ctdp * fontScale)
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            doneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            taskContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
            discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
        }
    }

    /**
     * Callers only reach this after checking that discountLabel is non-empty. It still derives
     * visibility from the label and hides the membership badge, so the two badges never show
     * together through it.
     */
    private fun showDiscountLabel(
            data: GetCmtV2ResponseType.CmtTaskV2
    ) {
        val membershipLayout =
                containerView.findViewById<RoundLinearLayout>(ViewIds.membershipLayout)
        val discountText = containerView.findViewById<TextView>(ViewIds.discountText)
        membershipLayout?.visibility = View.GONE
        discountText.apply {
            // valid text
            visibility =
                    if (!data.discountLabel.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            text = data.discountLabel
        }
    }

    /**
     * Colours come from memberInfo, light or dark by isDarkMode, with fixed fallbacks when a field
     * is null. A malformed colour string makes Color.parseColor throw IllegalArgumentException,
     * which is not caught here.
     */
    private fun showMembershipLayout(data: GetCmtV2ResponseType.CmtTaskV2) {
        val membershipLayout =
                containerView.findViewById<RoundLinearLayout>(ViewIds.membershipLayout)
        val membershipIcon =
                containerView.findViewById<AppCompatImageView>(ViewIds.membershipIcon)
        val membershipText = containerView.findViewById<TextView>(ViewIds.membershipText)
        // 255 * 0.16 = 40.8, truncated to alpha 40. This replaces the alpha of the background
        // colours from memberInfo, so any alpha they carry is dropped, while the fallback colours
        // keep their own.
        val opacity = (255f * 0.16f).toInt() // 0.16
        val bgColor: Int = if (isDarkMode()) {
            if (data.memberInfo?.darkBgColor != null) {
                ColorUtils.setAlphaComponent(Color.parseColor(data.memberInfo.darkBgColor), opacity)
            } else {
                Color.parseColor("#3D4FA7D1")
            }
        } else {
            if (data.memberInfo?.bgColor != null) {
                ColorUtils.setAlphaComponent(Color.parseColor(data.memberInfo.bgColor), opacity)
            } else {
                Color.parseColor("#294FA7D1")
            }
        }

        val fontColor: Int = if (isDarkMode()) {
            if (data.memberInfo?.darkFontColor != null) {
                Color.parseColor(data.memberInfo.darkFontColor)
            } else {
                Color.parseColor("#B0DEF1")
            }
        } else {
            if (data.memberInfo?.fontColor != null) {
                Color.parseColor(data.memberInfo.fontColor)
            } else {
                Color.parseColor("#124C6D")
            }
        }

        membershipLayout?.apply {
            // Overrides the VISIBLE set by the caller: without memberInfo.content the badge is
            // hidden.
            visibility = if (data.memberInfo?.content == null) View.GONE else View.VISIBLE

            setBackgroundColor(bgColor)
        }
        membershipIcon?.apply {
            // The icon is hidden only by onFailed. onSuccess and onError both leave it visible.
            loadImage(
                    target = this,
                    imageUrl = if (isDarkMode()) data.memberInfo?.darkVipIcon else data.memberInfo?.vipIcon,
                    onSuccess = { visibility = View.VISIBLE },
                    onError = { visibility = View.VISIBLE },
                    onFailed = { visibility = View.GONE }
            )
        }

        membershipText?.apply {
            text = data.memberInfo?.content
            setTextColor(fontColor)
        }
        // Unlike the other text sizes, this one applies on every page, not only MY_TRIPS.
        membershipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.ctdp * fontScale)
    }

    /**
     * Card
     */
    @SuppressLint("SetTextI18n")
    fun bind(data: GetCmtV2ResponseType.CmtTaskV2, position: Int) {
        // Set before binding so that exposure callbacks and scheduleExposure observers see the
        // card shown now, not the one this recycled holder showed before.
        dataTrace = data to position

        exposureView.registerScrollHide()
        // A viewType other than the BookItem and ExploreItem ordinals binds nothing, so the views
        // keep whatever an earlier bind left.
        when (viewType) {
            ItemType.BookItem.ordinal -> bindBookCard(data, position)
            ItemType.ExploreItem.ordinal -> bindExploreCard(data, position)
        }

        val container = containerView.findViewById<RoundConstraintLayout>(ViewIds.container)
        // Holders are recycled, so each branch writes every property the other one changes: alpha,
        // background, clickability, click listener and the title's end constraints.
        if (data.isSupport == true) {
            container.foreground = ColorDrawable().apply {
                color = containerView.context.getColor(R.color.transparent)
            }
            // setOnClickListener marks the view clickable even with a null listener, so the
            // clickable flag captured at construction is restored right after.
            container.setOnClickListener(null)
            container.isClickable = defaultContainerClickable
            container.background = defaultContainerBackground
            val taskTitle = containerView.findViewById<AppCompatTextView>(ViewIds.taskTitle)
            taskTitle.alpha = 1f
            containerView.findViewById<AppCompatImageView>(ViewIds.taskIcon).alpha = 1f
            containerView.findViewById<AppCompatTextView>(ViewIds.taskContent).alpha = 1f
            taskTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToStart = defaultTitleParams.endToStart
                endToEnd = defaultTitleParams.endToEnd
                goneEndMargin = defaultTitleParams.goneEndMargin
            }
        } else {
            // For an unsupported card, the action button and done badge are hidden but keep their
            // space, and the title, icon and content are dimmed to 40% opacity.
            val taskButton = containerView.findViewById<RoundFrameLayout>(ViewIds.taskButton)
            val doneView = containerView.findViewById<LinearLayout>(ViewIds.doneView)
            taskButton.visibility = View.INVISIBLE
            doneView.visibility = View.INVISIBLE

            // A listener that does nothing keeps the container clickable, so taps on it are
            // consumed by the container instead of triggering an action.
            container.setOnClickListener { return@setOnClickListener }
            container.background = ColorDrawable().apply {
                color = containerView.context.getColor(R.color.color_home_cmtv2_bg)
            }

            val taskTitle = containerView.findViewById<AppCompatTextView>(ViewIds.taskTitle)
            val taskIcon = containerView.findViewById<AppCompatImageView>(ViewIds.taskIcon)
            val taskContent = containerView.findViewById<AppCompatTextView>(ViewIds.taskContent)
            taskTitle.alpha = 0.4f
            taskIcon.alpha = 0.4f
            taskContent.alpha = 0.4f

            // The title loses its end-to-start constraint and stretches to the parent's end,
            // taking the space of the hidden button. The params are edited in place, so the
            // supported branch restores them from defaultTitleParams.
            taskTitle.layoutParams = (taskTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                goneEndMargin = 8.ctdp
            }
            taskTitle.requestLayout()
        }
    }

    /**
     * Membership takes priority: memberInfo present gives "member" whether or not a discount label
     * exists, and a non-empty discountLabel alone gives "discount". Null data, or neither field,
     * gives "none". This matches the badge choice made in both binders.
     */
    fun getExposureTag(data: GetCmtV2ResponseType.CmtTaskV2?): String {
        return when {
            data?.memberInfo != null && (!data.discountLabel.isNullOrEmpty()) -> "member"
            data?.memberInfo != null -> "member"
            !data?.discountLabel.isNullOrEmpty() -> "discount"
            else -> "none"
        }
    }


    /**
     * Runs the action at once when the target has been laid out and no new layout is pending.
     * Otherwise it posts the action to run later on the view's thread, which is why the actions
     * recheck their views before using lineCount or layout.
     */
    private fun performAction(target: View, action: () -> Unit) {
        if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
            action()
        } else {
            target.post { action() }
        }
    }
}
