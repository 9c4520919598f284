package ctrip.android.pay.businesslib.verify.sms

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A "send code" button: a text label that counts down in seconds after a code is sent and is
 * disabled while the countdown runs. Subclasses style [mText] and follow the enabled state through
 * [setEnableListener].
 */
open class SmsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface SmsButtonCallback {
        fun onCountdownStart(smsButton: SmsButton?)
        fun onCountdownFinish(smsButton: SmsButton?)

        /**
         * Called once a second with the seconds left, and with 0 when the countdown ends.
         */
        fun onCountdownTick(smsButton: SmsButton?, duration: Int)
    }

    val mText: TextView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    var callback: SmsButtonCallback? = null

    var text: CharSequence?
        get() = mText.text
        set(value) {
            mText.text = value
        }

    private var enableListener: ((Boolean) -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun setEnableListener(listener: ((Boolean) -> Unit)?) {
        enableListener = listener
    }

    /**
     * Runs the enable listener with the given state without changing the view's own state.
     */
    fun invokeEnableListener(isEnable: Boolean) {
        enableListener?.invoke(isEnable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enableListener?.invoke(enabled)
    }

    /**
     * Counts down [duration] seconds; the button is disabled until the count reaches 0.
     */
    fun startCountdown(duration: Int) {
        startTimer(duration, false)
    }

    /**
     * Counts down the default [DEFAULT_COUNTDOWN_SECONDS]; with keepEnabled the button stays
     * clickable while it runs.
     */
    fun startCountdown(keepEnabled: Boolean) {
        startTimer(DEFAULT_COUNTDOWN_SECONDS, keepEnabled)
    }

    fun stopCountdown() {
        timer?.cancel()
        timer = null
        isEnabled = true
    }

    private fun startTimer(seconds: Int, keepEnabled: Boolean) {
        timer?.cancel()
        if (seconds <= 0) {
            isEnabled = true
            callback?.onCountdownTick(this, 0)
            callback?.onCountdownFinish(this)
            return
        }
        isEnabled = keepEnabled
        callback?.onCountdownStart(this)
        callback?.onCountdownTick(this, seconds)
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                if (left in 1 until seconds) {
                    callback?.onCountdownTick(this@SmsButton, left)
                }
            }

            override fun onFinish() {
                timer = null
                isEnabled = true
                callback?.onCountdownTick(this@SmsButton, 0)
                callback?.onCountdownFinish(this@SmsButton)
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_COUNTDOWN_SECONDS = 60
    }
}
