/*
 * Wraps an inflated flight base layout whose root is a LinearLayout. It holds typed references to
 * the layout's content frame, app bar and toolbar. Callers get an instance from one of the two
 * inflate methods or from bind on a view they already inflated; every path ends in bind, which
 * looks up each required child and fails fast if one is missing. Each public method first asks the
 * patch proxy for a replacement result and runs its own body only when that result is not
 * supported. The static entry points are bracketed by paired AppMethodBeat.i/o calls with the same
 * number on every exit.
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
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightBaseWithActionbar2Binding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, that result is returned in place of the method's own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppBarLayout flightBaseAppbarLayout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rlRootLayout;

    @NonNull
    public final FlightToolbar tbFlightBase;

    /**
     * Private, so instances come only from bind, which has already checked that every reference is
     * non-null.
     */
    private ActivityFlightBaseWithActionbar2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull AppBarLayout flightBaseAppbarLayout, @NonNull LinearLayout rlRootLayout, @NonNull FlightToolbar tbFlightBase) {
        this.rootView = rootView;
        this.container = container;
        this.flightBaseAppbarLayout = flightBaseAppbarLayout;
        this.rlRootLayout = rlRootLayout;
        this.tbFlightBase = tbFlightBase;
    }

    @NonNull
    public static ActivityFlightBaseWithActionbar2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(11725);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31698, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbar2Binding activityFlightBaseWithActionbar2Binding = (ActivityFlightBaseWithActionbar2Binding) proxy.result;
            AppMethodBeat.o(11725);
            return activityFlightBaseWithActionbar2Binding;
        }
        int i = R.ViewIds.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = R.ViewIds.flight_base_appbar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
            if (appBarLayout != null) {
                // The root itself is cast rather than searched for; a root that is not a
                // LinearLayout throws ClassCastException here.
                LinearLayout linearLayout = (LinearLayout) rootView;
                i = R.ViewIds.tb_flight_base;
                FlightToolbar flightToolbar = (FlightToolbar) ViewBindings.findChildViewById(rootView, i);
                if (flightToolbar != null) {
                    ActivityFlightBaseWithActionbar2Binding activityFlightBaseWithActionbar2Binding2 = new ActivityFlightBaseWithActionbar2Binding(linearLayout, frameLayout, appBarLayout, linearLayout, flightToolbar);
                    AppMethodBeat.o(11725);
                    return activityFlightBaseWithActionbar2Binding2;
                }
            }
        }
        // getResourceName turns the failing ID in i into its resource name for the message; the
        // trace exit runs before the throw so the i/o pair stays balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11725);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightBaseWithActionbar2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11723);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31696, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbar2Binding activityFlightBaseWithActionbar2Binding = (ActivityFlightBaseWithActionbar2Binding) proxy.result;
            AppMethodBeat.o(11723);
            return activityFlightBaseWithActionbar2Binding;
        }
        ActivityFlightBaseWithActionbar2Binding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11723);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Unlike the static methods, this has no AppMethodBeat pair; without a proxy result it
        // returns the same root as getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31699, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static ActivityFlightBaseWithActionbar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11724);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31697, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbar2Binding activityFlightBaseWithActionbar2Binding = (ActivityFlightBaseWithActionbar2Binding) proxy.result;
            AppMethodBeat.o(11724);
            return activityFlightBaseWithActionbar2Binding;
        }
        // Always passes false so inflate returns the layout root itself rather than the parent; a
        // non-null parent is still used to generate the root's layout params.
        View inflate = inflater.inflate(R.layout.activity_flight_base_with_actionbar_2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(inflate);
        }
        ActivityFlightBaseWithActionbar2Binding bind = bind(inflate);
        AppMethodBeat.o(11724);
        return bind;
    }
}
