/*
 * Binds the layout_pay_new_card_view layout, whose root is a LinearLayout, to sixteen child views.
 * These are text inputs and their layouts, three TPI18nEditTextView fields, two plain View lines,
 * a fast-pay view and seven text views. inflate with only an inflater delegates to the
 * three-argument overload, which inflates the layout, attaches it if asked and hands the root to
 * bind. bind resolves every id in a fixed order and either builds the binding with all sixteen
 * children or throws a NullPointerException naming the first id it could not find. Each public
 * method first lets PatchProxy, through changeQuickRedirect, return a patched result. The static
 * methods pair AppMethodBeat.i and o calls around their work.
 */
package com.eltatro.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.pay.payment.view.TPFastPayView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayNewCardViewBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy.proxy call here; each call pairs it with its own method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns every public child field once, before the constructor returns, and none is null
     * afterwards; callers read and change these views directly.
     */
    @NonNull
    public final TextInputEditText cardNumberEdit;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    @NonNull
    public final TPI18nEditTextView cvvEdit;

    /**
     * cvvLine and expiryDateLine are typed as plain View, so bind checks only that a child with
     * the id exists, whatever its class.
     */
    @NonNull
    public final View cvvLine;

    @NonNull
    public final View expiryDateLine;

    @NonNull
    public final TPFastPayView fastpayView;

    @NonNull
    public final TPI18nEditTextView mmEdit;

    @NonNull
    public final TextInputEditText nameEdit;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TPI18nTextView tvChange;

    @NonNull
    public final TPI18nTextView tvCvvError;

    @NonNull
    public final TPI18nTextView tvCvvText;

    @NonNull
    public final TPI18nTextView tvExpiryDateError;

    @NonNull
    public final TPI18nTextView tvExpiryDateText;

    @NonNull
    public final TPI18nTextView tvFocusText;

    @NonNull
    public final TPI18nEditTextView yyEdit;

    /**
     * Private; bind is the only path that builds an instance, and it does so only once all sixteen
     * children are found.
     */
    private LayoutPayNewCardViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText cardNumberEdit, @NonNull TextInputLayout cardNumberLayout,
            @NonNull TPI18nEditTextView cvvEdit, @NonNull View cvvLine,
            @NonNull View expiryDateLine, @NonNull TPFastPayView fastpayView,
            @NonNull TPI18nEditTextView mmEdit, @NonNull TextInputEditText nameEdit,
            @NonNull TextInputLayout nameLayout, @NonNull TPI18nTextView tvChange,
            @NonNull TPI18nTextView tvCvvError, @NonNull TPI18nTextView tvCvvText,
            @NonNull TPI18nTextView tvExpiryDateError, @NonNull TPI18nTextView tvExpiryDateText,
            @NonNull TPI18nTextView tvFocusText, @NonNull TPI18nEditTextView yyEdit) {
        this.rootView = rootView;
        this.cardNumberEdit = cardNumberEdit;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvEdit = cvvEdit;
        this.cvvLine = cvvLine;
        this.expiryDateLine = expiryDateLine;
        this.fastpayView = fastpayView;
        this.mmEdit = mmEdit;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.tvChange = tvChange;
        this.tvCvvError = tvCvvError;
        this.tvCvvText = tvCvvText;
        this.tvExpiryDateError = tvExpiryDateError;
        this.tvExpiryDateText = tvExpiryDateText;
        this.tvFocusText = tvFocusText;
        this.yyEdit = yyEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Falls through to getRootLayout unless the proxy reports a supported patch, so both
        // accessors normally return one root object.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33515,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.getRootLayout();
    }

    @NonNull
    public static LayoutPayNewCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Opens the trace mark for this overload; o with the same number is called before either
        // return.
        AppMethodBeat.i(11759);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 33512, new Class[]{
                LayoutInflater.class
        });
        if (proxyResult.isSupported) {
            LayoutPayNewCardViewBinding patched = (LayoutPayNewCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11759);
            return patched;
        }

        // Uses a null parent and false, so no parent layout params are applied and the root comes
        // back detached.
        LayoutPayNewCardViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(11759);
        return binding;
    }

    @NonNull
    public static LayoutPayNewCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(11760);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
                , parent
                , new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 33513, new Class[]{
                LayoutInflater.class, ViewGroup.class, boolean.class
        });
        if (proxyResult.isSupported) {
            LayoutPayNewCardViewBinding patched = (LayoutPayNewCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11760);
            return patched;
        }

        // Given the parent but attachToRoot false, the inflater can take layout params from the
        // parent and leaves attaching to the next lines. A true flag with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.layout_pay_new_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a child is missing, the exception comes after the
        // root is already inside parent.
        LayoutPayNewCardViewBinding binding = bind(root);
        AppMethodBeat.o(11760);
        return binding;
    }

    @NonNull
    public static LayoutPayNewCardViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11761);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                rootView
        }, null, changeQuickRedirect, true, 33514, new Class[]{
                View.class
        });
        if (proxyResult.isSupported) {
            LayoutPayNewCardViewBinding patched = (LayoutPayNewCardViewBinding) proxyResult.result;
            AppMethodBeat.o(11761);
            return patched;
        }

        // Leaving the block early means the view with the current id is missing.
        int id;
        missingId:
        {
            // Each step first stores the id, then searches the children of rootView, then breaks
            // on null, so id always names the view that was being looked for when the block was
            // left. A child found with the right id but the wrong class throws ClassCastException
            // on assignment instead.
            id = R.id.cardNumberEdit;
            TextInputEditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberEdit == null) {
                break missingId;
            }

            id = R.id.cardNumberLayout;
            TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.cvvEdit;
            TPI18nEditTextView cvvEdit = ViewBindings.findChildViewById(rootView, id);
            if (cvvEdit == null) {
                break missingId;
            }

            id = R.id.cvv_line;
            // findChildViewById is generic, so the local's declared type sets the cast; View here
            // accepts any child with the id.
            View cvvLine = ViewBindings.findChildViewById(rootView, id);
            if (cvvLine == null) {
                break missingId;
            }

            id = R.id.expiry_date_line;
            View expiryDateLine = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateLine == null) {
                break missingId;
            }

            id = R.id.fastpay_view;
            TPFastPayView fastpayView = ViewBindings.findChildViewById(rootView, id);
            if (fastpayView == null) {
                break missingId;
            }

            id = R.id.mmEdit;
            TPI18nEditTextView mmEdit = ViewBindings.findChildViewById(rootView, id);
            if (mmEdit == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TPI18nTextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_cvv_error;
            TPI18nTextView tvCvvError = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvError == null) {
                break missingId;
            }

            id = R.id.tv_cvv_text;
            TPI18nTextView tvCvvText = ViewBindings.findChildViewById(rootView, id);
            if (tvCvvText == null) {
                break missingId;
            }

            id = R.id.tv_expiryDate_error;
            TPI18nTextView tvExpiryDateError = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDateError == null) {
                break missingId;
            }

            id = R.id.tv_expiryDate_text;
            TPI18nTextView tvExpiryDateText = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDateText == null) {
                break missingId;
            }

            id = R.id.tv_focus_text;
            TPI18nTextView tvFocusText = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusText == null) {
                break missingId;
            }

            id = R.id.yyEdit;
            TPI18nEditTextView yyEdit = ViewBindings.findChildViewById(rootView, id);
            if (yyEdit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // sixteen lookups have succeeded. The constructor receives the children in the same
            // order they were looked up.
            LayoutPayNewCardViewBinding binding = new LayoutPayNewCardViewBinding((LinearLayout) rootView,
                    cardNumberEdit, cardNumberLayout, cvvEdit, cvvLine, expiryDateLine, fastpayView, mmEdit,
                    nameEdit, nameLayout, tvChange, tvCvvError, tvCvvText, tvExpiryDateError,
                    tvExpiryDateText, tvFocusText, yyEdit);
            AppMethodBeat.o(11761);
            return binding;
        }
        // If the layout lacks cvv_line, the first three lookups succeed, the break leaves id as
        // R.id.cvv_line, the remaining twelve are never searched, and the message ends with
        // cvv_line's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit mark is written before the throw, so entry and exit stay paired even when bind
        // fails.
        AppMethodBeat.o(11761);
        throw exception;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
