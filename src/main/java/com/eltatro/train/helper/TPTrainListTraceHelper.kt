/*
 * Builds analytics trace payloads for the train search list screens and sends them: journey taps,
 * list loads, list clicks and exposures, a bus-list exposure, and live-tracker tip events. Each
 * public sender reads journey, request or response models. It turns flags into "1"/"0" strings or
 * 1/0 ints, puts in defaults such as "-1" and "single", and passes the result to
 * UKTraceBase.setBaseTrace or UKTraceBase.logTrace. The UK and EU wrappers forward to shared
 * senders. Private builders produce the trip cards, seat text and tag and URL lists. No state is
 * kept between calls, and sendSetDataTrace ends by calling sendListDataTrace, so one list load
 * sends two events.
 */
package com.eltatro.train.helper

import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.google.gson.Gson
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.business.TPCheapestFareInfoModel
import com.eltatro.base.model.business.TPListShowTraceModel
import com.eltatro.base.model.business.TPListTraceModel
import com.eltatro.base.model.business.TPReSearchInfoModel
import com.eltatro.base.model.business.TPTrainListDataExTraceModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.base.model.business.TrainPalSearchListResponseModel
import com.eltatro.base.model.train.eu.response.TPEUListResponseModel
import com.eltatro.base.model.others.TPLiveTrackerTipModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.TPListDataTraceModel
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.ubt.uk.model.TPTrainListDataTraceModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.train.R
import com.eltatro.train.business.eu.helper.TPEUListHelper

/**
 * Has no instance state; every sender sits in the companion object, so callers use the class name
 * and never create an instance.
 */
class TPTrainListTraceHelper {
    companion object {
        /**
         * Forwards to sendJourneyTrace with the trace key "stops"; all other values are passed on
         * unchanged.
         */
        fun sendViewStopsJourneyTrace(pageID: String, traceID: String, itemData: TrainPalJourneysModel,
                                      position: Int, originCode: String, destinationCode: String, returnType: String) {
            sendJourneyTrace(pageID, traceID, itemData, position, originCode, destinationCode, returnType, "stops")
        }

        /**
         * Forwards to sendJourneyTrace with the trace key "choose".
         */
        fun sendChooseJourneyTrace(pageID: String, traceID: String, itemData: TrainPalJourneysModel,
                                   position: Int, originCode: String, destinationCode: String, returnType: String) {
            sendJourneyTrace(pageID, traceID, itemData, position, originCode, destinationCode, returnType, "choose")
        }

        /**
         * Fills a TPListTraceModel for one journey and sends it as JSON under traceKey. If any
         * step inside the try throws, the journey trace is not sent, and a page trace named
         * "error" is sent in its place.
         */
        fun sendJourneyTrace(pageID: String, traceID: String, itemData: TrainPalJourneysModel,
                             position: Int, originCode: String, destinationCode: String, returnType: String, traceKey: String) {
            try {
                val splitModel = itemData.splitInfo
                val isSplitJourney = splitModel != null
                // For a split journey the split's own cheapest fare is used first, with the
                // journey's fare as the fallback; a non-split journey always uses the journey's
                // fare.
                val cheapestPrice: TPCheapestFareInfoModel?
                if (splitModel == null) {
                    cheapestPrice = itemData.cheapestFareInfo
                } else {
                    cheapestPrice = splitModel.cheapestFareInfo ?: itemData.cheapestFareInfo
                }
                // A missing allowMAndE counts as allowed, so only an explicit false can force
                // isEticket to "0".
                val allowMAndE = itemData.allowMAndE ?: true
                // A null ticketingOptionList counts as holding neither option.
                val containETicket = itemData.ticketingOptionList?.contains("ETICKET") ?: false
                val containMTicket = itemData.ticketingOptionList?.contains("MTICKET") ?: false
                val listTraceModel = TPListTraceModel()
                // The index is one-based: position 0 is sent as "1".
                listTraceModel.index = (position + 1).toString()
                listTraceModel.originCode = originCode
                listTraceModel.destinationCode = destinationCode
                listTraceModel.departureDateTime = itemData.departureDate
                listTraceModel.arrivalDateTime = itemData.arrivalDate
                // If there is no fare, or a price is missing, the price fields are sent as empty
                // strings rather than null.
                listTraceModel.ticketPrice = cheapestPrice?.discountTotalPrice ?: ""
                listTraceModel.ticketOriginalPrice = cheapestPrice?.originTotalPrice  ?: ""
                // The currency is always "GBP", whatever the journey is.
                listTraceModel.currency = "GBP"
                // "1" only when M and E tickets are allowed and at least one of ETICKET or MTICKET
                // is listed. For example, allowMAndE false with ETICKET listed gives "0".
                val isETicket = if (allowMAndE && (containETicket || containMTicket)) "1" else "0"
                listTraceModel.isEticket = isETicket
                listTraceModel.isGarvoria = if (!CommonUtils.isEmptyOrNull(itemData.garvoRiaList)) "1" else "0"
                listTraceModel.isCoupon = if (!CommonUtils.isEmptyOrNull(cheapestPrice?.couponCode)) "1" else "0"
                // A null ticketCount falls outside 1..9, so a missing fare gives "0" here.
                listTraceModel.isLeft = if (cheapestPrice?.ticketCount in 1..9) "1" else "0"
                // run makes the nullable count the receiver, so its value is bucketed: 2 gives
                // "1-3", 7 gives "4-9", and 0, 10 or null give "0".
                listTraceModel.leftType = cheapestPrice?.ticketCount.run {
                    when {
                        (this in 1..3) -> "1-3"
                        (this in 4..9) -> "4-9"
                        else -> "0"
                    }
                }
                listTraceModel.isSplit = if (isSplitJourney) "1" else "0"
                // Only the two known solution types are mapped; any other type, and every
                // non-split journey, gives "0".
                listTraceModel.splitType = when (splitModel?.solutionType) {
                    "SameTrain" -> "same"
                    "TransferTrain" -> "transform"
                    else -> "0"
                }

                // Split journeys send the tags of originalSplitModel and other journeys send an
                // empty list. The cast needs an ArrayList; any other list type throws, and that
                // exception ends in the catch below.
                listTraceModel.solutionTags = if (isSplitJourney) itemData.originalSplitModel.solutionTags as ArrayList<String> else ArrayList()
                // An empty or null returnType is sent as "single"; any other value is sent as it
                // is.
                listTraceModel.tripType = if (CommonUtils.isEmptyOrNull(returnType)) "single" else returnType
                listTraceModel.isCheapest = if (itemData.isCheapest) "1" else "0"
                listTraceModel.isSales = if (itemData.onSale) "1" else "0"
                // The resell flag comes from TPTrainListDataHelper, the same check the list-load
                // counters use.
                listTraceModel.isResell = if (TPTrainListDataHelper.isUseResellTicket(itemData)) "1" else "0"
                // The model is serialised to a JSON string with a fresh Gson, and setBaseTrace
                // receives that string, not the object.
                UKTraceBase.setBaseTrace(pageID, traceID, traceKey, Gson().toJson(listTraceModel))
            } catch (e: Exception) {
                UbtUtil.sendPageTrace("TPTrainListTraceHelper", "error")
            }
        }


        /**
         * Builds the base trip card for one journey. Booleans become 1/0 ints, and each missing
         * string is replaced by "-1", so the card has no empty fields.
         */
        private fun getTrainListJourneyModel(dataModel: TrainPalJourneysModel): TPTrainListDataTraceModel {
            val journeyModel =  TPTrainListDataTraceModel()
            journeyModel.isCheapest = if (dataModel.isCheapest) 1 else 0
            journeyModel.isFastest = if (dataModel.isFastest) 1 else 0
            // getTrainID is called twice, once for the check and once for the value.
            journeyModel.trainNumber = if (!CommonUtils.isEmptyOrNull(TPEUListHelper.getTrainID(dataModel))) TPEUListHelper.getTrainID(dataModel) else "-1"
            journeyModel.originCode = if (!CommonUtils.isEmptyOrNull(dataModel.originCode)) dataModel.originCode else "-1"
            journeyModel.destinationCode = if (!CommonUtils.isEmptyOrNull(dataModel.destinationCode)) dataModel.destinationCode else "-1"
            journeyModel.departureDateTime = if (!CommonUtils.isEmptyOrNull(dataModel.departureDate)) dataModel.departureDate else "-1"
            journeyModel.arrivalDateTime = if (!CommonUtils.isEmptyOrNull(dataModel.arrivalDate)) dataModel.arrivalDate else "-1"
            // seatInventory carries the text from getTicketLeftMessage, or "-1".
            journeyModel.seatInventory = getTicketLeftMessage(dataModel)
            // The rank is one-based from the journey's own position field: position 2 gives rank
            // 3.
            journeyModel.rank = dataModel.position + 1
            return journeyModel
        }

        /**
         * Extends the base card with research, trip type, monitor and multi-ticket fields for the
         * click and exposure traces.
         */
        private fun getTrainListJourneyModelEx(dataModel: TrainPalJourneysModel, returnType: String?, reSearchInfoModel: TPReSearchInfoModel?): TPTrainListDataExTraceModel {
            val gson = Gson()

            // The base card is copied by turning it into JSON and reading that JSON back as the
            // extended type. Only fields whose JSON names match carry over; all others keep their
            // defaults.
            val journeyModelEx = gson.fromJson(gson.toJson(getTrainListJourneyModel(dataModel)), TPTrainListDataExTraceModel::class.java)

            // Without research info the card counts as not refined (0). With it, both new station
            // codes must be non-empty to count as refined.
            var isRefined = 0
            if (reSearchInfoModel != null) {
                // 是否refined， 0：未refined， 1：refined
                isRefined =
                        if (CommonUtils.isEmptyOrNull(reSearchInfoModel.newOriginStationCode)
                                || CommonUtils.isEmptyOrNull(reSearchInfoModel.newDestinationStationCode))
                            // 没有换轮询地址，不是refine来的
                            0 else
                                1
            }
            // subResult carries the refined flag worked out above.
            journeyModelEx.subResult = isRefined
            journeyModelEx.tripType = if (CommonUtils.isEmptyOrNull(returnType)) "single" else returnType
            // The tag is "1" when the journey has ticket monitor info attached.
            journeyModelEx.tag = if (dataModel.ticketsMonitorInfo != null) "1" else "0"
            // pattern is 1 for journeys marked as multiple tickets and 0 otherwise.
            journeyModelEx.pattern = if (dataModel.isMultipleTickets) 1 else 0
            return journeyModelEx
        }

        /**
         * Gives localised seats-left text, or "-1" when there is no fare or the count is outside
         * 1..8.
         */
        private fun getTicketLeftMessage(model: TrainPalJourneysModel): String {
            if (model.cheapestFareInfo == null) return "-1"
            // The fare was checked for null just above, so it is read directly here.
            val count: Int = model.cheapestFareInfo.ticketCount

            // Counts 1 to 3 use the first string resource and all other counts use the second; the
            // count is passed in as the format argument.
            val ticketLeftMessage: String = TPI18nUtil.getString(
                    if ((count >= 1) && (count < 4))
                        R.string.key_train_preferred_lcal_string_2023
                    else
                        R.string.key_train_preferred_lcal_string_2033, count)
            // Only counts from 1 to 8 keep the text. For example, 3 returns the first resource's
            // text, 6 returns the second's, and 0 or 9 return "-1".
            return if ((count >= 1) && (count < 9)) ticketLeftMessage else "-1"
        }

        /**
         * The UK wrapper forwards its arguments unchanged to the shared item-click sender.
         */
        fun sendUKTrainListItemClickTrace(PageId: String, traceName: String, dataModel: TrainPalJourneysModel,
                returnType: String?, reSearchInfoModel: TPReSearchInfoModel?) {
            sendTrainListItemClickTrace(PageId, traceName, dataModel, returnType, reSearchInfoModel)
        }

        /**
         * Sends a click event under traceName. The payload holds the page id and a tripCardList
         * with exactly one extended card, for the tapped journey.
         */
        fun sendTrainListItemClickTrace(PageId: String, traceName: String, dataModel: TrainPalJourneysModel,
                                        returnType: String?, reSearchInfoModel: TPReSearchInfoModel?) {
            val data = HashMap<String, Any>()
            data["PageId"] = PageId
            val modelList = ArrayList<TPTrainListDataExTraceModel>()
            modelList.add(getTrainListJourneyModelEx(dataModel, returnType, reSearchInfoModel))
            data["tripCardList"] = modelList
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * The UK wrapper forwards its arguments unchanged to the shared research-load sender.
         */
        fun sendUKTrainListResearchLoadTrace(PageId: String, traceName: String, returnType: String?) {
            sendTrainListResearchLoadTrace(PageId, traceName, returnType)
        }

        /**
         * Sends a research-load event. subResult is fixed at 1, and the trip type goes under the
         * key "TripType", with a capital T unlike the trip cards.
         */
        fun sendTrainListResearchLoadTrace(PageId: String, traceName: String, returnType: String?) {
            val data = HashMap<String, Any>()
            data["PageId"] = PageId
            data["subResult"] = 1
            // An empty or null returnType becomes "single".
            val tripType = if (CommonUtils.isEmptyOrNull(returnType)) "single" else returnType
            data["TripType"] = tripType!!
            UKTraceBase.logTrace(traceName, data)

        }

        /*********************EU列表*********************/
        fun sendEUTrainListItemClickTrace(PageId: String, traceName: String, dataModel: TrainPalJourneysModel,
                                          returnType: String?, reSearchInfoModel: TPReSearchInfoModel?) {
            // The EU variant forwards its arguments unchanged, as the UK one does.
            sendTrainListItemClickTrace(PageId, traceName, dataModel, returnType, reSearchInfoModel)
        }

        /**
         * The EU wrapper forwards its arguments unchanged to the shared research-load sender.
         */
        fun sendEUTrainListResearchLoadTrace(PageId: String, traceName: String, returnType: String?) {
            sendTrainListResearchLoadTrace(PageId, traceName, returnType)
        }

        /**
         * A plain click on the EU list (sort, earlier, later, view stops): the page id alone.
         */
        fun sendEUTrainListClickTrace(PageId: String, traceName: String) {
            val data = HashMap<String, Any>()
            data["PageId"] = PageId
            // traceName is used as given, so one method covers every EU click that needs only a
            // page id.
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * The journeys shown on the EU list, one trip card each.
         */
        fun sendEUTrainListExposureTrace(PageId: String, traceName: String, journeys: List<TrainPalJourneysModel>?) {
            // Cards are built without a return type or research info, so each one has tripType
            // "single" and subResult 0.
            val data = HashMap<String, Any>()
            data["PageId"] = PageId
            val modelList = ArrayList<TPTrainListDataExTraceModel>()
            // A null journey list still sends the event, with an empty tripCardList.
            journeys?.forEach { modelList.add(getTrainListJourneyModelEx(it, null, null)) }
            data["tripCardList"] = modelList
            UKTraceBase.logTrace(traceName, data)
        }

        /**
         * The EU list's load trace, with the same fields as the UK one (sendListDataTrace).
         */
        fun sendEUListDataTrace(pageID: String, noResultReason: String?, requestDataModel: TrainPalSearchListRequestDataModel,
                                responseModel: TPEUListResponseModel?, trainListData: List<TrainPalJourneysModel>?) {
            // A null list counts as empty, so normalNum becomes 0. Every journey is counted as
            // normal here, with no split or resell counts.
            val journeys = trainListData ?: ArrayList()
            val tpListDataTraceModel = TPListDataTraceModel()
            tpListDataTraceModel.pageId = pageID
            // An empty or missing reason is sent as "-1".
            tpListDataTraceModel.noResultReason = if (!CommonUtils.isEmptyOrNull(noResultReason)) noResultReason else "-1"
            tpListDataTraceModel.adult = requestDataModel.adult
            tpListDataTraceModel.child = requestDataModel.child
            tpListDataTraceModel.garvoria = if (!CommonUtils.isEmptyOrNull(requestDataModel.garvoria)) requestDataModel.garvoria else ArrayList<TrainPalGarvoRiaModel>()
            // A missing response, data block or listID gives "-1".
            tpListDataTraceModel.trainInfo = responseModel?.data?.listID ?: "-1"
            tpListDataTraceModel.normalNum = journeys.size
            tpListDataTraceModel.tripType = if (CommonUtils.isEmptyOrNull(requestDataModel.returnType)) "single" else requestDataModel.returnType
            // The event name is fixed here; it is not passed in as with the other EU senders.
            UKTraceBase.logTrace("TPAEUlistPage_load", tpListDataTraceModel)
        }

        /**
         * Counts the journeys and sends the list-show trace, then hands the same data to
         * sendListDataTrace, which counts them again.
         */
        fun sendSetDataTrace(pageID: String, traceTime: Int, noResultReason: String?,
                             requestDataModel: TrainPalSearchListRequestDataModel, responseModel: TrainPalSearchListResponseModel?,
                             trainListData: ArrayList<TrainPalJourneysModel>, originStationModel: TrainPalStationModel,
                             destinationStationModel: TrainPalStationModel) {
            var normalNum = 0
            var splitNum = 0
            var resellNum = 0
            // Each journey counts as either split or normal, and separately as resell if it uses a
            // resale ticket. For example, 5 journeys with 2 split and 1 resale give split 2,
            // normal 3 and resell 1.
            for (dataModel in trainListData) {
                if (dataModel.splitInfo != null) {
                    splitNum++
                } else {
                    normalNum++
                }

                if (TPTrainListDataHelper.isUseResellTicket(dataModel)) {
                    resellNum++
                }
            }

            val listTraceModel = TPListShowTraceModel()
            listTraceModel.pageCode = pageID
            listTraceModel.time = traceTime.toString()
            // The default no-result reason here is "0", while sendListDataTrace uses "-1".
            listTraceModel.noResultReason = if (!CommonUtils.isEmptyOrNull(noResultReason)) noResultReason else "0"
            listTraceModel.originStationCode = originStationModel.locationCode
            listTraceModel.destinationStationCode = destinationStationModel.locationCode
            // Passenger counts are strings in this model but ints in TPListDataTraceModel.
            listTraceModel.adult = requestDataModel.adult.toString()
            listTraceModel.child = requestDataModel.child.toString()
            // garvoria is copied as it is, without the empty-list default that sendListDataTrace
            // applies.
            listTraceModel.garvoria = requestDataModel.garvoria
            // A missing listID or splitSearchID is sent as an empty string here, but as "-1" in
            // sendListDataTrace.
            listTraceModel.trainInfo = responseModel?.data?.listID ?: ""
            listTraceModel.splitSearchID = responseModel?.data?.splitSearchID ?: ""
            listTraceModel.splitNum = splitNum.toString()
            listTraceModel.normalNum = normalNum.toString()
            listTraceModel.resellNum = resellNum.toString()
            listTraceModel.solutionTagsList = getSolutionTagsList(trainListData)
            // The show trace is set first; the load trace below follows it in the same call.
            UKTraceBase.setBaseTrace(UKTraceInfo.TP_LIST_SHOW_APP_TRACE, listTraceModel)
            sendListDataTrace(pageID, traceTime, noResultReason, requestDataModel, responseModel, trainListData)
        }
        /**
         * Sends the UK load event with counts, ids, tags, trip type and a monitor flag. It can be
         * called on its own or from sendSetDataTrace.
         */
        fun sendListDataTrace(pageID: String, traceTime: Int, noResultReason: String?,
                              requestDataModel: TrainPalSearchListRequestDataModel, responseModel: TrainPalSearchListResponseModel?,
                              trainListData: ArrayList<TrainPalJourneysModel>) {
            var normalNum = 0
            var splitNum = 0
            var resellNum = 0
            for (dataModel in trainListData) {
                if (dataModel.splitInfo != null) {
                    splitNum++
                } else {
                    normalNum++
                }

                if (TPTrainListDataHelper.isUseResellTicket(dataModel)) {
                    resellNum++
                }
            }

            val tpListDataTraceModel = TPListDataTraceModel()
            tpListDataTraceModel.pageId = pageID
            tpListDataTraceModel.time = traceTime
            tpListDataTraceModel.noResultReason = if (!CommonUtils.isEmptyOrNull(noResultReason)) noResultReason else "-1"
            tpListDataTraceModel.adult = requestDataModel.adult
            tpListDataTraceModel.child = requestDataModel.child
            // An empty or missing garvoria list is sent as an empty list.
            tpListDataTraceModel.garvoria = if (!CommonUtils.isEmptyOrNull(requestDataModel.garvoria)) requestDataModel.garvoria else ArrayList<TrainPalGarvoRiaModel>()
            tpListDataTraceModel.trainInfo = responseModel?.data?.listID ?: "-1"
            tpListDataTraceModel.splitSearchID = responseModel?.data?.splitSearchID ?: "-1"
            tpListDataTraceModel.splitNum = splitNum
            tpListDataTraceModel.normalNum = normalNum
            tpListDataTraceModel.resellNum = resellNum
            // getSolutionTagsList is called again for the value; an empty result is swapped for a
            // new empty list.
            tpListDataTraceModel.solutionTagsList = if (!CommonUtils.isEmptyOrNull(getSolutionTagsList(trainListData))) getSolutionTagsList(trainListData) else ArrayList()
            tpListDataTraceModel.tripType = if (CommonUtils.isEmptyOrNull(requestDataModel.returnType)) "single" else requestDataModel.returnType
            // The flag becomes true once any journey has monitor info; the loop does not stop
            // early, so every journey is still visited.
            var hasTicketMonitorInfo = false
            for (dataModel in trainListData) {
                if (dataModel.ticketsMonitorInfo != null) {
                    hasTicketMonitorInfo = true
                }
            }
            // The tag is "1" if at least one journey has monitor info and "0" otherwise.
            tpListDataTraceModel.tag = if (hasTicketMonitorInfo) "1" else "0"

            UKTraceBase.logTrace("TPAUKlistPage_load", tpListDataTraceModel)
        }

        /**
         * Sends a bus outward-journey exposure whose values are all fixed; it takes no arguments.
         */
        fun sendAutoJumpBusListExposureTrace() {
            val traceData = HashMap<String, Any>()
            traceData["PageId"] = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
            traceData["Status"] = "0"
            traceData["Content"] = "-999"
            traceData["TaskResult"] = 1
            UKTraceBase.logTrace("TPABSlistPage_exposure", traceData)
        }

        /**
         * 实时追踪中断提示曝光
         */
        fun sendLiveTrackerDisruptionExposeTrace(PageId: String, source: Int,
                                                 liveTrackerTips: List<TPLiveTrackerTipModel>?) {
            // With no tips, nothing is sent.
            if (CommonUtils.isEmptyOrNull(liveTrackerTips)) {
                return
            }

            val data = HashMap<String, Any>()
            data["PageInnerSource"] = source
            data["PageId"] = PageId

            // ExpoType is 0 for a single tip and 1 for two or more.
            data["ExpoType"] = if (liveTrackerTips?.size == 1) 0 else 1

            // Only the tips that have a non-empty URL add to UrlList.
            data["UrlList"] = getUrlList(liveTrackerTips)

            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_LIVETRACKER_DISRUPTION_EXPOSURE, data)
        }
        /**
         * 实时追踪中断提示点击 - 是否展开
         */
        fun sendLiveTrackerDisruptionClickTrace(PageId: String, source: Int,
                                                liveTrackerTips: List<TPLiveTrackerTipModel>?, isExpand: Boolean) {
            // Like the exposure trace, a click with no tips sends nothing.
            if (CommonUtils.isEmptyOrNull(liveTrackerTips)) {
                return
            }

            val data = HashMap<String, Any>()
            data["PageInnerSource"] = source
            data["PageId"] = PageId

            data["ExpoType"] = if (liveTrackerTips?.size == 1) 0 else 1

            data["UrlList"] = getUrlList(liveTrackerTips)
            // The expand state is sent as "Y" or "N".
            data["IsExpand"] = if (isExpand) "Y" else "N"

            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_LIVETRACKER_DISRUPTION_CLICK, data)
        }
        /**
         * 取轨迹tip的url列表
         */
        private fun getUrlList(liveTrackerTips: List<TPLiveTrackerTipModel>?): ArrayList<String> {
            // Collects the non-empty URLs in tip order. A null or empty tip list gives an empty
            // list.
            val urlList = ArrayList<String>()
            if (!CommonUtils.isEmptyOrNull(liveTrackerTips)) {
                for (i in 0 until liveTrackerTips!!.size) {
                    val trackerTip = liveTrackerTips[i]
                    if (!CommonUtils.isEmptyOrNull(trackerTip.url)) {
                        urlList.add(trackerTip.url)
                    }
                }
            }

            return urlList
        }
        /**
         * 实时追踪中断提示点击 - 点击url item
         */
        fun sendLiveTrackerDisruptionItemClickTrace(PageId: String, source: Int, itemModel: TPLiveTrackerTipModel?) {
            // A null item sends nothing; an item without a URL is sent with Url "-1".
            if (itemModel == null) {
                return
            }

            val data = HashMap<String, Any>()
            data["PageInnerSource"] = source
            data["PageId"] = PageId

            data["Url"] = if (!CommonUtils.isEmptyOrNull(itemModel.url)) itemModel.url else "-1"

            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_LIVETRACKER_DISRUPTION_ITEM_CLICK, data)
        }
        /**
         * 实时追踪提早提示点击 - 是否展开
         */
        fun sendLiveTrackerEarlierClickTrace(PageId: String, source: Int, isExpand: Boolean) {
            // Sends the page source and the expand state as "Y" or "N". There is no tip list, so
            // no URLs are sent.
            val data = HashMap<String, Any>()
            data["PageInnerSource"] = source
            data["PageId"] = PageId

            data["IsExpand"] = if (isExpand) "Y" else "N"
            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_LIVETRACKER_EARLIER_CLICK, data)
        }

        /**
         * 实时追踪提早提示曝光
         */
        fun sendLiveTrackerEarlierExposureTrace(PageId: String, source: Int) {
            // Sends only the page source and the page id.
            val data = HashMap<String, Any>()
            data["PageInnerSource"] = source
            data["PageId"] = PageId

            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_LIVETRACKER_EARLIER_EXPOSURE, data)
        }
        /**
         * Gives one tag list for each split journey whose original split model has non-empty tags,
         * in list order. Journeys without tags add nothing, so entries do not line up with journey
         * positions.
         */
        private fun getSolutionTagsList(trainListData: List<TrainPalJourneysModel>): ArrayList<ArrayList<String>> {
            val itemList = ArrayList<ArrayList<String>>()
            // Any exception, including a failed ArrayList cast, is ignored, and the tags gathered
            // so far are returned.
            try {
                if (!CommonUtils.isEmptyOrNull(trainListData)) {
                    (0 until trainListData.size).forEach {
                        val model = trainListData[it]
                        if (model.splitInfo != null &&
                                model.originalSplitModel != null &&
                                !CommonUtils.isEmptyOrNull(model.originalSplitModel.solutionTags)) {
                            itemList.add(model.originalSplitModel.solutionTags as ArrayList<String>)
                        }
                    }
                }
            } catch (e: Exception) {}
            return itemList
        }
    }

}
