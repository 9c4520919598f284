/*
 * Stores a flight search in the shared search history. The four city fields form the extra-info
 * map, and the deeplink plus that map are saved through IBUSearchHistoryManager under the Flight
 * business type, with a fixed id string passed unchanged as the second argument.
 */
package com.ctrip.ibu.flight.tools.manager

import com.ctrip.ibu.flight.business.jmodel.FlightSearchHistoryParams
import com.ctrip.ibu.framework.common.history.search.IBUSearchBizType
import com.ctrip.ibu.framework.common.history.search.IBUSearchHistory
import com.ctrip.ibu.framework.common.history.search.IBUSearchHistoryManager

object FlightSearchHistoryManager {
    fun storeFltListHistoryForFlutter(historyParams: FlightSearchHistoryParams){
        val extendInfo = mapOf(
            "fromCityId" to historyParams.fromCityId,
            "fromCityName" to historyParams.fromCityName,
            "toCityId" to historyParams.toCityId,
            "toCityName" to historyParams.toCityName
        )
        val history = IBUSearchHistory(IBUSearchBizType.Flight,"10320677419",historyParams.deeplink,extendInfo)
        IBUSearchHistoryManager.storeHistory(history)
    }
}
