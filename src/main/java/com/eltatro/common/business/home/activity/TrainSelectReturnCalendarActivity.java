/*
 * Lets the user pick a return date and time for a train search and hands it back to the calling
 * screen. init reads the incoming inbound-date model, parses its in_date into selectCalendar and
 * picks the PageID used for tracing; initView then builds the weekday header and the calendar grid
 * and shows the hour and minute. Day taps on the calendar and confirmations in the time wheel
 * dialog both write into the shared selectCalendar, and day taps also pull a past moment forward
 * through setPastTimeInit. The menu's confirm item formats selectCalendar into a "date" extra,
 * sets RESULT_OK and finishes.
 */
package com.eltatro.common.business.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.local.TPLocalSelectInboundDateModel;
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;
import java.util.Locale;

/**
 * Title:火车日历页
 */

@Route(path = "/common/TrainSelectReturnCalendarActivity")
public class TrainSelectReturnCalendarActivity extends BaseActivity {
    /**
     * When a patch object is installed here, each guarded method's PatchProxy check reports it as
     * supported and the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Width of the display in pixels minus 20dp, set in init and split into seven equal columns
     * for the weekday header.
     */
    private int screenWidth = 0;
    //日历模块
    private LinearLayout weekLayout;
    private TrainCalendarView calendarView;
    /**
     * The one selected date and time, replaced by a new object in init and whenever
     * setPastTimeInit moves a past value forward, so code should read this field rather than keep
     * an older reference.
     */
    private Calendar selectCalendar = Calendar.getInstance();
    /**
     * Passed straight to setTodayNotSelected, so the calendar always receives false.
     */
    private final boolean todayBeSelected = false;

    private RelativeLayout mTimeLayout;
    private TextView mTvTimeText;
    /**
     * Text of selectCalendar in format 13, taken once in init; only getSelectTimetoCal reads it,
     * and it does not follow later time changes.
     */
    private String selectTime;
    /**
     * Return date string from the model's in_date, left empty when no model arrives.
     */
    private String return_date = "";
    /**
     * Also decides the clock for the past check and the dialog: isNew picks server time over local
     * time, and the negated isEU flag goes to the date helpers.
     */
    private TPLocalSelectInboundDateModel localSelectInboundDateModel;

    @Override
    public void initData() {

    }

    @Override
    public void init() {

        Locale curLocale = null;
        // Makes later date formatting and weekday names follow the app's chosen language and
        // country; on any failure the previous default locale stays.
        try {
            curLocale = new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode());
            Locale.setDefault(curLocale);
        } catch (Exception e) {

        }

        setContentView(R.layout.train_select_time_activity);
        StatusBarUtils.setColor(TrainSelectReturnCalendarActivity.this, getResources().getColor(R.color.main_orange));
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // Example: a 1080px wide display at density 3 gives 1080 - 60 = 1020px.
        screenWidth = screenWidth - DisplayUtils.dp2px(this, 20);
        this.setTitle(TPI18nUtil.getString(R.string.key_um_0725_api_023));

        // 传递当前页面名称
        ServiceInfoUtil.pushPageInfo("TrainSelectReturnCalendarActivity");
        // Without extras the model stays null, so the past check falls back to local time and the
        // page ID to the non-exchange one.
        if (getIntent().getExtras() != null) {
            localSelectInboundDateModel = (TPLocalSelectInboundDateModel) CommonUtils.getSerializableBundle(this, "localSelectInboundDateModel");
            if (localSelectInboundDateModel != null) {
                return_date = localSelectInboundDateModel.getIn_date();
            }
        }
        selectCalendar = DateUtil.getCalendarByDateStrExAll(return_date);
        selectTime = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 13);

        // PageID tags every trace this screen sends, so exchange flows report under their own
        // page.
        if (localSelectInboundDateModel != null && localSelectInboundDateModel.isExchange()) {
            this.PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_INBOUND;
        } else {
            this.PageID = PageInfo.TP_UK_TO_DATE_PAGE;
        }
    }

    @Override
    public void initView() {
        weekLayout = (LinearLayout) findViewById(R.id.id_timeWeek);
        calendarView = (TrainCalendarView) findViewById(R.id.cal_view);
        mTimeLayout = (RelativeLayout) findViewById(R.id.train_calendar_select_time_layout);
        mTvTimeText = (TextView) findViewById(R.id.id_time);
        initCalendarView();
        // After initCalendarView, which moves a past time on, so the label shows the time handed back.
        mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2)));
    }

    @Override
    public void initListener() {
        // Only the time row listens for clicks here; day taps arrive through the calendar's own
        // callback.
        mTimeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.train_calendar_select_time_layout) {
            ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "topLayout");
            showTimeVerticalWheelViewDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.poi_filter, menu);
        menu.findItem(R.id.id_commfilter_ok).setTitle(TPI18nUtil.getString(R.string.key_train_deleteall));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_commfilter_ok) {
            ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "okButton", DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2));
            onRight();
        }
        return true;
    }

    /**
     * 生成日历头
     */
    private void generateCalendarHeader(LinearLayout weekLayout) {
        if (PatchProxy.proxy(new Object[]{weekLayout}, this, changeQuickRedirect, false, 12662, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division drops the remainder: 1020px gives 145px per column, leaving 5px unused.
        int item_width = screenWidth / 7;

        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader dateWgtDayHeader = new DateWidgetDayHeader(this, item_width, (int) getResources().getDimension(R.dimen.text_size_twelve));
            dateWgtDayHeader.setData(DayStyle.getWeekDay(i, 1));
            weekLayout.addView(dateWgtDayHeader);
        }
        weekLayout.setBackgroundResource(R.drawable.train_home_city_list_letter_bg);
    }

    /**
     * 初始化Calendar
     */
    private void initCalendarView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        generateCalendarHeader(weekLayout);
        calendarView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        calendarView.setTodayNotSelected(todayBeSelected);
        // Runs before setCalSelected so the grid highlights the adjusted date rather than a past
        // one from the caller.
        setPastTimeInit();
        calendarView.setCalSelected(selectCalendar);

        calendarView.setItemClick(new TrainCalendarView.setItemCalendar() {
            @Override
            public void onClick(Calendar calendar) {
                if (PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 12668, new Class[]{Calendar.class}, Void.TYPE).isSupported) {
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "selectedYMD", DateUtil.getDate(calendar));
                if (selectCalendar != null) {
                    // Only the day changes; the hour and minute picked earlier are kept.
                    selectCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    selectCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    selectCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
                    // If the new day with the kept time lies in the past, selectCalendar is
                    // replaced by the result of getNearlyCalendar, which can change the shown time
                    // as well.
                    setPastTimeInit();
                    String strInfo = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                    mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(strInfo));
                    // The trace carries only the date part; the time slot is left empty.
                    UKTraceHelper.sendHomePageUpdateDateTimeTrace(
                            PageID,
                            DateUtil.cut_YMD_fromTimeStr(strInfo),
                            "", 9);
                }
            }
        });
    }

    /**
     * 确定
     */
    private void onRight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Format 2 carries both date and time, since the trace and the caller both cut the Y-M-D
        // and H:M parts from this one string.
        String strInfo = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);

        UKTraceHelper.sendBackDateTimeTrace(
                PageID,
                DateUtil.cut_YMD_fromTimeStr(strInfo),
                DateUtil.cut_HM_fromTimeStr(strInfo), 9);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The calling screen reads the chosen moment from the "date" extra.
        bundle.putString("date", strInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取预定时间的小时值
     */
    private int getSelectTimetoCal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12663, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Takes the text before the first colon of selectTime as the hour; a non-numeric prefix
        // makes Integer.valueOf throw NumberFormatException.
        String[] strTimes = selectTime.split(":");
        return Integer.valueOf(strTimes[0]);
    }

    /**
     * 过去的时间，初始化时间
     */
    private void setPastTimeInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (localSelectInboundDateModel != null && localSelectInboundDateModel.isNew()) {
            // With isNew, today comes from server time, and the same negated isEU flag goes to
            // both DateToCal and isPast so both judge the past on the same basis.
            Calendar todayEUCalendar = DateUtil.DateToCal(PubFun.getServerTime(), !localSelectInboundDateModel.isEU());
            if (MyDateUtils.isPast(selectCalendar, !localSelectInboundDateModel.isEU())) {
                // Cloning keeps selectCalendar from sharing an object with the helper, since day
                // taps and the dialog later modify it in place.
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(todayEUCalendar).clone();
            }
        } else {
            // Without a new-style model, the past check uses the device's local calendar.
            Calendar calendarNow = MyDateUtils.getLocalCalendar();
            if (MyDateUtils.isPast(selectCalendar)) {
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(calendarNow).clone();
            }
        }
    }

    /**
     * 显示时间滚轮对话框
     */
    private void showTimeVerticalWheelViewDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String dateStr = MyDateUtils.getDateByCalendar(selectCalendar, "yyyy-MM-dd HH:mm:ss");
        // Seeds the wheel with the current selection and the same clock flags that setPastTimeInit
        // uses.
        final TimeWheelViewDialog.Builder builder = new TimeWheelViewDialog.Builder(this, dateStr, !localSelectInboundDateModel.isEU(), localSelectInboundDateModel.isNew());
        builder.setData(MyDateUtils.getCommonHours(), MyDateUtils.getCommonMinutes());
        builder.create().show();
        builder.setOnConfirmListener(new TimeWheelViewDialog.Builder.OnConfirmListener() {
            @Override
            public void OnConfirm(String time1, String time2) {
                if (PatchProxy.proxy(new Object[]{time1, time2}, this, changeQuickRedirect, false, 12669, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String tempH = time1;
                String tempM = time2;
                // A missing wheel value counts as 0; text that is not a number would still make
                // parseInt throw.
                if (tempH == null) {
                    tempH = "0";
                }
                if (tempM == null) {
                    tempM = "0";
                }
                // The time is written without the past check that day taps run.
                selectCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(tempH));
                selectCalendar.set(Calendar.MINUTE, Integer.parseInt(tempM));
                String strInfo = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(strInfo));

                // Reports only the new time, with the date slot left empty.
                UKTraceHelper.sendHomePageUpdateDateTimeTrace(
                        PageID,
                        "", DateUtil.cut_HM_fromTimeStr(strInfo), 9);
            }

            @Override
            public void OnCancel() {

            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reports window focus changes to the Matrix method tracer.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaving by back sets no result, so the calling screen receives RESULT_CANCELED and no
        // date.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "back_press");
    }
}
