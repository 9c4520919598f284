/*
 * Wraps a caller's callback for the fingerprint operation request so that a successful response
 * has its public key and key GUID written to local storage before the caller hears of success.
 * onSuccess hands the response to handleResponse, which checks the head code, writes the key,
 * calls FingerprintChangeChecker2.reopenFingerprint() and only then reports. Transport failures
 * pass straight through to the wrapped callback.
 */
package verify.fingerprint

import app.fingerprint.FingerprintChangeChecker2
import app.pay.http.PayHttpCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil

/**
 * 指纹操作回调，这一步获取指纹数据，需要保存到本地
 */
class FingerPrintOperationCallback(private val resultCallback: PayHttpCallback<FingerPrintOperationResponseType>?,
                                   private val infosModel: CtripPaymentDeviceInfosModel?) : PayHttpCallback<FingerPrintOperationResponseType> {
    override fun onSuccess(responseType: FingerPrintOperationResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(responseType), this, changeQuickRedirect, false, 46314, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        handleResponse(responseType)
    }

    override fun onFailure(error: String?, errorCode: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(error, errorCode), this, changeQuickRedirect, false, 46313, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) {
            return
        }
        resultCallback?.onFailure(error, errorCode)
    }

    fun handleResponse(response: FingerPrintOperationResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 46312, arrayOf<Class<*>>(FingerPrintOperationResponseType::class.java)).isSupported) {
            return
        }
        // Only a non-null response with head code exactly 100000 takes the save path. Anything
        // else fails with the head's message and code; both are null when the response or its head
        // is null.
        if (response != null && response.head?.code == 100000) {
            val ret: Boolean
            try {
                // The device GUID is an empty string when the device model or its inner
                // information model is null. reopenFingerprint runs whenever the write returns,
                // even when it returns false.
                ret = FingerSecurityUtil.writeFinegerSecurityInfoToSdcard(response.publicKey, response.keyGuid, infosModel?.mPayDeviceInformationModel?.deviceGUID
                        ?: "")
                FingerprintChangeChecker2.reopenFingerprint()
            } catch (e: Throwable) {
                PayTraceUtil.logException(e, "o_pay_finger_save_error")
                resultCallback?.onFailure(response.head?.message, response.head?.code)
                return
            }

            if (ret) {
                resultCallback?.onSuccess(response)
            } else {
                resultCallback?.onFailure(response.head?.message, response.head?.code)
            }
        } else {
            resultCallback?.onFailure(response?.head?.message, response?.head?.code)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
