/*
 * Feeds PayGuideDataSource the texts, request parameters and device-bind request for a
 * fingerprint-payment guide, all taken from values fixed at construction. Most overrides first ask
 * PatchProxy.proxy whether changeQuickRedirect takes over the call. If isSupported is reported,
 * that result is returned and the body is skipped. Otherwise getExtraParams builds the request
 * map, the text getters fall back to string resources when their fields are empty, and
 * requestDeviceBind forwards the stored verification values and the caller's device info to
 * PayVerifyApi.fingerPrintOperation.
 */
package verify

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.guide.PayGuideDataSource
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import verify.fingerprint.PayVerifyApi
import app.pay.http.PayHttpCallback

/**
 * lifeText and rightText default to "", which getDescription and getTip treat as blank, so the
 * resource strings are used unless a non-blank value is passed.
 */
class FingerprintGuideInfo(
    private val mContext: Context?,
    private val token: String,
    private val sourceToken: String,
    private val requestID: String,
    private val ext: String? = null,
    private val source: String?,
    private val logType: String,
    private val proTitle: String?,
    private val proUrl: String?,
    private val isFullScreen: Boolean = false,
    private val fingerPrintType: Int = 0,
    private val sdata: String? = "",
    private val nonce: String? = "",
    private val pwdVerifyToken: String? = "",
    private val title: String? = "",
    private val message: String? = "",
    private val lifeText: String? = "",
    private val rightText: String? = ""
) : PayGuideDataSource {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getExtraParams(): HashMap<String, Any>? {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 46776,
            arrayOf()
        )
        if (patchRedicrect.isSupported){
            // If the redirected result is not a HashMap, this returns null instead of throwing.
            return patchRedicrect.result as? HashMap<String, Any>
        }
        // A null ext or source is sent as "" so every key is always present. type is "full" or
        // "half" depending on isFullScreen.
        val params  = hashMapOf<String, Any>().apply {
            put("token", token)
            put("sourceToken", sourceToken)
            put("openRequestID", requestID)
            put("ext", this@FingerprintGuideInfo.ext ?: "")
            put("logType", logType)
            put("source", source ?: "")
            put("type", if (isFullScreen)  "full" else "half")
        }
        return params
    }

    override fun getDescription(): String {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 46780,
            arrayOf()
        )
        if (patchRedicrect.isSupported){
            // If the redirected result is not a String, the caller gets "" rather than null. The
            // other text getters below do the same.
            return  patchRedicrect.result as? String ?: ""
        }
        // A null or blank lifeText, including the default "", falls back to the give-up reminder
        // resource string.
        return if (lifeText.isNullOrBlank()) {
            PayResourceUtil.getResString(R.string.pay_finger_protocol_give_up_upgrade_remind)
        } else {
            lifeText
        }
    }

    override fun getConfirmText(): String? {
        return proTitle
    }

    override fun getCancelText(): String? {
        return proUrl
    }

    override fun requestDeviceBind(
        deviceInfo: CtripPaymentDeviceInfosModel?,
        block: PayHttpCallback<FingerPrintOperationResponseType>?
    ) {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(deviceInfo, block), this, changeQuickRedirect, false, 46775,
            arrayOf(CtripPaymentDeviceInfosModel::class.java, PayHttpCallback::class.java)
        )
        // When the call is redirected, no request is sent from here and block is not called.
        if (patchRedicrect.isSupported){
            return
        }
        // Only sourceToken, token, source and the verification fields fingerPrintType, sdata,
        // nonce and pwdVerifyToken go out with deviceInfo. block is handed on unchanged to receive
        // the outcome.
        PayVerifyApi.fingerPrintOperation(
            token,
            sourceToken,
            source,
            fingerPrintType,
            sdata,
            nonce,
            pwdVerifyToken,
            deviceInfo,
            block
        )
    }

    override fun getContext(): Context? {
        return mContext
    }

    override fun getMessage(): String {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 46778,
            arrayOf()
        )
        if (patchRedicrect.isSupported){
            return  patchRedicrect.result as? String ?: ""
        }
        return ViewUtil2.orDefault(message)
    }

    override fun getTitle(): String {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 46777,
            arrayOf()
        )
        if (patchRedicrect.isSupported){
            return  patchRedicrect.result as? String ?: ""
        }
        return ViewUtil2.orDefault(title, PayResourceUtil.getResString(R.string.pay_open_fingerprint_to_payment))
    }

    override fun getTip(): String {
        val patchRedicrect = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 46779,
            arrayOf()
        )
        if (patchRedicrect.isSupported){
            return  patchRedicrect.result as? String ?: ""
        }
        // A null or blank rightText falls back to the upgrade reminder resource string.
        return if (rightText.isNullOrBlank()) {
            PayResourceUtil.getResString(R.string.pay_finger_protocol_upgrade_remind)
        } else {
            rightText
        }
    }

}
