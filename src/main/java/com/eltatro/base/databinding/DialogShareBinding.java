/*
 * Wraps the dialog_share layout so callers reach its eight child views through typed final fields.
 * Both inflate overloads end in the three-argument one, which inflates the layout and hands the
 * root to bind. bind looks up each required child by ID in a fixed order and throws at the first
 * one that is absent. Every public method first lets Robust's PatchProxy take over the call when a
 * patch supports it, and each static method brackets its body with Matrix AppMethodBeat entry and
 * exit marks.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogShareBinding implements ViewBinding {
    /**
     * Robust hook shared by every method of the class; when PatchProxy reports a call unsupported,
     * the normal body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivFacebook;
    @NonNull
    public final ImageView ivInstagram;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivTwitter;
    @NonNull
    public final ImageView ivWhatsapp;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMessage1;
    @NonNull
    public final TextView tvMessage2;

    /**
     * Private, so instances come only from bind, which has already found every view passed in to
     * be non-null.
     */
    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull ImageView ivTop, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp, @NonNull LinearLayout layoutContainer, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2) {
        this.rootView = rootView;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivTop = ivTop;
        this.ivTwitter = ivTwitter;
        this.ivWhatsapp = ivWhatsapp;
        this.layoutContainer = layoutContainer;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The false flag marks an instance call on this binding; a supported patch result replaces
        // the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21945, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return this.rootView;
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        // Entry mark; each of the three exits below, the throw included, calls AppMethodBeat.o
        // with the same number so the trace stays balanced.
        AppMethodBeat.i(2924);
        // Static call, so the receiver is null and the flag is true; a patch may return a binding
        // without any of the lookups below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 21944, new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogShareBinding patchedBinding = (DialogShareBinding) proxyResult.result;
            AppMethodBeat.o(2924);
            return patchedBinding;
        }
        String str = "Missing required view with ID: ";
        // i always holds the ID being looked up, so a null result drops out of the nested ifs with
        // i naming that view: if iv_facebook and iv_instagram are found but iv_top is missing, i
        // is left at R.id.iv_top.
        int i = R.id.iv_facebook;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_instagram;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.iv_top;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.iv_twitter;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.iv_whatsapp;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.layout_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.tv_message_1;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_message_2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        // The root is cast to LinearLayout, so the layout's top
                                        // element must be one; any other type fails here with a
                                        // ClassCastException.
                                        DialogShareBinding dialogShareBinding = new DialogShareBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, textView, textView2);
                                        AppMethodBeat.o(2924);
                                        return dialogShareBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the leftover ID into its package:type/entry name for the message,
        // and the exception is built first so the exit mark runs before the throw.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException(str.concat(resourceName));
        AppMethodBeat.o(2924);
        throw nullPointerException;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(2922);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 21942, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogShareBinding patchedBinding = (DialogShareBinding) proxyResult.result;
            AppMethodBeat.o(2922);
            return patchedBinding;
        }
        // Passes no parent and no attach, so the root gets no layout params from a parent.
        DialogShareBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(2922);
        return inflate;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(2923);
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, (Object) null, changeQuickRedirect, true, 21943, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogShareBinding patchedBinding = (DialogShareBinding) proxyResult.result;
            AppMethodBeat.o(2923);
            return patchedBinding;
        }
        // Attach is always false here, so the view returned is the layout root rather than the
        // parent; a given parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_share, viewGroup, false);
        // Attaching is done by hand, so z true needs a non-null viewGroup or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        // With z true, the root is already inside viewGroup when bind checks its children.
        DialogShareBinding bind = bind(inflate);
        AppMethodBeat.o(2923);
        return bind;
    }
}
