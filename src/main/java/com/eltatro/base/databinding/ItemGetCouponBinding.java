/*
 * Holds typed references to the coupon background image and the two message text views of the
 * item_get_coupon layout, whose root is a LinearLayout. Callers either inflate, which creates the
 * layout and passes its root to bind, or call bind on a view they already have. bind fails fast
 * with a NullPointerException that names the first child id it cannot find. Its cast of the root
 * assumes a LinearLayout.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 代金券
 */
public final class ItemGetCouponBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to PatchProxy.proxy by getRoot and by each of the three
     * static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCouponBg;

    @NonNull
    public final TextView tvCouponMessage;

    @NonNull
    public final TextView tvCouponSubMessage;

    /**
     * Only bind calls this, and only after all three children were found, so when built this way
     * every field is non-null.
     */
    private ItemGetCouponBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCouponBg,
                                 @NonNull TextView tvCouponMessage, @NonNull TextView tvCouponSubMessage) {
        this.rootView = rootView;
        this.ivCouponBg = ivCouponBg;
        this.tvCouponMessage = tvCouponMessage;
        this.tvCouponSubMessage = tvCouponSubMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // If the proxy result is supported, it is returned instead of rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22001, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2964);
        // Static call, so the target is null and the static flag is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21998, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ItemGetCouponBinding patched = (ItemGetCouponBinding) result.result;
            AppMethodBeat.o(2964);
            return patched;
        }
        // Same as calling inflate(inflater, null, false). The result is a detached root with no
        // layout params from a parent.
        ItemGetCouponBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(2964);
        return inflate;
    }

    @NonNull
    public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        AppMethodBeat.i(2965);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21999, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            ItemGetCouponBinding patched = (ItemGetCouponBinding) result.result;
            AppMethodBeat.o(2965);
            return patched;
        }
        // A given parent still supplies layout params, even though attaching waits for addView
        // below. Passing attachToParent as true with a null parent fails at that addView.
        View root = inflater.inflate(R.layout.item_get_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemGetCouponBinding bind = bind(root);
        AppMethodBeat.o(2965);
        return bind;
    }

    @NonNull
    public static ItemGetCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2966);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22000, new Class[]{View.class});
        if (result.isSupported) {
            ItemGetCouponBinding patched = (ItemGetCouponBinding) result.result;
            AppMethodBeat.o(2966);
            return patched;
        }
        int id;
        // Lookups run in the order iv_coupon_bg, tv_coupon_message, tv_coupon_sub_message. The
        // first null breaks out of the block, so only that one id is reported even when several
        // are missing.
        missingId:
        {
            id = R.id.iv_coupon_bg;
            AppCompatImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponBg == null) {
                break missingId;
            }

            id = R.id.tv_coupon_message;
            TextView tvCouponMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMessage == null) {
                break missingId;
            }

            id = R.id.tv_coupon_sub_message;
            TextView tvCouponSubMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponSubMessage == null) {
                break missingId;
            }

            // The root is cast only once every child has been found. A root of another type throws
            // ClassCastException here.
            ItemGetCouponBinding itemGetCouponBinding = new ItemGetCouponBinding((LinearLayout) rootView, ivCouponBg,
                    tvCouponMessage, tvCouponSubMessage);
            AppMethodBeat.o(2966);
            return itemGetCouponBinding;
        }
        // Example: if tv_coupon_message is absent, id still equals R.id.tv_coupon_message, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2966);
        throw e;
    }
}
