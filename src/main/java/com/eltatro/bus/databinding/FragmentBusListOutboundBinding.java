/*
 * Builds the view holder for a fragment layout whose root is a LinearLayout containing a
 * MultipleStatusView and a RecyclerView. Creation runs from the short inflate through the full
 * inflate into bind, which looks up both children and calls the private constructor. Callers can
 * also skip inflation and call bind directly on an already inflated view. getRoot, both inflate
 * methods and bind each ask PatchProxy.proxy first and return its result when isSupported is true.
 * Each of them closes its AppMethodBeat.i marker with a matching AppMethodBeat.o before every
 * return and before the throw.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentBusListOutboundBinding implements ViewBinding {
    /**
     * Class-wide hook passed into each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final RecyclerView rvTrainList;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that every instance goes through bind's null checks on both children.
     */
    private FragmentBusListOutboundBinding(@NonNull LinearLayout rootView,
                                           @NonNull MultipleStatusView multipleStatusView,
                                           @NonNull RecyclerView rvTrainList) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvTrainList = rvTrainList;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(70838);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11973, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(70838);
            return result;
        }

        LinearLayout linearLayout = getRootLayout();
        AppMethodBeat.o(70838);
        return linearLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither attached nor
     * given parent-generated layout params.
     */
    @NonNull
    public static FragmentBusListOutboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(70835);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 11970, new Class[]{LayoutInflater.class}, FragmentBusListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentBusListOutboundBinding result = (FragmentBusListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(70835);
            return result;
        }

        FragmentBusListOutboundBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(70835);
        return result;
    }

    @NonNull
    public static FragmentBusListOutboundBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(70836);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11971, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentBusListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentBusListOutboundBinding result = (FragmentBusListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(70836);
            return result;
        }

        // Inflating with attachToRoot false makes the call return the layout root rather than
        // parent; the manual addView below handles attaching.
        View root = inflater.inflate(2131427829, parent, false);
        // A true attachToParent with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentBusListOutboundBinding result = bind(root);
        AppMethodBeat.o(70836);
        return result;
    }

    /**
     * The passed view must be the LinearLayout root of this layout; any other root type fails the
     * cast when the binding is built.
     */
    @NonNull
    public static FragmentBusListOutboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(70837);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 11972, new Class[]{View.class}, FragmentBusListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentBusListOutboundBinding result = (FragmentBusListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(70837);
            return result;
        }

        // Id of the view currently looked up, reported if it is missing
        int missingId = 2131232777;
        MultipleStatusView multipleStatusView = rootView.findViewById(2131232777);
        if (multipleStatusView != null) {
            // missingId is advanced only after the status view is found, so a missing status view
            // is reported by its own id and a missing list by the list's id.
            missingId = 2131233371;
            RecyclerView rvTrainList = rootView.findViewById(2131233371);
            if (rvTrainList != null) {
                // All required views are present; the root cast happens only on this path.
                FragmentBusListOutboundBinding result = new FragmentBusListOutboundBinding((LinearLayout) rootView, multipleStatusView, rvTrainList);
                AppMethodBeat.o(70837);
                return result;
            }
        }

        // The message appends the resource name of the id that failed, and AppMethodBeat.o is
        // called before the throw so the trace stays balanced.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        AppMethodBeat.o(70837);
        throw exception;
    }

    /**
     * Direct accessor with the concrete LinearLayout type, bypassing the patch check done in
     * getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
