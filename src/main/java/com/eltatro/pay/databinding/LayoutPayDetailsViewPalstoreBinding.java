/*
 * Gives typed access to the children of a pay-details layout whose RelativeLayout root holds a
 * price row, an expandable section with an arrow, and two payment views. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout and passes its root to bind.
 * bind looks up each required child and builds the immutable holder, or throws if any child is
 * missing. Every public method first consults the patch proxy and returns the proxy's result
 * unchanged when it reports support; the static methods also wrap their work in paired trace enter
 * and exit calls.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.base.view.payment.TPPayPalStoreExpandView;
import com.eltatro.base.view.payment.TPPayPalStoreProductView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayDetailsViewPalstoreBinding implements ViewBinding {

    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned result reports
     * isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final TPPayPalStoreProductView palstoreProductView;

    @NonNull
    public final TPPayPalStoreExpandView payExpandView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TPI18nTextView tvPriceText;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked are
     * non-null.
     */
    private LayoutPayDetailsViewPalstoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableLayout expandLayout, @NonNull ImageView ivArrow,
            @NonNull RelativeLayout layoutPrice, @NonNull TPPayPalStoreProductView palstoreProductView,
            @NonNull TPPayPalStoreExpandView payExpandView, @NonNull TextView tvPrice,
            @NonNull TPI18nTextView tvPriceText) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.ivArrow = ivArrow;
        this.layoutPrice = layoutPrice;
        this.palstoreProductView = palstoreProductView;
        this.payExpandView = payExpandView;
        this.tvPrice = tvPrice;
        this.tvPriceText = tvPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // An instance call, so this is the receiver and the argument array is empty; a supported
        // result replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33495,
                new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutPayDetailsViewPalstoreBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11744);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33492,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutPayDetailsViewPalstoreBinding patched = (LayoutPayDetailsViewPalstoreBinding) result.result;
            AppMethodBeat.o(11744);
            return patched;
        }
        // A null parent with false gives the view no parent layout params and leaves it
        // unattached; the caller must place getRoot into a container.
        LayoutPayDetailsViewPalstoreBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11744);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewPalstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11745);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object[] argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 33493,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutPayDetailsViewPalstoreBinding patched = (LayoutPayDetailsViewPalstoreBinding) result.result;
            AppMethodBeat.o(11745);
            return patched;
        }
        // Inflating against parent without attaching lets parent supply layout params for the
        // root, while this method keeps control of the attach step.
        View root = inflater.inflate(R.layout.layout_pay_details_view_palstore, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // If bind throws here, an attached root has already been added to parent.
        LayoutPayDetailsViewPalstoreBinding binding = bind(root);
        AppMethodBeat.o(11745);
        return binding;
    }

    @NonNull
    public static LayoutPayDetailsViewPalstoreBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11746);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33494,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutPayDetailsViewPalstoreBinding patched = (LayoutPayDetailsViewPalstoreBinding) result.result;
            AppMethodBeat.o(11746);
            return patched;
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Each lookup sets id before searching, so a break leaves id naming the view that
            // failed; if expand_layout is found but iv_arrow is not, id is R.id.iv_arrow when
            // control leaves the block.
            id = R.id.expand_layout;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when none has this id.
            ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_price;
            RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.palstore_product_view;
            TPPayPalStoreProductView palstoreProductView = ViewBindings.findChildViewById(rootView, id);
            if (palstoreProductView == null) {
                break missingId;
            }

            id = R.id.pay_expand_view;
            TPPayPalStoreExpandView payExpandView = ViewBindings.findChildViewById(rootView, id);
            if (payExpandView == null) {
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

            // The cast requires the layout's top view to be a RelativeLayout; any other root type
            // fails here with ClassCastException.
            LayoutPayDetailsViewPalstoreBinding binding = new LayoutPayDetailsViewPalstoreBinding(
                    (RelativeLayout) rootView, expandLayout,
                    ivArrow, layoutPrice, palstoreProductView, payExpandView, tvPrice,
                    tvPriceText);
            // Both ways out of bind, return and throw, close the trace opened on entry.
            AppMethodBeat.o(11746);
            return binding;
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like <package>:id/iv_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(11746);
        throw e;
    }
}
