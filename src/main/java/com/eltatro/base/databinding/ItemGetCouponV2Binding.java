/*
 * Binds the item_get_coupon_v2 layout: a background image and three TPI18nTextView fields for the
 * coupon message, sub message and price, under a LinearLayout root. inflate creates the view tree
 * and hands its root to bind. bind looks up each child by id and builds the binding only when all
 * four are present. getRoot and every static method first offer their arguments to
 * PatchProxy.proxy, and return the proxy's result when it is supported, skipping the normal body.
 */
package com.eltatro.base.databinding;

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

public final class ItemGetCouponV2Binding implements ViewBinding {
    /**
     * Redirect handle read by each PatchProxy.proxy call below. This class never writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * findChildViewById returns a generic type. If a different view class sits under this id, bind
     * fails with ClassCastException when it assigns it to a TPI18nTextView.
     */
    @NonNull
    public final TPI18nTextView tvCouponMessage;

    @NonNull
    public final TPI18nTextView tvCouponSubMessage;

    @NonNull
    public final TPI18nTextView tvPrice;

    /**
     * Private. bind supplies the views after confirming that each one is non-null.
     */
    private ItemGetCouponV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
                                   @NonNull TPI18nTextView tvCouponMessage, @NonNull TPI18nTextView tvCouponSubMessage,
                                   @NonNull TPI18nTextView tvPrice) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvCouponMessage = tvCouponMessage;
        this.tvCouponSubMessage = tvCouponSubMessage;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // An instance proxy call with no arguments. A supported result is cast to LinearLayout and
        // returned in place of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22005, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemGetCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Entry marker. Every path out of this method calls o with the same id before returning.
        AppMethodBeat.i(2967);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22002, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemGetCouponV2Binding patched = (ItemGetCouponV2Binding) result.result;
            AppMethodBeat.o(2967);
            return patched;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent.
        ItemGetCouponV2Binding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(2967);
        return inflate;
    }

    @NonNull
    public static ItemGetCouponV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        AppMethodBeat.i(2968);
        // attachToParent is encoded as the Byte 1 when true and 0 when false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22003, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ItemGetCouponV2Binding patched = (ItemGetCouponV2Binding) result.result;
            AppMethodBeat.o(2968);
            return patched;
        }
        // The view is never attached by the inflater, so the value returned is always the layout
        // root, which bind needs.
        View root = inflater.inflate(R.layout.item_get_coupon_v2, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemGetCouponV2Binding bind = bind(root);
        AppMethodBeat.o(2968);
        return bind;
    }

    @NonNull
    public static ItemGetCouponV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(2969);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22004, new Class[]{View.class});
        if (result.isSupported) {
            ItemGetCouponV2Binding patched = (ItemGetCouponV2Binding) result.result;
            AppMethodBeat.o(2969);
            return patched;
        }
        int id;
        // id is updated before each lookup, so on break it names the child that was missing.
        missingId:
        {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_coupon_message;
            TPI18nTextView tvCouponMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMessage == null) {
                break missingId;
            }

            id = R.id.tv_coupon_sub_message;
            TPI18nTextView tvCouponSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponSubMessage == null) {
                break missingId;
            }

            // Price is looked up last, so it is reported as missing only when the first three ids
            // are present.
            id = R.id.tv_price;
            TPI18nTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            ItemGetCouponV2Binding itemGetCouponV2Binding = new ItemGetCouponV2Binding((LinearLayout) rootView, ivBg,
                    tvCouponMessage, tvCouponSubMessage, tvPrice);
            AppMethodBeat.o(2969);
            return itemGetCouponV2Binding;
        }
        // The missing id becomes its resource name in the message. o runs before the throw to keep
        // the trace markers paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2969);
        throw e;
    }
}
