/*
 * Facade that callers use to check and launch payment tasks by pay type. Each call resolves a task
 * through PayThirdFactory, which reuses a cached instance or loads one by reflection, logs a dev
 * trace, and then delegates to that task. An unknown or unloadable pay type makes isSupportPay
 * return false and makes startPay do nothing. destroy empties the shared task cache.
 */
package ctrip.android.pririria.third

import android.content.Context
import ctrip.android.pay.third.util.PayLogUtil
import org.json.JSONObject

/**
 * for third party services
 * Used to create a specific impl for a certain tasks
 */
object PayThirdAPI {
    fun init(application: Context?) {

    }

    fun destroy() {
        PayThirdFactory.destroy()
    }

    /**
     * return whether the pay type is supported
     */
    fun isSupportPay(payType: String?, application: Context?): Boolean {
        val payTask = PayThirdFactory.createPayThirdTask(payType)
        PayLogUtil.logDevTrace("o_pay_PayThird_isSupportPay", mutableMapOf<String, Any>().apply {
            // The log map holds non-null values, so a missing pay type or task is logged as an
            // empty string.
            put("payType", payType ?:"")
            put("payTask", payTask ?: "")
        })
        // The pay type is forwarded as the brandId. The comparison with true turns a missing task
        // into false.
        return payTask?.isSupportPay(payType, application) == true
    }

    fun startPay(payType: String?, context: Context?, sign: JSONObject?, callback: (Map<String, Any?>?, Map<String, Any?>?) -> Unit) {
        // A null pay type returns before logging, and the callback is never invoked.
        payType ?: return
        val payTask = PayThirdFactory.createPayThirdTask(payType)
        PayLogUtil.logDevTrace("o_pay_PayThird_startPay", mutableMapOf<String, Any>().apply {
            put("payTask", payTask ?: "")
        })
        // When no task resolves, the callback is never called, so the caller receives no result at
        // all.
        payTask?.startPay(context, sign, callback)
    }
}
