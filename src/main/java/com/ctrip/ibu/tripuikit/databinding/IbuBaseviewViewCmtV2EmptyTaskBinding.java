/*
 * Wraps the ibu_baseview_view_cmt_v2_empty_task layout, whose root is a RoundConstraintLayout and
 * which has no child views bound; inflate creates the view and bind only checks and casts the
 * root. bind, both inflate overloads and getRoot first offer the call to Robust's PatchProxy and
 * return its result when it reports isSupported. The root is held twice, as rootView and
 * container.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2EmptyTaskBinding implements ViewBinding {
    /**
     * Same instance as container; bind passes the one root for both.
     */
    @NonNull
    private final RoundConstraintLayout rootView;
    /**
     * Read by each PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not a child lookup but the root itself, so changes made through it act on the whole layout.
     */
    @NonNull
    public final RoundConstraintLayout container;

    /**
     * Private; both parameters receive the same view from bind.
     */
    private IbuBaseviewViewCmtV2EmptyTaskBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Makes no findChildViewById calls: the only requirements are a non-null view whose class is
     * RoundConstraintLayout. The patch check comes first, so a patch also receives a null view.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2EmptyTaskBinding bind(@NonNull View view) {
        IbuBaseviewViewCmtV2EmptyTaskBinding ibuBaseviewViewCmtV2EmptyTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17920, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2EmptyTaskBinding = (IbuBaseviewViewCmtV2EmptyTaskBinding) proxyResult.result;
        } else if (view != null) {
            RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) view;
            ibuBaseviewViewCmtV2EmptyTaskBinding = new IbuBaseviewViewCmtV2EmptyTaskBinding(
                    roundConstraintLayout,
                    roundConstraintLayout);
        } else {
            throw new NullPointerException("rootView");
        }
        return ibuBaseviewViewCmtV2EmptyTaskBinding;
    }

    /**
     * Inflates with no parent, so there are no parent LayoutParams and no attachment.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2EmptyTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IbuBaseviewViewCmtV2EmptyTaskBinding ibuBaseviewViewCmtV2EmptyTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 17918, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2EmptyTaskBinding = (IbuBaseviewViewCmtV2EmptyTaskBinding) proxyResult.result;
        } else {
            ibuBaseviewViewCmtV2EmptyTaskBinding = inflate(layoutInflater, null, false);
        }
        return ibuBaseviewViewCmtV2EmptyTaskBinding;
    }

    /**
     * Returns the root widened to View for the ViewBinding interface, unless a patch supplies
     * another View.
     */
    @Override
    @NonNull
    public View getRoot() {
        View root;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17921, new Class[0]);
        if (proxyResult.isSupported) {
            root = (View) proxyResult.result;
        } else {
            root = getRootView();
        }
        return root;
    }

    /**
     * Inflating with attachToRoot false keeps the returned view the layout root; z true requires a
     * non-null viewGroup, and addView runs before bind.
     */
    @NonNull
    public static IbuBaseviewViewCmtV2EmptyTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        IbuBaseviewViewCmtV2EmptyTaskBinding ibuBaseviewViewCmtV2EmptyTaskBinding;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17919, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ibuBaseviewViewCmtV2EmptyTaskBinding = (IbuBaseviewViewCmtV2EmptyTaskBinding) proxyResult.result;
        } else {
            View inflate = layoutInflater.inflate(R.layout.ibu_baseview_view_cmt_v2_empty_task, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            ibuBaseviewViewCmtV2EmptyTaskBinding = bind(inflate);
        }
        return ibuBaseviewViewCmtV2EmptyTaskBinding;
    }

    /**
     * Not routed through PatchProxy, so it always returns the stored root.
     */
    @NonNull
    public RoundConstraintLayout getRootView() {
        return this.rootView;
    }
}
