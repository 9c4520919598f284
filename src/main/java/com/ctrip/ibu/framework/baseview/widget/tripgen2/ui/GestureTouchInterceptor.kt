/*
 * Sends every dispatched touch event, null included, to the page's eventHandler, then returns null
 * rather than true or false.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.MotionEvent
import ctrip.android.flutter.containers.DispatchTouchEventInterceptor

class GestureTouchInterceptor(private val page: TripGen2StagePage) : DispatchTouchEventInterceptor() {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean? {
        page.eventHandler(ev)
        return null
    }
}
