/*
 * Binds an edit dialog layout, a LinearLayout root holding an EditText, an icon-font view and five
 * text views, as a view binding with a typed, non-null field for each child. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind, which looks up all seven
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id not found. Every public method gives the patch proxy the first chance to answer and
 * returns the proxy's result when it reports the call supported. The static methods pair each
 * AppMethodBeat enter mark with an exit mark on every path.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class MaterialBaseviewViewDialogEditBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy calls in this class; the proxy's answer decides whether a method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TPIconFontView iconView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private MaterialBaseviewViewDialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
                                      @NonNull TPIconFontView iconView, @NonNull TextView tvCancel,
                                      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTip,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.iconView = iconView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MaterialBaseviewViewDialogEditBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3131);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22220, new Class[]{View.class});
        // When the proxy supports the call, its result is returned and none of the seven lookups
        // run.
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = (MaterialBaseviewViewDialogEditBinding) proxyResult.result;
            AppMethodBeat.o(3131);
            return materialBaseviewViewDialogEditBinding;
        }
        // id always names the lookup in progress, so when the nested chain falls through it holds
        // the first missing id.
        int id = R.id.et_input;
        EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
        // Lookups run in order et_input, iconView, tv_cancel, tv_confirm, tv_message, tv_tip,
        // tv_title; a null at any step skips all later ones.
        if (etInput != null) {
            id = R.id.iconView;
            TPIconFontView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
            if (iconView != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (tvCancel != null) {
                    id = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                    if (tvConfirm != null) {
                        id = R.id.tv_message;
                        TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
                        if (tvMessage != null) {
                            id = R.id.tv_tip;
                            TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                            if (tvTip != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // The root is cast only here, after all seven children were
                                    // found, so a root that is not a LinearLayout throws
                                    // ClassCastException instead of the missing-view exception.
                                    MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = new MaterialBaseviewViewDialogEditBinding(((LinearLayout) rootView), etInput,
                                            iconView, tvCancel, tvConfirm, tvMessage, tvTip, tvTitle);
                                    AppMethodBeat.o(3131);
                                    return materialBaseviewViewDialogEditBinding;
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with et_input, iconView and tv_cancel found but tv_confirm absent, id is
        // R.id.tv_confirm and the message ends with that id's package-qualified resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // Exit mark before the throw keeps the trace pair balanced on failure.
        AppMethodBeat.o(3131);
        throw exception;
    }

    @NonNull
    public static MaterialBaseviewViewDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3129);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22218, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = (MaterialBaseviewViewDialogEditBinding) proxyResult.result;
            AppMethodBeat.o(3129);
            return materialBaseviewViewDialogEditBinding;
        }
        // Inflates with no parent and no attach, so the root has no parent layout params.
        MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = inflate(inflater, null, false);
        AppMethodBeat.o(3129);
        return materialBaseviewViewDialogEditBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The instance call passes this as the proxy target and records no AppMethodBeat marks,
        // unlike the static methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22221, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static MaterialBaseviewViewDialogEditBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3130);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the type array
        // lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22219, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = (MaterialBaseviewViewDialogEditBinding) proxyResult.result;
            AppMethodBeat.o(3130);
            return materialBaseviewViewDialogEditBinding;
        }
        // parent only supplies layout params because attach is passed as false; any attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.material_baseview_view_dialog_edit, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the optional add, so a missing child throws with the view already
        // attached to parent.
        MaterialBaseviewViewDialogEditBinding materialBaseviewViewDialogEditBinding = bind(root);
        AppMethodBeat.o(3130);
        return materialBaseviewViewDialogEditBinding;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Returns the root as a LinearLayout; getRoot hands the same object out as a View.
        return rootView;
    }
}
