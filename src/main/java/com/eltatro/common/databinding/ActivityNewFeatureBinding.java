/*
 * Binds the activity_new_feature layout: it holds a LinearLayout root, two text views used as
 * accept and decline buttons, and a TPFeaturePageView. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout, attaches it if asked, and hands the root to bind.
 * bind looks up the three children in order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the missing id. Each public method lets a
 * Robust patch answer first, and the static ones wrap their body in AppMethodBeat entry and exit
 * calls keyed by the same number.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.view.TPFeaturePageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityNewFeatureBinding implements ViewBinding {
    // Robust hotfix redirect, consulted by PatchProxy at each method entry.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnAccept;

    @NonNull
    public final AppCompatTextView btnDecline;

    @NonNull
    public final TPFeaturePageView featurePageView;

    /**
     * Private, so the binding can only be built by bind once every child view has been found.
     */
    private ActivityNewFeatureBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatTextView btnAccept, @NonNull AppCompatTextView btnDecline,
                                      @NonNull TPFeaturePageView featurePageView) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.featurePageView = featurePageView;
    }

    @NonNull
    public static ActivityNewFeatureBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10219);
        // A loaded patch may supply the result instead of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 29983,
                new Class[]{View.class});
        if (result.isSupported) {
            ActivityNewFeatureBinding patched = (ActivityNewFeatureBinding) result.result;
            AppMethodBeat.o(10219);
            return patched;
        }
        // Declared before the labeled block because the failure path after it needs the last id
        // that was tried.
        int id;
        missingId:
        {
            id = R.ViewIds.btn_accept;
            // findChildViewById searches beneath rootView and returns null when nothing there has
            // this id, which triggers the break.
            AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.ViewIds.btn_decline;
            AppCompatTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
            // Leaving the block here skips the feature page lookup, so a layout missing both
            // btn_decline and feature_page_view reports only btn_decline.
            if (btnDecline == null) {
                break missingId;
            }

            id = R.ViewIds.feature_page_view;
            TPFeaturePageView featurePageView = ViewBindings.findChildViewById(rootView, id);
            if (featurePageView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, after the three children are
            // found; a root of another type throws ClassCastException instead.
            ActivityNewFeatureBinding binding = new ActivityNewFeatureBinding((LinearLayout) rootView, btnAccept,
                    btnDecline, featurePageView);
            AppMethodBeat.o(10219);
            return binding;
        }
        // Reached only by a break, and id then holds the failed lookup's id; getResourceName
        // expands it to the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit event is logged before the throw so that the entry recorded at the top still
        // gets its pair.
        AppMethodBeat.o(10219);
        throw exception;
    }

    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10217);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 29981,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            ActivityNewFeatureBinding patched = (ActivityNewFeatureBinding) result.result;
            AppMethodBeat.o(10217);
            return patched;
        }
        // A null parent with false means the root comes back unattached, and the caller adds it to
        // a hierarchy, for instance through setContentView.
        ActivityNewFeatureBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10217);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the static factories, getRoot passes this as the receiver and false as the static
        // flag, and it is not traced.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29984, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10218);
        // The flag travels as a Byte, 1 for true and 0 for false, inside the argument array; the
        // Class array still names boolean.class for the signature match.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 29982,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            ActivityNewFeatureBinding patched = (ActivityNewFeatureBinding) result.result;
            AppMethodBeat.o(10218);
            return patched;
        }
        // Inflating without attaching keeps the returned view as the layout root, which bind
        // needs, and the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_new_feature, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException, so callers
            // passing true must supply a parent.
            parent.addView(root);
        }
        ActivityNewFeatureBinding binding = bind(root);
        AppMethodBeat.o(10218);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

}
