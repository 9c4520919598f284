/*
 * Verifies the user by face recognition through the open API, then runs the password-auth request
 * with the returned token attached. startModify logs a trace and calls callFaceAuth. Its token
 * callback stores the value in faceToken and starts password auth, and the request sender copies
 * faceToken into faceRegToken along with an encrypted nonce payload and authType 2. In onFailed,
 * onAuthFailed and the face result callback, shouldUseFaceAuth decides whether outcomes go back to
 * callBack as JSON or stay on screen.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import verify.PwdAuthRequestCallback

/**
 * 支持 人脸验证 的验证方式
 */
class PayFaceAuthVerify(
    attachContext: FragmentActivity,
    callBack: VerifyMethod.VerifyCallback?,
    pageModel: PayVerifyPageViewModel?
) : VerifyMethod(attachContext, callBack, pageModel) {

    /**
     * Holds the latest face-auth token. It starts empty and is read only when the request sender
     * fills a request.
     */
    private var faceToken: String? = ""

    /**
     * 验证类型为 1，或调用方式不为 0 时，结果直接回调给调用方
     */
    private fun shouldUseFaceAuth(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            46982,
            arrayOf<Class<*>>()
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With a null pageModel the first test is false but null != 0 is true, so the method
        // returns true. A page with verifyType 0 and apiCallType 0 returns false.
        return pageModel?.verifyType == 1 || pageModel?.apiCallType != 0
    }

    private fun setFaceToken(token: String?) {
        if (PatchProxy.proxy(
                arrayOf(token),
                this,
                changeQuickRedirect,
                false,
                46987,
                arrayOf(String::class.java)
            ).isSupported
        ) {
            return
        }
        // The token is stored before startPwdAuth, so any request the sender fills afterwards
        // carries this token in faceRegToken.
        faceToken = token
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
        if (PatchProxy.proxy(
                arrayOf(resultCode, resultMessage, supportDegradeVerify, degradeVerifyData, popPromptMsg, degradeToPwd),
                this,
                changeQuickRedirect,
                false,
                46984,
                arrayOf(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType
                )
            ).isSupported
        ) {
            return
        }
        // Direct callers get a result JSON with an empty message rather than resultMessage.
        // Otherwise the message is only shown as a toast and callBack gets nothing.
        if (shouldUseFaceAuth()) {
            callBack?.onResult(buildResultJson(pageModel?.requestID, ""))
        } else {
            PayUtilsProxy.showToast(resultMessage)
        }
    }

    override fun onAuthFailed(msg: String?) {
        if (PatchProxy.proxy(
                arrayOf(msg),
                this,
                changeQuickRedirect,
                false,
                46983,
                arrayOf(String::class.java)
            ).isSupported
        ) {
            return
        }
        // Unlike onFailed, the direct path forwards msg itself. The other path falls back to
        // VerifyMethod's own handling.
        if (shouldUseFaceAuth()) {
            callBack?.onResult(buildResultJson(pageModel?.requestID, msg))
        } else {
            super.onAuthFailed(msg)
        }
    }

    override fun startModify(isModify: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isModify),
                this,
                changeQuickRedirect,
                false,
                46985,
                arrayOf(Boolean::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        PayTraceUtil.logDevTrace2("o_pay_start_face_type", pageModel?.getLogExtData("人脸验证"))
        // If getOpenApi returns null, the safe call skips face auth and neither lambda runs, so no
        // result reaches callBack.
        PayUtilsProxy.getOpenApi()?.callFaceAuth(activity, pageModel?.requestID, pageModel?.nonce,
            { token -> setFaceToken(token) },
            { success, _ ->
                if (!success) {
                    // The toast appears on every failed attempt, including ones that are also
                    // reported to callBack below.
                    PayUtilsProxy.showToast(PayResourceUtil.getResString(R.string.pay_face_auth_fail))
                }
                if (shouldUseFaceAuth()) {
                    // The code follows success: 3 when face auth succeeded and 2 when it did not,
                    // always with an empty message.
                    callBack?.onResult(buildResultJson(pageModel?.requestID, "",
                        if (success) 3 else 2))
                }
            })
    }

    override fun getRequestSender(): PwdAuthRequestCallback {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 46986, arrayOf<Class<*>>())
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
                        46990,
                        arrayOf(PwdAuthRequestType::class.java)).isSupported) {
                    return
                }

                paramPwdAuthRequestType.faceRegToken = faceToken
                val requestData = "d=&n=${pageModel?.nonce}&t=${System.currentTimeMillis()}"
                        .toByteArray(Charsets.UTF_8)
                // The nonce-and-time text is RSA-encrypted with the key chosen by isNewTokenModel,
                // then Base64-encoded on one line.
                paramPwdAuthRequestType.sdata = Base64.encodeToString(
                        CryptoUtil.rsaEncrypt(requestData, PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)), Base64.NO_WRAP)
                // authType is set last, so an exception from the encryption above leaves it
                // unassigned.
                paramPwdAuthRequestType.authType = 2
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
