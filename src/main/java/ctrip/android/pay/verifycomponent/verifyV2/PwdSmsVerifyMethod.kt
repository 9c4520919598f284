/*
 * Runs an email verification code step inside the shared VerifyMethod flow. startModify shows the
 * code-input view. onResendSms asks for a code with sendEmail = true, gated by a resend countdown
 * kept in RiskCountdownClocks. onSmsCodeConfirm stores the typed code in inputCode and then calls
 * startPwdAuth. The request sender builds the auth request from inputCode and the page model, so
 * the code it sends is whatever was last confirmed; an allowed resend clears it back to empty.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64

import androidx.fragment.app.FragmentActivity

import app.pay.http.PayHttpCallback

import com.eltatro.train.R

import contract.LoadingCallback

import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.util.orEmptyIfNull
import ctrip.android.pay.businesslib.util.countdown.RiskCountdownClocks
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil

import verify.PwdAuthRequestCallback
import verify.SmsVerifyCallback
import verify.fingerprint.PayVerifyApi

class PwdSmsVerifyMethod(
    activity: FragmentActivity?,
    callBack: VerifyMethod.VerifyCallback?,
    pageModel: PayVerifyPageViewModel?,
    private val subTitle: String?
) : VerifyMethod(activity, callBack, pageModel), SmsVerifyCallback {

    /**
     * Set by startModify; until then every safe call on it is skipped.
     */
    private var smsView: SmsInputView? = null
    /**
     * The resend check, the remaining-time lookup and recordSendTime all use this key, so they
     * share one countdown.
     */
    private val countDownType = RiskCountdownClocks.CountDownType.EMAIL

    /**
     * The last confirmed code; it stays empty until the first confirm.
     */
    private var inputCode: String = ""

    override fun startModify(isModify: Boolean) {
        PayTraceUtil.logDevTrace2("o_pay_start_verify_type", pageModel?.getLogExtData("邮箱验证"))
        smsView = PayPasswordUtil.showEmailVerifyFragment(activity, pageModel?.authData?.authValue?.title, this, pageModel)
        // If showEmail is blank, authValue is shown instead.
        val showEmail = pageModel?.showEmail.orDefaultIfBlank(pageModel?.authValue)
        // A blank subTitle falls back to the built-in statement resource.
        smsView?.setNewStatement(subTitle.orDefaultIfBlank(
            PayResourceUtil.getResString(R.string.pay_verify_phone_number_with_sending_sms_code_3)), showEmail
        )
    }

    override fun getRequestSender(): PwdAuthRequestCallback {
        return object : PwdAuthRequestCallback {
            override fun onPwdAuthRequest(request: PwdAuthRequestType) {
                // Values come from the page model; a null pageModel leaves these fields null.
                request.phoneNo = pageModel?.authInfo?.phoneNo
                request.phoneCountryCode = pageModel?.countryCode
                request.smsCode = inputCode
                // verCode is the code's bytes in Base64 without line breaks, for example "1234"
                // becomes "MTIzNA==".
                request.verCode = Base64.encodeToString(inputCode.toByteArray(), Base64.NO_WRAP)
                // The plaintext holds an empty d, the nonce and the current time in milliseconds;
                // a null nonce is written as the text "null".
                val sdata = "d=&n=${pageModel?.nonce}&t=${System.currentTimeMillis()}".toByteArray()
                // Encrypted with the public key that isNewTokenModel selects, then Base64-encoded
                // without line breaks.
                request.sdata = Base64.encodeToString(
                    CryptoUtil.rsaEncrypt(sdata, PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)),
                    Base64.NO_WRAP
                )
                // Matches verifyType 3, the value for which the factory creates this class.
                request.authType = 3
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): Map<String, Any>? {
        // Hands back the base class's requestParams through an unchecked cast to Map<String, Any>.
        return requestParams as Map<String, Any>
    }

    override fun onResendSms() {
        val currentTimeMillis = System.currentTimeMillis()
        // Before the countdown ends, only the timer restarts with the time left, for example 42 s
        // becomes 42000 ms, and no request is sent.
        if (!RiskCountdownClocks.canResend(countDownType, currentTimeMillis)) {
            smsView?.startCountDownTimer(RiskCountdownClocks.getRemainingSeconds(countDownType, currentTimeMillis) * 1000L)
            return
        }
        // Clears the earlier code so it cannot be sent with the new one.
        inputCode = ""
        PayVerifyApi.sendSmsCode(
            pageModel,
            object : PayHttpCallback<PwdAuthSendSmsResponseType> {
                override fun onSuccess(result: PwdAuthSendSmsResponseType?) {
                    // The response content is not read; success only starts the countdown.
                    handleResponse(result)
                }

                override fun onFailure(errorMsg: String?, errorCode: Int?) {
                    // No send time is recorded on failure, and the input view is reset.
                    PayUtilsProxy.showToast(errorMsg)
                    smsView?.reset()
                }

                private fun handleResponse(response: PwdAuthSendSmsResponseType?) {
                    // The recorded time is what canResend checks on the next tap.
                    RiskCountdownClocks.recordSendTime(countDownType, System.currentTimeMillis())
                    // 60000 ms is a 60-second timer on the view.
                    smsView?.startCountDownTimer(60000)
                }
            },
            object : LoadingCallback {
                // The loading indicator on the input view follows the request.
                override fun show() {
                    smsView?.startLoading()
                }

                override fun hide() {
                    smsView?.stopLoading()
                }
            },
            sendEmail = true
        )
    }

    /**
     * A null code becomes "" before the auth starts.
     */
    override fun onSmsCodeConfirm(code: String?) {
        inputCode = code.orEmptyIfNull()
        startPwdAuth()
    }

    override fun onFailed(
        resultCode: Int,
        resultMessage: String,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        // Only resultMessage is used; it is shown while the input is cleared, and degrade and
        // prompt data are ignored.
        smsView?.clearText(resultMessage)
    }

    override fun onCancel() {
        sendCancelResult()
    }
}
