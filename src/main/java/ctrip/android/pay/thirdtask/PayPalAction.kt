/*
 * Starts a PayPal checkout through Braintree and maps its outcome onto the base action's result
 * codes. start() reads token, amount, currency and display options from mSignature and builds a
 * PayPalCheckoutRequest. It then wraps this action in a CRNPayPalResponseDelegate and hands both
 * to PayPalUtils.startPayPal. As an IPayPalDelegateHandler, the action turns cancel, error and
 * nonce callbacks into CANCEL, FAILD or SUCCESS. The success payload is a JSON string holding the
 * nonce, correlationID and an encoded copy of the nonce object.
 */
package ctrip.android.pay.thirdtask

import android.app.Activity
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.pay.third.PayResult
import ctrip.android.pay.third.action.BaseThirdPayAction
import ctrip.android.pay.third.model.ErrorModel
import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pay.third.util.PayThirdCommonUtil
import ctrip.android.pay.thirdtask.paypal.CRNPayPalResponseDelegate
import ctrip.android.pay.thirdtask.paypal.PayPalUtils

import java.net.URLEncoder
import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONObject

class PayPalAction(activity: Activity?, params: JSONObject?, callback: ((Map<String, Any?>?) -> Unit)?) :
    BaseThirdPayAction(activity, params, callback), IPayPalDelegateHandler {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Casts the held activity directly, so a null or non-FragmentActivity value throws. Inside
     * start() that lands in the catch and becomes notifyError.
     */
    override val fragmentActivity: FragmentActivity
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                46213,
                arrayOf<Class<*>>()
            )
            if (result.isSupported) return result.result as FragmentActivity
            return activity as FragmentActivity
        }

    override fun onPayPalCancel(message: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(message),
                this,
                changeQuickRedirect,
                false,
                46214,
                arrayOf<Class<*>?>(String::class.java)
            ).isSupported
        ) {
            return
        }
        // The cancel message travels in an ErrorModel, with no result payload.
        notifyResult(PayResult.CANCEL.resultCode, null, ErrorModel(null, message))
    }

    override fun onPayPalError(error: Exception?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(error),
                this,
                changeQuickRedirect,
                false,
                46215,
                arrayOf<Class<*>?>(
                    Exception::class.java
                )
            ).isSupported
        ) {
            return
        }
        // A null error gives a null message in the ErrorModel.
        notifyResult(PayResult.FAILD.resultCode, null, ErrorModel(null, error?.message))
    }

    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PayPalAccountNonce?, correlationID: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(paymentMethodNonce, correlationID),
                this,
                changeQuickRedirect,
                false,
                46216,
                arrayOf<Class<*>?>(
                    PayPalAccountNonce::class.java, String::class.java
                )
            ).isSupported
        ) {
            return
        }
        try {
            // Without a nonce object, both nonce and paypalExtend stay empty strings in the
            // payload.
            var nonce: String? = ""
            var paypalExtend: String = ""
            paymentMethodNonce?.let {
                nonce = it.a()
                // The whole nonce object is serialized with fastjson, Base64-encoded from UTF-8
                // bytes and then URL-encoded. For example, "ab?" becomes "YWI/" plus the trailing
                // newline that DEFAULT adds, then "YWI%2F%0A".
                val str = JSON.toJSONString(it)
                val str2 = android.util.Base64.encodeToString(str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                val str3: String = URLEncoder.encode(str2, "UTF-8")
                paypalExtend = str3
            }
            val hashMap: HashMap<String, Any?> = HashMap()
            hashMap["nonce"] = nonce
            hashMap["correlationID"] = correlationID
            hashMap["paypalExtend"] = paypalExtend
            // The payload is a JSON string with the keys nonce, correlationID and paypalExtend.
            notifyResult(PayResult.SUCCESS.resultCode, JSON.toJSONString(hashMap))
        } catch (e: Exception) {
            // If building the payload throws, the exception is only logged and no result is
            // reported.
            e.printStackTrace()
            PayLogUtil.logExceptionWithDevTrace("o_pay_paypal_parse_error", e)
        }
    }

    override fun start() {

        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                46212,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
         try {
             // optString yields empty strings for missing keys, and optInt yields 0 for a missing
             // payType.
             val json = JSONObject(mSignature)
             val token = json.optString("token")
             val extendKey = json.optString("extendKey")
             val payAmount = json.optString("payAmount")
             val payType = json.optInt("payType")
             val currencyCode = json.optString("currencyCode")
             val displayName = json.optString("displayName")
             val userAction = json.optString("userAction")
             val locale = json.optString("locale")

             val request = PayPalCheckoutRequest(payAmount)
             request.n(displayName)
             request.u(currencyCode)
             // Worked case: with payType absent, optInt gives 0, so "sale" is chosen. Only exactly
             // 1 selects "authorize".
             request.v(if (payType == 1) "authorize" else "sale") //sale支付，authorize履约
             request.p(locale)
             request.o("billing")
             // The extra w(true) call happens only when mBrandId equals "PaypalPayLater" exactly.
             if ("PaypalPayLater" == mBrandId) {
                 request.w(true)
             }
             // The check ignores case, so "COMMIT" also matches, but lowercase "commit" is always
             // what gets passed.
             if (userAction.equals("commit", ignoreCase = true)) {
                 request.x("commit")
             }

            // The delegate is built around this action, which implements IPayPalDelegateHandler.
            val paypalDelegate = CRNPayPalResponseDelegate(this)

            PayLogUtil.devTrace(
                PayThirdCommonUtil.getCommonParams(
                    hashMapOf(
                        "devOriKey" to "o_pay_third_payment_jump_start",
                        "extendKey" to mSignature
                    )
                )
            )

            // fragmentActivity is evaluated here, inside the try, so a failing cast is caught
            // below.
            PayPalUtils.startPayPal(
                fragmentActivity,
                mBrandId,
                token,
                request,
                paypalDelegate,
                extendKey
            )
        } catch (e: Exception) {
            // Any failure in parsing, casting or launching is logged and reported through
            // notifyError with the exception message.
            PayLogUtil.logDevTrace("o_pay_third_start_paypal_failed", "start paypal failed")
            e.printStackTrace()
            notifyError(e.message)
        }

    }
}
