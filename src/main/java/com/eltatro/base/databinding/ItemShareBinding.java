/*
 * Wraps a view tree whose root is a LinearLayout with typed fields for an ImageView, a nested
 * LinearLayout and two TPI18nTextViews. The no-parent inflate delegates to the three-argument
 * inflate, which inflates a fixed layout resource, adds the result to the parent only on request,
 * and passes it to bind. bind resolves each child by id in a fixed order and builds the instance
 * only when all of them exist; otherwise it throws NullPointerException naming the missing id.
 * Each public method lets Robust's PatchProxy answer first. Each one also pairs its
 * AppMethodBeat.i call with an AppMethodBeat.o call using the same number on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemShareBinding implements ViewBinding {
    // Set by the Robust hotfix framework when a patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvName;

    @NonNull
    public final TPI18nTextView tvNew;

    /**
     * Only bind constructs instances, after every lookup has returned non-null, so none of these
     * fields can be null.
     */
    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
                             @NonNull LinearLayout layoutContent, @NonNull TPI18nTextView tvName,
                             @NonNull TPI18nTextView tvNew) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.layoutContent = layoutContent;
        this.tvName = tvName;
        this.tvNew = tvNew;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66144);
        // A supported patch result is returned as is. Otherwise the typed root from getRoot_2 is
        // returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5270,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(66144);
            return patched;
        }
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(66144);
        return root;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(66141);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5267,
                new Class[]{LayoutInflater.class}, ItemShareBinding.class);
        if (result.isSupported) {
            ItemShareBinding patched = (ItemShareBinding) result.result;
            AppMethodBeat.o(66141);
            return patched;
        }
        // Passing a null parent and false means the view is inflated detached. Its root layout
        // parameters are not resolved against any parent.
        ItemShareBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(66141);
        return binding;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(66142);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5268,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemShareBinding.class);
        if (result.isSupported) {
            ItemShareBinding patched = (ItemShareBinding) result.result;
            AppMethodBeat.o(66142);
            return patched;
        }
        // Attaching is never left to the inflater. If attachToParent is true, parent must be
        // non-null, since addView is then called on it directly.
        View root = inflater.inflate(2131427907, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        ItemShareBinding binding = bind(root);
        AppMethodBeat.o(66142);
        return binding;
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66143);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5269,
                new Class[]{View.class}, ItemShareBinding.class);
        if (result.isSupported) {
            ItemShareBinding patched = (ItemShareBinding) result.result;
            AppMethodBeat.o(66143);
            return patched;
        }
        // Holds whichever id was looked up last, which after a break is the one that came back
        // null.
        int id;
        // Lookups go iv_logo, layout_content, tv_name, tv_new. If, say, iv_logo and layout_content
        // are found but tv_name is not, the break leaves id at R.id.tv_name and tv_new is never
        // searched.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TPI18nTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TPI18nTextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed.
            ItemShareBinding binding = new ItemShareBinding((LinearLayout) rootView, ivLogo, layoutContent,
                    tvName, tvNew);
            AppMethodBeat.o(66143);
            return binding;
        }
        // The resource name, in package:type/entry form, goes into the exception message so the
        // failure names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit is recorded before throwing, matching the success path.
        AppMethodBeat.o(66143);
        throw exception;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
