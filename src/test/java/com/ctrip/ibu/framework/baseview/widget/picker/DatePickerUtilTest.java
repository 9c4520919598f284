/*
 * Checks that hString turns the hour of a zoned date into a two-digit string.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DatePickerUtilTest {

    @Test
    public void hourStringGivesTheHourOfTheDate() {
        // At 07:30 the hour has one digit, so the expected "07" shows the zero padding.
        DateTime morning = new DateTime(2024, 3, 5, 7, 30, DateTimeZone.forID("Europe/London"));
        assertEquals("07", DatePickerUtil.hString(morning, Locale.UK));
    }
}
