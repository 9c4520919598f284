package com.ctrip.ibu.framework.common.util

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

class StateSyncTrigger(
    private val gapTimeMillis: Long = 60L,
    action: () -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    private val _handler = Handler(Looper.getMainLooper())
    private val _task = Runnable { action() }

    private var _lastSyncTime: Long = 0L

    override fun onPreDraw(): Boolean {
        // Throttles the action. With the default 60 ms, pre-draws less than 60 ms after the last
        // post defer it until the gap has passed.
        if (System.currentTimeMillis() - _lastSyncTime >= gapTimeMillis) {
            _lastSyncTime = System.currentTimeMillis()
            // Keeps at most one pending post of the action.
            _handler.removeCallbacks(_task)
            _handler.post(_task)
        } else {
            _handler.removeCallbacks(_task)
            _handler.postDelayed(_task, gapTimeMillis - (System.currentTimeMillis() - _lastSyncTime))
        }
        // Returning true lets the current draw go ahead.
        return true
    }

}
