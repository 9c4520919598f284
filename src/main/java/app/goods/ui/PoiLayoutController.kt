/*
 * Shows an item's location info in one of two layouts, chosen by displayConfig: a single position
 * row for style 1, or otherwise a card area with separate position and destination cards.
 * bindPositionData is the entry point. It hides both areas when data or config is missing or
 * location display is off, and it hides lineCardLayout on every successful bind. Each visible
 * element gets a click handler. The handler dispatches a position or destination operation through
 * clickListener with the tag captured at bind time, then sends a click trace through traceUtil.
 * pendingReset gates checkPoiData and is cleared by resetPending.
 */
package app.goods.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelPoiCardView
import com.eltatro.train.R

import ctrip.business.imageloader.CtripImageLoader

import app.goods.model.TallaRelDetail
import app.util.DisplayOptionsFactory

/**
 * 位置区域控制器
 */
class PoiLayoutController(
    /** 按钮点击事件分发监听器，操作请求通过该回调向上层分发 */
    private val clickListener: CTTallaRelWidget.OperationButtonClickListener?,
    /** 点击埋点工具 */
    private val traceUtil: TallaRelTraceUtil?,
    /** 位置区域容器 */
    private val positionLayout: LinearLayout?,
    /** POI卡片区域容器 */
    private val poiCardLayout: LinearLayout?,
    /** 位置名称 */
    private val positionNameView: TextView?,
    /** 位置图标 */
    private val positionIconView: ImageView?,
    /** 线路卡片容器 */
    private val lineCardLayout: FrameLayout?,
    /** 线路图标 */
    private val lineIconView: ImageView?,
    /** 线路名称 */
    private val lineTitleView: TextView?,
    /** 目的地卡片 */
    private var destinationCard: TallaRelPoiCardView?,
    /** 位置卡片 */
    private val positionCard: TallaRelPoiCardView?
) {

    /**
     * Only resetPending writes this field (to false), and checkPoiData does its work only while it
     * is false.
     */
    private var pendingReset: Boolean = false

    /**
     * 绑定POI卡片
     */
    private fun bindPoiCards(tallaRelViewData: TallaRelDetail?) {
        // The primary tag feeds the position card and the secondary tag the destination card; when
        // both are null the whole card area is hidden.
        val positionData = tallaRelViewData?.getPrimaryTag()
        val destinationData = tallaRelViewData?.getSecondaryTag()
        if (positionData == null && destinationData == null) {
            poiCardLayout?.visibility = View.GONE
            return
        }
        poiCardLayout?.visibility = View.VISIBLE
        // A tag that exists but has an empty code hides only its own card, so the card area can be
        // visible with both cards hidden when both codes are empty.
        if (positionData == null || TextUtils.isEmpty(positionData.getCode())) {
            positionCard?.visibility = View.GONE
        } else {
            positionCard?.visibility = View.VISIBLE
            // The scenic drawable is handed in alongside the tag for the position card, while the
            // destination card gets the location drawable instead.
            positionCard?.initPoiIcon(positionData, R.drawable.common_vg_icon_scenic)
            // Dispatch passes the tag captured at bind time, but the trace re-reads the primary
            // tag from tallaRelViewData when the click happens.
            positionCard?.initData(positionData) {
                clickListener?.dispatchOperation(
                    tallaRelViewData?.getColorText(),
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_POSITION_LAYOUT, null, positionData
                )
                traceUtil?.tracePoiClick(
                    tallaRelViewData?.getColorText(),
                    tallaRelViewData?.getLabelText(),
                    tallaRelViewData?.getPrimaryTag()?.getValue(),
                    tallaRelViewData?.getPrimaryTag()?.getCode()
                )
            }
        }
        // The same presence-and-code rule as the position card decides whether the destination
        // card shows.
        if (destinationData == null || TextUtils.isEmpty(destinationData.getCode())) {
            destinationCard?.visibility = View.GONE
        } else {
            destinationCard?.visibility = View.VISIBLE
            destinationCard?.initPoiIcon(destinationData, R.drawable.common_video_goods_icon_location)
            destinationCard?.initData(destinationData) {
                clickListener?.dispatchOperation(
                    tallaRelViewData?.getColorText(),
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_DESTINATION_LAYOUT,
                    null,
                    destinationData
                )
                // The destination trace sends the secondary tag's key and hint, read again at
                // click time, whereas the position trace sends the primary tag's value and code.
                traceUtil?.traceDestinationClick(
                    tallaRelViewData?.getColorText(),
                    tallaRelViewData?.getLabelText(),
                    tallaRelViewData?.getSecondaryTag()?.getKey(),
                    tallaRelViewData?.getSecondaryTag()?.getHint()
                )
            }
        }
    }

    /**
     * 绑定位置区域
     */
    private fun bindPositionLayout(tallaRelViewData: TallaRelDetail?) {
        // This style uses only the primary tag; the secondary tag is not shown in the single-row
        // layout.
        val positionData = tallaRelViewData?.getPrimaryTag()
        if (positionData == null || TextUtils.isEmpty(positionData.getCode())) {
            positionLayout?.visibility = View.GONE
            return
        }
        positionLayout?.visibility = View.VISIBLE
        // The tag's code is shown as the name, and its title is handed to the image loader as the
        // image source for the icon.
        positionNameView?.setText(positionData.getCode())
        positionIconView?.let {
            CtripImageLoader.getInstance().displayImage(
                positionData.getTitle(), it, DisplayOptionsFactory.positionOptions()
            )
        }
        // The listener is replaced on every bind that reaches here, so it always dispatches the
        // tag from the latest visible data.
        positionLayout?.setOnClickListener {
            clickListener?.dispatchOperation(
                tallaRelViewData?.getColorText(),
                TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_POSITION_LAYOUT, null, positionData
            )
            traceUtil?.tracePoiClick(
                tallaRelViewData?.getColorText(),
                tallaRelViewData?.getLabelText(),
                tallaRelViewData?.getPrimaryTag()?.getValue(),
                tallaRelViewData?.getPrimaryTag()?.getCode()
            )
        }
    }

    /**
     * 隐藏与位置相关的区域
     */
    fun hideLayouts() {
        // Both containers are hidden so that whichever style was last shown disappears;
        // lineCardLayout is left as it is.
        positionLayout?.visibility = View.GONE
        poiCardLayout?.visibility = View.GONE
    }

    /**
     * 绑定位置数据
     */
    fun bindPositionData(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // The early return skips the lineCardLayout hide below, so that view keeps whatever
        // visibility it had.
        if (tallaRelViewData == null || displayConfig == null || !displayConfig.isShowPositionLayout()) {
            hideLayouts()
            return
        }
        tallaRelViewData.getExtraConfig()
        lineCardLayout?.visibility = View.GONE
        // 样式 1 展示位置区域，其余展示POI卡片
        if (displayConfig.getPositionLayoutStyle() == 1) {
            // Any style value other than 1, for example 0 or 2, takes the card branch instead.
            bindPositionLayout(tallaRelViewData)
        } else {
            bindPoiCards(tallaRelViewData)
        }
    }

    /**
     * Clearing the flag lets checkPoiData act again on its next call.
     */
    fun resetPending() {
        this.pendingReset = false
    }

    /**
     * 检查poi数据
     */
    fun checkPoiData(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?) {
        // All four conditions must hold: the same data and visibility gate as bindPositionData,
        // plus pendingReset being false.
        if (tallaRelViewData != null && displayConfig != null && displayConfig.isShowPositionLayout() && !this.pendingReset) {
            tallaRelViewData.getExtraConfig()
        }
    }
}
