/*
 * Binds the change-currency layout, a LinearLayout root holding a RecyclerView and an IBUToolbar,
 * to typed fields. inflate builds the tree from R.layout.ibu_baseview_activity_change_currency and
 * calls bind, which finds list and then toolbar by id and throws naming the first one it cannot
 * find. Each public method first offers its call to PatchProxy and returns the redirect's result
 * instead when isSupported is true.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewActivityChangeCurrencyBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root LinearLayout returned by getRoot; list and toolbar are found by id lookups inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id list; bind never constructs a binding with it null.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final IBUToolbar toolbar;

    private IbuBaseviewActivityChangeCurrencyBinding(@NonNull LinearLayout rootView,
                                                     @NonNull RecyclerView list, @NonNull IBUToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Instance call, so this is the proxy target; when a redirect supports it, its result
        // replaces rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17771, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17768, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityChangeCurrencyBinding) proxyResult.result;
        }

        // Shorthand for a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels as a Byte, 1 or 0, to fit the Object[] argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17769, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityChangeCurrencyBinding) proxyResult.result;
        }

        // Inflated detached so bind gets the layout root, not parent; a given parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_change_currency, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityChangeCurrencyBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17770, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityChangeCurrencyBinding) proxyResult.result;
        }

        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            // list is checked before toolbar, so if both are absent the message names list only.
            id = ViewIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even though both
            // children were found.
            return new IbuBaseviewActivityChangeCurrencyBinding((LinearLayout) rootView, list,
                    toolbar);
        }
        // id still holds the failed lookup's id, resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
