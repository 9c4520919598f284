/*
 * Shows or hides a close button and turns a click on it into a close operation. bindCloseButton
 * shows the layout only when the display config asks for it, and wires the click only when an
 * operation listener exists. onCloseClick then records the player position, sends the scroll-back
 * trace and dispatches the close operation type, with the data's colorText, to that listener.
 */
package app.goods.ui

import android.view.View
import android.widget.LinearLayout
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import app.goods.model.TallaRelDetail

class TallaRelCloseBinder(
        tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?,
        mTallaRelTraceUtil: TallaRelTraceUtil?,
        video_player: CTVideoPlayer?,
        ll_close: LinearLayout?
) {
    private val clickListener: CTTallaRelWidget.OperationButtonClickListener? = tallaRelWidgetOperationButtonClickListener
    private val traceUtil: TallaRelTraceUtil? = mTallaRelTraceUtil
    private val videoPlayer: CTVideoPlayer? = video_player
    private val closeLayout: LinearLayout? = ll_close

    fun onCloseClick(tallaRelViewData: TallaRelDetail?) {
        tallaRelViewData ?: return
        // The map holds videoProgress only when a player was supplied; without one, the listener
        // receives an empty map.
        val extendMap = HashMap<String, Any?>()
        if (videoPlayer != null) {
            extendMap.put("videoProgress", videoPlayer.getCurrentPosition())
        }
        traceUtil?.traceVideoScrollBack(tallaRelViewData.colorText, tallaRelViewData.labelText)
        // The non-null assertion depends on bindCloseButton wiring this click only when
        // clickListener is non-null. Calling this directly without a listener throws.
        clickListener!!.dispatchOperation(tallaRelViewData.colorText, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_CLOSE, null, extendMap)
    }

    fun bindCloseButton(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?, logicalConfig: CTTallaRelWidgetLogicalConfig?) {
        if (displayConfig == null || !displayConfig.isShowCloseButton) {
            closeLayout?.let { DensityUtil.hide(closeLayout) }
            return
        }
        closeLayout?.let { DensityUtil.show(closeLayout) }
        if (clickListener != null) {
            // The lambda captures the data from this bind, and a later bind replaces it with its
            // own.
            closeLayout?.setOnClickListener({ onCloseClick(tallaRelViewData) })
        }
    }
}
