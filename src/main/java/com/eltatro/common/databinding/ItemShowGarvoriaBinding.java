/*
 * Wraps the item_show_garvoria layout. Both inflate overloads inflate it unattached, optionally
 * add it to a parent, and pass the root to bind. bind requires tv_garvoria_name and stores it with
 * the FrameLayout root. Every public method lets PatchProxy answer first with a patched result,
 * and marks entry and exit with AppMethodBeat.i/o using one number per method.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for item_show_garvoria. It uses the same tv_garvoria_name id as
 * ItemSelectGarvoriaBinding but inflates its own layout.
 */
public final class ItemShowGarvoriaBinding implements ViewBinding {
    /**
     * Static and shared by all instances; each public method passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvGarvoriaName;

    /**
     * Private, so instances come only from bind, which has already checked the text view.
     */
    private ItemShowGarvoriaBinding(@NonNull FrameLayout frameLayout,
            @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.tvGarvoriaName = textView;
    }

    @NonNull
    public static ItemShowGarvoriaBinding bind(@NonNull View view) {
        // Matched by AppMethodBeat.o(75819) before each return and before the throw.
        AppMethodBeat.i(75819);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null,
                changeQuickRedirect, true, 14341, new Class[]{View.class},
                ItemShowGarvoriaBinding.class);
        // A supported patch returns its own binding and the lookup below is skipped.
        if (proxy.isSupported) {
            ItemShowGarvoriaBinding itemShowGarvoriaBinding = (ItemShowGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75819);
            return itemShowGarvoriaBinding;
        }
        // findViewById searches the root and all its descendants, so the text view need not be a
        // direct child.
        TextView textView = (TextView) view.findViewById(R.id.tv_garvoria_name);
        // Fails at bind with the resource name of tv_garvoria_name, not later on first access of a
        // null field.
        if (textView == null) {
            NullPointerException nullPointerException = new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_garvoria_name));
            AppMethodBeat.o(75819);
            throw nullPointerException;
        }
        // The bound view must be a FrameLayout; any other root type throws ClassCastException
        // here.
        ItemShowGarvoriaBinding binding = new ItemShowGarvoriaBinding((FrameLayout) view, textView);
        AppMethodBeat.o(75819);
        return binding;
    }

    @NonNull
    public static ItemShowGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(75817);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null,
                changeQuickRedirect, true, 14339, new Class[]{LayoutInflater.class},
                ItemShowGarvoriaBinding.class);
        if (proxy.isSupported) {
            ItemShowGarvoriaBinding itemShowGarvoriaBinding = (ItemShowGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75817);
            return itemShowGarvoriaBinding;
        }
        // No parent and no attach: the root is returned detached, without parent layout params.
        ItemShowGarvoriaBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(75817);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75820);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 14342, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(75820);
            return view;
        }
        // getRoot and getRoot_2 return the same root; getRoot types it as View for ViewBinding.
        FrameLayout root = getRoot_2();
        AppMethodBeat.o(75820);
        return root;
    }

    @NonNull
    public static ItemShowGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(75818);
        // z is boxed as a Byte of 1 or 0 for the proxy arguments, described by Boolean.TYPE in the
        // type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(z ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect,
                true, 14340, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ItemShowGarvoriaBinding.class);
        if (proxy.isSupported) {
            ItemShowGarvoriaBinding itemShowGarvoriaBinding = (ItemShowGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75818);
            return itemShowGarvoriaBinding;
        }
        // The view is inflated with attachToRoot false, so the parent only supplies layout params
        // at this point.
        View inflate = layoutInflater.inflate(R.layout.item_show_garvoria, viewGroup, false);
        // When z is true viewGroup must not be null, because addView is called on it without a
        // check.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The view is bound only after any attach, so a bind failure leaves it already inside the
        // parent.
        ItemShowGarvoriaBinding bind = bind(inflate);
        AppMethodBeat.o(75818);
        return bind;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}
