/*
 * Every invocation passes its MotionEvent, possibly null, to the page's eventHandler.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.MotionEvent

class GestureEventHandler3(tripGen2StagePage: TripGen2StagePage) :
    (MotionEvent?) -> Unit by tripGen2StagePage::eventHandler
