/*
 * Binds a LinearLayout-rooted layout holding one ImageView and three TPI18nTextView fields, giving
 * callers typed references to them. Both inflate overloads end in bind, which requires every child
 * and throws naming the first one missing. As in the other bindings, a supported PatchProxy result
 * replaces each method's body, and AppMethodBeat.i and o bracket every exit.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityScreenshotListenBinding implements ViewBinding {

    /**
     * Every method passes this to PatchProxy.proxy; the result's isSupported flag decides whether
     * the patched value or the method's own code is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final TPI18nTextView tvCancel;

    @NonNull
    public final TPI18nTextView tvFeedback;

    @NonNull
    public final TPI18nTextView tvShare;

    /**
     * This is returned by getRoot and is the tree that bind searched for the four public views.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityScreenshotListenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScreenshot, @NonNull TPI18nTextView tvCancel, @NonNull TPI18nTextView tvFeedback, @NonNull TPI18nTextView tvShare) {
        this.rootView = rootView;
        this.ivScreenshot = ivScreenshot;
        this.tvCancel = tvCancel;
        this.tvFeedback = tvFeedback;
        this.tvShare = tvShare;
    }

    /**
     * Returns the root without any lookup, unless a supported patch result is cast and returned
     * first.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        AppMethodBeat.i(75688);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14210, new Class[0], View.class);
        if (proxy.isSupported) {
            LinearLayout root = (LinearLayout) proxy.result;
            AppMethodBeat.o(75688);
            return root;
        }
        AppMethodBeat.o(75688);
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the result is detached and must be attached
     * by the caller.
     */
    @NonNull
    public static ActivityScreenshotListenBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75685);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14207, new Class[]{LayoutInflater.class}, ActivityScreenshotListenBinding.class);
        if (proxy.isSupported) {
            ActivityScreenshotListenBinding activityScreenshotListenBinding = (ActivityScreenshotListenBinding) proxy.result;
            AppMethodBeat.o(75685);
            return activityScreenshotListenBinding;
        }
        ActivityScreenshotListenBinding inflate = inflate(inflater, (ViewGroup)null, false);
        AppMethodBeat.o(75685);
        return inflate;
    }

    /**
     * Passing true for attachToParent with a null parent fails at addView, so a parent is required
     * in that case.
     */
    @NonNull
    public static ActivityScreenshotListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75686);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14208, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityScreenshotListenBinding.class);
        if (proxy.isSupported) {
            ActivityScreenshotListenBinding activityScreenshotListenBinding = (ActivityScreenshotListenBinding) proxy.result;
            AppMethodBeat.o(75686);
            return activityScreenshotListenBinding;
        }
        // attachToRoot is false here so the returned view is the layout's root; attaching happens
        // separately below.
        View inflate = inflater.inflate(2131427406, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        ActivityScreenshotListenBinding bind = bind(inflate);
        AppMethodBeat.o(75686);
        return bind;
    }

    /**
     * Looks up ivScreenshot, tvCancel, tvFeedback and tvShare in that order. If tvCancel is
     * absent, i still holds its ID and the exception names it.
     */
    @NonNull
    public static ActivityScreenshotListenBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75687);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14209, new Class[]{View.class}, ActivityScreenshotListenBinding.class);
        if (proxy.isSupported) {
            ActivityScreenshotListenBinding activityScreenshotListenBinding = (ActivityScreenshotListenBinding) proxy.result;
            AppMethodBeat.o(75687);
            return activityScreenshotListenBinding;
        }
        // i tracks the ID of the current lookup so that the failure message can report which view
        // was missing.
        int i = 2131232226;
        ImageView ivScreenshot = rootView.findViewById(2131232226);
        if (ivScreenshot != null) {
            i = 2131233930;
            TPI18nTextView tvCancel = rootView.findViewById(2131233930);
            if (tvCancel != null) {
                i = 2131234034;
                TPI18nTextView tvFeedback = rootView.findViewById(2131234034);
                if (tvFeedback != null) {
                    i = 2131234254;
                    TPI18nTextView tvShare = rootView.findViewById(2131234254);
                    if (tvShare != null) {
                        // The root is cast to LinearLayout here, after all four lookups have
                        // passed, and stored as the binding's root.
                        ActivityScreenshotListenBinding activityScreenshotListenBinding1 = new ActivityScreenshotListenBinding((LinearLayout) rootView, ivScreenshot, tvCancel, tvFeedback, tvShare);
                        AppMethodBeat.o(75687);
                        return activityScreenshotListenBinding1;
                    }
                }
            }
        }
        // Reached only after a null lookup; the trace exit is recorded before the
        // NullPointerException is thrown.
        String resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: " + resourceName);
        AppMethodBeat.o(75687);
        throw nullPointerException;
    }
}
