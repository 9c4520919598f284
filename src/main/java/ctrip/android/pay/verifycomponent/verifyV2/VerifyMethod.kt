/*
 * Runs a password-authentication request and routes its outcome back to a caller. startPwdAuth
 * fills a PwdAuthRequestType from pageModel, shows it to the subclass's request sender, then sends
 * it through PayVerifyApi with a loading callback and an AuthResponseHandler. The handler writes
 * extendData onto pageModel, chooses a token and calls handleResult. Code 100000 leads, optionally
 * through a success dialog, to executeCallback and verifySuccess, which report the token through
 * callBack. Any other code goes to VerifyUtils.handleTripVerifyLock first and reaches onFailed
 * only when that call returns false.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import verify.fingerprint.PayVerifyApi
import com.eltatro.train.R
import contract.LoadingCallback
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.verifycomponent.http.model.PwdAuthRequestType
import ctrip.android.pay.verifycomponent.http.model.PwdAuthResponseType
import ctrip.android.pay.verifycomponent.http.model.TouchPayInfo
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import pay.loading2.LoadingDialogs
import app.pay.http.PayHttpCallback
import org.json.JSONObject
import verify.PwdAuthRequestCallback

/**
 * All three constructor values may be null; every use is null-safe, so a missing pageModel only
 * leaves the request fields and result identifiers null.
 */
abstract class VerifyMethod(
    val attachContext: FragmentActivity?,
    val callBack: VerifyCallback?,
    val pageModel: PayVerifyPageViewModel?
) {

    interface VerifyCallback {
        fun onResult(json: JSONObject)
        fun onSuccessHandled()
        fun onCancel()
        fun onDismiss()
    }

    /**
     * Built once in init from pageModel and passed to handleTripVerifyLock on failure; the private
     * setter keeps replacement inside this class.
     */
    var requestParams: HashMap<String, Any?>
        private set
    var pageTag: String = ""

    init {
        requestParams = hashMapOf(
            "type" to if (pageModel?.isFullScreen == true) {
                "full"
            } else {
                "half"
            },
            "openRequestID" to pageModel?.requestID,
            "source" to pageModel?.source,
            "sourceToken" to pageModel?.sourceToken
        )
    }

    /**
     * The returned sender's onPwdAuthRequest gets the populated request before the trace and the
     * network call, so any change it makes to the request is what gets logged and sent.
     */
    abstract fun getRequestSender(): PwdAuthRequestCallback

    abstract fun startModify(isModify: Boolean = false)

    /**
     * The activity the verification runs in.
     */
    val activity: FragmentActivity?
        get() = attachContext

    /**
     * The lock handler sees the raw nullable code and message. onFailed receives them only if the
     * handler reports false, with a null code mapped to -1 and a null message to "". The flag
     * tells the handler whether this instance is a PasswordVerify.
     */
    private fun dispatchFailure(
        resultCode: Int?,
        resultMessage: String?,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        val isLockHandled = VerifyUtils.handleTripVerifyLock(
            attachContext,
            callBack,
            pageModel,
            requestParams,
            this is PasswordVerify,
            resultCode,
            resultMessage,
            supportDegradeVerify,
            degradeVerifyData
        )
        if (!isLockHandled) {
            onFailed(
                resultCode = resultCode ?: -1,
                resultMessage = resultMessage ?: "",
                supportDegradeVerify = supportDegradeVerify,
                degradeVerifyData = degradeVerifyData,
                popPromptMsg = popPromptMsg,
                degradeToPwd = degradeToPwd
            )
        }
    }

    /**
     * handleSuccess passes verifySuccess as callback, so an override that never invokes it stops
     * the token from reaching callBack.
     */
    open fun executeCallback(token: String?, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun sendCancelResult() {
        // Reports with an empty token and code 3, keyed by the page's requestID.
        callBack?.onResult(
            buildResultJson(
                pageModel?.requestID,
                "",
                3
            )
        )
    }

    open fun startPwdAuth() {
        val request = PwdAuthRequestType()
        // Order matters: fill fields, notify the sender, log, create loading, send.
        getRequestSender().let { sender ->
            request.sourceToken = pageModel?.sourceToken
            request.source = pageModel?.source
            request.merchantId = pageModel?.merchantId
            request.requestId = pageModel?.requestID
            request.degradeVerify = pageModel?.degradeVerify
            request.nonce = pageModel?.nonce
            // Type is fixed at 6 with pageModel.token as param; the fingerprint, SMS and face
            // fields are set to empty, -1, null or 0 so that only the password path is described.
            request.type = 6
            request.param = pageModel?.token
            request.touchPayInfo = TouchPayInfo().apply {
                keyGUID = ""
                touchPayToken = ""
                tokenSource = "PAY"
                fingerPrintType = -1
            }
            request.fingerPrintOn = false
            request.fingerPrintType = -1
            request.phoneNo = ""
            request.phoneCountryCode = null
            request.smsCode = ""
            request.authType = 0
            request.faceRegToken = ""
            sender.onPwdAuthRequest(request)
            // Logs authType after the sender has seen the request, so a value the sender changes
            // is the one traced.
            PayTraceUtil.logDevTrace2(
                "o_pay_component_verify_start",
                hashMapOf<String, Any?>(
                    "extend" to request.authType
                )
            )
            val loadingCallback = createLoadingCallback()
            PayVerifyApi.verifyPwdAuth(
                request,
                loadingCallback,
                AuthResponseHandler(request, this),
                pageModel?.hideLoading ?: false
            )
        }

    }

    /**
     * In Ibu mode the callback comes from PayUtilsProxy. Otherwise show and hide use
     * LoadingDialogs on the activity's fragment manager, which is null when attachContext is null.
     */
    open fun createLoadingCallback(): LoadingCallback? {
        return if (PayPasswordUtil.isIbuMode) {
            PayUtilsProxy.showLoading(attachContext?.supportFragmentManager)
        } else {
            object : LoadingCallback {
                override fun show() {
                    LoadingDialogs.showLoading(
                        attachContext?.supportFragmentManager,
                        PayResourceUtil.getResString(R.string.pay_verify_loading_text)
                    )
                }

                override fun hide() {
                    LoadingDialogs.dismissLoading(attachContext?.supportFragmentManager)
                }

            }
        }
    }

    /**
     * The default only toasts resultMessage; the remaining parameters exist for overrides.
     */
    open fun onFailed(
        resultCode: Int,
        resultMessage: String,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        PayUtilsProxy.showToast(resultMessage)
    }

    /**
     * Called when the HTTP call itself fails; msg is ignored and a fixed resource string is shown
     * instead.
     */
    open fun onAuthFailed(msg: String?) {
        PayUtilsProxy.showToast(PayResourceUtil.getResString(R.string.pay_auth_ali_get_Info_fail))
    }

    fun notifyDismiss() {
        callBack?.onDismiss()
    }

    /**
     * True only for parseable JSON whose fingerPrintStatus is 1. For example
     * {"fingerPrintStatus":1} gives true, {"fingerPrintStatus":2} or a missing key (default 0)
     * gives false, and null, empty or malformed input gives false.
     */
    fun isFingerPrintEnabled(jsonString: String?): Boolean {
        return if (TextUtils.isEmpty(jsonString)) {
            false
        } else {
            try {
                JSONObject(jsonString ?: "").optInt("fingerPrintStatus", 0) == 1
            } catch (e: Exception) {
                false
            }
        }

    }

    private fun handleSuccess(token: String?) {
        val successAction = { verifySuccess(token) }
        executeCallback(token, successAction)
    }

    open fun verifySuccess(token: String?) {
        // The onResult call is the completion block handed to closeHomeFragment, so the token is
        // reported only when that helper runs the block.
        PwdFragmentManager.closeHomeFragment(
            attachContext,
            pageModel?.isFullScreen
        ) {
            callBack?.onResult(
                buildTokenJson(
                    pageModel?.requestID,
                    token
                )
            )
        }
    }

    private fun handleResult(
        resultCode: Int?,
        resultMessage: String?,
        token: String?,
        supportDegradeVerify: Boolean,
        degradeVerifyData: String?,
        popPromptMsg: String?,
        degradeToPwd: Boolean?
    ) {
        // A null code, which comes from a null response or head, falls to the else branch like any
        // other non-100000 code.
        when (resultCode) {
            100000 -> {
                // Only an explicit true skips the dialog; otherwise handleSuccess runs from the
                // dialog's completion block.
                if (pageModel?.notShowSuccess == true) {
                    handleSuccess(token)
                } else {
                    LoadingDialogs.showSuccess(
                        attachContext?.supportFragmentManager,
                        PayResourceUtil.getResString(R.string.pay_verify_success_text)
                    ) {
                        handleSuccess(token)
                    }
                }
            }
            else -> {
                dispatchFailure(
                    resultCode,
                    resultMessage,
                    supportDegradeVerify,
                    degradeVerifyData,
                    popPromptMsg,
                    degradeToPwd
                )
            }
        }
    }

    /**
     * Keeps the request only for tracing authType. onSuccess means a response arrived, and that
     * response can still carry a failure code.
     */
    class AuthResponseHandler(
        private val request: PwdAuthRequestType,
        private val verifyMethod: VerifyMethod
    ) : PayHttpCallback<PwdAuthResponseType> {
        override fun onSuccess(response: PwdAuthResponseType?) {
            handleResponse(response)
        }

        override fun onFailure(error: String?, errorCode: Int?) {
            verifyMethod.onAuthFailed(error)
        }

        fun handleResponse(response: PwdAuthResponseType?) {
            PayTraceUtil.logDevTrace2(
                "o_pay_component_verify_result",
                hashMapOf<String, Any?>(
                    "extend" to request.authType,
                    "rc" to response?.head?.code
                )
            )
            // Overwritten on every response, including failures; a null response clears it to
            // null.
            verifyMethod.pageModel?.extendData = response?.extendData
            // 新的 token 验证机制下，直接使用页面模型中的 token
            val token = if (verifyMethod.pageModel?.isNewTokenModel == true) verifyMethod.pageModel?.token else response?.token
            // With a null response, the code and message are null and supportDegradeVerify becomes
            // false, so the failure path runs with -1 and "" unless the lock handler takes the
            // result.
            verifyMethod.handleResult(
                response?.head?.code,
                response?.head?.message,
                token,
                response?.supportDegradeVerify ?: false,
                response?.degradeVerifyData,
                response?.popPromptMsg,
                response?.degradeToPwd
            )
        }
    }
}
