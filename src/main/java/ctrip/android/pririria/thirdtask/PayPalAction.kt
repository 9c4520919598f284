/*
 * Runs a PayPal checkout by building a Braintree PayPalCheckoutRequest from the signature JSON,
 * and turns the outcome into result maps. start builds the request and calls
 * PayPalUtils.startPayPal, handing it a CRNPayPalResponseDelegate that wraps this action. This
 * action implements the IPayPalDelegateHandler callbacks. A cancel or an error produces a map
 * under "error" holding one of the two codes below. A created nonce produces a map with nonce,
 * correlationID and paypalExtend.
 */
package ctrip.android.pririria.thirdtask

import android.app.Activity
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest

import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.thirdtask.IPayPalDelegateHandler
import ctrip.android.pay.thirdtask.paypal.CRNPayPalResponseDelegate
import ctrip.android.pay.thirdtask.paypal.PayPalUtils
import ctrip.android.pririria.third.action.BaseThirdPayAction

import java.net.URLEncoder

import org.json.JSONObject

class PayPalAction(
    activity: Activity?,
    params: JSONObject?,
    callback: (Map<String, Any?>?, Map<String, Any?>?) -> Unit
) :
    BaseThirdPayAction(activity, params, callback), IPayPalDelegateHandler {

    companion object {
        /**
         * Local result codes. The exception code 777 is used for errors and 778 for a user cancel.
         */
        private const val CODE_EXCEPTION_OTHER = 777
        private const val CODE_RESULT_CANCEL = 778
    }

    /**
     * Any exception while parsing or launching is reported as error 4 with the exception's
     * message. That includes the activity not being a FragmentActivity, since the getter below
     * throws.
     */
    override fun start() {
        try {
            var globalSign: JSONObject?
            globalSign = JSONObject(mSignature)
            val token = globalSign.optString("token")
            val amount = globalSign.optString("payAmount")
            // optInt returns 0 when payType is absent, which leads to the "sale" value below.
            val payType = globalSign.optInt("payType")
            val currencyCode = globalSign.optString("currencyCode")
            val merchantName = globalSign.optString("displayName")
            val userAction = globalSign.optString("userAction")
            val locale = globalSign.optString("locale")
            val request = PayPalCheckoutRequest(amount)
            request.n(merchantName)
            request.u(currencyCode)
            // Only payType 1 chooses "authorize". Every other value, including 0, chooses "sale".
            request.v(if (payType == 1) "authorize" else "sale")
            request.p(locale)
            request.o("billing")
            // Only the exact third-pay type "PaypalPayLater" passes true here.
            if ("PaypalPayLater" == mThirdPayType) {
                request.w(true)
            }
            // The comparison ignores case, so "COMMIT" and "Commit" both match.
            if (userAction.equals("commit", ignoreCase = true)) {
                request.x("commit")
            }
            val cWPayPalResponseDelegate = CRNPayPalResponseDelegate(this)
            PayPalUtils.startPayPal(fragmentActivity, mThirdPayType, token, request, cWPayPalResponseDelegate, extendKey)
        } catch (e: Exception) {
            PayLogUtil.logDevTrace(
                "o_pay_third_start_paypal_failed",
                "start paypal failed"
            )
            e.printStackTrace()
            notifyError(4, e.message)
        }
    }

    /**
     * The cast throws when the activity is null or is not a FragmentActivity.
     */
    override val fragmentActivity: FragmentActivity get() {
        return activity as FragmentActivity
    }

    override fun onPayPalCancel(message: String?) {
        try {
            val resultMap: HashMap<String, Any?> = HashMap();
            val errorMap: HashMap<String, Any?> = HashMap();
            errorMap.put("code", CODE_RESULT_CANCEL);
            errorMap.put("desc", "onPayPalCancel $message");
            resultMap.put("error", errorMap);
            notifyResponse(resultMap);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPayPalError(error: java.lang.Exception?) {
        try {
            val resultMap: HashMap<String, Any?> = HashMap();
            val errorMap: HashMap<String, Any?> = HashMap();
            // A null error still sends a response, with an empty error map and no code.
            if(error != null) {
                errorMap.put("code", CODE_EXCEPTION_OTHER);
                errorMap.put("desc", error?.message);
            }
            resultMap.put("error", errorMap);
            notifyResponse(resultMap);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PayPalAccountNonce?, correlationID: String?) {
        try {
            var nonceResult: String = ""
            var paypalExtend: String = ""
            // A null nonce still sends a response, with empty strings for nonce and paypalExtend.
            if(paymentMethodNonce != null) {
                nonceResult = paymentMethodNonce.a()
                paypalExtend = JSON.toJSONString(paymentMethodNonce)
                // The nonce is serialized to JSON with fastjson and Base64-encoded. DEFAULT mode
                // inserts newlines, so the result is then URL-encoded: "+" becomes "%2B" and a
                // newline becomes "%0A".
                paypalExtend = URLEncoder.encode(Base64.encodeToString(paypalExtend.toByteArray(Charsets.UTF_8), Base64.DEFAULT), "UTF-8")
            }
            val resultMap: HashMap<String, Any?> = HashMap();
            resultMap.put("nonce", nonceResult);
            resultMap.put("correlationID", correlationID);
            resultMap.put("paypalExtend", paypalExtend);
            notifyResponse(resultMap);
        } catch (e: Exception) {
            e.printStackTrace()
            PayLogUtil.logExceptionWithDevTrace(
                "o_pay_paypal_parse_error",
                e
            )
        }
    }
}
