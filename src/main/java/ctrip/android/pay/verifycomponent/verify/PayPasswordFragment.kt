/*
 * Shows a caller-supplied PasswordKeyboardView as a password page, either to verify an existing
 * password or to enter and repeat a new one. All of its state is filled in by newInstance, and
 * every method first lets PatchProxy take over the call when it reports support. initView places
 * the title, blocks screenshots and connects the keyboard's completion and bottom-button events,
 * plus the title-end click, to the PasswordVerifyCallback. The lifecycle overrides show or hide
 * the keyboard depending on mType and isHome, and closeView reports cancellation to the callback.
 */
package ctrip.android.pay.verifycomponent.verify

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment

import verify.PasswordVerifyCallback
import ui.password.PasswordKeyboardView

class PayPasswordFragment : PWDBaseFragment() {
    private var mTitle: String? = null
    private var mPasswordInputView: PasswordKeyboardView? = null
    /**
     * Receives confirm, retry, cancel and skip events and supplies the trace params; only
     * newInstance sets it, so it stays null after a system re-creation.
     */
    private var mIPayPasswordCallback: PasswordVerifyCallback? = null
    /**
     * Makes removeFragment dismiss instead of going back, and forces the keyboard to hide in
     * onStop and onDestroyView.
     */
    private var isHome = false
    /**
     * Holds one of the companion type constants and selects both the trace key and the keyboard
     * behaviour on hide and show.
     */
    private var mType = 0
    private var isFullScreen = false
    private var keyboardTitle: String? = null
    private var mTitleEnd: String? = null
    private var titleEndClick: View.OnClickListener? = null
    private fun initListener(): Unit {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46694, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Logs the submit first, then passes the completed password to the callback with false as
        // its second argument.
        mPasswordInputView?.setPasswordCompleteCallback { s ->
            PayTraceUtil.logDevMessage("o_pay_password_view_submit")
            mIPayPasswordCallback?.onPasswordConfirm(s,false)
        }
        mPasswordInputView?.setOnClickBottomButton { mIPayPasswordCallback?.onRetry() }
        getHalfRootView()?.getPayHalfTitleView()?.seTitleEndListener(titleEndClick)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 46690, arrayOf(Bundle::class.java)).isSupported) {
            return;
        }
        // Any other mType value logs nothing.
        when (mType) {
            VERIFY_PASSWORD -> PayTraceUtil.logPayTrace("pay_verify_pay_pwd", mIPayPasswordCallback?.getParams())
            SET_PASSWORD -> PayTraceUtil.logPayTrace("PWDINPUT", mIPayPasswordCallback?.getParams())
            SET_PASSWORD_REPEAT -> PayTraceUtil.logPayTrace("PWDREINPUT", mIPayPasswordCallback?.getParams())
        }
    }

    override fun initView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46691, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        super.initView()
        //去掉截屏功能
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Only one place shows the title. Full screen puts it inside the keyboard view and hides
        // the title bar's line, while half screen puts it in the title bar and blanks the
        // full-page title.
        if (isFullScreen) {
            getHalfRootView()?.getPayHalfTitleView()?.setTitle("")
            mPasswordInputView?.setFullPageTitle(mTitle ?: "")
            getHalfRootView()?.getPayHalfTitleView()?.setLineVisibility(View.GONE)
        } else {
            getHalfRootView()?.getPayHalfTitleView()?.setTitle(mTitle ?: "")
            mPasswordInputView?.setFullPageTitle("")
        }
        mPasswordInputView?.setKeyBoardTitle(keyboardTitle)
        getHalfRootView()?.getPayHalfTitleView()?.setTitleEnd(mTitleEnd);
        // Listeners are attached only after the views are configured, and again on every initView
        // call.
        initListener()


    }

    override fun initContentView(): View {
        val patchResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46693, arrayOfNulls<Class<*>>(0))
        if (patchResult.isSupported) {
            return patchResult.result as View
        }
        // A missing content view, such as after re-creation, closes the fragment and finishes the
        // activity; a blank View is still returned because a non-null view is required.
        if (mPasswordInputView?.getContentView() == null) {
            closeFragment()
            activity?.finish()
        }
        return mPasswordInputView?.getContentView() ?: View(activity)
    }

    /**
     * Both branches call the base implementations directly, so neither one runs this class's
     * keyboard-hiding overrides.
     */
    fun removeFragment() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46699, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        if (isHome) {
            super.dismissSelf()
        } else {
            super.goBack()
        }
    }

    fun clearPasswordAndErrorInfo(): Unit {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46705, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Clears the entered digits first, then the error text.
        mPasswordInputView?.clearPassword()
        mPasswordInputView?.resetErrorInfo()
    }

    override fun goBack() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46704, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Hides the keyboard before the base class navigates back.
        hideKeyBoard()
        super.goBack()
    }

    override fun closeView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46703, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // The base close runs before the callback hears onCancel.
        super.closeView()
        mIPayPasswordCallback?.onCancel()
    }

    override fun dismissSelf() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46702, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Only hides the keyboard. removeFragment reaches the base dismissal through
        // super.dismissSelf.
        hideKeyBoard()

    }

    private fun hideKeyBoard() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46701, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        mPasswordInputView?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 46689, arrayOf(View::class.java, Bundle::class.java)).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The callback gets onSkip each time a view is created, after the base setup has run.
        mIPayPasswordCallback?.onSkip()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46698, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Only the verify type or a home page hides the keyboard here; the two set-password types
        // leave it as it is.
        if (mType == VERIFY_PASSWORD || isHome) {
            mPasswordInputView?.hideKeyboard()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46695, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        super.onResume()
        // Skipped while hidden; onHiddenChanged shows the keyboard once the page becomes visible
        // again.
        if (!isHidden) {
            // mPasswordInputView is null when the system re-creates the fragment without newInstance.
            mPasswordInputView?.showKeyboard()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (PatchProxy.proxy(arrayOf(hidden), this, changeQuickRedirect, false, 46696, arrayOf(Boolean::class.java)).isSupported) {
            return
        }
        // When there is no keyboard view, nothing is logged, but the base class is still notified.
        mPasswordInputView?.apply {
            PayTraceUtil.logDevData("o_pay_password_page_hidden", hidden.toString())
            if (!hidden) {
                // When shown again, SET_PASSWORD and SET_PASSWORD_REPEAT start from empty input,
                // while VERIFY_PASSWORD keeps whatever was typed.
                if (mType != VERIFY_PASSWORD) {
                    clearPassword()
                }
                showKeyboard()
            } else if (hidden && (mType == VERIFY_PASSWORD || mType == SET_PASSWORD_REPEAT)) {
                hideKeyboard()
            }
        }
        super.onHiddenChanged(hidden)

    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46697, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // Follows the same rule as onDestroyView.
        if (mType == VERIFY_PASSWORD || isHome) mPasswordInputView?.hideKeyboard()
        super.onStop()
    }

    override fun isFullPage(): Boolean {
        val patchResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46692, arrayOfNulls<Class<*>>(0))
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        // Returns the isFullScreen value given to newInstance, which is false for a fragment built
        // any other way.
        return isFullScreen
    }

    fun closeFragment() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46700, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        FragmentUtil.removeFragment(fragmentManager, this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * These are the values for mType. The field defaults to 0, so a fragment created without
         * newInstance behaves as VERIFY_PASSWORD.
         */
        const val VERIFY_PASSWORD = 0
        const val SET_PASSWORD = 1
        const val SET_PASSWORD_REPEAT = 2

        /**
         * This is the only place that fills the fields, and it assigns them directly rather than
         * through an arguments Bundle. The system does not restore them when it re-creates the
         * fragment.
         */
        fun newInstance(isHome: Boolean, title: String, passwordInputView: PasswordKeyboardView, ipayPasswordCallback: PasswordVerifyCallback, type: Int, isFullScreen: Boolean, keyboardTitle: String?, mTitleEnd: String?, titleEndClick: View.OnClickListener?): PayPasswordFragment {
            val patchResult = PatchProxy.proxy(arrayOf<Any?>(isHome, title, passwordInputView, ipayPasswordCallback, type, isFullScreen, keyboardTitle, mTitleEnd, titleEndClick), this, changeQuickRedirect, false, 46708, arrayOf(Boolean::class.java, String::class.java, PasswordKeyboardView::class.java, PasswordVerifyCallback::class.java, Int::class.java, Boolean::class.java, String::class.java, String::class.java, View.OnClickListener::class.java))
            if (patchResult.isSupported) {
                return patchResult.result as PayPasswordFragment
            }
            val fragment = PayPasswordFragment()
            fragment.mTitle = title
            fragment.mPasswordInputView = passwordInputView
            fragment.mIPayPasswordCallback = ipayPasswordCallback
            fragment.isHome = isHome
            fragment.mType = type
            fragment.isFullScreen = isFullScreen
            fragment.keyboardTitle = keyboardTitle
            fragment.mTitleEnd = mTitleEnd
            fragment.titleEndClick = titleEndClick
            return fragment
        }
    }


}
