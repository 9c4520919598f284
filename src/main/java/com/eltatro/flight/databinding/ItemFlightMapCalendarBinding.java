/*
 * Binds the item_flight_map_calendar layout: a RelativeLayout root holding a view with id dot and
 * a FlightTextView with id tv. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or call bind on an already inflated view. bind looks up each child
 * by id and either builds the binding or throws a NullPointerException naming the first missing
 * id. Each of the four public methods first asks PatchProxy.proxy for a redirect and returns its
 * result when isSupported is set. The three static methods also wrap their work in paired
 * AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemFlightMapCalendarBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View dot;
    @NonNull
    public final FlightTextView tv;

    private ItemFlightMapCalendarBinding(@NonNull RelativeLayout rootView
            , @NonNull View dot
            , @NonNull FlightTextView tv) {
        this.rootView = rootView;
        this.dot = dot;
        this.tv = tv;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // As an instance method, getRoot passes this as the target and false as the static flag;
        // the static methods below pass null and true.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false
                , 31848
                , new Class[]{});
        if (patchProxyResult.isSupported) {
            return (RelativeLayout) patchProxyResult.result;
        } else {
            return rootView;
        }
    }

    @NonNull
    public static ItemFlightMapCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Each exit path below calls AppMethodBeat.o with the same tag as this AppMethodBeat.i, so
        // the enter and exit markers stay paired.
        AppMethodBeat.i(11836);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect
                , true
                , 31845
                , new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapCalendarBinding result = (ItemFlightMapCalendarBinding) patchProxyResult.result;
            AppMethodBeat.o(11836);
            return result;
        } else {
            // Delegates with a null parent and attachToParent false, so the returned root is not
            // attached to any view group.
            ItemFlightMapCalendarBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11836);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapCalendarBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11837);
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, while the Class
        // array still lists boolean.class for it.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect
                , true
                , 31846
                , new Class[]{LayoutInflater.class, ViewGroup.class
                        , boolean.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapCalendarBinding result = (ItemFlightMapCalendarBinding) patchProxyResult.result;
            AppMethodBeat.o(11837);
            return result;
        } else {
            // Inflates without attaching and adds the root by hand, so parent only supplies layout
            // params; parent must be non-null whenever attachToParent is true, or addView fails.
            View root = inflater.inflate(R.layout.item_flight_map_calendar, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            ItemFlightMapCalendarBinding binding = bind(root);
            AppMethodBeat.o(11837);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapCalendarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11838);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect
                , true
                , 31847
                , new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapCalendarBinding result = (ItemFlightMapCalendarBinding) patchProxyResult.result;
            AppMethodBeat.o(11838);
            return result;
        } else {

            // Leaving the block means a required view was not found; id holds its resource id.
            int id;
            missingId:
            {
                // Lookups run dot then tv, and id is set before each one, so if both are missing
                // the error names dot.
                id = R.ViewIds.dot;
                View dot = ViewBindings.findChildViewById(rootView, id);
                if (dot == null) {
                    break missingId;
                }

                id = R.ViewIds.tv;
                FlightTextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv == null) {
                    break missingId;
                }

                // The cast requires the root to be a RelativeLayout; any other view type throws
                // ClassCastException even when both children exist.
                ItemFlightMapCalendarBinding binding = new ItemFlightMapCalendarBinding((RelativeLayout) rootView
                        , dot
                        , tv);
                AppMethodBeat.o(11838);
                return binding;
            }
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(11838);
            throw exception;
        }
    }
}
