package ctrip.base.ui.ctcalendar;

import java.util.Calendar;

/**
 * Calendar page for one day: a pick goes to the single-select listener.
 */
public class CtripCalendarViewForSingle extends CtripCalendarViewBase {

    public CtripCalendarViewForSingle() {
    }

    @Override
    protected void onDayPicked(Calendar calendar) {
        if (calendarSingleSelectListener != null) {
            calendarSingleSelectListener.onCalendarSingleSelected(calendar);
        }
    }
}
