/*
 * Wraps a layout whose root is a LinearLayout and exposes two of its children: a FrameLayout
 * container and a material TabLayout. Callers create it through inflate, which inflates the layout
 * and calls bind, or call bind on a view they already have. bind finds both children by id and
 * throws if either is absent. Every method offers its call first to PatchProxy.proxy via the
 * static changeQuickRedirect, and returns that result when it is supported. AppMethodBeat.i and o
 * mark entry and every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityCalendarTrendBinding implements ViewBinding {
    /**
     * One static redirect consulted by all four methods before their own logic runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Only bind calls this, after confirming both children were found.
     */
    private TripFlightActivityCalendarTrendBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout2) {
        this.rootView = linearLayout;
        this.flContainer = frameLayout;
        this.tabLayout = tabLayout2;
    }

    @NonNull
    public static TripFlightActivityCalendarTrendBinding bind(@NonNull View view) {
        AppMethodBeat.i(76870);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15313, new Class[]{View.class}, TripFlightActivityCalendarTrendBinding.class);
        // A supported proxy result short-circuits the lookups and is returned as the binding.
        if (proxy.isSupported) {
            TripFlightActivityCalendarTrendBinding tripFlightActivityCalendarTrendBinding = (TripFlightActivityCalendarTrendBinding) proxy.result;
            AppMethodBeat.o(76870);
            return tripFlightActivityCalendarTrendBinding;
        }
        // i always holds the id of the lookup in progress, so the message below names whichever
        // view was missing; if the FrameLayout lookup fails, i is still 2131231783.
        int i = 2131231783;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = 2131233672;
            TabLayout tabLayout2 = (TabLayout) view.findViewById(i);
            if (tabLayout2 != null) {
                // The view is cast to LinearLayout as the root, so bind works only on this
                // layout's own root view.
                TripFlightActivityCalendarTrendBinding tripFlightActivityCalendarTrendBinding2 = new TripFlightActivityCalendarTrendBinding((LinearLayout) view, frameLayout, tabLayout2);
                AppMethodBeat.o(76870);
                return tripFlightActivityCalendarTrendBinding2;
            }
        }
        // Thrown only when a lookup returned null; the id still in i is resolved to its resource
        // name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(76870);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightActivityCalendarTrendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(76868);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15311, new Class[]{LayoutInflater.class}, TripFlightActivityCalendarTrendBinding.class);
        if (proxy.isSupported) {
            TripFlightActivityCalendarTrendBinding tripFlightActivityCalendarTrendBinding = (TripFlightActivityCalendarTrendBinding) proxy.result;
            AppMethodBeat.o(76868);
            return tripFlightActivityCalendarTrendBinding;
        }
        // Same as the three-argument form with no parent and no attaching.
        TripFlightActivityCalendarTrendBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(76868);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76871);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15314, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(76871);
            return view;
        }
        // Returns the LinearLayout root widened to View, matching getRoot_2.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(76871);
        return root;
    }

    @NonNull
    public static TripFlightActivityCalendarTrendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(76869);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 15312, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripFlightActivityCalendarTrendBinding.class);
        if (proxy.isSupported) {
            TripFlightActivityCalendarTrendBinding tripFlightActivityCalendarTrendBinding = (TripFlightActivityCalendarTrendBinding) proxy.result;
            AppMethodBeat.o(76869);
            return tripFlightActivityCalendarTrendBinding;
        }
        // Inflates without attaching so that the layout root, not the parent, comes back for bind.
        View inflate = layoutInflater.inflate(2131428259, viewGroup, false);
        // Adding to the parent happens by hand, which needs viewGroup to be non-null whenever z is
        // true.
        if (z) {
            viewGroup.addView(inflate);
        }
        TripFlightActivityCalendarTrendBinding bind = bind(inflate);
        AppMethodBeat.o(76869);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
