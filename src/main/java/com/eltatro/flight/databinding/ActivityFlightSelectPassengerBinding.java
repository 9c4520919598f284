/*
 * Builds a view holder for the passenger selection layout, which has a LinearLayout root and a
 * single required RecyclerView. inflate creates the view tree and passes it to bind, which finds
 * the list and stores it with the root. Each public method first offers the call to PatchProxy
 * through the static changeQuickRedirect field and returns the proxy's result when it reports
 * isSupported.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 文件名：ActivityFlightSelectPassengerBinding
 */
public final class ActivityFlightSelectPassengerBinding implements ViewBinding {
    /**
     * This field is static and shared, so one assignment changes how every method of this class
     * routes through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind only sets this field by casting its argument, so a root that is not a LinearLayout
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so the only path to an instance is bind, or a supported
     * PatchProxy result.
     */
    private ActivityFlightSelectPassengerBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31731, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (LinearLayout) patchProxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityFlightSelectPassengerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11747);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 31728, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectPassengerBinding activityFlightSelectPassengerBinding = (ActivityFlightSelectPassengerBinding) patchProxyResult.result;
            AppMethodBeat.o(11747);
            return activityFlightSelectPassengerBinding;
        }
        // A null parent with no attach means the inflater gets no parent to build layout
        // parameters for the root.
        ActivityFlightSelectPassengerBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11747);
        return inflate;
    }

    @NonNull
    public static ActivityFlightSelectPassengerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        AppMethodBeat.i(11748);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31729, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectPassengerBinding activityFlightSelectPassengerBinding = (ActivityFlightSelectPassengerBinding) patchProxyResult.result;
            AppMethodBeat.o(11748);
            return activityFlightSelectPassengerBinding;
        }
        // Inflation never attaches here, so the call returns the layout root itself rather than
        // the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_flight_select_passenger, viewGroup, false);
        // A true z with a null viewGroup fails at addView, so callers that attach must pass a
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        ActivityFlightSelectPassengerBinding bind = bind(inflate);
        AppMethodBeat.o(11748);
        return bind;
    }

    @NonNull
    public static ActivityFlightSelectPassengerBinding bind(@NonNull View view) {
        AppMethodBeat.i(11749);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31730, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityFlightSelectPassengerBinding activityFlightSelectPassengerBinding = (ActivityFlightSelectPassengerBinding) patchProxyResult.result;
            AppMethodBeat.o(11749);
            return activityFlightSelectPassengerBinding;
        }
        // ViewBindings.findChildViewById searches the children of view, so a root whose own id is
        // recycler_view does not count.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.ViewIds.recycler_view);
        if (recyclerView != null) {
            ActivityFlightSelectPassengerBinding activityFlightSelectPassengerBinding2 = new ActivityFlightSelectPassengerBinding((LinearLayout) view, recyclerView);
            AppMethodBeat.o(11749);
            return activityFlightSelectPassengerBinding2;
        }
        // With only one required view there is no running id variable, and the message names
        // recycler_view directly. AppMethodBeat.o is still called before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.recycler_view)));
        AppMethodBeat.o(11749);
        throw nullPointerException;
    }
}
