package com.ctrip.ibu.flight.widget.calendar.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * The list calendar (FlightCalendarView2) draws a month as the six week rows of FlightMonthEntity, in
 * the flight calendar's week, which starts on Sunday.
 */
public class FlightMonthEntityTest {

    @Test
    public void monthStartingOnSundayBeginsInTheFirstRow() {
        // 1 March 2026 is a Sunday.
        FlightMonthEntity march = new FlightMonthEntity(new DateTime(2026, 3, 1, 0, 0));

        FlightDayEntity first = march.getWeekEntities().get(0).days.get(0);
        assertEquals(new LocalDate(2026, 3, 1), first.getDate().toLocalDate());
        assertTrue(first.isCurrentMonth);
        // 31 days from a Sunday fill five rows: the 31st is the Tuesday of the fifth.
        assertEquals(new LocalDate(2026, 3, 31), march.getWeekEntities().get(4).days.get(2).getDate().toLocalDate());
    }
}
