/*
 * Wraps a layout whose only bound view is its own FrameLayout root, so the holder's root and its
 * frameLayout field are the same object. inflate builds the layout detached, adds it to a parent
 * on request, and passes it to bind. Since no child is searched, bind only checks for null and
 * casts. Every method first lets a Robust patch supply its result through PatchProxy.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class FragmentFlutterUiWatchBinding implements androidx.viewbinding.ViewBinding {
    // Robust hot-patch redirect; when set, patched methods are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Refers to the same view as rootView, because bind passes one object for both constructor
     * arguments.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;

    private FragmentFlutterUiWatchBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
        @androidx.annotation.NonNull android.widget.FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        // Instance proxy call with this as the receiver; without a patch, the root stored at bind
        // time is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12584, new Class[0]);
        if (result.isSupported) {
            return (android.widget.FrameLayout) result.result;
        }
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12583,
                new Class[]{View.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding) result.result;
        }
        // Since no child lookup happens here, this explicit check is the only thing that rejects a
        // null root, with the message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the bound view, so no id search is needed; a root that is not a
        // FrameLayout throws ClassCastException here.
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) rootView;

            // Passing the same object twice makes getRoot and frameLayout refer to one view.
            return new com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding((android.widget.FrameLayout) rootView,
                    frameLayout);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12581,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding) result.result;
        }
        // Delegates with a null parent and false, so the result stays detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The boolean goes to the proxy as a Byte of 1 or 0, and the Class array still records
        // boolean.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12582,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (com.ctrip.ibu.framework.comm.databinding.FragmentFlutterUiWatchBinding) result.result;
        }
        // attachToRoot is false, so the returned view is the layout's own FrameLayout root, which
        // bind then casts.
        android.view.View root = inflater.inflate(R.layout.fragment_flutter_ui_watch, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
                parent.addView(root);
        }
        // The holder wraps the new root whether or not it was added to parent.
        return bind(root);
    }

}
