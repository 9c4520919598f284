/*
 * Binds a two-text-view layout under a LinearLayout root, exposing them as tvKey and tvValue. Both
 * inflate overloads lead to bind, which finds the two views by id and throws naming the first one
 * missing. All methods except getRoot_2 check the Robust PatchProxy first and bracket their body
 * with paired AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.train.databinding;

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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemTickettypesBinding implements ViewBinding {

    // Robust hotfix hook; when a patch is loaded it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the layout, cast to LinearLayout in bind and returned by both getRoot methods.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    /**
     * Only bind constructs instances, after both text views were found.
     */
    private ItemTickettypesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemTickettypesBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80310);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 18630, new Class[]{LayoutInflater.class}, ItemTickettypesBinding.class);
        if (proxy.isSupported) {
            ItemTickettypesBinding itemTickettypesBinding = (ItemTickettypesBinding) proxy.result;
            AppMethodBeat.o(80310);
            return itemTickettypesBinding;
        }
        // Forwards with no parent, so the root gets no LayoutParams from the inflater.
        ItemTickettypesBinding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(80310);
        return binding;
    }

    @NonNull
    public static ItemTickettypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80311);
        // attachToParent travels as a Byte of 1 or 0 in the proxy's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 18631, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemTickettypesBinding.class);
        if (proxy.isSupported) {
            ItemTickettypesBinding itemTickettypesBinding = (ItemTickettypesBinding) proxy.result;
            AppMethodBeat.o(80311);
            return itemTickettypesBinding;
        }
        // attachToRoot is always false; attaching, if requested, is done below and needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(2131427915, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemTickettypesBinding binding = bind(root);
        AppMethodBeat.o(80311);
        return binding;
    }

    @NonNull
    public static ItemTickettypesBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80312);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 18632, new Class[]{View.class}, ItemTickettypesBinding.class);
        if (proxy.isSupported) {
            ItemTickettypesBinding itemTickettypesBinding = (ItemTickettypesBinding) proxy.result;
            AppMethodBeat.o(80312);
            return itemTickettypesBinding;
        }
        // i starts at the first id so a miss there, with no else branch, is still reported
        // correctly.
        int i = 2131234108;
        TextView textView = (TextView) rootView.findViewById(2131234108);
        if (textView != null) {
            TextView textView2 = (TextView) rootView.findViewById(2131234355);
            if (textView2 != null) {
                // If the root is not a LinearLayout, this cast throws ClassCastException.
                ItemTickettypesBinding itemTickettypesBinding2 = new ItemTickettypesBinding((LinearLayout) rootView, textView, textView2);
                AppMethodBeat.o(80312);
                return itemTickettypesBinding2;
            }
            // Reached when the first view exists but the second does not, so the message names
            // 2131234355's resource.
            i = 2131234355;
        }
        // The message uses the resource entry name, and the trace exit is logged before the
        // exception leaves.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80312);
        throw nullPointerException;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80313);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18633, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80313);
            return view;
        }
        // Delegates to getRoot_2, so both accessors return the same LinearLayout when no patch
        // answers.
        LinearLayout linearLayout = getRoot_2();
        AppMethodBeat.o(80313);
        return linearLayout;
    }
}
