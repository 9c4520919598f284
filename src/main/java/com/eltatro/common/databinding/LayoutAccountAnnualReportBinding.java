/*
 * Binds the layout_account_annual_report layout, whose root is a ConstraintLayout, to typed fields
 * for two images and two TPI18nTextView labels. The one-argument inflate forwards with no parent
 * to the three-argument inflate, which inflates, optionally attaches and calls bind. bind looks up
 * the children, casts the root partway through the lookups, and throws naming the first missing
 * id. The root is stored twice, privately for getRoot and in the public rootView field. Each
 * method checks the PatchProxy redirect first, and the static ones pair AppMethodBeat.i and o with
 * one number on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountAnnualReportBinding implements ViewBinding {
    // Hotfix redirect hook, consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backs getRoot; bind fills it with the same object as the public rootView field.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLeft;

    /**
     * Public alias of the root, set from the same cast as root, so callers can reach the root
     * directly as a field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TPI18nTextView tvGoBtn;

    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Stores references without checks; bind supplies root and rootView as one object.
     */
    private LayoutAccountAnnualReportBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
            @NonNull ConstraintLayout rootView, @NonNull TPI18nTextView tvGoBtn,
            @NonNull TPI18nTextView tvTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivLeft = ivLeft;
        this.rootView = rootView;
        this.tvGoBtn = tvGoBtn;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Passes this with false, where the static methods pass null and true; a supported
        // redirect's result is returned in place of root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30136,
                new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return root;
    }

    @NonNull
    public static LayoutAccountAnnualReportBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10331);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30133,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountAnnualReportBinding patched = (LayoutAccountAnnualReportBinding) result.result;
            AppMethodBeat.o(10331);
            return patched;
        }
        // Forwards with a null parent and false, leaving the root detached and without parent
        // layout params.
        LayoutAccountAnnualReportBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10331);
        return binding;
    }

    @NonNull
    public static LayoutAccountAnnualReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10332);
        // The boolean is carried as a Byte, 1 or 0, in the Object array, while the Class array
        // declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30134,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutAccountAnnualReportBinding patched = (LayoutAccountAnnualReportBinding) result.result;
            AppMethodBeat.o(10332);
            return patched;
        }
        // Inflates unattached; parent is passed only so the inflater can build layout params for
        // it, and attaching happens below.
        View root = inflater.inflate(R.layout.layout_account_annual_report, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountAnnualReportBinding binding = bind(root);
        AppMethodBeat.o(10332);
        return binding;
    }

    @NonNull
    public static LayoutAccountAnnualReportBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10333);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30135,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountAnnualReportBinding patched = (LayoutAccountAnnualReportBinding) result.result;
            AppMethodBeat.o(10333);
            return patched;
        }
        int id;
        // id tracks the lookup in progress, so a break reports that view; for example, a missing
        // iv_left stops the block before the root cast and the two label lookups.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            // The cast sets no id; a root that is not a ConstraintLayout throws ClassCastException
            // here, before tvGoBtn is looked up, while id still holds R.id.iv_left.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tvGoBtn;
            TPI18nTextView tvGoBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView1 is passed twice, filling both the private root and the public rootView
            // field.
            LayoutAccountAnnualReportBinding binding = new LayoutAccountAnnualReportBinding(rootView1, ivClose,
                    ivLeft, rootView1, tvGoBtn, tvTitle);
            AppMethodBeat.o(10333);
            return binding;
        }
        // The message uses the resource entry name of the failing id, and the trace marker is
        // closed before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10333);
        throw e;
    }
}
