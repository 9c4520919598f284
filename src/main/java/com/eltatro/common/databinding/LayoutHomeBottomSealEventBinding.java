/*
 * Binds the views of the layout_home_bottom_seal_event layout: two ImageView children and five
 * TPI18nTextView children under a ConstraintLayout root. The text views include separate hour,
 * minute and second fields. The inflate overloads build the tree and pass it to bind, which runs
 * seven id lookups in a fixed order and builds the binding only when all seven succeed. Each
 * public method except getRootLayout first offers its call to PatchProxy.proxy and returns the
 * proxy's result when it is flagged supported. The trace marks from AppMethodBeat bracket every
 * static method on all its exit paths.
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

public final class LayoutHomeBottomSealEventBinding implements ViewBinding {
    /**
     * Read by each PatchProxy.proxy call in this class. It is static and mutable, and the local
     * code runs whenever the proxy reports a call unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivIconBg;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the same ConstraintLayout as rootLayout, since the constructor receives the cast root
     * view for both.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TPI18nTextView tvSubTitle;
    @NonNull
    public final TPI18nTextView tvTimeHour;
    @NonNull
    public final TPI18nTextView tvTimeMinute;
    @NonNull
    public final TPI18nTextView tvTimeSecond;
    @NonNull
    public final TPI18nTextView tvTitle;

    private LayoutHomeBottomSealEventBinding(@NonNull ConstraintLayout rootLayout2, @NonNull ImageView ivClose2, @NonNull ImageView ivIconBg2, @NonNull ConstraintLayout rootView2, @NonNull TPI18nTextView tvSubTitle2, @NonNull TPI18nTextView tvTimeHour2, @NonNull TPI18nTextView tvTimeMinute2, @NonNull TPI18nTextView tvTimeSecond2, @NonNull TPI18nTextView tvTitle2) {
        this.rootLayout = rootLayout2;
        this.ivClose = ivClose2;
        this.ivIconBg = ivIconBg2;
        this.rootView = rootView2;
        this.tvSubTitle = tvSubTitle2;
        this.tvTimeHour = tvTimeHour2;
        this.tvTimeMinute = tvTimeMinute2;
        this.tvTimeSecond = tvTimeSecond2;
        this.tvTitle = tvTitle2;
    }

    @NonNull
    public static LayoutHomeBottomSealEventBinding bind(@NonNull View rootView2) {
        AppMethodBeat.i(10393);
        // When the proxy supplies a result, none of the lookups below run and no missing-view
        // check is made.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView2}, null, changeQuickRedirect, true, 30215, new Class[]{View.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomSealEventBinding layoutHomeBottomSealEventBinding = (LayoutHomeBottomSealEventBinding) proxyResult.result;
            AppMethodBeat.o(10393);
            return layoutHomeBottomSealEventBinding;
        }
        // id is updated before each of the seven lookups, so it names the first child that comes
        // back null. For example, a missing tvTimeMinute leaves id as R.id.tvTimeMinute, and
        // tvTimeSecond and tvTitle are never searched.
        int id = R.id.ivClose;
        ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivClose);
        if (ivClose2 != null) {
            id = R.id.ivIconBg;
            ImageView ivIconBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivIconBg);
            if (ivIconBg2 != null) {
                // The root is cast, not searched for, so a non-ConstraintLayout root throws
                // ClassCastException here after ivClose and ivIconBg were found.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                id = R.id.tvSubTitle;
                TPI18nTextView tvSubTitle2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvSubTitle);
                if (tvSubTitle2 != null) {
                    id = R.id.tvTimeHour;
                    TPI18nTextView tvTimeHour2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTimeHour);
                    if (tvTimeHour2 != null) {
                        id = R.id.tvTimeMinute;
                        TPI18nTextView tvTimeMinute2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTimeMinute);
                        if (tvTimeMinute2 != null) {
                            id = R.id.tvTimeSecond;
                            TPI18nTextView tvTimeSecond2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTimeSecond);
                            if (tvTimeSecond2 != null) {
                                id = R.id.tvTitle;
                                TPI18nTextView tvTitle2 = (TPI18nTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                                if (tvTitle2 != null) {
                                    // The two ConstraintLayout arguments are the same root,
                                    // filling rootLayout and rootView.
                                    LayoutHomeBottomSealEventBinding layoutHomeBottomSealEventBinding2 = new LayoutHomeBottomSealEventBinding(constraintLayout, ivClose2, ivIconBg2, constraintLayout, tvSubTitle2, tvTimeHour2, tvTimeMinute2, tvTimeSecond2, tvTitle2);
                                    AppMethodBeat.o(10393);
                                    return layoutHomeBottomSealEventBinding2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. The resource name of id goes into a
        // NullPointerException, and AppMethodBeat.o runs before the throw to close the trace mark.
        String concat = "Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(concat);
        AppMethodBeat.o(10393);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutHomeBottomSealEventBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10391);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30213, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            LayoutHomeBottomSealEventBinding layoutHomeBottomSealEventBinding = (LayoutHomeBottomSealEventBinding) proxyResult.result;
            AppMethodBeat.o(10391);
            return layoutHomeBottomSealEventBinding;
        }
        // Passes a null parent and false, so no layout params from a parent are applied.
        LayoutHomeBottomSealEventBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10391);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30216, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static LayoutHomeBottomSealEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10392);
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object[] the proxy takes, and
        // Boolean.TYPE records its real type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30214, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            LayoutHomeBottomSealEventBinding layoutHomeBottomSealEventBinding = (LayoutHomeBottomSealEventBinding) proxyResult.result;
            AppMethodBeat.o(10392);
            return layoutHomeBottomSealEventBinding;
        }
        // Inflation never attaches, so parent only provides layout params. Attaching is done by
        // addView below, which throws if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.layout_home_bottom_seal_event, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Throws the missing-view NullPointerException if any of the seven ids is absent from the
        // inflated layout.
        LayoutHomeBottomSealEventBinding bind = bind(view);
        AppMethodBeat.o(10392);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
