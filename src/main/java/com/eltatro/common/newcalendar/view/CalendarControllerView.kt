/*
 * A vertical LinearLayout that implements NewCalendarPanel by forwarding every panel call to the
 * controller it is given, and on construction mounts that controller's tips view and main view as
 * its own two children.
 */
package com.eltatro.common.newcalendar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.eltatro.common.newcalendar.view.impl.NewCalendarControllerContentImpl
import com.eltatro.train.R

class CalendarControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val controller: NewCalendarPanel = NewCalendarControllerContentImpl(context)
) : LinearLayout(context, attrs), NewCalendarPanel by controller {

    init {
        orientation = VERTICAL
        // The tips view is added before the main view, so in the vertical layout it sits above the
        // calendar content.
        controller.getTipsView().apply {
            id = R.id.calendarContentLayout
            this@CalendarControllerView.addView(this)
        }
        controller.getView().apply {
            id = R.id.calendarRecycleViewContainer
            addView(this)
        }
    }
}
