/*
 * Builds a low-price request for the calendar from a start date, two station codes, a search type
 * and optional travelers, then sends it through queryLineLowestPrice. The response goes to a
 * callback that holds the calendar dialog. The callback first posts a sticky switch event that
 * says whether any low prices came back. It then stores the response and the saved switch state on
 * the dialog's config and posts that config as a sticky event. Errors raised in the scope go to a
 * handler that does nothing.
 */
package com.eltatro.common.newcalendar.request

import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.model.business.LowPriceRequestModel
import com.eltatro.base.model.business.LowPriceResponseModel
import com.eltatro.common.newcalendar.NewTPCalendarDialog
import com.eltatro.common.newcalendar.model.NewShowLowPriceSwitchEvent
import com.eltatro.common.newcalendar.view.LowPriceSwitchStore
import com.eltatro.common.service.queryLineLowestPrice
import com.eltatro.lib.tonet.scope.InnerTonetScope
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object QueryLowPriceBlock {

    // Request errors are ignored.
    private fun ignoreError(e: Throwable) {}

    suspend fun InnerTonetScope.queryLowPrice(
        startCal: Calendar,
        passengerList: List<FrequentTraveler>?,
        fromStationCode: String,
        toStationCode: String,
        searchType: String,
        dialogInstance: NewTPCalendarDialog?
    ) {
        // Any failure raised in this scope is passed to ignoreError and dropped, so the calendar
        // shows no error for it.
        onError(::ignoreError)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val fromStationCode = fromStationCode
        val toStationCode = toStationCode
        // The pattern zero-pads month and day, and Locale.US keeps ASCII digits whatever the
        // device locale.
        val startDate = sdf.format(startCal.time)
        val searchType = searchType
        val lowPriceRequest = LowPriceRequestModel().apply {
            this.startDate=startDate
            this.departureLocationCode = fromStationCode
            this.arrivalLocationCode = toStationCode
            this.passengerList = mutableListOf()
            this.source = "CALENDAR"
            this.searchType = searchType
        }
        // Each traveler becomes one LowPricePassenger, with its discount cards copied field by
        // field, and a null list sends no passengers. The cast works because mutableListOf returns
        // an ArrayList on the JVM.
        passengerList?.forEach { p ->
            val dcList = p.discountCards.map { d ->
                LowPriceRequestModel.DiscountCard(
                    d.name,
                    d.code,
                    d.number,
                    d.count
                )
            }
            (lowPriceRequest.passengerList as ArrayList<LowPriceRequestModel.LowPricePassenger>)
                .add(LowPriceRequestModel.LowPricePassenger(
                    p.birthDate,
                    p.type,
                    p.age,
                    dcList
                ))
        }
        // The callback keeps the dialog so the result is applied only to that dialog.
        queryLineLowestPrice(lowPriceRequest, LowPriceResponseCallback(dialogInstance))
    }

    class LowPriceResponseCallback(val dialog: NewTPCalendarDialog?) : ResultCallback<LowPriceResponseModel>() {
        override fun onSuccess(o: LowPriceResponseModel) {
            handleLowPriceResponse(o)
        }

        /**
         * On failure nothing is posted, so the config and the switch keep their earlier values.
         */
        override fun onFailure(msg: String?) {

        }

        fun handleLowPriceResponse(lowPrice: LowPriceResponseModel) {
            // Nothing is posted when the dialog is null, hidden, detached or has no config.
            if (dialog == null || dialog.isHidden || dialog.isDetached) return
            if (dialog.config == null) return
            val c = dialog.config!!
            val lowPriceList = lowPrice.lineLowestPriceList
            // A null or empty list posts false, and a list with at least one entry posts true.
            if (!lowPriceList.isNullOrEmpty()) {
                EventBus.getDefault().postSticky(NewShowLowPriceSwitchEvent(true))
            } else {
                EventBus.getDefault().postSticky(NewShowLowPriceSwitchEvent(false))
            }
            c.lowPrice = lowPrice
            c.showLowPrice = LowPriceSwitchStore.isLowPriceOpen()
            // Posted sticky, so a subscriber that registers later still gets the updated config.
            EventBus.getDefault().postSticky(c)
        }
    }
}
