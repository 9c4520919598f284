/*
 * Fetches calendar low prices through FlightCalendarJModel and passes them to the attached view.
 * The plain request reports only non-empty results and ignores errors. The paged request keeps its
 * request id so that a newer call cancels the pending one. It always answers the view, sending an
 * empty list and 0.0 on failure or empty data.
 */
package com.ctrip.ibu.flight.module.calendar.presenter

import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.network.IFlightRequestCallback
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter
import com.ctrip.ibu.flight.module.calendar.IFlightCalendar
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarJModel
import com.ctrip.ibu.utility.StringUtil
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import org.joda.time.DateTime

/**
 * Model业务逻辑处理
 */
class FlightCalendarPresenter : FlightBasePresenter<IFlightCalendar.IView?>(), IFlightCalendar.IPresenter {
    /**
     * Id of the latest paged request; null or empty means none has been issued.
     */
    private var requestId: String? = null
    private val mModel: FlightCalendarJModel
    override fun requestLowPrice(dCity: String, aCity: String, time: DateTime) {
        mModel.requestFltLowPrice(dCity, aCity, time, object : CTHTTPCallback<FlightGetLowPriceResponse> {
            override fun onResponse(response: CTHTTPResponse<FlightGetLowPriceResponse>?) {
                // A null response, a null bean or an empty list all count as nothing to show.
                val isSuccess = (response != null && response.responseBean != null
                        && response.responseBean.lowPriceInCalenderDtoInfoList != null
                        && !response.responseBean.lowPriceInCalenderDtoInfoList.isEmpty())
                // On failure or empty data the view is not called at all.
                if (isSuccess) {
                    view?.onRequestLowPriceSuccess(response!!.responseBean.lowPriceInCalenderDtoInfoList, response.responseBean.lowestCurrencyPrice)
                }
            }

            override fun onError(error: CTHTTPError<out CTHTTPRequest<*>?>?) {
            }
        })
    }

    fun setNonstandardType(nonstandardType: String?) {
        mModel.setNonstandardType(nonstandardType)
    }

    /**
     * 查询翻页lowPrice
     */
    override fun requestLowPrice(dCity: String, aCity: String, time: DateTime, interval: Int) {
        // Cancels the previous page request before starting the next one, so only the latest page
        // is expected to answer.
        if (!StringUtil.emptyOrNull(requestId)) {
            CTHTTPClient.getInstance().cancelRequest(requestId)
        }
        // The id returned by the model is stored so the next call can cancel it.
        requestId = mModel.requestFltLowPrice(dCity, aCity, time, interval, object : IFlightRequestCallback<FlightGetLowPriceResponse> {
            override fun onRequestFailed(requestId: String, error: CTHTTPError<out CTHTTPRequest<*>?>?) {
                // Failure is reported through the success callback with an empty list and 0.0.
                view?.onRequestLowPriceSuccess(ArrayList<FlightLowPriceInfo>(), 0.0)
            }

            override fun onRequestSuccess(requestId: String, response: CTHTTPResponse<FlightGetLowPriceResponse>) {
                val isSuccess = response.responseBean != null && response.responseBean.lowPriceInCalenderDtoInfoList != null && !response.responseBean.lowPriceInCalenderDtoInfoList.isEmpty()
                if (isSuccess) {
                    view?.onRequestLowPriceSuccess(response.responseBean.lowPriceInCalenderDtoInfoList, response.responseBean.lowestCurrencyPrice)
                } else {
                    view?.onRequestLowPriceSuccess(ArrayList<FlightLowPriceInfo>(), 0.0)
                }
            }
        })
    }

    init {
        mModel = FlightCalendarJModel()
    }
}
