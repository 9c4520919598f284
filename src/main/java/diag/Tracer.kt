package diag

import android.os.SystemClock

class Tracer(private val description: String) {
    // Holds the start time until stop() is called, then the elapsed time.
    private var timestamp: Long = -1L

    fun start() {
        timestamp = SystemClock.elapsedRealtime()
    }

    fun stop() {
        timestamp = SystemClock.elapsedRealtime() - timestamp
    }

    fun getDescription(): String {
        return description
    }

    fun getElapsedTime(): Long {
        // Returns -1 before start(), the start time until stop(), then elapsed milliseconds.
        return timestamp
    }
}
