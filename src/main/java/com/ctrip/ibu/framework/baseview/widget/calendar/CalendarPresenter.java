/*
 * Presenter for the calendar view, attached to an ICalendarView on construction. It loads festival
 * data for the calendar's date range and hands the view the festivals grouped by month and year.
 * It also moves the selection indicator according to the current selection type. Festival results
 * arrive through a callback, which checks the view field for null before using it.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.common.view.mvp.p.AbsPresenter;
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatterBuilder;

public class CalendarPresenter extends AbsPresenter<ICalendarView> implements ICalendarPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarPresenter(ICalendarView iGlobalNativeBaseView) {
        super();
        attach(iGlobalNativeBaseView);
    }

    public void requestHolidaysInfo(CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, this, changeQuickRedirect, false,
                6630, new Class[]{CalendarData.class}).isSupported) {
            return;
        }

        // A null CalendarData ends the request without touching the view.
        if (calendarData == null) return;

        DateTimeZone zone = DateTimeUtil.TimeZoneUTC0;
        // The start is moved to the first day of its month in UTC: the instant becomes a UTC
        // DateTime, then day 1 at midnight, then a yyyy-MM-dd string parsed back in UTC. The 17th
        // of a month at 22:00 UTC thus becomes the 1st of that month at 00:00 UTC, so the whole
        // first month is requested. endTime is passed on as given.
        DateTime startOfMonth = DateTime.parse(new DateTime(calendarData.startTime.getMillis(), zone).
                        dayOfMonth().withMinimumValue().withTimeAtStartOfDay().toLocalDate().toString(),
                new DateTimeFormatterBuilder()
                        .appendPattern("yyyy-MM-dd")
                        .toFormatter()
                        .withZone(zone));


        DateTime endTime = calendarData.endTime;
        IBUFestivalManager.getInstance().
                getFestivalsByMonth(startOfMonth,
                        endTime, new IBUFestivalManager.OnGetFestivalCallback() {
                    @Override
                    public void onGetFestivalSuccess(List<FestivalInfo> festivalInfos) {
                        if (PatchProxy.proxy(new Object[]{festivalInfos}, this,
                                changeQuickRedirect, false, 6632, new Class[]{List.class}).isSupported) {
                            return;
                        }

                        // A null or empty list leaves the view untouched; otherwise the list is
                        // regrouped by month and year before fillFestivals.
                        if (ListUtil.isNullOrEmpty(festivalInfos)) return;
                        if (view != null) {
                            view.fillFestivals(IBUFestivalManager.getInstance().festivalsDayToMonthYear(festivalInfos));
                        }
                    }

                    @Override
                    public void onGetFestivalFail() {
                        if (PatchProxy.proxy(new Object[]{}, this,
                                changeQuickRedirect, false, 6633, new Class[]{}).isSupported) {
                            return;
                        }

                        // Failure is only logged, and the view receives nothing.
                        CTLog.d("getFestivalsByDay failed");
                    }
                });

    }

    @Override
    public void initViewData() {

    }

    @Override
    public void resetIndicator(int currentSelectType, final View vCurSelectTimeMark) {

        if (PatchProxy.proxy(new Object[]{new Integer(currentSelectType), vCurSelectTimeMark}, this,
                changeQuickRedirect, false,
                6629, new Class[]{int.class, View.class}).isSupported) {
            return;
        }
        //跟随指示器归位
        switch (currentSelectType) {
            case 1: {
                vCurSelectTimeMark.setTranslationX(0);
                break;
            }
            case 2: {
                int screenWidth = vCurSelectTimeMark.getWidth();
                // Before layout the width is 0, so the shift is posted to read the width later. A
                // width of 180 px ends at translationX 180.
                if (screenWidth < 1) {
                    vCurSelectTimeMark.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[]{}, this,
                                    changeQuickRedirect, false, 6631, new Class[]{}).isSupported) {
                                return;
                            }

                            vCurSelectTimeMark.setTranslationX(vCurSelectTimeMark.getWidth());
                        }
                    });
                } else {
                    vCurSelectTimeMark.setTranslationX(screenWidth);
                }
                break;
            }
            case 4: {
                vCurSelectTimeMark.setTranslationX(0);
                break;
            }
        }
    }

}
