/*
 * Builds analytics payloads for the bus list page and sends them through UKTraceBase. Page-load
 * traces carry the route, the passenger counts and the response's list ID. Journey-click traces
 * carry a one-based position, the times, the prices and whether a coupon is present, serialised as
 * JSON. Voucher traces carry only the outbound page ID. All methods are stateless companion
 * functions.
 */
package com.eltatro.bus.helper

import com.google.gson.Gson
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.business.TPListShowTraceModel
import com.eltatro.base.model.business.TPListTraceModel
import com.eltatro.base.model.common.request.TPBusSearchListRequestDataModel
import com.eltatro.base.model.common.response.TPBusSearchListResponseDataModel
import com.eltatro.base.model.common.response.TPBusSearchListResponseModel
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.CommonUtils
import java.util.HashMap

/**
 * @ClassName TPBusListTraceHelper
 */
class TPBusListTraceHelper {

    companion object {

        /**
         * listPageShow
         */
        fun sendSetDataTrace(
            pageID: String,
            noResultReason: String?,
            requestDataModel: TPBusSearchListRequestDataModel,
            responseModel: TPBusSearchListResponseModel?,
            originStationModel: TrainPalStationModel,
            destinationStationModel: TrainPalStationModel
        ) {
            val traceModel = TPListShowTraceModel()
            traceModel.pageCode = pageID
            // A null reason is recorded as "0", and any given reason passes through unchanged.
            traceModel.noResultReason = if (noResultReason == null) "0" else noResultReason

            traceModel.originStationCode = originStationModel.locationCode
            traceModel.destinationStationCode = destinationStationModel.locationCode

            traceModel.adult = requestDataModel.adult.toString()
            traceModel.child = requestDataModel.child.toString()
            val listData: TPBusSearchListResponseDataModel? =
                responseModel?.data
            // With no response or no data, the list ID is sent as an empty string, so a failed
            // load still logs a trace.
            val id = listData?.listID ?: ""
            traceModel.trainInfo = id
            UKTraceBase.logTrace(
                UKTraceInfo.TP_TRACE_BUS_LIST_LOAD,
                traceModel
            )
        }

        /**
         * listPageClick
         */
        fun sendChooseJourneyTrace(
            pageID: String,
            itemData: TPBUSJourneyModel,
            position: Int,
            originStationModel: TrainPalStationModel,
            destinationStationModel: TrainPalStationModel
        ) {
            val traceModel = TPListTraceModel()
            // Adapter positions are zero-based but are reported one-based, so the first row,
            // position 0, is sent as "1".
            traceModel.index = (position + 1).toString()
            traceModel.originCode= originStationModel.locationCode
            traceModel.destinationCode = destinationStationModel.locationCode
            traceModel.departureDateTime = itemData.departureDate
            traceModel.arrivalDateTime = itemData.arrivalDate
            // The discounted price is sent as the ticket price and the total price as the original
            // price, both as text.
            traceModel.ticketPrice = itemData.discountPrice.toString()
            traceModel.ticketOriginalPrice= itemData.totalPrice.toString()
            // The currency is fixed to GBP whatever the journey's prices are.
            traceModel.currency = "GBP"
            traceModel.isCoupon =
                 if (CommonUtils.isEmptyOrNull(itemData.couponCode)) "0" else "1"
            // Unlike the load trace, the click is sent as a JSON string with the action name
            // "choose".
            UKTraceBase.setBaseTrace(
                pageID,
                UKTraceInfo.TP_TRACE_BUS_LIST_CLICK,
                "choose",
                Gson().toJson(traceModel)
            )
        }

        /**
         * couponJson
         */
        fun sendBusListVoucherTrace(traceName:String) {
            // The caller chooses the event name, and the payload always names the outbound journey
            // page.
            val map = HashMap<String,String>()
            map["PageId"] = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
            UKTraceBase.logTrace(traceName,map)
        }
    }
}
