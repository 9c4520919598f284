/*
 * Backs a flight search form for one-way and round-trip tabs, holding departure and return cities,
 * dates, cabin class and passenger counts as LiveData that the screen observes. initData seeds the
 * state from FlightMainOuterResource, and later city, date, class and passenger results come in
 * through the on…Result and set… methods. Each city change sets the two cities together, which
 * re-derives the cabin class, and then re-checks the stored dates against today in each city's
 * time zone. buildCalendarBundle and buildListSearchBundle turn the current state into calendar or
 * list-search parameters, and verifySearchData gates the search by emitting a toast message on the
 * first failing rule.
 */
package com.ctrip.ibu.flight.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ctrip.ibu.flight.business.bo.FlightMainClassInfo
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.business.model.FlightCity
import com.ctrip.ibu.flight.business.model.FlightPoiModel
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.business.preload.FlightListPreloadParams
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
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
import com.eltatro.train.R

import messagehub.MessageHubCounter

import org.joda.time.DateTime

import java.util.Calendar

/**
 * The instance registers with MessageHubCounter on creation and unregisters in onCleared, so each
 * view model is counted only while it is alive.
 */
class FlightORViewModel : ViewModel() {
    val mDepCity = MutableLiveData<FlightPoiModel?>() // 出发城市
    val mRetCity = MutableLiveData<FlightPoiModel?>() // 返程城市
    val mDepDate = MutableLiveData<DateTime?>() // 去程日期
    val mRetDate = MutableLiveData<DateTime?>() // 返程日期

    /**
     * Nullable and assigned from outside; while it is null, passenger updates are dropped and
     * passenger values read as null.
     */
    var mPassengerEntity: MutableLiveData<FlightPassengerCountEntity>? = null
    /**
     * Created lazily by setClassInfo; until then, class-based logic falls back to index 0 and a
     * non-group class.
     */
    private var mClassInfo: FlightMainClassInfo? = null

    val mClassTitle = MutableLiveData<String?>() // 舱等 ex：经济舱
    val mNearbyVisibility = MutableLiveData<Boolean>()

    var supportFlightHotel = false
    private var requestId: String? = null
    /**
     * A string, not a Boolean, passed unchanged to CalendarAttr.
     */
    var nonstandardType: String? = "false"

    init {
        MessageHubCounter.getInstance().register(this)
    }

    private fun getPreloadParams(isRoundTrip: Boolean): FlightListPreloadParams {
        val preloadParams = FlightListPreloadParams()
        preloadParams.departCity = (if (mDepCity.value != null) mDepCity.value!!.flightCity else null)
        preloadParams.arrivalCity = (if (mRetCity.value != null) mRetCity.value!!.flightCity else null)
        preloadParams.departTime = mDepDate.value // 去程日期
        preloadParams.returnTime = mRetDate.value // 返程日期
        preloadParams.isRoundWay = isRoundTrip
        preloadParams.isIntl = isInternational
        preloadParams.flightClass = EFlightClass.createWithIndex(if ((mClassInfo != null)) mClassInfo!!.mClassIndex else 0)
        preloadParams.isGroupClass = if (mClassInfo != null) mClassInfo!!.mIsGroupClass else false
        preloadParams.passengerCountEntity = if (mPassengerEntity != null) mPassengerEntity!!.value else null
        if (preloadParams.departTime != null) {
            val dep = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(preloadParams.departTime), FlightDateTimeUtil.getCityTimeZone(preloadParams.departCity))
            preloadParams.dDateSting = dep.toString("yyyy-MM-dd")
        }
        if (preloadParams.returnTime != null) {
            val arrv = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(preloadParams.returnTime), FlightDateTimeUtil.getCityTimeZone(preloadParams.arrivalCity))
            preloadParams.aDateSting = arrv.toString("yyyy-MM-dd")
        }
        return preloadParams
    }

    val classInfo: FlightMainClassInfo?
        get() = mClassInfo

    /**
     * A fragmentType of 0 is the one-way tab and selects a single date. On the round-trip tab,
     * picking the return date still opens departure selection while no departure date exists.
     */
    fun buildCalendarBundle(fragmentType: Int, isDep: Boolean): CalendarAttr {
        val selectType = if (fragmentType == 0) {
            CalendarAttr.SelectType.RADIO_DATE
        } else if (isDep) {
            CalendarAttr.SelectType.DEPART_DATE
        } else {
            if (mDepDate.value == null) CalendarAttr.SelectType.DEPART_DATE
            else CalendarAttr.SelectType.RETURN_DATE
        }

        // 经济舱且出发、到达城市的 type 均为 0 时，传入城市代码和机场代码
        var dCode: String? = null
        var aCode: String? = null
        var dCityCode: String? = null
        var aCityCode: String? = null
        if (mClassInfo != null) {
            val dCity = if (mDepCity.value == null) null else mDepCity.value!!.flightCity
            val aCity = if (mRetCity.value == null) null else mRetCity.value!!.flightCity
            if (EFlightClass.createWithIndex(mClassInfo!!.mClassIndex) === EFlightClass.Economy && (dCity != null && dCity.type == 0) && (aCity != null && aCity.type == 0)) {
                dCode = if (mDepCity.value == null) "" else mDepCity.value!!.flightCity?.CityCode ?: ""
                aCode = if (mRetCity.value == null) "" else mRetCity.value!!.flightCity?.CityCode ?: ""
                dCityCode = if (mDepCity.value == null) "" else mDepCity.value!!.flightCity?.AirportCode ?: ""
                aCityCode = if (mRetCity.value == null) "" else mRetCity.value!!.flightCity?.AirportCode ?: ""
            }
        }
        // Round trip passes departure and return dates, and one-way passes only sDate, so the
        // calendar gets exactly one date mode.
        val dDate: DateTime? = if (fragmentType == 1) mDepDate.getValue() else null
        val rDate: DateTime? = if (fragmentType == 1) mRetDate.getValue() else null
        val sDate: DateTime? = if (fragmentType == 0) mDepDate.getValue() else null
        // Each side uses its city's time zone, or the user's zone when no city is chosen.
        val dateLocalzone = if (mDepCity.getValue() != null) FlightDateTimeUtil.getTimeZone(mDepCity.getValue()!!.timeZone) else FlightDateTimeUtil.getUserTimeZone()
        val rateLocalzone = if (mRetCity.getValue() != null) FlightDateTimeUtil.getTimeZone(mRetCity.getValue()!!.timeZone) else FlightDateTimeUtil.getUserTimeZone()
        return CalendarAttr(selectType,
                dCode,
                aCode,
                dCityCode,
                aCityCode,
                dDate,
                rDate,
                sDate,
                dateLocalzone,
                rateLocalzone,
                nonstandardType = nonstandardType)
    }

    /**
     * The return date is dropped for one-way, even if one is still stored from the round-trip tab.
     */
    fun buildListSearchBundle(fragmentType: Int): FlightSearchParamsHolder {
        val roundTrip = isRoundTrip(fragmentType)
        val international = isInternational
        val depCity = if (mDepCity.value != null) mDepCity.value!!.flightCity else null
        val retCity = if (mRetCity.value != null) mRetCity.value!!.flightCity else null
        val depDate = mDepDate.value
        val passengerEntity = if (mPassengerEntity != null) mPassengerEntity!!.value else null
        val flightClass: EFlightClass = EFlightClass.createWithIndex(if (mClassInfo != null) mClassInfo!!.mClassIndex else 0)
        val isGroupClass = if (mClassInfo != null) mClassInfo!!.mIsGroupClass else false
        val retDate: DateTime? = if (roundTrip) mRetDate.value else null
        val holder = FlightSearchParamsHolder(depDate,
                retDate,
                depCity,
                retCity,
                flightClass,
                false,
                isGroupClass,
                passengerEntity,
                null,
                roundTrip,
                false,
                international)
        doSomePreloadAction("c_presearch_click_search", isRoundTrip(fragmentType))
        // Resetting after building the holder means the preload judgement starts fresh for the
        // next search.
        FlightListRequestPreloadManager.resetPreloadJudge()
        return holder
    }

    private fun isRoundTrip(fragmentType: Int): Boolean {
        return fragmentType == 1
    }

    /**
     * Order matters here. The class is set first so that mClassInfo is non-null when setDepRetCity
     * calls verifyClassInfo; otherwise the class would not be adjusted to the restored cities.
     */
    fun initData(outerResource: FlightMainOuterResource, isUpdate: Boolean, isSupportAnywhereOrCountry: Boolean = false, supportFlightHotel: Boolean = false) {
        this.supportFlightHotel = supportFlightHotel
        setClassInfo(outerResource.mLastFlightClassIndex, outerResource.mLastFlightIsGroupClass)
        var retPoiModel: FlightPoiModel? = null
        val depPoiModel = outerResource.mLastDepCity
        // Without anywhere/country support, a stored return entry lacking flightCity is discarded,
        // and the return city becomes null.
        if (isSupportAnywhereOrCountry) {
            retPoiModel = outerResource.mLastRetCity
        } else {
            // 不支持无处不逛和国家区域时，返程只保留带城市信息的数据
            if (outerResource.mLastRetCity != null && outerResource.mLastRetCity!!.flightCity != null) {
                retPoiModel = outerResource.mLastRetCity
            }
        }

        // 进入页面设置出发地和目的地，并且验证出发和返程时区得日期是否有效。
        setDepRetCity(depPoiModel, retPoiModel)
        initDepRetDate(outerResource)
        doSomePreloadAction("c_presearch_page_init", outerResource.mTripType == 1)
    }

    private fun initDepRetDate(outerResource: FlightMainOuterResource) {
        // DEFAULT_ZONE_VALUE marks a missing city, and it is then replaced by the user's time
        // zone.
        val depZoneCity = if (outerResource.mLastDepCity != null) outerResource.mLastDepCity!!.timeZone else Companion.DEFAULT_ZONE_VALUE
        val retZoneCity = if (outerResource.mLastRetCity != null) outerResource.mLastRetCity!!.timeZone else Companion.DEFAULT_ZONE_VALUE
        val depZone: Int = if (depZoneCity != Companion.DEFAULT_ZONE_VALUE) depZoneCity else FlightDateTimeUtil.getUserTimeZone()

        // 如果没有选择返程城市，返程时区默认使用用户时区
        val retZone: Int = if (retZoneCity != Companion.DEFAULT_ZONE_VALUE) retZoneCity else FlightDateTimeUtil.getUserTimeZone()

        //1. 转换时区
        var mLastDepDate: DateTime? = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(outerResource.mLastDepDate), depZone)
        var mLastRetDate: DateTime? = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(outerResource.mLastRetDate), retZone)

        // 2.根据时区的当地时间取当前系统时间
        val nowDep = FlightDateTimeUtil.nowWithLocalTimeZone(depZone)
        val nowRet = FlightDateTimeUtil.nowWithLocalTimeZone(retZone)
        // A departure day before today in the departure zone clears both dates. Otherwise, the
        // return is cleared if the departure is null or the return day is already past in the
        // return zone.
        if (DateTimeUtil.compareWithField(mLastDepDate, nowDep, Calendar.DAY_OF_MONTH) < 0) {
            mLastDepDate = null
            mLastRetDate = null
        } else if (mLastDepDate == null || DateTimeUtil.compareWithField(mLastRetDate, nowRet, Calendar.DAY_OF_MONTH) < 0) {
            mLastRetDate = null
        }
        setDepDate(mLastDepDate)
        setRetDate(mLastRetDate)
        // Runs last so that a surviving return date earlier than the departure is also removed.
        verifyDepRetDate()
    }

    fun onClassSelected(fragmentType: Int) {
        doSomePreloadAction("c_presearch_cabin_class", isRoundTrip(fragmentType))
    }

    /**
     * The class title is recomputed on every call, so observers of mClassTitle always follow
     * mClassInfo.
     */
    fun setClassInfo(classIndex: Int, isGroupClass: Boolean) {
        if (mClassInfo == null) {
            mClassInfo = FlightMainClassInfo()
        }
        mClassInfo!!.mClassIndex = classIndex
        mClassInfo!!.mIsGroupClass = isGroupClass
        mClassTitle.value = getClassTitle(mClassInfo!!)
    }

    /**
     * A null entity is replaced by one adult. The input event is sent even when mPassengerEntity
     * is null, and it then carries a null value.
     */
    fun setPassengerEntity(fragmentType: Int, passengerEntity: FlightPassengerCountEntity?) {
        var pentity = passengerEntity
        if (mPassengerEntity != null) {
            if (pentity == null) {
                pentity = FlightPassengerCountEntity()
                pentity.adultCount = 1
            }
            mPassengerEntity!!.value = pentity
        }
        FlightUBTUtil.sendInputEvent("passengers", mPassengerEntity?.getValue())
        doSomePreloadAction("c_presearch_passenger_count", isRoundTrip(fragmentType))
    }

    /**
     * Returns the result of copy() rather than the held instance, so callers edit a separate
     * object.
     */
    fun copyPassengerEntity(): FlightPassengerCountEntity? {
        if (mPassengerEntity != null && mPassengerEntity!!.value != null) {
            return mPassengerEntity!!.value!!.copy()
        }
        return null
    }

    fun onPageSelected(position: Int) {
        when (position) {
            0 -> doSomePreloadAction("c_presearch_single_tab", false)
            1 -> doSomePreloadAction("c_presearch_return_tab", true)
        }
    }

    /**
     * A null result is ignored. Picking the arrival updates the return city, and an anywhere or
     * themed arrival also clears both dates.
     */
    fun onSelectCityResult(selectCity: FlightPoiModel?, isDepart: Boolean, fragmentType: Int) {
        if (selectCity == null) {
            return
        }
        if (isDepart) {
            setDepCity(selectCity)
        } else {
            setRetCity(selectCity)
            if (selectCity.isAnywhere || selectCity.theme != null) {
                setDepDate(null)
                setRetDate(null)
            }
            if (mPassengerEntity != null) {
                // Re-assigning the same value makes LiveData notify its observers again, so
                // passenger views refresh after the arrival changes.
                mPassengerEntity!!.value = mPassengerEntity?.value
            }
        }
        // Dates are re-checked in the new cities' time zones after every city change.
        verifyDateAfterChangeCity()
        val isRoundTrip = isRoundTrip(fragmentType)
        // Input events go out only for flight cities; other picks update state silently.
        if (isDepart && selectCity.isFightCity()) {
            FlightUBTUtil.sendInputEvent("sCity", selectCity.name)
            doSomePreloadAction("c_presearch_depart_city", isRoundTrip)
        } else if (selectCity.isFightCity()) {
            FlightUBTUtil.sendInputEvent("eCity", selectCity.name)
            doSomePreloadAction("c_presearch_arrive_city", isRoundTrip)
        }
    }

    /**
     * A non-null selectDate means a one-way pick, and only then is the return checked against the
     * new departure. A round-trip pick sets both ends from beginDate and endDate as given.
     */
    fun onSelectDateResult(selectDate: FlightCalendarActivity.AllSelectDate?) {
        if (selectDate == null) return
        if (selectDate.selectDate != null) {
            setDepDate(selectDate.selectDate)
            verifyDepRetDate()
            doSomePreloadAction("c_presearch_single_date", false)
        } else {
            setDepDate(selectDate.beginDate)
            setRetDate(selectDate.endDate)
            doSomePreloadAction("c_presearch_round_date", true)
        }
    }

    fun isDepAndRetCityEmpty(): Boolean {
        return mDepCity.value == null && mRetCity.value == null
    }

    /**
     * The group flag widens Economy and Business to their combined titles. Every other class uses
     * its own titleResID.
     */
    private fun getClassTitle(classInfo: FlightMainClassInfo): String {
        val titleRes: Int
        val efc = EFlightClass.createWithIndex(classInfo.mClassIndex)
        if (efc === EFlightClass.Economy) {
            titleRes = if (classInfo.mIsGroupClass) R.string.key_flight_class_economy_or_super_economy else efc.titleResID
        } else if (efc === EFlightClass.Business) {
            titleRes = if (classInfo.mIsGroupClass) R.string.key_flight_class_business_or_first else efc.titleResID
        } else {
            titleRes = efc!!.titleResID
        }
        return shark(titleRes)
    }

    /**
     * Rules are checked in order and only the first match counts. If a date is missing while
     * either end is not a flight city, the message stays null, so the check passes.
     */
    fun verifySearchData(fragmentType: Int): Boolean {
        var errorMessage: String? = null
        when {
            mDepCity.value == null -> errorMessage = shark(R.string.key_flight_invalid_departure_city)
            mDepCity.value!!.isFightCity() && mDepCity.value!!.flightCity!!.code.isNullOrEmpty() -> errorMessage = shark(R.string.key_flight_invalid_departure_city)
            mRetCity.value == null -> errorMessage = shark(R.string.key_flight_invalid_arrival_city)
            mRetCity.value!!.isFightCity() && mRetCity.value!!.flightCity!!.code.isNullOrEmpty() -> errorMessage = shark(R.string.key_flight_invalid_arrival_city)
            mDepDate.value == null -> errorMessage = if (mDepCity.value!!.isFightCity() && mRetCity.value!!.isFightCity()) shark(R.string.key_flight_search_select_depart_date) else null
            isRoundTrip(fragmentType) && mRetDate.value == null -> errorMessage = if (mDepCity.value!!.isFightCity() && mRetCity.value!!.isFightCity()) shark(R.string.key_flight_search_select_return_date) else null
            // Reached only when both cities and the needed dates are present, so the `!!` uses
            // below are non-null.
            isRetDepCitySame(mDepCity.value!!, mRetCity.value!!) -> errorMessage = shark(R.string.key_flight_search_error_city_must_different)
            // 出发日期早于出发地当前日期
            DateTimeUtil.compareWithField(DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(mDepDate.value), FlightDateTimeUtil.getDateTimeZone(mDepDate.value)), FlightDateTimeUtil.nowWithLocalTimeZone(mDepCity.value!!.timeZone), Calendar.DAY_OF_MONTH) < 0 -> errorMessage = shark(R.string.key_flight_search_select_depart_date)
            isRoundTrip(fragmentType) && DateTimeUtil.compareWithField(DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(mRetDate.value), FlightDateTimeUtil.getDateTimeZone(mRetDate.value)), FlightDateTimeUtil.nowWithLocalTimeZone(mRetCity.value!!.timeZone), Calendar.DAY_OF_MONTH) < 0 -> errorMessage = shark(R.string.key_flight_search_select_return_date)
            // This only applies when both cities share the same current day. It fails when
            // comparing the departure day to the return day yields 1.
            DateTimeUtil.isSameDay(FlightDateTimeUtil.nowWithLocalTimeZone(mDepCity.value!!
                    .timeZone), FlightDateTimeUtil.nowWithLocalTimeZone(mRetCity.getValue()!!.timeZone)) && isRoundTrip(fragmentType)
                    && DateTimeUtil.compareWithField(mDepDate.value, mRetDate.value, Calendar.DAY_OF_MONTH) == 1 -> {
                errorMessage = shark(R.string.key_flight_time_error_tip)
            }
            else -> {

            }
        }

        // The message is emitted to mainAlertToastEvent for display, and the result is true only
        // when no rule matched.
        if (errorMessage != null) {
            FlightEventBus.mainAlertToastEvent.tryEmit(errorMessage)
        }
        return errorMessage == null
    }

    /**
     * If either side is not a flight city, the two are never treated as the same. When one city
     * has type 1 and the other type 0, they match if a child city's CityCode equals the other's,
     * ignoring case; for example, a type-1 departure with child "XYZ" matches a type-0 arrival
     * "xyz".
     */
    private fun isRetDepCitySame(departPoiModel: FlightPoiModel, arrivalPoiModel: FlightPoiModel): Boolean {
        if (!departPoiModel.isFightCity() || !arrivalPoiModel.isFightCity()) return false
        val departCity: FlightCity = departPoiModel.flightCity!!
        val arrivalCity: FlightCity? = arrivalPoiModel.flightCity
        if (departCity.type == 1 && arrivalCity != null && arrivalCity.type == 0) {
            departCity.childCities?.forEach {
                if (it.CityCode.equals(arrivalCity.CityCode, true)) {
                    return true
                }
            }
        } else if (departCity.type == 0 && arrivalCity != null && arrivalCity.type == 1) {
            arrivalCity.childCities?.forEach {
                if (it.CityCode.equals(departCity.CityCode, true)) {
                    return true
                }
            }
        } else {
            // For any other type pairing, the CityCodes are compared directly, ignoring case.
            return departCity.CityCode.equals(arrivalCity?.CityCode, ignoreCase = true)
        }
        return false
    }

    /**
     * The one path through which both cities change, so verifyClassInfo runs after every city
     * update, including swaps.
     */
    private fun setDepRetCity(depCity: FlightPoiModel?, retCity: FlightPoiModel?) {
        mDepCity.value = depCity
        mRetCity.value = retCity
        verifyClassInfo()
    }

    /**
     * Economy's group flag is set to isInternational. Super stays only on international routes and
     * otherwise becomes Economy with no group flag. Other classes are re-set unchanged, which
     * refreshes the title.
     */
    private fun verifyClassInfo() {
        if (mClassInfo == null) {
            return
        }
        when (EFlightClass.createWithIndex(mClassInfo!!.mClassIndex)) {
            EFlightClass.Economy -> setClassInfo(mClassInfo!!.mClassIndex, isInternational)
            EFlightClass.Super -> setClassInfo((if (isInternational) EFlightClass.Super!! else EFlightClass.Economy!!).index, false)
            else -> setClassInfo(mClassInfo!!.mClassIndex, mClassInfo!!.mIsGroupClass)
        }
    }

    /**
     * True when either selected city is international; with no cities chosen, it is false.
     */
    val isInternational: Boolean
        get() {
            if (mDepCity.value != null && mDepCity.value!!.isInternational) {
                return true
            }
            return mRetCity.value != null && mRetCity.value!!.isInternational
        }

    private fun setDepCity(depCity: FlightPoiModel) {
        setDepRetCity(depCity, mRetCity.value)
    }

    private fun changeDepRetCity() {
        val tempCity = mDepCity.value
        setDepRetCity(mRetCity.value, tempCity)
    }

    /**
     * The swap goes through setDepRetCity, so class info is rechecked, and the dates are then
     * validated in the swapped time zones.
     */
    fun onCitySwapComplete() {
        changeDepRetCity()
        verifyDateAfterChangeCity()
    }

    private fun setRetCity(retCity: FlightPoiModel) {
        setDepRetCity(mDepCity.value, retCity)
    }

    /**
     * Class index and group flag are stored only once class info exists; the cities and dates are
     * stored even when null.
     */
    fun onSaveORStore() {
        FlightStoreManager.instance().setLastDepPoiModel(mDepCity.value)
        FlightStoreManager.instance().setLastRetPoiModel(mRetCity.value)
        FlightStoreManager.instance().setLastDepDate(mDepDate.value)
        FlightStoreManager.instance().setLastRetDate(mRetDate.value)
        if (mClassInfo != null) {
            FlightStoreManager.instance().setLastFlightClassIndex(mClassInfo!!.mClassIndex)
            FlightStoreManager.instance().setLastFlightIsGroupClass(mClassInfo!!.mIsGroupClass)
        }
    }

    private fun setDepDate(depDate: DateTime?) {
        mDepDate.value = (depDate)
    }

    private fun setRetDate(retDate: DateTime?) {
        mRetDate.value = (retDate)
    }

    /**
     * Runs only when both dates exist. If comparing the departure day to the return day yields 1,
     * the return date is cleared.
     */
    private fun verifyDepRetDate() {
        if (mDepDate.value != null && mRetDate.value != null) {
            val nRet = DateTimeUtil.compareWithField(mDepDate.value, mRetDate.value, Calendar.DAY_OF_MONTH)
            if (nRet == 1) {
                setRetDate(null)
            }
        }
    }

    /**
     * Dates are moved into the current cities' time zones with justChangeDateTimeZone before being
     * compared with each zone's today. For example, a departure dated yesterday in the new
     * departure zone clears both dates. A return whose departure is null, or that is already past
     * in its own zone, is also cleared.
     */
    private fun verifyDateAfterChangeCity() {
        var depDate = mDepDate.value
        var retDate = mRetDate.value
        val depZoneCity = if (mDepCity.value != null) mDepCity.value!!.timeZone else Companion.DEFAULT_ZONE_VALUE
        val retZoneCity = if (mRetCity.value != null) mRetCity.value!!.timeZone else Companion.DEFAULT_ZONE_VALUE
        val depZone: Int = if (depZoneCity != Companion.DEFAULT_ZONE_VALUE) depZoneCity else FlightDateTimeUtil.getUserTimeZone()

        // 如果没有选择返程城市，返程时区默认使用用户时区
        val retZone: Int = if (retZoneCity != Companion.DEFAULT_ZONE_VALUE) retZoneCity else FlightDateTimeUtil.getUserTimeZone()

        //1.转换时区
        depDate = if (depDate != null) FlightDateTimeUtil.justChangeDateTimeZone(depDate, depZone) else depDate
        retDate = if (retDate != null) FlightDateTimeUtil.justChangeDateTimeZone(retDate, retZone) else retDate

        //2.根据时区的当地时间取当前系统时间
        val nowDep = FlightDateTimeUtil.nowWithLocalTimeZone(depZone)
        val nowRet = FlightDateTimeUtil.nowWithLocalTimeZone(retZone)
        if (depDate != null && DateTimeUtil.compareWithField(depDate, nowDep, Calendar.DAY_OF_MONTH) < 0) {
            depDate = null
            retDate = null
        } else if (retDate != null && (depDate == null || DateTimeUtil.compareWithField(retDate, nowRet, Calendar.DAY_OF_MONTH) < 0)) {
            retDate = null
        }
        setDepDate(depDate)
        setRetDate(retDate)
    }

    /**
     * Pairs with the registration in init, so the counter is released when the ViewModel is
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        MessageHubCounter.getInstance().unregister(this)
    }

    private fun doSomePreloadAction(code: String, isRoundTrip: Boolean) {
    }

    companion object {
        /**
         * Sentinel for "no city selected" in the time-zone lookups, always swapped for the user's
         * time zone before use.
         */
        private const val DEFAULT_ZONE_VALUE = -10000
    }
}
