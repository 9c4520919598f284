/*
 * Stamps the shared overall minimum and maximum onto every trend entry. When the first entry asks
 * for monthly lows, it groups entries by year and month and links each entry to its month's
 * cheapest positive-priced entry.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData

internal fun processLowAndMaxPrice(datesArray: List<FlightPriceTrendData>, minPrice: Double, maxPrice: Double) {
    for (data in datesArray) {
        data.lowestPrice = minPrice
        data.maxPrice = maxPrice
    }

    if (datesArray.firstOrNull()?.isShowLowPriceMonthly == true) {
        // Within each month, every date points at that month's cheapest date with a positive price
        datesArray.groupBy { Pair(it.date.year, it.date.monthOfYear) }
                .forEach { (_, list) ->

                    val minDate = list.asSequence()
                            .filter { it.price > 0 }
                            .minByOrNull { it.price }

                    // If no date in the month has a positive price, every entry in it gets null.
                    list.forEach {
                        it.calculatedLowestPriceData = minDate
                    }
                }
    }
}
