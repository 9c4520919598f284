package app.goods.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.ctrip.basecomponents.tallarel.view.bean.GuidePageType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.eltatro.train.R

import app.goods.model.TallaRelDetail
import app.util.CommonSpStorage
import app.util.StringResolver

/**
 * 搜索引导/点赞引导气泡控制器
 *
 * The search hint shows beside the right search button when the item is shown; the double-tap-like
 * hint shows a few seconds into the item's first play. Each shows once per business and source
 * (kept in CommonSpStorage) and hides by itself, when the item is liked, or when the item is left.
 */
class SearchGuideController(
    private val bizType: String?,
    clickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    guideCallback: CTTallaRelWidget.GuideCallback?,
    private val searchGuideText: TextView?,
    private val likeGuideText: TextView?
) {

    private val handler = Handler(Looper.getMainLooper())
    private var tallaRelViewData: TallaRelDetail? = null
    private var displayConfig: CTTallaRelWidgetDisplayConfig? = null

    private val showLikeGuideTask = Runnable { showLikeGuide() }
    private val hideGuideTask = Runnable { hideGuides() }

    /**
     * 条目完整展示时调用，展示搜索引导
     */
    fun show(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        refresh(tallaRelViewData, displayConfig)
        if (displayConfig == null || !displayConfig.isShowRightSearchButton || searchGuideText == null) {
            return
        }
        val key = bizType + traceUtil?.source + KEY_SEARCH_GUIDE_SHOW
        if (CommonSpStorage.getBoolean2(key, false)) {
            return
        }
        CommonSpStorage.putBoolean(key, true)
        searchGuideText.text = StringResolver.getStringById(R.string.video_goods_guide_search)
        searchGuideText.visibility = View.VISIBLE
        searchGuideText.setOnClickListener { hideGuides() }
        scheduleHide()
    }

    /**
     * 数据刷新：更新当前条目并收起上一条目的引导
     */
    fun refresh(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        this.tallaRelViewData = tallaRelViewData
        this.displayConfig = displayConfig
        cancelGuide()
    }

    /**
     * 视频开始播放；只有首次播放时才安排点赞引导
     */
    fun onVideoStart(isFirstPlay: Boolean) {
        if (isFirstPlay) {
            handler.removeCallbacks(showLikeGuideTask)
            handler.postDelayed(showLikeGuideTask, GUIDE_DELAY_MS)
        }
    }

    /**
     * 播放进度回调：点赞后收起点赞引导，forceShow 时立即展示
     */
    fun refreshWithBusiness(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        isFirstPlay: Boolean,
        forceShow: Boolean
    ) {
        this.tallaRelViewData = tallaRelViewData
        this.displayConfig = displayConfig
        if (tallaRelViewData != null && tallaRelViewData.isLoaded && likeGuideText?.visibility == View.VISIBLE) {
            likeGuideText.visibility = View.GONE
        }
        if (forceShow) {
            handler.removeCallbacks(showLikeGuideTask)
            showLikeGuide()
        }
    }

    fun cancelGuide() {
        handler.removeCallbacks(showLikeGuideTask)
        hideGuides()
    }

    private fun showLikeGuide() {
        val data = tallaRelViewData
        val config = displayConfig
        if (data == null || config == null || likeGuideText == null || data.isLoaded
            || !config.isShowLikeButton || !config.isShowLikeGuide) {
            return
        }
        val key = bizType + traceUtil?.source + KEY_LIKE_GUIDE_SHOW
        if (CommonSpStorage.getBoolean2(key, false)) {
            return
        }
        CommonSpStorage.putBoolean(key, true)
        likeGuideText.text = StringResolver.getStringById(R.string.video_goods_guide_double_click_like)
        likeGuideText.visibility = View.VISIBLE
        likeGuideText.setOnClickListener { hideGuides() }
        traceUtil?.traceVideoGuide(data.colorText, data.labelText, GuidePageType.GUIDE_PAGE_TYPE_DOUBLE_CLICK_LIKE.value)
        scheduleHide()
    }

    private fun scheduleHide() {
        handler.removeCallbacks(hideGuideTask)
        handler.postDelayed(hideGuideTask, GUIDE_DURATION_MS)
    }

    private fun hideGuides() {
        handler.removeCallbacks(hideGuideTask)
        searchGuideText?.visibility = View.GONE
        likeGuideText?.visibility = View.GONE
    }

    companion object {
        private const val KEY_SEARCH_GUIDE_SHOW = "searchGuideShowNew"
        private const val KEY_LIKE_GUIDE_SHOW = "likeGuideShowNew"
        private const val GUIDE_DELAY_MS = 3000L
        private const val GUIDE_DURATION_MS = 3000L
    }
}
