/*
 * Delays runnables onto the main thread as message payloads that RunnableCallback unpacks and
 * runs.
 */
package mainthread

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler: Handler = Handler(Looper.getMainLooper(), RunnableCallback)

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        val msg = handler.obtainMessage(RunnableCallback.RUNNABLE_MSG, runnable)
        // False when the main queue refuses the message.
        return handler.sendMessageDelayed(msg, delayMillis)
    }
}
