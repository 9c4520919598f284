/*
 * Builds a view model whose state wraps the calendar trend attribute carried in the launching
 * activity's intent. The factory reads that attribute before any view model exists and throws at
 * once if it is absent.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendAttr
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState

class TrendAttrViewModel(attr: CalendarTrendAttr) : ViewModel() {

    companion object {
        fun factory(activity: Activity): ViewModelProvider.Factory {
            val attr: CalendarTrendAttr? = activity.intent?.getParcelableExtra("key-calendar-trend-attr")
            if (attr != null) {

                return object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return TrendAttrViewModel(attr) as T
                    }
                }
            }

            throw IllegalStateException("$activity.intent[key-calendar-trend-attr] can NOT be null")
        }
    }

    /**
     * The when has no else branch, so it must cover every attribute subtype; a new subtype needs a
     * matching state branch here.
     */
    val state: CalendarTrendState = when (attr) {
        is CalendarTrendAttr.Ow -> CalendarTrendState.Ow(attr)
        is CalendarTrendAttr.RtLowPrice -> CalendarTrendState.RtLowPrice(attr)
    }
}
