/*
 * Runs Runnables on the main thread after a delay. Every task is tagged with one shared message
 * id, so a single call cancels all pending tasks together.
 */
package com.eltatro.common.helper

import android.os.Handler
import android.os.Looper

/**
 * Home handler
 * */
object TPHomeHandlerHelper {

    /**
     *  the Message id of sendMessage
     */
    private const val MESSAGE_HOME_ACTIVITY_ID = 65537
    private val handler =
        Handler(Looper.getMainLooper()) {
            // A message with any other id returns false, so the Handler falls through to its own
            // handleMessage. A matching message whose obj is not a Runnable is still consumed.
            return@Handler when (it?.what) {
                MESSAGE_HOME_ACTIVITY_ID -> {
                    (it.obj as? Runnable)?.run()
                    true
                }
                else -> false
            }
        }

    /**
     * remove the handler task
     */
    fun removeHomeActivityHandler() {
        if (handler.hasMessages(MESSAGE_HOME_ACTIVITY_ID)) handler.removeMessages(MESSAGE_HOME_ACTIVITY_ID)
    }

    /**
     * handler send message Task
     */
    fun sendHomeActivityHandler(runnable: Runnable, delayMillis: Long): Boolean {
        return handler.sendMessageDelayed(
                handler.obtainMessage(MESSAGE_HOME_ACTIVITY_ID, runnable), delayMillis)
    }
}
