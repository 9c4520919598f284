/*
 * Shows a half-screen card check (card number, expiry date or CVV) whose content and behaviour
 * come from objects handed to create. cardViewDelegate supplies the content view and keyboard
 * control, and iCardView supplies the title, the trace parameters and the cancel callback.
 * initView derives the trace key from authTypeEnum, so the back and close traces carry the right
 * key only after initView has run. Every method first calls PatchProxy.proxy with
 * changeQuickRedirect, and when that reports isSupported, the method skips its own body.
 */
package ctrip.android.pay.verifycomponent.verify

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.verifycomponent.model.AuthTypeEnum
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import verify.FingerprintVerifyCallback
import input.callback.PageView

class PayVerifyCardHalfFragment : PWDBaseFragment() {
    private var cardViewDelegate: PageView? = null
    private var authTypeEnum: AuthTypeEnum? = null
    private var iCardView: FingerprintVerifyCallback? = null
    /**
     * Middle part of every trace event name. Only initView fills it, so it stays empty before then
     * and for any auth type other than the three handled.
     */
    private var logInfoTypeKey = ""

    /**
     * Removes just this fragment from its manager. initContentView calls it before finishing the
     * host activity.
     */
    private fun closeFragment() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46740, arrayOfNulls(0))?.isSupported != true) {
            FragmentUtil.removeFragment(fragmentManager, this)
        }
    }

    /**
     * The base close runs first. The close event is then logged, and iCardView.onCancel reports
     * that the check was abandoned.
     */
    override fun closeView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46737, arrayOfNulls(0))?.isSupported != true) {
            super.closeView()
            PayTraceUtil.logTrace2("c_pay_verifycomponent_${logInfoTypeKey}_close", iCardView?.getParams())
            iCardView?.onCancel()
        }
    }

    /**
     * The keyboard is hidden before the base dismissal runs.
     */
    override fun dismissSelf() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46736, arrayOfNulls(0))?.isSupported != true) {
            cardViewDelegate?.hideKeyboard()
            super.dismissSelf()
        }
    }

    /**
     * The back event is logged with the current logInfoTypeKey before the keyboard is hidden and
     * the base goBack runs.
     */
    override fun goBack() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46738, arrayOfNulls(0))?.isSupported != true) {
            PayTraceUtil.logTrace2("c_pay_verifycomponent_${logInfoTypeKey}_back", iCardView?.getParams())
            cardViewDelegate?.hideKeyboard()
            super.goBack()
        }
    }

    override fun initContentView(): View? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46735, arrayOfNulls(0))
        if (proxy.isSupported) {
            return proxy.result as View?
        }
        PayTraceUtil.logDevMessage("pay_verify_card_half_fragment")
        // Without a content view there is nothing to show, so the host activity is closed
        if (cardViewDelegate?.getContentView() == null) {
            activity?.run {
                closeFragment()
                finish()
            }
        }
        return cardViewDelegate?.getContentView() ?: View(context)
    }

    /**
     * For example, AuthTypeEnum.CVV sets the key to "cvv", so the show event becomes
     * c_pay_verifycomponent_cvv_show. The key must be set before this trace and before the later
     * back and close traces.
     */
    override fun initView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46734, arrayOfNulls(0))?.isSupported != true) {
            when (authTypeEnum) {
                AuthTypeEnum.CARDNO -> {
                    logInfoTypeKey = "cardno"
                    PayTraceUtil.logPayTrace("trip_valid_cardno", iCardView?.getParams())
                }
                AuthTypeEnum.EXPIREDATE -> {
                    logInfoTypeKey = "validity"
                    PayTraceUtil.logPayTrace("trip_valid_validity", iCardView?.getParams())
                }
                AuthTypeEnum.CVV -> {
                    logInfoTypeKey = "cvv"
                    PayTraceUtil.logPayTrace("trip_valid_cvv", iCardView?.getParams())
                }
                else -> {
                }
            }
            PayTraceUtil.logTrace2("c_pay_verifycomponent_${logInfoTypeKey}_show", iCardView?.getParams())
            super.initView()
            // When iCardView or its title is null, an empty title is set.
            getHalfRootView()?.getPayHalfTitleView()?.setTitle(iCardView?.getTitle() ?: "")
            getHalfRootView()?.getPayHalfTitleView()?.setLineVisibility(View.VISIBLE)
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 46739, arrayOfNulls(0))?.isSupported != true) {
            // The keyboard is hidden before the base view teardown.
            cardViewDelegate?.hideKeyboard()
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
        fun newInstance(authTypeEnum: AuthTypeEnum?, cardViewDelegate: PageView?, iCardView: FingerprintVerifyCallback?): PayVerifyCardHalfFragment {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(authTypeEnum, cardViewDelegate, iCardView), null, changeQuickRedirect, true, 46741, arrayOf<Class<*>>(AuthTypeEnum::class.java, PageView::class.java, FingerprintVerifyCallback::class.java))
            return if (proxy.isSupported) {
                proxy.result as PayVerifyCardHalfFragment
            } else create(authTypeEnum, cardViewDelegate, iCardView)
        }

        /**
         * The three inputs are stored in plain fields, and this is the only place they are set. A
         * fragment built any other way keeps them null, so each delegate call is skipped through
         * ?.
         */
        fun create(authTypeEnum: AuthTypeEnum?, cardViewDelegate: PageView?, iCardView: FingerprintVerifyCallback?): PayVerifyCardHalfFragment {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(authTypeEnum, cardViewDelegate, iCardView), this, changeQuickRedirect, false, 46742, arrayOf<Class<*>>(AuthTypeEnum::class.java, PageView::class.java, FingerprintVerifyCallback::class.java))
            if (proxy.isSupported) {
                return proxy.result as PayVerifyCardHalfFragment
            }
            val fragment = PayVerifyCardHalfFragment()
            fragment.authTypeEnum = authTypeEnum
            fragment.cardViewDelegate = cardViewDelegate
            fragment.iCardView = iCardView
            return fragment
        }
    }
}
