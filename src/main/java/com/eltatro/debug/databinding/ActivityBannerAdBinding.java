/*
 * Binds the activity_banner_ad layout, whose LinearLayout root must contain a MultipleStatusView
 * and a SmartRefreshLayout, to typed fields. Both inflate overloads end in bind, which looks the
 * two children up in order and throws on the first one that is absent. There is no public root
 * field here: the root is stored only in a private field and read through getRootLayout and
 * getRoot. Every static method and getRoot first consult PatchProxy.proxy with the shared
 * changeQuickRedirect and return its result when isSupported is true. AppMethodBeat.o is called
 * with the entry number on every exit path.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityBannerAdBinding implements ViewBinding {
    @NonNull
    public final MultipleStatusView mMultipleStatusView;
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
    private final LinearLayout rootView;

    private ActivityBannerAdBinding(@NonNull LinearLayout rootView,
            @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull SmartRefreshLayout mSmartRefreshLayout) {
        this.rootView = rootView;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Public, static and mutable; each PatchProxy.proxy call in this class receives it as the
     * redirect argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static ActivityBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(11295);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31219, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ActivityBannerAdBinding activityBannerAdBinding = (ActivityBannerAdBinding) patchProxyResult.result;
            AppMethodBeat.o(11295);
            return activityBannerAdBinding;
        }
        // Delegates with a null parent and false, so the view is left detached and gets no parent
        // layout params.
        ActivityBannerAdBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(11295);
        return inflate;
    }

    @NonNull
    public static ActivityBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(11296);
        // The boolean goes into the argument array as a Byte of 1 or 0, while the Class array
        // still names Boolean.TYPE.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31220, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ActivityBannerAdBinding activityBannerAdBinding = (ActivityBannerAdBinding) patchProxyResult.result;
            AppMethodBeat.o(11296);
            return activityBannerAdBinding;
        }
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent; attachment is then done explicitly.
        View root = inflater.inflate(R.layout.activity_banner_ad, parent, false);
        // If this is true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityBannerAdBinding bind = bind(root);
        AppMethodBeat.o(11296);
        return bind;
    }

    @NonNull
    public static ActivityBannerAdBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(11297);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31221, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ActivityBannerAdBinding activityBannerAdBinding = (ActivityBannerAdBinding) patchProxyResult.result;
            AppMethodBeat.o(11297);
            return activityBannerAdBinding;
        }
        // The lookups run in a fixed order and i is overwritten before each one, so i always names
        // the view that was missing; for example, if the status view is found but the refresh
        // layout is not, i holds m_SmartRefreshLayout and the message ends with that resource
        // name.
        int i = R.ViewIds.m_multiple_status_view;
        MultipleStatusView multipleStatusView = (MultipleStatusView) ViewBindings.findChildViewById(rootView, i);
        if (multipleStatusView != null) {
            i = R.ViewIds.m_SmartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, i);
            if (smartRefreshLayout != null) {
                // The cast needs a LinearLayout root; any other view type throws
                // ClassCastException here.
                ActivityBannerAdBinding activityBannerAdBinding2 = new ActivityBannerAdBinding((LinearLayout) rootView, multipleStatusView, smartRefreshLayout);
                AppMethodBeat.o(11297);
                return activityBannerAdBinding2;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(11297);
        throw nullPointerException;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance form of the proxy call: it passes this and false, whereas the static methods
        // pass null and true.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31222, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }
}
