/*
 * Shows an integer between a minimum and a maximum, with increment and decrement buttons around a
 * text view. A tap moves the value by one through changeCurrent, which clamps it, records the
 * previous value, notifies the listener and refreshes the text. A long press sets a direction flag
 * and starts a runnable on the handler that repeats that step until the flag is cleared. Each
 * public method first asks the patch proxy, and when it reports isSupported the proxy's result is
 * used and the method's own body is skipped.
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

public class CtripSimpleNumberPicker extends LinearLayout implements
        View.OnClickListener, View.OnLongClickListener, IWheelPicker {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected int minValue;
    protected int maxValue;
    /**
     * Holds the shown value. previous holds the value it replaced and is updated only by
     * changeCurrent.
     */
    protected int current;
    protected int previous;
    private Formatter mFormatter;
    /**
     * Direction flags for repeating steps. onLongClick sets them and cancelIncrement or
     * cancelDecrement clears them, and the runnable reposts itself only while one is set.
     */
    private boolean mIncrement;
    private boolean mDecrement;

    private CtripNumberPickerButton mIncrementButton;
    private CtripNumberPickerButton mDecrementButton;
    protected final TextView mValueView;
    private OnChangedListener mListener;
    private final Handler mHandler;
    /**
     * Increment is checked first, so it wins if both flags are set. At a bound changeCurrent
     * clamps the value and nothing changes, but the runnable keeps reposting every mSpeed
     * milliseconds until its flag is cleared.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20318, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (mIncrement) {
                changeCurrent(current + 1);
                mHandler.postDelayed(this, mSpeed);
            } else if (mDecrement) {
                changeCurrent(current - 1);
                mHandler.postDelayed(this, mSpeed);
            }
        }
    };
    /**
     * Delay in milliseconds between repeated steps during a long press.
     */
    private long mSpeed = 300;
    private String mAddinfo = "";
    private String[] mDisplayedValues;

    public CtripSimpleNumberPicker(Context context) {
        this(context, null);
    }

    public CtripSimpleNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripSimpleNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this view, so the findViewById lookups below search it and the
        // button and text ids must exist in it.
        inflater.inflate(R.layout.view_number_picker, this, true);
        mHandler = new Handler();
        mIncrementButton = (CtripNumberPickerButton) findViewById(R.id.picker_next_button);
        mIncrementButton.setOnClickListener(this);
        mIncrementButton.setOnLongClickListener(this);
        mIncrementButton.setNumberPicker(this);
        mDecrementButton = (CtripNumberPickerButton) findViewById(R.id.picker_previous_button);
        mDecrementButton.setOnClickListener(this);
        mDecrementButton.setOnLongClickListener(this);
        mDecrementButton.setNumberPicker(this);
        mValueView = (TextView) findViewById(R.id.picker_input);
        // Passes a disabled state coming from the attributes on to both buttons and the text view
        // through the overridden setEnabled.
        if (!isEnabled()) {
            setEnabled(false);
        }
    }

    /**
     * One builder and one argument array are shared by every caller and cleared on each call, so
     * calls must not overlap. For example 7 gives "07" and 123 gives "123".
     */
    public static final Formatter TWO_DIGIT_FORMATTER = new Formatter() {
        final StringBuilder mBuilder = new StringBuilder();
        final java.util.Formatter mFmt = new java.util.Formatter(mBuilder);
        final Object[] mArgs = new Object[1];

        public String toString(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20317, new Class[]{Integer.TYPE}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                mArgs[0] = value;
                mBuilder.delete(0, mBuilder.length());
                mFmt.format("%02d", mArgs);
                return mFmt.toString();
            }
        }
    };

    private String formatNumber(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20312, new Class[]{Integer.TYPE}, String.class);
        if (!result.isSupported) {
            // Without a formatter the plain decimal string is used.
            return mFormatter != null ? mFormatter.toString(value) : String.valueOf(value);
        } else {
            return (String) result.result;
        }
    }

    public void cancelDecrement() {
        mDecrement = false;
    }

    public void cancelIncrement() {
        mIncrement = false;
    }

    /**
     * Clamps to the range before comparing. For example, with range 1..9 and current 9, a step to
     * 10 becomes 9, matches the stored value, and fires no listener call or redraw. The listener
     * runs before updateView, so at that moment the text still shows the old value.
     */
    public void changeCurrent(int current) {
        if (!PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 20313, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (current > maxValue)
                current = maxValue;
            else if (current < minValue)
                current = minValue;
            if (this.current != current) {
                previous = this.current;
                this.current = current;
                notifyChange();
                updateView();
            }
        }
    }

    public int getCurrent() {
        return current;
    }

    public void notifyChange() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20314, new Class[0], Void.TYPE).isSupported && mListener != null)
            mListener.onChanged(this, previous, current);
    }

    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20311, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The buttons are not told apart by reference but by id.
            switch (v.getId()) {
                case R.id.picker_next_button:
                    changeCurrent(current + 1);
                    break;

                case R.id.picker_previous_button:
                    changeCurrent(current - 1);
                    break;

                // A tap on the value view only moves focus to it.
                case R.id.picker_input:
                    if (!mValueView.hasFocus()) {
                        mValueView.requestFocus();
                    }
                    break;
            }
        }
    }

    public boolean onLongClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20316, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Focus leaves the value view before repeating starts. Returning true consumes the
            // long press, so no single click follows it.
            mValueView.clearFocus();
            if (R.id.picker_next_button == v.getId()) {
                mIncrement = true;
                // Posted with no delay, so the first step happens at once and later steps come
                // every mSpeed milliseconds.
                mHandler.post(mRunnable);
            } else if (R.id.picker_previous_button == v.getId()) {
                mDecrement = true;
                mHandler.post(mRunnable);
            }
            return true;
        }
    }

    public void setAddinfo(String addinfo) {
        mAddinfo = addinfo;
    }

    /**
     * Unlike changeCurrent, this stores the value without clamping, without touching previous and
     * without notifying the listener.
     */
    public void setCurrent(int current) {
        if (!PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 20310, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.current = current;
            updateView();
        }
    }

    public void setEnabled(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20306, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setEnabled(enabled);
            mIncrementButton.setEnabled(enabled);
            mDecrementButton.setEnabled(enabled);
            mValueView.setEnabled(enabled);
        }
    }

    public void setFormatter(Formatter formatter) {
        mFormatter = formatter;
    }

    public void setOnChangeListener(OnChangedListener listener) {
        mListener = listener;
    }

    /**
     * The current value is reset to the minimum without a listener call. A displayed-values array
     * set earlier stays in use.
     */
    public void setRange(int minValue, int maxValue) {
        if (!PatchProxy.proxy(new Object[]{minValue, maxValue}, this, changeQuickRedirect, false, 20307, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            current = minValue;
            updateView();
        }
    }

    public void setSpeed(long speed) {
        mSpeed = speed;
    }

    /**
     * With a displayed-values array, every branch indexes the array by the value itself, except
     * that values at or below minValue use minValue's slot. For example, with range 2..5 and
     * current 4, element 4 is shown. So the array needs at least maxValue + 1 entries.
     */
    public void updateView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20315, new Class[0], Void.TYPE).isSupported) {
            if (mDisplayedValues == null) {
                // Without an array the number is run through formatNumber.
                mValueView.setText(formatNumber(current));
            } else if (current - minValue <= 0) {
                mValueView.setText(mDisplayedValues[minValue]);
            } else if (minValue == 0) {
                mValueView.setText(mDisplayedValues[current - minValue]);
            } else {
                mValueView.setText(mDisplayedValues[current]);
            }
        }
    }

    /**
     * Returns the value actually stored. For example, with range 1..12, a current of 13 stores and
     * returns 1, and 0 stores and returns 12. No listener call is made.
     */
    public int setRange(int minValue, int maxValue, int current) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{minValue, maxValue, current}, this, changeQuickRedirect, false, 20308, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            this.minValue = minValue;
            this.maxValue = maxValue;
            // Out-of-range values wrap around to the opposite bound
            if (current > maxValue)
                this.current = minValue;
            else if (current < minValue)
                this.current = maxValue;
            else
                this.current = current;
            updateView();
            return this.current;
        }
    }

    /**
     * Sets the labels used by updateView before the range, so the first redraw uses them. Passing
     * null returns to numeric text.
     */
    public void setRange(int minValue, int maxValue, String disValueArray[]) {
        if (!PatchProxy.proxy(new Object[]{minValue, maxValue, disValueArray}, this, changeQuickRedirect, false, 20309, new Class[]{Integer.TYPE, Integer.TYPE, String[].class}, Void.TYPE).isSupported) {
            mDisplayedValues = disValueArray;
            this.minValue = minValue;
            this.maxValue = maxValue;
            current = minValue;
            updateView();
        }
    }

    /**
     * Turns a value into the text shown when no displayed-values array is set.
     */
    public static interface Formatter {
        public abstract String toString(int i);
    }

    public static interface OnChangedListener {
        /**
         * Receives the previous value followed by the new one, and is called only when
         * changeCurrent actually changes the value.
         */
        public abstract void onChanged(CtripSimpleNumberPicker picker, int i, int i1);
    }
}
