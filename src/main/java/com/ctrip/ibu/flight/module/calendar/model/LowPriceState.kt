/*
 * Holds one calendar low-price snapshot and builds it from the low-price response. Null entries
 * are dropped and missing values get defaults.
 */
package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import org.joda.time.DateTime

data class LowPriceState(
    val time: DateTime?,
    val isRt: Boolean,
    val lowPriceList: List<FlightLowPriceInfo> = emptyList(),
    val lowestCurrencyPrice: Double = 0.0,
    val events: List<MonthlyActivityInfoBean> = emptyList()
)

// Returns null when the response carries no low price entries.
internal fun FlightGetLowPriceResponse.toLowPriceState(time: DateTime?, isRt: Boolean): LowPriceState? {
    /**
     * A list holding only nulls, such as [null, null], filters to empty and also yields null.
     */
    val lowPriceList = lowPriceInCalenderDtoInfoList
        ?.filterNotNull()
        ?.ifEmpty { null }
        ?: return null
    /**
     * A missing lowest price falls back to 0.0, and missing events fall back to an empty list.
     */
    return LowPriceState(
        time,
        isRt,
        lowPriceList,
        lowestCurrencyPrice ?: 0.0,
        monthlyActivityInfoList?.filterNotNull() ?: emptyList()
    )
}
