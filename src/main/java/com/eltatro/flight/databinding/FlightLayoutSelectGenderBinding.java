/*
 * Binds a LinearLayout-rooted layout by resolving six children once into final fields: two
 * FlightIconFontViews, two LinearLayouts and two FlightTextViews. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind; the one-argument form uses no
 * parent. bind looks the six up in a fixed order and throws NullPointerException naming the first
 * that is absent, so a returned binding holds no nulls. Every public method but getRootView first
 * asks PatchProxy and returns its result when that is marked supported.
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

public final class FlightLayoutSelectGenderBinding implements ViewBinding {
    /**
     * Hook consulted by every PatchProxy.proxy call in this class; public, static and non-final,
     * so it can be set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FlightIconFontView ifvFemale;
    @NonNull
    public final FlightIconFontView ifvMale;
    @NonNull
    public final LinearLayout llFemale;
    @NonNull
    public final LinearLayout llMale;
    @NonNull
    public final FlightTextView tvFemale;
    @NonNull
    public final FlightTextView tvMale;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; only bind calls it, after all six lookups succeeded, so every final field is
     * non-null for the binding's lifetime.
     */
    private FlightLayoutSelectGenderBinding(@NonNull LinearLayout rootView,
            @NonNull FlightIconFontView ifvFemale, @NonNull FlightIconFontView ifvMale, @NonNull LinearLayout llFemale,
            @NonNull LinearLayout llMale, @NonNull FlightTextView tvFemale, @NonNull FlightTextView tvMale) {
        this.rootView = rootView;
        this.ifvFemale = ifvFemale;
        this.ifvMale = ifvMale;
        this.llFemale = llFemale;
        this.llMale = llMale;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
    }

    @NonNull
    public static FlightLayoutSelectGenderBinding bind(@NonNull View rootView) {
        // i and o share one number here; the proxy return, the normal return and the throw each
        // call o first, so entries and exits stay paired.
        AppMethodBeat.i(11785);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31777, new Class[]{View.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectGenderBinding result = (FlightLayoutSelectGenderBinding)proxyResult.result;
            AppMethodBeat.o(11785);
            return result;
        }
        // ViewIds:FlightIconFontView:ifv_female
        int id = R.ViewIds.ifv_female;
        // Lookup order is ifv_female, ifv_male, ll_female, ll_male, tv_female, tv_male; the first
        // null breaks out, so only that view is named and later ones are not searched.
        missing_block: {
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // fails here and is reported as missing ifv_female.
            FlightIconFontView ifvFemale = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.ifv_female);
            if (ifvFemale == null) {
                break missing_block;
            }
            // ViewIds:FlightIconFontView:ifv_male
            id = R.ViewIds.ifv_male;
            FlightIconFontView ifvMale = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.ifv_male);
            if (ifvMale == null) {
                break missing_block;
            }
            // ViewIds:LinearLayout:ll_female
            id = R.ViewIds.ll_female;
            LinearLayout llFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_female);
            if (llFemale == null) {
                break missing_block;
            }
            // ViewIds:LinearLayout:ll_male
            id = R.ViewIds.ll_male;
            LinearLayout llMale = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_male);
            if (llMale == null) {
                break missing_block;
            }
            // ViewIds:FlightTextView:tv_female
            id = R.ViewIds.tv_female;
            FlightTextView tvFemale = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_female);
            if (tvFemale == null) {
                break missing_block;
            }
            // ViewIds:FlightTextView:tv_male
            id = R.ViewIds.tv_male;
            FlightTextView tvMale = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_male);
            if (tvMale == null) {
                break missing_block;
            }
            // The cast assumes a LinearLayout root; a different root type throws
            // ClassCastException instead of the missing-view exception.
            FlightLayoutSelectGenderBinding flightLayoutSelectGenderBinding = new FlightLayoutSelectGenderBinding((LinearLayout)rootView, ifvFemale, ifvMale, llFemale, llMale, tvFemale, tvMale);
            AppMethodBeat.o(11785);
            return flightLayoutSelectGenderBinding;
        }
        // Reached only via break; the resource name of id, in package:type/entry form, is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11785);
        throw nullPointerException;
    }

    @NonNull
    public static FlightLayoutSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11783);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31775, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            FlightLayoutSelectGenderBinding result = (FlightLayoutSelectGenderBinding)proxyResult.result;
            AppMethodBeat.o(11783);
            return result;
        }
        // Delegates with a null parent and no attach, so the root's layout_ attributes yield no
        // LayoutParams.
        FlightLayoutSelectGenderBinding flightLayoutSelectGenderBinding = FlightLayoutSelectGenderBinding.inflate(inflater, null, false);
        AppMethodBeat.o(11783);
        return flightLayoutSelectGenderBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31778, new Class[0]);
        if (proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // Returns getRootView's view as a plain View for the ViewBinding interface; unlike
        // getRootView it passes through the patch check.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FlightLayoutSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11784);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 31776, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            FlightLayoutSelectGenderBinding result = (FlightLayoutSelectGenderBinding)proxyResult.result;
            AppMethodBeat.o(11784);
            return result;
        }
        // attachToRoot is always false so the returned view is the layout root that bind needs;
        // parent, when given, only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.flight_layout_select_gender, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        FlightLayoutSelectGenderBinding flightLayoutSelectGenderBinding = FlightLayoutSelectGenderBinding.bind(root);
        AppMethodBeat.o(11784);
        return flightLayoutSelectGenderBinding;
    }
}
