/*
 * Wraps an optional content view in an inflated linear layout and turns it into a popup with a
 * transparent background that takes neither focus nor touches. The constructor measures the
 * content view first, so it can be added centred at its own measured size. It then measures the
 * whole layout and exposes that size in mWindowWidth and mWindowHeight. The window itself is sized
 * as WRAP_CONTENT rather than from those fields.
 */
package ctrip.base.ui.ctcalendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class CalendarPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout view;
    public int mWindowHeight;
    public int mWindowWidth;

    public CalendarPopupWindow(Context context, CalendarSelectViewHelper.CalendarModel calendarModel, View contentView) {
        super(context);
        AppMethodBeat.i(91710);
        this.view = (LinearLayout) ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(2131427512, null);
        if (contentView != null) {
            measureView(contentView);
            // A fixed pixel size taken from the measurement just made, with gravity 17 (centre),
            // so the child keeps its natural size inside the wrapper.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            layoutParams.gravity = 17;
            this.view.addView(contentView, layoutParams);
        }
        // Measured after the child is added so the stored size includes it; with a null content
        // view it is the bare layout's size.
        measureView(this.view);
        this.mWindowWidth = this.view.getMeasuredWidth();
        this.mWindowHeight = this.view.getMeasuredHeight();
        setContentView(this.view);
        setWidth(-2);
        setHeight(-2);
        setFocusable(false);
        setTouchable(false);
        // Colour 0 makes the background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        AppMethodBeat.o(91710);
    }

    /**
     * Measures a view with no outside limit. Width uses getChildMeasureSpec with a zero-size
     * unspecified parent, so a positive width param becomes exact and MATCH_PARENT or WRAP_CONTENT
     * become unspecified. Height is exact only for a positive pixel value: a height of 120 gives
     * EXACTLY 120, while -2 gives UNSPECIFIED 0.
     */
    private void measureView(View target) {
        int makeMeasureSpec;
        AppMethodBeat.i(91711);
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 29419, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91711);
            return;
        }
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        if (layoutParams == null) {
            // A view without params is treated as MATCH_PARENT wide and WRAP_CONTENT high.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        if (height > 0) {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        target.measure(childMeasureSpec, makeMeasureSpec);
        AppMethodBeat.o(91711);
    }
}
