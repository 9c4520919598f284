/*
 * Provides debug-only logging through the TripGen2 logger: each method checks
 * ContextHolder.isDebug() before calling its message lambda, so the message is never built
 * otherwise, and the extension properties render maps and JSON objects as indented JSON for log
 * text.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import io.flutter.plugin.common.MethodCall
import org.json.JSONObject

object TripGen2Log {
    private val logger = Logger("TripGen2")

    /**
     * Null when the call's arguments are neither a map nor a JSON object.
     */
    val MethodCall.argsLogString
        get() = when (val a = arguments) {
            is Map<*, *> -> JSONObject(a).toString(4)
            is JSONObject -> a.toString(4)
            else -> null
        }

    val Any.logString
        get() = when (this) {
            is Map<*, *> -> JSONObject(this).toString(4)
            is JSONObject -> this.toString(4)
            else -> this.toString()
        }

    /**
     * 仅测试环境或debug环境下记录信息日志，附带[obj]只供信息输出
     */
    fun logD(obj: Any? = null, msg: () -> String) {
        if (ContextHolder.isDebug()) {
            // When obj is given, the message is prefixed with its simple class name and hash code,
            // e.g. "[Foo@12345] msg".
            logger.d(with(msg()) { if (obj != null) "[${obj::class.java.simpleName}@${obj.hashCode()}] $this" else this })
        }
    }

    /**
     * 仅测试环境或debug环境下记录信息日志，附带[obj]只供信息输出
     */
    fun logI(obj: Any? = null, msg: () -> String) {
        if (ContextHolder.isDebug()) {
            logger.i(with(msg()) { if (obj != null) "[${obj::class.java.simpleName}@${obj.hashCode()}] $this" else this })
        }
    }

    /**
     * 仅测试环境或debug环境下记录错误日志，附带[error]的堆栈
     */
    fun logE(error: Throwable? = null, msg: () -> String) {
        if (ContextHolder.isDebug()) {
            // A null error appends the text "null" after the dash.
            logger.e("${msg()}\n-${error?.stackTraceToString()}")
        }
    }

    fun logW(msg: () -> String) {
        if (ContextHolder.isDebug()) {
            logger.w(msg())
        }
    }
}
