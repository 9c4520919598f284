/*
 * Holds typed references into item_dialog_coupon: the LinearLayout root, the two TextViews tv_desc
 * and tv_price, and a VerticalTextView. A binding is created by the one-argument inflate, then the
 * three-argument inflate, then bind; or by bind alone on a view the caller already has. bind
 * checks the three IDs in order and builds the binding only if all of them are found; otherwise
 * the NullPointerException names the first absent ID. PatchProxy is consulted at the top of every
 * public method, and its result is returned when supported. AppMethodBeat.i and .o pair up around
 * each static method on every return and on the throw.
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
import com.eltatro.base.view.textview.VerticalTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemDialogCouponBinding implements ViewBinding {
    /**
     * The static redirect that every method here gives to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    /**
     * Bound from the ID verticalTextView, which is looked up last.
     */
    @NonNull
    public final VerticalTextView verticalTextView;

    /**
     * All four views come from bind, which has already null-checked the three children.
     */
    private ItemDialogCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
                                    @NonNull TextView tvPrice, @NonNull VerticalTextView verticalTextView) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.verticalTextView = verticalTextView;
    }

    /**
     * Returns the root typed as LinearLayout, which the cast in bind ensured.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 21977, new Class[]{});
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            return view;
        }
        return getRootLayout();
    }

    @NonNull
    public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // i and o use the same number, and o runs before each return.
        AppMethodBeat.i(2946);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21974, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ItemDialogCouponBinding binding = (ItemDialogCouponBinding) proxyResult.result;
            AppMethodBeat.o(2946);
            return binding;
        }
        ItemDialogCouponBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(2946);
        return binding;
    }

    @NonNull
    public static ItemDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2947);
        // The flag is boxed as a Byte of 1 or 0 in the argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21975, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ItemDialogCouponBinding binding = (ItemDialogCouponBinding) proxyResult.result;
            AppMethodBeat.o(2947);
            return binding;
        }
        // Passing false makes inflate return the layout root for bind, while the parent still
        // determines the LayoutParams.
        View root = inflater.inflate(R.layout.item_dialog_coupon, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemDialogCouponBinding binding = bind(root);
        AppMethodBeat.o(2947);
        return binding;
    }

    @NonNull
    public static ItemDialogCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2948);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21976, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ItemDialogCouponBinding binding = (ItemDialogCouponBinding) proxyResult.result;
            AppMethodBeat.o(2948);
            return binding;
        }
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // Lookups go tv_desc, then tv_price, then verticalTextView. For example, if only
        // verticalTextView is missing, id ends at it and the message names verticalTextView.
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

            id = R.ViewIds.verticalTextView;
            // The found view is assigned as a VerticalTextView, so a view with this ID but of
            // another class would cause a ClassCastException here.
            VerticalTextView verticalTextView = ViewBindings.findChildViewById(rootView, id);
            if (verticalTextView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException for a root that is not a LinearLayout.
            ItemDialogCouponBinding binding = new ItemDialogCouponBinding((LinearLayout) rootView, tvDesc, tvPrice,
                    verticalTextView);
            AppMethodBeat.o(2948);
            return binding;
        }
        // Converts the stored id into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(2948);
        throw exception;
    }
}
