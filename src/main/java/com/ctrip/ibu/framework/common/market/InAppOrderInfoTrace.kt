/*
 * Sends developer trace events through UbtUtil.logDevTrace for the in-app order attribution flow:
 * a failed aid/sid check, an upload, a save, a received booking and a completed order. Each method
 * pairs a fixed event key with a map of its arguments. The methods share no state and can be
 * called in any order.
 */
package com.ctrip.ibu.framework.common.market

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil

object InAppOrderInfoTrace {

    fun orderCheckAidSidTrace(aid: String?, sid: String?, oid: String?, time: Long?) {
        // A null time becomes the text "null" through toString, so the time entry is never a null
        // value.
        UbtUtil.logDevTrace("inaid_insid_check_fail",
                mapOf("inaid" to aid, "insid" to sid, "inouid" to oid, "time" to time.toString()))
    }

    fun orderReportAidSidTrace(orderId: String?, orderType: String?, aid: String?, sid: String?, oid: String?, time: Long?) {
        // orderId is turned into text the same way, while orderType, aid, sid and oid are passed
        // on as they are and may be null.
        UbtUtil.logDevTrace("inaid_insid_upload_action",
                mapOf("orderId" to orderId.toString(),
                        "orderType" to orderType,
                        "inaid" to aid,
                        "insid" to sid,
                        "inouid" to oid,
                        "time" to time.toString()))
    }

    fun orderUpdateAidSidTrace(aid: String?, sid: String?, oid: String?, time: Long?) {
        UbtUtil.logDevTrace("inaid_insid_save_action",
                mapOf("inaid" to aid, "insid" to sid, "inouid" to oid, "time" to time.toString()))
    }

    fun receiveBookTrace(orderId: String?, orderType: String?) {
        UbtUtil.logDevTrace("receive_trace_book",
                mapOf("orderId" to orderId, "orderType" to orderType))
    }

    fun orderCompleteTrace(orderId: String?, orderType: String?) {
        UbtUtil.logDevTrace("receive_order_complete",
                mapOf("orderId" to orderId, "orderType" to orderType))
    }
}
