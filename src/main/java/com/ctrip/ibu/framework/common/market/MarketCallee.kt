/*
 * Routes cross-module calls by method name to the market order helpers and reports the ones that
 * fail. call runs callIntern, which reads a url or order fields from args and passes them to
 * MarketOrderInfoCall or InAppOrderAttrManager. callIntern turns any exception into false. A false
 * result then causes a fail trace and log before the Boolean is returned.
 */
package com.ctrip.ibu.framework.common.market

import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee

class MarketCallee : ICallee {

    private fun callIntern(method: String?, args: Map<String, Any?>?): Boolean {
        var result = false
        try {
            // A missing url, or a value that is not a String, gives null, and both upload helpers
            // return false for null.
            val url: String? = if (args == null) null else args["url"] as? String
            // An unknown method name matches no branch, so result stays false and call logs a
            // failure.
            when (method) {
                "TidUpLoad" -> {
                    result = MarketOrderInfoCall.updateTid(url)
                }
                "AidSidUpLoad" -> {
                    result = MarketOrderInfoCall.aidSidUpLoad(url)
                }
                "requestReportOffsiteOrderAttribution" -> {
                    val orderType: String? = args?.get("orderType") as? String
                    // orderId may arrive as any type, and InAppOrderAttrManager.orderIdToLong
                    // converts it.
                    val orderId: Long? = args?.get("orderId")?.let { InAppOrderAttrManager.orderIdToLong(it) }
                    val orderStage: String? = args?.get("orderStage") as? String
                    InAppOrderAttrManager.requestReportOffsiteOrderAttribution(orderType, orderId, orderStage)
                    // This branch reports success as soon as the request call returns without
                    // throwing.
                    result = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    override fun call(method: String?, args: Map<String, Any?>?): Any {
        val result = callIntern(method, args)
        if (!result) {
            MarketOrderInfoCall.callFailTraceAndLog(method, args)
        }
        // The Boolean is returned boxed as Any.
        return result
    }

    override fun getModuleName(): String = "common"

    override fun callAsync(method: String?, args: Map<String, Any?>?, callback: CMPCCallBack?) {
    }
}
