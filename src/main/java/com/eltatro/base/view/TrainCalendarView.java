/*
 * Builds a date picker as a vertical stack of month grids that runs from the current server date
 * across a window of yushouDays days, with each month laid out Monday-first, and tracks one
 * selected day. Construction runs initView, which sets the time zone and default locale, counts
 * the months in calculationContent, then has generateCalendarMain build each month's title and
 * rows; generateCalendarRow collects each month's cells into dayAll. setCalSelected calls
 * updateCalendar, which walks dayAll in the same month order and gives each cell its date, today
 * flag, sellable flag and selected flag. Taps go through mOnDayCellClick, which moves the
 * selection and reports it to the setItemCalendar listener. Nearly every method first offers its
 * call to PatchProxy.proxy and returns that result instead when isSupported is true.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.util.util.AppViewUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.train.view.DateWidgetDayHeader;
import com.eltatro.train.view.DayStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TrainCalendarView extends RelativeLayout {
	
	/**
	 * Static hook handed to every PatchProxy.proxy call in this class; while it leaves calls
	 * unsupported, each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These colour fields are static, so every instance shares them, and initView overwrites them
	 * each time a view is built.
	 */
	public static int week_bg_color = 0;
	public static int week_font_color = 0;
	public static int select_bg_color = 0;
	public static int select_not_bg_color = 0;
	public static int effect_font_color = 0;
	public static int effect_not_font_color = 0;
	public static int select_font_color = 0;
	private LinearLayout layContent = null;
	private final ArrayList<DateWidgetDayCell> days = new ArrayList<DateWidgetDayCell>();
	/**
	 * One list of cells per month, in display order starting from the current month;
	 * updateCalendar depends on index i being the i-th month after today's month.
	 */
	private final ArrayList<ArrayList<DateWidgetDayCell>> dayAll = new ArrayList<ArrayList<DateWidgetDayCell>>();
	/**
	 * These defaults use DateToCal without the isUK argument; setUKZone replaces them when isNew
	 * is set.
	 */
	private Calendar calToday = DateUtil.DateToCal(PubFun.getServerTime()); // 今日
	private Calendar calCalendar = DateUtil.DateToCal(PubFun.getServerTime()); // 当前日历
	private Calendar calSelected = DateUtil.DateToCal(PubFun.getServerTime()); // 选择
	private final Calendar startDate = null;
	private final Calendar endDate = null;
	@SuppressWarnings("unused")
	private final int dayvalue = -1;
	private final Boolean[] flag = null;
	@SuppressWarnings({"UnusedDeclaration", "unused"})
	private final String UserName = "";
	@SuppressWarnings({"unused", "UnusedDeclaration"})
	public static Calendar calStartDate = DateUtil.DateToCal(PubFun.getServerTime());
	private int iMonthViewCurrentMonth = 0; // 当前视图月
	@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
	private final int iMonthViewCurrentYear = 0; // 当前视图年

	@SuppressWarnings("unused")
	private final int iFirstDayOfWeek = Calendar.MONDAY;
	private final int Calendar_Width = 0;

	private int Cell_Width = 0;
	private Context context = null;
	/**
	 * Length in days of the window in which dates count as effective; calculationContent resets it
	 * to 180 during construction.
	 */
	private int yushouDays = 180; // 预售天数
	private int _yushouDays = 180;
	// 今天
	private Calendar today = DateUtil.DateToCal(PubFun.getServerTime());
	/**
	 * Today as a string, which updateCalendar parses back to decide which cell gets the today
	 * flag.
	 */
	private String toDayStr = DateUtil.formatDate(today);

	// 选中当前日期
	private DateWidgetDayCell daySelected = null;
	private setItemCalendar onItemCalendar = null;
	private boolean isUK = true;

	private int allMonthNum = 0; // 总月数
	private int startMonth = 0;
	private int endMonth = 0;
	/**
	 * 当天是否可被选中，true为不可选中，false为可选中
	 */
	private boolean notBeSelescted = false;
	private final boolean isMoreDate = false;

	/**
	 * Static switch that must be set before a view is constructed, because setUKZone reads it only
	 * during initView.
	 */
	public static boolean isNew = false;//火车票是否兼容英版日历
	public TrainCalendarView(Context context) {
		super(context);
		initView(context);
	}

	public TrainCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TrainCalendarView(Context context, AttributeSet attrs,
			@SuppressWarnings("unused") int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 寻找UK时区，并更改时间
	 */
	private void setUKZone() {
		// When the proxy handles this call it replaces the whole body, so the calendars keep their
		// default-zone values.
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
				10391, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		if (isNew) {
			// isUK is true whenever TPIndexHelper.isEU_TRAIN() returns false, and every calendar
			// below is rebuilt with that flag so they all share one zone.
			isUK = (!TPIndexHelper.isEU_TRAIN());
			calStartDate = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			calToday = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			calCalendar = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			calSelected = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			today = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			toDayStr = DateUtil.formatDate(today);
		}

	}

	public void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect,
				false, 10392, new Class[]{Context.class}, Void.TYPE)
				.isSupported) {
			return;
		}

		// Runs before calculationContent and the month loop so that today and toDayStr already use
		// the chosen zone.
		setUKZone();
		this.context = context;

		try {
			// Changes the default locale for the whole process, which affects month names and
			// formats everywhere. A failure in the locale lookup is swallowed and the old default
			// stays.
			Locale.setDefault(new Locale(IBULocaleManager.getInstance()
					.getCurrentLocale().getLauangeCode(), IBULocaleManager
					.getInstance().getCurrentLocale().getCountryCode()));
		} catch (Exception ignored) {
		}

		calculationContent();

		// Screen width minus 20dp of side margin, in pixels; divided by 7 it gives square day
		// cells.
		@SuppressWarnings("deprecation")
		final int dalay = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth()
				- DisplayUtils.dp2px(context, 20.0F);
		// Integer division truncates; for example a 1080px screen at density 3 gives (1080 - 60) /
		// 7 = 145.
		Cell_Width = dalay / 7; // 单元格大小

		final Calendar today = DateUtil.DateToCal(PubFun.getServerTime());
		layContent = createLayout(LinearLayout.VERTICAL); // 容器顺序按日历样式布局
		// allMonthNum comes from calculationContent, so that call must come first.
		for (int i = 0; i < allMonthNum; i++) { // 生成月视图
			layContent.addView(generateCalendarMain(today.get(Calendar.YEAR),
					today.get(Calendar.MONTH)));
			// Setting the day to one past the month's length lets the lenient Calendar roll to the
			// 1st of the next month whatever today's day is; for example 15 Jan becomes day 32,
			// which is 1 Feb.
			today.set(Calendar.DAY_OF_MONTH,
					today.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
		}
		addView(layContent);
		// Colours are read after the month views are built.
		TrainCalendarView.week_bg_color = getResources().getColor(2131034459);
		TrainCalendarView.week_font_color = getResources().getColor(2131034456);
		TrainCalendarView.select_bg_color = getResources().getColor(2131034478);
		TrainCalendarView.select_not_bg_color = getResources().getColor(2131034466);
		TrainCalendarView.effect_font_color = getResources().getColor(2131034638);
		TrainCalendarView.effect_not_font_color = getResources().getColor(2131034639);
		TrainCalendarView.select_font_color = getResources().getColor(2131035171);
	}

	/**
	 * Listener that receives the Calendar of a tapped cell.
	 */
	public interface setItemCalendar {
		void onClick(Calendar _CalSelDay);
	}

	public void setItemClick(setItemCalendar calendar) {
		onItemCalendar = calendar;
	}

	/**
	 * Returns a LinearLayout with the given orientation, filling the parent's width and wrapping
	 * its content height.
	 */
	private LinearLayout createLayout(int type) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = type;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10396,
				new Class[] { Integer.TYPE }, LinearLayout.class);
		if (proxyResult.isSupported) {
			return (LinearLayout) proxyResult.result;
		}
		final LinearLayout localLinearLayout = new LinearLayout(context);
		final RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		localLinearLayout.setLayoutParams(localLayoutParams);
		localLinearLayout.setOrientation(type);
		return localLinearLayout;
	}

	/**
	 * Builds a 1px-high horizontal rule, centred vertically, with equal left and right margins
	 * taken from a dimension resource.
	 */
	private LinearLayout createLayoutLine(int type) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = type;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10397,
				new Class[] { Integer.TYPE }, LinearLayout.class);
		if (proxyResult.isSupported) {
			return (LinearLayout) proxyResult.result;
		}
		final LinearLayout localLine = new LinearLayout(context);
		localLine.setBackgroundResource(2131034459);
		final RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		localLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		localLayoutParams.leftMargin = (int) getResources().getDimension(
				2131099825);
		localLayoutParams.rightMargin = (int) getResources().getDimension(
				2131099825);
		localLine.setLayoutParams(localLayoutParams);
		localLine.setOrientation(type);
		return localLine;
	}

	/**
	 * One header cell per weekday, 50 high, ordered from Monday by DayStyle.getWeekDay.
	 */
	private View generateCalendarHeader() {
		final Object[] arrayOfObject = new Object[0];
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10398, new Class[0], View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}

		final LinearLayout localLinearLayout = createLayout(LinearLayout.HORIZONTAL);
		localLinearLayout.setBackgroundResource(2131034459);
		for (int i = 0; i < 7; i++) {
			final DateWidgetDayHeader localDateWidgetDayHeader = new DateWidgetDayHeader(
					context, Cell_Width, 50);
			int weekDay = DayStyle.getWeekDay(i, Calendar.MONDAY);
			localDateWidgetDayHeader.setData(weekDay);
			localLinearLayout.addView(localDateWidgetDayHeader);
		}
		localLinearLayout.setBackgroundResource(2131034459);
		return localLinearLayout;
	}

	/**
	 * iMonth is zero-based as in java.util.Calendar. Each call appends one new cell list to
	 * dayAll, so the calls must be made in month order.
	 */
	private View generateCalendarMain(int iYear,  int iMonth) {
		final Object[] arrayOfObject = new Object[2];
		arrayOfObject[0]=iYear;
		arrayOfObject[1]=iMonth;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10399,
				new Class[] { Integer.TYPE, Integer.TYPE }, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}

		// 当月1号
		final Calendar current = DateUtil.DateToCal(PubFun.getServerTime());
		// Set to the 1st so that calculationLine sees the weekday on which the month starts.
		current.set(iYear, iMonth, 1);
		// 几行
		final int iLine = calculationLine(current);
		// 生成月份
		final LinearLayout monthLayout = createLayout(LinearLayout.VERTICAL);
		monthLayout.setBackgroundResource(2131034170);
		// 头部
		final RelativeLayout headRel = new RelativeLayout(context);
		RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		headRel.setLayoutParams(relParams);
		headRel.setBackgroundResource(2131035280);
		// 分割线
		createLayoutLine(LinearLayout.VERTICAL);

		final TextView monthHeadView = new TextView(context);
		monthHeadView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(2131099792));
		monthHeadView.getPaint();
		monthHeadView.setTextColor(getResources().getColor(2131034172));
		monthHeadView.setBackgroundResource(2131035280);

		final Paint paint = new Paint();
		paint.setTextSize(getResources().getDimension(2131099792));
		// Built from Calendar.getInstance() in the default zone, separate from the server-time
		// calendar above; it only supplies the month and year text.
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, iYear);
		cal.set(Calendar.MONTH, iMonth);
		cal.set(Calendar.DATE, 1);
		// Month name in black and year in gray, separated by spaces inside the HTML.
		final String headTxt = "<font color=#000000>"
				+ DateUtil.getDateMoth(cal) + "</font>   <font color=#888888>"
				+ DateUtil.getYear(cal) + "</font>";
		monthHeadView.setText(Html.fromHtml(headTxt));
		monthHeadView.setTextSize(16);
		monthHeadView.setTextColor(Color.BLACK);
		monthHeadView.setGravity(Gravity.CENTER);
		monthHeadView.setBackgroundResource(2131035280);
		// The title is given an explicit width: the month-and-year string measured with a Paint at
		// the title text size, plus one margin dimension.
		int width = (int) AppViewUtil.getTxtWidth(DateUtil.getDateMoth(cal)
				+ " " + DateUtil.getYear(cal), paint)
				+ (int) getResources().getDimension(2131099825);
		monthHeadView.setWidth(width);

		relParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) getResources().getDimension(2131099862));
		relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		monthHeadView.setLayoutParams(relParams);

		headRel.addView(monthHeadView);
		// 中间
		monthLayout.addView(headRel);
		// 生成days
		final ArrayList<DateWidgetDayCell> days = new ArrayList<DateWidgetDayCell>();

		// Each row adds seven cells to days, so a month holds 7 × iLine cells and some at the
		// start and end stay blank.
		for (int iIndex = 0; iIndex < iLine; iIndex++) {
			monthLayout.addView(generateCalendarRow(days));
		}
		// The list is stored only after all rows exist, keeping dayAll aligned with the order of
		// the month views.
		dayAll.add(days);
		return monthLayout;
	}
	
	// 计算底部占高度
	public int getHightEx() {
		final Object[] arrayOfObject = new Object[0];
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10402, new Class[0], Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}

		final int bottomHeight = (int) getResources().getDimension(
				2131099838);
		int fx = 45; // 头高
		final int iWeight = fx + Cell_Width * 5 + bottomHeight;
		return iWeight;
	}

	/**
	 * Counts the grid rows a Monday-first month needs, from the weekday of its first day and its
	 * length.
	 */
	private int calculationLine(Calendar cal) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = cal;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10401,
				new Class[] { Calendar.class }, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}

		int oldWeek = cal.get(Calendar.DAY_OF_WEEK);
		final int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		final Calendar calLast = (Calendar) cal.clone();
		calLast.set(Calendar.DAY_OF_MONTH, 1);
		calLast.add(Calendar.MONTH, 1);
		calLast.add(Calendar.DAY_OF_MONTH, -1);
		final int lastWeek = calLast.get(Calendar.DAY_OF_WEEK); // 1-7

		// Converts Calendar's Sunday=1 numbering to Monday=1 through Sunday=7, so oldWeek is the
		// first day's column.
		if (oldWeek == 1) {
			oldWeek = 7;
		} else {
			oldWeek = oldWeek - 1;
		}

		// Only a 28-day month whose first day is Monday fills exactly four rows.
		if ((maxDays - 28) == 0 && oldWeek == 1) {
			return 4;
		} // 把28天的情况单独提出 任意月份28行 且月首周一

		// A 6th row is needed when the days past 28 don't fit in the first row's free cells.
		// Example: a 30-day month starting Sunday gives oldWeek 7; 2 > 0 and the last day is
		// Monday, so the result is 6. Here lastWeek still uses Sunday=1 numbering, and a last day
		// on Sunday closes the fifth row.
		if (((maxDays - 28) > (7 - oldWeek)) && lastWeek != Calendar.SUNDAY) {
			// 不在28天，在最后一行还有内容的情况，且最后一行不是周末（因为如果是周末的话，就直接将最后一天划到上一行末尾）
			return 6;
		} else {
			// For example, a 31-day month starting Monday has oldWeek 1; 3 is not greater than 6,
			// so it fits in five rows.
			return 5;
		}
	}

	/**
	 * Appends the seven new cells to the caller's list in column order while adding them to the
	 * row, so the list order matches screen order.
	 */
	private View generateCalendarRow(ArrayList<DateWidgetDayCell> days) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = days;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10400,
				new Class[] { ArrayList.class }, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}

		final LinearLayout localLinearLayout = createLayout(LinearLayout.HORIZONTAL);
		for (int i = 0; i < 7; i++) {
			final DateWidgetDayCell dayCell = new DateWidgetDayCell(context,
					Cell_Width, Cell_Width);
			// All cells share one click handler, so selection state is held only in daySelected
			// and calSelected.
			dayCell.setItemClick(mOnDayCellClick);
			days.add(dayCell);
			localLinearLayout.addView(dayCell);
		}
		return localLinearLayout;
	}

	/**
	 * Keeps a single selection: it clears and redraws the previously selected cell, then selects
	 * the tapped one.
	 */
	private final DateWidgetDayCell.OnItemClick mOnDayCellClick = new DateWidgetDayCell.OnItemClick() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void OnClick(DateWidgetDayCell cell) {
			final Object[] arrayOfObject = new Object[1];
			arrayOfObject[0] = cell;
			if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
					false, 10414, new Class[] { DateWidgetDayCell.class },
					Void.TYPE).isSupported) {
				return;
			}

			if (daySelected != null) { // 不为空，如果有选中的话
				daySelected.setSelected(false);
				daySelected.invalidate();
			}
			daySelected = cell; // 选中对象重新赋值
			// Takes the cell's own Calendar, so later changes to that object also change
			// calSelected.
			calSelected = cell.getDate();
			cell.setSelected(true);
			// The listener is optional; with none set, only the visual selection changes.
			if (onItemCalendar != null)
				onItemCalendar.onClick(calSelected);
		}
	};

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final Object[] arrayOfObject = new Object[2];
		arrayOfObject[0] = widthMeasureSpec;
		arrayOfObject[1] = heightMeasureSpec;
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10393, new Class[] { Integer.TYPE, Integer.TYPE },
				Void.TYPE).isSupported) {
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final Object[] arrayOfObject = new Object[5];
		// The boolean is passed to the proxy as a byte, 1 or 0.
		arrayOfObject[0]=(byte) (changed ? 1 : 0);
		arrayOfObject[1]=l;
		arrayOfObject[2]=t;
		arrayOfObject[3]=r;
		arrayOfObject[4]=b;
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10394, new Class[] { Boolean.TYPE, Integer.TYPE,
						Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE)
				.isSupported) {
			return;
		}
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Returns the value of the first dayInfoMap key that contains the date as yyyyMMdd, or "" when
	 * no key matches. HashMap order is not defined, so when several keys contain the date, which
	 * value wins is not fixed.
	 */
	private String getDayInfoOfCal(Calendar calendar) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = calendar;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10413,
				new Class[] { Calendar.class }, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}

		String result = "";
		String Date = DateUtil.formatDate(calendar, "yyyyMMdd");
		if (Date == null || Date.equals(""))
			return "";
		for (String key : dayInfoMap.keySet()) {
			if (key.contains(Date)) {
				result = dayInfoMap.get(key);
				break;
			}
		}
		return result;
	}

	private final Map<String, String> dayInfoMap = new HashMap<String, String>();

	private void initHolidayData(@SuppressWarnings("UnusedParameters") Context context) {
	}

	// 今天的日期
	public Calendar GetTodayDate() {
		final Object[] arrayOfObject = new Object[0];
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10408, new Class[0], Calendar.class);
		if (proxyResult.isSupported) {
			return (Calendar) proxyResult.result;
		}

		final Calendar cale = Calendar.getInstance();
		cale.set(Calendar.HOUR_OF_DAY, 0);
		cale.set(Calendar.MINUTE, 0);
		cale.set(Calendar.SECOND, 0);
		cale.setFirstDayOfWeek(Calendar.MONDAY);
		return cale;
	}

	// -----------------------计算第一个日期。
	public Calendar GetStartDate() {
		final Object[] arrayOfObject = new Object[0];
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10409, new Class[0], Calendar.class);
		if (proxyResult.isSupported) {
			return (Calendar) proxyResult.result;
		}

		final Calendar cale = Calendar.getInstance();
		cale.set(Calendar.DAY_OF_MONTH, 1);
		cale.set(Calendar.HOUR_OF_DAY, 0);
		cale.set(Calendar.MINUTE, 0);
		cale.set(Calendar.SECOND, 0);
		cale.setFirstDayOfWeek(Calendar.MONDAY);
		int weekdayIndex = cale.get(Calendar.DAY_OF_WEEK);
		weekdayIndex = weekdayIndex - 2;
		if (weekdayIndex < 0) // 修正当为0时减去后则为负数
			weekdayIndex = 6;
		cale.add(Calendar.DAY_OF_MONTH, -weekdayIndex);
		return cale;
	}

	/**
	 * 计算dateCell的日型
	 */
	private boolean isEffectDate(Calendar currCaldar) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = currCaldar;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10412,
				new Class[] { Calendar.class }, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}

		if (isNew) {// 兼容英版时区
			// In the isNew branch both ends use server time in the isUK zone; the other branch
			// uses the device clock.
			Calendar today = DateUtil.DateToCal(PubFun.getServerTime(), isUK);
			today.add(Calendar.DAY_OF_MONTH, yushouDays-1);
			
			return DateUtil.compareCalendarByLevel(today, currCaldar, 2) >= 0
					&& DateUtil.compareCalendarByLevel(currCaldar,
							DateUtil.DateToCal(PubFun.getServerTime(), isUK), 2) >= 0;
		} else {
			Calendar today = Calendar.getInstance();
			today.add(Calendar.DAY_OF_MONTH, yushouDays - 1);
			return DateUtil.compareCalendarByLevel(today, currCaldar, 2) >= 0
					&& DateUtil.compareCalendarByLevel(currCaldar, Calendar.getInstance(), 2) >= 0;

		}

	}

	private String getShowContent(@SuppressWarnings("UnusedParameters") Calendar cal) {
		return "";
	}

	/**
	 * 刷新月历
	 */
	private DateWidgetDayCell updateCalendar() {
		final Object[] arrayOfObject = new Object[0];
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10403, new Class[0],
				DateWidgetDayCell.class);
		if (proxyResult.isSupported) {
			return (DateWidgetDayCell) proxyResult.result;
		}

		DateWidgetDayCell seldDateCell = null;
		UpdateStartDateForMonth();
		ArrayList<DateWidgetDayCell> days = new ArrayList<DateWidgetDayCell>();
		// GregorianCalendar 月份从0开始
		Calendar today = DateUtil.DateToCal(PubFun.getServerTime());
		// 当月1号
		Calendar current = DateUtil.DateToCal(PubFun.getServerTime());
		current.set(Calendar.DAY_OF_MONTH, 1);
		// Replaces the value above with today parsed from toDayStr, so the today flag follows the
		// zone chosen in setUKZone.
		today = DateUtil.strToCalendar(toDayStr);

		for (int i = 0; i < dayAll.size(); i++) {
			days = dayAll.get(i);
			final int imonth = current.get(Calendar.MONTH);
			// Converts the month's first weekday into a 1-based Monday-first column; a month
			// starting Wednesday gives j = 3, so filling begins at index 2, and a Sunday start
			// gives j = 7.
			int j = current.get(Calendar.DAY_OF_WEEK);
			final int dayBegin = 7; // 起始日
			if (j != 1) {
				j = j - 1;
			} else {
				j = dayBegin;
			}
			for (int k = 0; k < days.size(); k++) {
				if (k >= j - 1) {
					DateWidgetDayCell item = days.get(k);
					boolean selectFlag = false;
					// Matches on day of month and month only; the window covers fewer than twelve
					// months, so each month number appears once.
					if (current.get(Calendar.DAY_OF_MONTH) == calSelected
							.get(Calendar.DAY_OF_MONTH)
							&& current.get(Calendar.MONTH) == calSelected
									.get(Calendar.MONTH)) {
						selectFlag = true;
						seldDateCell = item;
					}
					// The cell keeps this clone, because current is moved to the next day right
					// after.
					final Calendar calendar1 = (Calendar) current.clone();
					current.add(Calendar.DAY_OF_MONTH, 1);
					boolean isEffectDay = false;
					boolean isSameDay = false;
					if (calendar1 != null) {
						isEffectDay = isEffectDate(calendar1);
						isSameDay = DateUtil.firstDateStrEquleSecondDateStr(
								today, calendar1, 2);
						if (isEffectDay) {
							item.setData(calendar1, isSameDay, isEffectDay,
									false, selectFlag,
									getDayInfoOfCal(calendar1),
									getShowContent(calendar1));
						} else {
							item.setData(calendar1, isSameDay, isEffectDay,
									false, selectFlag,
									getDayInfoOfCal(calendar1), "");
						}

					} else {
						item.setData(null, false, false, false,
								false, "", "");
					}
					// After the last day of the month, current has rolled into the next month; it
					// is stepped back so the set below moves it to the 1st of the next month.
					if (current.get(Calendar.MONTH) != imonth) {// 换月了
						current.add(Calendar.DATE, -1);
						break;
					}

				}
			}
			// Day set to length plus one rolls over to the 1st of the next month, ready for the
			// next list in dayAll.
			current.set(
					Calendar.DAY_OF_MONTH,
					current.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
		}
		layContent.invalidate();
		return seldDateCell;
	}

	// ------------------计算当前月视图的结束日期
	public Calendar GetEndDate(Calendar FirstDate) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = FirstDate;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10410,
				new Class[] { Calendar.class }, Calendar.class);
		if (proxyResult.isSupported) {
			return (Calendar) proxyResult.result;
		}

		Calendar.getInstance();

		final Calendar LastDate = (Calendar) FirstDate.clone();

		LastDate.add(Calendar.DAY_OF_MONTH, 41);
		return LastDate;
	}

	// 获取选中日期
	public Calendar getCalSelected() {
		return calSelected;
	}

	// 设置选中日期
	public void setCalSelected(Calendar calSelected) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = calSelected;
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10411, new Class[] { Calendar.class }, Void.TYPE)
				.isSupported) {
			return;
		}

		this.calSelected = calSelected;
		daySelected = updateCalendar();
		// updateCalendar returns null when the date lies outside the months shown, and then no
		// cell is focused.
		if (daySelected != null) {
			daySelected.requestFocus();
		}
	}

	// 设置当前是否可以选中今天
	public void setTodayNotSelected(boolean notBeSelescted) {
		this.notBeSelescted = notBeSelescted;
	}

	public int getYushouDays() {
		return yushouDays;
	}

	// 设置预售天数
	public void setYushouDays(int ysDays) {
		yushouDays = ysDays;
	}

	/**
	 * Counts the months between the current server month and the month yushouDays ahead. For
	 * example, October (9) plus 180 days ends in April (3), giving 12 - (9 - 3) + 1 = 7 months.
	 */
	private void calculationContent() {
		final Object[] arrayOfObject = new Object[0];
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10395, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// 以日历形式展示所有预售日期的月份
		_yushouDays = 180;
		yushouDays = 180;
		final Calendar start = DateUtil
				.DateToCal(PubFun.getServerTime());
		startMonth = start.get(Calendar.MONTH); // 当前月
		start.add(Calendar.DAY_OF_MONTH, yushouDays);
		endMonth = start.get(Calendar.MONTH);
		if (startMonth <= endMonth) {
			allMonthNum = endMonth - startMonth + 1;
		} else {
			allMonthNum = 12 - (startMonth - endMonth) + 1;
		}

		initHolidayData(context);
	}

	// 两个日期相差的天数
	private int GetNumFromDate(Calendar now, Calendar returnDate) {
		final Object[] arrayOfObject = new Object[2];
		arrayOfObject[0] = now;
		arrayOfObject[1] = returnDate;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10405,
				new Class[] { Calendar.class, Calendar.class }, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}

		final Calendar cNow = (Calendar) now.clone();
		final Calendar cReturnDate = (Calendar) returnDate.clone();
		setTimeToMidnight(cNow);
		setTimeToMidnight(cReturnDate);
		return millisecondsToDays(cNow.getTimeInMillis()
				- cReturnDate.getTimeInMillis());
	}

	private int millisecondsToDays(long intervalMs) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = intervalMs;
		final PatchProxyResult proxyResult = PatchProxy.proxy(arrayOfObject,
				this, changeQuickRedirect, false, 10406,
				new Class[] { Long.TYPE }, Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}

		// Rounding rather than truncating absorbs an interval that is an hour short or long across
		// a daylight-saving change; 23 hours gives 0.958, which rounds to 1.
		return (int) Math.round(intervalMs / 86400000.0);
	}

	/**
	 * Mutates the calendar passed in; GetNumFromDate passes clones for this reason.
	 */
	private void setTimeToMidnight(Calendar calendar) {
		final Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = calendar;
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10407, new Class[] { Calendar.class }, Void.TYPE)
				.isSupported) {
			return;
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Moves the shared calStartDate to the Sunday before the Monday of the week containing
	 * calToday. For example, a Thursday (DAY_OF_WEEK 5) goes back 3 days to Monday, then 1 more to
	 * Sunday.
	 */
	private void UpdateStartDateForMonth() {
		final Object[] arrayOfObject = new Object[0];
		if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect,
				false, 10404, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		calStartDate.set(Calendar.DAY_OF_MONTH, calToday.getTime().getDate());
		calStartDate.set(calToday.get(Calendar.YEAR),
				calToday.get(Calendar.MONTH),
				calToday.get(Calendar.DAY_OF_MONTH));
		// Records the month of calToday before calStartDate is moved back into what may be the
		// previous month.
		iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);

		int weekDay = calStartDate.get(Calendar.DAY_OF_WEEK) - 2;
		if (weekDay < 0)
			weekDay = 6;
		calStartDate.add(Calendar.DATE, -weekDay);
		calStartDate.add(Calendar.DATE, -1); // 周日
	}
}
