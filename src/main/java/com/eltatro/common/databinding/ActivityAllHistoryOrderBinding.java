/*
 * Binds the activity_all_history_order layout, a LinearLayout root holding a MultipleStatusView, a
 * SmartRefreshLayout and a RecyclerView, to typed final fields. The one-argument inflate calls the
 * three-argument one with no parent, which inflates the layout and hands the root to bind. bind
 * looks up each child by id and builds the binding only when all three exist. Every method except
 * getRoot_2 and the constructor first lets the patch proxy answer the call, and wraps its work in
 * trace entry and exit calls that share one number.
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

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityAllHistoryOrderBinding implements ViewBinding {
    /**
     * Static and read by every proxy call in the class; nothing here assigns it, so whatever value
     * outside code sets is seen on the next call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rvAllHistoryOrder;

    private ActivityAllHistoryOrderBinding(@NonNull LinearLayout rootView,
            @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout,
            @NonNull RecyclerView rvAllHistoryOrder) {
        this.rootView = rootView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rvAllHistoryOrder = rvAllHistoryOrder;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every path out of this method, patched or not, calls the exit with the same number as
        // this entry.
        AppMethodBeat.i(75632);
        // A loaded hot patch may take over this method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14154,
                new Class[0], View.class);
        if (result.isSupported) {
            View patchedRoot = (View) result.result;
            AppMethodBeat.o(75632);
            return patchedRoot;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(75632);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityAllHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75629);
        // Static methods pass null where getRoot passes this, and true where it passes false; the
        // two arrays list the arguments and their types in parameter order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14151,
                new Class[]{LayoutInflater.class}, ActivityAllHistoryOrderBinding.class);
        if (result.isSupported) {
            ActivityAllHistoryOrderBinding patched = (ActivityAllHistoryOrderBinding) result.result;
            AppMethodBeat.o(75629);
            return patched;
        }
        ActivityAllHistoryOrderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75629);
        return binding;
    }

    @NonNull
    public static ActivityAllHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75630);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14152,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityAllHistoryOrderBinding.class);
        if (result.isSupported) {
            ActivityAllHistoryOrderBinding patched = (ActivityAllHistoryOrderBinding) result.result;
            AppMethodBeat.o(75630);
            return patched;
        }
        // Inflating with false and then adding by hand still lets a non-null parent supply layout
        // params; attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_all_history_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityAllHistoryOrderBinding binding = bind(root);
        AppMethodBeat.o(75630);
        return binding;
    }

    @NonNull
    public static ActivityAllHistoryOrderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75631);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14153,
                new Class[]{View.class}, ActivityAllHistoryOrderBinding.class);
        if (result.isSupported) {
            ActivityAllHistoryOrderBinding patched = (ActivityAllHistoryOrderBinding) result.result;
            AppMethodBeat.o(75631);
            return patched;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so a null result breaks out with id naming the
        // missing view; if mSmartRefreshLayout is absent, the search stops there and
        // rv_all_history_order is never looked up.
        missingId: {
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

            id = R.id.rv_all_history_order;
            RecyclerView rvAllHistoryOrder = rootView.findViewById(id);
            if (rvAllHistoryOrder == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view message.
            ActivityAllHistoryOrderBinding binding = new ActivityAllHistoryOrderBinding((LinearLayout) rootView,
                    mMultipleStatusView, mSmartRefreshLayout, rvAllHistoryOrder);
            AppMethodBeat.o(75631);
            return binding;
        }
        // getResourceName turns the saved integer id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call comes before the throw, so the trace entry at the top of bind is still
        // closed.
        AppMethodBeat.o(75631);
        throw exception;
    }
}
