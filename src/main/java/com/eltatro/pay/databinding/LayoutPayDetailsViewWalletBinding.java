/*
 * Gives typed access to the children of a wallet pay-details layout: a RelativeLayout root holding
 * a price row and a wallet product view, with no expandable section. The one-argument inflate
 * calls the three-argument inflate without a parent, which inflates the layout and hands the root
 * to bind. bind requires four children and either returns the holder or throws naming the first
 * one absent. Each public method lets the patch proxy answer first and returns its result
 * unchanged when it reports support.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.payment.TPPayWalletProductView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayDetailsViewWalletBinding implements ViewBinding {

    /**
     * Passed to each PatchProxy.proxy call here; a supported result is returned as is, and the
     * rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final TPPayWalletProductView productView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TPI18nTextView tvPriceText;

    /**
     * Callable only from bind, which checks each view is non-null before passing it in.
     */
    private LayoutPayDetailsViewWalletBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutPrice, @NonNull TPPayWalletProductView productView,
            @NonNull TextView tvPrice, @NonNull TPI18nTextView tvPriceText) {
        this.rootView = rootView;
        this.layoutPrice = layoutPrice;
        this.productView = productView;
        this.tvPrice = tvPrice;
        this.tvPriceText = tvPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Forwards no arguments and this as the receiver; a supported result stands in for
        // rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33503,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutPayDetailsViewWalletBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11750);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33500,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutPayDetailsViewWalletBinding patched = (LayoutPayDetailsViewWalletBinding) result.result;
            AppMethodBeat.o(11750);
            return patched;
        }
        // Without a parent the view gets no parent layout params and stays detached until the
        // caller adds getRoot to a container.
        LayoutPayDetailsViewWalletBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11750);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11751);
        // The attach flag is boxed as a Byte, 1 for true and 0 for false, to sit in the Object[]
        // argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 33501,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutPayDetailsViewWalletBinding patched = (LayoutPayDetailsViewWalletBinding) result.result;
            AppMethodBeat.o(11751);
            return patched;
        }
        // Giving parent but not attaching lets parent supply the root's layout params while this
        // method decides whether to attach.
        View root = inflater.inflate(R.layout.layout_pay_details_view_wallet, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, which needs a non-null parent or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        LayoutPayDetailsViewWalletBinding binding = bind(root);
        AppMethodBeat.o(11751);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewWalletBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11752);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33502,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutPayDetailsViewWalletBinding patched = (LayoutPayDetailsViewWalletBinding) result.result;
            AppMethodBeat.o(11752);
            return patched;
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Each lookup stores its id before searching, so on a break id names the missing view;
            // with layout_price present and product_view absent, the message reports product_view.
            id = R.id.layout_price;
            // findChildViewById searches below rootView only and returns null when nothing there
            // carries the id.
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.product_view;
            TPPayWalletProductView productView = ViewBindings.findChildViewById(rootView, id);
            if (productView == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_text;
            TPI18nTextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceText == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a RelativeLayout; any other type throws
            // ClassCastException here.
            LayoutPayDetailsViewWalletBinding binding = new LayoutPayDetailsViewWalletBinding(
                    (RelativeLayout) rootView, layoutPrice,
                    productView, tvPrice, tvPriceText);
            AppMethodBeat.o(11752);
            return binding;
        }
        // getResourceName gives the full package:type/entry name for the id left by the break, so
        // the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closing the trace before the throw keeps it paired with the enter at the top of bind.
        AppMethodBeat.o(11752);
        throw e;
    }
}
