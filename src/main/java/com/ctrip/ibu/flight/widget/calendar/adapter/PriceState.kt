/*
 * Holds one calendar day's price data and works out its display text when constructed.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil

data class PriceState(val price: Double, val lowestPrice: Double, val lowerPrice: Double, val exchangeStatus: Int?) {

    /**
     * Null for zero or negative prices.
     */
    val priceText: String? = if (price > 0) FlightCurrencyPriceFormatUtil.getLowPriceShowText(price) else null

}
