/*
 * Turns the outcome of a password verification request into the next step: success, a lock dialog,
 * a set-password prompt, a failure result or a retry/cancel dialog. onVerifyResult is the entry
 * point; it first lets VerifyUtils.handleTripVerifyLock take the result, then branches on rc.
 * Dialog buttons lead back into onButtonClick, goSetPassword, forgetPwd or onVerifyError. Results
 * reach verifyCallback through onSuccessHandled, onCancel or onResult, with JSON built by
 * buildResultJson. pageModel supplies the request id, source, display options and set-password
 * URL, and is marked locked when rc is 2.
 */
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
import app.context.PayConfig
import org.json.JSONObject
import payverify.PasswordVerifyCallback

class InitVerifyPresenter(
    attachContext: FragmentActivity,
    pageModel: PayVerifyPageViewModel,
    verifyCallback: VerifyMethod.VerifyCallback?
) : BaseInitVerifyPresenter(attachContext, pageModel, verifyCallback) {

    /**
     * Handles a click on one of the set-password dialog buttons.
     */
    private fun onButtonClick(buttonInfo: ButtonInfo?) {
        // Only the "confirm" action opens the set-password flow; any other action, or a null
        // buttonInfo, reports a result built with code 3.
        if (buttonInfo?.buttonAction == "confirm") {
            goSetPassword()
        } else {
            verifyCallback?.onResult(buildResultJson(pageModel.requestID, null, 3))
        }
    }

    private fun goSetPassword() {
        // In degrade mode, the set-password URL is opened through TripPasswordDegradeVerify, with
        // a blank URL replaced by the orDefaultIfBlank default.
        if (PayPasswordUtil.isPasswordDegrade()) {
            TripPasswordDegradeVerify(attachContext, verifyCallback, pageModel).gotoSetPassword(pageModel.setPasswordUrl.orDefaultIfBlank())
            return
        }
        // Under app id 5086 the page model's own source is passed on; every other app uses the
        // fixed set-password source.
        val source = if (PayConfig.isAppId5086()) pageModel.source else "ctrip_prepaypwdcheck_pwdset"
        VerifyUtils.startPasswordPage(
            attachContext,
            source,
            callback = object : PasswordVerifyCallback {
                // resultJson is never read, so every result from the password page ends in
                // onCancel.
                override fun onResult(resultJson: JSONObject) {
                    // The manager's cancel restarts verification with the new password in place.
                    verifyCallback?.onCancel()
                }
            },
            isFullPage = pageModel.isFullScreen,
            loadingStyle = pageModel.loadingStyle,
            loadingText = pageModel.loadingText
        )
    }

    /**
     * After the base handling, the retry button calls onCancel and the cancel button reports
     * result code 3.
     */
    override fun onVerifyError(msg: String?) {
        super.onVerifyError(msg)
        PayUtilsProxy.showDialog(
            attachContext,
            "",
            msg,
            PayResourcesUtil.getString(R.string.pay_foundation_retry),
            PayResourcesUtil.getString(R.string.pay_cancel),
            { verifyCallback?.onCancel() },
            { verifyCallback?.onResult(buildResultJson(pageModel.requestID, null, 3)) }
        )
    }

    override fun onVerifyResult(
        rc: Int?,
        msg: String?,
        supportDegradeVerify: Boolean?,
        degradeVerifyData: String?,
        messageInfo: MessageInfo?
    ) {
        val isDefaultVerifyType = pageModel.verifyType == 0
        // A true return means the lock case was handled there, so nothing below runs.
        if (VerifyUtils.handleTripVerifyLock(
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
            100000 -> verifyCallback?.onSuccessHandled()
            2 -> {
                // The account is marked locked in every mode, but the dialog appears only outside
                // degrade mode. Its positive button says "other verification" when
                // supportDegradeVerify is true, and otherwise shows the find-password text for the
                // current app. Either way it calls forgetPwd, with a null flag treated as false.
                pageModel.isLock = true
                if (!PayPasswordUtil.isPasswordDegrade()) {
                    val findPasswordText = if (PayConfig.isAppId5086()) {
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
                        { forgetPwd(supportDegradeVerify ?: false, degradeVerifyData) },
                        { verifyCallback?.onResult(buildResultJson(pageModel.requestID, null, 3)) }
                    )
                }
            }
            6 -> {
                // Degrade mode with no set-password URL has nowhere to send the user, so it shows
                // the error dialog instead.
                if (PayPasswordUtil.isPasswordDegrade() && pageModel.setPasswordUrl.isNullOrBlank()) {
                    onVerifyError(msg)
                    return
                }
                val hasText = !TextUtils.isEmpty(messageInfo?.title) || !TextUtils.isEmpty(messageInfo?.content)
                val buttonInfos = messageInfo?.buttonInfos
                // An empty button list, or one with more than two entries, skips the dialogs and
                // goes to the trace log and error dialog below.
                if (hasText && buttonInfos?.size != 0 && (buttonInfos?.size ?: 0) <= 2) {
                    val title = if (!TextUtils.isEmpty(messageInfo?.title)) messageInfo?.title else ""
                    val content = if (!TextUtils.isEmpty(messageInfo?.content)) messageInfo?.content else ""
                    // One button gives a single-button dialog; its click still goes through
                    // onButtonClick, so a "confirm" action opens set-password.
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
                    // Buttons are chosen by buttonDefault, not by position. If two entries are
                    // both true, no negative button is found, and its click reports code 3 through
                    // onButtonClick(null).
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
                PayTraceUtil.logPaymentEvent("o_pay_password_setpwd_dialog_error", "password setpwd dialog error", "P2")
                onVerifyError(msg)
            }
            3001 -> {
                // The failure result carries msg and an extData built from false flags, empty
                // strings and -1.
                val result = buildResultJson(pageModel.requestID, msg)
                result.put("extData", buildPwdVerifyJson(false, "", "", false, -1))
                verifyCallback?.onResult(result)
            }
            else -> onVerifyError(msg)
        }
    }
}
