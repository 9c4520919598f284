/*
 * Sends UBT page views, traffic delta metrics and debug traces through UBTMobileAgent. One stored
 * TraceInfo, set by setTraceInfo, decides whether a trace map gets the full set of trace fields;
 * without it only desc and sdkVersion are added. Each enriched trace raises a shared order counter
 * that setTraceInfo seeds from the info's order. Service traces add nonce, service name and code,
 * cost and a send/receive mode on top of those common fields.
 */
package app.tracking4

import android.net.TrafficStats
import android.os.Process
import android.util.Pair
import com.ctrip.ubt.mobile.UBTMobileAgent
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import trip.pay.sdk.model.TraceInfo
import trip.pay.sdk.model.PririRiaLogModel

/** UBT tracing helpers: page views, traffic metrics and debug traces enriched with the current trace info. */
object UbtTracer {

    /**
     * Null after any setTraceInfo call without a pageTraceId; the param builders add their trace
     * and service fields only while this is set.
     */
    private var traceInfo: TraceInfo? = null
    /**
     * Raised before it is written, so a seed of 5 makes the next enriched trace carry order 6.
     */
    private var orderSeq = 0L

    // ===== Trace state =====
    @JvmStatic
    fun getOrderSeq() = orderSeq

    @JvmStatic
    fun setTraceInfo(traceInfo: TraceInfo?) {
        // A null info or a null or empty pageTraceId clears the stored info but leaves orderSeq as
        // it was.
        if (traceInfo?.pageTraceId.isNullOrEmpty()) {
            this.traceInfo = null
        } else {
            // A null order seeds the counter with 0.
            orderSeq = traceInfo?.order ?: 0L
            this.traceInfo = traceInfo
        }
    }

    // ===== Traffic stats =====
    private val currentRxBytes: Long
        get() {
            val uid = Process.myUid()
            val rx = TrafficStats.getUidRxBytes(uid)
            // TrafficStats returns -1 when the stats are unsupported; that case is reported as 0
            // bytes.
            return if (rx == -1L) 0L else rx
        }

    private val currentTxBytes: Long
        get() {
            val uid = Process.myUid()
            val tx = TrafficStats.getUidTxBytes(uid)
            return if (tx == -1L) 0L else tx
        }

    /**
     * Both values are cumulative byte totals for this app's uid, sent as delta metrics;
     * trackPageWithOptions calls this before every page view.
     */
    @JvmStatic
    fun reportTrafficMetrics() {
        val rx = currentRxBytes
        val tx = currentTxBytes
        val agent = UBTMobileAgent.getInstance()
        agent.sendDeltaMetric("fx.ubt.mobile.pv.receivedBytes", rx, null)
        agent.sendDeltaMetric("fx.ubt.mobile.pv.sentBytes", tx, null)
    }

    // ===== Page tracking =====
    @JvmStatic
    fun trackPage(pagename: String) {
        trackPageWithParams(pagename, null)
    }

    @JvmStatic
    fun trackPageWithParams(pagename: String, params: Map<String, Any>?) {
        trackPageWithOptions(pagename, params, null)
    }

    @JvmStatic
    fun trackPageWithOptions(pagename: String?, params: Map<String, Any>?, options: Map<String, String>?) {
        // A null or empty page name returns before any traffic metric is sent.
        if (pagename.isNullOrEmpty()) return
        reportTrafficMetrics()
        UBTMobileAgent.getInstance().startPageView(pagename, params, options)
    }

    // ===== Debug trace =====
    @JvmStatic
    fun traceDebug(trace: String, description: String?) {
        val map = hashMapOf<String, Any?>()
        // Uses the same type code as traceWithPairs; service traces use 0x03 instead.
        putTraceParams(trace, map, 0x06, description)
        UBTMobileAgent.getInstance().debugTrace(trace, map, null)
    }

    @JvmStatic
    fun traceWithPairs(
        trace: String,
        logModel: PririRiaLogModel?,
        desc: String,
        vararg param: android.util.Pair<String, Any?>,
    ) {
        val map = hashMapOf<String, Any?>()
        putTraceParams(trace, map, 0x06, desc)
        // These keys are written after putTraceParams, so the log model's merchantOrderId replaces
        // the trace info's orderId.
        if (logModel != null) {
            map["uid"] = logModel.uid
            map["orderId"] = logModel.merchantOrderId
            map["merchantId"] = logModel.merchantId
            map["packageName"] = logModel.packageName
        }
        if (param.isNotEmpty()) {
            // Pairs are written last and override earlier keys; traceParamIllegal's type 0x01
            // replaces 0x06, and its "desc" pair replaces "param illegal".
            param.forEach { p -> map[p.first] = p.second }
        }
        UBTMobileAgent.getInstance().debugTrace(trace, map, null)
    }

    @JvmStatic
    fun traceParamIllegal(trace: String, description: String?) {
        traceWithPairs(
            trace,
            null as PririRiaLogModel?,
            "param illegal",
            Pair.create("desc", description),
            Pair.create("type", 0x01),
            Pair.create("level", "P3"),
            Pair.create("business", "TRIP_PAY_SDK")
        )
    }

    @JvmStatic
    fun traceService(trace: String, desc: String?, serviceCode: String?, cost: String?, rc: String?) {
        val map = hashMapOf<String, Any?>()
        putServiceParams(trace, map, desc, serviceCode, cost, rc)
        UBTMobileAgent.getInstance().debugTrace(trace, map, null)
    }

    @JvmStatic
    fun traceServiceWithModel(
        trace: String,
        logModel: PririRiaLogModel?,
        desc: String?,
        serviceCode: String?,
        cost: String? = "",
        rc: String? = "",
    ) {
        val map = hashMapOf<String, Any?>()
        // Written before putServiceParams here, so when trace info is set, its orderId replaces
        // the log model's, which is the reverse of traceWithPairs.
        if (logModel != null) {
            map["uid"] = logModel.uid
            map["orderId"] = logModel.merchantOrderId
            map["merchantId"] = logModel.merchantId
            map["packageName"] = logModel.packageName
        }
        putServiceParams(trace, map, desc, serviceCode, cost, rc)
        UBTMobileAgent.getInstance().debugTrace(trace, map, null)
    }

    // ===== Internal param builders =====
    private fun putTraceParams(
        chainName: String,
        map: HashMap<String, Any?>,
        type: Int,
        desc: String?,
    ) {
        // Without trace info, orderSeq is not raised and none of these keys are added.
        traceInfo?.let { info ->
            map["plat"] = "native"
            map["company"] = info.company
            map["business"] = info.business
            map["type"] = type
            map["pageTraceId"] = info.pageTraceId
            map["orderId"] = info.orderId
            map["payToken"] = info.payToken
            orderSeq += 1
            map["order"] = orderSeq
            map["version"] = info.version
            map["merchId"] = info.merchId
            map["chainName"] = chainName
            map["logTime"] = formatLogTime()
            map["devOriKey"] = chainName
            map["currency"] = info.currency
            map["locale"] = info.locale
        }
        // desc is always present and falls back to an empty string.
        map["desc"] = desc ?: ""
        map["sdkVersion"] = "2.0"
    }

    private fun putServiceParams(
        chainName: String,
        map: HashMap<String, Any?>,
        errorMsg: String?,
        serviceName: String?,
        cost: String?,
        rc: String?,
    ) {
        putTraceParams(chainName, map, 0x03, errorMsg)
        // Without trace info, the service map holds only desc and sdkVersion, and serviceName,
        // cost and rc are dropped.
        if (traceInfo != null) {
            val seq = randomDigits(10)
            // The nonce is a string join of the two, so the digits 0123456789 and millis 1000 give
            // "01234567891000".
            map["nonce"] = seq + System.currentTimeMillis()
            // Only these two service names get a serviceCode; any other name leaves it out.
            if (serviceName == "submitDeviceInfo") {
                map["serviceCode"] = "31022303"
            } else if (serviceName == "paymentRedirectExecution") {
                map["serviceCode"] = "31022305"
            }
            map["serviceName"] = serviceName
            // Cost is added only when non-empty, so the "" default in traceServiceWithModel omits
            // it.
            if (!cost.isNullOrEmpty()) map["cost"] = cost
            // A non-empty rc marks the trace as a received response; otherwise it is logged as a
            // send.
            if (!rc.isNullOrEmpty()) {
                map["rc"] = rc
                map["apiMode"] = "receive"
            } else {
                map["apiMode"] = "send"
            }
        }
    }

    /**
     * Each character is a digit from 0 to 9, and a leading zero is kept, so the length always
     * equals count.
     */
    private fun randomDigits(count: Int): String {
        val sb = StringBuilder()
        try {
            val random = Random()
            for (i in 0 until count) sb.append(random.nextInt(10))
        } catch (_: Exception) {
        }
        return sb.toString()
    }

    @JvmStatic
    fun formatLogTime(): String {
        // Millisecond time in the device's default time zone; any formatting exception yields an
        // empty string.
        try {
            val current = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            sdf.timeZone = TimeZone.getDefault()
            return sdf.format(current)
        } catch (e: Exception) {
            return ""
        }
    }
}
