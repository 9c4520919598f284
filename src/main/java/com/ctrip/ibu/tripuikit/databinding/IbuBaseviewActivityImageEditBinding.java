/*
 * Binds the image edit layout: a FrameLayout root with an ImageView and an EditContainerView found
 * by id inside it. inflate creates the tree from R.layout.ibu_baseview_activity_image_edit and
 * passes the root to bind; bind looks up image, then v_root, and builds the binding only when both
 * exist, otherwise throwing with the resource name of the first missing id. Every public method
 * first consults PatchProxy with changeQuickRedirect and returns a supported redirect's result in
 * place of its own.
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

import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.EditContainerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewActivityImageEditBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * FrameLayout root returned by getRoot; image and vRoot come from id lookups inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Not the binding's root despite its name: it is the EditContainerView found under id v_root,
     * while getRoot returns the FrameLayout.
     */
    @NonNull
    public final EditContainerView vRoot;

    private IbuBaseviewActivityImageEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
                                                @NonNull EditContainerView vRoot) {
        this.rootView = rootView;
        this.image = image;
        this.vRoot = vRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Instance call with this as target; a supported redirect's result is returned in place of
        // rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17779, new Class[0]);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17776, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageEditBinding) proxyResult.result;
        }

        // Shorthand for a detached tree with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, so it fits the Object[] arguments matched
        // against boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17777, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageEditBinding) proxyResult.result;
        }

        // Inflated detached so bind receives the layout's own root rather than parent; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_image_edit, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityImageEditBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17778, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageEditBinding) proxyResult.result;
        }

        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            // image is checked first, so if both views are absent the message names image, not
            // v_root.
            id = ViewIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.v_root;
            EditContainerView vRoot = ViewBindings.findChildViewById(rootView, id);
            if (vRoot == null) {
                break missingId;
            }

            // Reached only with both children found; a root that is not a FrameLayout still throws
            // ClassCastException on this cast.
            return new IbuBaseviewActivityImageEditBinding((FrameLayout) rootView, image, vRoot);
        }
        // id still holds the failed lookup's id, turned into a full resource name such as one
        // ending in id/v_root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
