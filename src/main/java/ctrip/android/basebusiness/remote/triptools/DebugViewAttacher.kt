/*
 * A Runnable that, for one activity, adds a floating debug icon over the content view. It then
 * registers a listener that keeps the icon's colour and dialog in step with the connection state.
 */
package ctrip.android.basebusiness.remote.triptools

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.eltatro.train.R
import ctrip.android.basebusiness.debug.CtripFloatDebugView
import ctrip.foundation.util.DeviceUtil

class DebugViewAttacher(private val activity: Activity) : Runnable {
    override fun run() {
        try {
            val contentView = activity.getWindow().findViewById<View>(android.R.id.content) as ViewGroup
            val ctripFloatDebugView = CtripFloatDebugView(activity, R.drawable.common_trip_dev_tools)
            // The arguments are the screen height less 220dp and the screen width less 50dp, each
            // converted to pixels.
            ctripFloatDebugView.setImageMargin(
                DeviceUtil.getScreenHeight() - DeviceUtil.getPixelFromDip(220f),
                DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(50f)
            )
            // An index equal to the child count appends the icon last, so it draws above the
            // existing children.
            contentView.addView(ctripFloatDebugView, contentView.getChildCount())
            TripToolsManager.registerTripToolsConnectStatusByReflect(ConnectStatusColorListener(ctripFloatDebugView, activity))
        } catch (ex: Exception) {
            // Any failure, including the cast above, is only logged, and the activity carries on
            // without the icon.
            ex.printStackTrace()
        }
    }
}
