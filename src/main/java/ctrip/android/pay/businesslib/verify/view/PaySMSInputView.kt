/*
 * Extends the input row with an SMS verification-code button in the end area. When built from
 * SmsParams, the inherited Params constructor applies the shared settings, then initSMSSpecialView
 * inflates the end and extend stubs, keeps the end view as a SecondarySmsView and installs a
 * countdown callback that rewrites the button label on each tick. Callers then drive the button
 * through startCountDown, startDefaultCountDown, resetTimeBtn and setTimeBtnClickListener, all of
 * which do nothing while smsView is null.
 */
package ctrip.android.pay.businesslib.verify.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.businesslib.verify.sms.SecondarySmsView
import ctrip.android.pay.businesslib.verify.sms.SmsButton

class PaySMSInputView : PayEditInputView {
    /**
     * Null until initSMSSpecialView runs, and stays null if the inflated end view is not a
     * SecondarySmsView.
     */
    private var smsView: SecondarySmsView? = null

    constructor(context: Context?) : this(context, null as AttributeSet?)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Views created from XML do not call initSMSSpecialView, so they have no SMS button until a
     * caller invokes it.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, params: Params) : super(context, params) {
        initSMSSpecialView()
    }

    fun initSMSSpecialView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46017, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // The end view must be inflated, using the overridden getEndStubRes, before the cast
        // below; initExtendView inflates nothing here because getExtendStubRes keeps the base
        // null.
        initEndView()
        initExtendView()
        smsView = endView as? SecondarySmsView
        smsView?.invokeEnableListener(true)
        // Only ticks update the label; the start and finish callbacks do nothing.
        smsView?.callback = object : SmsButton.SmsButtonCallback {
            override fun onCountdownStart(smsButton: SmsButton?) {
            }

            override fun onCountdownFinish(smsButton: SmsButton?) {
            }

            override fun onCountdownTick(smsButton: SmsButton?, duration: Int) {
                if(PatchProxy.proxy(arrayOf<Any?>( smsButton,duration), this, changeQuickRedirect, false, 46029, arrayOf(SmsButton::class.java,Int::class.java)).isSupported){
                    return
                }
                // For example, a tick of 30 shows the retry text ending in 30s, while a tick of 0
                // puts back the get-code label.
                if (duration == 0) {
                    smsButton?.text = getVerifyCodeText()
                } else {
                    smsButton?.text = formatCountdownText(duration)
                }
            }

        }
    }

    private fun formatCountdownText(duration: Int): CharSequence? {
        val result = PatchProxy.proxy(arrayOf<Any?>(duration), this, changeQuickRedirect, false, 46023, arrayOf<Class<*>>(Int::class.java))
        if(result.isSupported){
            return result.result as CharSequence
        }
        // One TextAppearanceSpan covers the whole string, prefix and seconds alike.
        val tempRes = "重新获取${duration}s"
        val tempRe = SpannableString(tempRes)
        val tsp2 =
            TextAppearanceSpan(context, R.style.pay_text_13_999999)
        tempRe.setSpan(tsp2, 0, tempRes.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return tempRe
    }

    override fun getEndStubRes(): Int? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46018, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Int?
        }
        // Consumed by initEndView, so this layout must inflate a SecondarySmsView or smsView stays
        // null.
        return R.layout.pay_edit_input_end_sms
    }

    /**
     * Adds no fields; it only makes build return a PaySMSInputView, so code holding a plain Params
     * reference still gets the SMS view.
     */
    class SmsParams : PayEditInputView.Params() {
        fun createSmsView(context: Context?): PaySMSInputView {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 46027, arrayOf<Class<*>>(Context::class.java))
            if (result.isSupported) {
                return result.result as PaySMSInputView
            }
            return PaySMSInputView(context, this)
        }

        override fun build(context: Context?): PayEditInputView {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 46028, arrayOf<Class<*>>(Context::class.java))
            if (result.isSupported) {
                return result.result as PayEditInputView
            }
            return createSmsView(context)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    private fun getVerifyCodeText(): CharSequence? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46024, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as CharSequence?
        }
        // Styled over the full length of the resource string, like the countdown text but with a
        // different style.
        val userSmsVerify = PayResourceUtil.getResString(R.string.pay_get_verify_code)
                val finalTitle = SpannableString(userSmsVerify)
                val tsp = TextAppearanceSpan(context, R.style.pay_text_13_0086F6)
                finalTitle.setSpan(tsp, 0, userSmsVerify.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return finalTitle
    }

    fun resetTimeBtn() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46022, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Sets the label directly to the get-code text.
        smsView?.text = getVerifyCodeText()
    }

    fun setTimeBtnClickListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 46021, arrayOf(OnClickListener::class.java)).isSupported) {
            return
        }
        smsView?.setOnClickListener(listener)
    }

    fun startCountDown(duration: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(duration), this, changeQuickRedirect, false, 46019, arrayOf(Int::class.java)).isSupported) {
            return
        }
        // Passes the duration unchanged to smsView.
        smsView?.startCountdown(duration)
    }

    fun startDefaultCountDown() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46020, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Uses the boolean overload of startCountdown with false, leaving the length to
        // SecondarySmsView.
        smsView?.startCountdown(false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
