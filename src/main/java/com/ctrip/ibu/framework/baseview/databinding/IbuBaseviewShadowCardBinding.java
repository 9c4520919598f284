/*
 * Binds the ibu_baseview_shadow_card layout to a typed holder for its view_shadow view. inflate
 * adds the layout's content straight into a required parent and then calls bind on that same
 * parent, so the parent becomes the root. bind looks up view_shadow beneath the root and throws at
 * once, naming the missing resource, if it is not found. Each static entry point first calls
 * PatchProxy.proxy and returns that result instead of running its own path whenever isSupported is
 * set.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewShadowCardBinding implements ViewBinding {
    /**
     * Shared by every method of the class, and passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;

    @NonNull
    public final View viewShadow;

    private IbuBaseviewShadowCardBinding(@NonNull View rootView, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewShadowCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,
                changeQuickRedirect, true, 6026, new Class[]{LayoutInflater.class, ViewGroup.class});
        if(proxyResult.isSupported) {
            return (IbuBaseviewShadowCardBinding) proxyResult.result;
        }
        // The parent is required because the two-argument inflate attaches the inflated views to
        // it, and bind then treats the parent as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ibu_baseview_shadow_card, parent);
        return bind(parent);
    }

    @NonNull
    public static IbuBaseviewShadowCardBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6027, new Class[]{View.class});
        if(proxyResult.isSupported) {
            return (IbuBaseviewShadowCardBinding) proxyResult.result;
        }
        int id;
        // Each failed lookup records its id and breaks out to one shared error path; a successful
        // lookup returns from inside the block.
        missingId: {
            View viewShadow = ViewBindings.findChildViewById(rootView, ViewIds.view_shadow);
            if (viewShadow == null) {
                id = ViewIds.view_shadow;
                break missingId;
            }

            return new IbuBaseviewShadowCardBinding(rootView, viewShadow);
        }
        // Turns the numeric id into its resource name, so the exception message names the view
        // that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
