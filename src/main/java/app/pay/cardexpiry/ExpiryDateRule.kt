/*
 * Sets up a card expiry-date field, then validates and normalizes what is typed into it.
 * Construction sets the field's hint, length cap and numeric keyboard, attaches a formatting
 * watcher and a length watcher, and schedules focus. While typing, ExpiryInputWatcher reports
 * button availability and keyboard hiding through the inherited callback. validate checks the raw
 * text against checkRule, and getInputText returns a normalized digit string.
 */
package app.pay.cardexpiry

import android.content.Context
import android.text.InputType
import android.widget.EditText
import com.eltatro.train.R
import cardinput.BtnStatusListener
import cardinput.ExpiryDateTextWatcher
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.StringUtils
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.base.view.inputtext.FilteredTextWatcher
import ctrip.android.pay.base.view.inputtext.PayTextInput

class ExpiryDateRule(
    private val context: Context?,
    private val checkRule: String?,
    private val minLength: Int?,
    private val maxLength: Int?,
    private val payTextInput: PayTextInput?,
    callback: BtnStatusListener
) : BaseChecker(callback) {
    private var editText: EditText? = null

    init {
        if (payTextInput != null) {
            this.editText = payTextInput.editText
        }
        initView()
    }

    /**
     * 自己定义校验逻辑
     */
    override fun validate(): Boolean {
        val inputText = payTextInput?.editText?.text?.toString()
        // The regex runs on the text as shown, slash included, not on the normalized form. On a
        // mismatch, a dev trace with the input length is logged and an error text is shown.
        if (StringUtils.matchesRegex(checkRule, inputText)) {
            return true
        }
        PayTraceUtil.logDevTrace2("o_pay_verifycomponent_card_checkerror", mapOf("extend" to "expired","length"  to inputText?.length.toString()));
        payTextInput?.showErrorText(PayResourceUtil.getResString(R.string.pay_verify_cardtoken_expire_error))
        return false
    }

    override fun getInputText(): String? {
        val inputText = payTextInput?.editText?.text?.toString()
        return normalizeDate(inputText);
    }

    /**
     * Strips slashes, then turns a four-digit MMYY value into 20YYMM, e.g. "12/27" → "1227" →
     * "202712". Lengths 6–7 or 9 and over go through StringUtils.truncate with 6, and any other
     * length, including empty or 8, is returned unchanged.
     */
    private fun normalizeDate(dateEdit: String?): String {
        var _dateEdit = (dateEdit ?: "").replace("/", "")
        when (_dateEdit.length) {
            4 -> {
                val yearPart = _dateEdit.substring(2)
                val monthPart = _dateEdit.substring(0, 2)
                _dateEdit = "20$yearPart$monthPart"
            }
            in 6..7, in 9..Int.MAX_VALUE -> {
                _dateEdit = StringUtils.truncate(_dateEdit, 6);
            }
        }
        return _dateEdit;
    }

    private fun focusEditText(text: EditText) {
        text.requestFocus()
    }

    fun initView() {
        payTextInput?.apply {
            setHint(PayResourceUtil.getResString(R.string.pay_verify_card_expiredate))
            needKeepLTRLayout(true)
            // Without a maxLength the cap is 5, room for two digits, a slash and two digits.
            setMaxInputLength(maxLength ?: 5)   //xx/xx
        }
        payTextInput?.editText?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(ExpiryDateTextWatcher(this))
            addTextChangedListener(ExpiryInputWatcher(this, this@ExpiryDateRule))
            ThreadUtil2.postDelayed({
                focusEditText(this)
            }, 100)
        }
    }

    private class ExpiryInputWatcher(private val editText: EditText, private val rule: ExpiryDateRule
    ) : FilteredTextWatcher() {
        public override fun onTextChangedFiltered(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Spaces are left out of the count, but a slash is counted.
            val inputLength = editText.text?.toString()?.replace(" ", "")?.length ?: 0
            if(inputLength == 0) {
                rule.callback?.avalibleBtnStatus(false)
            } else {
                rule.callback?.apply {
                    // A null minLength becomes 0, so any non-empty text enables the button.
                    avalibleBtnStatus(inputLength >= (rule.minLength ?: 0))
                }
                // The keyboard hides only when the length equals maxLength exactly; with a null
                // maxLength it never hides here.
                if (rule.maxLength != null && inputLength == rule.maxLength) {
                    rule.callback?.hideKeyboard()
                }
            }
        }
    }
}
