/*
 * Gives typed access to the error layout's views: a LinearLayout root holding an error message
 * TextView and a second TextView used as the refresh control. Callers inflate a fresh tree or bind
 * an existing one; both inflate overloads end in bind, which finds the two children and passes
 * them to the private constructor. Each public method first asks PatchProxy, with the shared
 * changeQuickRedirect, whether a patch supplies the result. AppMethodBeat.i and o wrap the inflate
 * and bind bodies on every exit.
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

@SuppressWarnings("ALL")
public final class CrnErrorLayoutBinding implements  ViewBinding {

    private CrnErrorLayoutBinding(
        @NonNull LinearLayout  rootView,
        @NonNull TextView  loadLayoutErrorText,
        @NonNull TextView  loadLayoutRefreashBtn) {
          this.rootView = rootView;
          this.loadLayoutErrorText = loadLayoutErrorText;
          this.loadLayoutRefreashBtn = loadLayoutRefreashBtn;
    }

    @NonNull
    public final TextView loadLayoutErrorText;

    @NonNull
    public final TextView loadLayoutRefreashBtn;

    @NonNull
    private final LinearLayout rootView;



    /**
     * Static field read by every PatchProxy.proxy call in this class, instance and static alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // Returns a patched root when supported; otherwise returns the LinearLayout from
        // getRootLayout.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21813, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CrnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(2823);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21810, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            CrnErrorLayoutBinding crnErrorLayoutBinding = (CrnErrorLayoutBinding) result.result;
            AppMethodBeat.o(2823);
            return crnErrorLayoutBinding;
        }
        // Delegates with a null parent and no attach, leaving the returned root detached.
        CrnErrorLayoutBinding crnErrorLayoutBinding2 = inflate(inflater, null, false);
        AppMethodBeat.o(2823);
        return crnErrorLayoutBinding2;
    }

    @NonNull
    public static CrnErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2824);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21811, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            CrnErrorLayoutBinding crnErrorLayoutBinding = (CrnErrorLayoutBinding) result.result;
            AppMethodBeat.o(2824);
            return crnErrorLayoutBinding;
        }
        // Inflates without attaching so root is the layout's own LinearLayout. Attaching by hand
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.crn_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        CrnErrorLayoutBinding crnErrorLayoutBinding2 = bind(root);
        AppMethodBeat.o(2824);
        return crnErrorLayoutBinding2;
    }

    /**
     * Looks for load_layout_error_text first and load_layout_refreash_btn second, and fails on the
     * first absent id. If the error text is missing, the refresh view is never looked up and the
     * message names the error text id. The root is cast to LinearLayout, so other root types throw
     * ClassCastException.
     */
    @NonNull
    public static CrnErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(2825);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21812, new Class[]{View.class});
        if (result.isSupported) {
            CrnErrorLayoutBinding crnErrorLayoutBinding = (CrnErrorLayoutBinding) result.result;
            AppMethodBeat.o(2825);
            return crnErrorLayoutBinding;
        }
        TextView  loadLayoutErrorText = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.load_layout_error_text);
        if (loadLayoutErrorText == null) {
            id = R.ViewIds.load_layout_error_text;
        } else {
            TextView  loadLayoutRefreashBtn = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.load_layout_refreash_btn);
            if (loadLayoutRefreashBtn == null) {
                id = R.ViewIds.load_layout_refreash_btn;
            } else {
                CrnErrorLayoutBinding crnErrorLayoutBinding2 = new CrnErrorLayoutBinding((LinearLayout) rootView, loadLayoutErrorText, loadLayoutRefreashBtn);
                AppMethodBeat.o(2825);
                return crnErrorLayoutBinding2;
            }
        }
        // Reached only when one of the two lookups returned null. The recorded id is turned into
        // its resource name for the message, and the trace exit is logged before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(2825);
        throw nullPointerException;
    }
}
