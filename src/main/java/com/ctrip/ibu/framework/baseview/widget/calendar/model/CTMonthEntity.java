/*
 * Builds one month of the calendar as six week rows of seven CTDayEntity cells. The grid starts on
 * the week-start day at or before the 1st and runs for 42 days, so edge cells come from the
 * neighbouring months. Each cell is marked for today, for belonging to this month, and for lying
 * outside the start to end range. As a side effect, cells inside the month are registered in the
 * shared CalendarData._allDays map by date string, and today's cell is registered with
 * IBUCalendarManager.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import com.ctrip.ibu.framework.baseview.widget.calendar.DateUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarManager;
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CTMonthEntity implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    // 返回第一天
    public DateTime _firstDate;
    public int _month;
    public int _year;
    public int selectType;

    public List<FestivalInfo> mHolidaysOfMonth;
    // 需要在 数据 初始后设置值
    public ArrayList<CTWeekEntity> _weeks = new ArrayList<>();

    public CTMonthEntity(int type) {
        selectType = type;
    }

    public CTMonthEntity createMonthData(DateTime firstDate, DateTime startDate, DateTime endDate, DateTime now) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{firstDate, startDate, endDate, now}, this, changeQuickRedirect, false, 7041, new Class[]{DateTime.class, DateTime.class, DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (CTMonthEntity) result.result;
        }
        _firstDate = firstDate;
        _month = firstDate.getMonthOfYear();//获得月份
        _year = _firstDate.getYear();
        // 以周日为第一天，计算当月， 以周一为第一天计算当月
        // 获取前一个星期的第一天
        DateTime day = firstDate.minusDays(firstDate.getDayOfWeek());
        day = day.plusDays(IBUCalendarUtil.INSTANCE.getWeekStart() == 1 ? 1 : 0);
        for (int w = 0; w < 6; w++) {
            // 6行 × 7天
            CTWeekEntity oldWeek = new CTWeekEntity();
            _weeks.add(oldWeek);
            for (int j = 1; j <= 7; j++) {
                // 7天 一星期
                String key = day.toString("yyyy-MM-dd");
                CTDayEntity dayE = new CTDayEntity();

                dayE.dateString = key;
                dayE._weekNum = w;
                dayE.selectType = selectType;
                dayE._date = day;
                dayE._isToday = DateUtil.compareWithField(day, now, 5) == 0;
                dayE._isCurrentMonth = (day.getMonthOfYear() == _month);

                // The range check runs only when both bounds are given; with either bound null, no
                // day is disabled.
                if (startDate != null && !(endDate == null)) {
                    if (!(DateUtil.compareWithField(day, startDate, 5)
                            >= 0) || !(DateUtil.compareWithField(day, endDate, 5)
                            <= 0)) {
                        dayE._unable = true;
                    }
                }
                // Only this month's own cells go into the shared map, so a neighbouring month's
                // edge cell cannot replace that month's entry for the same date.
                if (dayE._isCurrentMonth) {
                    CalendarData._allDays.put(key, dayE);
                }
                oldWeek._days.add(dayE);
                day = day.plusDays(1);

                if (dayE._isToday && dayE._isCurrentMonth) {
                    IBUCalendarManager.getInstance().setTodayDayEntity(dayE);
                }
            }
        }
        return this;
    }
}
