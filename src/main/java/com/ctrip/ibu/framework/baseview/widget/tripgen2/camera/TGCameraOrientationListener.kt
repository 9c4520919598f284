/*
 * OrientationEventListener that TGCamera enables on start and disables on stop; it ignores every
 * orientation reading.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import android.content.Context
import android.view.OrientationEventListener

/**
 * 屏幕旋转监听
 */
internal class TGCameraOrientationListener(context: Context) : OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
    }
}
