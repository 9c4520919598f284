/*
 * Converts favourite journeys between the stored TPFavouriteDataModel form and the
 * TPFavouriteModel that screens edit, supplies default choices for a new favourite, and builds
 * train search requests from a saved favourite. All helpers sit in a stateless companion object.
 * getFavouriteModelByDataModel and getDataModelByFavouriteModel mirror each other, and rely on the
 * paired encoders getWeekListByString/getStringByWeekList and getGarvoRiaList/getDiscountCardList.
 * The list helpers either return a new list holding the same item objects or set isSelected and
 * isAvailable on the items passed in, so callers see those flag changes in their own lists.
 * getSortList moves tags already used by favourites to the end as unavailable, and getInitTagList
 * then selects the first tag still available. Search builders map the ticket type through
 * getSearchType and add return dates only when TPFavouriteHelper.isReturn accepts that type.
 */
package com.eltatro.base.helper.favorite

import com.eltatro.base.db.TrainDBUtil
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TPLocalSearchListParams
import com.eltatro.base.model.business.TPSelectPassengerDialogModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.base.model.business.TrainPalSearchListRequestModel
import com.eltatro.base.model.common.TPFavouriteDataModel
import com.eltatro.base.model.common.TPFavouriteDateModel
import com.eltatro.base.model.common.TPFavouriteFlowItemModel
import com.eltatro.base.model.common.TPFavouriteJourneyTagModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.TPFavouriteWeekModel
import com.eltatro.base.model.favourite.TPJourney
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.MyDateUtils

/**
 * @Description: 收藏的数据辅助类
 * @ClassName: TPFavouriteDataHelper
 */
class TPFavouriteDataHelper {

    /**
     * Every helper lives here so callers use it without an instance, and none of them keeps state
     * between calls.
     */
    companion object {

        /**
         * 开始日期和失效日期
         *
         * @return 开始日期和失效日期
         */
        private fun getFavouriteDateModel(tpFavouriteDataModel: TPFavouriteDataModel): TPFavouriteDateModel {
            // Copies the four stored times into a date model and derives each leg's type from
            // which time is present.
            TPFavouriteDateModel().let {
                // outType is 1 when no outward departure time is stored and 0 otherwise.
                // initDateModel's default (outType 1 with only an arrival time of 09:00) is the
                // first case.
                it.outType = if (CommonUtils.isEmptyOrNull(tpFavouriteDataModel.outDepartureTime)) 1 else 0
                it.outDepartDate = tpFavouriteDataModel.outDepartureTime
                it.outArrivalDate = tpFavouriteDataModel.outArrivalTime

                // xor with 1 flips the emptiness flag. An empty or null return arrival time gives
                // 1 xor 1 = 0, and a set one gives 1 xor 0 = 1. So inType 0 matches
                // initDateModel's default, which has only a return departure time.
                it.inType = 1 xor if (CommonUtils.isEmptyOrNull(tpFavouriteDataModel.returnArrivalTime)) 1 else 0
                it.inDepartDate = tpFavouriteDataModel.returnDepartureTime
                it.inArrivalDate = tpFavouriteDataModel.returnArrivalTime
                return it
            }
        }

        /**
         * 获取查询请求的数据
         * @return
         */
        private fun getSearchListRequestModel(favouriteModel: TPFavouriteModel): TPSearchListRequest {

            // The date model is read here, but the condition built below carries no times. Only
            // route, passengers, rail cards, class and search type go into it.
            val selectTicketTypeModel = favouriteModel.selectTicketTypeModel
            val selectFromStation = favouriteModel.selectFromStation
            val selectToStation = favouriteModel.selectToStation
            val selectClassModel = favouriteModel.selectClassModel
            val selectPassengerModel = favouriteModel.selectPassengerModel
            val selectDateModel = favouriteModel.selectDateModel

            TPSearchListRequest.Condition().let {
                // The ticket type becomes a search type and then a string: type 1 gives "", type 2
                // gives "return" and type 3 gives "open".
                it.searchType = getNewTypeBySearchTypeV2(getSearchType(selectTicketTypeModel))
                if (null != selectFromStation) {
                    // An absent station, passenger model or class leaves the matching condition
                    // fields at their defaults.
                    it.departureLocationCode = selectFromStation.locationCode
                }
                if (null != selectToStation) {
                    it.arrivalLocationCode = selectToStation.locationCode
                }
                if (null != selectPassengerModel) {
                    // Adult and child counts are expanded to one Passenger entry per traveller.
                    it.passengerList = getEveryPassengerList(selectPassengerModel.ukLocalPassengerDialogModel.adultAmount, selectPassengerModel.ukLocalPassengerDialogModel.childAmount)
                    it.discountCardList = getDiscountCardList(selectPassengerModel.ukLocalPassengerDialogModel.cardList)
                }
                if (null != selectClassModel) {
                    // Class type 1 or 2 keeps its number as a string; any other class type becomes
                    // "0".
                    it.fareClass = getFareClassByClassType(selectClassModel.type)
                }
                //请求数据
                val listRequestDataModel = TPSearchListRequest().apply {
                    condition = it
                    source = "FavouriteSearch"
                }
                return listRequestDataModel
            }
        }

        /**
         * 获取不同的searchType
         * @return
         */
        fun getSearchType(selectTicketTypeModel: TPFavouriteFlowItemModel?): Int {
            // A null item, or any type other than 2 or 3, yields 0. Type 2 yields 1 and type 3
            // yields 2; these numbers drive the return-type strings and the listId check in
            // getSearchParamsV2.
            var searchType = 0
            if (null != selectTicketTypeModel) {
                searchType = when (selectTicketTypeModel.type) {
                    3 -> 2
                    2 -> 1
                    else -> 0
                }
            }
            return searchType
        }

        /**
         * 根据出行类型获取列车等级
         * @param classType 列车等级
         * @return 列车等级
         */
        fun getFareClassByClassType(classType: Int): String {
            // Only 1 and 2 pass through. For example 0, 3 or -1 all give "0".
            var fareClass = "0"
            fareClass = when (classType) {
                1 -> "1"
                2 -> "2"
                else -> "0"
            }
            return fareClass
        }

        /**
         * 根据searchType获取查询类型
         * @param searchType 查询类型
         * @return 查询类型字符串
         */
        fun getNewTypeBySearchTypeV2(searchType: Int): String {
            // Search type 1 gives "return" and 2 gives "open". Zero and any other value give an
            // empty string, which the private request builder still sends as the condition's
            // searchType.
            var type = ""
            when (searchType) {
                1 -> type = "return"
                2 -> type = "open"
            }
            return type
        }

        /**
         * 根据searchType获取返程类型
         */
        fun getReturnTypeBySearchType(searchType: Int): String {
            // Same mapping as getNewTypeBySearchTypeV2. This one feeds returnType on
            // TrainPalSearchListRequestDataModel in the search builders below.
            var type = ""
            when (searchType) {
                1 -> type = "return"
                2 -> type = "open"
            }
            return type
        }

        /**
         * 获取每人出行类型的list
         * @param adult 成人数量
         * @param child 孩子数量
         * @return  每人出行类型的list
         */
        fun getEveryPassengerList(adult: Int, child: Int): List<TPSearchListRequest.Passenger> {
            // Adults are added first, then children: adult 2 and child 1 give [adult, adult,
            // child].
            val passengerList = ArrayList<TPSearchListRequest.Passenger>()
            var count = 0
            // One Passenger object per kind is added repeatedly, so every adult entry is the same
            // object, and every child entry is too. A change to one entry shows in all entries of
            // that kind.
            val adultModel = TPSearchListRequest.Passenger().apply {
                // Adults are type 2 and children are type 1, both with age -1.
                type = 2
                age = -1
            }
            val childModel = TPSearchListRequest.Passenger().apply {
                type = 1
                age = -1
            }
            count = adult
            // A zero or negative count adds nothing, so the list can be empty.
            while (count > 0) {
                passengerList.add(adultModel)
                count--
            }
            count = child
            while (count > 0) {
                passengerList.add(childModel)
                count--
            }
            return passengerList
        }

        /**
         * 获取折扣卡的List
         * @return
         */
        fun getDiscountCardList(garvoriaList: List<TrainPalGarvoRiaModel>?): List<TPSearchListRequest.DiscountCard> {
            // Each rail card is mapped field by field, with cardNumber going to number.
            // getGarvoRiaList reverses this mapping when a stored favourite is read back.
            val discountCardList = ArrayList<TPSearchListRequest.DiscountCard>()
            // A null or empty garvoria list gives an empty list, never null.
            if (!CommonUtils.isEmptyOrNull(garvoriaList)) {
                garvoriaList!!.forEach { card ->
                    val discountCardModel = TPSearchListRequest.DiscountCard().apply {
                        name = card.name
                        code = card.code
                        count = card.count
                        number = card.cardNumber
                    }
                    discountCardList.add(discountCardModel)
                }
            }
            return discountCardList
        }

        /**
         * 初始化的时间model
         *
         * @return 开始日期和失效日期
         */
        fun initDateModel(): TPFavouriteDateModel {
            // Defaults for a new favourite: an outward leg of type 1 with only an arrival time of
            // 09:00, and a return leg of type 0 with only a departure time of 17:00. The other two
            // times stay at the model's defaults.
            val dateModel = TPFavouriteDateModel().apply {
                outType = 1
                outArrivalDate = "09:00"
                inType = 0
                inDepartDate = "17:00"
            }
            return dateModel
        }

        /**
         * 周的列表
         *
         * @return 周的列表
         */
        fun getWeekListByString(preferDayOfWeek: String?): ArrayList<TPFavouriteWeekModel> {
            // The stored string keeps day 1 in its last character, so it is reversed first. For
            // example "0011111" becomes "1111100", which selects days 1 to 5 and leaves 6 and 7
            // unselected.
            val weekList = ArrayList<TPFavouriteWeekModel>()
            // A null string gives an empty list. The list length follows the string length, not a
            // fixed seven days.
            if (null != preferDayOfWeek) {
                val showString = preferDayOfWeek.reversed()
                val weekByString = arrayOfNulls<String>(showString.length)
                showString.forEachIndexed { index, _ ->
                    weekByString[index] = showString[index].toString()
                }
                for (index in weekByString.indices) {
                    // Only the character "1" selects a day; any other character leaves it
                    // unselected.
                    val weekModel = TPFavouriteWeekModel().create(index + 1, weekByString[index] == "1")
                    weekList.add(weekModel)
                }
            }
            return weekList
        }

        /**
         * Scans in order and returns the first tag whose favouriteTagType equals type, or null
         * when none matches. getSortList skips the removal step on that null.
         */
        fun getTagModelByType(tagList: ArrayList<TPFavouriteJourneyTagModel>, type: Int): TPFavouriteJourneyTagModel? {
            for (index in tagList.indices) {
                if (type == tagList[index].favouriteTagType) {
                    return tagList[index]
                }
            }
            return null
        }

        /**
         * 获取周的字符串
         * @param weekList 周的列表
         * @return  周的字符串
         */
        fun getStringByWeekList(weekList: java.util.ArrayList<TPFavouriteWeekModel>): String {
            // Inverse of getWeekListByString. Flags are written in list order and then reversed,
            // so seven days with days 1 to 5 selected give "1111100" and then "0011111".
            var weekShowName = ""
            // A null or empty list yields an empty string.
            if (!CommonUtils.isEmptyOrNull(weekList)) {
                weekList.forEachIndexed { index, _ ->
                    weekShowName += (if (weekList[index].isSelected) "1" else "0")
                }
            }
            val buffer = StringBuilder(weekShowName)
            return buffer.reverse().toString()
        }

        /**
         * 获取折扣卡的List
         * @return 折扣卡的List
         */
        fun getGarvoRiaList(discountCardList: List<TPSearchListRequest.DiscountCard>?): List<TrainPalGarvoRiaModel> {
            // A null or empty list yields an empty list, never null.
            val garvoRiaList = ArrayList<TrainPalGarvoRiaModel>()
            if (!CommonUtils.isEmptyOrNull(discountCardList)) {
                // Name, code and count are copied back, and the number field is carried into the
                // rail card's cardNumber.
                discountCardList!!.forEach { discountCard ->
                    val garvoRia = TrainPalGarvoRiaModel().apply {
                        name = discountCard.name
                        code = discountCard.code
                        count = discountCard.count
                        cardNumber = discountCard.number
                    }
                    garvoRiaList.add(garvoRia)
                }
            }
            return garvoRiaList
        }

        /**
         * 初始化的车票类型列表
         * @return 车票类型列表
         */
        fun initTicketTypeList(): ArrayList<TPFavouriteFlowItemModel> {
            // Three ticket types, 1, 2 and 3, with type 1 selected. Each call creates new items,
            // so flag changes on one returned list do not reach another.
            return arrayListOf(
                    TPFavouriteFlowItemModel().create(1, true),
                    TPFavouriteFlowItemModel().create(2, false), TPFavouriteFlowItemModel().create(3, false)
            )
        }

        fun initTicketType(): TPFavouriteFlowItemModel {
            // Returns the selected type-1 item from a freshly built list.
            return initTicketTypeList()[0]
        }

        /**
         * 初始化的dialog的model
         *
         * @return 乘客选择的model
         */
        fun initPassengerModel(): TPSelectPassengerDialogModel {
            // One adult, no children and no rail cards.
            return TPSelectPassengerDialogModel().create(
                    TPUKLocalPassengerDialogModel().create(1, 0, null),
                    null)
        }

        /**
         * 出发车站
         *
         * @return 出发车站
         */
        fun initFromStation(): TrainPalStationModel? {
            // The default station comes from TPIndexHelper and may be null.
            return TPIndexHelper.getUKFromStationModel()
        }

        /**
         * 到达车站
         *
         * @return 到达车站
         */
        fun initToStation(): TrainPalStationModel? {
            // The default station comes from TPIndexHelper and may be null.
            return TPIndexHelper.getUKToStationModel()
        }

        /**
         * 初始化的周列表
         *
         * @return 周列表
         */
        fun initWeekList(selectTagModel: TPFavouriteJourneyTagModel?): ArrayList<TPFavouriteWeekModel> {
            // A null tag counts as not home. For any tag that is not home, days 1 to 5 are checked
            // and 6 and 7 are not. For a home tag the pattern flips, checking only days 6 and 7.
            var isCheck = selectTagModel?.isHome ?: false
            isCheck = !isCheck
            return arrayListOf(
                    TPFavouriteWeekModel().create(1, isCheck),
                    TPFavouriteWeekModel().create(2, isCheck), TPFavouriteWeekModel().create(3, isCheck),
                    TPFavouriteWeekModel().create(4, isCheck), TPFavouriteWeekModel().create(5, isCheck), TPFavouriteWeekModel().create(6, !isCheck), TPFavouriteWeekModel().create(7, !isCheck)
            )
        }

        /**
         * 初始化的旅程tag
         *
         * @return 旅程tag列表
         */
        fun initJourneyTagList(): ArrayList<TPFavouriteJourneyTagModel> {
            // Tag types 1, 2 and 3, with type 1 selected and true passed as the third argument for
            // all three.
            return arrayListOf(TPFavouriteJourneyTagModel().create(1, true, true),
                    TPFavouriteJourneyTagModel().create(2, false, true),
                    TPFavouriteJourneyTagModel().create(3, false, true))
        }

        fun initJourneyTag(): TPFavouriteJourneyTagModel {
            // Returns the selected type-1 tag from a freshly built list.
            return initJourneyTagList()[0]
        }

        /**
         * 初始化的类型
         *
         * @return 座位等级列表
         */
        fun initClassList(): ArrayList<TPFavouriteFlowItemModel> {
            // Class types 1 and 2 with type 1 selected. getFareClassByClassType turns these into
            // "1" and "2".
            return arrayListOf(TPFavouriteFlowItemModel().create(1, true), TPFavouriteFlowItemModel().create(2, false))
        }

        fun initClass(): TPFavouriteFlowItemModel {
            // Returns the selected type-1 class from a freshly built list.
            return initClassList()[0]
        }

        /**
         * getFavouriteModelByDataModel
         * @return TPFavouriteModel
         */
        fun getFavouriteModelByDataModel(dataModel: TPFavouriteDataModel?): TPFavouriteModel {
            // A null data model gives an empty TPFavouriteModel with default fields.
            val favouriteModel = TPFavouriteModel()
            dataModel?.let {
                favouriteModel.apply {
                    id = dataModel.id
                    // Tag, ticket type and class are rebuilt from their stored numbers as
                    // unselected items. updateJourneyTagList and updateFlowList match on type, so
                    // they can still mark the right list entry.
                    selectTagModel = TPFavouriteJourneyTagModel().create(dataModel.journeyTag, false, true)
                    selectTicketTypeModel = TPFavouriteFlowItemModel().create(dataModel.journeyType, false)
                    selectClassModel = TPFavouriteFlowItemModel().create(dataModel.seatClass, false)
                    // Stations are looked up by the stored location code, which is the value
                    // getDataModelByFavouriteModel writes from locationCode.
                    selectFromStation = TrainDBUtil.getStationModelById(dataModel.originStationCode)
                    selectToStation = TrainDBUtil.getStationModelById(dataModel.destinationStationCode)
                    // Stored rail cards go through getGarvoRiaList, so a null or empty railcards
                    // list yields an empty card list.
                    selectPassengerModel = TPSelectPassengerDialogModel().create(TPUKLocalPassengerDialogModel().create(
                            dataModel.adultCount,
                            dataModel.childCount,
                            getGarvoRiaList(dataModel.railcards)), null)
                    // preferDayOfWeek is decoded by getWeekListByString; a null value gives an
                    // empty week list.
                    selectWeekList = getWeekListByString(dataModel.preferDayOfWeek)
                    selectDateModel = getFavouriteDateModel(dataModel)
                }
            }
            return favouriteModel
        }

        /**
         * 收藏model转换为数据model
         *
         * @return 数据model
         */
        fun getDataModelByFavouriteModel(favouriteModel: TPFavouriteModel?): TPFavouriteDataModel {
            // A null favourite returns a data model holding only default values.
            val tpFavouriteDataModel = TPFavouriteDataModel()
            favouriteModel?.let {
                val selectTagModel = favouriteModel.selectTagModel
                val selectTicketTypeModel = favouriteModel.selectTicketTypeModel
                val selectFromStation = favouriteModel.selectFromStation
                val selectToStation = favouriteModel.selectToStation
                val selectClassModel = favouriteModel.selectClassModel
                val selectPassengerModel = favouriteModel.selectPassengerModel
                val selectWeekList = favouriteModel.selectWeekList
                val selectDateModel = favouriteModel.selectDateModel
                tpFavouriteDataModel.apply {
                    // Each part is copied only when present. A missing part leaves the matching
                    // stored fields at their defaults.
                    if (null != selectTagModel) {
                        journeyTag = selectTagModel.favouriteTagType
                    }
                    if (null != selectTicketTypeModel) {
                        journeyType = selectTicketTypeModel.type
                    }
                    if (null != selectFromStation) {
                        // Each station is stored three ways: the display name from CommonUtils,
                        // locationCode as the code that TrainDBUtil.getStationModelById reads
                        // back, and officialCode as the abbreviation.
                        originStation = CommonUtils.getStationName(selectFromStation)
                        originStationCode = selectFromStation.locationCode
                        originStationAbbr = selectFromStation.officialCode
                    }
                    if (null != selectToStation) {
                        destinationStation = CommonUtils.getStationName(selectToStation)
                        destinationStationCode = selectToStation.locationCode
                        destinationStationAbbr = selectToStation.officialCode
                    }
                    if (null != selectClassModel) {
                        seatClass = selectClassModel.type
                    }
                    if (null != selectPassengerModel) {
                        adultCount = selectPassengerModel.ukLocalPassengerDialogModel.adultAmount
                        childCount = selectPassengerModel.ukLocalPassengerDialogModel.childAmount
                        // Rail cards are converted with getDiscountCardList, so the stored list is
                        // never null once a passenger model exists.
                        railcards = getDiscountCardList(selectPassengerModel.ukLocalPassengerDialogModel.cardList)
                    }
                    if (null != selectWeekList) {
                        // Encoded by getStringByWeekList, in the same form that
                        // getWeekListByString decodes.
                        preferDayOfWeek = getStringByWeekList(selectWeekList)
                    }
                    if (null != selectDateModel) {
                        outDepartureTime = selectDateModel.outDepartDate
                        outArrivalTime = selectDateModel.outArrivalDate
                        returnDepartureTime = selectDateModel.inDepartDate
                        returnArrivalTime = selectDateModel.inArrivalDate
                    }
                    // The id is copied even when every other part is missing, so the result still
                    // refers to the same favourite.
                    id = favouriteModel.id
                }
            }
            return tpFavouriteDataModel
        }

        /**
         * 获取第一次加载的
         *
         * @return 数据model的
         */
        fun getSelectedDataModelByOrder(dataModelList: List<TPFavouriteDataModel>): TPFavouriteDataModel? {
            // Returns the first model whose order is 1, or the first model when none has order 1.
            // For example, orders [2, null, 1] select the third. A null or empty list returns
            // null.
            var selectedModel: TPFavouriteDataModel? = null
            if (!CommonUtils.isEmptyOrNull(dataModelList)) {
                for (index in dataModelList.indices) {
                    val model = dataModelList[index]
                    if (null != model.order && model.order == 1) {
                        selectedModel = model
                        break
                    }
                }
                if (null == selectedModel) {
                    selectedModel = dataModelList[0]
                }
            }
            return selectedModel
        }

        /**
         * 获取收藏的列表
         *
         * @return 数据model的
         */
        fun getFavouriteListByDataModelList(dataModelList: List<TPFavouriteDataModel>): ArrayList<TPFavouriteModel> {
            // Each data model is converted on its own; a null or empty list yields an empty list.
            val dataList = ArrayList<TPFavouriteModel>()
            if (!CommonUtils.isEmptyOrNull(dataModelList)) {
                dataModelList.forEach { dataModel ->
                    dataList.add(getFavouriteModelByDataModel(dataModel))
                }
            }
            return dataList
        }

        /**
         * 获取更新后的list
         *
         * @return 新的收藏列表
         */
        fun updateFavouriteList(favouriteList: ArrayList<TPFavouriteModel>?, favouriteModel: TPFavouriteModel, action: String): ArrayList<TPFavouriteModel> {
            // Works on a new list, so the caller's list is not resized, although both hold the
            // same favourite objects.
            val dataList = ArrayList<TPFavouriteModel>()
            if (null != favouriteList) {
                dataList.addAll(favouriteList)
            }
            // Add appends to the end. Edit replaces every entry with the same id. Delete removes
            // the first entry that equals favouriteModel. Any other action string returns an
            // unchanged copy.
            when (action) {
                "Add" -> dataList.add(favouriteModel)
                "Edit" -> {
                    if (dataList.size > 0) {
                        for (index in dataList.indices) {
                            // If no entry has the id, Edit leaves the list as it was.
                            if (dataList[index].id == favouriteModel.id) {
                                dataList[index] = favouriteModel
                            }
                        }
                    }
                }
                "Delete" -> dataList.remove(favouriteModel)
            }
            return dataList
        }

        /**
         * 更新出行行程的狀態
         *
         * @param flowList 旧的数据
         * @param selectFlowItemModel 选择的model
         */
        fun updateFlowList(flowList: ArrayList<TPFavouriteFlowItemModel>, selectFlowItemModel: TPFavouriteFlowItemModel?): ArrayList<TPFavouriteFlowItemModel> {
            // The passed items are updated in place and also copied into a new list, so the
            // caller's list shows the new flags too.
            val dataList = ArrayList<TPFavouriteFlowItemModel>()

            flowList.forEachIndexed { index, _ ->
                val dataModel = flowList[index]
                // Selection matches by type, not by object, so a freshly created item still
                // selects its list entry. A null selection clears every flag.
                dataModel.isSelected = (null != selectFlowItemModel && dataModel.type == selectFlowItemModel.type)
                dataList.add(dataModel)
            }
            return dataList
        }

        /**
         * 更新出行tag的狀態
         *
         * @param journeyTagList 旧的数据
         * @param selectTagModel 选择tag
         */
        fun updateJourneyTagList(journeyTagList: ArrayList<TPFavouriteJourneyTagModel>, selectTagModel: TPFavouriteJourneyTagModel?): ArrayList<TPFavouriteJourneyTagModel> {
            val dataList = ArrayList<TPFavouriteJourneyTagModel>()
            journeyTagList.forEachIndexed { index, _ ->
                val dataModel = journeyTagList[index]
                // Same rule as updateFlowList, matching on favouriteTagType, and the passed tags
                // are changed in place.
                dataModel.isSelected = (null != selectTagModel && dataModel.favouriteTagType == selectTagModel.favouriteTagType)
                dataList.add(dataModel)
            }
            return dataList
        }

        /**
         * 新增收藏时初始化出行tag: the first available tag of the sorted list is selected, the others not.
         *
         * @param tagList 排序后的tag数据 (getSortList)
         */
        fun getInitTagList(tagList: ArrayList<TPFavouriteJourneyTagModel>): ArrayList<TPFavouriteJourneyTagModel> {
            val dataList = ArrayList<TPFavouriteJourneyTagModel>()
            // selected becomes true at the first available tag, so every later tag is set
            // unselected. For example, availability [false, true, true] selects only the second
            // tag. If no tag is available, none is selected.
            var selected = false
            for (tagModel in tagList) {
                tagModel.isSelected = !selected && tagModel.isAvailable
                if (tagModel.isSelected) selected = true
                dataList.add(tagModel)
            }
            return dataList
        }

        /**
         * 至于出行图标
         *
         * @param tagList      需要可筛选展示tag数据
         * @param favouriteList 已收藏行程数据
         */
        fun getSortList(tagList: ArrayList<TPFavouriteJourneyTagModel>, favouriteList: ArrayList<TPFavouriteModel>?): ArrayList<TPFavouriteJourneyTagModel> {
            // Starts from a copy of the tag list. The original tag objects are not modified, only
            // replaced in the copy.
            val dataList = ArrayList<TPFavouriteJourneyTagModel>()
            dataList.addAll(tagList)
            // A null or empty favourite list returns the tags unchanged.
            if (!CommonUtils.isEmptyOrNull(favouriteList)) {
                for (index in favouriteList!!.indices) {
                    val selectTagModel = favouriteList[index].selectTagModel
                    selectTagModel?.let {
                        // The flags are set on a clone rather than on the favourite's own tag, so
                        // the favourite keeps its tag flags.
                        val tagModel = selectTagModel.myClone() as TPFavouriteJourneyTagModel
                        // For each of the work, home and study flags, the entry of the same type
                        // is removed and the clone is appended as unavailable and unselected. For
                        // example, tags [1, 2, 3] with a favourite on type 1 give [2, 3, 1], with
                        // 1 unavailable. A second favourite on the same type replaces the earlier
                        // clone.
                        if (selectTagModel.isWork) {
                            val workModel = getTagModelByType(dataList, selectTagModel.favouriteTagType)
                            if (null != workModel) {
                                dataList.remove(workModel)
                            }
                            tagModel.isAvailable = false
                            tagModel.isSelected = false
                            dataList.add(tagModel)
                        }
                        // If more than one flag is set, this lookup finds the clone added above
                        // and re-adds it, so the type still appears only once.
                        if (selectTagModel.isHome) {
                            val homeModel = getTagModelByType(dataList, selectTagModel.favouriteTagType)
                            if (null != homeModel) {
                                dataList.remove(homeModel)
                            }
                            tagModel.isAvailable = false
                            tagModel.isSelected = false
                            dataList.add(tagModel)
                        }
                        // A tag with none of the three flags set stays in its position and stays
                        // available.
                        if (selectTagModel.isStudy) {
                            val studyModel = getTagModelByType(dataList, selectTagModel.favouriteTagType)
                            if (null != studyModel) {
                                dataList.remove(studyModel)
                            }
                            tagModel.isAvailable = false
                            tagModel.isSelected = false
                            dataList.add(tagModel)
                        }
                    }
                }
            }


            return dataList
        }

        /**
         * 根据收藏和选择的时间生成列表搜索参数
         *
         * @return 搜索参数
         */
        fun getSearchParamsV2(favouriteModel: TPFavouriteModel?, selectItem: TPJourney?, fromStation: TrainPalStationModel?,
                              toStation: TrainPalStationModel?, outwardDepartDate: String?, inwardDepartDate: String?, outwardArrivalDate: String?,
                              inwardArrivalDate: String?, direction: String?, listId: String?): TPLocalSearchListParams {

            // Ticket type and passengers come from the favourite; stations and times come from the
            // arguments, so the caller chooses them.
            val ticketTypeModel = favouriteModel?.selectTicketTypeModel
            val selectPassengerModel = favouriteModel?.selectPassengerModel

            // 本地搜索请求数据
            val localSearchListModel = TPLocalSearchListParams().apply {
                // searchType is set first because getReturnTypeBySearchType and the listId check
                // below both read it.
                searchType = getSearchType(ticketTypeModel)
                if (null != fromStation) {
                    origin = fromStation
                }
                if (null != toStation) {
                    destination = toStation
                }
                outwardDepartureDate = outwardDepartDate
                // The inward date is kept only when TPFavouriteHelper.isReturn accepts the ticket
                // type; otherwise it stays at its default.
                if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) {
                    inwardDepartureDate = inwardDepartDate
                }
                businessType = "gb_train"
            }

            // The request model is built here and attached to the local params as
            // listRequestDataModel; the value of apply itself is not used.
            TrainPalSearchListRequestDataModel().apply {
                if (null != fromStation) {
                    originStationCode = fromStation.locationCode
                }
                if (null != toStation) {
                    destinationStationCode = toStation.locationCode
                }
                this.returnType = getReturnTypeBySearchType(localSearchListModel.searchType)
                // The full outward time goes in outwardDepartBy, and the value from
                // cut_YMD_fromTimeStr goes in outwardDepartureDate.
                this.outwardDepartBy = outwardDepartDate
                this.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(outwardDepartDate)
                this.outwardArriveBy = outwardArrivalDate
                localSearchListModel.outwardDepartureDate = outwardDepartDate

                // The inward fields are set only for a return favourite; for any other type,
                // inwardDepartBy is cleared to null.
                if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) {
                    inwardDepartBy = inwardDepartDate
                    inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(inwardDepartDate)
                    outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(outwardDepartDate)
                    localSearchListModel.inwardDepartureDate = inwardDepartDate
                    inwardArriveBy = inwardArrivalDate
                } else {
                    inwardDepartBy = null
                }
                // Missing passenger data sends 0 adults, 0 children and no rail cards.
                adult = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) 0 else selectPassengerModel.ukLocalPassengerDialogModel.adultAmount

                child = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) 0 else selectPassengerModel.ukLocalPassengerDialogModel.childAmount

                garvoria = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) null else selectPassengerModel.ukLocalPassengerDialogModel.cardList

                // Fare class is "ANY" here, whatever class the favourite holds.
                fareClass = "ANY"
                source = "FavouriteSearch"
                // searchType 1 comes only from ticket type 2, and only then are the list id and
                // the chosen outward journey passed on.
                if (localSearchListModel.searchType == 1) {
                    localSearchListModel.listId = listId
                    localSearchListModel.selectOutwardJourney = selectItem
                }
                localSearchListModel.listRequestDataModel = this
                // Direction defaults to "OUT" when none is given.
                localSearchListModel.direction = direction ?: "OUT"
            }
            return localSearchListModel
        }


        /**
         * 根据收藏和选择的时间生成列表请求
         *
         * @return 列表请求model
         */
        fun getSearchListRequestModel(favouriteModel: TPFavouriteModel?, fromStation: TrainPalStationModel?,
                                      toStation: TrainPalStationModel?, outboundDate: String?, returningDate: String?): TrainPalSearchListRequestModel {
            val ticketTypeModel = favouriteModel?.selectTicketTypeModel
            val selectPassengerModel = favouriteModel?.selectPassengerModel
            // Uses the same type mapping and return rule as getSearchParamsV2, but has no local
            // params and always clears outwardArriveBy.
            val searchType = getSearchType(ticketTypeModel)
            val requestDataModel = TrainPalSearchListRequestDataModel().apply {
                if (null != fromStation) {
                    originStationCode = fromStation.locationCode
                }
                if (null != toStation) {
                    destinationStationCode = toStation.locationCode
                }
                this.returnType = getReturnTypeBySearchType(searchType)
                this.outwardDepartBy = outboundDate
                this.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(outboundDate)
                this.outwardArriveBy = null
                if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) {
                    inwardDepartBy = returningDate
                    inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(returningDate)
                    outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(outboundDate)
                } else {
                    inwardDepartBy = null
                }
                adult = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) 0 else selectPassengerModel.ukLocalPassengerDialogModel.adultAmount

                child = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) 0 else selectPassengerModel.ukLocalPassengerDialogModel.childAmount

                garvoria = if (null == selectPassengerModel || null == selectPassengerModel.ukLocalPassengerDialogModel) null else selectPassengerModel.ukLocalPassengerDialogModel.cardList
                fareClass = "ANY"
                source = "FavouriteSearch"
            }


            // The built data is wrapped in the request model's data field.
            val model = TrainPalSearchListRequestModel()
            model.data = requestDataModel

            return model
        }

        /**
         * 根据收藏生成本地搜索列表的数据
         *
         * @return 数据model的
         */
        fun getLocalSearchOutboundListModelByFavouriteModel(favouriteModel: TPFavouriteModel?): TPLocalSearchListModel {
            // Carries only the search type and stations; a null favourite gives a default model.
            val localSearchListModel = TPLocalSearchListModel()

            favouriteModel?.let {
                val selectTicketTypeModel = favouriteModel.selectTicketTypeModel
                val selectFromStation = favouriteModel.selectFromStation
                val selectToStation = favouriteModel.selectToStation
                localSearchListModel.apply {
                    searchType = getSearchType(selectTicketTypeModel)
                    if (null != selectFromStation) {
                        origin = selectFromStation
                    }
                    if (null != selectToStation) {
                        destination = selectToStation
                    }
                }
            }
            return localSearchListModel
        }

        /**
         * 根据收藏生成去程列表的参数
         *
         * @return 数据model的
         */
        fun getLocalOutboundListModelByFavouriteModel(favouriteModel: TPFavouriteModel?): TPLocalFavouriteOutboundParamModel {
            val localSearchListModel = TPLocalFavouriteOutboundParamModel()

            favouriteModel?.let {
                val selectTicketTypeModel = favouriteModel.selectTicketTypeModel
                val selectFromStation = favouriteModel.selectFromStation
                val selectToStation = favouriteModel.selectToStation
                localSearchListModel.apply {
                    // Besides the search type and stations, this also attaches the condition-based
                    // request from the private getSearchListRequestModel, which uses the
                    // favourite's class instead of "ANY".
                    searchType = getSearchType(selectTicketTypeModel)
                    if (null != selectFromStation) {
                        stationModel_from = selectFromStation
                    }
                    if (null != selectToStation) {
                        stationModel_to = selectToStation
                    }
                    request = getSearchListRequestModel(favouriteModel)
                }
            }
            return localSearchListModel
        }

        /**
         * 是否使用了优惠券
         *
         * @return 是否使用了优惠券
         */
        fun useCoupon(item: TPJourney): Boolean {
            // A null link in the price chain or a null discount list returns false, as does an
            // empty list.
            val discountList = if (item?.cheapestPriceInfo?.discountInfoList == null) {
                null
            } else {
                item?.cheapestPriceInfo?.discountInfoList
            } ?: return false
            if (CommonUtils.isEmptyOrNull(discountList)) {
                return false
            }
            if (discountList != null) {
                // The first discount whose discountType equals "Coupon", ignoring case, returns
                // true.
                for (index in discountList.indices) {
                    if ("Coupon".equals(discountList.get(index).discountType, true)) {//折扣类型为Coupon即使用了优惠券
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 根据收藏和上一个行程生成列表搜索数据
         *
         * @return 数据model的
         */
        fun getSearchParams(favouriteModel: TPFavouriteModel?, lastItem: TrainPalJourneysModel?,
                            fromStation: TrainPalStationModel?, toStation: TrainPalStationModel?): TPLocalSearchListModel {
            // Starts from the favourite's search type and stations, then fills in the times. The
            // station arguments override the favourite's stations when given.
            val localSearchListModel = getLocalSearchOutboundListModelByFavouriteModel(favouriteModel)
            localSearchListModel.let {
                val toDate = lastItem?.departureDate
                // If the last journey's departure has passed, the search starts now. Otherwise it
                // starts one minute after that departure, so 10:00 gives 10:01.
                val selectDate = when {
                    MyDateUtils.isPast(toDate, true) -> MyDateUtils.getCurrentDate()
                    else -> MyDateUtils.getNextOneMinuteDateStr(toDate)
                }
                // With 10:01 as the outward time, the return time is 16:01. It is computed for
                // every type but used only for a return favourite.
                val tempDate = MyDateUtils.getSomeHourLaterDateStr(selectDate, 6)
                localSearchListModel.listRequestDataModel.apply {
                    outwardDepartBy = selectDate
                    outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(selectDate)
                    this.outwardArriveBy = null
                    localSearchListModel.outwardDepartureDate = selectDate
                    //返程时间为出发后6小时
                    if (TPFavouriteHelper.isReturn(favouriteModel?.selectTicketTypeModel?.type)) {
                        inwardDepartBy = tempDate
                        inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(tempDate)
                        outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(selectDate)
                        localSearchListModel.inwardDepartureDate = tempDate
                    } else {
                        inwardDepartBy = null
                    }
                    // A given station is written to both the request code and the local model.
                    if (null != fromStation) {
                        originStationCode = fromStation.locationCode
                        localSearchListModel.origin = fromStation
                    }
                    if (null != toStation) {
                        destinationStationCode = toStation.locationCode
                        localSearchListModel.destination = toStation
                    }
                    // Fare class is "ANY"; the business type and source are set on the models just
                    // after this block.
                    fareClass = "ANY"
                }
                localSearchListModel.businessType = "gb_train"
                localSearchListModel.listRequestDataModel.source = "FavouriteSearch"
                return localSearchListModel
            }

        }

    }


}
