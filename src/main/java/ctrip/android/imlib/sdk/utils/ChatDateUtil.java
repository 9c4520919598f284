/*
 * Gives the current time as a Calendar in the Asia/Shanghai zone.
 */
package ctrip.android.imlib.sdk.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Chat times: the IM server keeps Beijing time.
 */
public class ChatDateUtil {
    private static final TimeZone BEIJING = TimeZone.getTimeZone("Asia/Shanghai");

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance(BEIJING);
    }

    /**
     * Epoch milliseconds are the same instant in every zone, so this equals
     * System.currentTimeMillis(). Only the Calendar's fields follow Beijing time.
     */
    public static long getBeijingTimeStamp() {
        return getCurrentCalendar().getTimeInMillis();
    }
}
