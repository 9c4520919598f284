/*
 * Exposes five children of an inflated layout whose root is a LinearLayout, through public final
 * fields filled once by bind. The two inflate overloads create the view and pass its root to bind,
 * which checks the children one by one and throws NullPointerException naming the first missing
 * id. Each method except getRoot_2 first asks Robust's PatchProxy for a patched result and returns
 * it when supported, and Matrix AppMethodBeat marks trace entry and exit on every path.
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
import com.eltatro.base.view.TPReminderView;
import com.eltatro.train.business.eu.view.TPListSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuFragmentListOutboundBinding implements ViewBinding {
    /**
     * Static redirect hook read by every proxied method here, the static factories included.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as LinearLayout so getRoot_2 keeps that type; getRoot widens it to View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mListRecyclerView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TPReminderView reminderViewOut;

    @NonNull
    public final TPListSortView sortView;

    /**
     * The five child parameters follow the field order; bind supplies them only after each was
     * found.
     */
    private EuFragmentListOutboundBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView mListRecyclerView,
                                          @NonNull MultipleStatusView mMultipleStatusView,
                                          @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                          @NonNull TPReminderView reminderViewOut,
                                          @NonNull TPListSortView sortView) {
        this.rootView = rootView;
        this.mListRecyclerView = mListRecyclerView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.reminderViewOut = reminderViewOut;
        this.sortView = sortView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78267);
        // No arguments to forward, so both arrays are empty; the declared return type is View, and
        // the patched result is cast to it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19114, new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(78267);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(78267);
        return root;
    }

    @NonNull
    public static EuFragmentListOutboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78264);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19111, new Class[]{LayoutInflater.class}, EuFragmentListOutboundBinding.class);
        if (result.isSupported) {
            EuFragmentListOutboundBinding patched = (EuFragmentListOutboundBinding) result.result;
            AppMethodBeat.o(78264);
            return patched;
        }
        // Always inflates detached with no parent; callers wanting attachment use the
        // three-argument form.
        EuFragmentListOutboundBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78264);
        return binding;
    }

    @NonNull
    public static EuFragmentListOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78265);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19112, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, EuFragmentListOutboundBinding.class);
        if (result.isSupported) {
            EuFragmentListOutboundBinding patched = (EuFragmentListOutboundBinding) result.result;
            AppMethodBeat.o(78265);
            return patched;
        }
        // attachToRoot stays false so the returned view is the layout root for bind; parent, when
        // given, only shapes its layout params here.
        View root = inflater.inflate(2131427814, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so if a child is missing the exception is thrown while
        // the root already sits in parent.
        EuFragmentListOutboundBinding binding = bind(root);
        AppMethodBeat.o(78265);
        return binding;
    }

    @NonNull
    public static EuFragmentListOutboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78266);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19113, new Class[]{View.class}, EuFragmentListOutboundBinding.class);
        if (result.isSupported) {
            EuFragmentListOutboundBinding patched = (EuFragmentListOutboundBinding) result.result;
            AppMethodBeat.o(78266);
            return patched;
        } else {
            // Filled by the first failing lookup and read only by the throw after the nested ifs.
            int id;
            // The first three lookups use the same ids as the matching fields in
            // EuActivityListInboundBinding; the chain stops at the first null, so only one missing
            // view is ever reported.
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
                        // reminderViewOut has its own id, distinct from the reminderViewIn id in
                        // EuActivityListInboundBinding.
                        TPReminderView reminderViewOut = rootView.findViewById(2131233232);
                        if (reminderViewOut == null) {
                            id = 2131233232;
                        } else {
                            TPListSortView sortView = rootView.findViewById(2131233504);
                            if (sortView == null) {
                                id = 2131233504;
                            } else {
                                // Reached only when all five lookups succeed; the LinearLayout
                                // cast throws ClassCastException if the root is of another view
                                // class.
                                EuFragmentListOutboundBinding binding = new EuFragmentListOutboundBinding((LinearLayout) rootView, mListRecyclerView, mMultipleStatusView, mSmartRefreshLayout, reminderViewOut, sortView);
                                AppMethodBeat.o(78266);
                                return binding;
                            }
                        }
                    }
                }
            }
            // The missing id is turned into a resource name via getResourceName for the message,
            // and the trace exit mark is written before throwing.
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            AppMethodBeat.o(78266);
            throw exception;
        }
    }

    /**
     * Unproxied, untraced accessor returning the root as LinearLayout; getRoot forwards here.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
