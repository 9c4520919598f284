/*
 * Turns the fragment_home_search_train layout into an object holding its root RelativeLayout and
 * six required child views. The one-argument inflate passes a null parent to the three-argument
 * inflate, which inflates unattached, attaches on request and calls bind. bind finds the children
 * by id in a fixed order, from homeCRNFragment to rcListEnter, and either builds the binding or
 * throws naming the first missing id. PatchProxy is offered each call first, and its result is
 * returned when it reports support.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.common.business.home.pages.search.view.route.HomeSearchRouteLayout;
import com.eltatro.common.business.home.pages.search.view.station.HomeSearchStationLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentHomeSearchTrainBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call below; read here, never assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed root exposed through getRootView; getRoot returns the same object as a View to satisfy
     * ViewBinding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout homeCRNFragment;

    @NonNull
    public final HomeSearchRouteLayout homeSearchRouteLayout;

    @NonNull
    public final HomeSearchStationLayout homeSearchStationLayout;

    @NonNull
    public final AppCompatImageView rcEnterLeft;

    @NonNull
    public final TPIconFontView rcEnterRight;

    @NonNull
    public final LinearLayout rcListEnter;

    /**
     * Only bind calls this, after checking each of the six child views for null.
     */
    private FragmentHomeSearchTrainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout homeCRNFragment,
                                           @NonNull HomeSearchRouteLayout homeSearchRouteLayout,
                                           @NonNull HomeSearchStationLayout homeSearchStationLayout,
                                           @NonNull AppCompatImageView rcEnterLeft,
                                           @NonNull TPIconFontView rcEnterRight,
                                           @NonNull LinearLayout rcListEnter) {
        this.rootView = rootView;
        this.homeCRNFragment = homeCRNFragment;
        this.homeSearchRouteLayout = homeSearchRouteLayout;
        this.homeSearchStationLayout = homeSearchStationLayout;
        this.rcEnterLeft = rcEnterLeft;
        this.rcEnterRight = rcEnterRight;
        this.rcListEnter = rcListEnter;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeSearchTrainBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10289);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30077, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            FragmentHomeSearchTrainBinding proxyResult_fun = (FragmentHomeSearchTrainBinding) proxy.result;
            AppMethodBeat.o(10289);
            return proxyResult_fun;
        }
        // Passes attachToParent false, so the null parent is never dereferenced.
        FragmentHomeSearchTrainBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10289);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30080, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentHomeSearchTrainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10290);
        // When PatchProxy reports support, its result replaces the rest of the method, and
        // AppMethodBeat.o is still called first to match the AppMethodBeat.i at the top.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30078, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            FragmentHomeSearchTrainBinding proxyResult_fun = (FragmentHomeSearchTrainBinding) proxy.result;
            AppMethodBeat.o(10290);
            return proxyResult_fun;
        }
        // attachToRoot false makes inflate return the layout's own RelativeLayout root; the
        // optional addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_home_search_train, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        // Called after any attaching, so a failed lookup in bind leaves the root in the parent.
        FragmentHomeSearchTrainBinding bind = bind(root);
        AppMethodBeat.o(10290);
        return bind;
    }

    @NonNull
    public static FragmentHomeSearchTrainBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10291);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30079, new Class[]{View.class});
        if (proxy.isSupported) {
            FragmentHomeSearchTrainBinding proxyResult_fun = (FragmentHomeSearchTrainBinding) proxy.result;
            AppMethodBeat.o(10291);
            return proxyResult_fun;
        }
        // id follows the current lookup so the exception names the first missing view. For
        // example, with the first four children present and rcEnterRight absent, the ifs fall
        // through with id set to R.id.rcEnterRight.
        int id = R.id.homeCRNFragment;
        FrameLayout homeCRNFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.homeCRNFragment);
        if (homeCRNFragment != null) {
            id = R.id.homeSearchRouteLayout;
            HomeSearchRouteLayout homeSearchRouteLayout = (HomeSearchRouteLayout) ViewBindings.findChildViewById(rootView, R.id.homeSearchRouteLayout);
            if (homeSearchRouteLayout != null) {
                id = R.id.homeSearchStationLayout;
                HomeSearchStationLayout homeSearchStationLayout = (HomeSearchStationLayout) ViewBindings.findChildViewById(rootView, R.id.homeSearchStationLayout);
                if (homeSearchStationLayout != null) {
                    id = R.id.rcEnterLeft;
                    AppCompatImageView rcEnterLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rcEnterLeft);
                    if (rcEnterLeft != null) {
                        id = R.id.rcEnterRight;
                        TPIconFontView rcEnterRight = (TPIconFontView) ViewBindings.findChildViewById(rootView, R.id.rcEnterRight);
                        if (rcEnterRight != null) {
                            id = R.id.rcListEnter;
                            LinearLayout rcListEnter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rcListEnter);
                            if (rcListEnter != null) {
                                // The root is cast to RelativeLayout only here, after all six
                                // lookups succeed; any other root type gives ClassCastException.
                                FragmentHomeSearchTrainBinding fragmentHomeSearchTrainBinding = new FragmentHomeSearchTrainBinding((RelativeLayout) rootView, homeCRNFragment, homeSearchRouteLayout, homeSearchStationLayout, rcEnterLeft, rcEnterRight, rcListEnter);
                                AppMethodBeat.o(10291);
                                return fragmentHomeSearchTrainBinding;
                            }
                        }
                    }
                }
            }
        }
        // Thrown for every missing child, right after AppMethodBeat.o pairs with the entry call.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(10291);
        throw nullPointerException;
    }
}
