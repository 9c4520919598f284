/*
 * Debug log switch plus log methods named by level. The switch is set once from
 * TripPayEnvConfig.env when the object first loads, on for any non-zero env, and can be reassigned
 * later. Each method checks that the switch is on and that the message is not null or blank.
 */
package trip.pay.sdk.util

import trip.pay.sdk.app.TripPayEnvConfig

object PririRiaLogUtil {

    /**
     * 日志开关
     */
    var isDebugable = TripPayEnvConfig.env != 0

    /**
     * 是否可调试
     */
    public fun isDebuggable(): Boolean {
        return isDebugable
    }

    /**
     * 日志输出：调试
     */
    fun d(tag: String, msg: String?) {
        if (isDebuggable() && !msg.isNullOrBlank()) {

        }
    }

    /**
     * 日志输出：错误
     */
    fun e(tag: String, msg: String?) {
        if (isDebuggable() && !msg.isNullOrBlank()) {

        }
    }

    /**
     * 日志输出：信息
     */
    fun i(tag: String, msg: String?) {
        if (isDebuggable() && !msg.isNullOrBlank()) {

        }
    }

    /**
     * 日志输出：冗长
     */
    fun v(tag: String, msg: String?) {
        if (isDebuggable() && !msg.isNullOrBlank()) {

        }
    }

    /**
     * 日志输出：警告
     */
    fun w(tag: String, msg: String?) {
        if (isDebuggable() && !msg.isNullOrBlank()) {

        }
    }
}
