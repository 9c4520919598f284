/*
 * Runs the flight home search. It checks the form state held by the search view model, builds a
 * FlightSearchParamsHolder from the search, class and passenger view models, and opens the list
 * page through the inherited openListPage. startSearch fixes the order: validate, send the click
 * event, build the params, open the page, save the three view model stores, then send the business
 * trace. If validation fails, the first error is emitted as a toast and nothing after that runs.
 */
package flight.search

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.tools.extensions.mdShortString
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightBookTraceManager
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import com.eltatro.train.R

/**
 * Gets openListPage, and the process-wide record of whether the list page has been opened, from
 * FlightSearchBase.
 */
class FlightSearchAction : FlightSearchBase() {

    /**
     * 构建搜索参数
     */
    private fun buildSearchParams(
        searchVM: FlightSearchViewModel,
        classVM: FlightSearchClassViewModel,
        passengerVM: FlightSearchPassengerViewModel
    ): FlightSearchParamsHolder {
        // Both cities come from each endpoint's flightCity, so an endpoint without one gives null
        // here. retCity is the arrival side.
        val depCity = searchVM.depCity.value?.flightCity
        val retCity = searchVM.retCity.value?.flightCity
        val depDate = searchVM.depDate.value
        val retDate = searchVM.retDate.value
        // Missing view model values go through as null. A null classInfo falls back to class index
        // 0 and a non-group class.
        val passengerCount = passengerVM.passengerEntity?.value
        val classInfo = classVM.classInfo

        // returnDate is set only for round trips, so a return date still held in the view model is
        // dropped for one-way searches.
        val isRoundTrip = searchVM.isRoundTrip()
        val isInternational = searchVM.isInternational()

        val flightSearchParams = FlightSearchParamsHolder(
            departDate = depDate,
            returnDate = if (isRoundTrip) retDate else null,
            departCity = depCity,
            arrivalCity = retCity,
            flightClass = EFlightClass.createWithIndex(classInfo?.mClassIndex ?: 0),
            isGroupClass = classInfo?.mIsGroupClass ?: false,
            passengerCountEntity = passengerCount,
            isRoundTrip = isRoundTrip,
            isInternationalFlight = isInternational
        )

        // Runs on every build, so the preload judge is reset before the list page is opened for
        // this search.
        FlightListRequestPreloadManager.resetPreloadJudge()

        return flightSearchParams
    }

    /**
     * 判断是否同城
     */
    private fun isSameCity(departPoiModel: FlightPoiModel, arrivalPoiModel: FlightPoiModel): Boolean {
        // If either endpoint is not a flight city, the two are never treated as the same city.
        if (!departPoiModel.isFightCity() || !arrivalPoiModel.isFightCity()) {
            return false
        }

        val departCity = departPoiModel.flightCity!!
        val arrivalCity = arrivalPoiModel.flightCity

        // For a type 1 / type 0 pair, the type 0 side's CityCode is matched case-insensitively
        // against the type 1 side's childCities, so a child code "abc" matches "ABC".
        if (departCity.type == 1 &&
            arrivalCity?.type == 0) {
            if (departCity.childCities?.isNotEmpty() == true) {
                departCity.childCities.forEach {
                    if (it.CityCode.equals(arrivalCity.CityCode, true)) {
                        return true
                    }
                }
            }
        } else if (departCity.type == 0 &&
            arrivalCity?.type == 1) {
            if (arrivalCity!!.childCities?.isNotEmpty() == true) {
                arrivalCity!!.childCities.forEach {
                    if (it.CityCode.equals(departCity.CityCode, true)) {
                        return true
                    }
                }
            }
        } else {
            // Any other type pairing compares the two CityCodes directly, ignoring case. A null
            // arrival city gives false.
            return departCity.CityCode.equals(arrivalCity?.CityCode, true)
        }

        // Reached when childCities is null or empty, or when no child code matches.
        return false
    }

    /**
     * 埋点：机票首页用户搜索事件
     */
    private fun trackSearchInfo(param: FlightSearchParamsHolder) {
        FlightBookTraceManager.sendFlightHomeTrace(param)
        // Payload for the "searchInfo" input event. Null fields are stored as null rather than
        // left out.
        val extraData = HashMap<String, Any?>()
        extraData["depart_city"] = param.departCity?.CityCode
        extraData["arrival_city"] = param.arrivalCity?.CityCode
        extraData["depart_airport"] = param.departCity?.AirportCode
        extraData["arrival_airport"] = param.arrivalCity?.AirportCode
        extraData["depart_time"] = param.departDate.mdShortString()
        extraData["return_time"] = param.returnDate.mdShortString()
        extraData["passenger_count"] = param.passengerCountEntity?.allCount
        extraData["flight_class"] = param.flightClass.value
        extraData["is_international"] = if (param.isInternationalFlight) 1 else 0
        // 1 only when the search is neither multi-trip nor round trip.
        extraData["is_one_way_trip"] = if (!param.isMultiTrip && !param.isRoundTrip) 1 else 0

        extraData["depart_timeZone"] = param.departCity?.timeZone
        extraData["arrival_timeZone"] = param.arrivalCity?.timeZone

        FlightUBTUtil.sendInputEvent("searchInfo", extraData)
    }

    /**
     * 验证搜索条件
     */
    private fun validateSearch(searchVM: FlightSearchViewModel): Boolean {
        val depCity = searchVM.depCity
        val retCity = searchVM.retCity
        val depDate = searchVM.depDate
        val retDate = searchVM.retDate
        val isRoundTrip = searchVM.isRoundTrip()
        // Holds the message of the first failed check. Every failing check returns from
        // verifyBlock, so the checks after it never run.
        var errMsg: String? = null

        run verifyBlock@{
            // Checked in this order: departure missing, departure flight city with an empty code,
            // arrival missing, arrival flight city with an empty code.
            if (depCity.value == null) {
                errMsg = shark(R.string.key_flight_invalid_departure_city)
                return@verifyBlock
            } else if (depCity.value?.isFightCity() == true && depCity.value?.flightCity?.code.isNullOrEmpty()) {
                errMsg = shark(R.string.key_flight_invalid_departure_city)
                return@verifyBlock
            } else if (retCity.value == null) {
                errMsg = shark(R.string.key_flight_invalid_arrival_city)
                return@verifyBlock
            } else if (retCity.value?.isFightCity() == true && retCity.value?.flightCity?.code.isNullOrEmpty()) {
                errMsg = shark(R.string.key_flight_invalid_arrival_city)
                return@verifyBlock
            }

            // A missing date is an error only when both endpoints are flight cities. Otherwise the
            // block exits with errMsg still null, and validation passes without a date.
            if (depDate.value == null) {
                //非法端点不校验日期
                if (depCity.value?.isFightCity() == false || retCity.value?.isFightCity() == false) {
                    return@verifyBlock
                }
                errMsg = shark(R.string.key_flight_search_select_depart_date)
                return@verifyBlock
            } else if (isRoundTrip && retDate.value == null) {
                //非法端点不校验日期
                if (depCity.value?.isFightCity() == false || retCity.value?.isFightCity() == false) {
                    return@verifyBlock
                }
                errMsg = shark(R.string.key_flight_search_select_return_date)
                return@verifyBlock
            }

            // Both values are non-null here, because the city checks above already returned on
            // null.
            if (isSameCity(depCity.value!!, retCity.value!!)) {
                errMsg = shark(R.string.key_flight_search_error_city_must_different)
                return@verifyBlock
            }

            // The departure date is rebuilt in its own time zone and compared on field 5 with the
            // current time in the departure city's zone. A negative result means the date lies
            // before now.
            if (DateTimeUtil.compareWithField(DateTimeUtil.getDateTime(
                    DateTimeUtil.getDateTimeSeconds(depDate.value),
                    FlightDateTimeUtil.getDateTimeZone(depDate.value)
                ),
                    FlightDateTimeUtil.nowWithLocalTimeZone(depCity.value!!.timeZone),
                    5) < 0) {
                errMsg = shark(R.string.key_flight_search_select_depart_date)
                return@verifyBlock
            }

            if (isRoundTrip) {
                // Same check for the return date, measured against now in the arrival city's time
                // zone.
                if (DateTimeUtil.compareWithField(DateTimeUtil.getDateTime(
                        DateTimeUtil.getDateTimeSeconds(retDate.value),
                        FlightDateTimeUtil.getDateTimeZone(retDate.value)
                    ),
                        FlightDateTimeUtil.nowWithLocalTimeZone(retCity.value!!.timeZone),
                        5) < 0) {
                    errMsg = shark(R.string.key_flight_search_select_return_date)
                    return@verifyBlock
                }
            }

            //出发地与到达地当前不在同一天时，不给予提示
            if(!DateTimeUtil.isSameDay(FlightDateTimeUtil.nowWithLocalTimeZone(depCity.value!!.timeZone),
                    FlightDateTimeUtil.nowWithLocalTimeZone(retCity.value!!.timeZone))){
                return@verifyBlock
            }

            // A result of 1 means the departure date comes after the return date on field 5.
            if (isRoundTrip && DateTimeUtil.compareWithField(
                    depDate.value,
                    retDate.value,
                    5
                ) == 1) {
                errMsg = shark(R.string.key_flight_time_error_tip)
                return@verifyBlock
            }
        }

        // Validation succeeds only when no check set errMsg.
        if (errMsg != null) FlightEventBus.mainAlertToastEvent.tryEmit(errMsg!!)

        return errMsg == null
    }

    /**
     * 搜索
     */
    fun startSearch(
        context: Context,
        searchVM: FlightSearchViewModel,
        classVM: FlightSearchClassViewModel,
        passengerVM: FlightSearchPassengerViewModel
    ) {
        //有效性检验
        if (!validateSearch(searchVM)) return
        //埋点
        FlightUBTUtil.sendClickEvent("search")
        //打开
        val flightSearchParams = buildSearchParams(searchVM, classVM, passengerVM)
        // openListPage reads the params back under the same key and returns without opening
        // anything if it finds none, so the two keys must match.
        val bundle = Bundle()
        bundle.putSerializable("K_KeyFlightSearchParams", flightSearchParams)
        openListPage(context, bundle, searchVM, classVM, passengerVM)
        //保存状态
        searchVM.saveStore()
        // The stores are saved only after validation has passed and the list page has been asked
        // to open.
        classVM.saveStore()
        passengerVM.saveStore()
        //业务埋点
        trackSearchInfo(flightSearchParams)
    }
}
