/*
 * Wraps a CalendarController in a vertical LinearLayout and exposes the same interface by
 * forwarding every call to it unchanged. At construction it adds the controller's tips view and
 * then its main view as children, giving each a fixed id. The one- and two-argument constructors
 * supply a CalendarControllerContentImpl as the controller.
 */
package com.eltatro.common.component.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.view.impl.CalendarControllerContentImpl
import com.eltatro.train.R

class CalendarControllerView(
    context: Context, attrs: AttributeSet?,
    private val controller: CalendarController
): LinearLayout(context, attrs), CalendarController {

    constructor(context: Context): this(context, null, CalendarControllerContentImpl(context))
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,
        CalendarControllerContentImpl(context)
    )

    init {
        orientation = VERTICAL

        // The tips view is added first, so with VERTICAL orientation it sits above the calendar
        // view. Both views must not already have a parent, since addView throws in that case.
        controller.getTipsView().let {
            it.id = R.id.calendarContentLayout
            addView(it)
        }

        controller.getView().let {
            it.id = R.id.calendarRecycleViewContainer
            addView(it)
        }

    }

    override fun getTipsView(): LinearLayout {
        return controller.getTipsView()
    }

    override fun getView(): View {
        return controller.getView()
    }

    override fun doConfig(config: TPCalendarConfig) {
        controller.doConfig(config)
    }

    override fun updateLowPrice(config: TPCalendarConfig) {
        controller.updateLowPrice(config)
    }

    override fun initData() {
        controller.initData()
    }

    override fun scrollToTargetMonth() {
        controller.scrollToTargetMonth()
    }
}
