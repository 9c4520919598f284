/*
 * Supplies fixed page-code strings for IM screens. The push and message-list codes are getters
 * that pick one of two literals on each read according to APPUtil.isIBUAPP(). Before choosing,
 * they let PatchProxy.proxy override the value. The other members return a constant directly with
 * no patch hook.
 */
package ctrip.android.imdomain.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.imlib.sdk.utils.APPUtil

object IMPageCodeUtil {

    @JvmStatic
    fun getIMPlusChatPageCode(): String {
        return "implus_service_chat"
    }

    /**
     * Gets im push page code.
     *
     * @return the im push page code
     */
    @JvmStatic
    val iMPushPageCode: String
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                null,
                changeQuickRedirect,
                true,
                36982,
                arrayOfNulls<Class<*>>(0)
            )
            if (result.isSupported) {
                return result.result as String
            }
            // Evaluated on every read, not cached, so the choice follows whatever
            // APPUtil.isIBUAPP() reports at that moment.
            return if (APPUtil.isIBUAPP()) "trip_im_push" else "ctrip_im_push"
        }

    @JvmStatic
    val iMListPageCode: String
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(),
                null,
                changeQuickRedirect,
                true,
                36981,
                arrayOfNulls<Class<*>>(0)
            )
            if (result.isSupported) {
                return result.result as String
            }
            // Both literals are returned verbatim; changing either changes the code reported for
            // the list page.
            return if (APPUtil.isIBUAPP()) "trip_im_messsgelist" else "IM_messagelist"
        }

    val chatPageIdNumber: String
        get() = "10650066442"


    @JvmStatic
    fun getIBUChannelEntrance(): String {
        return "IM_CustomerServiceChat_pre"
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
