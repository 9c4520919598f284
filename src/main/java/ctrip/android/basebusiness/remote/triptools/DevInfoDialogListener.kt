/*
 * Opening the floating icon shows a dialog with a single dismiss button. It gives the connection
 * status captured when this listener was built and the DevTools version read at the moment it
 * opens.
 */
package ctrip.android.basebusiness.remote.triptools

import android.app.Activity
import android.app.AlertDialog
import android.util.Pair
import ctrip.android.basebusiness.debug.CtripFloatDebugView

class DevInfoDialogListener(private val activity: Activity, private val status: Pair<Boolean, String>) : CtripFloatDebugView.OnOpenListener {
    override fun onOpen() {
        try {
            AlertDialog.Builder(activity)
                .setTitle("DevTools提示")
                .setMessage("Android DevTools仅支持USB连接，当前连接状态: " + (if (status.first) "已成功连接" else "未连接，请插拔USB并重启App") + "(V:" + TripToolsManager.currentDevToolsVersion + ")")
                .setNegativeButton("知道了", null)
                .show()
        } catch (ex: Exception) {
            // An exception while building or showing the dialog is only logged.
            ex.printStackTrace()
        }
    }
}
