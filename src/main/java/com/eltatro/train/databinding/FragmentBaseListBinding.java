/*
 * Binds R.layout.fragment_base_list, rooted in a LinearLayout, to three typed children: a
 * MultipleStatusView, a RecyclerView and a TPListTimeSelectorView. Callers inflate the layout
 * through either inflate overload, which hands the root to bind, or call bind on an existing tree.
 * bind resolves the IDs in order and builds the instance through the private constructor. Each
 * public method other than getRoot_2 first lets PatchProxy answer via the static
 * changeQuickRedirect. Every return or throw in those methods is preceded by the AppMethodBeat.o
 * call that matches its AppMethodBeat.i.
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
import com.eltatro.train.view.TPListTimeSelectorView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentBaseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Shared by all instances and by the static factory methods; every PatchProxy.proxy call in
     * this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the multiple_status_view lookup in bind. Like the other view fields, it is final
     * and never reassigned after construction.
     */
    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TPListTimeSelectorView timeSelectorView;

    /**
     * Only stores the references; bind is the path that ensures all four are present.
     */
    private FragmentBaseListBinding(@NonNull LinearLayout rootView,
                                    @NonNull MultipleStatusView multipleStatusView,
                                    @NonNull RecyclerView rvList,
                                    @NonNull TPListTimeSelectorView timeSelectorView) {
        this.rootView = rootView;
        this.multipleStatusView = multipleStatusView;
        this.rvList = rvList;
        this.timeSelectorView = timeSelectorView;
    }

    /**
     * Returns the root as a View for ViewBinding, falling back to getRoot_2 when the PatchProxy
     * result is not supported.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80245);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18565, new Class[0], View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            AppMethodBeat.o(80245);
            return view;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80245);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the returned tree is detached and its root has no LayoutParams
     * from a parent until it is added.
     */
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80242);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18562, new Class[]{LayoutInflater.class}, FragmentBaseListBinding.class);
        if (result.isSupported) {
            FragmentBaseListBinding fragmentBaseListBinding = (FragmentBaseListBinding) result.result;
            AppMethodBeat.o(80242);
            return fragmentBaseListBinding;
        }
        FragmentBaseListBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80242);
        return inflate;
    }

    /**
     * If attachToParent is true, parent must not be null, since the root is added to it with
     * addView.
     */
    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80243);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18563, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentBaseListBinding.class);
        if (result.isSupported) {
            FragmentBaseListBinding fragmentBaseListBinding = (FragmentBaseListBinding) result.result;
            AppMethodBeat.o(80243);
            return fragmentBaseListBinding;
        }
        // attachToRoot is false, so the inflater returns this layout's root rather than parent,
        // while a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws for a missing view after the root was attached, the root stays inside
        // parent.
        FragmentBaseListBinding bind = bind(root);
        AppMethodBeat.o(80243);
        return bind;
    }

    /**
     * Looks up multiple_status_view, rv_list and time_selector_view in that order, and throws at
     * the first one not found. The root is cast to LinearLayout only after all three succeed.
     */
    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80244);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18564, new Class[]{View.class}, FragmentBaseListBinding.class);
        if (result.isSupported) {
            FragmentBaseListBinding fragmentBaseListBinding = (FragmentBaseListBinding) result.result;
            AppMethodBeat.o(80244);
            return fragmentBaseListBinding;
        }
        // id is updated before every lookup, so the error path reports the view that was missing.
        int id;
        missingId:
        {
            id = R.id.multiple_status_view;
            MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multiple_status_view);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.time_selector_view;
            TPListTimeSelectorView timeSelectorView = rootView.findViewById(R.id.time_selector_view);
            if (timeSelectorView == null) {
                break missingId;
            }

            // Every lookup returned non-null, so all constructor arguments are present; a root
            // that is not a LinearLayout throws ClassCastException here.
            FragmentBaseListBinding fragmentBaseListBinding = new FragmentBaseListBinding((LinearLayout) rootView,
                    multipleStatusView, rvList, timeSelectorView);
            AppMethodBeat.o(80244);
            return fragmentBaseListBinding;
        }
        // getResourceName gives the full resource name. For example, a layout lacking rv_list
        // yields a message ending in id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80244);
        throw nullPointerException;
    }
}
