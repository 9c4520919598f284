/*
 * Drives a round-trip date picker: it builds a 365-day calendar from bundle arguments and from
 * dates held in a shared FlightRTDatePriceViewModel, then turns taps into a departure or a return
 * selection. mType switches between picking a departure (1) and picking a return (2). Each
 * departure pick fetches low fares for return days and merges them into mCalendarData. Results
 * flow out through three LiveData streams. setMRTDataPriceModel and initCalendarData must run
 * before any tap, update or request, because both backing fields are lateinit.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ctrip.ibu.flight.business.api.Service14427
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.utility.DateTimeUtil

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Months

class FlightRTCalendarViewModel : ViewModel() {
    private var nonstandardType: String? = null
    private var dCity: String? = null
    private var aCity: String? = null
    private lateinit var mCalendarData: FlightCalendarData
    /**
     * Snapshot taken by saveLastSelectedDate, later compared in updateSelectedData to detect
     * outside changes.
     */
    private var mLastDepartDate: DateTime? = null
    private var mLastReturnDate: DateTime? = null
    internal lateinit var mRTDataPriceModel: FlightRTDatePriceViewModel
    /**
     * Set on every departure pick and used only to decide where the next tap goes; it is separate
     * from the saveLastSelectedDate snapshot.
     */
    private var mLastDepDate: DateTime? = null
    /**
     * Set in initCalendarData when compareWithField on "now" in the departure zone against "now"
     * in the arrival zone is negative; it blocks a return on the calendar's start day.
     */
    private var mDepartCityTodayUnable = false
    /**
     * 1 means the next tap picks a departure, and 2 means it picks a return.
     */
    private var mType: Int = 1

    var mCalendarLiveData: MutableLiveData<FlightCalendarData> = MutableLiveData()
    var mCalendarScrollLiveData: MutableLiveData<Int> = MutableLiveData()
    var mConfirmContainerLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private fun onRequestLowPriceEmpty() {
        TraceFlightEvent.tracePriceTrend("popup")
        // Passes null and 0.0 so the calendar receives no fresh prices, then still re-emits so
        // observers refresh.
        mCalendarData.setBelowPriceDataIfReturnSelected(null, 0.0)
        mCalendarLiveData.value = mCalendarData
    }

    private fun onRequestLowPriceSuccess(priceInfos: List<FlightLowPriceInfo>, lowestCurrencyPrice: Double) {
        mCalendarData.setBelowPriceDataIfReturnSelected(priceInfos, lowestCurrencyPrice)
        if (mCalendarData.retDate != null) {
            // Mirrors the return day's low price into the shared model so both view models agree.
            getMRTDataPriceModel().mSelectedLowPriceLiveDate.value = mCalendarData.retDate!!.lowPrice
        }
        mCalendarLiveData.value = mCalendarData
    }

    /**
     * 请求低价接口
     */
    private var requestJob: Job? = null
    fun requestLowPrice() {
        requestJob?.cancel()
        // Only the latest request counts. The earlier one is cancelled, so a late reply cannot
        // overwrite newer prices.
        requestJob = viewModelScope.launch {
            // getOrNull turns a failed call into null, so a failure takes the same path as an
            // empty reply. With no departure chosen, a null date is sent.
            val response = Service14427.getLowPriceInCalender(nonstandardType, mCalendarData.depDate?.date?.toString("yyyy-MM-dd"), dCity, aCity, flightWayType = "RT", endInterval = 90, offset = -1).getOrNull()
            val priceInfos = response?.lowPriceInCalenderDtoInfoList
            if (priceInfos?.isNotEmpty() == true) {
                // A missing lowest price falls back to 0.0.
                onRequestLowPriceSuccess(priceInfos, response.lowestCurrencyPrice ?: 0.0)
            } else {
                onRequestLowPriceEmpty()
            }
        }
    }

    /**
     * 保存上次选择的日期
     */
    fun saveLastSelectedDate() {
        mLastDepartDate = mCalendarData.depDate?.date
        mLastReturnDate = mCalendarData.retDate?.date
    }

    /**
     * Returns true only when the tap set a departure. A return pick or a refused tap gives false.
     */
    fun setDateSelected(dayEntity: FlightDayEntity?): Boolean {
        return if (mType == 1) {
            onSelectedDepartDate(dayEntity)
        } else {
            // In return mode, a tap for which compareWithField against the stored departure is
            // positive restarts the pair with a new departure instead.
            if (DateTimeUtil.compareWithField(mLastDepDate, dayEntity?.date, Calendar.DAY_OF_MONTH) > 0) {
                onSelectedDepartDate(dayEntity)
            } else {
                onSelectedReturnDate(dayEntity)
            }
        }
    }

    private fun onSelectedDepartDate(dayEntity: FlightDayEntity?): Boolean {
        // Passing null for the return keeps only the departure. The shared return and price are
        // then reset and the confirm bar hidden until a return is chosen.
        mCalendarData.updateRoundCalendarData(dayEntity, null)
        mType = 2
        mLastDepDate = mCalendarData.getDepartDateTime()
        getMRTDataPriceModel().mDepartDateLiveDate.value = mLastDepDate
        getMRTDataPriceModel().mReturnDateLiveData.value = null
        getMRTDataPriceModel().mSelectedLowPriceLiveDate.value = 0.0
        mCalendarLiveData.value = mCalendarData
        mConfirmContainerLiveData.value = false
        requestLowPrice()
        return true
    }

    private fun onSelectedReturnDate(dayEntity: FlightDayEntity?): Boolean {
        // dayEntity must be non-null here. When the flag is set, a tap on the start day is refused
        // and nothing changes.
        if (mDepartCityTodayUnable && dayEntity!!.date == mCalendarData.startTime) {
            return false
        }
        mCalendarData.changeReturnData2(dayEntity)
        // After the return is fixed, other days' prices are cleared and mType goes back to 1, so
        // the next tap begins a new pair.
        mCalendarData.clearLowPriceExceptReturnDate()
        mType = 1
        getMRTDataPriceModel().mReturnDateLiveData.value = mCalendarData.retDate!!.date
        getMRTDataPriceModel().mSelectedLowPriceLiveDate.value = mCalendarData.retDate!!.lowPrice
        mCalendarLiveData.value = mCalendarData
        mConfirmContainerLiveData.value = true
        return false
    }

    fun getMRTDataPriceModel(): FlightRTDatePriceViewModel {
        return mRTDataPriceModel
    }

    fun setMRTDataPriceModel(mRTDataPriceModel: FlightRTDatePriceViewModel) {
        this.mRTDataPriceModel = mRTDataPriceModel
    }

    fun setNonstandardType(nonstandardType: String?) {
        this.nonstandardType = nonstandardType
    }

    fun setRTDataPriceViewModel(rtDatePriceViewModel: FlightRTDatePriceViewModel) {
        setMRTDataPriceModel(rtDatePriceViewModel);
    }

    fun initCalendarData(bundle: Bundle) {
        // getInt yields 0 when a key is absent.
        val depPosi: Int = bundle.getInt("KeyFlightCalendarDepartureTimeZone")
        val arrPosi: Int = bundle.getInt("KeyFlightCalendarArrivalTimeZone")
        this.dCity = bundle.getString("KeyFlightCalendarDCity")
        this.aCity = bundle.getString("KeyFlightCalendarACity")
        mDepartCityTodayUnable = DateTimeUtil.compareWithField(
                FlightDateTimeUtil.nowWithLocalTimeZone(depPosi),
                FlightDateTimeUtil.nowWithLocalTimeZone(arrPosi),
                Calendar.DAY_OF_MONTH) < 0

        // Dates already held in the shared model become the preselected pair, or stay empty if
        // unset.
        val mDepartDateToJump = getMRTDataPriceModel().mDepartDateLiveDate.value
        val mReturnDateToJump = getMRTDataPriceModel().mReturnDateLiveData.value
        val startTime = FlightDateTimeUtil.nowWithLocalTimeZone(depPosi)
        // 设定365天的范围
        val endTime = startTime.plusDays(365)
        // 当前月
        val nowDate = startTime.withDayOfMonth(1).withTimeAtStartOfDay()
        val endDay = (endTime.withDayOfMonth(1).withTimeAtStartOfDay())
        // Counts month pages inclusively. A start on the 15th ends 365 days later in the same
        // month of the next year, so 12 + 1 = 13 months.
        val numMonth = Months.monthsBetween(nowDate, endDay).months + 1
        val calendarData = FlightCalendarData(depPosi, arrPosi, numMonth, startTime)
        calendarData.endTime = endTime
        calendarData.allDayHasLowPriceTag = true
        calendarData.initRoundCalendarData(calendarData.getDayEntity(mDepartDateToJump), calendarData.getDayEntity(mReturnDateToJump))
        mCalendarData = calendarData
        mCalendarLiveData.value = calendarData
        mCalendarScrollLiveData.value = mCalendarData.getDayOfWeekNum(mDepartDateToJump).toInt()
        // The confirm bar shows only when both dates are set.
        mConfirmContainerLiveData.value = (mCalendarData.depDate?.date != null) && (mCalendarData.retDate?.date != null)
    }

    fun updateSelectedData() {
        val newDepartDate = getMRTDataPriceModel().mDepartDateLiveDate.value
        val newReturnDate = getMRTDataPriceModel().mReturnDateLiveData.value
        // 更改了
        if (DateTimeUtil.compareWithField(mLastDepartDate, newDepartDate, Calendar.DAY_OF_MONTH) != 0
                || DateTimeUtil.compareWithField(mLastReturnDate, newReturnDate, Calendar.DAY_OF_MONTH) != 0) {
            // An outside change yields a complete pair, so the next tap starts again from a
            // departure.
            mType = 1
            val depDate: FlightDayEntity? = mCalendarData.getDayEntity(newDepartDate)
            val retDate: FlightDayEntity? = mCalendarData.getDayEntity(newReturnDate)
            mCalendarData.updateRoundCalendarData(depDate, retDate)
            // Restores the return day's price from the shared model, or 0.0 if it has none.
            mCalendarData.setReturnDateBolowPrice(getMRTDataPriceModel().mSelectedLowPriceLiveDate.value ?: 0.0)
            mCalendarLiveData.value = mCalendarData
            mCalendarScrollLiveData.value = mCalendarData.getDayOfWeekNum(newDepartDate).toInt()
            mConfirmContainerLiveData.value = (mCalendarData.depDate?.date != null) && (mCalendarData.retDate?.date != null)
        }
    }

    public override fun onCleared() {
        // Stops a pending low-price request so it cannot post into a cleared model.
        requestJob?.cancel()
    }

}
