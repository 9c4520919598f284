/*
 * Contract reporting numeric metrics and plain trace events with attribute maps.
 */
package common.util

/**
 *  trace上报
 */
interface TraceTracker {
    fun trackValue(key: String, value: Number, map: Map<String, Any>)
    fun logTrace(key: String, map: Map<String, Any>)
}
