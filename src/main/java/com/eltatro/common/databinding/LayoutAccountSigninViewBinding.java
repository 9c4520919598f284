/*
 * Binds the views of the account sign-in layout to typed fields, so callers reach each child once
 * instead of repeating ID lookups. The inflate overloads build the view tree from
 * R.layout.layout_account_signin_view and pass its root to bind. bind looks up each required child
 * by ID and either constructs the binding or throws when one is absent. Each public method first
 * offers its call to PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when
 * it is marked supported; otherwise it runs its own body. In inflate and bind, AppMethodBeat.i and
 * AppMethodBeat.o calls with the same number bracket the body, and the o call runs before every
 * return and before the throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds the root plus one final reference per required child. The constructor is private, so
 * instances come from bind or from a supported proxy result, and a binding built by bind has every
 * field filled.
 */
public final class LayoutAccountSigninViewBinding implements ViewBinding {
    /**
     * A static hook passed to every PatchProxy.proxy call in this class. It is public and
     * non-final, so it can be assigned from outside, and it is shared by all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the root of the inflated layout, returned by getRoot. bind casts the view it
     * receives to RelativeLayout only after all lookups succeed, so a root of another class fails
     * there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nButtonView btnLogin;

    @NonNull
    public final TPIconFontView imIcon;

    @NonNull
    public final ImageView ivTpStar;

    @NonNull
    public final LinearLayout layoutAfterLogin;

    @NonNull
    public final RelativeLayout layoutBeforeLogin;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout llBeforeContent;

    @NonNull
    public final TPLottieImageView lottieBeforeRight;

    @NonNull
    public final TPI18nTextView tvAfterTitle;

    @NonNull
    public final TPI18nTextView tvBeforeMessage;

    @NonNull
    public final TPI18nTextView tvBeforeTitle;

    /**
     * Stores the views as bind found them and checks none of them. The non-null guarantee rests on
     * bind having already rejected any missing view.
     */
    private LayoutAccountSigninViewBinding(@NonNull RelativeLayout rootView, @NonNull TPI18nButtonView btnLogin, @NonNull TPIconFontView imIcon, @NonNull ImageView ivTpStar, @NonNull LinearLayout layoutAfterLogin, @NonNull RelativeLayout layoutBeforeLogin, @NonNull RelativeLayout layoutContent, @NonNull LinearLayout llBeforeContent, @NonNull TPLottieImageView lottieBeforeRight, @NonNull TPI18nTextView tvAfterTitle, @NonNull TPI18nTextView tvBeforeMessage, @NonNull TPI18nTextView tvBeforeTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.imIcon = imIcon;
        this.ivTpStar = ivTpStar;
        this.layoutAfterLogin = layoutAfterLogin;
        this.layoutBeforeLogin = layoutBeforeLogin;
        this.layoutContent = layoutContent;
        this.llBeforeContent = llBeforeContent;
        this.lottieBeforeRight = lottieBeforeRight;
        this.tvAfterTitle = tvAfterTitle;
        this.tvBeforeMessage = tvBeforeMessage;
        this.tvBeforeTitle = tvBeforeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // An instance call passes this as the target and false as the static flag. A supported
        // proxy result replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30176, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and nothing is
     * attached.
     */
    @NonNull
    public static LayoutAccountSigninViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10361);
        // Arguments and their types go in as parallel arrays. The target is null because the
        // method is static, and the static flag is true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30173, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountSigninViewBinding layoutAccountSigninViewBinding = (LayoutAccountSigninViewBinding) result.result;
            AppMethodBeat.o(10361);
            return layoutAccountSigninViewBinding;
        }
        LayoutAccountSigninViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10361);
        return inflate;
    }

    /**
     * Inflates the layout and, if asked, adds it to parent. When attachToParent is true, parent
     * must be non-null because addView is called on it directly.
     */
    @NonNull
    public static LayoutAccountSigninViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10362);
        // The boolean is boxed as a Byte of 1 or 0, while its type entry stays Boolean.TYPE. For
        // example, attachToParent true is sent as Byte 1.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30174, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            LayoutAccountSigninViewBinding layoutAccountSigninViewBinding = (LayoutAccountSigninViewBinding) result.result;
            AppMethodBeat.o(10362);
            return layoutAccountSigninViewBinding;
        }
        // Inflating with attachToRoot true would return the parent instead of the layout root.
        // Passing false, while still passing a non-null parent, lets that parent supply layout
        // params, and the attach is done by hand below.
        View root = inflater.inflate(R.layout.layout_account_signin_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountSigninViewBinding bind = bind(root);
        AppMethodBeat.o(10362);
        return bind;
    }

    /**
     * Looks up the required children under rootView in a fixed order and stops at the first
     * missing one. rootView must be the root of this layout.
     */
    @NonNull
    public static LayoutAccountSigninViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10363);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30175, new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountSigninViewBinding layoutAccountSigninViewBinding = (LayoutAccountSigninViewBinding) result.result;
            AppMethodBeat.o(10363);
            return layoutAccountSigninViewBinding;
        }
        // i always holds the ID currently being looked up, so after a failed lookup it still names
        // that view for the message below. For example, if im_icon is absent, i equals
        // R.id.im_icon when control reaches the throw.
        int i = R.id.btn_login;
        // findChildViewById searches the root's descendants, not the root itself. A view that has
        // the right ID but a different class fails the cast with ClassCastException rather than
        // the exception thrown below.
        TPI18nButtonView btnLogin = (TPI18nButtonView) ViewBindings.findChildViewById(rootView, i);
        if (btnLogin != null) {
            i = R.id.im_icon;
            TPIconFontView imIcon = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
            if (imIcon != null) {
                i = R.id.iv_tp_star;
                ImageView ivTpStar = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivTpStar != null) {
                    i = R.id.layout_after_login;
                    LinearLayout layoutAfterLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (layoutAfterLogin != null) {
                        i = R.id.layout_before_login;
                        RelativeLayout layoutBeforeLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (layoutBeforeLogin != null) {
                            i = R.id.layout_content;
                            RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (layoutContent != null) {
                                i = R.id.ll_before_content;
                                LinearLayout llBeforeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (llBeforeContent != null) {
                                    i = R.id.lottie_before_right;
                                    TPLottieImageView lottieBeforeRight = (TPLottieImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (lottieBeforeRight != null) {
                                        i = R.id.tv_after_title;
                                        TPI18nTextView tvAfterTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvAfterTitle != null) {
                                            i = R.id.tv_before_message;
                                            TPI18nTextView tvBeforeMessage = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvBeforeMessage != null) {
                                                i = R.id.tv_before_title;
                                                TPI18nTextView tvBeforeTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvBeforeTitle != null) {
                                                    // Reached only when all eleven lookups found a view.
                                                    LayoutAccountSigninViewBinding layoutAccountSigninViewBinding2 = new LayoutAccountSigninViewBinding((RelativeLayout) rootView, btnLogin, imIcon, ivTpStar, layoutAfterLogin, layoutBeforeLogin, layoutContent, llBeforeContent, lottieBeforeRight, tvAfterTitle, tvBeforeMessage, tvBeforeTitle);
                                                    AppMethodBeat.o(10363);
                                                    return layoutAccountSigninViewBinding2;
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
        // Any failed lookup falls out of the nested ifs to here. The message appends the resource
        // name of the missing ID, and AppMethodBeat.o runs before the throw to close the bracket
        // opened on entry.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10363);
        throw nullPointerException;
    }
}
