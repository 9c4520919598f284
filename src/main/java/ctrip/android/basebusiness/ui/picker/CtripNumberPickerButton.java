/*
 * The button passes the end of a press on to its picker. On touch up or cancel, or on release of
 * the centre or Enter key, it cancels its long press, and the overridden cancelLongPress then
 * stops the picker's repeat. The button's id picks the direction, so the picker stops only if
 * setNumberPicker was called and the id is picker_next_button or picker_previous_button.
 */
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The next or previous button of a picker. The picker starts repeating on a long press; releasing
 * the button (touch up or cancel, or the centre key) stops it.
 */
public class CtripNumberPickerButton extends AppCompatImageButton {
    private IWheelPicker mNumberPicker;

    public CtripNumberPickerButton(Context context) {
        super(context);
    }

    public CtripNumberPickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripNumberPickerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNumberPicker(IWheelPicker picker) {
        mNumberPicker = picker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            cancelLongPress();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            cancelLongPress();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        // With no picker set, only the platform's long-press cancel runs.
        if (mNumberPicker == null) {
            return;
        }
        // Ids other than the two below stop nothing.
        if (getId() == R.id.picker_next_button) {
            mNumberPicker.cancelIncrement();
        } else if (getId() == R.id.picker_previous_button) {
            mNumberPicker.cancelDecrement();
        }
    }
}
