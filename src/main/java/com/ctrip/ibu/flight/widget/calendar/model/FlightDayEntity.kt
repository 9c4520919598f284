package com.ctrip.ibu.flight.widget.calendar.model

import android.content.Context
import androidx.annotation.ColorInt
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Two entities are equal only if they are the same instance.
 */
class FlightDayEntity @JvmOverloads constructor(val date: DateTime, val isToday: Boolean = false) : Serializable {
    @ColorInt
    private var textColor: Int? = null
    val dateKey = date.toString("yyyy-MM-dd")

    fun getTextColor(context: Context): Int? {
        // A result of 0 is stored as null, so it is looked up again on every call.
        if (textColor == null) {
            textColor = IBUCalendarUtil.getColor(date, context).let {
                if (it == 0) null else it
            }
        }
        return textColor
    }
}
