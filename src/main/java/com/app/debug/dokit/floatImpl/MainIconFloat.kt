/*
 * Shows a floating icon near the lower right of the screen that opens the debug activity when
 * tapped. The icon's start position and size are set before its view is built.
 */
package com.app.debug.dokit.floatImpl

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.debug.dokit.core.BaseFloatView
import com.app.debug.dokit.core.FloatViewLayoutParams
import com.app.debug.pretty.ui.ZTPrettyDebugActivity
import com.app.debug.pretty.utils.AppViewUtil
import com.app.debug.spi.ext.toast
import com.eltatro.train.R
import ctrip.foundation.util.DeviceUtil

class MainIconFloat: BaseFloatView() {
    val paddingEdge = AppViewUtil.dp2px(8)

    override fun initLayoutParams(params: FloatViewLayoutParams?) {
        // The start offsets come from the screen size minus values converted by dp2px, so the icon
        // sits a fixed distance in from the right and bottom edges.
        params?.x = DeviceUtil.getScreenWidth() - AppViewUtil.dp2px(50)
        params?.y = DeviceUtil.getScreenHeight() - AppViewUtil.dp2px(300)
        // The width and height are the raw value 120 and are not passed through dp2px as the
        // offsets are.
        params?.width = 120
        params?.height = 120
    }

    var edgePinned = false

    override fun onCreate(context: Context?) {

    }

    override fun onCreateView(context: Context?, rootView: FrameLayout?): View {
        val floatView = ImageView(context)
        // opens the debug panel, if an activity can handle it
        getContainerView()?.setOnClickListener{
            context?.let{
                val intent = Intent(it, ZTPrettyDebugActivity::class.java)
                if (it !is Activity) {
                    // Android needs this flag to start an activity from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val activities = it.packageManager
                    .queryIntentActivities(intent, 0)
                // Checking the query result first shows a toast when no activity matches, instead
                // of letting startActivity throw.
                if (activities.isNotEmpty()) {
                    it.startActivity(intent)
                } else {
                    "actNotFound".toast()
                }
            }
        }
        floatView.setPadding(paddingEdge, paddingEdge, paddingEdge, paddingEdge)
        floatView.scaleType = ImageView.ScaleType.CENTER_CROP
        floatView.setImageResource(R.drawable.zt_icon_float)
        return floatView
    }

    override fun onViewCreated(rootView: FrameLayout?) {

    }
}
