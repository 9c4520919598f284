/*
 * Binds the trip_flight_fragment_root_container layout, whose root is a NestedScrollView that the
 * class exposes both as the root and as svBody. The inflate overloads end in bind, which looks up
 * no children: it only null-checks the view and casts it. Every public method first lets
 * PatchProxy return a replacement result. Each static method pairs AppMethodBeat.i with
 * AppMethodBeat.o under one id on every exit, including the throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightFragmentRootContainerBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call here; its result decides whether the
     * normal body of a method runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView svBody;

    private TripFlightFragmentRootContainerBinding(@NonNull NestedScrollView rootView,
                                                   @NonNull NestedScrollView svBody) {
        this.rootView = rootView;
        this.svBody = svBody;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // A loaded hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31970, new Class[0]);
        if (result.isSupported) {
            return (NestedScrollView) result.result;
        }
        return rootView;
    }

    @NonNull
    public static TripFlightFragmentRootContainerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11928);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31967,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            TripFlightFragmentRootContainerBinding patched = (TripFlightFragmentRootContainerBinding) result.result;
            AppMethodBeat.o(11928);
            return patched;
        }
        TripFlightFragmentRootContainerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11928);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentRootContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11929);
        // attachToParent is boxed as a Byte holding 1 or 0 for the argument array, while the
        // signature array lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31968,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            TripFlightFragmentRootContainerBinding patched = (TripFlightFragmentRootContainerBinding) result.result;
            AppMethodBeat.o(11929);
            return patched;
        }
        // The view is attached by hand after inflation; if attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.trip_flight_fragment_root_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightFragmentRootContainerBinding binding = bind(root);
        AppMethodBeat.o(11929);
        return binding;
    }

    @NonNull
    public static TripFlightFragmentRootContainerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11930);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31969,
                new Class[]{View.class});
        if (result.isSupported) {
            TripFlightFragmentRootContainerBinding patched = (TripFlightFragmentRootContainerBinding) result.result;
            AppMethodBeat.o(11930);
            return patched;
        }
        // No child lookup can fail here, so a null root is the only error path and is reported
        // with the message rootView. Calling o before the throw keeps the trace entry and exit
        // balanced.
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            AppMethodBeat.o(11930);
            throw e;
        }

        NestedScrollView svBody = (NestedScrollView) rootView;

        // Both constructor arguments are the same view, so getRoot() and svBody always refer to
        // one NestedScrollView.
        TripFlightFragmentRootContainerBinding binding = new TripFlightFragmentRootContainerBinding((NestedScrollView) rootView, svBody);
        AppMethodBeat.o(11930);
        return binding;
    }
}
