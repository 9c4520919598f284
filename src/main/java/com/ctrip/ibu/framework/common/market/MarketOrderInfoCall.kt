/*
 * Extracts a tid and aid/sid attribution data from a url and hands them to TidManager and
 * InAppOrderAttrManager. call runs both steps on the same url, in order. MarketCallee runs each
 * step on its own and calls callFailTraceAndLog when a step returns false. A step returns false
 * for a null or empty url, and updateTid also returns false when the url has no params.
 */
package com.ctrip.ibu.framework.common.market

import android.net.Uri
import android.util.Log

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.router.IbuUrl
import com.ctrip.ibu.utility.extensions.toJson

import ctrip.foundation.ProguardKeep

@ProguardKeep
object MarketOrderInfoCall {
    const val TAG: String = "MarketOrderInfoCall"

    fun call(url: String) {
        updateTid(url)
        aidSidUpLoad(url)
    }

    fun updateTid(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            val ibuUrl = IbuUrl(Uri.parse(url))
            val tidUtilInstance = TidManager.instance
            // The expiry check runs before the new tid is saved, and it runs even when the url
            // then turns out to have no params.
            tidUtilInstance.checkTidIfExpired()
            val tid: String? = (ibuUrl.getParams() ?: return false)?.getString("tid")
            // Whatever getString returns is saved, and the method still returns true.
            tidUtilInstance.saveTid(tid)
            return true
        }
        return false
    }

    fun aidSidUpLoad(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            val ibuUrl = IbuUrl(Uri.parse(url))
            // The params are passed on even if they are null, and the url counts as handled either
            // way.
            InAppOrderAttrManager.processEncodeUrl(ibuUrl.getParams())
            return true
        }
        return false
    }

    fun callFailTraceAndLog(method: String?, args: Map<String, Any?>?) {
        // args is serialised to JSON for both the trace and the log line.
        UbtUtil.logDevTrace("ibu_market_order_call_fail",
            mapOf("method" to method, "params" to args?.toJson()))
        Log.e(MarketOrderInfoCall.TAG, "MarketCallee call fail, method:$method,params:${args?.toJson()}")
    }
}
