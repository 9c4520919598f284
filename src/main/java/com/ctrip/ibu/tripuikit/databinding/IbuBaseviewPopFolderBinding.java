/*
 * Binds the ibu_baseview_pop_folder layout, a LinearLayout holding a ListView, a spacer view and a
 * FrameLayout masker, to typed final fields. The inflate overloads build the view tree and pass
 * its root to bind, which checks that all three children exist before constructing the binding.
 * Each method except getRootView runs its own body only when PatchProxy reports no replacement for
 * the call.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewPopFolderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ListView listView;
    /**
     * Typed only as View, so any widget carrying the margin id satisfies bind.
     */
    @NonNull
    public final View margin;
    @NonNull
    public final FrameLayout masker;
    @NonNull
    private final LinearLayout rootView;

    private IbuBaseviewPopFolderBinding(@NonNull LinearLayout linearLayout, @NonNull ListView listView, @NonNull View view, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.listView = listView;
        this.margin = view;
        this.masker = frameLayout;
    }

    @NonNull
    public static IbuBaseviewPopFolderBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17882, new Class[]{View.class});
        if (proxy.isSupported) {
            return (IbuBaseviewPopFolderBinding) proxy.result;
        }
        int i = ViewIds.listView;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
        if (listView != null) {
            i = ViewIds.margin;
            // Unlike the other two lookups, this result is not cast, so the margin child can be of
            // any view type.
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                i = ViewIds.masker;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    // The root view is cast to LinearLayout here, and that cast throws
                    // ClassCastException if the layout's root type ever changes.
                    return new IbuBaseviewPopFolderBinding((LinearLayout) view, listView, findViewById, frameLayout);
                }
            }
        }
        // Reached when a lookup returned null; i still holds that id, which getResourceName turns
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IbuBaseviewPopFolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17880, new Class[]{LayoutInflater.class});
        // With no parent given, the returned root is detached and its XML layout params are not
        // applied.
        return proxy.isSupported ? (IbuBaseviewPopFolderBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17883, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static IbuBaseviewPopFolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 17881, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (IbuBaseviewPopFolderBinding) proxy.result;
        }
        // Attach is false so the inflater returns the layout root, which is what bind expects to
        // cast and search.
        View inflate = layoutInflater.inflate(R.layout.ibu_baseview_pop_folder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
