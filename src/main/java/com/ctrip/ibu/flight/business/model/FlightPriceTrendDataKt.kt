/*
 * Gives the referenced lowest entry's price, or 0.0 when none is set.
 */
package com.ctrip.ibu.flight.business.model

val FlightPriceTrendData.lowestPriceMonthly: Double
    get() = calculatedLowestPriceData?.price ?: 0.0
