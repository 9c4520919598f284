/*
 * Binds the item_flight_map_date_month layout, whose RelativeLayout root must contain a
 * FlightTextView with id tv and a view with id v_divider_1. The one-argument inflate forwards to
 * the three-argument inflate, which inflates the layout and hands the root to bind; bind can also
 * be called directly on an inflated view. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find. Each public method first checks
 * PatchProxy.proxy and, when the returned result isSupported, returns that result in place of its
 * own work.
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

public final class ItemFlightMapDateMonthBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; no code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FlightTextView tv;
    @NonNull
    public final View vDivider1;

    private ItemFlightMapDateMonthBinding(@NonNull RelativeLayout rootView
            , @NonNull FlightTextView tv
            , @NonNull View vDivider1) {
        this.rootView = rootView;
        this.tv = tv;
        this.vDivider1 = vDivider1;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // getRoot has no arguments, so it passes an empty Object array and an empty Class array
        // along with this as the target.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false
                , 31852
                , new Class[]{});
        if (patchProxyResult.isSupported) {
            return (RelativeLayout) patchProxyResult.result;
        } else {
            // Returns the root captured by bind, the same view that contains tv and vDivider1.
            return rootView;
        }
    }

    @NonNull
    public static ItemFlightMapDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11839);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect
                , true
                , 31849
                , new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapDateMonthBinding result = (ItemFlightMapDateMonthBinding) patchProxyResult.result;
            AppMethodBeat.o(11839);
            return result;
        } else {
            // Same as inflate(inflater, null, false): the view is inflated without a parent and
            // never attached.
            ItemFlightMapDateMonthBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11839);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapDateMonthBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11840);
        // attachToParent travels to the proxy boxed as a Byte holding 1 or 0.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect
                , true
                , 31850
                , new Class[]{LayoutInflater.class, ViewGroup.class
                        , boolean.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapDateMonthBinding result = (ItemFlightMapDateMonthBinding) patchProxyResult.result;
            AppMethodBeat.o(11840);
            return result;
        } else {
            // Inflating with attachToRoot false and calling addView afterwards means a null parent
            // is accepted only when attachToParent is false.
            View root = inflater.inflate(R.layout.item_flight_map_date_month, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            ItemFlightMapDateMonthBinding binding = bind(root);
            AppMethodBeat.o(11840);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapDateMonthBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11841);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect
                , true
                , 31851
                , new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapDateMonthBinding result = (ItemFlightMapDateMonthBinding) patchProxyResult.result;
            AppMethodBeat.o(11841);
            return result;
        } else {

            // Leaving the block means a required view was not found; id holds its resource id.
            int id;
            missingId:
            {
                // id is set before each lookup so that, after a break, it still holds the id of
                // the view that was not found; tv is checked before v_divider_1.
                id = R.ViewIds.tv;
                FlightTextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv == null) {
                    break missingId;
                }

                id = R.ViewIds.v_divider_1;
                View vDivider1 = ViewBindings.findChildViewById(rootView, id);
                if (vDivider1 == null) {
                    break missingId;
                }

                ItemFlightMapDateMonthBinding binding = new ItemFlightMapDateMonthBinding((RelativeLayout) rootView
                        , tv
                        , vDivider1);
                AppMethodBeat.o(11841);
                return binding;
            }
            // For example, a layout lacking v_divider_1 reaches here with id set to that id, and
            // the exception message is the prefix followed by its resource name.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(11841);
            throw exception;
        }
    }
}
