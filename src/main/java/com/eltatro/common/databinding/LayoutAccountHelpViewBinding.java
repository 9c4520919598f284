/*
 * Binds the account help layout, a LinearLayout root holding three TPAccountCommonView children
 * and a TPI18nTextView title, to typed final fields. Either inflate overload leads to bind. The
 * short one passes no parent, and the long one inflates, optionally adds the root to the parent,
 * then binds. bind finds the children by id in a fixed order and builds the binding only when all
 * four exist; otherwise it throws a NullPointerException naming the first missing id. Every public
 * method lets PatchProxy answer first when it reports support, and each static method closes its
 * AppMethodBeat trace before every return or throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.common.business.account.view.TPAccountCommonView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds no state beyond the views found when bind ran; the private constructor leaves bind as the
 * only way to create one.
 */
public final class LayoutAccountHelpViewBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class, static and instance alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPAccountCommonView aboutUsView;

    @NonNull
    public final TPAccountCommonView contactUsView;

    @NonNull
    public final TPAccountCommonView faqView;

    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutAccountHelpViewBinding(@NonNull LinearLayout rootView, @NonNull TPAccountCommonView aboutUsView,
            @NonNull TPAccountCommonView contactUsView, @NonNull TPAccountCommonView faqView,
            @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.aboutUsView = aboutUsView;
        this.contactUsView = contactUsView;
        this.faqView = faqView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the patched result when PatchProxy reports support, otherwise the root captured
        // by bind.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30160, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The same number goes to AppMethodBeat.o on each return path, including the patched one.
        AppMethodBeat.i(10349);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30157, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutAccountHelpViewBinding patched = (LayoutAccountHelpViewBinding) proxyResult.result;
            AppMethodBeat.o(10349);
            return patched;
        }
        // Passes a null parent and false, so the caller receives a detached root and must attach
        // it.
        LayoutAccountHelpViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10349);
        return binding;
    }

    @NonNull
    public static LayoutAccountHelpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(10350);
        // attachToParent is boxed as a Byte of 1 or 0, while Boolean.TYPE in the class array keeps
        // the declared signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30158, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutAccountHelpViewBinding patched = (LayoutAccountHelpViewBinding) proxyResult.result;
            AppMethodBeat.o(10350);
            return patched;
        }
        // attachToRoot false makes LayoutInflater return the layout's own root instead of the
        // parent; attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.layout_account_help_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would call addView on null, so callers pair
            // true with a real parent.
            parent.addView(root);
        }
        LayoutAccountHelpViewBinding binding = bind(root);
        AppMethodBeat.o(10350);
        return binding;
    }

    @NonNull
    public static LayoutAccountHelpViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10351);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30159, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutAccountHelpViewBinding patched = (LayoutAccountHelpViewBinding) proxyResult.result;
            AppMethodBeat.o(10351);
            return patched;
        }

        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is reassigned before each of the four lookups, so a break leaves it naming the
            // first absent view; with about_us_view and contact_us_view present but faq_view
            // absent, id is R.id.faq_view.
            id = R.id.about_us_view;
            TPAccountCommonView aboutUsView = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsView == null) {
                break missingId;
            }

            id = R.id.contact_us_view;
            TPAccountCommonView contactUsView = ViewBindings.findChildViewById(rootView, id);
            if (contactUsView == null) {
                break missingId;
            }

            id = R.id.faq_view;
            TPAccountCommonView faqView = ViewBindings.findChildViewById(rootView, id);
            if (faqView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            LayoutAccountHelpViewBinding binding = new LayoutAccountHelpViewBinding((LinearLayout) rootView,
                    aboutUsView, contactUsView, faqView, tvTitle);
            AppMethodBeat.o(10351);
            return binding;
        }
        // Only a break reaches this point; getResourceName converts the failing id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Ends the trace before throwing, matching the AppMethodBeat.i at entry.
        AppMethodBeat.o(10351);
        throw exception;
    }
}
