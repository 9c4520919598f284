/*
 * Binds the fragment_train_list_outbound layout, whose root is a LinearLayout, to typed fields for
 * its MultipleStatusView and RecyclerView children. The inflate overloads inflate the layout,
 * attach it to a parent only on request, and hand the root to bind. bind looks up both children
 * and either builds the binding or throws for the first one it cannot find. Each public method
 * lets PatchProxy take over the call first, and wraps its own work in a balanced AppMethodBeat.i/o
 * pair.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentTrainListOutboundBinding implements ViewBinding {
    // Set by Robust when a hotfix patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the favourite-list binding, the root here is a separate LinearLayout, and
     * multipleStatusView is one of its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvTrainList;

    private FragmentTrainListOutboundBinding(@NonNull LinearLayout rootView,
                                             @NonNull MultipleStatusView multipleStatusView,
                                             @NonNull RecyclerView rvTrainList) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvTrainList = rvTrainList;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80281);
        // Each method passes its own fixed index to PatchProxy together with its argument and
        // return types, so a patch can replace exactly one method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18601,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80281);
            return patched;
        }
        // getRoot returns the root as a plain View for the ViewBinding contract, and getRoot_2
        // returns the same object typed as LinearLayout.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80281);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static FragmentTrainListOutboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80278);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18598,
                new Class[]{LayoutInflater.class}, FragmentTrainListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainListOutboundBinding patched = (FragmentTrainListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80278);
            return patched;
        }
        // This overload is the same as inflate(inflater, null, false), so the root comes back with
        // no parent.
        FragmentTrainListOutboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80278);
        return binding;
    }

    @NonNull
    public static FragmentTrainListOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80279);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18599,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                FragmentTrainListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainListOutboundBinding patched = (FragmentTrainListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80279);
            return patched;
        }
        // Inflation never attaches here. When attachToParent is true the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_train_list_outbound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentTrainListOutboundBinding binding = bind(root);
        AppMethodBeat.o(80279);
        return binding;
    }

    @NonNull
    public static FragmentTrainListOutboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80280);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18600,
                new Class[]{View.class}, FragmentTrainListOutboundBinding.class);
        if (proxyResult.isSupported) {
            FragmentTrainListOutboundBinding patched = (FragmentTrainListOutboundBinding) proxyResult.result;
            AppMethodBeat.o(80280);
            return patched;
        }
        // id records which lookup failed. It is assigned only on failure paths before control
        // leaves the labeled block, so it is always set when read below.
        int id;
        missingId:
        {
            // The lookups run in a fixed order and stop at the first miss. If both views are
            // missing, only multipleStatusView is reported.
            MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multipleStatusView);
            if (multipleStatusView != null) {
                RecyclerView rvTrainList = rootView.findViewById(R.id.rvTrainList);
                if (rvTrainList != null) {
                    FragmentTrainListOutboundBinding binding = new FragmentTrainListOutboundBinding(
                            (LinearLayout) rootView, multipleStatusView, rvTrainList);
                    AppMethodBeat.o(80280);
                    return binding;
                }
                // Reached when multipleStatusView was found but rvTrainList was not; break skips
                // the assignment below.
                id = R.id.rvTrainList;
                break missingId;
            }
            id = R.id.multipleStatusView;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // AppMethodBeat.o runs before the throw so the trace entry opened at the top of bind is
        // closed.
        AppMethodBeat.o(80280);
        throw e;
    }
}
