/*
 * Sends consult-entry events through UbtUtil. Exposure and click events go through trace, with a
 * null prdType, number or channelNumber sent as an empty string. The time cost goes through
 * logDevTrace instead. traceClick and traceClickToc use the same event name and differ only in the
 * extra channelNumber key.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

/**
 * 咨询入口(电话、VoIP、邮件、IM)埋点。scenario: "b"/"c"/"bc"/"other",prdType 为 IBUFloatingCallManager.getFromType 的结果。
 */
object ConsultServiceCallTracer {

    fun traceExposure(scenario: String, prdType: String?) {
        UbtUtil.trace("ibu.consult.service.exposure", mapOf<String, Any>(
            "scenario" to scenario,
            "prdType" to (prdType ?: "")
        ))
    }

    fun traceClick(scenario: String, prdType: String?, type: String, number: String?) {
        UbtUtil.trace("ibu.consult.service.click", mapOf<String, Any>(
            "scenario" to scenario,
            "prdType" to (prdType ?: ""),
            "type" to type,
            "number" to (number ?: "")
        ))
    }

    /**
     * This uses the same event name as traceClick, so both kinds of click arrive under one event.
     * Only the channelNumber key is added here.
     */
    fun traceClickToc(scenario: String, prdType: String?, type: String, number: String?, channelNumber: String?) {
        UbtUtil.trace("ibu.consult.service.click", mapOf<String, Any>(
            "scenario" to scenario,
            "prdType" to (prdType ?: ""),
            "type" to type,
            "number" to (number ?: ""),
            "channelNumber" to (channelNumber ?: "")
        ))
    }

    /**
     * @param type 2 为两个模块,否则 0
     */
    fun traceTimeCost(cost: Long, type: Int) {
        UbtUtil.logDevTrace("ibu.consult.service.time.cost", mapOf(
            "cost" to cost,
            "type" to type
        ))
    }
}
