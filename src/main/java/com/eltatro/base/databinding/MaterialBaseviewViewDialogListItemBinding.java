/*
 * Binds the single-row list item layout, a LinearLayout root with one required label TextView.
 * Inflation goes through the three-argument inflate, which always ends in bind, so both paths
 * share one lookup. Each public method first offers the call to PatchProxy and returns a patch's
 * result when one is supported. AppMethodBeat.i and .o pair up around every static method under
 * the same id.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds only the root and the label; getRoot and getRootView return the same LinearLayout, with
 * getRoot typed as View for the ViewBinding interface.
 */
public final class MaterialBaseviewViewDialogListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    /**
     * The root and label must come from the same inflated tree; bind is the only caller.
     */
    private MaterialBaseviewViewDialogListItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvLabel = textView;
    }

    @NonNull
    public static MaterialBaseviewViewDialogListItemBinding bind(@NonNull View view) {
        AppMethodBeat.i(3137);
        TextView textView;
        // A supported patch result is returned as is; the lookup below never runs in that case.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22228, new Class[]{View.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListItemBinding materialBaseviewViewDialogListItemBinding = (MaterialBaseviewViewDialogListItemBinding) proxy.result;
            AppMethodBeat.o(3137);
            return materialBaseviewViewDialogListItemBinding;
        }
        int i = R.id.tv_label;
        textView = (TextView) ViewBindings.findChildViewById(view, i);
        // A missing tv_label throws NullPointerException with the resource name of R.id.tv_label
        // in the message, and .o runs before the throw so the trace stays balanced.
        if (textView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            AppMethodBeat.o(3137);
            throw nullPointerException;
        } 

        // A root that is not a LinearLayout fails on this cast with ClassCastException.
        MaterialBaseviewViewDialogListItemBinding MaterialBaseviewViewDialogListItemBinding = new MaterialBaseviewViewDialogListItemBinding((LinearLayout) view, textView);
        AppMethodBeat.o(3137);
        return MaterialBaseviewViewDialogListItemBinding;
    }

    @NonNull
    public static MaterialBaseviewViewDialogListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3135);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22226, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListItemBinding materialBaseviewViewDialogListItemBinding = (MaterialBaseviewViewDialogListItemBinding) proxy.result;
            AppMethodBeat.o(3135);
            return materialBaseviewViewDialogListItemBinding;
        }
        // Same as inflating with no parent: without a parent, layout_ attributes on the root of
        // the item layout have no params to fill.
        MaterialBaseviewViewDialogListItemBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3135);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        // An instance method, so this is passed as the receiver and the false flag marks it as
        // non-static for the patch lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22229, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(3136);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22227, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListItemBinding materialBaseviewViewDialogListItemBinding = (MaterialBaseviewViewDialogListItemBinding) proxy.result;
            AppMethodBeat.o(3136);
            return materialBaseviewViewDialogListItemBinding;
        }
        // Inflating against the parent while passing false keeps the returned view as the item
        // root, which bind needs.
        View inflate = layoutInflater.inflate(R.layout.material_baseview_view_dialog_list_item, viewGroup, false);
        if (z) {
            // Reached only when z is true, which needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        MaterialBaseviewViewDialogListItemBinding bind = bind(inflate);
        AppMethodBeat.o(3136);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Shared static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
