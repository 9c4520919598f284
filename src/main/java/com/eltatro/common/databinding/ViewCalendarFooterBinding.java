/*
 * Wraps the view_calendar_footer layout in typed fields. The layout is a FrameLayout root with
 * three LinearLayout children whose IDs are view_selectable, view_selected and view_unavailable.
 * Creation goes from inflate(inflater) to the three-argument inflate and then to bind, and bind
 * constructs an instance only once all three children are found. Every public method except
 * getRootView first defers to PatchProxy and returns its result when isSupported is true.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewCalendarFooterBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Bound from the child with ID view_selectable; the field names are camel-case forms of the
     * snake-case IDs that bind searches for.
     */
    @NonNull
    public final LinearLayout viewSelectable;
    @NonNull
    public final LinearLayout viewSelected;
    @NonNull
    public final LinearLayout viewUnavailable;

    private ViewCalendarFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout viewSelectable,
            @NonNull LinearLayout viewSelected, @NonNull LinearLayout viewUnavailable) {
        this.rootView = rootView;
        this.viewSelectable = viewSelectable;
        this.viewSelected = viewSelected;
        this.viewUnavailable = viewUnavailable;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Passes this and false, unlike the static methods below, which pass null and true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30320, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10469);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30317, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewCalendarFooterBinding result = (ViewCalendarFooterBinding) proxyResult.result;
            AppMethodBeat.o(10469);
            return result;
        }
        // Passes a null parent and false, so nothing is attached and the layout root gets no
        // parent-generated layout params.
        ViewCalendarFooterBinding viewCalendarFooterBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10469);
        return viewCalendarFooterBinding;
    }

    @NonNull
    public static ViewCalendarFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10470);
        // The boolean z is boxed as a Byte, 1 or 0, beside a type array naming Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30318, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewCalendarFooterBinding result = (ViewCalendarFooterBinding) proxyResult.result;
            AppMethodBeat.o(10470);
            return result;
        }
        View inflate = layoutInflater.inflate(R.layout.view_calendar_footer, viewGroup, false);
        // viewGroup must be non-null when z is true; the inflate above used attachToRoot false, so
        // this is the only attach.
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewCalendarFooterBinding bind = bind(inflate);
        AppMethodBeat.o(10470);
        return bind;
    }

    @NonNull
    public static ViewCalendarFooterBinding bind(@NonNull View view) {
        AppMethodBeat.i(10471);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30319, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewCalendarFooterBinding result = (ViewCalendarFooterBinding) proxyResult.result;
            AppMethodBeat.o(10471);
            return result;
        }
        // Lookups run in the order view_selectable, view_selected, view_unavailable, with i
        // updated first each time; if view_selected is missing, i is R.id.view_selected and
        // view_unavailable is never searched.
        int i = R.id.view_selectable;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_selectable);
        if (linearLayout != null) {
            i = R.id.view_selected;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_selected);
            if (linearLayout2 != null) {
                i = R.id.view_unavailable;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_unavailable);
                if (linearLayout3 != null) {
                    // view must be the FrameLayout root of this layout, or the cast throws
                    // ClassCastException.
                    ViewCalendarFooterBinding viewCalendarFooterBinding = new ViewCalendarFooterBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3);
                    AppMethodBeat.o(10471);
                    return viewCalendarFooterBinding;
                }
            }
        }
        // getResourceName turns i into its full resource name for the message; AppMethodBeat.o
        // precedes the throw to keep the trace calls paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10471);
        throw nullPointerException;
    }
}
