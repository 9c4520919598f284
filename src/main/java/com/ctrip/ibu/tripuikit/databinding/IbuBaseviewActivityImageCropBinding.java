/*
 * Binds the image crop layout: a LinearLayout root with one CropImageView child found by id.
 * inflate builds the tree from R.layout.ibu_baseview_activity_image_crop and hands it to bind,
 * which either returns a binding holding both views or throws naming the missing id. All four
 * public methods first give a PatchProxy redirect held in changeQuickRedirect the chance to return
 * the result.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CropImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

public final class IbuBaseviewActivityImageCropBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call here; when it offers no supported redirect, the
     * methods fall through to their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The crop view found under cv_crop_image; never null in a constructed binding.
     */
    @NonNull
    public final CropImageView cvCropImage;

    private IbuBaseviewActivityImageCropBinding(@NonNull LinearLayout rootView,
                                                @NonNull CropImageView cvCropImage) {
        this.rootView = rootView;
        this.cvCropImage = cvCropImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The instance is the proxy target here; a supported result is returned instead of
        // rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17775, new Class[0]);
        if (proxyResult.isSupported) {
            return (LinearLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IbuBaseviewActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Static call: null target and true static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17772, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageCropBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17773, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageCropBinding) proxyResult.result;
        }

        // Inflation never attaches here, so root is the layout's own root even when parent is
        // given; parent then only supplies layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_activity_image_crop, parent, false);
        if (attachToParent) {
            // Attaching with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewActivityImageCropBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17774, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewActivityImageCropBinding) proxyResult.result;
        }

        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            // The single required child; if it is missing, the break leaves id set to
            // cv_crop_image for the message below.
            id = ViewIds.cv_crop_image;
            CropImageView cvCropImage = ViewBindings.findChildViewById(rootView, id);
            if (cvCropImage == null) {
                break missingId;
            }

            // The cast to LinearLayout is checked only here, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new IbuBaseviewActivityImageCropBinding((LinearLayout) rootView, cvCropImage);
        }
        // getResourceName yields the full name with package, type and entry, so the message ends
        // with id/cv_crop_image when the crop view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
