/*
 * Holds the primary and secondary colors as process-wide mutable state; both start from the same
 * color resource, and the setters replace them in memory for all later getter calls.
 */
package ctrip.android.pay.base.util

import com.eltatro.train.R

/**
 * <p>
 * 主色与辅助色配置
 */
object ColorConfig {
    private var primaryColor = PayResourceUtil.getColor(R.color.pay_color_0086f6);
    private var secondaryColor = PayResourceUtil.getColor(R.color.pay_color_0086f6);

    fun getSecondaryColor(): Int {
        return secondaryColor
    }

    fun getPrimaryColor(): Int {
        return primaryColor
    }

    fun setSecondaryColor(color: Int) {
        secondaryColor = color
    }

    fun setPrimaryColor(color: Int) {
        primaryColor = color
    }
}
