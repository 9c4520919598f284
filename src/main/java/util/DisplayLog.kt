package util

import android.util.Log
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.model.DisplayExt

/**
 * Log of the display (popup) queue. Lines go to the logger given to DisplayManager.init when it
 * is enabled, and to logcat in debug mode.
 */
object DisplayLog {
    private const val TAG = "DisplayLog"

    @Volatile
    private var debugOn: Boolean = false

    /** The same log, for callers that write DisplayLog.logger.info(...). */
    @JvmStatic
    val logger: DisplayLog
        get() = this

    @JvmStatic
    fun setDebug(debug: Boolean) {
        debugOn = debug
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        print("$tag => $msg", false)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        print("$tag => $msg", false)
    }

    @JvmStatic
    fun info(tag: String, ext: DisplayExt, msg: String) {
        print("$tag => key:${ext.key}, $msg", false)
    }

    @JvmStatic
    fun warn(msg: String) {
        print("⚠️$msg", true)
    }

    @JvmStatic
    fun warn(tag: String, ext: DisplayExt, msg: String) {
        print("$tag => key:${ext.key}, ⚠️$msg", true)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        print("$tag => ❎ $msg", true)
    }

    private fun print(line: String, warning: Boolean) {
        val config = DisplayManager.getConfig()
        if (config != null && config.isReady() && config.isEnabled()) {
            config.logMessage(line)
        }
        if (debugOn) {
            if (warning) Log.w(TAG, line) else Log.i(TAG, line)
        }
    }
}
