/*
 * Decides whether to show an ad comment component and picks a media type for related-content data.
 * Showing passes a chain of gates: an A/B switch, a cooldown read from CommonSpStorage, the
 * presence of a current activity, and then an asynchronous bus check. The component is shown and
 * the time is stored only when the bus reports support, and that stored time restarts the
 * cooldown.
 */
package app.util

import com.ctrip.basecomponents.tallarel.view.bean.MediaType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches
import com.ctrip.basecomponents.tallarel.view.manager.CTTallaRelMobileConfigManager
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.FoundationFacade
import app.goods.model.TallaRelDetail

object CommentComponentHelper {
    private const val KEY_LAST_SHOW_TIME = "kvLastADCommentComponentShowTime"

    /**
     * -1 marks "never shown". The configured interval is in days: with 3, the component shows
     * again only after 3 × 86,400,000 = 259,200,000 ms, and the 24L literal keeps that product in
     * Long arithmetic.
     */
    private fun shouldShowCommentComponent(): Boolean {
        val lastShowTime = CommonSpStorage.getLong2(KEY_LAST_SHOW_TIME, -1)
        return lastShowTime == -1L || System.currentTimeMillis() - lastShowTime > CTTallaRelMobileConfigManager.getAdCommentShowTimeInterval() * 24L * 60 * 60 * 1000
    }

    /**
     * 检查是否支持评论组件并展示
     */
    @JvmStatic
    fun showCommentComponentIfSupported(traceUtil: TallaRelTraceUtil?, traceKey: String?, traceValue: String?) {
        if (!ABTestSwitches.isCjspfVariantB()) {
            return
        }
        if (!shouldShowCommentComponent()) {
            return
        }

        val activity = FoundationContextHolder.getCurrentActivity() ?: return
        // 检查是否支持评论组件
        Bus.asyncCallData(activity, "adsdk/checkSupportComment", object : BusObject.AsyncCallResultListener {
            override fun asyncCallResult(name: String?, result: Array<Any?>?) {
                // The check result is traced on every callback, whether or not the component is
                // then shown.
                traceUtil?.traceAppCommentCheckResult(traceKey, traceValue)
                // Support is signalled by "0" as the callback name; any other value leaves the
                // component hidden and the cooldown untouched.
                if ("0" == name) {
                    // 展示评论组件
                    Bus.callData(activity, "adsdk/showCommentComponent", "immersivevideo")
                    traceUtil?.traceAppCommentBusCall(traceKey, traceValue)
                    saveShowTime()
                }
            }

        })
    }

    @JvmStatic
    fun getMediaType(tallaRelViewData: TallaRelDetail?, displayConfig: CTTallaRelWidgetDisplayConfig?): MediaType {
        return if (tallaRelViewData == null) {
            MediaType.MEDIA_TYPE_ERROR
        } else if ((MediaType.MEDIA_TYPE_PICTURE.stringValue == tallaRelViewData.titleHint) && !tallaRelViewData.idText.isNullOrEmpty()) {
            MediaType.MEDIA_TYPE_PICTURE
        } else if ((MediaType.MEDIA_TYPE_VR.stringValue == tallaRelViewData.titleHint) && !tallaRelViewData.linkUrl.isNullOrEmpty() && displayConfig != null && displayConfig.isSupportVR() && !isVrEnabled()) {
            MediaType.MEDIA_TYPE_VR
        } else {
            MediaType.MEDIA_TYPE_VIDEO
        }
    }

    private fun isVrEnabled(): Boolean {
        return FoundationFacade.getConfig()?.isDarkModeEnabled == true
    }

    private fun saveShowTime() {
        CommonSpStorage.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis())
    }
}
