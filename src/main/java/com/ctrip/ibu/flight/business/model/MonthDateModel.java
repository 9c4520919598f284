/*
 * Holds one month's days and splits them into WeekDateModel rows. getWeeks walks days in list
 * order and starts a new week at the first day and at each week-start day.
 * FlightCalendarUtil.isMondayFirst decides whether that day is Sunday or Monday.
 */
package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class MonthDateModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public DateTime dateTime;
    public int year;
    public int month;
    /**
     * Expected in date order, since getWeeks keeps list order and does not sort.
     */
    public ArrayList<DateTime> days = new ArrayList<>();

    /**
     * 将本月的日期按周分组
     */
    public ArrayList<WeekDateModel> getWeeks() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1917, new Class[0]);
        if (proxy.isSupported) {
            return (ArrayList<WeekDateModel>) proxy.result;
        }
        ArrayList<WeekDateModel> result = new ArrayList<>();
        final int size = days.size();
        for (int i = 0; i < size; i++) {
            DateTime day = days.get(i);
            // For example, with Sunday first, a month starting on a Wednesday gives a short first
            // week from Wednesday to Saturday, then a new week from each Sunday. The last week may
            // also be short.
            if (!FlightCalendarUtil.INSTANCE.isMondayFirst() && (i == 0 || day.getDayOfWeek() == DateTimeConstants.SUNDAY)) {
                WeekDateModel week = new WeekDateModel();
                week.dateTimes.add(day);
                result.add(week);
            } else if (FlightCalendarUtil.INSTANCE.isMondayFirst() && (i == 0 || day.getDayOfWeek() == DateTimeConstants.MONDAY)) {
                WeekDateModel week = new WeekDateModel();
                week.dateTimes.add(day);
                result.add(week);
            } else if (result.size() > 0) {
                result.get(result.size() - 1).dateTimes.add(day);
            }
        }
        return result;
    }
}
