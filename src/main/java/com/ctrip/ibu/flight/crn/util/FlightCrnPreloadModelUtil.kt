/*
 * Builds FlightListPreloadModel objects from international and domestic flight list requests,
 * adding the current locale, currency and user id from the app-wide managers. Both public
 * converters share getPreloadSegmentList to turn search segments into FlightSegmentCrnType
 * entries. Every method first offers its call to PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns that result instead of running its body when it reports
 * isSupported.
 */
package com.ctrip.ibu.flight.crn.util

import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.flight.business.bo.FlightCrnListSort
import com.ctrip.ibu.flight.business.bo.FlightListPreloadModel
import com.ctrip.ibu.flight.business.bo.FlightSegmentCrnType
import com.ctrip.ibu.flight.business.jmodel.SegmentType
import com.ctrip.ibu.flight.business.jrequest.FlightDmsListRequest
import com.ctrip.ibu.flight.business.jrequest.FlightIntlListRequest
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FlightCrnPreloadModelUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun getPreloadSegmentList(searchSegmentList: List<SegmentType>?): List<FlightSegmentCrnType> {
        val result = PatchProxy.proxy(arrayOf<Any?>(searchSegmentList), this, changeQuickRedirect, false, 2191, arrayOf<Class<*>?>(List::class.java))
        if (result.isSupported) {
            return result.result as List<FlightSegmentCrnType>
        }
        // A null list yields an empty list rather than null, and null virtual region codes become
        // empty strings, so each segment carries non-null virtual codes; city codes and the date
        // are copied as they are.
        return searchSegmentList?.map {
            val segment = FlightSegmentCrnType()
            segment.dcode = it.dCityCode
            segment.dVirtualCode = it.dCityVirtualRegionCode ?: ""
            segment.acode = it.aCityCode
            segment.aVirtualCode = it.aCityVirtualRegionCode ?: ""
            segment.ddate = it.dDate
            segment
        } ?: emptyList()
    }

    fun transferIntlRequestToPreloadModel(request: FlightIntlListRequest): FlightListPreloadModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 2189, arrayOf<Class<*>?>(FlightIntlListRequest::class.java))
        if (result.isSupported) {
            return result.result as FlightListPreloadModel
        }
        // Sets the international-only fields (batch from mode, pagination, sort and filters)
        // alongside the fields it shares with the domestic converter.
        return FlightListPreloadModel().apply {
            title = "InternationalPreload"
            desc = "AppGaSearchFlightProduct"
            site = IBULocaleManager.getInstance().currentLocale.locale
            currency = IBUCurrencyManager.getInstance().currentCurrency.name
            uid = AccountManager.get().uid ?: ""
            batch = request.mode
            cabin = request.searchInfo?.cabinClass
            passengerCount = request.searchInfo?.travelerNum
            segmentList = getPreloadSegmentList(request.searchInfo?.searchSegmentList)
            val paginationInfo = request.paginationInfo
            this.paginationInfo = paginationInfo

            val sortInfo = request.sortInfo
            // A null sortInfo leaves the model's sortInfo null; otherwise a null rule or type
            // becomes an empty string, and topList is always the single entry "Recommend".
            val sort = if (sortInfo != null) {
                FlightCrnListSort().apply {
                    sortRule = sortInfo.sortRule ?: ""
                    sortType = sortInfo.sortType ?: ""
                    isTopChosenPrice = sortInfo.isTopChosenPrice
                    isTopAirlineSort = sortInfo.isTopAirline
                    topList = arrayOf("Recommend")
                }
            } else {
                null
            }
            this.sortInfo = sort
            val filterInfoList = request.filterInfoList
            this.filterInfoList = filterInfoList
            // Missing productKeyInfo or missing keys give empty strings, not null.
            this.groupKey = request.productKeyInfo?.groupKey ?: ""
            this.shoppingId = request.productKeyInfo?.shoppingId ?: ""
            // True only when the MCD new round-trip flag is on and the trip type is exactly "RT";
            // a null searchInfo or tripType compares as false.
            rtMerge = FlightMCDManager.isMCDListNewRoundOpen() && "RT" == request.searchInfo?.tripType
        }
    }

    fun transferDmsRequestToPreloadModel(request: FlightDmsListRequest): FlightListPreloadModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 2190, arrayOf<Class<*>?>(FlightDmsListRequest::class.java))
        if (result.isSupported) {
            return result.result as FlightListPreloadModel
        }
        // Unlike the international converter, this one leaves batch, paginationInfo, sortInfo and
        // filterInfoList unset, and rtMerge is always false.
        return FlightListPreloadModel().apply {
            title = "DomesticPreload"
            desc = "AppDomesticSearchFlightProduct"
            currency = IBUCurrencyManager.getInstance().currentCurrency.name
            uid = AccountManager.get().uid ?: ""
            site = IBULocaleManager.getInstance().currentLocale.locale
            cabin = request.searchInfo?.cabinClass
            passengerCount = request.searchInfo?.travelerNum
            segmentList = getPreloadSegmentList(request.searchInfo?.searchSegmentList)
            groupKey = request.productKeyInfo?.groupKey ?: ""
            shoppingId = request.productKeyInfo?.shoppingId ?: ""
            rtMerge = false
        }
    }

}
