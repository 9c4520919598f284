/*
 * Contract for an SMS code entry view: callers get its root View, drive the keyboard, countdown,
 * loading state and text clearing, and register callbacks for input changes and resend clicks.
 */
package ctrip.android.pay.businesslib.verify.sms

import android.view.View
import verify.ResultCallback

interface SmsInputView {
    fun getContentView(): View
    fun showKeyboard()
    fun hideKeyboard()
    fun clearText(error: String?)
    fun reset()
    fun isDegradeVerify(degradeVerify: Boolean)
    fun startCountDownTimer(countDownTimer: Long)
    fun setOnInputChangedListener(listener: ResultCallback?)
    fun setResendClickListener(listener: View.OnClickListener)
    fun setMessagerTitle(text: String)
    fun setNewStatement(statement: String?, showPhoneNo: String?)
    fun startLoading()
    fun stopLoading()
}
