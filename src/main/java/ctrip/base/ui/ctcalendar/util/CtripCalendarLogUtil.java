package ctrip.base.ui.ctcalendar.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Calendar metrics.
 */
public class CtripCalendarLogUtil {

    /**
     * How long the calendar page took from the call to its first resume, in seconds, with the mode
     * it was shown in (a full page or floating).
     */
    public static void logOpenCalendarCallTime(float seconds, String mode) {
        Map<String, Object> data = new HashMap<>();
        data.put("mode", mode);
        UBTLogUtil.logMetric("o_platform_calendar_open_time", seconds, data);
    }
}
