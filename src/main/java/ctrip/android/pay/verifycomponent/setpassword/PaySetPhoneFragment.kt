/*
 * Verifies a safe phone by SMS code before the password is set; PaySetPasswordFlow shows it when
 * model.guideSafePhone is true. create stores the model and callback on the instance, and initView
 * then builds the presenter from them, so instances must come from create. The view group's
 * lambdas copy the typed phone into model.safePhone before asking presenter to send a code or to
 * submit the code. The SMS result comes back through getSMSSuccess, which starts the countdown and
 * toasts the number, or through getSMSFailed, which resets the button.
 */
package ctrip.android.pay.verifycomponent.setpassword

import android.os.Bundle
import android.view.View
import com.eltatro.train.R
import ctrip.android.pay.base.shark.SharkText
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment
import ctrip.android.pay.verifycomponent.widget.PayVerifyViewGroup
import calnonia.PayCallback
import verify.SmsSuccessCallback

/** 设置密码-手机验证 */
class PaySetPhoneFragment : PWDBaseFragment(), SmsSuccessCallback {

    private var model: PaySetPasswordModel? = null
    private var presenter: PayPasswordSetHelper? = null
    private var callback: PayCallback? = null
    private var verifyView: PayVerifyViewGroup? = null

    override fun initView() {
        super.initView()
        // Passes this fragment so the helper can call back into getSMSSuccess.
        presenter = PayPasswordSetHelper(activity, model, this, callback)
        // Full-screen pages get an empty title here.
        getHalfRootView()?.getPayHalfTitleView()?.setTitle(if (model?.initModel?.isFullScreen == true) "" else PayResourceUtil.getResString(R.string.pay_bind_your_phone))
    }

    override fun initContentView(): View {
        verifyView = PayVerifyViewGroup(context).apply {
            // Runs on the user's action, and presenter is read at that moment, not when the lambda
            // is created.
            getVerCodeServer = {
                this@PaySetPhoneFragment.model?.safePhone = it
                presenter?.getVerCodeServer()
            }
            initContentView(this@PaySetPhoneFragment.model)
            onSubmit = { phone, code ->
                this@PaySetPhoneFragment.model?.safePhone = phone
                presenter?.setPasswordWithServer(code)
            }
        }
        val isFullScreen = model?.initModel?.isFullScreen ?: false
        if (isFullScreen) {
            // Full screen uses a 34 dp top inset and the half page uses 15 dp; the side insets are
            // 29 dp in both cases.
            verifyView?.setPadding(ViewUtil2.floatDpToPx(29f), ViewUtil2.floatDpToPx(34f), ViewUtil2.floatDpToPx(29f), 0)
        } else {
            verifyView?.setPadding(ViewUtil2.floatDpToPx(29f), ViewUtil2.floatDpToPx(15f), ViewUtil2.floatDpToPx(29f), 0)
        }
        return verifyView as View
    }

    /**
     * 将国家区号和手机号合并起来
     */
    private fun showCountryCodeAndPhone(): String {
        model?.let {
            // E.g. countryCode "86" and phone "123456" give "+86 123456"; "+86" gets no second
            // plus sign.
            if (it.showCountryCode) {
                val countryCode = StringBuilder()
                if (!ViewUtil2.toSafeString(it.countryCode).contains("+")) {
                    countryCode.append("+")
                }
                countryCode.append(ViewUtil2.toSafeString(it.countryCode))
                        .append(" ")
                        .append(ViewUtil2.toSafeString(it.safePhone))
                return countryCode.toString()
            }
            return ViewUtil2.toSafeString(it.safePhone)
        }
        // Reached only when model is null.
        return ViewUtil2.toSafeString(model?.safePhone)
    }

    override fun goBack() {
        PayTraceUtil.logTrace2("c_pay_sphoneset_back", PayPasswordUtil.buildSetPasswordParams(model))
        verifyView?.hideKeyboard()
        super.goBack()
    }

    override fun getSMSSuccess() {
        verifyView?.codeView?.startDefaultCountDown()
        verifyView?.codeView?.startCountDown(60)
        // The toast text embeds the formatted number from showCountryCodeAndPhone.
        val successText = SharkText.getString(R.string.pay_verify_phone_number_with_sending_sms_code_4, showCountryCodeAndPhone())
        PayUtilsProxy.showToast(successText)
    }

    fun getSMSFailed() {
        verifyView?.codeView?.resetTimeBtn()
    }

    override fun isFullPage(): Boolean? {
        return model?.initModel?.isFullScreen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, once the verify view is attached.
        verifyView?.initSMSTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            verifyView?.showKeyboard()
        }
    }

    companion object {

        /**
         * Fields are assigned directly on the new instance, and initView later relies on them.
         */
        fun create(model: PaySetPasswordModel?, callback: PayCallback?): PaySetPhoneFragment {
            val fragment = PaySetPhoneFragment()
            fragment.model = model
            fragment.callback = callback
            return fragment
        }
    }
}
