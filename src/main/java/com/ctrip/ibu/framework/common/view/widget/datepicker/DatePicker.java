/*
 * Shows a bottom-anchored dialog with year, month and day wheels for picking a date between a
 * minimum and a maximum. Builder fills a DatePickerParams and the listeners. createAndShow then
 * sets up the window, inflates the wheels, fills them from the params, and only after that
 * attaches listeners. The chosen date lives in one shared DateItem. Each wheel change writes into
 * it, and a year or month change rebuilds the narrower wheels' lists and clamps the lower fields
 * into the new range. Apply or cancel dismisses the dialog and then calls the matching listener.
 */
package com.ctrip.ibu.framework.common.view.widget.datepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelChangedListener;
import com.ctrip.ibu.framework.common.view.widget.wheelview.OnWheelScrollListener;
import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.ctrip.ibu.framework.common.view.widget.wheelview.adapter.ArrayWheelAdapter;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class DatePicker extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Month labels in calendar order, so index i holds month i+1. These strings are both what the
     * month wheel shows and the keys of MONTH_VALUE.
     */
    private static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Reverse lookup from label to 1-based month number, e.g. "Mar" maps to 3. It is filled once
     * by the static block below.
     */
    private static final ArrayMap<String, Integer> MONTH_VALUE = new ArrayMap<>();

    static {
        for (int i = 0; i < MONTHS.length; i++) {
            MONTH_VALUE.put(MONTHS[i], i + 1);
        }
    }

    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    /**
     * Backing lists for the three wheels. A wheel position is an index into its list, so listeners
     * map positions back to values through them. mDayDatas stays null while the day wheel is
     * hidden.
     */
    private ArrayList<Integer> mYearDatas;
    private ArrayList<String> mMonthDatas;
    private ArrayList<Integer> mDayDatas;
    /**
     * Current selection, seeded from defaultDate and updated on every wheel change. Its month is
     * 1-based.
     */
    private DateItem mChoosedDate;
    private Context mContext;
    private Button mCancelBtn;
    private Button mApplyBtn;
    private TextView mTitleView;
    private DatePickerParams mParams;
    private OnDatePickerApplyListener mOnDatePickerApplyListener;
    private OnDatePickerCancelListener mOnDatePickerCancelListener;

    /**
     * Only applies the dialog style. setParams must be called before createAndShow, because every
     * later step reads mParams.
     */
    public DatePicker(Context context) {
        super(context, R.style.wheel_valid_day_picker_dialog);
        mContext = context;
    }

    /**
     * Must run before any content is set, because requestWindowFeature is only accepted before the
     * window has content. The dialog slides in at the bottom over a transparent background and
     * ignores touches outside it.
     */
    private void initWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14751, new Class[0]).isSupported) {
            return;
        }
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_window_anim);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void showPickerContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14752, new Class[0]).isSupported) {
            return;
        }
        // Inflated without a parent, so its size comes from the layout params passed to
        // setContentView below.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.common_view_wheel_valid_day_picker, null);
        mDayView = (WheelView) rootView.findViewById(R.ViewIds.wv_day);
        mMonthView = (WheelView) rootView.findViewById(R.ViewIds.wv_month);
        mYearView = (WheelView) rootView.findViewById(R.ViewIds.wv_year);

        mCancelBtn = (Button) rootView.findViewById(R.ViewIds.tv_valid_day_picker_cancel);
        mApplyBtn = (Button) rootView.findViewById(R.ViewIds.tv_valid_day_picker_apply);
        mTitleView = (I18nTextView) rootView.findViewById(R.ViewIds.tv_select_date_title);

        // Hiding the day wheel also turns refreshDayDatas, chooseDay and correctDay into no-ops.
        mDayView.setVisibility(mParams.dayVisible ? View.VISIBLE : View.GONE);

        // Full screen width in pixels, with height matching the parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        // show() runs before setContentView because AlertDialog installs its own layout when it is
        // first created, which would replace content set earlier. If the activity is finishing,
        // the dialog is not shown, but the content is still attached.
        if (!((Activity) mContext).isFinishing()) {
            show();
        }
        setContentView(rootView, layoutParams);
    }

    /**
     * Seeds mChoosedDate from defaultDate and builds the lists from the outermost field inward,
     * since each list depends on the fields above it. It then moves each wheel to the seeded
     * value; a value outside the range falls back to the first item of its list.
     */
    private void initViewData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14753, new Class[0]).isSupported) {
            return;
        }
        mTitleView.setText(mParams.title);
        mChoosedDate = new DateItem();
        mChoosedDate.year = mParams.defaultDate.getYear();
        mChoosedDate.month = mParams.defaultDate.getMonthOfYear();
        mChoosedDate.day = mParams.defaultDate.getDayOfMonth();

        refreshYearDatas();
        refreshMonthDatas();
        refreshDayDatas();
        chooseYear(mChoosedDate.year);
        // MONTHS is 0-based while month is 1-based, so month 3 selects "Mar".
        chooseMonth(MONTHS[mChoosedDate.month - 1]);
        chooseDay(mChoosedDate.day);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14754, new Class[0]).isSupported) {
            return;
        }
        // Disable applying while any wheel is still scrolling
        OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheel) {
                if (PatchProxy.proxy(new Object[]{wheel}, this, changeQuickRedirect, false, 14771, new Class[]{WheelView.class}).isSupported) {
                    return;
                }
                mApplyBtn.setEnabled(false);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (PatchProxy.proxy(new Object[]{wheel}, this, changeQuickRedirect, false, 14772, new Class[]{WheelView.class}).isSupported) {
                    return;
                }
                mApplyBtn.setEnabled(true);
            }
        };
        // One listener instance is shared by all three wheels.
        mYearView.addScrollingListener(onWheelScrollListener);
        mMonthView.addScrollingListener(onWheelScrollListener);
        mDayView.addScrollingListener(onWheelScrollListener);

        mYearView.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 14773, new Class[]{WheelView.class, int.class, int.class}).isSupported) {
                    return;
                }
                // Order matters: the month list is rebuilt for the new year and the month clamped
                // into it before the day list is built, because day bounds depend on the clamped
                // month. Example: if maxDate falls in month 6 of the new year and month 9 was
                // selected, the months become Jan..Jun, the month becomes 6, and days run up to
                // maxDate's day.
                mChoosedDate.year = mYearDatas.get(newValue);
                refreshMonthDatas();
                correctMonth();
                refreshDayDatas();
                correctDay();
            }
        });

        mMonthView.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 14774, new Class[]{WheelView.class, int.class, int.class}).isSupported) {
                    return;
                }
                // Maps the label back to a 1-based month, then rebuilds and clamps the days. For
                // example, moving from a 31-day month to a 30-day month turns day 31 into 30.
                mChoosedDate.month = MONTH_VALUE.get(mMonthDatas.get(newValue));
                refreshDayDatas();
                correctDay();
            }
        });

        mDayView.addChangingListener(new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 14775, new Class[]{WheelView.class, int.class, int.class}).isSupported) {
                    return;
                }
                // Only the day changes, since no other wheel depends on it.
                mChoosedDate.day = mDayDatas.get(newValue);
            }
        });

        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14776, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Dismisses first, then hands the listener the picker's own mChoosedDate instance,
                // not a copy. If the day wheel is hidden, its day is still defaultDate's day.
                dismissPicker();
                if (mOnDatePickerApplyListener != null) {
                    mOnDatePickerApplyListener.onDatePickerApply(DatePicker.this, mChoosedDate);
                }
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14777, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Dismisses and reports cancellation without passing any date.
                dismissPicker();
                if (mOnDatePickerCancelListener != null) {
                    mOnDatePickerCancelListener.onDatePickerCancel(DatePicker.this);
                }
            }
        });
    }

    /**
     * Lists every year from minDate's year to maxDate's year inclusive. With the default params,
     * 100 years apart, that is 101 entries.
     */
    private void refreshYearDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14757, new Class[0]).isSupported) {
            return;
        }
        if (mYearDatas == null) {
            mYearDatas = new ArrayList<>();
        }

        mYearDatas.clear();
        int maxYear = mParams.maxDate.getYear();
        int minYear = mParams.minDate.getYear();
        for (int i = minYear; i <= maxYear; i++) {
            mYearDatas.add(i);
        }

        // A new adapter is set on every refresh so the wheel picks up the rebuilt list.
        mYearView.setViewAdapter(new ArrayWheelAdapter<>(mContext, mYearDatas));
    }

    /**
     * Months span Jan..Dec except in the boundary years. In maxDate's year they stop at maxDate's
     * month, and in minDate's year they start at minDate's month. When both share the year, both
     * limits apply, e.g. months 4 and 9 give Apr..Sep.
     */
    private void refreshMonthDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14756, new Class[0]).isSupported) {
            return;
        }
        if (mMonthDatas == null) {
            mMonthDatas = new ArrayList<>();
        }

        mMonthDatas.clear();

        boolean isMaxYear = isSameYear(mChoosedDate, mParams.maxDate);
        boolean isMinYear = isSameYear(mChoosedDate, mParams.minDate);

        int maxMonth = 12;
        if (isMaxYear) {
            maxMonth = mParams.maxDate.getMonthOfYear();
        }

        int minMonth = 1;
        if (isMinYear) {
            minMonth = mParams.minDate.getMonthOfYear();
        }

        for (int i = minMonth; i <= maxMonth; i++) {
            mMonthDatas.add(MONTHS[i - 1]);
        }

        mMonthView.setViewAdapter(new ArrayWheelAdapter<>(mContext, mMonthDatas));
    }

    /**
     * Days run from 1 to the length of the selected month, e.g. 29 for February of a leap year.
     * The end narrows to maxDate's day in maxDate's year and month, and the start moves to
     * minDate's day in minDate's year and month.
     */
    private void refreshDayDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14755, new Class[0]).isSupported || !mParams.dayVisible) {
            return;
        }
        if (mDayDatas == null) {
            mDayDatas = new ArrayList<>();
        }

        mDayDatas.clear();

        int maxDay = mChoosedDate.getMaxDayOfMon();
        boolean isMaxYearMonth = isSameYearMonth(mChoosedDate, mParams.maxDate);
        boolean isMinYearMonth = isSameYearMonth(mChoosedDate, mParams.minDate);
        if (isMaxYearMonth) {
            maxDay = mParams.maxDate.getDayOfMonth();
        }

        int minDay = 1;
        if (isMinYearMonth) {
            minDay = mParams.minDate.getDayOfMonth();
        }

        for (int i = minDay; i <= maxDay; i++) {
            mDayDatas.add(i);
        }

        mDayView.setViewAdapter(new ArrayWheelAdapter<>(mContext, mDayDatas));
    }

    /**
     * indexOf compares boxed Integers by value, and a year not in the list selects the first
     * entry.
     */
    private void chooseYear(int year) {
        if (PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 14760, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        int index = mYearDatas.indexOf(year);
        if (index < 0) {
            index = 0;
        }

        mYearView.setCurrentItem(index);
    }

    private void chooseMonth(String month) {
        if (PatchProxy.proxy(new Object[]{month}, this, changeQuickRedirect, false, 14761, new Class[]{String.class}).isSupported) {
            return;
        }
        int index = mMonthDatas.indexOf(month);
        if (index < 0) {
            index = 0;
        }

        mMonthView.setCurrentItem(index);
    }

    /**
     * Does nothing while the day wheel is hidden, because mDayDatas is then never built.
     */
    private void chooseDay(int day) {
        if (PatchProxy.proxy(new Object[]{new Integer(day)}, this, changeQuickRedirect, false, 14762, new Class[]{Integer.TYPE}).isSupported || !mParams.dayVisible) {
            return;
        }
        int index = mDayDatas.indexOf(day);
        if (index < 0) {
            index = 0;
        }

        mDayView.setCurrentItem(index);
    }

    /**
     * Clamps the selected month between the current list's first and last labels and moves the
     * wheel there. It relies on the list being non-empty and ascending, as refreshMonthDatas
     * builds it.
     */
    private void correctMonth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14758, new Class[0]).isSupported) {
            return;
        }
        int maxMonth = MONTH_VALUE.get(mMonthDatas.get(mMonthDatas.size() - 1));
        if (mChoosedDate.month > maxMonth) {
            mChoosedDate.month = maxMonth;
        }
        int minMonth = MONTH_VALUE.get(mMonthDatas.get(0));
        if (mChoosedDate.month < minMonth) {
            mChoosedDate.month = minMonth;
        }

        chooseMonth(MONTHS[mChoosedDate.month - 1]);
    }

    /**
     * Applies the same clamping to days, using the first and last entries of mDayDatas. For
     * example, a selected day of 31 with a list ending at 30 becomes 30.
     */
    private void correctDay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14759, new Class[0]).isSupported || !mParams.dayVisible) {
            return;
        }
        int maxDay = mDayDatas.get(mDayDatas.size() - 1);
        if (mChoosedDate.day > maxDay) {
            mChoosedDate.day = maxDay;
        }
        int minDay = mDayDatas.get(0);
        if (mChoosedDate.day < minDay) {
            mChoosedDate.day = minDay;
        }

        chooseDay(mChoosedDate.day);
    }

    /**
     * Each static helper first returns the PatchProxy result when one is supported. Otherwise it
     * compares the DateItem's 1-based month with Joda's getMonthOfYear, which is also 1-based.
     */
    public static boolean isSameYearMonth(DateItem dateItem, DateTime dateTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateItem, dateTime}, null, changeQuickRedirect, true, 14763, new Class[]{DateItem.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (dateItem.year == dateTime.getYear()) && (dateItem.month == dateTime.getMonthOfYear());
    }

    public static boolean isSameYear(DateItem dateItem, DateTime dateTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateItem, dateTime}, null, changeQuickRedirect, true, 14764, new Class[]{DateItem.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return dateItem.year == dateTime.getYear();
    }

    /**
     * Guarded by isShowing, so a click on a dialog that is no longer shown does not call dismiss.
     */
    private void dismissPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14765, new Class[0]).isSupported) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public OnDatePickerApplyListener getOnDatePickerApplyListener() {
        return mOnDatePickerApplyListener;
    }

    public void setOnDatePickerApplyListener(OnDatePickerApplyListener onDatePickerApplyListener) {
        mOnDatePickerApplyListener = onDatePickerApplyListener;
    }

    public OnDatePickerCancelListener getOnDatePickerCancelListener() {
        return mOnDatePickerCancelListener;
    }

    public void setOnDatePickerCancelListener(OnDatePickerCancelListener onDatePickerCancelListener) {
        mOnDatePickerCancelListener = onDatePickerCancelListener;
    }

    public DatePickerParams getParams() {
        return mParams;
    }

    public void setParams(DatePickerParams params) {
        mParams = params;
    }

    /**
     * The order is required: window features before content, views before data, and data before
     * listeners, so the initial wheel positions are set before any change listener is registered.
     */
    public void createAndShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14750, new Class[0]).isSupported) {
            return;
        }
        initWindow();
        showPickerContent();
        initViewData();
        initEvent();
    }

    /**
     * Collects settings into a fresh DatePickerParams, so anything not set keeps that class's
     * defaults.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DatePickerParams mParams;
        private OnDatePickerApplyListener mOnDatePickerApplyListener;
        private OnDatePickerCancelListener mOnDatePickerCancelListener;
        private Context mContext;

        public Builder(Context context) {
            mParams = new DatePickerParams();
            mContext = context;
        }

        public Builder setTitle(String title) {
            mParams.title = title;
            return this;
        }

        public Builder setMinDate(DateTime minDate) {
            mParams.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(DateTime maxDate) {
            mParams.maxDate = maxDate;
            return this;
        }

        public Builder setDefaultDate(DateTime date) {
            mParams.defaultDate = date;
            return this;
        }

        public Builder setVisibilityOfDay(boolean visible) {
            mParams.dayVisible = visible;
            return this;
        }

        public Builder setOnDatePickerApplyListener(OnDatePickerApplyListener onDatePickerApplyListener) {
            mOnDatePickerApplyListener = onDatePickerApplyListener;
            return this;
        }

        public Builder setOnDatePickerCancelListener(OnDatePickerCancelListener onDatePickerCancelListener) {
            mOnDatePickerCancelListener = onDatePickerCancelListener;
            return this;
        }

        /**
         * Creates, configures and immediately shows a new picker. The builder's params object is
         * handed over by reference, not copied.
         */
        public DatePicker show() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14778, new Class[0]);
            if (result.isSupported) {
                return (DatePicker) result.result;
            }
            DatePicker datePicker = new DatePicker(mContext);
            datePicker.setParams(mParams);
            datePicker.setOnDatePickerApplyListener(mOnDatePickerApplyListener);
            datePicker.setOnDatePickerCancelListener(mOnDatePickerCancelListener);

            datePicker.createAndShow();
            return datePicker;
        }
    }

    /**
     * Mutable selected date with a 1-based month. It is the value passed to the apply listener.
     */
    public static class DateItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int year;
        public int month;
        public int day;

        /**
         * Takes the current time, replaces its year and month, and returns that month's length,
         * e.g. month 2 of a leap year gives 29.
         */
        public int getMaxDayOfMon() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14779, new Class[0]);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            DateTime dateTime = new DateTime().withYear(year).withMonthOfYear(month);
            return dateTime.dayOfMonth().getMaximumValue();
        }
    }

    public interface OnDatePickerCancelListener {
        void onDatePickerCancel(DatePicker datePicker);
    }

    public interface OnDatePickerApplyListener {
        void onDatePickerApply(DatePicker datePicker, DateItem dateItem);
    }
}
