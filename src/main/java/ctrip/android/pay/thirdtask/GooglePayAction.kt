/*
 * Launches a Google Pay payment from a parameter JSON and reports the outcome through the base
 * action's result notifications. start() calls startTransActivity. startThirdApp, given an
 * activity, lets the base class run first. It then parses mSignature and passes amount,
 * thirdExtend and the direct and test flags to GooglePayUtilsV2. A false launch result leads to
 * notifyError and a true one to recordAppLeaveScene. The handlePayment methods turn an outcome
 * into a PayResult code. Every method first asks the Robust PatchProxy and returns early when
 * isSupported is true.
 */
package ctrip.android.pay.thirdtask

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.pay.third.PayResult
import ctrip.android.pay.third.action.BaseThirdPayAction
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil

import org.json.JSONObject

class GooglePayAction(activity: Activity?, params: JSONObject?, callback: ((Map<String, Any?>?) -> Unit)?) :
    BaseThirdPayAction(activity, params, callback) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * @return true:success false:fail or failed or error or exception
     */
    private fun goGooglePay(activity: Activity?): Boolean {
        // When a patch takes this call, isSupported is true and its result is returned as the
        // Boolean outcome. Otherwise the body below runs.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(activity),
            this,
            changeQuickRedirect,
            false,
            46179,
            arrayOf<Class<*>?>(
                Activity::class.java
            )
        )
        if (result.isSupported) return result.result as Boolean
        try {
            // mSignature must parse as a JSON object. A malformed string throws, lands in the
            // catch and ends with false.
            val json = JSONObject(mSignature)
            // Missing keys fall back to defaults: payAmount "0", thirdExtend empty, and isDirect
            // and isTest false.
            val payAmount = json.optString("payAmount", "0")
            val thirdExtend = json.optString("thirdExtend", "")
            val isDirect = json.optBoolean("isDirect", false)
            val isTest = json.optBoolean("isTest", false)

            // Only a FragmentActivity with a non-empty thirdExtend goes on. For example, a plain
            // Activity or an absent thirdExtend skips the launch and returns false, so
            // startThirdApp calls notifyError.
            if (activity is FragmentActivity && !TextUtils.isEmpty(thirdExtend)) {

                // The whole parameter string is logged under the jump-start key before control
                // passes to the launcher.
                PayLogUtil.devTrace(
                    PayThirdCommonUtil.getCommonParams(
                        hashMapOf(
                            "devOriKey" to "o_pay_third_payment_jump_start",
                            "extendKey" to mSignature
                        )
                    )
                )
                // Whatever Boolean the launcher returns becomes this method's result unchanged.
                return GooglePayUtilsV2.goGooglePay(
                    activity,
                    payAmount,
                    thirdExtend,
                    isDirect,
                    isTest
                )

            }
        } catch (e: Exception) {
            // Exceptions from parsing or launching are only logged here by message, and execution
            // falls through to return false.
            PayLogUtil.logDevTrace("o_pay_GooglePay_parse_params_error", e.message)
        }
        return false
    }

    fun handlePaymentCancel(isDirect: Boolean) {
        // The Boolean is handed to the proxy as byte 1 or 0.
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (isDirect) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                46182,
                arrayOf<Class<*>?>(java.lang.Boolean.TYPE)
            ).isSupported
        ) {
            return
        }
        PayLogUtil.logDevTrace("o_pay_google_pay_user_cancel", hashMapOf("extendKey" to isDirect))
        // A cancel reports PayResult.CANCEL with no payload.
        notifyResult(PayResult.CANCEL.resultCode)
    }

    fun handlePaymentError(status: Status?, isDirect: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(status, if (isDirect) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                46181,
                arrayOf<Class<*>?>(Status::class.java, java.lang.Boolean.TYPE)
            ).isSupported
        ) {
            return
        }
        // statusCode and statusMessage are read null-safely, so a null status logs nulls and still
        // reports FAILD.
        PayLogUtil.logDevTrace(
            "o_pay_google_pay_result_error_new",
            hashMapOf(
                "desc" to status?.statusCode,
                "extend" to status?.statusMessage,
                "extendKey" to isDirect
            )
        )
        notifyResult(PayResult.FAILD.resultCode)
    }

    fun handlePaymentSuccess(paymentData: PaymentData?, isDirect: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(paymentData, if (isDirect) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                46180,
                arrayOf<Class<*>?>(PaymentData::class.java, java.lang.Boolean.TYPE)
            ).isSupported
        ) {
            return
        }
        // A success passes the payment data's JSON string as payload. A null paymentData gives a
        // null payload.
        notifyResult(PayResult.SUCCESS.resultCode, paymentData?.toJson())
    }

    override fun start() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46177, arrayOf<Class<*>?>()).isSupported) {
            return
        }
        startTransActivity()
    }

    override fun startThirdApp(transActivity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(transActivity),
                this,
                changeQuickRedirect,
                false,
                46178,
                arrayOf<Class<*>?>(
                    Activity::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The base class's startThirdApp runs before the launch attempt.
        super.startThirdApp(transActivity)
        val invokeResult = goGooglePay(transActivity)
        // A failed launch reports an error at once. A started one records that the app is leaving.
        if (!invokeResult) {
            notifyError()
        } else {
            recordAppLeaveScene()
        }
    }

    override fun handlePayResult(resultCode: Int?, data: Intent?) {
    }
}
