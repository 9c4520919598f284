/*
 * Adds one event to the device calendar through CalendarEventsExtKt.addCalendarEventOrNull, then
 * shows the user a long toast and records a trace under one fixed key. A null return and a thrown
 * exception are both handled as failure, and exceptions are caught inside the method.
 */
package com.ctrip.ibu.crnplugin.calendar;

import android.content.Context;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.util.CalendarEventsExtKt;
import com.ctrip.ibu.localization.Shark;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class CalendarUtils {
    /**
     * Every trace from addCalendarEvent uses this key, and the outcome sits in the "result" entry:
     * "success", a fixed failure text, or the exception's toString.
     */
    private static final String CALENDARS_TRACE_KEY = "key.rn.schedule.order.details.calendar.result";

    public static void addCalendarEvent(Context context, String title, String desc,
                                       long startDate, long endDate,
                                       boolean hasAlarm, int reminders) {
        try {
            // A null return means failure; any non-null result counts as added, and the returned
            // value itself is otherwise unused.
            if (CalendarEventsExtKt.addCalendarEventOrNull(context, title, desc,
                    startDate, endDate, hasAlarm, reminders) == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("result", "Insert event failed. ");
                UbtUtil.trace(CALENDARS_TRACE_KEY, map);
                IBUToastUtil.showLongToast(context, Shark.getStringWithAppid("37005", R.string.key_calendar_add_fail));
            } else {
                // The toast comes before the trace here, so if the toast throws, the catch records
                // the exception and shows the failure toast instead of tracing "success".
                IBUToastUtil.showLongToast(context, Shark.getStringWithAppid("37005", R.string.key_calendar_add_success));
                Map<String, Object> map = new HashMap<>();
                map.put("result", "success");
                UbtUtil.trace(CALENDARS_TRACE_KEY, map);
            }
        } catch(Exception e) {
            // Anything thrown in the try block lands here, and the trace carries the exception
            // text rather than the fixed failure string.
            Map<String, Object> map = new HashMap<>();
            map.put("result", e.toString());
            UbtUtil.trace(CALENDARS_TRACE_KEY, map);
            IBUToastUtil.showLongToast(context, Shark.getStringWithAppid("37005", R.string.key_calendar_add_fail));
        }
    }
}
