/*
 * Binds the item_high_change_dialog layout, giving typed access to two images, a divider view and
 * two text views under a LinearLayout root. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind checks five child ids in a
 * fixed order and stops at the first one that is missing. getRoot and each static method first
 * consult PatchProxy.proxy, and return its result when supported.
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

public final class ItemHighChangeDialogBinding implements ViewBinding {
    /**
     * Static handle given to every PatchProxy.proxy call in this class. This class does not set
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrTo;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as a plain View, so any view class under R.id.line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent2;

    /**
     * Reached only from bind, after all five lookups have succeeded, or bypassed entirely by a
     * supported proxy result.
     */
    private ItemHighChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrTo,
                                        @NonNull ImageView ivIcon, @NonNull View line, @NonNull TextView tvContent,
                                        @NonNull TextView tvContent2) {
        this.rootView = rootView;
        this.ivArrTo = ivArrTo;
        this.ivIcon = ivIcon;
        this.line = line;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // When the proxy reports isSupported, its result is cast to LinearLayout and returned
        // instead of the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22009, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemHighChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Paired with the o calls at each return, using the same id.
        AppMethodBeat.i(2970);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22006, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemHighChangeDialogBinding patched = (ItemHighChangeDialogBinding) result.result;
            AppMethodBeat.o(2970);
            return patched;
        }
        // Equivalent to inflate(inflater, null, false), so no parent is involved.
        ItemHighChangeDialogBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(2970);
        return inflate;
    }

    @NonNull
    public static ItemHighChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        AppMethodBeat.i(2971);
        // The boolean goes into the argument array as the Byte 1 or 0, while the type array
        // declares boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22007, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ItemHighChangeDialogBinding patched = (ItemHighChangeDialogBinding) result.result;
            AppMethodBeat.o(2971);
            return patched;
        }
        // The root is inflated detached, so the inflater returns the layout's own root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_high_change_dialog, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemHighChangeDialogBinding bind = bind(root);
        AppMethodBeat.o(2971);
        return bind;
    }

    @NonNull
    public static ItemHighChangeDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2972);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22008, new Class[]{View.class});
        if (result.isSupported) {
            ItemHighChangeDialogBinding patched = (ItemHighChangeDialogBinding) result.result;
            AppMethodBeat.o(2972);
            return patched;
        }
        int id;
        // Each lookup stores its id first, so a break leaves id naming the missing child. Order
        // here: iv_arr_to, iv_icon, line, tv_content, tv_content_2.
        missingId:
        {
            id = R.id.iv_arr_to;
            ImageView ivArrTo = ViewBindings.findChildViewById(rootView, id);
            if (ivArrTo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Resource tv_content_2 binds to the field tvContent2.
            id = R.id.tv_content_2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The cast is reached
            // only when all five children were found.
            ItemHighChangeDialogBinding itemHighChangeDialogBinding = new ItemHighChangeDialogBinding((LinearLayout) rootView,
                    ivArrTo, ivIcon, line, tvContent, tvContent2);
            AppMethodBeat.o(2972);
            return itemHighChangeDialogBinding;
        }
        // Example: with iv_icon absent but iv_arr_to present, id is R.id.iv_icon, and the
        // exception message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2972);
        throw e;
    }
}
