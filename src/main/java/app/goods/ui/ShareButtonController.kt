/*
 * Shows or hides the share layout and, on tap, passes the video's loader to shareClickListener as
 * a SHARE operation together with a ShareCallback. The callback reports the outcome back. A
 * "Cancel" string may trigger the share double-click-like guide, and any other result is forwarded
 * to updateButtonStatusManager. bindShareButton attaches the tap handler, and shareVideo can also
 * be called directly.
 */
package app.goods.ui

import android.view.View
import android.widget.LinearLayout
import app.goods.model.TrackingInfo
import app.goods.model.TallaRelDetail
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult
import com.ctrip.basecomponents.tallarel.view.bean.GuidePageType
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget

class ShareButtonController(
    private val shareClickListener: CTTallaRelWidget.OperationButtonClickListener?,
    private val traceUtil: TallaRelTraceUtil?,
    private val guidePageShowListener: CTTallaRelWidget.GuideCallback?,
    private val updateButtonStatusManager: TallaRelDataCallback?,
    private val shareLayout: LinearLayout?,
) {
    fun bindShareButton(
        tallaRelViewData: TallaRelDetail?,
        displayConfig: CTTallaRelWidgetDisplayConfig?,
        logicalConfig: CTTallaRelWidgetLogicalConfig?
    ) {
        // The layout is hidden when the detail, its loader or the config is missing, or when the
        // config turns the share button off.
        if (tallaRelViewData == null || tallaRelViewData.loader == null || displayConfig == null || !displayConfig.isShowShareButton) {
            if (shareLayout != null) {
                shareLayout.visibility = View.GONE
            }
            return
        } else {
            if (shareLayout != null) {
                shareLayout.visibility = View.VISIBLE
            }
        }
        // The tap handler is attached only when a shareClickListener exists.
        if (shareClickListener != null) {
            shareLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    shareVideo(tallaRelViewData)
                }
            })
        }
    }


    /**
     * 分享视频
     */
    fun shareVideo(tallaRelViewData: TallaRelDetail?) {
        // Without a detail or loader nothing is dispatched or traced.
        if (tallaRelViewData == null) {
            return
        }
        if (tallaRelViewData.loader == null) {
            return
        }
        // The loader is filled before dispatch because it is the operation's payload: its icon
        // comes from colorText, its URL from labelText, and its tracking from labelText, isShowing
        // and tabIndex.
        tallaRelViewData.loader?.icon = tallaRelViewData.colorText
        tallaRelViewData.loader?.setUrl(tallaRelViewData.labelText)
        tallaRelViewData.loader?.setTracking(TrackingInfo(tallaRelViewData.labelText, tallaRelViewData.isShowing, tallaRelViewData.tabIndex))
        if (shareClickListener != null) {
            shareClickListener.dispatchOperation(
                tallaRelViewData.colorText,
                TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_SHARE,
                ShareCallback(tallaRelViewData, this),
                tallaRelViewData.loader
            )
        }
        // The share trace is sent whether or not a click listener exists.
        if (traceUtil != null) {
            traceUtil.traceVideoShare(tallaRelViewData.colorText, tallaRelViewData.labelText)
        }
    }

    /**
     * Keeps the controller so it can read the listener and trace fields of the instance that
     * started the share.
     */
    internal class ShareCallback(
        private val tallaRelViewData: TallaRelDetail?,
        private val controller: ShareButtonController
    ) : CTTallaRelWidget.DataRequestCallback {
        override fun <T> onDataLoaded(dataRequestResult: DataRequestResult, videoId: String, data: T?) {
            // A case-insensitive "Cancel" string ends handling here; the guide is shown only when
            // the detail is not yet isLoaded, and its tag is the trace source followed by a fixed
            // suffix.
            if (data is String && data.equals("Cancel", ignoreCase = true)) {
                if (tallaRelViewData != null && !tallaRelViewData.isLoaded) {
                    if (controller.guidePageShowListener != null) {
                        controller.guidePageShowListener.onGuideShow(
                            GuidePageType.GUIDE_PAGE_TYPE_SHARE_DOUBLE_CLICK_LIKE,
                            controller.traceUtil?.source +"shareDoubleClickLikeGuideShowNew"
                        )
                    }
                }
                return
            }
            // Any other result goes to the status manager, with colorText as the video id.
            if (controller.updateButtonStatusManager != null) {
                controller.updateButtonStatusManager.onOperationResult(
                    dataRequestResult,
                    tallaRelViewData?.colorText,
                    TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_SHARE,
                    null
                )
            }
        }

    }
}
