/*
 * Builds a day-by-day list of price-trend entries for a date range and pushes it to an optional
 * trend view. Each entry is kept both in a list, by position, and in a map keyed by its yyyy-MM-dd
 * date. setData or setRTData must run first to build the list and map. The low-price setters then
 * find each response entry by its date key, write positive prices onto it, track the overall
 * lowest and highest price, and stamp those onto every entry. When the first entry asks for
 * monthly lows, each entry also gets the lowest price of its calendar month.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.jresponse.HotLowPriceListResponse
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.module.calendartrend.model.FlightPriceTrendViewData
import com.ctrip.ibu.flight.widget.view.FlightPriceTrendView
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime

class FlightPriceTrendViewModel(
    private var mPriceTrendView: FlightPriceTrendView? = null
) {
    /**
     * Both are replaced together by setData or setRTData. Each map value is the same object as a
     * list entry, so a price written through the map is seen through the list.
     */
    private var mDatesArray: ArrayList<FlightPriceTrendData>? = null
    private var mDatesMap: HashMap<String, FlightPriceTrendData>? = null

    //#region searchPage
    fun setData(
        type: String, startDate: DateTime, daysCount: Int,
        selectedDate: DateTime? = null, isShowLowPriceMonthly: Boolean = false, isShowBottomLine: Boolean = true,
        depDateText: String? = null
    ) {
        val datesArray = ArrayList<FlightPriceTrendData>(daysCount)
        val datesMap = HashMap<String, FlightPriceTrendData>(daysCount)
        // Stays 0 when selectedDate is null or falls outside the range, so the first day is
        // selected by default.
        var selectedPosition = 0
        var date = startDate

        repeat(times = daysCount) { index ->
            val priceTrendData =
                FlightPriceTrendData()
            priceTrendData.type = type
            // 是否显示月最低价
            priceTrendData.isShowLowPriceMonthly = isShowLowPriceMonthly
            priceTrendData.date = date
            // 是否显示底部月份线
            priceTrendData.isShowBottomLine = isShowBottomLine
            priceTrendData.departDateText = depDateText

            if (selectedDate != null && DateTimeUtil.isSameDay(date, selectedDate))
                selectedPosition = index

            datesArray.add(priceTrendData)
            // This key format must match the lookups in the price setters and updateSelectedDate.
            // The time of day does not affect the key.
            datesMap[date.toString("yyyy-MM-dd")] = priceTrendData
            date = date.plusDays(1)
        }

        mDatesArray = datesArray
        mDatesMap = datesMap

        // The view only gets dates and a position here. Prices arrive later through
        // setLowPriceData, which calls priceDataUpdated.
        mPriceTrendView?.setData(datesArray, selectedPosition)
    }

    fun setLowPriceData(response: FlightGetLowPriceResponse?) {
        // Returns without changing anything when the response has no prices or no range has been
        // set yet. Prices from an earlier response are not reset here.
        if (response?.lowPriceInCalenderDtoInfoList.isNullOrEmpty() || mDatesArray.isNullOrEmpty()) return
        val datesArray = mDatesArray ?: return

        // 0.0 means none found yet. Dates outside the range and prices of 0 or less are skipped.
        // Example: prices 300, 0, 120 and 450 give a lowest of 120 and a max of 450.
        var tempLowestPrice = 0.0
        var tempMaxPrice = 0.0
        response?.lowPriceInCalenderDtoInfoList?.forEach {
            val priceTrendData =
                mDatesMap?.get(it.dDate.toString("yyyy-MM-dd")) ?: return@forEach

            if (it.currencyPrice > 0) {
                priceTrendData.price = it.currencyPrice

                if (tempLowestPrice == 0.0 || tempLowestPrice > it.currencyPrice)
                    tempLowestPrice = it.currencyPrice
                if (tempMaxPrice < it.currencyPrice)
                    tempMaxPrice = it.currencyPrice
            }
        }

        // If no positive price was found, both values stay 0.0 and are still written to every
        // entry.
        updatePriceAndNotify(datesArray, tempLowestPrice, tempMaxPrice)
    }
    //#endregion

    //#region searchPage rt
    fun setRTData(
        type: String,
        startDate: DateTime,
        selectedDate: DateTime?,
        interval: Int,
        isShowLowPriceMonthly: Boolean = false
    ): FlightPriceTrendViewData {
        // Covers 365 - interval + 1 days from startDate. For example, interval 3 gives 363
        // entries, and the last one's return date is 365 days after startDate.
        val datesArray = ArrayList<FlightPriceTrendData>(365 - interval + 1)
        val datesMap = HashMap<String, FlightPriceTrendData>(365 - interval + 1)
        var selectedPosition = 0
        run {
            var date = startDate
            repeat(times = 365 - interval + 1) { index ->
                val priceTrendData =
                    FlightPriceTrendData()
                priceTrendData.type = type
                //是否显示月最低价
                priceTrendData.isShowLowPriceMonthly = isShowLowPriceMonthly
                priceTrendData.date = date
                // The return date is the departure date plus the fixed stay interval.
                priceTrendData.rtDate = date.plusDays(interval)
                priceTrendData.isShowBottomLine = true

                if (selectedDate != null && DateTimeUtil.isSameDay(date, selectedDate))
                    selectedPosition = index

                datesArray.add(priceTrendData)
                datesMap[date.toString("yyyy-MM-dd")] = priceTrendData
                date = date.plusDays(1)
            }
        }

        mDatesArray = datesArray
        mDatesMap = datesMap

        // Does not call the view. The caller renders the returned data itself.
        val viewData = FlightPriceTrendViewData()
        viewData.datesArray = datesArray
        viewData.selectedPosition = selectedPosition
        return viewData
    }

    /**
     * Returns false only when no range has been set. Otherwise every entry's prices are zeroed
     * first, so an empty response still clears old prices and returns true. The view is not
     * notified here.
     */
    fun setRTLowPriceData(response: FlightGetLowPriceResponse?): Boolean {
        if (mDatesArray.isNullOrEmpty() || mDatesMap.isNullOrEmpty()) return false

        val datesArray = mDatesArray ?: return false
        mDatesMap?.forEach {
            it.value.price = 0.0
            it.value.maxPrice = 0.0
            it.value.lowestPrice = 0.0
            it.value.lowestPriceMonthly = 0.0
        }

        if (response?.lowPriceInCalenderDtoInfoList.isNullOrEmpty()) return true

        var tempLowestPrice = 0.0
        var tempMaxPrice = 0.0
        response?.lowPriceInCalenderDtoInfoList?.forEach {
            val priceTrendData =
                mDatesMap?.get(it.dDate.toString("yyyy-MM-dd")) ?: return@forEach

            if (it.currencyPrice > 0) {
                priceTrendData.price = it.currencyPrice

                if (tempLowestPrice == 0.0 || tempLowestPrice > it.currencyPrice)
                    tempLowestPrice = it.currencyPrice
                if (tempMaxPrice < it.currencyPrice)
                    tempMaxPrice = it.currencyPrice
            }
        }

        processLowAndMaxPrice(datesArray, tempLowestPrice, tempMaxPrice)
        return true
    }
    //#endregion

    //#region changedatepage
    fun updateSelectedDate(selectedDate: DateTime) {
        // Throws if called before setData or setRTData. A date outside the range makes get return
        // null, and indexOf then yields -1, which is passed to the view as is.
        val date = mDatesMap!!.get(selectedDate.toString("yyyy-MM-dd"))
        val position = mDatesArray!!.indexOf(date)
        mPriceTrendView?.updateSelectedPosition(position)
    }
    //#endregion

    //#region ChangeDatePrice
    fun setLowPriceData(response: HotLowPriceListResponse?) {
        if (response?.hotLowPriceInfoList.isNullOrEmpty() || mDatesArray.isNullOrEmpty()) return
        val datesArray = mDatesArray ?: return

        var tempLowestPrice = 0.0
        var tempMaxPrice = 0.0
        // aDate goes through DateTimeUtil.getDateTime and is formatted into the same yyyy-MM-dd
        // key used by the map.
        response?.hotLowPriceInfoList?.forEach { // key:时间格式 yyyy-MM-dd
            val priceTrendData =
                mDatesMap?.get(DateTimeUtil.getDateTime(it.aDate).toString("yyyy-MM-dd"))
                    ?: return@forEach

            if (it.currencyPrice > 0) {
                priceTrendData.price = it.currencyPrice

                if (tempLowestPrice == 0.0 || tempLowestPrice > it.currencyPrice)
                    tempLowestPrice = it.currencyPrice
                if (tempMaxPrice < it.currencyPrice)
                    tempMaxPrice = it.currencyPrice
            }
        }

        updatePriceAndNotify(datesArray, tempLowestPrice, tempMaxPrice)
    }
    //#endregion

    /**
     * 更新最低价，最高价，并刷新界面
     */
    private fun updatePriceAndNotify(
        datesArray: ArrayList<FlightPriceTrendData>,
        tempLowestPrice: Double,
        tempMaxPrice: Double
    ) {
        processLowAndMaxPrice(datesArray, tempLowestPrice, tempMaxPrice)
        mPriceTrendView?.priceDataUpdated()
    }

    private fun processLowAndMaxPrice(
        datesArray: ArrayList<FlightPriceTrendData>,
        tempLowestPrice: Double,
        tempMaxPrice: Double
    ) {
        // first() throws on an empty list, but callers only get here after their isNullOrEmpty
        // checks. The mode is read from the first entry because both builders set the same flag on
        // every entry.
        if (datesArray.first().isShowLowPriceMonthly) {
            processLowAndMaxPriceMonthly(datesArray, tempLowestPrice, tempMaxPrice)
        } else {
            datesArray.forEach {
                it.lowestPrice = tempLowestPrice
                it.maxPrice = tempMaxPrice
            }
        }
    }

    private fun processLowAndMaxPriceMonthly(
        datesArray: ArrayList<FlightPriceTrendData>,
        tempLowestPrice: Double,
        tempMaxPrice: Double
    ) {
        // Walks the entries in date order, grouping runs with the same monthOfYear. Each month
        // change writes the previous run's lowest price to indexes startIndex up to index.
        // Example: Jan 30 at 200, Jan 31 at 150, Feb 1 at 0 and Feb 2 at 180 give the January
        // entries 150 and the February entries 180.
        var lowestPriceMonthly = 0.0
        var startIndex = 0
        var preMonthOfYear = datesArray.first().date!!.monthOfYear
        datesArray.forEachIndexed { index, it ->
            val monthOfYear = it.date!!.monthOfYear
            if (monthOfYear != preMonthOfYear) {
                // a new month starts: write the lowest price of the previous month
                setMonthLowestPrice(datesArray, lowestPriceMonthly, startIndex, index)

                lowestPriceMonthly = 0.0
                startIndex = index
            }
            preMonthOfYear = monthOfYear
            it.lowestPrice = tempLowestPrice
            it.maxPrice = tempMaxPrice
            // A zero price means no fare, so it is left out of the monthly low. A month with no
            // prices gets 0.0.
            if (it.price != 0.0 && (lowestPriceMonthly == 0.0 || lowestPriceMonthly > it.price)) {
                lowestPriceMonthly = it.price
            }
            // The last run has no following month change to write it, so the final entry writes it
            // instead.
            if (index + 1 == datesArray.size) {
                setMonthLowestPrice(datesArray, lowestPriceMonthly, startIndex, index + 1)
            }
        }
    }

    private fun setMonthLowestPrice(
        datesArray: ArrayList<FlightPriceTrendData>,
        lowestPriceMonthly: Double,
        startIndex: Int,
        endIndex: Int
    ) {
        // endIndex is exclusive, which matches the index of the first day of the next month.
        for (i in startIndex until endIndex) {
            datesArray[i].lowestPriceMonthly = lowestPriceMonthly
        }
    }
}
