/*
 * Prepares train search results for the list screen. It folds split-ticket solutions into the
 * fetched journeys, picks which fare each journey shows, sets the cheapest, radar, station and
 * research flags, and wraps journeys as multi-type list rows. updateListData with split solutions
 * merges SameTrain legs into their matching journey or appends TransferTrain legs as new rows.
 * assembleListData sorts that same list in place, so appended rows are positioned only by that
 * sort. All functions are stateless and mutate the journey objects they receive, so callers
 * holding those objects see the changes.
 */
package com.eltatro.train.helper

import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.event.TPSearchEvent
import com.eltatro.base.model.business.TPCheapestFareInfoModel
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.business.TPRadarInfoModel
import com.eltatro.base.model.business.TPReSearchInfoModel
import com.eltatro.base.model.business.TPTicketMonitorModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainSplitInfoModel
import com.eltatro.base.model.business.split.TPListSplitModel
import com.eltatro.base.model.favourite.TPJourney
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.comparator.TrainSplitListJourneyComparator
import com.eltatro.base.util.util.BusinessUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.UKUtils
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.confs.JourneyType
import com.eltatro.train.R

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/** 列表页数据加工
 * 价格转换、展示处理等
 * */
class TPTrainListDataHelper {
    companion object {

        /**
         * Returns the fare a journey should show, checking three sources in a fixed order: the
         * transfer fare when isUseResellTicket holds, then the split solution's fare when
         * isUseSplitTicket holds, otherwise the journey's own cheapestFareInfo. With transfer
         * 20.00 and split 25.00 the transfer fare wins. With only a split fare, the split fare
         * wins. With neither, the plain fare is returned, and it may be null.
         */
        fun getCheapestFareInfo(itemModel: TrainPalJourneysModel): TPCheapestFareInfoModel? {
            return when {
                isUseResellTicket(itemModel) -> {
                    itemModel.cheapestTransferFareInfo
                }
                isUseSplitTicket(itemModel) -> {
                    itemModel.splitInfo.cheapestFareInfo
                }
                else -> {
                    itemModel.cheapestFareInfo
                }
            }
        }
        /**
         *  判断拼接票价格是否更有优势
         */
        fun isUseResellTicket(itemModel: TrainPalJourneysModel): Boolean {
            // True whenever a transfer fare exists, unless a split fare also exists and is
            // strictly cheaper. A missing discountTotalPrice counts as 0.0, so a transfer fare
            // with no price beats any split fare of zero or more. A tie (20.00 vs 20.00) goes to
            // the transfer fare, which keeps this check and isUseSplitTicket from both being true.
            var isUse = itemModel.cheapestTransferFareInfo != null
            val isUseSplit = itemModel.splitInfo?.cheapestFareInfo != null
            if (isUse && isUseSplit) {
                //再次比较否是有优势
                isUse = (itemModel.cheapestTransferFareInfo?.discountTotalPrice?.toDouble()
                    ?: 0.0) <= (itemModel.splitInfo.cheapestFareInfo?.discountTotalPrice?.toDouble()
                    ?: 0.0)
            }
            return isUse
        }

        /**
         *  判断拼接方案是否更有优势
         */
        fun isUseSplitTicket(itemModel: TrainPalJourneysModel): Boolean {
            // Mirror of isUseResellTicket. With both fares present it is true only when the
            // transfer fare is strictly higher (transfer 25.00, split 20.00 gives true). Otherwise
            // it is true exactly when a split fare exists, so a transfer-only journey gives false.
            var isUse = itemModel.cheapestTransferFareInfo != null
            val isUseSplit = itemModel.splitInfo?.cheapestFareInfo != null
            if (isUse && isUseSplit) {
                //再次比较否是有优势
                isUse = (itemModel.cheapestTransferFareInfo?.discountTotalPrice?.toDouble()
                    ?: 0.0) > (itemModel.splitInfo.cheapestFareInfo?.discountTotalPrice?.toDouble()
                    ?: 0.0)
            } else {
                isUse = isUseSplit
            }

            return isUse
        }

        /**
         * Returns the lowest price across the list as text, or the "-1" sentinel. The min, max and
         * earliest departure values are read from TPListDataHelper.getLimitPriceAndTime at indexes
         * 0, 1 and 2.
         */
        fun findCheapestPrice(
            allTrainList: List<TrainPalJourneysModel>,
            journeyType: JourneyType
        ): String {
            var cheapestPrice = "-1"
            val priceAndTime = TPListDataHelper.getLimitPriceAndTime(allTrainList)
            val minPrice = priceAndTime[0]
            val maxPrice = priceAndTime[1]
            val earliestDepartTime = priceAndTime[2]
            //去程时广播价格与出发时间
            if (journeyType.isOutward) EventBus.getDefault()
                .post(
                    TPSearchEvent(
                        1,
                        minPrice.toDouble(),
                        earliestDepartTime.toInt()
                    )
                )
            // String comparison: index 0 is returned only when it differs from index 1. Otherwise
            // "-1" stays, and assembleListData then marks no journey as cheapest.
            if (minPrice != maxPrice) {
                cheapestPrice = minPrice
            }
            return cheapestPrice
        }


        /**
         * True when the radar info targets this journey: the journey is enabled, its departureDate
         * and arrivalDate equal the radar's departTime and arrivalTime, and its fare from
         * getCheapestFareInfo is at or below nowPrice. Example: nowPrice 30 with fare "28.50"
         * gives true, fare "31.00" gives false. Returns false with no radar info, or when the
         * chosen fare or its discountTotalPrice is null. A non-numeric price makes parseDouble
         * throw.
         */
        private fun isLowPriceRadar(
            journey: TrainPalJourneysModel,
            localListContainerModel: TPLocalListContainerModel
        ): Boolean {
            val radarInfo: TPRadarInfoModel? = localListContainerModel.radarInfo
            if (radarInfo == null) {
                return false
            }
            val lowPrice: TPCheapestFareInfoModel? = getCheapestFareInfo(journey)
            val nowPrice = radarInfo.nowPrice
            val lowPriceValue = java.lang.Double.parseDouble(lowPrice?.discountTotalPrice ?: return false)
            val nowPriceValue = nowPrice.toDouble()
            return journey.isEnabled && radarInfo.departTime.equals(journey.departureDate) && radarInfo.arrivalTime.equals(journey.arrivalDate) && lowPriceValue <= nowPriceValue
        }

        /**
         * True only when research info exists and both the new origin and the new destination
         * station codes are non-empty; one code alone is not enough.
         */
        fun isReSearch(researchInfo: TPReSearchInfoModel?): Boolean {
            var isReSearch = false
            if (researchInfo != null
                && !CommonUtils.isEmptyOrNull(researchInfo.newOriginStationCode)
                && !CommonUtils.isEmptyOrNull(researchInfo.newDestinationStationCode)
            ) {
                isReSearch = true
            }

            return isReSearch
        }

        /**
         * 判断两个列表ID是否相同（忽略大小写）
         */
        fun isSameSearch(listID: String?, splitListID: String?): Boolean {

            // Both IDs must be non-empty, so two null or empty IDs count as different searches.
            return !CommonUtils.isEmptyOrNull(splitListID)
                    && !CommonUtils.isEmptyOrNull(listID)
                    && splitListID.equals(listID, ignoreCase = true)

        }

        /**
         * 插入拼接方案去程/返程
         */
        fun insertSplitSolution(
            allTrainList: ArrayList<TrainPalJourneysModel>,
            splitSolution: TPListSplitModel,
            journeyType: String
        ) {
            // journeyType "0" takes the solution's outward leg and "1" its inward leg. Any other
            // value leaves it null, and nothing is added.
            var splitJourney: TrainPalJourneysModel? = null
            when (journeyType) {
                "0" -> {
                    splitJourney = splitSolution.outwardJourney
                }
                "1" -> {
                    splitJourney = splitSolution.inwardJourney
                }
            }
            if (splitJourney != null) {
                // Builds a new row rather than editing an existing one. The split info carries the
                // whole solution's fare but the leg's own solution ID and change type. Display
                // fields are assigned from the leg by reference, so lists such as segments are
                // shared with the solution object.
                val splitInfoModel = TrainSplitInfoModel()
                splitInfoModel.cheapestFareInfo = splitSolution.cheapestFareInfo
                splitInfoModel.splitSolutionID = splitJourney.solutionID
                splitInfoModel.solutionType = splitJourney.changeType
                val newJourney = TrainPalJourneysModel()
                newJourney.splitInfo = splitInfoModel
                newJourney.id = splitJourney.id
                newJourney.solutionID = splitJourney.solutionID
                newJourney.isEnabled = splitJourney.isEnabled
                newJourney.isOpen = splitJourney.isOpen
                newJourney.origin = splitJourney.origin
                newJourney.destination = splitJourney.destination
                newJourney.departureDate = splitJourney.departureDate
                newJourney.departureTime = splitJourney.departureTime
                newJourney.arrivalDate = splitJourney.arrivalDate
                newJourney.arrivalTime = splitJourney.arrivalTime
                newJourney.duration = splitJourney.duration
                newJourney.changeInfo = splitJourney.changeInfo
                newJourney.changeType = splitJourney.changeType
                newJourney.logoUrlList = splitJourney.logoUrlList
                newJourney.solutionLiveStatus = splitJourney.solutionLiveStatus
                newJourney.garvoRiaList = splitJourney.garvoRiaList
                newJourney.allowMAndE = splitJourney.allowMAndE
                newJourney.ticketingOptionList = splitJourney.ticketingOptionList
                newJourney.delayLiveStatus = splitJourney.delayLiveStatus
                newJourney.onSale = splitJourney.onSale
                newJourney.segments = splitJourney.segments
                newJourney.realPlatform =  splitJourney.realPlatform
                newJourney.predictedPlatform =  splitJourney.predictedPlatform
                // Set to the solution's outward leg even when the inward leg is being inserted.
                // The full solution is kept in originalSplitModel.
                newJourney.returnOutwardJourney = splitSolution.outwardJourney
                newJourney.originalSplitModel = splitSolution
                // Appended at the end of the list. Rows appended from updateListData carry the
                // TransferTrain change type, so findOriginJourney never matches them later.
                allTrainList.add(newJourney)

            }
        }

        /**
         * 合并拼接方案去程/返程到原始行程
         */
        fun mergeSplitSolution(
            originJourney: TrainPalJourneysModel,
            splitSolution: TPListSplitModel,
            journeyType: String
        ) {
            // Keeps the existing split data when it is strictly cheaper than the new solution.
            // Existing 18.00 against new 20.00 returns early, while an equal or cheaper new fare
            // overwrites it.
            if (originJourney.splitInfo?.cheapestFareInfo != null
                && originJourney.splitInfo.cheapestFareInfo.discountTotalPrice.toDouble()
                < splitSolution.cheapestFareInfo.discountTotalPrice.toDouble()
            ) {
                return
            }
            // Same "0"/"1" leg selection as insertSplitSolution. Any other value makes the method
            // do nothing after the price check.
            var splitJourney: TrainPalJourneysModel? = null
            when (journeyType) {
                "0" -> {
                    splitJourney = splitSolution.outwardJourney
                }
                "1" -> {
                    splitJourney = splitSolution.inwardJourney
                }
            }
            if (splitJourney != null) {
                val splitInfoModel = TrainSplitInfoModel()
                splitInfoModel.cheapestFareInfo = splitSolution.cheapestFareInfo
                splitInfoModel.splitSolutionID = splitJourney.solutionID
                splitInfoModel.solutionType = splitJourney.changeType
                // Edits the matched journey in place and keeps its id. Most display fields keep
                // their current value when the leg's value is null. solutionID, isEnabled, isOpen,
                // delayLiveStatus, onSale, segments and both platform fields are always replaced
                // by the leg's values.
                originJourney.splitInfo = splitInfoModel
                originJourney.solutionID = splitJourney.solutionID
                originJourney.isEnabled = splitJourney.isEnabled
                originJourney.isOpen = splitJourney.isOpen
                originJourney.origin = splitJourney.origin ?: originJourney.origin
                originJourney.destination = splitJourney.destination ?: originJourney.destination
                originJourney.departureDate =
                    splitJourney.departureDate ?: originJourney.departureDate
                originJourney.departureTime =
                    splitJourney.departureTime ?: originJourney.departureTime
                originJourney.arrivalDate = splitJourney.arrivalDate ?: originJourney.arrivalDate
                originJourney.arrivalTime = splitJourney.arrivalTime ?: originJourney.arrivalTime
                originJourney.duration = splitJourney.duration ?: originJourney.duration
                originJourney.changeInfo = splitJourney.changeInfo ?: originJourney.changeInfo
                originJourney.changeType = splitJourney.changeType ?: originJourney.changeType
                originJourney.logoUrlList = splitJourney.logoUrlList ?: originJourney.logoUrlList
                originJourney.solutionLiveStatus =
                    splitJourney.solutionLiveStatus ?: originJourney.solutionLiveStatus
                originJourney.garvoRiaList =
                    splitJourney.garvoRiaList ?: originJourney.garvoRiaList
                originJourney.allowMAndE = splitJourney.allowMAndE ?: originJourney.allowMAndE
                originJourney.ticketingOptionList =
                    splitJourney.ticketingOptionList ?: originJourney.ticketingOptionList
                originJourney.delayLiveStatus = splitJourney.delayLiveStatus
                originJourney.onSale = splitJourney.onSale
                originJourney.segments = splitJourney.segments
                originJourney.realPlatform = splitJourney.realPlatform
                originJourney.predictedPlatform = splitJourney.predictedPlatform
                originJourney.originalSplitModel = splitSolution

            }
        }

        //更新指定位置行程的监控状态
        fun updateListData(
            allTrainList: ArrayList<TrainPalJourneysModel>,
            position: Int,
            isSelectedMonitor: Boolean,
            monitorId: Long
        ): ArrayList<TrainPalJourneysModel> {

            // Returns a new list holding the same journey objects. The item at position is changed
            // in place, so the list passed in sees the new monitor info too. A position outside
            // the list changes nothing and only copies the list.
            val newList = arrayListOf<TrainPalJourneysModel>()
            allTrainList.forEachIndexed { index, item ->
                if (index == position) {
                    val selectedMonitor = TPTicketMonitorModel()
                    selectedMonitor.monitorId = monitorId
                    // isSelectedMonitor true gives status 1 and false gives 2. The previous
                    // ticketsMonitorInfo object is replaced, not updated.
                    selectedMonitor.status =
                        if (isSelectedMonitor) 1 else 2
                    item.ticketsMonitorInfo = selectedMonitor
                }
                newList.add(item)
            }

            return newList
        }


        /**
         * Turns the journey list into rows for one direction. Origin, destination and requested
         * departure date switch to the return side when journeyType is not outward. The list
         * passed in is sorted ascending in place, so its holder sees the new order. Each journey
         * becomes a type 1 row.
         */
        fun assembleListData(
            allTrainList: ArrayList<TrainPalJourneysModel>,
            localListContainerModel: TPLocalListContainerModel,
            researchInfo: TPReSearchInfoModel?,
            searchFlag: Int
        ): List<TPListMultiItemEntity> {

            val departureDate: String?
            val journeyType = localListContainerModel.journeyType
            departureDate = if (journeyType.isOutward) {
                localListContainerModel.requestModel.data.outwardDepartBy
            } else {
                localListContainerModel.requestModel.data.inwardDepartBy
            }

            val origin: TrainPalStationModel =
                if (journeyType.isOutward) localListContainerModel.stationModel_from
                else localListContainerModel.stationModel_to

            val destination: TrainPalStationModel =
                if (journeyType.isOutward) localListContainerModel.stationModel_to
                else localListContainerModel.stationModel_from

            //判断是否有行程的站点与所选站点不同
            val isNotSameStation = isNotSameStation(allTrainList, origin, destination)

            //排序
            allTrainList.sortWith(TrainSplitListJourneyComparator(
                "ASC"
            ))

            //计算最低价
            val cheapestPrice = findCheapestPrice(allTrainList, journeyType)

            val allListData: MutableList<TPListMultiItemEntity> = ArrayList()
            for (i in allTrainList.indices) {
                val item = allTrainList[i]
                // For searchFlag 0 or 3, a type 2 remark row goes before the first sorted journey
                // when MyDateUtils.isCrossDays says it leaves on a different day from the
                // requested date. The remark is an otherwise empty journey carrying only the
                // requested date. Because only index 0 is checked, at most one remark is added.
                if (i == 0 && (searchFlag == 0 || searchFlag == 3) && MyDateUtils.isCrossDays(
                        departureDate,
                        item.departureDate
                    )
                ) {
                    val remark = TrainPalJourneysModel()
                    remark.departureDate = departureDate
                    allListData.add(TPListMultiItemEntity(2, remark))
                }
                // The cheapest test uses the split fare when present, else the journey's own fare,
                // and compares the text exactly with findCheapestPrice's result, so "12.5" and
                // "12.50" would not match. Several journeys with the same price text can all be
                // marked.
                val cheapestFareInfo = item.splitInfo?.cheapestFareInfo ?: item.cheapestFareInfo
                item.isCheapest = (cheapestPrice != "-1"
                        && cheapestPrice == cheapestFareInfo?.discountTotalPrice)
                // The station and research flags are the same for every row; only the radar flag
                // is evaluated per journey.
                item.isShowStation = isNotSameStation
                item.isReSearch = isReSearch(researchInfo)
                item.isLowPriceRadar = isLowPriceRadar(item, localListContainerModel)
                allListData.add(TPListMultiItemEntity(1, item))
            }

            return allListData
        }

        /**
         * True as soon as any journey's origin or destination differs, ignoring case, from
         * CommonUtils.getStationName for the chosen station. False for a null or empty list or
         * when every journey matches. For example, a chosen origin "Leeds" still matches a journey
         * from "leeds".
         */
        fun isNotSameStation(
            allTrainList: ArrayList<TrainPalJourneysModel>?,
            origin: TrainPalStationModel,
            destination: TrainPalStationModel
        ): Boolean {
            var isNotSameStation = false
            if (!CommonUtils.isEmptyOrNull(allTrainList)) {
                for (item in allTrainList!!) {
                    if (!item.origin.equals(CommonUtils.getStationName(origin), true) ||
                        !item.destination.equals(CommonUtils.getStationName(destination), true)
                    ) {
                        isNotSameStation = true
                        break
                    }
                }
            }
            return isNotSameStation
        }

        /**
         * Builds the two texts for a journey's bottom bar: index 0 is the passenger label and
         * index 1 the price or status text.
         */
        fun getBottomMessage(
            item: TrainPalJourneysModel,
            adult: Int,
            child: Int,
            searchType: Int,
            currency: String?
        ): Array<String> {
            // The first case that applies wins. An unavailable live status shows its status
            // message instead of a price. Otherwise the split fare, then the journey's own fare,
            // is formatted with the given currency, and a missing discountTotalPrice formats as
            // 0.0. With none of these the text is empty, and transfer fares are never considered
            // here.
            var priceDesc = ""
            //disable 状态，显示对应的不可用文案
            priceDesc = if (BusinessUtils.getIsLiveStatusNotAvailable(
                    item.solutionLiveStatus
                )
            ) {
                //solutionLiveStatus，需显示 available tickets 文案，价格不显示
                BusinessUtils.getSolutionLiveStatusMessage(item.solutionLiveStatus)
            }
            //展示拼接方案
            else if (item.splitInfo != null && item.splitInfo.cheapestFareInfo != null) {
                PriceUtils.toFixedPrice(
                    item.splitInfo.cheapestFareInfo?.discountTotalPrice?.toDouble() ?: 0.0,
                    currency
                )
            } else if (item.cheapestFareInfo != null) {
                PriceUtils.toFixedPrice(
                    item.cheapestFareInfo?.discountTotalPrice?.toDouble() ?: 0.0,
                    currency
                )
            } else {
                ""
            }

            //传入乘客数量，进入展示 乘客数量
            val passengerNum = UKUtils.getTotalPassengerCount(adult, child)
            // searchType 1 or 2 selects the single-journey strings and any other value the
            // return-journey strings. The singular form is used only when the total count is
            // exactly 1, so 0 passengers gets the plural text.
            val passengerInfo =
                if (searchType == 1 || searchType == 2)
                    if (passengerNum == 1)
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_single_journey_bottom_passenger)}" else
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_single_journey_bottom_passengers)}"
                else
                    if (passengerNum == 1)
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_return_journey_bottom_passenger)}" else
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_return_journey_bottom_passengers)}"

            if (!BusinessUtils.getIsLiveStatusNotAvailable(item.solutionLiveStatus)) {
                item.isEnabled
            }
            return arrayOf(
                passengerInfo,
                priceDesc
            )
        }

        /**
         * Returns the first info of the first tip whose itemType is "announcement" and whose
         * infoList is non-empty. Returns null for an empty tip list or when no tip qualifies.
         * Later announcements and further infos are ignored.
         */
        fun getTipInfo(tipList: List<TPSearchListResponse.Tip>): TPSearchListResponse.TipInfo? {
            if (CommonUtils.isEmptyOrNull(tipList)) {
                return null
            }
            for (item in tipList) {
                if (item.itemType == "announcement"
                    && !CommonUtils.isEmptyOrNull(item.infoList)
                ) {
                    return item.infoList[0] as TPSearchListResponse.TipInfo
                }
            }

            return null
        }

        /**
         * Same two-text result as getBottomMessage, for the TPJourney model. A null
         * journeyLiveStatus is treated as an empty string. Price and currency both come from
         * cheapestPriceInfo.discountTotalPrice, defaulting to 0.00 and a null currency when
         * missing. There is no split-fare branch, so an available journey always gets a formatted
         * price.
         */
        fun getBottomMessageV2(
            item: TPJourney,
            adult: Int,
            child: Int,
            searchType: Int
        ): Array<String> {
            val journeyLiveStatus: String =
                item.journeyLiveInfo.journeyLiveStatus ?: ""
            val priceDesc = if (BusinessUtils.getIsLiveStatusNotAvailable(journeyLiveStatus)) {
                //solutionLiveStatus，需显示 available tickets 文案，价格不显示
                BusinessUtils.getSolutionLiveStatusMessage(journeyLiveStatus)
            } else {
                PriceUtils.toFixedPrice(
                    item.cheapestPriceInfo?.discountTotalPrice?.price ?: 0.00,
                    item.cheapestPriceInfo?.discountTotalPrice?.currency
                )
            }

            //传入乘客数量，进入展示 乘客数量
            val passengerNum = UKUtils.getTotalPassengerCount(adult, child)
            // Passenger wording follows the same rules as getBottomMessage: searchType 1 or 2 uses
            // single-journey text, and the singular form is used only for exactly one passenger.
            val passengerInfo =
                if (searchType == 1
                    || searchType == 2)
                    if (passengerNum == 1)
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_single_journey_bottom_passenger)}" else
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_single_journey_bottom_passengers)}"
                else
                    if (passengerNum == 1)
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_return_journey_bottom_passenger)}" else
                        "$passengerNum ${TPI18nUtil.getString(R.string.key_1_75_return_journey_bottom_passengers)}"

            if (!BusinessUtils.getIsLiveStatusNotAvailable(journeyLiveStatus)) {
                item.isEnabled
            }
            return arrayOf(
                passengerInfo,
                priceDesc
            )
        }

        /**
         * True when the live status is a not-available one or the journey is disabled; only an
         * enabled journey with an available status gives false.
         */
        fun isNotAvailable(item: TrainPalJourneysModel): Boolean {
            return !(!BusinessUtils.getIsLiveStatusNotAvailable(
                item.solutionLiveStatus
            ) && item.isEnabled)
        }

        /**
         * Same rule for TPJourney, reading a null journeyLiveStatus as an empty string.
         */
        fun isNotAvailable(item: TPJourney): Boolean {
            return !(!BusinessUtils.getIsLiveStatusNotAvailable(
                item.journeyLiveInfo.journeyLiveStatus ?: ""
            ) && item.isEnabled)
        }

        /**
         * Applies split solutions in order, taking each solution's outward or inward leg by
         * journeyType and skipping solutions without that leg. The leg's id must match an existing
         * non-TransferTrain journey, or the solution is skipped, even in the insert case. A
         * SameTrain leg is merged into that journey and a TransferTrain leg is appended as a new
         * row. Any other changeType is ignored. For repeated SameTrain matches, a later solution
         * replaces earlier data only if its fare is not higher.
         */
        fun updateListData(
            allTrainList: ArrayList<TrainPalJourneysModel>,
            solutionList: List<TPListSplitModel>,
            journeyType: JourneyType
        ) {
            for (model in solutionList) {
                //拿到列表中的子行程对象
                val outwardJourney =
                    if (journeyType.isOutward) model.outwardJourney else model.inwardJourney
                if (outwardJourney == null) {
                    continue
                }
                //找到原始行程
                val originJourney: TrainPalJourneysModel =
                    findOriginJourney(outwardJourney.id, allTrainList) ?: continue
                // Converts the direction into the "0"/"1" codes that mergeSplitSolution and
                // insertSplitSolution expect.
                val journeyOrder =
                    if (journeyType.isOutward) "0" else "1"
                when (outwardJourney.changeType) {
                    "SameTrain" -> mergeSplitSolution(
                        originJourney,
                        model,
                        journeyOrder
                    )
                    "TransferTrain" -> insertSplitSolution(
                        allTrainList,
                        model,
                        journeyOrder
                    )
                }
            }
        }

        /**
         * Linear search returning the first journey with the given id that is not a TransferTrain
         * row, which excludes rows appended through updateListData. Returns null when none
         * matches.
         */
        private fun findOriginJourney(
            id: String,
            allTrainList: ArrayList<TrainPalJourneysModel>
        ): TrainPalJourneysModel? {
            allTrainList.forEach {
                if (it.id == id && it.changeType != "TransferTrain") {
                    return it
                }
            }
            return null
        }
    }
}
