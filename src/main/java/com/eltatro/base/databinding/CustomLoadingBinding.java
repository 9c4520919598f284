/*
 * Binds the custom_loading layout: inflate builds the view tree, bind finds the required image,
 * inner linear layout and text view under the root, and the private constructor keeps them in
 * final fields. The one-argument inflate calls the three-argument one with no parent, and that one
 * calls bind, so every path that builds a binding ends in bind. Each public method first asks
 * PatchProxy.proxy; when it reports the call as supported, its result is returned instead of
 * running the body. AppMethodBeat.i and o bracket the static methods, with o called on every
 * return and throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class CustomLoadingBinding implements ViewBinding {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class, along with a per-method
     * number and the argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout layoutLoading;

    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLoading;

    private CustomLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading, @NonNull LinearLayout layoutLoading, @NonNull RelativeLayout loadingView, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.layoutLoading = layoutLoading;
        this.loadingView = loadingView;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static CustomLoadingBinding bind(@NonNull View view) {
        AppMethodBeat.i(2843);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21836, new Class[]{View.class});
        if (proxy.isSupported) {
            CustomLoadingBinding customLoadingBinding = (CustomLoadingBinding) proxy.result;
            AppMethodBeat.o(2843);
            return customLoadingBinding;
        }
        // i holds the ID being looked up, so the exception names the first lookup that failed. For
        // example, if iv_loading is found but layout_loading is not, i is R.id.layout_loading when
        // the nested checks fall through.
        int i = R.id.iv_loading;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_loading);
        if (imageView != null) {
            i = R.id.layout_loading;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_loading);
            if (linearLayout != null) {
                // The cast runs only after the first two lookups succeed, so a root that is not a
                // RelativeLayout throws ClassCastException only when both were found.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.tv_loading;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading);
                if (textView != null) {
                    CustomLoadingBinding binding = new CustomLoadingBinding(relativeLayout, imageView, linearLayout, relativeLayout, textView);
                    AppMethodBeat.o(2843);
                    return binding;
                }
            }
        }
        // Reached when any lookup returns null; the message joins the fixed prefix with the full
        // resource name of i.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2843);
        throw nullPointerException;
    }

    @NonNull
    public static CustomLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2841);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21834, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            CustomLoadingBinding customLoadingBinding = (CustomLoadingBinding) proxy.result;
            AppMethodBeat.o(2841);
            return customLoadingBinding;
        }
        // With no parent and no attaching, the returned root is detached and gets no layout params
        // from a parent.
        CustomLoadingBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2841);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21837, new Class[0]);
        // getRootView returns the same object, typed as RelativeLayout for callers that need the
        // concrete class.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static CustomLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2842);
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type list
        // declares Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21835, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            CustomLoadingBinding customLoadingBinding = (CustomLoadingBinding) proxy.result;
            AppMethodBeat.o(2842);
            return customLoadingBinding;
        }
        // The parent is passed only so the root can get layout params from it. Inflating with
        // false makes the result the inflated root rather than the parent, and attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.custom_loading, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, because addView is called on it.
            viewGroup.addView(inflate);
        }
        CustomLoadingBinding bind = bind(inflate);
        AppMethodBeat.o(2842);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
