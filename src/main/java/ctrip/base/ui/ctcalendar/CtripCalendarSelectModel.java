package ctrip.base.ui.ctcalendar;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One end of an interval picked on the calendar: the day.
 */
public class CtripCalendarSelectModel implements Serializable {

    private final Calendar calendar;

    public CtripCalendarSelectModel(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
