/*
 * A vertical day stepper: two buttons move the Calendar in current one day at a time between
 * minDate and maxDate, and a TextView shows it through a Formatter. A tap steps once. A long press
 * sets mIncrement or mDecrement and posts mRunnable on mHandler, which steps and reposts itself
 * every mSpeed milliseconds until cancelIncrement or cancelDecrement clears the flag. Each step
 * that actually changes the date calls the OnSimpleDateChangedListener and then refreshes the
 * text. One of the setRange methods has to run before stepping, because changeCurrent clones
 * current and compares it against both bounds.
 */
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

public class CtripSimpleDatePicker extends LinearLayout implements
        View.OnClickListener, View.OnLongClickListener, IWheelPicker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mAddinfo = "";
    private OnSimpleDateChangedListener mListener;
    /**
     * These three are compared with Calendar.compareTo, which compares instants, so time of day
     * counts when stepping and clamping.
     */
    protected Calendar minDate;
    protected Calendar maxDate;
    protected Calendar current;
    private final TextView mText;
    private final Handler mHandler;
    /**
     * Delay in milliseconds between repeated steps while a button is held; the default 300 gives a
     * little over three steps per second.
     */
    private long mSpeed = 300;
    private CtripNumberPickerButton mIncrementButton;
    private CtripNumberPickerButton mDecrementButton;
    private Formatter mFormatter;
    private onDateClickListener mDateClickListener;

    static {
        AppMethodBeat.i(84857);
    }

    /**
     * One instance is shared: builder, formatter and formatArgs are reused by every call, and
     * builder is emptied each time so the returned string holds only the latest result.
     */
    public static final Formatter DATE_FORMATTER = new Formatter() {
        public static ChangeQuickRedirect changeQuickRedirect;
        final String[] weekNames;
        final StringBuilder builder;
        final java.util.Formatter formatter;
        final Object[] formatArgs;

        {
            AppMethodBeat.i(84840);
            // Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday
            // to 7 for Saturday.
            weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            builder = new StringBuilder();
            formatter = new java.util.Formatter(builder);
            // Three slots fit toString's pattern; toDateString fills only two.
            formatArgs = new Object[3];
            AppMethodBeat.o(84840);
        }

        // The time of day is ignored. A null on either side gives false.
        private boolean compareCalendarByDay(Calendar calendar0, Calendar calendar1) {
            AppMethodBeat.i(84843);
            // When the patch proxy reports a replacement, its result is returned and the body
            // below is skipped; the other methods here open the same way.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar0, calendar1}, this, changeQuickRedirect, false, 20303, new Class[]{Calendar.class, Calendar.class}, boolean.class);
            if (proxy.isSupported) {
                boolean booleanValue = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(84843);
                return booleanValue;
            }
            if (calendar0 != null && calendar1 != null && calendar0.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) &&
                    calendar0.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH) && calendar0.get(Calendar.DAY_OF_MONTH) == calendar1.get(Calendar.DAY_OF_MONTH)) {
                AppMethodBeat.o(84843);
                return true;
            } else {
                AppMethodBeat.o(84843);
                return false;
            }
        }

        public String toDateString(Calendar calendar) {
            AppMethodBeat.i(84842);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 20302, new Class[]{Calendar.class}, String.class);
            if (proxy.isSupported) {
                String s = (String) proxy.result;
                AppMethodBeat.o(84842);
                return s;
            }
            // Calendar.MONTH is zero-based, so March 5 gives arguments 3 and 5 and the text 3月5日.
            formatArgs[0] = calendar.get(Calendar.MONTH) + 1;
            formatArgs[1] = calendar.get(Calendar.DAY_OF_MONTH);
            // The third slot is cleared; the two-placeholder pattern ignores it.
            formatArgs[2] = null;

            // Emptying the shared builder first keeps an earlier result from staying in front of
            // the new text.
            builder.delete(0, builder.length());
            formatter.format("%d月%d日", formatArgs);
            String s = formatter.toString();
            AppMethodBeat.o(84842);
            return s;
        }

        public String toString(Calendar calendar) {
            AppMethodBeat.i(84841);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 20301, new Class[]{Calendar.class}, String.class);
            if (proxy.isSupported) {
                String s = (String) proxy.result;
                AppMethodBeat.o(84841);
                return s;
            }
            // A date on today's calendar day, at any time of day, is shown as 今天 instead of the
            // month, day and weekday form.
            if (compareCalendarByDay(calendar, DateUtil.getCurrentCalendar())) {
                AppMethodBeat.o(84841);
                return "今天";
            }
            formatArgs[0] = calendar.get(Calendar.MONTH) + 1;
            formatArgs[1] = calendar.get(Calendar.DAY_OF_MONTH);
            // Example: a Wednesday has DAY_OF_WEEK 4, which picks weekNames[3].
            formatArgs[2] = weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];

            builder.delete(0, builder.length());
            formatter.format("%d月%d日 %s", formatArgs);
            String s = formatter.toString();
            AppMethodBeat.o(84841);
            return s;
        }
    };

    static {
        AppMethodBeat.o(84857);
    }

    /**
     * Text for the value view: the installed formatter's toString when one is set, otherwise
     * Calendar's own toString.
     */
    private String formatCalendar(Calendar calendar) {
        AppMethodBeat.i(84851);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 20295, new Class[]{Calendar.class}, String.class);
        if (proxy.isSupported) {
            String s = (String) proxy.result;
            AppMethodBeat.o(84851);
            return s;
        }

        String result;
        if (mFormatter != null) {
            result = mFormatter.toString(calendar);
        } else {
            result = String.valueOf(calendar);
        }
        AppMethodBeat.o(84851);
        return result;
    }

    public CtripSimpleDatePicker(Context context) {
        this(context, null);
    }

    public CtripSimpleDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripSimpleDatePicker(final Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs);
        AppMethodBeat.i(84845);

        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view adds the layout's children here, so the findViewById calls below
        // can find the buttons and the text.
        inflater.inflate(R.layout.tour_ui_widget_simple_datepicker, this, true);

        mHandler = new Handler();

        mIncrementButton = findViewById(R.id.btnIncrement);
        mIncrementButton.setOnClickListener(this);
        mIncrementButton.setOnLongClickListener(this);
        // Each button is handed this picker; cancelIncrement and cancelDecrement, the IWheelPicker
        // methods, are what end a held-button loop.
        mIncrementButton.setNumberPicker(this);

        mDecrementButton = findViewById(R.id.btnDecrement);
        mDecrementButton.setOnClickListener(this);
        mDecrementButton.setOnLongClickListener(this);
        mDecrementButton.setNumberPicker(this);

        mText = findViewById(R.id.pickervalue);

        // A disabled state reached before this point is pushed down to the buttons and text, which
        // exist only from here on.
        if (!isEnabled()) {
            setEnabled(false);
        }
        AppMethodBeat.o(84845);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(84846);
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20290, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            AppMethodBeat.o(84846);
            return;
        }

        // The two buttons and the text are disabled or enabled along with the picker itself.
        super.setEnabled(enabled);
        mIncrementButton.setEnabled(enabled);
        mDecrementButton.setEnabled(enabled);
        mText.setEnabled(enabled);
        AppMethodBeat.o(84846);
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }

    private boolean mIncrement;

    private boolean mDecrement;

    /**
     * The repeat loop for a held button, driven by mIncrement, mDecrement and mSpeed.
     */
    private final Runnable mRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            AppMethodBeat.i(84844);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20304, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(84844);
                return;
            }

            // Increment wins if both flags are set. Each run steps once and reposts; once the flag
            // is cleared the next run does nothing and the loop ends. At a bound it keeps running,
            // but changeCurrent makes no change.
            if (mIncrement) {
                changeCurrent(true);
                mHandler.postDelayed(this, mSpeed);
            } else if (mDecrement) {
                changeCurrent(false);
                mHandler.postDelayed(this, mSpeed);
            }
            AppMethodBeat.o(84844);
        }
    };

    public void setSpeed(long speed) {
        mSpeed = speed;
    }

    public void onClick(View v) {
        AppMethodBeat.i(84850);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20294, new Class[]{View.class}, void.class).isSupported) {
            AppMethodBeat.o(84850);
            return;
        }
        // The text takes focus before any step, so a tap on a button also moves focus to the
        // value.
        if (!mText.hasFocus())
            mText.requestFocus();
        int buttonId = v.getId();
        if (buttonId == R.id.btnIncrement) {
            changeCurrent(true);
        } else if (buttonId == R.id.btnDecrement) {
            changeCurrent(false);
        }  else if (buttonId == R.id.pickervalue) {
            notifyDateClick(v);
        }
        AppMethodBeat.o(84850);
    }

    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(84856);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20300, new Class[]{View.class}, boolean.class);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(84856);
            return booleanValue;
        }

        // Returning true consumes the long press. The first step runs from the posted runnable
        // right away, later ones every mSpeed milliseconds.
        mText.clearFocus();
        if (R.id.btnIncrement == v.getId()) {
            mIncrement = true;
            mHandler.post(mRunnable);
        } else if (R.id.btnDecrement == v.getId()) {
            mDecrement = true;
            mHandler.post(mRunnable);
        }
        AppMethodBeat.o(84856);
        return true;
    }

    public Calendar setRange(Calendar start, Calendar end, Calendar current) {
        AppMethodBeat.i(84848);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{start, end, current}, this, changeQuickRedirect, false, 20292, new Class[]{Calendar.class, Calendar.class, Calendar.class}, Calendar.class);
        if (proxy.isSupported) {
            Calendar cal = (Calendar) proxy.result;
            AppMethodBeat.o(84848);
            return cal;
        }

        // The calendars are stored as given, not copied. A current above max is replaced by
        // minDate and one below min by maxDate; the chosen value is returned. Example: range 1st
        // to 10th with current the 12th returns the 1st.
        this.minDate = start;
        this.maxDate = end;
        if (current.compareTo(maxDate) > 0) {
            this.current = this.minDate;
        } else if (current.compareTo(this.minDate) < 0) {
            this.current = this.maxDate;
        } else {
            this.current = current;
        }
        updateView();
        AppMethodBeat.o(84848);
        return this.current;
    }

    public void setRange(Calendar min, Calendar max) {
        AppMethodBeat.i(84847);
        if (PatchProxy.proxy(new Object[]{min, max}, this, changeQuickRedirect, false, 20291, new Class[]{Calendar.class, Calendar.class}, void.class).isSupported) {
            AppMethodBeat.o(84847);
            return;
        }

        this.minDate = min;
        this.maxDate = max;
        // Here current starts at min, as a separate copy.
        this.current = (Calendar) min.clone();
        updateView();
        AppMethodBeat.o(84847);
    }

    public void notifyDateClick(View v) {
        AppMethodBeat.i(84854);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20298, new Class[]{View.class}, void.class).isSupported) {
            AppMethodBeat.o(84854);
            return;
        }

        if (mDateClickListener != null) {
            mDateClickListener.onClick(v);

        }
        AppMethodBeat.o(84854);
    }

    public void notifyChange() {
        AppMethodBeat.i(84853);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20297, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(84853);
            return;
        }

        if (mListener != null) {
            // The listener's boolean result is not used.
            mListener.onDateChanged(this, current);

        }
        AppMethodBeat.o(84853);
    }

    public void changeCurrent(boolean forward) {
        AppMethodBeat.i(84852);
        if (PatchProxy.proxy(new Object[]{new Byte(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20296, new Class[]{Boolean.TYPE}, void.class).isSupported) {
            AppMethodBeat.o(84852);
            return;
        }

        // Stepping a clone leaves the old current untouched, which the comparison below relies on.
        Calendar next = (Calendar) current.clone();
        next.add(Calendar.DAY_OF_MONTH, forward ? 1 : -1);

        // After clamping, next may be the maxDate or minDate object itself.
        if (next.compareTo(maxDate) > 0) {
            next = maxDate;
        } else if (next.compareTo(minDate) < 0) {
            next = minDate;
        }

        // Only a real change notifies and redraws. Example: current equals maxDate and forward
        // gives max plus one day, clamped back to maxDate; compareTo is 0, so no callback fires
        // while a button is held at the bound. The listener runs before the text is updated.
        if (current.compareTo(next) != 0) {
            current = next;
            notifyChange();
            updateView();
        }
        AppMethodBeat.o(84852);
    }

    public void updateView() {
        AppMethodBeat.i(84855);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20299, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(84855);
            return;
        }

        mText.setText(formatCalendar(current));
        AppMethodBeat.o(84855);
    }

    public void setCurrent(Calendar calendar) {
        AppMethodBeat.i(84849);
        if (PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 20293, new Class[]{Calendar.class}, void.class).isSupported) {
            AppMethodBeat.o(84849);
            return;
        }

        // The calendar is stored as given, with no clamping to minDate or maxDate and no listener
        // call.
        this.current = calendar;
        updateView();
        AppMethodBeat.o(84849);
    }

    public Calendar getCurrent() {
        return current;
    }

    @Override
    public void cancelDecrement() {
        // Clearing the flag makes the next mRunnable run stop reposting.
        this.mDecrement = false;
    }

    @Override
    public void cancelIncrement() {
        this.mIncrement = false;
    }

    public void setOnSimpleDateChangeListener(OnSimpleDateChangedListener listener) {
        this.mListener = listener;
    }

    public void setOnDateClickListener(onDateClickListener listener) {
        this.mDateClickListener = listener;
    }

    public void setAddinfo(String addinfo) {
        this.mAddinfo = addinfo;
    }

    public interface OnSimpleDateChangedListener {
        public boolean onDateChanged(CtripSimpleDatePicker view, Calendar val);
    }

    /**
     * formatCalendar calls only toString; DATE_FORMATTER is one implementation.
     */
    public interface Formatter {
        public String toString(Calendar val);

        public String toDateString(Calendar val);
    }

    public interface onDateClickListener {
        public void onClick(View v);
    }
}
