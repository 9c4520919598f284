/*
 * CheckBox variant whose only change is returning a fixed defaultSharkApplicationId.
 */
package com.ctrip.ibu.flight.widget.baseview

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.framework.baseview.widget.IBUCheckBox
import com.eltatro.train.R

/**
 * 机票-CheckBox
 */
class FlightCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.checkboxStyle)
    : IBUCheckBox(context, attrs, defStyleAttr) {

    /**
     * Matches the value used by FlightButton and FlightTextView.
     */
    override fun defaultSharkApplicationId(): String {
        return "37777"
    }
}
