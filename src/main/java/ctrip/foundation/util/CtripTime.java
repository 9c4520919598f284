package ctrip.foundation.util;

import java.util.Calendar;

/**
 * The app's clock: the current moment as a calendar in the device's time zone.
 */
public class CtripTime {

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }
}
