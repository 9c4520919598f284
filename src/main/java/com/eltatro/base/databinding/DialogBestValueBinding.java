/*
 * Binds the dialog_best_value layout, whose LinearLayout root must contain one TPI18nTextView with
 * ID btn_ok. inflate inflates the layout, optionally adds it to a parent and passes it to bind.
 * bind looks up btn_ok and wraps the root and button in a binding, or throws if the button is
 * absent. PatchProxy gets the first chance to answer each public method.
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

public final class DialogBestValueBinding implements ViewBinding {
    /**
     * Static handle handed to every PatchProxy.proxy call in this class, with that method's own
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nTextView btnOk;

    @NonNull
    private final LinearLayout rootView;

    private DialogBestValueBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @NonNull
    public static DialogBestValueBinding bind(@NonNull View view) {
        AppMethodBeat.i(2852);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21848, new Class[]{View.class});
        if (proxy.isSupported) {
            DialogBestValueBinding dialogBestValueBinding = (DialogBestValueBinding) proxy.result;
            AppMethodBeat.o(2852);
            return dialogBestValueBinding;
        }
        // With one required child there is no running ID variable; the error below names
        // R.id.btn_ok directly.
        TPI18nTextView okView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (okView != null) {
            // The root is cast to LinearLayout only once btn_ok is found, so a root of another
            // type then throws ClassCastException.
            DialogBestValueBinding binding = new DialogBestValueBinding((LinearLayout) view, okView);
            AppMethodBeat.o(2852);
            return binding;
        }
        // Thrown only when btn_ok is missing; AppMethodBeat.o runs before the throw so the entry
        // and exit markers stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_ok)));
        AppMethodBeat.o(2852);
        throw nullPointerException;
    }

    @NonNull
    public static DialogBestValueBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2850);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21846, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            DialogBestValueBinding dialogBestValueBinding = (DialogBestValueBinding) proxy.result;
            AppMethodBeat.o(2850);
            return dialogBestValueBinding;
        }
        // Delegates with no parent and false, so the result's root is detached.
        DialogBestValueBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2850);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21849, new Class[0]);
        // Falls back to getRootView, the same LinearLayout typed as View, when the proxy does not
        // handle the call.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static DialogBestValueBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2851);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21847, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            DialogBestValueBinding dialogBestValueBinding = (DialogBestValueBinding) proxy.result;
            AppMethodBeat.o(2851);
            return dialogBestValueBinding;
        }
        // Inflating with false returns the inflated root itself; a given parent only supplies its
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_best_value, viewGroup, false);
        if (z) {
            // A true z calls addView on viewGroup, so a parent must be supplied in that case.
            viewGroup.addView(inflate);
        }
        DialogBestValueBinding bind = bind(inflate);
        AppMethodBeat.o(2851);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
