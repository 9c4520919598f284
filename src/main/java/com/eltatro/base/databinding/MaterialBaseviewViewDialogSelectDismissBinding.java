/*
 * Binds the material_baseview_view_dialog_select_dismiss layout to typed fields: a LinearLayout
 * root holding a TPIconFontView, a title TextView and a RecyclerView. Both inflate overloads end
 * in bind. bind looks up each child by ID in a fixed order and throws on the first one missing, so
 * an instance built by bind holds all three views. Every method except getRootView and the
 * constructor first hands its call to Robust's PatchProxy. When the proxy marks its result as
 * supported, that result is returned and the method's own body is skipped.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialBaseviewViewDialogSelectDismissBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call in the class; the proxy uses it to decide
     * whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView iconView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView vList;

    private MaterialBaseviewViewDialogSelectDismissBinding(@NonNull LinearLayout rootView, @NonNull TPIconFontView iconView, @NonNull TextView tvTitle, @NonNull RecyclerView vList) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tvTitle = tvTitle;
        this.vList = vList;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissBinding bind(@NonNull View rootView) {
        // Each exit closes this trace with AppMethodBeat.o and the same number, so the pair stays
        // balanced on all three paths: the patched return, the normal return and the throw.
        AppMethodBeat.i(3146);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22240, new Class[]{View.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissBinding patched = (MaterialBaseviewViewDialogSelectDismissBinding) proxyResult.result;
            AppMethodBeat.o(3146);
            return patched;
        }
        // i always holds the ID of the lookup in progress, so a failed lookup falls out of the
        // nested ifs with i naming that view; for example, with iconView present but tv_title
        // absent, i is R.id.tv_title, the message names tv_title, and v_list is never searched.
        int i = R.id.iconView;
        TPIconFontView iconView = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
        if (iconView != null) {
            i = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (tvTitle != null) {
                i = R.id.v_list;
                RecyclerView vList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (vList != null) {
                    // The root must itself be a LinearLayout; any other type fails on this cast
                    // with ClassCastException instead of the missing-view error.
                    MaterialBaseviewViewDialogSelectDismissBinding binding = new MaterialBaseviewViewDialogSelectDismissBinding((LinearLayout) rootView, iconView, tvTitle, vList);
                    AppMethodBeat.o(3146);
                    return binding;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3146);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3144);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22238, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissBinding patched = (MaterialBaseviewViewDialogSelectDismissBinding) proxyResult.result;
            AppMethodBeat.o(3144);
            return patched;
        }
        MaterialBaseviewViewDialogSelectDismissBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3144);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22241, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectDismissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3145);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22239, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogSelectDismissBinding patched = (MaterialBaseviewViewDialogSelectDismissBinding) proxyResult.result;
            AppMethodBeat.o(3145);
            return patched;
        }
        // The layout is always inflated unattached, with parent used only to build the root's
        // layout params; attaching is left to addView below, so parent must be non-null whenever
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.material_baseview_view_dialog_select_dismiss, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        MaterialBaseviewViewDialogSelectDismissBinding bind = bind(inflate);
        AppMethodBeat.o(3145);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
