/*
 * Holds the state of a round-trip price-trend view. Depart-city "today" and a return-date ceiling
 * come from the bundle's time zones, a depart-date label and return-date bounds are pushed to
 * LiveData, and low prices are requested for the gap between the depart and return dates. Selected
 * dates and the selected price live in the shared FlightRTDatePriceViewModel, so
 * setRTDataPriceViewModel must run before initPriceTrendData and any update method. Only the
 * callback of the most recent request may publish results.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.network.IFlightRequestCallback
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarJModel
import com.ctrip.ibu.flight.module.calendartrend.model.FlightDateAddSubData
import com.ctrip.ibu.flight.module.calendartrend.model.FlightPriceTrendViewData
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.utility.DateTimeUtil

import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

import org.joda.time.DateTime

class FlightRTPriceTrendViewModel : ViewModel() {

    /**
     * Id of the latest low-price request; callbacks compare against it so stale responses are
     * dropped, and it is cancelled before a new request is sent.
     */
    private var requestId: String? = null

    private lateinit var departCityToday: DateTime
    private lateinit var maxReturnDate: DateTime
    /**
     * Set when depart-city today compares lower than arrival-city today; it then moves the
     * earliest allowed return date one day later.
     */
    private var mDepartCityTodayUnable = false
    private var dCity: String? = null
    private var aCity: String? = null
    private var departTimeZone = 0
    private var arrivalTimeZone = 0

    private val mModel = FlightCalendarJModel()
    private val priceTrendViewModel = FlightPriceTrendViewModel()

    var mDepartTvLiveData = MutableLiveData<String>()
    var mDateAddSubLiveData = MutableLiveData<FlightDateAddSubData>()
    var mPriceDescLiveData = MutableLiveData<Double>()
    var mPriceTrendViewLiveData = MutableLiveData<FlightPriceTrendViewData>()
    var mPriceTrendPriceLiveData = MutableLiveData<Boolean>()

    lateinit var mRTDataPriceModel: FlightRTDatePriceViewModel

    /**
     * Snapshot taken by saveLastSelectedDate; updatePriceTrendDataIfChanged compares against it to
     * skip rework when neither date changed.
     */
    private var mLastDepartDate: DateTime? = null
    private var mLastReturnDate: DateTime? = null

    fun setNonstandardType(nonstandardType: String?) {
        mModel.setNonstandardType(nonstandardType)
    }

    fun setRTDataPriceViewModel(rtDatePriceViewModel: FlightRTDatePriceViewModel) {
        mRTDataPriceModel = rtDatePriceViewModel
    }

    fun initPriceTrendData(bundle: Bundle) {
        dCity = bundle.getString("KeyFlightCalendarDCity")
        aCity = bundle.getString("KeyFlightCalendarACity")
        departTimeZone = bundle.getInt("KeyFlightCalendarDepartureTimeZone")
        arrivalTimeZone = bundle.getInt("KeyFlightCalendarArrivalTimeZone")
        departCityToday = FlightDateTimeUtil.nowWithLocalTimeZone(departTimeZone)
        // The ceiling is 365 days after depart-city today, and it bounds both the add/sub control
        // and the default return date.
        maxReturnDate = departCityToday.plusDays(DATE_MAX_INTERVAL)
        val arrivalCityToday = FlightDateTimeUtil.nowWithLocalTimeZone(arrivalTimeZone)
        mDepartCityTodayUnable = DateTimeUtil.compareWithField(departCityToday, arrivalCityToday, 5) < 0
        updateBubblePriceDesc(0.0)
    }


    private fun updateBubbleData(departDate: DateTime, returnDate: DateTime?) {
        mDepartTvLiveData.value = shark(2131761078, FlightDateTimeUtil.getDateTimeStringMMDDShort(departDate))
        // When departing on depart-city today while the arrival city is already a day ahead, the
        // earliest return is the next day.
        val minDate = if (mDepartCityTodayUnable && DateTimeUtil.isSameDay(departDate, departCityToday)) {
            departDate.plusDays(1)
        } else {
            departDate
        }
        mDateAddSubLiveData.value = FlightDateAddSubData().apply {
            this.minDate = minDate
            this.maxDate = maxReturnDate
            this.curDate = returnDate
        }
    }

    private fun updatePriceTrendData(departDate: DateTime, interval: Int) {
        // Trend view data is built from the dates alone and published before the network call;
        // prices arrive later through mPriceTrendPriceLiveData.
        mPriceTrendViewLiveData.value = priceTrendViewModel.setRTData("RT_LOW_PRICE", departCityToday, departDate, interval, true)
        // Cancelling the previous request keeps at most one outstanding, and its late callback is
        // also filtered by the id check below.
        if (!requestId.isNullOrEmpty()) {
            CTHTTPClient.getInstance().cancelRequest(requestId)
        }
        requestId = mModel.requestFltLowPrice(dCity, aCity, departCityToday, 0, interval, object : IFlightRequestCallback<FlightGetLowPriceResponse> {
            override fun onRequestFailed(requestId: String, error: CTHTTPError<out CTHTTPRequest<*>>?) {
                // Failures of superseded requests are ignored; for the current one the trace fires
                // and a null-based result is published.
                if (requestId == this@FlightRTPriceTrendViewModel.requestId) {
                    TraceFlightEvent.tracePriceTrend("popup")
                    mPriceTrendPriceLiveData.value = priceTrendViewModel.setRTLowPriceData(null)
                }
            }

            override fun onRequestSuccess(requestId: String, response: CTHTTPResponse<FlightGetLowPriceResponse>) {
                if (requestId != this@FlightRTPriceTrendViewModel.requestId) return
                val list = response.responseBean.lowPriceInCalenderDtoInfoList
                // A null or empty price list is handled exactly like a failed request.
                if (list != null && !list.isEmpty()) {
                    mPriceTrendPriceLiveData.setValue(priceTrendViewModel.setRTLowPriceData(response.responseBean))
                } else {
                    TraceFlightEvent.tracePriceTrend("popup")
                    mPriceTrendPriceLiveData.value = priceTrendViewModel.setRTLowPriceData(null)
                }
            }
        })
    }

    public override fun onCleared() {
        // requestId may still be null here if no request was ever sent.
        CTHTTPClient.getInstance().cancelRequest(requestId)
    }

    companion object {
        const val DATE_MAX_INTERVAL = 365
        const val DEFAULT_INTERVAL_WHEN_RETURN_IS_NULL = 7
    }

    fun updateBubbleDataAndSelectedDate(departDate: DateTime, returnDate: DateTime?) {
        updateBubbleData(departDate, returnDate)
        // Only writes the shared dates; no price request is made here.
        mRTDataPriceModel.mDepartDateLiveDate.value = departDate
        mRTDataPriceModel.mReturnDateLiveData.value = returnDate
    }

    fun saveLastSelectedDate() {
        mLastDepartDate = mRTDataPriceModel.mDepartDateLiveDate.value
        mLastReturnDate = mRTDataPriceModel.mReturnDateLiveData.value
    }

    fun updatePriceTrendDataIfChanged() {
        // A departure date must already be set, or the !! throws.
        val departDate = mRTDataPriceModel.mDepartDateLiveDate.value!!
        var returnDate = mRTDataPriceModel.mReturnDateLiveData.value
        if (DateTimeUtil.compareWithField(mLastDepartDate, departDate, 5) != 0 || DateTimeUtil.compareWithField(mLastReturnDate, returnDate, 5) != 0) {
            // A missing return date defaults to seven days after departure, capped at
            // maxReturnDate. For example, a departure 360 days after today gives 367, which
            // exceeds 365, so maxReturnDate is used. The default is written back to the shared
            // model.
            if (returnDate == null) {
                returnDate = departDate.plusDays(DEFAULT_INTERVAL_WHEN_RETURN_IS_NULL)
                if (DateTimeUtil.compareWithField(returnDate, maxReturnDate, 5) > 0) {
                    returnDate = maxReturnDate
                }
                mRTDataPriceModel.mReturnDateLiveData.value = returnDate
            }
            updateBubbleData(departDate, returnDate)
            // The interval passed is the day gap from departure to return.
            updatePriceTrendData(departDate, DateTimeUtil.getGapDayCountV2(departDate, returnDate))
        }
    }

    fun updateSelectedReturnDate(returnDate: DateTime) {
        mRTDataPriceModel.mReturnDateLiveData.value = returnDate
        val departDate = mRTDataPriceModel.mDepartDateLiveDate.value!!
        // Unlike updatePriceTrendDataIfChanged, this skips the change check and leaves the bubble
        // data untouched.
        updatePriceTrendData(departDate, DateTimeUtil.getGapDayCountV2(departDate, returnDate))
    }

    fun updateBubblePriceDesc(price: Double) {
        // The price goes to both the shared model and the local LiveData; initPriceTrendData
        // passes 0.0 to reset it.
        mRTDataPriceModel.mSelectedLowPriceLiveDate.value = price
        mPriceDescLiveData.value = price
    }
}
