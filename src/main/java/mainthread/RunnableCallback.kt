/*
 * Runs the Runnable payload of messages tagged RUNNABLE_MSG.
 */
package mainthread

import android.os.Handler
import android.os.Message

object RunnableCallback : Handler.Callback {
    const val RUNNABLE_MSG = 65537

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == RUNNABLE_MSG) {
            (msg.obj as? Runnable)?.run()
            return true
        }

        // Other messages fall through to the Handler's own handling.
        return false
    }
}
