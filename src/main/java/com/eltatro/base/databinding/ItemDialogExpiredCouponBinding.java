/*
 * Gives typed access to the item_dialog_expired_coupon layout, whose LinearLayout root holds three
 * TextViews found by the ids tv_desc, tv_price and tv_time. Callers either use inflate, which
 * builds the tree and passes its root to bind, or call bind directly on a tree they already have.
 * Both paths end in the same null checks and private constructor. Before any of that, every method
 * consults PatchProxy.proxy and hands back its result when isSupported is true.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogExpiredCouponBinding implements ViewBinding {
    /**
     * Class-wide value given to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters map in order to tvDesc, tvPrice and tvTime, the same order in which bind looks
     * them up.
     */
    private ItemDialogExpiredCouponBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvDesc = textView;
        this.tvPrice = textView2;
        this.tvTime = textView3;
    }

    @NonNull
    public static ItemDialogExpiredCouponBinding bind(@NonNull View view) {
        AppMethodBeat.i(2954);
        // A null receiver and true fit this static method; getRoot instead passes this and false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21984, new Class[]{View.class});
        if (proxy.isSupported) {
            ItemDialogExpiredCouponBinding itemDialogExpiredCouponBinding = (ItemDialogExpiredCouponBinding) proxy.result;
            AppMethodBeat.o(2954);
            return itemDialogExpiredCouponBinding;
        }
        // Tracks the id under lookup so the error names the first gap. With tv_desc present and
        // tv_price absent, i holds R.id.tv_price and the lookup of tv_time never runs.
        int i = R.id.tv_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
        if (textView != null) {
            i = R.id.tv_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
            if (textView2 != null) {
                i = R.id.tv_time;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                if (textView3 != null) {
                    // Casting view to LinearLayout assumes the layout's root is one; any other
                    // root class throws ClassCastException here, after all three children were
                    // found.
                    ItemDialogExpiredCouponBinding itemDialogExpiredCouponBinding2 = new ItemDialogExpiredCouponBinding((LinearLayout) view, textView, textView2, textView3);
                    AppMethodBeat.o(2954);
                    return itemDialogExpiredCouponBinding2;
                }
            }
        }
        // The message carries the full resource name from getResourceName, not the raw integer id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2954);
        throw nullPointerException;
    }

    @NonNull
    public static ItemDialogExpiredCouponBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2952);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21982, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            ItemDialogExpiredCouponBinding itemDialogExpiredCouponBinding = (ItemDialogExpiredCouponBinding) proxy.result;
            AppMethodBeat.o(2952);
            return itemDialogExpiredCouponBinding;
        }
        ItemDialogExpiredCouponBinding itemDialogExpiredCouponBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2952);
        return itemDialogExpiredCouponBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21985, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Same object as getRootView, typed as View to satisfy ViewBinding.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemDialogExpiredCouponBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2953);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 21983, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            ItemDialogExpiredCouponBinding itemDialogExpiredCouponBinding = (ItemDialogExpiredCouponBinding) proxy.result;
            AppMethodBeat.o(2953);
            return itemDialogExpiredCouponBinding;
        }
        // Inflating with attachToRoot false keeps the returned view the layout's root, so bind
        // sees the LinearLayout rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_dialog_expired_coupon, viewGroup, false);
        if (z) {
            // Reached only when z is true, so viewGroup must then be non-null even though it is
            // marked @Nullable.
            viewGroup.addView(inflate);
        }
        ItemDialogExpiredCouponBinding bind = bind(inflate);
        AppMethodBeat.o(2953);
        return bind;
    }
}
