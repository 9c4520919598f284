/*
 * Converts a TPLocalSearchListModel into the parameter models for three local searches: a train
 * outbound list container, an EU outbound model and a bus search model. Each method builds a fresh
 * target object and fills it from the given search model, and the methods share no state. The
 * train and EU methods assign the search's request data model as it is. The bus method builds a
 * new bus request field by field from the train request.
 */
package com.eltatro.train.helper

import com.eltatro.base.constant.TPConstant
import com.eltatro.base.helper.train.TPPassengerHelper
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import com.eltatro.base.helper.JsonHelper
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.business.TPRadarInfoModel
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TrainPalSearchListRequestModel
import com.eltatro.base.model.common.request.TPBusSearchListRequestDataModel
import com.eltatro.base.model.train.eu.local.TPEULocalOutboundModel
import com.eltatro.confs.JourneyType

class TPSearchListHelper {

    companion object {
        /**
         * The search's request data is wrapped in a new TrainPalSearchListRequestModel.
         * journeyType is fixed to OUTWARD, yet the inward date is still carried over as
         * returningDate.
         */
        fun getTrainLocalOutboundData(localSearchListModel : TPLocalSearchListModel) : TPLocalListContainerModel {
            val localListContainerModel = TPLocalListContainerModel()
            val requestModel = TrainPalSearchListRequestModel()
            requestModel.data = localSearchListModel.listRequestDataModel
            localListContainerModel.requestModel = requestModel
            localListContainerModel.searchType = localSearchListModel.searchType
            localListContainerModel.stationModel_from = localSearchListModel.origin
            localListContainerModel.stationModel_to = localSearchListModel.destination
            localListContainerModel.outBoundDate = localSearchListModel.outwardDepartureDate
            localListContainerModel.returningDate = localSearchListModel.inwardDepartureDate
            localListContainerModel.businessType = localSearchListModel.businessType
            localListContainerModel.journeyType = JourneyType.OUTWARD
            localListContainerModel.selectTab = localSearchListModel.selectTab
            // The search model carries radarInfo as the JSON text of a TPRadarInfoModel.
            localListContainerModel.radarInfo = localSearchListModel.radarInfo?.let {
                // A null or empty radarInfo leaves the container's radarInfo null, so the JSON
                // parser is only called on non-empty text.
                if (it.isEmpty()) null else JsonHelper.fromJson(it, TPRadarInfoModel::class.java)
            }
            return localListContainerModel
        }

        /**
         * Only request data, stations, business type and selected tab are set. Dates, search type
         * and radar info stay at the new model's defaults.
         */
        fun getEULocalParamsModel(localSearchListModel : TPLocalSearchListModel) : TPEULocalOutboundModel {
            val model = TPEULocalOutboundModel()
            model.listRequestDataModel = localSearchListModel.listRequestDataModel
            model.origin = localSearchListModel.origin
            model.destination = localSearchListModel.destination
            model.businessType = localSearchListModel.businessType
            model.selectTab = localSearchListModel.selectTab
            return model
        }

        /**
         * Station codes, dates, departure and arrival limits and passenger counts are copied from
         * the train request into a new TPBusSearchListRequestDataModel.
         */
        fun getBusLocalOutboundData(localOutboundListModel : TPLocalSearchListModel, isEURoute: Boolean) : TPLocalBusSearchModel {
            val trainSearchRequestDataModel = localOutboundListModel.listRequestDataModel
            val busSearchRequestDataModel = TPBusSearchListRequestDataModel()
            busSearchRequestDataModel.originStationCode = trainSearchRequestDataModel.originStationCode
            busSearchRequestDataModel.destinationStationCode = trainSearchRequestDataModel.destinationStationCode
            busSearchRequestDataModel.outwardDepartureDate = trainSearchRequestDataModel.outwardDepartureDate
            busSearchRequestDataModel.inwardDepartureDate = trainSearchRequestDataModel.inwardDepartureDate
            busSearchRequestDataModel.outwardDepartBy = trainSearchRequestDataModel.outwardDepartBy
            busSearchRequestDataModel.inwardDepartBy = trainSearchRequestDataModel.inwardDepartBy
            busSearchRequestDataModel.outwardArriveBy = trainSearchRequestDataModel.outwardArriveBy
            busSearchRequestDataModel.inwardArriveBy = trainSearchRequestDataModel.inwardArriveBy
            busSearchRequestDataModel.adult = trainSearchRequestDataModel.adult
            busSearchRequestDataModel.child = trainSearchRequestDataModel.child
            busSearchRequestDataModel.senior = trainSearchRequestDataModel.senior
            busSearchRequestDataModel.youth = trainSearchRequestDataModel.youth
            // The direction is "OUT" even when the train request holds inward dates.
            busSearchRequestDataModel.searchDirection = "OUT"
            // EU routes reuse the request's passenger list; others build one from adult and child counts
            if (isEURoute) {
                busSearchRequestDataModel.passengerList = trainSearchRequestDataModel.passengerList
            }else {
                // Senior and youth counts are copied above but are not passed here, so this list
                // reflects only adults and children.
                busSearchRequestDataModel.passengerList = TPPassengerHelper.getEveryPassengerExList(trainSearchRequestDataModel.adult, trainSearchRequestDataModel.child)
            }

            val model = TPLocalBusSearchModel()
            model.busRequestDataModel = busSearchRequestDataModel
            // searchType is used as an ordinal index into TPConstant.SearchType. For example, 0
            // maps to the first declared constant, and a value outside 0 until values().size
            // throws ArrayIndexOutOfBoundsException.
            model.searchType = TPConstant.SearchType.values()[localOutboundListModel.searchType]
            model.fromStationModel = localOutboundListModel.origin
            model.toStationModel = localOutboundListModel.destination
            return model
        }
    }
}
