/*
 * Binds the trip_flight_fragment_common_select layout, a LinearLayout root holding a RecyclerView
 * and a FlightTextView, to typed fields. Both inflate methods end in bind, which looks up the two
 * children by id and throws naming the first one missing. Each method except getRootView first
 * consults PatchProxy with the shared changeQuickRedirect and returns the replacement's result
 * when isSupported is true.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightFragmentCommonSelectBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvSelect;
    @NonNull
    public final FlightTextView tvTitle;

    /**
     * Private; only bind constructs it, after both lookups returned non-null views.
     */
    private TripFlightFragmentCommonSelectBinding(@NonNull LinearLayout rootView,
                                                  @NonNull RecyclerView rvSelect, @NonNull FlightTextView tvTitle) {
        this.rootView = rootView;
        this.rvSelect = rvSelect;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TripFlightFragmentCommonSelectBinding bind(@NonNull View view) {
        // Every exit path calls AppMethodBeat.o with this same number, including the throw, so
        // entry and exit marks stay paired.
        AppMethodBeat.i(11918);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31953, new Class[]{View.class});
        if (proxy.isSupported) {
            TripFlightFragmentCommonSelectBinding tripRet = (TripFlightFragmentCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11918);
            return tripRet;
        }
        String missingId;

        // id is overwritten before each lookup, so on failure it names the view that was not
        // found.
        int id = R.id.rv_select;
        // findChildViewById yields null when rv_select is absent; a view with that id but another
        // type fails the cast instead.
        RecyclerView rvSelect = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvSelect != null) {
            id = R.id.tv_title;
            FlightTextView tvTitle = (FlightTextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                // Only reached once both lookups succeed; the cast requires the root to be a
                // LinearLayout.
                TripFlightFragmentCommonSelectBinding tripFlightFragmentCommonSelectBinding = new TripFlightFragmentCommonSelectBinding((LinearLayout) view,
                        rvSelect, tvTitle);
                AppMethodBeat.o(11918);
                return tripFlightFragmentCommonSelectBinding;
            }
        }
        // Example: if rv_select is found but tv_title is not, id holds R.id.tv_title here, and the
        // message ends with its package:id/tv_title resource name.
        missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11918);
        throw nullPointerException;
    }

    @NonNull
    public static TripFlightFragmentCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11916);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31951, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            TripFlightFragmentCommonSelectBinding tripRet = (TripFlightFragmentCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11916);
            return tripRet;
        }
        TripFlightFragmentCommonSelectBinding tripInflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11916);
        return tripInflate;
    }

    @NonNull
    public static TripFlightFragmentCommonSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                                @Nullable ViewGroup viewGroup,
                                                                boolean attachToRoot) {
        AppMethodBeat.i(11917);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(attachToRoot ? 1 : (byte) 0)}, null, changeQuickRedirect, true, 31952,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxy.isSupported) {
            TripFlightFragmentCommonSelectBinding tripRet = (TripFlightFragmentCommonSelectBinding) proxy.result;
            AppMethodBeat.o(11917);
            return tripRet;
        }
        // Always inflates with attachToRoot false so the layout's own root comes back; a non-null
        // viewGroup only supplies layout params.
        View view = layoutInflater.inflate(R.layout.trip_flight_fragment_common_select, viewGroup, false);
        // Requires a non-null viewGroup when true; the view is added before bind checks its
        // children.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        TripFlightFragmentCommonSelectBinding tripBind = bind(view);
        AppMethodBeat.o(11917);
        return tripBind;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call, so this and false are passed; otherwise the root comes from getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31954, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
