/*
 * Holds the favourites error layout: a LinearLayout root and the text view that shows the error.
 * bind checks for that one child and throws a NullPointerException naming its id when it is
 * absent. The inflate overloads create the tree and then call bind. Every public method lets
 * PatchProxy supply a result first, and each static method pairs AppMethodBeat.i and
 * AppMethodBeat.o on one number.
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

public final class LayoutFavouriteTrainListErrorBinding implements ViewBinding {
    /**
     * Static hook consulted by each PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvListError;

    private LayoutFavouriteTrainListErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorView, @NonNull TPI18nTextView tvListError) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.tvListError = tvListError;
    }

    @NonNull
    public static LayoutFavouriteTrainListErrorBinding bind(@NonNull View view) {
        AppMethodBeat.i(3044);
        // A supported proxy result is returned as is, so the cast and lookup below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22104, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutFavouriteTrainListErrorBinding result = (LayoutFavouriteTrainListErrorBinding) proxy.result;
            AppMethodBeat.o(3044);
            return result;
        }
        // The root is cast before any lookup, so a non-LinearLayout view fails with
        // ClassCastException before the missing-child check.
        LinearLayout linearLayout = (LinearLayout) view;
        TPI18nTextView tvListError = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_list_error);
        // Only tv_list_error is required; with it present the binding is built at once.
        if (tvListError != null) {
            LayoutFavouriteTrainListErrorBinding binding = new LayoutFavouriteTrainListErrorBinding(linearLayout, linearLayout, tvListError);
            AppMethodBeat.o(3044);
            return binding;
        }
        // With only one required child, the message always names tv_list_error and needs no
        // tracking variable.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.tv_list_error)));
        AppMethodBeat.o(3044);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutFavouriteTrainListErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3042);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22102, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutFavouriteTrainListErrorBinding result = (LayoutFavouriteTrainListErrorBinding) proxy.result;
            AppMethodBeat.o(3042);
            return result;
        }
        // Same as the three-argument overload with a null parent and no attach.
        LayoutFavouriteTrainListErrorBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3042);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22105, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Hands back the typed root so ViewBinding callers get it as a plain View.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteTrainListErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3043);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22103, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutFavouriteTrainListErrorBinding result = (LayoutFavouriteTrainListErrorBinding) proxy.result;
            AppMethodBeat.o(3043);
            return result;
        }
        // Inflating unattached keeps the returned view as the layout root that bind casts to
        // LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_train_list_error, viewGroup, false);
        // Adding by hand needs a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutFavouriteTrainListErrorBinding bind = bind(inflate);
        AppMethodBeat.o(3043);
        return bind;
    }
}
