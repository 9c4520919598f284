/*
 * Drives the prompt that offers to turn on fingerprint or face payment after a verification, and
 * reports the outcome through verifyCallback. When the presenter is built, it encrypts the
 * password once; the same ciphertext is reused by every later request from this instance.
 * startFingerprintGuide picks one of two paths. If leadType is "1", biometrics is turned on
 * directly without a dialog. Otherwise a lead-only dialog is shown. Success is reported with
 * buildTokenJson and skip or failure with buildResultJson. Skips increase a counter kept by
 * VerifyUtils. Every touchPaySet failure offers retry or cancel, and retries repeat for as long as
 * the user picks retry.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.fingerprint.DeviceFingerprintSupport
import app.pay.http.PayHttpCallback
import com.eltatro.train.R
import contract.LoadingCallback
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.CryptoUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.verifycomponent.guide.GuideCallback
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import java.net.URLEncoder
import payment.device.DeviceInfoManager
import pay.loading2.LoadingDialogs
import verify.fingerprint.PayVerifyApi

class FingerprintGuidePresenter(
    private val attachContext: FragmentActivity?,
    private val verifyCallback: VerifyMethod.VerifyCallback?,
    private val pageModel: PayVerifyPageViewModel?
) {

    /**
     * This is computed during construction, so the t timestamp is the moment the presenter was
     * built, not the moment of a request. Any exception during encoding or encryption leaves the
     * field as an empty string.
     */
    private val encodedPassword: String = try {
        val rawPwd = pageModel?.authInfo?.password
        val encodedPwd = URLEncoder.encode(rawPwd.orDefaultIfBlank(), "UTF-8") // 注意顺序，先encode，再加密
        val sb = StringBuilder().apply {
            append("d=")
            append(encodedPwd)
            append("&n=").append(pageModel?.nonce.orDefaultIfBlank())
            // Given a password "a b" and nonce N, the plaintext becomes "d=a+b&n=N&t=<millis>",
            // because URLEncoder turns a space into '+'.
            append("&t=").append(System.currentTimeMillis())
        }
        val encryptedBytes = CryptoUtil.rsaEncrypt(
            sb.toString().toByteArray(Charsets.UTF_8),
            PayPasswordUtil.getPublicKey(pageModel?.isNewTokenModel)
        )
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        PayTraceUtil.logException(e, "o_pay_encode_pwd_error")
        ""
    }

    /**
     * 开启指纹/面容引导
     */
    fun startFingerprintGuide() {
        // Only the exact string "1" selects the direct path. A null pageModel or leadType falls to
        // the lead-only page, which then reports failure because leadInfo is null.
        if (pageModel?.leadType == "1") {
            // 不跳转弹窗，直接开启指纹/面容
            go2FingerprintGuideNoPage()
        } else {
            go2LeadOnlyPage()
        }
    }

    /**
     * 跳转弹窗 引导开启指纹/面容
     */
    fun go2FingerprintGuidePage(token: String?, block: () -> Unit) {
        // In IBU mode the dialog text comes from leadInfo and biometrics is set here. Otherwise
        // the shared finger-pay dialog handles the flow.
        val isIbuMode = PayPasswordUtil.isIbuMode
        if (isIbuMode) {
            val title = pageModel?.leadInfo?.title.orDefaultIfBlank()
            val content = pageModel?.leadInfo?.message.orDefaultIfBlank()
            // The button text comes from the first button whose type is "confirm". If there is
            // none, orDefaultIfBlank supplies the fallback, and the cancel button works the same
            // way.
            val positiveBtn = pageModel?.leadInfo?.buttons?.firstOrNull { it.type == "confirm" }?.text.orDefaultIfBlank()
            val negativeBtn = pageModel?.leadInfo?.buttons?.firstOrNull { it.type == "cancel" }?.text.orDefaultIfBlank()
            PayUtilsProxy.showDialog(attachContext,
                title,
                content,
                positiveBtn,
                negativeBtn,
                {
                    PayTraceUtil.logDevMessage("o_pay_open_fingerprint")
                    // Priority, subtype and scene are passed as null here, unlike the direct path,
                    // which forwards the pageModel values.
                    operateFingerPrint(
                        {
                            block()
                        },
                        {
                            // block runs on both success and cancel. On cancel the skip is
                            // recorded first.
                            runCancelCallback(block)
                        },
                        null,
                        null,
                        null
                    )
                },
                {
                    runCancelCallback(block)
                })
        } else {
            // This passes the caller's token, an empty pwdVerifyToken and the cached encrypted
            // password.
            PayPasswordUtil.showFingerPayDialog(
                attachContext,
                0,
                token,
                pageModel,
                "",
                encodedPassword,
                object : GuideCallback {
                    override fun onConfirm(context: Context?) {
                        block()
                    }

                    override fun onSkip(context: Context?) {
                        // 此处上报的跳过次数为字符串
                        val skipTimes = VerifyUtils.incrementFingerGuideSkipTime()
                        val params = hashMapOf("skipTimes" to skipTimes.toString())
                        PayTraceUtil.logDevTrace2("c_pay_bioinformatics_guide_skip", params)
                        block()
                    }
                })
        }
    }

    /**
     * 不跳转弹窗，直接开启
     */
    private fun go2FingerprintGuideNoPage() {
        PayTraceUtil.logDevMessage("o_pay_start_no_page_FingerprintGuide")
        // The skip counter is reset because the user is being enrolled directly.
        VerifyUtils.resetFingerGuideSkipTime()

        // With the new token model, touchPaySet is called at once. Otherwise device infos are
        // fetched first, because fingerPrintOperation needs them.
        if (pageModel?.isNewTokenModel == true) {
            operateFingerPrint(
                {
                    // pageModel is smart-cast to non-null here: it is a private val, and
                    // isNewTokenModel == true implies it is not null.
                    verifyCallback?.onResult(
                        buildTokenJson(
                            pageModel.requestID,
                            pageModel.token
                        )
                    )
                },
                {
                    // Cancelling here records a skip and reports a failure result instead of
                    // running a block.
                    cancelGuide()
                },
                pageModel.touchPayPriority,
                pageModel.fingerSubType,
                pageModel.openTouchPaySence)
        } else {
            // The device model is forwarded as received, even when it is null.
            DeviceInfoManager.instance.fetchDeviceInfos(object :
                DeviceInfoManager.DeviceInfoCallback {
                override fun onResult(
                    ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?,
                    isReadSuccess: Boolean
                ) {
                    val response = object : PayHttpCallback<FingerPrintOperationResponseType> {
                        override fun onSuccess(response: FingerPrintOperationResponseType?) {
                            handleResponse(response)
                        }

                        override fun onFailure(message: String?, errorCode: Int?) {
                            // The server failure message is carried into the result JSON.
                            verifyCallback?.onResult(buildResultJson(pageModel?.requestID, message))
                        }

                        private fun handleResponse(response: FingerPrintOperationResponseType?) {
                            // A null flag counts as false, so by default the success toast is
                            // shown and the token result is sent only after the toast's callback
                            // runs.
                            val notShowSuccess = pageModel?.notShowSuccess ?: false
                            if (notShowSuccess) {
                                verifyCallback?.onResult(buildTokenJson(pageModel?.requestID, ""))
                            } else {
                                LoadingDialogs.showSuccess(attachContext?.supportFragmentManager, "开启成功") {
                                    verifyCallback?.onResult(buildTokenJson(pageModel?.requestID, ""))
                                }
                            }
                        }
                    }

                    // This is handed to fingerPrintOperation, which decides when to show and hide
                    // the "opening" loading dialog.
                    val loadingCallback = object : LoadingCallback {
                        override fun show() {
                            LoadingDialogs.showLoading(attachContext?.supportFragmentManager, "正在开启")
                        }

                        override fun hide() {
                            LoadingDialogs.dismissLoading(attachContext?.supportFragmentManager)
                        }

                    }

                    // The first argument is an empty string and the type is 0. Every string is
                    // made non-blank-safe with orDefaultIfBlank.
                    PayVerifyApi.fingerPrintOperation(
                        "",
                        pageModel?.sourceToken.orDefaultIfBlank(),
                        pageModel?.source.orDefaultIfBlank(),
                        0,
                        encodedPassword,
                        pageModel?.nonce.orDefaultIfBlank(),
                        pageModel?.leadInfo?.pwdVerifyToken.orDefaultIfBlank(),
                        ctripPaymentDeviceInfosModel,
                        response,
                        loadingCallback
                    )
                }

            })
        }
    }

    /**
     * 取消引导 回调失败
     */
    private fun cancelGuide() = reportSkipAndCancel()

    /**
     * 取消引导开启指纹/面容，上报引导跳过，并执行高阶事件
     */
    private fun runCancelCallback(block: () -> Unit) = reportSkipAndInvoke(block)

    /**
     * 重新开启指纹/面容
     */
    private fun retryOperateFingerPrint(
        success: () -> Unit, cancel: () -> Unit,
        touchPayPriority: String?,
        fingerSubType: String?,
        openTouchPaySence: String?,
    ) {
        // A retry repeats the identical touchPaySet call with the same callbacks. Each failure
        // therefore shows the retry dialog again, with no limit.
        PayTraceUtil.logDevMessage("o_pay_again_open_fingerprint")
        operateFingerPrint(
            success,
            cancel,
            touchPayPriority,
            fingerSubType,
            openTouchPaySence)
    }

    /**
     * 上报指纹跳过次数并执行回调
     */
    private fun reportSkipAndInvoke(afterReport: () -> Unit) {
        // The returned count is put into the trace map as is, while the non-IBU dialog's onSkip
        // converts it to a string first.
        val skipTimes = VerifyUtils.incrementFingerGuideSkipTime()
        val params = hashMapOf("skipTimes" to skipTimes)
        PayTraceUtil.logDevTrace2("c_pay_bioinformatics_guide_skip", params)
        afterReport()
    }

    /**
     * 上报指纹跳过次数并回调失败结果
     */
    private fun reportSkipAndCancel() {
        val skipTimes = VerifyUtils.incrementFingerGuideSkipTime()
        val params = hashMapOf("skipTimes" to skipTimes)
        PayTraceUtil.logDevTrace2("c_pay_bioinformatics_guide_skip", params)
        // This reports a failure result with an empty message after the skip is traced.
        verifyCallback?.onResult(buildResultJson(pageModel?.requestID, ""))
    }

    /**
     * 仅跳转弹窗
     */
    private fun go2LeadOnlyPage() {
        // If leadInfo is missing, a failure result is reported at once, with no dialog and no
        // trace.
        val leadInfo = pageModel?.leadInfo ?: run {
            verifyCallback?.onResult(buildResultJson(pageModel?.requestID, ""))
            return
        }
        PayTraceUtil.logDevMessage("o_pay_lead_only_start");
        val shouldGuide = VerifyUtils.shouldGuideFinger()
        // The dialog appears only if the device supports fingerprints and VerifyUtils allows
        // another prompt. In every other case a failure result is returned.
        if (DeviceFingerprintSupport.isDeviceSupportFinger(attachContext) && shouldGuide) {
            PayPasswordUtil.showFingerPayDialog(attachContext,
                0,
                "",
                pageModel,
                leadInfo.pwdVerifyToken.orDefaultIfBlank(),
                encodedPassword,
                object : GuideCallback {
                    override fun onConfirm(context: Context?) {
                        PayTraceUtil.logDevMessage("o_pay_lead_only_success");
                        verifyCallback?.onResult(buildTokenJson(pageModel?.requestID, ""))
                    }

                    // Skipping here increases the counter, logs the new count and reports failure.
                    // Unlike the other skip paths, it does not send the
                    // c_pay_bioinformatics_guide_skip trace.
                    override fun onSkip(context: Context?) {
                        val skipTimes = VerifyUtils.incrementFingerGuideSkipTime()
                        PayTraceUtil.logDevData("o_pay_lead_only_fail", "skipTimes=$skipTimes");
                        verifyCallback?.onResult(buildResultJson(pageModel?.requestID, ""))
                    }
                }
            )

        } else {
            verifyCallback?.onResult(buildResultJson(pageModel?.requestID, ""))
        }
    }

    /**
     * 操作指纹
     */
    private fun operateFingerPrint(
        success: () -> Unit, cancel: () -> Unit,
        touchPayPriority: String?,
        fingerSubType: String?,
        openTouchPaySence: String?) {

        // Success calls the caller's success lambda. Failure shows a dialog with an empty title
        // and the server message.
        val callback = object : PayHttpCallback<FingerPrintOperationResponseType> {
            override fun onSuccess(response: FingerPrintOperationResponseType?) {
                PayTraceUtil.logDevMessage("o_pay_open_fingerprint_succeed");
                success()
            }

            override fun onFailure(message: String?, errorCode: Int?) {
                PayTraceUtil.logDevMessage("o_pay_open_fingerprint_fail");
                // Choosing retry calls retryOperateFingerPrint, which calls this method again.
                // Choosing cancel runs the caller's cancel lambda.
                PayUtilsProxy.showDialog(attachContext,
                    "", message,
                    PayResourceUtil.getResString(R.string.pay_foundation_retry),
                    PayResourceUtil.getResString(R.string.pay_cancel),
                    {
                        // 重试开启
                        retryOperateFingerPrint(success, cancel, touchPayPriority, fingerSubType, openTouchPaySence)
                    },
                    {
                        // 取消开启
                        cancel()
                    })
            }
        }

        // The token is read from pageModel, falling back to the orDefaultIfBlank default. The
        // three optional settings are passed through unchanged, even when null.
        PayVerifyApi.touchPaySet(
            pageModel?.token.orDefaultIfBlank(),
            touchPayPriority,
            fingerSubType,
            openTouchPaySence,
            callback
        )
    }
}
