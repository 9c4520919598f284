/*
 * Launches a payment page for a scheme-provided pay request. It shows a loading dialog, preloads
 * and opens a pay link, fetches the payment list and broadcasts the outcome on an event bus. Three
 * things can close the hosting activity: a dismiss-loading message matched by trade number, a 3000
 * ms fallback timer, and a lifecycle callback; each of them drops the dismiss listener. Pay
 * results arrive through a separately registered event and are routed to callbacks keyed by seqID.
 * setPayInfo should be called before showPayPage, otherwise the trade number is null and no
 * dismiss-loading message can ever match.
 */
package ctrip.android.pay.base.openapi.action

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import calnonia.PayCallback
import ctrip.android.pay.base.openapi.calnonia.CalnoNiaHandler
import ctrip.android.pay.base.util.PayTradeCache
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.runOnLifecycleEvent
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.android.pay.paybase.utils.event.IPayEventCallback
import java.util.concurrent.ConcurrentHashMap
import contract.LoadingCallback
import org.json.JSONObject
import app.pay.list.PaymentListService
import scheme.SchemeData
import app.cache.PayStorageHolder
import app.uri.QueryParser

abstract class BaseDoPayAction : CalnoNiaHandler {
    /**
     * Created on the first showLoading call and reused afterward; finishActivity dismisses it
     * before closing the page.
     */
    private var loadingHelper: LoadingCallback? = null

    /**
     * Maps a seqID to the callback waiting for that pay result. handlePayResult removes the entry
     * as it invokes it, so each callback fires at most once.
     */
    private val mPayCallbacks by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap<String, PayCallback>()
    }
    /**
     * Supplies the trade number that showPayPage uses as payToken, and the data attached to
     * several traces.
     */
    protected var payInfo2: SchemeData? = null

    init {
        PayTraceUtil.logDevData("o_pay_create_action", getActionName())
    }

    abstract fun getActionName(): String

    /**
     * If createLoadingHelper returns null, nothing is shown and creation is tried again on the
     * next call.
     */
    private fun showLoading(fragmentManager: FragmentManager?) {
        if (loadingHelper == null) {
            loadingHelper = createLoadingHelper(fragmentManager)
        }
        loadingHelper?.show()
    }

    fun setPayInfo(payInfo: SchemeData?) {
        this.payInfo2 = payInfo
    }

    /**
     * Returns null when no URI config is available, otherwise whatever openUri reports.
     */
    override fun openPayLink(context: Context?, payLink: String?): Boolean? {
        PayTraceUtil.logDevData("o_pay_convert_calnoNia_url", payLink)
        val payUriConfig = PayUtilsProxy.getPayUriConfig()
        return payUriConfig?.openUri(context, payLink)
    }

    /**
     * True only for a CRN url whose jumpType is "2".
     */
    override fun isPayReady(): Boolean {
        return isCalnoNiaAvailable()
    }

    /**
     * The stale failure cache is cleared and the dismiss listener registered before any pay link
     * opens, so an early dismiss message is not missed.
     */
    override fun showPayPage(activity: FragmentActivity?) {
        showLoading(activity?.supportFragmentManager)
        // Captured once here; the dismiss matcher, the failure cache and the broadcast all use
        // this value.
        val payToken = payInfo2?.tradeNo
        removeCache()
        registerDismissLoadingEvent(payToken, activity)
        preLoad(activity) { payLink ->
            openPayLink(activity, payLink)
            val listService = PaymentListService()
            // The payment list request starts only after preloading finishes and the pay link is
            // opened; its result is what gets broadcast.
            listService.startPaymentList(getPayInfo()) { content, isSucceed ->
                if (isActivityGone(activity)) {
                    PayTraceUtil.logDevTrace2(
                        "o_pay_middle_activity_finish",
                        hashMapOf("payToken" to payToken)
                    )
                    PayUtilsProxy.getEventBus()?.unRegister(
                        this@BaseDoPayAction,
                        "finance-pay-nativeDismissLoading"
                    )
                    return@startPaymentList
                }
                saveRequestFailCache(isSucceed, payToken)
                val payLink = buildPayLink(content, isSucceed)
                sendParallelEvent(
                    payToken,
                    payLink,
                    isSucceed,
                    activity
                )
            }
        }
    }

    /**
     * Only a non-empty seqID with a waiting callback reaches that callback. optString yields an
     * empty string for a missing key, which is logged instead, and an unknown seqID is ignored
     * without a trace.
     */
    open fun handlePayResult(jsonObject: JSONObject) {
        val seqId = jsonObject.optString("seqID")
        if (!TextUtils.isEmpty(seqId)) {
            val callback = getPayCallbacks().remove(seqId)
            if (callback != null) {
                // The result listener is removed once a matching callback is served.
                PayUtilsProxy.getEventBus()?.unRegister(this, "finace-pay-sendPayResult")
                callback.onCallback(jsonObject.toString())
            }
        } else {
            PayTraceUtil.logBusinessEvent(
                "o_pay_hybrid_callback_seqID_empty",
                "calnoNia callback Native without seqID",
                "P1",
                hashMapOf("data" to jsonObject.toString())
            )
        }
    }

    /**
     * Only an explicit false writes; null or true leaves storage untouched. For payToken T123 the
     * value {"nativePaymentListSearchFail":1} is stored under SERVICE_102_T123 in this action's
     * namespace.
     */
    open fun saveRequestFailCache(isSucceed: Boolean?, payToken: String?) {
        if (isSucceed == false) {
            runCatching {
                JSONObject().put("nativePaymentListSearchFail", 1)
            }.onSuccess { content ->
                PayStorageHolder.storage
                    .setString(getActionName(), "SERVICE_102_${payToken}", content.toString())
                PayTraceUtil.logDevData("o_pay_102_request_fail_cache", payToken)
            }
        }
    }

    fun getPayCallbacks() = mPayCallbacks

    /**
     * isSucceed is not used here; the response content goes to orDefaultIfBlank with the pay info
     * url as the fallback.
     */
    open fun buildPayLink(url: String?, isSucceed: Boolean?) = url.orDefaultIfBlank(getPayInfo()?.url)

    /**
     * Returns the pay info url passed through checkString, which preLoad uses as the starting
     * link.
     */
    open fun getPayToken() = getPayInfo()?.url.checkString()

    /**
     * Comparing with == true makes a null jumpType count as not parallel.
     */
    open fun isParallelPay() = getPayInfo()?.jumpType?.equals("2") == true

    private fun preLoad(activity: Activity?, block: (String) -> Unit) {
        var payLink = getPayToken()
        // If preloading yields an instance key such as "k1", instanceKey=k1 is appended to the
        // link; a null or empty key leaves it unchanged.
        PayUtilsProxy.preLoadPay(payLink, activity) { instanceKey ->
            if (!instanceKey.isNullOrEmpty()) {
                payLink = payLink.appendParam("instanceKey=$instanceKey")
            }
            PayTradeCache.refreshRnVersion()
            // block runs inside the preload callback, so opening the page waits for preloading to
            // report back.
            block(payLink)
        }
    }

    private fun registerDismissLoadingEvent(payToken: String?, activity: FragmentActivity?) {
        PayUtilsProxy.getEventBus()?.register(this,
            "finance-pay-nativeDismissLoading",
            object : IPayEventCallback {
                override fun onResult(eventName: String?, messageObj: JSONObject?) {
                    runWhenInitialized {
                        PayTraceUtil.logDevTrace2(
                            "o_pay_dismiss_loading",
                            hashMapOf("data" to payInfo2)
                        )
                        // A null message compares as an empty string; with a null payToken nothing
                        // ever matches, so the 3000 ms timer is left to close the page.
                        if (eventName == "finance-pay-nativeDismissLoading"
                            && (messageObj?.optString("payToken") ?: "") == payToken
                        ) {
                            PayUtilsProxy.getEventBus()?.unRegister(
                                this@BaseDoPayAction,
                                "finance-pay-nativeDismissLoading"
                            )
                            finishActivity(activity)
                        }
                    }
                }
            })
    }

    private fun sendParallelEvent(
        payToken: String?,
        url: String?,
        success: Boolean?,
        activity: FragmentActivity?
    ) {
        PayTraceUtil.logDevTrace2(
            "o_pay_parallel_mode_send_event",
            hashMapOf(
                "data" to payInfo2
            )
        )
        // An unknown success value is sent as false.
        val obj = JSONObject()
        obj.put("tradeNo", payToken.checkString())
        obj.put("payLink", url.checkString())
        obj.put("success", success ?: false)
        PayUtilsProxy.getEventBus()?.sendMessage("finance-pay-transparent", obj)
        val action = this
        // Closes the page if no dismiss-loading event has arrived by the time this runs
        val runnable = Runnable {
            if (action.isActivityGone(activity)) {
                return@Runnable
            }
            PayTraceUtil.logBusinessEvent(
                "o_pay_parallel_mode_unusual",
                "payment parallel mode unusual",
                "P2",
                hashMapOf("data" to action.payInfo2)
            )
            PayUtilsProxy.getEventBus()?.unRegister(action, "finance-pay-nativeDismissLoading")
            action.finishActivity(activity)
        }
        // If the dismiss message arrives at 1200 ms, the page is already finishing, so the
        // runnable returns early at 3000 ms; with no message by 3000 ms it logs an unusual event
        // and closes the page itself.
        ThreadUtil2.postDelayed(runnable, 3000)
        // When this lifecycle callback fires, the pending timer is cancelled and the dismiss
        // listener dropped, so neither touches the activity afterward.
        activity.runOnLifecycleEvent {
            ThreadUtil2.removeCallbacks(runnable)
            PayUtilsProxy.getEventBus()?.unRegister(action, "finance-pay-nativeDismissLoading")
        }
    }

    /**
     * handlePayResult receives event-bus results only after this is called; it unregisters this
     * same event name once a callback is served.
     */
    fun registerPayResultEvent() {
        PayUtilsProxy.getEventBus()?.register(this,
            "finace-pay-sendPayResult",
            object : IPayEventCallback {
                override fun onResult(eventName: String?, messageObj: JSONObject?) {
                    runWhenInitialized {
                        // A null message is logged and dropped without reaching handlePayResult.
                        if (messageObj == null) {
                            PayTraceUtil.logPaymentEvent(
                                "o_pay_callback_result_null",
                                "RN callback bu reselt null",
                                "P1"
                            )
                            return@runWhenInitialized
                        }
                        PayTraceUtil.logDevData("o_pay_result_callback_bu", messageObj.toString())
                        if (eventName == "finace-pay-sendPayResult") {
                            handlePayResult(messageObj)
                        }
                    }
                }
            })
    }

    /**
     * Uses the same key shape as saveRequestFailCache but reads getPayInfo()?.tradeNo; a null
     * trade number gives the key SERVICE_102_null through string templating.
     */
    open fun removeCache() {
        PayStorageHolder.storage.remove(getActionName(), "SERVICE_102_${getPayInfo()?.tradeNo}")
    }

    private fun isCalnoNiaAvailable(): Boolean {
        if (!QueryParser.isCrnUrl(getPayInfo()?.url)) {
            return false
        }
        if (!isParallelPay()) {
            return false
        }
        return true
    }

    private fun finishActivity(activity: FragmentActivity?) {
        // Skips the loading dismissal too when the page is already gone.
        if (activity == null || isActivityGone(activity)) {
            return
        }
        loadingHelper?.dismiss()
        activity.finish()
    }

    private fun createLoadingHelper(fragmentManager: FragmentManager?): LoadingCallback? {
        return PayUtilsProxy.showLoading(fragmentManager, getPayInfo()?.loadingStyle)
    }

    /**
     * A null activity counts as gone.
     */
    private fun isActivityGone(activity: FragmentActivity?) =
        activity == null || activity.isFinishing || activity.isDestroyed
}
