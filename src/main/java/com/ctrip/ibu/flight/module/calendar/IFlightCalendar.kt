/*
 * Declares the calendar contract: the presenter asks for low prices around a date between two
 * cities, and the view gets back the price list and its lowest currency price.
 */
package com.ctrip.ibu.flight.module.calendar

import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter
import com.ctrip.ibu.flight.common.base.IFlightBaseView
import org.joda.time.DateTime

/**
 * 日历接口与协议
 */
interface IFlightCalendar {
    /**
     * In the paged flow the view is also called with an empty list and 0.0 when the request fails
     * or returns nothing.
     */
    interface IView : IFlightBaseView {
        /**
         * 查询翻页lowPrice成功回调接口
         */
        fun onRequestLowPriceSuccess(priceInfos: List<FlightLowPriceInfo>, lowestCurrencyPrice: Double)
    }

    interface IPresenter : IFlightBasePresenter<IView?> {
        fun requestLowPrice(dCity: String, aCity: String, time: DateTime)

        /**
         * 查询翻页lowPrice
         */
        fun requestLowPrice(dCity: String, aCity: String, time: DateTime, interval: Int)
    }
}
