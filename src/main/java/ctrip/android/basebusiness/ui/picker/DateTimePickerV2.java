/*
 * A wheel-based date and time picker view. Callers configure range, selection, type and display
 * flags through chained setters, then call show(), which fills in default bounds and inflates one
 * of three layouts (date, time, or date-with-weekday plus time). User scrolls go to per-wheel
 * listeners that may rebuild the dependent month or day lists, pull the wheels back inside the
 * min/max range through scrollWheelsToDate, and post a change callback. getSelectDate and
 * getSelectedData read the result back from whichever wheels exist. All calendar arithmetic uses
 * the Asia/Shanghai zone, whatever the device zone is.
 */
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eltatro.train.R;

import ctrip.android.basebusiness.ui.wheel.WheelAdapter;
import ctrip.android.basebusiness.ui.wheel.WheelPickerView;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Wheels that the current Type does not use stay null, and every reader checks for null before
 * use, so one class serves all three layouts.
 */
public class DateTimePickerV2 extends LinearLayout {
    /**
     * Per instance, so setDisplayChineseUnit changes only this picker's texts. Item texts and
     * lookups must use the same suffix.
     */
    private String yearUnit = "";
    private String dayUnit = "";
    private String monthUnit = "";
    /**
     * minDate, maxDate and selectedDate use -1 as "not set" until show() replaces them with
     * defaults; setCurrentDate clamps only against bounds that are already set.
     */
    private long minDate = -1L;
    private long maxDate = -1L;
    private long selectedDate = -1L;
    /**
     * Gap in minutes between minute items, and also the divisor that maps a minute to its wheel
     * index, so both sides must use the same value.
     */
    private int minuteInterval = 10;
    private boolean wrapDefault = true;
    private boolean wrapWheel = false;
    private boolean showYearTextInTime = false;//时间/日期显示年
    private boolean showMaxYearText = false;//xxxx年显示长期有效
    /**
     * In the max-year mode, lastMonthText and lastDayText hold the month and day texts that were
     * showing before the blank lists replaced them.
     */
    private boolean maxYearMode = false;//选中长期有效后的特殊模式，此时月日滑轮为空白列表
    /**
     * Becomes true in show(); from then on each setter rebuilds the wheels at once instead of
     * waiting for show().
     */
    private boolean hasShowed;
    private Type type = Type.DATE_TIME;
    private WheelPickerView dateWeekWheel;// 日期滑轮(包含日期和星期)
    private WheelPickerView yearWheel;// 年份滑轮
    private WheelPickerView monthWheel;// 月份滑轮
    private WheelPickerView dayWheel;// 日期滑轮(号)
    private WheelPickerView hourWheel;// 小时
    private WheelPickerView minuteWheel;// 分钟
    private OnDateChangeListener dateChangeListener;
    private String lastMonthText = "";
    private String lastDayText = "";

    public DateTimePickerV2(Context context) {
        this(context, null);
    }

    public DateTimePickerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否使用中文年月日单位
     *
     * @param isSet
     */
    public void setDisplayChineseUnit(boolean isSet) {
        // Only the suffix fields change here; existing wheel items are not rebuilt, so call this
        // before show(), or lookups such as indexOf("5" + dayUnit) will miss items that were built
        // with the old suffix.
        if (isSet) {
            yearUnit = "年";
            monthUnit = "月";
            dayUnit = "日";
        } else {
            yearUnit = "";
            monthUnit = "";
            dayUnit = "";
        }
    }

    /**
     * 最大可选择的日期，默认为当前时间
     */
    public DateTimePickerV2 setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        // After show() this refills the adapters of the wheels already bound (setupViews(false))
        // and does not inflate the layout again.
        if (hasShowed) {
            setupViews(false);
        }
        return this;
    }

    /**
     * 最小可选择的日期，默认为1900年
     */
    public DateTimePickerV2 setMinDate(long minDate) {
        this.minDate = minDate;
        if (hasShowed) {
            setupViews(false);
        }
        return this;
    }

    /**
     * 设置选择类型，默认{@link Type#DATE_TIME}
     *
     * @param type {@link Type}
     */
    public DateTimePickerV2 setType(Type type) {
        this.type = type;
        if (hasShowed) {
            // A type change needs a different layout, so this passes needBind=true, which removes
            // the child views and inflates again.
            setupViews(true);
        }
        return this;
    }

    /**
     * 设置当前选中的日期，默认为当前系统时间
     */
    public DateTimePickerV2 setCurrentDate(long l) {
        // The check covers any instant on 9999-09-09 in Asia/Shanghai. Such a value is stored
        // without clamping and turns on showMaxYearText, so the year list gets the "长期有效" item
        // that the wheel later selects.
        if (isMaxYearCalendar(l)) {//最长有效期的月日精确到9999-9-9
            showMaxYearText = true;
            selectedDate = l;
        } else if (minDate != -1 && l < minDate) {
            selectedDate = minDate;
        } else if (maxDate != -1 && l > maxDate) {
            selectedDate = maxDate;
        } else {
            selectedDate = l;
        }
        if (hasShowed) {
            setupViews(false);
        }
        return this;
    }

    /**
     * 设置是否显示的时间/日期里是否要显示年，当Type为时间/日期时生效
     *
     * @return
     */
    public DateTimePickerV2 setData_time_showYearText(boolean data_time_showYearText) {
        this.showYearTextInTime = data_time_showYearText;
        if (hasShowed) {
            setupViews(false);
        }
        return this;
    }

    /**
     * 是否显示的时间/日期里的年是要显示长期有效
     *
     * @return
     */
    public DateTimePickerV2 setData_showMaxYearText(boolean data_showMaxYearText) {
        this.showMaxYearText = data_showMaxYearText;
        if (hasShowed) {
            setupViews(false);
        }
        return this;
    }

    /**
     * 获取选中时间值，Type为对应的类型
     *
     * @return
     */
    public long getSelectDate() {
        return getSelectDateCalendar().getTimeInMillis();
    }

    /**
     * 获取选中时间值，结果精确到分钟，Type为对应的类型
     *
     * @return
     */
    public Calendar getSelectDateCalendar() {
        // Starts from selectedDate, so fields that no wheel sets (seconds, for example) come from
        // it, then overlays each wheel that exists: the date from dateWeekWheel's tag, then year,
        // month and day parsed from item texts after their unit suffix is stripped, then hour and
        // minute.
        Calendar calendar = getCNCalendarInstance();
        try {
            calendar.setTimeInMillis(selectedDate);
            if (dateWeekWheel != null) {
                // The tag must hold a Calendar; setupDateTimeWheels and its listener always store
                // one, and a missing tag throws into the catch below, so the calendar is returned
                // only partly set.
                Calendar ca = (Calendar) dateWeekWheel.getTag();
                calendar.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
            }
            if (yearWheel != null) {
                String year = (String) yearWheel.getAdapter().getItem(yearWheel.getCurrentItem());
                //处理长期有效的情况，这里长期有效使用的时间的缺省值为9999年9月9日
                if ("长期有效".equals(year)) {//处理长期有效的情况
                    // The blank month and day lists cannot be parsed, so the fixed sentinel
                    // calendar is returned before the month and day steps run.
                    return getMaxYearCalendar();
                }
                calendar.set(Calendar.YEAR, Integer.parseInt(((String) yearWheel.getAdapter().getItem(yearWheel.getCurrentItem()))
                        .replace(yearUnit, "")));
            }
            if (monthWheel != null) {
                // Month items are numbered from 1, while Calendar.MONTH counts from 0, so "3" +
                // monthUnit becomes 2.
                calendar.set(Calendar.MONTH, Integer.parseInt(((String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()))
                        .replace(monthUnit, "")) - 1);
            }
            if (dayWheel != null) {
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(((String) dayWheel.getAdapter().getItem(dayWheel
                        .getCurrentItem())).replace(dayUnit, "")));
            }
            if (hourWheel != null && minuteWheel != null) {
                // Hour items run "1".."23","00", so index i means hour i+1, and the last index 23
                // means hour 0; index 8, for example, gives 9.
                calendar.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem() + 1 == 24 ? 0 : hourWheel
                        .getCurrentItem() + 1);
                calendar.set(Calendar.MINUTE, minuteWheel.getCurrentItem() * minuteInterval);
            } else {
                // Without hour and minute wheels (DATE type) the result is midnight of the chosen
                // day.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
            }

        } catch (Exception e) {
            // Any parse or cast failure is only printed, and the calendar as built so far is
            // returned.
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 获取各滑轮当前选中的文本，以"-"连接
     *
     * @return
     */
    public String getSelectedData() {
        StringBuilder builder = new StringBuilder();
        // Joins the visible item texts in wheel order with "-" and then removes the one trailing
        // dash; with units off, month "3" and day "5" after a year give "year-3-5", and time mode
        // gives "9-30".
        if (dateWeekWheel != null) {
            builder.append((String) dateWeekWheel.getAdapter().getItem(dateWeekWheel.getCurrentItem()) + "-");
        }
        if (yearWheel != null) {
            String year = (String) yearWheel.getAdapter().getItem(yearWheel.getCurrentItem());
            if ("长期有效".equals(year)) {
                // Returns at once with the fixed text, so month and day wheels (blank in this
                // mode) are never appended.
                return builder.append("9999-9-9").toString();
            }
            builder.append(year + "-");
        }
        if (monthWheel != null) {
            builder.append((String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem()) + "-");
        }
        if (dayWheel != null) {
            builder.append((String) dayWheel.getAdapter().getItem(dayWheel.getCurrentItem()) + "-");
        }
        if (hourWheel != null && minuteWheel != null) {
            builder.append((String) hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()) + "-"
                    + (String) minuteWheel.getAdapter().getItem(minuteWheel.getCurrentItem()));
        }
        String result = builder.toString();
        return !TextUtils.isEmpty(result) && result.endsWith("-") ? result.substring(0, result.length() - 1) : result;
    }

    public void show() {
        // Must run once before any wheel exists; applyType both fills default bounds and binds the
        // layout, and only after that does hasShowed make the setters rebuild live.
        applyType(type);
        hasShowed = true;
    }

    private void applyType(Type type) {
        this.type = type;
        // Defaults have to be in place before setupViews, because the list builders read minDate,
        // maxDate and selectedDate directly.
        initDefaultDates();
        setupViews(true);
    }

    private void initDefaultDates() {
        if (minDate == -1) {
            // The default lower bound is the current instant with only its year changed to 1900,
            // so month, day and time of day stay those of now.
            Calendar ca = getCNCalendarInstance();
            ca.set(Calendar.YEAR, 1900);
            minDate = ca.getTimeInMillis();
        }
        if (maxDate == -1) {
            // The default upper bound is the moment show() runs, so later times are clamped back
            // to it.
            maxDate = getCNCalendarInstance().getTimeInMillis();
        }
        if (selectedDate == -1) {
            selectedDate = System.currentTimeMillis();
        }
    }

    private int setupMonthWheel(long l, Calendar current) {
        int selectedIndex = -1;
        int currentMonth = current.get(Calendar.MONTH);
        // Called only by scrollWheelsToDate with l already equal to minDate or maxDate. At the
        // lower bound the list runs from the bound's month to 12 with index 0; at the upper bound
        // it runs from 1 to the bound's month with index currentMonth. A March bound (MONTH 2)
        // gives "3".."12" at index 0, or "1".."3" at index 2.
        int start = currentMonth + 1;
        monthWheel.setWrapSelectorWheel(false);
        // Exact equality is needed, so any other value leaves the adapter unchanged and returns
        // -1.
        if (l == minDate) {
            List<String> months = buildNumberRange(start, 12, monthUnit);
            DateAdapter months_adapter = new DateAdapter(months);
            monthWheel.setAdapter(months_adapter);
            selectedIndex = 0;
        } else if (l == maxDate) {
            List<String> months = buildNumberRange(1, start, monthUnit);
            DateAdapter months_adapter = new DateAdapter(months);
            monthWheel.setAdapter(months_adapter);
            selectedIndex = currentMonth;
        }
        if (selectedIndex >= 0) {
            monthWheel.setCurrentItem(selectedIndex);
        }
        return selectedIndex;
    }

    private int setupDayWheel(long l, Calendar current) {
        int selectedIndex = -1;
        // Same scheme for days: for a lower bound on day 15 of a 30-day month the list is 15..30
        // at index 0, and for an upper bound on day 15 it is 1..15 at index 14.
        int currentDay = current.get(Calendar.DAY_OF_MONTH);
        dayWheel.setWrapSelectorWheel(false);
        // getActualMaximum is taken from the bound's own month, so it follows month length and
        // leap years.
        int dayMax = current.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (l == minDate) {
            List<String> dayList = buildNumberRange(currentDay, dayMax, dayUnit);
            dayWheel.setAdapter(new DateAdapter(dayList));
            selectedIndex = 0;
        } else if (l == maxDate) {
            List<String> dayList = buildNumberRange(1, currentDay, dayUnit);
            dayWheel.setAdapter(new DateAdapter(dayList));
            selectedIndex = currentDay - 1;
        }
        if (selectedIndex >= 0) {
            dayWheel.setCurrentItem(selectedIndex);
        }
        return selectedIndex;
    }

    /**
     * 获取日期滑轮的值
     *
     * @param startCal
     * @param endCal
     * @return
     */
    private List<String> getDayList(Calendar startCal, Calendar endCal) {
        final int minY = startCal.get(Calendar.YEAR);
        final int maxY = endCal.get(Calendar.YEAR);
        final int minM = startCal.get(Calendar.MONTH) + 1;
        final int maxM = endCal.get(Calendar.MONTH) + 1;
        final int minD = startCal.get(Calendar.DATE);
        final int maxD = endCal.get(Calendar.DATE);
        List<String> items;
        // Only when both bounds fall in the same year and month is the list narrowed to the days
        // between them; otherwise 1..31 is returned, and setupDateWheels trims it to the selected
        // month's length.
        if (minY == maxY && minM == maxM) {
            items = buildNumberRange(minD, maxD, dayUnit);
        } else {
            items = buildNumberRange(1, 31, dayUnit);
        }
        return items;
    }

    /**
     * 获取月份滑轮的值
     *
     * @param startCal
     * @param endCal
     * @return
     */
    private List<String> getMonthList(Calendar startCal, Calendar endCal) {
        final int minY = startCal.get(Calendar.YEAR);
        final int maxY = endCal.get(Calendar.YEAR);
        final int minM = startCal.get(Calendar.MONTH) + 1;
        final int maxM = endCal.get(Calendar.MONTH) + 1;
        List<String> items;
        // Within one year the months run from the lower bound's month to the upper bound's month.
        if (minY == maxY) {
            items = buildNumberRange(minM, maxM, monthUnit);
        } else {
            // Spans of twelve months or more list all twelve. Shorter spans across a year end wrap
            // around: November to February of the next year gives (1*12)+(2-11)=3, so the list is
            // 11,12,1,2.
            if ((maxY - minY) * 12 + (maxM - minM) >= 12) {
                items = buildNumberRange(1, 12, monthUnit);
            } else {
                items = buildNumberRange(minM, 12, monthUnit);
                items.addAll(buildNumberRange(1, maxM, monthUnit));
            }
        }
        return items;
    }

    private List<String> getHours() {
        List<String> items = new ArrayList<>();
        // Produces 24 items with "00" last, which is why hour 0 maps to the last index everywhere
        // else in this class.
        for (int i = 1; i < 24; i++) {
            items.add(i + "");
        }
        items.add("00");
        return items;
    }

    /**
     * 生成从start到end、带单位后缀的数字列表，end小于start时返回null
     *
     * @return
     */
    private List<String> buildNumberRange(int start, int end, String unit) {
        // Both ends are inclusive; buildNumberRange(3, 5, "") gives "3","4","5".
        if (end < start)
            return null;
        final List<String> items = new ArrayList<>();
        for (int index = start; index <= end; index++) {
            items.add(index + unit);
        }
        return items;
    }

    private List<String> getMinuteList(int interval) {
        List<String> items = new ArrayList<>();
        // With the default interval of 10 this yields "00","10",...,"50"; values under 10 get a
        // leading zero so that they match two-digit minutes.
        for (int i = 0; i <= 59; i += interval) {
            if (i < 10) {
                items.add("0" + i);
            } else {
                items.add(i + "");
            }
        }
        return items;
    }

    /**
     * 获取长期有效状态下月日滑轮使用的空白列表
     *
     * @return
     */
    private List<String> getBlankList(int size) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Single spaces keep the wheel looking empty while still giving it rows to scroll.
            items.add(" ");
        }
        return items;
    }

    private void setupViews(boolean needBind) {
        // Rebinding clears every wheel reference first, so wheels from the old layout cannot be
        // reached through stale fields once the new layout is inflated.
        if (needBind) {
            removeAllViews();
            dateWeekWheel = null;
            yearWheel = null;
            monthWheel = null;
            dayWheel = null;
            hourWheel = null;
            minuteWheel = null;
        }
        switch (type) {
            case DATE_TIME:
                if (needBind) {
                    // Inflating with this as root attaches the layout, and the returned view is
                    // used to find the wheel ids that the bind method needs.
                    View view = View.inflate(getContext(), R.layout.common_date_time_pickerv2_date_time, this);
                    bindDateTimeViews(view);
                } else {
                    setupDateTimeWheels();
                }
                break;
            case DATE:
                if (needBind) {
                    View view = View.inflate(getContext(), R.layout.common_date_time_pickerv2_date, this);
                    bindDateViews(view);
                } else {
                    setupDateWheels();
                }
                break;
            case TIME:
                if (needBind) {
                    View view = View.inflate(getContext(), R.layout.common_date_time_pickerv2_time, this);
                    bindTimeViews(view);
                } else {
                    setupTimeWheels();
                }
                break;
        }
    }

    private void setupDateTimeWheels() {
        List<String> items = new ArrayList<>();
        Calendar endCal = getCNCalendarInstance();
        endCal.setTimeInMillis(maxDate);
        Calendar startCal = getCNCalendarInstance();
        startCal.setTimeInMillis(minDate);
        Calendar calMin = getCNCalendarInstance();
        Calendar calMax = getCNCalendarInstance();
        // Both bounds are cut back to the start of their day (hour and minute zero), so the loop
        // below lists whole days, including the bound days themselves.
        calMin.set(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH), 0, 0);
        calMax.set(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH), 0, 0);
        Calendar selectedCal = getCNCalendarInstance();
        selectedCal.setTimeInMillis(selectedDate);
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日 E");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // Each step adds a fixed 24 hours, so item i is the day i days after calMin; the item
        // listener relies on this to map an index back to a date.
        for (long tick = calMin.getTimeInMillis(); tick <= calMax.getTimeInMillis(); tick += 24L * 3600 * 1000) {
            //(如果要显示是不是今年,不是才要显示,是就不用显示)
            if (showYearTextInTime) {
                // A year prefix is added only when showYearTextInTime is on and the range crosses
                // a year. Days in calMin's own year keep the short form; once a tick reaches a
                // later year the longer pattern stays in use for the rest of the loop.
                if (calMin.get(Calendar.YEAR) != calMax.get(Calendar.YEAR)) {//存在跨年度的时候
                    Calendar tickCal = getCNCalendarInstance();
                    tickCal.setTimeInMillis(tick);
                    // Years only rise as tick grows, so after the first later-year day every
                    // following day also needs the prefix.
                    if (tickCal.get(Calendar.YEAR) != calMin.get(Calendar.YEAR)) {
                        sdf = new SimpleDateFormat("y年M月d日 E");
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                    }
                }
            }
            String s = sdf.format(new Date(tick));
            // Weekday names with "星期" are shortened to "周", and the lookups that follow apply the
            // same replacement so that their texts match.
            items.add(s.replace("星期", "周"));
        }
        DateAdapter daySteel_adapter = new DateAdapter(items);
        // The selected item is looked up with the pattern its own day was listed with; indexOf
        // gives -1 when no item text matches.
        SimpleDateFormat selectedSdf = new SimpleDateFormat(showYearTextInTime
                && calMin.get(Calendar.YEAR) != calMax.get(Calendar.YEAR)
                && selectedCal.get(Calendar.YEAR) != calMin.get(Calendar.YEAR) ? "y年M月d日 E" : "M月d日 E");
        selectedSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The lookup uses selectedDate itself; after setCurrentDate clamps it, it lies within the
        // listed days unless its text matches no item.
        int selectedIndex = daySteel_adapter.indexOf(selectedSdf.format(new Date(selectedDate)).replace("星期", "周"));
        dateWeekWheel.setAdapter(daySteel_adapter);
        dateWeekWheel.setWrapSelectorWheel(wrapWheel);
        // The later setWrapSelectorWheel(false) call overrides the wrapWheel value set just before
        // it.
        dateWeekWheel.setCurrentItem(selectedIndex);
        final int dayIndex = selectedIndex;
        dateWeekWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerView wheelPicker, int i) {
                Calendar calendar = getCNCalendarInstance();
                // Index i turns back into a date from calMin plus i days, and it is stored as the
                // tag that getSelectDateCalendar reads for year, month and day.
                calendar.setTimeInMillis(calMin.getTimeInMillis() + i * 24L * 3600 * 1000);
                dateWeekWheel.setTag(calendar);
                scrollWheelsToDate();
                notifyDateChange();
            }
        });
        // Sets the same index again after 100 ms on the view's queue, using the index computed
        // here, not any selection made in between.
        dateWeekWheel.postDelayed(new Runnable() {
            @Override
            public void run() {
                dateWeekWheel.setCurrentItem(dayIndex);
            }
        }, 100);
        // The tag starts as the selected calendar, so reading the value before any scroll still
        // returns the chosen date.
        dateWeekWheel.setTag(selectedCal);
        dateWeekWheel.setWrapSelectorWheel(false);
        // Hour and minute come from selectedCal, and their listeners clamp through
        // scrollWheelsToDate as well.
        setupHourWheel(selectedCal);
        setupMinuteWheel(selectedCal);
    }

    private void notifyDateChange() {
        if (dateChangeListener != null) {
            // Posting defers the callback to a later message, so the listener sees the wheel state
            // after the caller's own updates, such as the immediate clamping in
            // scrollWheelsToDate.
            post(new Runnable() {
                @Override
                public void run() {
                    dateChangeListener.onDateChange(getSelectDate());
                }
            });
        }

    }

    private void setupDateWheels() {
        Calendar maxCal = getCNCalendarInstance();
        maxCal.setTimeInMillis(maxDate);
        Calendar minCal = getCNCalendarInstance();
        minCal.setTimeInMillis(minDate);
        Calendar selectedCal = getCNCalendarInstance();
        selectedCal.setTimeInMillis(selectedDate);
        final int minYear = minCal.get(Calendar.YEAR);
        final int maxYear = maxCal.get(Calendar.YEAR);
        final int selectedMonth = selectedCal.get(Calendar.MONTH) + 1;
        final int selectedDayOfMonth = selectedCal.get(Calendar.DAY_OF_MONTH);
        // Years run from the lower bound's year to the upper bound's year, both included.
        List<String> years = buildNumberRange(minYear, maxYear, yearUnit);
        // 增加长期有效的年
        if (showMaxYearText) {
            // The sentinel item always goes last, after the highest real year.
            years.add("长期有效");
        }
        List<String> filterMonths = getMonthList(minCal, maxCal);
        List<String> filterDays = getDayList(minCal, maxCal);
        // The day list is cut to the selected month's length; a February selection in a non-leap
        // year trims 1..31 to 1..28.
        int selectedDayMax = selectedCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // subList returns a view of the list, so the copies made next keep later changes separate
        // from filterMonths and filterDays.
        if (filterDays.size() > selectedDayMax) {
            filterDays = filterDays.subList(0, selectedDayMax);
        }
        List<String> months;
        List<String> dates;
        int selectedYearIndex;
        int selectedMonthIndex;
        int selectedDayOfMonthIndex;
        months = new ArrayList<>(filterMonths);
        dates = new ArrayList<>(filterDays);
        // When the selection equals a bound exactly, the lists start or end at the selected month
        // and day, so the wheels can't move past that bound, and wrapping is turned off.
        if (selectedDate == minDate) {
            // For a lower bound on month 5 with items 1..12, the months become "5".."12".
            months = filterMonths.subList(filterMonths.indexOf(selectedMonth + monthUnit), filterMonths.size());
            dates = filterDays.subList(filterDays.indexOf(selectedDayOfMonth + dayUnit), filterDays.size());
            monthWheel.setWrapSelectorWheel(false);
            dayWheel.setWrapSelectorWheel(false);
        } else if (selectedDate == maxDate) {
            // The +1 keeps the selected month itself, so an upper bound on month 5 gives "1".."5".
            months = filterMonths.subList(0, filterMonths.indexOf(selectedMonth + monthUnit) + 1);
            dates = filterDays.subList(0, filterDays.indexOf(selectedDayOfMonth + dayUnit) + 1);
            monthWheel.setWrapSelectorWheel(false);
            dayWheel.setWrapSelectorWheel(false);
        }

        final DateAdapter yearAdapter = new DateAdapter(years);
        final DateAdapter dayAdapter = new DateAdapter(dates);
        final DateAdapter monthAdapter = new DateAdapter(months);
        // Each wheel's index comes from its own adapter, because the lists may have been cut
        // above.
        selectedYearIndex = yearAdapter.indexOf(selectedCal.get(Calendar.YEAR) + yearUnit);
        selectedMonthIndex = monthAdapter.indexOf(selectedCal.get(Calendar.MONTH) + 1 + monthUnit);
        selectedDayOfMonthIndex = dayAdapter.indexOf(selectedCal.get(Calendar.DAY_OF_MONTH) + dayUnit);

        yearWheel.setAdapter(yearAdapter);
        yearWheel.setWrapSelectorWheel(wrapWheel);

        // Entering on the sentinel date selects the "长期有效" year item and blanks the month and day
        // wheels, leaving their real adapters unset.
        if (isMaxYearCalendar(selectedDate)) {//最长有效期进入module选中长期有效，隐藏日和月
            yearWheel.setCurrentItem(yearAdapter.indexOf("长期有效"));
            //月和日隐藏列表
            dayWheel.setAdapter(new DateAdapter(getBlankList(5)));
            monthWheel.setAdapter(new DateAdapter(getBlankList(5)));
            maxYearMode = true;
        } else {
            yearWheel.setCurrentItem(selectedYearIndex);
        }

        final List<String> finalFilterMonth = filterMonths;
        // The year listener keeps the month and day wheels consistent with the chosen year,
        // including entering and leaving the max-year mode.
        yearWheel.setOnItemSelectedListenerWithHapticFeedback(new WheelPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerView wheelPicker, int i) {
                // getItemString gives "" for an index out of range, so an invalid index cannot
                // match the sentinel text.
                if ("长期有效".equals(yearAdapter.getItemString(i))) {
                    //暂存现在选中的月日
                    lastMonthText = (String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem());
                    lastDayText = (String) dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());
                    // 月和日隐藏列表
                    dayWheel.setAdapter(new DateAdapter(getBlankList(5)));
                    monthWheel.setAdapter(new DateAdapter(getBlankList(5)));
                    notifyDateChange();
                    maxYearMode = true;
                    return;
                }

                String _lastMonthText;
                String _lastDayText;
                // Leaving the max-year mode uses the saved texts, because the wheels currently
                // show only blanks.
                if (maxYearMode) {
                    _lastMonthText = lastMonthText;
                } else {
                    _lastMonthText = (String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem());
                }
                if (maxYearMode) {
                    _lastDayText = lastDayText;
                } else {
                    _lastDayText = (String) dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());
                }
                // The month list is restored to the full filtered range when its size differs, for
                // instance after a bound cut it short, or when leaving the max-year mode; a text
                // that is not found falls back to index 0.
                if (finalFilterMonth.size() != monthWheel.getAdapter().getItemsCount() || maxYearMode) {
                    monthWheel.setAdapter(new DateAdapter(finalFilterMonth));
                    final int newMonthIndex = finalFilterMonth.indexOf(_lastMonthText);
                    monthWheel.setCurrentItem(newMonthIndex > -1 ? newMonthIndex : 0);
                    // The saved month text is empty if the mode was entered through setCurrentDate
                    // instead of by scrolling, so the month now shown is read instead, which keeps
                    // the parse below from failing.
                    if ("".equalsIgnoreCase(_lastMonthText))
                        _lastMonthText = (String) monthWheel.getAdapter().getItem(monthWheel.getCurrentItem());
                }
                Calendar selectTime = getCNCalendarInstance();
                // Day 1 is set first so that the month change can't roll over; with today on the
                // 31st, setting April would otherwise move the calendar into May.
                selectTime.set(Calendar.DAY_OF_MONTH, 1);
                selectTime.set(Calendar.YEAR, Integer.parseInt(yearAdapter.getItemString(i).replace(yearUnit, "")));
                selectTime.set(Calendar.MONTH, Integer.parseInt(_lastMonthText.replace(monthUnit, "")) - 1);
                // dayNum is the length of the chosen month in the chosen year; going from a leap
                // year to a non-leap year with February selected turns 29 items into 28, and a
                // selected "29" is then not found, so index 0 is picked.
                int dayNum = selectTime.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (dayNum != dayWheel.getAdapter().getItemsCount() || maxYearMode) {
                    List<String> dayItems = buildNumberRange(1, dayNum, dayUnit);
                    dayWheel.setAdapter(new DateAdapter(dayItems));
                    final int newDayIndex = dayItems.indexOf(_lastDayText);
                    dayWheel.setCurrentItem(newDayIndex > -1 ? newDayIndex : 0);
                }
                // 解除长期有效
                if (maxYearMode) {
                    maxYearMode = false;
                }

                // Wrapping is turned on only when the wheel holds the whole month or the whole
                // year; cut lists at a bound stay unwrapped.
                if (dayWheel.getAdapter().getItemsCount() >= dayNum) {
                    dayWheel.setWrapSelectorWheel(true);
                }
                if (monthWheel.getAdapter().getItemsCount() >= 12) {
                    monthWheel.setWrapSelectorWheel(true);
                }
                scrollWheelsToDate();
                notifyDateChange();
            }
        }, true);

        // In the max-year mode the real day and month adapters are not applied, so the blank lists
        // set above stay in place.
        if (!isMaxYearCalendar(selectedDate)) {//非长期有效
            dayWheel.setAdapter(dayAdapter);
            dayWheel.setCurrentItem(selectedDayOfMonthIndex);
        }
        {
            dayWheel.setOnItemSelectedListenerWithHapticFeedback(new WheelPickerView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPickerView wheelPicker, int i) {
                    try {
                        // While the sentinel year is selected the blank day rows are not parsed;
                        // only the change is reported.
                        if (!"长期有效".equals(yearAdapter.getItemString(yearWheel.getCurrentItem()))) {// 年份
                            Calendar selectTime = getCNCalendarInstance();
                            selectTime.set(Calendar.DAY_OF_MONTH, 1);
                            selectTime.set(Calendar.YEAR, Integer.parseInt(yearAdapter.getItemString(yearWheel
                                    .getCurrentItem()).replace(yearUnit, "")));
                            selectTime.set(Calendar.MONTH, Integer.parseInt(((String) monthWheel.getAdapter().getItem(monthWheel
                                    .getCurrentItem())).replace(monthUnit, "")) - 1);
                            // A day list that was cut at a bound and is then widened to the full
                            // month gets wrapping back here.
                            if (dayWheel.getAdapter().getItemsCount() >= selectTime.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                dayWheel.setWrapSelectorWheel(true);
                            }
                            scrollWheelsToDate();
                        }
                        notifyDateChange();
                    } catch (Exception e) {
                        // A failed parse is logged, and it also skips the notify call, so
                        // listeners hear nothing about that scroll.
                        LogUtil.e("DateTimePickerV2", "handle Integer.parseInt exception");
                    }
                }
            }, true);
            if (!isMaxYearCalendar(selectedDate)) {//非长期有效
                monthWheel.setAdapter(monthAdapter);
                monthWheel.setCurrentItem(selectedMonthIndex);
            }
            monthWheel.setOnItemSelectedListenerWithHapticFeedback(new WheelPickerView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPickerView wheelPicker, int i) {
                    if (!"长期有效".equals(yearAdapter.getItemString(yearWheel.getCurrentItem()))) {// 年份
                        // The day text is read before the day adapter may be replaced, so the same
                        // day number can be found again in the new list.
                        String dayWheel_seleted = (String) dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());
                        Calendar selectTime = getCNCalendarInstance();
                        selectTime.set(Calendar.DAY_OF_MONTH, 1);
                        selectTime.set(Calendar.YEAR, Integer.parseInt(yearAdapter.getItemString(yearWheel
                                .getCurrentItem()).replace(yearUnit, "")));
                        try {
                            // The month comes from item i, the one just selected, which may differ
                            // from getCurrentItem while the wheel is still settling.
                            selectTime.set(Calendar.MONTH, Integer.parseInt(((String) monthWheel.getAdapter().getItem(i))
                                    .replace(monthUnit, "")) - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        // 日期的set
                        {
                            int dayNum = selectTime.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // The day list is rebuilt only when the month length changes; going
                            // from a 31-day month to a 30-day month with "31" selected falls back
                            // to index 0 ("1").
                            if (dayNum != dayWheel.getAdapter().getItemsCount()) {
                                List<String> dayItems = buildNumberRange(1, dayNum, dayUnit);
                                dayWheel.setAdapter(new DateAdapter(dayItems));
                                final int newDayIndex = dayItems.indexOf(dayWheel_seleted);
                                dayWheel.setCurrentItem(newDayIndex > -1 ? newDayIndex : 0);
                            }
                            // A list that holds the whole month turns wrapping on; a list cut
                            // short at a bound leaves it as it was.
                            if (dayWheel.getAdapter().getItemsCount() >= dayNum) {
                                dayWheel.setWrapSelectorWheel(true);
                            }
                        }
                        if (monthWheel.getAdapter().getItemsCount() >= 12) {
                            monthWheel.setWrapSelectorWheel(true);
                        }
                        scrollWheelsToDate();
                    }
                    notifyDateChange();
                }
            }, true);

        }
    }

    private void setupTimeWheels() {
        Calendar selectedCal = getCNCalendarInstance();
        selectedCal.setTimeInMillis(selectedDate);

        hourWheel.setAdapter(new DateAdapter(getHours()));
        // HOUR_OF_DAY 0 is moved to position 24, so subtracting 1 lands on the last item "00";
        // hour 9 lands on index 8.
        int selectedIndex = selectedCal.get(Calendar.HOUR_OF_DAY);
        if (selectedIndex == 0) {
            selectedIndex = hourWheel.getAdapter().getItemsCount();
        }
        hourWheel.setCurrentItem(selectedIndex - 1);
        hourWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerView wheelPicker, int i) {
                notifyDateChange();
            }
        });
        // The list is built from minuteInterval before the check below, so the list and the index
        // divide by the same value only while the interval is positive.
        minuteWheel.setAdapter(new DateAdapter(getMinuteList(minuteInterval)));
        int selectedMinute = selectedCal.get(Calendar.MINUTE);
        if (minuteInterval <= 0) {
            minuteInterval = 10;
        }
        // Division rounds down to the item at or before the minute; minute 37 with interval 10
        // selects index 3, "30".
        int minuteIndex = selectedMinute / minuteInterval;
        minuteWheel.setCurrentItem(minuteIndex);
        // In TIME mode the hour and minute listeners only notify; no minDate or maxDate clamping
        // runs here.
        minuteWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerView wheelPicker, int i) {
                notifyDateChange();
            }
        });

    }

    private void setupHourWheel(Calendar selectedCal) {
        if (selectedCal != null) {
            if (hourWheel != null) {
                // Used only by the date-time layout; the null checks let it be called with any
                // layout bound.
                hourWheel.setAdapter(new DateAdapter(getHours()));
                int selectedIndex = selectedCal.get(Calendar.HOUR_OF_DAY);
                if (selectedIndex == 0) {
                    selectedIndex = hourWheel.getAdapter().getItemsCount();
                }
                hourWheel.setCurrentItem(selectedIndex - 1);
                hourWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPickerView wheelPicker, int i) {
                        // Unlike the time-only wheels, a new hour in date-time mode can cross a
                        // bound, so it is clamped before being reported.
                        scrollWheelsToDate();
                        notifyDateChange();
                    }
                });
            }
        }
    }

    private void setupMinuteWheel(Calendar selectedCal) {
        if (selectedCal == null) {
            return;
        }
        // Same index rule as setupTimeWheels: minute divided by minuteInterval.
        minuteWheel.setAdapter(new DateAdapter(getMinuteList(minuteInterval)));
        int selectedMinute = selectedCal.get(Calendar.MINUTE);
        if (minuteInterval <= 0) {
            minuteInterval = 10;
        }
        int minuteIndex = selectedMinute / minuteInterval;
        minuteWheel.setCurrentItem(minuteIndex);
        minuteWheel.setOnItemSelectedListener(new WheelPickerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPickerView wheelPicker, int i) {
                scrollWheelsToDate();
                notifyDateChange();
            }
        });
    }

    // 选中时间超出最小/最大日期时，将各滑轮滚回边界值
    private void scrollWheelsToDate() {
        // Reads the value from the wheels and, if it reaches or passes a bound, moves every
        // existing wheel to that bound; inside the range nothing changes.
        boolean changedBoundary = false;
        long time = getSelectDate();
        // The comparison includes equality, so a value exactly on a bound also rewrites the
        // wheels, and the month and day lists are then cut down to the bound.
        if (minDate != -1 && time <= minDate) {
            time = minDate;
            changedBoundary = true;
        } else if (maxDate != -1 && time >= maxDate) {
            time = maxDate;
            changedBoundary = true;
        }
        Calendar tCal = getCNCalendarInstance();
        tCal.setTimeInMillis(time);
        if (changedBoundary) {
            if (yearWheel != null && yearWheel.getAdapter() != null) {
                // Each wheel is set at once, then again after 100 ms and after 200 ms, using the
                // index fixed here, so a scroll still settling on the wheel is overridden.
                final int selectedIndex = yearWheel.getAdapter().indexOf(tCal.get(Calendar.YEAR) + yearUnit);
                yearWheel.setCurrentItem(selectedIndex);
                yearWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        yearWheel.setCurrentItem(selectedIndex);
                    }
                }, 100);
                yearWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        yearWheel.setCurrentItem(selectedIndex);
                    }
                }, 200);
            }
            if (monthWheel != null) {
                // setupMonthWheel both replaces the adapter and returns the index; time equals
                // minDate or maxDate here, so one of its two branches always applies.
                final int selectedIndex = setupMonthWheel(time, tCal);
                monthWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monthWheel.setCurrentItem(selectedIndex);
                    }
                }, 100);
                monthWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monthWheel.setCurrentItem(selectedIndex);
                    }
                }, 200);
            }
            if (dateWeekWheel != null && dateWeekWheel.getAdapter() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("M月d日 E");
                if (showYearTextInTime) {
                    // A year prefix is used when showYearTextInTime is on and the bound's year
                    // differs from minDate's year. Date.getYear works in the device zone, while
                    // tCal uses Asia/Shanghai.
                    if (tCal.get(Calendar.YEAR) != new Date(minDate).getYear() + 1900) {
                        sdf = new SimpleDateFormat("y年M月d日 E");
                    }
                }
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                // The text is built like the listed items, with "星期" shortened to "周", so that
                // indexOf can find the bound's day.
                final int selectedIndex = dateWeekWheel.getAdapter().indexOf(sdf.format(new Date(time)).replace("星期", "周"));
                dateWeekWheel.setCurrentItem(selectedIndex);
                dateWeekWheel.setTag(tCal);
                dateWeekWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dateWeekWheel.setCurrentItem(selectedIndex);
                    }
                }, 100);
                dateWeekWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dateWeekWheel.setCurrentItem(selectedIndex);
                    }
                }, 200);
            }
            if (dayWheel != null) {
                // Same as the month: the day list is cut to the bound and its index returned.
                final int selectedIndex = setupDayWheel(time, tCal);
                dayWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayWheel.setCurrentItem(selectedIndex);
                    }
                }, 100);
                dayWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dayWheel.setCurrentItem(selectedIndex);
                    }
                }, 200);
            }
            if (hourWheel != null && hourWheel.getAdapter() != null) {
                int hour = tCal.get(Calendar.HOUR_OF_DAY);
                // Hour 0 maps to the last index ("00"), the others to hour-1, as in the other hour
                // lookups.
                final int selectedIndex = (hour == 0 ? hourWheel.getAdapter().getItemsCount() : hour) - 1;
                hourWheel.setCurrentItem(selectedIndex);
                hourWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hourWheel.setCurrentItem(selectedIndex);
                    }
                }, 100);
                hourWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hourWheel.setCurrentItem(selectedIndex);
                    }
                }, 200);
            }
            if (minuteWheel != null) {
                int selectedMinute = tCal.get(Calendar.MINUTE);
                if (minuteInterval <= 0) {
                    minuteInterval = 10;
                }
                // A bound minute between items rounds down, so a bound at minute 45 shows "40"
                // with interval 10.
                final int minuteIndex = selectedMinute / minuteInterval;
                minuteWheel.setCurrentItem(minuteIndex);
                minuteWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        minuteWheel.setCurrentItem(minuteIndex);
                    }
                }, 100);
                minuteWheel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        minuteWheel.setCurrentItem(minuteIndex);
                    }
                }, 200);
            }
        }
    }

    private void bindDateTimeViews(View root) {
        // The date-time layout has no separate year, month or day wheels, so those stay null and
        // the date comes from this wheel's tag.
        dateWeekWheel = root.findViewById(R.id.date_week);
        hourWheel = root.findViewById(R.id.hour);
        minuteWheel = root.findViewById(R.id.minute);
        setupDateTimeWheels();
    }

    private void bindDateViews(View root) {
        // The divider inset is 1.6% of the screen width, truncated; a 1080-pixel screen gives 17.
        int dividerMargin = (int) (DeviceUtil.getScreenWidth() * 0.016);
        yearWheel = root.findViewById(R.id.year);
        yearWheel.setDividerMarginLeft(dividerMargin);
        yearWheel.setDividerMarginRight(dividerMargin);
        monthWheel = root.findViewById(R.id.month);
        monthWheel.setDividerMarginLeft(dividerMargin);
        monthWheel.setDividerMarginRight(dividerMargin);
        dayWheel = root.findViewById(R.id.day);
        dayWheel.setDividerMarginLeft(dividerMargin);
        dayWheel.setDividerMarginRight(dividerMargin);
        setupDateWheels();
    }

    private void bindTimeViews(View root) {
        hourWheel = root.findViewById(R.id.hour);
        minuteWheel = root.findViewById(R.id.minute);
        setupTimeWheels();
    }

    public boolean isData_showMaxYearText() {
        return showMaxYearText;
    }

    public boolean isData_time_showYearText() {
        return showYearTextInTime;
    }

    public boolean isHasShowed() {
        return hasShowed;
    }

    /**
     * Item texts are the values that lookups and parsing work on, so every text in a list must
     * carry the same unit suffix.
     */
    public static class DateAdapter implements WheelAdapter {
        List<String> items = new ArrayList<>();

        public DateAdapter(List<String> itemList) {
            // The given list is kept as is, not copied, so it may be a subList view of the
            // filtered lists.
            this.items = itemList;
        }

        @Override
        public Object getItem(int index) {
            return getItemString(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public int indexOf(Object o) {
            return items.indexOf(o);
        }

        /**
         * An index out of range, such as -1 from a failed indexOf, gives "" instead of throwing.
         */
        public String getItemString(int index) {
            String text = "";
            try {
                text = (items.get(index));
            } catch (IndexOutOfBoundsException ignored) {

            }
            return text;
        }
    }

    public interface OnDateChangeListener {
        void onDateChange(long currentTimeInMillis);
    }

    public enum Type {
        DATE, TIME, DATE_TIME
    }

    /**
     * True for any instant from 9999-09-09 00:00 up to, but not including, 9999-09-10 00:00 in
     * Asia/Shanghai; month 8 is September.
     */
    public static boolean isMaxYearCalendar(long calendars) {
        Calendar calendarMax = getCNCalendarInstance();
        // Milliseconds are cleared separately, because set(y,m,d,h,mi,s) leaves the current
        // millisecond in the calendar.
        calendarMax.set(9999, 8, 9, 0, 0, 0);
        calendarMax.set(Calendar.MILLISECOND, 0);

        Calendar calendarMaxPlus24H = getCNCalendarInstance();
        calendarMaxPlus24H.set(9999, 8, 10, 0, 0, 0);
        calendarMaxPlus24H.set(Calendar.MILLISECOND, 0);

        // The upper end is exclusive, so any time of day on the sentinel day counts, while
        // midnight of the next day does not.
        return calendars >= calendarMax.getTimeInMillis() && calendars < calendarMaxPlus24H.getTimeInMillis();

    }

    /**
     * 获取中国时区(Asia/Shanghai)的Calendar实例
     *
     * @return
     */
    public static Calendar getCNCalendarInstance() {
        // Each call returns a new calendar holding the current time, so callers can set fields
        // without affecting each other.
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    public static Calendar getMaxYearCalendar() {
        Calendar maxYer_calendar = getCNCalendarInstance();
        // September 9, year 9999, midnight in Asia/Shanghai; this is the same instant at which the
        // long overload's range begins.
        maxYer_calendar.set(9999, 8, 9, 0, 0, 0);
        maxYer_calendar.set(Calendar.MILLISECOND, 0);
        return maxYer_calendar;

    }

    public static boolean isMaxYearCalendar(Calendar calendars) {
        // This compares the calendar's fields in its own zone rather than an instant, so the
        // answer depends on the zone of the calendar passed in.
        if (calendars != null && calendars.get(Calendar.YEAR) == 9999 && calendars.get(Calendar.MONTH) == 8 && calendars.get(Calendar.DAY_OF_MONTH) == 9) {
            return true;
        }
        return false;
    }

}
