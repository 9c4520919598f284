/*
 * Holds three observable values, a depart date, a return date and a selected low price, as
 * MutableLiveData that callers set and observe.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.joda.time.DateTime

class FlightRTDatePriceViewModel : ViewModel() {
    var mDepartDateLiveDate: MutableLiveData<DateTime> = MutableLiveData()
    var mReturnDateLiveData: MutableLiveData<DateTime> = MutableLiveData()
    var mSelectedLowPriceLiveDate: MutableLiveData<Double> = MutableLiveData()
}
