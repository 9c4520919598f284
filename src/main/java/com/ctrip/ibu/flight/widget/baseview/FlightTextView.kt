/*
 * TextView variant whose only change is returning a fixed defaultSharkApplicationId.
 */
package com.ctrip.ibu.flight.widget.baseview

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.localization.shark.widget.I18nTextView

/**
 * 机票TextView
 */
open class FlightTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : I18nTextView(context, attrs, defStyleAttr) {
    /**
     * Same id string as FlightButton and FlightCheckBox.
     */
    override fun defaultSharkApplicationId(): String {
        return "37777"
    }
}
