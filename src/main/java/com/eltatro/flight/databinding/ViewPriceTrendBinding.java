/*
 * Binds the price-trend layout's root LinearLayout and its seven required child views into one
 * object, so callers get typed access to them. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or call bind on a root that is already
 * inflated. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent, so a binding that is returned always holds non-null views. Each public static method
 * first offers the call to PatchProxy and returns the replacement result when one is supported.
 * Each also wraps its work in matching AppMethodBeat enter and exit calls on every return path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewPriceTrendBinding implements ViewBinding {
    /**
     * PatchProxy.proxy reads this static hook in every method below to decide whether a
     * replacement handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightIconFontView icOw;

    @NonNull
    public final ImageView ivRt;

    @NonNull
    public final RecyclerView rvPriceTrend;

    @NonNull
    public final FlightTextView tvLowestPrice;

    @NonNull
    public final FlightTextView tvPriceTrendCurrency;

    @NonNull
    public final FlightTextView txtEventDesc;

    @NonNull
    public final View vPriceTrendBottomLine;

    /**
     * Instances come only from bind, and only after every child view was found.
     */
    private ViewPriceTrendBinding(@NonNull LinearLayout rootView, @NonNull FlightIconFontView icOw,
            @NonNull ImageView ivRt, @NonNull RecyclerView rvPriceTrend,
            @NonNull FlightTextView tvLowestPrice, @NonNull FlightTextView tvPriceTrendCurrency,
            @NonNull FlightTextView txtEventDesc, @NonNull View vPriceTrendBottomLine) {
        this.rootView = rootView;
        this.icOw = icOw;
        this.ivRt = ivRt;
        this.rvPriceTrend = rvPriceTrend;
        this.tvLowestPrice = tvLowestPrice;
        this.tvPriceTrendCurrency = tvPriceTrendCurrency;
        this.txtEventDesc = txtEventDesc;
        this.vPriceTrendBottomLine = vPriceTrendBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(12009);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32071,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ViewPriceTrendBinding patched = (ViewPriceTrendBinding) result.result;
            AppMethodBeat.o(12009);
            return patched;
        }
        ViewPriceTrendBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(12009);
        return binding;
    }

    @NonNull
    public static ViewPriceTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12010);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 32072,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ViewPriceTrendBinding patched = (ViewPriceTrendBinding) result.result;
            AppMethodBeat.o(12010);
            return patched;
        }
        // Always inflates with attachToRoot false and adds the root to the parent itself only when
        // asked. LayoutInflater would otherwise return the parent instead of the layout root, and
        // bind needs the layout root.
        View root = inflater.inflate(R.layout.view_price_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewPriceTrendBinding binding = bind(root);
        AppMethodBeat.o(12010);
        return binding;
    }

    @NonNull
    public static ViewPriceTrendBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(12011);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32073,
                new Class[]{View.class});
        if (result.isSupported) {
            ViewPriceTrendBinding patched = (ViewPriceTrendBinding) result.result;
            AppMethodBeat.o(12011);
            return patched;
        }
        // On a missing child, leaves the block with its id for the error message.
        int id;
        // id is set before each lookup, so after a break it names the first absent view. For
        // example, if tv_lowest_price is missing, id holds R.id.tv_lowest_price and the last three
        // views are never searched.
        missingId: {
            id = R.id.ic_ow;
            // findChildViewById searches the descendants of rootView. If the view found has an
            // unexpected class, the cast throws ClassCastException rather than the
            // NullPointerException below.
            FlightIconFontView icOw = (FlightIconFontView) ViewBindings.findChildViewById(rootView, id);
            if (icOw == null) {
                break missingId;
            }

            id = R.id.iv_rt;
            ImageView ivRt = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRt == null) {
                break missingId;
            }

            id = R.id.rv_price_trend;
            RecyclerView rvPriceTrend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPriceTrend == null) {
                break missingId;
            }

            id = R.id.tv_lowest_price;
            FlightTextView tvLowestPrice = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLowestPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_trend_currency;
            FlightTextView tvPriceTrendCurrency = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTrendCurrency == null) {
                break missingId;
            }

            id = R.id.txt_eventDesc;
            FlightTextView txtEventDesc = (FlightTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEventDesc == null) {
                break missingId;
            }

            id = R.id.v_price_trend_bottom_line;
            // This view is kept as a plain View with no cast, so a view of any type with this id
            // is accepted.
            View vPriceTrendBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vPriceTrendBottomLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children have been found.
            ViewPriceTrendBinding binding = new ViewPriceTrendBinding((LinearLayout) rootView, icOw, ivRt,
                    rvPriceTrend, tvLowestPrice, tvPriceTrendCurrency, txtEventDesc, vPriceTrendBottomLine);
            AppMethodBeat.o(12011);
            return binding;
        }
        // getResourceName gives the "package:type/entry" form, so the message names the missing
        // view readably instead of as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit trace is recorded before the throw so that the enter and exit calls stay
        // paired.
        AppMethodBeat.o(12011);
        throw exception;
    }
}
