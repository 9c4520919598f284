/*
 * Runs a two-entry password setup, showing the first password view as soon as the object is built.
 * Both views report back through onPasswordConfirm, with this object passed as their callback. A
 * valid first entry is kept in firstPassword and the confirm view opens. A matching second entry
 * is stored in model.password; the flow then either pushes PaySetPhoneFragment or submits straight
 * to the server through presenter. A mismatch shows an error on the confirm view, and cancelling
 * from either view reports PASSWORD_SET_CANCEL with the model's token through callback.
 */
package ctrip.android.pay.verifycomponent.setpassword

import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel
import ctrip.android.pay.verifycomponent.model.PaySetPasswordResultStatus
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ctrip.android.pay.verifycomponent.verify.PasswordViewDelegate
import app.context.PayConfig
import calnonia.PayCallback
import verify.PasswordVerifyCallback

class PaySetPasswordFlow(private val mContext: FragmentActivity?, private val model: PaySetPasswordModel?, private val callback: PayCallback?) : PasswordVerifyCallback {

    /**
     * Reset each time a password view is shown, so onSkip logs the time since the most recent view
     * opened.
     */
    private var startTime: Long = 0
    /**
     * Built with a null third argument, whereas PaySetPhoneFragment passes itself there.
     */
    private val presenter = PayPasswordSetHelper(mContext, model, null, callback)

    private val trackParams2 = PayPasswordUtil.buildSetPasswordParams(model)

    /**
     * The model's own title wins; otherwise the resource string is picked by
     * PayConfig.isAppId99999999().
     */
    private val title = ViewUtil2.orDefault(model?.title, if (PayConfig.isAppId99999999()) PayResourceUtil.getResString(R.string.pay_set_password_new_title1) else PayResourceUtil.getResString(R.string.pay_set_password_new_title))

    private var confirmDialog: PasswordViewDelegate? = null
    private var firstDialog: PasswordViewDelegate? = null
    /**
     * Blank means the first entry is pending and non-blank means confirmation is pending; the
     * initial "" makes the first call take the first-entry branch.
     */
    private var firstPassword: String? = ""

    init {
        if (model?.supportFinger == true) {
            PayTraceUtil.logTrace2("c_pay_pwdinput_fingerprint_support", trackParams2)
        }
        startTime = System.currentTimeMillis()
        // The first view is passed true and 1, while the confirm view is passed false and 2.
        firstDialog = PayPasswordUtil.showPasswordView(mContext, title
                ?: PayResourceUtil.getResString(R.string.pay_set_password_new_title), this, true, 1, model?.initModel?.isFullScreen
                ?: false, model?.keyboardTitle).apply {
            this?.setBottomText("")
            this?.setDescriptionShow(true)
            this?.setDescription(ViewUtil2.orDefault(model?.subTitle, if (PayConfig.isAppId99999999()) PayResourceUtil.getResString(R.string.pay_password_verify_input1) else PayResourceUtil.getResString(R.string.pay_password_verify_input)))
        }
    }

    private fun openSafePhoneStep() {
        // With no activity the step ends here, and callback is not invoked.
        if (mContext == null) {
            return
        }
        if (model?.guideSafePhone == true) {
            PwdFragmentManager.showPwdFragment(mContext, PaySetPhoneFragment.create(model, callback), null, model?.initModel?.isFullScreen
                    ?: false)
        } else {
            // Without the phone step there is no SMS code to send, so an empty code is submitted.
            presenter.setPasswordWithServer("")
        }
    }

    private fun showErrorDelayed(errorMessage: String) {
        // The error is posted 400 ms later instead of being shown at once.
        ThreadUtil2.postDelayed({ confirmDialog?.showErrorMessage(errorMessage, true) }, 400)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getParams(): Map<String, Any>? {
        return trackParams2 as Map<String, Any>?
    }

    override fun onCancel() {
        callback?.onCallback(PaySetPasswordResultStatus.PASSWORD_SET_CANCEL.getPasswordResult(model?.initModel?.passwordToken))
    }

    override fun onRetry() {

    }

    override fun onSkip() {
        PayTraceUtil.logDevTrace2("o_pay_set_password_tti", hashMapOf("time" to (System.currentTimeMillis() - startTime)))
    }

    override fun onPasswordConfirm(password: String?, openFinger: Boolean) {
        // firstPassword decides the stage: e.g. "" leads to the first-entry branch, and a stored
        // value leads to the comparison below.
        if (firstPassword.isNullOrBlank()) {
            //首次
            if (PayPasswordUtil.isValidPassword(password!!)) {
                firstPassword = password
                startTime = System.currentTimeMillis()
                confirmDialog = PayPasswordUtil.showPasswordView(mContext, ViewUtil2.orDefault(model?.confirmTitle, if (PayConfig.isAppId99999999()) PayResourceUtil.getResString(R.string.pay_confirm_password_new_title1) else PayResourceUtil.getResString(R.string.pay_confirm_password_new_title)), this, false, 2, model?.initModel?.isFullScreen
                        ?: false, model?.keyboardTitle)
                confirmDialog?.setBottomText("")
                confirmDialog?.setDescription(ViewUtil2.toSafeString(ViewUtil2.orDefault(model?.confirmSubTitle, if (PayConfig.isAppId99999999()) PayResourceUtil.getResString(R.string.pay_password_verify_input_again1) else PayResourceUtil.getResString(R.string.pay_password_verify_input_again))))
                confirmDialog?.setDescriptionShow(true)
            } else {
                // firstPassword stays blank, so the next entry is again treated as a first entry.
                firstDialog?.showErrorMessage(PayResourceUtil.getResString(R.string.pay_password_too_simple), true)
            }
        } else {
            if (password == firstPassword) {
                model?.password = password
                openSafePhoneStep()
            } else {
                // firstPassword is kept, so the user retries on the confirm view against the same
                // first entry.
                showErrorDelayed(PayResourceUtil.getResString(R.string.pay_password_set_error_text))
            }
        }
    }
}
