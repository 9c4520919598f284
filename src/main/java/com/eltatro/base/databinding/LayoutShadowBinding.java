/*
 * Wraps the shadow layout, a RelativeLayout root around a single image view, in a binding that
 * exposes that image as a typed field. Both inflate overloads produce the root and call bind,
 * which requires the one child to exist and otherwise throws with the child's resource name. Each
 * public method first offers the call to PatchProxy and returns a patched result when one is
 * supported. AppMethodBeat.i and AppMethodBeat.o bracket each path out of the static methods.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutShadowBinding implements ViewBinding {
    /**
     * Passed into every PatchProxy.proxy call here so that a loaded patch can override any of
     * these methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivShadow;

    private LayoutShadowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShadow) {
        this.rootView = rootView;
        this.ivShadow = ivShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a patch, this returns the RelativeLayout root from getRootLayout as a plain
        // View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22201, new Class[]{});
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3114);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22198, new Class[]{LayoutInflater.class});
        // A patched result returns at once, after the matching AppMethodBeat.o so entry and exit
        // stay paired.
        if (proxyResult.isSupported) {
            LayoutShadowBinding patched = (LayoutShadowBinding) proxyResult.result;
            AppMethodBeat.o(3114);
            return patched;
        }
        // With no parent, the root is inflated standalone, not attached, and with no
        // container-derived layout params.
        LayoutShadowBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3114);
        return inflate;
    }

    @NonNull
    public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(3115);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22199, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutShadowBinding patched = (LayoutShadowBinding) proxyResult.result;
            AppMethodBeat.o(3115);
            return patched;
        }
        // The parent is used only to generate layout params, and the addView below does the
        // attaching. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutShadowBinding bind = bind(root);
        AppMethodBeat.o(3115);
        return bind;
    }

    @NonNull
    public static LayoutShadowBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3116);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22200, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutShadowBinding patched = (LayoutShadowBinding) proxyResult.result;
            AppMethodBeat.o(3116);
            return patched;
        }
        // id holds the view that was not found when the block is left early
        int id;
        // With a single required view, a break always leaves id at iv_shadow, so any failure names
        // that view.
        missingId: {
            id = R.ViewIds.iv_shadow;
        // findChildViewById looks below the root; a null result means the layout has no iv_shadow.
        ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
        if (ivShadow == null) {
            break missingId;
        }

        // The cast assumes a RelativeLayout root; a root of another type throws ClassCastException
        // instead of the missing-view exception.
        LayoutShadowBinding b = new LayoutShadowBinding((RelativeLayout) rootView, ivShadow);
            AppMethodBeat.o(3116);
        return b;
        }
        // Reached only through the break. getResourceName renders the id as package:type/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3116);
        throw localNullPointerException;
    }

}
