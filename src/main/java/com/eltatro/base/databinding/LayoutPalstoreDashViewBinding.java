/*
 * Binds the layout_palstore_dash_view layout to typed references for its RelativeLayout root and
 * its two children, north_left and north_right. Both inflate methods end in bind, which is also
 * the entry point for a view inflated elsewhere. Every method first asks Robust's PatchProxy
 * whether a hot patch replaces it, and if so returns the patch's result unchanged. Static methods
 * open with AppMethodBeat.i and call AppMethodBeat.o with the same number before each return or
 * throw, which keeps the method trace paired.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPalstoreDashViewBinding implements ViewBinding {
    /**
     * Patch hook handed to every PatchProxy.proxy call in this class; when the returned result is
     * not supported, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View northLeft;
    @NonNull
    public final View northRight;

    private LayoutPalstoreDashViewBinding(@NonNull RelativeLayout rootView, @NonNull View northLeft, @NonNull View northRight) {
        this.rootView = rootView;
        this.northLeft = northLeft;
        this.northRight = northRight;
    }

    @NonNull
    public static LayoutPalstoreDashViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3077);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22148, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutPalstoreDashViewBinding layoutPalstoreDashViewBinding = (LayoutPalstoreDashViewBinding) proxy.result;
            AppMethodBeat.o(3077);
            return layoutPalstoreDashViewBinding;
        }
        // i tracks the ID being looked up, so the error below names the first missing child: if
        // north_left is found but north_right is not, i has already become north_right.
        int i = R.ViewIds.north_left;
        View northLeft = ViewBindings.findChildViewById(view, R.ViewIds.north_left);
        if (northLeft != null) {
            i = R.ViewIds.north_right;
            View northRight = ViewBindings.findChildViewById(view, R.ViewIds.north_right);
            if (northRight != null) {
                LayoutPalstoreDashViewBinding binding = new LayoutPalstoreDashViewBinding((RelativeLayout) view, northLeft, northRight);
                AppMethodBeat.o(3077);
                return binding;
            }
        }
        // Reached when either lookup returns null; getResourceName turns i into the resource name
        // used in the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3077);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPalstoreDashViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3075);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22146, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutPalstoreDashViewBinding layoutPalstoreDashViewBinding = (LayoutPalstoreDashViewBinding) proxy.result;
            AppMethodBeat.o(3075);
            return layoutPalstoreDashViewBinding;
        }
        LayoutPalstoreDashViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3075);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22149, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutPalstoreDashViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3076);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22147, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutPalstoreDashViewBinding layoutPalstoreDashViewBinding = (LayoutPalstoreDashViewBinding) proxy.result;
            AppMethodBeat.o(3076);
            return layoutPalstoreDashViewBinding;
        }
        // attachToRoot is false here, so the parent, if given, only supplies layout params;
        // attaching is left to the step below.
        View inflate = layoutInflater.inflate(R.layout.layout_palstore_dash_view, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true; the view is attached before
            // bind runs, so it stays in the parent even if bind throws.
            viewGroup.addView(inflate);
        }
        LayoutPalstoreDashViewBinding bind = bind(inflate);
        AppMethodBeat.o(3076);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
