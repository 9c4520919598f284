/*
 * Times one DNS source: the field holds -1, then the start timestamp after start, then elapsed
 * milliseconds after finish.
 */
package com.ctrip.ibu.network.dns

import android.os.SystemClock

internal class DnsTracer(val description: String) {
    private var timeConsuming: Long = -1L

    fun start() {
        timeConsuming = SystemClock.elapsedRealtime()
    }

    fun finish() {
        timeConsuming = SystemClock.elapsedRealtime() - timeConsuming
    }

    fun timeConsuming(): Long = timeConsuming
}
