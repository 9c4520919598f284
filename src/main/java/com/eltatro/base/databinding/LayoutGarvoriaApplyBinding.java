/*
 * Binds the layout_garvoria_apply layout to typed fields; its root must be a RelativeLayout
 * containing an ImageView with the applyImage id. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout and hands the root to bind, the only place an
 * instance is built. Every public static method and getRoot first asks PatchProxy whether
 * changeQuickRedirect handles the call; when the result is marked supported, that result is
 * returned and the normal body is skipped. Each static method pairs AppMethodBeat.i on entry with
 * a matching AppMethodBeat.o before every return and throw.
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

/**
 * 铁路卡申请界面
 */
public final class LayoutGarvoriaApplyBinding implements ViewBinding {
    /**
     * Shared by all instances and passed to each PatchProxy.proxy call here; while it yields no
     * supported result, every method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView applyImage;

    private LayoutGarvoriaApplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView applyImage) {
        this.rootView = rootView;
        this.applyImage = applyImage;
    }

    @NonNull
    public static LayoutGarvoriaApplyBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3102);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22182, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutGarvoriaApplyBinding layoutGarvoriaApplyBinding = (LayoutGarvoriaApplyBinding) proxyResult.result;
            AppMethodBeat.o(3102);
            return layoutGarvoriaApplyBinding;
        }
        // A null parent with false yields a detached root whose layout params are not resolved
        // against any container.
        LayoutGarvoriaApplyBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(3102);
        return inflate;
    }

    @NonNull
    public static LayoutGarvoriaApplyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3103);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22183, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutGarvoriaApplyBinding layoutGarvoriaApplyBinding = (LayoutGarvoriaApplyBinding) proxyResult.result;
            AppMethodBeat.o(3103);
            return layoutGarvoriaApplyBinding;
        }
        // The inflater never attaches the view itself; attachment happens only through addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_garvoria_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutGarvoriaApplyBinding bind = bind(root);
        AppMethodBeat.o(3103);
        return bind;
    }

    @NonNull
    public static LayoutGarvoriaApplyBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3104);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22184, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutGarvoriaApplyBinding layoutGarvoriaApplyBinding = (LayoutGarvoriaApplyBinding) proxyResult.result;
            AppMethodBeat.o(3104);
            return layoutGarvoriaApplyBinding;
        }
        // A null result means the root has no descendant with this id, so the binding cannot be
        // built.
        ImageView applyImage = ViewBindings.findChildViewById(rootView, R.ViewIds.applyImage);
        if (applyImage == null) {
            // The resource name is fetched only on this failure path, so the message names the
            // missing id instead of a raw integer.
            String missingId = rootView.getResources().getResourceName(R.ViewIds.applyImage);
            NullPointerException nullPointerException = new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
            AppMethodBeat.o(3104);
            throw nullPointerException;
        }
        // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
        LayoutGarvoriaApplyBinding layoutGarvoriaApplyBinding = new LayoutGarvoriaApplyBinding((RelativeLayout) rootView,
                applyImage);
        AppMethodBeat.o(3104);
        return layoutGarvoriaApplyBinding;
    }

    @Override
    @NonNull
    public View getRoot(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22185, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same RelativeLayout as getRootLayout, which skips the proxy check.
        return this.getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout(){
        return rootView;
    }
}
