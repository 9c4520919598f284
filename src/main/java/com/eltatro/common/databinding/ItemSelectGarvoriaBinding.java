/*
 * Wraps the item_select_garvoria layout. inflate creates the view and bind checks that
 * tv_garvoria_name is present before the private constructor stores both views. Every public
 * method gives PatchProxy the first chance to return a patched result, and wraps its body in
 * AppMethodBeat.i/o calls with a shared number so each return or throw closes the trace.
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
 * Binding for item_select_garvoria: a FrameLayout root holding tv_garvoria_name.
 */
public final class ItemSelectGarvoriaBinding implements ViewBinding {
    /**
     * Static across all instances; each public method forwards it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvGarvoriaName;

    /**
     * Only bind calls this, once tv_garvoria_name has been found non-null.
     */
    private ItemSelectGarvoriaBinding(@NonNull FrameLayout frameLayout,
            @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.tvGarvoriaName = textView;
    }

    @NonNull
    public static ItemSelectGarvoriaBinding bind(@NonNull View view) {
        // Every exit below, whether return or throw, first calls AppMethodBeat.o(75815) to close
        // this trace.
        AppMethodBeat.i(75815);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null,
                changeQuickRedirect, true, 14337, new Class[]{View.class},
                ItemSelectGarvoriaBinding.class);
        // When a patch supports bind, its result is returned without any view lookup.
        if (proxy.isSupported) {
            ItemSelectGarvoriaBinding itemSelectGarvoriaBinding = (ItemSelectGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75815);
            return itemSelectGarvoriaBinding;
        }
        // findViewById searches view and all its descendants, so tv_garvoria_name may sit at any
        // depth.
        TextView textView = (TextView) view.findViewById(R.id.tv_garvoria_name);
        // A missing tv_garvoria_name is reported by resource name at bind time instead of
        // surfacing later as a null field.
        if (textView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_garvoria_name));
            AppMethodBeat.o(75815);
            throw nullPointerException;
        }
        // The cast requires the bound view to be the FrameLayout root; another root type throws
        // ClassCastException.
        ItemSelectGarvoriaBinding binding = new ItemSelectGarvoriaBinding((FrameLayout) view, textView);
        AppMethodBeat.o(75815);
        return binding;
    }

    @NonNull
    public static ItemSelectGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(75813);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null,
                changeQuickRedirect, true, 14335, new Class[]{LayoutInflater.class},
                ItemSelectGarvoriaBinding.class);
        if (proxy.isSupported) {
            ItemSelectGarvoriaBinding itemSelectGarvoriaBinding = (ItemSelectGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75813);
            return itemSelectGarvoriaBinding;
        }
        // Uses a null parent and attach false, so the new root has no parent and no parent layout
        // params.
        ItemSelectGarvoriaBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(75813);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75816);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 14338, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(75816);
            return view;
        }
        // Returns the same root as getRoot_2, widened to View for the ViewBinding contract.
        FrameLayout root = getRoot_2();
        AppMethodBeat.o(75816);
        return root;
    }

    @NonNull
    public static ItemSelectGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(75814);
        // The attach flag is passed to the proxy as a Byte of 1 or 0, while the type array lists
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup,
                new Byte(z ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect,
                true, 14336, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ItemSelectGarvoriaBinding.class);
        if (proxy.isSupported) {
            ItemSelectGarvoriaBinding itemSelectGarvoriaBinding = (ItemSelectGarvoriaBinding) proxy.result;
            AppMethodBeat.o(75814);
            return itemSelectGarvoriaBinding;
        }
        // The view is always inflated unattached; the parent only shapes its layout params until
        // the z check below.
        View inflate = layoutInflater.inflate(R.layout.item_select_garvoria, viewGroup, false);
        // A null viewGroup with z true fails at addView, so callers that attach must supply the
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so a missing child throws with the view already added to the
        // parent.
        ItemSelectGarvoriaBinding bind = bind(inflate);
        AppMethodBeat.o(75814);
        return bind;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}
