package com.ctrip.ibu.flight.widget.baseview

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.framework.baseview.widget.IBUSwitch
import com.eltatro.train.R

/**
 * 机票-Switch
 */
class FlightSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle) : IBUSwitch(context, attrs, defStyleAttr)
