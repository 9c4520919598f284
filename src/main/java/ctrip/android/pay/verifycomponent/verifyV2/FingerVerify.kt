/*
 * Runs fingerprint payment verification and falls back to password verification. startModify first
 * checks whether the enrolled fingerprints changed: if they did, it hands off to PasswordVerify
 * with a "fingerprint modified" tag; otherwise it shows the fingerprint prompt. Prompt outcomes
 * and server failures in onFailed mostly route to switchToPassword, which does nothing when
 * formSource is "PASSWORD". getRequestSender fills the touch-pay fields and an RSA-encrypted,
 * Base64 payload into the outgoing auth request. onAuthFailed shows the prompt again, and pageTag
 * holds the prompt title that is passed to PasswordVerify only in the modified case.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil
import app.fingerprint.DeviceFingerprintSupport
import app.fingerprint.FingerprintChangeChecker2
import app.fingerprint.FingerprintHelper
import verify.PwdAuthRequestCallback

/**
 * 指纹支付验证
 * */
class FingerVerify(
    attachContext: FragmentActivity?,
    callBack: VerifyMethod.VerifyCallback? = null,
    pageModel: PayVerifyPageViewModel?,
    private val formSource: String? = null,
): VerifyMethod(attachContext, callBack, pageModel) {

    private fun startFingerAuth() {
        // A device without fingerprint support goes straight to password verification, and no
        // prompt is shown.
        if (!DeviceFingerprintSupport.isDeviceSupportFinger(activity)) {
            //无指纹降级密码验证
            switchToPassword(false)
            return
        }

        // The default prompt text is used only when no tag was set earlier, for example by
        // startModify.
        if (TextUtils.isEmpty(pageTag)) {
            pageTag = PayResourceUtil.getResString(R.string.pay_finger_verify_text)
        }

        val fingerprintHelper = FingerprintHelper.getInstance(activity)
        // identify returns false when no prompt could be shown, and that case is handled below.
        // The listener callbacks arrive later.
        val hasFinger = fingerprintHelper.identify(true, activity, true, pageTag, object : FingerprintHelper.FingerIdentifyListener {
            override fun onSuccess(statusCode: Int) {
                // Status 1004 goes to password. For any other status, if no fingerprint is
                // enrolled and the status is not 1003, the prompt is started again through this
                // same method; otherwise a cancel result is sent.
                if (statusCode == 1004) {
                    switchToPassword(false)
                } else {
                    if (!fingerprintHelper.isEnrolled() && statusCode != 1003) {
                        startFingerAuth()
                    } else {
                        sendCancelResult()
                    }
                }
            }

            // Unlike the other callbacks, this one calls the inherited startPwdAuth rather than
            // switchToPassword.
            override fun onFailed(statusCode: Int) {
                // 指纹验证失败，降级到密码验证
                startPwdAuth()
            }

            override fun onError(statusCode: Int) {
                //指纹异常降级密码验证
                switchToPassword(false)
            }

            override fun onCancel() {
                //手动降级密码验证
                switchToPassword(false)
            }

        })
        if (!hasFinger) {
            switchToPassword(false)
        }
    }

    /**
     * isModify decides whether the current pageTag is copied to PasswordVerify, and it is also
     * passed on to that verifier's startModify.
     */
    private fun switchToPassword(isModify: Boolean) {
        // When verification was entered from password input, the method returns without opening
        // another password verification and takes no further step.
        if (formSource == "PASSWORD") {
            // 来自密码输入
            return
        } else {
            val passwordVerify = PasswordVerify(this, this.pageModel)
            if (isModify) {
                passwordVerify.pageTag = pageTag
            }
            passwordVerify.startModify(isModify)
        }
    }

    /**
     * Handles a failed server verification, and resultCode selects the reaction.
     */
    override fun onFailed(
        resultCode: Int,
        resultMessage: String,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        var showMsg = resultMessage
        when (resultCode) {
            // Code 23 only turns off shouldOpenFingerPay; it shows no dialog and does not fall
            // back.
            23 -> {
                pageModel?.shouldOpenFingerPay = false
            }
            // Code 9 turns off finger pay and shows popPromptMsg when it is not blank, otherwise
            // resultMessage. On confirm, it removes the stored fp token if extendData says
            // fingerprint is enabled, then switches to password.
            9 -> {
                pageModel?.shouldOpenFingerPay = false
                showMsg = if (!popPromptMsg.isNullOrBlank()) popPromptMsg else showMsg
                PayUtilsProxy.showSingleButtonDialog(activity, "",
                        showMsg,
                    PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)) {
                    if (isFingerPrintEnabled(pageModel?.extendData)) {
                        PayTraceUtil.logDevMessage("o_pay_password_clear_fptoken")
                        val password = PayUtilsProxy.getPassword()
                        password?.removeFpToken()
                    }
                    switchToPassword(false)
                }
            }
            else -> {
                // 密码降级
                PayUtilsProxy.showToast(PayResourceUtil.getResString(R.string.pay_finger_identify_fail_and_call_password_hint1))
                switchToPassword(false)
            }
        }
    }

    /**
     * This is the entry point: it logs the start, then waits for the asynchronous
     * fingerprint-change check before choosing a path.
     */
    override fun startModify(isModify: Boolean) {
        PayTraceUtil.logDevTrace2("o_pay_start_verify_type", pageModel?.getLogExtData("指纹验证"))
        FingerprintChangeChecker2.checkFingerprintChanged(object : FingerprintChangeChecker2.ModifiedCallback {
            override fun onResult(modified: Boolean) {
                if (modified) {
                    // pageTag is set before switching, so switchToPassword(true) copies this text
                    // to PasswordVerify.
                    pageTag = PayResourceUtil.getResString(R.string.pay_finger_modified)
                    switchToPassword(true)
                } else {
                    startFingerAuth()
                }
            }
        })
    }

    override fun getRequestSender(): PwdAuthRequestCallback {
        return object : PwdAuthRequestCallback {
            /**
             * Called with the outgoing request, so the fingerprint fields are filled in just
             * before it is sent.
             */
            override fun onPwdAuthRequest(request: PwdAuthRequestType) {
                //组装touchPay相关参数
                request.touchPayInfo.keyGUID = this@FingerVerify.pageModel?.mKeyGUID
                request.touchPayInfo.touchPayToken = FingerSecurityUtil.getEncodedToken(
                    this@FingerVerify.pageModel?.touchPayToken)
                //指纹支付类型为0
                request.touchPayInfo.fingerPrintType = 0
                request.fingerPrintType = 0

                // An empty token or key GUID is only logged; the request is still sent.
                if (TextUtils.isEmpty(request.touchPayInfo.touchPayToken)) {
                    PayTraceUtil.logDevMessage("o_pay_password_token_error")
                }
                if (TextUtils.isEmpty(this@FingerVerify.pageModel?.mKeyGUID)) {
                    PayTraceUtil.logDevMessage("o_pay_password_kguid_error")
                }

                try {
                    // The plaintext carries the nonce and the current time in milliseconds.
                    // Because Kotlin templates a null nonce as "null", a missing nonce gives
                    // "n=null".
                    val src = "d=&n=${this@FingerVerify.pageModel?.nonce}&t=${System.currentTimeMillis()}".toByteArray()
                    // Which public key is used depends on isNewTokenModel.
                    val pb = PayPasswordUtil.getPublicKey(this@FingerVerify.pageModel?.isNewTokenModel)
                    val encryptedData64 = CryptoUtil.rsaEncrypt(src, pb)
                    request.sdata = Base64.encodeToString(encryptedData64, Base64.NO_WRAP)

                } catch (e: Exception) {
                    // If encoding fails, the exception is only logged and sdata is not assigned
                    // here.
                    PayTraceUtil.logException(e, "o_pay_verifyfinger_encode_error")
                }

            }
        }
    }

    /**
     * After the base handling, the fingerprint prompt is shown again so the user can retry.
     */
    override fun onAuthFailed(msg: String?) {
        super.onAuthFailed(msg)
        startFingerAuth()
    }
}
