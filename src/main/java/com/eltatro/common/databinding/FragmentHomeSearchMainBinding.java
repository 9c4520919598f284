/*
 * Turns the fragment_home_search_main layout into an object holding typed, non-null references to
 * its root CoordinatorLayout and eight child views. The one-argument inflate passes a null parent
 * to the three-argument inflate. That method inflates the layout unattached, adds it to the parent
 * only when asked, and hands the new view to bind. bind can also be called on its own for a view
 * inflated elsewhere. It looks the children up by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. Each static method and getRoot first
 * offer the call to PatchProxy, and return its result instead when it reports support.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.common.business.home.pages.search.view.tab.HomeSearchTabLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentHomeSearchMainBinding implements ViewBinding {
    /**
     * Read by every PatchProxy.proxy call in this class; no method here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated layout's top view, kept private and exposed both through getRootView with its
     * CoordinatorLayout type and through getRoot as a plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bottomFixedLayout;

    @NonNull
    public final AppCompatImageView gradientBackground;

    @NonNull
    public final FrameLayout homeContainerFragment;

    @NonNull
    public final RelativeLayout homeFloatLayerView;

    @NonNull
    public final HomeSearchTabLayout homeSearchTabLayout;

    @NonNull
    public final NestedScrollView scrollSearchContent;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private FragmentHomeSearchMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                          @NonNull FrameLayout bottomFixedLayout, @NonNull AppCompatImageView gradientBackground, @NonNull FrameLayout homeContainerFragment,
                                          @NonNull RelativeLayout homeFloatLayerView, @NonNull HomeSearchTabLayout homeSearchTabLayout,
                                          @NonNull NestedScrollView scrollSearchContent, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomFixedLayout = bottomFixedLayout;
        this.gradientBackground = gradientBackground;
        this.homeContainerFragment = homeContainerFragment;
        this.homeFloatLayerView = homeFloatLayerView;
        this.homeSearchTabLayout = homeSearchTabLayout;
        this.scrollSearchContent = scrollSearchContent;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10286);
        // When the proxy reports support, its result is returned unchecked and the normal inflate
        // is skipped; AppMethodBeat.o still runs first with the same number given to
        // AppMethodBeat.i, as on every exit path of the static methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30073, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            FragmentHomeSearchMainBinding proxyResult_fun = (FragmentHomeSearchMainBinding) proxy.result;
            AppMethodBeat.o(10286);
            return proxyResult_fun;
        }
        // A null parent works here only because attachToParent is false, since the three-argument
        // method calls parent.addView when attaching.
        FragmentHomeSearchMainBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10286);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30076, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentHomeSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10287);
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the type array
        // still declares it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30074, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            FragmentHomeSearchMainBinding proxyResult_fun = (FragmentHomeSearchMainBinding) proxy.result;
            AppMethodBeat.o(10287);
            return proxyResult_fun;
        }
        // Inflating with attachToRoot false keeps the returned view the layout's own root, which
        // bind needs to cast; inflating with true would return the parent instead. The parent is
        // still passed so its layout parameters can be applied to the root.
        View root = inflater.inflate(R.layout.fragment_home_search_main, parent, false);
        // Attaching with a null parent throws NullPointerException, so callers asking to attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attaching, so if bind throws, the root stays in the parent.
        FragmentHomeSearchMainBinding bind = bind(root);
        AppMethodBeat.o(10287);
        return bind;
    }

    @NonNull
    public static FragmentHomeSearchMainBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10288);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30075, new Class[]{View.class});
        if (proxy.isSupported) {
            FragmentHomeSearchMainBinding proxyResult_fun = (FragmentHomeSearchMainBinding) proxy.result;
            AppMethodBeat.o(10288);
            return proxyResult_fun;
        }
        // id always holds the id of the view being looked up, so when a lookup returns null and
        // the nested ifs fall through, the message names that view. For example, if appBarLayout
        // and bottomFixedLayout are found but gradientBackground is not, id is
        // R.id.gradientBackground at the throw.
        int id = R.id.appBarLayout;
        // A view with the right id but another type fails here with ClassCastException, not with
        // the missing-view message.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.bottomFixedLayout;
            FrameLayout bottomFixedLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottomFixedLayout);
            if (bottomFixedLayout != null) {
                id = R.id.gradientBackground;
                AppCompatImageView gradientBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gradientBackground);
                if (gradientBackground != null) {
                    id = R.id.home_container_fragment;
                    FrameLayout homeContainerFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.home_container_fragment);
                    if (homeContainerFragment != null) {
                        id = R.id.homeFloatLayerView;
                        RelativeLayout homeFloatLayerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.homeFloatLayerView);
                        if (homeFloatLayerView != null) {
                            id = R.id.homeSearchTabLayout;
                            HomeSearchTabLayout homeSearchTabLayout = (HomeSearchTabLayout) ViewBindings.findChildViewById(rootView, R.id.homeSearchTabLayout);
                            if (homeSearchTabLayout != null) {
                                id = R.id.scrollSearchContent;
                                NestedScrollView scrollSearchContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollSearchContent);
                                if (scrollSearchContent != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The root is cast to CoordinatorLayout only after all
                                        // eight children are found, so a wrongly typed root fails
                                        // here rather than earlier.
                                        FragmentHomeSearchMainBinding fragmentHomeSearchMainBinding = new FragmentHomeSearchMainBinding((CoordinatorLayout) rootView, appBarLayout, bottomFixedLayout, gradientBackground, homeContainerFragment, homeFloatLayerView, homeSearchTabLayout, scrollSearchContent, toolbar);
                                        AppMethodBeat.o(10288);
                                        return fragmentHomeSearchMainBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(10288);
        throw nullPointerException;
    }
}
