/*
 * Builds a typed holder for the unfolder item layout. It collects eight required views from that
 * layout: three child layouts wrapped in their own nested bindings, a Lottie animation view and
 * several containers. Both inflate overloads end in bind, which looks each required view up in a
 * fixed order and throws if one is absent. Every public method first offers its call to
 * PatchProxy.proxy and returns the proxy's result instead when that result reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2UnfolderItemBinding implements ViewBinding {
    /**
     * Shared static hook passed to every PatchProxy.proxy call in this class; the methods run
     * their own bodies whenever the proxy result reports isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IbuBaseviewViewCmtV2TextOnlyHBinding bookEntry;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final IbuBaseviewViewCmtV2TextOnlyHBinding exploreEntry;
    @NonNull
    public final LottieAnimationView lavFireworks;
    @NonNull
    public final IbuBaseviewViewCmtV2TextOnlyHBinding packEntry;
    @NonNull
    public final FrameLayout selectContainer;
    @NonNull
    public final RoundLinearLayout tabContainer;
    @NonNull
    public final ExposureFrameLayout tabContainerView;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has returned non-null.
     */
    private IbuBaseviewViewCmtV2UnfolderItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull IbuBaseviewViewCmtV2TextOnlyHBinding bookEntry, @NonNull ConstraintLayout container,
                                                    @NonNull IbuBaseviewViewCmtV2TextOnlyHBinding exploreEntry,
                                                    @NonNull LottieAnimationView lavFireworks, @NonNull IbuBaseviewViewCmtV2TextOnlyHBinding packEntry,
                                                    @NonNull FrameLayout selectContainer, @NonNull RoundLinearLayout tabContainer,
                                                    @NonNull ExposureFrameLayout tabContainerView) {
        this.rootView = rootView;
        this.bookEntry = bookEntry;
        this.container = container;
        this.exploreEntry = exploreEntry;
        this.lavFireworks = lavFireworks;
        this.packEntry = packEntry;
        this.selectContainer = selectContainer;
        this.tabContainer = tabContainer;
        this.tabContainerView = tabContainerView;
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderItemBinding bind(@NonNull View rootView) {
        // The argument array, the static flag true and the parameter types let the proxy stand in
        // for this static method; a supported result is cast and returned as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 17956, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderItemBinding) proxyResult.result;
        }
        // id always holds the id of the lookup in progress, so when the nested ifs fall through it
        // names the first view that was missing; for example, if bookEntry and exploreEntry exist
        // but lav_fireworks does not, the exception reports R.id.lav_fireworks.
        int id;
        id = R.id.bookEntry;
        View bookEntry = ViewBindings.findChildViewById(rootView, id);
        if (bookEntry != null) {
            // The nested bind runs before the remaining lookups and can throw its own exception if
            // the bookEntry child lacks views it requires.
            IbuBaseviewViewCmtV2TextOnlyHBinding bindingBookEntry = IbuBaseviewViewCmtV2TextOnlyHBinding.bind(bookEntry);

            // Not looked up by id: the root itself serves as container, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.exploreEntry;
            View exploreEntry = ViewBindings.findChildViewById(rootView, id);
            if (exploreEntry != null) {
                IbuBaseviewViewCmtV2TextOnlyHBinding bindingExploreEntry = IbuBaseviewViewCmtV2TextOnlyHBinding.bind(exploreEntry);

                id = R.id.lav_fireworks;
                LottieAnimationView lavFireworks = ViewBindings.findChildViewById(rootView, id);
                if (lavFireworks != null) {
                    id = R.id.packEntry;
                    View packEntry = ViewBindings.findChildViewById(rootView, id);
                    if (packEntry != null) {
                        IbuBaseviewViewCmtV2TextOnlyHBinding bindingPackEntry = IbuBaseviewViewCmtV2TextOnlyHBinding.bind(packEntry);

                        id = R.id.selectContainer;
                        FrameLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
                        if (selectContainer != null) {
                            id = R.id.tabContainer;
                            RoundLinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
                            if (tabContainer != null) {
                                id = R.id.tabContainerView;
                                ExposureFrameLayout tabContainerView = ViewBindings.findChildViewById(rootView, id);
                                if (tabContainerView != null) {
                                    return new IbuBaseviewViewCmtV2UnfolderItemBinding((ConstraintLayout) rootView, bindingBookEntry,
                                            container, bindingExploreEntry, lavFireworks, bindingPackEntry, selectContainer,
                                            tabContainer, tabContainerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; getResourceName turns the
        // saved id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 17954, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderItemBinding) proxyResult.result;
        }
        // Creates a detached layout by delegating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 17957, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same object as getTypedRoot, widened to View to satisfy ViewBinding.
        return getTypedRoot();
    }

    @NonNull
    public static IbuBaseviewViewCmtV2UnfolderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 17955, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCmtV2UnfolderItemBinding) proxyResult.result;
        }
        // Inflates with attach false so the parent only supplies layout parameters; attachment, if
        // requested, happens on the next step, before bind.
        View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_unfolder_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getTypedRoot() {
        // Unlike getRoot, this accessor does not go through the proxy.
        return rootView;
    }
}
