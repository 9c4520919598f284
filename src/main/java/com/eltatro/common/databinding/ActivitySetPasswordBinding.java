/*
 * Binds the set-password layout to typed references for its confirm button, one password edit text
 * with its TextInputLayout, and two text views. Control runs from either inflate overload into
 * bind, which resolves the five views by ID and constructs the binding only when all are present.
 * If a view is missing, bind throws a NullPointerException naming the first ID it could not find.
 * Each public method except getRootLayout first asks Robust's PatchProxy for a patched result, and
 * wraps its body in paired AppMethodBeat trace calls.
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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivitySetPasswordBinding implements ViewBinding {
    /**
     * Hot-patch redirect read by every PatchProxy.proxy call in this class; when it offers no
     * patch, each method falls through to its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnConfirm;

    @NonNull
    public final TextInputEditText passwordEdit;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TPI18nTextView tvText1;

    @NonNull
    public final TPI18nTextView tvText2;

    /**
     * Only bind calls this, after confirming that all five views were found.
     */
    private ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnConfirm,
            @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
            @NonNull TPI18nTextView tvText1, @NonNull TPI18nTextView tvText2) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The number given here must match the one in each AppMethodBeat.o call on every return
        // path of this method.
        AppMethodBeat.i(73543);
        // Instance call, so this is the receiver and isStatic is false; a supported patch replaces
        // the root lookup entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14590, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(73543);
            return result;
        }
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(73543);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73540);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14587, new Class[]{LayoutInflater.class}, ActivitySetPasswordBinding.class);
        if (proxy.isSupported) {
            ActivitySetPasswordBinding result = (ActivitySetPasswordBinding) proxy.result;
            AppMethodBeat.o(73540);
            return result;
        }
        // Delegates with a null parent and no attaching, leaving the caller to add the returned
        // root wherever it is needed.
        ActivitySetPasswordBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(73540);
        return binding;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(73541);
        ChangeQuickRedirect changeQuickRedirect = ActivitySetPasswordBinding.changeQuickRedirect;
        // attachToParent is packed as a Byte of value 1 or 0 inside the argument array handed to
        // the patch.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14588, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySetPasswordBinding.class);
        if (proxy.isSupported) {
            ActivitySetPasswordBinding result = (ActivitySetPasswordBinding) proxy.result;
            AppMethodBeat.o(73541);
            return result;
        }
        // Passing false keeps the inflater from attaching, so the single attach point is the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_set_password, parent,  false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        ActivitySetPasswordBinding binding = bind(root);
        AppMethodBeat.o(73541);
        return binding;
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(73542);
        ChangeQuickRedirect changeQuickRedirect = ActivitySetPasswordBinding.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14589, new Class[]{View.class}, ActivitySetPasswordBinding.class);
        if (proxy.isSupported) {
            ActivitySetPasswordBinding result = (ActivitySetPasswordBinding) proxy.result;
            AppMethodBeat.o(73542);
            return result;
        }
        // Lookups run in a fixed order, with id updated before each one, so the error path can
        // report the first view that was absent.
        int id = R.id.btn_confirm;
        TPI18nButtonView btnConfirm = (TPI18nButtonView) rootView.findViewById(id);
        if (btnConfirm != null) {
            id = R.id.password_edit;
            TextInputEditText passwordEdit = (TextInputEditText) rootView.findViewById(id);
            if (passwordEdit != null) {
                id = R.id.password_layout;
                TextInputLayout passwordLayout = (TextInputLayout) rootView.findViewById(id);
                if (passwordLayout != null) {
                    id = R.id.tv_text_1;
                    TPI18nTextView tvText1 = (TPI18nTextView) rootView.findViewById(id);
                    if (tvText1 != null) {
                        id = R.id.tv_text_2;
                        TPI18nTextView tvText2 = (TPI18nTextView) rootView.findViewById(id);
                        if (tvText2 != null) {
                            // Requires the inflated root to be a LinearLayout; a different root
                            // type fails this cast with ClassCastException.
                            ActivitySetPasswordBinding binding = new ActivitySetPasswordBinding((LinearLayout) rootView, btnConfirm, passwordEdit, passwordLayout, tvText1, tvText2);
                            AppMethodBeat.o(73542);
                            return binding;
                        }
                    }
                }
            }
        }
        // For example, if tv_text_1 is missing, id is R.id.tv_text_1 here and the message ends
        // with that resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The trace is closed before the throw, since the exception leaves the method without
        // passing any later o call.
        AppMethodBeat.o(73542);
        throw e;
    }
}
