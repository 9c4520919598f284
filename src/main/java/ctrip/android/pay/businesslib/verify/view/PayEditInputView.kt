/*
 * Builds a vertical input row around a PayEditText inflated from pay_edit_input_layout, configured
 * either from XML attributes or from a chained Params object whose build creates the view. Every
 * constructor funnels into the three-argument one, which inflates the layout and wires focus
 * handling before any attribute is applied. The Params constructor then pushes each Params value
 * through the public setters, overriding what the XML step set. The optional country-code, end and
 * extend areas stay as ViewStubs until a subclass returns a layout from the matching get...Res
 * hook and the matching init...View method is called. Validation is delegated to a caller-supplied
 * rule run over the current editor text.
 */
package ctrip.android.pay.businesslib.verify.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.view.keyboard.PayEditText
import ctrip.android.pay.verifycomponent.R.styleable
import kotlin.jvm.functions.Function1

/**
 * Open so subclasses can override the stub-layout hooks; the view fields stay null until their
 * init method inflates them, so callers must null-check them.
 */
open class PayEditInputView : LinearLayout {
    var payEditText: PayEditText? = null
    var payCountryCodeView: View? = null
    var payCountryCodeStub: ViewStub? = null
    var endView: View? = null
    var endStub: ViewStub? = null
    var extendView: View? = null
    var extendStub: ViewStub? = null

    /**
     * Null means checkInputInfo accepts any input.
     */
    private var checkRule: ((String?) -> Boolean)? = null

    constructor(context: Context?) : this(context, null as AttributeSet?)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Runs for XML inflation and for Params construction alike. initViews assigns payEditText
     * before applyAttributes runs, so the setters reach the edit text.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        initViews()
        applyAttributes(attrs)
    }

    /**
     * Runs the full three-argument constructor first, so Params values override the XML pass; with
     * no attrs the styled read yields a null hint and a max length of -1, which setEditMaxLength
     * skips.
     */
    constructor(context: Context?, params: Params) : this(context, null, 0) {
        applyParams(params)
    }

    private fun applyAttributes(attr: AttributeSet?) {
        // Each guarded method starts like this: when PatchProxy reports the call as supported, the
        // method returns, or returns the proxied result, without running its body.
        if (PatchProxy.proxy(arrayOf<Any?>(attr), this, changeQuickRedirect, false, 45996, arrayOf(AttributeSet::class.java)).isSupported) {
            return
        }
        // Index 0 supplies the hint and index 2 the max length, defaulting to -1 when unset; the
        // array must be recycled after reading, as done below.
        val typedArray = context.obtainStyledAttributes(attr, styleable.PayEditInputView)
        val hint: String? = typedArray.getString(0)
        val maxLength: Int = typedArray.getInt(2, -1)
        setEditHint(hint)
        setEditMaxLength(maxLength)
        typedArray.recycle()
    }

    private fun applyParams(params: Params?) {
        if (PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 45998, arrayOf(Params::class.java)).isSupported) {
            return
        }
        // A null Params changes nothing; maxLines is always applied, so an unset value becomes a
        // single line in setEditMaxLines.
        params?.apply {
            setEditHint(this.hint)
            setEditMaxLength(this.maxLength)
            setEditMaxLines(this.maxLines)
            setCheckRule(this.checkRule)
            setTextWatcher(this.textWatcher)
            setEditTextStr(text = this.text)
            setInputType(this.inputType)
        }
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 45997, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Inflates into this view itself, so the ids below are looked up among its children;
        // payCountryCodeStub is not resolved here but in initCountryCodeView.
        View.inflate(context, R.layout.pay_edit_input_layout, this)
        val layoutRoot = findViewById<View>(R.id.pay_input_root)

        payEditText = findViewById(R.id.pay_input_edit)
        endStub = findViewById(R.id.pay_input_end_stub)
        extendStub = findViewById(R.id.pay_input_extend_stub)

        // Everything below runs only when the inner editor exists; otherwise no focus listener is
        // set.
        payEditText?.getmEditText()?.apply {
            // 设置光标颜色
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                this.setTextCursorDrawable(R.drawable.pay_custom_edit_text_cursor);
            } else {
                // Below Android Q there is no public cursor setter, so the private TextView field
                // is written by reflection; any failure is swallowed and the default cursor
                // remains.
                try {
                    val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    field.isAccessible = true
                    field.setInt(this, R.drawable.pay_custom_edit_text_cursor)
                } catch (e: Exception) {
                }
            }
            // Focus changes toggle isSelected on the pay_input_root view rather than on the edit
            // text.
            payEditText?.onFocusListen = View.OnFocusChangeListener { anchor, hasFocus ->
                updateFocusState(layoutRoot, anchor, hasFocus)
            }
        }
    }

    fun checkInputInfo(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46008, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Runs the rule on the current editor text; with no rule set, as for a view inflated from
        // XML, the input counts as valid and true is returned.
        return checkRule?.invoke(this.getInputInfo()) ?: true
    }

    fun getInputInfo(): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46009, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String?
        }
        // Null when the edit text was not found in the inflated layout.
        return payEditText?.editorText
    }

    /**
     * Subclasses return a layout id to enable an area; null keeps its stub uninflated and makes
     * the matching init method do nothing.
     */
    open fun getCountryCodeRes(): Int? = null
    open fun getEndStubRes(): Int? = null
    open fun getExtendStubRes(): Int? = null

    fun initCountryCodeView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 45999, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // The null view check stops a second inflation; a ViewStub can inflate only once and
        // leaves the hierarchy afterwards, so a later lookup by its id returns null.
        getCountryCodeRes()?.apply {
            payCountryCodeStub = findViewById(R.id.pay_country_code)
            if (payCountryCodeStub != null && payCountryCodeView == null) {
                payCountryCodeStub?.layoutResource = this
                payCountryCodeView = payCountryCodeStub?.inflate()
            }
        }
    }

    fun initEndView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46000, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Same pattern as the country code: the stub is looked up again and endView is inflated at
        // most once from getEndStubRes.
        getEndStubRes()?.apply {
            endStub = findViewById(R.id.pay_input_end_stub)
            if (endStub != null && endView == null) {
                endStub?.layoutResource = this
                endView = endStub?.inflate()
            }
        }
    }

    fun initExtendView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46001, arrayOf<Class<*>>()).isSupported) {
            return
        }
        getExtendStubRes()?.apply {
            extendStub = findViewById(R.id.pay_input_extend_stub)
            if (extendStub != null && extendView == null) {
                extendStub?.layoutResource = this
                extendView = extendStub?.inflate()
            }
        }
    }

    /**
     * Not guarded; replaces any earlier rule, and null removes validation.
     */
    fun setCheckRule(onCheck: ((String?) -> Boolean)?) {
        checkRule = onCheck
    }

    fun setEditHint(text: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 46002, arrayOf(String::class.java)).isSupported) {
            return
        }
        payEditText?.setEditorHint(text)
    }

    fun setEditMaxLength(length: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(length), this, changeQuickRedirect, false, 46003, arrayOf<Class<*>>(Int::class.javaObjectType)).isSupported) {
            return
        }
        // Null and negative values leave the current limit untouched; the -1 that
        // Params.withMaxLength stores for 0 never reaches setInputMaxLength.
        length?.apply {
            if (this < 0) return
            payEditText?.setInputMaxLength(this)
        }
    }

    fun setEditMaxLines(lines: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(lines), this, changeQuickRedirect, false, 46004, arrayOf<Class<*>>(Int::class.javaObjectType)).isSupported) {
            return
        }
        // A null count falls back to a single line.
        payEditText?.setInputMaxLines(lines ?: 1)
    }

    fun setInputType(inputType: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(inputType), this, changeQuickRedirect, false, 46005, arrayOf<Class<*>>(Int::class.javaObjectType)).isSupported) {
            return
        }
        // Null leaves the editor's input type unchanged.
        inputType?.apply {
            payEditText?.setInputType(this)
        }
    }

    fun setEditTextStr(text: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 46006, arrayOf(String::class.java)).isSupported) {
            return
        }
        payEditText?.setEditorText(text)
    }

    fun setTextWatcher(textWatcher: TextWatcher?) {
        if (PatchProxy.proxy(arrayOf<Any?>(textWatcher), this, changeQuickRedirect, false, 46007, arrayOf(TextWatcher::class.java)).isSupported) {
            return
        }
        payEditText?.setEditorWatchListener(textWatcher)
    }

    private fun updateFocusState(root: View?, anchor: View?, hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(root, anchor, hasFocus), null, changeQuickRedirect, true, 46010, arrayOf(View::class.java, View::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // A null root is ignored.
        root?.isSelected = hasFocus
    }

    /**
     * Collects settings through chained with... calls that each return the same instance; the view
     * reads them only once in applyParams, so changing a Params after build does not affect the
     * built view.
     */
    open class Params {

        var hint: String? = null
            private set
        var text: String? = null
            private set
        var maxLength: Int? = null
            private set
        var maxLines: Int? = null
            private set
        var inputType: Int? = null
            private set
        var checkRule: ((String?) -> Boolean)? = null
            private set
        var textWatcher: TextWatcher? = null
            private set

        fun withHint(hint: String?): Params {
            this.hint = hint
            return this
        }

        fun withText(text: String?): Params {
            this.text = text
            return this
        }

        fun withMaxLength(maxLength: Int?): Params {
            val result = PatchProxy.proxy(arrayOf<Any?>(maxLength), this, changeQuickRedirect, false, 46011, arrayOf<Class<*>>(Int::class.javaObjectType))
            if (result.isSupported) {
                return result.result as Params
            }
            // Null or 0 is stored as -1; for example withMaxLength(0) gives -1, which
            // setEditMaxLength skips, leaving the editor's limit unchanged, while withMaxLength(6)
            // stores 6.
            this.maxLength = if (maxLength == null || maxLength == 0) -1 else maxLength
            return this
        }

        fun withCheckRule(onCheck: ((string: String?) -> Boolean)): Params {
            val result = PatchProxy.proxy(arrayOf<Any?>(onCheck), this, changeQuickRedirect, false, 46014, arrayOf<Class<*>>(Function1::class.java))
            if (result.isSupported) {
                return result.result as Params
            }
            this.checkRule = onCheck
            return this
        }

        fun withInputType(inputType: Int): Params {
            val result = PatchProxy.proxy(arrayOf<Any?>(inputType), this, changeQuickRedirect, false, 46015, arrayOf<Class<*>>(Int::class.java))
            if (result.isSupported) {
                return result.result as Params
            }
            this.inputType = inputType
            return this
        }

        /**
         * Open so SmsParams can return a specialised view from the same call.
         */
        open fun build(context: Context?): PayEditInputView {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 46016, arrayOf<Class<*>>(Context::class.java))
            if (result.isSupported) {
                return result.result as PayEditInputView
            }
            return PayEditInputView(context, this)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Redirect consulted by the guards in this class; Params and its subclasses use their own
     * companion field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
