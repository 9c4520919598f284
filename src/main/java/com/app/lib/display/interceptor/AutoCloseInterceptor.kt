/*
 * Lets the rest of the chain show the display first. If ext.duration is positive, it then posts a
 * task to the UI thread after that duration, which dismisses the display if it is still showing
 * and fires onDueTime.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.core.Displayable
import com.app.lib.display.model.DisplayExt

import ctrip.foundation.util.threadUtils.ThreadUtils

import intercept.Interceptor
import com.app.lib.display.utils.DisplayLog

class AutoCloseInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        val show = chain.proceed(displayable)
        val duration = displayable.ext().duration
        // The timer is posted whether or not proceed reported the display as shown.
        if (duration > 0) {
            DisplayLog.debug("AutoClose", ext, "开启自动关闭倒计时，定时：$duration")
            val runnable = AutoCloseTask(displayable, ext, duration)
            ThreadUtils.runOnUiThread(runnable, duration)
        }
        return show
    }

    private class AutoCloseTask(
        private val displayable: Displayable,
        private val ext: DisplayExt,
        private val duration: Long,
    ) : Runnable {

        override fun run() {
            // A display already closed is neither dismissed again nor reported through onDueTime;
            // only the log line runs.
            if (displayable.isShowing()) {
                displayable.dismiss()
                ext.onDueTime?.invoke(ext.key)
            }
            DisplayLog.debug("AutoClose", ext, "自动关闭倒计时结束，已关闭，耗时：$duration")
        }
    }
}
