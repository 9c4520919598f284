/*
 * Calls the getPreSaleTime operation for a pair of stations to get pre-sale information for the
 * calendar. Request options come from defaultConfig, then configureStrikeTipRequest, then a POST
 * override, so a later setting overrides an earlier one. The full strikeParam list is posted as a
 * sticky NewCalendarTipsEvent only when the dialog is still shown and attached. Errors go to a
 * handler that does nothing.
 */
package com.eltatro.common.newcalendar.request

import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.newcalendar.NewTPCalendarDialog
import com.eltatro.common.newcalendar.model.NewCalendarTipsEvent
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions
import org.greenrobot.eventbus.EventBus
import com.eltatro.lib.tonet.core.awaitResponse
import service.ServiceOperation

object QueryStrikeTipBlock {
    // Request errors are ignored.
    private fun ignoreError(e: Throwable) {
    }

    private fun configureStrikeTipRequest(c: RequestOptions) {
        c.token = "head";
        c.codeKey = "code"
        c.retryCount = 200;
        // The timeout is in milliseconds, so 5_000 is five seconds.
        c.timeout = 5_000
    }

    suspend fun InnerTonetScope.queryStrikeTip(
        fromStationCode: String,
        toStationCode: String,
        dialogInstance: NewTPCalendarDialog?,
    ) {
        onError(::ignoreError)
        val body = createConfig()
            .put("departureLocationCode", fromStationCode)
            .put("arrivalLocationCode", toStationCode)
            .getJson()
        val operation = ServiceOperation(31736, "getPreSaleTime")
        val request = RequestBuilder.create(operation.serviceCode, operation.operationName, PreSaleTimeModel::class.java)
            .config(defaultConfig())
            .config(::configureStrikeTipRequest)
            .config { method = CTHTTPRequest.HTTPMethod.POST }
            .body(body)
        // A null response gives a null strikeParam, and the check below then returns early.
        val res = awaitResponse(request, false)
        val strikeParam = res?.strikeParam
        // Only post when at least one entry carries a tip; the full list is posted.
        val validTips = strikeParam.orEmpty().filter { it.strikeTip.isNullOrBlank().not() }
        // Entries with blank tips are still posted, as long as one other entry has a tip.
        if (validTips.isEmpty() || dialogInstance == null || dialogInstance.isHidden || dialogInstance.isDetached || strikeParam.isNullOrEmpty()) return
        EventBus.getDefault().postSticky(NewCalendarTipsEvent(strikeParam))
    }

}
