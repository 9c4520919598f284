/*
 * Runs the SMS-code step of a payment verification flow. startModify shows the SMS input view and
 * sets its statement text. The view then calls back into this class through SmsVerifyCallback: to
 * resend a code, to confirm a code, or to cancel. Confirming stores the code and starts the base
 * class password auth, whose request is filled by the sender from getRequestSender with the phone
 * number, the code and an encrypted nonce payload. Resending goes through a shared SMS countdown
 * clock, so a cooldown that is still running is resumed rather than sending another code.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import contract.LoadingCallback
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.businesslib.util.countdown.RiskCountdownClocks
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import app.pay.http.PayHttpCallback
import verify.PwdAuthRequestCallback
import verify.SmsVerifyCallback
import verify.fingerprint.PayVerifyApi

/**
 * Describe: this is short message verify
 */
internal class PaySMSVerify(
    mContext: FragmentActivity?,
    callBack: VerifyMethod.VerifyCallback?,
    pageModel: PayVerifyPageViewModel?,
    subTitle: String?,
) : VerifyMethod(mContext, callBack, pageModel),
    SmsVerifyCallback {
    /**
     * Set only by startModify and null until then, so view calls made before it do nothing because
     * of the safe calls.
     */
    private var smsCodeView: SmsInputView? = null
    private val activity2: FragmentActivity? = mContext
    /**
     * The last code the user confirmed; the request sender reads it, and it is cleared before each
     * new code is sent.
     */
    var smsCode: String = ""
        private set
    private val subTitle: String? = subTitle
    private val countDownType = RiskCountdownClocks.CountDownType.SMS
    private val lossSmsCodePresenter: PwdLossSmsCodePresenter by lazy {
        PwdLossSmsCodePresenter(pageModel, callBack)
    }

    /**
     * pageModel and smsCode are read when onPwdAuthRequest runs, not when this sender is created,
     * so the request carries the most recently confirmed code.
     */
    override fun getRequestSender(): PwdAuthRequestCallback {
        return object : PwdAuthRequestCallback {
            override fun onPwdAuthRequest(request: PwdAuthRequestType) {
                request.phoneNo = pageModel?.authInfo?.phoneNo
                request.phoneCountryCode = pageModel?.countryCode
                request.smsCode = smsCode
                request.verCode =
                    Base64.encodeToString(smsCode.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                // The payload holds the page nonce and the current time in milliseconds. It is
                // RSA-encrypted with the public key chosen by isNewTokenModel, then Base64-encoded
                // without line breaks.
                val sourceData = "d=&n=${pageModel?.nonce}&t=${System.currentTimeMillis()}"
                request.sdata = Base64.encodeToString(
                    CryptoUtil.rsaEncrypt(
                        sourceData.toByteArray(Charsets.UTF_8),
                        PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)
                    ), Base64.NO_WRAP
                )
                request.authType = 1
            }
        }
    }

    override fun startModify(isModify: Boolean) {
        PayTraceUtil.logDevTrace2("o_pay_start_verify_type", pageModel?.getLogExtData("短信验证"))
        smsCodeView = PayPasswordUtil.showSmsVerifyFragment(
            activity2,
            pageModel?.authInfo?.phoneNo,
            pageModel?.authData?.authValue?.title,
            this,
            pageModel?.isFullScreen ?: false,
            pageModel?.degradeVerify
        )
        // Uses authValue when showPhoneNo is blank.
        val phoneNo = pageModel?.showPhoneNo.orDefaultIfBlank(pageModel?.authValue)
        smsCodeView?.setNewStatement(
            subTitle.orDefaultIfBlank(
                PayResourceUtil.getResString(R.string.pay_verify_phone_number_with_sending_sms_code_3),
            ),
            phoneNo
        )
    }

    override fun onResendSms() {
        val now = System.currentTimeMillis()
        // A running cooldown resumes the timer with the time that is left and sends nothing. For
        // example, 42 seconds remaining gives a 42000 ms countdown.
        if (!RiskCountdownClocks.isExpired(countDownType, now)) {
            val remainingSeconds = RiskCountdownClocks.remainingSeconds(countDownType, now)
            smsCodeView?.startCountDownTimer(remainingSeconds * 1000)
            return
        }
        // The old code is dropped so it cannot be sent with a request after a new code has been
        // asked for.
        smsCode = ""
        val loadingCallback = object : LoadingCallback {
            override fun show() {
                smsCodeView?.startLoading()
            }

            override fun hide() {
                smsCodeView?.stopLoading()
            }
        }
        PayVerifyApi.sendSmsCode(pageModel, object : PayHttpCallback<PwdAuthSendSmsResponseType> {
            override fun onSuccess(response: PwdAuthSendSmsResponseType?) {
                // The start time is saved only on success, so a failed send does not start a
                // cooldown.
                RiskCountdownClocks.saveStartTime(countDownType, System.currentTimeMillis())
                smsCodeView?.startCountDownTimer(60000)
            }

            override fun onFailure(message: String?, errorCode: Int?) {
                PayUtilsProxy.showToast(message)
                smsCodeView?.reset()
            }

        }, loadingCallback)
    }

    override fun onSmsCodeConfirm(code: String?) {
        smsCode = code.checkString()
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
        // This result code shows a dialog that cancels the verification when confirmed
        if (resultCode == 1403024) {
            // The dialog text is popPromptMsg, or resultMessage when popPromptMsg is blank. The
            // early return skips the clear-text and toast handling below.
            val promptMsg = popPromptMsg.orDefaultIfBlank(resultMessage)
            PayUtilsProxy.showSingleButtonDialog(
                activity,
                PayResourceUtil.getResString(R.string.pay_verify_fail),
                promptMsg,
                PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)
            ) {
                sendCancelResult()
            }
            return
        }
        // In isIbuMode the error is shown by clearing the input view with the message; otherwise
        // it is shown as a toast.
        if (PayPasswordUtil.isIbuMode) {
            smsCodeView?.clearText(resultMessage)
        } else {
            PayUtilsProxy.showToast(resultMessage)
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): Map<String, Any>? {
        // Returns the base class requestParams cast to a map, without checking its keys or values.
        return requestParams as Map<String, Any>
    }

    /**
     * Closing the SMS input reports a cancel result, the same as confirming the dialog in
     * onFailed.
     */
    override fun onCancel() {
        sendCancelResult()
    }
}
