/*
 * Adds an event to the device calendar and reports the outcome twice: as a localized long toast
 * for the user and as a trace record under one fixed key, whose "result" entry says success or
 * describes the failure.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar;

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
     * All three outcomes (success, null result and exception) are traced under this key and are
     * told apart only by the "result" value.
     */
    private static final String CALENDARS_TRACE_KEY = "key.rn.schedule.order.details.calendar.result";

    public static void addCalendarEvent(Context context, String title, String description, long startTime, long endTime, boolean hasAlarm, int remindMinutes) {

        try {
            // A null return from the helper counts as a failed insert, separate from the exception
            // path below.
            if (CalendarEventsExtKt.addCalendarEventOrNull(context, title, description, startTime, endTime, hasAlarm, remindMinutes) == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("result", "Insert event failed. ");
                UbtUtil.trace(CALENDARS_TRACE_KEY, map);
                IBUToastUtil.showLongToast(context, Shark.getStringWithAppid("37005", R.string.key_calendar_add_fail));
            } else {
                String toastMessage = Shark.getStringWithAppid("37005", R.string.key_calendar_add_success);
                IBUToastUtil.showLongToast(context, toastMessage);
                Map<String, Object> map = new HashMap<>();
                map.put("result", "success");
                UbtUtil.trace(CALENDARS_TRACE_KEY, map);
            }
        } catch (Exception e) {
            Map<String, Object> map = new HashMap<>();
            // The exception's toString is recorded as the result, so the trace carries both its
            // class and its message.
            map.put("result", e.toString());
            UbtUtil.trace(CALENDARS_TRACE_KEY, map);
            String toastMessage = Shark.getStringWithAppid("37005", R.string.key_calendar_add_fail);
            IBUToastUtil.showLongToast(context, toastMessage);
        }
    }
}
