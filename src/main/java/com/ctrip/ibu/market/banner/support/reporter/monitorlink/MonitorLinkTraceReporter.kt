package com.ctrip.ibu.market.banner.support.reporter.monitorlink

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import ctrip.android.http.CtripHTTPClientV2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Calls the third-party monitoring links of marketing banners: showLink on exposure, clickLink on
 * click, each with a GET in the background. Every call's outcome is traced with its strategy and
 * monitoring company. Null entries and empty or non-http links are skipped; the business itself
 * is not checked.
 */
object MonitorLinkTraceReporter {

    private const val TRACE_KEY = "ibu_market_banner_monitor_link"
    private const val ACTION_EXPOSURE = "exposure"
    private const val ACTION_CLICK = "click"

    @JvmStatic
    fun reportAdExposure(dataList: List<MonitorLinkData?>?) {
        dataList?.forEach { data ->
            if (data != null) {
                callLink(data, data.showLink, ACTION_EXPOSURE)
            }
        }
    }

    @JvmStatic
    fun reportAdClick(dataList: List<MonitorLinkData?>?) {
        dataList?.forEach { data ->
            if (data != null) {
                callLink(data, data.clickLink, ACTION_CLICK)
            }
        }
    }

    private fun callLink(data: MonitorLinkData, link: String?, action: String) {
        if (link.isNullOrEmpty() || !(link.startsWith("http://") || link.startsWith("https://"))) {
            return
        }
        val request = Request.Builder().url(link).get().build()
        CtripHTTPClientV2.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                trace(data, link, action, -1, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { trace(data, link, action, it.code, null) }
            }
        })
    }

    private fun trace(data: MonitorLinkData, link: String, action: String, code: Int, error: String?) {
        val extend = HashMap<String, Any>()
        extend["action"] = action
        extend["strategyId"] = data.strategyId
        extend["moniterCompanyId"] = data.moniterCompanyId
        extend["link"] = link
        extend["code"] = code
        if (error != null) {
            extend["error"] = error
        }
        UbtUtil.trace(TRACE_KEY, extend)
    }
}
