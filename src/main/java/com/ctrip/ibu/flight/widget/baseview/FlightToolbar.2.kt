package com.ctrip.ibu.flight.widget.baseview

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.Toolbar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ctrip.ibu.flight.tools.extensions.awaitValidSize
import com.ctrip.ibu.flight.tools.extensions.setAccessibilityDelegateCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

suspend fun FlightToolbar.adjustAccessibilityOrderAtFirst() {
    // Becomes true once the title view has sent an accessibility event
    val isTitleReported = MutableStateFlow(false)
    setAccessibilityDelegateCompat(object : AccessibilityDelegateCompat() {
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            val res = super.onRequestSendAccessibilityEvent(host, child, event)
            if (child == titleView) {
                isTitleReported.value = true
            }
            return res
        }
    })

    awaitValidSize()
    // Without a navigation content description there is nothing to locate, so ordering is left
    // unchanged.
    val navNodeView = findNavigationView() ?: return
    navNodeView.setAccessibilityDelegateCompat(
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Makes accessibility services announce the navigation view as a button.
                info.className = "android.widget.Button"
            }
        }
    )

    // Keep the navigation button after the title until the title has been reported, then reset the order
    try {
        navNodeView.accessibilityTraversalAfter = titleView.id
        // Suspends until the title view has sent an event; the finally block restores the order
        // even if this coroutine is cancelled first.
        isTitleReported.first { it }
    }finally {
        // -1 is View.NO_ID, which clears the traversal constraint.
        navNodeView.accessibilityTraversalAfter = -1
    }
}

fun Toolbar.findNavigationView(): View? {
    val contentDescription = getNavigationContentDescription() ?: return null
    val views = ArrayList<View>()
    // Several views may share this description; only the first match is used.
    findViewsWithText(views, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return views.firstOrNull()
}
