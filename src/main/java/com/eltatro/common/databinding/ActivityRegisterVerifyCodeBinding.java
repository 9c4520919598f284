/*
 * Binds a LinearLayout-rooted layout holding a confirm button, a TPInputView, a top image and four
 * TPI18nTextView fields, so callers reach them as fields. The inflate overloads inflate the layout
 * and pass its root to bind, which checks the children in a fixed order and throws on the first
 * one missing. Each method tries PatchProxy first and returns a supported patch result, with
 * AppMethodBeat.i and o wrapped around every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.input.TPInputView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityRegisterVerifyCodeBinding implements ViewBinding {

    /**
     * Checked by PatchProxy.proxy in every method; when the proxy result is not supported, the
     * method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TPI18nButtonView btnConfirm;

    @NonNull
    public final TPInputView inputView;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final TPI18nTextView tvEmail;

    @NonNull
    public final TPI18nTextView tvResend;

    @NonNull
    public final TPI18nTextView tvResendCountdown;

    @NonNull
    public final TPI18nTextView tvUsername;

    /**
     * The root is both the view returned by getRoot and the tree that bind searched for every
     * public field.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only reached from bind once all seven children have been found non-null.
     */
    private ActivityRegisterVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnConfirm, @NonNull TPInputView inputView, @NonNull AppCompatImageView ivTop, @NonNull TPI18nTextView tvEmail, @NonNull TPI18nTextView tvResend, @NonNull TPI18nTextView tvResendCountdown, @NonNull TPI18nTextView tvUsername) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.inputView = inputView;
        this.ivTop = ivTop;
        this.tvEmail = tvEmail;
        this.tvResend = tvResend;
        this.tvResendCountdown = tvResendCountdown;
        this.tvUsername = tvUsername;
    }

    /**
     * Returns the stored root directly; a supported patch result is cast to LinearLayout instead.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        AppMethodBeat.i(75684);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14206, new Class[0], View.class);
        if (proxy.isSupported) {
            LinearLayout root = (LinearLayout) proxy.result;
            AppMethodBeat.o(75684);
            return root;
        }
        AppMethodBeat.o(75684);
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root keeps no parent-derived
     * LayoutParams and the caller attaches it.
     */
    @NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75681);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14203, new Class[]{LayoutInflater.class}, ActivityRegisterVerifyCodeBinding.class);
        if (proxy.isSupported) {
            ActivityRegisterVerifyCodeBinding activityRegisterVerifyCodeBinding = (ActivityRegisterVerifyCodeBinding) proxy.result;
            AppMethodBeat.o(75681);
            return activityRegisterVerifyCodeBinding;
        }
        ActivityRegisterVerifyCodeBinding inflate = inflate(inflater, (ViewGroup)null, false);
        AppMethodBeat.o(75681);
        return inflate;
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityRegisterVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75682);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14204, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityRegisterVerifyCodeBinding.class);
        if (proxy.isSupported) {
            ActivityRegisterVerifyCodeBinding activityRegisterVerifyCodeBinding = (ActivityRegisterVerifyCodeBinding) proxy.result;
            AppMethodBeat.o(75682);
            return activityRegisterVerifyCodeBinding;
        }
        // Inflating with attachToRoot false makes this return the layout root, not the parent, so
        // bind searches only the new views.
        View inflate = inflater.inflate(2131427404, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        ActivityRegisterVerifyCodeBinding bind = bind(inflate);
        AppMethodBeat.o(75682);
        return bind;
    }

    /**
     * Each child is fetched in order, and a null result skips the rest of the nesting. For
     * example, if btnConfirm and inputView resolve but ivTop does not, i holds ivTop's ID when
     * control reaches the throw.
     */
    @NonNull
    public static ActivityRegisterVerifyCodeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75683);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14205, new Class[]{View.class}, ActivityRegisterVerifyCodeBinding.class);
        if (proxy.isSupported) {
            ActivityRegisterVerifyCodeBinding activityRegisterVerifyCodeBinding = (ActivityRegisterVerifyCodeBinding) proxy.result;
            AppMethodBeat.o(75683);
            return activityRegisterVerifyCodeBinding;
        }
        // i is assigned before each lookup so that it always names the view being fetched when a
        // lookup fails.
        int i = 2131230995;
        TPI18nButtonView btnConfirm = rootView.findViewById(2131230995);
        if (btnConfirm != null) {
            i = 2131232073;
            TPInputView inputView = rootView.findViewById(2131232073);
            if (inputView != null) {
                i = 2131232250;
                AppCompatImageView ivTop = rootView.findViewById(2131232250);
                if (ivTop != null) {
                    i = 2131234015;
                    TPI18nTextView tvEmail = rootView.findViewById(2131234015);
                    if (tvEmail != null) {
                        i = 2131234224;
                        TPI18nTextView tvResend = rootView.findViewById(2131234224);
                        if (tvResend != null) {
                            i = 2131234225;
                            TPI18nTextView tvResendCountdown = rootView.findViewById(2131234225);
                            if (tvResendCountdown != null) {
                                i = 2131234353;
                                TPI18nTextView tvUsername = rootView.findViewById(2131234353);
                                if (tvUsername != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // LinearLayout; it runs only after every lookup has succeeded.
                                    ActivityRegisterVerifyCodeBinding activityRegisterVerifyCodeBinding1 = new ActivityRegisterVerifyCodeBinding((LinearLayout) rootView, btnConfirm, inputView, ivTop, tvEmail, tvResend, tvResendCountdown, tvUsername);
                                    AppMethodBeat.o(75683);
                                    return activityRegisterVerifyCodeBinding1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID into a readable resource name before the
        // NullPointerException is built.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + resourceName);
        AppMethodBeat.o(75683);
        throw nullPointerException;
    }
}
