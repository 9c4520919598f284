/*
 * Wraps the garvoria_head_view_layout layout in typed references to its two images. inflate
 * creates the tree, optionally adds it to a parent, and calls bind. bind finds closeImageView and
 * then detailImageView, and throws on the first missing one. Each method except getRootLayout
 * yields to a Robust patch through the shared static changeQuickRedirect when one is active.
 * AppMethodBeat i/o calls bracket the static methods on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for R.layout.garvoria_head_view_layout, holding its two ImageViews, closeImageView and
 * detailImageView, under a RelativeLayout root.
 */
public final class GarvoriaHeadViewLayoutBinding implements ViewBinding {
    /**
     * Patch hook consulted by every PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final ImageView detailImageView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both image parameters share a type, so swapping them at bind's call would still compile and
     * would wire each field to the other view.
     */
    private GarvoriaHeadViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageView, @NonNull ImageView detailImageView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.detailImageView = detailImageView;
    }

    /**
     * Parentless inflate: nothing is attached, and the root has no LayoutParams derived from a
     * parent.
     */
    @NonNull
    public static GarvoriaHeadViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(10436);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 30273, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            GarvoriaHeadViewLayoutBinding garvoriaHeadViewLayoutBinding = (GarvoriaHeadViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10436);
            return garvoriaHeadViewLayoutBinding;
        }
        GarvoriaHeadViewLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(10436);
        return inflate;
    }

    @NonNull
    public static GarvoriaHeadViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10437);
        // The boolean z travels as a Byte of 1 or 0, while the Class array lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30274, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            GarvoriaHeadViewLayoutBinding garvoriaHeadViewLayoutBinding = (GarvoriaHeadViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10437);
            return garvoriaHeadViewLayoutBinding;
        }
        // attachToRoot stays false and the explicit addView below does the attaching, so z true
        // with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.garvoria_head_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        GarvoriaHeadViewLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(10437);
        return bind;
    }

    @NonNull
    public static GarvoriaHeadViewLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(10438);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30275, new Class[]{View.class});
        if (proxyResult.isSupported) {
            GarvoriaHeadViewLayoutBinding garvoriaHeadViewLayoutBinding = (GarvoriaHeadViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10438);
            return garvoriaHeadViewLayoutBinding;
        }
        // i names the lookup in progress. If closeImageView is absent, the first branch fails and
        // the message names closeImageView; detailImageView is never looked up.
        int i = R.ViewIds.closeImageView;
        ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.closeImageView);
        if (closeImageView != null) {
            i = R.ViewIds.detailImageView;
            ImageView detailImageView = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.detailImageView);
            if (detailImageView != null) {
                // The root is cast after both lookups, so a root that is not a RelativeLayout
                // fails with ClassCastException.
                GarvoriaHeadViewLayoutBinding binding = new GarvoriaHeadViewLayoutBinding((RelativeLayout) view, closeImageView, detailImageView);
                AppMethodBeat.o(10438);
                return binding;
            }
        }
        // getResourceName turns the id into its resource name for the message, and the exit marker
        // then closes the trace before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10438);
        throw nullPointerException;
    }

    /**
     * Returns the patched result when supported, and otherwise the view that getRootLayout
     * returns; there are no trace markers here.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30276, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
