/*
 * Binds a row layout holding a country text, a flag image, a station container and a station name
 * text, so callers use typed fields instead of findViewById. Inflating with or without a parent
 * ends in bind, which checks all four children and throws naming the first missing one. All
 * methods except getRoot_2 consult the Robust PatchProxy first and return a patch's result when it
 * reports support, wrapping their work in paired AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemStationinfoListBinding implements ViewBinding {

    // Robust hotfix hook; when a patch is loaded it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the layout, cast from bind's argument; returned by both getRoot methods.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final LinearLayout stationLayout;

    @NonNull
    public final TextView stationNameText;

    /**
     * Reached only from bind once all four lookups returned non-null views.
     */
    private ItemStationinfoListBinding(@NonNull RelativeLayout rootView, @NonNull TextView countryText, @NonNull ImageView ivFlag, @NonNull LinearLayout stationLayout, @NonNull TextView stationNameText) {
        this.rootView = rootView;
        this.countryText = countryText;
        this.ivFlag = ivFlag;
        this.stationLayout = stationLayout;
        this.stationNameText = stationNameText;
    }

    @NonNull
    public static ItemStationinfoListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80306);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 18626, new Class[]{LayoutInflater.class}, ItemStationinfoListBinding.class);
        if (proxy.isSupported) {
            ItemStationinfoListBinding itemStationinfoListBinding = (ItemStationinfoListBinding) proxy.result;
            AppMethodBeat.o(80306);
            return itemStationinfoListBinding;
        }
        // A null parent means the root's layout_ attributes get no LayoutParams from the inflater
        // here.
        ItemStationinfoListBinding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(80306);
        return binding;
    }

    @NonNull
    public static ItemStationinfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80307);
        // The boolean is boxed as a Byte of 1 or 0 inside the proxy arguments.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 18627, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemStationinfoListBinding.class);
        if (proxy.isSupported) {
            ItemStationinfoListBinding itemStationinfoListBinding = (ItemStationinfoListBinding) proxy.result;
            AppMethodBeat.o(80307);
            return itemStationinfoListBinding;
        }
        // Inflated unattached so the result is the layout root; the parent, if given, only
        // supplies LayoutParams.
        View root = inflater.inflate(2131427909, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemStationinfoListBinding binding = bind(root);
        AppMethodBeat.o(80307);
        return binding;
    }

    @NonNull
    public static ItemStationinfoListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80308);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 18628, new Class[]{View.class}, ItemStationinfoListBinding.class);
        if (proxy.isSupported) {
            ItemStationinfoListBinding itemStationinfoListBinding = (ItemStationinfoListBinding) proxy.result;
            AppMethodBeat.o(80308);
            return itemStationinfoListBinding;
        }
        // Starts at the first id because a miss on that first lookup leaves the outer if with no
        // else to set i.
        int i = 2131231380;
        // The lookup order fixes which id is reported: the first null stops the chain and its else
        // branch records that id.
        TextView textView = (TextView) rootView.findViewById(2131231380);
        if (textView != null) {
            ImageView imageView = (ImageView) rootView.findViewById(2131232168);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131233569);
                if (linearLayout != null) {
                    TextView textView2 = (TextView) rootView.findViewById(2131233572);
                    if (textView2 != null) {
                        // Casting to RelativeLayout throws ClassCastException if the given root is
                        // another type.
                        ItemStationinfoListBinding itemStationinfoListBinding2 = new ItemStationinfoListBinding((RelativeLayout) rootView, textView, imageView, linearLayout, textView2);
                        AppMethodBeat.o(80308);
                        return itemStationinfoListBinding2;
                    }
                    // Example: country text, flag and container found but the station name missing
                    // gives i = 2131233572, whose resource name goes into the message.
                    i = 2131233572;
                } else {
                    i = 2131233569;
                }
            } else {
                i = 2131232168;
            }
        }
        // The exception carries the resource entry name for i; the trace exit is logged before the
        // throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80308);
        throw nullPointerException;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80309);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18629, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80309);
            return view;
        }
        // Returns the same object as getRoot_2 unless a patch supplies the result.
        RelativeLayout relativeLayout = getRoot_2();
        AppMethodBeat.o(80309);
        return relativeLayout;
    }
}
