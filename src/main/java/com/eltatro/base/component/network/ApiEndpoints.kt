/*
 * Holds one mutable ResultCode per remote operation, each pairing a numeric code with the
 * operation name. The service functions read an entry's code and name and pass both to
 * RequestBuilder.request. Several entries share the same number and differ only in name.
 */
package com.eltatro.base.component.network

import com.tencent.matrix.trace.core.AppMethodBeat
import app.result2.ResultCode

class ApiEndpoints {
    companion object {
        /**
         * Companion members initialize in textual order, so this Matrix trace entry marker runs
         * before any field below, and the exit marker runs after the last field.
         */
        init { AppMethodBeat.i(1310) }
        @JvmField var queryHomePagePopUpList: ResultCode = ResultCode(28454, "queryHomePagePopUpList")
        @JvmField var getUpcomingEmptyRecommend: ResultCode = ResultCode(28129, "getUpcomingEmptyRecommend")
        @JvmField var event: ResultCode = ResultCode(28454, "event")
        @JvmField var searchList: ResultCode = ResultCode(29495, "searchList")
        @JvmField var searchBusList: ResultCode = ResultCode(29495, "searchBusList")
        @JvmField var loadFullSearchList: ResultCode = ResultCode(29495, "loadFullSearchList")
        @JvmField var getTpToast: ResultCode = ResultCode(30099, "getTpToast")
        @JvmField var saveFavouriteJourney: ResultCode = ResultCode(29495, "saveFavouriteJourney")
        @JvmField var deleteFavouriteJourney: ResultCode = ResultCode(29495, "deleteFavouriteJourney")
        @JvmField var getJourneyList: ResultCode = ResultCode(29495, "getJourneyList")
        @JvmField var checkEmail: ResultCode = ResultCode(30099, "checkEmail")
        @JvmField var getSuggestedStations: ResultCode = ResultCode(29495, "getSuggestedStations")
        @JvmField var queryHomePageSearchInfo: ResultCode = ResultCode(28454, "queryHomePageSearchInfo")
        @JvmField var getCarbonEnergyIncrement: ResultCode = ResultCode(28454, "getCarbonEnergyIncrement")
        @JvmField var syncInitialAttributionData: ResultCode = ResultCode(28454, "syncInitialAttributionData")
        @JvmField var searchNearby: ResultCode = ResultCode(29495, "searchNearby")
        @JvmField var getUserLocale: ResultCode = ResultCode(28454, "getUserLocale")
        @JvmField var getAttributionDeviceInfo: ResultCode = ResultCode(28454, "getAttributionDeviceInfo")
        init { AppMethodBeat.o(1310) }
    }
}
