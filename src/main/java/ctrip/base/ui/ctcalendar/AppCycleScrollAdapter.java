/*
 * Supplies the cycle scroll view with one view per calendar model. The untyped overrides cast each
 * item to CalendarSelectViewHelper.CalendarModel and pass it to typed overloads: getView inflates
 * a new frame layout, and bindView refreshes an existing one. Both write the model's colorless
 * text into the same text view id. Each method first offers the call to PatchProxy, whose
 * supported result replaces the body, and pairs AppMethodBeat.i with AppMethodBeat.o on every
 * exit.
 */
package ctrip.base.ui.ctcalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.ui.ctcalendar.scroll.CycleScrollAdapter;
import ctrip.base.ui.ctcalendar.scroll.CycleScrollViewV2;

import java.util.List;

public class AppCycleScrollAdapter extends CycleScrollAdapter {
    /**
     * Shared by all instances; each method passes it to PatchProxy.proxy along with its own method
     * number and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCycleScrollAdapter(List list, CycleScrollViewV2 mParent, Context mContext) {
        super(list, mParent, mContext);
    }

    @Override
    public void bindView(View view, Object obj) {
        AppMethodBeat.i(91708);
        // When the proxy reports the call as supported, the method returns without binding, but
        // AppMethodBeat.o still runs so entry and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view, obj}, this, changeQuickRedirect, false, 29417, new Class[]{View.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91708);
        } else {
            // The cast throws ClassCastException for any item that is not a CalendarModel, so the
            // list given to the constructor must hold only those.
            bindView(view, (CalendarSelectViewHelper.CalendarModel) obj);
            AppMethodBeat.o(91708);
        }
    }

    @Override
    public View getView(Object obj) {
        AppMethodBeat.i(91709);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29418, new Class[]{Object.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(91709);
            return view;
        }
        // Same cast rule as bindView: a non-CalendarModel item throws here.
        View createdView = getView((CalendarSelectViewHelper.CalendarModel) obj);
        AppMethodBeat.o(91709);
        return createdView;
    }

    @Override
    public void initView(List list) {
        AppMethodBeat.i(91705);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29414, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91705);
            return;
        }
        // Adds no work of its own beyond the proxy check.
        super.initView(list);
        AppMethodBeat.o(91705);
    }

    public void bindView(View view, CalendarSelectViewHelper.CalendarModel calendarModel) {
        AppMethodBeat.i(91706);
        if (PatchProxy.proxy(new Object[]{view, calendarModel}, this, changeQuickRedirect, false, 29415, new Class[]{View.class, CalendarSelectViewHelper.CalendarModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91706);
            return;
        }
        ((TextView) view.findViewById(2131231927)).setText(calendarModel.getColorlessText());
        AppMethodBeat.o(91706);
    }

    public View getView(CalendarSelectViewHelper.CalendarModel calendarModel) {
        AppMethodBeat.i(91707);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendarModel}, this, changeQuickRedirect, false, 29416, new Class[]{CalendarSelectViewHelper.CalendarModel.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(91707);
            return view;
        }
        // mParent is the root only so its layout params are applied; attachToRoot is false, so the
        // returned view is not yet a child of the parent.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.mContext).inflate(2131427574, this.mParent, false);
        ((TextView) frameLayout.findViewById(2131231927)).setText(calendarModel.getColorlessText());
        AppMethodBeat.o(91707);
        return frameLayout;
    }
}
