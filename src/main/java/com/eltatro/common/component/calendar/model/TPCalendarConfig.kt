/*
 * Holds the mutable, Serializable settings for a calendar page: its title, the active date-time,
 * the selectable date range, the chosen outbound and return dates, and display flags. Only
 * pageTitle is fixed. Every other property can be reassigned after construction, and the setters
 * of activeDate, startDate, endDate and dateType wrap the assignment in AppMethodBeat trace calls.
 */
package com.eltatro.common.component.calendar.model

import com.eltatro.base.model.business.LowPriceResponseModel
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable
import java.time.LocalDate
import java.time.ZonedDateTime

import kotlin.jvm.JvmOverloads

class TPCalendarConfig @JvmOverloads constructor(val pageTitle: String, activeDate: ZonedDateTime = ZonedDateTime.now()) : Serializable {

    var activeDate: ZonedDateTime = activeDate
        get() {
            return field
        }
        set(value) {
            AppMethodBeat.i(10002)
            field = value
            AppMethodBeat.o(10002)
        }

    /**
     * endDate is computed from startDate only once, when the object is built, so reassigning
     * startDate later does not move endDate.
     */
    var startDate: LocalDate = LocalDate.now()
        set(value) {
            AppMethodBeat.i(10003)
            field = value
            AppMethodBeat.o(10003)
        }
        get() = field

    // By default the selectable range ends 280 days after today
    var endDate: LocalDate = startDate.plusDays(280)
        set(value) {
            AppMethodBeat.i(10004)
            field = value
            AppMethodBeat.o(10004)
        }
        get() = field
    var outboundDate: LocalDate? = null
    var returnDate: LocalDate? = null

    var dateType: String = "departure"
        set(value) {
            AppMethodBeat.i(10005)
            field = value
            AppMethodBeat.o(10005)
        }
        get() = field

    var showLowPrice: Boolean? = false
    var isReturnDateSelection = false
    var mondayFirst = true
    var isReturnDateSelectionInbound = true
    var isSingleRouteType = true
    var isAllDaySearch = false
    var supportRoundTrip = false
    var noticeMessage: String? = null
    var lowPrice: LowPriceResponseModel? = null
    var quickSelectOnSingleDate = false

    init {
        AppMethodBeat.i(10001)
        AppMethodBeat.o(10001)
    }
}
