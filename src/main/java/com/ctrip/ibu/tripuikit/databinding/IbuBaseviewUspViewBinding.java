/*
 * Wraps the USP view layout's LinearLayout root in a binding that exposes no child views, only the
 * root. inflate creates the view and optionally adds it to a parent, then bind checks and casts
 * it. Each public method first defers to PatchProxy when its result is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewUspViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root, because bind looks up no children by id.
     */
    private IbuBaseviewUspViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17905, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewUspViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17902,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewUspViewBinding) result.result;
        }
        // Same as calling inflate(inflater, null, false): the result is a detached root that the
        // caller must add to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewUspViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17903,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewUspViewBinding) result.result;
        }
        // Inflated with attachToRoot false so that root is the LinearLayout itself; parent may be
        // null here unless attachToParent is true.
        View root = inflater.inflate(R.layout.ibu_baseview_usp_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewUspViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17904,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewUspViewBinding) result.result;
        }
        // With no children to look up, this null check is the only validation; it runs after the
        // PatchProxy call, which can therefore receive a null rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new IbuBaseviewUspViewBinding((LinearLayout) rootView);
    }

}
