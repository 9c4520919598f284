/*
 * Builds the flight homepage search event from a FlightSearchParamsHolder: sendFlightHomeTrace
 * fills the fields of the FLT_HOME event through the trace extension. The private helpers each
 * turn one part of the params into a field value: a cabin class code, a map of passenger counts,
 * and an origin-destination map of date strings and per-city maps. Nothing is kept between calls;
 * each call reads the params afresh.
 */
package com.ctrip.ibu.flight.trace.ubt

import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.model.fltWay
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.trace
import com.ctrip.ibu.flight.tools.extensions.yyyyMMdd
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil

internal object FlightBookTraceManager {

    const val FlightClass = "flightclass"
    const val FlightWay = "flightway"
    const val To = "to"
    const val From = "from"

    private const val AirPortCode = "airportcode"
    private const val CityName = "cityname"
    private const val CityCode = "citycode"
    private const val CityId = "cityid"

    const val Return = "return"
    const val Depart = "depart"

    private const val Children = "children"
    private const val Infant = "infant"
    private const val Adult = "adult"

    const val OD = "od"
    const val PassengerType = "passengertype"
    const val FLT_HOME = "ibu_flt_app_homepage_basic"
    private const val VirtualRegionCode = "virtualregioncode"

    const val SearchType = "searchtype"
    const val airlineclass = "airlineclass"

    const val locale = "locale"
    const val triggerType = "triggertype"

    @JvmStatic
    fun sendFlightHomeTrace(params: FlightSearchParamsHolder) {
        // Each assignment to it sets one field of the FLT_HOME event; triggertype is always Action
        // and searchtype always main.
        trace(FLT_HOME) {

            //基础公共字段
            it[triggerType] = "Action"
            it[locale] = FlightLanguageUtil.getCurrentLocale()


            //重要交易字段
            //flightclass
            it[FlightClass] = if (params.isInternationalFlight) "I" else "N"

            //flightway
            it[FlightWay] = params.fltWay

            //airlineclass
            it[airlineclass] = getSeatClass(
                params.flightClass,
                params.isGroupClass,
                params.isInternationalFlight
            )

            //passengertype
            it[PassengerType] = params.passengerCountEntity?.let {
                // Here it is the passenger entity, which shadows the event map. With no entity,
                // orEmpty gives an empty map, so passengertype is never null.
                getPsgTypeDesc(it)
            }.orEmpty().toMutableMap()

            //od
            it[OD] = getOD(params)

            //searchtype
            it[SearchType] = "main"

        }
    }

    /**
     * A missing date or city still writes its key with a null value, e.g. no returnDate gives
     * return = null rather than no return key.
     */
    private fun getOD(params: FlightSearchParamsHolder): HashMap<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            this[Depart] = params.departDate?.yyyyMMdd()
            this[Return] = params.returnDate?.yyyyMMdd()
            this[From] = params.departCity?.let { getCity(it) }
            this[To] = params.arrivalCity?.let { getCity(it) }
        }
    }

    /**
     * Copies the three counts under fixed keys, e.g. 2 adults, 1 child, 0 infants gives {adult=2,
     * children=1, infant=0}.
     */
    private fun getPsgTypeDesc(entity: FlightPassengerCountEntity): HashMap<String, Int> {
        return hashMapOf<String, Int>().apply {
            this[Infant] = entity.infantCount
            this[Adult] = entity.adultCount
            this[Children] = entity.childCount
        }
    }

    /**
     * AirportCode falls back to an empty string, so that key always holds a String.
     */
    private fun getCity(city: FlightCity): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            this[AirPortCode] = city.AirportCode ?: ""
            // type 1: the city entry stands for an airport
            this[CityName] = if (city.type == 1) city.mainCityName else city.CityName
            this[CityCode] =
                if (city.type == 1) city.mainCityCode else city.CityCode
            this[CityId] = city.Id
            // For type 1, the entry's own CityCode goes here, while cityname and citycode above
            // come from the main city. Other types use virtualRegionCode, or an empty string when
            // it is null.
            this[VirtualRegionCode] = if (city.type == 1) {
                city.CityCode
            } else {
                city.virtualRegionCode ?: ""
            }
        }
    }

    /**
     * Uses the same isInternationalFlight flag that sets flightclass, so both fields of one event
     * agree on the route type.
     */
    private fun getSeatClass(
        flightClass: EFlightClass,
        isGroupClass: Boolean,
        isInternational: Boolean
    ): String {
        return if (isInternational) {
            getIntlCabinClass(flightClass, isGroupClass)
        } else {
            getDmsCabinClass(flightClass, isGroupClass)
        }
    }

    /**
     * 国际舱等
     */
    private fun getIntlCabinClass(flightClass: EFlightClass, isGroupClass: Boolean): String {
        // The when has no else branch, so a new EFlightClass value fails to compile until it is
        // mapped here. The group flag changes only Economy (Y to YS) and Business (C to FC).
        return when (flightClass) {
            EFlightClass.Economy -> if (isGroupClass) "YS" else "Y"
            EFlightClass.Super -> "S"
            EFlightClass.Business -> if (isGroupClass) "FC" else "C"
            EFlightClass.First -> "F"
        }
    }

    /**
     * 国内舱等
     */
    private fun getDmsCabinClass(flightClass: EFlightClass, isGroupClass: Boolean): String {
        // Starts at Y, so Economy and Super both end as Y, and the group flag changes only
        // Business. For example, domestic Super gives Y, while the international table gives S.
        var seatClass = "Y"
        when (flightClass) {
            EFlightClass.Business -> seatClass = if (isGroupClass) "FC" else "C"
            EFlightClass.First -> seatClass = "F"
            else -> {}
        }

        return seatClass
    }

}
