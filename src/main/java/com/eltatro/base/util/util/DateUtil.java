package com.eltatro.base.util.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the newer screens: the older com.eltatro.train.utils.DateUtil plus the calls
 * those screens added.
 */
public class DateUtil extends com.eltatro.train.utils.DateUtil {

    public static Calendar getCurrentCalendar() {
        return getLocalCalendar();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", else "yyyy-MM-dd"; null when neither fits.
     */
    public static Date StrToDate(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(str.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
