/*
 * Binds the material_baseview_view_dialog_select_item layout: a LinearLayout root holding a
 * CheckBox and a title TextView. Callers reach bind either directly with an inflated view or
 * through the inflate overloads; the one-argument overload delegates to the three-argument one
 * with no parent. bind finds cb_checkbox first, then tv_title, and throws a NullPointerException
 * naming the first missing ID. Each method but getRootView and the constructor lets PatchProxy
 * take the call first.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class MaterialBaseviewViewDialogSelectItemBinding implements ViewBinding {
    /**
     * Static hook read by each PatchProxy.proxy call; the instance call in getRoot passes this and
     * false, while the static ones pass null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CheckBox cbCheckbox;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;

    private MaterialBaseviewViewDialogSelectItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckbox, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbCheckbox = cbCheckbox;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3152);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22248, new Class[]{View.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectItemBinding patched = (MaterialBaseviewViewDialogSelectItemBinding) proxyResult.result;
            AppMethodBeat.o(3152);
            return patched;
        }
        // i is reassigned before each lookup so the failure path can name the view that was not
        // found; a missing cb_checkbox leaves i at R.id.cb_checkbox and stops before tv_title is
        // searched.
        int i = R.id.cb_checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
        if (checkBox != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The root is cast only after both children are found, so a root of another type
                // surfaces as ClassCastException here.
                MaterialBaseviewViewDialogSelectItemBinding binding = new MaterialBaseviewViewDialogSelectItemBinding((LinearLayout) rootView, checkBox, textView);
                AppMethodBeat.o(3152);
                return binding;
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3152);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3150);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22246, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectItemBinding patched = (MaterialBaseviewViewDialogSelectItemBinding) proxyResult.result;
            AppMethodBeat.o(3150);
            return patched;
        }
        MaterialBaseviewViewDialogSelectItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3150);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Unlike the static methods, getRoot is not bracketed by AppMethodBeat calls.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22249, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3151);
        // attachToParent goes into the argument array as a Byte holding 1 or 0, while the type
        // array lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22247, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectItemBinding patched = (MaterialBaseviewViewDialogSelectItemBinding) proxyResult.result;
            AppMethodBeat.o(3151);
            return patched;
        }
        // Attaching happens through addView after inflation, so parent must be non-null whenever
        // attachToParent is true, as addView is called on it.
        View inflate = inflater.inflate(R.layout.material_baseview_view_dialog_select_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MaterialBaseviewViewDialogSelectItemBinding bind = bind(inflate);
        AppMethodBeat.o(3151);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
