/*
 * Holds the editable state of a multi-city flight search form as LiveData: a list of per-leg rows,
 * the cabin class and its display title, the passenger counts, and whether the add-leg control
 * shows. initData seeds the legs from saved multi-trip data, or from the main page's one-way or
 * round-trip cities, and sets the class. The view then calls onClickSelectCity or
 * onClickSelectDate, which remember the edited leg in mCurrentTripData; the matching result method
 * writes into that leg and clears the reference. City changes re-run verifyClassInfo so the class
 * fits domestic or international routes, and any user edit sets mUserManuallySelected, which stops
 * the observeOR methods from copying main-page values. Before a search, verifySearchData checks
 * the legs and buildSearchParamsHolder turns them into a round-trip or multi-trip search;
 * onSaveMTStore persists the legs and the class.
 */
package com.ctrip.ibu.flight.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ctrip.ibu.flight.business.bo.FlightMainClassInfo
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightMultiTrip
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.model.FlightSearchSegmentInfo
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.ListUtil
import com.eltatro.train.R
import messagehub.MessageHubCounter
import org.joda.time.DateTime
import java.util.Calendar

class FlightMTViewModel : ViewModel() {

    /**
     * 单个TripView 需要的数据
     */
    class FlightTripData {
        val index: MutableLiveData<Int> = MutableLiveData()// 列表index
        val depDate: MutableLiveData<DateTime> = MutableLiveData()
        val depCity: MutableLiveData<FlightCity> = MutableLiveData()
        val retCity: MutableLiveData<FlightCity> = MutableLiveData()
        /**
         * Starts false; resetTripChildView sets it on every row to whether the list holds more
         * than DEFAULT_TRIPS_COUNT legs.
         */
        val isShowClear: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    companion object {
        const val DEFAULT_TRIPS_COUNT = 2 // 默认的行程数量
        /**
         * setIsShowAddView hides the add control and onClickAddTripView refuses new legs once the
         * list reaches this size.
         */
        const val MAX_TRIPS_COUNT = 6 // 最大的行程数量
    }

    /**
     * Never created in this class, so setPassengerEntity does nothing and search params get null
     * passengers until the owner assigns it.
     */
    var mPassengerEntity: MutableLiveData<FlightPassengerCountEntity>? = null

    /**
     * Leg being edited, set by onClickSelectCity and onClickSelectDate, read by the result methods
     * and buildCalendarBundle, and reset to null after each result.
     */
    private var mCurrentTripData: FlightTripData? = null
    private var mClassInfo: FlightMainClassInfo? = null

    /**
     * Set to true by every user edit (swap, add, city or date result), after which the observeOR
     * methods ignore main-page changes; restored in initData and saved in onSaveMTStore.
     */
    var mUserManuallySelected = false

    val mTripDataList: MutableLiveData<ArrayList<FlightTripData>> = MutableLiveData()// 当前行程列表
    val mAddTrip: MutableLiveData<FlightTripData> = MutableLiveData()// 添加行程视图
    val mIsShowAddView: MutableLiveData<Boolean> = MutableLiveData(true)
    val mClassTitle: MutableLiveData<String> = MutableLiveData()
    val mNearbyVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Passed unchanged into the CalendarAttr built by buildCalendarBundle.
     */
    var nonstandardType: String? = "false"

    /**
     * Paired with the unregister in onCleared so the registration lasts exactly as long as the
     * view model.
     */
    init {
        // 注册监听器
        MessageHubCounter.getInstance().register(this)
    }

    fun getClassInfo() = mClassInfo

    /**
     * 拿到最终展示的文案
     */
    private fun getClassTitle(classInfo: FlightMainClassInfo): String {
        // Economy and Business with the group flag map to combined labels; every other case uses
        // the class's own titleResID before shark() resolves the string.
        var classTitleRes = EFlightClass.createWithIndex(classInfo.mClassIndex)
        val classTitleResId = when (classTitleRes) {
            EFlightClass.Economy -> if (classInfo.mIsGroupClass) R.string.key_flight_class_economy_or_super_economy else classTitleRes.titleResID
            EFlightClass.Business -> if (classInfo.mIsGroupClass) R.string.key_flight_class_business_or_first else classTitleRes.titleResID
            else -> classTitleRes.titleResID
        }
        return classTitleResId.shark()
    }

    /**
     * 没有已保存的多程时，生成默认多程
     */
    private fun getDefaultTripList(outerResource: FlightMainOuterResource): ArrayList<FlightTripData> {
        // Builds DEFAULT_TRIPS_COUNT undated rows; with main-page cities A to B the result is A to
        // B, then B to an empty arrival.
        val arrayList = arrayListOf<FlightTripData>()
        for (index in 0 until DEFAULT_TRIPS_COUNT) {
            val tripData = FlightTripData()
            tripData.index.value = index
            tripData.depDate.value = null
            tripData.isShowClear.value = false
            if (index == 0) {
                // 第一行使用主页 单程/往返数据
                tripData.depCity.value = outerResource.mLastDepCity?.flightCity
                tripData.retCity.value = outerResource.mLastRetCity?.flightCity
            } else {
                // 第二行将第一行的数据中的”目的地“搬过来
                tripData.depCity.value = outerResource.mLastRetCity?.flightCity
                tripData.retCity.value = null
            }
            arrayList.add(tripData)
        }
        return arrayList
    }

    /**
     * A type 0 city is returned as is; otherwise the child city whose CityCode matches
     * mainCityCode ignoring case is used, and null comes back when there is no such child or no
     * input city.
     */
    private fun getFlightCityToFlightList(city: FlightCity?): FlightCity? {
        city?.let {
            if (it.type == 0) {
                return it
            }

            if (ListUtil.hasItems(it.childCities)) {
                it.childCities.forEach { city ->
                    if (city.CityCode.equals(it.mainCityCode, true)) return city
                }
            }
        }
        return null
    }

    /**
     * True only for exactly two legs where the second reverses the first, such as A to B then B to
     * A, which makes buildSearchParamsHolder send a round-trip search.
     */
    private fun isActualRoundTrip(): Boolean {
        var roundTrip = false
        mTripDataList.value?.let {
            if (it.size == 2) {
                val data0 = it[0]
                val data1 = it[1]
                if (isSameCity(data0.depCity.value, data1.retCity.value)
                        && isSameCity(data0.retCity.value, data1.depCity.value)) {
                    roundTrip = true
                }
            }
        }
        return roundTrip
    }

    /**
     * 判断日期是否早于今天
     */
    private fun isLessThanToday(date: DateTime, timeZone: Int): Boolean {
        // Compares at day precision with today in the given time zone, so a date earlier today
        // still counts as today and returns false.
        val todayByTimeZone = FlightDateTimeUtil.nowWithLocalTimeZone(timeZone)
        val compareValue = DateTimeUtil.compareWithField(date, todayByTimeZone, Calendar.DAY_OF_MONTH)
        return compareValue < 0
    }

    /**
     * 比较两地的机场和城市码是否一致
     */
    private fun isSameCity(oneCity: FlightCity?, anotherCity: FlightCity?): Boolean {
        // A null on either side means not the same city; verifySearchData catches missing cities
        // before it calls this.
        oneCity ?: return false
        anotherCity ?: return false

        // Type 0 compares CityCode directly, mixed types compare one CityCode with the other's
        // mainCityCode, and anything else compares main city codes, so a type 1 city with
        // mainCityCode X matches a type 0 city with CityCode X.
        return when {
            oneCity.type == 0 && anotherCity.type == 0 -> oneCity.CityCode == anotherCity.CityCode
            oneCity.type == 1 && anotherCity.type == 0 -> oneCity.mainCityCode != null && oneCity.mainCityCode == anotherCity.CityCode
            oneCity.type == 0 && anotherCity.type == 1 -> oneCity.CityCode == anotherCity.mainCityCode
            // 其余情况比较主城市码
            else -> oneCity.mainCityCode != null && oneCity.mainCityCode == anotherCity.mainCityCode
        }
    }

    /**
     * The list is changed in place without reassigning mTripDataList, so class, add-control and
     * per-row updates that follow carry the change to the view.
     */
    private fun removeTripView(tripData: FlightTripData) {
        mTripDataList.value?.let {
            it.remove(tripData)
            verifyClassInfo()
            setIsShowAddView()
            resetTripChildView()
        }
    }

    /**
     * Renumbers rows to their list positions and writes only values that differ; for example,
     * after three legs drop to two, both remaining rows get indices 0 and 1 and hide their clear
     * buttons.
     */
    private fun resetTripChildView() {
        mTripDataList.value?.let {
            val showClear = it.size > DEFAULT_TRIPS_COUNT
            for ((index, data) in it.withIndex()) {
                if (data.index.value != index) data.index.value = index
                if (data.isShowClear.value != showClear) data.isShowClear.value = showClear
            }
        }
    }

    /**
     * Keys carry the leg position, such as depart_city_0 and arrival_city_1, and is_one_way_trip
     * is always 0 for this screen.
     */
    private fun sendSearchTraceData(paramsHolder: FlightSearchParamsHolder) {
        mTripDataList.value?.let {
            val infoMap = hashMapOf<String, Any?>()
            for (i in 0 until it.size) {
                val data = it[i]
                infoMap["depart_city_$i"] = data.depCity.value
                infoMap["arrival_city_$i"] = data.retCity.value
                infoMap["depart_time_$i"] = FlightDateTimeUtil.getDateTimeStringMMDDShort(data.depDate.value)
            }
            infoMap["passenger_count"] = mPassengerEntity?.value?.getAllCount()
            infoMap["is_one_way_trip"] = 0
            infoMap["flight_class"] = paramsHolder.flightClass.value
            infoMap["is_international"] = if (paramsHolder.isInternationalFlight) 1 else 0
            FlightUBTUtil.sendInputEvent("searchInfo", infoMap)
        }
    }

    private fun setIsShowAddView() {
        // A null list counts as zero legs, so the add control stays visible.
        mIsShowAddView.value = (mTripDataList.value?.size ?: 0) < MAX_TRIPS_COUNT
    }

    /**
     * 更新多程列表
     */
    private fun setMultiTripList(tripList: ArrayList<FlightTripData>) {
        mTripDataList.value = tripList
    }

    /**
     * 将主页当前的多程数据进行转换
     */
    private fun transfer2TripDataList(outerResource: FlightMainOuterResource): ArrayList<FlightTripData> {
        // Saved legs take priority; only a null or empty saved list falls back to the two default
        // rows.
        return if (outerResource.mFlightMultiTripList.isNullOrEmpty()) {
            getDefaultTripList(outerResource)
        } else {
            transferMultiTripList(outerResource.mFlightMultiTripList!!)
        }
    }

    /**
     * 将多程数据进行集合转LiveData
     */
    private fun transferMultiTripList(multiTripList: ArrayList<FlightMultiTrip>): ArrayList<FlightTripData> {
        val arrayList = arrayListOf<FlightTripData>()

        // Each saved leg keeps its cities, while its date survives only when it passes the
        // time-zone check below; every row shows a clear button when more than two legs were
        // saved.
        for (index in 0 until multiTripList.size) {
            val trip = multiTripList[index]

            var departDate: DateTime? = null

            // 有出发城市时，只保留不早于今天的出发日期
            trip.depDate?.let { date ->

                trip.depCity?.let { city ->

                    val dDate = DateTimeUtil.getDateTime(date.millis / 1000, FlightDateTimeUtil.getCityTimeZone(city))
                    // With a departure city the stored instant is shown in that city's zone and
                    // dropped if it falls before today there; without a city the user's zone is
                    // used and no past-date check is made.
                    if (!isLessThanToday(dDate, city.timeZone)) {
                        departDate = dDate
                    }
                } ?: run {
                    departDate = DateTimeUtil.getDateTime(date.millis / 1000, FlightDateTimeUtil.getUserTimeZone())
                }
            }

            val tripData = FlightTripData()
            tripData.index.value = index
            tripData.depDate.value = departDate
            tripData.depCity.value = trip.depCity
            tripData.retCity.value = trip.retCity
            tripData.isShowClear.value = multiTripList.size > DEFAULT_TRIPS_COUNT
            arrayList.add(tripData)
        }

        return arrayList
    }

    /**
     * 根据当前选中的行程重新验证ClassInfo，可能会当选的行程city变化而变为无效的二等
     */
    private fun verifyClassInfo() {
        // Economy keeps the group flag only for international routes; Super stays Super only for
        // international routes and otherwise becomes plain Economy; every other class is kept, and
        // setClassInfo skips the update when nothing changed.
        mClassInfo?.let {
            when (EFlightClass.createWithIndex(it.mClassIndex)) {
                EFlightClass.Economy -> setClassInfo(it.mClassIndex, isInternational())
                EFlightClass.Super -> {
                    val validClassIndex = if (isInternational()) EFlightClass.Super.index else EFlightClass.Economy.index
                    setClassInfo(validClassIndex, false)
                }
                else -> setClassInfo(it.mClassIndex, it.mIsGroupClass)
            }
        }
    }

    /**
     * Re-expresses the date in the departure city's zone and returns null if that day is before
     * today there; a null date stays null.
     */
    private fun verifyDateAfterCityChange(depCity: FlightCity?, depDate: DateTime?): DateTime? {
        val depData = depDate?.let {
            val timeZone = FlightDateTimeUtil.getCityTimeZone(depCity)
            val dDate = FlightDateTimeUtil.justChangeDateTimeZone(it, timeZone)
            if (DateTimeUtil.compareWithField(dDate, FlightDateTimeUtil.nowWithLocalTimeZone(timeZone), Calendar.DAY_OF_MONTH) < 0) {
                null
            } else {
                dDate
            }
        }

        return depData
    }

    /**
     * 构建日历控件 Bundle
     *
     */
    fun buildCalendarBundle(tripData: FlightTripData?): CalendarAttr {
        // The selected date comes from the argument, but the previous-leg search uses
        // mCurrentTripData, so onClickSelectDate must run first for the lower bound to apply.
        val selectItem = tripData?.depDate?.value
        val selectedPassengers = mTripDataList.value

        var preDayItem: DateTime? = null
        if (selectedPassengers != null) {
            var currentIndex = selectedPassengers.indexOf(mCurrentTripData)
            // Walks back to the nearest earlier leg with a date; for legs dated 5th, none, then
            // current, the bound is the 5th, and the first leg or an unknown leg gets none.
            if (currentIndex > 0) {
                while (--currentIndex > -1) {
                    val preTrip = selectedPassengers[currentIndex]
                    if (preTrip.depDate.value != null) {
                        preDayItem = preTrip.depDate.value!!
                        break
                    }
                }
            }
        }

        // Both zones come from the leg passed in, not from mCurrentTripData.
        val departCityTimeZone = FlightDateTimeUtil.getCityTimeZone(tripData?.depCity?.value)
        val arrivalCityTimeZone = FlightDateTimeUtil.getCityTimeZone(tripData?.retCity?.value)

        return CalendarAttr(
                initCalenderType = CalendarAttr.SelectType.RADIO_DATE,
                selectDate = selectItem,
                preMultiTripDate = preDayItem,
                departureTimeZone = departCityTimeZone,
                arrivalTimeZone = arrivalCityTimeZone,
                nonstandardType = nonstandardType
        )
    }

    /**
     * 把当前的数据转换成机票搜索实体
     */
    fun buildSearchParamsHolder(): FlightSearchParamsHolder {
        val isInternation = isInternational()
        val passengers = mPassengerEntity?.value
        // Without class info the search uses class index 0 and no group flag.
        val flightClass = EFlightClass.createWithIndex(mClassInfo?.mClassIndex ?: 0)
        val isGroupClass = mClassInfo?.mIsGroupClass ?: false

        val searchParamsHolder: FlightSearchParamsHolder
        if (isActualRoundTrip()) {

            val currentDataList = mTripDataList.value
            val firstData = currentDataList?.getOrNull(0)
            val secondData = currentDataList?.getOrNull(1)
            // Round trip takes both cities from the first leg and only the date from the second.
            val depCity = getFlightCityToFlightList(firstData?.depCity?.value)
            val retCity = getFlightCityToFlightList(firstData?.retCity?.value)

            searchParamsHolder = FlightSearchParamsHolder(
                    departDate = firstData?.depDate?.value,
                    returnDate = secondData?.depDate?.value,
                    departCity = depCity,
                    arrivalCity = retCity,
                    flightClass = flightClass,
                    isGroupClass = isGroupClass,
                    passengerCountEntity = passengers,
                    isRoundTrip = true,
                    isMultiTrip = false,
                    isInternationalFlight = isInternation
            )
        } else {
            val currentDataList = mTripDataList.value

            // One segment per leg in list order, with missing dates or cities passed through as
            // null.
            val collection: Iterable<FlightTripData> = currentDataList
                    ?: emptyList<FlightTripData>()
            val destination = ArrayList<FlightSearchSegmentInfo>()

            for (data in collection) {

                val depCity = getFlightCityToFlightList(data.depCity.value)
                val retCity = getFlightCityToFlightList(data.retCity.value)

                destination.add(FlightSearchSegmentInfo(data.depDate.value, depCity, retCity))
            }

            searchParamsHolder = FlightSearchParamsHolder(
                    flightClass = flightClass,
                    isGroupClass = isGroupClass,
                    passengerCountEntity = passengers,
                    isRoundTrip = false,
                    isMultiTrip = true,
                    isInternationalFlight = isInternation,
                    searchSegmentInfos = ArrayList(destination)
            )
        }

        // 统计
        sendSearchTraceData(searchParamsHolder)
        // The trace event above is sent on every build, whichever branch was taken.
        return searchParamsHolder
    }

    /**
     * 复制当前的乘客信息
     */
    fun copyPassengerEntity(): FlightPassengerCountEntity? {
        return mPassengerEntity?.value?.copy()
    }

    fun initData(outerResource: FlightMainOuterResource) {
        // Clears any stale edited leg so a late result cannot write into rows that are about to be
        // replaced.
        mCurrentTripData = null

        mUserManuallySelected = outerResource.mUserManuallySelected

        setClassInfo(outerResource.mLastFlightClassIndex, outerResource.mLastFlightIsGroupClass)

        // Must run before verifyClassInfo, which reads isInternational from this list.
        setMultiTripList(transfer2TripDataList(outerResource))

        // 验证仓等，避免无效的仓等导致搜索错误
        verifyClassInfo()

        // 验证一次”加行程“按钮状态
        setIsShowAddView()
    }

    /**
     * 是否有国际城市
     */
    fun isInternational(): Boolean {
        // Stops at the first leg with an international departure or arrival; a null or empty list
        // gives false.
        var rv = false
        mTripDataList.value?.let {
            for (data in it) {
                if (data.depCity.value?.isInternational == true || data.retCity.value?.isInternational == true) {
                    rv = true
                    break
                }
            }
        }
        return rv
    }

    fun observeORDepCity(dCity: FlightCity?) {
        if (mUserManuallySelected) {
            return
        }

        mTripDataList.value?.let {
            if (it.isNotEmpty()) {
                // Mirrors the main page's departure into the first leg; class is re-verified even
                // when the list is empty.
                it[0].depCity.value = dCity
            }
            verifyClassInfo()
        }
    }

    fun observeORDepDate(dDate: DateTime?) {
        if (mUserManuallySelected) {
            return
        }

        mTripDataList.value?.let {
            if (it.isNotEmpty()) {
                // Copies the date without the past-date check used elsewhere.
                it[0].depDate.value = dDate
            }
        }
    }

    fun observeORRetCity(aCity: FlightCity?) {
        if (mUserManuallySelected) {
            return
        }

        mTripDataList.value?.let {
            // Needs two legs because the main page's arrival also becomes the second leg's
            // departure.
            if (it.isNotEmpty() && it.size > 1) {
                it[0].retCity.value = aCity
                it[1].depCity.value = aCity
                verifyClassInfo()
            }
        }
    }

    /**
     * 添加行程视图动画完成，刷新所有行程View
     */
    fun onAddTripViewAnimationEnd() {
        // onClickAddTripView leaves the add control and clear buttons alone, so the view must call
        // this after the add animation to refresh them.
        setIsShowAddView()
        resetTripChildView()
    }

    /**
     * 交换出发地目的地完成
     */
    fun onCitySwapComplete(tripData: FlightTripData?) {
        // Swapping marks the form as user-edited and re-checks the date against the new departure
        // city's zone, which may clear it.
        if (tripData != null) {
            mUserManuallySelected = true
            val depCity = tripData.depCity.value
            tripData.depCity.value = tripData.retCity.value
            tripData.retCity.value = depCity
            tripData.depDate.value = verifyDateAfterCityChange(tripData.depCity.value, tripData.depDate.value)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // 移除监听器
        MessageHubCounter.getInstance().unregister(this)
    }

    /**
     * 点击添加行程视图
     */
    fun onClickAddTripView() {
        mTripDataList.value?.let {
            if (it.size < MAX_TRIPS_COUNT) {
                mUserManuallySelected = true
                // The new leg starts where the last leg arrives and takes the next index; it is
                // appended in place and announced through mAddTrip.
                val previousData = it[it.size - 1]
                val tripData = FlightTripData()
                tripData.index.value = it.size
                tripData.depDate.value = null
                tripData.depCity.value = previousData.retCity.value
                tripData.retCity.value = null

                // 同步添加行程数据
                it.add(tripData)
                // 通知View刷新行程视图
                mAddTrip.value = tripData
            }
        }
    }

    /**
     * 点击删除行程，验证是否可删除
     * @return true可删除、false不可删除
     */
    fun onClickRemoveTripVerify(tripData: FlightTripData?): Boolean {
        // Removal is allowed only while more than DEFAULT_TRIPS_COUNT legs exist, and true means
        // the leg was already removed.
        if (tripData != null && (mTripDataList.value?.size ?: 0) > DEFAULT_TRIPS_COUNT) {
            // 准备删除行程
            removeTripView(tripData)
            return true
        }
        return false
    }

    /**
     * 点击选择出发地或目的地
     */
    fun onClickSelectCity(tripData: FlightTripData?) {
        mCurrentTripData = tripData
    }

    /**
     * 点击选择出发日期
     */
    fun onClickSelectDate(tripData: FlightTripData?) {
        mCurrentTripData = tripData
    }

    /**
     * 缓存当前多程数据进Store
     */
    fun onSaveMTStore() {
        // Saves the flag first, then the legs, or null when there is no list; class values are
        // saved only once class info exists.
        FlightStoreManager.instance().setUserManuallySelected(mUserManuallySelected)

        val tripList = mTripDataList.value?.let { tripList ->
            arrayListOf<FlightMultiTrip>().apply {
                for (trip in tripList) {
                    val multiTrip = FlightMultiTrip()
                    multiTrip.depCity = trip.depCity.value
                    multiTrip.retCity = trip.retCity.value
                    multiTrip.depDate = trip.depDate.value
                    add(multiTrip)
                }
            }
        }

        FlightStoreManager.instance().setFlightMultiTripList(tripList)

        mClassInfo?.let {
            FlightStoreManager.instance().setLastMultiTripClassIndex(it.mClassIndex)
            FlightStoreManager.instance().setLastMultiTripIsGroupClass(it.mIsGroupClass)
        }
    }

    fun onSelectCityResult(selectCity: FlightCity?, isDepart: Boolean) {
        mCurrentTripData?.let { currentTrip ->
            mUserManuallySelected = true
            if (isDepart) {
                // A new departure can shift the leg's time zone, so its date is re-checked and may
                // become null.
                currentTrip.depCity.value = selectCity
                currentTrip.depDate.value = verifyDateAfterCityChange(selectCity, currentTrip.depDate.value)
                FlightUBTUtil.sendInputEvent("sCity", selectCity?.title ?: "")
            } else {
                currentTrip.retCity.value = selectCity
                // 以目的地刷新下一个Trip的出发地
                val index = mTripDataList.value?.indexOf(currentTrip) ?: -1
                if (index >= 0 && index + 1 < (mTripDataList.value?.size ?: 0)) {
                    val sibling = mTripDataList.value?.get(index + 1)
                    sibling?.depCity?.value = selectCity
                    sibling?.depDate?.value = verifyDateAfterCityChange(selectCity, sibling?.depDate?.value)
                }

                FlightUBTUtil.sendInputEvent("eCity", selectCity?.title ?: "")
            }
        }
        // Cleared and class re-verified even when no leg was being edited.
        mCurrentTripData = null

        verifyClassInfo()
    }

    fun onSelectDateResult(selectDate: FlightCalendarActivity.AllSelectDate?) {
        mTripDataList.value?.let {
            if (it.isNotEmpty() && selectDate?.selectDate != null) {
                val selectDateData = selectDate.selectDate
                val currentIndex = it.indexOf(mCurrentTripData)
                if (currentIndex >= 0) {
                    mUserManuallySelected = true
                    // Only the edited leg and later legs are touched; later legs dated before the
                    // chosen day are cleared, so choosing the 7th for the first of legs dated 5th,
                    // 3rd and 10th clears the 3rd and keeps the 10th.
                    for (i in currentIndex until it.size) {
                        val tripData = it[i]
                        if (tripData == mCurrentTripData) {
                            // 刷新选中的Date
                            tripData.depDate.value = selectDateData
                        } else {
                            // 重新验证出发日期的有效性
                            if (DateTimeUtil.compareWithField(tripData.depDate.value, selectDateData, Calendar.DAY_OF_MONTH) < 0) {
                                tripData.depDate.value = null
                            }
                        }
                    }
                }
            }
        }
        // Cleared even when the edited leg was not found in the list.
        mCurrentTripData = null
    }

    /**
     * 设置仓等信息
     */
    fun setClassInfo(classIndex: Int, isGroupClass: Boolean) {
        // Returning on an unchanged class avoids posting the same title again.
        if (classIndex == mClassInfo?.mClassIndex && isGroupClass == mClassInfo?.mIsGroupClass) {
            return
        }

        val classInfo = FlightMainClassInfo()
        classInfo.mClassIndex = classIndex
        classInfo.mIsGroupClass = isGroupClass
        mClassInfo = classInfo
        mClassTitle.value = getClassTitle(classInfo)
    }

    fun setPassengerEntity(passengerEntity: FlightPassengerCountEntity?) {
        mPassengerEntity?.let {
            // A null argument becomes a default entity with one adult.
            val entity = passengerEntity ?: FlightPassengerCountEntity().apply { adultCount = 1 }
            it.value = entity
        }
    }

    /**
     * 验证当前行程数据是否满足搜索条件
     */
    fun verifySearchData(): Boolean {
        // 没有行程时不可搜索
        if (mTripDataList.value.isNullOrEmpty()) {
            // An empty form fails without any toast.
            return false
        }

        var toastMsg: String? = null
        var notInternational = true
        var tripCount = 0
        mTripDataList.value?.let { list ->

            for (data in list) {
                // Checks run in order, missing date, then missing city, then same city at both
                // ends, and the first failing leg stops the loop with its message; only legs that
                // pass are counted.
                when {
                    data.depDate.value == null -> {
                        // 有一项未选择日期
                        toastMsg = R.string.key_flight_search_multi_city_provide_all_dates.shark()
                        break
                    }
                    data.depCity.value == null || data.retCity.value == null -> {
                        // 有一项未选择城市
                        toastMsg = R.string.key_flight_search_multi_city_provide_all_cities.shark()
                        break
                    }
                    isSameCity(data.depCity.value, data.retCity.value) -> {
                        // 有一项为往返
                        toastMsg = R.string.key_flight_search_error_city_must_different.shark()
                        break
                    }
                    else -> {
                        // 统计可验证的程数
                        tripCount += 1
                    }
                }

                if (notInternational) {
                    // Reached only for legs that passed every check, so both cities are non-null
                    // here; once any leg is international the flag stays false.
                    notInternational = !(data.depCity.value!!.isInternational || data.retCity.value!!.isInternational)
                }
            }

            // Domestic-only forms with more than two valid legs are rejected, so three domestic
            // legs produce this message.
            if (toastMsg == null && notInternational && tripCount > DEFAULT_TRIPS_COUNT) {
                // 国内搜索只能搜两程
                toastMsg = R.string.key_flight_search_multi_city_only_two_itinerary.shark()
            }
        }

        // 验证后有结果，弹出提示
        toastMsg?.let {
            // The message goes out through the main alert event, and the method returns true only
            // when no message was set.
            FlightEventBus.mainAlertToastEvent.tryEmit(it)
        }

        // 多程验证诛无任何问题
        return toastMsg == null
    }
}
