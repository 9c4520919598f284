/*
 * Binds the low_price_popup_tip_layout layout, a LinearLayout root holding the topTriangle image
 * and the tvTooltip text view, to typed fields. inflate(inflater) calls the three-argument
 * inflate, which inflates the layout, optionally adds it to a parent and hands the result to bind;
 * callers with an already-inflated root can call bind directly. bind finds both children by ID and
 * throws if either is missing, so a binding always holds both. inflate, bind and getRoot first
 * give Robust's PatchProxy the chance to return a patched result.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LowPricePopupTipLayoutBinding implements ViewBinding {
    /**
     * Static Robust hook shared by the PatchProxy calls of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView topTriangle;
    @NonNull
    public final TPI18nTextView tvTooltip;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private LowPricePopupTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView topTriangle, @NonNull TPI18nTextView tvTooltip) {
        this.rootView = rootView;
        this.topTriangle = topTriangle;
        this.tvTooltip = tvTooltip;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LowPricePopupTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Matrix trace entry; the matching AppMethodBeat.o call sits on both return paths.
        AppMethodBeat.i(10421);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30253, new Class[]{LayoutInflater.class});
        // When a patch handles this call, its binding is returned and the inflate below never
        // runs.
        if (proxy.isSupported) {
            LowPricePopupTipLayoutBinding lowPricePopupTipLayoutBinding = (LowPricePopupTipLayoutBinding) proxy.result;
            AppMethodBeat.o(10421);
            return lowPricePopupTipLayoutBinding;
        }
        LowPricePopupTipLayoutBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10421);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30256, new Class[0]);
        // Falls back to the typed root, so both getters return the same LinearLayout when no patch
        // applies.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LowPricePopupTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10422);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30254, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LowPricePopupTipLayoutBinding lowPricePopupTipLayoutBinding = (LowPricePopupTipLayoutBinding) proxy.result;
            AppMethodBeat.o(10422);
            return lowPricePopupTipLayoutBinding;
        }
        // Inflating against parent without attaching gives the root LayoutParams of the parent's
        // type, while the returned view stays the layout root that bind expects.
        View inflate = inflater.inflate(R.layout.low_price_popup_tip_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LowPricePopupTipLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(10422);
        return bind;
    }

    @NonNull
    public static LowPricePopupTipLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10423);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30255, new Class[]{View.class});
        if (proxy.isSupported) {
            LowPricePopupTipLayoutBinding lowPricePopupTipLayoutBinding = (LowPricePopupTipLayoutBinding) proxy.result;
            AppMethodBeat.o(10423);
            return lowPricePopupTipLayoutBinding;
        }
        // i holds the ID of the lookup in progress; if topTriangle is found but tvTooltip is not,
        // i has been set to R.id.tvTooltip and the exception names that view.
        int i = R.id.topTriangle;
        // The lookup covers rootView's children and their descendants but not rootView itself.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.topTriangle);
        if (imageView != null) {
            i = R.id.tvTooltip;
            TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.tvTooltip);
            if (tPI18nTextView != null) {
                // Casting to LinearLayout requires rootView to be this layout's root; another view
                // type throws ClassCastException.
                LowPricePopupTipLayoutBinding lowPricePopupTipLayoutBinding2 = new LowPricePopupTipLayoutBinding((LinearLayout) rootView, imageView, tPI18nTextView);
                AppMethodBeat.o(10423);
                return lowPricePopupTipLayoutBinding2;
            }
        }
        // Falling out of the nested checks means a required view is missing; the trace exit runs
        // before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10423);
        throw nullPointerException;
    }
}
