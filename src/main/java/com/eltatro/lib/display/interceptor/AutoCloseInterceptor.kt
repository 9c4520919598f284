/*
 * Wraps the rest of the chain. proceed shows the display first; only when it was shown and
 * ext.duration is positive does a timer get posted on the main looper. When the timer fires, its
 * task dismisses the display and calls both due-time callbacks with its key.
 */
package com.eltatro.lib.display.interceptor

import android.os.Handler
import android.os.Looper
import app.interceptor.Interceptor2
import com.eltatro.lib.display.core.Displayable
import util.DisplayLog

/**
 * Closes a shown display after ext.duration milliseconds and reports it through onDueTime.
 */
class AutoCloseInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val show = chain.proceed(displayable)
        val duration = displayable.ext().duration
        if (show && duration > 0) {
            DisplayLog.info(LOG_TAG, displayable.ext(), "开启自动关闭倒计时，定时：$duration")
            Handler(Looper.getMainLooper()).postDelayed(AutoCloseTask(displayable), duration)
        }
        return show
    }

    private class AutoCloseTask(private val displayable: Displayable) : Runnable {
        override fun run() {
            // A display that has already closed when the timer fires is left alone, and neither
            // due-time callback runs.
            if (displayable.isShowing) {
                displayable.dismiss()
                val ext = displayable.ext()
                val key = ext.key ?: ""
                ext.onDueTime?.invoke(key)
                ext.onDueTimeV2?.invoke(key)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "AutoClose"
    }
}
