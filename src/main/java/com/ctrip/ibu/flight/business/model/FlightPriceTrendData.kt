/*
 * Holds one price-trend entry built from its date, type and display flag, with price figures set
 * afterwards. Equality and hashing use only the constructor values, so entries with the same
 * dates, type and flag but different prices count as equal in sets and maps.
 */
package com.ctrip.ibu.flight.business.model

import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil

import org.joda.time.DateTime

data class FlightPriceTrendData(val departDateText: String? = null,
                                val rtDate: DateTime? = null,
                                val type: String,
                                val isShowLowPriceMonthly: Boolean,
                                val date: DateTime) {
    /**
     * Starts at 0.0 until set, and formatPrice treats 0.0 as no price.
     */
    var price: Double = 0.0
    var lowestPrice: Double = 0.0
    var maxPrice: Double = 0.0
    var lowestPriceActivityDesc: String? = null

    var eventTagInfo: EventTagInfo? = null
    /**
     * Another entry whose price is read as the monthly lowest by lowestPriceMonthly, which falls
     * back to 0.0 when this is null.
     */
    var calculatedLowestPriceData: FlightPriceTrendData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightPriceTrendData) return false

        if (departDateText != other.departDateText) return false
        if (rtDate != other.rtDate) return false
        if (type != other.type) return false
        if (isShowLowPriceMonthly != other.isShowLowPriceMonthly) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = departDateText?.hashCode() ?: 0
        result = 31 * result + (rtDate?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + isShowLowPriceMonthly.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    companion object {
        /**
         * Returns null for a null, zero or negative price, and otherwise the amount formatted in
         * the currently selected currency.
         */
        fun formatPrice(price: Double?): String? {
            // only show price for positive values
            return price?.takeIf { it > 0.0 }?.let { FlightCurrencyPriceFormatUtil.getCurrencyPriceShowText(FlightCurrencyUtil.getCurrentCurrencyName(), it).toString() }
        }
    }
}
