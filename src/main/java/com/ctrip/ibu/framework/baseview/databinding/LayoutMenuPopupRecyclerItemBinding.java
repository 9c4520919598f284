/*
 * Binds the layout_menu_popup_recycler_item layout, a LinearLayout root holding the recycler_item
 * I18nTextView, to a typed holder. The three-argument inflate creates the root, adds it to parent
 * only on request, and passes it to bind. The one-argument form calls it with a null parent and
 * false. bind throws a NullPointerException naming the missing id, and each public method returns
 * the PatchProxy.proxy result instead when isSupported is true.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class LayoutMenuPopupRecyclerItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view the binding exposes; bind refuses to build an instance without it.
     */
    @NonNull
    public final I18nTextView recyclerItem;

    private LayoutMenuPopupRecyclerItemBinding(@NonNull LinearLayout rootView,
            @NonNull I18nTextView recyclerItem) {
        this.rootView = rootView;
        this.recyclerItem = recyclerItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 6041, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutMenuPopupRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6038, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupRecyclerItemBinding) proxyResult.result;
        }
        // Yields a detached root, which the caller has to add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuPopupRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as byte 1 or 0, matched by its boolean.class entry.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null,
                changeQuickRedirect, true, 6039,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupRecyclerItemBinding) proxyResult.result;
        }
        // The inflated layout root is what gets returned and bound, never the parent.
        View root = inflater.inflate(R.layout.layout_menu_popup_recycler_item, parent, false);
        if (attachToParent) {
            // Attaching after inflate keeps parent's layout params on root. A null parent with
            // attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuPopupRecyclerItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6040, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (LayoutMenuPopupRecyclerItemBinding) proxyResult.result;
        }
        int id;
        missingId: {
            // findChildViewById returns null when nothing under rootView has the recycler_item id.
            I18nTextView recyclerItem = ViewBindings.findChildViewById(rootView, ViewIds.recycler_item);
            if (recyclerItem == null) {
                id = ViewIds.recycler_item;
                break missingId;
            }

            return new LayoutMenuPopupRecyclerItemBinding((LinearLayout) rootView, recyclerItem);
        }
        // getResourceName returns the full package:type/name form, so the message identifies the
        // id precisely.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
