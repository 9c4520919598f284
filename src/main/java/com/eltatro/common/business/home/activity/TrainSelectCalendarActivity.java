/*
 * Lets the user pick an outbound date and time for a train journey and hands the result back to
 * the caller. `init` reads `out_date` from the model passed in the Intent into `selectCalendar`.
 * `initView` builds the weekday header and the calendar, moving a past selection forward first.
 * Day taps then change only the year, month and day, the time dialog changes only the hour and
 * minute, and the Done menu item formats `selectCalendar` and returns it. The result goes both to
 * an optional static React Native callback and to the Intent as "date", and the activity then
 * finishes.
 */
package com.eltatro.common.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.OnCRNActivityCallBack;
import com.eltatro.base.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.train.view.DateWidgetDayHeader;
import com.eltatro.train.view.DayStyle;
import com.eltatro.base.view.TrainCalendarView;
import com.eltatro.base.view.dialog.TimeWheelViewDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registers this screen with ARouter so other modules can open it by this path.
 */
@Route(path = "/common/TrainSelectCalendarActivity")
public class TrainSelectCalendarActivity extends BaseActivity {

    /**
     * Static, so only one callback exists at a time across instances; it must be set through
     * `setOnCRNActivityCallBack` before the screen opens, and `onDestroy` clears it.
     */
    private static OnCRNActivityCallBack onCRNActivityCallBack;
    /**
     * Display width minus 20dp; `generateCalendarHeader` splits it into seven weekday columns.
     */
    private int screenWidth = 0;
    private LinearLayout weekLayout;
    private TrainCalendarView calendarView;
    /**
     * The one selection shared by day taps, the time dialog and `onRight`. `setPastTimeInit` may
     * swap in a new instance, so no other code should keep a reference to the old one.
     */
    private Calendar selectCalendar = Calendar.getInstance();
    /**
     * Passed unchanged to `setTodayNotSelected` on the calendar.
     */
    private final boolean todayBeSelected = false;
    private RelativeLayout mTimeLayout;
    private TextView mTvTimeText;
    private String out_date;
    /**
     * Read only by `getSelectTimetoCal`, which takes the hour from this string.
     */
    private String selectTime;
    private TPLocalSelectOutboundDateModel localSelectOutboundDateModel;


    /**
     * @see BaseActivity#init()
     */
    @Override
    public void init() {
        try {
            // Sets the JVM default locale to the app's current language and country so date text
            // and weekday names follow it; if this throws, the previous default stays in place.
            Locale.setDefault(new Locale(
                    IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),
                    IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()
            ));
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_train_selection_calendar);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_blue));
        Display d = ((WindowManager) getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = d.getWidth()
                - DisplayUtils.dp2px(this, 20f);
        setTitle(TPI18nUtil.getString(R.string.key_Transrail_SelectLeavingTime_title));
        ServiceInfoUtil.pushPageInfo("TrainSelectCalendarActivity");
        // The model is read only when the Intent has extras; otherwise `out_date` stays null when
        // it is passed to the date parser below.
        if (getIntent().getExtras() != null) {
            localSelectOutboundDateModel = (TPLocalSelectOutboundDateModel) CommonUtils.getSerializableBundle(TrainSelectCalendarActivity.this, "localSelectOutboundDateModel");
            out_date = localSelectOutboundDateModel.getOut_date();
        }
        selectCalendar = DateUtil.getCalendarByDateStrExAll(out_date);
        selectTime = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar,
                13);
        // `PageID` is either the exchange page or the normal outbound page, and every trace call
        // in this class reports under it.
        if (localSelectOutboundDateModel != null && localSelectOutboundDateModel.isExchange()) {
            PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_OUTBOUND;
        } else {
            PageID = PageInfo.TP_UK_FROM_DATE_PAGE;
        }
    }

    /**
     * @see BaseActivity#initView()
     */
    @Override
    public void initView() {
        weekLayout = (LinearLayout) findViewById(R.id.ll_trainselectionCalendroid_weekday);

        calendarView = (TrainCalendarView) findViewById(R.id.cv_trainselectionCalendroid_calendar);
        mTimeLayout = findViewById(R.id.common_topview_layout);
        mTvTimeText = findViewById(R.id.common_top_time);
        initCalendarView();
        // After initCalendarView, which moves a past time on, so the label shows the time handed back.
        mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2)));
    }

    /**
     * @see BaseActivity#initData()
     */
    @Override
    public void initData() {

    }

    /**
     * @see BaseActivity#initListener()
     */
    @Override
    public void initListener() {
        mTimeLayout.setOnClickListener(this);
    }

    /**
     * 初始化日历展示
     */
    private void initCalendarView() {
        // Fills the weekday row that sits above the calendar grid.
        generateCalendarHeader(weekLayout);
        calendarView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        calendarView.setTodayNotSelected(todayBeSelected);
        // Runs before `setCalSelected` so the calendar highlights the adjusted day rather than a
        // day already in the past.
        setPastTimeInit();
        calendarView.setCalSelected(selectCalendar);

        calendarView.setItemClick(new TrainCalendarView.setItemCalendar() {
            @Override
            public void onClick(Calendar cal) {
                ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "selectedYMD", DateUtil.getDate(cal));
                // Copies only year, month and day, so the chosen time of day is kept; for example,
                // 09:30 on one day becomes 09:30 on the tapped day.
                if (selectCalendar != null && cal != null) {
                    selectCalendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                    selectCalendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                    selectCalendar.set(Calendar.DAY_OF_MONTH,
                            cal.get(Calendar.DAY_OF_MONTH));
                    // Checks again because the new day plus the kept time may now be in the past,
                    // for example today with a morning time chosen in the afternoon.
                    setPastTimeInit();
                    String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                    mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(date));
                    // The time argument is empty because only the date changed here; the time
                    // dialog sends the opposite pair.
                    UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID, DateUtil.cut_YMD_fromTimeStr(date), "",
                            8);
                }

            }
        });
    }

    /**
     * 产生日历的头，星期等信息
     */
    private void generateCalendarHeader(LinearLayout dayHeader) {
        // Integer division, so for example a usable width of 1020 px gives 145 px columns and
        // leaves 5 px unused.
        int dayWidth = screenWidth / 7;
        int dayHeight = (int) getResources().getDimension(
                R.dimen.trainselection_height_calendarview_width);
        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader day = new DateWidgetDayHeader(this, dayWidth,
                    dayHeight);
            // Columns are labelled from index 0 to 6, with Sunday passed as the first day of the
            // week.
            day.setData(DayStyle.getWeekDay(i, Calendar.SUNDAY));
            dayHeader.addView(day);
        }
        dayHeader.setBackgroundResource(R.drawable.shape_train_select_calendar_border);
    }

    /**
     * 取所选时间的小时
     */
    private int getSelectTimetoCal() {
        // Takes the text before the first colon as the hour, so "14:05" gives 14; a non-numeric
        // prefix throws `NumberFormatException`.
        return Integer.valueOf(selectTime.split(":")[0]);
    }


    /**
     * 选择完成点击事件
     */
    private void onRight() {
        // Format 2 is the string both pieces are cut from: date for one trace field, hour and
        // minute for the other, and the whole string is returned.
        String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
        UKTraceHelper.sendBackDateTimeTrace(PageID, DateUtil.cut_YMD_fromTimeStr(date), DateUtil.cut_HM_fromTimeStr(date),
                8);
        // The React Native caller gets the value through the callback, while
        // `startActivityForResult` callers read the same "date" extra from the result Intent.
        if (onCRNActivityCallBack != null) {
            WritableNativeMap writableMap = new WritableNativeMap();
            writableMap.putString("date", date);
            onCRNActivityCallBack.onCRNCallBack(writableMap);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        intent.putExtras(bundle);
        // The result is set before `finish` so it is delivered when the activity closes.
        setResult(RESULT_OK, intent);
        finish();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared base menu and renames its one action to the localized Done label.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        MenuItem menuItem = menu.findItem(R.id.base_change_type);
        menuItem.setTitle(TPI18nUtil.getString(R.string.key_Transrail_SelectLeavingTime_Done));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.base_change_type) {
            ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "okButton", DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2));
            onRight();
        }
        // Returns true for every item, so menu selections stop here whether or not they match.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_topview_layout) {
            ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "topLayout");
            showTimeVerticalWheelViewDialog();
        }
    }

    /**
     * 显示时间dialog
     */
    private void showTimeVerticalWheelViewDialog() {
        // The dialog opens on the current selection, including seconds, as its starting value.
        String outDateStr = MyDateUtils.getDateByCalendar(selectCalendar,
                "yyyy-MM-dd HH:mm:ss");
        // The negated EU flag is the same flag `setPastTimeInit` uses to choose the time base.
        TimeWheelViewDialog.Builder builder = new TimeWheelViewDialog.Builder(this, outDateStr,
                !localSelectOutboundDateModel.isEU(), localSelectOutboundDateModel.isNew());
        builder.setData(MyDateUtils.getCommonHours(), MyDateUtils.getCommonMinutes());
        builder.create().show();
        builder.setOnConfirmListener(new TimeWheelViewDialog.Builder.OnConfirmListener() {
            @Override
            public void OnCancel() {
            }

            @Override
            public void OnConfirm(String hour, String min) {
                // An empty or null hour or minute leaves that field of `selectCalendar` unchanged.
                if (!CommonUtils.isEmptyOrNull(hour)) {
                    selectCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                }
                if (!CommonUtils.isEmptyOrNull(min)) {
                    selectCalendar.set(Calendar.MINUTE, Integer.parseInt(min));
                }

                String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(date));
                // The date argument is empty because only the time changed.
                UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID, "", DateUtil.cut_HM_fromTimeStr(date),
                        8);

            }
        });

    }


    @Override
    public void onBackPressed() {
        // `super` is called first, so the back action proceeds even before the trace is pushed.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "back_press");
    }

    /**
     * 所选时间已过去时，改为最近的可选时间
     */
    private void setPastTimeInit() {
        // New-model requests compare against server time, adjusted by the EU flag; other requests
        // compare against the device's local calendar.
        if (localSelectOutboundDateModel != null && localSelectOutboundDateModel.isNew()) {
            final Calendar now = DateUtil.DateToCal(
                    PubFun.getServerTime(),
                    !localSelectOutboundDateModel.isEU());
            if (MyDateUtils.isPast(selectCalendar,
                    !localSelectOutboundDateModel.isEU())) {
                // Replaces the selection with a clone so later in-place edits do not change the
                // calendar that `getNearlyCalendar` returned.
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(now)
                        .clone();
            }
        } else {
            Calendar now = MyDateUtils.getLocalCalendar();
            if (MyDateUtils.isPast(selectCalendar)) {
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(now)
                        .clone();
            }

        }
    }


    /**
     * Must be called before this activity starts if the React Native side needs the result.
     */
    public static void setOnCRNActivityCallBack(OnCRNActivityCallBack callback) {
        onCRNActivityCallBack = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a later instance does not report to a callback left over from an earlier
        // caller.
        onCRNActivityCallBack = null;
    }
}
