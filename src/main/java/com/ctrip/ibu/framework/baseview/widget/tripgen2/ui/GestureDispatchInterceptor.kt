/*
 * Forwards each touch event that reaches this DispatchTouchEventInterceptor to the page's
 * eventHandler, so the page sees touches as they are dispatched.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.flutter.containers.DispatchTouchEventInterceptor

private class GestureDispatchInterceptor(private val page: TripGen2StagePage) : DispatchTouchEventInterceptor() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean? {
        // When a patch handles the event, its Boolean? is returned and the page's handler does not
        // run.
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 11859, arrayOf<Class<*>>(MotionEvent::class.java))
        if (result.isSupported) {
            return result.result as Boolean?
        }
        page.eventHandler(event)
        // null is returned after the handler runs, so this interceptor gives no true or false
        // answer of its own.
        return null
    }
}
