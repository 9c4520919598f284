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

    // The list calendar's (FlightCalendarView2) state of the day: its month, range, round-trip and price marks are
    // set by FlightMonthEntity and FlightCalendarData; the day views also read the other marks, which nothing sets.
    @JvmField var isCurrentMonth = true
    @JvmField var unable = false
    @JvmField var isSelected = false
    var isDepart = false
    var isReturn = false
    @JvmField var isIntervalTime = false
    @JvmField var isDepRetSameDay = false
    @JvmField var isContainLowPrice = false
    @JvmField var lowPrice = 0.0
    @JvmField var lowPriceText: String? = null
    @JvmField var isLowestPrice = false
    @JvmField var isHoliday = false
    @JvmField var isOriginalFlight = false
    @JvmField var isSelectedButUnable = false
    @JvmField var isInsuranceStart = false
    @JvmField var isInsuranceStartWithoutEnd = false
    @JvmField var isInsuranceEnd = false
    var isInsuranceStartEndSameDay = false
    val dayOfMonth: Int get() = date.dayOfMonth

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
