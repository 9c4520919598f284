/*
 * Keeps one shared keyboard dialog, reached through a lazily created singleton. Building a dialog
 * inflates a layout, binds the PayNumberKeyBoardView inside it to an EditText through a new
 * NumberKeyboardActionListener, and places the window full width at the bottom. getOrCreateDialog
 * reuses the stored dialog when the context and layout match and no rebuild is asked for;
 * otherwise it builds a new one and replaces dialog, rootView and layoutId. bindKeyboard records
 * the EditText, keyboard resource and flags, so that refreshKeyboard can repeat the last binding.
 */
package ctrip.android.pay.base.view.keyboard

import android.app.Dialog
import android.content.Context
import android.inputmethodservice.Keyboard
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.annotation.XmlRes
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank

/**
 * @title: PayNumberKeyboardUtil
 * @desc :数字安全键盘的工具类
 * 维护唯一一个键盘 Dialog ，提供根据参数来创建、更新 Dialog 的功能
 */
class PayNumberKeyboardUtil {
    /**
     * This is the dialog from the latest build, and getOrCreateDialog returns it whenever its
     * reuse checks pass.
     */
    private var dialog: Dialog? = null
    /**
     * This is the inflated content of the latest dialog. KeyboardViewHolder reads it, and
     * refreshKeyboard binds it again.
     */
    var rootView: View? = null
        private set
    /**
     * The context of the last created dialog, which getOrCreateDialog compares by equality.
     */
    private var context: Context? = null
    private var layoutId: Int? = null
    private var keyboardRes: Int? = null
    /**
     * The EditText from the last successful bindKeyboard. It decides whether the keyboard needs
     * rebinding and whether refreshKeyboard does anything.
     */
    private var editText: EditText? = null
    /**
     * This stays 0 until the root view's first layout pass, and each later pass updates it.
     */
    var measuredHeight: Int = 0
        private set
    /**
     * These hold the last flags given to bindKeyboard, and refreshKeyboard uses them again.
     */
    private var highlightPressure = true
    private var hapticFeedback = false

    companion object {
        /**
         * The single instance is created on the first getInstance call.
         */
        private val keyboardUtil by lazy { PayNumberKeyboardUtil() }

        fun getInstance() = keyboardUtil
    }

    /**
     * 根据传入相关信息创建一个 Dialog
     *
     * @param hapticFeedback 是否开启震动功能
     * @param highlightPressure 是否开启按键高亮功能
     */
    private fun createDialog(
        context: Context,
        editText: EditText,
        @StyleRes theme: Int,
        @LayoutRes rlayoutId: Int,
        @XmlRes rkeyboardRes: Int,
        @AnimRes animtionId: Int,
        highlightPressure: Boolean,
        hapticFeedback: Boolean
    ): Dialog {

        this.context = context

        // This local shadows the field, and buildDialog stores the result into the field.
        val dialog = Dialog(context, theme)
        val layoutInflater = LayoutInflater.from(context)
        val params = dialog.window?.attributes

        // 根据布局创建出 rootView，再绑定事件
        rootView = layoutInflater.inflate(rlayoutId, null)

        // A listener is added to each newly inflated root view and reads its height on every
        // layout pass.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener {
            measuredHeight = rootView?.measuredHeight ?: 0
        }

        // A value of 0 means no entry animation.
        if (animtionId != 0) {
            rootView!!.animation = AnimationUtils.loadAnimation(context, animtionId)
        }
        rootView?.let {
            bindKeyboard(context, it, editText, rkeyboardRes, highlightPressure, hapticFeedback)
            dialog.setContentView(it)
        }
        // FLAG_NOT_FOCUSABLE keeps this window from taking input focus, so focus can stay with the
        // window behind it.
        params?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }

        return dialog
    }

    /**
     * 创建dialog,并且赋值
     */
    private fun buildDialog(
        context: Context,
        editText: EditText,
        @StyleRes theme: Int,
        @LayoutRes rlayoutId: Int,
        @XmlRes rkeyboardRes: Int,
        @AnimRes animtionId: Int,
        highlightPressure: Boolean = true,
        hapticFeedback: Boolean = false
    ): Dialog {
        // The result and its layout are stored as the current dialog, which getOrCreateDialog may
        // later reuse.
        return createDialog(context,
            editText,
            theme,
            rlayoutId,
            rkeyboardRes,
            animtionId,
            highlightPressure,
            hapticFeedback)
            .apply {
                dialog = this
                // The layout id is stored so that getOrCreateDialog can check it later for reuse.
                this@PayNumberKeyboardUtil.layoutId = rlayoutId
            }
    }


    /**
     * This always builds a new dialog from fixed resources, with highlighting off and haptics left
     * at the false default. The tip text is the title, falling back through orDefaultIfBlank to
     * the default hint string.
     */
    fun createTitledDialog(context: Context, editText: EditText, title: String?): Dialog {
        val keyboardDialog = buildDialog(context,
            editText,
            R.style.pay_num_keyboard_dialog,
            R.layout.pay_keyboard_security_number_layout,
            R.xml.pay_keybord_number,
            R.anim.pay_anim_fragment_bottom_in,
            false)

        keyboardDialog.findViewById<TextView>(R.id.pay_secure_num_keyboard_tip)
            .text = title.orDefaultIfBlank(PayResourceUtil.getResString(R.string.pay_keyboard_top_hint_default))

        return keyboardDialog
    }

    /**
     * 获取dialog,不行再创建一个
     * 根据传入的needRebuild参数来决定是否需要重新创建dialog
     * 如果不是同一个EditText,则将键盘事件重新绑定到该editText上
     */
    fun getOrCreateDialog(context: Context,
                          editText: EditText,
                          @StyleRes theme: Int,
                          @LayoutRes layoutId: Int,
                          @XmlRes keyboardRes: Int,
                          @AnimRes animtionId: Int,
                          needRebuild: Boolean,
                          highlightPressure: Boolean,
                          hapticFeedback: Boolean
    ): Dialog {
        // All checks must pass for reuse. The same context and layout with needRebuild false
        // return the stored dialog, while a different context builds a new one. The theme and
        // animtionId take effect only when a dialog is built.
        if (needRebuild.not() && dialog != null && rootView != null && this.context == context && this.layoutId != null && this.layoutId == layoutId) {
            if (this.editText != editText) {
                // A different EditText is bound to the existing root view, using the keyboardRes
                // and flags passed in now.
                bindKeyboard(context, rootView!!, editText, keyboardRes, highlightPressure, hapticFeedback)
            }
            return dialog!!
        }
        this.layoutId = layoutId
        return buildDialog(context, editText, theme, layoutId, keyboardRes, animtionId, highlightPressure, hapticFeedback)
    }


    /**
     * 如果提供键盘布局文件，则动态更新键盘布局
     * @hapticFeedback：是否震动反馈
     * @highlightPressure：是否高亮选中
     */
    fun bindKeyboard(context: Context?,
                     rootView: View?,
                     editText: EditText?,
                     @XmlRes keyboardRes: Int?,
                     highlightPressure: Boolean,
                     hapticFeedback: Boolean
    ) {
        // Any null argument skips the binding and leaves the stored state as it was.
        if (context == null || editText == null || keyboardRes == null || rootView == null) return

        this.editText = editText
        this.highlightPressure = highlightPressure
        this.hapticFeedback = hapticFeedback
        this.keyboardRes = keyboardRes
        val keyboardView =
            rootView.findViewById<PayNumberKeyBoardView>(R.id.pay_num_keyboard).apply {

                // The key layout is parsed again from the XML resource on every bind.
                keyboard = Keyboard(context, keyboardRes)
                isEnabled = true
            }

        //创建事件处理监听器
        val keyboardActionListener =
            NumberKeyboardActionListener(editText, keyboardView)

        //设置震动响应
        keyboardActionListener.setHapticEnabled(hapticFeedback)
        // Each bind sets a new listener in place of the previous one.
        keyboardView.setOnKeyboardActionListener(keyboardActionListener)

        //设置按键高亮
        keyboardView.highlightPressure(highlightPressure)
    }


    /**
     * 通过传入的editText值，判断当前editText是否还是之前保存的
     *
     * 如果不是同一个editText,直接返回，如果是，则重新绑定键盘布局
     * @param editText 根据最新的editText来进行绑定
     */
    fun refreshKeyboard(context: Context, editText: EditText?) {
        // Refreshing happens only for the EditText that was last bound. If none was bound and null
        // is passed, bindKeyboard returns early on the null EditText.
        if (this.editText != editText) {
            return
        }
        // The keyboard is rebound from the stored resource and flags onto the current root view.
        bindKeyboard(context, rootView, editText, keyboardRes, highlightPressure, hapticFeedback)
    }


}
