/*
 * Binds the views of the railcard selection layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up each required child by id
 * and passes them all to the private constructor. Every public entry point first asks the Robust
 * PatchProxy whether a patch handles the call; if one does, the patch's result is returned instead
 * of running the method's own body. Each method opens with an AppMethodBeat.i mark and closes
 * every return or throw path with the matching AppMethodBeat.o mark.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nEditTextView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.common.business.garvoria.view.sidebar.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances do not change after construction: every view field is final and, when built through
 * bind, non-null.
 */
public final class ActivityTrainRailcardsSelectBinding implements ViewBinding {
    // Robust hot-patch hook; when set, calls may be redirected to a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * bind casts the view it is given to LinearLayout, so the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nEditTextView etSearchGarvoria;

    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rvAllRailcards;

    @NonNull
    public final RecyclerView rvSearchResults;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final Toolbar toolbarBase;

    @NonNull
    public final TPI18nTextView tvCancel;

    /**
     * Private, so an instance can only come from bind or from the inflate overloads, which end in
     * bind.
     */
    private ActivityTrainRailcardsSelectBinding(@NonNull LinearLayout rootView, @NonNull TPI18nEditTextView etSearchGarvoria, @NonNull IndexBar indexBar, @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView rvAllRailcards, @NonNull RecyclerView rvSearchResults, @NonNull SideBar sideBar, @NonNull Toolbar toolbarBase, @NonNull TPI18nTextView tvCancel) {
        this.rootView = rootView;
        this.etSearchGarvoria = etSearchGarvoria;
        this.indexBar = indexBar;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rvAllRailcards = rvAllRailcards;
        this.rvSearchResults = rvSearchResults;
        this.sideBar = sideBar;
        this.toolbarBase = toolbarBase;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The i mark opened here must be matched by o with the same id on each exit, which is why
        // both the patched and the unpatched return call it.
        AppMethodBeat.i(75700);
        // Instance methods pass this and false as the proxy's receiver and flag, while the static
        // factories below pass null and true. The Class arrays describe the parameter and return
        // types a patch must match.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14222,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75700);
            return patched;
        }
        // Returns the same object as getRoot_2, only widened to View to satisfy the ViewBinding
        // interface.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(75700);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainRailcardsSelectBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75697);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14219,
                new Class[]{LayoutInflater.class}, ActivityTrainRailcardsSelectBinding.class);
        if (result.isSupported) {
            ActivityTrainRailcardsSelectBinding patched = (ActivityTrainRailcardsSelectBinding) result.result;
            AppMethodBeat.o(75697);
            return patched;
        }
        // A null parent with attachToParent false gives a detached tree, so the caller must add
        // getRoot to a hierarchy itself.
        ActivityTrainRailcardsSelectBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75697);
        return binding;
    }

    @NonNull
    public static ActivityTrainRailcardsSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75698);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14220,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityTrainRailcardsSelectBinding.class);
        if (result.isSupported) {
            ActivityTrainRailcardsSelectBinding patched = (ActivityTrainRailcardsSelectBinding) result.result;
            AppMethodBeat.o(75698);
            return patched;
        }
        // Passing false makes the inflater return the layout's own root, which bind needs; parent,
        // when present, still supplies the layout params. With attachToParent true the parent must
        // be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_train_railcards_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityTrainRailcardsSelectBinding binding = bind(root);
        AppMethodBeat.o(75698);
        return binding;
    }

    /**
     * Resolves the nine required children of rootView in a fixed order and fails on the first one
     * that findViewById cannot find. rootView itself is not looked up but cast to LinearLayout.
     */
    @NonNull
    public static ActivityTrainRailcardsSelectBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75699);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14221,
                new Class[]{View.class}, ActivityTrainRailcardsSelectBinding.class);
        if (result.isSupported) {
            ActivityTrainRailcardsSelectBinding patched = (ActivityTrainRailcardsSelectBinding) result.result;
            AppMethodBeat.o(75699);
            return patched;
        }
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null.
        int id;
        // Each null check breaks out of this block. Reaching its end is the success path, which
        // returns before the failure code below.
        missingId: {
            id = R.id.et_search_garvoria;
            TPI18nEditTextView etSearchGarvoria = rootView.findViewById(id);
            if (etSearchGarvoria == null) {
                break missingId;
            }

            id = R.id.index_bar;
            IndexBar indexBar = rootView.findViewById(id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.mSmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_all_railcards;
            RecyclerView rvAllRailcards = rootView.findViewById(id);
            if (rvAllRailcards == null) {
                break missingId;
            }

            id = R.id.rv_search_results;
            RecyclerView rvSearchResults = rootView.findViewById(id);
            if (rvSearchResults == null) {
                break missingId;
            }

            id = R.id.side_bar;
            SideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar_base;
            Toolbar toolbarBase = rootView.findViewById(id);
            if (toolbarBase == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TPI18nTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. A rootView that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view error.
            ActivityTrainRailcardsSelectBinding binding = new ActivityTrainRailcardsSelectBinding(
                    (LinearLayout) rootView, etSearchGarvoria,
                    indexBar, mMultipleStatusView, mSmartRefreshLayout, rvAllRailcards, rvSearchResults,
                    sideBar, toolbarBase, tvCancel);
            AppMethodBeat.o(75699);
            return binding;
        }
        // For example, if the toolbar is absent, the first seven lookups pass, id is still
        // R.id.toolbar_base, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace mark before throwing, so the failure path is balanced like the returns.
        AppMethodBeat.o(75699);
        throw e;
    }
}
