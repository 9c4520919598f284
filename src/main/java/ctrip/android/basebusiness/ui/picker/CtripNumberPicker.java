package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A number picker whose buttons move by a step (1 unless setStepValue says otherwise), e.g. a
 * minute picker going 0, 15, 30, 45. Values stay within the range.
 */
public class CtripNumberPicker extends CtripSimpleNumberPicker {
    private int stepValue = 1;

    public CtripNumberPicker(Context context) {
        super(context);
    }

    public CtripNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Steps below 1 count as 1.
     */
    public void setStepValue(int stepValue) {
        this.stepValue = Math.max(stepValue, 1);
    }

    /**
     * The buttons ask for current + 1 or current - 1; the picker moves a whole step that way.
     */
    @Override
    public void changeCurrent(int value) {
        if (value > current) {
            value = current + stepValue;
        } else if (value < current) {
            value = current - stepValue;
        }
        super.changeCurrent(value);
    }

    public void setOnChangeListener(final OnChangedListener listener) {
        setOnChangeListener(listener == null ? null : new CtripSimpleNumberPicker.OnChangedListener() {
            @Override
            public void onChanged(CtripSimpleNumberPicker picker, int oldVal, int newVal) {
                listener.onChanged(CtripNumberPicker.this, oldVal, newVal);
            }
        });
    }

    public interface OnChangedListener {
        void onChanged(CtripNumberPicker picker, int oldVal, int newVal);
    }
}
