/*
 * Sends flight trace events through UbtUtil, putting a fixed prefix on the key: flt_t_ for dev
 * traces, flt_c_ for dev clicks, flt_p_ for private dev traces and flt_e_ for errors. logTrace and
 * logPrivateTrace pass the key unchanged. Single-value overloads wrap the value in a map under
 * trace_value and forward it to the map overload of the same name.
 */
package com.ctrip.ibu.flight.trace.ubt

import com.ctrip.ibu.utility.DateTimeUtil
import com.eltatro.base.component.ubt.UbtUtil
import org.joda.time.DateTime

/**
 * 封装机票的底层日志工具
 */
object FlightLogUtil {

    /**
     * 机票通用 TraceCode
     */
    private const val DEV_TRACE_HEAD = "flt_t_" //操作动作如监听用户点击
    private const val DEV_CLICK_HEAD = "flt_c_" //用户点击跳转页面
    private const val DEV_PRIVATE_HEAD = "flt_p_" //仅我们关注的内部监听行为
    private const val DEV_ERROR_HEAD = "flt_e_" //与DEV_TRACE_HEAD 类似，但是只记录Error信息。

    /**
     * Sends an empty string, not null, so logDevTrace("low_memory") arrives as flt_t_low_memory
     * with {trace_value=""}.
     */
    @JvmStatic
    fun logDevTrace(key: String) = logDevTrace(key, "")

    @JvmStatic
    fun logDevTrace(key: String, value: String?) = logDevTrace(key, mapOf("trace_value" to value))

    @JvmStatic
    fun logDevTrace(key: String, map: Map<String, Any?>?) {
        UbtUtil.logDevTrace("$DEV_TRACE_HEAD$key", map)
    }

    @JvmStatic
    fun logTrace(key: String) = logTrace(key, "")

    @JvmStatic
    fun logTrace(key: String, value: String?) = logTrace(key, mapOf("trace_value" to value))

    @JvmStatic
    fun logTrace(key: String, value: Int?) = logTrace(key, mapOf("trace_value" to value))

    @JvmStatic
    fun logTrace(key: String, map: Map<String, Any?>?) {
        UbtUtil.logTrace(key, map)
    }

    @JvmStatic
    fun logDevClick(key: String) = logDevClick(key, "")

    @JvmStatic
    fun logDevClick(key: String, value: String?) = logDevClick(key, mapOf("trace_value" to value))

    @JvmStatic
    fun logDevClick(key: String, value: Int?) = logDevClick(key, mapOf("trace_value" to value))

    /**
     * Formats the date with DATETIME_FORMAT_YMD before wrapping it, so the event holds text rather
     * than a DateTime.
     */
    @JvmStatic
    fun logDevClick(key: String, value: DateTime?) = logDevClick(key, mapOf("trace_value" to DateTimeUtil.getDisplayText(value, TraceFlightStaticValue.DATETIME_FORMAT_YMD)))

    @JvmStatic
    fun logDevClick(key: String, map: Map<String, Any?>?) {
        UbtUtil.logDevTrace("$DEV_CLICK_HEAD$key", map)
    }

    @JvmStatic
    fun logPrivateDevTrace(key: String, map: Map<String, String>?) {
        UbtUtil.sendPrivateDevTrace("$DEV_PRIVATE_HEAD$key", map)
    }

    @JvmStatic
    fun logPrivateTrace(key: String, map: Map<String, String>?) {
        // Calls the framework's UbtUtil, not the one imported above, and accepts only String
        // values.
        com.ctrip.ibu.framework.common.trace.ubt.UbtUtil.sendPrivateTrace(key, map)
    }

    @JvmStatic
    fun logDevError(key: String, map: Map<String, Any?>?) {
        // Errors go through the same UbtUtil.logDevTrace call as logDevTrace; only the flt_e_
        // prefix tells them apart.
        UbtUtil.logDevTrace("$DEV_ERROR_HEAD$key", map)
    }

}
