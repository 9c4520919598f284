/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes it through the androidx
 * ViewBinding interface. Both inflate overloads end in the three-argument one, which inflates the
 * layout resource and passes the resulting view to bind. bind wraps that root without looking up
 * any child views. Each public method except getRoot_2 first offers its call to the Robust
 * PatchProxy and returns the patch result when one is supported. Every return or throw path ends
 * the Matrix AppMethodBeat.i call with the matching o, so the trace pairs stay balanced.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPlaceFavouriteTrainListBinding implements ViewBinding {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; the boolean argument
     * after it is true for the static factories, which pass null as the receiver, and false for
     * getRoot, which passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    private LayoutPlaceFavouriteTrainListBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayoutPlaceFavouriteTrainListBinding bind(@NonNull View view) {
        AppMethodBeat.i(66371);
        // Robust hotfix hook: an installed patch may supply the result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5497, new Class[]{View.class}, LayoutPlaceFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceFavouriteTrainListBinding patched = (LayoutPlaceFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66371);
            return patched;
        }
        // A null view ends in a NullPointerException naming rootView; a non-null view that is not
        // a LinearLayout fails the cast with ClassCastException instead.
        if (view != null) {
            LayoutPlaceFavouriteTrainListBinding binding = new LayoutPlaceFavouriteTrainListBinding((LinearLayout) view);
            AppMethodBeat.o(66371);
            return binding;
        }
        // AppMethodBeat.o is called before the throw so the trace stays balanced even on failure.
        NullPointerException exception = new NullPointerException("rootView");
        AppMethodBeat.o(66371);
        throw exception;
    }

    @NonNull
    public static LayoutPlaceFavouriteTrainListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66369);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5495, new Class[]{LayoutInflater.class}, LayoutPlaceFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceFavouriteTrainListBinding patched = (LayoutPlaceFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66369);
            return patched;
        }
        // Passes no parent and false, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        LayoutPlaceFavouriteTrainListBinding binding = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66369);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66372);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5498, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(66372);
            return patched;
        }
        // Delegates to the typed accessor, so interface callers get the same LinearLayout, typed
        // as View.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66372);
        return root;
    }

    @NonNull
    public static LayoutPlaceFavouriteTrainListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66370);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5496, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceFavouriteTrainListBinding.class);
        if (proxy.isSupported) {
            LayoutPlaceFavouriteTrainListBinding patched = (LayoutPlaceFavouriteTrainListBinding) proxy.result;
            AppMethodBeat.o(66370);
            return patched;
        }
        // attachToRoot is always false here: a given viewGroup only supplies layout params, and
        // any attaching happens explicitly below, so bind receives the layout root rather than the
        // parent.
        View view = layoutInflater.inflate(2131428056, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        LayoutPlaceFavouriteTrainListBinding binding = bind(view);
        AppMethodBeat.o(66370);
        return binding;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
