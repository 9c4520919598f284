/*
 * Binds the views of the dialog_home_coupon layout, a RelativeLayout root with an icon-font close
 * button, two item images, an animated title image, bottom, close and content containers, a
 * RecyclerView and three text views, to typed final fields. Inflation funnels into bind, which
 * finds every child or throws, and only bind constructs an instance. Every public method first
 * offers its call to PatchProxy with the static changeQuickRedirect hook and returns the hook's
 * result when that is marked supported. The static methods open a trace marker on entry and close
 * it before each return and before the explicit throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogHomeCouponBinding implements ViewBinding {
    /**
     * Static patch hook read by every PatchProxy.proxy call in this class, so one assignment can
     * redirect all of its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The close control is a TPIconFontView rather than an ImageView, so code written against the
     * other dialog bindings cannot treat this field as an ImageView.
     */
    @NonNull
    public final TPIconFontView ivClose;
    @NonNull
    public final AppCompatImageView ivItem1;
    @NonNull
    public final AppCompatImageView ivItem2;
    /**
     * Typed as TPLottieImageView; bind casts whatever view carries iv_title to this type, so a
     * layout change to another view type fails there with a ClassCastException.
     */
    @NonNull
    public final TPLottieImageView ivTitle;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    public final LinearLayout layoutContent;
    /**
     * The binding only locates the RecyclerView; it sets no adapter or layout manager, so the
     * caller must supply both before items appear.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TPI18nTextView tvDone;
    @NonNull
    public final TPI18nTextView tvTipCenter;
    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Private, so an instance only comes from bind after every lookup has returned a non-null
     * view, making each field safe to use without null checks.
     */
    private DialogHomeCouponBinding(@NonNull RelativeLayout rootView, @NonNull TPIconFontView ivClose, @NonNull AppCompatImageView ivItem1, @NonNull AppCompatImageView ivItem2, @NonNull TPLottieImageView ivTitle, @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutClose, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerView, @NonNull TPI18nTextView tvDone, @NonNull TPI18nTextView tvTipCenter, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivItem1 = ivItem1;
        this.ivItem2 = ivItem2;
        this.ivTitle = ivTitle;
        this.layoutBottom = layoutBottom;
        this.layoutClose = layoutClose;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.tvDone = tvDone;
        this.tvTipCenter = tvTipCenter;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported hook result is returned as the root; otherwise the call returns
        // getRootLayout's object as a plain View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30040, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10259);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30037, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogHomeCouponBinding dialogHomeCouponBinding = (DialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10259);
            return dialogHomeCouponBinding;
        }
        // Uses no parent and no attach, so the root is inflated without container layout params
        // and stays detached.
        DialogHomeCouponBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10259);
        return inflate;
    }

    @NonNull
    public static DialogHomeCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10260);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30038, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogHomeCouponBinding dialogHomeCouponBinding = (DialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10260);
            return dialogHomeCouponBinding;
        }
        // Attach is always false here so the returned view is the layout root bind expects rather
        // than the parent; parent is still given so the root's layout params are built for it.
        View root = inflater.inflate(R.layout.dialog_home_coupon, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, this addView call throws
            // a NullPointerException.
            parent.addView(root);
        }
        DialogHomeCouponBinding bind = bind(root);
        AppMethodBeat.o(10260);
        return bind;
    }

    @NonNull
    public static DialogHomeCouponBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10261);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30039, new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogHomeCouponBinding dialogHomeCouponBinding = (DialogHomeCouponBinding) proxyResult.result;
            AppMethodBeat.o(10261);
            return dialogHomeCouponBinding;
        }
        // i tracks the id about to be looked up, so if the chain stops at a null result, the
        // exception names that very id.
        int i = R.ViewIds.iv_close;
        // The eleven lookups run in field order and stop at the first miss, so when several views
        // are missing, only the earliest in this order is reported.
        TPIconFontView ivClose = (TPIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_close);
        if (ivClose != null) {
            i = R.ViewIds.iv_item_1;
            AppCompatImageView ivItem1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_item_1);
            if (ivItem1 != null) {
                i = R.ViewIds.iv_item_2;
                AppCompatImageView ivItem2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_item_2);
                if (ivItem2 != null) {
                    i = R.ViewIds.iv_title;
                    TPLottieImageView ivTitle = (TPLottieImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_title);
                    if (ivTitle != null) {
                        i = R.ViewIds.layout_bottom;
                        RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_bottom);
                        if (layoutBottom != null) {
                            i = R.ViewIds.layout_close;
                            RelativeLayout layoutClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_close);
                            if (layoutClose != null) {
                                i = R.ViewIds.layout_content;
                                LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_content);
                                if (layoutContent != null) {
                                    i = R.ViewIds.recycler_view;
                                    // If recycler_view is absent while every earlier view exists,
                                    // i holds recycler_view's id at the throw and the message
                                    // names that resource.
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.recycler_view);
                                    if (recyclerView != null) {
                                        i = R.ViewIds.tv_done;
                                        TPI18nTextView tvDone = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done);
                                        if (tvDone != null) {
                                            i = R.ViewIds.tv_tip_center;
                                            TPI18nTextView tvTipCenter = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_tip_center);
                                            if (tvTipCenter != null) {
                                                i = R.ViewIds.tv_title;
                                                TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
                                                if (tvTitle != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root cast raises a ClassCastException if the
                                                    // layout root is not a RelativeLayout.
                                                    DialogHomeCouponBinding dialogHomeCouponBinding2 = new DialogHomeCouponBinding((RelativeLayout) rootView, ivClose, ivItem1, ivItem2, ivTitle, layoutBottom, layoutClose, layoutContent, recyclerView, tvDone, tvTipCenter, tvTitle);
                                                    AppMethodBeat.o(10261);
                                                    return dialogHomeCouponBinding2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of id i rather than its number; the trace marker
        // is closed first so entry and exit stay paired on this failure path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10261);
        throw nullPointerException;
    }
}
