/*
 * Wraps a layout rooted in a RelativeLayout and exposes six children: a RecyclerView, a
 * MultipleStatusView, a SmartRefreshLayout, a TPReminderView, a TPListSortView and a
 * TPListTopView. inflate(inflater) calls inflate(inflater, null, false), which inflates,
 * optionally attaches and passes the root to bind; bind finds each child by id and either
 * constructs the binding or throws NullPointerException naming the first absent view. Every method
 * except getRoot_2 first lets Robust's PatchProxy supply a patched result, with Matrix
 * AppMethodBeat entry and exit marks on each path out.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.list.TPListTopView;
import com.eltatro.train.business.eu.view.TPListSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuActivityListInboundBinding implements ViewBinding {
    /**
     * One static hook shared by all instances and by the static factories; each proxied method
     * passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mListRecyclerView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TPReminderView reminderViewIn;

    @NonNull
    public final TPListSortView sortView;

    @NonNull
    public final TPListTopView topView;

    /**
     * Only bind calls this, after all six lookups succeed, so no field is ever null.
     */
    private EuActivityListInboundBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RecyclerView mListRecyclerView,
                                         @NonNull MultipleStatusView mMultipleStatusView,
                                         @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                         @NonNull TPReminderView reminderViewIn,
                                         @NonNull TPListSortView sortView,
                                         @NonNull TPListTopView topView) {
        this.rootView = rootView;
        this.mListRecyclerView = mListRecyclerView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.reminderViewIn = reminderViewIn;
        this.sortView = sortView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78251);
        // An instance method, so the proxy gets this as receiver and false as the flag; the static
        // methods here pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19098, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(78251);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(78251);
        return root;
    }

    @NonNull
    public static EuActivityListInboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78248);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19095, new Class[]{LayoutInflater.class}, EuActivityListInboundBinding.class);
        if (result.isSupported) {
            EuActivityListInboundBinding patched = (EuActivityListInboundBinding) result.result;
            AppMethodBeat.o(78248);
            return patched;
        }
        // Delegates with a null parent, so the result is never attached and its root layout
        // attributes are not turned into layout params.
        EuActivityListInboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78248);
        return binding;
    }

    @NonNull
    public static EuActivityListInboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78249);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19096, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EuActivityListInboundBinding.class);
        if (result.isSupported) {
            EuActivityListInboundBinding patched = (EuActivityListInboundBinding) result.result;
            AppMethodBeat.o(78249);
            return patched;
        }
        // Using parent with attachToRoot false lets LayoutInflater build layout params from parent
        // while still returning the inflated root, which bind needs rather than parent.
        View root = inflater.inflate(2131427810, parent, false);
        // Attachment is a separate step, so a true flag adds the root to parent; parent must then
        // be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing child throws only once the view is already in
        // parent.
        EuActivityListInboundBinding binding = bind(root);
        AppMethodBeat.o(78249);
        return binding;
    }

    @NonNull
    public static EuActivityListInboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78250);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19097, new Class[]{View.class}, EuActivityListInboundBinding.class);
        if (result.isSupported) {
            EuActivityListInboundBinding patched = (EuActivityListInboundBinding) result.result;
            AppMethodBeat.o(78250);
            return patched;
        } else {
            // Set only on a failed lookup; the successful path returns before reaching the throw
            // that reads it.
            int id;
            // Lookups follow field order, and the first null ends the chain: if both the
            // RecyclerView and sortView are absent, only the RecyclerView's id appears in the
            // message.
            RecyclerView mListRecyclerView = rootView.findViewById(2131232628);
            if (mListRecyclerView == null) {
                id = 2131232628;
            } else {
                MultipleStatusView mMultipleStatusView = rootView.findViewById(2131232629);
                if (mMultipleStatusView == null) {
                    id = 2131232629;
                } else {
                    SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(2131232624);
                    if (mSmartRefreshLayout == null) {
                        id = 2131232624;
                    } else {
                        TPReminderView reminderViewIn = rootView.findViewById(2131233231);
                        if (reminderViewIn == null) {
                            id = 2131233231;
                        } else {
                            TPListSortView sortView = rootView.findViewById(2131233504);
                            if (sortView == null) {
                                id = 2131233504;
                            } else {
                                // topView is looked up with the same id ActivitySearchListBinding
                                // uses for its topView.
                                TPListTopView topView = rootView.findViewById(2131233804);
                                if (topView == null) {
                                    id = 2131233804;
                                } else {
                                    // All six views are present; the RelativeLayout cast throws
                                    // ClassCastException if the bound root is a different view
                                    // class.
                                    EuActivityListInboundBinding binding = new EuActivityListInboundBinding((RelativeLayout) rootView, mListRecyclerView, mMultipleStatusView, mSmartRefreshLayout, reminderViewIn, sortView, topView);
                                    AppMethodBeat.o(78250);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName converts the failing id into a readable resource name for the
            // message; the trace exit is recorded before throwing.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(78250);
            throw exception;
        }
    }

    /**
     * Returns the root with its RelativeLayout type and no proxy or trace; getRoot forwards here.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
