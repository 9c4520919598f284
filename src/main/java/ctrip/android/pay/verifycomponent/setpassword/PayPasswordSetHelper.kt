/*
 * Runs the two server calls of setting a payment password: getVerCodeServer asks for an SMS code,
 * and setPasswordWithServer sends the new password with a code the caller passes in. Both calls go
 * through PayPasswordApi and answer in async callbacks. The model supplies the token, password,
 * phone and country code, and each outcome ends either in a toast or dialog or in
 * callback.onCallback with a PaySetPasswordResultStatus built from the password token. After a
 * successful set, a fingerprint guide dialog may appear first, and either of its buttons finishes
 * the flow.
 */
package ctrip.android.pay.verifycomponent.setpassword

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.verifycomponent.guide.GuideCallback
import ctrip.android.pay.verifycomponent.guide.PayFingerForChoicePresenter
import ctrip.android.pay.verifycomponent.guide.PayForChoiceDialog
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel
import ctrip.android.pay.verifycomponent.model.PaySetPasswordResultStatus
import ctrip.android.pay.verifycomponent.sotp.model.SetPayPwdResponse
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import calnonia.PayCallback
import app.pay.http.PayHttpCallback
import payverify.PayPasswordApi
import java.util.concurrent.atomic.AtomicInteger
import verify.FingerprintGuideInfo
import verify.SmsSuccessCallback

/**
 * All four constructor values are nullable and every use is null-safe, so a null model sends null
 * fields to the server instead of throwing.
 */
class PayPasswordSetHelper(
    private val context: FragmentActivity?,
    private val model: PaySetPasswordModel?,
    private val iView: SmsSuccessCallback?,
    private val callback: PayCallback?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Counts failed set-password attempts for the life of this helper; it is shared by every
     * setPasswordWithServer call and nothing here resets it.
     */
    private val failCount = AtomicInteger(0)

    fun setPasswordWithServer(verCode: String?) {
        // When PatchProxy reports isSupported, a loaded Robust patch has handled the call and the
        // original body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(arrayOf(verCode), this, changeQuickRedirect, false, 46486, arrayOf(String::class.java)).isSupported) return

        // A null or blank safePhone falls back to defaultSafePhone, so safePhone "" sends
        // defaultSafePhone, while "138..." is sent as it is.
        PayPasswordApi.sendPayPasswordSetRequest(
            token = model?.initModel?.passwordToken,
            pwd = model?.password,
            safePhone = if (model?.safePhone.isNullOrBlank()) model?.defaultSafePhone else model?.safePhone,
            verCode = verCode,
            countryCode = model?.countryCode,
            resultCallback = object : PayHttpCallback<SetPayPwdResponse> {
                override fun onSuccess(data: SetPayPwdResponse?) {
                    handleSetPasswordResponse(data)
                }

                // Both network errors and non-success response codes arrive here, and each one
                // counts toward failCount.
                override fun onFailure(error: String?, code: Int?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(error, code), this, changeQuickRedirect, false, 46497, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) return

                    // The third failure ends the flow as PASSWORD_SET_FAILED
                    if (failCount.incrementAndGet() == 3) {
                        PayTraceUtil.logDevData("o_pay_setpassword_exceeded_times", "error more than 3 times")
                        PayUtilsProxy.showToast(PayResourceUtil.getResString(R.string.pay_password_failed_three))
                        callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_FAILED.getPasswordResult(model?.initModel?.passwordToken))
                        return
                    }
                    // Code 4001 waits for the user to confirm the dialog before it reports
                    // PASSWORD_EXIST; any other failing code only shows a toast, so the user can
                    // retry.
                    if (code == 4001) {
                        PayUtilsProxy.showSingleButtonDialog(context, "", error, PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)) {
                            callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_EXIST.getPasswordResult(model?.initModel?.passwordToken))
                        }
                    } else {
                        PayUtilsProxy.showToast(error)
                    }
                }

                private fun handleSetPasswordResponse(response: SetPayPwdResponse?) {
                    if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 46496, arrayOf<Class<*>>(SetPayPwdResponse::class.java)).isSupported) return

                    // 100000 is success, and 204 only shows the server message without counting as
                    // a failure. Any other code goes through onFailure, so two network errors
                    // followed by a code-500 response make the third failure and end the flow.
                    when (response?.head?.code) {
                        100000 -> {
                            PayUtilsProxy.showToast(PayResourceUtil.getResString(R.string.pay_password_set_success))
                            // The success result is reported only once, either after the
                            // fingerprint dialog closes or at once when fingerprint is unsupported
                            // or the guide is not needed.
                            if (model?.supportFinger == true && VerifyUtils.shouldGuideFinger()) {
                                showFingerChoiceDialog {
                                    callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_SUCCESS.getPasswordResult(model.initModel?.passwordToken))
                                }
                            } else {
                                callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_SUCCESS.getPasswordResult(model?.initModel?.passwordToken))
                            }
                        }
                        204 -> PayUtilsProxy.showToast(response?.head?.message)
                        else -> onFailure(response?.head?.message, response?.head?.code)
                    }
                }
            }
        )
    }

    private fun showFingerChoiceDialog(finalCallBack: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(finalCallBack), this, changeQuickRedirect, false, 46487, arrayOf<Class<*>>(kotlin.jvm.functions.Function0::class.java)).isSupported) return

        // A null password token becomes "" here, because this constructor argument is not passed
        // as nullable.
        val fingerprintInfo = FingerprintGuideInfo(
            context,
            "",
            model?.initModel?.passwordToken ?: "",
            "",
            model?.initModel?.ext,
            model?.initModel?.source,
            "setPsw",
            model?.protocolTitle,
            model?.protocolUrl
        )
        PayForChoiceDialog(context, PayFingerForChoicePresenter(fingerprintInfo)).apply {
            // Confirm and skip both run finalCallBack, so the caller gets PASSWORD_SET_SUCCESS
            // whichever button the user picks.
            callback = (object : GuideCallback {
                override fun onConfirm(context: Context?) {
                    if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 46494, arrayOf<Class<*>>(Context::class.java)).isSupported) return
                    finalCallBack()
                }

                override fun onSkip(context: Context?) {
                    if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 46495, arrayOf<Class<*>>(Context::class.java)).isSupported) return
                    finalCallBack()
                }
            })
            showDialog()
        }
    }

    fun getVerCodeServer() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 46485, arrayOf()).isSupported) return

        // Unlike the set request, this request sends model.safePhone with no fallback to
        // defaultSafePhone.
        PayPasswordApi.sendVerifyCodeRequest(
            reservedValue = model?.safePhone,
            params = model?.initModel?.passwordToken,
            type = 3,
            countryCode = model?.countryCode,
            resultCallback = PayPasswordSetCallback(this)
        )
    }

    /**
     * Holds the helper so the response can reach its context, model, iView and callback. Its
     * failures only show a toast and never touch failCount.
     */
    private class PayPasswordSetCallback(
        val helper: PayPasswordSetHelper
    ) : PayHttpCallback<PayHttpBaseAdapterResponse> {
        override fun onSuccess(data: PayHttpBaseAdapterResponse?) {
            handleVerCodeResponse(data)
        }

        override fun onFailure(error: String?, code: Int?) {
            if (PatchProxy.proxy(arrayOf<Any?>(error, code), this, changeQuickRedirect, false, 46490, arrayOf<Class<*>>(String::class.java, Int::class.javaObjectType)).isSupported) return
            PayUtilsProxy.showToast(error)
        }

        private fun handleVerCodeResponse(response: PayHttpBaseAdapterResponse?) {
            if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 46489, arrayOf<Class<*>>(PayHttpBaseAdapterResponse::class.java)).isSupported) return

            // 100000 tells iView that the SMS was sent. Every other code except 4001 is passed to
            // onFailure and shows the server message.
            when (response?.head?.code) {
                100000 -> helper.iView?.getSMSSuccess()
                // 4001 shows the server message, then reports PASSWORD_EXIST
                4001 -> {
                    PayUtilsProxy.showSingleButtonDialog(helper.context, "", response?.head?.message,
                        PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)) {
                            helper.callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_EXIST.getPasswordResult(helper.model?.initModel?.passwordToken))
                    }
                }
                1403041 -> onFailure(response?.head?.message, response?.head?.code)
                else -> onFailure(response?.head?.message, response?.head?.code)
            }
        }
    }
}
