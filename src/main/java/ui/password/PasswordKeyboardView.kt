/*
 * Contract for the password keyboard shown during payment. Implementations show and hide the
 * keyboard, clear input, and hand the finished password to a StringCallback. They also set the
 * title, description, bottom text and quick-pay switch hint, report or reset errors, and expose
 * their content View, which may be null.
 */
package ui.password

import android.view.View
import callback2.StringCallback

/**
 * 输入密码键盘
 */
interface PasswordKeyboardView {

    /**
     * 设置指纹等其他快捷支付方式的切换提示
     * @param hint 提示文案
     * @param isModify 是否可以切换支付方式
     */
    fun setFingerChangeHint(hint:String?,isModify:Boolean)

    /**
     * 密码输入完成返回
     */
    fun setPasswordCompleteCallback(passwordCompleteCallback: StringCallback)

    /**
     * 设置描述文案
     */
    fun setDescription(description: String)

    /**
     * 清空 密码输入框
     */
    fun clearPassword()

    /**
     * 隐藏键盘
     */
    fun hideKeyboard()

    /**
     * 显示键盘
     */
    fun showKeyboard()

    fun resetErrorInfo()

    fun showErrorMessage(errorMessage: String, toast: Boolean)

    /**
     * 设置是否显示描述
     */
    fun setDescriptionShow(isShow: Boolean)

    /**
     * 获取ContentView
     */
    fun getContentView(): View?

    /**
     * 设置选择一种支付方式的提示文案
     */
    fun setBottomText(text: CharSequence)

    /**
     * 设置点击更多支付按钮
     */
    fun setOnClickBottomButton(listener: View.OnClickListener)

    /**
     * 设置键盘标题
     */
    fun setKeyBoardTitle(text: String?)

    /**
     * 设置更多支付方式的标题
     */
    fun setFullPageTitle(text: CharSequence)

}
