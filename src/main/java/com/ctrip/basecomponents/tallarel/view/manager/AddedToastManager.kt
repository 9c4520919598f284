/*
 * Shows a full-width popup at the bottom of the current activity; tapping its text view opens the
 * given link and then dismisses the popup. The object keeps no state, and each call builds a new
 * PopupWindow.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util.TallaRelUtils
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder

object AddedToastManager {

    fun showAddedToast(linkUrl: String?) {
        // With no current activity there is no window to attach to, so the call does nothing.
        val activity: Activity = FoundationContextHolder.getCurrentActivity() ?: return
        val popupWindow = PopupWindow(activity)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.common_vg_added_toast_layout, null)
        view.findViewById<View>(R.id.tv_added_toast_view).setOnClickListener {
            TallaRelUtils.openUrl(linkUrl)
            popupWindow.dismiss()
        }
        popupWindow.contentView = view
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // With bottom gravity, the 24dp y offset lifts the popup above the bottom edge of the
        // screen.
        popupWindow.showAtLocation(
            activity.window.decorView, Gravity.BOTTOM, 0,
            DensityUtil.dp2px(24f)
        )
    }
}
