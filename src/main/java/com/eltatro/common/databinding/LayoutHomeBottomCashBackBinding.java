/*
 * Binds the views of the layout_home_bottom_cash_back layout: an ImageView and four TPI18nTextView
 * children under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id, stops at the first one that is missing, and otherwise passes them all to the
 * private constructor. Every public method except getRootLayout first hands its arguments to
 * PatchProxy.proxy and returns that result instead when it is flagged as supported. All view
 * fields are final, so a binding keeps the same views for its whole life.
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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutHomeBottomCashBackBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in the class. It is static and not final, so it can be
     * set from outside. The local code runs whenever the proxy reports a call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the same ConstraintLayout as rootLayout, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TPI18nTextView tvClaim;
    @NonNull
    public final TPI18nTextView tvRemainTime;
    @NonNull
    public final TPI18nTextView tvSubTitle;
    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutHomeBottomCashBackBinding(@NonNull ConstraintLayout rootLayout2, @NonNull ImageView ivClose2, @NonNull ConstraintLayout rootView2, @NonNull TPI18nTextView tvClaim2, @NonNull TPI18nTextView tvRemainTime2, @NonNull TPI18nTextView tvSubTitle2, @NonNull TPI18nTextView tvTitle2) {
        this.rootLayout = rootLayout2;
        this.ivClose = ivClose2;
        this.rootView = rootView2;
        this.tvClaim = tvClaim2;
        this.tvRemainTime = tvRemainTime2;
        this.tvSubTitle = tvSubTitle2;
        this.tvTitle = tvTitle2;
    }

    @NonNull
    public static LayoutHomeBottomCashBackBinding bind(@NonNull View rootView2) {
        // Each exit below (the proxied return, the normal return and the throw) calls
        // AppMethodBeat.o with the same tag, so the enter and exit marks stay paired even when
        // bind fails.
        AppMethodBeat.i(10387);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView2}, null, changeQuickRedirect, true, 30207, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomCashBackBinding layoutHomeBottomCashBackBinding = (LayoutHomeBottomCashBackBinding) proxyResult.result;
            AppMethodBeat.o(10387);
            return layoutHomeBottomCashBackBinding;
        }
        // id is reassigned before each lookup, so when a lookup yields null the message below
        // names that view. For example, if tvRemainTime is absent, id is R.id.tvRemainTime, and
        // tvSubTitle and tvTitle are never looked up.
        int id = R.id.ivClose;
        ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivClose);
        if (ivClose2 != null) {
            // The root itself is cast, not looked up, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
            id = R.id.tvClaim;
            TPI18nTextView tvClaim2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvClaim);
            if (tvClaim2 != null) {
                id = R.id.tvRemainTime;
                TPI18nTextView tvRemainTime2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvRemainTime);
                if (tvRemainTime2 != null) {
                    id = R.id.tvSubTitle;
                    TPI18nTextView tvSubTitle2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvSubTitle);
                    if (tvSubTitle2 != null) {
                        id = R.id.tvTitle;
                        TPI18nTextView tvTitle2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                        if (tvTitle2 != null) {
                            LayoutHomeBottomCashBackBinding layoutHomeBottomCashBackBinding2 = new LayoutHomeBottomCashBackBinding(constraintLayout, ivClose2, constraintLayout, tvClaim2, tvRemainTime2, tvSubTitle2, tvTitle2);
                            AppMethodBeat.o(10387);
                            return layoutHomeBottomCashBackBinding2;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. getResourceName turns the id
        // into its resource name for the message.
        String concat = "Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(concat);
        AppMethodBeat.o(10387);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutHomeBottomCashBackBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10385);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30205, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomCashBackBinding layoutHomeBottomCashBackBinding = (LayoutHomeBottomCashBackBinding) proxyResult.result;
            AppMethodBeat.o(10385);
            return layoutHomeBottomCashBackBinding;
        }
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent until a caller adds it to one.
        LayoutHomeBottomCashBackBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10385);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30208, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static LayoutHomeBottomCashBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10386);
        // The boolean is boxed for the proxy as a Byte, 1 for true and 0 for false, matched by
        // Boolean.TYPE in the class array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30206, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutHomeBottomCashBackBinding layoutHomeBottomCashBackBinding = (LayoutHomeBottomCashBackBinding) proxyResult.result;
            AppMethodBeat.o(10386);
            return layoutHomeBottomCashBackBinding;
        }
        // Inflates with attachToRoot false even when attaching is requested, so parent only
        // supplies layout params here and the view is added below. With attachToParent true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.layout_home_bottom_cash_back, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LayoutHomeBottomCashBackBinding bind = bind(view);
        AppMethodBeat.o(10386);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
