/*
 * Binds the account guide layout, whose LinearLayout root holds an AppCompatImageView and a
 * TPI18nTextView, to typed fields. The one-argument inflate calls the three-argument one with no
 * parent. That overload inflates the layout, optionally adds it to the parent, and hands the
 * inflated root to bind. bind looks up the two children by id and returns a binding, or throws
 * naming the first id not found. Every public method defers to PatchProxy when it reports support,
 * and each static method pairs AppMethodBeat.i with o on every exit.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountGuideBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAcountGuide;

    /**
     * Refers to the same LinearLayout object as rootView, because bind assigns the root itself
     * here instead of looking up a child.
     */
    @NonNull
    public final LinearLayout layoutAccountGuide;

    @NonNull
    public final TPI18nTextView tvConfirm;

    private LayoutAccountGuideBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAcountGuide,
            @NonNull LinearLayout layoutAccountGuide, @NonNull TPI18nTextView tvConfirm) {
        this.rootView = rootView;
        this.ivAcountGuide = ivAcountGuide;
        this.layoutAccountGuide = layoutAccountGuide;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A supported PatchProxy result replaces the stored root view.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30156, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // The matching AppMethodBeat.o must run on both return paths below, so the patched branch
        // closes the trace too.
        AppMethodBeat.i(10346);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30153, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutAccountGuideBinding patched = (LayoutAccountGuideBinding) proxyResult.result;
            AppMethodBeat.o(10346);
            return patched;
        }
        // No parent and no attaching, so the returned root stays detached until the caller adds
        // getRoot somewhere.
        LayoutAccountGuideBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10346);
        return binding;
    }

    @NonNull
    public static LayoutAccountGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(10347);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30154, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutAccountGuideBinding patched = (LayoutAccountGuideBinding) proxyResult.result;
            AppMethodBeat.o(10347);
            return patched;
        }
        // attachToRoot is always false here; passing true would make LayoutInflater return the
        // parent instead of the layout root that bind requires.
        View root = inflater.inflate(R.layout.layout_account_guide, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, as addView is called on it
            // without a check.
            parent.addView(root);
        }
        LayoutAccountGuideBinding binding = bind(root);
        AppMethodBeat.o(10347);
        return binding;
    }

    @NonNull
    public static LayoutAccountGuideBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10348);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30155, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutAccountGuideBinding patched = (LayoutAccountGuideBinding) proxyResult.result;
            AppMethodBeat.o(10348);
            return patched;
        }

        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Only two lookups can fail, iv_acount_guide first and then tv_confirm, and id holds
            // whichever one failed when the block is left. If the image is present but tv_confirm
            // is absent, id equals R.id.tv_confirm at the throw.
            id = R.id.iv_acount_guide;
            AppCompatImageView ivAcountGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivAcountGuide == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because the root itself becomes
            // layoutAccountGuide; a root that is not a LinearLayout throws ClassCastException.
            LinearLayout layoutAccountGuide = (LinearLayout) rootView;

            id = R.id.tv_confirm;
            TPI18nTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            LayoutAccountGuideBinding binding = new LayoutAccountGuideBinding((LinearLayout) rootView, ivAcountGuide,
                    layoutAccountGuide, tvConfirm);
            AppMethodBeat.o(10348);
            return binding;
        }
        // Turns the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace opened at entry before the exception leaves the method.
        AppMethodBeat.o(10348);
        throw exception;
    }
}
