/*
 * Declares three Long-returning getters for elapsed time, current time and a timeout.
 */
package timing

interface TimeSource {
    fun getElapsedMillis(): Long

    fun getCurrentTimeMillis(): Long

    fun getTimeoutMillis(): Long
}
