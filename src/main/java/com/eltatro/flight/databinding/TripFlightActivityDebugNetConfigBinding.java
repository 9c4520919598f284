/*
 * Binds the network configuration debug layout, whose ScrollView root holds one LinearLayout
 * container, to a typed object. Callers go through either inflate overload, which ends in bind, or
 * call bind on a root they inflated themselves. bind checks that the container exists and throws a
 * NullPointerException naming its id if not. Public methods first defer to PatchProxy and return
 * its result when it reports the call as supported, and the static ones pair AppMethodBeat.i and
 * AppMethodBeat.o around their work.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityDebugNetConfigBinding implements ViewBinding {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; the class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final LinearLayout llContainer;

    /**
     * Private so that instances exist only after bind has found the container.
     */
    private TripFlightActivityDebugNetConfigBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @NonNull
    public static TripFlightActivityDebugNetConfigBinding bind(@NonNull View rootView) {
        // Each of bind's three exits, a patched return, the throw and the normal return, closes
        // this trace with the same tag.
        AppMethodBeat.i(11891);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31917, new Class[]{View.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugNetConfigBinding patched = (TripFlightActivityDebugNetConfigBinding) proxyResult.result;
            AppMethodBeat.o(11891);
            return patched;
        }
        // With one child to find, the id is used directly instead of through a reused variable;
        // the search covers only views below rootView.
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_container);
        if (llContainer == null) {
            // The resource name makes the exception message name the view; throwing here means
            // llContainer is never null on an instance.
            String missingId = rootView.getResources().getResourceName(R.ViewIds.ll_container);
            AppMethodBeat.o(11891);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast of rootView to ScrollView is the final check and throws ClassCastException if
        // the layout root has another type.
        TripFlightActivityDebugNetConfigBinding tripFlightActivityDebugNetConfigBinding = new TripFlightActivityDebugNetConfigBinding((ScrollView) rootView, llContainer);
        AppMethodBeat.o(11891);
        return tripFlightActivityDebugNetConfigBinding;
    }

    @NonNull
    public static TripFlightActivityDebugNetConfigBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11889);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31915, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugNetConfigBinding patched = (TripFlightActivityDebugNetConfigBinding) proxyResult.result;
            AppMethodBeat.o(11889);
            return patched;
        }
        // A null parent with false means no addView call and no parent-derived layout params for
        // the root.
        TripFlightActivityDebugNetConfigBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11889);
        return inflate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Passes this and false because getRoot is an instance method, and it adds no trace calls.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31918, new Class[0]);
        if (proxyResult.isSupported) {
            return (ScrollView) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static TripFlightActivityDebugNetConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11890);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31916, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            TripFlightActivityDebugNetConfigBinding patched = (TripFlightActivityDebugNetConfigBinding) proxyResult.result;
            AppMethodBeat.o(11890);
            return patched;
        }
        // attachToRoot is false so the inflater returns the layout root itself, which bind must
        // receive instead of the parent.
        View root = inflater.inflate(R.layout.trip_flight_activity_debug_net_config, parent, false);
        // A true attachToParent requires a non-null parent, and the root is added before bind, so
        // it stays attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        TripFlightActivityDebugNetConfigBinding tripFlightActivityDebugNetConfigBinding = bind(root);
        AppMethodBeat.o(11890);
        return tripFlightActivityDebugNetConfigBinding;
    }
}
