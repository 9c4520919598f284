/*
 * Shows a modal dialog with a wheel date picker for choosing a birth date. Both constructors fix
 * the selectable range: either 1900-01-01 to today, or a caller range when it is valid. Each
 * constructor also writes the static year bounds and logs an event. onCreate inflates the layout
 * and initView binds the title, buttons and picker. Confirming reports a 1-based month to the
 * listener, records the date in a static string and dismisses. Every method first asks the patch
 * hook and skips its body when the hook reports support.
 */
package ctrip.android.basebusiness.ui.wheeldatepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;

public class CtripWheelDatePickDialog extends Dialog implements View.OnClickListener, CtripWheelDatePicker.OnDateChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isLimited;
    /**
     * This field is static, so it holds the last date confirmed in any instance. It is written as
     * year-month-day without zero padding, e.g. 1995-3-7.
     */
    public static String date;
    /**
     * These bounds are static and shared by every instance. Each constructor overwrites both, so
     * the 2020 default lasts only until the first dialog is built.
     */
    public static int maxYear = 2020;
    public static int minYear = 1900;

    /**
     * Assigned in initView during onCreate; the click, save and restore handlers dereference it,
     * so they rely on onCreate having run.
     */
    CtripWheelDatePicker datePicker;

    /**
     * Read only in initView, so the setters must be called before the dialog is first created;
     * later changes never reach the views.
     */
    private CharSequence positiveText;

    private CharSequence titleText;

    private CharSequence negativeText;
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar initDate;
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;
    OnDateChangedListener listener;
    private final Context context;
    private int initYear;
    private int initMonth;
    private int initDay;

    public interface OnDateChangedListener {
        void birthDateChanged(int year, int month, int day);
    }

    /**
     * Uses the fixed range 1900-01-01 to today and logs the show event at construction time,
     * before the window is displayed.
     */
    public CtripWheelDatePickDialog(Context context, Calendar calendar, OnDateChangedListener onDateChangedListener) {
        super(context, R.style.WheelDatePickerDialog);
        this.positiveText = "确定";
        this.titleText = "选择出生日期";
        this.negativeText = "取消";
        this.minDate = DateUtil.getCalendarByDateStr("19000101");
        this.maxDate = Calendar.getInstance();
        this.context = context;
        this.initDate = calendar;
        Calendar instance = Calendar.getInstance();
        // Copies today's year, month and day into maxDate; its time-of-day fields keep the values
        // captured when it was created above.
        this.maxDate.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        minYear = 1900;
        maxYear = Calendar.getInstance().get(Calendar.YEAR);
        this.listener = onDateChangedListener;
        logDialogShow();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34578, new Class[0]).isSupported) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.tvTitle);
        this.titleView = textView;
        textView.setText(this.titleText);
        TextView textView2 = (TextView) findViewById(R.id.btn_datetime_sure);
        this.sureView = textView2;
        // A null text leaves the button at its layout visibility.
        if (this.positiveText != null) {
            textView2.setVisibility(View.VISIBLE);
            this.sureView.setText(this.positiveText);
        }
        TextView textView3 = (TextView) findViewById(R.id.btn_datetime_cancel);
        this.cancelView = textView3;
        if (this.negativeText != null) {
            textView3.setVisibility(View.VISIBLE);
            this.cancelView.setText(this.negativeText);
        }
        this.cancelView.setOnClickListener(this);
        this.sureView.setOnClickListener(this);
        // A null initial date falls back to 1990-01-01, month 0 being January.
        if (this.initDate != null) {
            this.initYear = this.initDate.get(Calendar.YEAR);
            this.initMonth = this.initDate.get(Calendar.MONTH);
            this.initDay = this.initDate.get(Calendar.DAY_OF_MONTH);
        } else {
            this.initYear = 1990;
            this.initMonth = 0;
            this.initDay = 1;
        }
        CtripWheelDatePicker ctripWheelDatePicker = (CtripWheelDatePicker) findViewById(R.id.datePicker);
        this.datePicker = ctripWheelDatePicker;
        // Bounds are applied before init, which also registers this dialog as the picker's change
        // listener.
        ctripWheelDatePicker.setMinDate(this.minDate.getTimeInMillis());
        this.datePicker.setMaxDate(this.maxDate.getTimeInMillis());
        this.datePicker.init(this.initYear, this.initMonth, this.initDay, this);
    }

    /**
     * Returns true only when both calendars are non-null and the first is not after the second, so
     * equal dates count as a valid one-day range.
     */
    private boolean isDateRangeValid(Calendar calendar, Calendar calendar2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar, calendar2}, this, changeQuickRedirect, false, 34583, new Class[]{Calendar.class, Calendar.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (calendar == null || calendar2 == null) {
            return false;
        }
        return !calendar.after(calendar2);
    }

    public void logDialogShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34584, new Class[0]).isSupported) {
            return;
        }
        // Logs the action with an empty attribute map once per constructed dialog, whether or not
        // it is ever shown.
        UBTLogUtil.logAction("c_birth_keyboard", new HashMap());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34580, new Class[]{View.class}).isSupported) {
            return;
        }
        // Clicks from any view other than the two buttons are ignored.
        if (view == this.cancelView) {
            dismiss();
        } else if (view == this.sureView) {
            int year = this.datePicker.getYear();
            // The picker's month is 0-based. For example, year 1995, month 2, day 7 becomes the
            // listener call (1995, 3, 7) and the string 1995-3-7.
            int month = this.datePicker.getMonth() + 1;
            int dayOfMonth = this.datePicker.getDayOfMonth();
            date = year + "-" + month + "-" + dayOfMonth;
            // The listener is used without a null check, so a null listener makes confirming throw
            // a NullPointerException before dismiss runs.
            this.listener.birthDateChanged(year, month, dayOfMonth);
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34577, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // initView must run after this, since every findViewById call there searches the layout
        // set here.
        setContentView(R.layout.common_ctrip_wheel_time_layout);
        initView();
    }

    @Override // ctrip.android.basebusiness.ui.wheeldatepicker.CtripWheelDatePicker.OnDateChangedListener
    public void onDateChanged(CtripWheelDatePicker ctripWheelDatePicker, int year, int monthOfYear, int dayOfMonth) {
        Object[] objArr = {ctripWheelDatePicker, new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = CtripWheelDatePicker.class;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34579, clsArr).isSupported) {
            return;
        }
        // Feeds the reported date straight back into init, re-registering this dialog as the
        // listener; the values are not clamped here.
        this.datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override // android.app.Dialog
    public void onRestoreInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34582, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onRestoreInstanceState(bundle);
        // Reads the keys written by onSaveInstanceState, with the month still 0-based as init
        // expects; a missing key reads as 0.
        this.datePicker.init(bundle.getInt("year"), bundle.getInt("month"), bundle.getInt("day"), this);
    }

    @Override // android.app.Dialog
    public Bundle onSaveInstanceState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34581, new Class[0]);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        onSaveInstanceState.putInt("year", this.datePicker.getYear());
        // The month is saved 0-based, unlike the 1-based value onClick reports.
        onSaveInstanceState.putInt("month", this.datePicker.getMonth());
        onSaveInstanceState.putInt("day", this.datePicker.getDayOfMonth());
        return onSaveInstanceState;
    }

    public void setNegativeText(CharSequence charSequence) {
        this.negativeText = charSequence;
    }

    public void setPositiveText(CharSequence charSequence) {
        this.positiveText = charSequence;
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        this.titleText = charSequence;
    }

    /**
     * The first calendar is the initial date, the second the lower bound and the third the upper
     * bound. The initial date is not compared with the bounds here.
     */
    public CtripWheelDatePickDialog(Context context, Calendar calendar, Calendar calendar2, Calendar calendar3, OnDateChangedListener onDateChangedListener) {
        super(context, R.style.WheelDatePickerDialog);
        this.positiveText = "确定";
        this.titleText = "选择出生日期";
        this.negativeText = "取消";
        this.minDate = DateUtil.getCalendarByDateStr("19000101");
        this.maxDate = Calendar.getInstance();
        this.context = context;
        this.initDate = calendar;
        // Example: a lower bound of 2000-05-01 with an upper bound of 1999-01-01 fails the check.
        // The range then falls back to 1900-01-01 to today, with minYear 1900 and maxYear the
        // current year.
        if (!isDateRangeValid(calendar2, calendar3)) {
            this.minDate = DateUtil.getCalendarByDateStr("19000101");
            Calendar calendar4 = Calendar.getInstance();
            this.maxDate.set(calendar4.get(Calendar.YEAR), calendar4.get(Calendar.MONTH), calendar4.get(Calendar.DAY_OF_MONTH));
            minYear = 1900;
            maxYear = calendar4.get(Calendar.YEAR);
        } else {
            // Only year, month and day are copied. minDate keeps the time of day of the 19000101
            // calendar, and maxDate keeps that of the moment it was created.
            this.minDate.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
            this.maxDate.set(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH), calendar3.get(Calendar.DAY_OF_MONTH));
            minYear = calendar2.get(Calendar.YEAR);
            maxYear = calendar3.get(Calendar.YEAR);
        }
        this.listener = onDateChangedListener;
        logDialogShow();
    }
}
