package com.ctrip.ibu.localization.util;

import androidx.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Dates as the translation services send them (yyyy-MM-dd).
 */
public class SharkDateTimeUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * The date of the string, or null when it is not a yyyy-MM-dd date.
     */
    @Nullable
    public static DateTime parseString(@Nullable String date) {
        if (date == null) {
            return null;
        }
        try {
            return DateTimeFormat.forPattern(DATE_PATTERN).parseDateTime(date.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
