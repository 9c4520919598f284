/*
 * Binds one week row of the calendar. Each child of llContentView is a CTBaseDayView, paired by
 * index with the week's day entities. Weeks that fail isCurrentMonth are hidden. Binding writes
 * shared static state: it may turn off CalendarData.showDayTitleArea, it fills
 * CalendarData._allHolidayViews, and it records today's view in IBUCalendarManager.
 * nextDayIsHoliday carries over between setData calls, so a holiday at a row's or month's end
 * marks the first day of the next week bound by this holder.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarManager;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTBaseDayView;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.DayViewClickListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTWeekEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import org.joda.time.DateTime;

public class CalendarWeekHolder extends BaseHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When set, the first day of the next row, or the month's first day, is registered as the day
     * after a holiday.
     */
    private boolean nextDayIsHoliday = false;

    private LinearLayout llContentView;//this week content
    private DayViewClickListener listener;
    public CalendarWeekHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7012, new Class[0]).isSupported) {
            return;
        }
        llContentView = rootView.findViewById(R.id.ll_content_view);
    }

    @Override
    public void setData(CTWeekEntity weekEntity) {
        if (PatchProxy.proxy(new Object[]{weekEntity}, this, changeQuickRedirect, false, 7013, new Class[]{CTWeekEntity.class}).isSupported) {
            return;
        }
        if (weekEntity == null || !weekEntity.isCurrentMonth()) {
            llContentView.setVisibility(View.GONE);
        } else {
            super.setData(weekEntity);
            llContentView.setVisibility(View.VISIBLE);
            setDayData(weekEntity);
        }
    }

    private void setDayData(CTWeekEntity model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7014, new Class[]{CTWeekEntity.class}).isSupported) {
            return;
        }
        // The loop assumes llContentView has a child view for every day entity, matched by index.
        for (int i = 0; i < model._days.size(); i++) {
            CTDayEntity dayModel = model._days.get(i);
            // This turns the shared title-area flag off for every later day and week. Nothing here
            // turns it back on.
            if (CalendarData.priceSwitch && !CalendarData.showPrice) {
                CalendarData.showDayTitleArea = false;
            }
            dayModel.showTitleArea = CalendarData.showDayTitleArea;
            dayModel.showPreSaleArea = CalendarData.showPreSaleIconArea;
            CTBaseDayView dayView =(CTBaseDayView) llContentView.getChildAt(i);
            DateTime date = dayModel._date;
            // A day with a null date gets no data, but it still receives the listener below.
            if (date != null) {
                // A day is last in its row at index 6 or on the month's last day, and first in its
                // row at index 0 or on the month's first day. For example, a month ending on a day
                // at index 3 marks that day as last.
                dayView.setDayData(dayModel, i == 6 || date.equals(date.dayOfMonth().withMaximumValue()),
                        i == 0 || date.equals(date.dayOfMonth().withMinimumValue()));
            }
            dayView.setListener(listener);

            if (dayModel._isToday && dayModel._isCurrentMonth) {
                IBUCalendarManager.getInstance().setTodayDayView(dayView);
            }

            // The pending flag is consumed at index 0, or on this month's first day, and is then
            // cleared.
            if (nextDayIsHoliday && (i == 0 ||
                    (date != null && date.equals(date.dayOfMonth().withMinimumValue()) && dayModel._isCurrentMonth))) {
                CalendarData._allHolidayViews.put(dayModel.dateString, dayView);
                nextDayIsHoliday = false;
            }

            // The day after a holiday is registered under its dateString. When the holiday is the
            // last day in the row, the last day of the month, or has no date, the registration is
            // deferred through the flag. For example, a holiday at index 6 sets the flag, and the
            // next bound week registers its day at index 0.
            if (dayModel._isHoliday) {
                if (i < model._days.size() - 1 &&
                        date != null && !date.equals(date.dayOfMonth().withMaximumValue())) {
                    CTDayEntity dayModel2 = model._days.get(i + 1);
                    CTBaseDayView dayView2 = (CTBaseDayView) llContentView.getChildAt(i + 1);
                    CalendarData._allHolidayViews.put(dayModel2.dateString, dayView2);
                } else {
                    nextDayIsHoliday = true;
                }
            }
        }
    }

    /**
     * The listener is applied only during setDayData, so it must be set before setData to reach
     * the day views.
     */
    public void setDayListener(DayViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * This only disables the day views. Passing true does not re-enable them. The null check
     * covers calls made before initView.
     */
    public void setSelectable(boolean selectable) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7015, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (selectable == false && llContentView != null) {
            for (int i=0; i < llContentView.getChildCount(); i++) {
                llContentView.getChildAt(i).setEnabled(false);
            }
        }
    }
}
