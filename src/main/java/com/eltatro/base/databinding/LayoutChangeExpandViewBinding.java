/*
 * Binds the layout_change_expand_view layout, whose root is a LinearLayout, to a binding that
 * exposes one required TPPayPassengerInfoView. Both inflate overloads end in bind. bind finds
 * passenger_info_view by ID, casts the root and builds the binding, and throws
 * NullPointerException if the child is absent. Each public method first returns a PatchProxy.proxy
 * result when isSupported is set. Each also pairs AppMethodBeat.i with AppMethodBeat.o on every
 * exit, including the throw.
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
import com.eltatro.base.R;
import com.eltatro.base.view.payment.TPPayPassengerInfoView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutChangeExpandViewBinding implements ViewBinding {
    /**
     * Static and shared by all PatchProxy.proxy calls here; the static methods pass null as the
     * target and getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPPayPassengerInfoView passengerInfoView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind after the child lookup has succeeded.
     */
    private LayoutChangeExpandViewBinding(@NonNull LinearLayout rootView, @NonNull TPPayPassengerInfoView passengerInfoView) {
        this.rootView = rootView;
        this.passengerInfoView = passengerInfoView;
    }

    @NonNull
    public static LayoutChangeExpandViewBinding bind(@NonNull View view) {
        // Every return and the throw below call AppMethodBeat.o with this same number, so the
        // trace entry is always closed.
        AppMethodBeat.i(66195);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5321, new Class[]{View.class}, LayoutChangeExpandViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeExpandViewBinding layoutChangeExpandViewBinding = (LayoutChangeExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(66195);
            return layoutChangeExpandViewBinding;
        }
        // The lookup runs before the root is cast in the constructor call. A missing child
        // therefore fails with the missing-ID NullPointerException, while a present child under a
        // root that is not a LinearLayout fails with ClassCastException.
        TPPayPassengerInfoView passengerInfoView = (TPPayPassengerInfoView) view.findViewById(R.id.passenger_info_view);
        String message = "Missing required view with ID: ";
        if (passengerInfoView != null) {
            LayoutChangeExpandViewBinding binding = new LayoutChangeExpandViewBinding((LinearLayout) view, passengerInfoView);
            AppMethodBeat.o(66195);
            return binding;
        }
        // The ID is a constant here, so the message always carries the resource name of
        // passenger_info_view.
        NullPointerException nullPointerException = new NullPointerException(message.concat(view.getResources().getResourceName(R.id.passenger_info_view)));
        AppMethodBeat.o(66195);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutChangeExpandViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66193);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5319, new Class[]{LayoutInflater.class}, LayoutChangeExpandViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeExpandViewBinding layoutChangeExpandViewBinding = (LayoutChangeExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(66193);
            return layoutChangeExpandViewBinding;
        }
        // Delegates with a null parent and attachToParent false, giving a detached root with no
        // layout params from a parent.
        LayoutChangeExpandViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66193);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66196);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5322, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            AppMethodBeat.o(66196);
            return view;
        }
        // Same object that getRoot_2 returns, widened to View for the ViewBinding contract.
        LinearLayout linearLayout = getRoot_2();
        AppMethodBeat.o(66196);
        return linearLayout;
    }

    @NonNull
    public static LayoutChangeExpandViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66194);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5320, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutChangeExpandViewBinding.class);
        if (proxyResult.isSupported) {
            LayoutChangeExpandViewBinding layoutChangeExpandViewBinding = (LayoutChangeExpandViewBinding) proxyResult.result;
            AppMethodBeat.o(66194);
            return layoutChangeExpandViewBinding;
        }
        // attachToRoot is always false so that the inflated LinearLayout itself is returned and
        // bound; a non-null parent only provides layout params here.
        View inflate = layoutInflater.inflate(R.layout.layout_change_expand_view, viewGroup, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null viewGroup, since addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        LayoutChangeExpandViewBinding bind = bind(inflate);
        AppMethodBeat.o(66194);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
