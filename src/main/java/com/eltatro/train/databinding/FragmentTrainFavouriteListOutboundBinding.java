/*
 * Binds the fragment_train_favourite_list_outbound layout to typed view fields. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. bind
 * looks up the child views and builds the binding, and getRoot returns the stored root. Each
 * public method first offers the call to PatchProxy so a Robust patch can answer instead. Each
 * also brackets its work in an AppMethodBeat.i/o pair that is closed on every return and throw.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTrainFavouriteListOutboundBinding implements ViewBinding {
    // Set by Robust when a hotfix patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the same object as multipleStatusView, because the layout's root is itself the
     * MultipleStatusView and bind passes that one object for both.
     */
    @NonNull
    private final MultipleStatusView rootView;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvTrainList;

    /**
     * The constructor is private, so outside a patch every instance comes from bind after all
     * required views have been found.
     */
    private FragmentTrainFavouriteListOutboundBinding(@NonNull MultipleStatusView rootView,
                                                      @NonNull MultipleStatusView multipleStatusView,
                                                      @NonNull RecyclerView rvTrainList) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvTrainList = rvTrainList;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80277);
        // With no patch loaded the result is not supported, so the call falls through to
        // getRoot_2.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18597,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80277);
            return patched;
        }
        // getRoot_2 holds the real work and returns the typed MultipleStatusView, so callers that
        // need that type can avoid a cast from View.
        MultipleStatusView root = getRoot_2();
        AppMethodBeat.o(80277);
        return root;
    }

    @NonNull
    public MultipleStatusView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainFavouriteListOutboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80274);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18594,
                new Class[]{LayoutInflater.class}, FragmentTrainFavouriteListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainFavouriteListOutboundBinding patched = (FragmentTrainFavouriteListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80274);
            return patched;
        }
        // Inflating with a null parent and no attach returns a detached root; the caller must add
        // it to a container itself.
        FragmentTrainFavouriteListOutboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80274);
        return binding;
    }

    @NonNull
    public static FragmentTrainFavouriteListOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80275);
        // The boolean is boxed as a Byte, 1 or 0, because the argument array holds objects. The
        // Class array still names boolean.class so a patch can match this overload.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18595,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                FragmentTrainFavouriteListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainFavouriteListOutboundBinding patched = (FragmentTrainFavouriteListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80275);
            return patched;
        }
        // The layout is always inflated unattached, and attaching is done by hand below. If
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_train_favourite_list_outbound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentTrainFavouriteListOutboundBinding binding = bind(root);
        AppMethodBeat.o(80275);
        return binding;
    }

    @NonNull
    public static FragmentTrainFavouriteListOutboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80276);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18596,
                new Class[]{View.class}, FragmentTrainFavouriteListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainFavouriteListOutboundBinding patched = (FragmentTrainFavouriteListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80276);
            return patched;
        }
        // The cast requires the layout's root to be a MultipleStatusView; any other root throws
        // ClassCastException before rvTrainList is searched.
        MultipleStatusView multipleStatusView = (MultipleStatusView) rootView;

        RecyclerView rvTrainList = rootView.findViewById(R.id.rvTrainList);
        if (rvTrainList == null) {
            // getResourceName gives the full resource name, so the exception message reads
            // "Missing required view with ID: " followed by that name.
            String missingId = rootView.getResources().getResourceName(R.id.rvTrainList);
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The trace is closed before throwing so every i call stays paired with an o call.
            AppMethodBeat.o(80276);
            throw e;
        }

        FragmentTrainFavouriteListOutboundBinding binding = new FragmentTrainFavouriteListOutboundBinding(
                multipleStatusView, multipleStatusView, rvTrainList);
        AppMethodBeat.o(80276);
        return binding;
    }
}
