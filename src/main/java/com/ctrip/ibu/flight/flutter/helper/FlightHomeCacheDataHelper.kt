/*
 * Produces the flight home-search state as a JSON string. A non-empty string stored under
 * IBUFlight, with a key that includes the current locale, is returned as is. Otherwise the last
 * search from a new FlightMainOuterResource is converted through FlightFlutterDataTransfer into
 * FlightFlutterHomeData and serialized. Dates are printed as yyyy-MM-dd in a time zone taken from
 * the related city.
 */
package com.ctrip.ibu.flight.flutter.helper

import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.flutter.model.FlightFlutterHomeData
import com.ctrip.ibu.flight.flutter.model.FlightFlutterTripInfo
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.JsonUtil

import ctrip.android.basebusiness.db.CTStorage

import org.joda.time.DateTime

object FlightHomeCacheDataHelper {
    fun getHomeCacheData(): String {
        try {
            val cacheStr: String? = CTStorage.getInstance().get("IBUFlight", "HomeSearchData_${FlightLanguageUtil.getCurrentLocale()}", null)
            // Only a null or empty stored value triggers the rebuild below; a non-empty one is
            // neither parsed nor checked.
            if (cacheStr.isNullOrEmpty()) {
                val outerResource = FlightMainOuterResource()
                // Each multi-trip leg becomes one trip info with at most one departure and one
                // arrival entry and no return date; a null leg list leaves mtTripList null.
                val tripInfoList = outerResource.mFlightMultiTripList?.map {
                    val info = FlightFlutterTripInfo()
                    info.depPoiList = (it.depCity?.let { city ->
                        listOf(FlightFlutterDataTransfer.transferCityToPoiModel(city))
                    })
                    info.arrPoiList = (it.retCity?.let { retCity ->
                        listOf(FlightFlutterDataTransfer.transferCityToPoiModel(retCity))
                    })
                    // depCity here is a FlightCity, so this picks the overload that uses
                    // getCityTimeZone.
                    info.depDate = getDateTimeStr(it.depDate, it.depCity)
                    return@map info
                }
                // transferToPoiList expands a multi-city selection into several entries, and null
                // entries are dropped.
                val multiInfo = FlightFlutterTripInfo().apply {
                    depPoiList = (outerResource.mLastDepCity?.let {
                        FlightFlutterDataTransfer.transferToPoiList(
                                it)?.filterNotNull()
                    })
                    arrPoiList = (outerResource.mLastRetCity?.let {
                        FlightFlutterDataTransfer.transferToPoiList(
                                it)?.filterNotNull()
                    })
                    depDate = getDateTimeStr(outerResource.mLastDepDate, outerResource.mLastDepCity)
                    retDate = getDateTimeStr(outerResource.mLastRetDate, outerResource.mLastRetCity)
                }
                // Single and multi-trip searches keep separate class settings, so each gets its
                // own class string.
                val classTypeStr = FlightFlutterDataTransfer.transferToClassType(outerResource.mLastFlightClassIndex, outerResource.mLastFlightIsGroupClass)
                val multiClassTypeStr = FlightFlutterDataTransfer.transferToClassType(outerResource.mLastMultiTripClassIndex, outerResource.mLastMultiTripIsGroupClass)
                //转换
                return JsonUtil.toJson(FlightFlutterHomeData(
                        tripType = FlightFlutterDataTransfer.transferTripType(outerResource.mTripType),
                        passengerCount = outerResource.mLastFlightPassengerCount,
                        hasUserMTModified = outerResource.mUserManuallySelected,
                        mtTripList = tripInfoList,
                        mtClassType = multiClassTypeStr,
                        orTripInfo = multiInfo,
                        orClassType = classTypeStr
                ))
            }
            return cacheStr
        } catch (e: Exception) {
            // Any exception while reading, converting or serializing yields the JSON of a default
            // FlightFlutterHomeData instead of propagating.
            return JsonUtil.toJson(FlightFlutterHomeData())
        }
    }

    /**
     * The date passes through DateTimeUtil as seconds and is rebuilt with the chosen zone before
     * formatting. A null city, or a timeZone of -10000, uses the user's zone, and a null date
     * gives null.
     */
    private fun getDateTimeStr(date: DateTime?, city: FlightPoiModel?): String? {
        return if (date == null) null
        else DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(date),
                city?.let { if (it.timeZone == -10000) FlightDateTimeUtil.getUserTimeZone() else it.timeZone }
                        ?: FlightDateTimeUtil.getUserTimeZone())
                .toString("yyyy-MM-dd")
    }

    /**
     * Same as the overload above, but the zone comes from getCityTimeZone for a native city, which
     * may be null.
     */
    private fun getDateTimeStr(date: DateTime?, city: FlightCity?): String? {
        return if (date == null) null
        else {
            DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(date), FlightDateTimeUtil.getCityTimeZone(city))
                    .toString("yyyy-MM-dd")
        }
    }

}
