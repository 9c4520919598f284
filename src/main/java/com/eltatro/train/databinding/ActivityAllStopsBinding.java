/*
 * Binds the views of the activity_all_stops layout (an image, a status container, a refresh
 * layout, a list and two text views) to typed fields, so callers need no findViewById calls of
 * their own. Both inflate overloads funnel into bind, and callers can also pass an already
 * inflated root to bind directly. bind looks up each required id in a fixed order, then either
 * builds the binding or throws, naming the first id it could not find. Each public method first
 * offers the call to PatchProxy and returns the patched result when it is supported. Each also
 * brackets its body with AppMethodBeat.i and o calls that carry the same number on every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityAllStopsBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class, so one assignment
     * affects the instance getRoot and all static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated tree; bind casts it to LinearLayout, so the layout's top element must
     * be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTransport;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final RecyclerView rvStopsInfo;

    @NonNull
    public final TextView tvTimeDesc;

    @NonNull
    public final TextView tvTrainTo;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * tvTimeDesc and tvTrainTo share a type, so swapping them here or at the call site would
     * compile and still wire the wrong views.
     */
    private ActivityAllStopsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransport,
                                    @NonNull MultipleStatusView mMultipleStatusView,
                                    @NonNull SmartRefreshLayout mSmartRefreshLayout,
                                    @NonNull RecyclerView rvStopsInfo, @NonNull TextView tvTimeDesc,
                                    @NonNull TextView tvTrainTo) {
        this.rootView = rootView;
        this.ivTransport = ivTransport;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rvStopsInfo = rvStopsInfo;
        this.tvTimeDesc = tvTimeDesc;
        this.tvTrainTo = tvTrainTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80117);
        // As an instance call this passes this and false, whereas the static methods pass null and
        // true; the empty arrays reflect that getRoot takes no arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18437, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80117);
            return patched;
        }
        // Delegates to getRoot_2, so the interface method returns the same object as the narrower
        // LinearLayout getter.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80117);
        return root;
    }

    @NonNull
    public static ActivityAllStopsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80114);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18434,
                new Class[]{LayoutInflater.class}, ActivityAllStopsBinding.class);
        if (result.isSupported) {
            ActivityAllStopsBinding patched = (ActivityAllStopsBinding) result.result;
            AppMethodBeat.o(80114);
            return patched;
        }
        // With a null parent and false, the root gets no parent layout params and stays detached,
        // so the caller must place it itself.
        ActivityAllStopsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80114);
        return binding;
    }

    @NonNull
    public static ActivityAllStopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80115);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18435,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityAllStopsBinding.class);
        if (result.isSupported) {
            ActivityAllStopsBinding patched = (ActivityAllStopsBinding) result.result;
            AppMethodBeat.o(80115);
            return patched;
        }
        // Passing parent while keeping attachToRoot false lets the parent supply layout params;
        // attaching happens separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityAllStopsBinding binding = bind(root);
        AppMethodBeat.o(80115);
        return binding;
    }

    @NonNull
    public static ActivityAllStopsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80116);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18436,
                new Class[]{View.class}, ActivityAllStopsBinding.class);
        if (result.isSupported) {
            ActivityAllStopsBinding patched = (ActivityAllStopsBinding) result.result;
            AppMethodBeat.o(80116);
            return patched;
        }
        // 'id' keeps the last looked-up id so a missing view can be named in the error.
        int id;
        // Any break jumps past the return to the error code after the block, and the block cannot
        // end normally because it returns once every lookup succeeds.
        missingId: {
            // Lookups run in a fixed order, so only the first missing view is reported. For
            // example, if iv_transport is present and m_MultipleStatusView is absent, the second
            // check breaks and the message names m_MultipleStatusView, even if later ids are also
            // missing.
            id = R.id.iv_transport;
            ImageView ivTransport = rootView.findViewById(id);
            if (ivTransport == null) {
                break missingId;
            }

            id = R.id.m_MultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.m_SmartRefreshLayout;
            SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
            if (mSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_stops_info;
            RecyclerView rvStopsInfo = rootView.findViewById(id);
            if (rvStopsInfo == null) {
                break missingId;
            }

            id = R.id.tv_time_desc;
            TextView tvTimeDesc = rootView.findViewById(id);
            if (tvTimeDesc == null) {
                break missingId;
            }

            id = R.id.tv_train_to;
            TextView tvTrainTo = rootView.findViewById(id);
            if (tvTrainTo == null) {
                break missingId;
            }

            // All six views were found by this point; the cast requires the root passed in to be a
            // LinearLayout.
            ActivityAllStopsBinding binding = new ActivityAllStopsBinding((LinearLayout) rootView, ivTransport,
                    mMultipleStatusView, mSmartRefreshLayout, rvStopsInfo, tvTimeDesc, tvTrainTo);
            AppMethodBeat.o(80116);
            return binding;
        }
        // getResourceName gives the full package:type/entry name, and the AppMethodBeat.o call is
        // made before throwing so the failing exit is still recorded.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80116);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
