/*
 * Binds the is2_select_dialog layout to typed fields: inflate builds the layout, and bind looks up
 * ten required child views by id and holds them with the root. The lookups run in field order, and
 * the first id not found stops the search and raises a NullPointerException naming that resource.
 * The root is cast to FrameLayout, so the layout's top view must be one.
 */
package ctrip.android.view.slideviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.view.slideviewlib.common.widget.ISButton;
import ctrip.android.view.slideviewlib.common.widget.ISMarqueeTextView;
import ctrip.android.view.slideviewlib.common.widget.ISMaxSizeView;
import ctrip.android.view.slideviewlib.common.widget.ISTextView;
import ctrip.android.view.slideviewlib.common.widget.ISTouchImageView;

public final class Is2SelectDialogBinding implements ViewBinding {
    /**
     * Patch slot checked at the start of each method; when a patch reports isSupported, its result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every public view field is non-null once bind returns, because bind throws rather than build
     * a holder with a gap.
     */
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final ISMaxSizeView dialog;
    @NonNull
    public final ISMarqueeTextView imageText;
    @NonNull
    public final ISTouchImageView imageVerify;
    @NonNull
    public final AppCompatImageView refreshBtn;
    @NonNull
    public final LinearLayout refreshImageLayout;
    @NonNull
    public final ISTextView refreshText;
    @NonNull
    public final AppCompatImageView smallImageVerify;
    @NonNull
    public final LinearLayout topImage;
    @NonNull
    public final ISButton verifyAndSubmit;
    /**
     * The view passed to bind, cast to FrameLayout and returned by both getRoot and getRootView.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind, which has already found every child.
     */
    private Is2SelectDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView close, @NonNull ISMaxSizeView dialog, @NonNull ISMarqueeTextView imageText, @NonNull ISTouchImageView imageVerify, @NonNull AppCompatImageView refreshBtn, @NonNull LinearLayout refreshImageLayout, @NonNull ISTextView refreshText, @NonNull AppCompatImageView smallImageVerify, @NonNull LinearLayout topImage, @NonNull ISButton verifyAndSubmit) {
        this.rootView = rootView;
        this.close = close;
        this.dialog = dialog;
        this.imageText = imageText;
        this.imageVerify = imageVerify;
        this.refreshBtn = refreshBtn;
        this.refreshImageLayout = refreshImageLayout;
        this.refreshText = refreshText;
        this.smallImageVerify = smallImageVerify;
        this.topImage = topImage;
        this.verifyAndSubmit = verifyAndSubmit;
    }

    @NonNull
    public static Is2SelectDialogBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 52924, new Class[]{View.class});
        if (proxy.isSupported) {
            return (Is2SelectDialogBinding) proxy.result;
        }
        int i = ViewIds.close;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView2 != null) {
            i = ViewIds.dialog;
            ISMaxSizeView iSMaxSizeView = (ISMaxSizeView) ViewBindings.findChildViewById(view, i);
            if (iSMaxSizeView != null) {
                i = ViewIds.image_text;
                ISMarqueeTextView iSMarqueeTextView = (ISMarqueeTextView) ViewBindings.findChildViewById(view, i);
                if (iSMarqueeTextView != null) {
                    i = ViewIds.image_verify;
                    ISTouchImageView iSTouchImageView = (ISTouchImageView) ViewBindings.findChildViewById(view, i);
                    if (iSTouchImageView != null) {
                        i = ViewIds.refresh_btn;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView3 != null) {
                            i = ViewIds.refresh_image_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = ViewIds.refresh_text;
                                ISTextView iSTextView = (ISTextView) ViewBindings.findChildViewById(view, i);
                                if (iSTextView != null) {
                                    i = ViewIds.small_image_verify;
                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatImageView4 != null) {
                                        i = ViewIds.top_image;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout2 != null) {
                                            i = ViewIds.verify_and_submit;
                                            ISButton iSButton = (ISButton) ViewBindings.findChildViewById(view, i);
                                            if (iSButton != null) {
                                                // The FrameLayout cast throws ClassCastException if
                                                // the root is some other view type.
                                                return new Is2SelectDialogBinding((FrameLayout) view, appCompatImageView2, iSMaxSizeView, iSMarqueeTextView, iSTouchImageView, appCompatImageView3, linearLayout, iSTextView, appCompatImageView4, linearLayout2, iSButton);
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
        // getResourceName gives the id in package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static Is2SelectDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 52922, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            return (Is2SelectDialogBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52925, new Class[0]);
        // Returns the same object as getRootView, typed as View to match the interface.
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static Is2SelectDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52923, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            return (Is2SelectDialogBinding) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.is2_select_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws while the view is already inside
        // the parent.
        return bind(inflate);
    }
}
