/*
 * Binds the views of the layout_home_bottom_disconnect_game layout: a TPIconFontView, an ImageView
 * and a TPI18nTextView under a ConstraintLayout root. inflate builds the view tree, and bind then
 * finds the three children by id and hands them to the private constructor. bind fails at the
 * first absent child. Each public method except getRootLayout lets PatchProxy.proxy answer first
 * and runs its own body only when the proxy reports the call unsupported.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutHomeBottomDisconnectGameBinding implements ViewBinding {
    /**
     * Static hook read by every PatchProxy.proxy call here. The local bodies run whenever the
     * proxy does not mark a call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TPIconFontView ivClose;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Same object as rootLayout: bind passes the cast root view into both slots.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutHomeBottomDisconnectGameBinding(@NonNull ConstraintLayout rootLayout2, @NonNull TPIconFontView ivClose2, @NonNull ImageView ivLeft2, @NonNull ConstraintLayout rootView2, @NonNull TPI18nTextView tvTitle2) {
        this.rootLayout = rootLayout2;
        this.ivClose = ivClose2;
        this.ivLeft = ivLeft2;
        this.rootView = rootView2;
        this.tvTitle = tvTitle2;
    }

    @NonNull
    public static LayoutHomeBottomDisconnectGameBinding bind(@NonNull View rootView2) {
        AppMethodBeat.i(10390);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView2}, null, changeQuickRedirect, true, 30211, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomDisconnectGameBinding layoutHomeBottomDisconnectGameBinding = (LayoutHomeBottomDisconnectGameBinding) proxyResult.result;
            AppMethodBeat.o(10390);
            return layoutHomeBottomDisconnectGameBinding;
        }
        // id follows the lookup in progress. For example, if iv_left is missing, id is
        // R.id.iv_left when control falls through, and the root cast and the tvTitle lookup never
        // happen.
        int id = R.id.ivClose;
        TPIconFontView ivClose2 = (TPIconFontView) ViewBindings.findChildViewById(rootView2, R.id.ivClose);
        if (ivClose2 != null) {
            id = R.id.iv_left;
            ImageView ivLeft2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_left);
            if (ivLeft2 != null) {
                // A cast rather than a lookup: a root of any other class throws ClassCastException
                // here instead of the missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                id = R.id.tvTitle;
                TPI18nTextView tvTitle2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                if (tvTitle2 != null) {
                    LayoutHomeBottomDisconnectGameBinding layoutHomeBottomDisconnectGameBinding2 = new LayoutHomeBottomDisconnectGameBinding(constraintLayout, ivClose2, ivLeft2, constraintLayout, tvTitle2);
                    AppMethodBeat.o(10390);
                    return layoutHomeBottomDisconnectGameBinding2;
                }
            }
        }
        // Only reached after a null lookup. The message carries the resource name of the last id
        // tried and is thrown as a NullPointerException, after the trace exit mark is recorded.
        String concat = "Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(concat);
        AppMethodBeat.o(10390);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutHomeBottomDisconnectGameBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10388);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30209, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomDisconnectGameBinding layoutHomeBottomDisconnectGameBinding = (LayoutHomeBottomDisconnectGameBinding) proxyResult.result;
            AppMethodBeat.o(10388);
            return layoutHomeBottomDisconnectGameBinding;
        }
        // No parent and no attaching, so the inflated root has no parent-derived layout params.
        LayoutHomeBottomDisconnectGameBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10388);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30212, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static LayoutHomeBottomDisconnectGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10389);
        // attachToParent is passed to the proxy as a Byte of 1 or 0, described by Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30210, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutHomeBottomDisconnectGameBinding layoutHomeBottomDisconnectGameBinding = (LayoutHomeBottomDisconnectGameBinding) proxyResult.result;
            AppMethodBeat.o(10389);
            return layoutHomeBottomDisconnectGameBinding;
        }
        // The layout is never attached during inflation. parent only lends layout params, and the
        // manual addView below does the attaching, which needs parent to be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.layout_home_bottom_disconnect_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Fails with the missing-view NullPointerException if the inflated tree lacks ivClose,
        // iv_left or tvTitle.
        LayoutHomeBottomDisconnectGameBinding bind = bind(view);
        AppMethodBeat.o(10389);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
