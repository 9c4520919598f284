/*
 * Gives typed access to the views of the favourite error layout: a RelativeLayout root holding a
 * button and a text view. The one-argument inflate feeds the three-argument inflate, which
 * inflates the layout and hands its root to bind. bind finds both children by id, or throws if
 * either is absent. The static factories and getRoot first let PatchProxy.proxy answer, and close
 * each exit path with an AppMethodBeat.o call that carries the tag of the opening i call.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteErrorViewBinding implements ViewBinding {
    /**
     * Static, so one value is shared by getRoot and the static factories; each passes it to
     * PatchProxy.proxy along with that method's argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TPI18nButtonView btnError;

    /**
     * bind fills this with the root view itself, so this field and rootView hold the same
     * RelativeLayout object.
     */
    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView tvError;

    @NonNull
    public static LayoutFavouriteErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66241);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5367, new Class[]{LayoutInflater.class}, LayoutFavouriteErrorViewBinding.class);
        // When the proxy reports support, its result replaces the whole body. The cast assumes the
        // proxy hands back an instance of this binding.
        if (proxy.isSupported) {
            LayoutFavouriteErrorViewBinding layoutFavouriteErrorViewBinding = (LayoutFavouriteErrorViewBinding) proxy.result;
            AppMethodBeat.o(66241);
            return layoutFavouriteErrorViewBinding;
        }
        // A null parent with false means the root gets no layout params from a parent and comes
        // back unattached.
        LayoutFavouriteErrorViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66241);
        return inflate;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66242);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array still
        // lists Boolean.TYPE for that slot.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5368, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteErrorViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteErrorViewBinding layoutFavouriteErrorViewBinding = (LayoutFavouriteErrorViewBinding) proxy.result;
            AppMethodBeat.o(66242);
            return layoutFavouriteErrorViewBinding;
        }
        // Inflating with attachToRoot false still lets a given parent supply layout params; the
        // root is then attached by hand. attachToParent true needs a non-null viewGroup, because
        // addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_error_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the attach, so if a child is missing the exception comes after the view
        // is already in viewGroup.
        LayoutFavouriteErrorViewBinding bind = bind(inflate);
        AppMethodBeat.o(66242);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66244);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5370, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66244);
            return view;
        }
        RelativeLayout rootView = getRoot_2();
        AppMethodBeat.o(66244);
        return rootView;
    }

    /**
     * Private, so only bind creates instances, and it passes only views it has already checked for
     * null.
     */
    private LayoutFavouriteErrorViewBinding(@NonNull RelativeLayout relativeLayout, @NonNull TPI18nButtonView tPI18nButtonView, @NonNull RelativeLayout relativeLayout2, @NonNull TPI18nTextView tPI18nTextView) {
        this.rootView = relativeLayout;
        this.btnError = tPI18nButtonView;
        this.errorView = relativeLayout2;
        this.tvError = tPI18nTextView;
    }

    @NonNull
    public static LayoutFavouriteErrorViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(66243);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5369, new Class[]{View.class}, LayoutFavouriteErrorViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteErrorViewBinding layoutFavouriteErrorViewBinding = (LayoutFavouriteErrorViewBinding) proxy.result;
            AppMethodBeat.o(66243);
            return layoutFavouriteErrorViewBinding;
        }
        int missingId = R.id.btn_error;
        TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) view.findViewById(R.id.btn_error);
        if (tPI18nButtonView != null) {
            // The root is cast before the text view lookup, so a root that is not a RelativeLayout
            // throws ClassCastException even when tv_error is also missing.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            int tvErrorId = R.id.tv_error;
            TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.tv_error);
            if (tPI18nTextView != null) {
                LayoutFavouriteErrorViewBinding layoutFavouriteErrorViewBinding2 = new LayoutFavouriteErrorViewBinding((RelativeLayout) view, tPI18nButtonView, relativeLayout, tPI18nTextView);
                AppMethodBeat.o(66243);
                return layoutFavouriteErrorViewBinding2;
            }
            missingId = tvErrorId;
        }
        // getResourceName turns the stored id into its resource name for the message. The trace is
        // closed before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(66243);
        throw nullPointerException;
    }
}
