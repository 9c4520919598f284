/*
 * Binds the layout_list_push_view layout to typed fields: a confirm text view and a close
 * container inside a RelativeLayout root. The one-argument inflate delegates to the three-argument
 * inflate. That method inflates the layout, attaches it if asked, and passes the root to bind,
 * which looks up each child by id and builds the instance. Every method except getRoot_2 first
 * offers the call to Robust's PatchProxy and returns the patched result when it is supported.
 * AppMethodBeat.i and AppMethodBeat.o calls sharing one id bracket each of those methods on every
 * exit path.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListPushViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; the returned result's isSupported flag
     * decides whether the patched value replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nTextView btnConfirm;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, after both children have been found non-null.
     */
    private LayoutListPushViewBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nTextView btnConfirm, @NonNull RelativeLayout layoutClose) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.layoutClose = layoutClose;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutListPushViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78452);
        // When a patch handles this call, its result is returned and the body is skipped.
        // AppMethodBeat.o is repeated on that early return so every i call still has its matching
        // o call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19299, new Class[]{LayoutInflater.class}, LayoutListPushViewBinding.class);
        if (proxy.isSupported) {
            LayoutListPushViewBinding result = (LayoutListPushViewBinding) proxy.result;
            AppMethodBeat.o(78452);
            return result;
        }
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent container.
        LayoutListPushViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78452);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78455);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19302, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(78455);
            return result;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(78455);
        return root;
    }

    @NonNull
    public static LayoutListPushViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78453);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19300, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListPushViewBinding.class);
        if (proxy.isSupported) {
            LayoutListPushViewBinding result = (LayoutListPushViewBinding) proxy.result;
            AppMethodBeat.o(78453);
            return result;
        }
        // Inflates with attachToRoot false even when attaching, so the inflater returns the new
        // root rather than the parent, while a non-null parent still supplies layout params.
        // addView then attaches it by hand, which means attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_list_push_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutListPushViewBinding binding = bind(root);
        AppMethodBeat.o(78453);
        return binding;
    }

    @NonNull
    public static LayoutListPushViewBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(78454);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19301, new Class[]{View.class}, LayoutListPushViewBinding.class);
        if (proxy.isSupported) {
            LayoutListPushViewBinding result = (LayoutListPushViewBinding) proxy.result;
            AppMethodBeat.o(78454);
            return result;
        }
        // Children are looked up in a fixed order, btn_confirm then layout_close, and the first
        // one missing is the one named in the exception.
        TPI18nTextView btnConfirm = (TPI18nTextView) rootView.findViewById(R.id.btn_confirm);
        if (btnConfirm == null) {
            id = R.id.btn_confirm;
        } else {
            RelativeLayout layoutClose = (RelativeLayout) rootView.findViewById(R.id.layout_close);
            if (layoutClose == null) {
                id = R.id.layout_close;
            } else {
                // The root is cast to RelativeLayout, so a root of another type fails here with a
                // ClassCastException.
                LayoutListPushViewBinding layoutListPushViewBinding = new LayoutListPushViewBinding((RelativeLayout) rootView, btnConfirm, layoutClose);
                AppMethodBeat.o(78454);
                return layoutListPushViewBinding;
            }
        }
        // Reached only after a lookup returned null. id holds that view's resource id, and
        // getResourceName turns it into the qualified name used in the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(78454);
        throw nullPointerException;
    }
}
