/*
 * Sets up a PayTextInput for masked numeric security code entry and checks it against a regex. The
 * constructor runs setupView, which picks the maximum length from the card type or maxLength, adds
 * an image beside the field, and limits and masks input. It also attaches a watcher that drives
 * the listener's button state and hides the keyboard once the field is full.
 */
package app.pay.cardexpiry

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import cardinput.BtnStatusListener
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayViewUtils
import ctrip.android.pay.base.util.StringUtils
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.view.inputtext.FilteredTextWatcher
import ctrip.android.pay.base.view.inputtext.PayTextInput

class CvvChecker(
        private val context: Context?,
        private val checkRule: String?, //正则regex
        private val minLength: Int?,
        private val maxLength: Int?,
        private val payTextInput: PayTextInput?,
        private val isAECard: Boolean,
        callback: BtnStatusListener
) :
        BaseChecker(callback) {

    private var editText: EditText? = null

    init {
        this.editText = payTextInput?.editText
        setupView()
    }

    override fun validate(): Boolean {
        val inputString = getInputText()
        if (StringUtils.matchesRegex(checkRule, inputString)) {
            return true
        } else {
            // Only the length of the rejected entry is traced, and then the error text is shown on
            // the input.
            PayTraceUtil.logDevTrace2("o_pay_verifycomponent_card_checkerror", mapOf("extend" to "cvv", "length" to inputString?.length.toString()))
            payTextInput?.showErrorText(PayResourceUtil.getResString(R.string.pay_verify_cardtoken_cvv_error))
        }
        return false
    }

    override fun getInputText(): String? {
        // Newlines become spaces and zero-width spaces are removed, but ordinary spaces are kept.
        return payTextInput?.editText?.text?.toString()?.replace("\n", " ")?.replace("\u200B", "")
    }

    fun setupView() {
        val layoutParams = LinearLayout.LayoutParams(ViewUtil2.intDpToPx(35), ViewUtil2.intDpToPx(25))
        layoutParams.marginStart = ViewUtil2.intDpToPx(2)
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent, so it gets no layout params from the XML, and the
        // ones built above are assigned next.
        val layout2 = inflater.inflate(R.layout.pay_cvv_image_layout, null)
        layout2.layoutParams = layoutParams
        // The length is 3, or 4 for an AE card, and a positive maxLength overrides both. For
        // example, an AE card with maxLength 0 gives 4, and any card with maxLength 5 gives 5.
        var inputLength = 3
        if (isAECard) {
            inputLength = 4
            layout2.setBackgroundResource(R.drawable.pay_icon_cell_4_cvv_new_v2)
        } else {
            layout2.setBackgroundResource(R.drawable.pay_icon_cell_3_cvv_new_v2)
        }
        if ((maxLength ?: 0) > 0) {
            inputLength = maxLength ?: 0
        }
        payTextInput?.addRightView(layout2)
        payTextInput?.setHint(PayResourceUtil.getResString(R.string.pay_verify_card_cvv))
        payTextInput?.needKeepLTRLayout(true)
        payTextInput?.setMaxInputLength(inputLength)

        var editText = payTextInput?.editText
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        // Masks the digits as they are typed.
        editText?.transformationMethod = PasswordTransformationMethod()
        editText?.let {
            // The LengthFilter caps the text at inputLength in addition to setMaxInputLength.
            PayViewUtils.addFilters(it, InputFilter.LengthFilter(inputLength))
        }

        editText?.addTextChangedListener(object : FilteredTextWatcher() {
            override fun onTextChangedFiltered(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                var cvvText = editText?.text?.toString()?.replace(" ", "")
                var length = cvvText?.length ?: 0
                // An empty field always disables the button; otherwise the button is enabled once
                // the count reaches minLength, which defaults to 0.
                if (length != 0) {
                    callback?.avalibleBtnStatus(length?.compareTo(minLength ?: 0) ?: 0 >= 0)
                    // Hides the keyboard when the field is full; for example, at the third digit
                    // for a non-AE card without maxLength.
                    if (length == inputLength) {
                        callback?.hideKeyboard()
                    }
                } else {
                    callback?.avalibleBtnStatus(false)
                }
            }
        })
        editText?.let { ThreadUtil2.postDelayed({ focusEditText(it) }, 100) }
    }

    private fun focusEditText(editText: EditText) {
        editText.requestFocus()
    }
}
