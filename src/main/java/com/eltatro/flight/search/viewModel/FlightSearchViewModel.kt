/*
 * Holds the state of a flight search form and turns it into display rows for one-way, round and
 * multi-trip searches. initData seeds cities, dates and route type from a FlightMainOuterResource.
 * Each edit method (city pick, calendar result, swap, add or remove a segment) changes the
 * LiveData fields and then rebuilds uiTripList through updateMultiUIState or updateOWayRUIState,
 * depending on the route type. Dates are checked against "now" in the time zone of the relevant
 * city and cleared when they fall earlier. saveStore writes the whole state, including the segment
 * list and the manual-edit flag, to FlightStoreManager.
 */
package com.eltatro.flight.search.viewModel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged

import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightMultiTrip
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.flutter.helper.FlightFlutterDataTransfer
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityModel
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.flight.search.constant.FlightRouteType
import com.eltatro.train.R
import flight.poi.FlightPoiDefaults
import org.joda.time.DateTime
import payment.model.RecordInfo

/**
 * Each public mutator ends by rebuilding uiTripList, so observers of that field see one fresh list
 * per user action rather than per field change.
 */
class FlightSearchViewModel : ViewModel() {

    val routeType = MutableLiveData<FlightRouteType>() // 航旅类型
    val depCity = MutableLiveData<FlightPoiModel>()
    val retCity = MutableLiveData<FlightPoiModel>()
    val depDate = MutableLiveData<DateTime>()
    val retDate = MutableLiveData<DateTime>()
    // 多程订单列表
    val multiList = MutableLiveData<ArrayList<FlightMTViewModel.FlightTripData>>()
    // 界面上的列表
    val uiTripList = MutableLiveData<List<RecordInfo>>()

    /**
     * Set by initData. Before that, onTabTypeChange falls back to an empty
     * FlightMainOuterResource.
     */
    private var outerResource: FlightMainOuterResource? = null

    //保存用户是否手动选择过多程
    var userManuallySelectedMulti: Boolean = false

    init {
        // Starts as an empty list, so uiTripList.value is not null before initData runs.
        uiTripList.value = ArrayList()
        // distinctUntilChanged always passes the first value and afterwards only passes a
        // different route type, so selecting the same tab again does not rebuild anything. The
        // observer is registered with observeForever and has no lifecycle owner.
        routeType.distinctUntilChanged().observeForever {
            onTabTypeChange()
        }
    }

    fun initData(outerResource: FlightMainOuterResource) {
        this.outerResource = outerResource
        if (outerResource.mTripType == FlightRouteType.ROUND.intEnum) {
            selectRouteType(FlightRouteType.ROUND)
        } else if (outerResource.mTripType == FlightRouteType.MULTI.intEnum) {
            selectRouteType(FlightRouteType.MULTI)
        } else {
            selectRouteType(FlightRouteType.ONEWAY)
        }

        depCity.value = outerResource.mLastDepCity ?: FlightPoiDefaults.getDefaultPoi()
        retCity.value = outerResource.mLastRetCity ?: FlightPoiDefaults.getFallbackPoi()
        // Runs after depCity and retCity are set because it reads their time zones.
        initDepRetDate(outerResource)
        multiList.value = transfer2TripDataList(outerResource)
        if (isMultiTrip()) {
            updateMultiUIState()
        } else {
            updateOWayRUIState()
        }
    }

    fun fetchFlightStationEvent() {}

    private fun onTabTypeChange() {
        if (isMultiTrip()) {
            if (!userManuallySelectedMulti) {
                multiList.value = transfer2TripDataList(outerResource ?: FlightMainOuterResource())
            }
            updateMultiUIState()
        } else {
            updateOWayRUIState()
        }
    }

    fun onSelectDateResult(selectDate: FlightCalendarActivity.AllSelectDate?) {
        if (selectDate == null) return
        // A single selected date means one-way. The new departure may now fall after the existing
        // return date, so verifyDepRetDate may clear the return date.
        if (selectDate.selectDate != null) {
            depDate.value = selectDate.selectDate
            verifyDepRetDate()
            FlightUBTUtil.sendInputEvent("departureDate", mapOf("date" to FlightDateTimeUtil.getDateTimeStringMMddEEShort(selectDate.selectDate), "routeType" to FlightRouteType.ONEWAY.codeType))
        } else {
            // Range result: both ends are taken as given, and no order check is made.
            depDate.value = selectDate.beginDate
            retDate.value = selectDate.endDate
            FlightUBTUtil.sendInputEvent("roundDate", mapOf("beginDate" to FlightDateTimeUtil.getDateTimeStringMMddEEShort(selectDate.beginDate), "endDate" to FlightDateTimeUtil.getDateTimeStringMMddEEShort(selectDate.endDate), "routeType" to FlightRouteType.ROUND.codeType))
        }
    }

    fun onMultiSelectDateResult(selectDate: FlightCalendarActivity.AllSelectDate?, routeIndexListening: Int) {
        if (selectDate == null) return
        val list = multiList.value
        if (list != null && list.isNotEmpty()) {
            val currentDate = selectDate.selectDate
            // Only segments from the chosen index onward are touched. For example, with dates 5, 7
            // and 9 and a new date of 8 at index 0, index 1 is cleared (7 is earlier than 8) and
            // index 2 keeps 9. An index at or past the list size leaves the loop empty.
            if (currentDate != null && routeIndexListening >= 0) {
                userManuallySelectedMulti = true
                val size = list.size
                for (i in routeIndexListening until size) {
                    val data = list[i]
                    if (i == routeIndexListening) {
                        data.depDate.value = currentDate
                    } else if (DateTimeUtil.compareWithField(data.depDate.value, currentDate, 5) < 0) {
                        data.depDate.value = null
                    }
                }
            }
        }
        // The UI rebuild and the trace event run even when the list was empty or no date was
        // chosen.
        updateMultiUIState()
        FlightUBTUtil.sendInputEvent("departureDate", mapOf("date" to FlightDateTimeUtil.getDateTimeStringMMddEEShort(selectDate.selectDate), "index" to routeIndexListening, "routeType" to FlightRouteType.MULTI.codeType))
    }

    private fun initDepRetDate(outerResource: FlightMainOuterResource) {
        val depTimeZone = depCity.value?.timeZone ?: FlightDateTimeUtil.getUserTimeZone()
        val mLastDepDate = outerResource.mLastDepDate
        // The stored departure, or today when none is stored, is converted through epoch seconds
        // into the departure city's time zone. The city's zone is used if it has one, otherwise
        // the user's.
        val depDate = DateTimeUtil.getDateTime(
                DateTimeUtil.getDateTimeSeconds(mLastDepDate ?: DateTimeUtil.today()), depTimeZone)
        val retTimeZone = retCity.value?.timeZone ?: FlightDateTimeUtil.getUserTimeZone()
        val retDate: DateTime? = DateTimeUtil.getDateTime(
                DateTimeUtil.getDateTimeSeconds(outerResource.mLastRetDate), retTimeZone)
        // 判断是否需要取缓存
        val nowDep = FlightDateTimeUtil.nowWithLocalTimeZone(depTimeZone)
        val nowRet = FlightDateTimeUtil.nowWithLocalTimeZone(retTimeZone)
        var newDepDate: DateTime?
        var newRetDate: DateTime? = null
        // A departure earlier than now in its own zone (compared with field 5) drops both dates,
        // because newRetDate is still null. Otherwise the return date is kept only if it is not
        // earlier than now in the return city's zone.
        if (DateTimeUtil.compareWithField(depDate, nowDep, 5) < 0) {
            newDepDate = null
        } else {
            newDepDate = depDate
            if (depDate != null && DateTimeUtil.compareWithField(retDate, nowRet, 5) >= 0) {
                newRetDate = retDate
            }
        }
        this.depDate.value = newDepDate
        this.retDate.value = newRetDate
        verifyDepRetDate()
    }

    /**
     * Only acts when both dates exist. A result of 1 means the departure is later than the return,
     * so the return is cleared. For example, departure on the 10th and return on the 8th gives a
     * null return date.
     */
    private fun verifyDepRetDate() {
        if (depDate.value != null && retDate.value != null) {
            //小的在前，大的在后，返程不能比出发早
            if (DateTimeUtil.compareWithField(depDate.value, retDate.value, 5) == 1) {
                retDate.value = null
            }
        }
    }

    /**
     * 验证出发时间和返回时间的合理性
     */
    private fun verifyOWayRDateAfterChangeCity() {
        // Called after a city change or swap. Existing dates are moved into the new cities' time
        // zones and then checked against now in those zones.
        val oldDepTime = depDate.value
        val oldRetTime = retDate.value
        val depTimeZone = depCity.value?.timeZone ?: FlightDateTimeUtil.getUserTimeZone()
        val retTimeZone = retCity.value?.timeZone ?: FlightDateTimeUtil.getUserTimeZone()
        var depDate: DateTime? = if (oldDepTime != null) FlightDateTimeUtil.justChangeDateTimeZone(oldDepTime, depTimeZone) else null
        var retDate: DateTime? = if (oldRetTime != null) FlightDateTimeUtil.justChangeDateTimeZone(oldRetTime,
                retTimeZone) else null
        // 判断是否需要取缓存
        val nowDep = FlightDateTimeUtil.nowWithLocalTimeZone(depTimeZone)
        val nowRet = FlightDateTimeUtil.nowWithLocalTimeZone(retTimeZone)

        // A departure date in the past clears both dates. Otherwise a return date is dropped when
        // there is no departure date or when the return is earlier than now in its zone.
        // Departure-after-return ordering is not checked here.
        if (depDate != null && DateTimeUtil.compareWithField(depDate, nowDep, 5) < 0) {
            depDate = null
            retDate = null
        } else if (retDate != null
                && !(depDate != null && DateTimeUtil.compareWithField(retDate, nowRet, 5) >= 0)) {
            retDate = null
        }

        this.depDate.value = depDate
        this.retDate.value = retDate
    }

    /**
     * 验证多程出发时间的合理性
     */
    private fun verifyMultiDateAfterCityChange(city: FlightCity?, oldDepTime: DateTime?): DateTime? {
        // Returns the date moved into the city's time zone if it is not earlier than now there,
        // otherwise null. A null input gives null.
        if (oldDepTime == null) return null
        val depTimeZone = FlightDateTimeUtil.getCityTimeZone(city)
        val curDepTime = FlightDateTimeUtil.justChangeDateTimeZone(oldDepTime, depTimeZone)
        val nowDep = FlightDateTimeUtil.nowWithLocalTimeZone(depTimeZone)
        if (DateTimeUtil.compareWithField(curDepTime, nowDep, 5) >= 0) return curDepTime
        return null
    }

    /**
     * 添加一个套程
     */
    fun addMoreMultiTrip() {
        val list = multiList.value
        val currentMax = MAX_TRIPS_COUNT
        // Capped at MAX_TRIPS_COUNT segments. The new segment departs from the last segment's
        // arrival city, gets the old size as its index, and has no arrival city or date.
        if (list != null && list.size < currentMax) {
            userManuallySelectedMulti = true
            val lastItem = list[list.size - 1]
            val arriveCity = lastItem.retCity.value
            val data = FlightMTViewModel.FlightTripData()
            data.index.value = list.size
            data.depCity.value = arriveCity
            data.retCity.value = null
            data.depDate.value = null
            list.add(data)
        }
        updateMultiUIState()
    }

    fun selectRouteType(route: FlightRouteType) {
        routeType.value = route
    }

    /**
     * In multi mode, routeIndexListening selects the segment to change. On the arrival side, the
     * next segment's departure city and date are adjusted too. One-way and round searches go
     * through setDepCity or setRetCity, then revalidate both dates.
     */
    fun handleCitySelect(poi: FlightPoiCityModel, routeIndexListening: Int, isDepCityListening: Boolean) {
        if (isMultiTrip()) {
            userManuallySelectedMulti = true
            val city = FlightFlutterDataTransfer.transferPoiModelToCity(poi)
            if (routeIndexListening >= 0 && this.multiList.value != null) {
                val itemVM = multiList.value!![routeIndexListening]
                if (isDepCityListening) {
                    itemVM.depCity.value = city
                    // The departure city's time zone may have changed, so the existing date is
                    // re-checked against now in the new zone.
                    itemVM.depDate.value = verifyMultiDateAfterCityChange(city, itemVM.depDate.value)
                } else {
                    itemVM.retCity.value = city
                    if (routeIndexListening >= 0 && routeIndexListening < (multiList.value?.size
                                    ?: 0) - 1) {
                        // 下一程的出发城市跟随本程的到达城市
                        val nextItemVM = multiList.value?.get(routeIndexListening + 1)
                        nextItemVM?.depCity?.value = city
                        nextItemVM?.depDate?.value = verifyMultiDateAfterCityChange(city,
                                nextItemVM?.depDate?.value)
                    }
                }
            }
            updateMultiUIState()
        } else {
            val model = FlightFlutterDataTransfer.transferPoiModelToNativePoi(poi)
            if (isDepCityListening) {
                setDepCity(model)
            } else {
                setRetCity(model)
            }
            verifyOWayRDateAfterChangeCity()
        }

        // The city selection is traced in every mode.
        traceCitySelect(poi, routeIndexListening, isDepCityListening)
    }

    /**
     * Also called directly by outside code. It only refreshes the one-way/round row and does not
     * re-check dates.
     */
    fun setDepCity(poiModel: FlightPoiModel?) {
        depCity.value = poiModel
        updateOWayRUIState()
    }

    fun setRetCity(poiModel: FlightPoiModel?) {
        retCity.value = poiModel
        updateOWayRUIState()
    }

    /**
     * Swaps the departure and arrival of one segment, or the one-way/round pair. Only the
     * departure date is re-checked, since only the departure city's zone affects it. An index at
     * or past the list size does nothing in multi mode.
     */
    fun switchTripRoute(index: Int) {
        if (isMultiTrip()) {
            if ((multiList.value?.size ?: 0) > index) {
                userManuallySelectedMulti = true
                val data = multiList.value!![index]
                val temp = data.depCity.value
                data.depCity.value = data.retCity.value
                data.retCity.value = temp
                data.depDate.value = verifyMultiDateAfterCityChange(data.depCity.value,
                        data.depDate.value)
                // Stores the same object back. multiList is not re-posted; the refresh comes from
                // updateMultiUIState.
                multiList.value!![index] = data
                updateMultiUIState()
            }
        } else {
            val tempCity = depCity.value
            depCity.value = retCity.value
            retCity.value = tempCity
            updateOWayRUIState()
            verifyOWayRDateAfterChangeCity()
        }
    }

    /**
     * Removal only happens while more than DEFAULT_TRIPS_COUNT segments exist. The remaining items
     * keep their old index values, but updateMultiUIState numbers the rows by list position.
     */
    fun removeMultiTrip(index: Int) {
        val list = multiList.value
        val currentMin = DEFAULT_TRIPS_COUNT
        if (list != null && list.size > currentMin) {
            userManuallySelectedMulti = true
            list.removeAt(index)
        }
        updateMultiUIState()
    }

    fun saveStore() {
        // A null route type is stored as 0. Each multi segment is copied into a FlightMultiTrip
        // with only its cities and date. A null list is stored as null.
        FlightStoreManager.instance().setTripType(routeType.value?.intEnum ?: 0)
        FlightStoreManager.instance().lastDepPoiModel = depCity.value
        FlightStoreManager.instance().lastRetPoiModel = retCity.value
        FlightStoreManager.instance().lastDepDate = depDate.value
        FlightStoreManager.instance().lastRetDate = retDate.value
        FlightStoreManager.instance().userManuallySelected = userManuallySelectedMulti

        val itemList = multiList.value
        val multiTrips = if (itemList == null) null
        else ArrayList<FlightMultiTrip>().also {
            for (vm in itemList) {
                val data = FlightMultiTrip()
                data.depCity = vm.depCity.value
                data.retCity = vm.retCity.value
                data.depDate = vm.depDate.value
                it.add(data)
            }
        }
        FlightStoreManager.instance().setFlightMultiTripList(multiTrips)
    }


    fun isRoundTrip() = routeType.value == FlightRouteType.ROUND

    fun isOnewayTrip() = routeType.value == FlightRouteType.ONEWAY

    fun isMultiTrip() = routeType.value == FlightRouteType.MULTI

    /**
     * In multi mode the search counts as international if any segment has an international
     * departure or arrival city. Otherwise the one-way/round pair is checked.
     */
    fun isInternational() = if (isMultiTrip()) {
        multiList.value?.find {
            it.depCity.value?.isInternational == true || it.retCity.value?.isInternational == true
        } != null
    } else {
        depCity.value?.isInternational == true || retCity.value?.isInternational == true
    }


    /** 多程向uiTripList推送数据 **/
    private fun updateMultiUIState() {
        val list = ArrayList<RecordInfo>()
        // The clear control is shown on every row only when there are more than
        // DEFAULT_TRIPS_COUNT segments. For example, 3 segments gives visible = true on all rows,
        // and 2 segments gives false.
        val showClear = (multiList.value?.size ?: 0) > DEFAULT_TRIPS_COUNT
        multiList.value?.forEachIndexed { index, item ->
            val info = RecordInfo()
            info.sequence = index
            // displayName holds the departure name, key holds the arrival name, value holds the
            // formatted date and date holds the raw departure date.
            info.displayName = getCityAirportShowName(item.depCity.value)
            info.key = getCityAirportShowName(item.retCity.value)
            info.value = FlightDateTimeUtil.getDateTimeStringMMddEEShort(item.depDate.value)
            info.date = item.depDate.value
            info.selected = true
            info.enabled = true
            info.visible = showClear
            list.add(info)
        }

        uiTripList.value = list
    }

    /** 单程、往返向uiTripList推送数据 **/
    private fun updateOWayRUIState() {
        // Always exactly one row carrying both city names. Dates are not put in the row; they stay
        // in depDate and retDate.
        val list = ArrayList<RecordInfo>()
        val info = RecordInfo()
        info.sequence = 0
        info.displayName = getOWayRCityStr(depCity.value)
        info.key = getOWayRCityStr(retCity.value)
        info.value = ""
        info.date = null
        info.selected = false
        info.enabled = false
        info.visible = false
        list.add(info)

        uiTripList.value = list
    }

    /**
     * Checked in order: an "anywhere" or theme destination both give the same localized title,
     * then a country name, then a city name. A multi-POI selection gives a comma-separated list
     * where each entry uses the country name if present, else the city's shown name, so "X" and
     * "Y" become "X, Y". A null city gives an empty string.
     */
    private fun getOWayRCityStr(city: FlightPoiModel?): String {
        var cityStr = ""
        if (city?.isAnywhere == true) {
            cityStr = shark(R.string.key_flight_home_page_arrival_anywhere_title)
        } else if (city?.theme != null) {
            cityStr = shark(R.string.key_flight_home_page_arrival_anywhere_title)
        } else if (city?.flightCountry != null) {
            cityStr = city.flightCountry?.countryName ?: ""
        } else if (city?.flightCity != null) {
            cityStr = getCityAirportShowName(city.flightCity)
        } else if (city?.multiPoiModels != null) {
            cityStr = city.multiPoiModels?.map {
                it.flightCountry.let { country -> if (country != null) country.countryName else it.flightCity?.shownName }
            }?.joinToString(", ") ?: ""
        }
        return cityStr
    }

    /**
     * 获取城市/机场的展示名称,如果是城市的名称，机场名称由括号展示,如果是城市群,机场名称为空
     */
    private fun getCityAirportShowName(flightCity: FlightCity?): String {
        if (flightCity == null) return ""
        val airportCode = flightCity.AirportCode ?: ""
        val airportName = flightCity.AirportName ?: ""
        var airportShowName = ""

        // The airport part is added only when both the airport code and name are non-empty. For
        // example, CityName "A" with airport name "B" gives "A(B)". Type values other than 0 use
        // cityGroupName instead.
        if (!TextUtils.isEmpty(airportCode) && !TextUtils.isEmpty(airportName)) {
            airportShowName = "($airportName)"
        }

        return if (flightCity.type.toInt() == 0)
            flightCity.CityName + airportShowName
        else
            flightCity.cityGroupName
    }

    /**
     * A null route type is traced as an empty code.
     */
    private fun traceCitySelect(poi: FlightPoiCityModel, routeIndex: Int, isDepCity: Boolean) {
        FlightUBTUtil.sendInputEvent("city", mapOf("name" to poi.name,
                "routeType" to (routeType.value?.codeType ?: ""),
                "isDepCity" to isDepCity, "index" to routeIndex))
    }

    /**
     * 将外部数据转换成多程航段列表
     */
    private fun transfer2TripDataList(outerResource: FlightMainOuterResource): ArrayList<FlightMTViewModel.FlightTripData> {
        // A stored, non-empty multi-trip list is restored. Otherwise two default segments are
        // built from the current one-way/round fields, so the result depends on what depCity,
        // retCity and depDate hold at call time.
        val itemList: ArrayList<FlightMTViewModel.FlightTripData> = if (outerResource.mFlightMultiTripList != null
                && !outerResource.mFlightMultiTripList.isNullOrEmpty()) {
            transferMultiTripList(outerResource.mFlightMultiTripList)
        } else {
            getDefaultTripList()
        }
        return itemList
    }

    private fun getDefaultTripList(): ArrayList<FlightMTViewModel.FlightTripData> {
        val list = ArrayList<FlightMTViewModel.FlightTripData>()
        // The first segment copies the one-way cities and departure date. The second departs from
        // the first segment's arrival city and has no arrival or date.
        for (index in 0 until DEFAULT_TRIPS_COUNT) {
            val data = FlightMTViewModel.FlightTripData()
            data.index.value = index
            data.isShowClear.value = false
            if (index == 0) {
                data.depCity.value = depCity.value?.flightCity
                data.retCity.value = retCity.value?.flightCity
                data.depDate.value = depDate.value
            } else {
                data.depCity.value = retCity.value?.flightCity
                data.retCity.value = null
                data.depDate.value = null
            }
            list.add(data)
        }
        return list
    }

    private fun transferMultiTripList(multiTripList: List<FlightMultiTrip?>): ArrayList<FlightMTViewModel.FlightTripData> {
        var depTime: DateTime?
        val list = ArrayList<FlightMTViewModel.FlightTripData>()
        val size = multiTripList.size
        for (i in 0 until size) {
            // Every stored entry must be non-null. The !! throws on a null entry.
            val trip = multiTripList[i]!!
            val oldDepTime = trip.depDate
            // With a departure city, the date is moved into that city's zone and dropped if
            // earlier than now there. Without one, it is moved into the user's zone and kept as
            // is. Milliseconds are divided by 1000 to get the seconds that getDateTime takes.
            depTime = oldDepTime?.let {
                if (trip.depCity != null) {
                    val cityDepTime = DateTimeUtil.getDateTime(oldDepTime.millis / 1000,
                            FlightDateTimeUtil.getCityTimeZone(trip.depCity))!!
                    // 早于出发城市的今天则不保留
                    if (!isLessThanToday(cityDepTime, trip.depCity.timeZone)) cityDepTime else null
                } else
                    DateTimeUtil.getDateTime(oldDepTime.millis / 1000,
                            FlightDateTimeUtil.getUserTimeZone())
            }
            val data = FlightMTViewModel.FlightTripData()
            data.index.value = i
            data.depCity.value = trip.depCity
            data.retCity.value = trip.retCity
            data.depDate.value = depTime
            // Every restored segment shows its clear control when more than DEFAULT_TRIPS_COUNT
            // trips were stored.
            data.isShowClear.value = multiTripList.size > DEFAULT_TRIPS_COUNT
            list.add(data)
        }

        return list
    }

    /**
     * True when the date compares below zero (with field 5) against now in the given zone.
     */
    private fun isLessThanToday(date: DateTime, timeZone: Int): Boolean {
        val cityNow = FlightDateTimeUtil.nowWithLocalTimeZone(timeZone)
        return DateTimeUtil.compareWithField(date, cityNow, 5) < 0
    }

    /**
     * DEFAULT_TRIPS_COUNT sets the number of default segments, the minimum count kept by
     * removeMultiTrip and the threshold for showing clear controls. MAX_TRIPS_COUNT caps
     * addMoreMultiTrip.
     */
    companion object {
        /**
         * 多程推荐默认展示的程数
         */
        const val DEFAULT_TRIPS_COUNT = 2

        /**
         * 多程支持的最大航程数
         */
        const val MAX_TRIPS_COUNT = 6
    }
}
