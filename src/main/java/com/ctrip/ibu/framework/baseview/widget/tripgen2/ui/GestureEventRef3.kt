/*
 * Exposes the page's eventHandler as a (MotionEvent) -> Unit function that forwards every event it
 * is given straight to the page.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private class GestureEventRef3(private val page: TripGen2StagePage) : (MotionEvent) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(event: MotionEvent) {
        // When a patch handles the call, it returns early and the page's handler is not invoked
        // for this event.
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 11857, arrayOf<Class<*>>(MotionEvent::class.java)).isSupported) {
            return
        }
        page.eventHandler(event)
    }
}
