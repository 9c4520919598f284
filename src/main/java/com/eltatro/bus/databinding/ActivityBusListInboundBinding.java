/*
 * Builds the view holder for a layout whose root is a RelativeLayout holding a
 * FragmentContainerView and a TPListTopView. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands its root to bind. bind finds both
 * children by id and is the only caller of the private constructor. getRoot, both inflate methods
 * and bind first pass their arguments to PatchProxy.proxy with changeQuickRedirect and return the
 * proxied result instead of running their own body when isSupported is set. They also pair
 * AppMethodBeat.i and AppMethodBeat.o with the same number on every exit, including the throw in
 * bind.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.list.TPListTopView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityBusListInboundBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each proxied method passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TPListTopView topView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Reached only from bind, after both child lookups have returned non-null views.
     */
    private ActivityBusListInboundBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FragmentContainerView fragmentContainer,
                                          @NonNull TPListTopView topView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.topView = topView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(70806);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11941, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(70806);
            return result;
        }

        RelativeLayout relativeLayout = getRootLayout();
        AppMethodBeat.o(70806);
        return relativeLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the inflater has no
     * parent to build layout params for the root.
     */
    @NonNull
    public static ActivityBusListInboundBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(70803);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 11938, new Class[]{LayoutInflater.class}, ActivityBusListInboundBinding.class);
        if (proxyResult.isSupported) {
            ActivityBusListInboundBinding result = (ActivityBusListInboundBinding) proxyResult.result;
            AppMethodBeat.o(70803);
            return result;
        }

        ActivityBusListInboundBinding result = inflate(inflater, null, false);
        AppMethodBeat.o(70803);
        return result;
    }

    @NonNull
    public static ActivityBusListInboundBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(70804);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11939, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityBusListInboundBinding.class);
        if (proxyResult.isSupported) {
            ActivityBusListInboundBinding result = (ActivityBusListInboundBinding) proxyResult.result;
            AppMethodBeat.o(70804);
            return result;
        }

        // attachToRoot is always false here, so the call returns the inflated root itself rather
        // than the parent; passing parent still lets the inflater create matching layout params.
        View root = inflater.inflate(2131427364, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityBusListInboundBinding result = bind(root);
        AppMethodBeat.o(70804);
        return result;
    }

    /**
     * findViewById searches the root and its descendants; the root itself must be a
     * RelativeLayout, or the cast in the constructor call throws ClassCastException.
     */
    @NonNull
    public static ActivityBusListInboundBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(70805);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 11940, new Class[]{View.class}, ActivityBusListInboundBinding.class);
        if (proxyResult.isSupported) {
            ActivityBusListInboundBinding result = (ActivityBusListInboundBinding) proxyResult.result;
            AppMethodBeat.o(70805);
            return result;
        }

        // Id of the view currently looked up, reported if it is missing
        int missingId = 2131231792;
        FragmentContainerView fragmentContainer = rootView.findViewById(2131231792);
        if (fragmentContainer != null) {
            // Once the container is found, missingId advances to the top view's id, so the message
            // names the first lookup that failed: a missing container reports the container's id,
            // and a missing top view reports the top view's.
            missingId = 2131233804;
            TPListTopView topView = rootView.findViewById(2131233804);
            if (topView != null) {
                ActivityBusListInboundBinding result = new ActivityBusListInboundBinding((RelativeLayout) rootView, fragmentContainer, topView);
                AppMethodBeat.o(70805);
                return result;
            }
        }

        // getResourceName turns the id into its package:type/entry name for the message.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        AppMethodBeat.o(70805);
        throw exception;
    }

    /**
     * Typed accessor for the root; unlike getRoot it makes no patch check and no trace calls.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
