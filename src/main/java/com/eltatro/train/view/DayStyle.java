package com.eltatro.train.view;

import java.util.Calendar;

/**
 * Weekday helpers for the calendar grids.
 */
public class DayStyle {

    /**
     * The Calendar.DAY_OF_WEEK value of the column at index (0 to 6) when the week starts on
     * firstDayOfWeek (Calendar.SUNDAY or Calendar.MONDAY).
     */
    public static int getWeekDay(int index, int firstDayOfWeek) {
        return (firstDayOfWeek - Calendar.SUNDAY + index) % 7 + Calendar.SUNDAY;
    }
}
