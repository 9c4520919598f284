/*
 * Builds parameter maps for UBT trace logs, page views and traffic metrics and sends them through
 * UBTMobileAgent. Two file-level values are shared by every call: baseTraceInfo, set by
 * updateBaseTraceInfo, and the order counter. Each trace goes through addBaseInfo, which copies
 * the base fields and bumps the counter only while base info is set, so every such trace carries a
 * rising order number. addApiBaseInfo adds API fields on top. Call updateBaseTraceInfo first;
 * otherwise trace maps hold only desc and the caller's own fields.
 */
package trip.pay.sdk.util

import android.net.TrafficStats
import android.os.Process
import android.util.Pair
import com.ctrip.ubt.mobile.UBTMobileAgent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import trip.pay.sdk.model.TraceInfo
import trip.pay.sdk.model.PririRiaLogModel

/**
 * 数据追踪
 */
//推进器
private var globalOrderValue: Long = 0

//基本参数
private var baseTraceInfo: TraceInfo? = null

/**
 * 设置日志追踪基础信息
 */
fun updateBaseTraceInfo(traceInfo: TraceInfo?) {
    // A null trace info or an empty pageTraceId clears the base info, so later traces carry no
    // base fields; the counter keeps its old value.
    if (traceInfo?.pageTraceId.isNullOrEmpty()) {
        baseTraceInfo = null
    } else {
        // Resets the counter, e.g. order 5 makes the next trace report 6; a null order counts as
        // 0.
        globalOrderValue = traceInfo?.order ?: 0
        baseTraceInfo = traceInfo
    }
}

/**
 * 上报页面浏览
 * @param pagename 页面名称
 */
fun pririRiaLogPage(pagename: String) {
    pririRiaLogPage(pagename, null)
}

/**
 * 上报页面浏览
 * @param pagename 页面名称
 * @param params 携带参数
 */
fun pririRiaLogPage(pagename: String, params: Map<String, Any>?) {
    pririRiaLogPage(pagename, params, null)
}

/**
 * 上报页面浏览
 * @param pagename 页面名称
 * @param params 携带参数
 * @param options 场景数据
 */
fun pririRiaLogPage(pagename: String?, params: Map<String, Any>?, options: Map<String, String>?) {
    // A null or empty name sends nothing, not even the traffic metrics.
    if (pagename.isNullOrEmpty()) {
        return
    }
    // 集中上报下网络指标
    pririRiaLogNativeDataFlow()
    UBTMobileAgent.getInstance().startPageView(pagename, params, options)
}

/**
 * 上报地址info
 */
fun pririRiaLogTrace(trace: String, description: String?) {
    val paramsMap = HashMap<String, Any?>()
    // Type 6 marks a plain info trace; API traces use 3.
    addBaseInfo(trace, paramsMap, 6, description)
    UBTMobileAgent.getInstance().debugTrace(trace, paramsMap, null)
}

/**
 * 上报info详细内容
 */
fun pririRiaLogTrace(trace: String, logModel: PririRiaLogModel?, desc: String, vararg param: Pair<String, Any?>) {
    val paramsMap = HashMap<String, Any?>()
    addBaseInfo(trace, paramsMap, 6, desc)
    logModel?.let {
        // These run after addBaseInfo, so "orderId" here replaces the base info's orderId with
        // merchantOrderId.
        paramsMap["uid"] = it.uid
        paramsMap["orderId"] = it.merchantOrderId
        paramsMap["merchantId"] = it.merchantId
        paramsMap["packageName"] = it.packageName
    }
    // Pairs are applied last, so they overwrite keys set above. In pririRiaMonitor, "desc" replaces
    // "param illegal" and "type" 1 replaces 6.
    if (param.isNotEmpty()) {
        param.forEach {
            paramsMap[it.first] = it.second
        }
    }
    UBTMobileAgent.getInstance().debugTrace(trace, paramsMap, null)
}

/**
 * 上报数据监控
 * @param trace 监控业务名称
 * @param description 描述
 */
fun pririRiaMonitor(trace: String, description: String?) {
    pririRiaLogTrace(trace, null,"param illegal",
        Pair.create("desc", description),
        Pair.create("type", 1),
        Pair.create("level","P3"),
        Pair.create("business", "TRIP_PAY_SDK")
    )
}

/**
 * 上报日志 网络请求接口
 * @param trace 日志名称
 * @param desc api描述
 * @param serviceCode api接口
 * @param cost api耗时
 * @param rc 返回码
 */
fun pririRiaNetworkLogTrace(
    trace: String,
    desc: String?,
    serviceCode: String?,
    cost: String? = "",
    rc: String? = ""
) {
    val paramsMap = HashMap<String, Any?>()
    addApiBaseInfo(trace, paramsMap, desc, serviceCode, cost, rc)
    UBTMobileAgent.getInstance().debugTrace(trace, paramsMap, null)
}

/**
 * 上报日志 网络请求接口
 * @param trace 日志名称
 * @param logModel 携带参数
 * @param desc api描述
 * @param serviceCode api接口
 * @param cost api耗时
 * @param rc 返回码
 */
fun pririRiaNetworkLogTrace(
    trace: String,
    logModel: PririRiaLogModel?,
    desc: String?,
    serviceCode: String?,
    cost: String? = "",
    rc: String? = ""
) {
    val paramsMap = HashMap<String, Any?>()
    // These go in before addApiBaseInfo, so when base info is set its orderId overwrites
    // merchantOrderId, the opposite of pririRiaLogTrace with a log model.
    logModel?.let {
        paramsMap["uid"] = it.uid
        paramsMap["orderId"] = it.merchantOrderId
        paramsMap["merchantId"] = it.merchantId
        paramsMap["packageName"] = it.packageName
    }
    addApiBaseInfo(trace, paramsMap, desc, serviceCode, cost, rc)
    UBTMobileAgent.getInstance().debugTrace(trace, paramsMap, null)
}

/**
 * 基本参数
 * @param traceName 日志名称
 * @param paramsMap 参数
 * @param type 类型
 * @param description 描述
 */
private fun addBaseInfo(traceName: String, paramsMap: HashMap<String, Any?>, type: Int, description: String?) {
    baseTraceInfo?.let {
        paramsMap["plat"] = "native"
        paramsMap["company"] = it.company
        paramsMap["business"] = it.business
        paramsMap["type"] = type
        paramsMap["pageTraceId"] = it.pageTraceId
        paramsMap["orderId"] = it.orderId
        paramsMap["payToken"] = it.payToken
        // Increments before reading: with the counter at 7 this trace reports 8 and 8 stays
        // stored.
        setGlobalOrder((getGlobalOrder() + 1))
        paramsMap["order"] = getGlobalOrder()
        paramsMap["version"] = it.version
        paramsMap["merchId"] = it.merchId
        paramsMap["chainName"] = traceName
        paramsMap["logTime"] = getDateStringHHMM()
        paramsMap["devOriKey"] = traceName
        paramsMap["currency"] = it.currency
        paramsMap["locale"] = it.locale
    }
    // desc is set even without base info, with null becoming an empty string.
    paramsMap["desc"] = description ?: ""
}

/**
 * api相关基本参数
 */
private fun addApiBaseInfo(
    traceName: String,
    paramsMap: HashMap<String, Any?>,
    description: String?,
    serviceCode: String?,
    cost: String?,
    rc: String?
) {
    addBaseInfo(traceName, paramsMap, 3, description)
    baseTraceInfo?.let {
        // Ten random digits followed by the current time in milliseconds, e.g. "4821093375" then
        // the millis.
        paramsMap["nonce"] = getRandomNickname(10) + System.currentTimeMillis()
        paramsMap["serviceCode"] = serviceCode
        if (!cost.isNullOrEmpty()) {
            paramsMap["cost"] = cost
        }
        // A non-empty rc marks a response log ("receive"). Without it the entry is a request log
        // ("send") and rc is left out, just as an empty cost is.
        if (!rc.isNullOrEmpty()) {
            paramsMap["rc"] = rc
            paramsMap["apiMode"] = "receive"
        } else {
            paramsMap["apiMode"] = "send"
        }
    }
}

/**
 * 获取当前时间字符串
 */
fun getDateStringHHMM(): String {
    return try {
        val time = System.currentTimeMillis()
        // Despite the function name, the text is a full local timestamp to the millisecond; any
        // formatting error yields an empty string.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        sdf.timeZone = TimeZone.getDefault()
        //获取当前时间
        val date = sdf.format(time)
        date
    } catch (e: Exception) {
        ""
    }
}

/**
 * 集中上报下网络指标
 */
fun pririRiaLogNativeDataFlow() {
    /** 接收数据 */
    val receivedBytes = getReceivedBytes()
    /** 发送数据 */
    val sentBytes = getSentBytes()
    // The values are cumulative byte totals for this app's uid, not amounts for one page.
    UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.receivedBytes", receivedBytes, null)
    UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.sentBytes", sentBytes, null)
}

/**
 * 获取 接收到的总流量
 */
private fun getReceivedBytes(): Long {
    val uid = Process.myUid()
    // TrafficStats.UNSUPPORTED (-1) is reported as 0.
    return if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getUidRxBytes(
        uid
    )
}

/**
 * 获取 发送的总流量
 */
private fun getSentBytes(): Long {
    val uid = Process.myUid()
    return if (TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getUidTxBytes(
        uid
    )
}

/**
 * 随机数
 */
private fun getRandomNickname(length: Int): String {
    val nickname = StringBuilder("")
    try {
        val random = Random()
        // A length of zero or less yields an empty string.
        if (length > 0) {
            for (i in 0 until length) {
                val number = random.nextInt(10)
                nickname.append(number)
            }
        }
    } catch (e: Exception) {
    }
    return nickname.toString()
}

/**
 * 设置推进器
 */
fun setGlobalOrder(order: Long) {
    // Public, so code outside this file can move the counter that addBaseInfo increments.
    globalOrderValue = order
}

/**
 * 获取推进器
 */
fun getGlobalOrder(): Long {
    return globalOrderValue
}
