/*
 * Binds the layout_tripgen2_stage layout, whose root FrameLayout is the only view exposed. Both
 * inflate methods end in bind. bind does no child lookup: it checks only that the root is non-null
 * and stores it twice, as rootView and as tripGen2Container. Each public method first offers its
 * call to PatchProxy and returns that result when it is reported as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutTripgen2StageBinding implements ViewBinding {
    /**
     * Same object as the root that getRoot returns, because bind casts the root instead of finding
     * a child.
     */
    @NonNull
    public final FrameLayout tripGen2Container;
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    private LayoutTripgen2StageBinding(@NonNull final FrameLayout rootView,
                                       @NonNull final FrameLayout tripGen2Container) {
        this.rootView = rootView;
        this.tripGen2Container = tripGen2Container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6049, new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutTripgen2StageBinding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6046, new Class[]{LayoutInflater.class});
        return result.isSupported ? (LayoutTripgen2StageBinding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripgen2StageBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6047, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutTripgen2StageBinding) result.result;
        }
        // attachToRoot stays false so that bind receives the layout root and not the parent.
        // Attaching, when asked for, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tripgen2_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripgen2StageBinding bind(@NonNull final View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6048, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutTripgen2StageBinding) result.result;
        }
        // No child ids are looked up here, so this explicit check is the only guard. A null root
        // fails with the message rootView, and a root that is not a FrameLayout fails at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final FrameLayout trip_gen2_container = (FrameLayout) rootView;
        return new LayoutTripgen2StageBinding((FrameLayout) rootView, trip_gen2_container);
    }
}
