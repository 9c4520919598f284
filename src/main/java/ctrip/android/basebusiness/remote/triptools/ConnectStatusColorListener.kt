/*
 * Turns connection status callbacks into the floating debug icon's look: no filter when the pair's
 * first value is true, greyscale otherwise. Each non-null callback also swaps in a new open
 * listener that carries that status.
 */
package ctrip.android.basebusiness.remote.triptools

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.Pair
import ctrip.android.basebusiness.debug.CtripFloatDebugView

class ConnectStatusColorListener(private val view: CtripFloatDebugView, private val activity: Activity) : TripToolsManager.TripToolsStatusListener {
    override fun connectStatusCallback(status: Pair<Boolean, String>?) {
        // A null status leaves both the colour and the open listener unchanged.
        if (status == null) return
        if (status.first) {
            view.setColorFilter(null)
        } else {
            // Grey out the icon while not connected
            val cm = ColorMatrix()
            // Saturation 0 maps every colour to its grey level.
            cm.setSaturation(0.0f)
            val f: ColorMatrixColorFilter =
                ColorMatrixColorFilter(cm)
            view.setColorFilter(f)
        }
        view.setOnOpenListener(DevInfoDialogListener(activity, status))
    }

}
