/*
 * Binds the confirm-dialog layout's LinearLayout root and its four TextViews to final fields so
 * callers avoid repeated findViewById calls. Both inflate overloads end in bind, which looks up
 * each child by id and builds an instance only when all four exist. Each public method first
 * offers its call to PatchProxy.proxy and returns that result instead whenever isSupported is set.
 * The static methods bracket every return and throw with a matching AppMethodBeat.i and o.
 */
package com.eltatro.debug.databinding;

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

public final class DialogDebugComfirmBinding implements ViewBinding {
    /**
     * Shared by all instances and passed as the redirect argument to every PatchProxy.proxy call
     * here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView txtValue;

    /**
     * Private, so instances come only from bind, after all four views were found.
     */
    private DialogDebugComfirmBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
                                      @NonNull TextView tvContent, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
       // This is an instance call, so the receiver is this and the static flag is false; unlike
       // the static methods, no AppMethodBeat pair wraps it.
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31290, new Class[0]);
       if (result.isSupported) {
          return (LinearLayout) result.result;
       } else {
          return this.rootView;
       }
    }

    @NonNull
    public static DialogDebugComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11346);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31287,
                new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogDebugComfirmBinding patched = (DialogDebugComfirmBinding) proxyResult.result;
            AppMethodBeat.o(11346);
            return patched;
        } else {
            // Passes no parent and no attaching, so the root gets no layout params from a parent.
            DialogDebugComfirmBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11346);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11347);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31288,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogDebugComfirmBinding patched = (DialogDebugComfirmBinding) proxyResult.result;
            AppMethodBeat.o(11347);
            return patched;
        } else {
            // attachToRoot is always false here. A non-null parent still supplies layout params,
            // and attaching is done below by addView, so root stays the inflated view.
            View root = inflater.inflate(R.layout.dialog_debug_comfirm, parent, false);
            // A null parent with attachToParent true throws NullPointerException from addView.
            if (attachToParent) {
                parent.addView(root);
            }

            DialogDebugComfirmBinding binding = bind(root);
            AppMethodBeat.o(11347);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugComfirmBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11348);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31289,
                new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogDebugComfirmBinding patched = (DialogDebugComfirmBinding) proxyResult.result;
            AppMethodBeat.o(11348);
            return patched;
        } else {
            // id of the view currently being looked up, reported if it is missing
            int id = R.id.btnCancel;
            // Children are checked in a fixed order, and the first missing one ends the search;
            // e.g. with both buttons found but tvContent absent, id stays R.id.tvContent and the
            // message names it.
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel != null) {
                id = R.id.btnConfirm;
                TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
                if (btnConfirm != null) {
                    id = R.id.tvContent;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                    if (tvContent != null) {
                        id = R.id.txtValue;
                        TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtValue);
                        if (txtValue != null) {
                            // The root is cast to LinearLayout only once all four children exist;
                            // any other root type throws ClassCastException.
                            DialogDebugComfirmBinding binding = new DialogDebugComfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent, txtValue);
                            AppMethodBeat.o(11348);
                            return binding;
                        }
                    }
                }
            }

            // getResourceName yields the package:type/entry form of the id.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // o is called before throwing so the error path stays balanced with the i at the top.
            AppMethodBeat.o(11348);
            throw exception;
        }
    }
}
