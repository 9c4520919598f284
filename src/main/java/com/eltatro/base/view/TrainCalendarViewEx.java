/*
 * Shows a vertical stack of month grids, Sunday first, from the current server month through the
 * month reached 180 days later, and lets the user pick a start and end date by tapping day cells.
 * Every constructor runs initView, which sets the default locale, counts the months in
 * calculationContent, sizes cells to a seventh of the screen width, and builds each month with
 * generateCalendarMain, which records that month's cells in dayAll. Cells get their dates, today,
 * selection, in-range and effective flags only when updateCalendar walks dayAll month by month; it
 * runs from setCalSelected and after each cell click. A click moves selectStartCal and
 * selectEndCal through mOnDayCellClick, redraws, then passes the date to the registered
 * setItemCalendarEx.
 */
package com.eltatro.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.eltatro.base.R;
import com.eltatro.base.util.util.AppViewUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.train.view.DateWidgetDayHeader;
import com.eltatro.train.view.DayStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TrainCalendarViewEx extends RelativeLayout {

    /**
     * Receives the tapped day's date after the selection has changed and every grid has been
     * refreshed.
     */
    public interface setItemCalendarEx {
        void onClick(Calendar cal);
    }

    /**
     * Cells from the last click that set the start and the end; updateCalendar does not read them,
     * it marks selection by comparing dates.
     */
    private DateWidgetDayCellEx                       daySelected;
    private DateWidgetDayCellEx                       dayEndSelected;
    private LinearLayout                              layContent      = null;
    private final ArrayList<DateWidgetDayCellEx>      days            = new ArrayList<DateWidgetDayCellEx>();
    /**
     * One list per month, in the order the months were built, each holding that month's rows times
     * seven cells in row-major order; updateCalendar depends on this order matching consecutive
     * months from the current server month.
     */
    private final ArrayList<ArrayList<DateWidgetDayCellEx>> dayAll  = new ArrayList<>();
    private final Calendar                            calToday        = DateUtil.DateToCal(PubFun.getServerTime());
    private final Calendar                            calCalendar     = DateUtil.DateToCal(PubFun.getServerTime());
    private final Calendar                            calSelected     = DateUtil.DateToCal(PubFun.getServerTime());
    private final Calendar                            startDate       = null;
    private final Calendar                            endDate         = null;
    private final int                                 dayvalue        = -1;
    private final Boolean[]                           flag            = null;
    private final String                              UserName        = "";
    private final Map<String, String>                 dayInfoMap      = new HashMap<>();

    private int                                       iMonthViewCurrentMonth  = 0;

    private final int                                 iMonthViewCurrentYear   = 0;

    /**
     * Sunday-first: header labels use it, and updateCalendar places day 1 in column DAY_OF_WEEK
     * minus one, which only lines up with a Sunday-first row.
     */
    private final int iFirstDayOfWeek     = Calendar.SUNDAY;
    private final int                                 Calendar_Width          = 0;
    /**
     * Width and height of a day cell in pixels, set in initView to the screen width divided by
     * seven, e.g. 1080 / 7 = 154.
     */
    private int                                       Cell_Width              = 0;

    private Context                                   context                 = null;
    /**
     * Number of days from today that count as effective; calculationContent resets both fields to
     * 180 during construction, so the setter changes the effective range but not how many months
     * were built.
     */
    private int yushouDays            = 180;
    private int _yushouDays            = 180;
    /**
     * Static, so every instance shares and overwrites it; evaluated once when the class loads.
     */
    public static Calendar                            calStartDate            = DateUtil.DateToCal(PubFun.getServerTime());

    /**
     * Colour values loaded from resources at the end of each initView; being static, they hold
     * whatever the last constructed view loaded.
     */
    public static int                                 week_bg_color           = 0;
    public static int                                 week_font_color         = 0;
    public static int                                 select_bg_color         = 0;
    public static int                                 select_not_bg_color     = 0;
    public static int                                 effect_font_color       = 0;
    public static int                                 effect_not_font_color   = 0;
    public static int                                 select_font_color       = 0;
    private final Calendar today         = DateUtil.DateToCal(PubFun.getServerTime());
    /**
     * Today formatted at construction; updateCalendar parses it back to flag the today cell, so
     * that flag stays on the construction date.
     */
    private final String toDayStr        = DateUtil.formatDate(today);
    private setItemCalendarEx onItemCalendar          = null;

    /**
     * Both ends start as the current server time, so unless setCalSelected changes them the first
     * click falls into the last case of the click handler: it becomes the start and the end is
     * cleared. Null means that end is unset.
     */
    private Calendar                                  selectStartCal          = DateUtil.DateToCal(PubFun.getServerTime());
    private Calendar                                  selectEndCal            = DateUtil.DateToCal(PubFun.getServerTime());

    private int allMonthNum        = 0;                                                                           // 增加月份数
    private int startMonth         = 0;
    private int endMonth           = 0;
    /**
     * When true, isEffectDate requires a day at least one day after today, so today itself is not
     * effective.
     */
    private boolean notBeSelescted   = false;                                                                           // 是否可选择今天
    private final boolean isMoreDate          = false;

    public TrainCalendarViewEx(Context context) {
        super(context);
        initView(context);
    }

    public TrainCalendarViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainCalendarViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public Calendar getSelectStartCal() {
        return selectStartCal;
    }

    /**
     * Stores the reference without redrawing; setCalSelected sets both ends and refreshes.
     */
    public void setSelectStartCal(Calendar selectStartCal) {
        this.selectStartCal = selectStartCal;
    }

    public Calendar getSelectEndCal() {
        return selectEndCal;
    }

    public void setSelectEndCal(Calendar selectEndCal) {
        this.selectEndCal = selectEndCal;
    }

    public int getYushouDays() {
        return yushouDays;
    }

    public void setYushouDays(int yushouDays) {
        this.yushouDays = yushouDays;
    }

    /**
     * Counts the months from today through today plus yushouDays, both included. Example: May 15
     * is month 4, plus 180 days is Nov 11, month 10, giving 10 - 4 + 1 = 7; from Oct 15 (9) the
     * end is Apr 13 (3), so the wrap branch gives 12 - (9 - 3) + 1 = 7.
     */
    private void calculationContent() {
        _yushouDays = 180;
        yushouDays = 180;
        Calendar cal = DateUtil.DateToCal(PubFun.getServerTime());
        startMonth = cal.get(Calendar.MONTH);
        cal.add(Calendar.DAY_OF_MONTH, yushouDays);
        endMonth = cal.get(Calendar.MONTH);
        if (startMonth <= endMonth) {
            allMonthNum = endMonth - startMonth + 1;
        } else {
            allMonthNum = 12 - (startMonth - endMonth) + 1;
        }
        initHolidayData(context);
    }


    private void initHolidayData(Context context) {
    }

    /**
     * 两个日期相差的天数
     */
    private int GetNumFromDate(Calendar cal1, Calendar cal2) {
        // Works on copies so the caller's calendars keep their time; both are moved to midnight so
        // only the date part counts, and the result is positive when cal1 is later.
        cal1 = (Calendar) cal1.clone();
        cal2 = (Calendar) cal2.clone();
        setTimeToMidnight(cal1);
        setTimeToMidnight(cal2);
        long diff = cal1.getTimeInMillis() - cal2.getTimeInMillis();
        return millisecondsToDays(diff);
    }

    /**
     * 一个月内一共有几行
     *
     * @param cal
     * @return
     */
    private int calculationLine(Calendar cal) {
        // Expects cal on day 1 of the month, as generateCalendarMain passes, with Sunday as
        // DAY_OF_WEEK 1. Four rows only for a 28-day month starting on Sunday. Six when the days
        // past 28 exceed the first row's spare columns and the last day is not a Saturday: a
        // 31-day month starting Friday has 3 > 7 - 6 and ends on Sunday, so 6. A 31-day month
        // starting Thursday ends on Saturday, so 5.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        int dayMonth = cal.getActualMaximum(Calendar.DATE);
        Calendar calLinLastDay = (Calendar) cal.clone();
        calLinLastDay.set(Calendar.DATE, 1);
        calLinLastDay.add(Calendar.MONTH, 1);
        calLinLastDay.add(Calendar.DATE, -1);
        int leftDay = dayMonth - 28;
        int lastWeek = calLinLastDay.get(Calendar.DAY_OF_WEEK);
        if (leftDay == 0 && dayWeek == 1) {
            return 4;
        }
        if (leftDay > 7 - dayWeek && lastWeek != 7) {
            return 6;
        }
        return 5;
    }

    /**
     * 整日历内容的容器
     *
     * @param orientation
     * @return
     */
    @SuppressLint("NewApi")
    private LinearLayout createLayout(int orientation) {
        // Plain container filling the parent's width and wrapping its height; used for the whole
        // calendar, each month and each row.
        LinearLayout lay = new LinearLayout(context);
        lay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lay.setOrientation(orientation);
        return lay;

    }

    /**
     * 分割线
     *
     * @param orientation
     * @return
     */
    @SuppressLint("NewApi")
    private LinearLayout createLayoutLine(int orientation) {
        // One-pixel rule centred vertically in the month heading with 10dp side margins; the month
        // title added after it sits on top, its calendar_bg background covering the rule's middle.
        LinearLayout lay = new LinearLayout(context);
        lay.setBackgroundResource(R.color.calendar_week_day_bg);
        RelativeLayout.LayoutParams paramsLineMonth = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        paramsLineMonth.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsLineMonth.leftMargin = (int) getResources().getDimension(R.dimen.base_dp10);
        paramsLineMonth.rightMargin = (int) getResources().getDimension(R.dimen.base_dp10);
        lay.setLayoutParams(paramsLineMonth);
        lay.setOrientation(orientation);
        return lay;
    }

    /**
     * 头
     *
     * @return
     */
    @SuppressLint("NewApi")
    private View generateCalendarHeader() {
        // Seven weekday labels, Cell_Width wide and 45 pixels high, labelled Sunday first.
        LinearLayout layRow = createLayout(LinearLayout.HORIZONTAL);
        layRow.setBackgroundResource(R.color.calendar_week_day_bg);
        for (int iDay = 0; iDay < 7; iDay++) {
            DateWidgetDayHeader day = new DateWidgetDayHeader(context, Cell_Width, 45);
            day.setData(DayStyle.getWeekDay(iDay, iFirstDayOfWeek));
            layRow.addView(day);
        }
        layRow.setBackgroundResource(R.color.calendar_week_day_bg);
        return layRow;
    }

    /**
     * 日历主要内容区
     *
     * @param iYear
     * @param iMonth
     * @return
     */
    @SuppressLint("NewApi")
    private View generateCalendarMain(int iYear, int iMonth) {
        // Builds one month block: a heading with the rule and the centred month name, then
        // calculationLine rows of seven empty cells. The cells are appended to dayAll as a new
        // list, so months must be built in date order for updateCalendar to match them.
        TextView txt;
        Calendar cal = DateUtil.DateToCal(PubFun.getServerTime());
        // The server time's hour stays; only year, month and day 1 matter to calculationLine.
        cal.set(iYear, iMonth, 1);
        int rows = calculationLine(cal);
        LinearLayout layParentView = createLayout(LinearLayout.VERTICAL);
        layParentView.setBackgroundResource(R.color.trans_color1);
        RelativeLayout calenderMonthLayout = null;
        calenderMonthLayout = new RelativeLayout(context);
        calenderMonthLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calenderMonthLayout.setBackgroundResource(R.color.calendar_bg);

        LinearLayout line = createLayoutLine(LinearLayout.VERTICAL);
        calenderMonthLayout.addView(line);
        txt = new TextView(context);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.calendar_font_size18));
        txt.getPaint();
        txt.setTextColor(getResources().getColor(R.color.calendar_text_mouth));
        txt.setBackgroundResource(R.color.calendar_bg);

        // A Paint with the title's text size measures the month name so the title is just 10dp
        // wider than its text, leaving the rule visible on both sides.
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimension(R.dimen.calendar_font_size18));
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.YEAR, iYear);
        cal2.set(Calendar.MONTH, iMonth);
        cal2.set(Calendar.DATE, 1);
        txt.setText(DateUtil.getDateMoth(cal2));
        txt.setGravity(Gravity.CENTER);
        txt.setBackgroundResource(R.color.calendar_bg);
        txt.setWidth((int) AppViewUtil.getTxtWidth(DateUtil.getDateMoth(cal2), paint) + (int) getResources().getDimension(R.dimen.base_dp10));
        LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.base_dp18));
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        txt.setLayoutParams(lp2);
        calenderMonthLayout.addView(txt);
        layParentView.addView(calenderMonthLayout);
        ArrayList<DateWidgetDayCellEx> listCells = new ArrayList<DateWidgetDayCellEx>();
        for (int iRow = 0; iRow < rows; iRow++) {
            layParentView.addView(this.generateCalendarRow(listCells));
        }
        dayAll.add(listCells);
        return layParentView;
    }

    /**
     * 得到一行
     *
     * @param listCells
     * @return
     */
    @SuppressLint("NewApi")
    private View generateCalendarRow(ArrayList<DateWidgetDayCellEx> listCells) {

        // Each cell is added both to the visible row and to listCells, and all share the one click
        // handler.
        LinearLayout layRow = createLayout(LinearLayout.HORIZONTAL);

        for (int iDay = 0; iDay < 7; iDay++) {
            DateWidgetDayCellEx day = new DateWidgetDayCellEx(context, Cell_Width, Cell_Width);
            day.setItemClick(mOnDayCellClick);
            listCells.add(day);
            layRow.addView(day);
        }
        return layRow;
    }

    /**
     * Moves the selection through a start-then-end cycle: with no start, or with both ends set,
     * the tapped day becomes the start and the end is cleared; with only a start, a later day
     * becomes the end and an earlier day replaces the start. Example: start 10th, tap 15th gives
     * 10th to 15th; a tap on the 20th next starts over at the 20th.
     */
    private final DateWidgetDayCellEx.OnItemClickEx mOnDayCellClick = new DateWidgetDayCellEx.OnItemClickEx() {

        @Override
        public void OnClick(DateWidgetDayCellEx item) {
            if (selectStartCal == null && selectEndCal == null) {
                // 情况1：开始日期和结束日期都为空，选择当前日期为开始日期，
                dayEndSelected = null;
                selectEndCal = null;
                daySelected = item;
                daySelected.setSelected(true);
                daySelected.invalidate();
                selectStartCal = item.getDate();
            } else if (selectStartCal == null) {
                // 情况2：开始日期为空，结束日期不为空。默认当前日期为开始日期，并清空结束日期
                dayEndSelected = null;
                selectEndCal = null;
                daySelected = item;
                daySelected.setSelected(true);
                daySelected.invalidate();
                selectStartCal = item.getDate();
            } else if (selectEndCal == null) {
                // 情况3：开始日期不为空，结束日期为空。
                if (DateUtil.compareCalendarByLevel(selectStartCal, item.getDate(), 2) > 0) {
                    // 3.1：如果当前日期小于开始日期，则默认当前日期为开始时期，并清空结束日期
                    dayEndSelected = null;
                    selectEndCal = null;
                    daySelected = item;
                    daySelected.setSelected(true);
                    daySelected.invalidate();
                    selectStartCal = item.getDate();
                } else {
                    // 3.2：如果当前日期大于开始日期，则结束日期为当前日期
                    dayEndSelected = item;
                    // A comparison result of zero also lands here, making the end equal to the
                    // start.
                    dayEndSelected.setSelected(true);
                    selectEndCal = item.getDate();
                }
            } else {
                // 情况4：开始日期不为空，结束日期不为空。默认当前日期为开始日期，并清空结束日期
                daySelected = item;
                daySelected.setSelected(true);
                daySelected.invalidate();
                selectStartCal = item.getDate();
                dayEndSelected = null;
                selectEndCal = null;
            }
            // Redraws before notifying so the listener sees the grid already updated; the
            // setSelected calls above are followed by setData from this refresh.
            updateCalendar();
            if (onItemCalendar != null) {
                onItemCalendar.onClick(item.getDate());
            }
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Order matters: calculationContent must set allMonthNum, and Cell_Width must be known, before
     * any month is built. A failure reading the locale leaves the previous default in place; the
     * new default applies to the whole process, not just this view.
     */
    public void initView(Context context) {
        this.context = context;
        try {
            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
        } catch (Exception e) {
        }
        calculationContent();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        Cell_Width = screenWidth / 7;
        Calendar calendar = DateUtil.DateToCal(PubFun.getServerTime());
        layContent = createLayout(LinearLayout.VERTICAL);
        for (int i = 0; i < allMonthNum; i++) {
            layContent.addView(generateCalendarMain(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
            // Setting the day to one past the month's last day rolls the lenient calendar to the
            // 1st of the next month: Jan 15 with DATE 32 becomes Feb 1. The first month starts
            // mid-month, but generateCalendarMain resets to day 1.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE) + 1);
        }
        // Cells built here have no dates yet; they are filled on the first updateCalendar.
        addView(layContent);

        week_bg_color = getResources().getColor(R.color.calendar_week_day_bg);
        week_font_color = getResources().getColor(R.color.calendar_week_day_text);
        select_bg_color = getResources().getColor(R.color.calendar_selected_bg);
        select_not_bg_color = getResources().getColor(R.color.calendar_selected_not_bg);
        effect_font_color = getResources().getColor(R.color.calendar_effect_text);
        effect_not_font_color = getResources().getColor(R.color.calendar_effect_not_text);
        select_font_color = getResources().getColor(R.color.calendar_selected_text);
    }

    public void setItemClick(setItemCalendarEx onItemClick) {
        onItemCalendar = onItemClick;
    }

    /**
     * Moves the shared calStartDate to the Sunday before today's week. DAY_OF_WEEK minus 2 counts
     * days since Monday, with Sunday mapped to 6; subtracting that lands on Monday, and one more
     * day on Sunday. Wednesday: 4 - 2 = 2 back to Monday, then Sunday. When today is a Sunday it
     * lands seven days earlier.
     */
    private void UpdateStartDateForMonth() {

        calStartDate.set(Calendar.DATE, calToday.getTime().getDate());
        calStartDate.set(calToday.get(Calendar.YEAR), calToday.get(Calendar.MONTH), calToday.get(Calendar.DATE));
        // calStartDate 回退到上一个周日
        iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
        int day_week = calStartDate.get(Calendar.DAY_OF_WEEK) - 2;
        if (day_week < 0) {
            day_week = 6;
        }
        calStartDate.add(Calendar.DAY_OF_WEEK, -day_week);
        calStartDate.add(Calendar.DATE, -1);
    }

    /**
     * Integer division truncates toward zero before the round, so 1.9 days gives 1 and minus 1.5
     * gives minus 1; rounding an int leaves it unchanged, and 1000 * 86400 fits in an int.
     */
    private int millisecondsToDays(long intervalMs) {
        return Math.round((int) (intervalMs / (1000 * 86400)));
    }

    private void setTimeToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns the Monday on or before the 1st of the current month by the device clock, with hour,
     * minute and second zeroed but milliseconds kept. If the 1st is a Wednesday it steps back 2
     * days; if a Sunday, 6.
     */
    public Calendar GetStartDate() {
        Calendar calendarRet = Calendar.getInstance();
        calendarRet.set(Calendar.DAY_OF_MONTH, 1);
        calendarRet.set(Calendar.HOUR_OF_DAY, 0);
        calendarRet.set(Calendar.MINUTE, 0);
        calendarRet.set(Calendar.SECOND, 0);
        calendarRet.setFirstDayOfWeek(Calendar.MONDAY);
        int day_week = calendarRet.get(Calendar.DAY_OF_WEEK) - 2;
        if (day_week < 0) {
            day_week = 6;
        }
        calendarRet.add(Calendar.DAY_OF_WEEK, -day_week);
        return calendarRet;
    }

    /**
     * Adds 41 days to a copy, so start and end bound 42 days, six full weeks; the argument is not
     * changed.
     */
    public Calendar GetEndDate(Calendar calendarStart) {
        Calendar calendarRet = Calendar.getInstance();
        calendarRet = (Calendar) calendarStart.clone();
        calendarRet.add(Calendar.DATE, 41);
        return calendarRet;
    }

    /**
     * Today by the device clock, not server time, with hour, minute and second zeroed;
     * milliseconds remain.
     */
    public Calendar GetTodayDate() {
        Calendar calendarRet = Calendar.getInstance();
        calendarRet.set(Calendar.HOUR_OF_DAY, 0);
        calendarRet.set(Calendar.MINUTE, 0);
        calendarRet.set(Calendar.SECOND, 0);
        calendarRet.setFirstDayOfWeek(Calendar.MONDAY);
        return calendarRet;
    }

    public Calendar getCalSelected() {
        return calSelected;
    }

    /**
     * Stores the given references, not copies, so later changes to them by the caller show at the
     * next refresh. Either may be null to leave that end unset. Redraws at once.
     */
    public void setCalSelected(Calendar selectStartCal, Calendar selectEndCal) {
        this.selectStartCal = selectStartCal;
        this.selectEndCal = selectEndCal;
        updateCalendar();
    }

    /**
     * Height in pixels for five week rows, the 45-pixel label height and the 18dp title: with
     * Cell_Width 154 that is 770 + 45 plus 18dp.
     */
    public int getHightEx() {
        return (Cell_Width * 5) + (45) + (int) getResources().getDimension(R.dimen.base_dp18);
    }

    /**
     * Called for each dated cell in updateCalendar; each call reads the server time afresh rather
     * than the construction-time today.
     */
    private boolean isEffectDate(Calendar calendar) {
        Calendar effectEndDate;
        effectEndDate = DateUtil.DateToCal(PubFun.getServerTime());
        effectEndDate.add(Calendar.DAY_OF_MONTH, yushouDays - 1);
        // Effective dates run from today through today plus yushouDays minus one, inclusive. With
        // 180, that is today and the next 179 days. Both bounds use the server time that builds the
        // grid; today itself is left out when setTodayNotSelected(true) was called.
        if(DateUtil.compareCalendarByLevel(effectEndDate, calendar, 2) >= 0 && DateUtil.compareCalendarByLevel(calendar, DateUtil.DateToCal(PubFun.getServerTime()), 2) >= (notBeSelescted ? 1 : 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an empty string for every date, so effective and non-effective cells get the same
     * show text.
     */
    private String getShowContent(Calendar calendar) {
        String showInfo = "";
        return showInfo;
    }

    /**
     * Formats the date as yyyyMMdd and returns the value of the first key containing that text;
     * HashMap iteration order decides which when several keys match. Returns empty when nothing
     * matches.
     */
    private String getDayInfoOfCal(Calendar calendar) {
        String result = "";
        String calStr = DateUtil.formatDate(calendar, "yyyyMMdd");
        if(calStr == null || calStr.equals("")) return "";
        Set<String> keys = dayInfoMap.keySet();
        for(String k : keys) {
            if(k.contains(calStr)) {
                result = dayInfoMap.get(k);
                break;
            }
        }
        return result;
    }

    /**
     * Fills every month's cells with dates and flags, walking calIndex from the 1st of the current
     * server month. Cells before day 1 and after the last day are left untouched. Returns the last
     * cell, in walk order, whose day and month match the start or end, or null.
     */
    private DateWidgetDayCellEx updateCalendar() {
        DateWidgetDayCellEx retDay = null;
        UpdateStartDateForMonth();
        ArrayList<DateWidgetDayCellEx> cells = new ArrayList<DateWidgetDayCellEx>();
        Calendar calCalendar = DateUtil.DateToCal(PubFun.getServerTime());
        Calendar calIndex = DateUtil.DateToCal(PubFun.getServerTime());
        calIndex.set(Calendar.DATE, 1);
        Calendar toDayCal = DateUtil.strToCalendar(toDayStr);
        for (int line = 0; line < dayAll.size(); line++) {
            cells = dayAll.get(line);
            int calIndex_month = calIndex.get(Calendar.MONTH);
            int calIndex_week = calIndex.get(Calendar.DAY_OF_WEEK);
            for (int iDay = 0; iDay < cells.size(); iDay++) {
                // Sunday is DAY_OF_WEEK 1, so a month starting on Wednesday (4) skips columns 0 to
                // 2.
                if (iDay >= (calIndex_week - 1)) {
                    boolean isSelect = false;
                    DateWidgetDayCellEx dayCellEx = cells.get(iDay);
                    // Matches on day of month and month; the year is not part of the test.
                    if ((selectStartCal != null && calIndex.get(Calendar.DATE) == selectStartCal.get(Calendar.DATE) && calIndex.get(Calendar.MONTH) == selectStartCal.get(Calendar.MONTH))
                            || (selectEndCal != null && calIndex.get(Calendar.DATE) == selectEndCal.get(Calendar.DATE) && calIndex.get(Calendar.MONTH) == selectEndCal.get(Calendar.MONTH))) {
                        isSelect = true;
                        retDay = dayCellEx;
                    } else {
                        isSelect = false;
                    }
                    // Copies the date before advancing, so the cell keeps its own calendar while
                    // calIndex moves on.
                    calCalendar = (Calendar) calIndex.clone();
                    calIndex.add(Calendar.DAY_OF_MONTH, 1);
                    boolean isMiddle = false;
                    // Strictly between the ends: the start and end days themselves are flagged by
                    // isSelect, not isMiddle.
                    if (selectStartCal != null && selectEndCal != null
                            && DateUtil.compareCalendarByLevel(calCalendar, selectStartCal, 2) > 0
                            && DateUtil.compareCalendarByLevel(selectEndCal, calCalendar, 2) > 0) {
                        isMiddle = true;
                    } else {
                        isMiddle = false;
                    }
                    if (calCalendar != null) {
                        boolean isEffect = isEffectDate(calCalendar);
                        // Today is the date fixed at construction in toDayStr, while isEffectDate
                        // uses the server time at each call.
                        boolean isToday = DateUtil.firstDateStrEquleSecondDateStr(toDayCal, calCalendar, 2);
                        if(isEffect) {
                            dayCellEx.setData(calCalendar, isToday, isEffect, false, isSelect, getDayInfoOfCal(calCalendar), getShowContent(calCalendar), isMiddle);
                        } else {
                            dayCellEx.setData(calCalendar, isToday, isEffect, false, isSelect, getDayInfoOfCal(calCalendar), "", isMiddle);
                        }
                    } else {
                        dayCellEx.setData(null, false, false, false, false, "", "", isMiddle);
                    }
                    // After the month's last day calIndex has crossed into the next month;
                    // stepping back one day and stopping leaves it on the last day, and the set
                    // below rolls it to the next 1st. Example: after March 31 it reads April 1,
                    // steps back to March 31, and DATE 32 gives April 1.
                    if (calIndex.get(Calendar.MONTH) != calIndex_month) {
                        calIndex.add(Calendar.DATE, -1);
                        break;
                    }
                }
            }
            calIndex.set(Calendar.DATE, calIndex.getActualMaximum(Calendar.DATE) + 1);
        }
        layContent.invalidate();
        return retDay;
    }

    /**
     * Affects the next refresh only; it shows after setCalSelected or a click.
     */
    public void setTodayNotSelected(boolean is) {
        this.notBeSelescted = is;
    }

}
