/*
 * Wraps the caller's callback for the loss SMS code request and forwards a response as success
 * only when it is non-null and its head code is 100000. Every other response, and every transport
 * failure, ends in onFailure, which passes the message and code unchanged to the wrapped callback.
 */
package verify.fingerprint

import app.pay.http.PayHttpCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.verifycomponent.http.model.PwdAuthLossSmsCodeResponseType

/**
 * 挂失短信回调
 */
class PwdAuthLossSmsCallback(private val resultCallback: PayHttpCallback<PwdAuthLossSmsCodeResponseType>?) : PayHttpCallback<PwdAuthLossSmsCodeResponseType> {
    override fun onSuccess(responseType: PwdAuthLossSmsCodeResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(responseType), this, changeQuickRedirect, false, 46320, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        handleResponse(responseType)
    }

    override fun onFailure(message: String?, errorCode: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message, errorCode), this, changeQuickRedirect, false, 46319, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) {
            return
        }
        resultCallback?.onFailure(message, errorCode)
    }

    fun handleResponse(response: PwdAuthLossSmsCodeResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 46318, arrayOf<Class<*>>(PwdAuthLossSmsCodeResponseType::class.java)).isSupported) {
            return
        }
        if (response != null && response.head?.code == 100000) {
            resultCallback?.onSuccess(response)
        } else {
            // Failure goes through this class's own onFailure rather than straight to the wrapped
            // callback, so a patch on onFailure also covers rejected responses. A null response
            // gives a null message and code.
            onFailure(response?.head?.message, response?.head?.code)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
