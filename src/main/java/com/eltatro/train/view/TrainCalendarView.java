/*
 * Builds a vertical stack of month grids running from the current server-time month through the
 * month that contains the date 180 days later. Each month is a centred month-and-year title over
 * rows of seven Monday-first DateWidgetDayCell views. Construction only creates the cells and
 * files them per month in dayAll. setCalSelected then walks the months from the first of the
 * current month, writes a date into each cell and marks today, the selected day and whether the
 * day lies inside the yushouDays window. A tap on a cell moves the selection and reports the
 * cell's date to the registered setItemCalendar. Every method first asks ASMUtils.getInterface for
 * its own index, and when an object comes back it hands its arguments to accessFunc instead of
 * running its own body.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.train.R;
import com.eltatro.base.util.util.AppViewUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.PubFun;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class TrainCalendarView extends RelativeLayout {
    private Context context;
    private Calendar startDate = null;
    private Calendar endDate = null;
    private int dayvalue = -1;
    private Boolean[] flag = null;
    private String UserName = "";
    ArrayList<String> stringList = null;
    Hashtable<Integer, Integer> integerMap = new Hashtable<>();
    /**
     * These colour fields are static, so they are shared by every instance. They stay 0 until the
     * first initView reaches its final lines, and each later construction overwrites them with the
     * same resource lookups.
     */
    public static int week_bg_color = 0;
    public static int week_font_color = 0;
    public static int select_bg_color = 0;
    public static int select_not_bg_color = 0;
    public static int effect_font_color = 0;
    public static int effect_not_font_color = 0;
    public static int select_font_color = 0;
    private LinearLayout layContent = null;
    private ArrayList<DateWidgetDayCell> days = new ArrayList<>();
    /**
     * Holds one list per month block, in the same order as the blocks in layContent. Each list
     * holds that month's row count times seven cells, row by row, left to right.
     */
    private ArrayList<ArrayList<DateWidgetDayCell>> dayAll = new ArrayList<>();
    /**
     * These are all taken from server time when the object is created. setUKZone replaces them
     * when isNew is set.
     */
    private Calendar calToday = DateUtil.DateToCal(PubFun.getServerTime());
    private Calendar calCalendar = DateUtil.DateToCal(PubFun.getServerTime());
    private Calendar calSelected = DateUtil.DateToCal(PubFun.getServerTime());
    private int iMonthViewCurrentMonth = 0;
    private int iMonthViewCurrentYear = 0;
    /**
     * Columns start on Monday, which matches the Monday=1 through Sunday=7 numbering used in
     * calculationLine and updateCalendar.
     */
    private int iFirstDayOfWeek = Calendar.MONDAY;
    /**
     * Width and height of one day cell in pixels. It is fixed once in initView from the display
     * width.
     */
    private int Calendar_Width = 0;
    private int Cell_Width = 0;
    /**
     * Number of days ahead, counting today, that isEffectDate accepts. calculationContent resets
     * both fields to 180.
     */
    private int yushouDays = 180;
    private int _yushouDays = 180;
    private Calendar today = DateUtil.DateToCal(PubFun.getServerTime());
    /**
     * updateCalendar parses this string back into a Calendar to decide which cell is today.
     */
    private String toDayStr = DateUtil.formatDate(this.today);
    private DateWidgetDayCell daySelected = null;
    private setItemCalendar onItemCalendar = null;
    private boolean isUK = true;
    private int allMonthNum = 0;
    private int startMonth = 0;
    private int endMonth = 0;
    private boolean notBeSelescted = false;
    private boolean isMoreDate = false;
    /**
     * Shared by every cell through setItemClick in generateCalendarRow. It clears the old
     * selection, selects the tapped cell and passes that cell's date on.
     */
    private DateWidgetDayCell.OnItemClick mOnDayCellClick = new DateWidgetDayCell.OnItemClick() {
        @Override
        public void OnClick(DateWidgetDayCell v) {
            // When getInterface returns an object for this index, the call is forwarded to it and
            // the local body is skipped. Every method below opens with the same check under its
            // own index.
            if (ASMUtils.getInterface("5513e3a724e5945240a40c6e1dd249e2", 1) != null) {
                ASMUtils.getInterface("5513e3a724e5945240a40c6e1dd249e2", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            // Without this, the previously tapped cell would keep drawing as selected next to the
            // new one.
            if (TrainCalendarView.this.daySelected != null) {
                TrainCalendarView.this.daySelected.setSelected(false);
                TrainCalendarView.this.daySelected.invalidate();
            }
            TrainCalendarView.this.daySelected = v;
            Calendar date = v.getDate();
            TrainCalendarView.this.calSelected = date;
            v.setSelected(true);
            // No listener means the selection only changes locally and is not reported. The
            // listener gets the same Calendar object that is stored in calSelected.
            if (TrainCalendarView.this.onItemCalendar != null) {
                TrainCalendarView.this.onItemCalendar.onClick(TrainCalendarView.this.calSelected);
            }
        }
    };
    private Map<String, String> dayInfoMap = new HashMap();
    /**
     * Static and shared across instances. UpdateStartDateForMonth moves it back to the Sunday
     * before calToday's week.
     */
    public static Calendar calStartDate = DateUtil.DateToCal(PubFun.getServerTime());
    /**
     * Static. It must be set before a view is constructed, because setUKZone reads it only during
     * initView. isEffectDate reads it again each time it runs.
     */
    public static boolean isNew = false;

    /**
     * Callback that receives the tapped day's Calendar.
     */
    public interface setItemCalendar {
        void onClick(Calendar date);
    }

    /**
     * All three constructors go through initView, so the month grids are built as soon as the view
     * is created.
     */
    public TrainCalendarView(Context context) {
        super(context);
        initView(context);
    }

    public TrainCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * With isNew set, it asks TPIndexHelper.isUK and rebuilds calStartDate and every today-related
     * calendar through the two-argument DateToCal. Otherwise the server-time values set at field
     * initialisation stay in place.
     */
    private void setUKZone() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 1) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 1).accessFunc(1, new Object[0], this);
            return;
        }
        if (isNew) {
            this.isUK = TPIndexHelper.isUK();
            calStartDate = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            this.calToday = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            this.calCalendar = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            this.calSelected = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            this.today = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            this.toDayStr = DateUtil.formatDate(this.today);
        }
    }

    /**
     * Order matters here: the zone and calendars come first, then the default locale, then the
     * month count, and only then the cells. The month loop reads allMonthNum and Cell_Width, so
     * they must be set before it runs.
     */
    public void initView(Context context) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 2) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }
        setUKZone();
        this.context = context;
        try {
            // Changes the JVM-wide default Locale, which later Calendar.getInstance calls use. Any
            // exception is swallowed, which leaves the previous default in place.
            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
        } catch (Exception e) {
        }
        calculationContent();
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        // The 20dp margin is converted by DisplayUtils.dp2px and the remainder is split into seven
        // integer widths. For example, if dp2px gives 60 on a 1080-pixel display, each cell is
        // 1020 / 7 = 145 pixels and the leftover pixel is dropped.
        this.Cell_Width = (display.getWidth() - DisplayUtils.dp2px(context, 20.0f)) / 7;
        Calendar calIterator = DateUtil.DateToCal(PubFun.getServerTime());
        this.layContent = createLayout(1);
        for (int i = 0; i < this.allMonthNum; i++) {
            View mb = generateCalendarMain(calIterator.get(Calendar.YEAR), calIterator.get(Calendar.MONTH));
            this.layContent.addView(mb);
            // Calendar is lenient by default, so setting the day to one past the month's maximum
            // rolls it to the 1st of the next month. For example, January 15 becomes day 32, which
            // is February 1.
            calIterator.set(Calendar.DAY_OF_MONTH, calIterator.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
        }
        addView(this.layContent);
        // The colours are read only after the cells exist. No cell gets any data until
        // setCalSelected runs updateCalendar.
        week_bg_color = getResources().getColor(R.color.common_F4F4F4);
        week_font_color = getResources().getColor(R.color.common_666666);
        select_bg_color = getResources().getColor(R.color.common_color);
        select_not_bg_color = getResources().getColor(R.color.common_black_30);
        effect_font_color = getResources().getColor(R.color.effect_font_color);
        effect_not_font_color = getResources().getColor(R.color.effect_not_font_color);
        select_font_color = getResources().getColor(R.color.select_font_color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 3) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 3).accessFunc(3, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 4) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 4).accessFunc(4, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Counts how many month blocks to build, from this month through the month containing the date
     * 180 days ahead. It uses the fixed 180, so calling setYushouDays later does not change the
     * number of months.
     */
    private void calculationContent() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 5) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 5).accessFunc(5, new Object[0], this);
            return;
        }
        this._yushouDays = 180;
        this.yushouDays = 180;
        Calendar calendar = DateUtil.DateToCal(PubFun.getServerTime());
        this.startMonth = calendar.get(Calendar.MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, this.yushouDays);
        this.endMonth = calendar.get(Calendar.MONTH);
        // Example in the same year: January 15 plus 180 days is July 14, which gives months 0 and
        // 6, so 6 - 0 + 1 = 7 blocks.
        if (this.startMonth <= this.endMonth) {
            this.allMonthNum = (this.endMonth - this.startMonth) + 1;
        } else {
            // Example across a year end: October 10 plus 180 days is April 8, which gives months 9
            // and 3, so 12 - (9 - 3) + 1 = 7 blocks.
            this.allMonthNum = (12 - (this.startMonth - this.endMonth)) + 1;
        }
        initHolidayData(this.context);
    }

    /**
     * An orientation of 1 gives a vertical LinearLayout and 0 gives a horizontal one. It fills the
     * parent's width and wraps its content's height.
     */
    private LinearLayout createLayout(int orientation) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 6) != null) {
            return (LinearLayout) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 6).accessFunc(6, new Object[]{new Integer(orientation)}, this);
        }
        LinearLayout lay = new LinearLayout(this.context);
        lay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lay.setOrientation(orientation);
        return lay;
    }

    private LinearLayout createLayoutLine(int orientation) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 7) != null) {
            return (LinearLayout) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 7).accessFunc(7, new Object[]{new Integer(orientation)}, this);
        }
        LinearLayout lay = new LinearLayout(this.context);
        lay.setBackgroundResource(R.color.common_F4F4F4);
        // One pixel high, centred vertically, inset by common_30 on both sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = (int) getResources().getDimension(R.dimen.common_30);
        params.rightMargin = (int) getResources().getDimension(R.dimen.common_30);
        lay.setLayoutParams(params);
        lay.setOrientation(orientation);
        return lay;
    }

    /**
     * Builds a single row of seven weekday labels, each Cell_Width wide and 50 high. The labels
     * are named by DayStyle.getWeekDay from the Monday start column.
     */
    private View generateCalendarHeader() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 8) != null) {
            return (View) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 8).accessFunc(8, new Object[0], this);
        }
        LinearLayout layRow = createLayout(0);
        layRow.setBackgroundResource(R.color.common_F4F4F4);
        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader day = new DateWidgetDayHeader(this.context, this.Cell_Width, 50);
            day.setData(DayStyle.getWeekDay(i, this.iFirstDayOfWeek));
            layRow.addView(day);
        }
        layRow.setBackgroundResource(R.color.common_F4F4F4);
        return layRow;
    }

    /**
     * Builds one month block: a white title strip, then the number of seven-cell rows that
     * calculationLine gives for that month. The new cells are appended to dayAll here, so blocks
     * and lists stay paired only if months are generated in display order.
     */
    private View generateCalendarMain(int year, int month) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 9) != null) {
            return (View) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 9).accessFunc(9, new Object[]{new Integer(year), new Integer(month)}, this);
        }
        Calendar date = DateUtil.DateToCal(PubFun.getServerTime());
        // Day 1 of the requested month feeds calculationLine. The hour and minute still come from
        // the server time.
        date.set(year, month, 1);
        int line = calculationLine(date);
        LinearLayout layTotal = createLayout(1);
        layTotal.setBackgroundResource(R.color.calendar_bg);
        RelativeLayout layParents = new RelativeLayout(this.context);
        layParents.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layParents.setBackgroundResource(R.color.white);
        LinearLayout layTitle = createLayoutLine(1);
        TextView textTitle = new TextView(this.context);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_15));
        textTitle.getPaint();
        textTitle.setTextColor(getResources().getColor(R.color.calendar_monther_color));
        textTitle.setBackgroundResource(R.color.white);
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimension(R.dimen.common_15));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Month name in black, year in grey.
        textTitle.setText(Html.fromHtml("<font color=#000000>" + DateUtil.getDateMoth(c) + "</font>   <font color=#888888>" + DateUtil.getYear(c) + "</font>"));
        // These later calls replace the pixel size and resource colour set above. The final title
        // is 16sp black, and the HTML font tags then colour the month and the year separately.
        textTitle.setTextSize(16.0f);
        textTitle.setTextColor(Color.BLACK);
        textTitle.setGravity(Gravity.CENTER);
        textTitle.setBackgroundResource(R.color.white);
        // The title width is the measured width of "month year" at the common_15 size, plus
        // common_30 of padding.
        int witdh = (int) AppViewUtil.getTxtWidth(DateUtil.getDateMoth(c) + " " + DateUtil.getYear(c), paint);
        textTitle.setWidth(((int) getResources().getDimension(R.dimen.common_30)) + witdh);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.common_70));
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textTitle.setLayoutParams(textParams);
        layParents.addView(textTitle);
        layTotal.addView(layParents);
        ArrayList<DateWidgetDayCell> weekDayCell = new ArrayList<>();
        for (int i = 0; i < line; i++) {
            View v = generateCalendarRow(weekDayCell);
            layTotal.addView(v);
        }
        this.dayAll.add(weekDayCell);
        return layTotal;
    }

    /**
     * Creates seven square cells of Cell_Width, wires each one to the shared click handler, and
     * appends them both to the row and to returnWeek.
     */
    private View generateCalendarRow(ArrayList<DateWidgetDayCell> returnWeek) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 10) != null) {
            return (View) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 10).accessFunc(10, new Object[]{returnWeek}, this);
        }
        DateWidgetDayCell day;
        LinearLayout layRow = createLayout(0);
        for (int j = 0; j < 7; j++) {
            day = new DateWidgetDayCell(this.context, this.Cell_Width, this.Cell_Width);
            day.setItemClick(this.mOnDayCellClick);
            returnWeek.add(day);
            layRow.addView(day);
        }
        return layRow;
    }

    /**
     * Returns how many Monday-first rows the month needs: 4, 5 or 6.
     */
    private int calculationLine(Calendar curCalendar) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 11) != null) {
            return ((Integer) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 11).accessFunc(11, new Object[]{curCalendar}, this)).intValue();
        }
        // The calendar is cloned so the caller's date is not changed. nextMonth is moved to the
        // 1st, then forward a month, then back a day, which lands on the last day of this month.
        Calendar copyCalendar = (Calendar) curCalendar.clone();
        int week = copyCalendar.get(Calendar.DAY_OF_WEEK);
        int temp = copyCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar nextMonth = (Calendar) curCalendar.clone();
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextMonth.add(Calendar.MONTH, 1);
        nextMonth.add(Calendar.DAY_OF_MONTH, -1);
        int extraDay = temp - 28;
        int endWeek = nextMonth.get(Calendar.DAY_OF_WEEK);
        // Converts Calendar's Sunday=1 numbering to Monday=1 through Sunday=7, so the value is the
        // column of the 1st plus one.
        if (week == Calendar.SUNDAY) {
            week = 7;
        } else {
            week--;
        }
        // Only a 28-day month that starts on a Monday fills exactly four rows.
        if (extraDay == 0 && week == 1) {
            return 4;
        }
        // extraDay counts the days past 28, and endWeek still uses Sunday=1 numbering; a last day
        // on Sunday closes the fifth row. A 31-day month starting Wednesday gives 3 <= 7 - 3, so
        // 5 rows. A 30-day month starting Sunday gives 2 > 0 and ends on Monday, so 6.
        if (extraDay <= 7 - week || endWeek == Calendar.SUNDAY) {
            return 5;
        }
        return 6;
    }

    public void setItemClick(setItemCalendar itemclick) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 12) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 12).accessFunc(12, new Object[]{itemclick}, this);
        } else {
            this.onItemCalendar = itemclick;
        }
    }

    /**
     * Always sizes for five rows, whatever the month, plus 45 and the common_40 dimension. For
     * example, Cell_Width 145 gives 725 + 45 = 770 plus common_40.
     */
    public int getHightEx() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 13) != null) {
            return ((Integer) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 13).accessFunc(13, new Object[0], this)).intValue();
        }
        int l = (this.Cell_Width * 5) + 45;
        int midpic = (int) getResources().getDimension(R.dimen.common_40);
        return l + midpic;
    }

    /**
     * Fills every cell created at construction with its date and flags, and returns the cell whose
     * day and month match calSelected, or null. The walk starts at the 1st of the current
     * server-time month and advances one day per filled cell.
     */
    private DateWidgetDayCell updateCalendar() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 14) != null) {
            return (DateWidgetDayCell) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 14).accessFunc(14, new Object[0], this);
        }
        DateWidgetDayCell daySelect = null;
        UpdateStartDateForMonth();
        new ArrayList();
        DateUtil.DateToCal(PubFun.getServerTime());
        Calendar calendar = DateUtil.DateToCal(PubFun.getServerTime());
        // The walk begins at the first day of the current month. Month i in dayAll therefore lines
        // up with the i-th month built in initView.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar var = DateUtil.strToCalendar(this.toDayStr);
        for (int i = 0; i < this.dayAll.size(); i++) {
            ArrayList<DateWidgetDayCell> week = this.dayAll.get(i);
            int curMonth = calendar.get(Calendar.MONTH);
            // The 1st of the month goes in column j - 1. For a month starting on Wednesday, j is
            // 3, so cells 0 and 1 are skipped and day 1 lands in cell 2.
            int j = calendar.get(Calendar.DAY_OF_WEEK);
            if (j == Calendar.SUNDAY) {
                j = 7;
            } else {
                j--;
            }
            for (int k = 0; k < week.size(); k++) {
                // Leading cells before the 1st, and trailing cells after the month ends, are never
                // given data here.
                if (k >= j - 1) {
                    DateWidgetDayCell dayCell = week.get(k);
                    boolean isSelect = false;
                    // Only the day of month and the month are compared, not the year. If several
                    // cells match, the last one filled is returned.
                    if (calendar.get(Calendar.DAY_OF_MONTH) == this.calSelected.get(Calendar.DAY_OF_MONTH) && calendar.get(Calendar.MONTH) == this.calSelected.get(Calendar.MONTH)) {
                        isSelect = true;
                        daySelect = dayCell;
                    }
                    // The clone is taken before the walk advances, so each cell receives its own
                    // Calendar object.
                    Calendar pickdate = (Calendar) calendar.clone();
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    if (pickdate != null) {
                        boolean isEffect = isEffectDate(pickdate);
                        boolean isToday = DateUtil.firstDateStrEquleSecondDateStr(var, pickdate, 2);
                        if (isEffect) {
                            dayCell.setData(pickdate, isToday, isEffect, false, isSelect, getDayInfoOfCal(pickdate), getShowContent(pickdate));
                        } else {
                            dayCell.setData(pickdate, isToday, isEffect, false, isSelect, getDayInfoOfCal(pickdate), "");
                        }
                    } else {
                        dayCell.setData(null, false, false, false, false, "", "");
                    }
                    // Once the advance crosses into the next month, the walk steps back one day
                    // and stops filling this month's list. The line after the loop then moves to
                    // the next month's 1st.
                    if (calendar.get(Calendar.MONTH) != curMonth) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                        break;
                    }
                }
            }
            // Lenient rollover to the 1st of the following month, the same trick used in initView.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
        }
        this.layContent.invalidate();
        return daySelect;
    }

    /**
     * Moves the shared calStartDate to calToday's date and records its month. It then moves back
     * to that week's Monday and one day further, to the Sunday before.
     */
    private void UpdateStartDateForMonth() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 15) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 15).accessFunc(15, new Object[0], this);
            return;
        }
        calStartDate.set(Calendar.DAY_OF_MONTH, this.calToday.getTime().getDate());
        calStartDate.set(this.calToday.get(Calendar.YEAR), this.calToday.get(Calendar.MONTH), this.calToday.get(Calendar.DAY_OF_MONTH));
        this.iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
        // DAY_OF_WEEK minus 2 gives days since Monday, with Sunday's -1 replaced by 6. For
        // example, Thursday (5) gives 3, so the date moves back three days to Monday and then one
        // more to Sunday.
        int iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - 2;
        if (iDay < 0) {
            iDay = 6;
        }
        calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
        calStartDate.add(Calendar.DAY_OF_MONTH, -1);
    }

    /**
     * Whole days from SecondDate to FristDate, positive when the first is later. Both dates are
     * copied and set to midnight, so the caller's objects stay unchanged.
     */
    private int GetNumFromDate(Calendar FristDate, Calendar SecondDate) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 16) != null) {
            return ((Integer) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 16).accessFunc(16, new Object[]{FristDate, SecondDate}, this)).intValue();
        }
        Calendar frsitcal = (Calendar) FristDate.clone();
        Calendar secondcal = (Calendar) SecondDate.clone();
        setTimeToMidnight(frsitcal);
        setTimeToMidnight(secondcal);
        long mss = frsitcal.getTimeInMillis() - secondcal.getTimeInMillis();
        return (int) millisecondsToDays(mss);
    }

    private int millisecondsToDays(long intervalMs) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 17) != null) {
            return ((Integer) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 17).accessFunc(17, new Object[]{new Long(intervalMs)}, this)).intValue();
        }
        // Uses integer division by 86,400,000 milliseconds. For example, 172,800,000 gives 2.
        return Math.round(intervalMs / 86400000L);
    }

    /**
     * Changes the passed Calendar in place, clearing the hour, minute, second and millisecond.
     */
    private void setTimeToMidnight(Calendar calendar) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 18) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 18).accessFunc(18, new Object[]{calendar}, this);
            return;
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Uses the device clock, not server time. Milliseconds are left as they are, and the week
     * start is set to Monday (2).
     */
    public Calendar GetTodayDate() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 19) != null) {
            return (Calendar) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 19).accessFunc(19, new Object[0], this);
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.setFirstDayOfWeek(2);
        return c;
    }

    /**
     * Returns the Monday on or before the 1st of the current device-clock month. For example, if
     * the 1st is a Sunday, iDay is 6 and the date moves back to the previous Monday.
     */
    public Calendar GetStartDate() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 20) != null) {
            return (Calendar) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 20).accessFunc(20, new Object[0], this);
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.setFirstDayOfWeek(2);
        int iDay = c.get(Calendar.DAY_OF_WEEK) - 2;
        if (iDay < 0) {
            iDay = 6;
        }
        c.add(Calendar.DAY_OF_WEEK, -iDay);
        return c;
    }

    public Calendar GetEndDate(Calendar var) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 21) != null) {
            return (Calendar) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 21).accessFunc(21, new Object[]{var}, this);
        }
        Calendar.getInstance();
        Calendar c = (Calendar) var.clone();
        // 41 days after the start gives a 42-day span, which is six full weeks when the start is a
        // Monday from GetStartDate. The argument is cloned, so it is not changed.
        c.add(Calendar.DAY_OF_MONTH, 41);
        return c;
    }

    public int getYushouDays() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 22) != null) {
            return ((Integer) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 22).accessFunc(22, new Object[0], this)).intValue();
        }
        return this.yushouDays;
    }

    /**
     * Changes only the window used by isEffectDate from now on. The number of months built at
     * construction stays the same.
     */
    public void setYushouDays(int yushouDays) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 23) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 23).accessFunc(23, new Object[]{new Integer(yushouDays)}, this);
        } else {
            this.yushouDays = yushouDays;
        }
    }

    public Calendar getCalSelected() {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 24) != null) {
            return (Calendar) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 24).accessFunc(24, new Object[0], this);
        }
        return this.calSelected;
    }

    public void setTodayNotSelected(boolean was) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 25) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 25).accessFunc(25, new Object[]{new Byte(was ? (byte) 1 : (byte) 0)}, this);
        } else {
            this.notBeSelescted = was;
        }
    }

    /**
     * This call is what fills the grid with dates. Until it is called, the cells built at
     * construction carry no data. The Calendar reference is stored as it is, and focus then moves
     * to the matching cell if one exists.
     */
    public void setCalSelected(Calendar calSelected) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 26) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 26).accessFunc(26, new Object[]{calSelected}, this);
            return;
        }
        this.calSelected = calSelected;
        this.daySelected = updateCalendar();
        if (this.daySelected != null) {
            this.daySelected.requestFocus();
        }
    }

    /**
     * Accepts dates from today through today plus yushouDays - 1, with both ends included,
     * compared by DateUtil at level 2. For example, with 180 days starting January 15, the last
     * accepted day is July 13.
     */
    private boolean isEffectDate(Calendar pickDate) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 27) != null) {
            return ((Boolean) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 27).accessFunc(27, new Object[]{pickDate}, this)).booleanValue();
        }
        if (isNew) {
            Calendar c = DateUtil.DateToCal(PubFun.getServerTime(), this.isUK);
            // With isNew set, today comes from server time in the zone chosen by isUK.
            c.add(Calendar.DAY_OF_MONTH, this.yushouDays - 1);
            if (DateUtil.compareCalendarByLevel(c, pickDate, 2) < 0 || DateUtil.compareCalendarByLevel(pickDate, DateUtil.DateToCal(PubFun.getServerTime(), this.isUK), 2) < 0) {
                return false;
            }
            return true;
        }
        // Without isNew, both ends of the window come from the device clock instead.
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.DAY_OF_MONTH, this.yushouDays - 1);
        if (DateUtil.compareCalendarByLevel(c2, pickDate, 2) < 0 || DateUtil.compareCalendarByLevel(pickDate, Calendar.getInstance(), 2) < 0) {
            return false;
        }
        return true;
    }

    /**
     * Text shown under selectable days. Unless the call is forwarded, it is empty.
     */
    private String getShowContent(Calendar pickDate) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 28) != null) {
            return (String) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 28).accessFunc(28, new Object[]{pickDate}, this);
        }
        return "";
    }

    /**
     * Formats the date as yyyyMMdd and returns the value of the first key in dayInfoMap that
     * contains that string. An empty map, or no matching key, gives an empty string. When several
     * keys match, HashMap iteration order decides which value is returned.
     */
    private String getDayInfoOfCal(Calendar cal) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 29) != null) {
            return (String) ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 29).accessFunc(29, new Object[]{cal}, this);
        }
        String date = DateUtil.formatDate(cal, "yyyyMMdd");
        if (date == null || date.equals("")) {
            return "";
        }
        Iterator iter = this.dayInfoMap.keySet().iterator();
        String infoString = "";
        while (true) {
            if (iter.hasNext()) {
                String key = (String) iter.next();
                if (key.contains(date)) {
                    infoString = this.dayInfoMap.get(key);
                    break;
                }
            } else {
                break;
            }
        }
        return infoString;
    }

    /**
     * Only a forwarded implementation does anything here. Otherwise the method returns at once and
     * dayInfoMap stays as it was initialised.
     */
    private void initHolidayData(Context context) {
        if (ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 30) != null) {
            ASMUtils.getInterface("8d75415f51dc86c8a189498a5f9d3dbb", 30).accessFunc(30, new Object[]{context}, this);
        }
    }
}
