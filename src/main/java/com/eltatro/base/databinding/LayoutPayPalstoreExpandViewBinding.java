/*
 * Binds the layout_pay_palstore_expand_view layout, whose root is a LinearLayout, to typed
 * references for the root, the layout_details container and the tv_pal_store_title text view.
 * Callers get an instance only through bind or the two inflate methods. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and then calls bind. Each method
 * lets a Robust hot patch take over when PatchProxy reports the call as supported, and the static
 * ones bracket their bodies with AppMethodBeat.i and AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutPayPalstoreExpandViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvPalStoreTitle;

    /**
     * Private, so every instance comes from bind after both required children were found.
     */
    private LayoutPayPalstoreExpandViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDetails, @NonNull TPI18nTextView tvPalStoreTitle) {
        this.rootView = rootView;
        this.layoutDetails = layoutDetails;
        this.tvPalStoreTitle = tvPalStoreTitle;
    }

    @NonNull
    public static LayoutPayPalstoreExpandViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3080);
        // For static methods the proxy gets null as its target and true as the static flag; the
        // argument array and the class array list this method's own parameters.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22152, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutPayPalstoreExpandViewBinding layoutPayPalstoreExpandViewBinding = (LayoutPayPalstoreExpandViewBinding) proxy.result;
            AppMethodBeat.o(3080);
            return layoutPayPalstoreExpandViewBinding;
        }
        int i = R.ViewIds.layout_details;
        // The cast assumes layout_details is a LinearLayout; a view of another type with that ID
        // fails with ClassCastException, not with the missing-view error.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.ViewIds.layout_details);
        if (linearLayout != null) {
            i = R.ViewIds.tv_pal_store_title;
            TPI18nTextView titleView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_pal_store_title);
            if (titleView != null) {
                // The root must itself be a LinearLayout for this cast; both children were already
                // checked non-null, so the binding's @NonNull fields hold.
                LayoutPayPalstoreExpandViewBinding binding = new LayoutPayPalstoreExpandViewBinding((LinearLayout) view, linearLayout, titleView);
                AppMethodBeat.o(3080);
                return binding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3080);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPayPalstoreExpandViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3078);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22150, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutPayPalstoreExpandViewBinding layoutPayPalstoreExpandViewBinding = (LayoutPayPalstoreExpandViewBinding) proxy.result;
            AppMethodBeat.o(3078);
            return layoutPayPalstoreExpandViewBinding;
        }
        // Delegates with a null parent and no attach, so the returned view has no parent.
        LayoutPayPalstoreExpandViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3078);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22153, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutPayPalstoreExpandViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3079);
        // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type stays Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22151, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutPayPalstoreExpandViewBinding layoutPayPalstoreExpandViewBinding = (LayoutPayPalstoreExpandViewBinding) proxy.result;
            AppMethodBeat.o(3079);
            return layoutPayPalstoreExpandViewBinding;
        }
        View inflate = layoutInflater.inflate(R.layout.layout_pay_palstore_expand_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutPayPalstoreExpandViewBinding bind = bind(inflate);
        AppMethodBeat.o(3079);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
