/*
 * Sets up a PayTextInput for card number entry and checks it against a regex. The constructor runs
 * setupView, which sets the hint, length limit and numeric input. It also attaches one watcher
 * that sets the listener's button state from the digit count, adds the separator watcher, and
 * schedules focus.
 */
package app.pay.cardexpiry

import android.content.Context
import android.text.InputType
import android.widget.EditText
import cardinput.BankCardTextWatcher
import cardinput.BtnStatusListener
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.StringUtils
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.view.inputtext.FilteredTextWatcher
import ctrip.android.pay.base.view.inputtext.PayTextInput

class CardNoChecker(
        private val context: Context?,
        private val checkRule: String?, //正则regex
        private var minLength: Int?,
        private var maxLength: Int?,
        private val payTextInput: PayTextInput?,
        callback: BtnStatusListener
) :
        BaseChecker(callback) {

    private var editText: EditText? = null

    init {
        this.editText = payTextInput?.editText
        // callback is already set here, because the BaseChecker constructor runs before this init
        // block.
        setupView()
    }

    override fun validate(): Boolean {
        var cardNo = getInputText()
        if (StringUtils.matchesRegex(checkRule, cardNo)) {
            return true
        } else {
            // Only the length of the rejected entry is traced, and then the error text is shown on
            // the input.
            PayTraceUtil.logDevTrace2("o_pay_verifycomponent_card_checkerror", mapOf("extend" to "cardno", "length" to cardNo?.length.toString()))
            payTextInput?.showErrorText(PayResourceUtil.getResString(R.string.pay_verify_cardtoken_cardno_error))
        }
        return false
    }

    override fun getInputText(): String? {
        // Spaces are stripped so that separators never reach the regex; for example, "1234 5678"
        // becomes "12345678". The result is null when the input or its field is absent.
        return payTextInput?.editText?.text?.toString()?.replace(" ", "")
    }

    fun setupView() {
        payTextInput?.setHint(PayResourceUtil.getResString(R.string.pay_verify_card_cardno))
        payTextInput?.needKeepLTRLayout(true)
        var editText = payTextInput?.editText
        // The limit is set only for a positive maxLength; for example, 19 gives 19 + 19 / 4 = 23
        // characters.
        if ((maxLength ?: 0) > 0) {
            // room for the separator inserted after every four digits
            payTextInput?.setMaxInputLength((maxLength ?: 0) + (maxLength ?: 0) / 4)
        }
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        editText?.addTextChangedListener(object : FilteredTextWatcher() {
            override fun onTextChangedFiltered(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                var cardNo = editText?.text?.toString()?.replace(" ", "")
                var length = cardNo?.length ?: 0
                // The digit count, not the displayed text, is compared with minLength, which
                // defaults to 12. With minLength 16, 15 digits disable the button and 16 enable
                // it.
                callback?.avalibleBtnStatus(length.compareTo(minLength ?: 12) ?: 0 >= 0)
            }
        })
        editText?.addTextChangedListener(BankCardTextWatcher(editText))
        // Focus is requested 100 ms later through ThreadUtil2 instead of during construction.
        editText?.let { ThreadUtil2.postDelayed({ focusEditText(it) }, 100) }
    }

    private fun focusEditText(editText: EditText) {
        editText?.requestFocus()
    }
}
