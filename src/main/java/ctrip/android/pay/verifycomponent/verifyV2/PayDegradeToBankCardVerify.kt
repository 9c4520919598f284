/*
 * Provides a verification method that runs the password-auth request and returns its outcome
 * directly to the caller through VerifyCallback. startModify begins the flow with the inherited
 * startPwdAuth. The callback from getRequestSender sets authType 3 on each request and adds an
 * RSA-encrypted, Base64 payload built from the page model's nonce and the current time. Success
 * returns the token in a token JSON with code 8, and failure returns a result JSON with the server
 * message.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import verify.PwdAuthRequestCallback

/**
 * 支持降级绑卡的验证方式
 */
class PayDegradeToBankCardVerify(attachContext: FragmentActivity?, callBack: VerifyMethod.VerifyCallback?, pageModel: PayVerifyPageViewModel?) :
    VerifyMethod(attachContext, callBack, pageModel) {
    /**
     * Only resultMessage and the page model's requestID reach the caller. There is no toast or
     * retry here, so if callBack is null the failure is not reported at all.
     */
    override fun onFailed(
        resultCode: Int,
        resultMessage: String,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        // When PatchProxy reports the call as supported, the redirected implementation has handled
        // it and this body is skipped. Every method here starts with this guard under its own id.
        if (PatchProxy.proxy(
                arrayOf(resultCode, resultMessage, supportDegradeVerify, degradeVerifyData, popPromptMsg, degradeToPwd),
                this,
                changeQuickRedirect,
                false,
                46964,
                arrayOf(
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType
                )
            ).isSupported
        ) {
            return
        }
        callBack?.onResult(buildResultJson(pageModel?.requestID, resultMessage))
    }

    override fun startModify(isModify: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isModify),
                this,
                changeQuickRedirect,
                false,
                46962,
                arrayOf(Boolean::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        startPwdAuth()
    }

    override fun verifySuccess(token: String?) {
        if (PatchProxy.proxy(arrayOf(token),
                this,
                changeQuickRedirect,
                false,
                46965,
                arrayOf(String::class.java)).isSupported) {
            return
        }
        // The token goes into the JSON with the requestID and code 8. A null pageModel gives a
        // null requestID.
        callBack?.onResult(buildTokenJson(pageModel?.requestID, token, 8)) // 降级绑卡需要直接返回token
    }

    override fun getRequestSender(): PwdAuthRequestCallback {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            46963,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as PwdAuthRequestCallback
        }
        return object : PwdAuthRequestCallback {
            private val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onPwdAuthRequest(paramPwdAuthRequestType: PwdAuthRequestType) {
                if (PatchProxy.proxy(arrayOf(paramPwdAuthRequestType),
                        this,
                        changeQuickRedirect,
                        false,
                        46966,
                        arrayOf(PwdAuthRequestType::class.java)).isSupported) {
                    return
                }

                // authType is assigned before and outside runSafely, so the request carries it
                // even if the payload step does not finish.
                paramPwdAuthRequestType.authType = 3

                ViewUtil2.runSafely(this) {
                    // The plaintext has an empty d field, the nonce (the text null when pageModel
                    // is null) and the time in milliseconds, for example d=&n=abc&t=123, as UTF-8
                    // bytes.
                    val requestData = "d=&n=${pageModel?.nonce}&t=${System.currentTimeMillis()}"
                        .toByteArray(Charsets.UTF_8)
                    // The public key depends on isNewTokenModel. NO_WRAP keeps the Base64 text on
                    // one line so it fits a single request field.
                    paramPwdAuthRequestType.sdata = Base64.encodeToString(
                        CryptoUtil.rsaEncrypt(
                            requestData, PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)
                        ), Base64.NO_WRAP
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
