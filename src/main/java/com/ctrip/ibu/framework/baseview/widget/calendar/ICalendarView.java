/*
 * View callback contract that receives the list of per-month festival information while the
 * calendar list is filling festivals.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;

import java.util.List;

public interface ICalendarView {
    //列表在填充节日的时候回调
    void fillFestivals(List<MonthFestivalsInfo> monthFestivalsInfoList);
}
