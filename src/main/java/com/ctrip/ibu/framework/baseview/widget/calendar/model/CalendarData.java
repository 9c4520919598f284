/*
 * Holds the state of a calendar date picker. The month list, the day table keyed by "yyyy-MM-dd",
 * the holiday tables, the config days and the display flags are static, so every instance shares
 * them until clearData resets them. The selection (depart, return, select date, multi-select set)
 * belongs to each instance. A typical order is: setLimitDate fixes the window, createMonths
 * rebuilds the months, and initCalendarData marks the first picks. After that, the change* methods
 * move the flags, and setIntervalData recomputes _isIntervalTime for every day in _allDays.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.calendar.DateUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTBaseDayView;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.l10n.festival.bean.DurationFestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class CalendarData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * DEPART_DATE and RETURN_DATE are single bits, and DONE_DATE is their union (3).
     * resetDayEntity tests a type against these values as bit masks. MULTI_DATE (5) shares bits
     * with both DEPART_DATE and RADIO_DATE, so a mask test treats it as matching both.
     */
    public static final int DEPART_DATE = 0x00000001;   // 0001
    public static final int RETURN_DATE = 0x00000002;   // 0010
    public static final int DONE_DATE = 0x00000003;   // 0011

    public static final int RADIO_DATE = 0x00000004;   // 0100
    public static final int MULTI_DATE = 0x00000005;   // 0101
    public static final int MONTH_COUNT = 12;
    @NonNull
    public static ArrayList<CTMonthEntity> _months = new ArrayList<>();
    @NonNull
    public static LinkedHashMap<String, CTDayEntity> _allDays = new LinkedHashMap<>();
    @NonNull
    public static LinkedHashMap<String, CTDayEntity> _allHolidayDays = new LinkedHashMap<>();
    public static LinkedHashMap<String, CTBaseDayView> _allHolidayViews = new LinkedHashMap<>();
    @NonNull
    public static ArrayList<CTConfigDayEntity> _configDays = new ArrayList<>();
    public static int currentYear;

    public boolean selectable = true;//是否可点击
    public boolean canSelectSameDay = true; // 是否允许起飞降落日期相同

    public boolean supportDrag = true;

    public CTDayEntity departDate;
    public CTDayEntity returnDate;
    public CTDayEntity selectDate;
    public List<DurationFestivalInfo> durationFestivalInfos;

    public static boolean isMultiSelectMode;      //是否为多选模式
    public static boolean canConfirmOneDay;     //是否可以单选确认

    public static boolean showDayTitleArea = false;
    public static boolean showPreSaleIconArea = false;
    public static boolean lowestPriceShown = false;

    public static String biztype = "";
    public static boolean priceSwitch = false;
    public static boolean showPrice = true;

    public static boolean isAnyDate = false;
    public static boolean fromCRN = false;

    public static String disableDateToast = "";

    public DateTime todayTime;

    public void setTodayTime(DateTime todayTime) {
        this.todayTime = todayTime;
    }

    public int type = CalendarData.RADIO_DATE; // 默认单选

    /**
     * The default window starts at today's date, rebuilt from its "yyyy-MM-dd" text. It ends one
     * second before the same time 365 days later.
     */
    public DateTime startTime = DatePickerUtil.createDateTime(new DateTime().toString("yyyy-MM-dd"));
    public DateTime endTime = DatePickerUtil.createDateTime(new DateTime().toString("yyyy-MM-dd")).plusDays(365).minusSeconds(1);

    public int minRange = -1;
    public int maxRange = -1;

    public boolean isEarlyMorningMode = false;//是否为晚住早走 ？
    public boolean isMorningPeriod = false;//是否是晚住早走的早走期？
    public String periodDialogTitle = "";
    public String morningPeriodString = "";
    public String normalPeriodString = "";
    public String morningReturnString = "";
    public String earlyMorningCheckInTip = "";//今日晚住早走入住第二天离店的提示。
    public String earlyMorningCheckOutTip = "";//今日晚住早走离店当日的提示（特指可以退房前离店的）
    public String anchorDate = "";

    public boolean isFestivalSelectShow = false;

    /**
     * 当selectable为false的时候显示的错误提示文案。
     */
    public String verifyFailedToast = "";

    public boolean showTipSquare = false;//是否需要显示每天下方的 支出数字或者酒店房号

    /**
     * 针对多选模式，记录日历选中日期,使用set保证不重复
     */
    public Set<DateTime> selectedDates = new HashSet<>();


    /**
     * 只针对多选模式下
     * 选中的date数量的最大限制 如果为0则表示无限制
     */
    public int multiSelectedLimitNumber = 0;

    public boolean isCRNBubbleOn;

    public CalendarData() {
    }

    /**
     * Compares at day precision. A day before startTime or after endTime becomes unable, and a day
     * that was already unable stays unable because of the OR. The interval flag is true only when
     * both ends exist, are different entities, and the day lies between them inclusive.
     */
    public void setUnableData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7047, new Class[0]).isSupported) {
            return;
        }
        DateTime startDate = startTime;
        for (Iterator<Map.Entry<String, CTDayEntity>> it = _allDays.entrySet().iterator(); it
                .hasNext(); ) {
            Map.Entry<String, CTDayEntity> entry = it.next();
            CTDayEntity yEntity = entry.getValue();
            yEntity._unable = yEntity._unable || DateUtil.compareWithField(yEntity._date, startDate,
                    Calendar.DAY_OF_MONTH) < 0 || DateUtil.compareWithField(yEntity._date, endTime,
                    Calendar.DAY_OF_MONTH) > 0;
            if (departDate != null && returnDate != null) {
                if (departDate == returnDate) {
                    yEntity._isIntervalTime = false;
                    continue;
                }
                yEntity._isIntervalTime = DateUtil.compareWithField(yEntity._date, departDate._date,
                        Calendar.DAY_OF_MONTH) >= 0 && DateUtil.compareWithField(yEntity._date, returnDate._date,
                        Calendar.DAY_OF_MONTH) <= 0;
            } else {
                yEntity._isIntervalTime = false;
            }

        }
    }

    /**
     * If monthSum is zero or negative, 12 months are built. Each month starts from the first day
     * of the month of currentTime, so a start on day 31 still yields whole months after
     * plusMonths. When todayTime is unset, the current time is used. startTime and endTime should
     * be set by setLimitDate before this runs.
     */
    public synchronized void createMonths(int monthSum) {
        if (PatchProxy.proxy(new Object[]{monthSum}, this, changeQuickRedirect, false, 7046, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        if (monthSum <= 0) {
            monthSum = MONTH_COUNT;
        }
        DateTime currentTime = startTime;
        _months.clear();
        _allDays.clear();
        for (int i = 0; i < monthSum; i++) {
            _months.add(new CTMonthEntity(type).createMonthData(currentTime.withDayOfMonth(1), startTime, endTime, todayTime == null ? new DateTime() : todayTime));
            currentTime = currentTime.plusMonths(1);
        }
    }

    /**
     * A null start falls back to today. A null end is derived from the start just chosen, so
     * passing start X and a null end gives X plus 365 days minus one second. Returns this so calls
     * can be chained.
     */
    public CalendarData setLimitDate(@Nullable DateTime startTime, @Nullable DateTime endTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, 7045, new Class[]{DateTime.class, DateTime.class});
        if (proxyResult.isSupported) {
            return (CalendarData) proxyResult.result;
        }
        if (startTime != null) {
            this.startTime = startTime;
        } else {
            this.startTime = DatePickerUtil.createDateTime(new DateTime().toString("yyyy-MM-dd"));
        }
        if (endTime != null) {
            this.endTime = endTime;
        } else {
            this.endTime = this.startTime.plusDays(365).minusSeconds(1);
        }
        return this;
    }

    public static void clearData() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7043, new Class[0]).isSupported) {
            return;
        }
        // Failures while clearing are reported through IbuExceptionHelper rather than thrown to
        // the caller.
        try {
            _configDays.clear();
            _allDays.clear();
            _allHolidayDays.clear();
            _allHolidayViews.clear();

            _months.clear();

            showDayTitleArea = false;
            showPreSaleIconArea = false;
            lowestPriceShown = false;
            priceSwitch = false;
            showPrice = true;
            isAnyDate = false;
            fromCRN = false;

            currentYear = 0;
            isMultiSelectMode = false;
            canConfirmOneDay = false;
            disableDateToast = "";
        } catch (Throwable e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarActivity-runInitData").addException(e).get());
        }
    }

    /**
     * For RADIO_DATE, day[0] becomes the depart date. For MULTI_DATE, each non-null entry is
     * marked selected. For any other type, two or more entries give depart and return. A single
     * entry becomes the depart date only when the type is DEPART_DATE; otherwise it becomes the
     * return date. Only this last branch recomputes the interval. When the varargs array is null,
     * only type changes.
     */
    public CalendarData initCalendarData(int type, @Nullable CTDayEntity... day) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, day}, this, changeQuickRedirect, false, 7044, new Class[]{Integer.TYPE, CTDayEntity[].class});
        if (proxyResult.isSupported) {
            return (CalendarData) proxyResult.result;
        }
        this.type = type;
        if (day != null) {
            if (type == CalendarData.RADIO_DATE) {
                if (day.length > 0) {
                    departDate = day[0];
                    if (departDate != null) {
                        departDate._isDepart = true;
                    }
                }
            } else if (type == CalendarData.MULTI_DATE) {
                for (CTDayEntity dayEntity : day) {
                    if (dayEntity != null) {
                        dayEntity._isSelected = true;
                    }
                }
            } else {
                if (day.length >= 2) {
                    departDate = day[0];
                    if (departDate != null) {
                        departDate._isDepart = true;
                    }
                    returnDate = day[1];
                    if (returnDate != null) {
                        returnDate._isReturn = true;
                    }
                } else if (day.length == 1) {
                    if (type == DEPART_DATE) {
                        departDate = day[0];
                        if (departDate != null) {
                            departDate._isDepart = true;
                        }
                    } else {
                        returnDate = day[0];
                        if (returnDate != null) {
                            returnDate._isReturn = true;
                        }
                    }
                }
                setIntervalData();
            }

        }
        return this;
    }

    /**
     * Passing DONE_DATE (3) clears both the depart and return flags. Passing MULTI_DATE (5) clears
     * the depart flag through two tests. The interval flag is always cleared, and a null day is
     * ignored.
     */
    public void resetDayEntity(CTDayEntity day, int type) {
        if (day != null) {
            if ((type & DEPART_DATE) == DEPART_DATE) {
                day._isDepart = false;
            }
            if ((type & RETURN_DATE) == RETURN_DATE) {
                day._isReturn = false;
            }

            if ((type & RADIO_DATE) == RADIO_DATE) {
                day._isDepart = false;
            }
            day._isIntervalTime = false;
        }

    }

    /**
     * Interval membership is decided by walking keys, not by comparing dates. Example with keys
     * 01, 02, 03, 04, depart 02 and return 03: 01 false, 02 true (the range opens), 03 true (the
     * range closes), 04 false. The two ends are compared by identity, so the same entity for both
     * clears every day. If the depart key came after the return key, the range would never close
     * in order, which is why changeDepartData drops a return that falls before the depart.
     */
    public void setIntervalData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7048, new Class[0]).isSupported) {
            return;
        }
        if (departDate != null && returnDate != null && departDate._date != null && returnDate._date !=
                null) {
            if (departDate == returnDate) {
                for (Iterator<Map.Entry<String, CTDayEntity>> it = _allDays.entrySet().iterator(); it
                        .hasNext(); ) {
                    Map.Entry<String, CTDayEntity> entry = it.next();
                    CTDayEntity umDay = entry.getValue();
                    umDay._isIntervalTime = false;
                }
                return;
            }
            Iterator<String> keyItor = _allDays.keySet().iterator();
            String start = departDate._date.toString("yyyy-MM-dd");
            String end = returnDate._date.toString("yyyy-MM-dd");
            boolean isContain = false;
            while (keyItor.hasNext()) {
                String key = keyItor.next();
                // The flag for this key reflects whether an earlier key opened the range. The
                // start and end checks below then override it for the two ends.
                if (isContain == true) {
                    _allDays.get(key)._isIntervalTime = true;
                } else {
                    _allDays.get(key)._isIntervalTime = false;
                }
                if (key.equals(start)) {
                    _allDays.get(key)._isIntervalTime = true;
                    isContain = true;
                }

                if (key.equals(end)) {
                    _allDays.get(key)._isIntervalTime = true;
                    isContain = false;
                }
            }
        } else {
            for (Iterator<Map.Entry<String, CTDayEntity>> it = _allDays.entrySet().iterator(); it
                    .hasNext(); ) {
                Map.Entry<String, CTDayEntity> entry = it.next();
                CTDayEntity umDay = entry.getValue();
                umDay._isIntervalTime = false;
            }
        }
    }

    /**
     * 单选模式
     *
     * @param day
     */
    public void changeOneWayData(CTDayEntity day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 7052, new Class[]{CTDayEntity.class}).isSupported) {
            return;
        }
        resetDayEntity(departDate, RADIO_DATE);
        day._isDepart = true;
        departDate = day;
    }

    /**
     * 多选模式：切换某一天的选中状态，并同步到selectedDates
     *
     * @param day 更新某一天的选择状态
     */
    public void changeMultiData(CTDayEntity day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 7053, new Class[]{CTDayEntity.class}).isSupported) {
            return;
        }
        if (day != null) {
            if (day._isSelected) {
                day._isSelected = false;
                selectedDates.remove(day._date);
            } else {
                day._isSelected = true;
                selectedDates.add(day._date);
            }
        }
    }

    /**
     * A null day clears the depart date. If the new depart date is null or falls on a later day
     * than the return date, the return date is dropped. This keeps setIntervalData from walking an
     * inverted range.
     */
    public void changeDepartData(CTDayEntity day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 7054, new Class[]{CTDayEntity.class}).isSupported) {
            return;
        }
        resetDayEntity(departDate, DEPART_DATE);
        if (day != null) {
            day._isDepart = true;
        }
        departDate = day;

        if (returnDate != null) {
            if (departDate == null || DateUtil.compareWithField(departDate._date, returnDate._date, Calendar
                    .DAY_OF_MONTH) > 0) {
                resetDayEntity(returnDate, RETURN_DATE);
                returnDate = null;
            }
        }
        setIntervalData();
    }

    /**
     * Unlike changeDepartData, this does not check the order of the new return date against the
     * depart date.
     */
    public void changeReturnData(CTDayEntity day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 7055, new Class[]{CTDayEntity.class}).isSupported) {
            return;
        }
        resetDayEntity(returnDate, RETURN_DATE);
        if (day != null) {
            day._isReturn = true;
        }
        returnDate = day;
        setIntervalData();
    }

    public DateTime getDepartDateTime() {
        return departDate == null ? null : departDate._date;
    }

    public DateTime getReturnDateTime() {
        return returnDate == null ? null : returnDate._date;
    }

    public DateTime getSelectDateTime() {
        return selectDate == null ? null : selectDate._date;
    }

    @Nullable
    public CTDayEntity getCTDayEntity(@Nullable DateTime dateTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dateTime}, this, changeQuickRedirect, false, 7051, new Class[]{DateTime.class});
        if (proxyResult.isSupported) {
            return (CTDayEntity) proxyResult.result;
        }
        // Returns null for a null date or for a day outside the current _allDays table.
        return (dateTime == null ? null : (_allDays.get(dateTime.toString("yyyy-MM-dd"))));
    }

    /**
     * A null list leaves the current config days untouched. A non-null list replaces the shared
     * contents.
     */
    public void setConfigDays(ArrayList<CTConfigDayEntity> days) {
        if (PatchProxy.proxy(new Object[]{days}, this, changeQuickRedirect, false, 7050, new Class[]{ArrayList.class}).isSupported) {
            return;
        }
        if (days != null) {
            _configDays.clear();
            _configDays.addAll(days);
        }
    }

    /**
     * Each month finds its data by indexOf on a probe built from the month's year and month, so a
     * match depends on MonthFestivalsInfo's equality. A month with no match or no festivals keeps
     * its existing holiday list. Every festival of a matched month is added to that month's list,
     * but only days present in _allDays get _isHoliday.
     */
    public void setHolidayInfos(List<MonthFestivalsInfo> monthFestivalsInfos) {
        if (PatchProxy.proxy(new Object[]{monthFestivalsInfos}, this, changeQuickRedirect, false, 7049, new Class[]{List.class}).isSupported) {
            return;
        }
        if (ListUtil.isNullOrEmpty(monthFestivalsInfos)) {
            return;
        }

        int size = monthFestivalsInfos.size();
        int index = 0;
        MonthFestivalsInfo monthFestivalsInfo;
        List<FestivalInfo> festivalInfos;
        CTDayEntity dayEntity;

        for (CTMonthEntity monthEntity : _months) {
            index = monthFestivalsInfos.indexOf(new MonthFestivalsInfo(monthEntity._year, monthEntity
                    ._month));
            if (index < 0 || index >= size) {
                continue;
            }
            monthFestivalsInfo = monthFestivalsInfos.get(index);
            festivalInfos = monthFestivalsInfo.festivalInfos;
            if (ListUtil.isNullOrEmpty(festivalInfos)) {
                continue;
            }
            monthEntity.mHolidaysOfMonth = new ArrayList<>();
            for (int i = 0; i < festivalInfos.size(); i++) {
                FestivalInfo entity = festivalInfos.get(i);
                dayEntity = _allDays.get(entity.date.toString("yyyy-MM-dd"));
                if (dayEntity != null) {
                    dayEntity._isHoliday = true;
                }
                monthEntity.mHolidaysOfMonth.add(entity);
            }
        }
    }

    /**
     * _months must hold at least one month, or get(0) throws. A date with no day entry returns -1
     * and emits a mismatch trace carrying the date and the window.
     */
    public int getDayOfWeekNum(DateTime dateTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dateTime}, this, changeQuickRedirect, false, 7056, new Class[]{DateTime.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int weekNum = -1;
        int startMonth = CalendarData._months.get(0)._month;
        int startYear = CalendarData._months.get(0)._year;
        int dateTimeMonth = dateTime.getMonthOfYear();

        int offset = (dateTime.getYear() - startYear) * 12 + dateTimeMonth - startMonth;// 距离开始月多少月

        String targetTimeStr = dateTime.toString("yyyy-MM-dd");
        CTDayEntity dayEntity = _allDays.get(targetTimeStr);
        if (dayEntity == null) {
            Map<String, Object> inputData = new HashMap<>();
            inputData.put("selectDate", targetTimeStr);
            inputData.put("startTime", startTime.toString("yyyy-MM-dd"));
            inputData.put("endTime", endTime.toString("yyyy-MM-dd"));
            UbtUtil.trace("ibu.baseview.calendar.calendarDate.mismatch", inputData);
        } else {
            // Each month takes a stride of 8 numbers. Example: first month 11 of year Y and a date
            // in month 2 of year Y+1 gives offset = 12 + 2 − 11 = 3. With _weekNum 2, the result
            // is 3 × 8 + 2 + 1 = 27.
            weekNum = offset * 8 + dayEntity._weekNum + 1;
        }
        return weekNum;
    }
}
