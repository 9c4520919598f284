/*
 * Builds a view holder for the airline-club selection layout. Both inflate overloads create the
 * view tree and pass it to bind, which finds the keyword field, two icon views and the recycler
 * view, and stores them with the root. Every public method first hands its arguments to PatchProxy
 * through the shared changeQuickRedirect field, and returns the proxy's result when it reports
 * isSupported. Any method that calls AppMethodBeat.i with a number calls AppMethodBeat.o with the
 * same number on every return or throw path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightEditText;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 文件名：ActivityFlightSelectAirlineClubBinding
 */
public final class ActivityFlightSelectAirlineClubBinding implements ViewBinding {
    /**
     * This field is static, so every instance and every static factory reads the same value on
     * each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The root is filled only by casting the view given to bind, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightEditText etFlightAirlineKeyword;

    @NonNull
    public final FlightIconFontView ivFlightClear;

    @NonNull
    public final FlightIconFontView ivSearch;

    @NonNull
    public final RecyclerView rvAirline;

    /**
     * The constructor is private, so instances come only from bind, after it has checked each view
     * for null.
     */
    private ActivityFlightSelectAirlineClubBinding(@NonNull LinearLayout linearLayout,
            @NonNull FlightEditText editText,
            @NonNull FlightIconFontView fontView,
            @NonNull FlightIconFontView fontView1, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.etFlightAirlineKeyword = editText;
        this.ivFlightClear = fontView;
        this.ivSearch = fontView1;
        this.rvAirline = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is an instance call, so this is the target and the static flag is false. A
        // supported result is returned instead of rootView.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31727, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (LinearLayout) patchProxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityFlightSelectAirlineClubBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11744);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31724, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectAirlineClubBinding activityFlightSelectAirlineClubBinding = (ActivityFlightSelectAirlineClubBinding) patchProxyResult.result;
            AppMethodBeat.o(11744);
            return activityFlightSelectAirlineClubBinding;
        }
        ActivityFlightSelectAirlineClubBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11744);
        return inflate;
    }

    @NonNull
    public static ActivityFlightSelectAirlineClubBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        AppMethodBeat.i(11745);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, although the declared
        // parameter type is Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31725, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectAirlineClubBinding activityFlightSelectAirlineClubBinding = (ActivityFlightSelectAirlineClubBinding) patchProxyResult.result;
            AppMethodBeat.o(11745);
            return activityFlightSelectAirlineClubBinding;
        }
        // attachToRoot stays false even when z is true, because inflating with attach returns the
        // parent, not the layout root that bind needs.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_select_airline_club, viewGroup, false);
        // addView is called on viewGroup, so z set to true needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightSelectAirlineClubBinding bind = bind(inflate);
        AppMethodBeat.o(11745);
        return bind;
    }

    @NonNull
    public static ActivityFlightSelectAirlineClubBinding bind(@NonNull View view) {
        // This holds the id of the most recent lookup, so after a null result it names the missing
        // view.
        int i;
        AppMethodBeat.i(11746);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31726, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectAirlineClubBinding activityFlightSelectAirlineClubBinding = (ActivityFlightSelectAirlineClubBinding) patchProxyResult.result;
            AppMethodBeat.o(11746);
            return activityFlightSelectAirlineClubBinding;
        }
        // The lookups stop at the first missing view. For example, if the edit text is found but
        // the clear icon is not, i stays at iv_flight_clear and the last two lookups never run.
        i = R.ViewIds.et_flight_airline_keyword;
        FlightEditText editText = (FlightEditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = R.ViewIds.iv_flight_clear;
            FlightIconFontView fontView = (FlightIconFontView) ViewBindings.findChildViewById(view, i);
            if (fontView != null) {
                i = R.ViewIds.iv_search;
                FlightIconFontView fontView2 = (FlightIconFontView) ViewBindings.findChildViewById(view, i);
                if (fontView2 != null) {
                    i = R.ViewIds.rv_airline;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        ActivityFlightSelectAirlineClubBinding activityFlightSelectAirlineClubBinding2 = new ActivityFlightSelectAirlineClubBinding((LinearLayout) view, editText, fontView, fontView2, recyclerView);
                        AppMethodBeat.o(11746);
                        return activityFlightSelectAirlineClubBinding2;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. AppMethodBeat.o runs before the throw,
        // so the trace stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(11746);
        throw nullPointerException;
    }
}
