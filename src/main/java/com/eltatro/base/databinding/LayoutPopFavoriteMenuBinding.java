/*
 * Gives typed access to the views of the layout_pop_favorite_menu layout: a LinearLayout root
 * holding a triangle ImageView and a TPI18nTextView for delete. Both inflate overloads lead into
 * the three-argument form, which inflates the resource and passes the new view to bind. bind looks
 * up each child by id and throws if one is absent. Every public method first offers the call to
 * the patch proxy through the shared static changeQuickRedirect, and uses the proxy's result when
 * it is supported. Each method also brackets its work with matching method-trace entry and exit
 * calls.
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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPopFavoriteMenuBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls in this class; the proxy consults it to decide whether
     * a patch takes over a call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final TPI18nTextView tvDelete;

    /**
     * Private, so instances come only from bind, which has already checked that both children
     * exist.
     */
    private LayoutPopFavoriteMenuBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TPI18nTextView tPI18nTextView) {
        this.rootView = linearLayout;
        this.ivTriangle = imageView;
        this.tvDelete = tPI18nTextView;
    }

    @NonNull
    public static LayoutPopFavoriteMenuBinding bind(@NonNull View view) {
        // Marks method entry for tracing. Each return below and the throw close it with the o call
        // carrying the same number, so any new exit path must do the same.
        AppMethodBeat.i(66391);
        // The trailing arguments describe this static method's parameter and return types. When a
        // patch handles the call, its result is returned and the lookups below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5517, new Class[]{View.class}, LayoutPopFavoriteMenuBinding.class);
        if (proxy.isSupported) {
            LayoutPopFavoriteMenuBinding layoutPopFavoriteMenuBinding = (LayoutPopFavoriteMenuBinding) proxy.result;
            AppMethodBeat.o(66391);
            return layoutPopFavoriteMenuBinding;
        }
        // i always holds the id being looked up, so the error below names the first missing view.
        // For example, if ivTriangle is found but tvDelete is not, i equals R.id.tvDelete when the
        // exception is built.
        int i = R.id.ivTriangle;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.tvDelete;
            TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(i);
            if (tPI18nTextView != null) {
                // The cast assumes the passed view is itself the LinearLayout root; another view
                // type fails here with ClassCastException rather than the missing-view error.
                LayoutPopFavoriteMenuBinding layoutPopFavoriteMenuBinding2 = new LayoutPopFavoriteMenuBinding((LinearLayout) view, imageView, tPI18nTextView);
                AppMethodBeat.o(66391);
                return layoutPopFavoriteMenuBinding2;
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(66391);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPopFavoriteMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66389);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5515, new Class[]{LayoutInflater.class}, LayoutPopFavoriteMenuBinding.class);
        if (proxy.isSupported) {
            LayoutPopFavoriteMenuBinding layoutPopFavoriteMenuBinding = (LayoutPopFavoriteMenuBinding) proxy.result;
            AppMethodBeat.o(66389);
            return layoutPopFavoriteMenuBinding;
        }
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        LayoutPopFavoriteMenuBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(66389);
        return inflate;
    }

    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66392);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5518, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66392);
            return view;
        }
        // Returns the same LinearLayout as getRoot_2, typed as View to meet the ViewBinding
        // contract.
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66392);
        return rootView2;
    }

    @NonNull
    public static LayoutPopFavoriteMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66390);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5516, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPopFavoriteMenuBinding.class);
        if (proxy.isSupported) {
            LayoutPopFavoriteMenuBinding layoutPopFavoriteMenuBinding = (LayoutPopFavoriteMenuBinding) proxy.result;
            AppMethodBeat.o(66390);
            return layoutPopFavoriteMenuBinding;
        }
        // Always inflated with attachToRoot false; the parent is passed only so it can shape the
        // root's layout params. Attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.layout_pop_favorite_menu, viewGroup, false);
        // With z true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attaching, so if a child is missing the exception comes after the
        // root is already in the parent.
        LayoutPopFavoriteMenuBinding bind = bind(inflate);
        AppMethodBeat.o(66390);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
