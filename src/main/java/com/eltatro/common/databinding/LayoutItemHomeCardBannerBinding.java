/*
 * Binds the home card banner layout, a ConstraintLayout holding a Banner and an IndicatorView, to
 * typed fields. Either inflate overload loads R.layout.layout_item_home_card_banner and forwards
 * the root to bind. bind resolves both children by ID and throws a NullPointerException naming
 * whichever one is missing first. Each public method except getRootLayout first gives a Robust
 * patch the chance to supply the result, and pairs AppMethodBeat.i and AppMethodBeat.o around its
 * body.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.IndicatorView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.youth.banner.Banner;

public final class LayoutItemHomeCardBannerBinding implements ViewBinding {
    /**
     * Robust redirect consulted by each PatchProxy.proxy call below; when it offers no patch,
     * isSupported is false and the normal path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner viewBanner;

    @NonNull
    public final IndicatorView viewIndicator;

    /**
     * Reachable only through bind, which passes only views it has already found.
     */
    private LayoutItemHomeCardBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner viewBanner,
            @NonNull IndicatorView viewIndicator) {
        this.rootView = rootView;
        this.viewBanner = viewBanner;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73739);
        // Instance method, so this is passed as the receiver with isStatic false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14786, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(73739);
            return result;
        }
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(73739);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutItemHomeCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(73736);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14783, new Class[]{LayoutInflater.class}, LayoutItemHomeCardBannerBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardBannerBinding result = (LayoutItemHomeCardBannerBinding) proxy.result;
            AppMethodBeat.o(73736);
            return result;
        }
        // Inflates with no parent and without attaching, so the root carries no parent-derived
        // layout params.
        LayoutItemHomeCardBannerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(73736);
        return binding;
    }

    @NonNull
    public static LayoutItemHomeCardBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(73737);
        ChangeQuickRedirect changeQuickRedirect = LayoutItemHomeCardBannerBinding.changeQuickRedirect;
        // The flag is boxed as a Byte, 1 or 0, for the patch argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14784, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemHomeCardBannerBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardBannerBinding result = (LayoutItemHomeCardBannerBinding) proxy.result;
            AppMethodBeat.o(73737);
            return result;
        }
        // Inflating against parent while passing false yields params fitting that parent without
        // adding the view; the addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_item_home_card_banner, parent,  false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        LayoutItemHomeCardBannerBinding binding = bind(root);
        AppMethodBeat.o(73737);
        return binding;
    }

    @NonNull
    public static LayoutItemHomeCardBannerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(73738);
        ChangeQuickRedirect changeQuickRedirect = LayoutItemHomeCardBannerBinding.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14785, new Class[]{View.class}, LayoutItemHomeCardBannerBinding.class);
        if (proxy.isSupported) {
            LayoutItemHomeCardBannerBinding result = (LayoutItemHomeCardBannerBinding) proxy.result;
            AppMethodBeat.o(73738);
            return result;
        }
        // id is set before each lookup so that, on failure, it names the view that came back null:
        // a found banner with a missing indicator leaves id at R.id.view_indicator.
        int id = R.id.view_banner;
        Banner viewBanner = (Banner) rootView.findViewById(id);
        if (viewBanner != null) {
            id = R.id.view_indicator;
            IndicatorView viewIndicator = (IndicatorView) rootView.findViewById(id);
            if (viewIndicator != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                LayoutItemHomeCardBannerBinding binding = new LayoutItemHomeCardBannerBinding((ConstraintLayout) rootView, viewBanner, viewIndicator);
                AppMethodBeat.o(73738);
                return binding;
            }
        }
        // Reached only after a failed lookup; the message is "Missing required view with ID: "
        // plus the resource name of id.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // Ends the trace entry before throwing, since the throw skips the o call above.
        AppMethodBeat.o(73738);
        throw e;
    }
}
