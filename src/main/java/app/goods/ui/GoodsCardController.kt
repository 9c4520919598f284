/*
 * Drives a floating goods card over a playing video. updateGoodsCard is fed the playback position,
 * and a card is shown when TallaRelUtils.millisToSeconds(currentTime) equals a start time in
 * goodsCardShowStartTimeList and also a section's startTime; showCard then animates that section
 * into cardView and the section's endTime is stored in cardEndTime. Later calls dismiss the card
 * once that end time or totalTime is reached. showCard attaches listeners that report to
 * cardStatusListener, traceUtil and shareClickListener. reset hides the view and clears
 * cardEndTime.
 */
package app.goods.ui

import android.animation.Animator
import android.view.View
import app.goods.model.CardInfo2
import app.goods.model.TallaRelData
import app.goods.model.TallaRelDetail
import app.util.TallaRelUtils
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.ctrip.basecomponents.tallarel.view.widget.TallaRelCardView

class GoodsCardController(
    private val shareClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val cardStatusListener: TallaRelActionCallback?,
    private val cardDisplayManager: FirstShowFlag?,
    private var cardView: TallaRelCardView?,
) {
    /**
     * End time of the section now on screen, copied from its endTime and compared with
     * millisToSeconds(currentTime); it is 0 after reset.
     */
    private var cardEndTime = 0L

    // 单视频多商品的时候，选择第一个展示
    private fun firstCard(tallaRelViewData: TallaRelDetail?): CardInfo2? {
        // Yields element 0 of cardList, or null when the detail or its list is null or empty;
        // showWithAnimation gets it as its second argument.
        return if (tallaRelViewData == null) null
        else if (tallaRelViewData.cardList == null || tallaRelViewData.cardList!!.isEmpty()) null
        else tallaRelViewData.cardList!![0]
    }

    /**
     * 展示商品信息
     */
    private fun showCard(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        operationLayoutShow: Boolean,
        videoId: String?,
        index: Int,
        card: TallaRelData?
    ) {
        // A missing video id or card hides the view and returns before any listener is attached;
        // updateGoodsCard passes tallaRelViewData.colorText here as the video id.
        if (videoId == null || videoId.isEmpty() || card == null) {
            cardView?.let { DensityUtil.hideView(it) }
            return
        }
        // With the operation layout hidden, the view is neither hidden nor shown and keeps its
        // current state.
        if (!operationLayoutShow) {
            return
        }

        // Any nonzero goodsCardDisplayPosition sets the pivot percentages to (1, 1), while a null
        // config or position 0 sets them to (0, 1), so only the horizontal pivot differs.
        if (displayConfig != null && 0 != displayConfig.goodsCardDisplayPosition) {
            cardView?.setPivotPercentageX(1.0f)
            cardView?.setPivotPercentageY(1.0f)
        } else {
            cardView?.setPivotPercentageX(0f)
            cardView?.setPivotPercentageY(1f)
        }

        // Refresh fires when the show animation starts; the show trace and onSelect fire only when
        // it ends, and a cancelled animation triggers neither.
        cardView?.showWithAnimation(card, firstCard(tallaRelViewData), object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                cardStatusListener?.onRefresh(card)
            }

            override fun onAnimationEnd(animation: Animator) {
                traceUtil?.traceTallaRelCardShow(
                    card.goodsId, card.goodsType, "allGoods", card.goodsName,
                    index, videoId, tallaRelViewData?.labelText, card.trackingId
                )
                cardStatusListener?.onSelect(card)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // This dismiss listener is replaced on every show and captures this card, so onHide and
        // onClose report the last card shown.
        cardView?.setDismissAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                cardStatusListener?.onHide(card)
            }

            override fun onAnimationEnd(animation: Animator) {
                cardView?.let { DensityUtil.hideView(it) }
                cardStatusListener?.onClose(card)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The close button disables cardDisplayManager and traces the close; it does not call
        // dismissCard itself.
        cardView?.setOnCloseButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cardDisplayManager?.disable()
                traceUtil?.traceTallaRelCardClose(
                    card.goodsId,
                    card.goodsType,
                    "allGoods",
                    card.goodsName,
                    index,
                    videoId,
                    tallaRelViewData?.labelText,
                    card.trackingId
                )
            }
        })

        // A tap on the card sends a GOODS_ITEM operation with the video id and card, traces the
        // click, then calls onShow.
        cardView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (shareClickListener != null) {
                    shareClickListener.dispatchOperation(videoId, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_GOODS_ITEM, null, card)
                }
                traceUtil?.traceTallaRelCardClick(
                    card.goodsId, card.goodsType, "allGoods", card.goodsName,
                    index, videoId, tallaRelViewData?.labelText, card.trackingId
                )
                cardStatusListener?.onShow(card)
            }
        })
    }

    fun dismissCard() {
        cardView?.dismissWithAnimation()
    }

    /**
     * False whenever cardView is null.
     */
    val isCardShown: Boolean
        get() = cardView?.let {
            it.isTallaRelCardShown
        } ?: false

    /**
     * Clearing cardEndTime keeps an old end time from dismissing a card shown later.
     */
    fun reset() {
        cardView?.let { DensityUtil.hideView(it) }
        dismissCard()
        cardEndTime = 0
    }

    fun updateGoodsCard(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        operationLayoutShow: Boolean,
        isVideoFirstPlay: Boolean,
        showPermanentGoodsList: Boolean,
        inVRDisplay: Boolean,
        isCouponCardShown: Boolean,
        goodsCardShowStartTimeList: List<Long>?,
        currentTime: Long,
        totalTime: Long
    ) {
        // 如果挂在商品列表 或者在VR模式下，不走商品浮出的逻辑
        if (showPermanentGoodsList || inVRDisplay) {
            return
        }
        if (goodsCardShowStartTimeList == null || goodsCardShowStartTimeList.isEmpty()) {
            return
        }
        if (cardDisplayManager != null && !cardDisplayManager.isEnabled) {
            return
        }
        if (tallaRelViewData == null) {
            return
        }
        val list = tallaRelViewData.sectionList
        if (list == null || list.isEmpty()) {
            return
        }
        // Only the first play of a video shows or dismisses cards.
        if (goodsCardShowStartTimeList.isNotEmpty() && isVideoFirstPlay) {
            if (isCardShown) {
                // Example: with cardEndTime 12, any call at second 12 or later dismisses the card,
                // as does currentTime reaching totalTime.
                if (cardEndTime <= TallaRelUtils.millisToSeconds(currentTime) || currentTime >= totalTime) {
                    dismissCard()
                }
            } else {
                // Uses the first and last entries as the window bounds, so it relies on the list
                // being ascending; for [5, 20, 40] at second 20 the check passes.
                if (TallaRelUtils.millisToSeconds(currentTime) >= goodsCardShowStartTimeList[0] &&
                    TallaRelUtils.millisToSeconds(currentTime) <= goodsCardShowStartTimeList[goodsCardShowStartTimeList.size - 1]
                ) {
                    val nodes: Iterable<Long> = goodsCardShowStartTimeList
                    // A start time listed twice makes the section scan below run twice for the
                    // same second.
                    for (node in nodes) {
                        if (node == TallaRelUtils.millisToSeconds(currentTime)) {
                            list.forEachIndexed { index, detailInfo ->
                                val startTime = detailInfo.startTime
                                val endTime = detailInfo.endTime
                                // isCardShown is checked again for every section, so once the view
                                // reports a card shown, no later section in the scan is shown.
                                if (startTime <= totalTime && startTime == TallaRelUtils.millisToSeconds(currentTime) && !isCardShown) {
                                    showCard(
                                        tallaRelViewData,
                                        displayConfig,
                                        operationLayoutShow,
                                        tallaRelViewData.colorText,
                                        index,
                                        detailInfo
                                    )
                                    // Set even when showCard returned early because
                                    // operationLayoutShow was false.
                                    cardEndTime = endTime
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
