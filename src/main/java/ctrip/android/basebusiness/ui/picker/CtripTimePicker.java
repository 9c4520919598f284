/*
 * Composite hour-and-minute time picker: it inflates a layout holding two CtripNumberPicker
 * spinners and keeps the chosen time in currentHour and currentMinute. A user spin writes the new
 * value straight into the matching field and then calls notifyTimeChanged. A programmatic
 * setCurrentHour or setCurrentMinute changes the field only when the value differs, pushes it to
 * the spinner through updateHourDisplay or updateMinuteDisplay, and those also notify. The
 * listener always receives the stored values, and SavedState carries the hour and minute across
 * view state save and restore.
 */
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Calendar;

public class CtripTimePicker extends FrameLayout {

    /**
     * Hook passed to every PatchProxy.proxy call in this class; whenever the proxy reports
     * isSupported, the method skips its own body and returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A no-op callback set in the constructor.
     */
    private static final OnCtripTimeChangedListener noOpListener = new OnCtripTimeChangedListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTimeChanged(CtripTimePicker view, int hourOfDay, int minute) {
        }
    };
    /**
     * Hour spinner; its range comes from setupHourPicker (0 to 23 in 24-hour mode) or from
     * setHourRange.
     */
    private final CtripNumberPicker hourPicker;
    private final CtripNumberPicker minutePicker;
    /**
     * May be null; notifyTimeChanged checks it, and the constructor installs noOpListener.
     */
    private OnCtripTimeChangedListener onTimeChangedListener;
    /**
     * Starts true; setIs24HourView returns early for false, so the setters shown here never change
     * it.
     */
    private boolean is24HourView = true;
    /**
     * Starts at 0, and setCurrentHour compares against this value, so a constructor-time hour of 0
     * counts as no change and never reaches updateHourDisplay.
     */
    private int currentHour = 0;
    private int currentMinute = 0;

    /**
     * The callback interface used to indicate the time has been adjusted.
     */
    public interface OnCtripTimeChangedListener {
        /**
         * hourOfDay is the stored 0 to 23 value, not the 12-hour display value; it fires on user
         * spins and on setter changes alike.
         */
        void onTimeChanged(CtripTimePicker view, int hourOfDay, int minute);
    }

    public CtripTimePicker(Context context) {
        this(context, null);
    }

    public CtripTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout is inflated before the findViewById lookups, the hour range is set
     * before the current time is applied, and the no-op listener is installed before the setters
     * so their notifications have a target.
     */
    public CtripTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated pickers its children, which lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.common_ctrip_time_picker, this, // we are the parent
                true);

        // hour
        hourPicker = (CtripNumberPicker) findViewById(R.id.hour);
        hourPicker.setOnChangeListener(new CtripNumberPicker.OnChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // newVal is stored as is, with no 12-hour conversion, so the field holds whatever the
            // spinner's range produces.
            public void onChanged(CtripNumberPicker spinner, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{spinner, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 33746, new Class[]{CtripNumberPicker.class, int.class, int.class}).isSupported) return;
                currentHour = newVal;
                notifyTimeChanged();
            }
        });

        // minute
        minutePicker = (CtripNumberPicker) findViewById(R.id.minute);
        // Minutes run from 0 to 59 and are shown with two digits, for example 5 as "05".
        minutePicker.setRange(0, 59);
        minutePicker.setSpeed(100);
        minutePicker.setFormatter(CtripNumberPicker.TWO_DIGIT_FORMATTER);
        minutePicker.setOnChangeListener(new CtripNumberPicker.OnChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(CtripNumberPicker spinner, int oldVal, int newVal) {
                if (PatchProxy.proxy(new Object[]{spinner, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 33747, new Class[]{CtripNumberPicker.class, int.class, int.class}).isSupported) return;
                currentMinute = newVal;
                notifyTimeChanged();
            }
        });

        // initialize the hour spinner for the current mode
        setupHourPicker();

        // initialize to current time
        Calendar cal = Calendar.getInstance();
        // Replaces any null listener before the setters below, so the notifications from
        // updateHourDisplay and updateMinuteDisplay reach a harmless callback until a caller
        // installs its own.
        setOnTimeChangedListener(noOpListener);

        // HOUR_OF_DAY gives 0 to 23, the same scale as the 24-hour spinner range.
        setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(cal.get(Calendar.MINUTE));

        // Calling setEnabled(false) again passes the disabled state on to both child spinners,
        // which the base view's enabled flag alone does not reach.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    /**
     * Used to save / restore state of time picker
     */
    public static class SavedState extends BaseSavedState {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Stored 24-hour value, written to the parcel after the superclass state.
         */
        private final int hour;
        private final int minute;

        private SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then hour, then
         * minute.
         */
        private SavedState(Parcel in) {
            super(in);
            hour = in.readInt();
            minute = in.readInt();
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 33748, new Class[]{Parcel.class, int.class}).isSupported) return;
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        @SuppressWarnings("all")
        // suppress unused and hiding
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Rebuilds the state from a parcel through the private Parcel constructor;
                    // Android finds this creator through the CREATOR field.
                    public SavedState createFromParcel(Parcel in) {
                        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 33749, new Class[]{Parcel.class});
                        if (patchProxyResult.isSupported) return (SavedState) patchProxyResult.result;
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 33729, new Class[]{Parcelable.class}).isSupported) return;
        // Assumes the state came from onSaveInstanceState below; any other Parcelable type throws
        // ClassCastException here.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Goes through the setters, so a restored value that differs from the current one updates
        // the spinner and notifies the listener.
        setCurrentHour(ss.getHour());
        setCurrentMinute(ss.getMinute());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33728, new Class[0]);
        if (patchProxyResult.isSupported) return (Parcelable) patchProxyResult.result;
        Parcelable superState = super.onSaveInstanceState();
        // Saves the stored fields, not the values read back from the spinners.
        return new SavedState(superState, currentHour, currentMinute);
    }

    /**
     * Set the state of the spinners appropriate to the 24 hour vs. 12 hour time format.
     */
    private void setupHourPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33742, new Class[0]).isSupported) return;
        // Nothing happens outside 24-hour mode, so any hour range set earlier stays in place.
        if (is24HourView) {
            hourPicker.setRange(0, 23);
            hourPicker.setFormatter(CtripNumberPicker.TWO_DIGIT_FORMATTER);
        }
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback, should not be null.
     */
    public void setOnTimeChangedListener(OnCtripTimeChangedListener onTimeChangedListener) {
        // Replaces the previous listener; null is accepted and simply silences notifications.
        this.onTimeChangedListener = onTimeChangedListener;
    }

    /**
     * @return The current hour.
     */
    public Integer getCurrentHour() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33730, new Class[0]);
        if (patchProxyResult.isSupported) return (Integer) patchProxyResult.result;
        return currentHour;
    }

    /**
     * Set the current hour.
     */
    public void setCurrentHour(int currentHour) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentHour)}, this, changeQuickRedirect, false, 33731, new Class[]{int.class}).isSupported) return;

        // Equal values return without touching the spinner or notifying, which avoids repeated
        // callbacks.
        if (this.currentHour != currentHour) {
            this.currentHour = currentHour;
            updateHourDisplay();
        }
    }

    /**
     * @return The current minute.
     */
    public Integer getCurrentMinute() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33733, new Class[0]);
        if (patchProxyResult.isSupported) return (Integer) patchProxyResult.result;
        return currentMinute;
    }
    /**
     * Set the minute step.
     */
    public void setMinuteStep(int minuteStep) {
        if (PatchProxy.proxy(new Object[]{new Integer(minuteStep)}, this, changeQuickRedirect, false, 33735, new Class[]{int.class}).isSupported) return;
        if (minutePicker != null) {
            // The step is passed to the minute spinner unchanged; how it affects the values is up
            // to CtripNumberPicker.
            minutePicker.setStepValue(minuteStep);
        }
    }
    /**
     * Set the current minute (0-59).
     */
    public void setCurrentMinute(int currentMinute) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentMinute)}, this, changeQuickRedirect, false, 33734, new Class[]{int.class}).isSupported) return;
        // As with hours, an unchanged minute produces no display update and no callback.
        if (this.currentMinute != currentMinute) {
            this.currentMinute = currentMinute;
            updateMinuteDisplay();
        }
    }

    /**
     * @return true if this is in 24 hour view else false.
     */
    public boolean is24HourView() {
        return is24HourView;
    }

    /**
     * Set whether in 24 hour or AM/PM mode. Only switching to 24 hour mode has an effect.
     *
     * @param is24HourView True = 24 hour mode; false = AM/PM.
     */
    public void setIs24HourView(boolean is24HourView) {
        // The boolean is packed into a Byte of 1 or 0 for the proxy argument list.
        if (PatchProxy.proxy(new Object[]{new Byte(is24HourView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33732, new Class[]{boolean.class}).isSupported) return;
        if (!is24HourView) return;

        // Only reached with true, so a change here means a switch from 12-hour to 24-hour mode,
        // which rebuilds the range and then redisplays the stored hour.
        if (this.is24HourView != is24HourView) {
            this.is24HourView = is24HourView;
            // re-setup the hour spinner for the new mode
            setupHourPicker();
            updateHourDisplay();
        }
    }

    /**
     * Set the enabled state of this view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33727, new Class[]{boolean.class}).isSupported) return;

        // Enabled state is applied to this view and to both spinners so they stay in step.
        super.setEnabled(enabled);
        minutePicker.setEnabled(enabled);
        hourPicker.setEnabled(enabled);
    }

    @Override
    public int getBaseline() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33736, new Class[0]);
        if (patchProxyResult.isSupported) return (Integer) patchProxyResult.result;

        // Uses the hour spinner's baseline so that surrounding text lines up with the hour digits.
        return hourPicker.getBaseline();
    }

    /**
     * Notifies time changed to listeners
     */
    private void notifyTimeChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33743, new Class[0]).isSupported) return;

        if (onTimeChangedListener != null) {
            // Passes the stored fields, read back through the getters, rather than anything shown
            // on screen.
            onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }

    private void updateHourDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33741, new Class[0]).isSupported) return;
        // Works on a local copy so the stored 24-hour value stays unchanged; in 12-hour mode 13
        // becomes 1, 0 becomes 12, and 12 stays 12.
        int currentHour = this.currentHour;
        if (!is24HourView) {
            // convert [0,23] ordinal to wall clock display
            if (currentHour > 12) {
                currentHour -= 12;
            } else if (currentHour == 0) {
                currentHour = 12;
            }
        }
        // Pushes the value to the spinner, then notifies, because setting the spinner this way
        // does not go through the onChanged listener above.
        hourPicker.setCurrent(currentHour);

        notifyTimeChanged();
    }

    private void updateMinuteDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33744, new Class[0]).isSupported) return;
        minutePicker.setCurrent(currentMinute);
        notifyTimeChanged();
    }

    public void setHourRange(int minHour, int maxHour) {
        if (PatchProxy.proxy(new Object[]{new Integer(minHour), new Integer(maxHour)}, this, changeQuickRedirect, false, 33737, new Class[]{int.class, int.class}).isSupported) return;
        // Forwards to the hour spinner; currentHour is not adjusted to the new range here.
        hourPicker.setRange(minHour, maxHour);
    }

    public void setHourRange(int minHour, int maxHour, int nearestHour) {
        if (PatchProxy.proxy(new Object[]{new Integer(minHour), new Integer(maxHour), new Integer(nearestHour)}, this, changeQuickRedirect, false, 33738, new Class[]{int.class, int.class, int.class}).isSupported) return;
        // nearestHour is handed to the spinner together with the bounds; what it does with it is
        // decided by CtripNumberPicker.
        hourPicker.setRange(minHour, maxHour, nearestHour);
    }

    public void setMinuteRange(int minMinute, int maxMinute) {
        if (PatchProxy.proxy(new Object[]{new Integer(minMinute), new Integer(maxMinute)}, this, changeQuickRedirect, false, 33739, new Class[]{int.class, int.class}).isSupported) return;
        // Forwards to the minute spinner without changing currentMinute.
        minutePicker.setRange(minMinute, maxMinute);
    }

    public int setMinuteRange(int minMinute, int maxMinute, int nearestMinute) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(minMinute), new Integer(maxMinute), new Integer(nearestMinute)}, this, changeQuickRedirect, false, 33740, new Class[]{int.class, int.class, int.class});
        if (patchProxyResult.isSupported) return (Integer) patchProxyResult.result;
        // Returns the spinner's result, which the dialog's onTimeChanged uses as the adjusted
        // minute before calling setCurrentMinute.
        return minutePicker.setRange(minMinute, maxMinute, nearestMinute);
    }

}
