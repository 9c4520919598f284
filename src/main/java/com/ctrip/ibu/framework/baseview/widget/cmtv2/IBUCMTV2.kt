/*
 * Renders a card of task tabs (book, explore and pack) from a GetCmtV2ResponseType, using a layout
 * chosen by the page string passed to update. Each assignment through update runs a fixed
 * pipeline. It compares the new response with the previous one to find tabs whose finish count
 * grew, decides whether the fireworks animation should play, resets selection state, rebuilds the
 * views for the page, re-registers exposure callbacks, and finally plays the animation and records
 * the counts. Home shows a compact row of progress entries that each open the landing deeplink.
 * Other pages show selectable tabs whose content views are pre-rendered into selectViewMap, and
 * the selection flows through selectTabLiveData. Pack progress arrives through packScrollLiveData,
 * while visibility tracing goes through receiveVisibleChange and scheduleExposureObserver.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.ctrip.ibu.framework.baseview.widget.LinearAdapterView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.CMTV2Trace
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.IExposureCallback
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCtdp
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getFontSizeMultiplier
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.openUrl
import com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore.DefaultDragMoreView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore.HorizontalDragMoreView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.task.CMTV2LayoutManger
import com.ctrip.ibu.framework.baseview.widget.cmtv2.task.CMTV2TaskAdapter
import com.ctrip.ibu.framework.baseview.widget.cmtv2.task.ExtraCardAdapter
import com.ctrip.ibu.framework.baseview.widget.cmtv2.task.PackTaskAdapter
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout
import com.ctrip.ibu.framework.common.util.CustomTypefaceSpan
import com.ctrip.ibu.framework.util.ibuPltIconFontTypeFace
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2FolderItemBinding
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2NoTaskBinding
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2PackFinishBinding
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2PackTaskBinding
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2UnfolderItemBinding
import com.ctrip.ibu.utility.bottomMargin
import com.ctrip.ibu.utility.leftMargin
import com.ctrip.ibu.utility.rightMargin
import com.ctrip.ibu.utility.topMargin
import com.eltatro.train.R

import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class IBUCMTV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val HOME_PAGE = "HOME"
        const val SCHEDULE_PAGE = "MY_TRIPS"
        const val HOTEL_ORDER_COMPLETE = "HOTEL_ORDER_COMPLETE"
        const val HOTEL_ORDER_DETAIL = "HOTEL_ORDER_DETAIL"
        const val BOOK = "book"
        const val EXPLORE = "explore"
        const val PACK = "pack"
        private const val TAG = "IBUCMTV2-TAG"

        /**
         * Shared by every instance through the companion object: maps a cmtId (null included) to
         * the per-tab finish counts last recorded by playLottie, so a later instance showing the
         * same cmtId compares against counts that were already celebrated.
         */
        private val playLottieMap = mutableMapOf<String?, Map<String, Int>>()
    }

    /**
     * Multiplier applied to every text size and to the check-mark and icon box sizes computed
     * below; as a val it is read once when the view is constructed.
     */
    private val fontScale = getFontSizeMultiplier(1f, 1.3f)
    private val placeContainer: FrameLayout
    private val cmtV2Container: CardView
    private val icon: IconFontView
    private val title: TextView
    private var cmtTitleView: ExposureFrameLayout? = null
    private val titleContainer: ConstraintLayout
    private val cmtV2InnerContainer: LinearLayout
    /**
     * These views are reassigned on each render; registerExposureView and receiveVisibleChange act
     * on whatever the last render that created them left here, so a page layout that does not
     * create one leaves the older view or null in place.
     */
    private var tabFolderView: ExposureFrameLayout? = null
    private var tabUnFolderView: ExposureFrameLayout? = null
    private var packButtonView: ExposureFrameLayout? = null
    private var packDoneView: ExposureFrameLayout? = null
    private var lavFireworks: LottieAnimationView? = null
    private var packTabView: View? = null
    /**
     * Reset to false at the start of each home render, set by renderHomeStatus when any entry's
     * title needs two lines, then applied to all entries after the loop.
     */
    private var isTabVertical = false

    /**
     * Remembered so that each render can remove the previous observeForever registration before
     * adding a new one; otherwise every render would add another observer updating detached views.
     */
    private var tabClickObserver: Observer<String>? = null
    private var packClickObserver: Observer<GetCmtV2ResponseType.PackItem>? = null
    /**
     * Becomes true only in renderAllPackFinishView and false in resetState; receiveVisibleChange
     * uses it to decide whether the pack finish view reports exposure.
     */
    private var isAllPackDone = false
    /**
     * Holds the selected tab type (BOOK, EXPLORE or PACK) or null; tab clicks and findSelectTab
     * write it, and the observer registered by the render methods mirrors it into each entry's
     * selected state. LiveData setValue must run on the main thread.
     */
    internal val selectTabLiveData: MutableLiveData<String> = MutableLiveData(null)
    private val vibrationManager = IBUVibrationManager(context)
    /**
     * Passed to every task and pack adapter built here; receiveVisibleChange pushes ExposureInfo
     * values into it, and resetState clears its registrations before each render.
     */
    private val scheduleExposureObserver = ObserverCustom<ExposureInfo>()

    /**
     * Pre-rendered content view per tab type, filled for all three types on non-home pages; it is
     * cleared only when the cmtId or the tab count changes.
     */
    internal val selectViewMap = mutableMapOf<String, View>()
    internal var packAnimateJob: Job? = null
    /**
     * Computed by computePlayLottie before rendering so that findSelectTab can prefer the newly
     * finished tab; the same value is then passed to playLottie.
     */
    internal var isPlayLottie = false

    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))

    /**
     * Carries each pack item the PackTaskAdapter reports; the observer in renderPackTab counts
     * distinct items, ignores null, and resetState sets null before each render.
     */
    private val packScrollLiveData: MutableLiveData<GetCmtV2ResponseType.PackItem> = MutableLiveData(null)

    /**
     * Inflates the base layout with this view as parent and attachToRoot true, so the views found
     * below are children of this FrameLayout.
     */
    init {
        val mContentView = LayoutInflater.from(context)
            .inflate(R.layout.ibu_baseview_view_cmt_v2, this, true)
        placeContainer = mContentView.findViewById<FrameLayout>(R.id.placeContainer)
        cmtV2Container = mContentView.findViewById<CardView>(R.id.cmtV2Container)
        icon = mContentView.findViewById<IconFontView>(R.id.cmtIcon)
        title = mContentView.findViewById<TextView>(R.id.cmtV2Title)
        cmtTitleView = mContentView.findViewById<ExposureFrameLayout>(R.id.cmtV2TitleLayout)
        titleContainer = mContentView.findViewById<ConstraintLayout>(R.id.title_container)
        cmtV2InnerContainer = mContentView.findViewById<LinearLayout>(R.id.cmtV2InnerContainer)
        // Reports the icon as a Button to accessibility services, so it is announced as a
        // clickable control.
        ViewCompat.setAccessibilityDelegate(icon, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * Tab types whose finish count grew since the previous response; this is written first in the
     * data observer, and findSelectTab and computePlayLottie read it during the same assignment.
     */
    internal var newFinishTabList = emptyList<String>()
    internal var taskTabList = emptyList<GetCmtV2ResponseType.CmtTaskV2Tab>()

    /**
     * Delegates.observable runs this block after every assignment, even when the new pair equals
     * the old one. The order matters: newFinishTabList and taskTabList must be set before
     * computePlayLottie reads them, isPlayLottie must be set before render calls findSelectTab,
     * and resetState must clear a stale selection before render picks a new one. A null response
     * or pair stops after resetState, so the old views stay and no counts are recorded.
     */
    internal var data: Pair<GetCmtV2ResponseType?, String>? by Delegates.observable<Pair<GetCmtV2ResponseType?, String>?>(null) { _, oldValue, newValue ->
        val oldData = oldValue?.first
        val newData = newValue?.first
        newFinishTabList = computeNewTaskFinish(oldData, newData)
        taskTabList = newData?.cmtTaskTabList.orEmpty().filterNotNull()
        val (finishTab, finishCountMap) = computePlayLottie(newData?.cmtId)
        // CmtId不同刷新， tab数量不同刷新
        resetState(oldData, newData)
        if (newData == null || newValue == null) return@observable
        render(newData, newValue.second)

        // 注册曝光
        registerExposureView()
        // Runs after render so that lavFireworks refers to the fireworks view just inflated, when
        // the page layout has one.
        playLottie(finishTab, newData.cmtId, finishCountMap, isPlayLottie)
    }

    /**
     * Dispatches on the page string. A value other than the four page constants leaves
     * placeContainer and the title untouched, though the title container's accessibility
     * description is still replaced. The hotel pages share the schedule page's title handling
     * without its resizing and build their tabs with renderOtherPageCMT.
     */
    internal fun render(dataNet: GetCmtV2ResponseType, page: String) {
        ViewCompat.setAccessibilityDelegate(titleContainer, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // dataNet is captured here, so the spoken description follows the response of the
                // latest render.
                info.contentDescription = dataNet.title
            }
        })
        when (page) {
            HOME_PAGE -> {
                renderHomeCMT(dataNet)
            }
            SCHEDULE_PAGE -> {
                renderSchedulePage(dataNet, page)
            }
            HOTEL_ORDER_COMPLETE, HOTEL_ORDER_DETAIL -> {
                icon.setCode(icon.context.getString(R.string.ibu_plt_arrow_right))
                icon.setOnClickListener {
                    // The landing tab is whichever tab is selected at click time, falling back to
                    // an empty string when nothing is selected.
                    clickOperate(cmtLandingPageUrl = dataNet.cmtLandingPageUrl, tab = selectTabLiveData.value ?: "")
                    CMTV2Trace.titleClickTrace(data?.second)
                }
                icon.visibility = VISIBLE
                title.text = dataNet.title
                cmtTitleView?.setOnClickListener {
                    clickOperate(cmtLandingPageUrl = dataNet.cmtLandingPageUrl, tab = selectTabLiveData.value ?: "")
                    CMTV2Trace.titleClickTrace(data?.second)
                }
                val otherView = renderOtherPageCMT(dataNet, page)
                placeContainer.removeAllViews()
                placeContainer.addView(otherView)
            }
        }
    }

    /**
     * Home title and icon clicks always pass an empty tab, whereas the other pages pass the
     * selected tab.
     */
    private fun renderHomeCMT(cmtData: GetCmtV2ResponseType) {
        cmtV2InnerContainer.setBackgroundResource(R.drawable.ibu_cmt_background)
        icon.setCode(icon.context.getString(R.string.ibu_plt_arrow_right))
        icon.setOnClickListener {
            clickOperate(cmtLandingPageUrl = cmtData.cmtLandingPageUrl, tab = "")
            CMTV2Trace.titleClickTrace(data?.second)
        }

        title.text = cmtData.title
        cmtTitleView?.setOnClickListener {
            clickOperate(cmtLandingPageUrl = cmtData.cmtLandingPageUrl, tab = "")
            CMTV2Trace.titleClickTrace(data?.second)
        }

        renderAllHomeStatus(cmtData)
    }

    /**
     * Inflates the folded row, hides all three entries, then shows and fills only the entries
     * whose tab type appears in the response; the row is attached to placeContainer before it is
     * returned.
     */
    @SuppressLint("InflateParams")
    private fun renderAllHomeStatus(cmtData: GetCmtV2ResponseType): View {
        val homeView =
            LayoutInflater.from(context).inflate(R.layout.ibu_baseview_view_cmt_v2_folder_item, null)
        placeContainer.removeAllViews()
        placeContainer.addView(homeView)
        (placeContainer.layoutParams as LinearLayout.LayoutParams).let {
            // The cast assumes placeContainer is laid out by a LinearLayout; these getCtdp(8) side
            // margins are set on each home render, and the other render paths do not reset them.
            it.marginStart = getCtdp(8)
            it.marginEnd = getCtdp(8)
            placeContainer.layoutParams = it
        }

        val homeBinding = IbuBaseviewViewCmtV2FolderItemBinding.bind(homeView)
        tabFolderView = homeBinding.tabFolderContainer
        val homeStatusList = listOf(
            homeBinding.bookEntry.container,
            homeBinding.exploreEntry.container,
            homeBinding.packEntry.container
        )
        // Entries start hidden, so a tab missing from the response, or one with an unrecognised
        // type, stays out of the row.
        for (item in homeStatusList) {
            item.visibility = GONE
        }

        isTabVertical = false
        // Each tab type maps to a fixed slot (book first, explore second, pack third) regardless
        // of the order in the response; a repeated type fills the same slot again and the later
        // tab wins.
        cmtData.cmtTaskTabList.orEmpty().filterNotNull().forEach { cmtTaskTabItem ->
            when (cmtTaskTabItem.cmtTaskTabType) {
                PACK -> {
                    renderHomeStatus(
                        tabType = PACK,
                        cmtLandingPageUrl = cmtData.cmtLandingPageUrl,
                        cmtData = cmtTaskTabItem,
                        layout = homeStatusList[2]
                    )
                }
                BOOK -> {
                    renderHomeStatus(
                        tabType = BOOK,
                        cmtLandingPageUrl = cmtData.cmtLandingPageUrl,
                        cmtData = cmtTaskTabItem,
                        layout = homeStatusList[0]
                    )
                }
                EXPLORE -> {
                    renderHomeStatus(
                        tabType = EXPLORE,
                        cmtLandingPageUrl = cmtData.cmtLandingPageUrl,
                        cmtData = cmtTaskTabItem,
                        layout = homeStatusList[1]
                    )
                }
            }
        }

        // Applied after the loop so that a single long title switches every entry to the stacked
        // layout, keeping the three slots alike.
        if (isTabVertical) {
            for (item in homeStatusList) {
                item.findViewById<LinearLayout>(R.id.homeTextContainer).orientation = LinearLayout.VERTICAL
                item.findViewById<LinearLayout>(R.id.textContainer).let {
                    (it.layoutParams as LinearLayout.LayoutParams).let { itemParams ->
                        itemParams.marginStart = 0
                        it.layoutParams = itemParams
                    }
                }
                item.findViewById<ProgressBar>(R.id.taskStatus).let {
                    (it.layoutParams as LinearLayout.LayoutParams).let { itemParams ->
                        itemParams.topMargin = getCtdp(7)
                        it.layoutParams = itemParams
                    }
                }
                item.findViewById<LinearLayout>(R.id.tabDoneContainer).let {
                    (it.layoutParams as LinearLayout.LayoutParams).let { itemParams ->
                        itemParams.marginStart = 0
                        itemParams.topMargin = getCtdp(3)
                        it.layoutParams = itemParams
                    }
                }
            }
        }
        return homeView
    }

    /**
     * Fills one home entry with its title, count, done state and progress, and its click opens the
     * landing deeplink with this tab. It also updates isTabVertical from a width estimate, so it
     * must be called after the entry's text sizes are set.
     */
    @SuppressLint("SetTextI18n")
    private fun renderHomeStatus(
        tabType: String,
        cmtLandingPageUrl: String?,
        cmtData: GetCmtV2ResponseType.CmtTaskV2Tab,
        layout: RoundLinearLayout,
    ) {
        layout.visibility = VISIBLE
        val itemText = layout.findViewById<TextView>(R.id.itemText)
        val finishText = layout.findViewById<TextView>(R.id.finishText)
        val allFinishText = layout.findViewById<TextView>(R.id.allFinishText)
        val taskProgress = layout.findViewById<ProgressBar>(R.id.taskStatus)
        val textContainer = layout.findViewById<LinearLayout>(R.id.textContainer)
        val tabDoneContainer = layout.findViewById<LinearLayout>(R.id.tabDoneContainer)

        // Null counts are treated as 0 for the text, the state choice and the progress bar.
        val finishCnt = cmtData.finishCnt ?: 0
        val totalCnt = cmtData.totalCnt ?: 0
        ViewCompat.setAccessibilityDelegate(layout, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = "${cmtData.title} ${cmtData.finishCnt ?: 0}/${cmtData.totalCnt ?: 0}"
            }
        })

        itemText.text = cmtData.title
        finishText.text = finishCnt.toString()
        allFinishText.text = "/$totalCnt"

        // Three cases: 0/0 shows the count text, equal nonzero counts show the done mark, and any
        // other pair shows the count text.
        if (totalCnt == 0 && finishCnt == 0) {
            textContainer.visibility = View.VISIBLE
            tabDoneContainer.visibility = View.GONE
        } else if (totalCnt == finishCnt) {
            textContainer.visibility = View.GONE
            tabDoneContainer.visibility = View.VISIBLE
        } else {
            textContainer.visibility = View.VISIBLE
            tabDoneContainer.visibility = View.GONE
        }

        // 进度Bar展示逻辑：
        val progress = if (finishCnt == 0 && totalCnt == 0) 0 else {
            // Example: finishCnt 2 and totalCnt 3 gives (2/3)*100 = 66.67, truncated to 66; equal
            // nonzero counts give 100 directly, and 0/0 gives 0 without dividing.
            if (finishCnt != totalCnt) {
                ((finishCnt.toFloat() / totalCnt.toFloat()) * 100f).toInt()
            } else {
                100
            }
        }
        taskProgress.progress = progress

        layout.setOnClickListener {
            clickOperate(cmtLandingPageUrl = cmtLandingPageUrl, tab = tabType)
            CMTV2Trace.tabClickTrace(cmtData.cmtTaskTabType, data?.second)
        }

        // Sizes are set in pixels from fontScale before measuring, so computeLineCountFolder sees
        // the final text sizes.
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(13))
        finishText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(12))
        val lp = allFinishText.layoutParams
        lp.height = (fontScale * getCtdp(18)).toInt()
        allFinishText.layoutParams = lp
        allFinishText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(12))

        // 竖直数据展示逻辑：
        val lineCount = computeLineCountFolder(itemText, finishText, allFinishText)
        // Once any entry needs two lines the flag stays true for the rest of the loop.
        isTabVertical = if (isTabVertical) true else lineCount > 1

        val tabDoneContainerLp = tabDoneContainer.layoutParams as LinearLayout.LayoutParams
        tabDoneContainerLp.height = (fontScale * getCtdp(13)).toInt()
        tabDoneContainerLp.width = (fontScale * getCtdp(13)).toInt()
        tabDoneContainer.layoutParams = tabDoneContainerLp
    }

    // 估算标题在三分之一宽度内是否需要两行
    private fun computeLineCountFolder(
        itemText: TextView,
        finishText: TextView,
        allFinishText: TextView,
    ): Int {
        // Uses the full display width instead of this view's measured width, so it can run before
        // layout; everything outside the screen edge is accounted for only by the fixed paddings
        // subtracted below.
        val finishTextWidth = finishText.paint.measureText(finishText.text.toString())
        val allFinishTextWidth = allFinishText.paint.measureText(allFinishText.text.toString())

        // Worked example: a 1080 px screen with these three paddings summing to 216 px gives
        // thirds of 288 px. Subtracting count widths of 30 and 45 px and the two inner gaps, say
        // 69 px together, leaves 144 px, so a title measuring 150 px returns 2.
        val textViewPadding = getCtdp(24) + getCtdp(32) + getCtdp(16)
        val availableWidth = context.resources.displayMetrics.widthPixels
        val size = (availableWidth - textViewPadding) / 3
        val textLayoutPadding = size - finishTextWidth - allFinishTextWidth - getCtdp(7) - getCtdp(16)
        val itemTextWidth = itemText.paint.measureText(itemText.text.toString())

        return if (itemTextWidth > textLayoutPadding) {
            2
        } else {
            1
        }
    }

    /**
     * Builds the empty-state view for a tab with no tasks. Its button opens the landing deeplink
     * with this tab, and both the click and exposure traces use the pack-specific events only for
     * PACK.
     */
    @SuppressLint("InflateParams")
    private fun renderNoTaskView(deepLink: String?, tabType: String): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.ibu_baseview_view_cmt_v2_no_task, null)
        val binding = IbuBaseviewViewCmtV2NoTaskBinding.bind(itemView)
        // Both texts are looked up through Shark with the same app id that every lookup in this
        // class passes.
        binding.textTitle.text = Shark.getStringWithAppid("37005", R.string.key_cmt_no_item_title)
        binding.taskButtonText.text = Shark.getStringWithAppid("37005", R.string.key_cmt_add_item_button)
        binding.taskButton.setOnClickListener {
            clickOperate(cmtLandingPageUrl = deepLink, tab = tabType)
            if (tabType == PACK) {
                CMTV2Trace.packButtonClickTrace(data?.second)
            } else {
                CMTV2Trace.noTaskViewClickTrace(tabType)
            }
        }
        binding.noTaskView.setExposureCallback(object : IExposureCallback {
            override fun show() {
                if (tabType == PACK) {
                    CMTV2Trace.packButtonExposureTrace(data?.second)
                } else {
                    CMTV2Trace.noTaskViewExposureTrace(tabType)
                }
            }
        })

        return itemView
    }

    /**
     * Used by the hotel pages. It inflates the unfolded tab row, fills up to three entries, wires
     * selection, pre-renders each tab's content into selectViewMap, then picks the selected tab.
     * The inflated view is returned for the caller to attach.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun renderOtherPageCMT(cmtData: GetCmtV2ResponseType, page: String): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.ibu_baseview_view_cmt_v2_unfolder_item, null)
        val binding = IbuBaseviewViewCmtV2UnfolderItemBinding.bind(itemView)
        tabUnFolderView = binding.tabContainerView
        lavFireworks = binding.lavFireworks
        // Each render inflates a new fireworks view with its own listener; hiding it on end or
        // cancel means it only shows while playing.
        lavFireworks?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                lavFireworks?.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                lavFireworks?.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        val entryFrameList = listOf(
            binding.bookEntry.unFolderTextContainer,
            binding.exploreEntry.unFolderTextContainer,
            binding.packEntry.unFolderTextContainer
        )
        var isBig = false
        // The index fixes each entry's tab type, so entries are book, explore and pack in that
        // order whatever the response order.
        entryFrameList.forEachIndexed { index, item ->
            val tabType = when (index) {
                0 -> BOOK
                1 -> EXPLORE
                2 -> PACK
                else -> null
            }
            val data = cmtData.cmtTaskTabList?.firstOrNull { it?.cmtTaskTabType == tabType }
            if (data == null) {
                item.visibility = View.GONE
                return@forEachIndexed
            }
            // Relies on the book entry being handled first in this loop. When book was hidden for
            // lack of data, explore drops its start margin so it sits at the row start; otherwise
            // it gets a gap of getCtdp(4).
            if (binding.bookEntry.unFolderTextContainer.visibility != View.VISIBLE && tabType == EXPLORE) {
                val exploreEntryLayout = itemView.findViewById<View>(R.id.exploreEntry)
                (exploreEntryLayout.layoutParams as LinearLayout.LayoutParams).let { lp ->
                    lp.marginStart = 0
                    exploreEntryLayout.layoutParams = lp
                }
            } else if (tabType == EXPLORE) {
                val exploreEntryLayout = itemView.findViewById<View>(R.id.exploreEntry)
                (exploreEntryLayout.layoutParams as LinearLayout.LayoutParams).let { lp ->
                    lp.marginStart = getCtdp(4)
                    exploreEntryLayout.layoutParams = lp
                }
            }

            val itemText = item.findViewById<TextView>(R.id.itemText)
            val finishText = item.findViewById<TextView>(R.id.finishText)
            val allFinishText = item.findViewById<TextView>(R.id.allFinishText)
            val textContainer = item.findViewById<LinearLayout>(R.id.textContainer)
            val tabDoneView = item.findViewById<AppCompatImageView>(R.id.tabDoneView)
            val textColor = if (isDarkMode()) {
                context.getColor(R.color.white)
            } else {
                context.getColor(R.color.color_tertiary_black)
            }
            allFinishText.setTextColor(textColor)

            itemText.text = data.title

            // Both a null field and a null value end up as 0 here.
            val finishCnt = if (data.finishCnt != null) {
                data.finishCnt ?: 0
            } else {
                0
            }
            val totalCnt = if (data.totalCnt != null) {
                data.totalCnt ?: 0
            } else {
                0
            }

            // 如果任务完成变成勾
            if (finishCnt < totalCnt || (finishCnt == 0 && totalCnt == 0)) {
                // Example: 3/5 and 0/0 show the counts, while 5/5, and also a finish count above
                // the total such as 6/5, show the check mark.
                textContainer.visibility = View.VISIBLE
                tabDoneView.visibility = GONE
                finishText.text = finishCnt.toString()
                allFinishText.text = "/$totalCnt"
            } else {
                textContainer.visibility = View.GONE
                tabDoneView.visibility = View.VISIBLE
            }

            item.setBackgroundColor(context.getColor(R.color.transparent))
            // Clicking an entry only changes the selection; on this page the landing deeplink is
            // opened from the title or icon, not from tab entries.
            item.setOnClickListener {
                selectTabLiveData.value = tabType
                CMTV2Trace.tabClickTrace(tabType, this@IBUCMTV2.data?.second)
            }
            // Measured with the layout's own sizes, since this path does not rescale text before
            // measuring, and with no extra page padding.
            val lineCount = computeLineCountUnFolder(itemText, finishText, allFinishText, "")
            if (!isBig) {
                isBig = if (lineCount > 1) {
                    true
                } else {
                    false
                }
            }
        }

        packTabView = binding.packEntry.unFolderTextContainer
        // Removing the previous observer first keeps exactly one selection observer, tied to the
        // entries of this render.
        tabClickObserver?.let {
            selectTabLiveData.removeObserver(it)
        }
        // 更新tab的选中状态
        val selectObserver = Observer<String> { selectTab ->
            entryFrameList.forEachIndexed { index, entry ->
                entry.isSelected = selectTab == when (index) {
                    0 -> BOOK
                    1 -> EXPLORE
                    else -> PACK
                }
            }
        }
        // observeForever needs no lifecycle owner. The observer is registered before
        // selectTabLiveData is set at the end, so the initial selection reaches the entries.
        selectTabLiveData.observeForever(selectObserver)
        tabClickObserver = selectObserver

        // One two-line title stacks every entry vertically and moves the done mark under the text.
        if (isBig) {
            entryFrameList.forEach {
                it.orientation = LinearLayout.VERTICAL
                it.findViewById<LinearLayout>(R.id.textContainer).let {
                    val itemParams = it.layoutParams as LinearLayout.LayoutParams
                    itemParams.marginStart = 0
                    it.layoutParams = itemParams
                }

                it.findViewById<AppCompatImageView>(R.id.tabDoneView).let {
                    (it.layoutParams as LinearLayout.LayoutParams).let { itemParams ->
                        itemParams.marginStart = 0
                        itemParams.topMargin = getCtdp(4)
                        it.layoutParams = itemParams
                    }
                }
            }
        }
        // 预先渲染每个tab的内容
        val cmtItemDataList = cmtData.cmtTaskTabList.orEmpty().filterNotNull()
        // All three types are rendered even when absent from the response. A missing book or
        // explore tab reaches renderOtherTab with null data, which skips the no-task branch and
        // builds an empty task list. A missing pack reaches renderPackTab with no items and so
        // shows the all-done view.
        selectViewMap[BOOK] = renderTabSelectLayout(
            tabType = BOOK,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "book" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )

        selectViewMap[EXPLORE] = renderTabSelectLayout(
            tabType = EXPLORE,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "explore" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )
        // packTabView must already be assigned, because renderPackTab reads the pack entry's count
        // text and done mark from it.
        selectViewMap[PACK] = renderTabSelectLayout(
            tabType = PACK,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "pack" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )

        // Setting the value triggers the selection observer registered above, marking the chosen
        // entry as selected.
        selectTabLiveData.value = findSelectTab(cmtItemDataList, selectTabLiveData.value)
        return itemView
    }

    /**
     * Builds the content for the book or explore tab: an empty-state view when both counts are
     * exactly 0, otherwise a horizontally scrolling task list. Null tab data or a null count fails
     * the 0 check and falls through to the list.
     */
    @SuppressLint("InflateParams")
    private fun renderOtherTab(
        tabType: String,
        tabData: GetCmtV2ResponseType.CmtTaskV2Tab?,
        deepLink: String?,
        cmtId: String?,
    ): View {
        if (tabData?.finishCnt == 0 && tabData.totalCnt == 0) {
            return renderNoTaskView(deepLink, tabType)
        }
        val inflater = LayoutInflater.from(context)
        val itemView =
            inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_unfolder_task, null)
        val listContainer = itemView.findViewById<LinearAdapterView>(R.id.listContainer)
        val scrollView = itemView.findViewById<HorizontalScrollView>(R.id.scrollView)

        val ibuDragMoreView = itemView.findViewById<HorizontalDragMoreView>(R.id.view_drag_view)
        // Dragging past the end opens the landing deeplink only when one was provided; the
        // callback passes the tab type from the data, or an empty string.
        ibuDragMoreView.setDragMoreEnable(deepLink != null)
        ibuDragMoreView.setLoadMoreView(DefaultDragMoreView().apply { setDragAnimationEnabled(true) })
            .setLoadMoreCallBack {
                clickOperate(cmtLandingPageUrl = deepLink, tab = tabData?.cmtTaskTabType ?: "")
            }
            .setExposureCallback { CMTV2Trace.moreExposureTrace(data?.second) }

        val filterDataList = (tabData?.cmtTaskV2List.orEmpty()).filterNotNull()
        // 我的行程页第一项左侧间距为12，其余为8；最后一项右侧补充间距
        listContainer.clearItemDecoration()
        // Example on the schedule page with three items: the left offsets are 12, 8 and 8, and the
        // right offsets 0, 0 and 8; a single item gets 12 on both sides. Other pages use 8 on the
        // left of every item and 8 on the right of the last.
        listContainer.addItemDecoration(object : LinearAdapterView.ItemDivider {
            override fun getItemOffsets(
                outRect: Rect,
                preViewHolder: RecyclerView.ViewHolder?,
                currentViewHolder: RecyclerView.ViewHolder,
                totalCount: Int,
                position: Int
            ) {
                // data is read each time offsets are computed, so the page in effect at layout
                // time decides the spacing.
                val left = if (data?.second == SCHEDULE_PAGE) {
                    if (position == 0) {
                        getCtdp(12)
                    } else {
                        getCtdp(8)
                    }
                } else {
                    getCtdp(8)
                }
                outRect.left = left

                val right = if (position == totalCount - 1) {
                    if (data?.second == SCHEDULE_PAGE) {
                        if (position == 0) {
                            getCtdp(12)
                        } else {
                            getCtdp(8)
                        }
                    } else {
                        getCtdp(8)
                    }
                } else {
                    0
                }
                outRect.right = right
            }
        })
        // The adapter gets the shared exposure observer so that receiveVisibleChange reaches every
        // list built in this render.
        val taskTabAdapter = CMTV2TaskAdapter(tabType, cmtId, data?.second, scheduleExposureObserver)
        taskTabAdapter.update(filterDataList)

        // 展示AI推荐卡片时，将卡片放在任务列表前面
        if (data?.first?.isShowAiRecommend == true && !data?.first?.aiRecommendDeeplink.isNullOrEmpty()) {
            val cardAdapter = ExtraCardAdapter(tabType, cmtId, data?.second, scheduleExposureObserver, data?.first?.aiRecommendDeeplink)
            val concatAdapter = ConcatAdapter(cardAdapter, taskTabAdapter)
            listContainer.adapter = concatAdapter
        } else {
            val concatAdapter = ConcatAdapter(taskTabAdapter)
            listContainer.adapter = concatAdapter
        }
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> }

        return itemView
    }

    /**
     * Builds the pack content. It is an empty state for 0/0; otherwise it shows the first pack
     * task's title, an optional button, and either the unchecked items or the all-done view. Only
     * the first entry of cmtTaskV2List is used, and the returned view is always the unfinished
     * layout, with the finish layout placed inside its done container when needed.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun renderPackTab(
        packList: GetCmtV2ResponseType.CmtTaskV2Tab?,
        cmtId: String?,
        landingPageUrl: String?,
        page: String,
    ): View {
        if (packList?.finishCnt == 0 && packList.totalCnt == 0) {
            return renderNoTaskView(landingPageUrl, PACK)
        }
        val tabData = packList?.cmtTaskV2List?.firstOrNull()

        val inflater = LayoutInflater.from(context)
        val packViewNoFinish =
            inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_pack_task, null)
        // The finish layout is inflated up front so the observer below can reveal it later without
        // inflating during a check.
        val packViewFinish =
            inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_pack_finish, null)
        val packBinding = IbuBaseviewViewCmtV2PackTaskBinding.bind(packViewNoFinish)

        // pack任务未完成视图声明
        val packTitle = packBinding.packTitle
        val packButton = packBinding.packButton
        val packItemContainer = packBinding.packItemContainer
        val packItemDoneContainer = packBinding.packItemDoneContainer
        val packButtonText = packBinding.packButtonText
        packButtonView = packBinding.packButtonFrameLayout

        // pack任务完成视图声明
        packDoneView = packViewFinish.findViewById(R.id.packFinishView)

        // pack数据List
        val dataList = (tabData?.packItemList.orEmpty()).filterNotNull()
        // Only items whose status is exactly false count as not done; a null status is treated
        // like done.
        val noDoneDataList = dataList.filter { it.status == false }
        // Joins with '&' when landingPageUrl already has a query and with '?' otherwise, like
        // clickOperate.
        val deeplink = if (landingPageUrl?.contains("?") == true) {
            "$landingPageUrl&tab=pack&module=${data?.second}"
        } else {
            "$landingPageUrl?tab=pack&module=${data?.second}"
        }

        // 展示标题和按钮
        packTitle.text = tabData?.title

        if (page == SCHEDULE_PAGE) {
            packTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(14).toFloat())
            packButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(13).toFloat())
        }

        // 按钮文案不为空才展示
        packButton.visibility = if (tabData?.buttonText.isNullOrEmpty()) {
            GONE
        } else {
            View.VISIBLE
        }
        packBinding.packButtonText.text = tabData?.buttonText
        packButton.setOnClickListener {
            // Opens the deeplink built above, which already carries tab=pack and the current page.
            packButton.context.openUrl(deeplink)
            CMTV2Trace.packButtonClickTrace(data?.second)
        }

        // 执行状态展示：所有pack都完成 / 部分pack未完成
        if (noDoneDataList.isEmpty()) {
            packItemDoneContainer.visibility = View.VISIBLE
            packItemContainer.visibility = GONE
            renderAllPackFinishView(packViewFinish, packItemDoneContainer, deeplink)
        } else {
            packItemDoneContainer.visibility = GONE
            packItemContainer.visibility = View.VISIBLE

            // These reach into the pack entry of the tab row assigned by the render method, so the
            // live count and done mark change as items are checked.
            val packTabText = packTabView?.findViewById<TextView>(R.id.finishText)
            val packTextContainer = packTabView?.findViewById<LinearLayout>(R.id.textContainer)
            val packTabDoneView = packTabView?.findViewById<View>(R.id.tabDoneView)
            // On the schedule page the pack done mark gets the same scaled square size as the
            // other entries' marks.
            if (page == SCHEDULE_PAGE && packTabDoneView != null) {
                (packTabDoneView.layoutParams as LinearLayout.LayoutParams).let { lp ->
                    lp.height = (fontScale * getCtdp(13)).toInt()
                    lp.width = (fontScale * getCtdp(13)).toInt()
                    packTabDoneView.layoutParams = lp
                }
            }

            val horizontalLayoutManager = CMTV2LayoutManger(packItemContainer.context)
            packItemContainer.layoutManager = horizontalLayoutManager
            val adapter = PackTaskAdapter(cmtId, packScrollLiveData, data?.second, tabData?.taskName, scheduleExposureObserver)
            // Only unchecked items are listed, so checked ones never appear in the pack list.
            adapter.update(noDoneDataList)
            packItemContainer.adapter = adapter

            // A fresh list for each render, so items reported during an earlier render are not
            // counted again.
            val scrollDataList = mutableListOf<GetCmtV2ResponseType.PackItem>()
            packClickObserver?.let {
                packScrollLiveData.removeObserver(it)
            }

            // 勾选pack项后更新完成数，全部勾选后展示完成视图
            val packObserver = Observer<GetCmtV2ResponseType.PackItem> { packItem ->
                if (packItem == null || scrollDataList.contains(packItem)) return@Observer
                scrollDataList.add(packItem)
                // The pack entry's count text is parsed and incremented, with unparsable text
                // treated as 0. Example: 5 items with 2 done list 3 items and show 2; each new
                // distinct item adds 1, and a repeat of an item already seen is ignored above.
                packTabText?.text = ((packTabText?.text?.toString()?.toIntOrNull() ?: 0) + 1).toString()
                // After as many distinct items as were listed, here the third, the tab switches to
                // the done mark and the finish view replaces the list.
                if (scrollDataList.size < noDoneDataList.size) return@Observer
                packTextContainer?.visibility = GONE
                packTabDoneView?.visibility = View.VISIBLE
                packItemContainer.visibility = GONE
                packItemDoneContainer.visibility = View.VISIBLE
                renderAllPackFinishView(packViewFinish, packItemDoneContainer, deeplink)
            }
            // Stored so the next render can remove this observer; until then it keeps updating
            // these views.
            packScrollLiveData.observeForever(packObserver)
            packClickObserver = packObserver
        }
        return packViewNoFinish
    }

    /**
     * Fills the finish view with the done text followed by an arrow glyph, makes that text open
     * the deeplink, marks the pack as all done, and puts the finish view in the given container.
     */
    @SuppressLint("InflateParams")
    internal fun renderAllPackFinishView(
        itemView: View,
        container: ViewGroup,
        deepLink: String?,
    ) {
        val binding = IbuBaseviewViewCmtV2PackFinishBinding.bind(itemView)
        val packTextDone = binding.textDone
        val stringBuilder = SpannableStringBuilder().apply {
            append(Shark.getStringWithAppid("37005", R.string.key_cmt_pack_done))
            append(" ")
            val start = length
            // When the icon font typeface is null the default typeface is used; the span covers
            // only the glyph appended after the space.
            val customTypefaceSpan = CustomTypefaceSpan(
                family = null,
                newType = ibuPltIconFontTypeFace ?: Typeface.DEFAULT
            )
            // 每次创建新的，不共用
            append(packTextDone.context.getString(R.string.ibu_plt_arrow_right))
            setSpan(
                customTypefaceSpan,
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Set as an immutable SpannedString copy of the builder.
        packTextDone.text = SpannedString(stringBuilder)
        packTextDone.setOnClickListener {
            deepLink?.let { packTextDone.context.openUrl(it) }
        }
        // Lets receiveVisibleChange report exposure of the finish view while the pack tab is
        // selected.
        isAllPackDone = true

        // Emptying first detaches the finish view if it is already in this container, so adding it
        // again does not fail because the view has a parent.
        container.removeAllViews()
        container.addView(itemView)
    }

    /**
     * Appends tab and module (the current page) as query parameters, using '&' when the landing
     * value already contains '?' and '?' otherwise. Example: a landing value ending in '?a=1' with
     * tab book on HOME gets '&tab=book&module=HOME' appended.
     */
    private fun clickOperate(cmtLandingPageUrl: String?, tab: String) {
        val deeplink = if (cmtLandingPageUrl?.contains("?") == true) {
            "$cmtLandingPageUrl&tab=${tab}&module=${data?.second}"
        } else {
            "$cmtLandingPageUrl?tab=${tab}&module=${data?.second}"
        }
        context.openUrl(deeplink)
    }

    /**
     * On the schedule page, both icon and title clicks pass the currently selected tab, and the
     * title row, icon and title text are resized by fontScale before the tab row is built.
     */
    private fun renderSchedulePage(dataNet: GetCmtV2ResponseType, page: String) {
        icon.setCode(icon.context.getString(R.string.ibu_plt_arrow_right))
        icon.setOnClickListener {
            clickOperate(cmtLandingPageUrl = dataNet.cmtLandingPageUrl, tab = selectTabLiveData.value ?: "")
            CMTV2Trace.titleClickTrace(data?.second)
        }
        icon.visibility = VISIBLE
        title.text = dataNet.title
        cmtTitleView?.setOnClickListener {
            clickOperate(cmtLandingPageUrl = dataNet.cmtLandingPageUrl, tab = selectTabLiveData.value ?: "")
            CMTV2Trace.titleClickTrace(data?.second)
        }

        // Gives the title row a getCtdp(12) start margin on this page; the cast assumes margin
        // layout params.
        cmtTitleView?.let {
            (it.layoutParams as MarginLayoutParams).let { lp ->
                lp.marginStart = getCtdp(12)
                it.layoutParams = lp
            }
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(16).toFloat())
        icon.let {
            val lp = it.layoutParams
            lp.height = (fontScale * getCtdp(14)).toInt()
            lp.width = (fontScale * getCtdp(14)).toInt()
            it.layoutParams = lp
        }
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(13).toFloat())

        val scheduleView = renderSchedulePageCMT(dataNet, page)
        placeContainer.removeAllViews()
        placeContainer.addView(scheduleView)
    }

    /**
     * Same tab-row flow as renderOtherPageCMT, with schedule sizing. Each entry's text, count
     * heights and done mark are scaled before measuring, the width estimate reserves extra
     * padding, each entry gets a spoken count description, and the row gets getCtdp(12) side
     * margins.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun renderSchedulePageCMT(cmtData: GetCmtV2ResponseType, page: String): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.ibu_baseview_view_cmt_v2_unfolder_item, null)
        val binding = IbuBaseviewViewCmtV2UnfolderItemBinding.bind(itemView)
        tabUnFolderView = binding.tabContainerView
        lavFireworks = binding.lavFireworks
        lavFireworks?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                lavFireworks?.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                lavFireworks?.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        val entryFrameList = listOf(
            binding.bookEntry.unFolderTextContainer,
            binding.exploreEntry.unFolderTextContainer,
            binding.packEntry.unFolderTextContainer
        )
        var isBig = false
        entryFrameList.forEachIndexed { index, item ->
            val tabType = when (index) {
                0 -> BOOK
                1 -> EXPLORE
                2 -> PACK
                else -> null
            }
            val data = cmtData.cmtTaskTabList?.firstOrNull { it?.cmtTaskTabType == tabType }
            if (data == null) {
                item.visibility = GONE
                return@forEachIndexed
            }
            // As on the other pages, this depends on the book entry having been processed first in
            // the loop.
            if (binding.bookEntry.unFolderTextContainer.visibility != View.VISIBLE && tabType == EXPLORE) {
                val exploreEntryLayout = itemView.findViewById<View>(R.id.exploreEntry)
                (exploreEntryLayout.layoutParams as LinearLayout.LayoutParams).let { lp ->
                    lp.marginStart = 0
                    exploreEntryLayout.layoutParams = lp
                }
            } else if (tabType == EXPLORE) {
                val exploreEntryLayout = itemView.findViewById<View>(R.id.exploreEntry)
                (exploreEntryLayout.layoutParams as LinearLayout.LayoutParams).let { lp ->
                    lp.marginStart = getCtdp(4)
                    exploreEntryLayout.layoutParams = lp
                }
            }

            val itemText = item.findViewById<TextView>(R.id.itemText)
            val finishText = item.findViewById<TextView>(R.id.finishText)
            val allFinishText = item.findViewById<TextView>(R.id.allFinishText)
            val textContainer = item.findViewById<LinearLayout>(R.id.textContainer)
            val tabDoneView = item.findViewById<AppCompatImageView>(R.id.tabDoneView)
            val textColor = if (isDarkMode()) {
                context.getColor(R.color.white)
            } else {
                context.getColor(R.color.color_tertiary_black)
            }
            allFinishText.setTextColor(textColor)

            itemText.text = data.title

            val finishCnt = if (data.finishCnt != null) {
                data.finishCnt ?: 0
            } else {
                0
            }
            val totalCnt = if (data.totalCnt != null) {
                data.totalCnt ?: 0
            } else {
                0
            }

            // 如果任务完成变成勾
            if (finishCnt < totalCnt || (finishCnt == 0 && totalCnt == 0)) {
                textContainer.visibility = View.VISIBLE
                tabDoneView.visibility = GONE
                finishText.text = finishCnt.toString()
                allFinishText.text = "/$totalCnt"
            } else {
                textContainer.visibility = View.GONE
                tabDoneView.visibility = View.VISIBLE
            }

            item.setBackgroundColor(context.getColor(R.color.transparent))
            item.setOnClickListener {
                selectTabLiveData.value = tabType
                CMTV2Trace.tabClickTrace(tabType, this@IBUCMTV2.data?.second)
            }

            // 根据pageType重设字体
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(13).toFloat())
            // Sizes and heights are applied before computeLineCountUnFolder, so the measurement
            // uses the scaled text.
            finishText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(12).toFloat())
            val finishTextLp = finishText.layoutParams
            finishTextLp.height = (fontScale * getCtdp(18)).toInt()
            finishText.layoutParams = finishTextLp

            allFinishText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontScale * getCtdp(12).toFloat())
            val allFinishTextLp = allFinishText.layoutParams
            allFinishTextLp.height = (fontScale * getCtdp(18)).toInt()
            allFinishText.layoutParams = allFinishTextLp
            // tabView上的任务结束的View
            val tabDoneViewLp = tabDoneView.layoutParams as LinearLayout.LayoutParams
            tabDoneViewLp.height = (fontScale * getCtdp(13)).toInt()
            tabDoneViewLp.width = (fontScale * getCtdp(13)).toInt()
            tabDoneView.layoutParams = tabDoneViewLp

            // Passing SCHEDULE_PAGE makes the estimate subtract the extra getCtdp(22) of padding
            // used on this page.
            val lineCount = computeLineCountUnFolder(itemText, finishText, allFinishText, SCHEDULE_PAGE)
            if (!isBig) {
                isBig = if (lineCount > 1) {
                    true
                } else {
                    false
                }
            }
            // The description uses the counts after the null-to-0 conversion, for example a title
            // followed by 2/5.
            ViewCompat.setAccessibilityDelegate(item, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = "${data.title} $finishCnt/$totalCnt"
                }
            })
        }

        packTabView = binding.packEntry.unFolderTextContainer
        tabClickObserver?.let {
            selectTabLiveData.removeObserver(it)
        }
        // 更新tab的选中状态
        val selectObserver = Observer<String> { selectTab ->
            entryFrameList.forEachIndexed { index, entry ->
                entry.isSelected = selectTab == when (index) {
                    0 -> BOOK
                    1 -> EXPLORE
                    else -> PACK
                }
            }
        }
        selectTabLiveData.observeForever(selectObserver)
        tabClickObserver = selectObserver

        if (isBig) {
            entryFrameList.forEach { frameLayout ->
                frameLayout.orientation = LinearLayout.VERTICAL
                frameLayout.findViewById<LinearLayout>(R.id.textContainer).let {
                    val itemParams = it.layoutParams as LinearLayout.LayoutParams
                    itemParams.marginStart = 0
                    it.layoutParams = itemParams
                }

                // In stacked mode the done mark sits getCtdp(6) under the text and keeps its
                // scaled square size.
                frameLayout.findViewById<AppCompatImageView>(R.id.tabDoneView)?.let {
                    (it.layoutParams as LinearLayout.LayoutParams).let { itemParams ->
                        itemParams.marginStart = 0
                        itemParams.topMargin = getCtdp(6)
                        itemParams.height = (fontScale * getCtdp(13)).toInt()
                        itemParams.width = (fontScale * getCtdp(13)).toInt()
                        it.layoutParams = itemParams
                    }
                }
            }
        }
        // 预先渲染每个tab的内容
        val cmtItemDataList = cmtData.cmtTaskTabList.orEmpty().filterNotNull()
        selectViewMap[BOOK] = renderTabSelectLayout(
            tabType = BOOK,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "book" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )

        selectViewMap[EXPLORE] = renderTabSelectLayout(
            tabType = EXPLORE,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "explore" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )
        selectViewMap[PACK] = renderTabSelectLayout(
            tabType = PACK,
            tabData = cmtItemDataList.firstOrNull { it.cmtTaskTabType == "pack" },
            deepLink = cmtData.cmtLandingPageUrl,
            cmtId = cmtData.cmtId,
            page = page
        )

        selectTabLiveData.value = findSelectTab(cmtItemDataList, selectTabLiveData.value)
        // Applied once the tabs are set up; the cast assumes the row's parent gives it margin
        // layout params.
        tabUnFolderView?.let {
            (it.layoutParams as MarginLayoutParams).let { lp ->
                lp.marginStart = getCtdp(12)
                lp.marginEnd = getCtdp(12)
                it.layoutParams = lp
            }
        }
        return itemView
    }

    /**
     * PACK goes to renderPackTab and every other type goes to renderOtherTab; the two callees take
     * the deeplink and cmtId in different argument positions.
     */
    private fun renderTabSelectLayout(
        tabType: String,
        tabData: GetCmtV2ResponseType.CmtTaskV2Tab?,
        deepLink: String?,
        cmtId: String?,
        page: String,
    ): View {
        return if (tabType == PACK) {
            renderPackTab(tabData, cmtId, deepLink, page)
        } else {
            renderOtherTab(tabType, tabData, deepLink, cmtId)
        }
    }

    /**
     * Cancelling when this view or an ancestor stops being visible hides the fireworks through the
     * listener's onAnimationCancel, so a half-played animation does not reappear.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            // 重置动画
            lavFireworks?.cancelAnimation()
        }
    }

    /**
     * Picks the tab to select, in this priority: the first newly finished tab when the animation
     * will play, BOOK when every tab is finished, the previous selection if any, the first
     * unfinished tab in response order, the first tab's type, then BOOK. Example: book 2/3,
     * explore 1/1 and pack 0/4, with no prior selection and no animation, gives book.
     */
    private fun findSelectTab(tabList: List<GetCmtV2ResponseType.CmtTaskV2Tab>, lastSelectTab: String?): String {
        val finishTabList = mutableListOf<String>()
        val unFinishTabList = mutableListOf<String>() // 未完成的tab有顺序
        tabList.forEach { cmtTaskV2Tab ->
            val isFinish = cmtTaskV2Tab.totalCnt == cmtTaskV2Tab.finishCnt

            // isFinish compares the nullable counts directly, so two null counts count as
            // finished. A tab without a type lands in neither list, which also stops the
            // all-finished check below from matching.
            cmtTaskV2Tab.cmtTaskTabType?.let {
                if (isFinish) {
                    finishTabList.add(it)
                } else {
                    unFinishTabList.add(it)
                }
            }
        }

        // 需要播放动画时，选中新完成的tab
        if (newFinishTabList.isNotEmpty() && isPlayLottie) {
            return newFinishTabList.first()
        }

        // With an empty tab list both sizes are 0, so BOOK is returned.
        if (finishTabList.size == tabList.size) {
            return BOOK
        }

        // 有切换的tab记录 直接返回
        if (lastSelectTab != null) {
            return lastSelectTab
        }

        return unFinishTabList.firstOrNull() ?: tabList.firstOrNull()?.cmtTaskTabType ?: BOOK
    }

    // 估算标题在三分之一宽度内是否需要两行
    private fun computeLineCountUnFolder(
        itemText: TextView,
        finishText: TextView,
        allFinishText: TextView,
        pageType: String?,
    ): Int {
        // Same estimate as computeLineCountFolder with different paddings: getCtdp 24+16+8+8
        // around the row, plus getCtdp(22) on the schedule page, and getCtdp 7+8 inside each
        // third. More reserved padding makes two lines, and so the stacked layout, more likely.
        val isExposePage = pageType == SCHEDULE_PAGE
        val exposePaddingSize = if (isExposePage) {
            getCtdp(22)
        } else {
            0
        }

        val finishTextWidth = finishText.paint.measureText(finishText.text.toString())
        val allFinishTextWidth = allFinishText.paint.measureText(allFinishText.text.toString())
        val textLayoutPadding = getCtdp(24) + getCtdp(16) + getCtdp(8) + getCtdp(8) + exposePaddingSize
        val availableWidth = context.resources.displayMetrics.widthPixels
        val size = (availableWidth - textLayoutPadding) / 3

        val widthNoItem = size - finishTextWidth - allFinishTextWidth - getCtdp(7) - getCtdp(8)
        val itemTextWidth = itemText.paint.measureText(itemText.text.toString())

        return if (itemTextWidth > widthNoItem) {
            2
        } else {
            1
        }
    }

    /**
     * Runs before every render. Pack state, the all-done flag and exposure registrations are
     * always cleared, while the selection and pre-rendered tab views survive only when both the
     * cmtId and the tab count match. Example: refreshing the same cmtId with three tabs keeps the
     * chosen tab, whereas a response with two tabs clears it so findSelectTab chooses again.
     */
    internal fun resetState(oldValue: GetCmtV2ResponseType?, newValue: GetCmtV2ResponseType?) {
        // LiveData hands its current value to a newly added observer, so setting null here keeps
        // an old pack item from reaching the observer that the next renderPackTab registers.
        packScrollLiveData.value = null
        isAllPackDone = false
        scheduleExposureObserver.removeAllObserver()
        val sameCMT = oldValue?.cmtId == newValue?.cmtId
        val sameTabSize = (oldValue?.cmtTaskTabList?.size == newValue?.cmtTaskTabList?.size)
        // Null responses on both sides compare as the same cmtId and tab size, so such a pair
        // keeps the selection.
        if (!sameCMT || !sameTabSize) {
            selectViewMap.clear()
            selectTabLiveData.value = null
        }
    }

    /**
     * Each callback reads data when it fires, so it traces the latest response and page. Views
     * that the current page layout does not create are whatever an earlier render left in the
     * fields, or null.
     */
    internal fun registerExposureView() {
        cmtTitleView?.setExposureCallback(object : IExposureCallback {
            override fun show() {
                CMTV2Trace.titleExposureTrace(data?.first, data?.second)
            }
        })
        tabFolderView?.setExposureCallback(object : IExposureCallback {
            override fun show() {
                CMTV2Trace.tabExposureTrace(data?.first, data?.second)
            }
        })
        tabUnFolderView?.setExposureCallback(object : IExposureCallback {
            override fun show() {
                CMTV2Trace.tabExposureTrace(data?.first, data?.second)
            }
        })
        packButtonView?.setExposureCallback(object : IExposureCallback {
            override fun show() {
                CMTV2Trace.packButtonExposureTrace(data?.second)
            }
        })
        packDoneView?.setExposureCallback(object : IExposureCallback {
            override fun show() {
                CMTV2Trace.packAllFinishExposureTrace(data?.second)
            }
        })
    }

    /**
     * Forwards a becoming-visible signal. The title and tab row are always notified, the pack
     * button only while PACK is selected, and the pack finish view only when it has also been
     * shown. A false argument does nothing.
     */
    fun receiveVisibleChange(visible: Boolean) {
        if (!visible) return
        cmtTitleView?.receiveVisibleChange()
        tabUnFolderView?.receiveVisibleChange()
        if (selectTabLiveData.value == PACK) {
            if (isAllPackDone) {
                packDoneView?.receiveVisibleChange()
            }
            packButtonView?.receiveVisibleChange()
        }

        // Notifies every adapter subscribed to the shared observer in this render, passing the tab
        // selected at this moment.
        scheduleExposureObserver.setValue(
            ExposureInfo(
                visible = true,
                tabType = selectTabLiveData.value
            )
        )
    }

    /**
     * A zero elevation also turns off the card's compat padding; a later nonzero value restores
     * the elevation but leaves compat padding off.
     */
    fun setContainerElevation(elevation: Float) {
        cmtV2Container.elevation = elevation
        if (elevation == 0f) {
            cmtV2Container.useCompatPadding = false
        }
    }

    /**
     * Sets the card's four margins from the given values through the margin extension properties.
     */
    fun setContainerMargin(left: Int, top: Int, right: Int, bottom: Int) {
        cmtV2Container.leftMargin = left
        cmtV2Container.topMargin = top
        cmtV2Container.rightMargin = right
        cmtV2Container.bottomMargin = bottom
    }

    /**
     * 返回完成数增加的tab类型；pack只在整体由未完成变为完成时计入。
     */
    internal fun computeNewTaskFinish(
        oldData: GetCmtV2ResponseType?,
        newData: GetCmtV2ResponseType?,
    ): List<String> {

        // Without a previous response, such as on the first update, nothing counts as newly
        // finished.
        if (oldData == null || newData == null) {
            return emptyList()
        }

        // Tabs lacking a type or a finish count are dropped; for a repeated type the last entry
        // wins, since toMap keeps the last pair per key.
        val preTaskFinishCountMap: Map<String, Pair<Int?, Int?>> =
            (oldData.cmtTaskTabList?.filterNotNull().orEmpty()).mapNotNull lambda@{
                val tabType = it.cmtTaskTabType ?: return@lambda null
                val finishCnt = it.finishCnt ?: return@lambda null
                tabType to (finishCnt to it.totalCnt)
            }.toMap()

        val lastTaskFinishCountMap: Map<String, Pair<Int?, Int?>> =
            (newData.cmtTaskTabList?.filterNotNull().orEmpty()).mapNotNull lambda@{
                val tabType = it.cmtTaskTabType ?: return@lambda null
                val finishCnt = it.finishCnt ?: return@lambda null
                tabType to (finishCnt to it.totalCnt)
            }.toMap()

        val list = mutableListOf<String>()
        for (entry in preTaskFinishCountMap.entries) {
            val preKey = entry.key
            val preValue = entry.value
            val lastFinishCnt = lastTaskFinishCountMap[preKey]
            val preTaskFinishCnt = preValue.first ?: 0

            // A tab missing from the new response is skipped by continue. Pack is handled
            // separately below because it counts only when the whole pack becomes complete.
            if ((lastFinishCnt?.first ?: continue) > preTaskFinishCnt) {
                if (preKey != PACK) {
                    list.add(preKey)
                }
            }
        }

        val preTask = preTaskFinishCountMap[PACK]
        val lastTask = lastTaskFinishCountMap[PACK]

        // Complete means finish equals total, with nulls compared too, so a pack absent from a map
        // counts as complete on that side. Example: old pack 2/4 and new 4/4 add PACK, but old 2/4
        // and new 3/4 add nothing even though the count grew.
        val packPreFinish = (preTask?.first == preTask?.second)
        val packLastFinish = (lastTask?.first == lastTask?.second)
        if (!packPreFinish && packLastFinish) {
            list.add(PACK)
        }

        // Example: old book 1/3 with pack 2/4 and new book 2/3 with pack 4/4 return [book, pack];
        // non-pack tabs follow the old map order and come before pack.
        return list
    }

    /**
     * Every call rebuilds the views through the data observer, even when the same response and
     * page are passed again.
     */
    fun update(page: String, newData: GetCmtV2ResponseType?) {
        data = newData to page
    }

    /**
     * 判断第一个新完成的tab是否需要播放动画，并返回该tab与当前各tab的完成数。
     */
    internal fun computePlayLottie(
        cmtId: String?,
    ): Pair<String?, Map<String, Int>> {
        // 当前完成的tab
        val finishTabList = newFinishTabList.firstOrNull()
        // Built from taskTabList, which the data observer assigns just before calling this, so
        // these are the new response's counts.
        val currentTaskItem: Map<String, Int> = taskTabList.mapNotNull lambda@{
            val tabType = it.cmtTaskTabType ?: return@lambda null
            val finishCnt = it.finishCnt ?: return@lambda null
            tabType to finishCnt
        }.toMap()
        // Counts saved by playLottie for this cmtId, possibly by another instance.
        val previousTaskItem = playLottieMap[cmtId]

        val previousCompletionsCount = if (previousTaskItem != null && finishTabList != null) {
            previousTaskItem[finishTabList] ?: 0
        } else {
            0
        }
        val currentCompletionsCount = if (finishTabList != null) {
            currentTaskItem[finishTabList] ?: 0
        } else {
            0
        }

        // Only the first newly finished tab is checked. Example: a recorded book count of 1 and a
        // new count of 2, with book newly finished, sets true; when this cmtId was never recorded
        // the previous count is 0, so any positive count plays.
        isPlayLottie = finishTabList != null && previousCompletionsCount < currentCompletionsCount

        return finishTabList to currentTaskItem
    }

    /**
     * Positions and plays the fireworks over the finished tab, then records the counts either way.
     * Nothing plays when there is no fireworks view, the tab is not in taskTabList, or the list
     * does not hold exactly 2 or 3 tabs.
     */
    internal fun playLottie(tab: String?, cmtId: String?, map: Map<String, Int>, allowPlay: Boolean) {
        // 允许播放的话：播放，记录数据
        if (allowPlay) {
            val lavFireworks = lavFireworks
            if (lavFireworks != null) {
                val selectTab = taskTabList.firstOrNull { it.cmtTaskTabType == tab }
                val i = selectTab?.let { taskTabList.indexOf(it) } ?: -1
                // The bias is chosen by index: with two tabs 0.2 and 0.8, with three tabs 0.1, 0.5
                // and 0.9. Example: pack at index 2 of three tabs places the animation at 0.9 of
                // the free width. The index comes from taskTabList order.
                val horizontalBias = when (taskTabList.size) {
                    2 -> {
                        when (i) {
                            0 -> {
                                0.2f
                            }
                            1 -> {
                                0.8f
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    3 -> {
                        when (i) {
                            0 -> {
                                0.1f
                            }
                            1 -> {
                                0.5f
                            }
                            2 -> {
                                0.9f
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
                // The vibration and the animation start together, and only when a position was
                // found.
                if (horizontalBias != null) {
                    val layoutParams = lavFireworks.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = horizontalBias
                    lavFireworks.layoutParams = layoutParams
                    vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE)
                    lavFireworks.visibility = VISIBLE
                    lavFireworks.playAnimation()
                }
            }
        }

        // 无论是否播放动画 记录状态数据
        playLottieMap[cmtId] = map
    }

    /**
     * Value pushed to scheduleExposureObserver by receiveVisibleChange; tabType is the tab
     * selected at that moment and may be null.
     */
    data class ExposureInfo(
        val visible: Boolean,
        val tabType: String?
    )
}
