/*
 * Holds the parameters of a flight search (dates, cities, cabin class, passengers and trip flags)
 * as a serializable value and turns them into SegmentForRN legs through getTripSegmentForRN.
 * Multi-trip searches copy each searchSegmentInfos entry into its own leg. Other searches build
 * one outbound leg from departCity and arrivalCity, plus a mirrored return leg when isRoundTrip is
 * set. Both legs reuse the virtual child-city lists computed once up front, swapped for the
 * return.
 */
package com.ctrip.ibu.flight.business.model

import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import org.joda.time.DateTime
import java.io.Serializable

class FlightSearchParamsHolder @JvmOverloads constructor(
    val departDate: DateTime? = null,
    val returnDate: DateTime? = null,
    val departCity: FlightCity? = null,
    val arrivalCity: FlightCity?= null,
    val flightClass: EFlightClass,
    val isDirect: Boolean = false,
    val isGroupClass: Boolean = false,
    val passengerCountEntity: FlightPassengerCountEntity? = null,
    val url: String? = null,
    val isRoundTrip: Boolean = false,
    val isMultiTrip: Boolean = false,
    val isInternationalFlight: Boolean = false,
    val searchSegmentInfos: ArrayList<FlightSearchSegmentInfo> = arrayListOf()) : Serializable {

    /**
     * Unlike the constructor values, this flag is mutable and can be set after construction.
     */
    var isTempSearch = false

    /**
     * Gives null, not an empty list, when the input is null, empty or all nulls. For example,
     * [null, A] yields one entry carrying A's CityCode and CityName.
     */
    private fun getViraulCityForRN(childCities: List<FlightCity?>?): List<FlightRNCityInfo>? {
        val tmpCities = childCities?.filterNotNull()
        tmpCities?.takeIf { it.isNotEmpty() }?.run {
            return map { FlightRNCityInfo().apply {
                cityCode = it.CityCode
                cityName = it.CityName
            } }.toMutableList()
        }
        return null
    }

    fun getTripSegmentForRN(): ArrayList<SegmentForRN> {
        val listOfSeg = arrayListOf<SegmentForRN>()
        // This branch ignores departCity, arrivalCity and both dates, and sets no virtual codes or
        // virtual city lists.
        if (isMultiTrip) {
            searchSegmentInfos.forEach { it ->
                val segmentForRN = SegmentForRN()
                segmentForRN.dAirportCode = it?.depCity?.AirportCode
                segmentForRN.dAirportName = it?.depCity?.AirportName
                segmentForRN.dIsInternationalCity = it?.depCity?.isInternational() ?: false
                segmentForRN.dCityName = it?.depCity?.CityName
                // A missing city gives time zone 0 and non-international rather than null.
                segmentForRN.dTimeZone = it?.depCity?.timeZone ?: 0
                segmentForRN.dCityCode = it?.depCity?.CityCode
                segmentForRN.aAirportCode = it?.retCity?.AirportCode
                segmentForRN.aAirportName = it?.retCity?.AirportName
                segmentForRN.aCityName = it?.retCity?.CityName
                segmentForRN.aCityCode = it?.retCity?.CityCode
                segmentForRN.aTimeZone = it?.retCity?.timeZone ?: 0
                segmentForRN.aIsInternationalCity = it?.retCity?.isInternational() ?: false
                // Joda formats the date as yyyy-MM-dd; a null depDate leaves dDate null.
                segmentForRN.dDate = it?.depDate?.toString("yyyy-MM-dd")
                listOfSeg.add(segmentForRN)
            }
            return listOfSeg
        } else {
            val firstTrip = SegmentForRN()
            // type 1: virtual city with child cities, type 0: main city
            val dVirtualCities = getViraulCityForRN(if (departCity?.type == 1)
                departCity?.childCities else null)
            val aVirtualCities = getViraulCityForRN(if (arrivalCity?.type == 1)
                arrivalCity?.childCities else null)
            firstTrip.apply {
                // Only type 0 uses the city's own code. Type 1, any other type and a null city
                // fall to mainCityCode, which is null for a null city.
                dCityCode = if (departCity?.type == 0)
                    departCity?.CityCode else departCity?.mainCityCode
                dCityName = if (departCity?.type == 0)
                    departCity?.CityName else departCity?.mainCityName
                dAirportCode = departCity?.AirportCode
                dAirportName = departCity?.AirportName
                dTimeZone = departCity?.timeZone ?: 0
                dIsInternationalCity = departCity?.isInternational() ?: false
                // A non-virtual or null city gets an empty string here, not null.
                dVirtualCode = if (departCity?.type == 1)
                    departCity?.CityCode else ""
                dDate = departDate?.toString("yyyy-MM-dd")
                aCityCode = if (arrivalCity?.type == 0)
                    arrivalCity?.CityCode else arrivalCity?.mainCityCode
                aCityName = if (arrivalCity?.type == 0)
                    arrivalCity?.CityName else arrivalCity?.mainCityName
                aAirportCode = arrivalCity?.AirportCode
                aAirportName = arrivalCity?.AirportName
                aVirtualCode = if (arrivalCity?.type == 1)
                    arrivalCity?.CityCode else ""
                aIsInternationalCity = arrivalCity?.isInternational() ?: false
                aTimeZone = arrivalCity?.timeZone ?: 0
                this.dVirtualCities = dVirtualCities
                this.aVirtualCities = aVirtualCities
            }
            listOfSeg.add(firstTrip)

            // The return leg is the outbound leg with the two ends swapped. It is added only for
            // non-multi-trip searches.
            if (isRoundTrip) {
                val secondTrip = SegmentForRN()
                secondTrip.apply {

                    dCityCode = if (arrivalCity?.type == 0)
                        // A plain dot works here because type == 0 can only hold for a non-null
                        // val, so Kotlin smart-casts arrivalCity.
                        arrivalCity.CityCode else arrivalCity?.mainCityCode
                    dCityName = if (arrivalCity?.type == 0)
                        arrivalCity.CityName else arrivalCity?.mainCityName
                    dAirportCode = arrivalCity?.AirportCode
                    dAirportName = arrivalCity?.AirportName
                    dTimeZone = arrivalCity?.timeZone ?: 0
                    dIsInternationalCity = arrivalCity?.isInternational() ?: false
                    dVirtualCode = if (arrivalCity?.type == 1)
                        arrivalCity?.CityCode else ""
                    // Uses returnDate, so a round trip with no return date leaves this leg's dDate
                    // null.
                    dDate = returnDate?.toString("yyyy-MM-dd")
                    aCityCode = if (departCity?.type == 0)
                        departCity?.CityCode else departCity?.mainCityCode
                    aCityName = if (departCity?.type == 0)
                        departCity?.CityName else departCity?.mainCityName
                    aVirtualCode = if (departCity?.type == 1)
                        departCity?.CityCode else ""
                    aAirportCode = departCity?.AirportCode
                    aAirportName = departCity?.AirportName
                    aTimeZone = departCity?.timeZone ?: 0
                    aIsInternationalCity = departCity?.isInternational() ?: false
                    // The same list objects as the outbound leg, crossed over so each end keeps
                    // its own child cities.
                    this.dVirtualCities = aVirtualCities
                    this.aVirtualCities = dVirtualCities
                }
                listOfSeg.add(secondTrip)

            }
        }
        // One-way gives one leg, round trip two, multi-trip one leg per searchSegmentInfos entry.
        return listOfSeg
    }
}
