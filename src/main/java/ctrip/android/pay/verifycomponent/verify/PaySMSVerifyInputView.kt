/*
 * A six-cell SMS code entry view: a hidden one-pixel EditText takes the digits, and each change is
 * copied into a row of SmsCodeView cells. Construction inflates the layout, builds the cells, and
 * puts the hidden input into the container's parent. It then sets the title and margins according
 * to fullView. Every text change redraws all cells and updates SmsInputTimeTracker timing under
 * "password_component". It also tells the ResultCallback whether six digits are present. Callers
 * register the callback and use showKeyboard/hideKeyboard, which both act on the hidden input.
 */
package ctrip.android.pay.verifycomponent.verify

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.eltatro.train.R

import ctrip.android.pay.base.util.CtripInputMethodManager
import ctrip.android.pay.base.util.PayButterKnife.bindView
import ctrip.android.pay.base.util.PayViewUtils
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.view.keyboard.PayKeyboardHelper
import ctrip.android.pay.businesslib.verify.sms.SecondarySmsView
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.businesslib.verify.view.SmsCodeView

import pay.sms.SmsInputTimeTracker

import verify.ResultCallback

class PaySMSVerifyInputView

@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, isFullView: Boolean = false) : LinearLayout(context, attrs, defStyle),
    SmsInputView {
    // Fixed at construction; decides whether the title is shown and which top margin the cell row
    // gets.
    private val fullView = isFullView
    // Assigned in createInputEditText during init; the value, keyboard and clear methods all go
    // through it.
    var inputAgency: EditText? = null
    private var inputChangedListener: ResultCallback? = null

    private val tvStatement: TextView by bindView(R.id.pay_tv_scdy_verify_statement)
    private val llInputContainer: LinearLayout by bindView(R.id.pay_ll_scdy_verify_input_container)
    val flSmsView: SecondarySmsView by bindView(R.id.pay_fl_scdy_verify_sms)
    val tvRemind: TextView by bindView(R.id.pay_tv_scdy_verify_remind)
    val tvOk: TextView by bindView(R.id.pay_tv_scdy_verify_ok)
    val payMessagerTitle: TextView by bindView(R.id.pay_messager_title)
    val payLossSmsView: TextView by bindView(R.id.pay_tv_loss_sms)

    fun isFullView() = fullView

    init {
        LayoutInflater.from(context).inflate(R.layout.pay_verify_sms_layout, this)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(PayResourceUtil.getColor(R.color.pay_color_white))

        // Inflation must come first because the bindView lookups and llInputContainer.layoutParams
        // need the inflated views; initCodeViews also creates inputAgency.
        initCodeViews()
        applyContainerLayout()
        payLossSmsView.setTextColor(ColorConfig.getPrimaryColor())
    }

    // Invisible input that receives the typed code and mirrors it into the code cells
    private fun createInputEditText(): EditText {
        inputAgency = EditText(context)
        inputAgency?.imeOptions = EditorInfo.IME_ACTION_DONE
        inputAgency?.inputType = InputType.TYPE_CLASS_NUMBER
        inputAgency?.gravity = Gravity.CENTER

        inputAgency?.isLongClickable = false
        inputAgency?.setTextIsSelectable(false)
        inputAgency?.setBackgroundColor(Color.TRANSPARENT)

        // Six matches the six cells, so afterTextChanged never sees more characters than there are
        // cells.
        val filter: InputFilter = InputFilter.LengthFilter(6)
        inputAgency?.filters = arrayOf(filter)

        addInputWatcher()

        // The cells hold no real input, so tapping the row refocuses the hidden EditText to bring
        // the keyboard back.
        llInputContainer.setOnClickListener {
            showKeyboard()
        }

        return inputAgency!!
    }

    private fun applyContainerLayout() {
        PayViewUtils.setTopMargin(llInputContainer, PayResourceUtil.getDimenOffset(R.dimen.DP_30))
        // Fixes the cell row height at DP_50, whatever the layout declares.
        llInputContainer.layoutParams = llInputContainer.layoutParams.apply {
            height = PayResourceUtil.getDimenOffset(R.dimen.DP_50)
        }
        if (fullView) {
            payMessagerTitle.visibility = View.VISIBLE
            PayViewUtils.setTopMargin(llInputContainer, PayResourceUtil.getDimenOffset(R.dimen.DP_36))
        } else {
            payMessagerTitle.visibility = View.GONE
            PayViewUtils.setTopMargin(llInputContainer, PayResourceUtil.getDimenOffset(R.dimen.DP_20))
        }
    }

    private fun initCodeViews() {
        // 0..5 is inclusive, giving six cells. Each gets weight 1 and zero width, so they share
        // the width equally. A 20dp gap follows every cell except the last, and only cell 0 starts
        // selected and marked as next input.
        for (i in 0..5) {
            val view = SmsCodeView(context)
            view.setSelect(i == 0)
            view.nextInputView(i == 0)
            llInputContainer.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                if (i != 5) rightMargin = ViewUtil2.floatDpToPx(20f)
            })
        }
        (llInputContainer.parent as ViewGroup).let {
            // Inserting at the container's index places the EditText just before the cell row in
            // the parent; the 1x1 px params keep it effectively invisible.
            it.addView(createInputEditText(), it.indexOfChild(llInputContainer), RelativeLayout.LayoutParams(1, 1))
        }
    }

    private fun addInputWatcher() {
        inputAgency?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // For example, with s = "123", cells 0–2 show their digits and are selected, cell
                // 3 is marked as the next input, and cells 4–5 are blank.
                for (i in 0 until llInputContainer.childCount) {
                    val child = llInputContainer.getChildAt(i)
                    if (i < s.length) {
                        (child as SmsCodeView).setText("${s[i]}")
                    } else {
                        (child as SmsCodeView).setText("")
                    }
                    (child as SmsCodeView).setSelect(i < s.length)
                    (child as SmsCodeView).nextInputView(i == s.length)
                }
                // The timing entry is removed when the text is emptied. Start is recorded at the
                // first digit, so deleting back to one digit restarts it. End is recorded and
                // reported at the sixth digit.
                if (s.length == 0) {
                    SmsInputTimeTracker.remove("password_component")
                }
                if (s.length == 1) {
                    SmsInputTimeTracker.recordStart("password_component", System.currentTimeMillis())
                }
                if (s.length == 6) {
                    SmsInputTimeTracker.recordEnd("password_component", System.currentTimeMillis())
                    SmsInputTimeTracker.report("password_component")
                }
                // Fires on every change, including deletions; the flag is true only at six digits.
                inputChangedListener?.onResult(s.length == 6, s.toString())
            }
        })
    }

    override fun getContentView(): View {
        return this
    }

    // The error text is not used; setting empty text runs the watcher, which blanks the cells,
    // drops the timing entry and reports false with "".
    override fun clearText(error: String?) {
        inputAgency?.setText("")
    }

    fun getInputValue(): String? {
        // Spaces are stripped; the result is null while inputAgency or its text is null.
        return inputAgency?.editableText?.toString()?.replace(" ", "")
    }

    override fun hideKeyboard() {
        isFocusableInTouchMode = true
        CtripInputMethodManager.hideKeyboard(inputAgency)
    }

    // The confirm button is shown only for non-degraded verification.
    override fun isDegradeVerify(degradeVerify: Boolean) {
        if (!degradeVerify) {
            tvOk.visibility = View.VISIBLE
        } else {
            tvOk.visibility = View.GONE
        }
    }

    override fun reset() {
    }

    override fun setMessagerTitle(text: String) {
        payMessagerTitle.text = text
    }

    @SuppressLint("SetTextI18n")
    override fun setNewStatement(statement: String?, showPhoneNo: String?) {
        // The phone number is appended directly after the statement with no separator.
        tvStatement.text = statement + showPhoneNo
        tvStatement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvStatement.setTextColor(PayResourceUtil.getColor(R.color.pay_color_9E9E9E))
    }

    override fun setOnInputChangedListener(listener: ResultCallback?) {
        inputChangedListener = listener
    }

    override fun setResendClickListener(listener: OnClickListener) {
    }

    override fun showKeyboard() {
        // Focus is requested before showing the keyboard so that the keyboard targets the hidden
        // input.
        inputAgency?.requestLayout()
        inputAgency?.requestFocus()
        inputAgency?.let { PayKeyboardHelper.showKeyboardIfAttached(it) }
    }

    override fun startCountDownTimer(countDownTimer: Long) {
    }

    override fun startLoading() {
    }

    override fun stopLoading() {
    }

    companion object
}
