/*
 * Converts flight search parameters between the native search model and the React Native (RN)
 * models, and hands them to RN screens as event messages. Outbound, transferSearchParamsHolderToRN
 * turns a FlightSearchParamsHolder into SearchParamsForRN. That result is either wrapped in
 * FlightCRNListPageParams and returned, or serialized to JSON and sent through CtripEventCenter.
 * Inbound, getSearchLayerModel rebuilds a FlightMainOuterResource from SearchParamsForRN using the
 * cabin-class and segment helpers below. The object keeps no mutable state, so the methods can be
 * called in any order.
 */
package com.ctrip.ibu.flight.crn.util

import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightMultiTrip
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.model.FlightRNCityInfo
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.model.tripType
import com.ctrip.ibu.flight.business.model.SearchParamsForRN
import com.ctrip.ibu.flight.business.model.SegmentForRN
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.model.FlightCRNListPageParams
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.utility.JsonUtil

import ctrip.android.basebusiness.eventbus.CtripEventCenter

import kotlin.jvm.JvmOverloads

import org.json.JSONObject

object FlightCrnMainListModelUtil {

    /**
     * comeFrom codes passed as the source argument into FlightCRNListPageParams;
     * sendCrnSearchParamsFromLayerPage always sends COME_FROM_SEARCH_LAYER.
     */
    const val COME_FROM_OTHER = 0
    const val COME_FROM_DEEPLINK = 5                    // 表示直接从Deeplink打开列表页
    const val COME_FROM_SEARCH = 6                      // 表示从搜索框提交查询条件
    const val COME_FROM_SEARCH_LAYER = 7                // 表示从搜索浮层提交查询条件
    const val COME_FROM_MAP_SEARCH = 8                  // 表示从地图查询新行程
    const val COME_FROM_PRICE_ALERT = 9
    const val COME_FROM_LOW_PRICE_RECOMMEND = 10
    const val COME_FROM_LOW_PRICE_RECOMMEND_ORDER_COMPLETE = 11    // 表示从订单完成页跳过来
    const val COME_FROM_PRICE_ALERT_LIST = 12
    const val COME_FROM_DEEPLINK_MAIN_SEARCH = 13

    const val SUBSCRIBE_ADD = 1
    const val SUBSCRIBE_UPDATE = 2
    const val SUBSCRIBE_DELETE = 3
    const val SUBSCRIBE_QUERY = 4

    /**
     * Generates Java overloads, so Java callers can leave out the trailing edmSource and
     * batchedId, which then default to null.
     */
    @JvmOverloads
    fun getCrnListPageParams(paramsHolder: FlightSearchParamsHolder,
                             source: Int,
                             edmSource: String? = null,
                             batchedId: String? = null): FlightCRNListPageParams {
        // isOnlyDirect is read from the holder directly, because the searchInfo built by
        // transferSearchParamsHolderToRN carries no direct-flight flag.
        return FlightCRNListPageParams(
                comeFrom = source,
                searchInfo = transferSearchParamsHolderToRN(paramsHolder),
                isOnlyDirect = paramsHolder.isDirect,
                edmSource = edmSource,
                batchedId = batchedId)
    }

    fun getSearchLayerModel(searchInfo: SearchParamsForRN): FlightMainOuterResource {
        // classInfo.first is a native EFlightClass index and classInfo.second is stored as the
        // group-class flag; the unknown-trip-type branch does not use either.
        val classInfo = getClassInfoFromRN(searchInfo.classType, searchInfo.isInternational)
        when (searchInfo.tripType) {
            "MT" -> {
                // The multi-trip list is filled only when there are at least two segments;
                // otherwise the resource keeps its constructed defaults.
                return FlightMainOuterResource(
                        mTripType = 2, // 多程
                        mLastFlightPassengerCount = searchInfo.passengerCountEntity,
                        mLastMultiTripIsGroupClass = classInfo.second,
                        mLastMultiTripClassIndex = classInfo.first
                ).let { setMTSegmentFromRN(it, searchInfo.segments) }
            }

            "RT", "OW" -> {
                // Both one-way and round trip read the cities from the first segment; a round trip
                // also needs a second segment to get a return date.
                return FlightMainOuterResource(
                        mTripType = if (searchInfo.tripType == "OW") 0 else 1, // 单程为0，往返为1
                        mLastFlightPassengerCount = searchInfo.passengerCountEntity,
                        mLastFlightClassIndex = classInfo.first,
                        mLastFlightIsGroupClass = classInfo.second
                ).let { setORSegmentFromRN(it, searchInfo.segments) }
            }

            else -> {
                // An unrecognised tripType keeps only the passenger count, with no class, city or
                // date data.
                return FlightMainOuterResource(
                        mTripType = -1, // 未知类型
                        mLastFlightPassengerCount = searchInfo.passengerCountEntity)
            }
        }
    }

    fun sendCrnListParamsFromCalendar(calendarResult: FlightCRNCalendarResult) {
        // The result goes through a JSON string into a JSONObject; RN listeners must subscribe
        // with this exact event name.
        CtripEventCenter.getInstance().sendMessage("LIST_CALENDAR_PAGE_DID_SELECT_DATE_EVENT", JSONObject(JsonUtil.toJson(calendarResult)))
    }

    fun sendCrnSearchParamsFromLayerPage(paramsHolder: FlightSearchParamsHolder, source: String?) {
        // The payload nests the list-page params under "searchParams", with edmSource and
        // batchedId left null; JSONObject.putOpt skips the "source" key when source is null.
        CtripEventCenter.getInstance().sendMessage("SEARCH_LAYER_PAGE_SUBMIT_PARAMS_EVENT", JSONObject().apply {
            putOpt("searchParams", JSONObject(JsonUtil.toJson(
                    FlightCRNListPageParams(
                            comeFrom = COME_FROM_SEARCH_LAYER,
                            searchInfo = transferSearchParamsHolderToRN(paramsHolder)))))
            putOpt("source", source)
        })
    }

    // region Transfer Methods

    /*
    * RN舱等类型：0 Economy, 1 Super, 2 Business, 3 First, 4 团队Business, 5 团队Economy
    */
    private fun getClassInfoFromRN(classType: Int, isIntl: Boolean): Pair<Int, Boolean> {
        val result: Int
        var isInternational = isIntl
        // Maps an RN class code to (native class index, group flag). For example, 1 gives Super
        // only for international searches and Economy otherwise, and 4 gives (Business, true).
        // Codes outside 1–5 fall back to (Economy, false).
        when (classType) {
            1 -> {
                result =
                        if (isIntl) EFlightClass.Super.index
                        else EFlightClass.Economy.index
                isInternational = false
            }
            2 -> {
                result = EFlightClass.Business.index
                isInternational = false
            }
            3 -> {
                result = EFlightClass.First.index
                isInternational = false
            }
            4 -> {
                result = EFlightClass.Business.index
                isInternational = true
            }
            // Unlike the other branches, code 5 leaves the flag equal to the isIntl argument, so
            // (5, true) gives (Economy, true) and (5, false) gives (Economy, false).
            5 -> {
                result = EFlightClass.Economy.index
            }
            else -> {
                result = EFlightClass.Economy.index
                isInternational = false
            }
        }
        return Pair(first = result, second = isInternational)
    }

    /**
     * Inverse of getClassInfoFromRN. A group class other than Business or Economy becomes 0. A
     * round trip is lossy: Super becomes 1, which maps back to Economy unless the search is
     * international.
     */
    private fun getRNClassTypeFromNative(flightClass: EFlightClass, isGroupClass: Boolean): Int {
        return if (isGroupClass) {
            when (flightClass) {
                EFlightClass.Business -> 4
                EFlightClass.Economy -> 5
                else -> 0
            }
        } else {
            // This when has no else branch, so as a Kotlin expression it must cover every
            // EFlightClass value, and these four do.
            when (flightClass) {
                EFlightClass.Business -> 2
                EFlightClass.Economy -> 0
                EFlightClass.Super -> 1
                EFlightClass.First -> 3
            }
        }
    }

    private fun getCityFromRN(rnSegment: SegmentForRN, isDep: Boolean): FlightCity {
        return FlightCity().apply {
            if (isDep) {
                // A non-empty virtual code gives type 1: CityCode holds the virtual code and the
                // main-city fields hold the real city. A null or empty code gives type 0 with the
                // real city code. The let block ends in an assignment and so returns Unit, which
                // is non-null, so run executes only when the code is missing or empty.
                rnSegment.dVirtualCode?.length?.takeIf { it > 0 }?.let {
                    type = 1
                    CityCode = rnSegment.dVirtualCode
                    mainCityCode = rnSegment.dCityCode
                    mainCityName = rnSegment.dCityName
                } ?: kotlin.run {
                    type = 0
                    CityCode = rnSegment.dCityCode
                }
                // These fields are set the same way whether or not the city is virtual;
                // virtualRegionCode is copied as received, even when it is empty.
                CityName = rnSegment.dCityName
                AirportName = rnSegment.dAirportName
                AirportCode = rnSegment.dAirportCode
                timeZone = rnSegment.dTimeZone
                virtualRegionCode = rnSegment.dVirtualCode
                setIsInternational(rnSegment.dIsInternationalCity)
                // Stays null when the segment lists no virtual cities.
                childCities = getVirtualCitiesFromRN(rnSegment.dVirtualCities)
            } else {
                // Arrival side: the same logic as departure, reading the a-prefixed fields.
                rnSegment.aVirtualCode?.length?.takeIf { it > 0 }?.let {
                    type = 1
                    CityCode = rnSegment.aVirtualCode
                    mainCityCode = rnSegment.aCityCode
                    mainCityName = rnSegment.aCityName
                } ?: kotlin.run {
                    type = 0
                    CityCode = rnSegment.aCityCode
                }

                CityName = rnSegment.aCityName
                AirportName = rnSegment.aAirportName
                AirportCode = rnSegment.aAirportCode
                timeZone = rnSegment.aTimeZone
                virtualRegionCode = rnSegment.aVirtualCode
                setIsInternational(rnSegment.aIsInternationalCity)
                childCities = getVirtualCitiesFromRN(rnSegment.aVirtualCities)
            }
        }
    }

    private fun getVirtualCitiesFromRN(virtualCities: List<FlightRNCityInfo>?): ArrayList<FlightCity>? {
        // Returns null rather than an empty list; each child city gets only a code and a name.
        return if (virtualCities.isNullOrEmpty()) {
            null
        } else {
            arrayListOf<FlightCity>().apply {
                virtualCities.forEach { info ->
                    add(FlightCity().apply {
                        CityCode = info.cityCode
                        CityName = info.cityName
                    })
                }
            }
        }
    }

    private fun setMTSegmentFromRN(mainOuterResource: FlightMainOuterResource, segmentList: List<SegmentForRN>?): FlightMainOuterResource {
        // The size check rejects a single segment; isNullOrEmpty also smart-casts segmentList to
        // non-null for the code below.
        if (segmentList.isNullOrEmpty() || segmentList.size < 2) return mainOuterResource

        // copy leaves the passed-in resource unchanged. Each segment becomes one FlightMultiTrip
        // with its own cities, in segment order.
        return mainOuterResource.copy(mFlightMultiTripList = arrayListOf<FlightMultiTrip>().apply {
            segmentList.forEach { rnSegment ->
                add(FlightMultiTrip().apply {
                    depCity = getCityFromRN(rnSegment, true)
                    retCity = getCityFromRN(rnSegment, false)
                    // dDate is parsed as yyyy-MM-dd in the departure time zone of that segment.
                    depDate = FlightDateTimeUtil.getDateTime(rnSegment.dDate, "yyyy-MM-dd", rnSegment.dTimeZone)
                })
            }
        })
    }

    private fun setORSegmentFromRN(mainOuterResource: FlightMainOuterResource, segmentList: List<SegmentForRN>?): FlightMainOuterResource {
        if (segmentList.isNullOrEmpty()) return mainOuterResource
        // 往返行程至少需要两段
        if (mainOuterResource.mTripType == 1 && segmentList.size < 2) return mainOuterResource
        // Both the saved departure city and the saved return city come from this first segment;
        // mLastRetCity is its arrival city.
        val rnSegment = segmentList[0]
        // For a round trip, the return date is the second segment's dDate, parsed in the first
        // segment's arrival time zone. A one-way search keeps the existing mLastRetDate.
        return mainOuterResource.copy(
                mLastDepCity = FlightPoiModel().apply {
                    flightCity = getCityFromRN(rnSegment, true)
                },
                mLastRetCity = FlightPoiModel().apply {
                    flightCity = getCityFromRN(rnSegment, false)
                },
                mLastDepDate = FlightDateTimeUtil.getDateTime(rnSegment.dDate, "yyyy-MM-dd", rnSegment.dTimeZone),
                mLastRetDate = if (mainOuterResource.mTripType == 1)
                    FlightDateTimeUtil.getDateTime(segmentList[1].dDate, "yyyy-MM-dd", rnSegment.aTimeZone)
                else mainOuterResource.mLastRetDate)
    }

    private fun transferSearchParamsHolderToRN(paramsHolder: FlightSearchParamsHolder): SearchParamsForRN {
        return SearchParamsForRN().apply {
            tripType = paramsHolder.tripType
            // For example, Business with isGroupClass true becomes RN class 4, and Economy without
            // group becomes 0.
            classType = getRNClassTypeFromNative(paramsHolder.flightClass, paramsHolder.isGroupClass)
            isInternational = paramsHolder.isInternationalFlight
            passengerCountEntity = paramsHolder.passengerCountEntity
            // Segments come from the holder itself, so the order and count are whatever
            // getTripSegmentForRN produces.
            segments = paramsHolder.getTripSegmentForRN()
        }
    }

    //endregion
}
