/*
 * Binds the six child views of the layout_change_payment_dialog layout, whose root must be a
 * LinearLayout, to final fields. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the ids in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. Every public method checks PatchProxy first and returns its
 * result when supported, and the static methods also wrap their work in matching AppMethodBeat.i
 * and .o calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class LayoutChangePaymentDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView arrImage;
    @NonNull
    public final RelativeLayout dialogHeadLayout;
    @NonNull
    public final RelativeLayout layoutAddNewCard;
    @NonNull
    public final LinearLayout layoutBankCard;
    @NonNull
    public final RelativeLayout layoutPaypal;
    @NonNull
    public final ImageView paypalImage;
    @NonNull
    private final LinearLayout rootView;

    private LayoutChangePaymentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrImage, @NonNull RelativeLayout dialogHeadLayout, @NonNull RelativeLayout layoutAddNewCard, @NonNull LinearLayout layoutBankCard, @NonNull RelativeLayout layoutPaypal, @NonNull ImageView paypalImage) {
        this.rootView = rootView;
        this.arrImage = arrImage;
        this.dialogHeadLayout = dialogHeadLayout;
        this.layoutAddNewCard = layoutAddNewCard;
        this.layoutBankCard = layoutBankCard;
        this.layoutPaypal = layoutPaypal;
        this.paypalImage = paypalImage;
    }

    @NonNull
    public static LayoutChangePaymentDialogBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11728);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33470, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutChangePaymentDialogBinding layoutChangePaymentDialogBinding = (LayoutChangePaymentDialogBinding) proxy.result;
            AppMethodBeat.o(11728);
            return layoutChangePaymentDialogBinding;
        }
        // The order of lookups decides which id is reported: with arrImage and paypalImage both
        // missing, only arrImage appears in the message.
        int i = R.id.arrImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.dialogHeadLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (relativeLayout != null) {
                i = R.id.layout_add_new_card;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (relativeLayout2 != null) {
                    i = R.id.layout_bank_card;
                    // Throws ClassCastException if the view with this id is not a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout != null) {
                        i = R.id.layout_paypal;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout3 != null) {
                            i = R.id.paypalImage;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView2 != null) {
                                // The two ImageViews and three RelativeLayouts share types, so the
                                // argument order must match the constructor exactly. Otherwise
                                // views are bound to the wrong fields with no compile error.
                                LayoutChangePaymentDialogBinding layoutChangePaymentDialogBinding2 = new LayoutChangePaymentDialogBinding((LinearLayout) rootView, imageView, relativeLayout, relativeLayout2, linearLayout, relativeLayout3, imageView2);
                                AppMethodBeat.o(11728);
                                return layoutChangePaymentDialogBinding2;
                            }
                        }
                    }
                }
            }
        }
        // Uses getResourceName on i, which still holds the id whose lookup failed; o runs before
        // the throw so the trace bracket stays balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11728);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutChangePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11726);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33468, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutChangePaymentDialogBinding layoutChangePaymentDialogBinding = (LayoutChangePaymentDialogBinding) proxy.result;
            AppMethodBeat.o(11726);
            return layoutChangePaymentDialogBinding;
        }
        LayoutChangePaymentDialogBinding inflate = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(11726);
        return inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33471, new Class[0]);
        // No trace bracket here, only the proxy check.
        return proxy.isSupported ? (LinearLayout) proxy.result : this.rootView;
    }

    @NonNull
    public static LayoutChangePaymentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11727);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 33469, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutChangePaymentDialogBinding layoutChangePaymentDialogBinding = (LayoutChangePaymentDialogBinding) proxy.result;
            AppMethodBeat.o(11727);
            return layoutChangePaymentDialogBinding;
        }
        // Attaching is left to the next step, so the returned root, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.layout_change_payment_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // A missing id throws here, after root may already have been added to parent.
        LayoutChangePaymentDialogBinding bind = bind(root);
        AppMethodBeat.o(11727);
        return bind;
    }
}
