/*
 * Holds the display flags of one calendar day. setData takes the day, the selectable range start
 * to end, the chosen range firstD to lastD, and the festival lists, then recomputes each flag from
 * them. It must run before the flags are read. Range ends are matched by calendar day through
 * DateTimeUtil.isSameDay.
 */
package com.ctrip.ibu.flight.business.model;

import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class FlightMapSearchCalendarModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public DateTime dateTime;
    public boolean isValid;
    public boolean isValidStart; //是否为起始日期
    public boolean isFirst;
    public boolean isLast;
    public boolean isHoliday;
    public boolean isSelected;
    public boolean isOnlySelectOne;

    public void setData(DateTime item, DateTime start, DateTime end, DateTime firstD, DateTime lastD,
            List<MonthFestivalsInfo> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, start, end, firstD, lastD, list}, this, changeQuickRedirect, false, 1895, new Class[]{DateTime.class, DateTime.class, DateTime.class, DateTime.class, DateTime.class, List.class});
        if (proxy.isSupported) {
            return;
        }
        // True only on the first day of the selectable range.
        isValidStart = DateTimeUtil.isSameDay(item, start);

        this.dateTime = item;
        // Both ends are included. With start 1 May and end 3 May, days 1, 2 and 3 are valid and 4
        // May is not.
        isValid = DateTimeUtil.isSameDay(item, start)
            || DateTimeUtil.isSameDay(item, end)
            || (item.isAfter(start) && item.isBefore(end));

        // isFirst and isLast need both chosen ends, so with no selection neither one is marked.
        isFirst = firstD != null && lastD != null && DateTimeUtil.isSameDay(item, firstD);
        isLast = firstD != null && lastD != null && DateTimeUtil.isSameDay(item, lastD);
        isSelected = (firstD != null && lastD != null && isFirst) || isLast
            || (item.isAfter(firstD) && item.isBefore(lastD));

        // Marks a one-day selection, where firstD and lastD fall on the same date.
        isOnlySelectOne = (isSelected && DateTimeUtil.isSameDay(firstD, lastD));

        // With no festival data, the day is not a holiday.
        if (ListUtil.isNullOrEmpty(list)) {
            isHoliday = false;
            return;
        }
        isHoliday = false;
        // Only entries whose year and month match the day are scanned. Any festival on the same
        // date sets isHoliday, and later entries never clear it.
        for (MonthFestivalsInfo monthFestivalsInfo : list) {
            if (monthFestivalsInfo.year != item.getYear() || monthFestivalsInfo.month != item.getMonthOfYear()
                || !ListUtil.hasItems(monthFestivalsInfo.festivalInfos)) {
                continue;
            }
            for (FestivalInfo festivalInfo : monthFestivalsInfo.festivalInfos) {
                if (DateTimeUtil.isSameDay(festivalInfo.date, item)) {
                    isHoliday = true;
                }
            }
        }
    }
}
