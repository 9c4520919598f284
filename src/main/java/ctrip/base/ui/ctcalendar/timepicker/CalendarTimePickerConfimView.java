/*
 * Confirm bar for a time picker that shows up to three key labels from a CalendarTimeSelectConfig
 * and a confirm button whose click is passed to a TimeSelectListener. Each constructor calls init,
 * which inflates the layout into this FrameLayout, caches the four TextViews and makes them bold.
 * refresh fills the labels and hides the empty ones, while updateConfimEnable restyles the button
 * and enables or disables it. A click reaches the listener only after setTimeSelectListener has
 * been called; before that it is only logged.
 */
package ctrip.base.ui.ctcalendar.timepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.ui.ctcalendar.CtripCalendarTheme;
import ctrip.base.ui.ctcalendar.timepicker.model.CalendarTimeSelectConfig;
import ctrip.base.ui.ctcalendar.util.CalendarTextUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

public class CalendarTimePickerConfimView extends FrameLayout implements View.OnClickListener {
    /**
     * Robust patch hook: each method below first asks PatchProxy and returns at once, without
     * running its own body, when the call is reported as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView key1Tv;

    private TextView key2Tv;

    private TextView key3Tv;

    private TextView comfimBtnTv;

    private int disableColor;
    private int blackColor;
    /**
     * Receives the confirm click and supplies log data; it stays null until setTimeSelectListener
     * is called.
     */
    private CalendarTimeSelectHolderView.TimeSelectListener timeSelectListener;

    private void init() {
        AppMethodBeat.i(92178);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29866, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(92178);
            return;
        }
        this.disableColor = Color.parseColor("#CCCCCC");
        this.blackColor = Color.parseColor("#333333");
        // Inflating with attachToRoot true adds the layout's children directly under this view, so
        // the findViewById calls below search that inflated tree.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.calendar_time_picker_confim_view, this, true);
        this.key1Tv = (TextView) inflate.findViewById(R.id.key_tv_1);
        this.key2Tv = (TextView) inflate.findViewById(R.id.key_tv_2);
        this.key3Tv = (TextView) inflate.findViewById(R.id.key_tv_3);
        TextView textView = (TextView) inflate.findViewById(R.id.btn_confim_time);
        this.comfimBtnTv = textView;
        // Only the confirm button uses this view as its click listener, so the key labels are not
        // clickable.
        textView.setOnClickListener(this);
        CalendarTextUtil.setTextBold(this.comfimBtnTv);
        CalendarTextUtil.setTextBold(this.key1Tv);
        CalendarTextUtil.setTextBold(this.key2Tv);
        CalendarTextUtil.setTextBold(this.key3Tv);
        AppMethodBeat.o(92178);
    }

    /* Hides the view when it has no text, shows it otherwise */
    private static void setTextViewShowing(TextView textView) {
        AppMethodBeat.i(92180);
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 29868, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92180);
        } else if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setVisibility(8);
            AppMethodBeat.o(92180);
        } else {
            textView.setVisibility(0);
            AppMethodBeat.o(92180);
        }
    }

    public void onClick(View view) {
        AppMethodBeat.i(92182);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29870, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92182);
            return;
        }
        if (view == this.comfimBtnTv) {
            // A trace event is logged on every confirm click. Its extra fields are the listener's
            // base log data, or null when no listener is set.
            UBTLogUtil.logTrace("o_platform_time_confirm_click", this.timeSelectListener != null ? this.timeSelectListener.getCalendarBaseLog() : null);
            if (this.timeSelectListener != null) {
                this.timeSelectListener.onConfimClick();
            }
        }
        AppMethodBeat.o(92182);
    }

    public void refresh(CalendarTimeSelectConfig config) {
        AppMethodBeat.i(92179);
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 29867, new Class[]{CalendarTimeSelectConfig.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92179);
            return;
        }
        // A label is updated only for a non-null key, so a null key keeps the text from an earlier
        // refresh. Keys pass through Html.fromHtml, so markup renders as styled text, while the
        // button title is set as plain text.
        if (config.startKey != null) {
            this.key1Tv.setText(Html.fromHtml(config.startKey));
        }
        if (config.endKey != null) {
            this.key2Tv.setText(Html.fromHtml(config.endKey));
        }
        if (config.calculateKey != null) {
            this.key3Tv.setText(Html.fromHtml(config.calculateKey));
        }
        if (config.confirmTitle != null) {
            this.comfimBtnTv.setText(config.confirmTitle);
        }
        // Hiding runs after all texts are set. For example, a calculateKey of "" clears and hides
        // the third label, while a null calculateKey leaves that label as it was.
        setTextViewShowing(this.key1Tv);
        setTextViewShowing(this.key2Tv);
        setTextViewShowing(this.key3Tv);
        AppMethodBeat.o(92179);
    }

    public void setTimeSelectListener(CalendarTimeSelectHolderView.TimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @SuppressLint({"WrongConstant"})
    public void updateConfimEnable(boolean z) {
        AppMethodBeat.i(92181);
        // The boolean is boxed as a Byte, 1 or 0, only to pass it through the patch proxy.
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 29869, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92181);
            return;
        }
        // A new rounded background is built on each call. Gradient type 0 is linear, but only one
        // solid color is set, so no gradient shows.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(0);
        gradientDrawable.setCornerRadius(DeviceUtil.getPixelFromDip(6.0f));
        // When enabled, the button has the theme blue background with white text; when disabled, a
        // light grey background with grey text.
        gradientDrawable.setColor(z ? CtripCalendarTheme.CALENDAR_BLUE : Color.parseColor("#EEEEEE"));
        this.comfimBtnTv.setTextColor(Color.parseColor(z ? "#FFFFFF" : "#999999"));
        // Taps on a disabled button do not reach onClick, so the listener's onConfimClick is not
        // triggered while confirm is off.
        this.comfimBtnTv.setEnabled(z);
        this.comfimBtnTv.setBackground(gradientDrawable);
        AppMethodBeat.o(92181);
    }

    /**
     * Each of the three constructors runs init right after the super call, so the child views
     * exist as soon as the object is built.
     */
    public CalendarTimePickerConfimView(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(92175);
        init();
        AppMethodBeat.o(92175);
    }

    public CalendarTimePickerConfimView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(92176);
        init();
        AppMethodBeat.o(92176);
    }

    public CalendarTimePickerConfimView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        AppMethodBeat.i(92177);
        init();
        AppMethodBeat.o(92177);
    }
}
