/*
 * Binds the layout_pay_passengerinfo_view layout, which has a LinearLayout root and needs no child
 * lookups. bind only checks the view for null and casts it, so the root and layoutPassengerInfo
 * end up as the same object. The inflate overloads pass their result to bind after inflating.
 * Every method first lets a Robust patch answer through PatchProxy, and AppMethodBeat.i and
 * AppMethodBeat.o mark entry and exit in the static methods.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayPassengerinfoViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout layoutPassengerInfo;
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind passes the same LinearLayout twice, so getRootView() and layoutPassengerInfo always
     * refer to one view.
     */
    private LayoutPayPassengerinfoViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPassengerInfo) {
        this.rootView = rootView;
        this.layoutPassengerInfo = layoutPassengerInfo;
    }

    @NonNull
    public static LayoutPayPassengerinfoViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3086);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22160, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutPayPassengerinfoViewBinding layoutPayPassengerinfoViewBinding = (LayoutPayPassengerinfoViewBinding) proxy.result;
            AppMethodBeat.o(3086);
            return layoutPayPassengerinfoViewBinding;
        } else if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            LayoutPayPassengerinfoViewBinding binding = new LayoutPayPassengerinfoViewBinding(linearLayout, linearLayout);
            AppMethodBeat.o(3086);
            return binding;
        } else {
            // The message names the missing root rather than a resource ID, since no ID lookup
            // exists here.
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(3086);
            throw nullPointerException;
        }
    }

    @NonNull
    public static LayoutPayPassengerinfoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3084);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22158, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutPayPassengerinfoViewBinding layoutPayPassengerinfoViewBinding = (LayoutPayPassengerinfoViewBinding) proxy.result;
            AppMethodBeat.o(3084);
            return layoutPayPassengerinfoViewBinding;
        }
        // Passes a null parent and false, so the inflated root is returned without a parent.
        LayoutPayPassengerinfoViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3084);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22161, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutPayPassengerinfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3085);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22159, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutPayPassengerinfoViewBinding layoutPayPassengerinfoViewBinding = (LayoutPayPassengerinfoViewBinding) proxy.result;
            AppMethodBeat.o(3085);
            return layoutPayPassengerinfoViewBinding;
        }
        // Inflated without attaching; a given viewGroup only shapes the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_pay_passengerinfo_view, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, or addView is called
            // on null.
            viewGroup.addView(inflate);
        }
        LayoutPayPassengerinfoViewBinding bind = bind(inflate);
        AppMethodBeat.o(3085);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
