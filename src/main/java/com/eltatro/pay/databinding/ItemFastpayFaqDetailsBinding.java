/*
 * Binds the two text views of the item_fastpay_faq_details layout, whose root must be a
 * LinearLayout, to final fields. Both inflate overloads end in bind, which returns a binding only
 * when both ids resolve and otherwise throws, naming the first one missing. Each public method
 * first returns the PatchProxy result when the proxy reports support.
 */
package com.eltatro.pay.databinding;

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

public final class ItemFastpayFaqDetailsBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvMessage;
    @NonNull
    public final TPI18nTextView tvTitle;

    private ItemFastpayFaqDetailsBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFastpayFaqDetailsBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11725);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33466, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemFastpayFaqDetailsBinding itemFastpayFaqDetailsBinding = (ItemFastpayFaqDetailsBinding) proxy.result;
            AppMethodBeat.o(11725);
            return itemFastpayFaqDetailsBinding;
        }
        // i tracks the id being looked up, so if both views are missing the message names
        // tv_message only.
        int i = R.id.tv_message;
        TPI18nTextView tPI18nTextView = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
        if (tPI18nTextView != null) {
            i = R.id.tv_title;
            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
            if (tPI18nTextView2 != null) {
                // Both views have the same type, so swapping these two arguments would still
                // compile and bind the message and title backwards.
                ItemFastpayFaqDetailsBinding itemFastpayFaqDetailsBinding2 = new ItemFastpayFaqDetailsBinding((LinearLayout) rootView, tPI18nTextView, tPI18nTextView2);
                AppMethodBeat.o(11725);
                return itemFastpayFaqDetailsBinding2;
            }
        }
        // Built from the id still held in i after a failed lookup; o runs first to keep the trace
        // bracket closed.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11725);
        throw nullPointerException;
    }

    @NonNull
    public static ItemFastpayFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11723);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33464, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemFastpayFaqDetailsBinding itemFastpayFaqDetailsBinding = (ItemFastpayFaqDetailsBinding) proxy.result;
            AppMethodBeat.o(11723);
            return itemFastpayFaqDetailsBinding;
        }
        ItemFastpayFaqDetailsBinding inflate = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(11723);
        return inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33467, new Class[0]);
        // Returns the LinearLayout given to bind unless the proxy supplies another result.
        return proxy.isSupported ? (LinearLayout) proxy.result : this.rootView;
    }

    @NonNull
    public static ItemFastpayFaqDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11724);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 33465, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemFastpayFaqDetailsBinding itemFastpayFaqDetailsBinding = (ItemFastpayFaqDetailsBinding) proxy.result;
            AppMethodBeat.o(11724);
            return itemFastpayFaqDetailsBinding;
        }
        // Passing false leaves attachment to the step below, while a given parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_fastpay_faq_details, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        // Throws if either text view id is absent, even after root has been added to parent.
        ItemFastpayFaqDetailsBinding bind = bind(root);
        AppMethodBeat.o(11724);
        return bind;
    }
}
