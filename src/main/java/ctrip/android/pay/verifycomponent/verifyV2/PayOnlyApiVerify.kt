/*
 * Runs payment verification without a page of its own. The object from getRequestSender fills each
 * PwdAuthRequestType it is handed according to pageModel.apiCallType, setting the auth type, any
 * credentials and an RSA-encrypted, Base64 sdata payload. startModify begins the auth straight
 * away. Outcomes go back to callBack as JSON from buildResultJson, through onFailed or
 * onAuthFailed. executeCallback may reopen system fingerprint before running its callback.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.context.PayConfig
import contract.LoadingCallback
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.ViewUtil2.orDefault
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PasswordHashUtil
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil
import java.net.URLEncoder
import verify.PwdAuthRequestCallback

class PayOnlyApiVerify(mContext: FragmentActivity?, callBack: VerifyMethod.VerifyCallback?, pageModel: PayVerifyPageViewModel?) : VerifyMethod(mContext, callBack, pageModel) {

    /**
     * Runs block and logs any Exception under name instead of letting it propagate, so a failed
     * encryption leaves the request without sdata rather than stopping the sender.
     */
    private fun runGuarded(name: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            PayTraceUtil.logException(e, name)
            e.printStackTrace()
        }
    }

    /**
     * Picks one of three results. If degradeToPwd is true and apiCallType is 2, it reports code 7.
     * If apiCallType is 2 and extendData has fingerprint enabled, it also reports code 7, but
     * first removes the stored fp token. Otherwise it reports the message, adding extData for lock
     * codes or resultCode 3.
     */
    override fun onFailed(resultCode: Int, resultMessage: String, supportDegradeVerify: Boolean, degradeVerifyData: String?, popPromptMsg: String?, degradeToPwd: Boolean?) {

        if (true == degradeToPwd
            && (pageModel?.apiCallType == 2)) {
            callBack?.onResult(buildResultJson(pageModel?.requestID, resultMessage, 7))
            return
        }

        if (pageModel?.apiCallType == 2 && isFingerPrintEnabled(pageModel?.extendData)) {
            PayTraceUtil.logDevData("o_pay_password_clear_fptoken", pageModel?.apiCallType.toString())
            PayUtilsProxy.getPassword()?.removeFpToken()
            callBack?.onResult(buildResultJson(pageModel?.requestID, resultMessage, 7))
            return
        }
        // popPromptMsg is used when it has non-blank text; for example, a popPromptMsg of "  "
        // falls back to resultMessage.
        val json = buildResultJson(pageModel?.requestID, if (popPromptMsg.isNullOrBlank()) resultMessage else popPromptMsg)
        val isLock = VerifyUtils.isLockResultCode(resultCode)
        // Example: resultCode 3 that is not a lock code adds extData with isLock false; any other
        // non-lock code sends only the message.
        if (isLock || resultCode == 3) {
            json.put("extData", buildPwdVerifyJson(supportDegradeVerify, degradeVerifyData, pageModel?.forgotPasswordUrl, isLock))
        }
        callBack?.onResult(json)
    }

    // 开关打开时，前置验证使用loading
    override fun createLoadingCallback(): contract.LoadingCallback? {
        // When isAppId99999999 holds, loading comes from showLoading with the activity's fragment
        // manager and style 4; a null activity passes a null manager.
        return if (PayConfig.isAppId99999999()) {
            PayUtilsProxy.showLoading(activity?.supportFragmentManager, 4)
        } else {
            super.createLoadingCallback()
        }
    }
    /**
     * isModify is ignored, so every call begins the auth request.
     */
    override fun startModify(isModify: Boolean) {
        startPwdAuth()
    }

    override fun getRequestSender(): PwdAuthRequestCallback {

        return object : PwdAuthRequestCallback {

            override fun onPwdAuthRequest(request: PwdAuthRequestType) {

                // Any apiCallType other than 1, 2, 3, 7 or 8, including null, leaves the request
                // unchanged.
                when (pageModel?.apiCallType) {
                    2 -> {
                        PayTraceUtil.logDevData("o_pay_start_verify_type", "前置指纹验证")
                        request.authType = 0
                        // The !! calls follow a when match on pageModel?.apiCallType, which can
                        // only match if pageModel was non-null at that check.
                        request.touchPayInfo.keyGUID = pageModel!!.mKeyGUID
                        request.touchPayInfo.touchPayToken = FingerSecurityUtil.getEncodedToken(orDefault(pageModel!!.touchPayToken))
                        request.touchPayInfo.fingerPrintType = 0
                        request.fingerPrintType=0
                        runGuarded("o_pay_verifyfinger_encode_error") {
                            // The payload has the form d=<hash>&n=<nonce>&t=<millis>, and this
                            // type puts no hash in d. With nonce "abc" at time 1000 the plaintext
                            // is "d=&n=abc&t=1000", which is then RSA-encrypted and Base64-encoded
                            // with NO_WRAP.
                            val md5ToUploadData = "d=" + "" + "&n=" + pageModel!!.nonce + "&t=" + System.currentTimeMillis()
                            request.sdata = Base64.encodeToString(CryptoUtil.rsaEncrypt(md5ToUploadData.toByteArray(), PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), Base64.NO_WRAP)
                        }
                    }

                    3 ->  {
                        PayTraceUtil.logDevData("o_pay_start_verify_type", "前置短信验证")
                        request.authType = 1
                        // Missing authInfo fields become empty strings rather than null.
                        request.phoneNo=pageModel!!.authInfo?.phoneNo ?: ""
                        request.smsCode=pageModel!!.authInfo?.smsCode ?: ""
                        request.phoneCountryCode =  pageModel?.countryCode ?: ""
                        runGuarded("o_pay_verifysms_encode_error") {
                            val md5ToUploadData = "d=" + "" + "&n=" + pageModel!!.nonce + "&t=" + System.currentTimeMillis()
                            request.sdata = Base64.encodeToString(CryptoUtil.rsaEncrypt(md5ToUploadData.toByteArray(), PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), Base64.NO_WRAP)
                        }
                    }

                    7, 8 ->  {
                        PayTraceUtil.logDevData("o_pay_start_verify_type", "card info :${pageModel?.apiCallType}")
                        runGuarded("o_pay_verifysms_encode_error") {
                            // The hash is URL-encoded in UTF-8, so any & or = in it cannot split
                            // the payload's fields.
                            val md5ToUploadData = "d=" + URLEncoder.encode(PasswordHashUtil.getPasswordHashByMD5(pageModel!!.authValue ?: ""), "UTF-8") + "&n=" +
                                    pageModel?.nonce + "&t=" + System.currentTimeMillis()
                            request.sdata = Base64.encodeToString(CryptoUtil.rsaEncrypt(md5ToUploadData.toByteArray(), PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), Base64.NO_WRAP)
                            // authType is set inside the guarded block. If hashing or encryption
                            // throws, the request keeps its prior authType as well as having no
                            // sdata.
                            request.authType = if (pageModel!!.apiCallType == 7) 7 else 8
                            PayTraceUtil.logDevData("o_pay_start_verify_type", "card info ${pageModel?.apiCallType}")
                        }
                    }

                    1 ->  {
                        PayTraceUtil.logDevData("o_pay_start_verify_type", "前置密码验证")
                        request.authType = 0
                        runGuarded("o_pay_verifypassword_encode_error") {
                            // orDefault turns a null password into its default before hashing.
                            val md5ToUploadData = "d=" + URLEncoder.encode(PasswordHashUtil.getPasswordHashByMD5(orDefault(pageModel?.authInfo?.password)), "UTF-8") +
                                    "&n=" + pageModel!!.nonce + "&t=" + System.currentTimeMillis()
                            request.sdata = Base64.encodeToString(CryptoUtil.rsaEncrypt(md5ToUploadData.toByteArray(), PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), Base64.NO_WRAP)
                        }
                    }

                }
            }
        }
    }

    override fun onAuthFailed(msg: String?) {

        // Reports only the message; unlike onFailed, no extData or result code is added.
        this.callBack?.onResult(buildResultJson(pageModel?.requestID, msg))

    }

    /**
     * For apiCallType 1, if the stored password object reports that the system fingerprint
     * changed, reopenSystemFingerprint is called on a freshly fetched instance. The callback then
     * runs in every case.
     */
    override fun executeCallback(token: String?, callback: (() -> Unit)?) {
        if (pageModel?.apiCallType == 1) {
            val pwd = PayUtilsProxy.getPassword()
            if (pwd != null && pwd.isSystemFingerprintChanged) {
                val currentPwd = PayUtilsProxy.getPassword()
                if (currentPwd != null) {
                    PayTraceUtil.logDevData("o_pay_check_biometrics_change", pageModel?.apiCallType.toString())
                    currentPwd.reopenSystemFingerprint()
                }
            }
        }
        callback?.invoke()
    }
}
