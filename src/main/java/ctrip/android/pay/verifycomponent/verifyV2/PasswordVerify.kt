/*
 * Runs a password check inside a pay verification flow. startModify records the start time and the
 * modify flag, then opens the password view, whose callbacks return to this object through
 * PasswordVerifyCallback. onPasswordConfirm stores the typed password on the page model and calls
 * startPwdAuth; the sender from getRequestSender then reads that stored password to fill the
 * request's encrypted sdata. A failure goes to onFailed, which picks a plain error path or a
 * dialog path with lock and degrade options, while success runs executeCallback. The page model is
 * state shared with the FingerVerify and PayForgetPasswordPresenter objects this class hands off
 * to.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import app.context.PayConfig
import app.fingerprint.DeviceFingerprintSupport
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.util.orEmptyIfNull
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PasswordHashUtil
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import ctrip.android.pay.verifycomponent.verify.AuthInfo
import ctrip.android.pay.verifycomponent.verify.PasswordViewDelegate
import org.json.JSONObject
import java.net.URLEncoder
import verify.PasswordVerifyCallback
import verify.PwdAuthRequestCallback

class PasswordVerify(attachContext: FragmentActivity?, callBack: VerifyMethod.VerifyCallback?, pageModel: PayVerifyPageViewModel?) : VerifyMethod(attachContext, callBack, pageModel), PasswordVerifyCallback {

    /**
     * Reuses another VerifyMethod's activity and callback, but with the given page model.
     */
    constructor(verifyMethod: VerifyMethod, pageModel: PayVerifyPageViewModel?) : this(verifyMethod.activity, verifyMethod.callBack, pageModel)

    /**
     * Set only by initPasswordView, so it stays null until startModify runs with a non-null
     * activity; every use goes through ?. and does nothing while it is null.
     */
    var verifyView: PasswordViewDelegate? = null
        private set

    /**
     * Set in startModify and read in onSkip to compute elapsed milliseconds.
     */
    private var startTime: Long = 0L
    /**
     * Copied from startModify; when true, executeCallback reopens the system fingerprint before it
     * continues.
     */
    private var isModify: Boolean? = false

    init {
        // Runs once at construction, before any view is shown, and logs a trace only on devices
        // that support fingerprint.
        if(DeviceFingerprintSupport.isDeviceSupportFinger(attachContext))
            PayTraceUtil.logTrace2("c_pay_confirm_fingerprint_support",requestParams)
    }

    private fun clearInput() {
        verifyView?.clearPassword()
    }

    private fun handleVerifyResult2(resultCode: Int, resultMessage: String, supportDegradeVerify: Boolean,
                                    degradeVerifyData: String?, popPromptMsg: String?, degradeToPwd: Boolean?) {
        // 2: the password is locked, 3: the password was wrong
        when (resultCode) {
            2 -> {
                pageModel?.isLock = true
                PwdFragmentManager.removeAllHalfScreenFragments(activity)
                // A null or blank popPromptMsg falls back to resultMessage; for example,
                // popPromptMsg " " shows resultMessage.
                val content = if (popPromptMsg.isNullOrBlank()) resultMessage else popPromptMsg
                val findPassword = if (PayConfig.isAppId5086()) {
                    PayResourceUtil.getResString(R.string.pay_verify_find_password_trainpal)
                } else {
                    PayResourceUtil.getResString(R.string.pay_verify_find_password)
                }
                // With degrade support, the positive button starts the degrade flow; without it,
                // the label is find-password and the button only calls notifyDismiss. The negative
                // button cancels the whole verification.
                PayUtilsProxy.showDialog(activity, "", content, if (supportDegradeVerify) PayResourceUtil.getResString(R.string.pay_verify_other) else findPassword, PayResourceUtil.getResString(R.string.pay_cancel), {
                    if (supportDegradeVerify) {
                        PayTraceUtil.logTrace2("c_pay_pwddegrade_lockalert_degrade", requestParams)
                        PayForgetPasswordPresenter(activity, pageModel, callBack).handleDegradeVerify(supportDegradeVerify, degradeVerifyData)
                    } else {
                        notifyDismiss()
                    }
                }) {
                    PayTraceUtil.logTrace2("c_pay_pwddegrade_lockalert_cancel", requestParams)
                    sendCancelResult()
                }
            }
            3 -> {
                val content = if (popPromptMsg.isNullOrBlank()) resultMessage else popPromptMsg
                if (supportDegradeVerify) {
                    PayUtilsProxy.showDialog(activity, "", content, PayResourceUtil.getResString(R.string.pay_verify_other), PayResourceUtil.getResString(R.string.pay_verify_password_reinput), {
                        PayTraceUtil.logTrace2("c_pay_pwddegrade_failalert_degrade", requestParams)
                        PayForgetPasswordPresenter(activity, pageModel, callBack).handleDegradeVerify(supportDegradeVerify, degradeVerifyData)
                        // Both dialog choices end in showError, so the password field is cleared
                        // even when the degrade flow starts.
                        showError(resultMessage)
                    }) {
                        PayTraceUtil.logTrace2("c_pay_pwddegrade_failalert_pwdreinput", requestParams)
                        showError(resultMessage)
                    }
                } else {
                    showError(resultMessage)
                }
            }
            else -> showError(resultMessage)
        }
    }

    /**
     * Clears the typed digits before showing the message, so the next attempt starts from an empty
     * field.
     */
    private fun showError(resultMessage: String) {
        clearInput()
        verifyView?.showErrorMessage(resultMessage, false)
    }

    /**
     * Returns without creating a view when activity is null.
     */
    private fun initPasswordView(fingerHintText: String?, fingerChange: Boolean) {
        if (activity == null) {
            return
        }
        val authTitle = pageModel?.authData?.authValue?.title
        // A blank or null auth title falls back to a resource string that is chosen by app id.
        val title = (authTitle).orDefaultIfBlank(if (PayConfig.isAppId99999999()) PayResourceUtil.getResString(R.string.pay_verify_password_new_title1) else PayResourceUtil.getResString(R.string.pay_verify_password_new_title))
        // The fingerprint link text stays empty unless needShowFingerChange is exactly true.
        val fingerText = if (pageModel?.needShowFingerChange == true) PayResourceUtil.getResString(R.string.pay_verify_password_fingerprint) else ""
        val fingerListener = View.OnClickListener {
            PayTraceUtil.logTrace2("c_pay_pswcheck_fingerprint", requestParams)
            switchToFingerVerify()
        }
        val isFullScreen = pageModel?.isFullScreen == true
        verifyView = PayPasswordUtil.showPasswordView(activity, title, this, true, 0, isFullScreen, pageModel?.keyboardTitle, fingerText, fingerListener)
        verifyView?.setDescriptionShow(false)
        // A description is set only in Ibu mode: full screen uses the subtitle or a default text,
        // half screen uses the subtitle or an empty string.
        if (PayPasswordUtil.isIbuMode) {
            if (pageModel?.isFullScreen == true) {
                verifyView?.setDescription(pageModel?.authData?.authValue?.subTitle.orDefaultIfBlank(PayResourceUtil.getResString(R.string.pay_verify_password_description)))
            } else {
                verifyView?.setDescription(pageModel?.authData?.authValue?.subTitle.orEmptyIfNull())
            }
        }
        val resetPassword = if (PayConfig.isAppId5086()) PayResourceUtil.getResString(R.string.pay_halfscreen_password_trainpal) else PayResourceUtil.getResString(R.string.pay_halfscreen_password)
        // An empty bottom text hides the reset-password entry when the page model asks for that.
        verifyView?.setBottomText(if (pageModel?.isHideResetPassword() == true) "" else resetPassword)
        verifyView?.setFingerChangeHint(fingerHintText, fingerChange)
    }

    /**
     * In Ibu mode every result code, 3 included, only clears the input and shows the message; no
     * dialog appears and nothing is marked locked.
     */
    private fun handleSimpleResult(resultCode: Int, resultMessage: String, supportDegradeVerify: Boolean,
                                   degradeVerifyData: String?, popPromptMsg: String?, degradeToPwd: Boolean?) {
        when (resultCode) {
            3 -> showError(resultMessage)
            else -> showError(resultMessage)
        }
    }

    /**
     * Reads PayPasswordUtil.isIbuMode at call time to choose between the simple path and the
     * dialog path.
     */
    override fun onFailed(resultCode: Int, resultMessage: String, supportDegradeVerify: Boolean,
                          degradeVerifyData: String?, popPromptMsg: String?, degradeToPwd: Boolean?) {
        if (PayPasswordUtil.isIbuMode) {
            handleSimpleResult(resultCode, resultMessage, supportDegradeVerify, degradeVerifyData, popPromptMsg, degradeToPwd)
        } else {
            handleVerifyResult2(resultCode, resultMessage, supportDegradeVerify, degradeVerifyData, popPromptMsg, degradeToPwd)
        }
    }

    override fun startModify(isModify: Boolean) {
        this.isModify = isModify

        startTime = System.currentTimeMillis()
        PayTraceUtil.logDevTrace2("o_pay_start_verify_type", pageModel?.getLogExtData("密码验证"))
        // pageTag becomes the finger hint text and isModify becomes the finger-change flag.
        initPasswordView(pageTag, isModify)
    }

    /**
     * Runs the base handling first, then empties the password field.
     */
    override fun onAuthFailed(errorMsg: String?) {
        super.onAuthFailed(errorMsg)
        clearInput()
    }

    override fun executeCallback(token: String?, callback: (() -> Unit)?) {
        if (isModify == true) {
            PayTraceUtil.logDevMessage("o_pay_check_biometrics_change")
            PayUtilsProxy.getPassword()?.reopenSystemFingerprint()
        }
        val shouldOpenFingerprint = VerifyUtils.shouldGuideFinger()
        // runCatching turns a parse error into false, and null extendData also gives false. For
        // example, {"openFingerPrint":true} gives true and "abc" gives false.
        val openFingerPrintFlag = kotlin.runCatching { pageModel?.extendData?.let { JSONObject(it) }?.optBoolean("openFingerPrint",false) ?: false }.getOrDefault(false)

        // The guide page opens only when all four checks hold: the device supports fingerprint,
        // shouldGuideFinger is true, shouldOpenFingerPay is not false (null counts as allowed),
        // and openFingerPrint is true. In both branches the keyboard is hidden right before the
        // callback runs.
        if(DeviceFingerprintSupport.isDeviceSupportFinger(activity) && shouldOpenFingerprint && (pageModel?.shouldOpenFingerPay != false) && openFingerPrintFlag){
            FingerprintGuidePresenter(activity,callBack,pageModel).go2FingerprintGuidePage(token){
                verifyView?.hideKeyboard()
                callback?.invoke()
            }
        }else{
            verifyView?.hideKeyboard()
            callback?.invoke()
        }
    }

    private fun switchToFingerVerify() {
        // Starts a new FingerVerify on the same activity, callback and page model, tagged
        // "PASSWORD", with the page model's finger hint (empty if null) as its pageTag.
        FingerVerify(activity, callBack, pageModel, "PASSWORD").apply { pageTag = this@PasswordVerify.pageModel?.fingerHintText.orEmpty() }.startModify()
    }

    /**
     * The sender reads the password stored by onPasswordConfirm, so that method must run before
     * the request is built.
     */
    override fun getRequestSender(): PwdAuthRequestCallback {
        return object : PwdAuthRequestCallback {
            override fun onPwdAuthRequest(request: PwdAuthRequestType) {
                try {
                    // The new token model MD5-hashes the password and picks its public key by the
                    // same flag. The plaintext is d=<URL-encoded value>&n=<nonce>&t=<millis>; for
                    // example, "a b" encodes as "a+b". Base64 flag 2 is NO_WRAP, so the output has
                    // no line breaks.
                    val str = if (pageModel?.isNewTokenModel == true) {
                        PasswordHashUtil.getPasswordHashByMD5(pageModel?.authInfo?.password.orEmptyIfNull())
                    } else {
                        pageModel?.authInfo?.password.orEmptyIfNull()
                    }
                    // Encrypted payload: password, server nonce and timestamp
                    request.sdata = Base64.encodeToString(CryptoUtil.rsaEncrypt(("d=" + URLEncoder.encode(str, "UTF-8") + "&n=" + pageModel?.nonce + "&t=" + System.currentTimeMillis()).toByteArray(), PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), 2)
                } catch (ex: Exception) {
                    // If hashing, encoding or encryption throws, the exception is logged and this
                    // call does not set sdata.
                    PayTraceUtil.logException(ex, "o_pay_verifypassword_encode_error")
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): Map<String, Any>? {
        // Uses the page model's exposure log data, and falls back to requestParams when pageModel
        // or its result is null.
        return (pageModel?.getLogExtData("验证密码页面曝光") ?: this.requestParams) as Map<String, Any>
    }

    /**
     * A cancel from the password view ends verification with a cancel result.
     */
    override fun onCancel() {
        sendCancelResult()
    }

    /**
     * Retry acts as forgot-password here: it logs the click and then dismisses through
     * notifyDismiss.
     */
    override fun onRetry() {
        PayTraceUtil.logTrace2("c_pay_forget_password", pageModel?.getLogExtData("忘记密码点击"))
        notifyDismiss()
    }

    override fun onSkip() {
        // Logs the time since startModify; for example, a start at 1000 and a skip at 1450 log
        // 450.
        PayTraceUtil.logDevTrace2("o_pay_verify_password_tti", hashMapOf("time" to (System.currentTimeMillis() - startTime)))
    }

    /**
     * Creates AuthInfo when it is missing so the password has a holder, and stores a null password
     * as empty. If pageModel is null nothing is stored, but startPwdAuth still runs.
     */
    override fun onPasswordConfirm(password: String?, fingerOpen: Boolean) {
        if (pageModel?.authInfo == null) {
            pageModel?.authInfo = AuthInfo()
        }
        pageModel?.authInfo?.password = password.orEmptyIfNull()

        startPwdAuth()
    }

}
