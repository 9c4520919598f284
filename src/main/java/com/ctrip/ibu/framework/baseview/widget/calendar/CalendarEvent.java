/*
 * Process-wide relay between the calendar widgets and the page that opens them: a lazily created
 * singleton holds one callback of each of four kinds. Each send method forwards to its callback,
 * or returns a fixed fallback when none is registered. Registering again replaces the earlier
 * callback, and unregister clears all four. A caller therefore registers before the calendar
 * starts sending and unregisters when done, or the singleton keeps referencing the old callbacks.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.joda.time.DateTime;

/**
 * 事件
 */
public class CalendarEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private CalendarSelector.OnCalendarClickedCallback onCalendarClickedCallback = null;//当点击日历的时候调此方法。
    @Nullable
    private CalendarSelector.OnConfirmButtonCallback onConfirmButtonCallback = null;//confirm按钮要显示文案了
    private CalendarSelector.OnCalendarTimeCheckCallback onCalendarTimeCheckCallback;//校验选定的开始与结束时间
    private CalendarSelector.OnCalendarMonthAttachCallback onCalendarMonthAttachCallback;//某个月attach了。

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed object to
     * other threads.
     */
    private static volatile CalendarEvent calendarEvent;

    private CalendarEvent() {

    }

    public static CalendarEvent getInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                6559, new Class[]{});
        if (result.isSupported) {
            return (CalendarEvent) result.result;
        }

        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (calendarEvent == null) {
            synchronized (CalendarEvent.class) {
                if (calendarEvent == null) {
                    calendarEvent = new CalendarEvent();
                }
            }
        }

        return calendarEvent;
    }

    public void registerCallback(CalendarSelector.OnCalendarClickedCallback onCalendarClickedCallback) {
        this.onCalendarClickedCallback = onCalendarClickedCallback;
    }

    public void registerConfirmButtonCallback(CalendarSelector.OnConfirmButtonCallback onConfirmButtonCallback) {
        this.onConfirmButtonCallback = onConfirmButtonCallback;
    }

    public void registerMonthCallback(CalendarSelector.OnCalendarMonthAttachCallback onCalendarMonthAttachCallback) {
        this.onCalendarMonthAttachCallback = onCalendarMonthAttachCallback;
    }

    public void registerTimeCheckCallback(CalendarSelector.OnCalendarTimeCheckCallback onCalendarTimeCheckCallback) {
        this.onCalendarTimeCheckCallback = onCalendarTimeCheckCallback;
    }

    public String sendConfirmShowEvent(DateTime dateTimeStart, DateTime dateTimeEnd) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTimeStart, dateTimeEnd}, this, changeQuickRedirect, false,
                6563, new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Falls back to an empty string when no confirm callback is registered.
        if (onConfirmButtonCallback != null) {
            return onConfirmButtonCallback.onSelect(dateTimeStart, dateTimeEnd);
        }
        return "";
    }


    /**
     * Both dates may be null and are passed to the click callback as given, along with isClick.
     * Without a callback the result is a bubble model built from two empty strings.
     */
    public CalendarSelector.CalendarBubbleModel<String> sendDate(@Nullable DateTime dateTimeStart, @Nullable DateTime dateTimeEnd, boolean isClick) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTimeStart, dateTimeEnd, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                6561, new Class[]{DateTime.class, DateTime.class, boolean.class});
        if (result.isSupported) {
            return (CalendarSelector.CalendarBubbleModel<String>) result.result;
        }

        if (onCalendarClickedCallback != null) {
            return onCalendarClickedCallback.onSelect(dateTimeStart, dateTimeEnd, isClick);
        }

        return new CalendarSelector.CalendarBubbleModel<>("", "");
    }

    public String sendMonthAttachEvent(String monthYear) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monthYear}, this, changeQuickRedirect, false,
                6560, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // The month callback returns nothing, so whether or not one is registered, the value this
        // method returns is the empty string.
        if (onCalendarMonthAttachCallback != null)
            onCalendarMonthAttachCallback.onMonthAttach(monthYear);
        return "";
    }

    @Nullable//校验时间
    public CalendarSelectView.PreCheckModel sendStartEndDateEvent(String strStartTime, String strEndTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strStartTime, strEndTime}, this, changeQuickRedirect, false,
                6562, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (CalendarSelectView.PreCheckModel) result.result;
        }

        // Returns null when no time-check callback is registered, so callers must handle a null
        // check model, as the @Nullable marks.
        if (onCalendarTimeCheckCallback != null)
            return onCalendarTimeCheckCallback.onSelect(strStartTime, strEndTime);
        return null;
    }

    /**
     * Drops all four references; later send calls fall back to their defaults until new callbacks
     * are registered.
     */
    public void unregister() {
        onCalendarClickedCallback = null;
        onConfirmButtonCallback = null;
        onCalendarTimeCheckCallback = null;
        onCalendarMonthAttachCallback = null;
    }
}
