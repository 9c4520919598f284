/*
 * Binds the item_flight_map_holidy layout, a LinearLayout root with a single required
 * FlightTextView child whose id is tv. Both inflate methods end in bind, which finds tv inside the
 * given root and wraps the two views in a new binding, or throws a NullPointerException carrying
 * the resource name of tv when it is absent. Before doing its own work each public method asks
 * PatchProxy.proxy whether to return a redirected result instead, and the static methods bracket
 * their work with AppMethodBeat.i and AppMethodBeat.o.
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

public final class ItemFlightMapHolidyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up by id tv among the children of the root, so it is a descendant of the root and not
     * the root itself.
     */
    @NonNull
    public final FlightTextView tv;

    private ItemFlightMapHolidyBinding(@NonNull LinearLayout rootView
            , @NonNull FlightTextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false
                , 31856
                , new Class[]{});
        if (patchProxyResult.isSupported) {
            return (LinearLayout) patchProxyResult.result;
        } else {
            return rootView;
        }
    }

    @NonNull
    public static ItemFlightMapHolidyBinding inflate(@NonNull LayoutInflater inflater) {
        // Every return here, redirected or not, is preceded by AppMethodBeat.o with the tag used
        // on entry.
        AppMethodBeat.i(11842);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect
                , true
                , 31853
                , new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapHolidyBinding result = (ItemFlightMapHolidyBinding) patchProxyResult.result;
            AppMethodBeat.o(11842);
            return result;
        } else {
            ItemFlightMapHolidyBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11842);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapHolidyBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11843);
        // Arguments are passed as an Object array in parameter order, with a Class array of the
        // same length describing each one.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect
                , true
                , 31854
                , new Class[]{LayoutInflater.class, ViewGroup.class
                        , boolean.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapHolidyBinding result = (ItemFlightMapHolidyBinding) patchProxyResult.result;
            AppMethodBeat.o(11843);
            return result;
        } else {
            // parent is used only for layout params during inflation; attachment happens through
            // addView below, which needs a non-null parent when attachToParent is true.
            View root = inflater.inflate(R.layout.item_flight_map_holidy, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            ItemFlightMapHolidyBinding binding = bind(root);
            AppMethodBeat.o(11843);
            return binding;
        }
    }

    @NonNull
    public static ItemFlightMapHolidyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11844);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect
                , true
                , 31855
                , new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ItemFlightMapHolidyBinding result = (ItemFlightMapHolidyBinding) patchProxyResult.result;
            AppMethodBeat.o(11844);
            return result;
        } else {

            // Leaving the block means a required view was not found; id holds its resource id.
            int id;
            // With only one required child, the block has a single exit by break, taken when tv is
            // missing.
            missingId:
            {
                id = R.ViewIds.tv;
                FlightTextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv == null) {
                    break missingId;
                }

                // Casting to LinearLayout fails with ClassCastException if bind is given a root of
                // another type.
                ItemFlightMapHolidyBinding binding = new ItemFlightMapHolidyBinding((LinearLayout) rootView
                        , tv);
                AppMethodBeat.o(11844);
                return binding;
            }
            // Only tv can be missing here, so the message is the prefix plus the resource name of
            // tv.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(11844);
            throw exception;
        }
    }
}
