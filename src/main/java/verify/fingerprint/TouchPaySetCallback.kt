/*
 * Handles the response of the touch pay setting request. A success with head code 100000 is
 * forwarded to the wrapped callback, after the response's fingerprint key is written locally when
 * the sub type calls for it. fingerSubType, fixed at construction, decides this: null, blank or
 * "0" writes the key and calls reopenFingerprint, while any other value skips the write and goes
 * straight to success. All other responses and transport failures reach the wrapped callback's
 * onFailure.
 */
package verify.fingerprint

import app.fingerprint.FingerprintChangeChecker2
import app.pay.http.PayHttpCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.CTPayMonitorLevel
import ctrip.android.pay.base.util.PayMonitorUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil

/**
 * 触屏支付设置回调
 */
class TouchPaySetCallback(private val resultCallback: PayHttpCallback<FingerPrintOperationResponseType>?,
                          private val fingerSubType: String?) : PayHttpCallback<FingerPrintOperationResponseType> {
    override fun onSuccess(responseType: FingerPrintOperationResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(responseType), this, changeQuickRedirect, false, 46317, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        handleResponse(responseType)
    }

    override fun onFailure(error: String?, errorCode: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(error, errorCode), this, changeQuickRedirect, false, 46316, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) {
            return
        }
        resultCallback?.onFailure(error, errorCode)
    }

    fun handleResponse(response: FingerPrintOperationResponseType?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 46315, arrayOf<Class<*>>(FingerPrintOperationResponseType::class.java)).isSupported) {
            return
        }
        if (response != null && response.head?.code == 100000) {
            // Stays true when the write is skipped; for example, fingerSubType "1" with code
            // 100000 ends in onSuccess.
            var ret = true
            //新老指纹key相关逻辑，新指纹不需要进行写入
            if (fingerSubType.isNullOrBlank() || fingerSubType == "0") {
                if (response.publicKey.isNullOrBlank()) {
                    PayMonitorUtil.logPayMonitor(
                        "o_pay_service_fingerprint_key_is_error", CTPayMonitorLevel.P1, "The fingerprint key issued by the service is empty")
                } else if (response.keyGuid.isNullOrBlank()) {
                    PayMonitorUtil.logPayMonitor(
                        "o_pay_service_fingerprint_key_is_error", CTPayMonitorLevel.P1, "The fingerprint key issued by the service is empty")
                }
            }
            if(fingerSubType.isNullOrBlank() || fingerSubType == "0"){
                try {
                    // The device GUID comes from the response, not from a device model as in the
                    // fingerprint operation callback. A throw from the write or the reopen call is
                    // logged and reported as a failure.
                    ret = FingerSecurityUtil.writeFinegerSecurityInfoToSdcard(response.publicKey, response.keyGuid, response.deviceGuid)
                    FingerprintChangeChecker2.reopenFingerprint()
                } catch (e: Throwable) {
                    PayTraceUtil.logException(e, "o_pay_finger_save_error")
                    resultCallback?.onFailure(response.head?.message, response.head?.code)
                    return
                }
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
