/*
 * Binds the material_baseview_view_dialog_select_dismiss_item layout: a LinearLayout root with an
 * ImageView and a title TextView. The two inflate overloads inflate the layout and pass it to
 * bind. bind resolves the two children by ID and throws a NullPointerException on the first one
 * missing. Each method except getRootView and the constructor first offers its call to Robust's
 * PatchProxy and returns the proxied result when it is marked supported.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialBaseviewViewDialogSelectDismissItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivSortSelected;
    /**
     * layoutContent is never looked up by ID: bind fills it with the root itself, so it and
     * rootView are one object and a change made through either shows on both.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private MaterialBaseviewViewDialogSelectDismissItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSortSelected, @NonNull LinearLayout layoutContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivSortSelected = ivSortSelected;
        this.layoutContent = layoutContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3149);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22244, new Class[]{View.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissItemBinding patched = (MaterialBaseviewViewDialogSelectDismissItemBinding) proxyResult.result;
            AppMethodBeat.o(3149);
            return patched;
        }
        int i = R.id.iv_sort_selected;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            // The root is cast before tv_title is searched, so a root that is not a LinearLayout
            // throws ClassCastException even when both children exist.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                MaterialBaseviewViewDialogSelectDismissItemBinding binding = new MaterialBaseviewViewDialogSelectDismissItemBinding(linearLayout, imageView, linearLayout, textView);
                AppMethodBeat.o(3149);
                return binding;
            }
        }
        // Reached with i naming the first missing view. If iv_sort_selected is absent, tv_title is
        // never searched and the message names iv_sort_selected. If only tv_title is absent, i was
        // reassigned at the second lookup and the message names tv_title.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3149);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3147);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22242, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissItemBinding patched = (MaterialBaseviewViewDialogSelectDismissItemBinding) proxyResult.result;
            AppMethodBeat.o(3147);
            return patched;
        }
        // Delegates with a null parent, so the root receives no layout params from a container;
        // callers that need them use the three-argument overload.
        MaterialBaseviewViewDialogSelectDismissItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3147);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22245, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3148);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22243, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissItemBinding patched = (MaterialBaseviewViewDialogSelectDismissItemBinding) proxyResult.result;
            AppMethodBeat.o(3148);
            return patched;
        }
        // Inflating with attachToParent false means the returned view is always the row itself,
        // not the parent that inflate returns when it attaches, so bind gets the right root.
        View inflate = inflater.inflate(R.layout.material_baseview_view_dialog_select_dismiss_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MaterialBaseviewViewDialogSelectDismissItemBinding bind = bind(inflate);
        AppMethodBeat.o(3148);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
