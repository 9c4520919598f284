/*
 * Binds the item_flight_map_quick_select layout, whose root is itself a FlightTextView, so the
 * binding exposes that one view both as the root and as tvOrderStatus. The inflate methods inflate
 * the layout and pass its root to bind, which checks the root for null and wraps it without
 * searching for any child. Each public method first asks PatchProxy.proxy for a redirected result
 * and returns it when isSupported is set.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemFlightMapQuickSelectBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FlightTextView rootView;
    @NonNull
    public final FlightTextView tvOrderStatus;

    private ItemFlightMapQuickSelectBinding(@NonNull FlightTextView rootView
            , @NonNull FlightTextView tvOrderStatus) {
        this.rootView = rootView;
        this.tvOrderStatus = tvOrderStatus;
    }

    @NonNull
    @Override
    public FlightTextView getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false
                , 31860
                , new Class[]{});
        if (patchProxyResult.isSupported) {
            return (FlightTextView) patchProxyResult.result;
        } else {
            return rootView;
        }
    }

    @NonNull
    public static ItemFlightMapQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11845);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect
                , true
                , 31857
                , new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapQuickSelectBinding result = (ItemFlightMapQuickSelectBinding) patchProxyResult.result;
            AppMethodBeat.o(11845);
            return result;
        } else {
            // Forwards with a null parent and attachToParent false, giving a detached view.
            ItemFlightMapQuickSelectBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11845);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapQuickSelectBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11846);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect
                , true
                , 31858
                , new Class[]{LayoutInflater.class, ViewGroup.class
                        , boolean.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapQuickSelectBinding result = (ItemFlightMapQuickSelectBinding) patchProxyResult.result;
            AppMethodBeat.o(11846);
            return result;
        } else {
            // Because the layout root is the text view, the returned root is what bind will cast
            // and keep; with attachToParent true and a null parent, addView fails.
            View root = inflater.inflate(R.layout.item_flight_map_quick_select, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            ItemFlightMapQuickSelectBinding binding = bind(root);
            AppMethodBeat.o(11846);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapQuickSelectBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11847);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect
                , true
                , 31859
                , new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapQuickSelectBinding result = (ItemFlightMapQuickSelectBinding) patchProxyResult.result;
            AppMethodBeat.o(11847);
            return result;
        } else {

            // No child lookup happens in this binding, so a null root is the only missing-view
            // case, reported with the message rootView.
            if (rootView == null) {
                NullPointerException exception = new NullPointerException("rootView");
                AppMethodBeat.o(11847);
                throw exception;
            }

            // The root view itself is the bound text view.
            FlightTextView tvOrderStatus = (FlightTextView) rootView;

            // A root that is not a FlightTextView has already failed with ClassCastException at
            // the earlier cast, so this second cast cannot fail.
            ItemFlightMapQuickSelectBinding binding = new ItemFlightMapQuickSelectBinding((FlightTextView) rootView
                    , tvOrderStatus);
            // The exit marker is emitted before returning, matching the AppMethodBeat.i at the top
            // of bind.
            AppMethodBeat.o(11847);
            return binding;
        }
    }
}
