/*
 * Builds a typed holder for the ibu_baseview_viewpager_wrapper layout, whose views are inflated
 * straight into a caller-supplied parent. The container frame, the MViewPager named left and the
 * FrameLayout named right are then found inside that parent. Unlike the other bindings, inflate
 * requires a parent, and the bound root is that parent itself. getRoot returns the field directly
 * without consulting PatchProxy, while inflate and bind do consult PatchProxy.proxy first.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.viewpager.MViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewpagerWrapperBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final  MViewPager left;

    @NonNull
    public final FrameLayout right;

    private IbuBaseviewViewpagerWrapperBinding(@NonNull View rootView,
            @NonNull FrameLayout flContainer, @NonNull MViewPager left,
            @NonNull FrameLayout right) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.left = left;
        this.right = right;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No PatchProxy check here, so this value cannot be replaced through changeQuickRedirect.
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewpagerWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 18030, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewpagerWrapperBinding) progress.result;
        }
        // The parent is mandatory because the layout's views are added to it and it becomes the
        // binding's root. A null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is not
        // null, so they are already its children when bind runs.
        inflater.inflate(R.layout.ibu_baseview_viewpager_wrapper, parent);
        // The parent, not the inflated view, is bound, so the lookups search the parent's subtree
        // for the three IDs.
        return bind(parent);
    }

    @NonNull
    public static IbuBaseviewViewpagerWrapperBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18031, new Class[]{View.class});
        if (progress.isSupported) {
            return (IbuBaseviewViewpagerWrapperBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order fl_container, left, right. The first one that returns null
        // breaks out with id naming it.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.left;
            MViewPager left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.right;
            FrameLayout right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            // No cast is applied, so bind accepts any View as the root as long as the three
            // children are found under it.
            return new IbuBaseviewViewpagerWrapperBinding(rootView, flContainer, left, right);
        }
        // Converts the id of the missing child into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
