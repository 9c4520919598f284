/*
 * Wraps a selectable list-item layout whose LinearLayout root holds a selection icon, a content
 * text view and a bottom divider, and gives typed references to each. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an existing
 * root straight to bind. bind looks up each child by id and throws on the first one it cannot
 * find, so a returned binding always holds all three views. Each method first asks PatchProxy
 * whether the static changeQuickRedirect takes over the call, and returns that result instead of
 * running its own body when it does.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightItemCommonSelectBinding implements ViewBinding {
    /**
     * Static hook that PatchProxy checks at the start of every method; while it does not claim a
     * call, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlightIconFontView ivSelected;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FlightTextView tvContent;
    @NonNull
    public final View viewBottomDivider;

    /**
     * Private, so instances come only from bind, which has already found every child; none of the
     * final fields can be null.
     */
    private TripFlightItemCommonSelectBinding(@NonNull LinearLayout linearLayout, @NonNull FlightIconFontView flightIconFontView, @NonNull FlightTextView flightTextView, @NonNull View view) {
        this.rootView = linearLayout;
        this.ivSelected = flightIconFontView;
        this.tvContent = flightTextView;
        this.viewBottomDivider = view;
    }

    @NonNull
    public static TripFlightItemCommonSelectBinding bind(@NonNull View view) {
        // Opens a Matrix trace section under this id. Every exit, including the throw, closes it
        // with AppMethodBeat.o and the same id, so any new return path needs the matching call.
        AppMethodBeat.i(11936);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31977, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightItemCommonSelectBinding tripFlightItemCommonSelectBinding = (TripFlightItemCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11936);
            return tripFlightItemCommonSelectBinding;
        }
        // i is set to each id just before its lookup, so a null result leaves i naming that view;
        // e.g. if iv_selected and tv_content are found but view_bottom_divider is not, i ends as
        // view_bottom_divider.
        int i = R.ViewIds.iv_selected;
        FlightIconFontView flightIconFontView = (FlightIconFontView) ViewBindings.findChildViewById(view, R.ViewIds.iv_selected);
        if (flightIconFontView != null) {
            i = R.ViewIds.tv_content;
            FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_content);
            if (flightTextView != null) {
                i = R.ViewIds.view_bottom_divider;
                View findViewById = ViewBindings.findChildViewById(view, R.ViewIds.view_bottom_divider);
                if (findViewById != null) {
                    // The cast assumes the layout root is a LinearLayout; a root of another type
                    // fails here with ClassCastException, not with the missing-view error.
                    TripFlightItemCommonSelectBinding tripFlightItemCommonSelectBinding2 = new TripFlightItemCommonSelectBinding((LinearLayout) view, flightIconFontView, flightTextView, findViewById);
                    AppMethodBeat.o(11936);
                    return tripFlightItemCommonSelectBinding2;
                }
            }
        }
        // Reached only when a lookup returned null; the message is the fixed prefix followed by
        // the full resource name of i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11936);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightItemCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11934);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31975, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightItemCommonSelectBinding tripFlightItemCommonSelectBinding = (TripFlightItemCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11934);
            return tripFlightItemCommonSelectBinding;
        }
        // Delegates with no parent and no attach, so the inflated root gets no layout params from
        // a parent.
        TripFlightItemCommonSelectBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11934);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Unlike the static methods, this passes this as the receiver, marks the call as
        // non-static and opens no trace section.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31978, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static TripFlightItemCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11935);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while its declared
        // parameter type stays Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31976, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            TripFlightItemCommonSelectBinding tripFlightItemCommonSelectBinding = (TripFlightItemCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11935);
            return tripFlightItemCommonSelectBinding;
        }
        // Passing the parent with attachToRoot false still lets LayoutInflater build layout params
        // from it; attaching is then done by hand below.
        View inflate = layoutInflater.inflate(R.layout.trip_flight_item_common_select, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // view already added to the parent.
        TripFlightItemCommonSelectBinding bind = bind(inflate);
        AppMethodBeat.o(11935);
        return bind;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same root as getRoot, typed as LinearLayout and without the proxy check.
        return this.rootView;
    }
}
