/*
 * Binds the location-select activity layout into typed final fields: a LinearLayout root holding a
 * fragment container, a toolbar and a done text view. Callers can inflate the layout through
 * either inflate method, both of which end in bind, or they can pass an already inflated root
 * straight to bind. bind, both inflate methods and getRoot first ask the Robust patch proxy for a
 * replacement result and return it instead of running their own body. Once built, an instance only
 * hands back the views that bind found.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ActivityLocationSelectBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ibuBaseviewActivityLocationFragmentContainer;

    @NonNull
    public final IBUToolbar toolbar;

    @NonNull
    public final I18nTextView tvDone;

    /**
     * Private so that instances come only from bind, which has already checked that all three
     * children are present.
     */
    private ActivityLocationSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ibuBaseviewActivityLocationFragmentContainer, @NonNull IBUToolbar toolbar, @NonNull I18nTextView tvDone) {
        this.rootView = rootView;
        this.ibuBaseviewActivityLocationFragmentContainer = ibuBaseviewActivityLocationFragmentContainer;
        this.toolbar = toolbar;
        this.tvDone = tvDone;
    }

    @NonNull
    public static ActivityLocationSelectBinding bind(@NonNull View rootView) {
        // If the patch proxy reports a supported result, that object is returned and no view
        // lookup happens.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18886, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            return (ActivityLocationSelectBinding) patchProxyResult.result;
        }
        // Declared outside the labelled block so that after a break it still holds the ID whose
        // lookup failed, which the exception message then reports.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first missing view, so only that view
            // is reported even if several are absent.
            id = R.id.ibu_baseview_activity_location_fragment_container;
            FrameLayout ibuBaseviewActivityLocationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (ibuBaseviewActivityLocationFragmentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_done;
            I18nTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // The cast assumes the given root is a LinearLayout; a root of another type throws
            // ClassCastException here, even though all three children were found.
            return new ActivityLocationSelectBinding((LinearLayout) rootView, ibuBaseviewActivityLocationFragmentContainer,
                    toolbar, tvDone);
        }
        // Reached only through a break; getResourceName turns the failed numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18884, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            return (ActivityLocationSelectBinding) patchProxyResult.result;
        }
        // Delegates with no parent and no attaching, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18887, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ActivityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 in the proxy argument array, while
        // boolean.class is still given as its declared type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18885, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
        if (patchProxyResult.isSupported) {
            return (ActivityLocationSelectBinding) patchProxyResult.result;
        }
        // Inflation never attaches on its own, so bind always receives the inflated root and not
        // the parent; parent here only supplies layout params.
        View root = inflater.inflate(R.layout.activity_location_select, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView is called on
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

}
