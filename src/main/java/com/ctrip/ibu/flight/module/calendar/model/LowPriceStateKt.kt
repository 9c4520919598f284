/*
 * Maps a low-price response into calendar state, yielding null when no usable price entries exist.
 */
@file:JvmName("LowPriceStateKt")

package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import org.joda.time.DateTime

internal fun FlightGetLowPriceResponse.toLowPriceState(time: DateTime?, isRt: Boolean): LowPriceState? {
    // A missing list or all-null entries leave an empty list, which ifEmpty turns into null, so
    // construction is skipped.
    return (lowPriceInCalenderDtoInfoList.orEmpty().filterNotNull().ifEmpty { null })?.let {
        LowPriceState(
            time = time,
            lowPriceList = it,
            lowestCurrencyPrice = lowestCurrencyPrice ?: 0.0,
            events = monthlyActivityInfoList.orEmpty().filterNotNull(),
            isRt = isRt,
        )
    }
}
