/*
 * Binds the views of the dialog_eu_business layout, a RelativeLayout root holding a close icon and
 * its container, a top image, three item images, a coupon container and three text views, to typed
 * final fields. Inflation goes through bind, or a caller passes an already inflated root to bind
 * directly. The static changeQuickRedirect hook is offered each public call through PatchProxy
 * first, and a supported result replaces the method's own work. Trace markers open on entry to
 * each static method and close before each return and the explicit throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class DialogEuBusinessBinding implements ViewBinding {
    /**
     * Shared by all instances and static methods here; a single assignment by the patch runtime
     * affects every PatchProxy.proxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each of the ten child fields comes from a lookup that bind has checked for null, so on any
     * built instance all of them refer to real views in this layout.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AppCompatImageView ivItem1;
    @NonNull
    public final AppCompatImageView ivItem2;
    @NonNull
    public final AppCompatImageView ivItem3;
    @NonNull
    public final AppCompatImageView ivTopImage;
    @NonNull
    public final RelativeLayout layoutClose;
    @NonNull
    public final LinearLayout layoutCoupon;
    @NonNull
    public final TPI18nTextView tvContent;
    @NonNull
    public final TPI18nTextView tvDone;
    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * Only bind calls this constructor, so an instance exists only after all ten lookups have
     * succeeded.
     */
    private DialogEuBusinessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivItem1, @NonNull AppCompatImageView ivItem2, @NonNull AppCompatImageView ivItem3, @NonNull AppCompatImageView ivTopImage, @NonNull RelativeLayout layoutClose, @NonNull LinearLayout layoutCoupon, @NonNull TPI18nTextView tvContent, @NonNull TPI18nTextView tvDone, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivItem1 = ivItem1;
        this.ivItem2 = ivItem2;
        this.ivItem3 = ivItem3;
        this.ivTopImage = ivTopImage;
        this.layoutClose = layoutClose;
        this.layoutCoupon = layoutCoupon;
        this.tvContent = tvContent;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported hook result is returned as the root; otherwise the same object as
        // getRootLayout is returned, widened to View.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30036, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public static DialogEuBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10256);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30033, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            DialogEuBusinessBinding dialogEuBusinessBinding = (DialogEuBusinessBinding) proxyResult.result;
            AppMethodBeat.o(10256);
            return dialogEuBusinessBinding;
        }
        // Delegates with a null parent and attachToParent false, so the view is inflated without
        // container layout params and left detached.
        DialogEuBusinessBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10256);
        return inflate;
    }

    @NonNull
    public static DialogEuBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10257);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30034, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            DialogEuBusinessBinding dialogEuBusinessBinding = (DialogEuBusinessBinding) proxyResult.result;
            AppMethodBeat.o(10257);
            return dialogEuBusinessBinding;
        }
        // The inflater is never asked to attach, so its return is the layout root itself, which
        // bind needs; passing parent still lets the root's layout params match that container.
        View root = inflater.inflate(R.layout.dialog_eu_business, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        DialogEuBusinessBinding bind = bind(root);
        AppMethodBeat.o(10257);
        return bind;
    }

    @NonNull
    public static DialogEuBusinessBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10258);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30035, new Class[]{View.class});
        if (proxyResult.isSupported) {
            DialogEuBusinessBinding dialogEuBusinessBinding = (DialogEuBusinessBinding) proxyResult.result;
            AppMethodBeat.o(10258);
            return dialogEuBusinessBinding;
        }
        // i is set to each id just before its lookup, so when a lookup returns null and the
        // nesting falls through, i still holds the id that was not found.
        int i = R.ViewIds.iv_close;
        // Lookups follow the order of the fields; when several views are missing, only the first
        // one in this order is named in the exception.
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_close);
        if (ivClose != null) {
            i = R.ViewIds.iv_item_1;
            // The three item images are looked up one after another; if iv_item_1 and iv_item_2
            // exist but iv_item_3 does not, i ends as iv_item_3's id and the message names that
            // resource.
            AppCompatImageView ivItem1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_item_1);
            if (ivItem1 != null) {
                i = R.ViewIds.iv_item_2;
                AppCompatImageView ivItem2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_item_2);
                if (ivItem2 != null) {
                    i = R.ViewIds.iv_item_3;
                    AppCompatImageView ivItem3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_item_3);
                    if (ivItem3 != null) {
                        i = R.ViewIds.iv_top_image;
                        AppCompatImageView ivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_top_image);
                        if (ivTopImage != null) {
                            i = R.ViewIds.layout_close;
                            RelativeLayout layoutClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_close);
                            if (layoutClose != null) {
                                i = R.ViewIds.layout_coupon;
                                LinearLayout layoutCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.layout_coupon);
                                if (layoutCoupon != null) {
                                    i = R.ViewIds.tv_content;
                                    TPI18nTextView tvContent = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_content);
                                    if (tvContent != null) {
                                        i = R.ViewIds.tv_done;
                                        TPI18nTextView tvDone = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_done);
                                        if (tvDone != null) {
                                            i = R.ViewIds.tv_title;
                                            TPI18nTextView tvTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
                                            if (tvTitle != null) {
                                                // Reached only when all ten children were found; the
                                                // root cast raises a ClassCastException if the
                                                // layout root is not a RelativeLayout.
                                                DialogEuBusinessBinding dialogEuBusinessBinding2 = new DialogEuBusinessBinding((RelativeLayout) rootView, ivClose, ivItem1, ivItem2, ivItem3, ivTopImage, layoutClose, layoutCoupon, tvContent, tvDone, tvTitle);
                                                AppMethodBeat.o(10258);
                                                return dialogEuBusinessBinding2;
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
        // The id is turned into its resource name for the message; the trace marker is closed
        // before the throw so entry and exit stay paired even on failure.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10258);
        throw nullPointerException;
    }
}
