package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.content.Context

/**
 * Sizes for the rich text's touch handling.
 */
object TextLayoutUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
