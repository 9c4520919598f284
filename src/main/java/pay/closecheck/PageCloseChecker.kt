/*
 * Schedules a delayed main-thread check that reports when a CRN page is still in front after its
 * expected close time. scheduleCloseCheck reads an on/off switch and a timeout from
 * PayCommonConfig, picks a Runnable by page type and posts it. Only the CRN case does work,
 * through CrnCloseErrorReporter, which compares the current activity's CRN product name and logs a
 * dev trace on a match. Each method first offers its call to PatchProxy and returns early when the
 * proxy reports support, and AppMethodBeat.i/o bracket every exit path.
 */
package pay.closecheck

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.reactnative.CRNBaseActivity
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.UBTLogUtil

class PageCloseChecker {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns the proxy's Runnable when it supports this call, otherwise a new reporter carrying
     * the product name, trace id and resolved timeout.
     */
    private fun createCheckTask(productName :String?,duration :Long?,pageTraceId :String?):Runnable {
        AppMethodBeat.i(3869)
        val proxy = PatchProxy.proxy(arrayOf<Any?>(productName, duration, pageTraceId), this, changeQuickRedirect, false, 23039, arrayOf<Class<*>>(String::class.java, Long::class.javaObjectType, String::class.java))
        if (proxy.isSupported) {
            val runnable = proxy.result as Runnable
            AppMethodBeat.o(3869)
            return runnable
        }
        val runnable2 = CrnCloseErrorReporter(productName, pageTraceId, duration)
        AppMethodBeat.o(3869)
        return runnable2
    }

    /** 安排一次关闭检查，按页面类型分发 */
    fun scheduleCloseCheck(checkPageType :String, productName :String?, pageTraceId :String?, duration :Long?) {
        AppMethodBeat.i(3868)
        if (PatchProxy.proxy(arrayOf<Any?>(checkPageType, productName, pageTraceId, duration), this, changeQuickRedirect, false, 23038, arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, Long::class.javaObjectType)).isSupported) {
            AppMethodBeat.o(3868)
            return
        }
        // A null duration counts as not given, the same as zero.
        var containerOpenTimeout :Long = duration ?: 0
        val modelByCategory = CtripMobileConfigManager.getMobileConfigModelByCategory("PayCommonConfig")
        modelByCategory?.parseToJsonObject()
        val jSONObject = modelByCategory?.jsonObjContent
        val androidOpen = jSONObject?.optInt("androidOpen", 0) ?: 0
        // The switch defaults to off: with a missing config or androidOpen of 0, nothing is
        // posted.
        if (androidOpen == 0) {
            AppMethodBeat.o(3868)
            return
        }
        var i = 500
        if (containerOpenTimeout == 0L) {
            // 未传入时长时读取配置，配置为负数时退回 500ms
            val timeout = jSONObject?.optLong("checkCloseTimeout", 0L) ?: 0L
            containerOpenTimeout =  if (timeout < 0) 500L else timeout
        }
        // Page types are matched exactly; any value other than CRN or NATIVE gets the default
        // no-op.
        val runnable = if (checkPageType == "CRN") {
            createCheckTask(productName, containerOpenTimeout, pageTraceId)
        } else if (checkPageType == "NATIVE") {
            NativePageNoop as Runnable
        } else {
            DefaultPageNoop as Runnable
        }
        // Any non-positive timeout posts after 500ms. For example, a null duration with
        // checkCloseTimeout 0 or -20 gives 500ms, and 1500 gives 1500ms. A passed duration of -5
        // skips the config read, stays -5, and also posts after 500ms.
        Handler(Looper.getMainLooper()).postDelayed(runnable, if (containerOpenTimeout > 0) containerOpenTimeout else i.toLong())
        AppMethodBeat.o(3868)
    }

    /** Native 页面不做后续处理 */
    object NativePageNoop : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        public override fun run() {
        }
    }

    /** 默认不做后续处理 */
    object DefaultPageNoop : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        public override fun run() {
        }
    }

    /** 当前页面仍是该 CRN 模块时上报页面未正常关闭 */
    class CrnCloseErrorReporter(private val productName: String?, private val pageTraceId: String?, private val duration: Long?) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        public override fun run() {
            AppMethodBeat.i(3867)
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23041, arrayOf<Class<*>>()).isSupported) {
                AppMethodBeat.o(3867)
                return
            }
            // The check runs after the delay, so it sees whichever activity is current then, not
            // the one at scheduling time.
            val currentActivity = FoundationContextHolder.getCurrentActivity()
            // 未传 productName 时按支付 CRN 模块比对
            val crnProductName = if (TextUtils.isEmpty(productName)) "rn_payment_ibu" else productName
            // Both container activity classes are compared the same way; any other activity, or
            // one whose CRN URL is null, counts as closed.
            val isStillOpen = (currentActivity is CRNBaseActivityV2 && currentActivity.getCRNURL()?.productName == crnProductName)
                    || (currentActivity is CRNBaseActivity && currentActivity.getCRNURL()?.productName == crnProductName)
            if (isStillOpen) {
                // Null product name and trace id are logged as empty strings and a null duration
                // as 0, even though an empty name was compared as rn_payment_ibu above.
                val hashMapOf = hashMapOf<String, Any?>("extendKey" to (productName ?: ""),
                    "pageTraceId" to (pageTraceId ?: ""),
                    "duration" to (duration ?: 0L),
                    "level" to "P2",
                    "desc" to "CRN页面未正常关闭")
                UBTLogUtil.logDevTrace("o_pay_check_close_container_error",
                    hashMapOf)
            }
            AppMethodBeat.o(3867)
        }
    }
}
