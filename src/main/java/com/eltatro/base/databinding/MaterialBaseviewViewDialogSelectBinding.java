/*
 * Maps the selection dialog layout onto typed fields: an icon, title, cancel and select TextViews,
 * a RecyclerView and a title divider View. The three-argument inflate loads the layout unattached,
 * optionally adds it to a parent, then calls bind. bind resolves six children in a fixed order and
 * throws on the first missing one. Every public method first lets PatchProxy return a supported
 * patch result through changeQuickRedirect. AppMethodBeat.i and .o bracket each static method
 * under one id, with .o run on every return and throw.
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

/**
 * Holds seven non-null final references fixed at construction; the binding keeps no other state.
 */
public final class MaterialBaseviewViewDialogSelectBinding implements ViewBinding {
    @NonNull
    public final TPIconFontView iconView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView vList;

    /**
     * Kept as a plain View, so callers get only View methods on the title divider.
     */
    @NonNull
    public final View vTitleLine;

    /**
     * Parameter order is root, icon, cancel, select, title, list, line, matching the lookups in
     * bind. The three TextViews share a type, so a reorder here would compile and bind the wrong
     * views.
     */
    private MaterialBaseviewViewDialogSelectBinding(@NonNull LinearLayout linearLayout, @NonNull TPIconFontView tPIconFontView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RecyclerView recyclerView, @NonNull View view) {
        this.rootView = linearLayout;
        this.iconView = tPIconFontView;
        this.tvCancel = textView;
        this.tvSelect = textView2;
        this.tvTitle = textView3;
        this.vList = recyclerView;
        this.vTitleLine = view;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectBinding bind(@NonNull View view) {
        AppMethodBeat.i(3143);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22236, new Class[]{View.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogSelectBinding materialBaseviewViewDialogSelectBinding = (MaterialBaseviewViewDialogSelectBinding) proxy.result;
            AppMethodBeat.o(3143);
            return materialBaseviewViewDialogSelectBinding;
        }
        // i is set to each id just before its lookup. If the first four succeed and v_list is
        // missing, i is R.id.v_list at the throw, and the message names that resource.
        int i = R.id.iconView;
        TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(view, i);
        if (tPIconFontView != null) {
            i = R.id.tv_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_select;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.v_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.v_title_line;
                            // No cast is needed here because the field is typed View, so any view
                            // type with this id is accepted.
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                // Reached only when all six children were found; the root cast
                                // still requires a LinearLayout.
                                MaterialBaseviewViewDialogSelectBinding materialBaseviewViewDialogSelectBinding2 = new MaterialBaseviewViewDialogSelectBinding((LinearLayout) view, tPIconFontView, textView, textView2, textView3, recyclerView, findChildViewById);
                                AppMethodBeat.o(3143);
                                return materialBaseviewViewDialogSelectBinding2;
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the last id tried; .o runs before the
        // throw so the trace entry is closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3143);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3141);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22234, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogSelectBinding materialBaseviewViewDialogSelectBinding = (MaterialBaseviewViewDialogSelectBinding) proxy.result;
            AppMethodBeat.o(3141);
            return materialBaseviewViewDialogSelectBinding;
        }
        // Delegates with a null parent and no attach; the caller adds the root where it is needed.
        MaterialBaseviewViewDialogSelectBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3141);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Checks the patch with this as receiver; otherwise returns the same LinearLayout as
        // getRootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22237, new Class[0]);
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
    public static MaterialBaseviewViewDialogSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(3142);
        // The boolean is passed to the patch as a Byte of 1 or 0, and Boolean.TYPE is listed so
        // the parameter types line up with the signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22235, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogSelectBinding materialBaseviewViewDialogSelectBinding = (MaterialBaseviewViewDialogSelectBinding) proxy.result;
            AppMethodBeat.o(3142);
            return materialBaseviewViewDialogSelectBinding;
        }
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.material_baseview_view_dialog_select, viewGroup, false);
        // Attaching with z true needs a non-null viewGroup, which is dereferenced here.
        if (z) {
            viewGroup.addView(inflate);
        }
        MaterialBaseviewViewDialogSelectBinding bind = bind(inflate);
        AppMethodBeat.o(3142);
        return bind;
    }

    /**
     * Static redirect handle read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
