/*
 * Combines two number pickers into an hour-and-minute time selector and keeps the chosen time in
 * nCurrentHour and nCurrentMinute, which the getters and the saved state report. When the user
 * turns either picker, the change goes through the private onTimeChanged check, which asks the
 * registered OnCtripTimeChangedListener; if the listener returns false, the picker snaps back to
 * its old value. The programmatic setters store the value, push it to the picker and then notify
 * the listener, while the two WithoutOnTimeChanged methods store and display the value without
 * notifying. SavedState carries the time across view recreation. Most methods first offer the call
 * to PatchProxy, and when that result reports isSupported, its value is returned and the body is
 * skipped.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;

/**
 * The constructor inflates the child pickers and wires them up, so every method that touches
 * mHourPicker or mMinutePicker relies on the construction having finished.
 */
public class CtripSimpleTimePicker extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found by id in the inflated layout, and the constructor calls methods on it right away, so
     * the layout must contain a CtripSimpleNumberPicker with this id.
     */
    private final CtripSimpleNumberPicker mHourPicker;
    private final CtripSimpleNumberPicker mMinutePicker;
    /**
     * Returns true for every change, so while it is installed no picker change is ever reverted.
     */
    private static final OnCtripTimeChangedListener NO_OP_CHANGE_LISTENER;
    /**
     * May be null if a caller passes null to setOnTimeChangedListener; onTimeChanged then treats
     * every change as accepted.
     */
    private OnCtripTimeChangedListener mOnTimeChangedListener;
    /**
     * Starts true and is read in three places: configurePickerRanges, and the 12-hour mapping in
     * updateHourDisplay and updateHourDisplayWithoutOnTimeChanged.
     */
    private boolean bIs24HourView;
    /**
     * Holds the hour as it was handed to a setter or taken from the hour picker; any 12-hour
     * conversion is applied only to the value shown on the picker.
     */
    private int nCurrentHour;
    private int nCurrentMinute;

    public interface OnCtripTimeChangedListener {
        /**
         * Return false to reject a picker change and have the picker restore its old value; when
         * the setters notify through this method, the return value is ignored.
         */
        boolean onTimeChanged(CtripSimpleTimePicker timePicker, int i, int i2);
    }

    /**
     * Stores hour and minute beside the superclass state; the write order in writeToParcel must
     * match the read order in the Parcel constructor.
     */
    public static class SavedState extends View.BaseSavedState {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Parcelable requires this static CREATOR field to rebuild SavedState instances from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public SavedState createFromParcel(Parcel in) {
                AppMethodBeat.i(82725);
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20898, new Class[]{Parcel.class}, SavedState.class);
                if (proxyResult.isSupported) {
                    SavedState savedState = (SavedState) proxyResult.result;
                    AppMethodBeat.o(82725);
                    return savedState;
                }
                SavedState savedState2 = new SavedState(in);
                AppMethodBeat.o(82725);
                return savedState2;
            }

            public SavedState[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new SavedState[size];
            }
        };
        private final int nHour;
        private final int nMinute;

        /**
         * Used by onSaveInstanceState to wrap the superclass state together with the current time.
         */
        private SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.nHour = hour;
            this.nMinute = minute;
        }

        /**
         * super(in) reads the base state first, so the two ints that follow are the hour and then
         * the minute, as writeToParcel wrote them.
         */
        private SavedState(Parcel in) {
            super(in);
            AppMethodBeat.i(82728);
            this.nHour = in.readInt();
            this.nMinute = in.readInt();
            AppMethodBeat.o(82728);
        }

        public int getHour() {
            return this.nHour;
        }

        public int getMinute() {
            return this.nMinute;
        }

        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(82729);
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20897, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                AppMethodBeat.o(82729);
                return;
            }
            // The superclass state must be written before the two ints, because the Parcel
            // constructor reads it first.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.nHour);
            dest.writeInt(this.nMinute);
            AppMethodBeat.o(82729);
        }
    }

    static {
        AppMethodBeat.i(82754);
        NO_OP_CHANGE_LISTENER = new OnCtripTimeChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onTimeChanged(CtripSimpleTimePicker view, int hourOfDay, int minute) {
                return true;
            }
        };
        AppMethodBeat.o(82754);
    }

    public CtripSimpleTimePicker(Context context) {
        this(context, null);
    }

    public CtripSimpleTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets defaults, inflates the layout, installs the veto-aware listeners on both pickers,
     * configures ranges, and then shows the device's current time.
     */
    public CtripSimpleTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(82731);
        // These defaults must be in place before configurePickerRanges runs, because a true flag
        // there gives the hour picker the 0..23 range.
        this.bIs24HourView = true;
        this.nCurrentHour = 0;
        this.nCurrentMinute = 0;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(2131427687, this, true);
        this.mHourPicker = (CtripSimpleNumberPicker) findViewById(2131231940);
        this.mHourPicker.setOnChangeListener(new CtripSimpleNumberPicker.OnChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                AppMethodBeat.i(82723);
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 20895, new Class[]{CtripSimpleNumberPicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(82723);
                    return;
                }
                // Keep the new hour only if the time-changed listener accepts it
                if (CtripSimpleTimePicker.this.onTimeChanged(newVal, CtripSimpleTimePicker.this.nCurrentMinute)) {
                    CtripSimpleTimePicker.this.nCurrentHour = newVal;
                } else {
                    CtripSimpleTimePicker.this.nCurrentHour = oldVal;
                }
                // Writing the value back makes a rejected change visible: if the picker moves from
                // 9 to 10 and the listener returns false, nCurrentHour stays 9 and the picker
                // shows 9 again.
                CtripSimpleTimePicker.this.mHourPicker.setCurrent(CtripSimpleTimePicker.this.nCurrentHour);
                AppMethodBeat.o(82723);
            }
        });
        this.mMinutePicker = (CtripSimpleNumberPicker) findViewById(2131232702);
        // The minute picker always shows two digits over 0..59, for example 5 is displayed as 05.
        this.mMinutePicker.setFormatter(CtripSimpleNumberPicker.TWO_DIGIT_FORMATTER);
        this.mMinutePicker.setRange(0, 59);
        this.mMinutePicker.setSpeed(100L);
        this.mMinutePicker.setOnChangeListener(new CtripSimpleNumberPicker.OnChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                AppMethodBeat.i(82724);
                if (PatchProxy.proxy(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, changeQuickRedirect, false, 20896, new Class[]{CtripSimpleNumberPicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(82724);
                    return;
                }
                // Keep the new minute only if the time-changed listener accepts it
                if (CtripSimpleTimePicker.this.onTimeChanged(CtripSimpleTimePicker.this.nCurrentHour, newVal)) {
                    CtripSimpleTimePicker.this.nCurrentMinute = newVal;
                } else {
                    CtripSimpleTimePicker.this.nCurrentMinute = oldVal;
                }
                // As with the hour, a rejected minute change puts the picker back on oldVal.
                CtripSimpleTimePicker.this.mMinutePicker.setCurrent(CtripSimpleTimePicker.this.nCurrentMinute);
                AppMethodBeat.o(82724);
            }
        });
        // The hour range is set before the current hour is pushed to the picker below.
        configurePickerRanges();
        // The pickers start at the device's local time.
        Calendar calendar = Calendar.getInstance();
        // The listener is installed before the setters run, so the notifications inside
        // updateHourDisplay and updateMinuteDisplay reach a listener that accepts them.
        setOnTimeChangedListener(NO_OP_CHANGE_LISTENER);
        setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The superclass constructor may already have left the view disabled; calling
        // setEnabled(false) passes that state on to both child pickers.
        if (!isEnabled()) {
            setEnabled(false);
        }
        AppMethodBeat.o(82731);
    }

    /**
     * Acts only in 24-hour mode, where it sets the 0..23 range and two-digit format; otherwise the
     * hour picker's range and formatter stay as they are.
     */
    private void configurePickerRanges() {
        AppMethodBeat.i(82746);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20887, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(82746);
            return;
        }
        if (this.bIs24HourView) {
            this.mHourPicker.setRange(0, 23);
            this.mHourPicker.setFormatter(CtripSimpleNumberPicker.TWO_DIGIT_FORMATTER);
        }
        AppMethodBeat.o(82746);
    }

    /**
     * The state is passed on to both pickers, because they are the views that take the touches.
     */
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(82732);
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20873, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82732);
            return;
        }
        super.setEnabled(enabled);
        this.mMinutePicker.setEnabled(enabled);
        this.mHourPicker.setEnabled(enabled);
        AppMethodBeat.o(82732);
    }

    /**
     * Saves the stored fields, not the pickers' displayed values, so a picker whose change was
     * rejected is restored to the accepted time.
     */
    public Parcelable onSaveInstanceState() {
        AppMethodBeat.i(82733);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20874, new Class[0], Parcelable.class);
        if (proxyResult.isSupported) {
            Parcelable parcelable = (Parcelable) proxyResult.result;
            AppMethodBeat.o(82733);
            return parcelable;
        }
        Parcelable superState = super.onSaveInstanceState();
        Parcelable savedState = new SavedState(superState, this.nCurrentHour, this.nCurrentMinute);
        AppMethodBeat.o(82733);
        return savedState;
    }

    /**
     * The state is cast directly, so it must come from onSaveInstanceState. Restoring goes through
     * the setters, so the pickers and the listener are updated only for values that differ from
     * the current ones.
     */
    public void onRestoreInstanceState(Parcelable state) {
        AppMethodBeat.i(82734);
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 20875, new Class[]{Parcelable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82734);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentHour(ss.getHour());
        setCurrentMinute(ss.getMinute());
        AppMethodBeat.o(82734);
    }

    /**
     * Returns the stored hour boxed as an Integer, not a value read from the picker.
     */
    public Integer getCurrentHour() {
        AppMethodBeat.i(82735);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20876, new Class[0], Integer.class);
        if (proxyResult.isSupported) {
            Integer num = (Integer) proxyResult.result;
            AppMethodBeat.o(82735);
            return num;
        }
        Integer valueOf = Integer.valueOf(this.nCurrentHour);
        AppMethodBeat.o(82735);
        return valueOf;
    }

    /**
     * Passing the current value does nothing: the picker is not updated and the listener is not
     * called. For example, with the hour at 14, setCurrentHour(14) returns at once.
     */
    public void setCurrentHour(int currentHour) {
        AppMethodBeat.i(82736);
        if (PatchProxy.proxy(new Object[]{new Integer(currentHour)}, this, changeQuickRedirect, false, 20877, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82736);
        } else if (this.nCurrentHour != currentHour) {
            this.nCurrentHour = currentHour;
            updateHourDisplay();
            AppMethodBeat.o(82736);
        } else {
            AppMethodBeat.o(82736);
        }
    }

    public boolean is24HourView() {
        return this.bIs24HourView;
    }

    public void setIs24HourView(boolean is24HourView) {
        AppMethodBeat.i(82737);
        if (PatchProxy.proxy(new Object[]{new Byte(is24HourView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20878, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82737);
        } else if (!is24HourView || this.bIs24HourView == is24HourView) {
            AppMethodBeat.o(82737);
        } else {
            this.bIs24HourView = is24HourView;
            configurePickerRanges();
            updateHourDisplay();
            AppMethodBeat.o(82737);
        }
    }

    public Integer getCurrentMinute() {
        AppMethodBeat.i(82738);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20879, new Class[0], Integer.class);
        if (proxyResult.isSupported) {
            Integer num = (Integer) proxyResult.result;
            AppMethodBeat.o(82738);
            return num;
        }
        Integer valueOf = Integer.valueOf(this.nCurrentMinute);
        AppMethodBeat.o(82738);
        return valueOf;
    }

    /**
     * Same rule as setCurrentHour: an equal value leaves the picker and the listener untouched.
     */
    public void setCurrentMinute(int currentMinute) {
        AppMethodBeat.i(82739);
        if (PatchProxy.proxy(new Object[]{new Integer(currentMinute)}, this, changeQuickRedirect, false, 20880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82739);
        } else if (this.nCurrentMinute != currentMinute) {
            this.nCurrentMinute = currentMinute;
            updateMinuteDisplay();
            AppMethodBeat.o(82739);
        } else {
            AppMethodBeat.o(82739);
        }
    }

    /**
     * Uses the hour picker's baseline, so baseline-aligned parents line this view up by the hour
     * text.
     */
    public int getBaseline() {
        AppMethodBeat.i(82740);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20881, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(82740);
            return intValue;
        }
        int baseline = this.mHourPicker.getBaseline();
        AppMethodBeat.o(82740);
        return baseline;
    }

    /**
     * No null check is made here; a null listener makes onTimeChanged accept every change.
     */
    public void setOnTimeChangedListener(OnCtripTimeChangedListener onTimeChangedListener) {
        this.mOnTimeChangedListener = onTimeChangedListener;
    }

    /**
     * A null argument is ignored. A non-null one is passed to the hour picker's
     * setOnChangeListener, the same call the constructor used to install the veto-aware listener.
     */
    public void setHourPickerChangeListener(CtripSimpleNumberPicker.OnChangedListener onHourChangedListener) {
        AppMethodBeat.i(82749);
        if (PatchProxy.proxy(new Object[]{onHourChangedListener}, this, changeQuickRedirect, false, 20890, new Class[]{CtripSimpleNumberPicker.OnChangedListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82749);
        } else if (onHourChangedListener != null) {
            this.mHourPicker.setOnChangeListener(onHourChangedListener);
            AppMethodBeat.o(82749);
        } else {
            AppMethodBeat.o(82749);
        }
    }

    /**
     * Same rule as setHourPickerChangeListener, applied to the minute picker.
     */
    public void setMinutePickerChangeListener(CtripSimpleNumberPicker.OnChangedListener onMinuteChangedListener) {
        AppMethodBeat.i(82750);
        if (PatchProxy.proxy(new Object[]{onMinuteChangedListener}, this, changeQuickRedirect, false, 20891, new Class[]{CtripSimpleNumberPicker.OnChangedListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82750);
        } else if (onMinuteChangedListener != null) {
            this.mMinutePicker.setOnChangeListener(onMinuteChangedListener);
            AppMethodBeat.o(82750);
        } else {
            AppMethodBeat.o(82750);
        }
    }

    /**
     * Only the picker's range changes; nCurrentHour is not touched, so the stored hour can fall
     * outside the new range.
     */
    public void setHourRange(int startIndex, int endInIndex) {
        AppMethodBeat.i(82741);
        if (PatchProxy.proxy(new Object[]{new Integer(startIndex), new Integer(endInIndex)}, this, changeQuickRedirect, false, 20882, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82741);
        } else {
            this.mHourPicker.setRange(startIndex, endInIndex);
            AppMethodBeat.o(82741);
        }
    }

    /**
     * indexToSelect is passed to the picker as it is; nCurrentHour is not updated from it.
     */
    public void setHourRange(int startIndex, int endInIndex, int indexToSelect) {
        AppMethodBeat.i(82742);
        if (PatchProxy.proxy(new Object[]{new Integer(startIndex), new Integer(endInIndex), new Integer(indexToSelect)}, this, changeQuickRedirect, false, 20883, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82742);
        } else {
            this.mHourPicker.setRange(startIndex, endInIndex, indexToSelect);
            AppMethodBeat.o(82742);
        }
    }

    /**
     * Only the minute picker's range changes; nCurrentMinute keeps its old value.
     */
    public void setMinuteRange(int startIndex, int endInIndex) {
        AppMethodBeat.i(82743);
        if (PatchProxy.proxy(new Object[]{new Integer(startIndex), new Integer(endInIndex)}, this, changeQuickRedirect, false, 20884, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82743);
        } else {
            this.mMinutePicker.setRange(startIndex, endInIndex);
            AppMethodBeat.o(82743);
        }
    }

    /**
     * Returns whatever the picker's setRange reports; nCurrentMinute is not updated from it.
     */
    public int setMinuteRange(int startIndex, int endInIndex, int indexToSelect) {
        AppMethodBeat.i(82744);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(startIndex), new Integer(endInIndex), new Integer(indexToSelect)}, this, changeQuickRedirect, false, 20885, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(82744);
            return intValue;
        }
        int currentIndex = this.mMinutePicker.setRange(startIndex, endInIndex, indexToSelect);
        AppMethodBeat.o(82744);
        return currentIndex;
    }

    /**
     * Called by setCurrentHour after the stored hour has changed, and by setIs24HourView after the
     * ranges are reconfigured.
     */
    private void updateHourDisplay() {
        AppMethodBeat.i(82745);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20886, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(82745);
            return;
        }
        int currentHour = this.nCurrentHour;
        // 12-hour display: 13..23 -> 1..11, 0 -> 12
        if (!this.bIs24HourView) {
            if (currentHour > 12) {
                currentHour -= 12;
            } else if (currentHour == 0) {
                currentHour = 12;
            }
        }
        // The picker gets the mapped value: with bIs24HourView false, an hour of 15 is shown as 3
        // and an hour of 0 as 12, while nCurrentHour itself stays unchanged.
        this.mHourPicker.setCurrent(currentHour);
        // The listener's boolean result is ignored here, so a programmatic set cannot be rejected.
        onTimeChanged(currentHour, this.nCurrentMinute);
        AppMethodBeat.o(82745);
    }

    private void updateMinuteDisplay() {
        AppMethodBeat.i(82748);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20889, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(82748);
            return;
        }
        // Shows the stored minute unchanged, because minutes need no mapping.
        this.mMinutePicker.setCurrent(this.nCurrentMinute);
        // As in updateHourDisplay, the listener's result is ignored here.
        onTimeChanged(this.nCurrentHour, this.nCurrentMinute);
        AppMethodBeat.o(82748);
    }

    /**
     * Returns true when no listener is set. The picker listeners use the result to choose between
     * the new value and the old one.
     */
    private boolean onTimeChanged(int newHour, int newMinute) {
        AppMethodBeat.i(82747);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(newHour), new Integer(newMinute)}, this, changeQuickRedirect, false, 20888, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(82747);
            return booleanValue;
        } else if (this.mOnTimeChangedListener != null) {
            // The listener receives this view together with the proposed hour and minute, and its
            // answer is returned unchanged.
            boolean result = this.mOnTimeChangedListener.onTimeChanged(this, newHour, newMinute);
            AppMethodBeat.o(82747);
            return result;
        } else {
            AppMethodBeat.o(82747);
            return true;
        }
    }

    /**
     * Stores the given hour and shows it on the picker without calling the listener, and unlike
     * setCurrentHour it does not skip equal values.
     */
    public void updateHourDisplayWithoutOnTimeChanged(int hour) {
        AppMethodBeat.i(82751);
        if (PatchProxy.proxy(new Object[]{new Integer(hour)}, this, changeQuickRedirect, false, 20892, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82751);
            return;
        }
        // The unmapped hour is stored before the 12-hour mapping, so the getter returns what the
        // caller passed: in 12-hour mode, 15 is stored as 15 but shown as 3, and 0 is shown as 12.
        this.nCurrentHour = hour;
        if (!this.bIs24HourView) {
            if (hour > 12) {
                hour -= 12;
            } else if (hour == 0) {
                hour = 12;
            }
        }
        this.mHourPicker.setCurrent(hour);
        AppMethodBeat.o(82751);
    }

    /**
     * Stores the minute and shows it on the picker with no listener call and no check for an equal
     * value.
     */
    public void updateMinuteDisplayWithoutOnTimeChanged(int minute) {
        AppMethodBeat.i(82752);
        if (PatchProxy.proxy(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 20893, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(82752);
            return;
        }
        this.nCurrentMinute = minute;
        this.mMinutePicker.setCurrent(minute);
        AppMethodBeat.o(82752);
    }
}
