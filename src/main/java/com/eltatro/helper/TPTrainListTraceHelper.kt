/*
 * Builds and sends two analytics traces for the train search result list: one when the list data
 * is set, and one when the user picks a journey. sendSetDataTrace counts split versus normal
 * journeys and copies request, response and station codes into a TPListShowTraceModel passed to
 * UKTraceBase. sendChooseJourneyTrace derives flags from a journey's cheapest fare and ticketing
 * options and sends a TPListTraceModel as JSON. Both are stateless companion functions, every
 * value is sent as a string, and yes/no flags are "1" or "0".
 */
package com.eltatro.helper

import com.google.gson.Gson
import com.eltatro.train.db.model.TrainPalStationModel
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.model.business.TPListShowTraceModel
import com.eltatro.train.model.business.TPListTraceModel
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.train.model.business.TrainPalSearchListResponseModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceInfo

/**
 * Train 列表页面 Trace
 */
class TPTrainListTraceHelper {

    companion object {
        fun sendSetDataTrace(
            pageID: String,
            traceTime: Int,
            noResultReason: String?,
            requestDataModel: TrainPalSearchListRequestDataModel,
            responseModel: TrainPalSearchListResponseModel?,
            trainListData: ArrayList<TrainPalJourneysModel>,
            originStationModel: TrainPalStationModel,
            destinationStationModel: TrainPalStationModel
        ) {
            // A journey counts as split exactly when getSplitInfo() is non-null, so the two counts
            // always sum to trainListData.size; an empty list sends "0" and "0".
            var splitCount = 0
            var normalCount = 0
            for (journey in trainListData) {
                if (null != journey.getSplitInfo()) {
                    splitCount += 1
                } else {
                    normalCount += 1
                }
            }
            val model = TPListShowTraceModel()
            model.setPageCode(pageID)
            model.setTime(traceTime.toString())
            // A null reason is reported as "0".
            model.setNoResultReason(noResultReason ?: "0")
            model.setOriginStationCode(originStationModel.locationCode)
            model.setDestinationStationCode(destinationStationModel.locationCode)
            model.setAdult(requestDataModel.adult.toString())
            model.setChild(requestDataModel.child.toString())
            model.setGarvoria(requestDataModel.garvoria)
            // With a null response or null data, listID and splitSearchID are both sent as empty
            // strings.
            val listID = responseModel?.getData()?.getListID() ?: ""
            model.setTrainInfo(listID)
            val splitSearchID = responseModel?.getData()?.getSplitSearchID() ?: ""
            model.setSplitSearchID(splitSearchID)
            model.setSplitNum(splitCount.toString())
            model.setNormalNum(normalCount.toString())
            UKTraceBase.setBaseTrace(
                UKTraceInfo.TP_LIST_SHOW_APP_TRACE, model
            )
        }

        fun sendChooseJourneyTrace(
            pageID: String,
            itemData: TrainPalJourneysModel,
            position: Int,
            originStationModel: TrainPalStationModel,
            destinationStationModel: TrainPalStationModel
        ) {
            val isSplit = itemData.getSplitInfo() != null
            // Prefers the split solution's cheapest fare and falls back to the journey's own when
            // split info or its fare is null.
            val cheapestFareInfo = itemData.getSplitInfo()?.getCheapestFareInfo() ?: itemData.getCheapestFareInfo()
            // A missing AllowMAndE value is treated as true.
            val isMobileTicket: Boolean = itemData.getAllowMAndE() ?: true
            val isETicket = itemData.getTicketingOptionList()?.contains("ETICKET") ?: false
            val isMTicket = itemData.getTicketingOptionList()?.contains("MTICKET") ?: false

            val model = TPListTraceModel()
            // position is zero-based while the traced index is one-based, e.g. position 0 is sent
            // as "1".
            model.setIndex((position + 1).toString())
            model.setOriginCode(originStationModel.locationCode)
            model.setDestinationCode(destinationStationModel.locationCode)
            model.setDepartureDateTime(itemData.getDepartureDate())
            model.setArrivalDateTime(itemData.getArrivalDate())
            model.setTicketPrice(cheapestFareInfo?.getDiscountTotalPrice() ?: "")
            model.setTicketOriginalPrice(cheapestFareInfo?.getOriginTotalPrice() ?: "")
            model.setCurrency("GBP")
            // Gives "1" only when AllowMAndE holds and ETICKET or MTICKET is listed; e.g.
            // AllowMAndE false with ETICKET listed still gives "0".
            val isEU = if (isMobileTicket && (isETicket || isMTicket)) {
                "1"
            } else {
                "0"
            }
            model.setIsEticket(isEU)
            model.setIsGarvoria(if (!CommonUtils.isEmptyOrNull(itemData.getGarvoRiaList())) "1" else "0")
            model.setIsCoupon(if (!CommonUtils.isEmptyOrNull(cheapestFareInfo?.getCouponCode())) "1" else "0")
            // A ticket count of 1 to 9 marks few tickets left; null, 0 or 10 and above give "0".
            model.setIsLeft(
                if (cheapestFareInfo?.getTicketCount() in 1..9 ) {
                    "1"
                } else {
                    "0"
                }
            )
            // Buckets the same count as isLeft: 2 gives "1-3", 7 gives "4-9", and 12 or null gives
            // "0".
            val leftType: String = when (cheapestFareInfo?.getTicketCount()) {
                in 1..3 -> "1-3"
                in 4..9 -> "4-9"
                else -> {
                    "0"
                }
            }
            model.setLeftType(leftType)
            model.setIsSplit(if (isSplit) "1" else "0")
            // Any other solution type, or no split info, gives "0".
            val splitType: String = when (itemData.getSplitInfo()?.getSolutionType()) {
                "SameTrain" -> "same"
                "TransferTrain" -> "transform"
                else -> {
                    "0"
                }
            }
            model.setSplitType(splitType)
            // Unlike the show trace, this call passes the page ID, the action "choose" and the
            // model already serialized to JSON.
            UKTraceBase.setBaseTrace(
                pageID, UKTraceInfo.TP_LIST_APP_TRACE, "choose", Gson().toJson(model)
            )
        }

    }
}
