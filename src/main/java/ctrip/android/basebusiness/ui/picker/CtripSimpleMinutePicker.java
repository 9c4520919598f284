/*
 * A number picker subclass that overrides only tap handling: its next and previous buttons move
 * the inherited current value by 10 through the inherited changeCurrent.
 */
package ctrip.android.basebusiness.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CtripSimpleMinutePicker extends CtripSimpleNumberPicker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CtripSimpleMinutePicker(Context context) {
        this(context, null);
    }

    public CtripSimpleMinutePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtripSimpleMinutePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(84858);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20305, new Class[]{View.class}, void.class).isSupported) {
            AppMethodBeat.o(84858);
            return;
        }

        // Example: with current 30, the next button calls changeCurrent(40) and the previous
        // button changeCurrent(20).
        int buttonId = v.getId();
        if (buttonId == R.id.picker_next_button) {
            changeCurrent(current + 10);
        } else if (buttonId == R.id.picker_previous_button) {
            changeCurrent(current - 10);
        } else if (buttonId == 2131233788) {
            if (!mValueView.hasFocus())
                mValueView.requestFocus();
        }
        AppMethodBeat.o(84858);
    }
}
