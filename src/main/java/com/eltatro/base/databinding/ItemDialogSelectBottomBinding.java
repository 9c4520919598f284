/*
 * Gives typed access to the item_dialog_select_bottom layout: a LinearLayout root with an
 * ImageView, a plain View and a TPI18nTextView found by the ids iv_icon, line and tv_content. bind
 * checks those three children in that order and throws at the first one missing. inflate creates
 * the tree, optionally adds it to a parent, and then binds it. Every method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns its result when isSupported is true.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogSelectBottomBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call with that method's own
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Typed only as View, so bind accepts any view class with the id line without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TPI18nTextView tvContent;

    private ItemDialogSelectBottomBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull TPI18nTextView tvContent) {
        this.rootView = linearLayout;
        this.ivIcon = imageView;
        this.line = view;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemDialogSelectBottomBinding bind(@NonNull View view) {
        AppMethodBeat.i(2960);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21992, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemDialogSelectBottomBinding itemDialogSelectBottomBinding = (ItemDialogSelectBottomBinding) proxy.result;
            AppMethodBeat.o(2960);
            return itemDialogSelectBottomBinding;
        }
        // i names the id being sought. For a tree that has iv_icon and line but lacks tv_content,
        // the chain exits with i equal to R.id.tv_content, and the message names tv_content.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (imageView != null) {
            i = R.id.line;
            View lineView = ViewBindings.findChildViewById(view, R.id.line);
            if (lineView != null) {
                i = R.id.tv_content;
                TPI18nTextView tvContent = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                if (tvContent != null) {
                    // Only reached once all three lookups succeed; the cast assumes a LinearLayout
                    // root.
                    ItemDialogSelectBottomBinding itemDialogSelectBottomBinding2 = new ItemDialogSelectBottomBinding((LinearLayout) view, imageView, lineView, tvContent);
                    AppMethodBeat.o(2960);
                    return itemDialogSelectBottomBinding2;
                }
            }
        }
        // The exception is built and AppMethodBeat.o is called before the throw, so that call is
        // made on the failing path too; getResourceName gives the full name of the missing id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2960);
        throw nullPointerException;
    }

    @NonNull
    public static ItemDialogSelectBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2958);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21990, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemDialogSelectBottomBinding itemDialogSelectBottomBinding = (ItemDialogSelectBottomBinding) proxy.result;
            AppMethodBeat.o(2958);
            return itemDialogSelectBottomBinding;
        }
        // Null parent and false: the tree is left unattached and its root receives no parent
        // layout parameters.
        ItemDialogSelectBottomBinding itemDialogSelectBottomBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2958);
        return itemDialogSelectBottomBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21993, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemDialogSelectBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2959);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21991, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemDialogSelectBottomBinding itemDialogSelectBottomBinding = (ItemDialogSelectBottomBinding) proxy.result;
            AppMethodBeat.o(2959);
            return itemDialogSelectBottomBinding;
        }
        // The parent, if any, only supplies layout parameters here; keeping attachToRoot false
        // makes inflate return the layout root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_dialog_select_bottom, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true. The view is added before bind, so a
            // missing child still throws after the add.
            viewGroup.addView(inflate);
        }
        ItemDialogSelectBottomBinding bind = bind(inflate);
        AppMethodBeat.o(2959);
        return bind;
    }
}
