/*
 * Shows a bottom-anchored, full-width wheel date picker dialog for choosing a date. The
 * constructors fix the range to 1900-01-01 through today, or to a caller range when both ends are
 * present and ordered. onCreate inflates the layout and initView applies the texts, the bounds and
 * the initial date to the picker. Confirming reports a 1-based month to the listener, stores the
 * date in a static string and dismisses. show adjusts the window after it appears. Each method
 * first consults the patch hook and skips its body when the hook reports support.
 */
package ctrip.android.basebusiness.ui.wheeldatepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;
import java.util.HashMap;

public class CtripWheelDatePickDialogV2 extends Dialog implements View.OnClickListener, CtripWheelDatePicker.OnDateChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is static and shared by all instances, holding the last confirmed date without
     * zero padding, e.g. 2001-12-5.
     */
    public static String date;

    /**
     * Assigned during onCreate; onClick, onSaveInstanceState and onRestoreInstanceState
     * dereference it and so depend on onCreate having run.
     */
    CtripWheelDatePicker datePicker;

    private CharSequence positiveText;

    /**
     * The title defaults to an empty string. Like the button texts, it is read only in initView,
     * so the setters take effect only when called before the dialog is first created.
     */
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
     * Fixes the range to 1900-01-01 through today. The show event is logged here at construction,
     * not when the window appears.
     */
    public CtripWheelDatePickDialogV2(Context context, Calendar calendar, OnDateChangedListener onDateChangedListener) {
        super(context, R.style.WheelDatePickerDialogV2);
        this.positiveText = "确定";
        this.titleText = "";
        this.negativeText = "取消";
        this.minDate = DateUtil.getCalendarByDateStr("19000101");
        this.maxDate = Calendar.getInstance();
        this.context = context;
        this.initDate = calendar;
        this.minDate = DateUtil.getCalendarByDateStr("19000101");
        Calendar instance = Calendar.getInstance();
        // Only today's year, month and day are copied, so maxDate's time of day is the instant it
        // was created above.
        this.maxDate.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        this.listener = onDateChangedListener;
        logDialogShow();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34586, new Class[0]).isSupported) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.btn_datetime_title);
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
        // MONTH is 0-based. A null initial date becomes 1990-01-01.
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
        // Both bounds go to the picker before init, which also registers this dialog as the change
        // listener.
        ctripWheelDatePicker.setMaxDate(this.maxDate.getTimeInMillis());
        this.datePicker.setMinDate(this.minDate.getTimeInMillis());
        this.datePicker.init(this.initYear, this.initMonth, this.initDay, this);
    }

    /**
     * Returns false when either end is null. Otherwise the range is accepted unless the first is
     * strictly after the second, so a single-day range is valid.
     */
    private boolean isDateRangeValid(Calendar calendar, Calendar calendar2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar, calendar2}, this, changeQuickRedirect, false, 34591, new Class[]{Calendar.class, Calendar.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (calendar == null || calendar2 == null) {
            return false;
        }
        return !calendar.after(calendar2);
    }

    public void logDialogShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34592, new Class[0]).isSupported) {
            return;
        }
        // Records a developer trace with an empty attribute map each time a dialog is constructed.
        UBTLogUtil.logDevTrace("c_wheel_datepick", new HashMap());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34588, new Class[]{View.class}).isSupported) {
            return;
        }
        // Only the two buttons act; other views are ignored.
        if (view == this.cancelView) {
            dismiss();
        } else if (view == this.sureView) {
            int year = this.datePicker.getYear();
            // The picker's month is 0-based, so +1 yields the calendar month. For example, a
            // picker at 2001, 11, 5 reports (2001, 12, 5) and stores 2001-12-5.
            int month = this.datePicker.getMonth() + 1;
            int dayOfMonth = this.datePicker.getDayOfMonth();
            date = year + "-" + month + "-" + dayOfMonth;
            // There is no null check, so a null listener throws a NullPointerException here and
            // the dialog stays open.
            this.listener.birthDateChanged(year, month, dayOfMonth);
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34585, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The request must precede setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This layout must define the title, both buttons and the picker that initView looks up,
        // or those lookups return null.
        setContentView(R.layout.common_ctrip_wheel_date_layout);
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
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 34587, clsArr).isSupported) {
            return;
        }
        // Passes the reported values back into init unchanged and re-registers this dialog as the
        // listener.
        this.datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override // android.app.Dialog
    public void onRestoreInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34590, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onRestoreInstanceState(bundle);
        // Restores the three keys saved below; the month is 0-based on both sides, and a missing
        // key reads as 0.
        this.datePicker.init(bundle.getInt("year"), bundle.getInt("month"), bundle.getInt("day"), this);
    }

    @Override // android.app.Dialog
    public Bundle onSaveInstanceState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34589, new Class[0]);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        onSaveInstanceState.putInt("year", this.datePicker.getYear());
        // The month is stored 0-based, matching what init takes rather than what onClick reports.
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

    @Override // android.app.Dialog
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34593, new Class[0]).isSupported) {
            return;
        }
        // The window is adjusted after super.show, so these settings replace the layout that the
        // style set when the window was created.
        super.show();
        // Pin the dialog to the bottom of the screen at full width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // Zero decor padding lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the width and is as tall as its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * The first calendar is the initial date, the second the lower bound and the third the upper
     * bound. Unlike the first version, no static year bounds are written here.
     */
    public CtripWheelDatePickDialogV2(Context context, Calendar calendar, Calendar calendar2, Calendar calendar3, OnDateChangedListener onDateChangedListener) {
        super(context, R.style.WheelDatePickerDialogV2);
        this.positiveText = "确定";
        this.titleText = "";
        this.negativeText = "取消";
        this.minDate = DateUtil.getCalendarByDateStr("19000101");
        this.maxDate = Calendar.getInstance();
        this.context = context;
        this.initDate = calendar;
        // Example: bounds of 2010-03-01 and 2020-06-30 pass the check, and only their year, month
        // and day fields are copied. A null or reversed pair falls back to 1900-01-01 through
        // today.
        if (isDateRangeValid(calendar2, calendar3)) {
            // minDate keeps the time of day of the 19000101 calendar, and maxDate that of its
            // creation instant.
            this.minDate.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
            this.maxDate.set(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH), calendar3.get(Calendar.DAY_OF_MONTH));
        } else {
            this.minDate = DateUtil.getCalendarByDateStr("19000101");
            Calendar calendar4 = Calendar.getInstance();
            this.maxDate.set(calendar4.get(Calendar.YEAR), calendar4.get(Calendar.MONTH), calendar4.get(Calendar.DAY_OF_MONTH));
        }
        this.listener = onDateChangedListener;
        logDialogShow();
    }
}
