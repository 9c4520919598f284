/*
 * Sends two background requests for a calendar dialog and hands their results to the calendar UI
 * through sticky EventBus posts instead of return values. Each method first checks that the
 * business code supports its feature, then launches a coroutine with an empty error handler.
 * queryLowPrice converts travelers into a LowPriceRequestModel, calls queryLineLowestPrice, and
 * posts a switch event plus the dialog's updated config. queryStrikeTip builds a layered request
 * for presale data and posts its strike tips. Sticky posts keep the latest value, so subscribers
 * that register after the reply still receive it.
 */
package com.eltatro.common.component.calendar.request

import app.result2.ResultCodeFactory
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.createScope
import com.eltatro.base.model.business.LowPriceRequestModel
import com.eltatro.base.model.business.LowPriceResponseModel
import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.component.calendar.TPCalendarDialog
import com.eltatro.common.component.calendar.model.CalendarTipsEvent
import com.eltatro.common.component.calendar.model.ShowLowPriceSwitchEvent
import com.eltatro.common.component.calendar.view.LowPriceHelper
import com.eltatro.common.service.queryLineLowestPrice
import com.eltatro.lib.tonet.request.RequestBuilder
import org.greenrobot.eventbus.EventBus
import com.eltatro.lib.tonet.core.awaitResponse

object CalendarService {
    /**
     * 查询最低价，结果通过 postSticky 发给日历 UI。
     */
    fun queryLowPrice(
        dialogInstance: TPCalendarDialog?,
        startDate: String, businessCode: String, fromStationCode: String,
        toStationCode: String, passengerList: List<FrequentTraveler>?, searchType: String
    ) {
        // Unsupported business codes return before any scope is created, so no request is sent.
        if (!BusinessType.supportsLowPrice(businessCode)) {
            return
        }

        createScope()
            .launch {
                // The error handler is empty, so this path posts no event or fallback on error.
                onError { }
                val requestBody = LowPriceRequestModel().apply {
                    this.startDate = startDate
                    this.departureLocationCode = fromStationCode
                    this.arrivalLocationCode = toStationCode
                    // passengerList starts as a fresh ArrayList, which is what lets the cast below
                    // add to it; a null passengerList argument leaves it empty.
                    this.passengerList = ArrayList()
                    this.source = "CALENDAR"
                    this.searchType = searchType

                    passengerList?.forEach { traveler ->
                        val discountCards = traveler.discountCards.map {
                            // Discount cards are copied field by field into the request type; a
                            // traveler with no cards gets an empty list.
                            LowPriceRequestModel.DiscountCard(
                                it.name,
                                it.code,
                                it.number,
                                it.count
                            )
                        }
                        (this.passengerList as ArrayList<LowPriceRequestModel.LowPricePassenger>).add(
                            LowPriceRequestModel.LowPricePassenger(
                                traveler.birthDate,
                                traveler.type,
                                traveler.age,
                                discountCards
                            )
                        )
                    }
                }

                queryLineLowestPrice(requestBody, object : ResultCallback<LowPriceResponseModel>() {
                    override fun onSuccess(response: LowPriceResponseModel) {
                        // The reply is dropped if no dialog was passed, or if the dialog is hidden
                        // or detached by the time the reply arrives.
                        val dialog = dialogInstance ?: return
                        if (dialog.isHidden || dialog.isDetached) return

                        val config = dialog.getConfig() ?: return
                        // The switch event is true only when lineLowestPriceList is non-null and
                        // has at least one entry; a null or empty list posts false.
                        response.lineLowestPriceList?.takeIf { it.isNotEmpty() }?.let {
                            EventBus.getDefault().postSticky(ShowLowPriceSwitchEvent(true))
                        } ?: EventBus.getDefault().postSticky(ShowLowPriceSwitchEvent(false))

                        // showLowPrice is reset from LowPriceHelper on every reply, not from
                        // whether any prices came back.
                        config.lowPrice = response
                        config.showLowPrice = LowPriceHelper.isLowPriceOpen()
                        EventBus.getDefault().postSticky(config)
                    }

                    // Failures post nothing, so earlier sticky events stay as they were.
                    override fun onFailure(message: String?) {
                    }
                })
            }
    }

    /**
     * 查询预售时间中的罢工提示；至少有一条非空提示时，把全部提示 postSticky 给日历 UI。
     */
    fun queryStrikeTip(
        dialogInstance: TPCalendarDialog?,
        businessCode: String,
        fromStationCode: String,
        toStationCode: String
    ) {
        if (!BusinessType.supportsStrikeTip(businessCode)) {
            return
        }

        createScope()
            .launch {
                onError { }
                val requestParams = createConfig()
                    .put("departureLocationCode", fromStationCode)
                    .put("arrivalLocationCode", toStationCode)
                    .getJson()

                val api = ResultCodeFactory.create(31736, "getPreSaleTime")
                // Config is applied in order: the defaults, then the inline block, then
                // StrikeTipRequestConfigurer.
                val request = RequestBuilder.create(api.code, api.name, PreSaleTimeModel::class.java)
                    .config(defaultConfig())
                    .config {
                        token = "head"
                        codeKey = "code"
                        retryCount = 200
                        timeout = 5000
                    }
                    .config(StrikeTipRequestConfigurer)
                    .body(requestParams)
                val response = request.awaitResponse(false)

                val strikeParam = response!!.strikeParam
                // This filter only decides whether to post. For example, tips ["", "strike"] give
                // one entry, so the event is sent; all-blank or null tips send nothing.
                val tipsWithText = (strikeParam ?: emptyList()).filter { !it.strikeTip.isNullOrBlank() }

                if (tipsWithText.isEmpty()) return@launch

                val dialog = dialogInstance ?: return@launch
                // Dialog checks run after the request completes, so a dialog closed mid-request
                // gets no tips.
                if (dialog.isHidden || dialog.isDetached || strikeParam.isNullOrEmpty()) return@launch

                // The full strikeParam list is posted, blank tips included, not the filtered list.
                EventBus.getDefault().postSticky(CalendarTipsEvent(strikeParam))
            }
    }

}
