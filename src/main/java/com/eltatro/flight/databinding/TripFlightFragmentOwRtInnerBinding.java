/*
 * Binds the inflated trip_flight_fragment_ow_rt_inner layout to typed fields: a search button
 * found by ID, and the LinearLayout root, which is also exposed as llContainer. The inflate
 * overloads end in bind, which does the one child lookup and builds the instance through the
 * private constructor. Every public method first asks PatchProxy for a replacement result and
 * returns it unchanged if there is one. Each static method wraps its work in AppMethodBeat.i and
 * AppMethodBeat.o with a single id, and calls o on every return or throw.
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

public final class TripFlightFragmentOwRtInnerBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the proxy result decides
     * whether the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView btnSearch;

    @NonNull
    public final LinearLayout llContainer;

    private TripFlightFragmentOwRtInnerBinding(@NonNull LinearLayout rootView,
                                               @NonNull FlightTextView btnSearch,
                                               @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A loaded hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31966, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightFragmentOwRtInnerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11925);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31963,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightFragmentOwRtInnerBinding patched = (TripFlightFragmentOwRtInnerBinding) result.result;
            AppMethodBeat.o(11925);
            return patched;
        }
        TripFlightFragmentOwRtInnerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11925);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentOwRtInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11926);
        // The boolean goes into the argument array boxed as a Byte holding 1 or 0, while its entry
        // in the signature array stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31964,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightFragmentOwRtInnerBinding patched = (TripFlightFragmentOwRtInnerBinding) result.result;
            AppMethodBeat.o(11926);
            return patched;
        }
        // Passing the parent with attach false lets the inflater build layout params from it
        // without adding the view. Adding happens explicitly below, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.trip_flight_fragment_ow_rt_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightFragmentOwRtInnerBinding binding = bind(root);
        AppMethodBeat.o(11926);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentOwRtInnerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11927);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31965,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightFragmentOwRtInnerBinding patched = (TripFlightFragmentOwRtInnerBinding) result.result;
            AppMethodBeat.o(11927);
            return patched;
        }
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the ID that failed, so
        // the code after the block can name it. On success the method returns from inside the
        // block.
        missingId: {
            id = R.id.btn_search;
            FlightTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            LinearLayout llContainer = (LinearLayout) rootView;

            TripFlightFragmentOwRtInnerBinding binding = new TripFlightFragmentOwRtInnerBinding((LinearLayout) rootView, btnSearch,
                    llContainer);
            AppMethodBeat.o(11927);
            return binding;
        }
        // Converts the numeric ID into its package:id/btn_search style resource name, so the
        // exception message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11927);
        throw e;
    }
}
