package com.ctrip.ibu.market.banner.support.reporter.metric

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

/**
 * Reports exposure and click metric logs of marketing banners to UBT. Each log with a key becomes
 * one trace under that key, with the action ("exposure" or "click") and the log's value. Null
 * entries and logs without a key are skipped. The business itself is not checked.
 */
object MetricTraceReporter {

    private const val ACTION_EXPOSURE = "exposure"
    private const val ACTION_CLICK = "click"

    @JvmStatic
    fun reportAdExposure(dataList: List<MetricLogsData?>?) {
        report(dataList, ACTION_EXPOSURE)
    }

    @JvmStatic
    fun reportAdClick(dataList: List<MetricLogsData?>?) {
        report(dataList, ACTION_CLICK)
    }

    private fun report(dataList: List<MetricLogsData?>?, action: String) {
        dataList?.forEach { data ->
            val key = data?.key
            if (!key.isNullOrEmpty()) {
                val extend = HashMap<String, Any>()
                extend["action"] = action
                extend["value"] = data.value ?: ""
                UbtUtil.trace(key, extend)
            }
        }
    }
}
