/*
 * Binds the three child views of the tripgen_crn_fragment_layout2 layout: a LinearLayout root
 * holding a loading container, a CRN container frame and a top holder view. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the binding only when all three are
 * found; otherwise it throws, naming the first missing id. Every method first offers the call to
 * PatchProxy, and when the result reports isSupported, that result is returned instead of running
 * the normal body.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.TGCRNContainerFrame;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.loading.TripGenLoadingContainer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * A view binding for layout {@link R.layout#tripgen_crn_fragment_layout2}.
 */
public final class TripgenCrnFragmentLayout2Binding implements ViewBinding {
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TripGenLoadingContainer loadingLayout2;

    @NonNull
    public final TGCRNContainerFrame rnRootContainer;

    @NonNull
    public final View topHolderView;

    /**
     * Private, so instances come only from bind, which has already checked that none of the views
     * is null.
     */
    private TripgenCrnFragmentLayout2Binding(@NonNull LinearLayout rootView,
            @NonNull TripGenLoadingContainer loadingLayout2,
            @NonNull TGCRNContainerFrame rnRootContainer, @NonNull View topHolderView) {
        this.rootView = rootView;
        this.loadingLayout2 = loadingLayout2;
        this.rnRootContainer = rnRootContainer;
        this.topHolderView = topHolderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6089, new Class[]{});
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static TripgenCrnFragmentLayout2Binding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6086, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (TripgenCrnFragmentLayout2Binding) proxyResult.result;
        }

        // Inflates with no parent, so the root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripgenCrnFragmentLayout2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6087, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (TripgenCrnFragmentLayout2Binding) proxyResult.result;
        }

        // Inflates with attachToRoot false so the parent still supplies layout params, then adds
        // the root by hand only when asked; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.tripgen_crn_fragment_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripgenCrnFragmentLayout2Binding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6088, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (TripgenCrnFragmentLayout2Binding) proxyResult.result;
        }

        int id;
        // Each lookup sets id before searching, so on any break id holds the first missing view's
        // resource, which is turned into its resource name for the exception message.
        missingId: {
            id = R.id.loadingLayout2;
            TripGenLoadingContainer loadingLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout2 == null) {
                break missingId;
            }

            id = R.id.rnRootContainer;
            TGCRNContainerFrame rnRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rnRootContainer == null) {
                break missingId;
            }

            id = R.id.top_holder_view;
            View topHolderView = ViewBindings.findChildViewById(rootView, id);
            if (topHolderView == null) {
                break missingId;
            }

            // The cast assumes the view passed in is this layout's LinearLayout root.
            return new TripgenCrnFragmentLayout2Binding((LinearLayout) rootView, loadingLayout2,
                rnRootContainer, topHolderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
