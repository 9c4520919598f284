/*
 * Wraps the caller's callback for the send-SMS-code request and forwards a response as success
 * only when it is non-null and its head code is 100000. Otherwise it reports failure through its
 * own onFailure with the head's message and code.
 */
package verify.fingerprint

import app.pay.http.PayHttpCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.verifycomponent.http.model.PwdAuthSendSmsResponseType

/**
 * 获取短信校验码回调
 */
class SendSmsCodeCallback(private val resultCallback: PayHttpCallback<PwdAuthSendSmsResponseType>?) : PayHttpCallback<PwdAuthSendSmsResponseType> {
    override fun onSuccess(responseType: PwdAuthSendSmsResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(responseType), this, changeQuickRedirect, false, 46323, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        handleResponse(responseType)
    }

    override fun onFailure(message: String?, errorCode: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message, errorCode), this, changeQuickRedirect, false, 46322, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) {
            return
        }
        resultCallback?.onFailure(message, errorCode)
    }

    fun handleResponse(response: PwdAuthSendSmsResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 46321, arrayOf<Class<*>>(PwdAuthSendSmsResponseType::class.java)).isSupported) {
            return
        }
        // The head is read once, so the check and the failure report use the same object. When the
        // response or its head is null, both the message and code sent to onFailure are null.
        val head = response?.head
        if (response != null && head?.code == 100000) {
            resultCallback?.onSuccess(response)
        } else {
            onFailure(head?.message, head?.code)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
