/*
 * Builds a typed holder for the ibu_baseview_view_text_loading layout: a close icon, a
 * RelativeLayout named loading, message and progress text views, and a Lottie animation, all under
 * a LinearLayout root. inflate always finishes in bind, which looks up the five children by ID in
 * a fixed order and fails on the first one that is absent. Every public method first offers its
 * call to PatchProxy.proxy with the shared changeQuickRedirect field, and returns that result
 * instead when it reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewTextLoadingBinding implements ViewBinding {
    /**
     * The single redirect reference checked by all four methods; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconFontView ivClose;

    @NonNull
    public final RelativeLayout loading;

    @NonNull
    public final I18nTextView tvMessage;

    @NonNull
    public final I18nTextView tvProgress;

    @NonNull
    public final LottieAnimationView vLoading;

    private IbuBaseviewViewTextLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull IconFontView ivClose, @NonNull RelativeLayout loading,
            @NonNull I18nTextView tvMessage, @NonNull I18nTextView tvProgress,
            @NonNull LottieAnimationView vLoading) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.loading = loading;
        this.tvMessage = tvMessage;
        this.tvProgress = tvProgress;
        this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult progress = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18029, new Class[0]);
        if (progress.isSupported) {
            return (LinearLayout) progress.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewTextLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18026, new Class[]{LayoutInflater.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextLoadingBinding) progress.result;
        }
        // Delegates with no parent and no attaching, so the caller gets a detached root with no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewTextLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag travels as a Byte (1 for true, 0 for false) inside the Object array of
        // arguments.
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18027, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextLoadingBinding) progress.result;
        }
        // attachToRoot is always false here so that inflate returns the layout root itself. A
        // non-null parent only lends its layout parameters until addView below runs, and that
        // addView throws a NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.ibu_baseview_view_text_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewViewTextLoadingBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18028, new Class[]{View.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewTextLoadingBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order decides which ID is reported when several views are absent. If iv_close
        // is present but loading is not, the block breaks with id still holding R.id.loading, and
        // the later lookups never run.
        missingId: {
            id = R.id.iv_close;
            IconFontView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tv_message;
            I18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            I18nTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LottieAnimationView vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }

            // Only reached when all five lookups succeed. The root must be a LinearLayout, or the
            // cast throws a ClassCastException.
            return new IbuBaseviewViewTextLoadingBinding((LinearLayout) rootView, ivClose, loading,
                    tvMessage, tvProgress, vLoading);
        }
        // Resolves the id left by the break into its resource name, so the exception message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
