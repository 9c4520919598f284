package ui.navigation

/**
 *  视图v与系统控件的适配
 */
interface InsetsAdapter {
    /**
     * Every member has a default: empty arrays, false, true or -1.
     */
    fun getInsetsTypes() = intArrayOf()
    fun getViewsNeedTopPadding() = intArrayOf()
    fun getViewsNeedBottomPadding() = intArrayOf()
    fun forcePadding() = false

    /**
     *  是否启用
     */
    fun enableInsetsAdaptation() = true
    fun enableTransparentStatusBar() = true
    fun enableTransparentNavigationBar() = true
    fun isLightStatusBar() = true
    fun isLightNavigationBar() = true

    fun statusBarColor() = -1

    fun navigationBarColor() = -1
}
