/*
 * Holds typed references to the six child views of one inflated layout whose root is a
 * LinearLayout. The one-argument inflate passes a null parent and false to the three-argument
 * inflate. That method inflates the layout resource, adds it to the parent if asked, and hands the
 * root to bind. bind looks up each child by id and builds the object, or throws
 * NullPointerException naming the first id it cannot find. Every public method except
 * getRootLayout first offers its arguments to PatchProxy.proxy and returns the patched value when
 * isSupported is set. Each return or throw is preceded by the AppMethodBeat.o matching the
 * method's opening AppMethodBeat.i.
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

public final class ActivityTrainAllStopsBinding implements ViewBinding {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class, shared by the
     * instance method getRoot and the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
     * Only bind calls this, and only after every lookup has returned non-null, so each field holds
     * a view for the object's whole lifetime.
     */
    private ActivityTrainAllStopsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransport,
            @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RecyclerView rvStopsInfo,
            @NonNull TextView tvTimeDesc, @NonNull TextView tvTrainTo) {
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
        AppMethodBeat.i(80169);
        // Instance call: it passes this as the target and false for the static flag, with an empty
        // argument array and View as the return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18489,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80169);
            return patched;
        }
        // Returns the same LinearLayout as getRootLayout, widened to View to meet the ViewBinding
        // contract.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80169);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainAllStopsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80166);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18486,
                new Class[]{LayoutInflater.class}, ActivityTrainAllStopsBinding.class);
        if (result.isSupported) {
            ActivityTrainAllStopsBinding patched = (ActivityTrainAllStopsBinding) result.result;
            AppMethodBeat.o(80166);
            return patched;
        }
        // A null parent with false means the root is neither attached nor given layout params from
        // a parent.
        ActivityTrainAllStopsBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80166);
        return binding;
    }

    @NonNull
    public static ActivityTrainAllStopsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80167);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] array,
        // while the Class[] entry stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18487,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTrainAllStopsBinding.class);
        if (result.isSupported) {
            ActivityTrainAllStopsBinding patched = (ActivityTrainAllStopsBinding) result.result;
            AppMethodBeat.o(80167);
            return patched;
        }
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; attaching happens on the next line. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(2131427423, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityTrainAllStopsBinding binding = bind(root);
        AppMethodBeat.o(80167);
        return binding;
    }

    @NonNull
    public static ActivityTrainAllStopsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80168);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18488,
                new Class[]{View.class}, ActivityTrainAllStopsBinding.class);
        if (result.isSupported) {
            ActivityTrainAllStopsBinding patched = (ActivityTrainAllStopsBinding) result.result;
            AppMethodBeat.o(80168);
            return patched;
        }
        // After a break, id still holds the id tried last, which is the first view that
        // findViewById could not find.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first null. For example, if
            // iv_transport is found but mMultipleStatusView is not, the last four lookups are
            // skipped and id equals R.id.mMultipleStatusView.
            id = R.id.iv_transport;
            ImageView ivTransport = rootView.findViewById(id);
            if (ivTransport == null) {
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

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            ActivityTrainAllStopsBinding binding = new ActivityTrainAllStopsBinding((LinearLayout) rootView,
                    ivTransport, mMultipleStatusView, mSmartRefreshLayout, rvStopsInfo, tvTimeDesc, tvTrainTo);
            AppMethodBeat.o(80168);
            return binding;
        }
        // Reached only through a break: the failing id is turned into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark is made before throwing so the AppMethodBeat.i at the top is paired with
        // an o on this path as well.
        AppMethodBeat.o(80168);
        throw e;
    }
}
