/*
 * Binds the input-dialog layout's LinearLayout root, two button TextViews, an EditText and a
 * content TextView to final fields. inflate(inflater) delegates to the three-argument inflate,
 * which inflates the layout and passes its root to bind; bind finds each child by id and throws if
 * any is missing. Each public method first asks PatchProxy.proxy and returns its result when
 * isSupported is set. The static methods pair AppMethodBeat.i and o around every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogDebugInputBinding implements ViewBinding {
    /**
     * Shared static redirect handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvContent;

    /**
     * Only bind calls this, after every view has been found non-null.
     */
    private DialogDebugInputBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
                                    @NonNull EditText etInput, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
       // The static flag is false and the receiver is this, as getRoot is the only instance
       // method; it has no AppMethodBeat pair.
       PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31294, new Class[0]);
       if (result.isSupported) {
          return (LinearLayout) result.result;
       } else {
          return this.rootView;
       }
    }

    @NonNull
    public static DialogDebugInputBinding inflate(@NonNull LayoutInflater inflater) {
        // The same number goes to o on both branches; skipping an o would leave the trace
        // unbalanced.
        AppMethodBeat.i(11349);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31291,
                new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogDebugInputBinding patched = (DialogDebugInputBinding) proxyResult.result;
            AppMethodBeat.o(11349);
            return patched;
        } else {
            DialogDebugInputBinding binding = inflate(inflater, null, false);
            AppMethodBeat.o(11349);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11350);
        // attachToParent travels as a Byte of 1 or 0, though the type array lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 31292,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogDebugInputBinding patched = (DialogDebugInputBinding) proxyResult.result;
            AppMethodBeat.o(11350);
            return patched;
        } else {
            // Passing false keeps root as the inflated view itself. When a parent is given it
            // still sets layout params, and the attach happens by addView below.
            View root = inflater.inflate(R.layout.dialog_debug_input, parent, false);
            // attachToParent true requires a non-null parent; otherwise addView throws
            // NullPointerException.
            if (attachToParent) {
                parent.addView(root);
            }

            DialogDebugInputBinding binding = bind(root);
            AppMethodBeat.o(11350);
            return binding;
        }
    }

    @NonNull
    public static DialogDebugInputBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11351);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31293,
                new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogDebugInputBinding patched = (DialogDebugInputBinding) proxyResult.result;
            AppMethodBeat.o(11351);
            return patched;
        } else {
            // id of the view currently being looked up, reported if it is missing
            int id = R.id.btnCancel;
            // Lookups run in the order cancel, confirm, input, content; e.g. if only etInput is
            // missing, the nested checks fall through with id set to R.id.etInput and tvContent is
            // never looked up.
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel != null) {
                id = R.id.btnConfirm;
                TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
                if (btnConfirm != null) {
                    id = R.id.etInput;
                    // The cast assumes the view with this id is an EditText; a view of another
                    // type throws ClassCastException.
                    EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.etInput);
                    if (etInput != null) {
                        id = R.id.tvContent;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                        if (tvContent != null) {
                            DialogDebugInputBinding binding = new DialogDebugInputBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInput, tvContent);
                            AppMethodBeat.o(11351);
                            return binding;
                        }
                    }
                }
            }

            // Builds the message from the full resource name of the first missing id.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Trace exit comes before the throw, keeping the error path balanced.
            AppMethodBeat.o(11351);
            throw exception;
        }
    }
}
