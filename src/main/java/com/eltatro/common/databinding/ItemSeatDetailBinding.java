/*
 * Binds the item_seat_detail layout, a LinearLayout root with one TextView, tv_text. Both inflate
 * overloads inflate the layout and end in bind, which finds tv_text and builds the binding or
 * throws a NullPointerException with the id's resource name. Every public method checks PatchProxy
 * first for a patched result and traces entry and exit through AppMethodBeat.i/o with a shared
 * number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemSeatDetailBinding implements ViewBinding {
    /**
     * Static and shared across instances; each public method passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so a binding exists only after bind has found tv_text.
     */
    private ItemSeatDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvText = textView;
    }

    @NonNull
    public static ItemSeatDetailBinding bind(@NonNull View view) {
        // Balanced by an AppMethodBeat.o(75811) before both returns and the throw.
        AppMethodBeat.i(75811);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null,
                changeQuickRedirect, true, 14333, new Class[]{View.class}, ItemSeatDetailBinding.class);
        // A patched bind returns its own result and skips the lookup entirely.
        if (proxy.isSupported) {
            ItemSeatDetailBinding itemSeatDetailBinding = (ItemSeatDetailBinding) proxy.result;
            AppMethodBeat.o(75811);
            return itemSeatDetailBinding;
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        // Failing here names tv_text at bind time rather than leaving a null field to fail on
        // first use.
        if (textView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_text));
            AppMethodBeat.o(75811);
            throw nullPointerException;
        }
        // The bound view must be the layout's LinearLayout root, or the cast throws
        // ClassCastException.
        ItemSeatDetailBinding binding = new ItemSeatDetailBinding((LinearLayout) view, textView);
        AppMethodBeat.o(75811);
        return binding;
    }

    @NonNull
    public static ItemSeatDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(75809);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null,
                changeQuickRedirect, true, 14331, new Class[]{LayoutInflater.class},
                ItemSeatDetailBinding.class);
        if (proxy.isSupported) {
            ItemSeatDetailBinding itemSeatDetailBinding = (ItemSeatDetailBinding) proxy.result;
            AppMethodBeat.o(75809);
            return itemSeatDetailBinding;
        }
        // Delegates with no parent and no attach, so the root carries no parent layout params.
        ItemSeatDetailBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(75809);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75812);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 14334, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(75812);
            return view;
        }
        // Same object as getRoot_2, returned as a View to satisfy ViewBinding.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(75812);
        return root;
    }

    @NonNull
    public static ItemSeatDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(75810);
        // z is boxed as a Byte of 1 or 0 for the proxy arguments, with Boolean.TYPE in the type
        // array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(z ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect,
                true, 14332, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ItemSeatDetailBinding.class);
        if (proxy.isSupported) {
            ItemSeatDetailBinding itemSeatDetailBinding = (ItemSeatDetailBinding) proxy.result;
            AppMethodBeat.o(75810);
            return itemSeatDetailBinding;
        }
        // The parent is used only for layout params here; attaching happens in the z branch below.
        View inflate = layoutInflater.inflate(R.layout.item_seat_detail, viewGroup, false);
        // viewGroup must be non-null whenever z is true, as addView is called on it unchecked.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching, so a missing tv_text throws with the view already in
        // the parent.
        ItemSeatDetailBinding bind = bind(inflate);
        AppMethodBeat.o(75810);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
