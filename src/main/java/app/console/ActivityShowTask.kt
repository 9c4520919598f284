/*
 * Runnable that adds the console entrance icon to one activity. If a Robust patch handles run, it
 * does nothing. Any exception is printed rather than thrown.
 */
package app.console

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ActivityShowTask(private val manager: AppConsoleManager, private val activity: Activity) : Runnable {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35432, arrayOf()).isSupported) {
            return
        }
        try {
            manager.addEntranceIcon(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
