/*
 * Gives typed access to the item_dialog_common_coupon layout: its LinearLayout root and the two
 * text views tv_desc and tv_price. The one-argument inflate forwards to the three-argument
 * inflate, which inflates the layout, optionally adds it to the parent and passes the root to
 * bind. bind looks up tv_desc and then tv_price, and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first view that is missing. PatchProxy can
 * short-circuit every public method by returning a supported result, and AppMethodBeat.i/o wrap
 * each static method with matching numbers on all exits.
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

public final class ItemDialogCommonCouponBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from tv_desc, which bind checks before tv_price.
     */
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;

    /**
     * Reached only from bind, after both lookups have returned views.
     */
    private ItemDialogCommonCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
                                          @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * As an instance method, it gives PatchProxy this and false, where the static methods pass
     * null and true.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21973, new Class[]{});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            return view;
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemDialogCommonCouponBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2943);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21970, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemDialogCommonCouponBinding binding = (ItemDialogCommonCouponBinding) proxyResult.result;
            AppMethodBeat.o(2943);
            return binding;
        }
        // Delegates, so this overload shares the inflation and binding path of the three-argument
        // form.
        ItemDialogCommonCouponBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2943);
        return binding;
    }

    @NonNull
    public static ItemDialogCommonCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2944);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21971, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemDialogCommonCouponBinding binding = (ItemDialogCommonCouponBinding) proxyResult.result;
            AppMethodBeat.o(2944);
            return binding;
        }
        // With attach set to false, inflate returns the layout root itself; with true it would
        // return the parent instead, and bind would look for tv_desc under the parent.
        View root = inflater.inflate(R.layout.item_dialog_common_coupon, parent, false);
        // Attaching happens after inflation and before bind, so the binding refers to a view
        // already inside the parent; a null parent with true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemDialogCommonCouponBinding binding = bind(root);
        AppMethodBeat.o(2944);
        return binding;
    }

    @NonNull
    public static ItemDialogCommonCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2945);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21972, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemDialogCommonCouponBinding binding = (ItemDialogCommonCouponBinding) proxyResult.result;
            AppMethodBeat.o(2945);
            return binding;
        }
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // The order matters for the message: if both views are absent, id holds tv_desc when the
        // block is left, so only tv_desc is reported.
        missingId:
        {
            id = R.ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.ViewIds.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            ItemDialogCommonCouponBinding binding = new ItemDialogCommonCouponBinding((LinearLayout) rootView, tvDesc, tvPrice);
            AppMethodBeat.o(2945);
            return binding;
        }
        // getResourceName gives a name such as package:id/tv_price for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closed before the throw, which keeps the trace bracket paired.
        AppMethodBeat.o(2945);
        throw exception;
    }
}
