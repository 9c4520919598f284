/*
 * Wraps an inflated flight base layout whose root is a RelativeLayout. It exposes its app bar,
 * content LinearLayout, toolbar and a plain status-bar placeholder view. Both inflate overloads
 * inflate the layout and hand the result to bind. bind resolves the four required children in
 * order and throws with the resource name of the first missing one. Every public method first
 * offers its call to the patch proxy and uses the proxy's result when it is supported. Static
 * methods open and close a trace with AppMethodBeat.i/o on each return and throw path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class ActivityFlightBaseWithActionbarBinding implements ViewBinding {
    /**
     * Shared by all proxy checks in this class; each call passes it along with the method's
     * arguments and parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final AppBarLayout flightBaseAppbarLayout;

    @NonNull
    public final LinearLayout llFlightBaseContent;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FlightToolbar tbFlightBase;

    @NonNull
    public final View viewStatusBarHolder;

    private ActivityFlightBaseWithActionbarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout flightBaseAppbarLayout, @NonNull LinearLayout llFlightBaseContent, @NonNull FlightToolbar tbFlightBase, @NonNull View viewStatusBarHolder) {
        this.rootView = rootView;
        this.flightBaseAppbarLayout = flightBaseAppbarLayout;
        this.llFlightBaseContent = llFlightBaseContent;
        this.tbFlightBase = tbFlightBase;
        this.viewStatusBarHolder = viewStatusBarHolder;
    }

    @NonNull
    public static ActivityFlightBaseWithActionbarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11728);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31702, new Class[]{View.class});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbarBinding activityFlightBaseWithActionbarBinding = (ActivityFlightBaseWithActionbarBinding) proxy.result;
            AppMethodBeat.o(11728);
            return activityFlightBaseWithActionbarBinding;
        }
        int i = R.ViewIds.flight_base_appbar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
        if (appBarLayout != null) {
            i = R.ViewIds.ll_flight_base_content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                i = R.ViewIds.tb_flight_base;
                FlightToolbar flightToolbar = (FlightToolbar) ViewBindings.findChildViewById(rootView, i);
                if (flightToolbar != null) {
                    i = R.ViewIds.view_statusBar_holder;
                    View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                    if (findChildViewById != null) {
                        // The cast of the root happens only after all four lookups succeed; a root
                        // that is not a RelativeLayout throws ClassCastException instead of the
                        // missing-view error.
                        ActivityFlightBaseWithActionbarBinding activityFlightBaseWithActionbarBinding2 = new ActivityFlightBaseWithActionbarBinding((RelativeLayout) rootView, appBarLayout, linearLayout, flightToolbar, findChildViewById);
                        AppMethodBeat.o(11728);
                        return activityFlightBaseWithActionbarBinding2;
                    }
                }
            }
        }
        // Thrown as NullPointerException, carrying the resource name of the ID left in i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11728);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFlightBaseWithActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11726);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31700, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbarBinding activityFlightBaseWithActionbarBinding = (ActivityFlightBaseWithActionbarBinding) proxy.result;
            AppMethodBeat.o(11726);
            return activityFlightBaseWithActionbarBinding;
        }
        ActivityFlightBaseWithActionbarBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11726);
        return inflate;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the root as a plain View to satisfy ViewBinding, and consults the proxy before
        // falling back to getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31703, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static ActivityFlightBaseWithActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11727);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31701, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ActivityFlightBaseWithActionbarBinding activityFlightBaseWithActionbarBinding = (ActivityFlightBaseWithActionbarBinding) proxy.result;
            AppMethodBeat.o(11727);
            return activityFlightBaseWithActionbarBinding;
        }
        // Inflates without attaching so the returned view is the layout root and bind can search
        // beneath it; the parent, if given, only supplies layout params here.
        View inflate = inflater.inflate(R.layout.activity_flight_base_with_actionbar, parent, false);
        // Attaching is done by hand, so parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs on the inflated root, whether or not it was attached, so a layout missing any
        // required ID throws here.
        ActivityFlightBaseWithActionbarBinding bind = bind(inflate);
        AppMethodBeat.o(11727);
        return bind;
    }
}
