/*
 * Binds the activity_favorite_route layout, a RelativeLayout root with two required children: the
 * rvFavoriteRoutes RecyclerView and a TPIconFontView found under title_bar. The single-argument
 * inflate forwards with no parent to the three-argument inflate, which inflates the layout,
 * optionally attaches it and passes the root to bind. bind looks up both children and either
 * builds the binding or throws a NullPointerException naming the first missing one. Each hooked
 * method consults PatchProxy.proxy through changeQuickRedirect before running its body, and wraps
 * its work in AppMethodBeat entry and exit calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFavoriteRouteBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView rvFavoriteRoutes;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed TPIconFontView; bind casts the title_bar lookup to this type.
     */
    @NonNull
    public final TPIconFontView titleBar;

    private ActivityFavoriteRouteBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull TPIconFontView tPIconFontView) {
        this.rootView = relativeLayout;
        this.rvFavoriteRoutes = recyclerView;
        this.titleBar = tPIconFontView;
    }

    @NonNull
    public static ActivityFavoriteRouteBinding bind(@NonNull View view) {
        AppMethodBeat.i(80144);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18464, new Class[]{View.class}, ActivityFavoriteRouteBinding.class);
        if (proxy.isSupported) {
            ActivityFavoriteRouteBinding patched = (ActivityFavoriteRouteBinding) proxy.result;
            AppMethodBeat.o(80144);
            return patched;
        }
        // Only two lookups. If rvFavoriteRoutes is missing, i stays at its id; if it is found and
        // title_bar is missing, i has moved to R.id.title_bar before the exception is built.
        int i = R.id.rvFavoriteRoutes;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvFavoriteRoutes);
        if (recyclerView != null) {
            i = R.id.title_bar;
            TPIconFontView tPIconFontView = (TPIconFontView) view.findViewById(R.id.title_bar);
            if (tPIconFontView != null) {
                // The root is cast to RelativeLayout, so a root of any other type fails here with
                // ClassCastException.
                ActivityFavoriteRouteBinding activityFavoriteRouteBinding = new ActivityFavoriteRouteBinding((RelativeLayout) view, recyclerView, tPIconFontView);
                AppMethodBeat.o(80144);
                return activityFavoriteRouteBinding;
            }
        }
        // Built and traced with AppMethodBeat.o before being thrown, so the exit mark is recorded
        // on the failure path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80144);
        throw nullPointerException;
    }

    @NonNull
    public static ActivityFavoriteRouteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80142);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18462, new Class[]{LayoutInflater.class}, ActivityFavoriteRouteBinding.class);
        if (proxy.isSupported) {
            ActivityFavoriteRouteBinding patched = (ActivityFavoriteRouteBinding) proxy.result;
            AppMethodBeat.o(80142);
            return patched;
        }
        ActivityFavoriteRouteBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80142);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80145);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18465, new Class[0], View.class);
        if (proxy.isSupported) {
            View patched = (View) proxy.result;
            AppMethodBeat.o(80145);
            return patched;
        }
        // Returns the private rootView through getRootLayout, which has neither hook nor tracing.
        RelativeLayout rootLayout = getRootLayout();
        AppMethodBeat.o(80145);
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFavoriteRouteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80143);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18463, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityFavoriteRouteBinding.class);
        if (proxy.isSupported) {
            ActivityFavoriteRouteBinding patched = (ActivityFavoriteRouteBinding) proxy.result;
            AppMethodBeat.o(80143);
            return patched;
        }
        // Passing false keeps the return value as the inflated root rather than viewGroup;
        // viewGroup, when given, still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_favorite_route, viewGroup, false);
        // A true z requires a non-null viewGroup, because addView is called on it without a check.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Runs after attachment, so if bind throws, the inflated root has already been added to
        // viewGroup.
        ActivityFavoriteRouteBinding bind = bind(inflate);
        AppMethodBeat.o(80143);
        return bind;
    }
}
