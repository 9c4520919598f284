/*
 * Binds layout_flight_calendar_date_container, a LinearLayout root holding two FlightTextView
 * children, tvCalendarSelectedDateDep and tvCalendarSelectedDateRet. The inflate methods create
 * the view tree and pass its root to bind, which looks up both ids and either builds the binding
 * or throws, naming the first one absent. getRoot, both inflate methods and bind first offer the
 * call to PatchProxy and return a supported result unchanged. The static methods pair each
 * AppMethodBeat.i with an AppMethodBeat.o on every exit.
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

/**
 * ViewBinding for layout_flight_calendar_date_container
 */
public final class LayoutFlightCalendarDateContainerBinding implements ViewBinding {
    /**
     * Redirect hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as a LinearLayout so getRootLayout can return it typed; the cast in bind guarantees
     * the type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlightTextView tvCalendarSelectedDateDep;

    @NonNull
    public final FlightTextView tvCalendarSelectedDateRet;

    /**
     * Only bind calls this, after checking both text views for null.
     */
    private LayoutFlightCalendarDateContainerBinding(@NonNull LinearLayout rootView,
            @NonNull FlightTextView tvCalendarSelectedDateDep, @NonNull FlightTextView tvCalendarSelectedDateRet) {
        this.rootView = rootView;
        this.tvCalendarSelectedDateDep = tvCalendarSelectedDateDep;
        this.tvCalendarSelectedDateRet = tvCalendarSelectedDateRet;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the same object as getRootLayout unless a supported redirect result
        // replaces it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31870,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching, which leaves the caller to add the
     * root and give it LayoutParams.
     */
    @NonNull
    public static LayoutFlightCalendarDateContainerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11853);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 31867, new Class[] {LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutFlightCalendarDateContainerBinding layoutFlightCalendarDateContainerBinding = (LayoutFlightCalendarDateContainerBinding) proxyResult.result;
            AppMethodBeat.o(11853);
            return layoutFlightCalendarDateContainerBinding;
        }
        LayoutFlightCalendarDateContainerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11853);
        return binding;
    }

    @NonNull
    public static LayoutFlightCalendarDateContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11854);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31868,
                        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            LayoutFlightCalendarDateContainerBinding layoutFlightCalendarDateContainerBinding = (LayoutFlightCalendarDateContainerBinding) proxyResult.result;
            AppMethodBeat.o(11854);
            return layoutFlightCalendarDateContainerBinding;
        }
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // expects; parent, if given, only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.layout_flight_calendar_date_container, parent, false);
        // attachToParent set to true needs a non-null parent, because the add happens through
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutFlightCalendarDateContainerBinding binding = bind(root);
        AppMethodBeat.o(11854);
        return binding;
    }

    @NonNull
    public static LayoutFlightCalendarDateContainerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11855);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31869,
                new Class[] {View.class});
        if (proxyResult.isSupported) {
            LayoutFlightCalendarDateContainerBinding layoutFlightCalendarDateContainerBinding = (LayoutFlightCalendarDateContainerBinding) proxyResult.result;
            AppMethodBeat.o(11855);
            return layoutFlightCalendarDateContainerBinding;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Example: if tv_calendar_selected_date_dep is found and tv_calendar_selected_date_ret
            // is not, the second check breaks with id set to the latter.
            id = R.id.tv_calendar_selected_date_dep;
            FlightTextView tvCalendarSelectedDateDep = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarSelectedDateDep == null) {
                break missingId;
            }

            id = R.id.tv_calendar_selected_date_ret;
            FlightTextView tvCalendarSelectedDateRet = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarSelectedDateRet == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed, so a root of another
            // type throws ClassCastException instead of the missing-view error.
            LayoutFlightCalendarDateContainerBinding rt = new LayoutFlightCalendarDateContainerBinding((LinearLayout) rootView,
                    tvCalendarSelectedDateDep, tvCalendarSelectedDateRet);
            AppMethodBeat.o(11855);
            return rt;
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark is placed before the throw so the traced entry stays paired.
        AppMethodBeat.o(11855);
        throw e;
    }
}
