/*
 * Turns the home screen's input into a train search request, wraps that request for the search
 * list page, and fires preload requests for train and bus lists. getHomeRequestData reads the
 * stations and search type from TPIndexHelper and the dates, passengers and Garvoria from
 * TPIndexMainView. It runs its checks in a fixed order and returns null at the first failure,
 * optionally with an alert. Otherwise it returns a filled TrainPalSearchListRequestDataModel,
 * which getSearchListPageParams can then wrap. The two preload methods turn a
 * TPLocalSearchListParams into a JSON body and send it with callbacks that ignore both the
 * response and the failure.
 */
package com.eltatro.common.business.home.helper

import android.app.Activity
import com.eltatro.base.crn.help.TPListParamsHelper
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.helper.train.TPPassengerHelper
import com.eltatro.base.model.bus.TPBusSearchListResponse
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TPLocalSearchListParams
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.train.callback.IndexAction
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.network.requestBusList
import com.eltatro.base.network.requestTrainList
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.common.business.home.view.TPBusinessTabView
import com.eltatro.common.business.home.view.TPIndexMainView
import org.json.JSONArray
import org.json.JSONObject

class TPHomeHelper {

    companion object {
        /**
         * Copies the codes and outward time from listRequestDataModel into a bus request body. The
         * inward time is added only when searchType is 1, and searchType 0 and searchBackward
         * false are always sent. The passengers key is left out when the helper returns null. If a
         * put throws, the error is printed and the object is returned with only the keys added so
         * far.
         */
        private fun getBusSearchListRequestParams(searchListParams: TPLocalSearchListParams):
                JSONObject {
            val searchListRequestDataModel = searchListParams.listRequestDataModel
            val requestParams = JSONObject()
            try {
                requestParams.put("departureLocationCode",
                        searchListRequestDataModel.originStationCode)
                requestParams.put("arrivalLocationCode",
                        searchListRequestDataModel.destinationStationCode)
                requestParams.put("outwardDepartureDateTime", searchListRequestDataModel
                        .outwardDepartBy)
                val passengers: JSONArray? = TPListParamsHelper.getPassengerList(
                        searchListRequestDataModel)
                if (passengers != null) {
                    requestParams.put("passengers", passengers)
                }
                if (searchListParams.searchType == 1) {
                    requestParams.put("inwardDepartureDateTime", searchListRequestDataModel
                            .inwardDepartBy)
                }
                requestParams.put("searchType", 0)
                requestParams.put("searchBackward", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return requestParams
        }

        /**
         * Returns the counts in the fixed order adult, child, senior, youth, baby;
         * getHomeRequestData reads indices 0 to 4 by this order, so reordering here would swap
         * passenger types.
         */
        private fun getPassenger(mainInfoView: TPIndexMainView): Array<Int> {
            val passengerModel = mainInfoView.passengerModel
            val adult = passengerModel.adult
            val child = passengerModel.child
            val senior = passengerModel.senior
            val youth = passengerModel.youth
            val baby = passengerModel.baby
            return arrayOf(adult, child, senior, youth, baby)
        }

        /**
         * The list comes from the view for search type 4 or when isIT is true; in every other case
         * it comes from TPIndexHelper.getRailcards().
         */
        private fun getGarvoriaList(mainInfoView: TPIndexMainView): List<TrainPalGarvoRiaModel> {
            return if (TPIndexHelper.getSearchType() == 4 || TPIndexHelper.isIT()) {
                mainInfoView.garvoriaList
            } else TPIndexHelper.getRailcards()
        }

        /**
         * The caller returns null whether or not the alert is shown, so passing false makes the
         * validation silent.
         */
        private fun showDialog(activity: Activity, msg: String, showDialog: Boolean) {
            if (showDialog) {
                TPDialogHelper.showConfirmAlertDialog(activity, msg)
            }
        }

        /**
         * The checks run in this order: activity, station codes, same station, via/avoid clash,
         * outward date, return date and its order, then Garvoria count. Only if all of them pass
         * is a request model built.
         */
        fun getHomeRequestData(
                activity: Activity?,
                mainInfoView: TPIndexMainView,
                viaStation: TrainPalStationModel?,
                avoidStation: TrainPalStationModel?,
                isShowDialog: Boolean
        ): TrainPalSearchListRequestDataModel? {
            // No alert is possible here because there is no usable activity, so this failure is
            // always silent.
            if (activity == null || activity.isFinishing) return null
            val originStationModel = TPIndexHelper.getFromStationModel()
            val destinationStationModel = TPIndexHelper.getToStationModel()
            val searchType = TPIndexHelper.getSearchType()
            var msg: String
            // both stations must have a location code
            if (!StringUtil.emptyOrNull(originStationModel?.locationCode) &&
                    !StringUtil.emptyOrNull(destinationStationModel?.locationCode)) {
                // origin and destination are the same station
                if (originStationModel.getLocationCode() == destinationStationModel.getLocationCode()) {
                    msg = TPI18nUtil.getString(2131770152)
                    showDialog(activity, msg, isShowDialog)
                    return null
                }
                // via / avoid station must differ from origin and destination
                if (searchType != 4 && !TPIndexHelper.isEU_TRAIN() && !TPIndexHelper.isCoach()) {
                    // Both station codes are known to be non-empty at this point, so a null via or
                    // avoid station yields null and never matches. A missing via or avoid station
                    // therefore passes this check.
                    if (viaStation?.getLocationCode() == originStationModel.getLocationCode() ||
                            viaStation?.getLocationCode() == destinationStationModel.getLocationCode() ||
                            avoidStation?.getLocationCode() == originStationModel.getLocationCode() ||
                            avoidStation?.getLocationCode() == destinationStationModel.getLocationCode()) {
                        msg = TPI18nUtil.getString(2131769595)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                }
                // The same CLICK_SEARCH call is used in getSearchListPageParams, so both models
                // see the same outward date.
                val goDate = mainInfoView.getOutboundDate(IndexAction.CLICK_SEARCH)
                // season tickets only compare the day, other searches compare the full time
                if (4 == searchType) {
                    if (MyDateUtils.isPastYMDDate(goDate, TPIndexHelper.isUK())) {
                        msg = TPI18nUtil.getString(2131766375)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                } else {
                    if (MyDateUtils.checkDateToNow(goDate,
                                    if (TPIndexHelper.isUK()) 2 else 1)) {
                        msg = TPI18nUtil.getString(2131766375)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                }
                // The return date is read for every search type but is checked and used only when
                // searchType is 1.
                val returnDate = mainInfoView.getReturningDate()
                // return journey checks
                if (searchType == 1) {
                    if (MyDateUtils.checkDateToNow(returnDate,
                                    if (TPIndexHelper.isUK()) 2 else 1)) {
                        msg = TPI18nUtil.getString(2131766377)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                    // return must be after outbound
                    if (DateUtil.getMillTimesByData(goDate) >= DateUtil.getMillTimesByData(returnDate)) {
                        // The comparison uses >=, so a return at exactly the outbound time is
                        // rejected too; for example, equal millisecond values for both dates fail
                        // here.
                        msg = TPI18nUtil.getString(2131766379)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                }
                val pas = getPassenger(mainInfoView)
                val adult = pas[0].toInt()
                val child = pas[1].toInt()
                val senior = pas[2].toInt()
                val youth = pas[3].toInt()
                val baby = pas[4].toInt()

                val garvoRiaList = getGarvoriaList(mainInfoView)
                var garvoRiaSize = 0
                // Counts are summed per model, e.g. cards with counts 2 and 1 give garvoRiaSize 3.
                for (m in garvoRiaList) {
                    garvoRiaSize += m.getCount()
                }
                // there may not be more railcards than passengers
                if (TPIndexHelper.isGB_TRAIN() && !TPIndexHelper.isSeason()) {
                    // For example, 1 adult holding Garvoria counts of 2 and 1 gives 1 < 3, so the
                    // search is rejected. This check runs only for GB train searches that are not
                    // season searches.
                    if (adult + child + senior + youth + baby < garvoRiaSize) {
                        msg = TPI18nUtil.getString(2131765601)
                        showDialog(activity, msg, isShowDialog)
                        return null
                    }
                }
                val model = TrainPalSearchListRequestDataModel()
                // Search type 1 maps to "return", 2 to "open" and 4 to "season"; any other value,
                // 0 included, sends an empty string.
                when (searchType) {
                    1 -> model.returnType = "return"
                    2 -> model.returnType = "open"
                    4 -> model.returnType = "season"
                    else -> model.returnType = ""
                }
                model.originStationCode = originStationModel.locationCode
                model.destinationStationCode = destinationStationModel.locationCode

                // The condition matches the clash check above, so via and avoid codes are never
                // sent for season, EU train or coach searches.
                if (searchType != 4 && !TPIndexHelper.isEU_TRAIN() && !TPIndexHelper.isCoach()) {
                    if (viaStation != null) {
                        model.viaCode = viaStation.locationCode
                    }
                }
                if (searchType != 4 && !TPIndexHelper.isEU_TRAIN() && !TPIndexHelper.isCoach()) {
                    if (avoidStation != null) {
                        model.avoidCode = avoidStation.locationCode
                    }
                }

                // Season searches send only the value from getYMDDate(goDate); all other searches
                // send the full goDate string.
                model.outwardDepartBy = if (4 == searchType) {
                    MyDateUtils.getYMDDate(goDate)
                } else {
                    goDate
                }

                model.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(goDate)
                // Arrive-by is always cleared, so the request is always by departure time.
                model.outwardArriveBy = null
                if (1 == searchType) {
                    model.inwardDepartBy = returnDate
                    model.inwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(returnDate)
                    model.outwardDepartureDate = DateUtil.cut_YMD_fromTimeStr(goDate)
                } else {
                    // For searches other than return, inwardDepartBy is cleared and
                    // inwardDepartureDate is left as the model had it.
                    model.inwardDepartBy = null
                }

                model.adult = adult
                model.child = child
                model.senior = senior
                model.youth = youth
                model.baby = baby
                // passengerList comes from TPPassengerHelper for the current business type and is
                // not derived from the counts set just above.
                model.passengerList = TPPassengerHelper.getEveryPassengerExList(
                        TPIndexHelper.getBusinessType())
                model.garvoria = garvoRiaList
                // The fare class and the source tag are fixed values for every home search.
                model.fareClass = "ANY"
                model.source = "HomeSearch"

                return model
            }

            // This is reached when either station is null or has an empty or null location code.
            msg = TPI18nUtil.getString(2131765745)
            showDialog(activity, msg, isShowDialog)
            return null
        }

        /**
         * Does no validation and accepts a null request model. The stations and search type are
         * read again from TPIndexHelper, not taken from requestDataModel.
         */
        fun getSearchListPageParams(
                mainInfoView: TPIndexMainView,
                businessTabView: TPBusinessTabView,
                requestDataModel: TrainPalSearchListRequestDataModel?
        ): TPLocalSearchListModel {
            val listModel = TPLocalSearchListModel()
            listModel.listRequestDataModel = requestDataModel
            listModel.searchType = TPIndexHelper.getSearchType()

            val originStationModel = TPIndexHelper
                    .getFromStationModel()
            listModel.origin = originStationModel
            val destinationStationModel = TPIndexHelper
                    .getToStationModel()
            listModel.destination = destinationStationModel
            // these two station codes get a localized display name
            if (originStationModel.locationCode == "GB1594") {
                listModel.origin.localName = TPI18nUtil.getString(2131770154)
                listModel.origin.ename = TPI18nUtil.getString(2131770154)
                listModel.origin.translatedName = TPI18nUtil.getString(2131770154)
            }
            if (destinationStationModel.locationCode == "GB1677") {
                listModel.destination.localName = TPI18nUtil.getString(2131770156)
                listModel.destination.ename = TPI18nUtil.getString(2131770156)
                listModel.destination.translatedName = TPI18nUtil.getString(2131770156)
            }
            listModel.outwardDepartureDate = mainInfoView.getOutboundDate(IndexAction.CLICK_SEARCH)
            // The return date is set for every search type, unlike in getHomeRequestData, which
            // sets inward fields only for return searches.
            listModel.inwardDepartureDate = mainInfoView.getReturningDate()
            listModel.businessType = TPIndexHelper.getBusinessType()
            // selectTab is null when the tab view has no tabInfo.
            listModel.selectTab = businessTabView.tabInfo?.tabType
            return listModel
        }

        /**
         * The body comes from TPListParamsHelper, unlike the bus preload. The empty callbacks mean
         * this method neither uses the result nor reports a failure.
         */
        fun preloadTrainSearchList(searchListParams: TPLocalSearchListParams) {
            val params = TPListParamsHelper
                    .getSearchListRequestParams(searchListParams)

            requestTrainList(params, true, object : ScopeCallback<TPSearchListResponse>() {
                override fun onSuccess(response: TPSearchListResponse?) {

                }

                override fun onFail(message: String) {
                }
            })
        }

        /**
         * The body comes from the local getBusSearchListRequestParams, so its fixed searchType 0
         * and searchBackward false are always sent.
         */
        fun preloadBusSearchList(searchListParams: TPLocalSearchListParams) {
            val params = getBusSearchListRequestParams(searchListParams)

            requestBusList(params, true, object : ScopeCallback<TPBusSearchListResponse>() {
                override fun onSuccess(response: TPBusSearchListResponse?) {
                }

                override fun onFail(message: String) {
                }
            })
        }
    }
}
