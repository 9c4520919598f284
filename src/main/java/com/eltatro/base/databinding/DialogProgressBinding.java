/*
 * Binds the dialog_progress layout to typed view fields. The one-argument inflate calls the
 * three-argument inflate, which loads the layout, may add it to a parent, and passes the root to
 * bind. bind looks up seven child views by id and wraps them in an immutable holder. Every public
 * method first offers the call to PatchProxy through the shared static changeQuickRedirect, and
 * returns the patch's result when one is supported. Each static method's work sits between
 * AppMethodBeat entry and exit calls that share one id.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds the views of one inflated dialog_progress tree. All fields are final and are set only
 * through the private constructor, which only bind calls, so any instance built here has all seven
 * children present.
 */
public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView ivTopImg;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final TPI18nTextView tvMessage;
    @NonNull
    public final TPI18nTextView tvMessage2;
    @NonNull
    public final TPI18nTextView tvProgress;
    /**
     * This is the root of the inflated tree. getRoot exposes it as a View, and getRootLayout
     * exposes it with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView ivTopImg, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlDelete, @NonNull TPI18nTextView tvMessage, @NonNull TPI18nTextView tvMessage2, @NonNull TPI18nTextView tvProgress) {
        this.rootView = rootView;
        this.content = content;
        this.ivTopImg = ivTopImg;
        this.progressBar = progressBar;
        this.rlDelete = rlDelete;
        this.tvMessage = tvMessage;
        this.tvMessage2 = tvMessage2;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // If a patch handles this call, its value is returned instead of the root. Otherwise the
        // result is the same object that getRootLayout returns.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21933, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return this.getRootLayout();
    }


    /**
     * Every PatchProxy.proxy call in this class checks this shared static hook. While no redirect
     * supports a call, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // The matching exit call is made on both return paths below, so the entry and exit stay
        // paired.
        AppMethodBeat.i(2913);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21930, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            DialogProgressBinding patched = (DialogProgressBinding) result.result;
            AppMethodBeat.o(2913);
            return patched;
        }
        DialogProgressBinding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(2913);
        return binding;
    }


    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(2914);
        // The boolean is boxed as a Byte (1 for true, 0 for false), while the declared parameter
        // type passed alongside it stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21931, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            DialogProgressBinding patched = (DialogProgressBinding) result.result;
            AppMethodBeat.o(2914);
            return patched;
        }
        // The framework's attach flag is always false here, and attaching is done by hand. This
        // way the inflated view, not the parent, is what reaches bind, which casts it to
        // LinearLayout. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        DialogProgressBinding binding = bind(root);
        AppMethodBeat.o(2914);
        return binding;
    }


    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(2915);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21932, new Class[]{View.class});
        if (result.isSupported) {
            DialogProgressBinding patched = (DialogProgressBinding) result.result;
            AppMethodBeat.o(2915);
            return patched;
        }
        int id;
        // Each lookup leaves this labeled block at the first missing view and stores that view's
        // id. Reaching the end of the block means every view was found. Lookups run in field
        // order, so if both content and tvMessage are absent, only content is reported.
        missingId:
        {
            LinearLayout content = ViewBindings.findChildViewById(rootView, R.ViewIds.content);
            if (content == null) {
                id = R.ViewIds.content;
                break missingId;
            }

            ImageView ivTopImg = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_top_img);
            if (ivTopImg == null) {
                id = R.ViewIds.iv_top_img;
                break missingId;
            }

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.ViewIds.progressBar);
            if (progressBar == null) {
                id = R.ViewIds.progressBar;
                break missingId;
            }

            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, R.ViewIds.rl_delete);
            if (rlDelete == null) {
                id = R.ViewIds.rl_delete;
                break missingId;
            }

            TPI18nTextView tvMessage = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_message);
            if (tvMessage == null) {
                id = R.ViewIds.tv_message;
                break missingId;
            }

            TPI18nTextView tvMessage2 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_message_2);
            if (tvMessage2 == null) {
                id = R.ViewIds.tv_message_2;
                break missingId;
            }

            TPI18nTextView tvProgress = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_progress);
            if (tvProgress == null) {
                id = R.ViewIds.tv_progress;
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException even
            // though every child was found.
            DialogProgressBinding binding = new DialogProgressBinding((LinearLayout) rootView, content, ivTopImg, progressBar,
                    rlDelete, tvMessage, tvMessage2, tvProgress);
            AppMethodBeat.o(2915);
            return binding;
        }
        // This point is reached only after a break. The numeric id is turned into its full
        // resource name so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call comes before the throw, so the trace pair is also closed on the failing
        // path.
        AppMethodBeat.o(2915);
        throw e;
    }
}
