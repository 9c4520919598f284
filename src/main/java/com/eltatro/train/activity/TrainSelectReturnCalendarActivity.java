/*
 * Lets the user pick a return date and time and hands it back to the calling screen. The starting
 * value is the in_date of a TPLocalSelectInboundDateModel read from the intent extras. One
 * Calendar, selectCalendar, holds the choice and is shared by three writers: taps on the calendar
 * grid set the day, the time wheel dialog opened from the top layout sets hour and minute, and
 * setPastTimeInit replaces a past value with a near upcoming one. The OK menu item formats
 * selectCalendar and returns it as the "date" extra with RESULT_OK. Actions and traces are logged
 * under a PageID chosen by the model's exchange flag.
 */
package com.eltatro.train.activity;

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
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.view.DateWidgetDayHeader;
import com.eltatro.train.view.DayStyle;
import com.eltatro.train.view.TrainCalendarView;
import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.eltatro.train.view.dialog.TimeWheelViewDialog;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.Calendar;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.select_calendar_page)
@Route(path = "/app/TrainSelectReturnCalendarActivity")
public class TrainSelectReturnCalendarActivity extends BaseActivity {
    @ViewInject(R.id.calendarView)
    private TrainCalendarView calendarView;
    @ViewInject(R.id.weekLayout)
    private LinearLayout weekLayout;
    @ViewInject(R.id.wheelview)
    private WheelView wheelView;
    /**
     * These two views are looked up in initListeners rather than injected, so they stay null until
     * that method has run.
     */
    private RelativeLayout mTimeLayout;
    private TextView mTvTimeText;
    /**
     * Display width less 20dp, set in initViews and split into seven weekday header cells.
     */
    private int screenWidth = 0;
    /**
     * The one working date and time. Grid taps and the time dialog change its fields in place, but
     * setPastTimeInit can replace it with a new object.
     */
    private Calendar selectCalendar = Calendar.getInstance();
    private String return_date;
    /**
     * Never reassigned in this class, so setTodayNotSelected always receives false.
     */
    private boolean todayBeSelected = false;
    private String selectTime;
    private TPLocalSelectInboundDateModel localSelectInboundDateModel;

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        // Apply the app's selected language and country as the default locale
        try {
            // Exceptions are swallowed, so the page still opens with the previous default locale
            // if the locale manager fails.
            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance()
                .getCurrentLocale().getCountryCode()));
        } catch (Exception unused) {
        }
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the display minus 20dp converted to pixels for this screen's density.
        screenWidth = wm.getDefaultDisplay().getWidth() - DisplayUtils.dp2px(this, 20);
        setTitle(TPI18nUtil.getString(R.string.key_train_return_date));
        ServiceInfoUtil.pushPageInfo("TrainSelectReturnCalendarActivity");

        // The model is read without a null check in the time dialog, so this page expects it in
        // the extras.
        if (getIntent().getExtras() != null) {
            localSelectInboundDateModel = (TPLocalSelectInboundDateModel) CommonUtils.getSerializableBundle(this,
                    "localSelectInboundDateModel");
            return_date = localSelectInboundDateModel.getIn_date();
        }

        // With no extras, return_date is still null when it is parsed here.
        selectCalendar = DateUtil.getCalendarByDateStrExAll(return_date);

        selectTime = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 13);

        // Exchange flows get their own page id, which every later trace call on this page sends.
        if (null != localSelectInboundDateModel && localSelectInboundDateModel.isExchange()) {
            PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_INBOUND;
        } else {
            PageID = PageInfo.TP_UK_TO_DATE_PAGE;
        }
    }

    @Override
    protected void initListeners() {
        mTimeLayout = (RelativeLayout) findViewById(R.id.topLayout);
        mTvTimeText = (TextView) findViewById(R.id.timeText);
        initCalendarView();
        // After initCalendarView, which moves a past time on, so the label shows the time handed back.
        mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        menu.findItem(R.id.menu_toolbar_right).setTitle(TPI18nUtil.getString(R.string.key_train_common_ok));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu item falls through to the superclass handling.
        int i = item.getItemId();
        if (i == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "okButton", DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2));
            onRight();
        }
        return true;
    }

    private void initCalendarView() {
        generateCalendarHeader(weekLayout);
        RelativeLayout.LayoutParams calendarViewPars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        calendarView.setLayoutParams(calendarViewPars);
        calendarView.setTodayNotSelected(todayBeSelected);
        // Runs before setCalSelected, so the view is given selectCalendar after any past-date
        // correction.
        setPastTimeInit();
        calendarView.setCalSelected(selectCalendar);
        calendarView.setItemClick(new TrainCalendarView.setItemCalendar() {
            @Override
            public void onClick(Calendar calendar) {
                ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "selectedYMD", DateUtil.getDate(calendar));
                if (selectCalendar != null) {
                    // Only year, month and day are copied, so the hour and minute already chosen
                    // survive a day change.
                    selectCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    selectCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    selectCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                    // May replace selectCalendar with a new object, so the label below is read
                    // from the field after this call.
                    setPastTimeInit();
                    String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar,
                            2);
                    mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(date));
                    // Day picks send the date part and an empty time, while the time dialog sends
                    // the opposite.
                    UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID, DateUtil.cut_YMD_fromTimeStr(date), "", 9);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on initListeners having assigned mTimeLayout first, or this call throws a
        // NullPointerException.
        mTimeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.topLayout) {
            //选择时间
            ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "topLayout");
            showTimeVerticalWheelViewDialog();
        }
    }

    private void onRight() {
        // Format code 2 is the same one used for the time label, so the shown HH:mm and the
        // returned value come from one string.
        String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
        UKTraceHelper.sendBackDateTimeTrace(PageID, DateUtil.cut_YMD_fromTimeStr(date), DateUtil.cut_HM_fromTimeStr(date), 9);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        intent.putExtras(bundle);
        // The caller reads the "date" string from the result extras. Back navigation goes through
        // onBackPressed and never reaches this.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void generateCalendarHeader(LinearLayout layout) {
        // Integer division drops the remainder. For example, 1020 pixels gives cells 145 wide,
        // leaving 5 pixels unused.
        int width = screenWidth / 7;
        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader tv = new DateWidgetDayHeader(this,
                    width, (int) getResources().getDimension(R.dimen.common_40));
            // Index i is offset from Calendar.MONDAY, so the seven headers follow the grid's week
            // order.
            tv.setData(DayStyle.getWeekDay(i, Calendar.MONDAY));
            layout.addView(tv);
        }
        layout.setBackgroundResource(R.color.white);
    }

    private int getSelectTimetoCal() {
        // Returns the hour as the text before the first colon, so "14:30" gives 14. A non-numeric
        // first part throws NumberFormatException.
        String[] temp = selectTime.split(":");
        return Integer.valueOf(temp[0]);
    }

    private void showTimeVerticalWheelViewDialog() {
        // The dialog receives the current selection as a full "yyyy-MM-dd HH:mm:ss" string so it
        // can start on it.
        String inDate = MyDateUtils.getDateByCalendar(selectCalendar, "yyyy-MM-dd HH:mm:ss");
        // Passes the same !isEU and isNew flags that setPastTimeInit uses to pick a clock.
        TimeWheelViewDialog.Builder builder = new TimeWheelViewDialog.Builder(this, inDate, !localSelectInboundDateModel.isEU(), localSelectInboundDateModel.isNew());
        builder.setData(MyDateUtils.getCommonHours(), MyDateUtils.getCommonMinutes());
        builder.create().show();
        builder.setOnConfirmListener(new TimeWheelViewDialog.Builder.OnConfirmListener() {
            @Override
            public void OnConfirm(String hourStr, String minute) {
                // Both strings go through Integer.parseInt, so the wheel must yield plain digits.
                // The hour sets HOUR_OF_DAY on the 24-hour scale.
                selectCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourStr));
                selectCalendar.set(Calendar.MINUTE, Integer.parseInt(minute));
                String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar,
                        2);
                mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(date));
                // Only the time part is traced, with an empty date.
                UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID, "", DateUtil.cut_HM_fromTimeStr(date), 9);
            }

            @Override
            public void OnCancel() {
            }
        });

    }

    /**
     * For new-flow models, past is judged against server time with the !isEU flag. Otherwise it is
     * judged against the device's local calendar. A past selection is swapped for a clone of
     * getNearlyCalendar's result, so later set calls on selectCalendar leave that returned object
     * untouched.
     */
    private void setPastTimeInit() {
        if (localSelectInboundDateModel != null && localSelectInboundDateModel.isNew()) {
            // Built from the server clock so a wrong device clock cannot make a past date look
            // valid.
            Calendar calendar = DateUtil.DateToCal(PubFun.getServerTime(), !localSelectInboundDateModel.isEU());
            if (MyDateUtils.isPast(selectCalendar, !localSelectInboundDateModel.isEU())) {
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(calendar).clone();
            }
        } else {
            Calendar nearCalendar = MyDateUtils.getLocalCalendar();
            if (MyDateUtils.isPast(selectCalendar)) {
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(nearCalendar).clone();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The action is pushed after the superclass call, so it is logged even though that call
        // may already have started finishing the activity.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSelectReturnCalendarActivity", "back_press");
    }
}
