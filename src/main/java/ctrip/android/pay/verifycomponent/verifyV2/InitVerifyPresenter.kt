package ctrip.android.pay.verifycomponent.verifyV2

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.PayResourcesUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.verifycomponent.http.model.ButtonInfo
import ctrip.android.pay.verifycomponent.http.model.MessageInfo
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import payplatform.PayPlatform

class InitVerifyPresenter(
    attachContext: FragmentActivity,
    pageModel: PayVerifyPageViewModel,
    verifyCallback: VerifyMethod.VerifyCallback?
) : BaseInitVerifyPresenter(attachContext, pageModel, verifyCallback) {

    /**
     * Handles a click on one of the set-password dialog buttons.
     */
    private fun onButtonClick(buttonInfo: ButtonInfo?) {
        // Any other action, including a null button, ends verification with a result carrying only
        // the requestID.
        if (buttonInfo?.buttonAction == "confirm") {
            goSetPassword()
        } else {
            verifyCallback?.onVerifyResult(VerifyResultFactory.buildResult(pageModel.requestID))
        }
    }

    private fun goSetPassword() {
        // Degrade mode uses the web flow and returns before the native set-password flow.
        if (PayPasswordUtil.isPasswordDegrade()) {
            TripPasswordDegradeVerify(attachContext, verifyCallback, pageModel).verify(pageModel.setPasswordUrl.orDefaultIfBlank())
            return
        }
        // The fixed source is used unless the platform opts into the page's own source.
        val source = if (PayPlatform.useSourceForPasswordSet()) pageModel.source else "ctrip_prepaypwdcheck_pwdset"
        VerifyUtils.goSetPassword(
            attachContext,
            source,
            callback = { verifyCallback?.onRestart() },
            isFullScreen = pageModel.isFullScreen,
            loadingStyle = pageModel.loadingStyle,
            loadingText = pageModel.loadingText
        )
    }

    override fun handleInitFailed(msg: String?) {
        // Retry restarts verification; cancel returns a result with the requestID.
        super.handleInitFailed(msg)
        PayUtilsProxy.showDialog(
            attachContext,
            "",
            msg,
            PayResourcesUtil.getString(R.string.pay_foundation_retry),
            PayResourcesUtil.getString(R.string.pay_cancel),
            { verifyCallback?.onRestart() },
            { verifyCallback?.onVerifyResult(VerifyResultFactory.buildResult(pageModel.requestID)) }
        )
    }

    override fun handleInitSuccessRC(
        rc: Int?,
        msg: String?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        messageInfo: MessageInfo?
    ) {
        val isDefaultVerifyType = pageModel.verifyType == 0
        // A true return means the shared handler has already dealt with this rc, so nothing below
        // may run.
        if (VerifyUtils.handleCommonInitResult(
                attachContext,
                verifyCallback,
                pageModel,
                pageModel.getLogExtData(""),
                isDefaultVerifyType,
                rc,
                msg,
                supportDegradeVerify,
                degradeVerifyData
            )
        ) {
            return
        }
        when (rc) {
            100000 -> verifyCallback?.onVerifyPassed()
            2 -> {
                pageModel.lock = true
                // In password-degrade mode only the lock is set; no dialog is shown and no
                // callback fires here.
                if (!PayPasswordUtil.isPasswordDegrade()) {
                    val findPasswordText = if (PayPlatform.isTrainPal()) {
                        PayResourcesUtil.getString(R.string.pay_verify_find_password_trainpal)
                    } else {
                        PayResourcesUtil.getString(R.string.pay_verify_find_password)
                    }
                    PayUtilsProxy.showDialog(
                        attachContext,
                        "",
                        msg,
                        if (supportDegradeVerify == true) PayResourcesUtil.getString(R.string.pay_verify_other) else findPasswordText,
                        PayResourcesUtil.getString(R.string.pay_cancel),
                        { degradeVerify(supportDegradeVerify ?: false, degradeVerifyData) },
                        { verifyCallback?.onVerifyResult(VerifyResultFactory.buildResult(pageModel.requestID)) }
                    )
                }
            }
            6 -> {
                // Degrade mode sets the password through setPasswordUrl, so without one this rc is
                // handled as an init failure.
                if (PayPasswordUtil.isPasswordDegrade() && pageModel.setPasswordUrl.isNullOrBlank()) {
                    handleInitFailed(msg)
                    return
                }
                val hasText = !TextUtils.isEmpty(messageInfo?.title) || !TextUtils.isEmpty(messageInfo?.content)
                val buttonInfos = messageInfo?.buttonInfos
                // A null button list passes this check, since null != 0 and null counts as 0, so
                // it reaches the two-button dialog with both buttons null; an empty list or more
                // than two buttons fails it.
                if (hasText && buttonInfos?.size != 0 && (buttonInfos?.size ?: 0) <= 2) {
                    val title = if (!TextUtils.isEmpty(messageInfo?.title)) messageInfo?.title else ""
                    val content = if (!TextUtils.isEmpty(messageInfo?.content)) messageInfo?.content else ""
                    if (buttonInfos != null && buttonInfos.size == 1) {
                        val positiveButton = buttonInfos[0]
                        PayUtilsProxy.showSingleButtonDialog(
                            attachContext,
                            title,
                            content,
                            positiveButton?.buttonContent
                        ) { onButtonClick(positiveButton) }
                        return
                    }
                    // A button whose buttonDefault is null matches neither side, so that dialog
                    // button reports a non-confirm result.
                    val positiveButton = buttonInfos?.firstOrNull { it.buttonDefault == true }
                    val negativeButton = buttonInfos?.firstOrNull { it.buttonDefault == false }
                    PayUtilsProxy.showDialog(
                        attachContext,
                        title,
                        content,
                        positiveButton?.buttonContent,
                        negativeButton?.buttonContent,
                        { onButtonClick(positiveButton) },
                        { onButtonClick(negativeButton) }
                    )
                    return
                }
                // Reached when title and content are both empty or the button count is unusable.
                PayTraceUtil.logPaymentEvent("o_pay_password_setpwd_dialog_error", "password setpwd dialog error", "P2")
                handleInitFailed(msg)
            }
            3001 -> {
                val result = VerifyResultFactory.buildResult(pageModel.requestID, msg)
                // Unlike cancel paths, this result also carries msg and a fixed extData.
                result.put("extData", VerifyResultFactory.buildExtData(false, "", "", false, -1))
                verifyCallback?.onVerifyResult(result)
            }
            else -> handleInitFailed(msg)
        }
    }
}
