/*
 * Callback that copies airline data from a flight location response onto a from and to station
 * pair, then writes both stations back through TPIndexHelper.
 */
package com.eltatro.common.business.home.fragment

import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.business.TPFlightLocationResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.util.util.CommonUtils

class RequestStationLocationCallback(
        private val fromStation: TrainPalStationModel,
        private val toStation: TrainPalStationModel) : CallBack<TPFlightLocationResponseModel>() {
    /**
     * A failed request leaves both stations untouched and skips the TPIndexHelper updates.
     */
    override fun onFail(code: Int, message: String?) {
    }

    override fun onSuccess(jsonStr: String, responseModel: TPFlightLocationResponseModel) {
        // An empty or null data list returns early, so neither station is updated.
        if (CommonUtils.isEmptyOrNull(responseModel.data)) return
        for (info in responseModel.data) {
            // Entries are matched by locationCode, and if both stations share a code, only
            // fromStation is updated.
            if (fromStation.locationCode == info.locationCode) {
                fromStation.isHasAirline = info.isHasAirline;
                fromStation.setFlightCityCode(info.getFlightCityCode());
            } else if (toStation.locationCode == info.locationCode) {
                toStation.isHasAirline = info.isHasAirline;
                toStation.setFlightCityCode(info.getFlightCityCode());
            }
        }
        TPIndexHelper.updateFromStationEx(fromStation)
        TPIndexHelper.updateToStationEx(toStation)
    }
}
