/*
 * Builds a six-digit SMS code entry: a hidden EditText takes the typed digits and mirrors them
 * into six IbuSmsCodeView boxes laid out in llInputContainer. Each text change redraws the boxes,
 * drives SmsInputTimeTracker for the "password_component" key, clears error styling and passes
 * (complete, text) to the registered ResultCallback. clearText puts the boxes into an error state
 * that the next first digit undoes. Resend, countdown and loading are handed to PayCountdownView,
 * and each of those calls also recolours the "not received" link.
 */
package ctrip.android.pay.verifycomponent.ibu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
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
import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.SpannableBuilder
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.view.keyboard.PayKeyboardHelper
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.businesslib.verify.view.IbuSmsCodeView
import ctrip.android.pay.verifycomponent.view.PayCountdownView
import pay.sms.SmsInputTimeTracker
import verify.ResultCallback

/**
 * 短信验证码IBU页面的View定义
 */
@SuppressLint("SetTextI18n")
open class IbuPaySMSVerifyInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), SmsInputView {
    /**
     * Bound views are looked up by id in the inflated layout, so they can only be touched after
     * the inflate in init.
     */
    private val tvStatement by PayButterKnife.bindView<TextView>(this, R.id.pay_tv_scdy_verify_statement)
    private val llInputContainer by
        PayButterKnife.bindView<LinearLayout>(this, R.id.pay_ll_scdy_verify_input_container)
    private val tvSendVerifyCode by
        PayButterKnife.bindView<PayCountdownView>(this, R.id.pay_tv_send_verify_code)
    private val payLossSms by PayButterKnife.bindView<TextView>(this, R.id.pay_tv_loss_sms)
    private val tvVerifyErrorHint by
        PayButterKnife.bindView<TextView>(this, R.id.pay_tv_verify_error_hint)

    /**
     * Gets (true only when six digits are present, current text) on every text change, partial
     * input included.
     */
    private var inputChangedListener: ResultCallback? = null
    private var inputEditText // 隐藏输入框
            : EditText? = null

    /**
     * Stores the new field in inputEditText, then adds the watcher and a tap-to-type listener.
     * setupViews calls it once, after the six boxes exist, because the watcher walks
     * llInputContainer's children.
     */
    private fun createInputField(): EditText {
        inputEditText = EditText(context)
        inputEditText!!.imeOptions = EditorInfo.IME_ACTION_DONE
        inputEditText!!.inputType = InputType.TYPE_CLASS_NUMBER
        inputEditText!!.gravity = Gravity.CENTER

        // 不允许复制功能
        inputEditText!!.isLongClickable = false
        inputEditText!!.setTextIsSelectable(false)

        // A transparent background together with the 1x1 layout size keeps the field focusable but
        // out of sight behind the boxes.
        inputEditText!!.setBackgroundColor(0x00000000)
        // The six-character cap matches the six boxes and the length == 6 checks in the watcher,
        // so all three must change together.
        inputEditText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        // 添加 字符改变的监听
        addTextWatcher()
        // The boxes only display text, so tapping them has to route focus and the keyboard to the
        // hidden field.
        llInputContainer.setOnClickListener { showKeyboard() }
        return inputEditText!!
    }

    init {
        // Inflation must run before setupViews, because every bindView property resolves inside
        // this hierarchy.
        LayoutInflater.from(context).inflate(R.layout.pay_verify_ibu_sms_layout, this)
        orientation = VERTICAL
        setupViews()

        payLossSms.text = PayResourceUtil.getResString(R.string.pay_password_not_receiver_sms)
    }

    /**
     * Adds six boxes of equal weight, then inserts the hidden field into the container's parent at
     * the container's own index, so it sits just before the container.
     */
    private fun setupViews() {
        // 0..5 is inclusive, giving six boxes. Box 0 starts as the next-input box and box 5 hides
        // its line.
        for (i in 0..5) {
            val smsInput = IbuSmsCodeView(context)
            smsInput.nextInputView(i == 0)
            smsInput.isHideLine(i == 5)
            llInputContainer.addView(
                smsInput, LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
            )
        }
        (llInputContainer.parent as ViewGroup).addView(
            createInputField(),
            (llInputContainer.parent as ViewGroup).indexOfChild(llInputContainer), RelativeLayout.LayoutParams(1, 1)
        )
    }

    /**
     * Only afterTextChanged does work. It runs for typing, deleting and the setText("") in
     * clearText.
     */
    private fun addTextWatcher() {
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Box i shows character i or stays empty, and the box whose index equals the length is
            // marked as next. For example, after "12" boxes 0-1 show digits and box 2 is marked.
            // At six digits no box is marked.
            override fun afterTextChanged(editable: Editable) {
                val count = llInputContainer.childCount
                for (i in 0 until count) {
                    val smsInput = llInputContainer.getChildAt(i)
                    if (i < editable.length) {
                        (smsInput as IbuSmsCodeView).setText(editable[i].toString() + "")
                    } else {
                        (smsInput as IbuSmsCodeView).setText("")
                    }
                    (smsInput as IbuSmsCodeView).isHideLine(i == 5)
                    (smsInput as IbuSmsCodeView).nextInputView(i == editable.length)
                    smsInput.remake() // 重新绘制 控制 盒子的布局或着显示隐藏
                }
                // Emptying the field drops any timing in progress, so the next first digit starts
                // a fresh measurement.
                if (editable.isEmpty()) SmsInputTimeTracker
                    .remove("password_component")
                // Length 1 is reached by typing the first digit or by deleting back to one. Either
                // way it clears the error hint, restores the normal background from clearText and
                // restarts the timer.
                if (editable.length == 1) {
                    tvVerifyErrorHint!!.text = ""
                    llInputContainer.background =
                        PayResourceUtil.getDrawable(R.drawable.pay_verify_code_input_bg, context)
                    SmsInputTimeTracker
                        .recordStart("password_component", System.currentTimeMillis())
                }
                // A full code ends the timing and reports it. Deleting and retyping the last digit
                // reports again.
                if (editable.length == 6) {
                    SmsInputTimeTracker
                        .recordEnd("password_component", System.currentTimeMillis())
                    SmsInputTimeTracker.report("password_component")
                }
                // Fires after the tracker updates, so listeners see a consistent state.
                inputChangedListener?.onResult(
                    editable.length == 6,
                    editable.toString()
                )
            }
        })
    }

    /**
     * Formats statement with "**" in place of its placeholder and splits on "**" so the bold phone
     * number can go in between. For example, "Sent to %s now" becomes ["Sent to ", " now"]. A
     * trailing placeholder still yields two parts because the last one is empty.
     */
    override fun setNewStatement(statement: String?, showPhoneNo: String?) {
        val str =
            String.format(statement.orDefaultIfBlank(), "**")
        val strList = str.split("**").toTypedArray()
        val spannableBuilder = when (strList.size) {
            2 -> {
                SpannableBuilder().appendSpan(
                    strList[0].orDefaultIfBlank(),
                    ForegroundColorSpan(
                        PayResourceUtil.getColor(
                            R.color.pay_sms_send_code_color
                        )
                    )
                )
                    .appendSpan(
                        " " + showPhoneNo.orDefaultIfBlank(),
                        StyleSpan(Typeface.BOLD)
                    )
                    .appendSpan(
                        strList[1].orDefaultIfBlank(),
                        ForegroundColorSpan(
                            PayResourceUtil.getColor(
                                R.color.pay_sms_send_code_color
                            )
                        )
                    )
            }

            // No "**" was found, so the phone number is appended after the whole text.
            1 -> {
                SpannableBuilder().appendSpan(
                    strList[0].orDefaultIfBlank(),
                    ForegroundColorSpan(
                        PayResourceUtil.getColor(
                            R.color.pay_sms_send_code_color
                        )
                    )
                )
                    .appendSpan(
                        " " + showPhoneNo.orDefaultIfBlank(),
                        StyleSpan(Typeface.BOLD)
                    )
            }

            else -> {
                // More than one "**" occurred, so the raw statement is used with the phone number
                // appended.
                SpannableBuilder().appendSpan(
                    statement.orDefaultIfBlank(),
                    ForegroundColorSpan(
                        PayResourceUtil.getColor(
                            R.color.pay_sms_send_code_color
                        )
                    )
                )
                    .appendSpan(
                        " " + showPhoneNo.orDefaultIfBlank(),
                        StyleSpan(Typeface.BOLD)
                    )
            }
        }
        tvStatement.setText(spannableBuilder.getBuilder())
    }

    /**
     * Requests layout and focus on the hidden field before asking the helper to show the keyboard,
     * so the keyboard targets that field.
     */
    override fun showKeyboard() {
        if (inputEditText != null) {
            inputEditText!!.requestLayout()
        }
        if (inputEditText != null) {
            inputEditText!!.requestFocus()
        }
        inputEditText?.let {
            PayKeyboardHelper.showKeyboardIfAttached(it)
        }
    }

    override fun hideKeyboard() {
        isFocusableInTouchMode = true
        CtripInputMethodManager.hideKeyboard(inputEditText)
    }

    /**
     * Clearing triggers the watcher first, which resets the boxes. The error background for the
     * container and each box is applied afterwards, so it stays in place until the first digit is
     * typed again.
     */
    override fun clearText(error: String?) {
        if (inputEditText != null) {
            inputEditText!!.setText("")
        }
        tvVerifyErrorHint.text = error.orDefaultIfBlank()
        llInputContainer.background =
            PayResourceUtil.getDrawable(R.drawable.pay_verify_code_input_bg3, context)
        val count = llInputContainer.childCount
        for (i in 0 until count) {
            val smsInput = llInputContainer.getChildAt(i)
            if (smsInput is IbuSmsCodeView) (smsInput as IbuSmsCodeView).setErrorBackground()
        }
    }

    /**
     * Restores the countdown view and the link colour changed by startCountDownTimer.
     */
    override fun reset() {
        tvSendVerifyCode.reset()
        payLossSms.setTextColor(PayResourceUtil.getColor(R.color.pay_sms_send_code_color))
    }

    override fun setResendClickListener(listener: OnClickListener) {
        tvSendVerifyCode.setResendClickListener(listener)
    }

    /**
     * While the countdown runs, the link takes the countdown colour. reset and startLoading set
     * the normal colour back.
     */
    override fun startCountDownTimer(countDownTimer: Long) {
        tvSendVerifyCode.startCountDownTimer(countDownTimer)
        payLossSms.setTextColor(PayResourceUtil.getColor(R.color.pay_countdown_text_color))
    }

    override fun startLoading() {
        tvSendVerifyCode.startLoading()
        payLossSms.setTextColor(PayResourceUtil.getColor(R.color.pay_sms_send_code_color))
    }

    override fun stopLoading() {
        tvSendVerifyCode.stopLoading()
    }

    override fun setOnInputChangedListener(listener: ResultCallback?) {
        inputChangedListener = listener
    }

    /**
     * The view itself is the content, so the caller adds this object to its layout.
     */
    override fun getContentView(): View {
        return this
    }

    override fun isDegradeVerify(degradeVerify: Boolean) {
    }

    override fun setMessagerTitle(text: String) {
    }

    companion object
}
