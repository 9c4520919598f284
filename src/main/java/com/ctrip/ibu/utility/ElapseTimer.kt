package com.ctrip.ibu.utility

import android.os.SystemClock

import java.util.concurrent.ConcurrentHashMap

/**
 * Performance statistical timer
 */
object ElapseTimer {

    /**
     * One start time per name; starting the same name again overwrites it. Concurrent map so
     * timers may be started and read from different threads.
     */
    private val startTimes = ConcurrentHashMap<String, Long>()

    /**
     * Start timing
     */
    @JvmStatic
    fun start(name: String) {
        // Monotonic clock that includes deep sleep, so wall-clock changes do not skew results.
        val startTime = SystemClock.elapsedRealtime()
        startTimes[name] = startTime
    }

    /**
     * Stop timing
     */
    @JvmStatic
    fun stop(name: String) {
        startTimes.remove(name)
    }

    /**
     * Reset timing
     */
    @JvmStatic
    fun reset(name: String) {
        start(name)
    }

    /**
     * Stop timing and return the elapsed time
     */
    @JvmStatic
    fun stopAndRecord(name: String): Long {
        val startTime = startTimes.remove(name)
        // -1 means never started or already stopped; the entry is removed so a second call also
        // gets -1.
        return if (startTime == null) -1L else {
            SystemClock.elapsedRealtime() - startTime
        }
    }

    /**
     * Return the elapsed time since start without stopping, or -1 if not started
     */
    @JvmStatic
    fun record(name: String): Long {
        val startTime = startTimes[name]
        return if (startTime == null) -1L else SystemClock.elapsedRealtime() - startTime
    }

}
