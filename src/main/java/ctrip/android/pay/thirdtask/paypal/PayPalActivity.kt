/*
 * Hosts one PayPal checkout. onCreate reads the token and keys from the launching intent, looks up
 * the request and delegate that PayPalUtils placed in PayDataStore, and starts the Braintree
 * PayPal flow with this activity as the listener. The outcome comes back through onPayPalSuccess
 * or onPayPalFailure, and each of these reports to the delegate and then finishes the activity.
 * onResult runs separately and fills mCorrelationID from device data, so the ID passed on success
 * is whatever the field held at that moment. Each lifecycle step and outcome is logged with
 * extendKey.
 */
package ctrip.android.pay.thirdtask.paypal

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.UserCanceledException
import com.braintreepayments.api.p1_2
import com.braintreepayments.api.q1_2

import ctrip.android.pay.third.PayThirdTools
import ctrip.android.pay.third.util.PayDataStore
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil

import java.util.Locale

import org.json.JSONObject

class PayPalActivity: FragmentActivity(), PayPalListener, q1_2 {

    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null
    private var request: PayPalCheckoutRequest? = null
    private var delegate: BasePayPalResponseDelegate? = null
    /**
     * Empty until onResult parses a correlation_id; a failed parse leaves the previous value in
     * place.
     */
    private var mCorrelationID: String = ""

    /**
     * Read once in onCreate and attached to each log entry built by getLogParams.
     */
    private var extendKey: String = ""

    /**
     * Builds the common log map; for example, getLogParams("k") yields {extendKey=k, message=}
     * because message defaults to an empty string.
     */
    private fun getLogParams(extendKey: String, message: String=""): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["extendKey"] = extendKey
        params["message"] = message
        return params
    }

    override fun finish() {
        super.finish()
        // 关闭转场动画
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent?.getStringExtra(TOKEN) ?: ""
        extendKey = intent?.getStringExtra(EXTEND_KEY) ?: ""
        val mThirdPayType = intent?.getStringExtra(THIRD_PAY_TYPE) ?: ""
        val requestTag = intent?.getStringExtra(REQUEST_TAG) ?: ""
        val delegateTag = intent?.getStringExtra(DELEGATE_TAG) ?: ""
        // Entries are fetched with removeValue; a missing or differently typed value becomes null
        // through as?.
        request = PayDataStore.removeValue(requestTag) as? PayPalCheckoutRequest
        delegate = PayDataStore.removeValue(delegateTag) as? BasePayPalResponseDelegate

        // Any missing input ends the activity without calling the delegate, so the caller gets no
        // result callback; the log records which input was absent.
        if(token.isEmpty() || request == null || delegate == null) {
            PayLogUtil.logDevTrace("o_pay_start_paypal_fail", hashMapOf(
                TOKEN to token.isEmpty(),
                "request" to (request == null).toString(),
                "delegate" to (delegate == null).toString(),
                THIRD_PAY_TYPE to mThirdPayType,
                "requestKey" to requestTag,
                "delegateKey" to delegateTag,
                EXTEND_KEY to extendKey,
            ))
            finish()
            return
        }
        PayLogUtil.logDevTrace("o_pay_paypal_start", applicationContext?.packageName?.lowercase(Locale.ROOT))
        // The third argument is the lowercased package name plus a suffix; for example,
        // com.Example.App gives com.example.app.braintree.paypal.
        val newClient = BraintreeClient(this, token, applicationContext?.packageName?.lowercase(Locale.ROOT) + ".braintree.paypal")
        braintreeClient = newClient
        // Passes this activity, which also implements q1_2, to p1_2 built on the same client;
        // onResult is the q1_2 callback that fills mCorrelationID.
        p1_2(newClient).b(this, this)
        val newPayPalClient = PayPalClient(this, newClient)
        payPalClient = newPayPalClient
        // The listener is set before the request is handed to the client below, so outcomes arrive
        // in onPayPalSuccess or onPayPalFailure.
        newPayPalClient.setListener(this)
        payPalClient?.D(this)
        request?.let { payPalClient?.F(this, it) }
        PayLogUtil.logDevTrace("o_pay_third_start_paypal_success", getLogParams(extendKey))
        // Called last, after the checkout has been handed off, with the pay type read from the
        // intent.
        PayThirdTools.common?.recordAppLeaveScene(mThirdPayType)
    }

    override fun onDestroy() {
        PayLogUtil.logDevTrace("o_pay_paypal_activity_destroy", getLogParams(extendKey))
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        PayLogUtil.logDevTrace("o_pay_paypal_activity_onNewIntent", getLogParams(extendKey))
        // Only replaces the stored intent; the fields already read in onCreate keep their values.
        setIntent(newIntent)
    }

    override fun onPayPalFailure(error: Exception) {
        val logParams = PayThirdCommonUtil.getCommonParams(
            hashMapOf("devOriKey" to "o_pay_third_payment_jump_callback",
            "extend" to  error.message))
        PayLogUtil.devTrace(logParams)

        // User cancellation maps to onCancel; every other exception maps to onError, and its
        // message is logged.
        if(error is UserCanceledException) {
            PayLogUtil.logDevTrace("o_pay_cancel_paypal", getLogParams(extendKey))
            delegate?.onCancel(error)
        } else {
            PayLogUtil.logDevTrace("o_pay_error_paypal", getLogParams(extendKey, error.message ?: ""))
            delegate?.onError(error)
        }
        // Both branches finish the activity after reporting.
        finish()
    }

    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        PayLogUtil.logDevTrace("o_pay_success_paypal", getLogParams(extendKey))
        PayLogUtil.devTrace(PayThirdCommonUtil.getCommonParams(hashMapOf(
            "devOriKey" to "o_pay_third_payment_jump_callback",
            "extend" to payPalAccountNonce.a()
        )))
        // mCorrelationID is still empty here if onResult has not yet stored an ID.
        delegate?.onSuccess(payPalAccountNonce, mCorrelationID)
        finish()
    }

    override fun onResult(deviceData: String?, error: Exception?) {
        try {
            PayLogUtil.logDevTrace("o_pay_data_collector_result", getLogParams(extendKey, deviceData ?: ""))
            // Null device data becomes an empty string, which JSONObject rejects by throwing; the
            // catch below then leaves mCorrelationID unchanged. A JSON object without
            // correlation_id yields an empty string through optString.
            mCorrelationID = JSONObject(deviceData ?: "").optString("correlation_id")
        } catch (t: Throwable) {
            PayLogUtil.logExceptionWithDevTrace("o_pay_data_collector_error", t)
        }
    }

    /**
     * Intent extra keys that PayPalUtils writes and onCreate reads; the two TAG values also serve
     * as prefixes for the PayDataStore keys.
     */
    companion object {
        const val TOKEN = "token"
        const val EXTEND_KEY: String = "extendKey"
        const val REQUEST_TAG: String = "REQUEST_TAG"
        const val DELEGATE_TAG: String = "DELEGATE_TAG"
        const val THIRD_PAY_TYPE = "mThirdPayType"
    }

}
