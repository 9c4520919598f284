/*
 * Binds the dialog_account_user_question layout: a ConstraintLayout root with six required
 * children, namely the close icon-font view, three TPI18nTextView views (content, sure, title) and
 * two image views. inflate produces the view tree and hands it to bind. bind looks up each child
 * by ID in a fixed order and builds the binding only when all six are present; otherwise it throws
 * NullPointerException naming the first missing ID. PatchProxy may answer any public method before
 * its body runs, and AppMethodBeat.i and o wrap each static method, with o called on every return
 * and throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogAccountUserQuestionBinding implements ViewBinding {
    /**
     * Static handle given to each PatchProxy.proxy call below, together with that method's own
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView close;

    @NonNull
    public final TPI18nTextView content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * Exposed through getRootView and getRoot. Because every field is final, a binding keeps
     * referring to the views it was built from.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPI18nTextView sure;

    @NonNull
    public final TPI18nTextView title;

    private DialogAccountUserQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TPIconFontView close, @NonNull TPI18nTextView content, @NonNull AppCompatImageView image, @NonNull ImageView ivTopBg, @NonNull TPI18nTextView sure, @NonNull TPI18nTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.image = image;
        this.ivTopBg = ivTopBg;
        this.sure = sure;
        this.title = title;
    }

    @NonNull
    public static DialogAccountUserQuestionBinding bind(@NonNull View view) {
        AppMethodBeat.i(2846);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21840, new Class[]{View.class});
        if (proxy.isSupported) {
            DialogAccountUserQuestionBinding dialogAccountUserQuestionBinding = (DialogAccountUserQuestionBinding) proxy.result;
            AppMethodBeat.o(2846);
            return dialogAccountUserQuestionBinding;
        }
        // The lookups run in the order close, content, image, ivTopBg, sure, title, and i is
        // updated before each one. If close and content are found but image is not, i is still
        // R.id.image at the throw, so the message names image.
        int i = R.id.close;
        TPIconFontView closeView = (TPIconFontView) ViewBindings.findChildViewById(view, R.id.close);
        if (closeView != null) {
            i = R.id.content;
            TPI18nTextView contentView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.content);
            if (contentView != null) {
                i = R.id.image;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (appCompatImageView != null) {
                    i = R.id.ivTopBg;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTopBg);
                    if (imageView != null) {
                        i = R.id.sure;
                        TPI18nTextView sureView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.sure);
                        if (sureView != null) {
                            i = R.id.title;
                            TPI18nTextView titleView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleView != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // children were found. A root of another type therefore fails with
                                // ClassCastException, not with the missing-view error.
                                DialogAccountUserQuestionBinding binding = new DialogAccountUserQuestionBinding((ConstraintLayout) view, closeView, contentView, appCompatImageView, imageView, sureView, titleView);
                                AppMethodBeat.o(2846);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here. The message uses the full resource name of i, and
        // AppMethodBeat.o runs before the throw so the entry and exit markers stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(2846);
        throw nullPointerException;
    }

    @NonNull
    public static DialogAccountUserQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2844);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 21838, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            DialogAccountUserQuestionBinding dialogAccountUserQuestionBinding = (DialogAccountUserQuestionBinding) proxy.result;
            AppMethodBeat.o(2844);
            return dialogAccountUserQuestionBinding;
        }
        // Delegates with no parent and false, so the result is the unattached root of a fresh
        // inflation.
        DialogAccountUserQuestionBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2844);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21841, new Class[0]);
        // Unless a proxy result replaces it, getRoot returns the same object as getRootView, typed
        // as View to satisfy ViewBinding.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static DialogAccountUserQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2845);
        // The flag travels to the proxy as a Byte of 1 or 0 inside the argument array, while the
        // declared parameter type is Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21839, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            DialogAccountUserQuestionBinding dialogAccountUserQuestionBinding = (DialogAccountUserQuestionBinding) proxy.result;
            AppMethodBeat.o(2845);
            return dialogAccountUserQuestionBinding;
        }
        // Inflating with false returns the inflated root itself; the parent, if given, only
        // supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.dialog_account_user_question, viewGroup, false);
        if (z) {
            // Attaching is done by hand after inflation, so with z true a null viewGroup fails at
            // this call.
            viewGroup.addView(inflate);
        }
        DialogAccountUserQuestionBinding bind = bind(inflate);
        AppMethodBeat.o(2845);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
