/*
 * Binds the ibu_baseview_imagepicker_preview_selected_item layout, whose FrameLayout root is bound
 * both as the root and as bgView, together with one ImageView. Inflation goes through the inflate
 * overloads into bind, which needs only the image_view child and throws with its resource name if
 * that child is missing. As a result, getRoot and bgView refer to the same view object. Each
 * method first offers its call to PatchProxy and returns that result when the proxy reports
 * support.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewImagepickerPreviewSelectedItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;
    /**
     * This is the same object as rootView, so any change made through bgView also acts on the view
     * returned by getRoot.
     */
    @NonNull
    public final FrameLayout bgView;
    @NonNull
    public final ImageView imageView;

    private IbuBaseviewImagepickerPreviewSelectedItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout bgView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // On proxy support the cast result replaces the field; otherwise the FrameLayout passed to
        // bind is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6017, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewImagepickerPreviewSelectedItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6014,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewImagepickerPreviewSelectedItemBinding) result.result;
        }
        // Delegates with a null parent and attach set to false, so the result is detached and has
        // no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewImagepickerPreviewSelectedItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6015,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewImagepickerPreviewSelectedItemBinding) result.result;
        }
        // Inflated with attach set to false so that the returned view is the FrameLayout root,
        // which bind casts twice, and never the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_imagepicker_preview_selected_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewImagepickerPreviewSelectedItemBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6016,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewImagepickerPreviewSelectedItemBinding) result.result;
        }
        int id;
        // The bgView cast below runs before any lookup and sits outside the missing-id path, so a
        // root that is not a FrameLayout fails with ClassCastException rather than with the
        // message at the end.
        missingId: {
            // The root view doubles as the background view.
            FrameLayout bgView = (FrameLayout) rootView;

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // This is the only required lookup, and on failure id still holds R.id.image_view for
            // the message.
            if (imageView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as bgView, which makes the two
            // fields identical.
            return new IbuBaseviewImagepickerPreviewSelectedItemBinding((FrameLayout) rootView,
                    bgView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
