/*
 * Binds a layout whose root is a LinearLayout holding two FlightTextView children, tvPassengerName
 * and tvPrice. Both inflate overloads end in bind, which looks each child up by id and either
 * builds the binding or throws, naming the first id it could not find. Each public method first
 * offers the call to PatchProxy and, when isSupported is set, returns the patched result instead
 * of running its own body. AppMethodBeat.i and .o with one shared number bracket every exit of
 * inflate and bind, including patched returns and the throw.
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

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFlightKrPassengerItemBinding implements ViewBinding {
    /**
     * Static, so it is shared by every instance; it is passed to each PatchProxy.proxy call, with
     * true for the static methods and false for getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView tvPassengerName;

    @NonNull
    public final FlightTextView tvPrice;

    private LayoutFlightKrPassengerItemBinding(@NonNull LinearLayout rootView,
            @NonNull FlightTextView tvPassengerName, @NonNull FlightTextView tvPrice) 
    {
        this.rootView = rootView;
        this.tvPassengerName = tvPassengerName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot has no AppMethodBeat bracket, unlike inflate and bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31886, new Class[0]);
        if (result.isSupported) 
        {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() 
    {
        return rootView;
    }

    @NonNull
    public static LayoutFlightKrPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11865);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31883, new Class[]{LayoutInflater.class});
        if (result.isSupported) 
        {
            LayoutFlightKrPassengerItemBinding patched = (LayoutFlightKrPassengerItemBinding) result.result;
            AppMethodBeat.o(11865);
            return patched;
        }

        // Delegates with a null parent and false, so the view is inflated without a parent's
        // layout params and is left detached.
        LayoutFlightKrPassengerItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11865);
        return binding;
    }

    @NonNull
    public static LayoutFlightKrPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) 
    {
        AppMethodBeat.i(11866);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits in the
        // Object[] of arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31884, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) 
        {
            LayoutFlightKrPassengerItemBinding patched = (LayoutFlightKrPassengerItemBinding) result.result;
            AppMethodBeat.o(11866);
            return patched;
        }

        // Inflation always passes false and attaches afterwards, so the binding's root is the
        // inflated view and not parent; with attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_flight_kr_passenger_item, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }

        LayoutFlightKrPassengerItemBinding binding = bind(root);
        AppMethodBeat.o(11866);
        return binding;
    }

    @NonNull
    public static LayoutFlightKrPassengerItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11867);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31885, new Class[]{View.class});
        if (result.isSupported) 
        {
            LayoutFlightKrPassengerItemBinding patched = (LayoutFlightKrPassengerItemBinding) result.result;
            AppMethodBeat.o(11867);
            return patched;
        }

        // id is set before each lookup, so a break leaves it holding the first id not found; if
        // tv_passenger_name is found but tv_price is not, the message names tv_price.
        int id;
        missingId:
        {
            id = R.ViewIds.tv_passenger_name;
            FlightTextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPassengerName == null) 
            {
                break missingId;
            }

            id = R.ViewIds.tv_price;
            FlightTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) 
            {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; any other type throws
            // ClassCastException here.
            LayoutFlightKrPassengerItemBinding binding = new LayoutFlightKrPassengerItemBinding((LinearLayout) rootView, tvPassengerName,
                    tvPrice);
            AppMethodBeat.o(11867);
            return binding;
        }

        // Reached only by a break; .o runs before the throw so the trace bracket stays balanced.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11867);
        throw e;
    }
}
