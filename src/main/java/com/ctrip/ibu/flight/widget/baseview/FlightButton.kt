/*
 * Button variant whose only change is returning a fixed defaultSharkApplicationId.
 */
package com.ctrip.ibu.flight.widget.baseview

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.framework.baseview.widget.IBUButton
import com.eltatro.train.R

/**
 * 机票Button
 */
open class FlightButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr :Int = R.attr.buttonStyle) : IBUButton(context, attrs, defStyleAttr) {

    /**
     * Same fixed value as the other flight widgets here.
     */
    override fun defaultSharkApplicationId(): String {
        return "37777"
    }
}
