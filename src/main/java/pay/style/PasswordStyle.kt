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
}
