/*
 * Binds the layout_pop_window_order layout, a LinearLayout root with one required ImageView. It
 * looks up that child by the same iv_pop id used in the pop-window binding, but inflates a
 * different layout resource. The inflate overloads lead into the three-argument version, which
 * inflates, optionally adds the root to a parent, and hands the root to bind. Before doing its own
 * work, every public method lets the patch proxy handle the call via the static
 * changeQuickRedirect. Method-trace entry and exit marks surround each body.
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

public final class LayoutPopWindowOrderBinding implements ViewBinding {
    /**
     * Read by each PatchProxy.proxy call here to decide whether a patch answers the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPop;

    /**
     * Reached only through bind, once the child ImageView has been found.
     */
    private LayoutPopWindowOrderBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.ivPop = imageView;
    }

    @NonNull
    public static LayoutPopWindowOrderBinding bind(@NonNull View view) {
        // Opens a trace span; each return and the throw close it with the o call carrying the same
        // number.
        AppMethodBeat.i(66399);
        // A supported patch result short-circuits the lookup and is returned as the binding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5525, new Class[]{View.class}, LayoutPopWindowOrderBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowOrderBinding layoutPopWindowOrderBinding = (LayoutPopWindowOrderBinding) proxy.result;
            AppMethodBeat.o(66399);
            return layoutPopWindowOrderBinding;
        }
        // Only one child is required. If it is absent, i is left at R.id.iv_pop so the exception
        // names it.
        int i = R.id.iv_pop;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            // The cast needs the passed view to be the root LinearLayout of this layout.
            LayoutPopWindowOrderBinding layoutPopWindowOrderBinding2 = new LayoutPopWindowOrderBinding((LinearLayout) view, imageView);
            AppMethodBeat.o(66399);
            return layoutPopWindowOrderBinding2;
        }
        // Thrown when iv_pop is missing, with the id's resource name in the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(66399);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPopWindowOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66397);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5523, new Class[]{LayoutInflater.class}, LayoutPopWindowOrderBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowOrderBinding layoutPopWindowOrderBinding = (LayoutPopWindowOrderBinding) proxy.result;
            AppMethodBeat.o(66397);
            return layoutPopWindowOrderBinding;
        }
        // No parent and no attach, so the caller decides where the returned root goes.
        LayoutPopWindowOrderBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(66397);
        return inflate;
    }

    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66400);
        // The patch check for this instance method passes this as the target, unlike the static
        // methods, which pass null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5526, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66400);
            return view;
        }
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66400);
        return rootView2;
    }

    @NonNull
    public static LayoutPopWindowOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66398);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5524, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPopWindowOrderBinding.class);
        if (proxy.isSupported) {
            LayoutPopWindowOrderBinding layoutPopWindowOrderBinding = (LayoutPopWindowOrderBinding) proxy.result;
            AppMethodBeat.o(66398);
            return layoutPopWindowOrderBinding;
        }
        // Inflated detached even when a parent is given; the parent only informs layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_pop_window_order, viewGroup, false);
        // Attaching needs a non-null viewGroup; z true with null fails at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root whether or not it was just attached.
        LayoutPopWindowOrderBinding bind = bind(inflate);
        AppMethodBeat.o(66398);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
