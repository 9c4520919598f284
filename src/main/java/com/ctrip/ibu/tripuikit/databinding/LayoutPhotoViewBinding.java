/*
 * Binds the photo view layout's progress container, image view and progress bar to typed, final
 * fields. Control runs from inflate(inflater) to inflate(inflater, parent, attach) to bind(root),
 * and bind alone builds an instance. Each public method first offers its call to PatchProxy.proxy
 * with the static changeQuickRedirect and returns the proxy's result when isSupported is set. bind
 * either finds all three views or throws.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.image.PhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutPhotoViewBinding implements ViewBinding {

    /**
     * Static and shared by every method here as an argument to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flProgressBar;
    @NonNull
    public final PhotoView ivImage;
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Called only from bind after all three lookups succeed, so every field is non-null.
     */
    private LayoutPhotoViewBinding(@NonNull FrameLayout rootView,
                                   @NonNull FrameLayout flProgressBar,
                                   @NonNull PhotoView ivImage,
                                   @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.flProgressBar = flProgressBar;
        this.ivImage = ivImage;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18087, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18084, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutPhotoViewBinding) result.result;
        }
        // A null parent and no attachment leave the root without parent-derived layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18085, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutPhotoViewBinding) result.result;
        }
        // With attach false, inflate returns the inflated root rather than parent, which is the
        // view bind must search.
        View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
        if (attachToParent) {
            // Attached by hand to keep that return value; with attachToParent true, parent must be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18086, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutPhotoViewBinding) result.result;
        }
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves id at the first lookup that returned null; only a full pass returns a
        // binding.
        missingId: {
            id = R.ViewIds.fl_progress_bar;
            FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProgressBar == null) {
                break missingId;
            }

            id = R.ViewIds.iv_image;
            PhotoView ivImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // If both iv_image and progressbar are absent, the block breaks earlier at iv_image,
            // so only that name is reported.
            id = R.ViewIds.progressbar;
            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, so a root of another type throws
            // ClassCastException only after all three lookups succeed.
            return new LayoutPhotoViewBinding((FrameLayout) rootView, flProgressBar, ivImage,
                    progressbar);
        }
        // getResourceName expands the failed id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
