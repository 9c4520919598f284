/*
 * Stacks three children vertically: phone input, code input and a confirm button. The host
 * supplies two lambdas: getVerCodeServer is called with the typed phone when the code view's send
 * button is pressed, and onSubmit is called with phone and code on confirm. initContentView
 * prefills the phone from a PaySetPasswordModel, and initSMSTimer must run before the send button
 * reaches getVerCodeServer.
 */
package ctrip.android.pay.verifycomponent.widget

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.businesslib.verify.view.PaySMSInputView
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel

/**
 * The safe-phone step of setting a pay password: phone number, SMS code and a submit button.
 */
class PayVerifyViewGroup(context: Context?) : LinearLayout(context) {

    /** Asked to send a code to the entered phone number. */
    var getVerCodeServer: ((phone: String) -> Unit)? = null

    /** Called with the phone number and the entered code. */
    var onSubmit: ((phone: String, code: String) -> Unit)? = null

    /**
     * The factory's build result is cast, so it must produce a PayPhoneAndCodeInputView or
     * construction throws ClassCastException.
     */
    private val phoneView: PayPhoneAndCodeInputView = PayPhoneAndCodeInputView.ViewFactory()
        .withHint(PayResourceUtil.getResString(R.string.pay_phone_number_hint))
        .withInputType(InputType.TYPE_CLASS_PHONE)
        .build(context) as PayPhoneAndCodeInputView

    /**
     * Nullable in its type but assigned in init, so it is set once the constructor returns; only
     * this class can replace it.
     */
    var codeView: PaySMSInputView? = null
        private set

    init {
        orientation = VERTICAL
        addView(phoneView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val sms = PaySMSInputView.SmsParams()
            .withHint(PayResourceUtil.getResString(R.string.pay_verify_code_hint))
            .withInputType(InputType.TYPE_CLASS_NUMBER)
            .build(context) as PaySMSInputView
        codeView = sms
        addView(sms, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val submit = Button(context).apply {
            text = PayResourceUtil.getResString(R.string.pay_riskctrl_confirm)
            setOnClickListener {
                // Each lambda reads the current onSubmit, so it can be set after construction;
                // null inputs reach it as empty strings, and nothing happens while onSubmit is
                // null.
                onSubmit?.invoke(phoneView.getInputInfo().orEmpty(), sms.getInputInfo().orEmpty())
            }
        }
        addView(submit, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the phone number the model already holds.
     */
    fun initContentView(model: PaySetPasswordModel?) {
        // safePhone wins whenever it is non-null. With safePhone "" and defaultSafePhone "139",
        // phone becomes "" and the check below leaves the field unchanged rather than showing
        // "139".
        val phone = model?.safePhone ?: model?.defaultSafePhone
        if (!phone.isNullOrEmpty()) {
            phoneView.setEditTextStr(phone)
        }
        // Set independently of the phone, so a model with a country code but no phone still
        // updates the code.
        model?.countryCode?.let { phoneView.setCountryCode(it) }
    }

    /**
     * Wires the code view's send button to getVerCodeServer.
     */
    fun initSMSTimer() {
        // The button is reset before its listener is attached. getVerCodeServer is read at click
        // time, so assigning it after this call still works.
        codeView?.resetTimeBtn()
        codeView?.setTimeBtnClickListener {
            getVerCodeServer?.invoke(phoneView.getInputInfo().orEmpty())
        }
    }

    fun showKeyboard() {
        // Focus moves first so the input method attaches to the phone field; findFocus falls back
        // to phoneView when nothing in the group holds focus.
        phoneView.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(findFocus() ?: phoneView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses this view's window token; before the view is attached the token is null and the
     * keyboard is left as it is.
     */
    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
