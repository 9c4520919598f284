/*
 * Binds the reset-password layout to typed view references. inflate loads
 * R.layout.activity_reset_pwd, optionally adds it to a parent, and passes the root to bind. bind
 * looks up the confirm button, the three password edit texts and their three TextInputLayout
 * wrappers by ID, so any instance it builds holds all seven views. Each public method except
 * getRootLayout first offers the call to Robust's PatchProxy and returns the patched result if one
 * is supported. Those methods also bracket their bodies with Matrix AppMethodBeat.i and
 * AppMethodBeat.o calls that carry the same number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityResetPwdBinding implements ViewBinding {
    /**
     * Robust hot-patch redirect shared by every instance; PatchProxy.proxy consults it, and while
     * it supplies no patch for a method, isSupported is false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnConfirm;

    @NonNull
    public final TextInputEditText etNewPassword;

    @NonNull
    public final TextInputEditText etOldPassword;

    @NonNull
    public final TextInputEditText etRetypeNewPassword;

    @NonNull
    public final TextInputLayout newPwdLayout;

    @NonNull
    public final TextInputLayout oldPwdLayout;

    @NonNull
    public final TextInputLayout retypeNewPwdLayout;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnConfirm,
            @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etOldPassword,
            @NonNull TextInputEditText etRetypeNewPassword, @NonNull TextInputLayout newPwdLayout,
            @NonNull TextInputLayout oldPwdLayout, @NonNull TextInputLayout retypeNewPwdLayout) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRetypeNewPassword = etRetypeNewPassword;
        this.newPwdLayout = newPwdLayout;
        this.oldPwdLayout = oldPwdLayout;
        this.retypeNewPwdLayout = retypeNewPwdLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each exit path below, the patched return included, calls AppMethodBeat.o with this same
        // number so the trace entry is closed.
        AppMethodBeat.i(73531);
        // The isStatic flag is false and this is passed as the receiver because getRoot is an
        // instance method, unlike the static factories below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14578, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(73531);
            return result;
        }
        // Returns the same object as getRootLayout, widened to View to satisfy the ViewBinding
        // contract.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(73531);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73528);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14575, new Class[]{LayoutInflater.class}, ActivityResetPwdBinding.class);
        if (proxy.isSupported) {
            ActivityResetPwdBinding result = (ActivityResetPwdBinding) proxy.result;
            AppMethodBeat.o(73528);
            return result;
        }
        // No parent and attachToParent false, so the root gets no parent-derived layout params and
        // stays detached for the caller to place, for example with setContentView.
        ActivityResetPwdBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(73528);
        return binding;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(73529);
        ChangeQuickRedirect changeQuickRedirect = ActivityResetPwdBinding.changeQuickRedirect;
        // The boolean reaches the patch boxed as a Byte, 1 for true and 0 for false, while
        // Boolean.TYPE in the class array still describes the declared parameter.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14576, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityResetPwdBinding.class);
        if (proxy.isSupported) {
            ActivityResetPwdBinding result = (ActivityResetPwdBinding) proxy.result;
            AppMethodBeat.o(73529);
            return result;
        }
        // Inflates against parent so the root's layout attributes become params for that parent
        // type, but never attaches here; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_reset_pwd, parent,  false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        ActivityResetPwdBinding binding = bind(root);
        AppMethodBeat.o(73529);
        return binding;
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(73530);
        ChangeQuickRedirect changeQuickRedirect = ActivityResetPwdBinding.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14577, new Class[]{View.class}, ActivityResetPwdBinding.class);
        if (proxy.isSupported) {
            ActivityResetPwdBinding result = (ActivityResetPwdBinding) proxy.result;
            AppMethodBeat.o(73530);
            return result;
        }
        // id is reassigned before each lookup, so when one returns null and control falls out of
        // the nesting, id still names that view: if the button is found but et_newPassword is not,
        // id equals R.id.et_newPassword when the error is built.
        int id = R.id.btn_confirm;
        TPI18nButtonView btnConfirm = (TPI18nButtonView) rootView.findViewById(id);
        if (btnConfirm != null) {
            id = R.id.et_newPassword;
            TextInputEditText etNewPassword = (TextInputEditText) rootView.findViewById(id);
            if (etNewPassword != null) {
                id = R.id.et_oldPassword;
                TextInputEditText etOldPassword = (TextInputEditText) rootView.findViewById(id);
                if (etOldPassword != null) {
                    id = R.id.et_retype_newPassword;
                    TextInputEditText etRetypeNewPassword = (TextInputEditText) rootView.findViewById(id);
                    if (etRetypeNewPassword != null) {
                        id = R.id.new_pwd_layout;
                        TextInputLayout newPwdLayout = (TextInputLayout) rootView.findViewById(id);
                        if (newPwdLayout != null) {
                            id = R.id.old_pwd_layout;
                            TextInputLayout oldPwdLayout = (TextInputLayout) rootView.findViewById(id);
                            if (oldPwdLayout != null) {
                                id = R.id.retype_new_pwd_layout;
                                TextInputLayout retypeNewPwdLayout = (TextInputLayout) rootView.findViewById(id);
                                if (retypeNewPwdLayout != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException here, after
                                    // all seven lookups succeeded.
                                    ActivityResetPwdBinding binding = new ActivityResetPwdBinding((LinearLayout) rootView, btnConfirm, etNewPassword, etOldPassword, etRetypeNewPassword, newPwdLayout, oldPwdLayout, retypeNewPwdLayout);
                                    AppMethodBeat.o(73530);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is "Missing required view with ID:
        // " followed by the full resource name of id.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // Closes the trace before throwing, because the throw bypasses the o call inside the
        // nesting.
        AppMethodBeat.o(73530);
        throw e;
    }
}
