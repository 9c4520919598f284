/*
 * Binds the rn_activity_common layout: a FrameLayout root plus a loading layout and three
 * FrameLayouts found by ID. The root doubles as crnContainerCcl, so that field and getRoot return
 * the same view. inflate loads the layout without the inflater attaching it, optionally adds it to
 * the parent and calls bind. bind resolves the children and throws on the first one missing. Each
 * public method first tries PatchProxy.proxy with the static changeQuickRedirect and returns its
 * result when it is marked supported. The static methods pair AppMethodBeat.i and o under one
 * number per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.views.CtripLoadingLayout;

public final class RnActivityCommonBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind assigns it from the root, not by lookup.
     */
    @NonNull
    public final FrameLayout crnContainerCcl;

    @NonNull
    public final FrameLayout crnContentRl;

    @NonNull
    public final CtripLoadingLayout promotionLoadingContent;

    @NonNull
    public final FrameLayout rnFragmentView;

    @NonNull
    public final FrameLayout transparentTempFl;

    private RnActivityCommonBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout crnContainerCcl, @NonNull FrameLayout crnContentRl,
            @NonNull CtripLoadingLayout promotionLoadingContent, @NonNull FrameLayout rnFragmentView,
            @NonNull FrameLayout transparentTempFl) {
        this.rootView = rootView;
        this.crnContainerCcl = crnContainerCcl;
        this.crnContentRl = crnContentRl;
        this.promotionLoadingContent = promotionLoadingContent;
        this.rnFragmentView = rnFragmentView;
        this.transparentTempFl = transparentTempFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Instance call: this and false go to PatchProxy, where the static methods pass null and
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22269, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static RnActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3165);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22266, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            RnActivityCommonBinding patched = (RnActivityCommonBinding) result.result;
            AppMethodBeat.o(3165);
            return patched;
        }
        RnActivityCommonBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3165);
        return binding;
    }

    @NonNull
    public static RnActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3166);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22267, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            RnActivityCommonBinding patched = (RnActivityCommonBinding) result.result;
            AppMethodBeat.o(3166);
            return patched;
        }
        // attachToRoot false keeps the return value the new root rather than the parent; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.rn_activity_common, parent, false);
        // Manual attach; parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        RnActivityCommonBinding binding = bind(root);
        AppMethodBeat.o(3166);
        return binding;
    }

    @NonNull
    public static RnActivityCommonBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3167);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22268, new Class[]{View.class});
        if (result.isSupported) {
            RnActivityCommonBinding patched = (RnActivityCommonBinding) result.result;
            AppMethodBeat.o(3167);
            return patched;
        }
        // Each lookup records its ID so that a missing view can be reported below.
        int id;
        missingId: {
            // findChildViewById looks only beneath the root, so the root itself is cast into this
            // field. The cast throws ClassCastException for a root that is not a FrameLayout.
            // Since nothing is looked up here, id is not set and this step never breaks.
            FrameLayout crnContainerCcl = (FrameLayout) rootView;
            id = R.id.crn_content_rl;
            // First lookup that can fail, so id is assigned for the first time here and any break
            // reports one of these four IDs.
            FrameLayout crnContentRl = ViewBindings.findChildViewById(rootView, id);
            if (crnContentRl == null) {
                break missingId;
            }

            id = R.id.promotion_loading_content;
            CtripLoadingLayout promotionLoadingContent = ViewBindings.findChildViewById(rootView, id);
            if (promotionLoadingContent == null) {
                break missingId;
            }

            id = R.id.rnFragmentView;
            FrameLayout rnFragmentView = ViewBindings.findChildViewById(rootView, id);
            if (rnFragmentView == null) {
                break missingId;
            }

            id = R.id.transparent_temp_fl;
            FrameLayout transparentTempFl = ViewBindings.findChildViewById(rootView, id);
            if (transparentTempFl == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root is passed twice, as rootView
            // and as crnContainerCcl. Three arguments share FrameLayout, so their order must match
            // the constructor.
            RnActivityCommonBinding offsetRet = new RnActivityCommonBinding((FrameLayout) rootView,
                    crnContainerCcl, crnContentRl, promotionLoadingContent, rnFragmentView,
                    transparentTempFl);
            AppMethodBeat.o(3167);
            return offsetRet;
        }
        // id holds the first failing lookup. For example, it is R.id.rnFragmentView when
        // crn_content_rl and promotion_loading_content resolve but rnFragmentView does not;
        // getResourceName turns it into the package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so that is the type a caller must catch.
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3167);
        throw throwable;
    }
}
