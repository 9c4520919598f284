/*
 * Binds the views of the trip_flight_dep_ret_city_layout layout (a LinearLayout root holding an
 * ImageView, a LinearLayout, two RelativeLayouts and four FlightTextViews) to typed final fields.
 * Callers either inflate the layout with one of the two inflate methods, both of which end in
 * bind, or call bind on a view they already hold. bind looks up each child by id and builds the
 * binding only when all eight are found; otherwise it throws. Each method except getRootView first
 * asks PatchProxy, using the shared static changeQuickRedirect, whether a replacement exists, and
 * returns that replacement's result when isSupported is true.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightDepRetCityLayoutBinding implements ViewBinding {
    /**
     * Static and shared by the whole class; every PatchProxy.proxy call below receives it along
     * with that method's own number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivFlightMainChangeCircle;
    @NonNull
    public final LinearLayout llDepCityLoadingLayout;
    @NonNull
    public final RelativeLayout rlFlightMainDepLayout;
    @NonNull
    public final RelativeLayout rlFlightMainRetLayout;
    @NonNull
    public final FlightTextView tvFlightMainDepAirPort;
    @NonNull
    public final FlightTextView tvFlightMainDepCityCode;
    @NonNull
    public final FlightTextView tvFlightMainRetAirPort;
    @NonNull
    public final FlightTextView tvFlightMainRetCityCode;

    /**
     * Private, so instances come only from bind, directly or through inflate, and every argument
     * has already been checked non-null there.
     */
    private TripFlightDepRetCityLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView ivFlightMainChangeCircle, @NonNull LinearLayout llDepCityLoadingLayout,
                                              @NonNull RelativeLayout rlFlightMainDepLayout, @NonNull RelativeLayout rlFlightMainRetLayout,
                                              @NonNull FlightTextView tvFlightMainDepAirPort, @NonNull FlightTextView tvFlightMainDepCityCode,
                                              @NonNull FlightTextView tvFlightMainRetAirPort, @NonNull FlightTextView tvFlightMainRetCityCode) {
        this.rootView = rootView;
        this.ivFlightMainChangeCircle = ivFlightMainChangeCircle;
        this.llDepCityLoadingLayout = llDepCityLoadingLayout;
        this.rlFlightMainDepLayout = rlFlightMainDepLayout;
        this.rlFlightMainRetLayout = rlFlightMainRetLayout;
        this.tvFlightMainDepAirPort = tvFlightMainDepAirPort;
        this.tvFlightMainDepCityCode = tvFlightMainDepCityCode;
        this.tvFlightMainRetAirPort = tvFlightMainRetAirPort;
        this.tvFlightMainRetCityCode = tvFlightMainRetCityCode;
    }

    @NonNull
    public static TripFlightDepRetCityLayoutBinding bind(@NonNull View view) {
        // Each exit below calls AppMethodBeat.o with the same number given to i here: the patched
        // return, the normal return and the throw. This keeps entry and exit marks paired, so any
        // new return or throw needs the same call.
        AppMethodBeat.i(11915);
        // Static method, so null is passed as the instance and true as the static flag; the two
        // arrays mirror bind's single View parameter.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31949, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightDepRetCityLayoutBinding tripRet = (TripFlightDepRetCityLayoutBinding) proxy.result;
            AppMethodBeat.o(11915);
            return tripRet;
        }
        String missingId;
        // id always holds the most recent id looked up, so when a lookup yields null, the
        // fall-through at the end reports exactly that id.
        int id = R.id.iv_flight_main_change_circle;
        // ViewBindings.findChildViewById searches the children of view and yields null when the id
        // is absent; the cast throws ClassCastException if the found view has another type.
        ImageView ivFlightMainChangeCircle = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivFlightMainChangeCircle != null) {
            id = R.id.ll_dep_city_loading_layout;
            LinearLayout llDepCityLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llDepCityLoadingLayout != null) {
                id = R.id.rl_flight_main_dep_layout;
                RelativeLayout rlFlightMainDepLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (rlFlightMainDepLayout != null) {
                    id = R.id.rl_flight_main_ret_layout;
                    RelativeLayout rlFlightMainRetLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rlFlightMainRetLayout != null) {
                        id = R.id.tv_flight_main_dep_air_port;
                        FlightTextView tvFlightMainDepAirPort = (FlightTextView) ViewBindings.findChildViewById(view, id);
                        if (tvFlightMainDepAirPort != null) {
                            id = R.id.tv_flight_main_dep_city_code;
                            FlightTextView tvFlightMainDepCityCode = (FlightTextView) ViewBindings.findChildViewById(view, id);
                            if (tvFlightMainDepCityCode != null) {
                                id = R.id.tv_flight_main_ret_air_port;
                                FlightTextView tvFlightMainRetAirPort = (FlightTextView) ViewBindings.findChildViewById(view, id);
                                if (tvFlightMainRetAirPort != null) {
                                    id = R.id.tv_flight_main_ret_city_code;
                                    FlightTextView tvFlightMainRetCityCode = (FlightTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvFlightMainRetCityCode != null) {
                                        // Reached only when all eight lookups succeeded; view
                                        // itself becomes the root, so it must be a LinearLayout or
                                        // this cast throws.
                                        TripFlightDepRetCityLayoutBinding tripFlightDepRetCityLayoutBinding = new TripFlightDepRetCityLayoutBinding((LinearLayout) view,
                                                ivFlightMainChangeCircle, llDepCityLoadingLayout,
                                                rlFlightMainDepLayout, rlFlightMainRetLayout,
                                                tvFlightMainDepAirPort, tvFlightMainDepCityCode,
                                                tvFlightMainRetAirPort, tvFlightMainRetCityCode);
                                        AppMethodBeat.o(11915);
                                        return tripFlightDepRetCityLayoutBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first two lookups succeed and rl_flight_main_dep_layout is absent, id
        // still holds R.id.rl_flight_main_dep_layout, and getResourceName gives it in
        // package:id/rl_flight_main_dep_layout form for the message.
        missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11915);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightDepRetCityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11913);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31947, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightDepRetCityLayoutBinding tripRet = (TripFlightDepRetCityLayoutBinding) proxy.result;
            AppMethodBeat.o(11913);
            return tripRet;
        }
        TripFlightDepRetCityLayoutBinding tripInflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11913);
        return tripInflate;
    }

    @NonNull
    public static TripFlightDepRetCityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                            @Nullable ViewGroup viewGroup,
                                                            boolean attachToRoot) {
        AppMethodBeat.i(11914);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(attachToRoot ? 1 : (byte) 0)}, null, changeQuickRedirect, true, 31948,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxy.isSupported) {
            TripFlightDepRetCityLayoutBinding tripRet = (TripFlightDepRetCityLayoutBinding) proxy.result;
            AppMethodBeat.o(11914);
            return tripRet;
        }
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent. viewGroup, when given, only supplies layout params; the attach
        // is done by hand below.
        View view = layoutInflater.inflate(R.layout.trip_flight_dep_ret_city_layout, viewGroup, false);
        // When attachToRoot is true, viewGroup must be non-null, since addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs after the attach, so if a child id is missing, the exception comes with view
        // already added to viewGroup.
        TripFlightDepRetCityLayoutBinding tripBind = bind(view);
        AppMethodBeat.o(11914);
        return tripBind;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance method, so this and false are passed; without a replacement, the stored
        // LinearLayout is returned through getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31950, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        // Gives the root as its concrete LinearLayout type, with no PatchProxy check, unlike
        // getRoot.
        return this.rootView;
    }
}
