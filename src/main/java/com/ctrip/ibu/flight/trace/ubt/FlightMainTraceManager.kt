/*
 * Builds flat key-value snapshots of the flight search form and passes them to FlightUBTUtil.trace
 * under one of three event keys: outer resources read at startup, data once the page is
 * initialized, and data sent when the user searches. Two overloads of getMainViewModelMap read the
 * same parameter keys, one from the main/OR/MT view models and one from the search/class/passenger
 * view models. Each public trace method builds the map, adds the page id and a readable
 * description from getTraceDescription, then traces it. Multi-trip legs are turned into
 * FlightTraceDate lists and serialized to JSON. The object holds no mutable state.
 */
package com.ctrip.ibu.flight.trace.ubt

import com.ctrip.ibu.flight.business.model.FlightMultiTrip
import com.ctrip.ibu.flight.business.model.FlightTraceDate
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.utility.JsonUtil
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import trace.ubt.PageIds

/**
 * Stateless singleton: every public method builds a new map for each call, so calls may come in
 * any order.
 */
object FlightMainTraceManager {
    /**
     * Event keys passed to FlightUBTUtil.trace; getTraceDescription also matches on these same
     * values, so renaming one changes both the event and its description.
     */
    private const val KEY_MAIN_OUTER_RESOURCE = "ibu_app_flt_main_outer_resource"
    private const val KEY_MAIN_INITIALIZED_PAGE_DATA = "ibu_app_flt_main_initialized_data"
    private const val KEY_MAIN_SEARCH_DATA = "ibu_app_flt_main_search_data"

    // 公用的
    private const val PARAM_TRIP_TYPE = "tripType"
    /**
     * Passenger counts are written only when a passenger entity exists, so these keys may be
     * absent from the map rather than null.
     */
    private const val PARAM_ADULT_COUNT = "adultCount"
    private const val PARAM_CHILD_COUNT = "childCount"
    private const val PARAM_INFANT_COUNT = "infantCount"

    // 多程
    private const val PARAM_MT_IS_MODIFY = "mtIsModify"
    /**
     * Holds a JSON string of FlightTraceDate entries, not a list object.
     */
    private const val PARAM_MT_TRIP_LIST = "mtTripList"
    private const val PARAM_MT_IS_CLASS_GROUP = "mtIsClassGroup"
    private const val PARAM_MT_CLASS_IDX = "mtClassIdx"
    private const val PARAM_MT_CLASS_TITLE = "mtClassTitle"

    // Or
    private const val PARAM_DEP_CITY = "depCity"
    private const val PARAM_RET_CITY = "retCity"
    private const val PARAM_DEP_DATE = "depDate"
    private const val PARAM_DEP_DATE_STR = "depDateStr"
    private const val PARAM_DEP_DATE_TIMEZONE = "depDateTimeZone"
    private const val PARAM_RET_DATE = "retDate"
    private const val PARAM_RET_DATE_STR = "retDateStr"
    private const val PARAM_RET_DATE_TIMEZONE = "retDateTimeZone"
    private const val PARAM_OR_IS_CLASS_GROUP = "orIsClassGroup"
    private const val PARAM_OR_CLASS_IDX = "orClassIdx"
    private const val PARAM_OR_CLASS_TITLE = "orClassTitle"

    /**
     * Added by each public trace method after the shared map is built, so the common builders
     * never set it.
     */
    private const val PARAM_PAGE_ID = "pageID"
    private const val PARAM_TRACE_DESC = "traceDesc"

    /**
     * Returns a mutable HashMap so the callers can add the page id and description before tracing;
     * keys whose source values are null are skipped for passengers and dates, while class and city
     * keys are written even when null.
     */
    private fun getMainViewModelMap(mainModel: FlightMainViewModel, orModel: FlightORViewModel, mtModel: FlightMTViewModel): HashMap<String, Any?> {
        val commonParams = HashMap<String, Any?>()
        commonParams[PARAM_TRIP_TYPE] = mainModel.mTripType.value
        val pc = mainModel.mPassengerEntity.value
        if (pc != null) {
            commonParams[PARAM_ADULT_COUNT] = pc.adultCount
            commonParams[PARAM_CHILD_COUNT] = pc.childCount
            commonParams[PARAM_INFANT_COUNT] = pc.infantCount
        }
        // multi
        commonParams[PARAM_MT_IS_MODIFY] = mtModel.mUserManuallySelected
        commonParams[PARAM_MT_TRIP_LIST] = JsonUtil.toJson(transferMultiDateList(mtModel.mTripDataList.value))
        // getClassInfo() is called twice, once for each field; a null class info leaves both
        // values null.
        commonParams[PARAM_MT_IS_CLASS_GROUP] = mtModel.getClassInfo()?.mIsGroupClass
        commonParams[PARAM_MT_CLASS_IDX] = mtModel.getClassInfo()?.mClassIndex
        commonParams[PARAM_MT_CLASS_TITLE] = mtModel.mClassTitle.value
        // or
        commonParams[PARAM_DEP_CITY] = JsonUtil.toJson(orModel.mDepCity.value)
        commonParams[PARAM_RET_CITY] = JsonUtil.toJson(orModel.mRetCity.value)
        val depDate = orModel.mDepDate.value
        if (depDate != null) {
            commonParams[PARAM_DEP_DATE] = depDate.millis
            commonParams[PARAM_DEP_DATE_STR] = depDate.toString("yyyy-MM-dd")
            // rawOffset is in milliseconds, so dividing by 3600000 gives whole hours with integer
            // truncation, e.g. 28800000 gives 8 and 19800000 (five and a half hours) gives 5; it
            // ignores daylight saving because rawOffset does.
            commonParams[PARAM_DEP_DATE_TIMEZONE] = depDate.zone?.toTimeZone()?.rawOffset?.div(3600000)
        }
        val retDate = orModel.mRetDate.value
        if (retDate != null) {
            commonParams[PARAM_RET_DATE] = retDate.millis
            commonParams[PARAM_RET_DATE_STR] = retDate.toString("yyyy-MM-dd")
            commonParams[PARAM_RET_DATE_TIMEZONE] = retDate.zone?.toTimeZone()?.rawOffset?.div(3600000)
        }
        commonParams[PARAM_OR_IS_CLASS_GROUP] = orModel.classInfo?.mIsGroupClass
        commonParams[PARAM_OR_CLASS_IDX] = orModel.classInfo?.mClassIndex
        commonParams[PARAM_OR_CLASS_TITLE] = orModel.mClassTitle.value
        return commonParams
    }

    /**
     * Builds a sentence from the event key and page id, e.g. KEY_MAIN_SEARCH_DATA with a main page
     * id gives "The user clicks on the Flight Search Page to search the data passed to the list
     * page"; an unknown page id puts "Data exception" in place of the page name inside the
     * sentence, and an unknown key returns only "Data exception".
     */
    private fun getTraceDescription(traceKey: String, pageID: String?): String {
        // Two ids count as the main page; one other id counts as the layer, and a null id falls
        // through to the exception label.
        val isMainPage = pageID == "10650080469" || pageID == PageIds.INTERNATIONAL
        val pageName = when {
            isMainPage -> "Flight Search Page"
            pageID == "10650080765" -> "Flight Search Layer"
            else -> "Data exception"
        }
        return when (traceKey) {
            KEY_MAIN_OUTER_RESOURCE -> "$pageName local and external parameters obtained at startup"
            KEY_MAIN_INITIALIZED_PAGE_DATA -> "$pageName data initialization is complete, the data displayed to the user"
            KEY_MAIN_SEARCH_DATA -> "The user clicks on the $pageName to search the data passed to the list page"
            else -> "Data exception"
        }
    }

    /**
     * Converts view-model trip legs, whose fields are observable values, into plain
     * FlightTraceDate records; a null list gives an empty list, and each leg records only its
     * departure date.
     */
    private fun transferMultiDateList(multiTrip: List<FlightMTViewModel.FlightTripData>?): List<FlightTraceDate> {
        val result = arrayListOf<FlightTraceDate>()
        multiTrip?.forEach {
            val td = FlightTraceDate()
            td.depCity = it.depCity.value
            td.retCity = it.retCity.value
            td.date = it.depDate.value?.millis
            td.dateStr = it.depDate.value?.toString("yyyy-MM-dd")
            // Same hour truncation as in the main map; stays null when the date or its zone is
            // null.
            td.timeZone = it.depDate.value?.zone?.toTimeZone()?.rawOffset?.div(3600000)
            result.add(td)
        }
        return result
    }

    /**
     * Same conversion as transferMultiDateList but for cached FlightMultiTrip entries, whose
     * fields are read directly instead of through .value.
     */
    private fun transferMultiTripList(multiTrip: List<FlightMultiTrip>?): List<FlightTraceDate> {
        val result = arrayListOf<FlightTraceDate>()
        multiTrip?.forEach {
            val td = FlightTraceDate()
            td.depCity = it.depCity
            td.retCity = it.retCity
            td.date = it.depDate?.millis
            td.dateStr = it.depDate?.toString("yyyy-MM-dd")
            td.timeZone = it.depDate?.zone?.toTimeZone()?.rawOffset?.div(3600000)
            result.add(td)
        }
        return result
    }

    /**
     * 国内外主页初始化完成后的数据
     */
    fun traceMainInitializedData(mainModel: FlightMainViewModel, orModel: FlightORViewModel, mtModel: FlightMTViewModel, pageID: String?) {
        // The shared builder runs first so the page id and description below are added on top of
        // the common keys.
        val commonParams = getMainViewModelMap(mainModel, orModel, mtModel)
        commonParams[PARAM_PAGE_ID] = pageID
        commonParams[PARAM_TRACE_DESC] = getTraceDescription(KEY_MAIN_INITIALIZED_PAGE_DATA, pageID)
        FlightUBTUtil.trace(KEY_MAIN_INITIALIZED_PAGE_DATA, commonParams)
    }

    /**
     *  记录应用启动时，缓存的历史查询日期(缓存查询任务)、地点(缓存地点)等外部信息
     */
    fun traceMainOuterResource(outerResource: FlightMainOuterResource?, pageID: String?) {
        // A null outer resource traces nothing.
        outerResource?.let {
            // Unlike the view-model builders, this immutable map always contains every key, with
            // null values where the cached data is missing, and has no class title keys.
            val commonParams = mapOf(
                PARAM_TRIP_TYPE to it.mTripType,
                PARAM_ADULT_COUNT to it.mLastFlightPassengerCount?.adultCount,
                PARAM_CHILD_COUNT to it.mLastFlightPassengerCount?.childCount,
                PARAM_INFANT_COUNT to it.mLastFlightPassengerCount?.infantCount,

                PARAM_MT_IS_MODIFY to it.mUserManuallySelected,
                PARAM_MT_TRIP_LIST to JsonUtil.toJson(transferMultiTripList(it.mFlightMultiTripList)),
                PARAM_MT_IS_CLASS_GROUP to it.mLastMultiTripIsGroupClass,
                PARAM_MT_CLASS_IDX to it.mLastMultiTripClassIndex,

                PARAM_DEP_CITY to JsonUtil.toJson(it.mLastDepCity),
                PARAM_RET_CITY to JsonUtil.toJson(it.mLastRetCity),
                PARAM_DEP_DATE to it.mLastDepDate?.millis,
                PARAM_DEP_DATE_STR to it.mLastDepDate?.toString("yyyy-MM-dd"),
                PARAM_DEP_DATE_TIMEZONE to it.mLastDepDate?.zone?.toTimeZone()?.rawOffset?.div(3600000),
                PARAM_RET_DATE to it.mLastRetDate?.millis,
                PARAM_RET_DATE_STR to it.mLastRetDate?.toString("yyyy-MM-dd"),
                PARAM_RET_DATE_TIMEZONE to it.mLastRetDate?.zone?.toTimeZone()?.rawOffset?.div(3600000),
                PARAM_OR_IS_CLASS_GROUP to it.mLastFlightIsGroupClass,
                PARAM_OR_CLASS_IDX to it.mLastFlightClassIndex,
                PARAM_PAGE_ID to pageID,
                PARAM_TRACE_DESC to getTraceDescription(KEY_MAIN_OUTER_RESOURCE, pageID)
            )
            // Passes the read-only map, which is unlike the other trace calls that pass the
            // HashMap from a builder.
            FlightUBTUtil.trace(KEY_MAIN_OUTER_RESOURCE, commonParams)
        }
    }

    /**
     * 用户点击搜索，将当前页面选择的参数(或者系统默认/缓存的参数)传递给列表页时的数据
     */
    fun traceMainSearchData(mainModel: FlightMainViewModel, orModel: FlightORViewModel, mtModel: FlightMTViewModel, pageID: String?) {
        // Same steps as traceMainInitializedData; only the event key and the description differ.
        val commonParams = getMainViewModelMap(mainModel, orModel, mtModel)
        commonParams[PARAM_PAGE_ID] = pageID
        commonParams[PARAM_TRACE_DESC] = getTraceDescription(KEY_MAIN_SEARCH_DATA, pageID)
        FlightUBTUtil.trace(KEY_MAIN_SEARCH_DATA, commonParams)
    }

    /**
     * Overload for the search view models that fills the same keys as the main-page builder, so
     * both search events share one schema.
     */
    private fun getMainViewModelMap(searchVM: FlightSearchViewModel, classVM: FlightSearchClassViewModel, passengerVM: FlightSearchPassengerViewModel): HashMap<String, Any?> {
        val commonParams = HashMap<String, Any?>()
        // A missing route type is written as -1 rather than null, so the trip type key is always
        // present.
        commonParams[PARAM_TRIP_TYPE] = searchVM.routeType.value?.intEnum ?: -1
        // Passenger keys are skipped when the entity is null, as in the other builder.
        val pc = passengerVM.passengerEntity.value
        if (pc != null) {
            commonParams[PARAM_ADULT_COUNT] = pc.adultCount
            commonParams[PARAM_CHILD_COUNT] = pc.childCount
            commonParams[PARAM_INFANT_COUNT] = pc.infantCount
        }
        // multi
        commonParams[PARAM_MT_IS_MODIFY] = searchVM.userManuallySelectedMulti
        commonParams[PARAM_MT_TRIP_LIST] = JsonUtil.toJson(transferMultiDateList(searchVM.multiList.value))
        commonParams[PARAM_MT_IS_CLASS_GROUP] = classVM.classInfo?.mIsGroupClass
        commonParams[PARAM_MT_CLASS_IDX] = classVM.classInfo?.mClassIndex
        commonParams[PARAM_MT_CLASS_TITLE] = classVM.classTitle.value
        // or
        commonParams[PARAM_DEP_CITY] = JsonUtil.toJson(searchVM.depCity.value)
        commonParams[PARAM_RET_CITY] = JsonUtil.toJson(searchVM.retCity.value)
        val depDate = searchVM.depDate.value
        if (depDate != null) {
            commonParams[PARAM_DEP_DATE] = depDate.millis
            commonParams[PARAM_DEP_DATE_STR] = depDate.toString("yyyy-MM-dd")
            commonParams[PARAM_DEP_DATE_TIMEZONE] = depDate.zone?.toTimeZone()?.rawOffset?.div(3600000)
        }
        val retDate = searchVM.retDate.value
        if (retDate != null) {
            commonParams[PARAM_RET_DATE] = retDate.millis
            commonParams[PARAM_RET_DATE_STR] = retDate.toString("yyyy-MM-dd")
            commonParams[PARAM_RET_DATE_TIMEZONE] = retDate.zone?.toTimeZone()?.rawOffset?.div(3600000)
        }
        // The multi-trip and one-way/round-trip class fields are both read from the same classVM,
        // so these three values repeat the MT ones above.
        commonParams[PARAM_OR_IS_CLASS_GROUP] = classVM.classInfo?.mIsGroupClass
        commonParams[PARAM_OR_CLASS_IDX] = classVM.classInfo?.mClassIndex
        commonParams[PARAM_OR_CLASS_TITLE] = classVM.classTitle.value
        return commonParams
    }

    /**
     * Overload used with the search view models; it traces under the same search event key as the
     * main-page version.
     */
    fun traceMainSearchData(searchVM: FlightSearchViewModel, classVM: FlightSearchClassViewModel, passengerVM: FlightSearchPassengerViewModel, pageID: String?) {
        val commonParams = getMainViewModelMap(searchVM, classVM, passengerVM)
        commonParams[PARAM_PAGE_ID] = pageID
        commonParams[PARAM_TRACE_DESC] = getTraceDescription(KEY_MAIN_SEARCH_DATA, pageID)
        FlightUBTUtil.trace(KEY_MAIN_SEARCH_DATA, commonParams)
    }
}
