/*
 * Lets the user pick a departure date on a calendar and a time from a wheel dialog, then hands
 * back the combined date-time string. initViews reads the outbound date model from the intent and
 * derives selectCalendar, selectTime and PageID. initListeners must come after it, because the
 * week header uses screenWidth and the calendar uses selectCalendar. selectCalendar is the one
 * piece of state that calendar taps and the time dialog both change. onRight formats it, passes it
 * to the static callback when one is set, and returns it as the activity result.
 */
package com.eltatro.train.activity;

import android.app.Activity;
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
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.common.crn.OnCRNActivityCallBack;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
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
@Route(path = "/app/TrainSelectCalendarActivity")
public class TrainSelectCalendarActivity extends BaseActivity {
    /**
     * Display width less 20dp, set in initViews; generateCalendarHeader divides it into seven
     * columns, so it stays 0 until initViews has run.
     */
    private int            screenWidth      = 0;
    private RelativeLayout mTimeLayout;
    private TextView       mTvTimeText;
    @ViewInject(R.id.weekLayout)
    private LinearLayout weekLayout;
    @ViewInject(R.id.calendarView)
    private TrainCalendarView calendarView;
    @ViewInject(R.id.wheelview)
    private WheelView         wheelView;
    private String                 selectTime;
    /**
     * setPastTimeInit can replace this with a fresh clone, so a reference to the old Calendar
     * object stops tracking the selection.
     */
    private Calendar               selectCalendar   = Calendar.getInstance();
    private boolean                todayBeSelected  = false;
    private String                 out_date;
    private TPLocalSelectOutboundDateModel localSelectOutboundDateModel;
    /**
     * Static, so it outlives any single activity instance; onDestroy clears it, and a caller must
     * set it again before each launch to receive the date.
     */
    private static OnCRNActivityCallBack onCRNActivityCallBack;

    public static void setOnCRNActivityCallBack(OnCRNActivityCallBack CRNActivityCallBack){
        onCRNActivityCallBack = CRNActivityCallBack;
    }
    @Override
    protected void initViews() {
        // Use the app's current locale as the default locale
        try {
            // Changes the process-wide default locale; any exception is ignored and the previous
            // default stays.
            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
        } catch (Exception e) {
        }
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth() - DisplayUtils.dp2px(this, 20.0F);
        setTitle(TPI18nUtil.getString(R.string.key_train_select_calendar_title));
        ServiceInfoUtil.pushPageInfo("TrainSelectCalendarActivity");
        // Without extras the model stays null and out_date stays null before both are used below.
        if (getIntent().getExtras() != null) {
            localSelectOutboundDateModel = (TPLocalSelectOutboundDateModel) CommonUtils
                    .getSerializableBundle(this, "localSelectOutboundDateModel");
            out_date = localSelectOutboundDateModel.getOut_date();
        }
        selectCalendar = DateUtil.getCalendarByDateStrExAll(out_date);
        // getSelectTimetoCal later splits this on ':' and reads the first part as an integer.
        selectTime = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 13);
        // PageID is passed to every trace call on this page, so exchange bookings report under
        // their own page.
        if (localSelectOutboundDateModel!=null && localSelectOutboundDateModel.isExchange()){
            PageID = PageInfo.TP_UK_EXCHANGE_SELECT_DATE_OUTBOUND;
        }else {
            PageID = PageInfo.TP_UK_FROM_DATE_PAGE;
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
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Relies on initListeners having already found mTimeLayout.
        mTimeLayout.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        menu.findItem(R.id.menu_toolbar_right).setTitle(
                TPI18nUtil.getString(R.string.key_train_common_ok));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_right) {
            // Logs the same format-2 string that onRight then returns.
            ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "okButton",
                    DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2));
            onRight();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topLayout) {
            ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "topLayout");
            showTimeVerticalWheelViewDialog();
        }
    }

    private void showTimeVerticalWheelViewDialog() {
        // The dialog opens on the current selection, formatted to the second.
        String currentDate = MyDateUtils.getDateByCalendar(selectCalendar, "yyyy-MM-dd HH:mm:ss");
        TimeWheelViewDialog.Builder mWheelViewDialogBuilder = new TimeWheelViewDialog.Builder(
                this, currentDate, !localSelectOutboundDateModel.isEU(), localSelectOutboundDateModel.isNew());
        mWheelViewDialogBuilder.setData(MyDateUtils.getCommonHours(), MyDateUtils.getCommonMinutes());
        mWheelViewDialogBuilder.create().show();
        // Confirming changes only hour and minute, so the chosen date is kept; unlike a calendar
        // tap, this path does not call setPastTimeInit.
        mWheelViewDialogBuilder.setOnConfirmListener(new TimeWheelViewDialog.Builder.OnConfirmListener() {

            @Override
            public void OnConfirm(String hour, String minute) {
                // parseInt throws on non-numeric text; the values come from the hour and minute
                // lists set on the builder above.
                selectCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                selectCalendar.set(Calendar.MINUTE, Integer.parseInt(minute));
                String nDateFromCalendar = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(nDateFromCalendar));
                UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID, "",
                        DateUtil.cut_HM_fromTimeStr(nDateFromCalendar), 8);
            }

            @Override
            public void OnCancel() {
                // nothing
            }
        });
    }


    private void onRight() {
        // One formatted string feeds the trace, the callback map and the result bundle, so all
        // three carry the same value.
        String date = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
        UKTraceHelper.sendBackDateTimeTrace(PageID, DateUtil.cut_YMD_fromTimeStr(date),
                DateUtil.cut_HM_fromTimeStr(date), 8);
        // The callback is optional; the result intent is set either way, so a caller using an
        // activity result also gets the "date" extra.
        if(onCRNActivityCallBack !=null) {
            WritableNativeMap writableMap = new WritableNativeMap();
            writableMap.putString("date", date);//这个数据会返回到CRN页面
            onCRNActivityCallBack.onCRNCallBack(writableMap);
        }
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        mIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    private void initCalendarView() {
        generateCalendarHeader(weekLayout);
        calendarView.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        // Passes todayBeSelected, which is false here.
        calendarView.setTodayNotSelected(todayBeSelected);
        // Runs before setCalSelected so the calendar highlights the adjusted date rather than a
        // past one.
        setPastTimeInit();
        calendarView.setCalSelected(selectCalendar);
        calendarView.setItemClick(new TrainCalendarView.setItemCalendar() {
            @Override
            public void onClick(Calendar itemCalendar) {
                ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "selectedYMD", DateUtil.getDate(itemCalendar));
                // The tap is already logged before this guard, so it is recorded even when
                // ignored.
                if (selectCalendar == null || itemCalendar == null) {
                    return;
                }
                // Copies only year, month and day so the chosen hour and minute survive a date
                // change.
                selectCalendar.set(Calendar.YEAR, itemCalendar.get(Calendar.YEAR));
                selectCalendar.set(Calendar.MONTH, itemCalendar.get(Calendar.MONTH));
                selectCalendar.set(Calendar.DAY_OF_MONTH, itemCalendar.get(Calendar.DAY_OF_MONTH));
                // If the new date with the kept time is already past, the selection moves to the
                // time returned by getNearlyCalendar. The label below is refreshed afterwards so
                // it shows that adjusted time.
                setPastTimeInit();
                String nDateFromCalendar = DateUtil.getCalendarStrBySimpleDateFormat(selectCalendar, 2);
                mTvTimeText.setText(DateUtil.cut_HM_fromTimeStr(nDateFromCalendar));
                UKTraceHelper.sendHomePageUpdateDateTimeTrace(PageID,
                        DateUtil.cut_YMD_fromTimeStr(nDateFromCalendar), "", 8);
            }
        });
    }

    private void generateCalendarHeader(LinearLayout layout) {
        // Integer division: a screenWidth of 1020 gives 145 px per column, and the 5 px remainder
        // is dropped.
        int dayWidth = screenWidth / 7;
        for (int i = 0; i < 7; i++) {
            DateWidgetDayHeader d = new DateWidgetDayHeader(this, dayWidth, (int) getResources().getDimension(R.dimen.common_40));
            // Column i gets the weekday counted from Monday as the first day of the week.
            d.setData(DayStyle.getWeekDay(i, Calendar.MONDAY));
            layout.addView(d);
        }
        layout.setBackgroundResource(R.color.white);
    }


    /**
     * For a selectTime such as "14:30" this returns 14; text without a leading number throws
     * NumberFormatException.
     */
    private int getSelectTimetoCal() {
        return Integer.valueOf(selectTime.split(":")[0]);
    }

    /**
     * @Description setPastTimeInit: moves a selected time that is already past to the nearest time from now
     */
    private void setPastTimeInit() {
        // With the isNew flag, "now" comes from the server time converted with the !isEU flag;
        // otherwise the device's local calendar is used. Each branch's past check takes the
        // matching form.
        if(localSelectOutboundDateModel != null && localSelectOutboundDateModel.isNew()){
            Calendar nowCal = com.eltatro.train.utils.DateUtil.DateToCal(PubFun.getServerTime(), !localSelectOutboundDateModel.isEU());
            if (MyDateUtils.isPast(selectCalendar, !localSelectOutboundDateModel.isEU())) {
                // Clones so selectCalendar never shares an instance with the Calendar returned by
                // getNearlyCalendar, which later set() calls would otherwise change.
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(nowCal).clone();
            }
        } else{
            Calendar nowCal = MyDateUtils.getLocalCalendar();
            if (MyDateUtils.isPast(selectCalendar)) {
                selectCalendar = (Calendar) MyDateUtils.getNearlyCalendar(nowCal).clone();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the superclass handles the back press.
        ServiceInfoUtil.pushActionControl("TrainSelectCalendarActivity", "back_press");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so a callback from one launch is not called by a later one.
        onCRNActivityCallBack = null;
    }

}
