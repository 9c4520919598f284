/*
 * Invoking this forwards the MotionEvent, null included, to the page's eventHandler.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.MotionEvent

class GestureEventHandler2(tripGen2StagePage: TripGen2StagePage) :
    (MotionEvent?) -> Unit by tripGen2StagePage::eventHandler
