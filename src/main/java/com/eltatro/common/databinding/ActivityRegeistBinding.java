/*
 * Binds a layout whose root is a LinearLayout to typed, non-null fields, so callers reach its text
 * inputs, button, password check view, scroll view and policy row without repeated lookups. Either
 * inflate overload inflates the layout and hands its root to bind, or callers pass an already
 * inflated view to bind directly. bind stops at the first missing child, so a built instance
 * always holds every view. Each method first offers the call to PatchProxy and returns the patched
 * result if one is supported, and AppMethodBeat.i and o bracket every path for Matrix tracing.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.SlowScrollView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.uiview.TPPasswordCheckView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityRegeistBinding implements ViewBinding {

    /**
     * Every method passes this to PatchProxy.proxy; the method's own body runs only when the
     * returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final TPI18nButtonView btnRegeist;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstname;

    @NonNull
    public final TextInputEditText etPwd;

    @NonNull
    public final TextInputEditText etSurname;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final AppCompatImageView ivEye;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * This is the same object as rootView, because bind passes the root cast to LinearLayout for
     * both, so it is not looked up by ID.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TPPasswordCheckView passwordCheckView;

    @NonNull
    public final TextInputLayout pwdLayout;

    @NonNull
    public final RelativeLayout rlPolicy;

    @NonNull
    public final SlowScrollView scrollView;

    @NonNull
    public final SpanTextView spanTextView;

    @NonNull
    public final TPI18nTextView tvEmailError;

    /**
     * This is the root of the bound hierarchy and is returned by getRoot; every public view field
     * is the root itself or one of its descendants found in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityRegeistBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnRegeist, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstname, @NonNull TextInputEditText etPwd, @NonNull TextInputEditText etSurname, @NonNull TextInputLayout firstNameLayout, @NonNull AppCompatImageView ivEye, @NonNull TextInputLayout lastNameLayout, @NonNull LinearLayout layoutContainer, @NonNull LinearLayout mainLayout, @NonNull TPPasswordCheckView passwordCheckView, @NonNull TextInputLayout pwdLayout, @NonNull RelativeLayout rlPolicy, @NonNull SlowScrollView scrollView, @NonNull SpanTextView spanTextView, @NonNull TPI18nTextView tvEmailError) {
        this.rootView = rootView;
        this.btnRegeist = btnRegeist;
        this.emailLayout = emailLayout;
        this.etEmail = etEmail;
        this.etFirstname = etFirstname;
        this.etPwd = etPwd;
        this.etSurname = etSurname;
        this.firstNameLayout = firstNameLayout;
        this.ivEye = ivEye;
        this.lastNameLayout = lastNameLayout;
        this.layoutContainer = layoutContainer;
        this.mainLayout = mainLayout;
        this.passwordCheckView = passwordCheckView;
        this.pwdLayout = pwdLayout;
        this.rlPolicy = rlPolicy;
        this.scrollView = scrollView;
        this.spanTextView = spanTextView;
        this.tvEmailError = tvEmailError;
    }

    /**
     * Returns the stored root with no lookup. The patch path casts the proxy result to
     * LinearLayout, although View.class is the return type passed to PatchProxy.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        AppMethodBeat.i(75676);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14198, new Class[0], View.class);
        if (proxy.isSupported) {
            LinearLayout root = (LinearLayout) proxy.result;
            // The exit mark is recorded on the patched path as well as the normal one, so each i
            // call has a matching o call.
            AppMethodBeat.o(75676);
            return root;
        }
        AppMethodBeat.o(75676);
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater ignores the root's
     * layout_ attributes, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityRegeistBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75673);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14195, new Class[]{LayoutInflater.class}, ActivityRegeistBinding.class);
        if (proxy.isSupported) {
            ActivityRegeistBinding activityRegeistBinding = (ActivityRegeistBinding) proxy.result;
            AppMethodBeat.o(75673);
            return activityRegeistBinding;
        }
        ActivityRegeistBinding inflate = inflate(inflater, (ViewGroup)null, false);
        AppMethodBeat.o(75673);
        return inflate;
    }

    /**
     * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityRegeistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75674);
        // The boolean goes to PatchProxy boxed as a Byte, 1 for true and 0 for false, while
        // Boolean.TYPE is listed as its parameter type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14196, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityRegeistBinding.class);
        if (proxy.isSupported) {
            ActivityRegeistBinding activityRegeistBinding = (ActivityRegeistBinding) proxy.result;
            AppMethodBeat.o(75674);
            return activityRegeistBinding;
        }
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. A non-null parent still supplies LayoutParams, and attaching is left to addView
        // below.
        View inflate = inflater.inflate(2131427402, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind searches only the inflated root, so views with matching IDs elsewhere in the parent
        // are never picked up.
        ActivityRegeistBinding bind = bind(inflate);
        AppMethodBeat.o(75674);
        return bind;
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only when all are
     * found. For example, if btnRegeist and emailLayout are found but etEmail is not, i still
     * holds etEmail's ID when the nesting ends, and the exception names that entry.
     */
    @NonNull
    public static ActivityRegeistBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75675);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14197, new Class[]{View.class}, ActivityRegeistBinding.class);
        if (proxy.isSupported) {
            ActivityRegeistBinding activityRegeistBinding = (ActivityRegeistBinding) proxy.result;
            AppMethodBeat.o(75675);
            return activityRegeistBinding;
        }
        // i is set before each lookup, so after a null result it still holds the ID that failed,
        // for use in the error message.
        int i = 2131231026;
        TPI18nButtonView btnRegeist = rootView.findViewById(2131231026);
        if (btnRegeist != null) {
            i = 2131231644;
            TextInputLayout emailLayout = rootView.findViewById(2131231644);
            if (emailLayout != null) {
                i = 2131231690;
                TextInputEditText etEmail = rootView.findViewById(2131231690);
                if (etEmail != null) {
                    i = 2131231691;
                    TextInputEditText etFirstname = rootView.findViewById(2131231691);
                    if (etFirstname != null) {
                        i = 2131231699;
                        TextInputEditText etPwd = rootView.findViewById(2131231699);
                        if (etPwd != null) {
                            i = 2131231703;
                            TextInputEditText etSurname = rootView.findViewById(2131231703);
                            if (etSurname != null) {
                                i = 2131231769;
                                TextInputLayout firstNameLayout = rootView.findViewById(2131231769);
                                if (firstNameLayout != null) {
                                    i = 2131232163;
                                    AppCompatImageView ivEye = rootView.findViewById(2131232163);
                                    if (ivEye != null) {
                                        i = 2131232286;
                                        TextInputLayout lastNameLayout = rootView.findViewById(2131232286);
                                        if (lastNameLayout != null) {
                                            i = 2131232323;
                                            LinearLayout layoutContainer = rootView.findViewById(2131232323);
                                            if (layoutContainer != null) {
                                                // The root itself serves as mainLayout. This cast
                                                // throws ClassCastException when rootView is not a
                                                // LinearLayout, but it runs only after all earlier
                                                // lookups have succeeded.
                                                LinearLayout mainLayout = (LinearLayout) rootView;
                                                i = 2131232940;
                                                TPPasswordCheckView passwordCheckView = rootView.findViewById(2131232940);
                                                if (passwordCheckView != null) {
                                                    i = 2131233169;
                                                    TextInputLayout pwdLayout = rootView.findViewById(2131233169);
                                                    if (pwdLayout != null) {
                                                        i = 2131233340;
                                                        RelativeLayout rlPolicy = rootView.findViewById(2131233340);
                                                        if (rlPolicy != null) {
                                                            // Unlike the other lookups, this ID is read from the
                                                            // ConstraintLayout library's R.id. A match still
                                                            // depends only on that ID value existing in the
                                                            // inflated tree.
                                                            i = R.id.scrollView;
                                                            SlowScrollView scrollView = rootView.findViewById(R.id.scrollView);
                                                            if (scrollView != null) {
                                                                i = 2131233536;
                                                                SpanTextView spanTextView = rootView.findViewById(2131233536);
                                                                if (spanTextView != null) {
                                                                    i = 2131234016;
                                                                    TPI18nTextView tvEmailError = rootView.findViewById(2131234016);
                                                                    if (tvEmailError != null) {
                                                                        // The cast root is passed twice, as the private root
                                                                        // and as mainLayout, so getRoot() and mainLayout
                                                                        // return the same view.
                                                                        ActivityRegeistBinding activityRegeistBinding1 = new ActivityRegeistBinding(mainLayout, btnRegeist, emailLayout, etEmail, etFirstname, etPwd, etSurname, firstNameLayout, ivEye, lastNameLayout, layoutContainer, mainLayout, passwordCheckView, pwdLayout, rlPolicy, scrollView, spanTextView, tvEmailError);
                                                                        AppMethodBeat.o(75675);
                                                                        return activityRegeistBinding1;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the last
        // tried ID into a package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + resourceName);
        // The trace exit is recorded before throwing, so the failure path keeps i and o balanced
        // like the success path.
        AppMethodBeat.o(75675);
        throw nullPointerException;
    }
}
