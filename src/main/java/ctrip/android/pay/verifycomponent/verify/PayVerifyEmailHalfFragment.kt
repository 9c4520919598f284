/*
 * Shows a half-screen email code check built around a caller-supplied SmsInputView that reports to
 * an SmsVerifyCallback. initView sets the title and opens the keyboard. It then wires a listener
 * that submits the code automatically once the input view reports true, asks for a first code
 * through onResendSms and hooks the resend button to ask again. The keyboard is hidden on the
 * dismiss, back and view-destruction paths, and closeView reports onCancel. Each method first
 * checks PatchProxy.proxy, and a supported result replaces its body.
 */
package ctrip.android.pay.verifycomponent.verify

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import verify.ResultCallback
import verify.SmsVerifyCallback

class PayVerifyEmailHalfFragment : PWDBaseFragment() {
    private var iPaySmsViewDelegate: SmsInputView? = null
    private var iSmsView: SmsVerifyCallback? = null
    /**
     * Optional title. When it is null or empty, initView uses the email verify string resource
     * instead.
     */
    private var title: String? = null

    /**
     * Removes only this fragment from its manager. initContentView uses it when there is no
     * content to show.
     */
    private fun closeFragment() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46750, arrayOfNulls(0))?.isSupported != true) {
            FragmentUtil.removeFragment(fragmentManager, this)
        }
    }

    /**
     * Registers the auto-submit listener. A true result means the entered code is complete, so the
     * autosubmit event is logged, the keyboard is hidden and the text is passed to
     * onSmsCodeConfirm. A false result does nothing.
     */
    private fun constructRichVerifyView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46744, arrayOfNulls(0))?.isSupported != true) {
            iPaySmsViewDelegate?.setOnInputChangedListener(object : ResultCallback {
                override fun onResult(
                    result: Boolean,
                    text: String?
                ) {
                    // Here this is the anonymous ResultCallback, not the fragment, so the proxy
                    // sees the listener as its receiver.
                    if (PatchProxy.proxy(arrayOf<Any?>(result, text), this, changeQuickRedirect, false, 46754, arrayOf<Class<*>>(Boolean::class.java, String::class.java))?.isSupported != true) {
                        if (result) {
                            PayTraceUtil.logTrace2("c_pay_email_check_autosubmit", iSmsView?.getParams())
                            iPaySmsViewDelegate?.hideKeyboard()
                            iSmsView?.onSmsCodeConfirm(text)
                        }
                    }
                }
            })
        }
    }

    /**
     * The base close runs, and then iSmsView.onCancel reports that the check was abandoned. Unlike
     * the card check, no close event is logged here.
     */
    override fun closeView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46747, arrayOfNulls(0))?.isSupported != true) {
            super.closeView()
            iSmsView?.onCancel()
        }
    }

    /**
     * The keyboard is hidden before the base dismissal runs.
     */
    override fun dismissSelf() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46746, arrayOfNulls(0))?.isSupported != true) {
            iPaySmsViewDelegate?.hideKeyboard()
            super.dismissSelf()
        }
    }

    /**
     * The keyboard is hidden before the base goBack runs.
     */
    override fun goBack() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46748, arrayOfNulls(0))?.isSupported != true) {
            iPaySmsViewDelegate?.hideKeyboard()
            super.goBack()
        }
    }

    override fun initContentView(): View? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46745, arrayOfNulls(0))
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        PayTraceUtil.logDevMessage("pay_verify_email_half_fragment")
        // Without a content view there is nothing to show, so the host activity is closed
        if (iPaySmsViewDelegate?.getContentView() == null) {
            activity?.run {
                closeFragment()
                finish()
            }
        }
        return iPaySmsViewDelegate?.getContentView() ?: View(context)
    }

    /**
     * The base initView runs first, and the title is written afterwards through getHalfRootView.
     */
    override fun initView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46743, arrayOfNulls(0))?.isSupported != true) {
            super.initView()
            // A null or "" title falls back to the resource string. Any other text, such as
            // "Email", is shown as given.
            if (title.isNullOrEmpty()) {
                getHalfRootView()?.getPayHalfTitleView()?.setTitle(PayResourceUtil.getResString(R.string.pay_email_verify_title))
            } else {
                getHalfRootView()?.getPayHalfTitleView()?.setTitle(title ?: "")
            }
            // The keyboard is opened before the listener is wired, so typing can start at once.
            iPaySmsViewDelegate?.showKeyboard()
            constructRichVerifyView()
            // A first code is requested as soon as the view is set up, without waiting for a
            // click.
            iSmsView?.onResendSms()
            // Each click on resend calls onResendSms again.
            iPaySmsViewDelegate?.setResendClickListener(View.OnClickListener {
                if (PatchProxy.proxy(arrayOf<Any?>(this, it), null, changeQuickRedirect, true, 46751, arrayOf<Class<*>>(PayVerifyEmailHalfFragment::class.java, View::class.java))?.isSupported != true) {
                    iSmsView?.onResendSms()
                }
            })
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46749, arrayOfNulls(0))?.isSupported != true) {
            // The keyboard is hidden before the base view teardown.
            iPaySmsViewDelegate?.hideKeyboard()
            super.onDestroyView()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry point for Java callers. Unless the proxy supplies a result, it returns
         * create(...).
         */
        @JvmStatic
        fun newInstance(title: String?, smsViewDelegate: SmsInputView?, iSmsView: SmsVerifyCallback?): PayVerifyEmailHalfFragment {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(title, smsViewDelegate, iSmsView), null, changeQuickRedirect, true, 46752, arrayOf<Class<*>>(String::class.java, SmsInputView::class.java, SmsVerifyCallback::class.java))
            return if (proxy.isSupported) {
                proxy.result as PayVerifyEmailHalfFragment
            } else create(title, smsViewDelegate, iSmsView)
        }

        /**
         * The title and the two delegates are stored in plain fields, and this is the only place
         * they are set. Otherwise they stay null, and the ?. calls skip every delegate action.
         */
        fun create(title: String?, smsViewDelegate: SmsInputView?, iSmsView: SmsVerifyCallback?): PayVerifyEmailHalfFragment {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(title, smsViewDelegate, iSmsView), this, changeQuickRedirect, false, 46753, arrayOf<Class<*>>(String::class.java, SmsInputView::class.java, SmsVerifyCallback::class.java))
            if (proxy.isSupported) {
                return proxy.result as PayVerifyEmailHalfFragment
            }
            val fragment = PayVerifyEmailHalfFragment()
            fragment.iPaySmsViewDelegate = smsViewDelegate
            fragment.iSmsView = iSmsView
            fragment.title = title
            return fragment
        }
    }
}
