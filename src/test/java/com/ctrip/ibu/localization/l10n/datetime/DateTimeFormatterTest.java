package com.ctrip.ibu.localization.l10n.datetime;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With no string pack downloaded, a date is formatted by its bundled pattern, with the bundled month and weekday names (app id 6002). */
@RunWith(RobolectricTestRunner.class)
public class DateTimeFormatterTest {
    @Test
    public void dateFormatsWithBundledPatternAndNames() {
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("en", "GB"));
        DateTime date = new DateTime(2026, 3, 5, 14, 30, DateTimeZone.UTC);

        assertEquals("Thursday, 5 March 2026", new DateTimeFormatter.Builder(date).weekMonthDayYearString(true, true).build().format());
        assertEquals("Thu, 5 Mar 14:30", new DateTimeFormatter.Builder(date).weekMonthDayHourMinuteString(false, false).build().format());
    }
}
