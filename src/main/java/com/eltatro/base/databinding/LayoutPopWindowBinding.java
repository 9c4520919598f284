/*
 * Binds the layout_pop_window layout, whose LinearLayout root holds one required ImageView,
 * iv_pop. The single-argument inflate forwards to the three-argument one, which inflates,
 * optionally attaches to a parent, and then calls bind to look up the child. Each public method
 * first lets the patch proxy take the call through the static changeQuickRedirect, and wraps its
 * body in paired method-trace entry and exit marks.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPopWindowBinding implements ViewBinding {
    /**
     * The hook that every proxy call in this class reads to see whether a patch replaces the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPop;

    /**
     * Only bind calls this, after confirming iv_pop was found.
     */
    private LayoutPopWindowBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.ivPop = imageView;
    }

    @NonNull
    public static LayoutPopWindowBinding bind(@NonNull View view) {
        // The entry mark is paired with an o call carrying the same number on each exit, including
        // the throw.
        AppMethodBeat.i(66395);
        // If a patch supports this call, its result is returned in place of the lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5521, new Class[]{View.class}, LayoutPopWindowBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowBinding layoutPopWindowBinding = (LayoutPopWindowBinding) proxy.result;
            AppMethodBeat.o(66395);
            return layoutPopWindowBinding;
        }
        int i = R.id.iv_pop;
        // A single lookup; if it fails, i still holds R.id.iv_pop for the error message.
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            // The root cast requires that the passed view be the layout's LinearLayout, not a
            // child of it.
            LayoutPopWindowBinding layoutPopWindowBinding2 = new LayoutPopWindowBinding((LinearLayout) view, imageView);
            AppMethodBeat.o(66395);
            return layoutPopWindowBinding2;
        }
        // The NullPointerException names the missing id's resource name, which helps when the
        // layout file and this binding drift apart.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(66395);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66393);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5519, new Class[]{LayoutInflater.class}, LayoutPopWindowBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowBinding layoutPopWindowBinding = (LayoutPopWindowBinding) proxy.result;
            AppMethodBeat.o(66393);
            return layoutPopWindowBinding;
        }
        // Passes a null parent and false, so the root is returned detached.
        LayoutPopWindowBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(66393);
        return inflate;
    }

    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66396);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66396);
            return view;
        }
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66396);
        return rootView2;
    }

    @NonNull
    public static LayoutPopWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66394);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5520, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPopWindowBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowBinding layoutPopWindowBinding = (LayoutPopWindowBinding) proxy.result;
            AppMethodBeat.o(66394);
            return layoutPopWindowBinding;
        }
        // attachToRoot stays false; when z is true, the attach is done by hand just below, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_pop_window, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // The binding is built from the freshly inflated root, after any attach.
        LayoutPopWindowBinding bind = bind(inflate);
        AppMethodBeat.o(66394);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
