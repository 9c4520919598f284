/*
 * Binds the follow-us layout, a LinearLayout root holding five ImageViews and a TPI18nTextView
 * title, to typed fields so callers need no id lookups. Both inflate overloads end in bind. The
 * one-argument form passes no parent, and the three-argument form inflates the layout, optionally
 * adds it to the parent, then calls bind. bind finds each child by id and either builds the
 * binding or throws, naming the first id it could not find. Every public method lets PatchProxy
 * answer first, and each static method brackets its work with AppMethodBeat.i and o using one
 * matching number on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Instances come only from bind, since the constructor is private and every view field is final,
 * so a binding keeps the views found when it was built.
 */
public final class LayoutAccountFollowusViewBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value serves the
     * instance method and the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFacebook;

    @NonNull
    public final ImageView ivIns;

    @NonNull
    public final ImageView ivTwitter;

    @NonNull
    public final ImageView ivWhatsapp;

    @NonNull
    public final ImageView ivYoutube;

    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutAccountFollowusViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook,
            @NonNull ImageView ivIns, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp,
            @NonNull ImageView ivYoutube, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivFacebook = ivFacebook;
        this.ivIns = ivIns;
        this.ivTwitter = ivTwitter;
        this.ivWhatsapp = ivWhatsapp;
        this.ivYoutube = ivYoutube;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // stored root view.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30152, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountFollowusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Each AppMethodBeat.i needs an AppMethodBeat.o with the same number on every exit, which
        // is why the patched branch calls o before returning as well.
        AppMethodBeat.i(10343);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30149, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutAccountFollowusViewBinding patched = (LayoutAccountFollowusViewBinding) proxyResult.result;
            AppMethodBeat.o(10343);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so the root comes back detached
        // and the caller must add getRoot to a view tree itself.
        LayoutAccountFollowusViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10343);
        return binding;
    }

    @NonNull
    public static LayoutAccountFollowusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10344);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the declared parameter
        // type stays Boolean.TYPE to match this method's signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30150, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutAccountFollowusViewBinding patched = (LayoutAccountFollowusViewBinding) proxyResult.result;
            AppMethodBeat.o(10344);
            return patched;
        }
        // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
        // returns the parent instead of the layout's own root, and bind needs that root; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_account_followus_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        LayoutAccountFollowusViewBinding binding = bind(root);
        AppMethodBeat.o(10344);
        return binding;
    }

    @NonNull
    public static LayoutAccountFollowusViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10345);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30151, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutAccountFollowusViewBinding patched = (LayoutAccountFollowusViewBinding) proxyResult.result;
            AppMethodBeat.o(10345);
            return patched;
        }

        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup so that after a break it holds the id that was
            // not found. For example, if iv_facebook and iv_ins exist but iv_twitter does not, the
            // break leaves id equal to R.id.iv_twitter.
            id = R.id.iv_facebook;
            ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.iv_ins;
            ImageView ivIns = ViewBindings.findChildViewById(rootView, id);
            if (ivIns == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.iv_whatsapp;
            ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsapp == null) {
                break missingId;
            }

            id = R.id.iv_youtube;
            ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutube == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TPI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another view type fails here with
            // ClassCastException rather than the missing-view message.
            LayoutAccountFollowusViewBinding binding = new LayoutAccountFollowusViewBinding((LinearLayout) rootView,
                    ivFacebook, ivIns, ivTwitter, ivWhatsapp, ivYoutube, tvTitle);
            AppMethodBeat.o(10345);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10345);
        // o is called before throwing so the trace opened at entry is also closed on the failure
        // path.
        throw exception;
    }
}
