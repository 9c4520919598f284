/*
 * Shows a vertical stack of month grids for picking a date range, from the current server-time
 * month through the month 180 days later. initView counts the months, builds one block per month
 * (a title row plus rows of seven day cells) and keeps each month's cells in dayAll. A tap on a
 * cell moves the selectStartCal/selectEndCal pair through a start-then-end cycle. updateCalendar
 * then walks dayAll to fill each cell with its date, today flag, bookable flag, selected and
 * in-range states, and notifies the setItemCalendarEx listener. Cells show no dates until
 * updateCalendar first runs, either from a tap or from setCalSelected.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.R;
import com.eltatro.base.util.util.AppViewUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TrainCalendarViewEx extends RelativeLayout {


	/** 日期文字的颜色 */
	public static int week_font_color;
	/**
	 * Cell colours are static, so they are shared by every instance; each initView reloads them
	 * from resources.
	 */
	public static int effect_font_color;
	public static int select_font_color;
	public static int effect_not_font_color; 
	/** 周默认的背景颜色 */
	public static int week_bg_color;
	/** 选择的背景颜色 */
	public static int select_bg_color;
	public static int select_not_bg_color;
	/**开始日期*/
	public static Calendar calStartDate = DateUtil.DateToCal(PubFun.getServerTime());	// 当前显示日历的日期
	//显示的月日历控件
	private LinearLayout layContent = null;
	/**
	 * Each entry is the flat cell list of one month, in the order the months were built starting
	 * from the current month; a cell at row r and column c sits at index r * 7 + c.
	 */
	private ArrayList<DateWidgetDayCellEx> days = new ArrayList<DateWidgetDayCellEx>();
	private ArrayList<ArrayList<DateWidgetDayCellEx>> dayAll = new ArrayList<ArrayList<DateWidgetDayCellEx>>();

	/**
	 * Today by server time; UpdateStartDateForMonth anchors calStartDate to it.
	 */
	private Calendar calToday = DateUtil.DateToCal(PubFun.getServerTime());							// 今日
	private Calendar calCalendar = DateUtil.DateToCal(PubFun.getServerTime());						// 当前日历显示
	private Calendar calSelected = DateUtil.DateToCal(PubFun.getServerTime());						// 选择的日期
	private Calendar startDate = null; 											// 日历显示的第一天
	private Calendar endDate = null;
	private int dayvalue = -1 ;													// 出发日期距今天的间隔



	private Boolean flag[] = null;

	private String UserName = "";

	ArrayList<String> stringList = null;

	Hashtable<Integer, Integer> intToIntMap = new Hashtable<Integer, Integer>() ;

	private int iMonthViewCurrentMonth = 0; 									// 当前视图月
	private int iMonthViewCurrentYear = 0; 										// 当前视图年
	private int iFirstDayOfWeek = java.util.Calendar.SUNDAY;
	private int Calendar_Width = 0;   											// 日历控件的宽度
	/**
	 * Screen width divided by seven; cells are square, so this is also the row height.
	 */
	private int Cell_Width = 0;      											// 每个日期控件的宽度
	private Context context = null;

	/** 预售天数 */
	private int yushouDays = 180;
	/** 预售天数 */
	private int _yushouDays = 180;
	private Calendar today = DateUtil.DateToCal(PubFun.getServerTime());
	private String toDayStr = DateUtil.formatDate(today);
	/**
	 * Cells of the latest start tap and end tap; the painted state comes from updateCalendar,
	 * which compares dates rather than these references.
	 */
	private DateWidgetDayCellEx daySelected = null;								// 当前选定的日期,
	private DateWidgetDayCellEx dayEndSelected = null;								// 当前选定的日期
	private setItemCalendarEx onItemCalendar = null;

	/**要显示的月份数量*/
	private int allMonthNum = 0;
	private int startMonth = 0;
	private int endMonth = 0;
	//是否能当天可选
	private boolean notBeSelescted = false;
	private boolean isMoreDate = false;



	/** 开始日期 */
	private Calendar selectStartCal = DateUtil.DateToCal(PubFun.getServerTime());
	/** 结束日期 */
	private Calendar selectEndCal = DateUtil.DateToCal(PubFun.getServerTime());



	/** 点击了日期时的回调 */
	public interface setItemCalendarEx {
		/**
		 * Called after the grid has been repainted, with the date of the tapped cell.
		 */
		public void onClick(Calendar calSelected);
	}

	/**  当日期点击时的调用方法  */
	private DateWidgetDayCellEx.OnItemClickEx mOnDayCellClick = new DateWidgetDayCellEx.OnItemClickEx() {
		/**
		 *   当被调用时，根据被选日期的不同，更改相应的日期状态
		 */
		@Override
		public void OnClick(DateWidgetDayCellEx item) {
			// Each method below opens with this check: when ASMUtils returns a dispatcher for its
			// key and index, the boxed arguments (booleans as a Byte of 1 or 0) go to accessFunc,
			// any result is cast back, and the local body is skipped.
			if (ASMUtils.getInterface("819b2c29e95ef93d7a2fa9a6f1b0a354", 1) != null) {
				ASMUtils.getInterface("819b2c29e95ef93d7a2fa9a6f1b0a354", 1).accessFunc(1, new Object[]{item}, this);
				return;
			}

			// Selection cycle: with no start, or with both ends set, the tapped day becomes the
			// new start and the end is cleared. With only a start, a positive
			// compareCalendarByLevel(start, tapped) result restarts at the tapped day; any other
			// result makes it the end.
			if( selectStartCal == null && selectEndCal == null ) {
				dayEndSelected = null;
				selectEndCal = null;

				daySelected = item;
				daySelected.setSelected(true);
				daySelected.invalidate();

				selectStartCal = item.getDate();

			} else if( selectStartCal == null ) {
				dayEndSelected = null;
				selectEndCal = null;

				daySelected = item;
				daySelected.setSelected(true);
				daySelected.invalidate();

				selectStartCal = item.getDate();

			} else if( selectEndCal == null ) {

				long ret = DateUtil.compareCalendarByLevel(selectStartCal, item.getDate(), 2);
				if( ret > 0 ) {
					dayEndSelected = null;
					selectEndCal = null;

					daySelected = item;
					daySelected.setSelected(true);
					daySelected.invalidate();

					selectStartCal = item.getDate();

				} else {
					dayEndSelected = item;
					dayEndSelected.setSelected(true);

					selectEndCal = item.getDate();

				}

			} else {

				daySelected = item;
				daySelected.setSelected(true);
				daySelected.invalidate();

				selectStartCal = item.getDate();

				dayEndSelected = null;
				selectEndCal = null;

			}

			//点击日期刷新
			updateCalendar();
			if (onItemCalendar != null) {
				onItemCalendar.onClick(item.getDate());
			}

		}
	};

	/** 日期对应的信息 */
	private Map<String,String> dayInfoMap = new HashMap<String,String>();

	/**
	 * Each constructor builds the full grid through initView.
	 */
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

	/**
	 *  初始化视图，并添加事件
	 * @param context
	 */
	public void initView(Context context) {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 1);
		if (dispatcher != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 1).accessFunc(1, new Object[]{context}, this);
			return;
		}

		this.context = context;
		try{
			// Makes the app's chosen language and country the JVM default so later date formatting
			// follows it; any failure is swallowed and the old default stays.
			Locale locale = new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode());
			Locale.setDefault(locale);
		}catch (Exception e) {
		}
		// Must run before the loop below, because it sets allMonthNum; the context field is
		// assigned just above so the holiday hook receives it.
		calculationContent();
		//按屏幕宽度计算每个格子的宽度
		WindowManager wm     = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Example: a 1080-pixel-wide display gives cells 154 pixels wide.
		Cell_Width = wm.getDefaultDisplay().getWidth()/7;

		Calendar viewCal = DateUtil.DateToCal(PubFun.getServerTime());

		/**要生成的控件为竖排。*/
		layContent = createLayout(LinearLayout.VERTICAL);

		// Setting DAY_OF_MONTH to the month's length plus one rolls the lenient Calendar to the
		// 1st of the next month. Example: Jan 20 becomes Feb 1, then Mar 1; only year and month
		// are passed on.
		for (int i = 0; i < allMonthNum; i++) {
			layContent.addView( generateCalendarMain(viewCal.get(Calendar.YEAR), viewCal.get(Calendar.MONTH)) );

			//下一个月
			viewCal.set(Calendar.DAY_OF_MONTH, viewCal.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
		}

		//添加到显示上
		addView(layContent);

		week_bg_color = this.getResources().getColor(R.color.common_F4F4F4);
		week_font_color = this.getResources().getColor(R.color.common_666666);
		select_bg_color = this.getResources().getColor(R.color.common_EB3E64);
		select_not_bg_color = this.getResources().getColor(R.color.select_not_bg_color);
		effect_font_color = this.getResources().getColor(R.color.effect_font_color);
		effect_not_font_color = this.getResources().getColor(R.color.effect_not_font_color);
		select_font_color = this.getResources().getColor(R.color.select_font_color);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 2) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 2)
					.accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
			return;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 3) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 3)
					.accessFunc(3, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
							new Integer(r), new Integer(b)}, this);
			return;
		}

		super.onLayout(changed, l, t, r, b);
	}

	/** 计算要显示的月份数量 */
	private void calculationContent() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 4) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 4).accessFunc(4, new Object[0], this);
			return;
		}
		// Month count from the presale window. Example: mid-March (month 2) plus 180 days lands in
		// September (8), so 8 - 2 + 1 = 7. Mid-August (7) wraps to February (1), so 12 - (7 - 1) +
		// 1 = 7.
		_yushouDays = 180;
		yushouDays = 180;
		Calendar cal = DateUtil.DateToCal(PubFun.getServerTime());
		startMonth = cal.get(Calendar.MONTH);
		cal.add(Calendar.DATE, yushouDays);
		endMonth = cal.get(Calendar.MONTH);
		//获取需要月份的数量
		if(startMonth <= endMonth) {
			allMonthNum = endMonth - startMonth + 1;
		} else {
			allMonthNum = 12 - (startMonth - endMonth) + 1;
		}
		//加载节日
		initHolidayData(context);

	}
	/**
	 * 创建一个Layout，并传进一个模式（横排还是竖排）
	 */
	private LinearLayout createLayout(int iOrientation) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 5) != null) {
			return (LinearLayout) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 5)
					.accessFunc(5, new Object[]{new Integer(iOrientation)}, this);
		}

		LinearLayout layout = new LinearLayout(context);
		// Fills the parent's width and wraps height; used for the outer stack, month blocks and
		// rows.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		layout.setOrientation(iOrientation);
		return layout;
	}


	/**
	 * 创建一个分隔线Layout，并传进一个模式（横排还是竖排）
	 */
	private LinearLayout createLayoutLine(int iOrientation) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 6) != null) {
			return (LinearLayout) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 6)
					.accessFunc(6, new Object[]{new Integer(iOrientation)}, this);
		}

		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundResource(R.color.common_F4F4F4);
		// A one-pixel horizontal divider, vertically centred in the title row, inset by common_30
		// on both sides.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.leftMargin = (int)getResources().getDimension(R.dimen.common_30);
		params.rightMargin = (int)getResources().getDimension(R.dimen.common_30);
		layout.setLayoutParams(params);
		layout.setOrientation(iOrientation);
		return layout;
	}

	/**
	 * 生成日历的头，表示星期数
	 */
	private View generateCalendarHeader() {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 7);
		if (dispatcher != null) {
			return (View) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 7)
					.accessFunc(7, new Object[0], this);
		}

		// Seven headers, each Cell_Width wide and 45 high, labelled by DayStyle.getWeekDay
		// starting from Sunday (iFirstDayOfWeek).
		LinearLayout layout = createLayout(LinearLayout.HORIZONTAL);
		layout.setBackgroundResource(R.color.common_F4F4F4);
		for (int day = 0; day < 7; day++) {
			DateWidgetDayHeader itemHeader = new DateWidgetDayHeader(context,Cell_Width, 45);
			itemHeader.setData(DayStyle.getWeekDay(day, iFirstDayOfWeek));
			layout.addView(itemHeader);
		}
		layout.setBackgroundResource(R.color.common_F4F4F4);
		return layout;
	}

	/**
	 * 生成日历的日期数字格子
	 */
	private View generateCalendarMain(int year, int month) {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 8);
		if (dispatcher != null) {
			return (View) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 8)
					.accessFunc(8, new Object[]{new Integer(year), new Integer(month)}, this);
		}

		// Only year, month and day are set, so the time of day comes from server time; only the
		// weekday and month length are read from it.
		Calendar curDate = DateUtil.DateToCal(PubFun.getServerTime());
		curDate.set(year,month,1);
		//得到需要Row的数量四行，五行，或是六行。
		int iRowNum = this.calculationLine(curDate);
		//建立一个日历竖排view，并向这个控件添加子View;
		LinearLayout layout = createLayout(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.color.calendar_bg);
		//月份标题栏
		RelativeLayout rl = new RelativeLayout(context);
		android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rl.setLayoutParams(lp);

		rl.setBackgroundResource(R.color.white);
		// The divider goes in first and the white month label is centred over it. The label is its
		// text width plus common_30 wide, so its white background masks the line around the text.
		rl.addView(createLayoutLine(LinearLayout.VERTICAL));
		TextView txtMonth = new TextView(context);
		txtMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_15));
		txtMonth.getPaint();
		txtMonth.setTextColor(getResources().getColor(R.color.calendar_monther_color));
		txtMonth.setBackgroundResource(R.color.white);
		Paint mPaint = new Paint();
		mPaint.setTextSize(getResources().getDimension(R.dimen.common_15));
		// The title uses a device-clock Calendar moved to the 1st of the given month;
		// DateUtil.getDateMoth formats it.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DATE, 1);
		txtMonth.setText(DateUtil.getDateMoth(calendar));
		txtMonth.setGravity(Gravity.CENTER);
		txtMonth.setBackgroundResource(R.color.white);
		int width = (int) AppViewUtil.getTxtWidth(DateUtil.getDateMoth(calendar), mPaint) + (int)getResources().getDimension(R.dimen.common_30);
		txtMonth.setWidth(width);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int)getResources().getDimension(R.dimen.common_40));
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
		txtMonth.setLayoutParams(lp1);
		rl.addView(txtMonth);
		layout.addView(rl);

		//本月的所有日期格子
		ArrayList<DateWidgetDayCellEx> calRow = new ArrayList<DateWidgetDayCellEx>();
		// All rows share calRow, so after this loop it holds rows * 7 cells for the month. Adding
		// it to dayAll in build order is what lets updateCalendar pair month index with month.
		for (int i = 0; i < iRowNum; i++) {
			layout.addView( generateCalendarRow(calRow) );
		}
		dayAll.add(calRow);
		return layout;
	}

	/**
	 * 生成日历某一行
	 */
	private View generateCalendarRow(ArrayList<DateWidgetDayCellEx> calRow) {
		IChangeDispatcher dispatcher = ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 9);
		if (dispatcher != null) {
			return (View) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 9)
					.accessFunc(9, new Object[]{calRow}, this);
		}

		LinearLayout layout = createLayout(LinearLayout.HORIZONTAL);

		DateWidgetDayCellEx itemDay;
		for (int day = 0; day < 7; day++) {
			// Cells are square and get the shared click handler; their content is set later by
			// updateCalendar.
			itemDay = new DateWidgetDayCellEx(context,Cell_Width, Cell_Width);
			itemDay.setItemClick(mOnDayCellClick);
			calRow.add(itemDay);
			layout.addView(itemDay);
		}
		return layout;
	}

	/*
	 * 计算当前月份要的行数
	 */
	private int calculationLine(Calendar curDate){
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 10) != null) {
			return (Integer) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 10)
					.accessFunc(10, new Object[]{curDate}, this);
		}
		/**当前月的第一天的星期*/
		int iMonthFirstDayWeek = curDate.get(Calendar.DAY_OF_WEEK);
		/**当前月天数*/
		int iMonthDays = curDate.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Moves to the 1st, forward one month, then back one day to reach the last day of this
		// month.
		Calendar cal = (Calendar)curDate.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.DAY_OF_MONTH,-1);
		//日历控件的构成公式
		int iDays = iMonthDays - (28);
		// DAY_OF_WEEK counts Sunday = 1 through Saturday = 7, and iDays is the month length minus
		// 28.
		int iFirstLastWeek = cal.get(Calendar.DAY_OF_WEEK);//当前月的最后一天的星期
		// Only a 28-day month starting on Sunday fits four rows.
		if(iDays==0&&iMonthFirstDayWeek==Calendar.SUNDAY){
			return 4;
		}else if(iDays > (7 - iMonthFirstDayWeek)&&iFirstLastWeek !=Calendar.SATURDAY){
			return 6;
		}else{
			return 5;
		}
	}

	public void setItemClick(setItemCalendarEx onItemCalendar) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 11) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 11)
					.accessFunc(11, new Object[]{onItemCalendar}, this);
			return;
		}

		this.onItemCalendar = onItemCalendar;
	}

	/** 返回控件本身的高度 */
	public int getHightEx() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 12) != null) {
			return (Integer) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 12)
					.accessFunc(12, new Object[0], this);
		}

		// Five cell rows plus 45 (the header height) plus the common_40 title row. Example:
		// 154-pixel cells give 770 + 45 + title height.
		return Cell_Width * 5 + 45 + (int)getResources().getDimension(R.dimen.common_40);
	}

	/*
	 * 更新日历重现
	 */
	private DateWidgetDayCellEx updateCalendar() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 13) != null) {
			return (DateWidgetDayCellEx) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 13)
					.accessFunc(13, new Object[0], this);
		}

		UpdateStartDateForMonth();

		ArrayList<DateWidgetDayCellEx> cells = new ArrayList<DateWidgetDayCellEx>();
		Calendar calSelected = DateUtil.DateToCal(PubFun.getServerTime());
		// The walk starts at the 1st of the current server-time month, which matches dayAll's
		// first entry.
		Calendar calIterator = DateUtil.DateToCal(PubFun.getServerTime());
		calIterator.set(Calendar.DAY_OF_MONTH, 1);

		DateWidgetDayCellEx ret = null;
		Calendar todayStartCal = DateUtil.strToCalendar(toDayStr);	// 今天的日期
		/** 选中 */
		boolean isSelected = false;
		/** 中间 */
		boolean isMiddle = false;
		// One pass per month block; weekNum indexes months, not weeks.
		for (int weekNum = 0; weekNum < dayAll.size(); weekNum++) {

			cells = dayAll.get(weekNum);
			int iMonthCurrent = calIterator.get(Calendar.MONTH);

			// Leading cells before the 1st's weekday column are skipped and keep their previous
			// content. Example: a month starting Wednesday (4) begins filling at cell 3.
			int weekDay = calIterator.get(Calendar.DAY_OF_WEEK);
			for (int i = 0; i < cells.size(); i++) {
				if(i >= (weekDay - 1)) {
					DateWidgetDayCellEx cell = cells.get(i);

					// Selected when the day matches either end by day of month and month number;
					// ret keeps the last matching cell.
					if( (selectStartCal != null && calIterator.get(Calendar.DATE) == selectStartCal.get(Calendar.DATE) && calIterator.get(Calendar.MONTH) == selectStartCal.get(Calendar.MONTH))
							|| (selectEndCal != null && calIterator.get(Calendar.DATE) == selectEndCal.get(Calendar.DATE) && calIterator.get(Calendar.MONTH) == selectEndCal.get(Calendar.MONTH)) ) {

						ret = cell;

						isSelected = true;

					} else {

						isSelected = false;

					}


					// The clone keeps this cell's date while calIterator moves on to the next day.
					Calendar itCal = (Calendar) calIterator.clone();
					calIterator.add(Calendar.DATE, 1);
					// In range when compareCalendarByLevel is positive against the start and the
					// end is positive against it, so the two ends themselves are not middle days.
					if( selectStartCal != null && selectEndCal != null
							&& DateUtil.compareCalendarByLevel(itCal, selectStartCal, 2) > 0
							&& DateUtil.compareCalendarByLevel(selectEndCal, itCal, 2 ) > 0 ) {
						isMiddle = true;
					} else {
						isMiddle = false;
					}

					if (itCal != null) {

						boolean flag = isEffectDate(itCal);
						//今天在这里判断
						boolean isToday = DateUtil.firstDateStrEquleSecondDateStr(todayStartCal, itCal, 2);
						// Only bookable days get the extra text from getShowContent; the others
						// get an empty string.
						if( flag ) {
							cell.setData(itCal, isToday, flag, false, isSelected, getDayInfoOfCal(itCal), getShowContent(itCal), isMiddle );
						} else {
							cell.setData(itCal, isToday, flag, false, isSelected, getDayInfoOfCal(itCal), "", isMiddle);
						}

					} else {
						cell.setData(null, false, false, false, false, "","",isMiddle);
					}

					// On crossing into the next month, step back to the last day so the roll below
					// lands on the next month's 1st; trailing cells keep their previous content.
					if (calIterator.get(Calendar.MONTH) != iMonthCurrent) {
						calIterator.add(Calendar.DATE, -1);
						break;
					}


				}
			}
			calIterator.set(Calendar.DAY_OF_MONTH, calIterator.getActualMaximum(Calendar.DAY_OF_MONTH)+1);
		}

		// Invalidates the whole stack so every changed cell repaints.
		layContent.invalidate();

		return ret;
	}


	/** 更新渲染开始日期为月数据 */
	private void UpdateStartDateForMonth() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 14) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 14).accessFunc(14, new Object[0], this);
			return;
		}
		// The full set on the next line overwrites this; the result is calToday's date.
		calStartDate.set(Calendar.DATE, calToday.getTime().getDate());

		//今天的时间
		calStartDate.set(calToday.get(Calendar.YEAR), calToday.get(Calendar.MONTH), calToday.get(Calendar.DATE));
		iMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);
		// Steps back to the Monday of this week, then one more day: Monday (2) gives i = 0, so the
		// previous Sunday. Sunday (1) gives -1, which becomes 6, so the Sunday a week earlier.
		int i = calStartDate.get(Calendar.DAY_OF_WEEK) - 2;
		if (i < 0) {
			i = 6;
		}
		calStartDate.add(Calendar.DAY_OF_WEEK, -i);
		calStartDate.add(Calendar.DATE, -1); 									// 日历的第一天
	}

	//两个日期差几天
	private int GetNumFromDate(Calendar c1 , Calendar c2){
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 15) != null) {
			return (Integer) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 15)
					.accessFunc(15, new Object[]{c1, c2}, this);
		}

		// Works on clones so the caller's calendars keep their times.
		c1 = (Calendar) c1.clone();
		c2 = (Calendar) c2.clone();
		setTimeToMidnight(c1);
		setTimeToMidnight(c2);

		// Positive when c1 is later than c2.
		long diff = c1.getTimeInMillis() - c2.getTimeInMillis();

		return millisecondsToDays(diff);
	}

	/** 计算出两个日期之间的天数 */
	private int millisecondsToDays(long intervalMs) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 16) != null) {
			return (Integer) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 16)
					.accessFunc(16, new Object[]{new Long(intervalMs)}, this);
		}

		// Division of longs truncates toward zero before rounding. Example: 2 days and 5 hours
		// gives 2, and minus 30 hours gives -1.
		return (int) Math.round(intervalMs / (1000 * 86400));
	}

	private void setTimeToMidnight(Calendar calendar) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 17) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 17).accessFunc(17, new Object[]{calendar}, this);
			return;
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/** @return 返回今天的日期 */
	public Calendar GetTodayDate() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 18) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 18)
					.accessFunc(18, new Object[0], this);
		}

		// Uses the device clock, not server time; seconds are zeroed but milliseconds keep their
		// value.
		Calendar cal = Calendar.getInstance(); // 当前日期
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		// Changes week-field rules only; DAY_OF_WEEK numbering still starts at Sunday = 1.
		cal.setFirstDayOfWeek(Calendar.MONDAY); 								// 设置周一是一个星期中的第一天
		return cal;
	}


	/** @return 返回当月第一天所在周的周一 */
	public Calendar GetStartDate() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 19) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 19)
					.accessFunc(19, new Object[0], this);
		}

		Calendar cal = Calendar.getInstance(); // 当前日期

		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.setFirstDayOfWeek(Calendar.MONDAY); 								// 设置周一是一个星期中的第一天
		// Same Monday rule as UpdateStartDateForMonth. Example: a month whose 1st is Sunday
		// returns the Monday six days earlier.
		int i = cal.get(Calendar.DAY_OF_WEEK) - 2;
		if (i < 0) {
			i = 6;
		}
		cal.add(Calendar.DAY_OF_WEEK, -i);
		return cal;
	}


	/** @return 返回给定日期之后第41天 */
	public Calendar GetEndDate(Calendar calToday) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 20) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 20)
					.accessFunc(20, new Object[]{calToday}, this);
		}

		Calendar cal = Calendar.getInstance();  // 当前日期
		cal = (Calendar) calToday.clone();
		// 41 days after the given date; with a Monday start this spans six full weeks (42 days).
		// The argument is cloned, not changed.
		cal.add(Calendar.DATE, 41);
		return cal;
	}
	/** 预售天数 */
	public int getYushouDays() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 21) != null) {
			return (Integer) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 21)
					.accessFunc(21, new Object[0], this);
		}

		return yushouDays;
	}
	/** 预售天数 */
	public void setYushouDays(int yushouDays) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 22) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 22)
					.accessFunc(22, new Object[]{new Integer(yushouDays)}, this);
			return;
		}

		// Only the bookable window in isEffectDate uses the new value, at the next updateCalendar;
		// the number of months built stays as counted at construction.
		this.yushouDays = yushouDays;
	}
	/** 选中的日期 */
	public Calendar getCalSelected() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 23) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 23)
					.accessFunc(23, new Object[0], this);
		}

		// Returns the field set from server time at construction; taps record the range in
		// selectStartCal and selectEndCal.
		return calSelected;
	}

	/**当天不参与选择*/
	public void setTodayNotSelected(boolean is) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 24) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 24)
					.accessFunc(24, new Object[]{new Byte(is ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		// Raises the lower bound in isEffectDate from 0 to 1, which excludes today.
		notBeSelescted = is;
	}


	public void setCalSelected(Calendar start, Calendar end){
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 25) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 25)
					.accessFunc(25, new Object[]{start, end}, this);
			return;
		}
		// Either end may be null, since the click handler and updateCalendar test both. The
		// calendars are stored as given, and no listener is called.
		selectStartCal = start;
		selectEndCal = end;

		//刷新
		updateCalendar();
	}

	/**
	 *  判断是不是在预售期内的
	 * @param cal
	 * @return
	 */
	private boolean isEffectDate(Calendar cal) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 26) != null) {
			return (Boolean) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 26)
					.accessFunc(26, new Object[]{cal}, this);
		}
		 // Last bookable day is server today plus yushouDays - 1. Example: with 180, that is today
		 // + 179, which gives 180 days including today.
		 Calendar edCalendar = DateUtil.DateToCal(PubFun.getServerTime());
		 //因为要去掉当天，所以-1
		 edCalendar.add(Calendar.DATE, yushouDays - 1);
		 //最大的日期 大于显示的日期
		 if( DateUtil.compareCalendarByLevel(edCalendar, cal, 2) >= 0
				//不早于今天
				&& (  DateUtil.compareCalendarByLevel(cal, DateUtil.DateToCal(PubFun.getServerTime()), 2) >= (notBeSelescted ? 1 : 0) ) ) {

			// True only when both compareCalendarByLevel checks hold at level 2: the last day is
			// not before cal, and cal meets the today bound.
			return true;

		} else {

			return false;

		}
	}

	/**
	 * 获取当前月的天 什么信息
	 * @param cal
	 * @return
	 */
	private String getDayInfoOfCal(Calendar cal) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 28) != null) {
			return (String) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 28)
					.accessFunc(28, new Object[]{cal}, this);
		}

		// Matching uses substring containment, so any key that includes this yyyyMMdd text
		// matches. HashMap order decides which of several matches wins, and no match gives an
		// empty string.
		String key = DateUtil.formatDate(cal, "yyyyMMdd");
		String ret = "";
		if(key != null && !key.equals("")){
			Set<String> keys = dayInfoMap.keySet();
			for (String curKey : keys) {
				if (curKey.contains(key)) {
					ret = dayInfoMap.get(curKey);
					break;
				}
			}
		}

		return ret;

	}

	private String getShowContent(Calendar cal) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 27) != null) {
			return (String) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 27)
					.accessFunc(27, new Object[]{cal}, this);
		}

		// Gives empty text unless the dispatcher supplies another result.
		return "";
	}

	/** 开始日期 第一次带入的数据 */
	public Calendar getSelectStartCal() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 30) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 30)
					.accessFunc(30, new Object[0], this);
		}

		return selectStartCal;
	}

	/** 开始日期 第一次带入的数据 */
	public void setSelectStartCal(Calendar selectStartCal) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 31) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 31)
					.accessFunc(31, new Object[]{selectStartCal}, this);
			return;
		}

		// Unlike setCalSelected, these setters do not repaint; the new value shows at the next
		// updateCalendar.
		this.selectStartCal = selectStartCal;
	}

	/** 结束日期 第一次带入的数据 */
	public Calendar getSelectEndCal() {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 32) != null) {
			return (Calendar) ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 32)
					.accessFunc(32, new Object[0], this);
		}

		return selectEndCal;
	}

	/** 结束日期 第一次带入的数据 */
	public void setSelectEndCal(Calendar selectEndCal) {
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 33) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 33)
					.accessFunc(33, new Object[]{selectEndCal}, this);
			return;
		}

		this.selectEndCal = selectEndCal;
	}



	/**
	 *  节日数据加载
	 */
	private void initHolidayData(Context context) {
		// Without a dispatcher this does nothing, and dayInfoMap stays as it is.
		if (ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 29) != null) {
			ASMUtils.getInterface("b55d1ad0c1a092f5e0b5ac45b8e78af6", 29).accessFunc(29, new Object[]{context}, this);
			return;
		}

	}
}
