/*
 * Shows a scrollable calendar of about six months in a ListView. The user can tap one day, drag
 * either end of a selected range, or pick a quick preset, and the confirmed range is handed back
 * through a callback. setData seeds the selection from the search params, and handleDate computes
 * the selectable window. handleData then rebuilds the list rows (month header, week row, festival
 * label) and the summary text. Every selection change ends in handleData. Touches are mapped to
 * row and column by getMotionPoint, which recomputes row offsets from fixed heights rather than
 * from the views, so hit-testing depends on the rows being laid out with those heights. Festivals
 * load asynchronously from initView and trigger one more rebuild when they arrive.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.flight.business.model.FlightMapDateModel;
import com.ctrip.ibu.flight.business.model.FlightMapSearchCalendarModel;
import com.ctrip.ibu.flight.business.model.MonthDateModel;
import com.ctrip.ibu.flight.business.model.WeekDateModel;
import com.ctrip.ibu.flight.module.mapsearch.adapter.FlightMapDateAdapter;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightQuickSelectItem;
import com.ctrip.ibu.flight.module.mapsearch.view.QuickSelectDateView;
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil;
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2;
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Selection state is the pair mSelectedStartTime/mSelectedEndTime; both null means no date is
 * chosen and the summary shows the "anytime" text.
 */
public class FlightMapDateView2 extends LinearLayout {

    /**
     * Passed to every PatchProxy.proxy guard in this class, each guard also carrying its own
     * integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Runs from the first day of the current month to the day before the same day six months
     * later: if today is in March, this covers March 1 through August 31. handleData returns early
     * while mStartDate is still null, that is, before setData has run.
     */
    private DateTime mStartDate, mEndDate; // 可选范围
    /**
     * Taken from the time zone offset given to setData, so "tomorrow" for the quick presets is
     * relative to that zone, not to the device clock.
     */
    private DateTime mTodayTime; // 实际当天时间
    /**
     * Window of dates the cells treat as selectable; the end is today plus validDays, and for a
     * round trip's return leg the start moves to the chosen departure start.
     */
    private DateTime mValidStartTime, mValidEndTime;
    /**
     * Fixed end of a drag. It is set on ACTION_DOWN only when the pressed cell is the first or
     * last day of the current range, and stays null otherwise, which disables drag handling.
     */
    private DateTime mReferenceDate; //作为滑动选择的基准点
    private ListView mListView;
    private FlightMapDateAdapter mAdapter;
    private TextView mSelectedDateTv;
    private FlightIconFontView mClearIfv;
    private TextView mConfirmView;
    private QuickSelectDateView mQuickView;

    /**
     * Same object the caller passed to setData; the confirm button writes into it in place before
     * handing it to the callback.
     */
    private FlightMapSearchParams params;

    private boolean mIsReturnTrip;
    private boolean mIsRoundTrip;

    /**
     * Gap between list rows, matching spaceHeight in getMotionPoint; getListViewScrollY adds it
     * for every row except the first.
     */
    private int margin;

    /**
     * Row heights used to rebuild the scroll offset. itemHeight is one seventh of the screen width
     * minus the side margins, so each week row is as tall as one day cell: with a 1080 px screen
     * and 36 px margins it is (1080 - 72) / 7 = 144 px.
     */
    private int monthHeight = 0;
    private int itemHeight = 0;
    private int holidayHeight = 0;
    /**
     * Touch-down coordinates, used on ACTION_UP to tell a tap from a drag.
     */
    private float startX = 0;
    private float startY = 0;
    /**
     * Cell under the finger at ACTION_DOWN, as x = column and y = adapter index; null when the
     * press did not land on a week cell.
     */
    private Point startPoint = null;
    private FlightMapSearchCalendarModel startModel;

    private DateTime mSelectedStartTime, mSelectedEndTime; // 已选中时间
    private SearchCallBack mCallBack;
    /**
     * Stays null until the festival request succeeds with a non-empty list; handleData passes it
     * to every cell and appends festival rows from it.
     */
    private List<MonthFestivalsInfo> mHolidayList;

    public FlightMapDateView2(Context context) {
        super(context);
        initView(context);
    }

    public FlightMapDateView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightMapDateView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // When PatchProxy.proxy reports isSupported, the rest of this body is skipped; each
        // guarded method and listener in the class follows the same pattern.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5569, new Class[]{Context.class}).isSupported) {
            return;
        }
        mContext = context;
        // The festival request starts before the layout exists. If its callback runs before
        // setData, handleData stops at its mStartDate check, and the stored holidays are used when
        // setData later rebuilds the list.
        requestHolidays();
        LayoutInflater.from(context).inflate(R.layout.flight_map_date_view_new, this);
        setOrientation(VERTICAL);

        margin = ViewUtil.dp2px(mContext, 8);
        monthHeight = ViewUtil.dp2px(mContext, 36);
        // Must match the cell width used by getMotionPoint for hit-testing, otherwise the computed
        // scroll offset drifts from the actual rows.
        itemHeight = (int) ((ViewUtil.getScreenSize(mContext).x
                - ViewUtil.getDimension(mContext, R.dimen.flight_margin_12) * 2) / 7);
        holidayHeight = ViewUtil.dp2px(mContext, 17);

        mListView = findViewById(R.id.rv);
        mAdapter = new FlightMapDateAdapter();
        mListView.setAdapter(mAdapter);

        FlightCalendarWeekView2 weekView = findViewById(R.id.ll_week_day_header);
        weekView.setWeeks(FlightCalendarUtil.INSTANCE.daysByLocale(mContext));

        // Returning true consumes the event, so the ListView does not scroll while handleEvent is
        // dragging a range end or handling a tap; false lets the list scroll normally.
        mListView.setOnTouchListener((view, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5583, new Class[]{View.class, MotionEvent.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return handleEvent(event);
        });

        mSelectedDateTv = findViewById(R.id.tv_selected_date);
        mClearIfv = findViewById(R.id.ifv_clear);
        // resetSelectDate makes handleData set its own "anytime" string, and the lines after it
        // then replace that with a different string resource.
        mClearIfv.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5582, new Class[]{View.class}).isSupported) {
                return;
            }
            resetSelectDate();
            mSelectedDateTv.setText(FlightI18nUtil.getString(R.string.key_flight_home_page_anytime_title));
            mSelectedDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_branding_blue));
        });

        mConfirmView = findViewById(R.id.tv_btn);
        // Depends on setData having run, because it dereferences params. The chosen range is
        // written to the leg being edited, that leg's month flag is cleared, and the quick-select
        // type is stored as well.
        mConfirmView.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5581, new Class[]{View.class}).isSupported) {
                return;
            }
            if (mCallBack != null) {
                if (mIsReturnTrip) {
                    this.params.returnStartTime = mSelectedStartTime;
                    this.params.returnEndTime = mSelectedEndTime;
                    this.params.isReturnMonth = false;
                } else {
                    this.params.departStartTime = mSelectedStartTime;
                    this.params.departEndTime = mSelectedEndTime;
                    this.params.isDepartMonth = false;
                }
                this.params.quickSelectType = mQuickView.getQuickSelectType();
                mCallBack.clickSearch(this.params);
            }
        });

        mQuickView = findViewById(R.id.view_quick_select_date);
    }

    /**
     * Order matters: the selection is seeded from params first, handleDate then computes the
     * window and clamps the selection, and only then does handleData build the rows.
     */
    public void setData(FlightMapSearchParams params, boolean isReturnTrip,
                        int timeZoneOffset, int validDays) {
        if (PatchProxy.proxy(new Object[]{params, new Byte(isReturnTrip ? (byte) 1 : (byte) 0), new Integer(timeZoneOffset), new Integer(validDays)}, this, changeQuickRedirect, false, 5570, new Class[]{FlightMapSearchParams.class, boolean.class, int.class, int.class}).isSupported) {
            return;
        }
        this.params = params;
        mConfirmView.setText(FlightI18nUtil.getString(isReturnTrip ? R.string.key_flight_map_search_calendar_confirm_return_time
                : R.string.key_flight_map_search_calendar_confirm_depart_time));
        mIsRoundTrip = params.isRoundTrip;
        mIsReturnTrip = isReturnTrip;
        // The selection is copied from params only when that leg is not in month mode; otherwise
        // the previous selection fields are kept. A return leg is only read when the trip is a
        // round trip.
        if (mIsRoundTrip && mIsReturnTrip && !params.isReturnMonth) {
            mSelectedStartTime = params.returnStartTime;
            mSelectedEndTime = params.returnEndTime;
        } else if (!mIsReturnTrip && !params.isDepartMonth) {
            mSelectedStartTime = params.departStartTime;
            mSelectedEndTime = params.departEndTime;
        }
        handleDate(timeZoneOffset, validDays);
        handleData();

        // Each preset starts tomorrow. "next_two_week" spans 14 days (start plus 13). "next_month"
        // ends the day before the same date a month later, so a start on the 10th ends on the 9th
        // of the next month. Unknown types return without changing the selection.
        mQuickView.setData(params.quickSelectType, item -> {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5580, new Class[]{FlightQuickSelectItem.class}).isSupported) {
                return;
            }
            DateTime start, end;
            switch (item.getType()) {
                case "next_two_week":
                    start = mTodayTime.plusDays(1);
                    end = start.plusDays(13);
                    break;
                case "next_month":
                    start = mTodayTime.plusDays(1);
                    end = start.plusMonths(1).minusDays(1);
                    break;
                case "next_three_month":
                    start = mTodayTime.plusDays(1);
                    end = start.plusMonths(3).minusDays(1);
                    break;
                default:
                    return;
            }

            // The preset is clipped to the valid window, so a three-month preset is cut at
            // mValidEndTime when validDays is shorter.
            DateTime selectStartTime = start.isBefore(mValidStartTime) ? mValidStartTime : start;
            DateTime selectEndTime = end.isAfter(mValidEndTime) ? mValidEndTime : end;
            mSelectedStartTime = selectStartTime;
            mSelectedEndTime = selectEndTime;
            handleData();
        });
    }

    /**
     * Computes the six-month display range and the selectable window from "now" in the given zone.
     * The round-trip and one-way branches give the same window except for the return leg, whose
     * start becomes the departure start when both departure bounds are set.
     */
    private void handleDate(int timeZoneOffset, int validHighSpeedDays) {
        if (PatchProxy.proxy(new Object[]{new Integer(timeZoneOffset), new Integer(validHighSpeedDays)}, this, changeQuickRedirect, false, 5572, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        DateTime localThisDate = FlightDateTimeUtil.nowWithLocalTimeZone(timeZoneOffset);
        mStartDate = localThisDate.withDayOfMonth(1);
        mEndDate = mStartDate.plusMonths(6).minusDays(1);
        mTodayTime = localThisDate;

        if (mIsRoundTrip) {
            if (mIsReturnTrip) {
                if (params.departStartTime != null && params.departEndTime != null) {
                    mValidStartTime = params.departStartTime;
                } else {
                    mValidStartTime = localThisDate;
                }
            } else {
                mValidStartTime = localThisDate;
            }
            mValidEndTime = localThisDate.plusDays(validHighSpeedDays);
        } else {
            mValidStartTime = localThisDate;
            mValidEndTime = localThisDate.plusDays(validHighSpeedDays);
        }

        // The end is clamped only inside the branch where the start was clamped; a selection that
        // starts inside the window keeps its end even past mValidEndTime.
        if (mSelectedStartTime != null && mSelectedStartTime.isBefore(mValidStartTime)) {
            mSelectedStartTime = mValidStartTime;
            if (mSelectedEndTime != null && mSelectedEndTime.isAfter(mValidEndTime)) {
                mSelectedEndTime = mValidEndTime;
            }
        }
    }

    /**
     * Asks for festivals from today to 200 days ahead, enough to cover the six-month grid. On
     * failure, or on an empty list, nothing changes and the calendar shows no festivals.
     */
    private void requestHolidays() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0]).isSupported) {
            return;
        }
        DateTime startDate = DateTimeUtil.today();
        DateTime endDate = startDate.plusDays(200);
        IBUFestivalManager.getInstance().getFestivalsByMonth(startDate, endDate, new IBUFestivalManager.OnGetFestivalCallback() {
            @Override
            public void onGetFestivalSuccess(List<FestivalInfo> festivalInfos) {
                if (PatchProxy.proxy(new Object[]{festivalInfos}, this, changeQuickRedirect, false, 5585, new Class[]{List.class}).isSupported) {
                    return;
                }
                if (!ListUtil.isNullOrEmpty(festivalInfos)) {
                    mHolidayList = IBUFestivalManager.getInstance().festivalsDayToMonthYear(festivalInfos);
                    handleData();
                }
            }

            @Override
            public void onGetFestivalFail() {

            }
        });
    }

    /**
     * Works in two passes. The first walks every day from mStartDate through mEndDate inclusive
     * and groups the days by year and month. The second flattens each month into adapter rows: a
     * type 0 header, one type 1 row per week padded with empty cells, then type 2 festival rows
     * for that month.
     */
    private void handleData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5573, new Class[0]).isSupported) {
            return;
        }
        if (mStartDate == null) {
            return;
        }
        //处理数据
        List<MonthDateModel> monthDateList = new ArrayList<>();
        // Starting at -1 guarantees that the first day opens a month, since getMonthOfYear is 1 to
        // 12.
        int lastMonth = -1;
        for (DateTime start = mStartDate;
             start.isBefore(mEndDate) || DateTimeUtil.isSameDay(start, mEndDate);
             start = start.plusDays(1)) {
            if (lastMonth != start.getMonthOfYear()) {
                MonthDateModel monthDateModel = new MonthDateModel();
                monthDateList.add(monthDateModel);
                monthDateModel.year = start.getYear();
                monthDateModel.month = start.getMonthOfYear();
                monthDateModel.dateTime = start;

                lastMonth = start.getMonthOfYear();
            }

            // Each day goes into exactly one month, because the year and month pair of each entry
            // is unique.
            for (MonthDateModel monthDateModel : monthDateList) {
                if (start.getYear() == monthDateModel.year
                        && start.getMonthOfYear() == monthDateModel.month) {
                    monthDateModel.days.add(start);
                }
            }
        }

        List<FlightMapDateModel> dataList = new ArrayList<>();
        int size = monthDateList.size();
        for (int i = 0; i < size; i++) {
            MonthDateModel model = monthDateList.get(i);
            FlightMapDateModel monthModel = new FlightMapDateModel();
            monthModel.type = 0;
            monthModel.monthText = FlightDateTimeUtil.getDateTimeStringYYMMShort(model.dateTime);
            dataList.add(monthModel);

            ArrayList<WeekDateModel> weeks = model.getWeeks();
            if (ListUtil.hasItems(weeks)) {
                for (WeekDateModel weekDateModel : weeks) {
                    FlightMapDateModel weekModel = new FlightMapDateModel();
                    weekModel.type = 1;
                    dataList.add(weekModel);

                    int itemsSize = weekDateModel.dateTimes.size();
                    for (int j = 0; j < itemsSize; j++) {
                        DateTime date = weekDateModel.dateTimes.get(j);
                        if (j == 0) {
                            // Joda numbers Monday as 1 through Sunday as 7. With Monday first, the
                            // leading blanks are dayOfWeek - 1, so a week beginning on a Wednesday
                            // gets 2 empty cells.
                            if (FlightCalendarUtil.INSTANCE.isMondayFirst()) {
                                if (date.getDayOfWeek() != 1) {//如果第一个不是周一
                                    for (int k = 0; k < date.getDayOfWeek() - 1; k++) {
                                        FlightMapSearchCalendarModel calendarModel = new FlightMapSearchCalendarModel();
                                        weekModel.dayList.add(calendarModel);
                                    }
                                }
                            } else {
                                // With Sunday first, the leading blanks equal dayOfWeek unless the
                                // day is Sunday, so a Wednesday start gets 3 blanks (Sunday,
                                // Monday, Tuesday).
                                if (date.getDayOfWeek() != DateTimeConstants.SUNDAY) {//如果第一个不是周日
                                    for (int k = 0; k < date.getDayOfWeek(); k++) {
                                        FlightMapSearchCalendarModel calendarModel = new FlightMapSearchCalendarModel();
                                        weekModel.dayList.add(calendarModel);
                                    }
                                }
                            }
                        }
                        // The cell gets the window, the selection and the holidays; the isValid,
                        // isFirst and isLast flags that handleEvent reads later come from this
                        // model.
                        FlightMapSearchCalendarModel calendarModel = new FlightMapSearchCalendarModel();
                        calendarModel.setData(date, mValidStartTime, mValidEndTime, mSelectedStartTime, mSelectedEndTime, mHolidayList);
                        weekModel.dayList.add(calendarModel);
                        // Trailing padding for Sunday-first weeks ends at Saturday. A last day of
                        // Thursday (4) gets 6 - 4 = 2 blanks, and a lone Sunday (7) gets 6.
                        if (j == itemsSize - 1 && !FlightCalendarUtil.INSTANCE.isMondayFirst() && date.getDayOfWeek() != 6) {//如果是最后一个，并且不是周六，需要补全
                            if (date.getDayOfWeek() == DateTimeConstants.SUNDAY) {
                                for (int k = 0; k < 6; k++) {
                                    FlightMapSearchCalendarModel calendarModel1 = new FlightMapSearchCalendarModel();
                                    weekModel.dayList.add(calendarModel1);
                                }
                            } else {
                                for (int k = 0; k < DateTimeConstants.SATURDAY - date.getDayOfWeek(); k++) {
                                    FlightMapSearchCalendarModel calendarModel1 = new FlightMapSearchCalendarModel();
                                    weekModel.dayList.add(calendarModel1);
                                }
                            }
                        } else if (j == itemsSize - 1 && FlightCalendarUtil.INSTANCE.isMondayFirst() && date.getDayOfWeek() != DateTimeConstants.SUNDAY) {
                            // Monday-first weeks end on Sunday, so a last day of Thursday gets 7 -
                            // 4 = 3 blanks.
                            for (int k = 0; k < DateTimeConstants.SUNDAY - date.getDayOfWeek(); k++) {
                                FlightMapSearchCalendarModel calendarModel1 = new FlightMapSearchCalendarModel();
                                weekModel.dayList.add(calendarModel1);
                            }
                        }
                    }
                }
            }
            // Festival rows come after all of the month's week rows; getMotionPoint treats them as
            // taller-than-zero rows that cannot be hit.
            if (ListUtil.hasItems(mHolidayList)) {
                for (MonthFestivalsInfo monthFestivalsInfo : mHolidayList) {
                    if (monthFestivalsInfo.year == model.year && monthFestivalsInfo.month == model.month && ListUtil.hasItems(monthFestivalsInfo.festivalInfos)) {
                        for (FestivalInfo info : monthFestivalsInfo.festivalInfos) {
                            FlightMapDateModel festivalModel = new FlightMapDateModel();
                            festivalModel.type = 2;
                            festivalModel.holidayText = info.desc;
                            dataList.add(festivalModel);
                        }
                    }
                }
            }
        }
        mAdapter.setData(dataList);

        // The summary shows "anytime" with the clear icon hidden when nothing is selected. A
        // single day is shown when start and end fall on the same day, and "start - end"
        // otherwise.
        if (mSelectedStartTime == null && mSelectedEndTime == null) {
            mSelectedDateTv.setText(FlightI18nUtil.getString(R.string.key_flight_map_search_anytime));
            mSelectedDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_branding_blue));
            mClearIfv.setVisibility(View.GONE);
        } else if (DateTimeUtil.isSameDay(mSelectedStartTime, mSelectedEndTime)) {
            mSelectedDateTv.setText(FlightDateTimeUtil.getDateTimeStringMMddEEShort(mSelectedStartTime));
            mClearIfv.setVisibility(View.VISIBLE);
            mSelectedDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_alias));
        } else {
            mSelectedDateTv.setText(String.format("%s - %s",
                    FlightDateTimeUtil.getDateTimeStringMMddEEShort(mSelectedStartTime),
                    FlightDateTimeUtil.getDateTimeStringMMddEEShort(mSelectedEndTime)));
            mSelectedDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_alias));
            mClearIfv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also called by the clear button; the quick-select view is told to refresh after the rows are
     * rebuilt.
     */
    public void resetSelectDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0]).isSupported) {
            return;
        }
        mSelectedStartTime = null;
        mSelectedEndTime = null;
        handleData();
        mQuickView.updateSelect();
    }

    public void setCallBack(SearchCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Maps a touch to a week-row cell. It returns x = column 0 to 6 and y = the adapter index of
     * the row, or null for header and festival rows, the gaps between rows, and the side margins.
     * The heights here are computed locally, and the local itemHeight is a running offset, not the
     * field.
     */
    private Point getMotionPoint(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5576, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Point) result.result;
        }
        Point point = new Point();
        point.y = -1;
        float eventX = event.getX();
        float eventY = event.getY();
        int padding = ViewUtil.dp2px(mContext, 12);
        int spaceHeight = ViewUtil.dp2px(mContext, 8);
        int monthHeight = ViewUtil.dp2px(mContext, 36);
        int dateSize = (ViewUtil.getScreenSize(mContext).x - padding * 2) / 7;
        int holidayHeight = ViewUtil.dp2px(mContext, 17);

        List<FlightMapDateModel> dateModels = mAdapter.getData();
        int dataSize = dateModels.size();
        int itemHeight = 0;
        for (int i = 0; i < dataSize; i++) {
            FlightMapDateModel model = dateModels.get(i);
            // Row i covers content y in (top + gap, bottom], with no gap before row 0. After a 36
            // dp header, row 1 starts just past 44 dp and ends at 44 dp plus one cell.
            boolean flag1 = getListViewScrollY() + eventY > itemHeight + ((i == 0) ? 0 : spaceHeight);
            if (model.type == 0) {
                itemHeight += monthHeight;
            } else if (model.type == 1) {
                itemHeight += dateSize;
            } else if (model.type == 2) {
                itemHeight += holidayHeight;
            }
            if (i > 0) {
                itemHeight += spaceHeight;
            }
            boolean flag2 = getListViewScrollY() + eventY <= itemHeight;

            // The first row whose span contains the touch decides: a week row records its index,
            // and any other row returns null at once.
            if (flag1 && flag2) {
                if (model.type == 1) {
                    point.y = i;
                    break;
                } else {
                    return null;
                }
            }
        }

        if (point.y < 0) {
            return null;
        }

        // Columns start after the 12 dp left padding, and column i covers (padding + i*size,
        // padding + (i+1)*size]. With 36 px padding and 144 px cells, x = 200 falls in (180, 324],
        // which is column 1.
        itemHeight = 0;
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                itemHeight += padding;
            }
            boolean flag1 = eventX > itemHeight;
            itemHeight += dateSize;
            boolean flag2 = eventX <= itemHeight;
            if (flag1 && flag2) {
                point.x = i;
                return point;
            }
        }
        return null;
    }

    /**
     * Handles only single-pointer gestures; multi-touch events return false and go to the list.
     * Return values decide whether the ListView also handles the event.
     */
    private boolean handleEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5575, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (event.getPointerCount() == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN records where the gesture began and arms a drag only when the
                // pressed cell is an end of the current range. Pressing the first day anchors the
                // selected end, and pressing the last day anchors the selected start.
                startPoint = getMotionPoint(MotionEvent.obtain(event));
                startX = event.getX();
                startY = event.getY();
                mReferenceDate = null;
                if (startPoint != null) {
                    startModel = mAdapter.getData().get(startPoint.y).dayList.get(startPoint.x);
                    if (startModel.isFirst) {
                        mReferenceDate = mSelectedEndTime;
                    } else if (startModel.isLast) {
                        mReferenceDate = mSelectedStartTime;
                    }
                }
            }
            // ACTION_UP always clears the drag state, then treats the gesture as a tap when the
            // finger moved at most 10 px in total; a move of 6 px across and 8 px down is exactly
            // 10 and still counts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startModel = null;
                startPoint = null;
                mReferenceDate = null;
                float endX = event.getX();
                float endY = event.getY();
                float x = (endX - startX) * (endX - startX) + (endY - startY) * (endY - startY);
                double dt = Math.sqrt(x);
                startX = 0;
                startY = 0;
                if (dt <= 10) {
                    Point point = getMotionPoint(event);
                    if (point != null) {
                        FlightMapDateModel model = mAdapter.getData().get(point.y);
                        // Taps on cells that are not valid return false, leaving the selection
                        // unchanged.
                        if (!model.dayList.get(point.x).isValid) {
                            return false;
                        }
                        handleClickEvent(point);
                        return true;
                    }
                }
            }
            // A move is consumed only while a drag is armed, so it extends the range instead of
            // scrolling the list; without an armed drag the list scrolls.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (startPoint != null) {
                    FlightMapDateModel model = mAdapter.getData().get(startPoint.y);
                    if (model.type == 1 && startModel != null && mReferenceDate != null) {
                        handleMoveEvent(event);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A tap collapses the selection to the single tapped day, even when it lands on an end of an
     * existing range.
     */
    private void handleClickEvent(Point point) {
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 5577, new Class[]{Point.class}).isSupported) {
            return;
        }
        mSelectedStartTime = mSelectedEndTime = mAdapter.getData().get(point.y).dayList.get(point.x).dateTime;
        handleData();
        mQuickView.updateSelect();
    }

    /**
     * The anchor stays fixed while the other end follows the finger, and the two swap when the
     * finger crosses the anchor. With a range of the 10th to the 15th, dragging the 15th back to
     * the 8th gives the 8th to the 10th. Cells that are not valid are ignored.
     */
    private void handleMoveEvent(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5578, new Class[]{MotionEvent.class}).isSupported) {
            return;
        }
        Point point = getMotionPoint(event);
        if (point != null) {
            FlightMapDateModel model = mAdapter.getData().get(point.y);
            if (model.type == 1) {
                FlightMapSearchCalendarModel selectedModel = mAdapter.getData().get(point.y).dayList.get(point.x);
                if (selectedModel.isValid) {
                    // A cell on the anchor's own day is not after it, so it falls to the else
                    // branch and yields a one-day range.
                    if (selectedModel.dateTime.isAfter(mReferenceDate)) {
                        mSelectedStartTime = mReferenceDate;
                        mSelectedEndTime = selectedModel.dateTime;
                    } else {
                        mSelectedStartTime = selectedModel.dateTime;
                        mSelectedEndTime = mReferenceDate;
                    }
                    handleData();
                    mQuickView.updateSelect();
                }
            }
        }
    }

    /**
     * Rebuilds the list's content offset by summing the heights of the rows above the first
     * visible one, plus a margin for each row after the first, then subtracting that row's top.
     * With a header and one week above and the first child's top at -20 px, the offset is
     * monthHeight + itemHeight + margin + 20. It returns 0 when no child is laid out.
     */
    private int getListViewScrollY() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5579, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int y = 0;
        int firstPosition = mListView.getFirstVisiblePosition();
        List<FlightMapDateModel> models = mAdapter.getData();
        for (int i = 0; i < firstPosition; i++) {
            FlightMapDateModel model = models.get(i);
            if (model.type == 0) { // 月
                y += monthHeight;
            } else if (model.type == 1) { // 日期
                y += itemHeight;
            } else if (model.type == 2) { // 节日
                y += holidayHeight;
            }
            if (i > 0) {
                y += margin;
            }
        }
        View firstView = mListView.getChildAt(0);
        if (firstView == null) {
            return 0;
        } else {
            return y - firstView.getTop();
        }
    }

    /**
     * clickSearch receives the same params object that was given to setData, already updated with
     * the confirmed range and quick-select type.
     */
    public interface SearchCallBack {
        /**
         * 点击确定按钮
         */
        void clickSearch(FlightMapSearchParams params);
    }
}
