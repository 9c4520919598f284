/*
 * Binds the views of R.layout.activity_edit_expired_card, ten children plus a LinearLayout root,
 * to typed final fields. The inflate overloads create the tree and pass it to bind. bind resolves
 * each child by id in a fixed order and constructs the binding only when all are present. Any
 * absent id ends the chain with a NullPointerException that names it. Each public method except
 * getRootLayout defers to a PatchProxy replacement when one is reported, and AppMethodBeat entry
 * and exit calls bracket every path of the static methods.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Every field is assigned once, in the private constructor reached only from bind, so no binding
 * exists with a missing view.
 */
public final class ActivityEditExpiredCardBinding implements ViewBinding {
    /**
     * Shared by all four PatchProxy.proxy calls below. The static methods pass no target, and
     * getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPI18nButtonView btnUpdate;
    /**
     * Typed as a plain View, so bind stores its lookup result without a cast, and any view class
     * with the expiry_date_line id is accepted.
     */
    @NonNull
    public final View expiryDateLine;
    @NonNull
    public final ImageView ivCardType;
    @NonNull
    public final TPI18nEditTextView mmEdit;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextInputLayout nameLayout;
    /**
     * Private and reachable only through getRootLayout, typed as LinearLayout, and getRoot, typed
     * as View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvCardNumber;
    @NonNull
    public final TPI18nTextView tvExpiryDateError;
    @NonNull
    public final TPI18nTextView tvExpiryDateText;
    @NonNull
    public final TPI18nEditTextView yyEdit;

    /**
     * Copies the arguments into fields in order without checking them. Non-null values are
     * guaranteed by bind, its only caller.
     */
    private ActivityEditExpiredCardBinding(@NonNull LinearLayout rootView, @NonNull TPI18nButtonView btnUpdate, @NonNull View expiryDateLine, @NonNull ImageView ivCardType, @NonNull TPI18nEditTextView mmEdit, @NonNull TextInputEditText nameEdit, @NonNull TextInputLayout nameLayout, @NonNull TPI18nTextView tvCardNumber, @NonNull TPI18nTextView tvExpiryDateError, @NonNull TPI18nTextView tvExpiryDateText, @NonNull TPI18nEditTextView yyEdit) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.expiryDateLine = expiryDateLine;
        this.ivCardType = ivCardType;
        this.mmEdit = mmEdit;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.tvCardNumber = tvCardNumber;
        this.tvExpiryDateError = tvExpiryDateError;
        this.tvExpiryDateText = tvExpiryDateText;
        this.yyEdit = yyEdit;
    }

    @NonNull
    public static ActivityEditExpiredCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(11711);
        // If PatchProxy reports the call as supported, its result is cast and returned, and
        // AppMethodBeat.o is still called so the trace stays balanced.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 33448, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ActivityEditExpiredCardBinding patched = (ActivityEditExpiredCardBinding) proxyResult.result;
            AppMethodBeat.o(11711);
            return patched;
        }
        ActivityEditExpiredCardBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(11711);
        return inflate;
    }

    @NonNull
    public static ActivityEditExpiredCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(11712);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33449, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            ActivityEditExpiredCardBinding patched = (ActivityEditExpiredCardBinding) proxyResult.result;
            AppMethodBeat.o(11712);
            return patched;
        }
        // attachToRoot is false, so inflate returns the layout's own root. That view is what bind
        // receives and what getRoot later returns.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_expired_card, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, since addView is invoked on it.
        // The view is added before bind, so a bind failure leaves it attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ActivityEditExpiredCardBinding bind = bind(inflate);
        AppMethodBeat.o(11712);
        return bind;
    }

    @NonNull
    public static ActivityEditExpiredCardBinding bind(@NonNull View view) {
        AppMethodBeat.i(11713);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 33450, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ActivityEditExpiredCardBinding patched = (ActivityEditExpiredCardBinding) proxyResult.result;
            AppMethodBeat.o(11713);
            return patched;
        }
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_update;
        // findChildViewById looks among view's descendants, not view itself. The cast means a
        // matching id on a view of the wrong class fails with ClassCastException, not the
        // missing-view exception.
        TPI18nButtonView btnUpdate = (TPI18nButtonView) ViewBindings.findChildViewById(view, R.id.btn_update);
        if (btnUpdate != null) {
            missingId = R.id.expiry_date_line;
            View expiryDateLine = ViewBindings.findChildViewById(view, R.id.expiry_date_line);
            if (expiryDateLine != null) {
                missingId = R.id.iv_card_type;
                ImageView ivCardType = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card_type);
                if (ivCardType != null) {
                    missingId = R.id.mmEdit;
                    TPI18nEditTextView mmEdit = (TPI18nEditTextView) ViewBindings.findChildViewById(view, R.id.mmEdit);
                    if (mmEdit != null) {
                        // nameEdit and nameLayout are looked up separately by their own ids.
                        // Finding one says nothing about the other, and nameEdit is checked first.
                        missingId = R.id.nameEdit;
                        TextInputEditText nameEdit = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.nameEdit);
                        if (nameEdit != null) {
                            missingId = R.id.nameLayout;
                            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.nameLayout);
                            if (nameLayout != null) {
                                missingId = R.id.tv_card_number;
                                TPI18nTextView tvCardNumber = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_card_number);
                                if (tvCardNumber != null) {
                                    missingId = R.id.tv_expiryDate_error;
                                    TPI18nTextView tvExpiryDateError = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_expiryDate_error);
                                    if (tvExpiryDateError != null) {
                                        missingId = R.id.tv_expiryDate_text;
                                        TPI18nTextView tvExpiryDateText = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.tv_expiryDate_text);
                                        if (tvExpiryDateText != null) {
                                            // missingId tracks the lookup in progress. For
                                            // example, if all views up to tv_expiryDate_text are
                                            // present but yyEdit is absent, the exception names
                                            // yyEdit.
                                            missingId = R.id.yyEdit;
                                            TPI18nEditTextView yyEdit = (TPI18nEditTextView) ViewBindings.findChildViewById(view, R.id.yyEdit);
                                            if (yyEdit != null) {
                                                // The cast of view to LinearLayout happens only
                                                // here, after every child is found.
                                                ActivityEditExpiredCardBinding activityEditExpiredCardBinding = new ActivityEditExpiredCardBinding((LinearLayout) view, btnUpdate, expiryDateLine, ivCardType, mmEdit, nameEdit, nameLayout, tvCardNumber, tvExpiryDateError, tvExpiryDateText, yyEdit);
                                                AppMethodBeat.o(11713);
                                                return activityEditExpiredCardBinding;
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
        // Reached when any lookup returns null. getResourceName turns missingId into its full
        // resource name for the message, and AppMethodBeat.o is called before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(11713);
        throw nullPointerException;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33451, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }
}
