/*
 * Wraps a RelativeLayout-rooted view tree with a typed reference to its single required TextView.
 * Both inflate overloads end in bind: the short one passes a null parent without attaching, and
 * the long one inflates a fixed layout resource and adds the result to the parent on request. bind
 * finds the TextView by id and throws NullPointerException with that id's resource name if it is
 * absent. Every public method first lets Robust's PatchProxy return a patched result, and brackets
 * each exit with matching AppMethodBeat.i and AppMethodBeat.o numbers.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTicketCodeListBinding implements ViewBinding {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCode;

    /**
     * Reached only from bind once tv_code has been found, so tvCode is never null.
     */
    private ItemTicketCodeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66156);
        // Instance form of the proxy call: the receiver is this and the static flag is false,
        // unlike the static factories.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5282,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(66156);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(66156);
        return root;
    }

    @NonNull
    public static ItemTicketCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66153);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5279,
                new Class[]{LayoutInflater.class}, ItemTicketCodeListBinding.class);
        if (result.isSupported) {
            ItemTicketCodeListBinding patched = (ItemTicketCodeListBinding) result.result;
            AppMethodBeat.o(66153);
            return patched;
        }
        // No parent is given, so the root's layout parameters are not resolved and the view starts
        // unattached.
        ItemTicketCodeListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66153);
        return binding;
    }

    @NonNull
    public static ItemTicketCodeListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66154);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5280,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTicketCodeListBinding.class);
        if (result.isSupported) {
            ItemTicketCodeListBinding patched = (ItemTicketCodeListBinding) result.result;
            AppMethodBeat.o(66154);
            return patched;
        }
        // Inflation never attaches the view itself; parent must be non-null whenever
        // attachToParent is true, or addView below throws NullPointerException.
        View root = inflater.inflate(2131427913, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ItemTicketCodeListBinding binding = bind(root);
        AppMethodBeat.o(66154);
        return binding;
    }

    @NonNull
    public static ItemTicketCodeListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66155);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5281,
                new Class[]{View.class}, ItemTicketCodeListBinding.class);
        if (result.isSupported) {
            ItemTicketCodeListBinding patched = (ItemTicketCodeListBinding) result.result;
            AppMethodBeat.o(66155);
            return patched;
        }
        // With a single lookup, a break here can only leave id equal to R.id.tv_code.
        int id;
        missingId:
        {
            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            // The cast requires the passed root to be a RelativeLayout; a root of another class
            // throws ClassCastException.
            ItemTicketCodeListBinding binding = new ItemTicketCodeListBinding((RelativeLayout) rootView, tvCode);
            AppMethodBeat.o(66155);
            return binding;
        }
        // The message takes the package:type/entry name of the missing id, so it ends in
        // ":id/tv_code".
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closing the trace before the throw keeps the enter and exit calls paired on failure too.
        AppMethodBeat.o(66155);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
