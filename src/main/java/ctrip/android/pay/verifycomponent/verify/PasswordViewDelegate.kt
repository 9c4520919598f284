/*
 * Wraps an existing PasswordKeyboardView so that callers can treat the wrapper itself as the
 * keyboard view, forwarding every interface call unchanged. Its own behaviour is go2Password,
 * which builds a PayPasswordFragment around the wrapped view, shows it through PwdFragmentManager
 * and records a trace event. The method returns the same delegate, so the shown fragment and later
 * calls made through the delegate act on one view instance.
 */
package ctrip.android.pay.verifycomponent.verify

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import callback2.StringCallback
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import ui.password.PasswordKeyboardView
import verify.PasswordVerifyCallback

/**
 * Password view delegate, delegate all methods to the output passWordView
 * except go2Password require more implementations
 *
 *
 * password view代理，除了go2Password需要单独实现，其他方法代理创建的view
 */
class PasswordViewDelegate(private val passwordView: PasswordKeyboardView) : PasswordKeyboardView {

    /**
     * Holds the fragment built by the most recent go2Password call. It stays null until then and
     * is replaced on each call, even when the fragment could not be shown.
     */
    private var passwordFragment: PayPasswordFragment? = null
    private var isHome = false

    /**
     * Like every other override in this class, this passes straight through to the wrapped view.
     * The delegate keeps no copy of the callback, text or keyboard state.
     */
    override fun setPasswordCompleteCallback(passwordCompleteCallback: StringCallback) {
        passwordView.setPasswordCompleteCallback(passwordCompleteCallback)
    }

    override fun setBottomText(text: CharSequence) {
        passwordView.setBottomText(text)
    }

    override fun setFullPageTitle(text: CharSequence) {
        passwordView.setFullPageTitle(text)
    }

    override fun setDescription(description: String) {
        passwordView.setDescription(description)
    }

    override fun setDescriptionShow(isShow: Boolean) {
        passwordView.setDescriptionShow(isShow)
    }

    override fun setFingerChangeHint(hint: String?, isModify: Boolean) {
        passwordView.setFingerChangeHint(hint, isModify)
    }

    override fun setOnClickBottomButton(listener: View.OnClickListener) {
        passwordView.setOnClickBottomButton(listener)
    }

    override fun setKeyBoardTitle(text: String?) {
        passwordView.setKeyBoardTitle(text)
    }

    override fun showKeyboard() {
        passwordView.showKeyboard()
    }

    override fun hideKeyboard() {
        passwordView.hideKeyboard()
    }

    override fun clearPassword() {
        passwordView.clearPassword()
    }

    override fun showErrorMessage(errorMessage: String, toast: Boolean) {
        passwordView.showErrorMessage(errorMessage, toast)
    }

    override fun resetErrorInfo() {
        passwordView.resetErrorInfo()
    }

    /**
     * go to password
     */
    fun go2Password(
        context: Context,
        title: String,
        iPayPasswordCallback: PasswordVerifyCallback,
        isHome: Boolean,
        type: Int,
        isFullScreen: Boolean,
        keyboardTitle: String?,
        titleEnd: String?,
        titleEndClick: View.OnClickListener?
    ): PasswordViewDelegate {
        // Records the caller's flag on the delegate, and the same value is also handed to the
        // fragment below.
        this.isHome = isHome
        // The fragment receives the wrapped passwordView rather than this delegate. Calls the
        // fragment makes on its view therefore skip the delegate, which only matters if forwarding
        // is ever changed.
        passwordFragment = PayPasswordFragment.newInstance(
            isHome,
            title,
            passwordView,
            iPayPasswordCallback,
            type, isFullScreen, keyboardTitle, titleEnd, titleEndClick
        )
        // The fragment can be shown only when the context is a FragmentActivity. Any other
        // Context, for example an application context, shows nothing and logs only the failure
        // trace, while passwordFragment still keeps the unused instance.
        if (context is FragmentActivity && passwordFragment != null) {
            PwdFragmentManager.showPwdFragment(context, passwordFragment!!, isFullPage = isFullScreen)
            PayTraceUtil.logDevMessage("o_pay_go2Password")
        } else {
            PayTraceUtil.logDevData("o_pay_go2Password", "go2Password_fail")
        }
        // Returns this delegate whether or not the fragment was shown, so the caller cannot tell
        // from the return value that showing failed.
        return this
    }

    override fun getContentView(): View? {
        return passwordView.getContentView()
    }

}
