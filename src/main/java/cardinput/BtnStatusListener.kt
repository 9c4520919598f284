package cardinput

/**
 * The card input reports to its host through this: hide the keyboard and enable or disable the
 * button.
 */
interface BtnStatusListener {

    /**
     * 关闭输入法
     */
    fun hideKeyboard()

    /**
     * 按钮是否可用
     * @param isAvalible
     */
    fun avalibleBtnStatus(isAvalible: Boolean)
}
