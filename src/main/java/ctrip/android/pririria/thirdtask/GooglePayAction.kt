/*
 * Runs a Google Pay payment described by the signature JSON and reports how it ended through the
 * base class's notify methods. start opens the transit activity, and startThirdApp, given that
 * activity, reads the signature and calls GooglePayUtilsV2.goGooglePay. If that launch fails, it
 * reports error code 4. The three handlePayment methods each build a result map whose resultCode
 * is 0 for success, 1 for error and 2 for cancel, then pass it to notifyResponse.
 */
package ctrip.android.pririria.thirdtask

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData

import ctrip.android.pay.third.util.PayLogUtil
import ctrip.android.pririria.third.action.BaseThirdPayAction

import org.json.JSONObject

class GooglePayAction(
    activity: Activity?,
    params: JSONObject?,
    callback: ((Map<String, Any?>?, Map<String, Any?>?) -> Unit)?
) : BaseThirdPayAction(activity, params, callback) {

    override fun start() {
        startTransActivity();
    }

    /**
     * The base implementation runs first. A launch that returns false is reported as error 4 with
     * an empty message, and a successful launch records that the user is leaving the app.
     */
    override fun startThirdApp(transActivity: Activity?) {
        super.startThirdApp(transActivity)
        val success = goGooglePay(transActivity);
        if(!success) {
            notifyError(4, "")
        } else {
            recordAppLeaveScene()
        }
    }

    /**
     * Returns false when the activity is not a FragmentActivity, when thirdExtend is missing or
     * empty, or when mSignature cannot be parsed as JSON. Otherwise it returns whatever
     * GooglePayUtilsV2.goGooglePay returns.
     */
    private fun goGooglePay(activity: Activity?) : Boolean {
        try {
            val globalSign = JSONObject(mSignature)
            // A missing payAmount becomes "0" and missing flags become false, so only the token
            // can block the launch here.
            val amount = globalSign.optString("payAmount", "0")
            val payToken = globalSign.optString("thirdExtend", "")
            val isDirect = globalSign.optBoolean("isDirect", false)
            val isTest = globalSign.optBoolean("isTest", false)
            if(activity is FragmentActivity && !TextUtils.isEmpty(payToken)) {
                return GooglePayUtilsV2.goGooglePay(activity, amount, payToken, isDirect, isTest)
            }
        } catch (e: Exception) {
            PayLogUtil.logDevTrace("o_pay_GooglePay_parse_params_error", e.message)
        }
        return false
    }

    /**
     * The status code, the status message and isDirect are only logged. The caller gets resultCode
     * 1 and no resultInfo.
     */
    fun handlePaymentError(status: Status?, isDirect: Boolean) {
        PayLogUtil.logDevTrace("o_pay_google_pay_result_error_new", hashMapOf<String, Any?>(
            "desc" to status?.statusCode,
            "extend" to status?.statusMessage,
            "extendKey" to isDirect
        ))
        val resultMap = HashMap<String, Any?>()
        resultMap["resultCode"] = 1
        notifyResponse(resultMap)
    }

    /**
     * The PaymentData JSON is parsed for paymentMethodData.tokenizationData.token. Any parse
     * exception is logged together with the raw payment JSON.
     */
    fun handlePaymentSuccess(paymentData: PaymentData?, isDirect: Boolean) {
        val paymentInfo = paymentData?.toJson()
        try {
            if (paymentInfo.isNullOrEmpty()) {
                PayLogUtil.logDevTrace("o_pay_google_pay_data_token_null_new", hashMapOf(
                    "desc" to "paymentInfo is null",
                    "extendKey" to isDirect
                ))
                return
            }
            //  从 `paymentInfo` 中提取 `paymentMethodData`
            val paymentInfoJSON = JSONObject(paymentInfo)
            val paymentMethodData = paymentInfoJSON.optJSONObject("paymentMethodData")
            var email = paymentInfoJSON.optString("email")
            val extraParams: HashMap<String, Any?> = hashMapOf()
            var token = paymentMethodData.optJSONObject("tokenizationData")?.optString("token")
            if (token.isNullOrEmpty()) {
                PayLogUtil.logDevTrace("o_pay_google_pay_data_token_null_new", hashMapOf(
                    "desc" to "token is null"
                ))
                return
            }
            // In direct mode the raw token and the payer email are returned. Otherwise only the
            // token is returned, Base64-encoded.
            if(isDirect) {
                PayLogUtil.logDevTrace("o_pay_google_pay_data_token_success", hashMapOf(
                    "desc" to "success",
                    "extendKey" to isDirect
                ))
                extraParams["resultInfo"] = token
                extraParams["email"] = email
            } else {
                PayLogUtil.logDevTrace("o_pay_google_pay_data_token_success", hashMapOf(
                    "desc" to "success",
                    "extendKey" to isDirect
                ))
                // NO_WRAP keeps the encoding on one line, so a token "ab" becomes "YWI=" with no
                // trailing newline.
                token = Base64.encode(token!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP).toString(Charsets.UTF_8)
                extraParams["resultInfo"] = token
            }
            extraParams["resultCode"] = 0

            notifyResponse(extraParams)
        } catch (e: Exception) {
            PayLogUtil.logDevTrace("o_pay_google_pay_success_parse_error", paymentInfo)
        }
    }

    /**
     * A cancel returns resultCode 2 with an empty resultInfo rather than a missing one.
     */
    fun handlePaymentCancel(isDirect: Boolean) {
        PayLogUtil.logDevTrace("o_pay_google_pay_user_cancel", hashMapOf(
            "extendKey" to isDirect
        ))

        val resultMap = HashMap<String, Any?>()
        resultMap["resultCode"] = 2
        resultMap["resultInfo"] = ""
        notifyResponse(resultMap)
    }

    override fun handlePayResult(resultCode: Int?, data: Intent?) {

    }
}
