/*
 * View binding for a layout whose root is a RelativeLayout holding an app bar, a content
 * LinearLayout, a flight toolbar and a status bar placeholder view. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up each required child in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. getRoot
 * returns the stored root through getRoot_2, and bind, both inflate methods and getRoot first
 * offer the call to the patch redirect.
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

import com.ctrip.ibu.flight.widget.baseview.FlightToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripActivityFlightBaseWithActionbarBinding implements ViewBinding {
    /**
     * Consulted by PatchProxy.proxy at the top of bind, inflate and getRoot; when a patch handles
     * the call, its result is returned instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields are set only by the private constructor, which bind calls after confirming
     * that all four lookups returned non-null views.
     */
    @NonNull
    public final AppBarLayout flightBaseAppbarLayout;
    @NonNull
    public final LinearLayout llFlightBaseContent;
    @NonNull
    public final FlightToolbar tbFlightBase;
    @NonNull
    public final View viewStatusBarHolder;
    @NonNull
    private final RelativeLayout rootView;

    private TripActivityFlightBaseWithActionbarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout flightBaseAppbarLayout, @NonNull LinearLayout llFlightBaseContent, @NonNull FlightToolbar tbFlightBase, @NonNull View viewStatusBarHolder) {
        this.rootView = rootView;
        this.flightBaseAppbarLayout = flightBaseAppbarLayout;
        this.llFlightBaseContent = llFlightBaseContent;
        this.tbFlightBase = tbFlightBase;
        this.viewStatusBarHolder = viewStatusBarHolder;
    }

    @NonNull
    public static TripActivityFlightBaseWithActionbarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(76850);
        // bind is static, so the patch check passes null as the receiver and true for the static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 15293, new Class[]{View.class}, TripActivityFlightBaseWithActionbarBinding.class);
        if (result.isSupported) {
            TripActivityFlightBaseWithActionbarBinding tripActivityFlightBaseWithActionbarBinding = (TripActivityFlightBaseWithActionbarBinding) result.result;
            AppMethodBeat.o(76850);
            return tripActivityFlightBaseWithActionbarBinding;
        }
        String str = "Missing required view with ID: ";
        // id of the view currently being looked up, reported if it is missing
        int missingId = 2131231799;
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(2131231799);
        if (appBarLayout != null) {
            // missingId is advanced before each lookup, so at any failure it holds the id just
            // searched; for example, if the app bar is found but the content layout is not, the
            // message names the content layout's id and the toolbar is never looked up.
            missingId = 2131232519;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131232519);
            if (linearLayout != null) {
                missingId = 2131233718;
                FlightToolbar flightToolbar = (FlightToolbar) rootView.findViewById(2131233718);
                if (flightToolbar != null) {
                    missingId = 2131234657;
                    View findViewById = rootView.findViewById(2131234657);
                    if (findViewById != null) {
                        // The root is cast to RelativeLayout, so a root of any other type fails
                        // here with ClassCastException even when all four children exist.
                        TripActivityFlightBaseWithActionbarBinding tripActivityFlightBaseWithActionbarBinding2 = new TripActivityFlightBaseWithActionbarBinding((RelativeLayout) rootView, appBarLayout, linearLayout, flightToolbar, findViewById);
                        AppMethodBeat.o(76850);
                        return tripActivityFlightBaseWithActionbarBinding2;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the trace exit mark is recorded before the
        // throw so entry and exit stay paired.
        NullPointerException nullPointerException = new NullPointerException(str.concat(rootView.getResources().getResourceName(missingId)));
        AppMethodBeat.o(76850);
        throw nullPointerException;
    }

    @NonNull
    public static TripActivityFlightBaseWithActionbarBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(76848);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 15291, new Class[]{LayoutInflater.class}, TripActivityFlightBaseWithActionbarBinding.class);
        if (result.isSupported) {
            TripActivityFlightBaseWithActionbarBinding tripActivityFlightBaseWithActionbarBinding = (TripActivityFlightBaseWithActionbarBinding) result.result;
            AppMethodBeat.o(76848);
            return tripActivityFlightBaseWithActionbarBinding;
        }
        // With a null parent the inflated root gets no layout params from a parent, and nothing is
        // attached.
        TripActivityFlightBaseWithActionbarBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(76848);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(76851);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15294, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(76851);
            return view;
        }
        // Returns the same RelativeLayout that getRoot_2 exposes, widened to View to satisfy
        // ViewBinding.
        RelativeLayout rootView2 = getRoot_2();
        AppMethodBeat.o(76851);
        return rootView2;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static TripActivityFlightBaseWithActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(76849);
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while Boolean.TYPE
        // records its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 15292, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TripActivityFlightBaseWithActionbarBinding.class);
        if (result.isSupported) {
            TripActivityFlightBaseWithActionbarBinding tripActivityFlightBaseWithActionbarBinding = (TripActivityFlightBaseWithActionbarBinding) result.result;
            AppMethodBeat.o(76849);
            return tripActivityFlightBaseWithActionbarBinding;
        }
        // Inflated with attachToParent false so the root can be added explicitly below; passing
        // true requires a non-null parent, otherwise parent.addView throws NullPointerException.
        View inflate = inflater.inflate(2131428254, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind throws if the inflated layout lacks any required child; when attachToParent was
        // true, the view has already been added to parent by then.
        TripActivityFlightBaseWithActionbarBinding bind = bind(inflate);
        AppMethodBeat.o(76849);
        return bind;
    }
}
