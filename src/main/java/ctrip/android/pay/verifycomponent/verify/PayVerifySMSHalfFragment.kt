/*
 * Hosts an SMS verification-code input inside a half-screen or full-page payment panel. The input
 * view and callback arrive through newInstance as live objects, while the title, phone number and
 * display flags travel in the arguments bundle and are read back in initData. When the view is set
 * up, it asks the callback to send a code, shows the keyboard and routes resend clicks back to the
 * callback. Once the input view reports a finished code, the code goes to onSmsCodeConfirm.
 * Closing reports onCancel, and the back, dismiss and hide paths take the keyboard down.
 */
package ctrip.android.pay.verifycomponent.verify

import android.os.Bundle
import android.view.View
import com.eltatro.train.R
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import verify.ResultCallback
import verify.SmsVerifyCallback

class PayVerifySMSHalfFragment : PWDBaseFragment() {
    private var title: String? = null
    private var phoneNo: String? = null
    private var isFullView: Boolean = false
    private var degradeVerify: Boolean = false

    /**
     * Supplies the resend, confirm and cancel actions plus the trace parameters. Only newInstance
     * sets it, so while it is null every call through it is skipped.
     */
    private var iSmsView: SmsVerifyCallback? = null
    /**
     * Delegate that supplies the layout. It is held only in this field and not in the arguments,
     * so a recreated fragment sees null here.
     */
    private var mContentView: SmsInputView? = null

    override fun initContentView(): View {
        PayTraceUtil.logDevMessage("pay_verify_sms_half_fragment")
        // Without a delegate there is nothing to show, so the fragment removes itself and finishes
        // the host activity. An empty View is still returned because a non-null View is required.
        if (null == mContentView?.getContentView() && null != activity) {
            closeFragment()
            activity!!.finish()
        }
        return mContentView?.getContentView() ?: View(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (null != arguments) {
            // Each read falls back to the current field value when its key is missing. newInstance
            // always writes all four keys.
            title = arguments?.getString("title", title)
            phoneNo = arguments?.getString("phoneNo", phoneNo)
            isFullView = arguments?.getBoolean("isFullView", isFullView)!!
            degradeVerify = arguments?.getBoolean("degradeVerify", false)!!
        }
    }

    override fun isFullPage(): Boolean {
        return isFullView
    }

    override fun initView() {
        super.initView()
        initTitleBar()
        // Posting defers showKeyboard until the content view is attached and its queued work runs.
        mContentView?.getContentView()?.post {
            mContentView?.showKeyboard()
        }
        mContentView?.setResendClickListener {
            iSmsView?.onResendSms()
        }
        // Requests the first code as soon as the view is set up, through the same callback the
        // resend button uses.
        iSmsView?.onResendSms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constructRichVerifyView()
    }

    override fun onDestroyView() {
        mContentView?.hideKeyboard()
        super.onDestroyView()
    }

    /**
     * 监听验证码输入，输入完成后收起键盘并自动提交验证码
     */
    private fun constructRichVerifyView() {
        // Only a completed input triggers submission. Partial input, with finished false, is
        // ignored. The keyboard is hidden before the code is confirmed.
        mContentView?.setOnInputChangedListener(ResultCallback { finished, result ->
            if (finished) {
                PayTraceUtil.logTrace2("c_pay_smscheck_autosubmit", iSmsView?.getParams())
                mContentView?.hideKeyboard()
                iSmsView?.onSmsCodeConfirm(result)
            }
        })
    }

    private fun initTitleBar() {
        // A null or blank title falls back to a resource string.
        val realTitle = if (title.isNullOrBlank()) {
            PayResourceUtil.getResString(R.string.pay_email_verify_title)
        } else {
            title
        }
        // In full view the panel title is cleared and the title moves into the input view's own
        // header. Otherwise the panel title bar shows it.
        if (isFullView) {
            getHalfRootView()?.getPayHalfTitleView()?.setTitle("")
            mContentView?.setMessagerTitle(realTitle ?: "")
        } else {
            getHalfRootView()?.getPayHalfTitleView()?.setTitle(realTitle ?: "")
        }
    }

    private fun closeFragment() {
        FragmentUtil.removeFragment(fragmentManager, this)
    }

    override fun onResume() {
        super.onResume()
        PayTraceUtil.logDevData("o_pay_smsverify_resume", "topActiviti=" + PayUtilsProxy.getCurrentActivity())
    }

    override fun closeView() {
        super.closeView()
        // Reported as a cancellation after the base class has closed the view.
        iSmsView?.onCancel()
    }

    override fun goBack() {
        mContentView?.hideKeyboard()
        super.goBack()
        // Back is traced but, unlike closeView, is not reported to the callback as a cancel.
        PayTraceUtil.logTrace2("c_pay_smscheck_back", iSmsView?.getParams())
    }

    override fun dismissSelf() {
        mContentView?.hideKeyboard()
        super.dismissSelf()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        PayTraceUtil.logDevData("o_pay_smsverify_hidden", "isHidden=$hidden")
        // The keyboard follows visibility, so it does not stay up while this fragment is hidden.
        if (!hidden) {
            mContentView?.showKeyboard()
        } else {
            mContentView?.hideKeyboard()
        }
    }

    companion object {
        /**
         * 新建一个短信验证码校验界面，使用的是半浮层
         * @param isFullView 是否需要封装以全屏模式展示
         */
        @JvmStatic
        fun newInstance(phoneNo: String?, title: String?, iSmsView: SmsVerifyCallback?, isFullView: Boolean,
                        degradeVerify: Boolean?, smsViewDelegate: SmsInputView?): PayVerifySMSHalfFragment {
            val fragment = PayVerifySMSHalfFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("phoneNo", phoneNo)
            bundle.putBoolean("isFullView", isFullView)
            bundle.putBoolean("degradeVerify", degradeVerify?:false)
            // The delegate and callback are assigned directly rather than saved in the bundle.
            fragment.mContentView = smsViewDelegate
            fragment.arguments = bundle
            fragment.iSmsView = iSmsView
            return fragment
        }
    }
}
