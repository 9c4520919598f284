/*
 * A phone-number input with a tappable country-code prefix, built on PayEditInputView. After
 * initView1 wires the prefix, the code arrives either from setCountryCode or from a pick made
 * through PayUtilsProxy's chooser. The label always shows it with a leading "+", and the field
 * stores it as an Int. Only a pick notifies the registered listener. getSelectCountryCode reads
 * the stored value back as digits.
 */
package ctrip.android.pay.verifycomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.eltatro.train.R

import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.businesslib.verify.view.PayEditInputView

class PayPhoneAndCodeInputView : PayEditInputView {

    /**
     * Stays null until initView1 runs, so setCountryCode called earlier stores the code but leaves
     * the label unchanged.
     */
    private var countryCodeText: TextView? = null

    private var countryCode: Int? = null

    private var countryCodeListener: ((phoneCode: String) -> Unit)? = null

    override fun getCountryCodeRes(): Int? { return R.layout.pay_country_code_view }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, params: PayEditInputView.Params) : super(context, params)

    fun getGetCountryCodeListenet(): ((String) -> Unit)? = countryCodeListener

    fun setCountryCode(countryCode: String) {
        PayTraceUtil.logDevData("o_pay_setpassword_set_countrycode", countryCode)
        countryCodeText?.text =
                if (countryCode.contains("+")) countryCode
                else "+${countryCode}"
        // The label is set before parsing, so for text that isn't an integer the label changes
        // while countryCode keeps its old value; "+852" parses to 852.
        ViewUtil2.runSafely(this) {
            this.countryCode = countryCode.toInt()
        }
    }

    /**
     * initCountryCodeView is called before payCountryCodeView is read; if that view is null,
     * neither the label nor the click handler gets set up.
     */
    fun initView1() {
        initCountryCodeView()
        countryCodeText = payCountryCodeView?.findViewById(R.id.pay_tv_country_code)
        payCountryCodeView?.setOnClickListener { onCountryCodeClick() }
    }

    private fun onCountryCodeClick() {
        PayTraceUtil.logDevMessage("o_pay_setpassword_click_select_countrycode")
        val countryCode = PayUtilsProxy.getCountryCode()
        // Inside this block, selected is the chosen code and may be null. The listener then gets ""
        // and the label shows just "+".
        countryCode?.handleErrorCode(context, this.countryCode) { selected ->
            PayTraceUtil.logDevData("o_pay_setpassword_select_countrycode", "countrycode=$selected")
            countryCodeListener?.let { it1 -> it1(selected?.toString().orEmpty()) }
            countryCodeText?.text = "+${selected ?: ""}"
            // A null pick clears the stored code, so getSelectCountryCode then falls back to "86".
            this@PayPhoneAndCodeInputView.countryCode = selected

        }
    }

    /**
     * Returns the digits without "+", e.g. "852" after setCountryCode("+852").
     */
    fun getSelectCountryCode(): String {
        PayTraceUtil.logDevData("o_pay_setpassword_get_countrycode", "selectCountryCode=${countryCode}")
        // Falls back to 86 when no country code has been chosen
        return (countryCode ?: "86").toString()
    }

    /**
     * The listener fires only on a pick from the chooser, never from setCountryCode.
     */
    fun setGetCountryCodeListenet(listenet: ((phoneCode: String) -> Unit)?) {
        countryCodeListener = listenet
    }

    /**
     * A Params subclass whose build returns this view through the Params constructor.
     */
    class ViewFactory : PayEditInputView.Params() {
        override fun build(context: Context?): PayEditInputView = create(context)

        fun create(context: Context?): PayPhoneAndCodeInputView = PayPhoneAndCodeInputView(context, this)
    }
}
