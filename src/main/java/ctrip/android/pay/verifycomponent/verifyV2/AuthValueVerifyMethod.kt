/*
 * Collects a card detail (card number, CVV or expiry date, picked by the numeric authType) from a
 * card input page and submits it for verification. startModify opens the page with this object as
 * its callback. The entered value comes back through onFingerprintFailed and is stored in
 * authInfo. For CVV it is returned at once; otherwise it goes to startPwdAuth, and
 * getRequestSender's callback builds the encrypted request body from authInfo. Request errors
 * appear on the page held in authView, so startModify must run first.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.verifycomponent.http.model.AuthValue
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.AuthTypeEnum
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PasswordHashUtil
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import input.callback.PageView
import org.json.JSONObject
import java.net.URLEncoder
import verify.FingerprintVerifyCallback
import verify.PwdAuthRequestCallback

/**
 * @className AuthValueVerifyMethod
 * description 安全验证
 */
class AuthValueVerifyMethod(
    activity: FragmentActivity?,
    private val authType: Int,
    callBack: VerifyMethod.VerifyCallback?,
    pageModel: PayVerifyPageViewModel?,
    private val authValue: AuthValue?
) : VerifyMethod(activity, callBack, pageModel), FingerprintVerifyCallback {
    /**
     * Set by startModify so later failures can be shown on the open page; it stays null until
     * then, and onFailed then shows nothing.
     */
    private var authView: PageView? = null
    private var authInfo: String? = ""
    private var authTypeEnum: AuthTypeEnum? = AuthTypeEnum.NONE

    /**
     * Only 7, 9 and 8 select a card field; any other authType keeps NONE, and the request sender
     * then leaves request.authType unset.
     */
    init {
        when (authType) {
            7 -> authTypeEnum = AuthTypeEnum.CARDNO
            9 -> authTypeEnum = AuthTypeEnum.CVV
            8 -> authTypeEnum = AuthTypeEnum.EXPIREDATE
        }
    }

    override fun onFailed(
        resultCode: Int,
        resultMessage: String,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        // Only the message is used; the degrade flags and popup text are ignored, so the user
        // stays on the same page to retry.
        authView?.showErrorMessage(resultMessage)
    }

    override fun startModify(isModify: Boolean) {
        // Every display and length setting comes from authValue, and the button text from the page
        // model's display config; any of them may be null.
        authView = PayPasswordUtil.go2CardFragment(
            activity,
            this,
            authTypeEnum,
            authValue?.subTitle,
            authValue?.showCardNumber,
            authValue?.cardLogo,
            authValue?.cardOrg,
            authValue?.checkRule,
            pageModel?.displayConfig?.enterButtonContent,
            authValue?.minLength,
            authValue?.maxLength,
            requestParams
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): MutableMap<String, Any>? {
        return requestParams as MutableMap<String, Any>
    }

    override fun onCancel() {
        sendCancelResult()
    }

    override fun onFingerprintFailed(info: String?) {
        // Stored before either branch because the request sender reads authInfo when it builds
        // sdata.
        authInfo = info
        // CVV skips the password request, and the raw value goes straight back to the caller
        // inside extData with authType 9.
        if (authTypeEnum == AuthTypeEnum.CVV) {
            callBack?.onResult(
                buildTokenJson(pageModel?.requestID, "").apply {
                    put("extData",
                        JSONObject().apply {
                            put("authType", 9)
                            put("authValue", info)
                        })
                })
        } else {
            startPwdAuth()
        }
    }

    override fun getTitle(): String? {
        return authValue?.title
    }


    override fun getRequestSender(): PwdAuthRequestCallback {
        return object : PwdAuthRequestCallback {

            override fun onPwdAuthRequest(request: PwdAuthRequestType) {
                // Builds d=<hash>&n=<nonce>&t=<millis>, and URL-encoding the hash keeps any & or =
                // in it from splitting fields. For example, nonce abc at 1700000000000 ms gives
                // d=...&n=abc&t=1700000000000. With a null pageModel, the n field holds the text
                // null.
                val sdata = "d=" + URLEncoder.encode(PasswordHashUtil.hash(authInfo), "UTF-8") +
                        "&n=" + pageModel?.nonce +
                        "&t=" + System.currentTimeMillis()
                // The string is RSA-encrypted with the key chosen by isNewTokenModel, then
                // Base64-encoded with NO_WRAP so no line breaks enter the field.
                request.sdata = Base64.encodeToString(
                    CryptoUtil.rsaEncrypt(
                        sdata.toByteArray(),
                        PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)
                    ), Base64.NO_WRAP
                )
                // CVV never reaches this path through onFingerprintFailed, and NONE leaves
                // request.authType as the caller set it.
                when (authTypeEnum) {
                    AuthTypeEnum.CARDNO -> request.authType = 7
                    AuthTypeEnum.EXPIREDATE -> request.authType = 8
                    else -> {}
                }
            }
        }
    }
}
