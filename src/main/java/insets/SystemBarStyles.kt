package insets

import ui.navigation.InsetsAdapter

/**
 * The system bar set-ups that screens hand to InsetsManager.applyInsets.
 * Insets types: 1 status bar, 2 navigation bar, 3 both system bars.
 */
object SystemBarStyles {

    /** Content draws under a transparent status bar (the home page); only the navigation bar is padded. */
    @JvmStatic
    val statusOverlayStyle: InsetsAdapter = object : InsetsAdapter {
        override fun getInsetsTypes() = intArrayOf(2)
        override fun getViewsNeedTopPadding() = intArrayOf()
    }

    /** Both bars padded, on a plain (white) background with dark icons. */
    @JvmStatic
    val plainStyle: InsetsAdapter = createStyle(-1, true)

    /** Content fills the whole window behind both transparent bars; nothing is padded. */
    @JvmStatic
    val fullEdgeStyle: InsetsAdapter = object : InsetsAdapter {
        override fun getViewsNeedTopPadding() = intArrayOf()
    }

    /** Both bars padded; the status bar gets the given color, with dark icons when lightStatusBar. */
    @JvmStatic
    fun createStyle(statusBarColor: Int, lightStatusBar: Boolean): InsetsAdapter = object : InsetsAdapter {
        override fun getInsetsTypes() = intArrayOf(3)
        override fun getViewsNeedTopPadding() = intArrayOf()
        override fun enableTransparentStatusBar() = false
        override fun enableTransparentNavigationBar() = false
        override fun isLightStatusBar() = lightStatusBar
        override fun statusBarColor() = statusBarColor
    }
}
