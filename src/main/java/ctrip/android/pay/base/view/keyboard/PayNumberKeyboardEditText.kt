/*
 * An edit field that uses a dialog-hosted numeric keyboard from the PayNumberKeyboardUtil
 * singleton instead of the system input method. initDialog picks a layout by view type, adds
 * FLAG_SECURE to the dialog window and, for the secure type, fills the tip text. Flags change
 * focus and back-key handling, so the keyboard can stay open when focus leaves or can block the
 * back key. showCtripKeyboard only shows the keyboard while the host Activity is alive and logs
 * the state otherwise. enableSystemKeyboard reaches setShowSoftInputOnFocus through reflection.
 */
package ctrip.android.pay.base.view.keyboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.eltatro.train.R
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardEditText
import ctrip.android.pay.base.util.CtripInputMethodManager
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import java.lang.reflect.Method

class PayNumberKeyboardEditText : CtripKeyboardEditText {

    /**
     * Read only when initDialog builds the secure-number dialog.
     */
    private var keyboardTip: CharSequence = PayResourceUtil
            .getResString(R.string.pay_keyboard_top_hint_default)

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle)
            : super(context, attrs, defStyleAttr)

    private var needPreventBack = false

    fun setNeedPreventBack(needPreventBack: Boolean) {
        this.needPreventBack = needPreventBack
    }

    fun getNeedPreventBack(): Boolean {
        return needPreventBack
    }

    /**
     * Ignored unless the view type is SOFT_KEYBOARD_SECURE_NUMBER; a new title reaches the screen
     * on the next initDialog call.
     */
    fun setkeyBoardTitle(title: CharSequence) {
        if(getViewType() == SOFT_KEYBOARD_SECURE_NUMBER) {
            keyboardTip = title
        }
    }

    private var dissmissUnFoucus = false

    fun setDissmissUnFoucus(is_Dissmiss: Boolean) {
        dissmissUnFoucus = is_Dissmiss
    }

    fun getDissmissUnFoucus(): Boolean {
        return dissmissUnFoucus
    }

    private var needShieldFocus = false

    fun setNeedShieldFocus(isNeed : Boolean){
        needShieldFocus = isNeed
    }

    fun getNeedShieldFocus() : Boolean{
        return needShieldFocus
    }

    /**
     * Losing focus with dissmissUnFoucus set always reaches super, even if needShieldFocus is also
     * set. Losing focus with only needShieldFocus set is swallowed, so super never reacts to the
     * focus loss. Gaining focus with needShieldFocus set builds the dialog before super handles
     * it.
     */
    override fun onFocusChange(focusview: View?, isFocus: Boolean) {
        if (!isFocus && dissmissUnFoucus) {
            super.onFocusChange(focusview, isFocus)
            return
        } else if(!isFocus && needShieldFocus){
            return
        } else if(isFocus && needShieldFocus) {
            initDialog()
        }
        super.onFocusChange(focusview, isFocus)
    }


    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Returning true consumes the back key before the input method or the base class sees it.
        if (needPreventBack && event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun enableSystemKeyboard(enable: Boolean) {
        // Any failure to find or invoke the method is swallowed, leaving the system keyboard
        // setting as it was.
        try {
            val setSoftInputOnFocus =
                    getShowSoftMethod(PayNumberKeyboardEditText::class.java)
            setSoftInputOnFocus?.isAccessible = true
            setSoftInputOnFocus?.invoke(this, enable)
        } catch (e: Exception) {
        }
    }

    // Walks up the class hierarchy until setShowSoftInputOnFocus is found
    private fun getShowSoftMethod(cls: Class<*>?): Method? {
        // A null class yields null at once.
        var sub: Class<*>? = cls ?: return null
        var setSoftInputOnFocus: Method? = null
        while (null == setSoftInputOnFocus) {
            try {
                // getDeclaredMethod only sees methods declared on that exact class, hence the
                // climb through superclasses.
                setSoftInputOnFocus = sub?.getDeclaredMethod("setShowSoftInputOnFocus", Boolean::class.java)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            if (null == setSoftInputOnFocus) {
                sub = sub?.superclass
            }
            // Stops after the top of the hierarchy, returning null if no class declares the
            // method.
            if (null == sub) {
                break
            }
        }
        return setSoftInputOnFocus
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The keyboard is refreshed only when the custom keyboard is in use.
        if (isUseCtripKeyBoard()) {
            PayNumberKeyboardUtil.getInstance().refreshKeyboard(context, this)
        }
    }

    override fun initDialog(): Dialog {
        return when (getViewType()) {
            SOFT_KEYBOARD_NUMBER -> {
                // Both number types share the style, key XML and entry animation and differ only
                // in layout; the highlight and haptic flags are passed as they stand at this call.
                val dialog = PayNumberKeyboardUtil.getInstance().getOrCreateDialog(
                        context,
                        this,
                        R.style.pay_num_keyboard_dialog,
                        R.layout.pay_password_keyboard_layout,
                        R.xml.pay_keybord_number,
                        R.anim.pay_anim_fragment_bottom_in,
                        false,
                        mHighlightPressure,
                        mHapticFeedback)
                dialog?.let {
                    it.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                dialog
            }
            SOFT_KEYBOARD_SECURE_NUMBER -> {
                val dialog = PayNumberKeyboardUtil.getInstance().getOrCreateDialog(
                        context,
                        this,
                        R.style.pay_num_keyboard_dialog,
                        R.layout.pay_keyboard_security_number_layout,
                        R.xml.pay_keybord_number,
                        R.anim.pay_anim_fragment_bottom_in,
                        false,
                        mHighlightPressure,
                        mHapticFeedback)
                dialog.run {
                    // The tip view is looked up in the dialog, so a layout without it leaves the
                    // text unset.
                    val keyboardTipTv = findViewById<TextView>(R.id.pay_secure_num_keyboard_tip)
                    keyboardTipTv?.text = keyboardTip
                    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                dialog
            }
            else -> {
                super.initDialog()
            }
        }
    }

    override fun showCtripKeyboard() {
        // A Context that is not itself an Activity takes the else branch, so the keyboard is not
        // shown and only a log is written.
        val dialogHostActivity: Activity? = if (context is Activity ) context as  Activity? else null
        if (dialogHostActivity != null && !dialogHostActivity.isFinishing && !dialogHostActivity.isDestroyed){
            try {
                super.showCtripKeyboard()
            } catch (e: Exception) {
                // Exceptions from the base show are logged rather than thrown.
                PayTraceUtil.logDevData("o_pay_show_keyboard_error", e.message)
            }
        } else {
            PayTraceUtil.logDevData("o_pay_show_keyboard_error_info",
                    "dialogHostActivity status is error:\n" +
                            "dialogHostActivity--$dialogHostActivity--${dialogHostActivity?.javaClass?.simpleName}\n" +
                            "finishing--${dialogHostActivity?.isFinishing}\n" +
                            "destory---${dialogHostActivity?.isDestroyed}\n" +
                            "viewHostActivity--${context}--${context.javaClass.simpleName}\n" +
                            "finishing--${(context as? Activity)?.isFinishing}\n" +
                            "destory---${(context as? Activity)?.isDestroyed}")
        }
    }

    private var mHapticFeedback: Boolean = false

    /**
     * Takes effect the next time initDialog passes it to getOrCreateDialog.
     */
    fun setHapticFeedback(openHapticFeedback: Boolean) {
        mHapticFeedback = openHapticFeedback
    }

    private var mHighlightPressure = true

    /**
     * Stored for the next initDialog call; nothing is redrawn here.
     */
    fun highlightPressure(highlight: Boolean) {
        mHighlightPressure = highlight
    }

    public fun hideCustomerKeyboard() {
        // Clears focus before hiding; with needShieldFocus set, that focus loss is swallowed, so
        // the keyboard is still hidden explicitly.
        clearFocus()
        hideCtripKeyboard()
    }

    public fun showCustomerKeyboard() {
        // Takes focus, closes any system input method, then shows the custom keyboard.
        requestFocus()
        CtripInputMethodManager.hideKeyboard(this)
        showCtripKeyboard()
    }

    public fun setKeyBoardEnable(enable: Boolean) {
        // The mask lives in the singleton's root view; if that view or the mask is absent, this
        // does nothing.
        val mView = PayNumberKeyboardUtil.getInstance().rootView?.findViewById<View>(R.id.pay_num_mask)
        if (enable) {
            mView?.visibility = View.GONE
            mView?.isClickable = false
        } else {
            // A visible, clickable mask takes the touches meant for the keys beneath it.
            mView?.visibility = View.VISIBLE
            mView?.isClickable = true
        }
    }

    public fun getNumKeyboardHeight(): Int {
        // Both custom number types report the singleton's measured height; other types use the
        // base keyboard height.
        return when(getViewType()) {
            SOFT_KEYBOARD_NUMBER,
            SOFT_KEYBOARD_SECURE_NUMBER -> {
                PayNumberKeyboardUtil.getInstance().measuredHeight
            }
            else -> {
                super.getKeyboardHeight()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    companion object {
        /**
         * Compared with getViewType() to choose the dialog layout and the height source.
         */
        const val SOFT_KEYBOARD_NUMBER = 1
        const val SOFT_KEYBOARD_SECURE_NUMBER = 2
    }
}
