/*
 * Binds the fragment_flexible_container layout, a single FrameLayout that serves both as the root
 * and as crnContainer. No child is looked up by id, so bind has no missing-view path; it only
 * checks for null and casts. Each public method first consults PatchProxy.proxy via
 * changeQuickRedirect and returns the proxied result when it reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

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

public final class FragmentFlexibleContainerBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as the root, so content added here goes straight into the layout's root
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout crnContainer;

    private FragmentFlexibleContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout crnContainer) {
        this.rootView = rootView;
        this.crnContainer = crnContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17739,
                new Class[0]);
        if (result.isSupported) {
            return (FrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentFlexibleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17736,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (FragmentFlexibleContainerBinding) result.result;
        }
        // Uses no parent and no attaching, so the root's layout_ attributes are not turned into
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlexibleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17737,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (FragmentFlexibleContainerBinding) result.result;
        }
        // attachToRoot stays false so LayoutInflater returns the FrameLayout itself for bind;
        // attaching happens below.
        View root = inflater.inflate(R.layout.fragment_flexible_container, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlexibleContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17738,
                new Class[]{View.class});
        if (result.isSupported) {
            return (FragmentFlexibleContainerBinding) result.result;
        }
        // Casting null succeeds in Java, so without this check a null rootView would pass both
        // casts and yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout crnContainer = (FrameLayout) rootView;

        return new FragmentFlexibleContainerBinding((FrameLayout) rootView, crnContainer);
    }
}
