/*
 * Maps the dialog list layout onto typed fields holding an icon, a title TextView and a
 * RecyclerView. The three-argument inflate loads the layout without attaching it, optionally adds
 * it to a parent, then passes the root to bind. bind finds each child and builds the holder. Every
 * static entry point and getRoot first asks PatchProxy whether a patch takes the call through
 * changeQuickRedirect; if one does, its result is returned instead. AppMethodBeat.i and .o bracket
 * each static method with a matching id, and .o runs on every return and throw path.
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
 * Every field is final and set once, so a binding stays tied to the view tree it was built from.
 */
public final class MaterialBaseviewViewDialogListBinding implements ViewBinding {
    @NonNull
    public final TPIconFontView iconView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView vList;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private MaterialBaseviewViewDialogListBinding(@NonNull LinearLayout linearLayout, @NonNull TPIconFontView tPIconFontView, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.iconView = tPIconFontView;
        this.tvTitle = textView;
        this.vList = recyclerView;
    }

    @NonNull
    public static MaterialBaseviewViewDialogListBinding bind(@NonNull View view) {
        AppMethodBeat.i(3134);
        // When the patch supports this call, its result replaces the whole body, and .o is still
        // called with the same id before returning.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22224, new Class[]{View.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListBinding materialBaseviewViewDialogListBinding = (MaterialBaseviewViewDialogListBinding) proxy.result;
            AppMethodBeat.o(3134);
            return materialBaseviewViewDialogListBinding;
        }
        // i always holds the id of the child being looked up. If iconView is found but tv_title is
        // not, i is R.id.tv_title when the chain falls through, so the exception names that child.
        int i = R.id.iconView;
        TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(view, i);
        if (tPIconFontView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.v_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    // The cast requires the root passed in to be a LinearLayout itself; any other
                    // root type throws ClassCastException here, not the missing-view error.
                    MaterialBaseviewViewDialogListBinding materialBaseviewViewDialogListBinding2 = new MaterialBaseviewViewDialogListBinding((LinearLayout) view, tPIconFontView, textView, recyclerView);
                    AppMethodBeat.o(3134);
                    return materialBaseviewViewDialogListBinding2;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3134);
        throw nullPointerException;
    }

    @NonNull
    public static MaterialBaseviewViewDialogListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3132);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22222, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListBinding materialBaseviewViewDialogListBinding = (MaterialBaseviewViewDialogListBinding) proxy.result;
            AppMethodBeat.o(3132);
            return materialBaseviewViewDialogListBinding;
        }
        // Delegates with a null parent and no attach, so the inflated root gets no layout params
        // from a parent.
        MaterialBaseviewViewDialogListBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3132);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22225, new Class[0]);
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
    public static MaterialBaseviewViewDialogListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(3133);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22223, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            MaterialBaseviewViewDialogListBinding materialBaseviewViewDialogListBinding = (MaterialBaseviewViewDialogListBinding) proxy.result;
            AppMethodBeat.o(3133);
            return materialBaseviewViewDialogListBinding;
        }
        // attachToRoot is false, so the parent, if any, only supplies layout params, and the
        // returned view is the inflated root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.material_baseview_view_dialog_list, viewGroup, false);
        // With z true the caller must pass a non-null viewGroup, because it is dereferenced here.
        if (z) {
            viewGroup.addView(inflate);
        }
        MaterialBaseviewViewDialogListBinding bind = bind(inflate);
        AppMethodBeat.o(3133);
        return bind;
    }

    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class; it is static, so the
     * static factories and the instance getRoot share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
