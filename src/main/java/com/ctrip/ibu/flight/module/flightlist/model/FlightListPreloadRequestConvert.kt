/*
 * Converts one FlightListPreloadParams into the request objects used to preload a flight list: a
 * domestic request, a first-page international request, and two FlightListSearchRequest variants
 * keyed by a preload key. Every converter marks its request as a preload and tags it with the
 * preload path under the same client key. Each then fills search data through shared private
 * helpers: the FlightSearchInfo-based requests use getSearchInfo, while FlightListSearchRequest
 * ones use getSearchCriteria, which encodes virtual regions differently. A switch read from
 * FlightMCDManager decides whether round trips get a second filter segment and related flags, and
 * sorting is restored from the list page's local storage cache.
 */
package com.ctrip.ibu.flight.module.flightlist.model

import com.ctrip.ibu.network.request.TripRequestHead
import com.ctrip.ibu.flight.business.bo.FlightListSort
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.jmodel.DateTimeSpanType
import com.ctrip.ibu.flight.business.jmodel.FilterSegmentInfo
import com.ctrip.ibu.flight.business.jmodel.FlightFilterInfo
import com.ctrip.ibu.flight.business.jmodel.FlightListFilterInfo
import com.ctrip.ibu.flight.business.jmodel.FlightSearchCriteria
import com.ctrip.ibu.flight.business.jmodel.FlightSearchInfo
import com.ctrip.ibu.flight.business.jmodel.FlightSearchSegment
import com.ctrip.ibu.flight.business.jmodel.KeyValueItem
import com.ctrip.ibu.flight.business.jmodel.SegmentType
import com.ctrip.ibu.flight.business.jmodel.TravelerNumType
import com.ctrip.ibu.flight.business.jrequest.FlightDmsListRequest
import com.ctrip.ibu.flight.business.jrequest.FlightIntlListRequest
import com.ctrip.ibu.flight.business.jrequest.FlightListSearchRequest
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.business.preload.FlightListPreloadParams
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.utility.JsonUtil

import ctrip.android.basebusiness.db.CTStorage

import kotlin.random.Random

object FlightListPreloadRequestConvert {

    /**
     * Builds the domestic request from search info alone; unlike the international builder below
     * it sets no filter list and no sort.
     */
    @JvmStatic
    fun transferToDmsListRequest(preloadParams: FlightListPreloadParams, preloadPath: String): FlightDmsListRequest {
        return FlightDmsListRequest().apply {
            isPreload = true
            searchInfo = getSearchInfo(preloadParams)
            clientTagList = mutableListOf(KeyValueItem().apply {
                key = "ibu_flt_preload_path"
                value = preloadPath
            })
            fromType = "FROM_PRELOAD"
        }
    }

    /**
     * Builds the first-page international request. With the new-round switch on, a round trip
     * sends two filter entries (outbound segment 1, return segment 2); with it off, only the
     * outbound filter is sent, even for round trips. Sort comes from the cached user choice for
     * the trip kind.
     */
    @JvmStatic
    fun transferToFirstIntlListRequest(preloadParams: FlightListPreloadParams, preloadPath: String): FlightIntlListRequest {
        return FlightIntlListRequest().apply {
            isPreload = true
            mode = 0
            searchInfo = getSearchInfo(preloadParams)
            filterInfoList = if (FlightMCDManager.isMCDListNewRoundOpen()) {
                getFilterInfoList(preloadParams)
            } else {
                listOf(getFilterInfo(preloadParams, false))
            }
            sortInfo = getSortInfo(preloadParams.isRoundWay)
            clientTagList = mutableListOf(KeyValueItem().apply {
                key = "ibu_flt_preload_path"
                value = preloadPath
            })
            fromType = "FROM_PRELOAD"
            segmentNo = 1

            // rtMerge is written only when the returned head is a FlightBaseRequestHead, and is
            // true only when the switch is on and searchInfo's tripType is "RT", that is, for
            // round trips.
            val head = getHead<TripRequestHead>()
            if (head is FlightBaseRequestHead) {
                head.extendFields["rtMerge"] = FlightMCDManager.isMCDListNewRoundOpen()
                        && this@apply.searchInfo?.tripType == "RT"
            }

        }
    }

    /**
     * Builds the list search request keyed by listPreloadKey from search criteria, airport filters
     * and the cached sort.
     */
    @JvmStatic
    fun transferToIntlListRequest(preloadParams: FlightListPreloadParams, preloadPath: String, listPreloadKey: String): FlightListSearchRequest {
        return FlightListSearchRequest(listPreloadKey).apply {
            // segmentNo is set to 1 for one-way trips or when the switch is off; a round trip
            // under the switch keeps whatever the constructor left, matching the two-segment
            // filter built by getFilterOptions.
            if (!FlightMCDManager.isMCDListNewRoundOpen() || !preloadParams.isRoundWay) {
                segmentNo = 1
            }
            isPreload = true
            searchCriteria = getSearchCriteria(preloadParams)
            filter = getFilterOptions(preloadParams)

            val preloadSortInfo = getSortInfo(preloadParams.isRoundWay)
            sort = com.ctrip.ibu.flight.business.jmodel.FlightListSort().apply {
                type = preloadSortInfo.sortType
                // "Direct" always sorts ascending; other types get true only for a rule equal to
                // "ASC" in any case, false for another rule, and null when no rule was cached.
                // Example: cached "Price-desc" gives type "Price" and asc false.
                asc = when (preloadSortInfo.sortType) {
                    "Direct" -> true
                    else -> preloadSortInfo.sortRule?.equals("ASC", ignoreCase = true)
                }
                topAirline = preloadSortInfo.isTopAirline
                topList = preloadSortInfo.topList
            }
            clientParameterTagList = mutableListOf(KeyValueItem().apply {
                key = "ibu_flt_preload_path"
                value = preloadPath
            })
        }
    }

    /**
     * Reshapes domestic params into the international search request: segment 1 only, fullData
     * set, and no filter or sort.
     */
    @JvmStatic
    fun transferDmsToIntlListRequest(preloadParams: FlightListPreloadParams, preloadPath: String, listPreloadKey: String): FlightListSearchRequest {
        return FlightListSearchRequest(listPreloadKey).apply {
            isPreload = true
            segmentNo = 1
            fullData = true
            searchCriteria = getSearchCriteria(preloadParams)
            clientParameterTagList = mutableListOf(KeyValueItem().apply {
                key = "ibu_flt_preload_path"
                value = preloadPath
            })
        }
    }

    /**
     * Shared by every caller of the object; starts empty and holds the last id produced by
     * generateNewBatchedId.
     */
    var batchedId: String = ""

    // Builds a random id shaped like a version-4 UUID
    fun generateNewBatchedId(): String {
        // Each x becomes one random hex digit 0..f, and y becomes (r and 3) or 8, so 8..b; for r =
        // 13 that is 1 or 8 = 9, giving "9". The "4" and the dashes stay fixed.
        batchedId = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx".replace("[xy]".toRegex()) {
            val value = if (it.value == "x") Random.nextInt(16) else Random.nextInt(16) and 0x03 or 0x08
            value.toString(16)
        }

        return batchedId
    }

    /**
     * Business maps to "BFGroup" when grouped, First maps to "First", and every other class,
     * including null and Super, yields "Economy"; isGroupClass only matters for Business.
     */
    private fun getDmsCabinClass(flightClass: EFlightClass?, isGroupClass: Boolean): String {
        var cabinClass = "Economy"
        when (flightClass) {
            EFlightClass.Business -> cabinClass = if (isGroupClass) "BFGroup" else "Business"
            EFlightClass.First -> cabinClass = "First"
            else -> {
            }
        }
        return cabinClass
    }

    /**
     * Starting from "YSGroup" means a null or unlisted class and a grouped Economy all send
     * "YSGroup"; only an ungrouped Economy becomes "Economy", and Super maps to "Premium".
     */
    private fun getIntlCabinClass(flightClass: EFlightClass?, isGroupClass: Boolean): String {
        var cabinClass = "YSGroup"
        when (flightClass) {
            EFlightClass.Economy ->
                if (!isGroupClass)
                    cabinClass = "Economy"
            EFlightClass.Super -> cabinClass = "Premium"
            EFlightClass.Business -> cabinClass = if (isGroupClass) "BFGroup" else "Business"
            EFlightClass.First -> cabinClass = "First"
            else -> {
            }
        }
        return cabinClass
    }
    /**
     * A null or empty airport code leaves the matching list unset, so that side of the segment is
     * not narrowed by airport.
     */
    private fun getFilterSegmentInfo(segmentNo: Int, dAirportCode: String?, aAirportCode: String?): FilterSegmentInfo {
        return FilterSegmentInfo().also {
            it.segmentNo = segmentNo
            if (!dAirportCode.isNullOrEmpty()) {
                it.departAirportList = listOf(dAirportCode)
            }
            if (!aAirportCode.isNullOrEmpty()) {
                it.arriveAirportList = listOf(aAirportCode)
            }
        }
    }

    /**
     * Segment 1 filters departure to arrival airports; with the switch on and a round trip,
     * segment 2 filters the reverse. Example: PVG to NRT round trip gives [1: PVG→NRT, 2:
     * NRT→PVG].
     */
    private fun getFilterOptions(preloadParams: FlightListPreloadParams): FlightListFilterInfo {
        val filterSegmentInfoList = mutableListOf<FilterSegmentInfo>()
        val departCode = preloadParams.departCity.AirportCode
        val arrivalCode = preloadParams.arrivalCity.AirportCode
        filterSegmentInfoList.add(getFilterSegmentInfo(1, departCode, arrivalCode))
        if (FlightMCDManager.isMCDListNewRoundOpen() && preloadParams.isRoundWay) {
            filterSegmentInfoList.add(getFilterSegmentInfo(2, arrivalCode, departCode))
        }

        return FlightListFilterInfo().also {
            it.filterSegmentList = filterSegmentInfoList
        }
    }

    /**
     * Missing passenger counts default to one adult, no children and no infants, the same defaults
     * getSearchInfo uses.
     */
    private fun getSearchCriteria(preloadParams: FlightListPreloadParams): FlightSearchCriteria {
        return FlightSearchCriteria().apply {
            cabinClass = if (preloadParams.isIntl) {
                getIntlCabinClass(preloadParams.flightClass, preloadParams.isGroupClass)
            } else {
                getDmsCabinClass(preloadParams.flightClass, preloadParams.isGroupClass)
            }
            passengerCount = TravelerNumType().also {
                it.adult = preloadParams.passengerCountEntity?.adultCount ?: 1
                it.child = preloadParams.passengerCountEntity?.childCount ?: 0
                it.infant = preloadParams.passengerCountEntity?.infantCount ?: 0
            }
            searchSegmentList = getSearchSegmentList(preloadParams)
        }
    }

    /**
     * Type 0 sends CityCode as the city and any other type sends mainCityCode; the region code is
     * CityCode only for type 1 and an empty string otherwise, so a type other than 0 or 1 sends
     * mainCityCode with no region.
     */
    private fun getSearchSegmentList(preloadParams: FlightListPreloadParams): MutableList<FlightSearchSegment> {
        val segmentList = mutableListOf<FlightSearchSegment>()
        segmentList.add(FlightSearchSegment().apply {
            departCity = if (preloadParams.departCity.type == 0) {
                preloadParams.departCity.CityCode
            } else {
                preloadParams.departCity.mainCityCode
            }
            dCityVirtualRegionCode = if (preloadParams.departCity.type == 1) {
                preloadParams.departCity.CityCode
            } else {
                ""
            }
            arriveCity = if (preloadParams.arrivalCity.type == 0) {
                preloadParams.arrivalCity.CityCode
            } else {
                preloadParams.arrivalCity.mainCityCode
            }
            aCityVirtualRegionCode = if (preloadParams.arrivalCity.type == 1) {
                preloadParams.arrivalCity.CityCode
            } else {
                ""
            }
            departDate = preloadParams.dDateSting
        })
        // The return segment swaps both endpoints and departs on aDateSting.
        if (preloadParams.isRoundWay) {
            segmentList.add(FlightSearchSegment().apply {
                departCity = if (preloadParams.arrivalCity.type == 0) {
                    preloadParams.arrivalCity.CityCode
                } else {
                    preloadParams.arrivalCity.mainCityCode
                }
                dCityVirtualRegionCode = if (preloadParams.arrivalCity.type == 1) {
                    preloadParams.arrivalCity.CityCode
                } else {
                    ""
                }
                arriveCity = if (preloadParams.departCity.type == 0) {
                    preloadParams.departCity.CityCode
                } else {
                    preloadParams.departCity.mainCityCode
                }
                aCityVirtualRegionCode = if (preloadParams.departCity.type == 1) {
                    preloadParams.departCity.CityCode
                } else {
                    ""
                }
                departDate = preloadParams.aDateSting
            })
        }
        return segmentList
    }

    /**
     * Reads the cached sort from the "ibu_flt_list_page" storage domain, with separate keys for
     * round trip and one way. The value is JSON-decoded to a string and split on "-": "Price-ASC"
     * gives type "Price" and rule "ASC", while "Price" alone gives no rule.
     */
    private fun getSortInfo(isRoundWay: Boolean): FlightListSort {
        val sortInfo = CTStorage.getInstance().get(
                "ibu_flt_list_page",
                if (isRoundWay) {
                    "SORT_CACHE_STORAGE_KEY_INTERNATIONAL_RT"
                } else {
                    "SORT_CACHE_STORAGE_KEY_INTERNATIONAL_OW_V2"
                },
                null) ?: ""
        var sortType: String? = null
        var sortRule: String? = null
        if (sortInfo.isNotEmpty()) {
            // Any exception while decoding, including the !! on a null result, is swallowed;
            // sortType then stays null and the default below applies.
            try {
                val list: List<String> = JsonUtil.fromJson(sortInfo, String::class.java)!!.split("-")
                if (list.isNotEmpty()) {
                    sortType = list[0]
                    if (list.size > 1 && list[1].isNotEmpty()) {
                        sortRule = list[1]
                    }
                }
            } catch (e: Exception) {
            }
        }
        // No cache, an unreadable cache or an empty first part all fall back to "Direct" with no
        // rule, which transferToIntlListRequest turns into asc = true.
        if (sortType.isNullOrEmpty()) {
            sortType = "Direct"
            sortRule = null
        }
        return FlightListSort().apply {
            this.sortType = sortType
            this.sortRule = sortRule
            isTopAirline = false
            // Whatever was cached, top-airline is off and topList carries only "Recommend".
            topList = arrayOf("Recommend")
        }
    }

    /**
     * Always one outbound filter, plus a return filter with segmentNo 2 only for round trips; in
     * this object it is called only when the switch is on.
     */
    private fun getFilterInfoList(preloadParams: FlightListPreloadParams): List<FlightFilterInfo> {
        val list = mutableListOf<FlightFilterInfo>()
        list.add(getFilterInfo(preloadParams, false))

        if (preloadParams.isRoundWay) {
            list.add(getFilterInfo(preloadParams, true))
        }
        return list
    }

    /**
     * For the return leg (isRound) the airports swap roles, so the original departure airport
     * becomes the arrival filter. A null city or airport code leaves that list unset.
     */
    private fun getFilterInfo(preloadParams: FlightListPreloadParams, isRound: Boolean): FlightFilterInfo {
        return FlightFilterInfo().also {
            // Listing all three transit kinds means the number of stops is not narrowed.
            it.transitType = "OneStop,Multi,Direct"
            preloadParams.departCity?.AirportCode?.let { airport ->
                if (isRound) {
                    it.aAirportList = listOf(airport)
                } else {
                    it.dAirportList = listOf(airport)
                }
            }
            preloadParams.arrivalCity?.AirportCode?.let { airport ->
                if (isRound) {
                    it.dAirportList = listOf(airport)
                } else {
                    it.aAirportList = listOf(airport)
                }
            }
            // A span from 0:00 to 24:00 covers the whole day, so departure and arrival times are
            // not filtered.
            it.dDateSpanList = listOf(DateTimeSpanType().also { a ->
                a.startTime = 0
                a.startMinute = 0
                a.endTime = 24
                a.endMinute = 0
            })
            it.aDateSpanList = listOf(DateTimeSpanType().also { a ->
                a.startTime = 0
                a.startMinute = 0
                a.endTime = 24
                a.endMinute = 0
            })
            it.segmentNo = if (isRound) {
                2
            } else {
                1
            }
            // Both legs use sequenceNo 1 and are told apart only by segmentNo.
            it.sequenceNo = 1
        }
    }

    /**
     * Traveler defaults match getSearchCriteria, but segments come from getSegmentList, which
     * writes null rather than an empty string when there is no region.
     */
    private fun getSearchInfo(preloadParams: FlightListPreloadParams): FlightSearchInfo {
        return FlightSearchInfo().apply {
            tripType = if (preloadParams.isRoundWay) {
                "RT"
            } else {
                "OW"
            }
            cabinClass = if (preloadParams.isIntl) {
                getIntlCabinClass(preloadParams.flightClass, preloadParams.isGroupClass)
            } else {
                getDmsCabinClass(preloadParams.flightClass, preloadParams.isGroupClass)
            }
            travelerNum = TravelerNumType().apply {
                adult = preloadParams.passengerCountEntity?.adultCount ?: 1
                child = preloadParams.passengerCountEntity?.childCount ?: 0
                infant = preloadParams.passengerCountEntity?.infantCount ?: 0
            }
            searchSegmentList = getSegmentList(preloadParams)
        }
    }

    private fun getSegmentList(preloadParams: FlightListPreloadParams): MutableList<SegmentType> {
        // type 1 marks a virtual region whose real city is mainCityCode
        val dIsVR = preloadParams.departCity?.type == 1
        val aIsVR = preloadParams.arrivalCity?.type == 1
        // For a virtual region, the city code is mainCityCode and the region code is the region's
        // own CityCode; any other type sends CityCode with a null region.
        return mutableListOf<SegmentType>().apply {
            add(SegmentType().also {
                if (dIsVR) {
                    it.dCityCode = preloadParams.departCity.mainCityCode
                    it.dCityVirtualRegionCode = preloadParams.departCity.CityCode
                } else {
                    it.dCityCode = preloadParams.departCity.CityCode
                    it.dCityVirtualRegionCode = null
                }

                if (aIsVR) {
                    it.aCityCode = preloadParams.arrivalCity.mainCityCode
                    it.aCityVirtualRegionCode = preloadParams.arrivalCity.CityCode
                } else {
                    it.aCityCode = preloadParams.arrivalCity.CityCode
                    it.aCityVirtualRegionCode = null
                }

                it.dDate = preloadParams.dDateSting
            })

            // The return leg mirrors the outbound one: departure attributes move to the arrival
            // side and vice versa, dated aDateSting.
            if (preloadParams.isRoundWay) {
                add(SegmentType().also {
                    if (dIsVR) {
                        it.aCityCode = preloadParams.departCity.mainCityCode
                        it.aCityVirtualRegionCode = preloadParams.departCity.CityCode
                    } else {
                        it.aCityCode = preloadParams.departCity.CityCode
                        it.aCityVirtualRegionCode = null
                    }

                    if (aIsVR) {
                        it.dCityCode = preloadParams.arrivalCity.mainCityCode
                        it.dCityVirtualRegionCode = preloadParams.arrivalCity.CityCode
                    } else {
                        it.dCityCode = preloadParams.arrivalCity.CityCode
                        it.dCityVirtualRegionCode = null
                    }

                    it.dDate = preloadParams.aDateSting
                })
            }
        }
    }
}
