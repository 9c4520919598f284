/*
 * Contract for tagged debug, error and info logs and throwable reporting.
 */
package common.util

/**
 *  日志输出
 */
interface LogPrinter2 {
    fun logException(tag: String, thr: Throwable?)
    fun d(msg: String?)
    fun d(tag: String, msg: String?)
    fun e(tag: String, msg: String?)
    fun i(tag: String, msg: String?)
}
