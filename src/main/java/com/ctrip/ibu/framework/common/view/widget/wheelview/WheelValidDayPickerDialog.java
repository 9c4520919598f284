/*
 * Builds a dialog of scroll wheels anchored to the bottom of the screen and passes the picked day,
 * month and year to an ApplyDayListener. A nonzero day selects birth-date mode, which shows a day
 * wheel and the hundred years up to the current one. A day of zero hides the day wheel and offers
 * the current year and the nineteen after it. Each constructor that takes a listener calls
 * showDialog, which runs initViews to fill the wheels and show the dialog, then wires the scroll
 * and button listeners. The cached lists _days, _months and _years back the wheel adapters, and
 * most methods first offer their call to PatchProxy and skip their own body when it reports the
 * call handled.
 */
package com.ctrip.ibu.framework.common.view.widget.wheelview;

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

import com.ctrip.ibu.framework.common.view.widget.wheelview.adapter.ArrayWheelAdapter;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class WheelValidDayPickerDialog extends AlertDialog{
    /**
     * Passed to every PatchProxy check in the outer class's methods; each anonymous listener
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WheelView _wvValidDayView;
    private WheelView _wvValidMonthView;
    private WheelView _wvValidYearView;
    /**
     * Labels are in calendar order, so wheel position i stands for month i + 1; they are fixed
     * English abbreviations rather than localized strings.
     */
    private final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Holds 1 up to the month's length and is cleared and refilled in place by getDays whenever
     * month or year changes.
     */
    private ArrayList<Integer> _days;
    private ArrayList<String> _months;
    private ArrayList<Integer> _years;
    private Button _btCancel;
    private Button _btApply;
    /**
     * Fallback year used when a caller passes year 0, both for the day count and for the
     * preselected year in birth mode.
     */
    private final int THE_NORMAL_YEAR = 1980;

    /**
     * Only calls the superclass, so no wheels or listeners exist until showDialog is called on
     * this instance.
     */
    public WheelValidDayPickerDialog(Context context) {
        super(context);
    }

    /**
     * Month-and-year mode: day is fixed at 0, so the day wheel is hidden and the year wheel runs
     * forward from the current year.
     */
    public WheelValidDayPickerDialog(Context context, int month, int year, final ApplyDayListener listener) {
        super(context, R.style.wheel_valid_day_picker_dialog);
        showDialog(context, 0, month, year, listener);
    }

    private void dismissDidalog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15543, new Class[0]).isSupported) {
            return;
        }
        // Dismisses only while showing, so both buttons can call this without acting on an already
        // hidden dialog.
        if(isShowing()) {
            dismiss();
        }
    }

    /**
     * 最近100 年
     */
    private ArrayList<Integer> getBirthYears() {
        // Fills _years once, newest first: current year Y gives Y, Y-1, down to Y-99.
        // getCardValidYears shares the field, so whichever getter runs first decides the list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15540, new Class[0]);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        if (_years == null) {
            _years = new ArrayList<>();
            int currentYear = DateTimeUtil.now().getYear();
            for (int i = 0; i < 100; i++) {
                _years.add(currentYear - i);
            }
        }
        return _years;
    }

    /**
     * 最近20 年
     */
    private ArrayList<Integer> getCardValidYears() {
        // Fills _years in ascending order, Y through Y+19; a list already built by getBirthYears
        // is kept as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15541, new Class[0]);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        if (_years == null) {
            _years = new ArrayList<>();
            int currentYear = DateTimeUtil.now().getYear();
            for (int i = 0; i < 20; i++) {
                _years.add(currentYear + i);
            }
        }
        return _years;
    }

    private int getDayIndex(int day) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(day)}, this, changeQuickRedirect, false, 15536, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A day missing from the current list falls back to position 0, the 1st; for example, day
        // 31 after the list shrinks to 30 days selects day 1.
        return _days.contains(day) ? _days.indexOf(day) : 0;
    }

    private int getYearIndex(int year) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 15537, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A year outside the cached range, such as 0 in month-and-year mode, selects position 0,
        // the first entry of _years.
        return _years.contains(year) ? _years.indexOf(year) : 0;
    }

    private ArrayList<Integer> getDays(int month, int year) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(month), new Integer(year)}, this, changeQuickRedirect, false, 15538, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // The same list object is reused across calls rather than replaced.
        if (_days == null) {
            _days = new ArrayList<>();
        } else {
            _days.clear();
        }
        // If either value is missing, the count falls back to January of THE_NORMAL_YEAR and gives
        // 31 days; the reassignment changes only the locals.
        if (month == 0 || year == 0) {
            year = THE_NORMAL_YEAR;
            month = 1;
        }
        // Sets today's date to the given year and month and reads the largest day of that month,
        // so leap years count: February yields 29 in a leap year and 28 otherwise.
        int dayForMonth = new DateTime().withYear(year).withMonthOfYear(month).dayOfMonth().getMaximumValue();
        for (int i = 1; i <= dayForMonth; i++) {
            _days.add(Integer.valueOf(i));
        }
        return _days;
    }

    private ArrayList<String> getMonths() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15539, new Class[0]);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // Built once from the months array; later calls return the same list.
        if (_months == null) {
            _months = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                _months.add(months[i]);
            }
        }
        return _months;
    }

    /**
     * showDialog calls this before wiring listeners, because it looks up the wheels and buttons
     * those listeners use.
     */
    private void initViews(Context context, int day, int month, int year) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(day), new Integer(month), new Integer(year)}, this, changeQuickRedirect, false, 15535, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Requested before any content view is set, as Android requires for window features.
        requestWindowFeature(1);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_view_wheel_valid_day_picker, null);
        _wvValidDayView = (WheelView) view.findViewById(R.id.wv_day);
        _wvValidMonthView = (WheelView) view.findViewById(R.id.wv_month);
        _wvValidYearView = (WheelView) view.findViewById(R.id.wv_year);
        TextView tvPickerTitle = (TextView) view.findViewById(R.id.tv_select_date_title);
        setCanceledOnTouchOutside(false);

        // Lets the content span the full screen width in pixels; with the bottom gravity set in
        // windowDeploy, the picker sits along the lower edge.
        ViewGroup.LayoutParams v = new ViewGroup.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        windowDeploy();
        // Month labels are needed in both modes, so they are loaded before the branch.
        getMonths();
        if (day == 0) {
            tvPickerTitle.setText(Shark.getString(R.string.key_common_select_date_title));
            _wvValidDayView.setVisibility(View.GONE);
            getCardValidYears();
            _wvValidYearView.setViewAdapter(new ArrayWheelAdapter(context, _years));
            _wvValidYearView.setCurrentItem(getYearIndex(year));
        } else {
            tvPickerTitle.setText(R.string.key_common_birth_title);
            _wvValidDayView.setVisibility(View.VISIBLE);
            getDays(month, year);
            getBirthYears();
            _wvValidYearView.setViewAdapter(new ArrayWheelAdapter(context, _years));
            // Year 0 would miss the birth range, so it is mapped to THE_NORMAL_YEAR; the 100-year
            // list contains that year while the current year is 2079 or earlier.
            if(year == 0) {
                year = THE_NORMAL_YEAR;
            }
            _wvValidYearView.setCurrentItem(getYearIndex(year));
            _wvValidDayView.setViewAdapter(new ArrayWheelAdapter(context, _days));
            _wvValidDayView.setCurrentItem(getDayIndex(day));
        }
        _wvValidMonthView.setViewAdapter(new ArrayWheelAdapter(context, _months));
        // Months arrive as 1 to 12 and wheel positions start at 0, so month 3 selects position 2,
        // "Mar".
        _wvValidMonthView.setCurrentItem(month - 1);
        _btCancel = (Button) view.findViewById(R.id.tv_valid_day_picker_cancel);
        _btApply = (Button) view.findViewById(R.id.tv_valid_day_picker_apply);

        // The context is cast to Activity, so callers must pass an Activity; the dialog is shown
        // only while that Activity is not finishing.
        Context contextLoc = context;
        if (!((Activity) contextLoc).isFinishing()) {
            show();
        }
        // The content view is installed after show(), so it replaces the layout that AlertDialog
        // creates when first shown.
        setContentView(view, v);
    }

    public void showDialog(Context context, final int day, final int month, final int year, final ApplyDayListener listener) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(day), new Integer(month), new Integer(year), listener}, this, changeQuickRedirect, false, 15534, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ApplyDayListener.class}).isSupported) {
            return;
        }
        initViews(context, day, month, year);
        // One listener serves both the month and year wheels; the day wheel gets none, so
        // scrolling the day wheel alone never rebuilds the list.
        final OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (PatchProxy.proxy(new Object[]{wheel}, this, changeQuickRedirect, false, 15547, new Class[]{WheelView.class}).isSupported) {
                    return;
                }
                // Re-sets the current item with animation so the wheel settles on the selected
                // position.
                wheel.setCurrentItem(wheel.getCurrentItem(),true);
                // In birth mode, when month or year settles, the day list is rebuilt for the new
                // month length and keeps the chosen day if it still exists; for example, 31 March
                // moved to April has no 31 and falls back to day 1.
                if(_wvValidDayView.getVisibility() == View.VISIBLE && wheel != _wvValidDayView) {
                    int currentDay = ((ArrayWheelAdapter) _wvValidDayView.getViewAdapter()).getItemContent(_wvValidDayView.getCurrentItem());
                    int currentMonth = _wvValidMonthView.getCurrentItem() + 1;
                    int currentYear = ((ArrayWheelAdapter) _wvValidYearView.getViewAdapter()).getItemContent(_wvValidYearView.getCurrentItem());
                    getDays(currentMonth, currentYear);
                    // A fresh adapter is created over the refilled list so the wheel shows the new
                    // length.
                    _wvValidDayView.setViewAdapter(new ArrayWheelAdapter(context, _days));
                    _wvValidDayView.setCurrentItem(getDayIndex(currentDay));
                }
            }
        };
        _wvValidMonthView.addScrollingListener(scrollListener);
        _wvValidYearView.addScrollingListener(scrollListener);

        // Cancel closes the dialog without calling the listener.
        _btCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15548, new Class[]{View.class}).isSupported) {
                    return;
                }
                dismissDidalog();
            }
        });
        _btApply.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15549, new Class[]{View.class}).isSupported) {
                    return;
                }
                // Day stays 0 when the day wheel is hidden, so month-and-year mode reports day 0.
                int dayLoc = 0;
                if(_wvValidDayView.getVisibility() == View.VISIBLE) {
                    dayLoc = ((ArrayWheelAdapter) _wvValidDayView.getViewAdapter()).getItemContent(_wvValidDayView.getCurrentItem());
                }
                int monthLoc = _wvValidMonthView.getCurrentItem() + 1;
                int yearLoc = ((ArrayWheelAdapter) _wvValidYearView.getViewAdapter()).getItemContent(_wvValidYearView.getCurrentItem());

                // Clamps the day to the month's length: day 31 with April gives 30, while day 0
                // passes through unchanged.
                int maximumValue = new DateTime().withYear(yearLoc).withMonthOfYear(monthLoc).dayOfMonth().getMaximumValue();
                if(dayLoc > maximumValue) {
                    dayLoc = maximumValue;
                }

                // The listener is called before the dialog is dismissed.
                listener.applyTime(dayLoc, monthLoc, yearLoc);
                dismissDidalog();
            }
        });
    }

    private void windowDeploy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15542, new Class[0]).isSupported) {
            return;
        }
        // Anchors the window to the bottom and applies the dialog_window_anim style, and clears
        // the background so only the inflated layout is drawn.
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_window_anim);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Month-and-year mode with nothing preset: month and year are 0, so the year wheel starts at
     * the current year.
     */
    public WheelValidDayPickerDialog(Context context, ApplyDayListener listener) {
        super(context, R.style.wheel_valid_day_picker_dialog);
        showDialog(context, 0, 0, 0, listener);
    }

    /**
     * The mode follows day: 0 gives month-and-year picking, and any other value gives the
     * birth-date picker with all three values preset.
     */
    public WheelValidDayPickerDialog(Context context, int day, int month, int year, ApplyDayListener listener) {
        super(context, R.style.wheel_valid_day_picker_dialog);
        showDialog(context, day, month, year, listener);
    }

    /**
     * Receives the picked values: month is 1 to 12, year is the wheel's year value, and day is 0
     * when the day wheel is hidden, otherwise clamped to the month's length.
     */
    public interface ApplyDayListener {
        void applyTime(int day, int month, int year);
    }
}
