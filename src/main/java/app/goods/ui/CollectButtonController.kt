/*
 * Shows or hides a collect button, picks its icon from the detail's isShowing flag and its counter
 * from tabIndex, and wires a click that forwards a collect operation to the injected listener.
 * bind decides visibility from the display config, an AB switch and isPrimaryEnabled, then calls
 * updateCollectView to paint the current state. A click builds a TrackingInfo from the detail and
 * dispatches the operation. The async callback reports every result to statusManager and, on
 * success, copies a returned TextItem's text into footerText. The detail object is shared state:
 * the callback writes to it, and a later updateCollectView call reads it, but the callback does
 * not repaint the view itself.
 */
package app.goods.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.goods.model.TrackingInfo
import app.goods.model.TallaRelDetail
import app.util.TallaRelHelper

import com.airbnb.lottie.LottieAnimationView
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches
import com.ctrip.basecomponents.tallarel.view.manager.AddedToastManager
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R

import model2.TextItem

/**
 * Handles collect (favorite) button display and interaction.
 */
class CollectButtonController(
    private val operationClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val statusManager: TallaRelDataCallback?,
    private val context: Context,
    private val collectContainer: LinearLayout?,
    private val collectIcon: LottieAnimationView?,
    private val collectCountView: TextView?
) {

    fun bind(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // Any one of these five conditions hides the container and returns before a listener is
        // set. A listener set by an earlier bind stays attached to the hidden container.
        if (tallaRelViewData == null || displayConfig == null
            || !displayConfig.isShowCollectButton
            || ABTestSwitches.isCjdscVariantC()
            || !tallaRelViewData.isPrimaryEnabled) {
            collectContainer?.visibility = View.GONE
            return
        }

        collectContainer?.visibility = View.VISIBLE
        updateCollectView(tallaRelViewData)

        // Without a listener the button is still shown and painted, but this bind gives it no
        // click handler.
        if (operationClickListener != null) {
            collectContainer?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View) {
                    // These values are read when the click happens, not when bind runs, so they
                    // reflect any later changes to the shared detail.
                    val trackingInfo = TrackingInfo(
                        tallaRelViewData.labelText,
                        tallaRelViewData.isShowing,
                        tallaRelViewData.tabIndex
                    )
                    // Because a successful callback overwrites footerText below, the next click
                    // sends the updated value under this header.
                    trackingInfo.putHeader("favoriteId", tallaRelViewData.footerText)
                    // colorText is the key for the operation, and the same key is echoed to
                    // statusManager when the result comes back.
                    operationClickListener.dispatchOperation(
                        tallaRelViewData.colorText,
                        TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_COLLECT,
                        object : CTTallaRelWidget.DataRequestCallback {
                            override fun <T> onDataLoaded(
                                dataRequestResult: DataRequestResult,
                                videoId: String,
                                data: T
                            ) {
                                // Runs for every result, success or not, and before footerText is
                                // touched; the trailing argument is always null here.
                                statusManager?.onOperationResult(
                                    dataRequestResult,
                                    tallaRelViewData.colorText,
                                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_COLLECT,
                                    null
                                )
                                // Only a success whose data is a TextItem updates footerText; any
                                // other data type leaves it unchanged.
                                if (DataRequestResult.DATA_REQUEST_RESULT_SUCCESS == dataRequestResult) {
                                    if (data is TextItem) {
                                        tallaRelViewData.footerText = data.text
                                    }
                                }
                                // The toast is shown only for a successful result with
                                // showAddedToast on.
                                if (DataRequestResult.DATA_REQUEST_RESULT_SUCCESS == dataRequestResult
                                    && tallaRelViewData.showAddedToast) {
                                    AddedToastManager.showAddedToast("/rn_ibu_myctrip_favorite/_crn_config?CRNType=1&CRNModuleName=RNFavoriteIBU&bizType=ALL")
                                }
                            }
                        },
                        trackingInfo
                    )
                }
            })
        }
    }

    fun updateCollectView(tallaRelViewData: TallaRelDetail?) {
        // The AB switch chooses the icon set; within either set, isShowing == true picks the
        // selected drawable. A null detail counts as not selected.
        if (ABTestSwitches.isCjdscVariantB()) {
            collectIcon?.setImageDrawable(
                if (tallaRelViewData?.isShowing == true) {
                    context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_star_selected)
                } else {
                    context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_star_normal)
                }
            )
        } else {
            collectIcon?.setImageDrawable(
                if (tallaRelViewData?.isShowing == true) {
                    context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_selected)
                } else {
                    context.resources.getDrawable(R.drawable.common_video_goods_icon_collect_vertical_normal)
                }
            )
        }
        // A null detail or a tabIndex of zero or below hides the counter. For example, tabIndex -3
        // is written back as 0 and hidden, while 5 shows formatCount(5).
        if ((tallaRelViewData?.tabIndex ?: 0) <= 0) {
            tallaRelViewData?.tabIndex = 0
            collectCountView?.let { DensityUtil.hide(it) }
        } else {
            collectCountView?.let { DensityUtil.show(it) }
            // The !! is reached only when tabIndex is above zero, which requires a non-null
            // detail, because a null detail falls back to 0.
            collectCountView?.text =
                TallaRelHelper.formatCount(
                    tallaRelViewData!!.tabIndex
                )
        }
    }
}
