package com.ctrip.ibu.flight.module.calendar.model

import android.os.Parcelable
import com.ctrip.ibu.flight.business.model.ActivityType
import ctrip.foundation.util.UBTLogUtil
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * What the date calendar opens with: the selection mode, the two cities and airports (low prices
 * are asked for only when both city codes are set), the preselected dates, the cities' time
 * zones (-10000 means unknown, the user's zone is used), and the options of the page that opens
 * it. directFlight: 0 hides the non-stop switch, 1 shows it off, 2 shows it on.
 */
@Parcelize
data class CalendarAttr(
    val initCalenderType: SelectType = SelectType.RADIO_DATE,
    val departureCity: String? = null,
    val arrivalCity: String? = null,
    val departureAirport: String? = null,
    val arrivalAirport: String? = null,
    val selectDateBegin: DateTime? = null,
    val selectDateEnd: DateTime? = null,
    val selectDate: DateTime? = null,
    val departureTimeZone: Int = -10000,
    val arrivalTimeZone: Int = -10000,
    val supportAnytime: Boolean = false,
    val isFromFlightList: Boolean = false,
    val flightStatusStartDate: DateTime? = null,
    val preMultiTripDate: DateTime? = null,
    val directFlight: Int = 0,
    val cabinClass: String? = null,
    val source: String? = null,
    val nonstandardType: String? = null,
    val hybridIdentifier: String? = null,
    val productCode: String? = null,
    val highlightActivities: List<ActivityType> = emptyList()
) : Parcelable {

    /**
     * One date (one-way, multi-trip leg, flight status), or the departure or the return date of a
     * round trip.
     */
    enum class SelectType {
        RADIO_DATE,
        DEPART_DATE,
        RETURN_DATE
    }
}

/**
 * directFlight 1 is off and 2 is on. Any other value gives null, which keeps "unset" apart from an
 * explicit choice.
 */
fun CalendarAttr.isDirectFlightOn(): Boolean? =
    when (this.directFlight) {
        1 -> false
        2 -> true
        else -> null
    }

fun CalendarAttr?.orEmpty(): CalendarAttr = this ?: CalendarAttr()

// Builds the trace params, drops null values and logs the build error instead if building fails.
private inline fun trace(key: String, block: MutableMap<String, Any?>.() -> Unit) {
    runCatching {
        buildMap<String, Any?>(block).filterValues { it != null }.toMutableMap()
    }.let {
        val error = it.exceptionOrNull()
        val params: Map<String, Any?>? = if (error != null) {
            mutableMapOf<String, Any?>("buildParamError" to error.stackTraceToString())
        } else {
            it.getOrNull()
        }
        UBTLogUtil.logDevTrace(key, params)
    }
}

/**
 * param is read inside trace's runCatching, so an exception it throws is logged as buildParamError
 * instead of reaching the caller.
 */
internal fun traceFlightCalendarAttr(from: String, param: () -> String?) {
    trace("dev_flight_calendar_attr") {
        put("from", from)
        put("param", param())
    }
}
