/*
 * Binds the low_price_toggle_layout layout, a ConstraintLayout root holding imgInfo, switchToggle
 * and tvDescription, to typed fields. Both inflate overloads end in bind, which also accepts a
 * root that was inflated elsewhere. bind resolves the three children in the order imgInfo,
 * switchToggle, tvDescription and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Before their own work, inflate, bind and getRoot pass the
 * call to Robust's PatchProxy and return its result when a patch supports the call.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LowPriceToggleLayoutBinding implements ViewBinding {
    /**
     * Static Robust hook; every PatchProxy call in the class passes it, whatever the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView imgInfo;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final TPI18nTextView tvDescription;

    /**
     * Private constructor used only by bind, so each field is known to be non-null.
     */
    private LowPriceToggleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TPIconFontView imgInfo, @NonNull SwitchCompat switchToggle, @NonNull TPI18nTextView tvDescription) {
        this.rootView = rootView;
        this.imgInfo = imgInfo;
        this.switchToggle = switchToggle;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LowPriceToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Matrix trace entry, paired with AppMethodBeat.o on each return.
        AppMethodBeat.i(10424);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30257, new Class[]{LayoutInflater.class});
        // A supported proxy result comes from an installed patch and is returned in place of the
        // normal inflate.
        if (proxy.isSupported) {
            LowPriceToggleLayoutBinding lowPriceToggleLayoutBinding = (LowPriceToggleLayoutBinding) proxy.result;
            AppMethodBeat.o(10424);
            return lowPriceToggleLayoutBinding;
        }
        LowPriceToggleLayoutBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10424);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30260, new Class[0]);
        // Unless a patch answers, this is the ConstraintLayout from getRootView.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LowPriceToggleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10425);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30258, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LowPriceToggleLayoutBinding lowPriceToggleLayoutBinding = (LowPriceToggleLayoutBinding) proxy.result;
            AppMethodBeat.o(10425);
            return lowPriceToggleLayoutBinding;
        }
        // attachToRoot is false so the returned view is the layout root rather than parent; the
        // parent is still used to give that root matching LayoutParams.
        View inflate = inflater.inflate(R.layout.low_price_toggle_layout, parent, false);
        // attachToParent true with a null parent throws at addView, so a parent is required in
        // that case.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LowPriceToggleLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(10425);
        return bind;
    }

    @NonNull
    public static LowPriceToggleLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10426);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30259, new Class[]{View.class});
        if (proxy.isSupported) {
            LowPriceToggleLayoutBinding lowPriceToggleLayoutBinding = (LowPriceToggleLayoutBinding) proxy.result;
            AppMethodBeat.o(10426);
            return lowPriceToggleLayoutBinding;
        }
        // i is reassigned before each lookup so it always holds the ID that was being searched
        // when a lookup fails; for example, with imgInfo present and switchToggle absent, the
        // exception names R.id.switchToggle and tvDescription is never looked up.
        int i = R.id.imgInfo;
        // The search runs through rootView's children and their descendants, skipping rootView
        // itself.
        TPIconFontView tPIconFontView = (TPIconFontView) ViewBindings.findChildViewById(rootView, R.id.imgInfo);
        if (tPIconFontView != null) {
            i = R.id.switchToggle;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchToggle);
            if (switchCompat != null) {
                i = R.id.tvDescription;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                if (tPI18nTextView != null) {
                    // The cast requires rootView to be a ConstraintLayout; the root of another
                    // layout throws ClassCastException here.
                    LowPriceToggleLayoutBinding lowPriceToggleLayoutBinding2 = new LowPriceToggleLayoutBinding((ConstraintLayout) rootView, tPIconFontView, switchCompat, tPI18nTextView);
                    AppMethodBeat.o(10426);
                    return lowPriceToggleLayoutBinding2;
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns i into its resource name for the
        // message, and the trace is closed before throwing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10426);
        throw nullPointerException;
    }
}
