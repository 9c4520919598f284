/*
 * Gives typed access to the views of the journey base info layout: a LinearLayout root with a
 * journey type icon, departure and arrival station texts and a cancelled label. inflate passes the
 * inflated root to bind. bind looks up the four children in order and returns a binding only if
 * none is null; otherwise it throws with the first missing id's name. The factories and getRoot
 * let PatchProxy.proxy answer first, and close each exit with AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutJourneyBaseInfoBinding implements ViewBinding {
    /**
     * Static field read by all four proxy calls here, in the instance method and in the three
     * static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivJourneyType;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArriveStation;

    /**
     * Typed as TPI18nTextView, unlike the two station fields, so bind's cast fails with
     * ClassCastException if tv_canceled is a plain TextView.
     */
    @NonNull
    public final TPI18nTextView tvCanceled;

    @NonNull
    public final TextView tvDepartStation;

    @NonNull
    public static LayoutJourneyBaseInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66269);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5395, new Class[]{LayoutInflater.class}, LayoutJourneyBaseInfoBinding.class);
        // A proxy that reports support supplies the binding directly; o runs before returning so i
        // and o stay paired.
        if (proxy.isSupported) {
            LayoutJourneyBaseInfoBinding layoutJourneyBaseInfoBinding = (LayoutJourneyBaseInfoBinding) proxy.result;
            AppMethodBeat.o(66269);
            return layoutJourneyBaseInfoBinding;
        }
        // A null parent with attach false gives a detached root with no parent layout params.
        LayoutJourneyBaseInfoBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66269);
        return inflate;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutJourneyBaseInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66270);
        // attachToParent is sent to the proxy as a Byte of 1 or 0, listed as Boolean.TYPE in the
        // type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5396, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutJourneyBaseInfoBinding.class);
        if (proxy.isSupported) {
            LayoutJourneyBaseInfoBinding layoutJourneyBaseInfoBinding = (LayoutJourneyBaseInfoBinding) proxy.result;
            AppMethodBeat.o(66270);
            return layoutJourneyBaseInfoBinding;
        }
        // Inflating unattached and then calling addView means a true attachToParent needs a
        // non-null viewGroup. The addView also comes before bind, so a failed bind leaves the view
        // attached.
        View inflate = layoutInflater.inflate(R.layout.layout_journey_base_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutJourneyBaseInfoBinding bind = bind(inflate);
        AppMethodBeat.o(66270);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66272);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5398, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66272);
            return view;
        }
        // Same object as getRoot_2, returned as View for the ViewBinding interface.
        LinearLayout rootView = getRoot_2();
        AppMethodBeat.o(66272);
        return rootView;
    }

    /**
     * Arrive and depart stations are both TextView, so swapping them would still compile. bind
     * passes arrive, canceled, then depart, in its lookup order.
     */
    private LayoutJourneyBaseInfoBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TPI18nTextView tPI18nTextView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.ivJourneyType = imageView;
        this.tvArriveStation = textView;
        this.tvCanceled = tPI18nTextView;
        this.tvDepartStation = textView2;
    }

    @NonNull
    public static LayoutJourneyBaseInfoBinding bind(@NonNull View view) {
        AppMethodBeat.i(66271);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5397, new Class[]{View.class}, LayoutJourneyBaseInfoBinding.class);
        if (proxy.isSupported) {
            LayoutJourneyBaseInfoBinding layoutJourneyBaseInfoBinding = (LayoutJourneyBaseInfoBinding) proxy.result;
            AppMethodBeat.o(66271);
            return layoutJourneyBaseInfoBinding;
        }
        // missingId is set just before each lookup. With iv_journey_type and tv_arrive_station
        // found but tv_canceled null, the exception names tv_canceled, and tv_depart_station is
        // never searched.
        int missingId = R.id.iv_journey_type;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_journey_type);
        if (imageView != null) {
            missingId = R.id.tv_arrive_station;
            TextView textView = (TextView) view.findViewById(R.id.tv_arrive_station);
            if (textView != null) {
                missingId = R.id.tv_canceled;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.tv_canceled);
                if (tPI18nTextView != null) {
                    missingId = R.id.tv_depart_station;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_depart_station);
                    if (textView2 != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed, so
                        // a root of another type throws ClassCastException here.
                        LayoutJourneyBaseInfoBinding layoutJourneyBaseInfoBinding2 = new LayoutJourneyBaseInfoBinding((LinearLayout) view, imageView, textView, tPI18nTextView, textView2);
                        AppMethodBeat.o(66271);
                        return layoutJourneyBaseInfoBinding2;
                    }
                }
            }
        }
        // The message carries the resource name of missingId, and the trace is closed before the
        // throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(66271);
        throw nullPointerException;
    }
}
