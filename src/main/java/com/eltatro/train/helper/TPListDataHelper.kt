/*
 * Builds the request and booking models that the train search list sends, pages and books with,
 * and reads price and duration bounds out of a loaded journey list. The object holds no state of
 * its own. Several methods change the request model they are handed in place rather than copying
 * it, so the caller's request or container sees the new list ID, journey ID, solution key or page
 * round afterwards. getPageUpAndDownParams and getLimitPriceAndTime work on a list of loaded
 * journeys; the other methods work from a single journey, IDs or counts.
 */
package com.eltatro.train.helper

import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.business.TPReSearchInfoModel
import com.eltatro.base.model.business.TPReceiveListPopupRequestDataModel
import com.eltatro.base.model.business.TPReceiveListPopupRequestModel
import com.eltatro.base.model.business.TPRecommendGarvoriaRequestDataModel
import com.eltatro.base.model.business.TPRecommendGarvoriaRequestModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalSearchListDataModel
import com.eltatro.base.model.business.TrainPalSearchListRequestModel
import com.eltatro.base.model.business.split.TPListSplitRequestDataModel
import com.eltatro.base.model.business.split.TPListSplitRequestModel
import com.eltatro.base.model.favourite.TPJourney
import com.eltatro.base.model.others.TrainPageRoundModel
import com.eltatro.base.model.others.TrainUkLocalV2BookModel
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.confs.JourneyType
import com.eltatro.confs.ListSearchType
import com.eltatro.confs.SearchListItemType

@Suppress("unused")
object TPListDataHelper {


    /**
     * 获取BOOK，参数处理
     */
    fun getBook(boundJourney: TrainPalJourneysModel, searchListData: TrainPalSearchListDataModel,
                request: TrainPalSearchListRequestModel, isOutward: Boolean): TrainUkLocalV2BookModel{
        // Starts as a NORMAL listing, and the split solution type below can change listType. For
        // an inward pick, the outward ID comes from returnOutwardJourney and falls back to the
        // cheapest fare's outwardJourneyID when that journey or its id is missing.
        val book = TrainUkLocalV2BookModel()
        book.listID = searchListData.listID
        book.splitSearchID = searchListData.splitSearchID
        book.listType = SearchListItemType.NORMAL.value
        when {
            isOutward -> book.outwardJourneyID = boundJourney.id
            else -> {
                book.outwardJourneyID = boundJourney.returnOutwardJourney?.id
                if (boundJourney.returnOutwardJourney == null || book.outwardJourneyID == null){
                    book.outwardJourneyID = boundJourney.cheapestFareInfo?.outwardJourneyID
                }
                book.inwardJourneyID = boundJourney.id
            }
        }
        book.searchListRequestModel = request

        // Only "SameTrain" and "TransferTrain" are matched, case-sensitively; a null splitInfo or
        // any other type leaves the normal IDs alone. SameTrain fills the split solution fields
        // and TransferTrain the split journey fields, both taken from splitSolutionID with the
        // same outward fallback as above.
        when(boundJourney.splitInfo?.solutionType){

            "SameTrain"->{
                book.listType = SearchListItemType.SAME_SPLIT.value
                when {
                    isOutward -> book.outwardSplitSolutionId = boundJourney.splitInfo.splitSolutionID
                    else -> {
                        book.outwardSplitSolutionId = boundJourney.returnOutwardJourney?.solutionID
                        if (boundJourney.returnOutwardJourney == null || book.outwardSplitSolutionId == null){
                            book.outwardSplitSolutionId = boundJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                        }
                        book.inwardSplitSolutionId = boundJourney.splitInfo?.splitSolutionID
                    }
                }
            }
            "TransferTrain"->{
                book.listType = SearchListItemType.TRANSFER_SPLIT.value
                when {
                    isOutward -> book.outwardSplitJourneyID = boundJourney.splitInfo?.splitSolutionID
                    else -> {
                        book.outwardSplitJourneyID = boundJourney.returnOutwardJourney?.solutionID
                        if (boundJourney.returnOutwardJourney == null || book.outwardSplitJourneyID == null){
                            book.outwardSplitJourneyID = boundJourney.splitInfo?.cheapestFareInfo?.outwardJourneyID
                        }
                        book.inwardSplitJourneyID = boundJourney.splitInfo?.splitSolutionID
                    }
                }
            }
        }

        // The monitored flag is set only when returnType is not "return" (ignoring case). It is
        // then true only when the journey has ticketsMonitorInfo with status 1 and the request
        // source is "TicketMonitor". For return searches setMonitoredTrain is not called at all.
        if (!"return".equals(request.data.returnType, ignoreCase = true))
            book.setMonitoredTrain(
                    if(boundJourney.ticketsMonitorInfo != null && "TicketMonitor".equals(request.data.source, ignoreCase = true)
                            && boundJourney.ticketsMonitorInfo.status == 1) true else false)
        return book
    }

    fun getListRequest(isOutward: Boolean, request: TrainPalSearchListRequestModel): TrainPalSearchListRequestModel{

        // Mutates and returns the same request. An outward search drops the chosen outward journey
        // and solution key, while an inward search keeps them unchanged.
        if (isOutward) {
            request.data.outwardJourneyID = null
            request.data.solutionKey = null
        }
        return request
    }

    /**
     * 获取splitListReq
     */
    fun getSplitListReq(isInward: Boolean, searchList: TrainPalSearchListDataModel, outwardJourneyId: String): TPListSplitRequestModel{
        val req = TPListSplitRequestDataModel()
        req.listID = searchList.listID
        req.splitSearchID = searchList.splitSearchID
        // Only inward requests carry the page-up list ID and the outward journey ID;
        // outwardJourneyId is ignored for outward requests.
        if (isInward){
            req.pageUpListID = searchList.pageUpListID
            req.outwardJourneyID = outwardJourneyId

        }

        val reqModel = TPListSplitRequestModel()
        reqModel.data = req
        return reqModel
    }


    /**
     * 获取 ReceiveListPopup
     */
    fun getPopupRequest(type: String): TPReceiveListPopupRequestModel{
        val popReq = TPReceiveListPopupRequestDataModel()
        popReq.popupType = type
        val popupReq = TPReceiveListPopupRequestModel()
        popupReq.data = popReq
        return popupReq
    }

    /**
     * 获取recommendGarvoRia
     */
    fun getRecommandRCReq(adult: Int, child: Int, rcList: List<String>): TPRecommendGarvoriaRequestModel{
        val recommendReq = TPRecommendGarvoriaRequestDataModel()
        recommendReq.adult = adult
        recommendReq.child = child
        recommendReq.validGarvoRiaCodeList = rcList
        return TPRecommendGarvoriaRequestModel().also { it.data = recommendReq }
    }

    /**
     * 回程获取inwardList
     */
    fun getInboundList(outwardJourney: TrainPalJourneysModel, searchList: TPLocalListContainerModel, listId: String, searchType: ListSearchType, reSearchInfo: TPReSearchInfoModel?): TPLocalListContainerModel{
        // originRequest is the data of the container passed in, so these assignments also change
        // the caller's request. The new container below shares that same requestModel.
        val originRequest = searchList.requestModel.data
        originRequest.apply {
            this.listID = listId
            this.outwardJourneyID = outwardJourney.id
            this.solutionKey = outwardJourney.solutionKey
        }

        return TPLocalListContainerModel().let {
            it.requestModel = searchList.requestModel
            it.outBoundDate = searchList.outBoundDate
            it.returningDate = searchList.returningDate
            it.stationModel_to = searchList.stationModel_to
            it.stationModel_from = searchList.stationModel_from
            it.outwardJourney = outwardJourney
            it.searchType = searchType.intValue
            it.journeyType = JourneyType.INWARD
            it.reSearchInfo = reSearchInfo
            it
        }
    }

    fun getJourneyID(item: TrainPalJourneysModel): String?{

        // A journey whose split info has a cheapest fare is identified by its solutionID; any
        // other journey is identified by its id.
        return if(item.splitInfo?.cheapestFareInfo != null){
            item.solutionID
        }else item.id
    }

    fun getJourneyID(item: TPJourney): String?{
        // Favourites with split ticket info use the split ticket solution ID; all others use their
        // solutionId.
        return if(item.splitTicketInfo != null){
            item.splitTicketInfo.splitTicketSolutionId
        }else item.solutionId
    }


    /**
     * 获取翻页的Params
     */
    fun getPageUpAndDownParams(allTrainList: List<TrainPalJourneysModel>, searchList: TPLocalListContainerModel, isEarlierPage: Boolean, isOutward: Boolean){

        // An empty list throws IndexOutOfBoundsException. Earlier pages anchor on the first
        // journey and later pages on the last one.
        val anchorJourney = if (isEarlierPage) allTrainList[0] else allTrainList[allTrainList.size-1]
        val arrivalTime = MyDateUtils.getMillsByDateStr(anchorJourney.arrivalDate)
        val departureTime = MyDateUtils.getMillsByDateStr(anchorJourney.departureDate)
        // Shifts the anchor's times by one minute (60,000 ms) away from the current page. For
        // example, a last journey departing 10:00 and arriving 11:30 gives 10:01 and 11:31 for the
        // next later page.
        val anchorOutArriveTime = if (isEarlierPage) MyDateUtils.getDateByMills(arrivalTime-1*1000*60) else MyDateUtils.getDateByMills(arrivalTime+1*1000*60)
        val anchorOutDepartureTime = if (isEarlierPage) MyDateUtils.getDateByMills(departureTime-1*1000*60) else MyDateUtils.getDateByMills(departureTime+1*1000*60)

        searchList.requestModel.data.apply {
            this.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(searchList.outBoundDate)
            // Reuses an existing pageRound so that fields set by earlier out- or inward paging
            // survive. roundType "1" marks outward paging and "2" marks inward paging, and the
            // inward branch stores the same shifted times in the inward fields.
            val pageRoundModel = this.pageRound ?: TrainPageRoundModel()
            when {
                isOutward -> {
                    pageRoundModel.isOutPageUp = isEarlierPage
                    pageRoundModel.roundType = "1"
                    pageRoundModel.outArriveTime = anchorOutArriveTime
                    pageRoundModel.outDepartTime = anchorOutDepartureTime
                }
                else -> {
                    pageRoundModel.isInwardPageUp = isEarlierPage
                    pageRoundModel.roundType = "2"
                    pageRoundModel.inwardArriveTime = anchorOutArriveTime
                    pageRoundModel.inwardDepartTime = anchorOutDepartureTime
                }
            }
            this.pageRound = pageRoundModel

        }
    }

    fun getLocationCodeByList(searchList: TPLocalListContainerModel, boundType: JourneyType):Array<String>{
        return when{
            // Returns the codes as origin then destination. Outward goes from stationModel_from to
            // stationModel_to, and inward reverses them.
            boundType.isOutward -> arrayOf(searchList.stationModel_from.locationCode, searchList.stationModel_to.locationCode)
            else -> arrayOf(searchList.stationModel_to.locationCode, searchList.stationModel_from.locationCode)
        }
    }

    fun getLimitPriceAndTime(allTrainList: List<TrainPalJourneysModel>):Array<String>{
        // "0" is the unset marker for all three results. With an empty list, or no journey that
        // has a fare, the result is "0", "0", "0"; a price that is exactly "0" is replaced by the
        // next journey's price.
        var lowPrice = "0"
        var highPrice = "0"
        var minTime = "0"
        allTrainList.forEach {
            val targetSolution = it.splitInfo?.cheapestFareInfo ?: it.cheapestFareInfo ?: return@forEach
            lowPrice = if(lowPrice != "0") {
                if(targetSolution.discountTotalPrice.toDouble() < lowPrice.toDouble()){
                    targetSolution.discountTotalPrice
                } else lowPrice
            }else targetSolution.discountTotalPrice

            highPrice = if(highPrice != "0") {
                if(targetSolution.discountTotalPrice.toDouble() > highPrice.toDouble()){
                    targetSolution.discountTotalPrice
                } else highPrice
            }else targetSolution.discountTotalPrice

            val allMinutes = MyDateUtils.getDiffTimeMins(it.departureDate, it.arrivalDate)
            // Keeps the shortest trip in minutes, with minTime first compared as a string against
            // "0". For example, durations 90, 45 and 120 give "90", then "45", then keep "45".
            minTime = if(minTime > "0" && allMinutes >= minTime.toInt()) minTime else allMinutes.toString()
        }

        // The result order is lowest price, highest price, shortest duration, each as a string.
        return arrayOf(lowPrice, highPrice, minTime)
    }
}
