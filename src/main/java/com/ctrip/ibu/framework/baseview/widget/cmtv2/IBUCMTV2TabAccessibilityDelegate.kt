/*
 * Makes a task tab read out as a clickable button whose spoken label joins the tab title with its
 * progress.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType

class IBUCMTV2TabAccessibilityDelegate(
    private val tabData: GetCmtV2ResponseType.CmtTaskV2Tab,
    private val finishCount: Int,
    private val totalCnt: Int
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        info.isClickable = true
        // For example, title Book with 2 of 3 finished is announced as "Book 2/3".
        info.contentDescription = "${tabData.title} $finishCount/$totalCnt"
    }
}
