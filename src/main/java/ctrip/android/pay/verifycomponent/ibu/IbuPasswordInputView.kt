/*
 * Implements a masked password entry view. A hidden PayEditText takes digits from a custom number
 * keyboard, and each text change rebuilds the row of cells in pwdViews: the first N cells get a
 * filled dot, and every cell gets a divider. When the text reaches inputLength characters, the
 * string goes to the StringCallback stored by setPasswordCompleteCallback. setDescription,
 * resetErrorInfo and showErrorMessage share the mErrorDescription label, and showErrorMessage
 * empties the input shortly afterwards, which runs the same watcher and clears the dots. Each
 * method first passes its call to PatchProxy.proxy with changeQuickRedirect and returns early when
 * the result reports isSupported.
 */
package ctrip.android.pay.verifycomponent.ibu

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import callback2.StringCallback

import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.PayViewUtils
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.view.keyboard.PayEditText
import ctrip.android.pay.base.view.keyboard.PayNumberKeyboardEditText

import ui.password.PasswordKeyboardView

/**
 * isFullPage is read only during init, where it picks the layout and the title visibility. Being a
 * val, it cannot switch the view between modes afterwards.
 */
class IbuPasswordInputView @JvmOverloads constructor(
    private val mContext: Context,
    val isFullPage: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr), PasswordKeyboardView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These views are looked up by id in whichever layout init inflated, so they are usable only
     * after the inflate call.
     */
    private val mHidenEditText: PayEditText by PayButterKnife.bindView(this, R.id.pay_hiden_edit_text)
    private val mButtomButton: TextView by PayButterKnife.bindView(this, R.id.pay_bottom_function_text)
    private val tvFullpageTitle: TextView by PayButterKnife.bindView(this, R.id.tv_fullpage_title)
    private val pwdViews: LinearLayout by PayButterKnife.bindView(this, R.id.pay_password_views_container)
    private val mErrorDescription: TextView by PayButterKnife.bindView(this, R.id.pay_error_description)

    /**
     * Keeps the last neutral description so that resetErrorInfo and the first typed character can
     * put it back after showErrorMessage has replaced the label text.
     */
    private var description = ""
    private var passwordCallback: StringCallback? = null
    /**
     * A single LayoutParams instance shared by every dot view: a 12dp square centred in its cell.
     */
    private val circleLayoutParams = LayoutParams(
        ViewUtil2.floatDpToPx(12F),
        ViewUtil2.floatDpToPx(12F)
    ).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT)
        return@apply
    }
    /**
     * 密码位数
     */
    private var inputLength: Int = 6

    /**
     * The layout must be inflated first because bindListeners and setupViews reach the bound child
     * views.
     */
    init {
        if (isFullPage) {
            LayoutInflater.from(mContext).inflate(R.layout.pay_ibu_password_input_layout2, this)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.pay_ibu_password_input_layout, this)
        }
        bindListeners()
        setupViews()
    }

    /**
     * Builds a divider 1dp wide and full height, aligned to the cell's end edge. The last cell
     * passes true, so its divider gets no background colour and stays invisible while still taking
     * the same place in the layout.
     */
    private fun createLineView(isHideLine: Boolean): View {
        val result = PatchProxy.proxy(
            arrayOf((if (isHideLine) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            46399,
            arrayOf(Boolean::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as View
        }
        val lineLayoutParams = LayoutParams(PayViewUtils.dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            return@apply
        }
        return View(mContext).apply {
            if (!isHideLine) {
                setBackgroundColor(PayResourceUtil.getColor(R.color.pay_verify_code_input_bg_color))
            }
            layoutParams = lineLayoutParams
        }
    }

    /**
     * With inputLength 6 this adds six RelativeLayouts of width 0 and weight 1, so each gets a
     * sixth of the row. Cells 0 to 4 get a coloured divider and cell 5 gets a blank one.
     */
    private fun addPasswordCells() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46397, arrayOf()).isSupported) {
            return
        }
        val groupParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
        for (i in 0 until inputLength) {
            val group = RelativeLayout(mContext)
            group.addView(createLineView(i == inputLength - 1))
            pwdViews.addView(group, groupParams)
        }
    }

    private fun bindListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46393, arrayOf()).isSupported) {
            return
        }
        mHidenEditText.getmEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(
                        arrayOf(s),
                        this,
                        changeQuickRedirect,
                        false,
                        46420,
                        arrayOf(Editable::class.java)
                    ).isSupported
                ) {
                    return
                }
                // A null Editable counts as empty, which redraws every cell without a dot.
                val length = s?.length ?: 0

                // Every cell is cleared and rebuilt on each change. For example, with length 3
                // cells 0 to 2 get a dot plus a divider and cells 3 to 5 get only a divider, so
                // deleting a character removes its dot too.
                for (i in 0 until pwdViews.childCount) {
                    val child = pwdViews.getChildAt(i) as? ViewGroup
                    child?.let {
                        it.removeAllViews()
//                        填入字符圆点
                        if (i < length) {
                            it.addView(getCircleView())
                        }
                        // 画分隔线
                        it.addView(createLineView(i == inputLength - 1))
                    }
                }
                // The first character of a new attempt restores the saved description in the
                // neutral colour, replacing any red error text left from the previous attempt.
                if (length == 1) {
                    setDescription(description.orDefaultIfBlank())
                }
                // Fires only when the length equals inputLength exactly. setupViews caps the text
                // at that length, so it cannot go past it. The template turns the Editable into a
                // String.
                if (length == inputLength) {
                    passwordCallback?.onCallback("$s")
                }
            }

            // Beyond the PatchProxy check, this callback and onTextChanged do nothing; all the
            // work happens in afterTextChanged.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(
                        arrayOf(s, start, count, after),
                        this,
                        changeQuickRedirect,
                        false,
                        46418,
                        arrayOf(
                            CharSequence::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    ).isSupported
                ) return
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(
                        arrayOf(s, start, before, count),
                        this,
                        changeQuickRedirect,
                        false,
                        46419,
                        arrayOf(
                            CharSequence::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    ).isSupported
                ) return
            }
        })
        // Tapping the row of cells reopens the custom keyboard through showKeyboard.
        pwdViews.setOnClickListener { view ->
            onPwdViewsClick(view)
        }
    }

    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46396, arrayOf()).isSupported) {
            return
        }
        if (isFullPage) {
            tvFullpageTitle.visibility = View.VISIBLE
        } else {
            tvFullpageTitle.visibility = View.GONE
        }
        addPasswordCells()
        // Must match inputLength so that the watcher's completion check can be reached and is
        // never exceeded.
        mHidenEditText.setInputMaxLength(inputLength)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setNeedShieldFocus(true)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setNeedPreventBack(true)
        // Switches the hidden field to the custom keyboard; showKeyboard and hideKeyboard later
        // act on that keyboard.
        mHidenEditText.setCtripKeyboard(true, 2, null)
    }

    /**
     * Returns a new View on each call, because a View can have only one parent and each filled
     * cell needs its own dot. Only the LayoutParams are shared.
     */
    private fun getCircleView(): View {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46398, arrayOf())
        if (result.isSupported) {
            return result.result as View
        }
        return View(mContext).apply {
            background = PayResourceUtil.getDrawable(
                R.drawable.pay_ibu_circle_solid,
                mContext
            )
            layoutParams = circleLayoutParams
        }
    }

    override fun clearPassword() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46412, arrayOf()).isSupported) {
            return
        }
        // Clearing the Editable runs the TextWatcher, so the cells are redrawn empty without any
        // other call.
        mHidenEditText.getmEditText().text.clear()
    }

    override fun getContentView(): View? = this

    override fun hideKeyboard() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46395, arrayOf()).isSupported) {
            return
        }
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).hideCustomerKeyboard()
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        if (PatchProxy.proxy(
                arrayOf(newConfig),
                this,
                changeQuickRedirect,
                false,
                46402,
                arrayOf(Configuration::class.java)
            ).isSupported
        ) {
            return
        }
        // Apart from the PatchProxy check, this only forwards to the RelativeLayout
        // implementation.
        super.onConfigurationChanged(newConfig)
    }

    override fun resetErrorInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46405, arrayOf()).isSupported) {
            return
        }
        // Shows the stored description again in the neutral colour, undoing the red styling set by
        // showErrorMessage.
        setDescription(description.orDefaultIfBlank())
    }

    override fun setBottomText(text: CharSequence) {
        if (PatchProxy.proxy(
                arrayOf(text),
                this,
                changeQuickRedirect,
                false,
                46407,
                arrayOf(CharSequence::class.java)
            ).isSupported
        ) {
            return
        }
        mButtomButton.text = text
    }

    override fun setDescription(description: String) {
        if (PatchProxy.proxy(
                arrayOf(description),
                this,
                changeQuickRedirect,
                false,
                46404,
                arrayOf(String::class.java)
            ).isSupported
        ) {
            return
        }
        // Storing the text lets later resets restore it. The colour is set on each call because
        // showErrorMessage may have changed it to the error colour.
        this.description = description
        mErrorDescription.text = description
        mErrorDescription.setTextColor(
            PayResourceUtil.getColor(R.color.pay_sms_subtitl_title_color)
        )
    }

    override fun setFingerChangeHint(hint: String?, isModify: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(hint, (if (isModify) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46408,
                arrayOf(String::class.java, Boolean::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        // Acts only when hint is non-empty and isModify is true; in every other case the label and
        // the stored description stay as they were.
        if (!TextUtils.isEmpty(hint) && isModify) {
            this.description = hint.orDefaultIfBlank()
            mErrorDescription.text = hint.orDefaultIfBlank()
            mErrorDescription.setTextColor(
                PayResourceUtil.getColor(R.color.pay_sms_subtitl_title_color)
            )
        }
    }

    override fun setFullPageTitle(text: CharSequence) {
        if (PatchProxy.proxy(
                arrayOf(text),
                this,
                changeQuickRedirect,
                false,
                46410,
                arrayOf(CharSequence::class.java)
            ).isSupported
        ) {
            return
        }
        // An empty title hides the view even in full-page mode, where setupViews had made it
        // visible.
        if (TextUtils.isEmpty(text)) {
            tvFullpageTitle.visibility = View.GONE
        } else {
            tvFullpageTitle.visibility = View.VISIBLE
            tvFullpageTitle.text = text
        }
    }

    fun setKeyBoardEnabled(enable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (enable) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46401,
                arrayOf(Boolean::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setKeyBoardEnable(enable)
    }

    override fun setDescriptionShow(isShow: Boolean) {
    }

    override fun setKeyBoardTitle(text: String?) {
        if (PatchProxy.proxy(
                arrayOf(text),
                this,
                changeQuickRedirect,
                false,
                46411,
                arrayOf(String::class.java)
            ).isSupported
        ) {
            return
        }
        // TextUtils.isEmpty returns true for null, so in the else branch text is non-null and the
        // `!!` cannot throw.
        if (TextUtils.isEmpty(text)) {
            (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setkeyBoardTitle(
                PayResourceUtil.getResString(R.string.pay_keyboard_top_hint_default)
            )
        } else {
            (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setkeyBoardTitle(text!!)
        }
    }

    override fun setOnClickBottomButton(listener: OnClickListener) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                46406,
                arrayOf(OnClickListener::class.java)
            ).isSupported
        ) {
            return
        }
        PayViewUtils.bindClickListener(this, mButtomButton, listener)
    }

    override fun setPasswordCompleteCallback(passwordCompleteCallback: StringCallback) {
        if (PatchProxy.proxy(
                arrayOf(passwordCompleteCallback),
                this,
                changeQuickRedirect,
                false,
                46409,
                arrayOf(StringCallback::class.java)
            ).isSupported
        ) {
            return
        }
        // Only one callback is kept; a later call replaces the earlier one.
        this.passwordCallback = passwordCompleteCallback
    }

    override fun showErrorMessage(errorMessage: String, toast: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(errorMessage, (if (toast) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46403,
                arrayOf(String::class.java, Boolean::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        // With toast set, the message goes to a toast and the label is left unchanged. Otherwise
        // the label shows the message in the error colour.
        if (toast) {
            PayUtilsProxy.showToast(errorMessage)
        } else {
            mErrorDescription.text = errorMessage
            mErrorDescription.setTextColor(
                PayResourceUtil.getColor(R.color.pay_pwd_error_text_color)
            )
            // Moves the label from 0 to 20px sideways over 300 ms. CycleInterpolator(2F) makes it
            // swing back and forth twice and end where it started.
            TranslateAnimation(0F, 20F, 0F, 0F).apply {
                duration = 300
                interpolator = CycleInterpolator(2F)
                mErrorDescription.startAnimation(this)
            }
        }
        // Runs in both branches. At 400 ms, the clear comes after the 300 ms shake has finished;
        // the cleared text then goes through the watcher, which empties the dots ready for the
        // next attempt.
        mHidenEditText.postDelayed({
            clearInputText()
        }, 400)
    }

    override fun showKeyboard() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 46394, arrayOf()).isSupported) {
            return
        }
        // The hidden field takes focus first so that the keyboard types into it.
        mHidenEditText.getmEditText().requestFocus()
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setHapticFeedback(true)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).showCtripKeyboard()
    }

    private fun clearInputText() {
        if (PatchProxy.proxy(
                arrayOf(this@IbuPasswordInputView),
                null,
                changeQuickRedirect,
                true,
                46414,
                arrayOf(IbuPasswordInputView::class.java)
            ).isSupported
        ) {
            return
        }
        // Setting empty text runs the TextWatcher just as clearPassword does, removing every dot.
        mHidenEditText.getmEditText().setText("")
    }

    private fun onPwdViewsClick(view: View) {
        if (PatchProxy.proxy(
                arrayOf(this@IbuPasswordInputView, view),
                null,
                changeQuickRedirect,
                true,
                46413,
                arrayOf(IbuPasswordInputView::class.java, View::class.java)
            ).isSupported
        ) {
            return
        }
        showKeyboard()
    }
}
