/*
 * Wraps the camera item layout, whose root RelativeLayout is the only view bound. bind does no
 * child lookups: it casts the given root and stores it as both camera and rootView. inflate
 * creates the layout and passes its root to bind. Each public method first offers its call to the
 * Robust PatchProxy through changeQuickRedirect.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewAdapterCameraItemBinding implements ViewBinding {
    /**
     * Static slot read by each PatchProxy.proxy call in this class to decide whether that call is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not a child of the root but the root itself, so it is always the same object as rootView.
     */
    @NonNull
    public final RelativeLayout camera;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; bind passes the same RelativeLayout for both parameters.
     */
    private IbuBaseviewAdapterCameraItemBinding(@NonNull RelativeLayout rootView,
                                                @NonNull RelativeLayout camera) {
        this.rootView = rootView;
        this.camera = camera;
    }

    @NonNull
    public static IbuBaseviewAdapterCameraItemBinding bind(@NonNull View rootView) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17790,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterCameraItemBinding) result.result;
        }

        // With no child lookups there is no missing-id path; a null root is rejected here, with
        // the message "rootView", before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout itself is the camera view
        RelativeLayout camera = (RelativeLayout) rootView;

        return new IbuBaseviewAdapterCameraItemBinding(camera, camera);
    }

    @NonNull
    public static IbuBaseviewAdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17788,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterCameraItemBinding) result.result;
        }

        // Delegates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17791, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Same object as getRootView, typed as View for the ViewBinding interface.
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewAdapterCameraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Robust hotfix hook: an installed patch may supply the result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17789,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewAdapterCameraItemBinding) result.result;
        }

        // The view is never attached by the inflater; parent only supplies layout params.
        View root = inflater.inflate(R.layout.ibu_baseview_adapter_camera_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind here only casts the root, so any RelativeLayout from this layout yields a binding.
        return bind(root);
    }


    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

}
