/*
 * Opens the flight order detail for a deeplink and returns true once it hands off to
 * FlightCRNHelper.openOrderDetail. That call receives the order id, the original URL, the
 * showpolicy JSON, the constant 5 and the whole bundle. Returns false when parameters are null or
 * no positive order id is found, and the second case is also reported through IbuExceptionHelper.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper

class FlightOrderDetailRouterStrategy : AbsFlightRouterStrategy("flightorderdetail") {
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        if (parameters == null) return false
        val deeplink = parameters.getString("originalURL").orEmpty()
        // The id is trimmed and parsed: " 123 " gives 123, while "abc" or a missing value gives 0.
        val orderId = parameters.getString("orderid")?.trim()?.toLongOrNull() ?: 0L
        // A zero or negative value falls back to the Long under OrderID, which Bundle.getLong
        // returns as 0 when absent.
        val orderIdFinal = if (orderId <= 0) parameters.getLong("OrderID") else orderId
        if (orderIdFinal <= 0) {
            IbuExceptionHelper.boom(
                ExceptionData
                    .createBuilder(GroupName.Flight, "ibu.deeplink.error")
                    .setExtra(
                        mapOf(
                            "devType" to "error_flightorderdetail",
                            "Product" to "flight",
                            "Deeplink" to deeplink,
                            "Detail" to "订单详情页缺少订单号",
                        )
                    )
                    .get()
            )
            return false
        }
        val busiDataJson = parameters.getString("showpolicy")
        FlightCRNHelper.openOrderDetail(
            context,
            orderIdFinal,
            deeplink,
            busiDataJson,
            5,
            parameters
        )
        return true
    }
}
