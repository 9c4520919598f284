/*
 * Binds one image list item layout, with a FrameLayout root, to typed fields for a check view, its
 * FrameLayout container, a thumbnail ImageView and a mask view. inflate creates the layout and
 * hands its root to bind. bind looks up the four children in order, throws naming the first
 * missing id, and casts the root only after all of them are found. Each public method first offers
 * its call to the Robust PatchProxy through changeQuickRedirect and uses the patched result when
 * it is supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CheckView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewAdapterImageListItemBinding implements ViewBinding {
    /**
     * Static slot read by every PatchProxy.proxy call in this class to decide whether that call is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CheckView cbCheck;

    /**
     * A separate child FrameLayout found by the id checkView, not the root, although both are
     * FrameLayouts.
     */
    @NonNull
    public final FrameLayout checkView;

    @NonNull
    public final ImageView ivThumb;

    /**
     * Stored as a plain View; bind applies no cast to it.
     */
    @NonNull
    public final View mask;
    /**
     * Root returned by getRootView and getRoot; assigned once in the constructor.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; only bind constructs instances, once all four children have been found.
     */
    private IbuBaseviewAdapterImageListItemBinding(@NonNull FrameLayout rootView,
                                                   @NonNull CheckView cbCheck,
                                                   @NonNull FrameLayout checkView,
                                                   @NonNull ImageView ivThumb,
                                                   @NonNull View mask) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.checkView = checkView;
        this.ivThumb = ivThumb;
        this.mask = mask;
    }

    @NonNull
    public static IbuBaseviewAdapterImageListItemBinding bind(@NonNull View rootView) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17798,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterImageListItemBinding) result.result;
        }

        // id tracks the lookup in progress, so the error names the first view that is missing. For
        // example, if cb_check and checkView are found but iv_thumb is not, id is R.id.iv_thumb
        // when the chain falls through.
        int id = R.id.cb_check;
        CheckView cbCheck = (CheckView) ViewBindings.findChildViewById(rootView, R.id.cb_check);
        if (cbCheck != null) {
            id = R.id.checkView;
            FrameLayout checkView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.checkView);
            if (checkView != null) {
                id = R.id.iv_thumb;
                ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_thumb);
                if (ivThumb != null) {
                    id = R.id.mask;
                    // No cast here, so a view of any type with the mask id is accepted.
                    View mask = ViewBindings.findChildViewById(rootView, R.id.mask);
                    if (mask != null) {
                        // The root is cast to FrameLayout only after all four lookups succeed, so
                        // a root of another type fails here with ClassCastException.
                        return new IbuBaseviewAdapterImageListItemBinding((FrameLayout) rootView, cbCheck, checkView, ivThumb, mask);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id recorded last is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewAdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17796,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterImageListItemBinding) result.result;
        }

        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17799, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Returns the same object as getRootView, typed as View.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewAdapterImageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17797,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (result.isSupported) {
            return (IbuBaseviewAdapterImageListItemBinding) result.result;
        }

        // The inflater never attaches the view; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_adapter_image_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        // The new root passes through the same lookups, so a layout missing any required id fails
        // here.
        return bind(root);
    }


    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

}
