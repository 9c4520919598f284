package pay.style

import android.content.Context

interface PasswordStyle {
    fun getTopMargin():Int
    fun getTitleTextSize():Float
    fun getDividerHeight():Int
    /**
     * The default style returns a color resource id here, not a resolved color.
     */
    fun getTitleColor(context: Context?):Int

    /**
     * Visibility of the line under the title (a View visibility constant); null keeps the layout's.
     */
    fun getLineVisibility(): Int? = null

    /**
     * Height of the title bar in px; null keeps the layout's.
     */
    fun getTitleViewHeight(): Int? = null
}
