/*
 * Binds the ibu_baseview_timepicker_layout layout to a holder for its v_recycler RecyclerView.
 * inflate requires a parent, inflates the layout into it, and calls bind on that same parent, so
 * the binding's root is the caller's container rather than a new view. bind finds v_recycler below
 * the root or throws with its resource name. Both static methods return the PatchProxy.proxy
 * result instead when isSupported is true.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewTimepickerLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView vRecycler;

    private IbuBaseviewTimepickerLayoutBinding(@NonNull View rootView,
            @NonNull RecyclerView vRecycler) {
        this.rootView = rootView;
        this.vRecycler = vRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view given to bind; after inflate, that is the parent that was passed in.
        return rootView;
    }

    @NonNull
    public static IbuBaseviewTimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,
                changeQuickRedirect, true, 6032, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewTimepickerLayoutBinding) proxyResult.result;
        }
        // A null parent is rejected up front, since the layout is attached to it and it also
        // serves as the root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ibu_baseview_timepicker_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static IbuBaseviewTimepickerLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6033, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewTimepickerLayoutBinding) proxyResult.result;
        }
        int id;
        missingId: {
            // A null result means no view under rootView carries v_recycler, which leads to the
            // shared throw below.
            RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, ViewIds.v_recycler);
            if (vRecycler == null) {
                id = ViewIds.v_recycler;
                break missingId;
            }

            return new IbuBaseviewTimepickerLayoutBinding(rootView, vRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
