/*
 * A password entry widget: a hidden PayEditText takes the digits typed on a custom number
 * keyboard, and a row of cells shows one dot for each digit entered. The init block inflates the
 * layout, then attaches the text watcher, then builds the cells and caps input at pwdCount. On
 * every text change all cells are redrawn and a shown error is hidden once text is present. When
 * the length reaches pwdCount, the string goes to the callback registered through
 * setPasswordCompleteCallback. Title, description and error methods change visibilities, and
 * updateTitleLine keeps the title container in step with them.
 */
package ctrip.android.pay.verifycomponent.widget

import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.eltatro.train.R
import callback2.StringCallback
import ctrip.android.pay.base.util.PayButterKnife.bindView
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.PayViewUtils
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.view.keyboard.PayEditText
import ctrip.android.pay.base.view.keyboard.PayNumberKeyboardEditText
import ui.password.PasswordKeyboardView

/**
 * The host drives this view through the PasswordKeyboardView methods. Of the constructor flags
 * shown, isFullPage is read once, during init, to apply full-page styling.
 */
class PasswordInputView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val primaryColor: Int?,
        val isFullPage: Boolean = false) : RelativeLayout(mContext, attrs, defStyleAttr), PasswordKeyboardView {

    private val mHidenEditText by bindView<PayEditText>(R.id.pay_hiden_edit_text)
    private val mDescriptoin by bindView<TextView>(R.id.pay_description_text)
    private val mButtomButton by bindView<TextView>(R.id.pay_bottom_function_text)
    private val mFullPageTitle by bindView<TextView>(R.id.tv_fullpage_title)
    private val mLinPayTitle by bindView<LinearLayout>(R.id.lin_pay_title)
    private val pwdViews by bindView<LinearLayout>(R.id.pay_password_views_container)
    private var passwordCompleteCallback : StringCallback? = null
    private val mErrorDescription by bindView<TextView>(R.id.pay_error_description)
    /**
     * A single instance is assigned to every dot view, so any change to it would resize every dot;
     * it makes a 12dp square centred in its cell.
     */
    private val circleParams = RelativeLayout.LayoutParams(ViewUtil2.floatDpToPx(12f), ViewUtil2.floatDpToPx(12f)).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT)
    }

    /**
     * Declared above the init block so it is already 6 when init builds the cells, sets the max
     * length and arms the completion check. Declared below init, it would still be 0 there.
     */
    private var pwdCount = 6

    init {
        // Inflation must come first, because setupListeners and initHiddenEditText both use the
        // bound child views.
        LayoutInflater.from(mContext).inflate(R.layout.pay_password_input_layout, this)
        setupListeners()
        initHiddenEditText()
    }

    private fun setupFullPageTitle(){
        // Full-page mode pushes the title block down by 50dp and greys the description.
        PayViewUtils.setTopMargin(mLinPayTitle, PayResourceUtil.getDimenOffset(R.dimen.DP_50))
        mDescriptoin.setTextColor(PayResourceUtil.getColor(R.color.pay_color_9E9E9E))
    }

    private fun createPasswordViews(){
        // Each cell gets weight 1 and width 0, so six cells each take a sixth of the row. A new
        // cell holds only its divider line.
        var vgParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
         for (index in 0 until pwdCount) {
            val vg = RelativeLayout(mContext)
            vg.addView(getLineView())
            pwdViews.addView(vg, vgParams)
        }
    }

    private fun setupListeners(){
        mHidenEditText.getmEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0, so every dot is removed.
                val length = s?.length ?: 0
                // 已输入的位数显示圆点
                for (index in 0 until pwdViews.childCount) {
                    // Each cell is rebuilt from empty. For example, with length 3, cells 0 to 2
                    // get a dot plus a line and cells 3 to 5 get only a line.
                    val vg = pwdViews.getChildAt(index) as? ViewGroup
                    vg?.apply {
                        removeAllViews()
                        if (index < length) {
                            addView(getCircleView())
                        }
                        addView(getLineView())
                    }
                }

                // The error is hidden only for non-blank text. Clearing the field to empty
                // therefore leaves a shown error in place, which the delayed clear in
                // showErrorMessage depends on.
                if (!s.isNullOrBlank()) {
                    mErrorDescription.visibility = View.INVISIBLE
                    mErrorDescription.text = ""
                }
                // This fires each time the length reaches pwdCount. The max length set in
                // initHiddenEditText keeps the length from going past that.
                if (length == pwdCount) {
                    passwordCompleteCallback?.onCallback(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Tapping the row of cells reopens the keyboard.
        pwdViews.setOnClickListener {
            showKeyboard()
        }

        // Runs after every layout: a description wrapping onto several lines is aligned to the
        // start, and a single line is centred.
        mDescriptoin.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (mDescriptoin.lineCount > 1){
                mDescriptoin.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                mDescriptoin.gravity = Gravity.CENTER
            }
        }
    }

    private fun getCircleView(): View =
            View(mContext).apply {
                background = PayResourceUtil.getDrawable(R.drawable.pay_circle_solid, mContext)
                layoutParams = circleParams
            }

    private fun getLineView(): View {
        // A 1px-wide line pinned to the cell's end edge acts as the divider between cells.
        val lineParams = RelativeLayout.LayoutParams(1, LayoutParams.MATCH_PARENT).apply {
            addRule(ALIGN_PARENT_END)
        }
        return View(mContext).apply {
            setBackgroundColor(PayResourceUtil.getColor(R.color.pay_color_cccccc))
            layoutParams = lineParams
        }
    }

    override fun clearPassword() {
        // Clearing fires afterTextChanged, which removes every dot.
        mHidenEditText.getmEditText().text.clear()
    }

    private fun initHiddenEditText() {
        // Full-page styling is applied before the cells are created.
        if(isFullPage){
            setupFullPageTitle()
        }

        createPasswordViews()
        mHidenEditText.setInputMaxLength(pwdCount)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setNeedShieldFocus(true)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setNeedPreventBack(true)
        mHidenEditText.setCtripKeyboard(true,2,null)
    }

    override fun hideKeyboard() {
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).hideCustomerKeyboard()
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun setBottomText(text: CharSequence) {
        mButtomButton.text = text
    }

    override fun setDescription(description: String) {
        mDescriptoin.text = description
    }


    override fun setDescriptionShow(isShow: Boolean) {
        // INVISIBLE keeps the description's space. The title container is then re-evaluated.
        mDescriptoin.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        updateTitleLine()
    }

    override fun setFingerChangeHint(hint: String?, isModify: Boolean) {
        // The hint is shown only when it is non-empty and isModify is true. Otherwise the error
        // view is left exactly as it was.
        if (!TextUtils.isEmpty(hint) && isModify) {
            mErrorDescription.visibility = View.VISIBLE
            mErrorDescription.text = hint
            mErrorDescription.setTextColor(PayResourceUtil.getColor(R.color.pay_color_666666))
        }
    }

    override fun setFullPageTitle(text: CharSequence) {
        // An empty title is removed from layout with GONE, so updateTitleLine can then hide the
        // whole container.
        if (TextUtils.isEmpty(text)){
            mFullPageTitle.visibility = View.GONE
        } else {
            mFullPageTitle.visibility = View.VISIBLE
            mFullPageTitle.text = text
        }
        updateTitleLine()
    }

    override fun resetErrorInfo() {

    }

    fun setKeyBoardEnabled(enable:Boolean){
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setKeyBoardEnable(enable)
    }

    override fun setKeyBoardTitle(text: String?) {
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setkeyBoardTitle(text.orDefaultIfBlank(PayResourceUtil.getResString(R.string.pay_keyboard_top_hint_default)))
    }

    override fun setOnClickBottomButton(listener: View.OnClickListener) {
        PayViewUtils.bindClickListener(this, mButtomButton, listener)
    }

    override fun setPasswordCompleteCallback(passwordCompleteCallback: StringCallback) {
        this.passwordCompleteCallback = passwordCompleteCallback

    }

    override fun showErrorMessage(errorMessage: String, toast: Boolean) {
        // On the toast path nothing is shown inline, but the password is still cleared below.
        if (toast) {
            PayUtilsProxy.showToast(errorMessage)
        } else {
            mErrorDescription.visibility = View.VISIBLE
            mErrorDescription.text = errorMessage
            mErrorDescription.setTextColor(PayResourceUtil.getColor(R.color.pay_color_ff231b))
            // A 20px horizontal shift run through CycleInterpolator(2) over 300ms swings the
            // message back and forth twice.
            val shakeAnimation = TranslateAnimation(0f, 20f, 0f, 0f).apply {
                duration = 300
                interpolator = CycleInterpolator(2f)
            }
            mErrorDescription.startAnimation(shakeAnimation)
        }
        // 抖动过程中，清空密码
        mHidenEditText.postDelayed({
            // The 400ms delay starts after the 300ms shake. Setting empty text keeps the error
            // visible, because the watcher only hides it for non-blank input.
            mHidenEditText.getmEditText().setText("")
        },400)
    }

    override fun showKeyboard() {
        // The edit text takes focus before the keyboard is shown and haptic feedback is turned on.
        mHidenEditText.getmEditText().requestFocus()
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).setHapticFeedback(true)
        (mHidenEditText.getmEditText() as PayNumberKeyboardEditText).showCtripKeyboard()
    }

    fun updateTitleLine(){
        // The container is hidden only when neither the full-page title nor the description is
        // VISIBLE.
        if (mFullPageTitle.visibility != View.VISIBLE && mDescriptoin.visibility != View.VISIBLE){
            mLinPayTitle.visibility = View.GONE
        } else {
            mLinPayTitle.visibility = View.VISIBLE
        }
    }

    override fun getContentView(): View?{
        // The widget is itself the content the host attaches.
        return this
    }
}
