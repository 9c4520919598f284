/*
 * Binds the activity_pkpass_details layout: a LinearLayout root that holds a multi-state status
 * view, a SmartRefreshLayout and a RecyclerView. Callers use either inflate overload or bind an
 * existing view; both inflate paths end in bind, which resolves the three children by id, stopping
 * at the first missing one and throwing a NullPointerException that names it. Every public method
 * first lets a loaded Robust patch return a result, and each static factory pairs an AppMethodBeat
 * entry with an exit on every return or throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPkpassDetailsBinding implements ViewBinding {
    // Robust hotfix redirect, consulted by PatchProxy at each method entry.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private and final; getRoot and getRootLayout both return it, the latter typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Reached only through bind, which checks all three views for null before calling it.
     */
    private ActivityPkpassDetailsBinding(@NonNull LinearLayout rootView,
                                         @NonNull MultipleStatusView mMultipleStatusView,
                                         @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityPkpassDetailsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10225);
        // A loaded patch may supply the result instead of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29991,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityPkpassDetailsBinding patched = (ActivityPkpassDetailsBinding) result.result;
            AppMethodBeat.o(10225);
            return patched;
        }
        // Declared outside the labeled block so that after a break it still holds the id that was
        // not found.
        int id;
        missingId:
        {
            // These ids match three of those used by ActivityPkpassBinding, but each binding
            // searches only beneath its own root view.
            id = R.ViewIds.m_multiple_status_view;
            MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.ViewIds.m_SmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefreshLayout == null) {
                // Breaking here skips the RecyclerView lookup, so when several children are
                // missing, only the first in this order is reported.
                break missingId;
            }

            id = R.ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found, so a root
            // of another type throws ClassCastException and not the missing-view error.
            ActivityPkpassDetailsBinding binding = new ActivityPkpassDetailsBinding((LinearLayout) rootView,
                    mMultipleStatusView, mSmartRefreshLayout, recyclerView);
            AppMethodBeat.o(10225);
            return binding;
        }
        // Only reached by a break; getResourceName expands the failed id to its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Logging the exit before the throw keeps this method's AppMethodBeat entry and exit
        // paired on the failure path.
        AppMethodBeat.o(10225);
        throw exception;
    }

    @NonNull
    public static ActivityPkpassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10223);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29989,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityPkpassDetailsBinding patched = (ActivityPkpassDetailsBinding) result.result;
            AppMethodBeat.o(10223);
            return patched;
        }
        // Uses a null parent and no attaching, so the returned root has no parent and no parent
        // layout params.
        ActivityPkpassDetailsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10223);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // As an instance method, it passes this and a false static flag to PatchProxy and records
        // no trace events.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29992, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static ActivityPkpassDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10224);
        // The attach flag is boxed as a Byte, 1 or 0, in the arguments, while the Class array
        // keeps boolean.class so a patch can match the overload.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 29990,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityPkpassDetailsBinding patched = (ActivityPkpassDetailsBinding) result.result;
            AppMethodBeat.o(10224);
            return patched;
        }
        // attachToRoot is false so inflate returns the layout root itself; with true it would
        // return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_pkpass_details, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing the root is already
        // attached when the exception is thrown.
        ActivityPkpassDetailsBinding binding = bind(root);
        AppMethodBeat.o(10224);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
