/*
 * Binds the views of the second account sign-in layout, R.layout.layout_account_signin_view_v2, to
 * typed fields so callers can reach each child without further ID lookups. One inflate overload
 * delegates to the other, which inflates the tree, optionally attaches it to a parent and hands
 * the root to bind. bind looks up the twenty required children in a fixed order and builds the
 * binding only when every one is present; otherwise it throws naming the first missing ID. Each
 * public method first asks PatchProxy.proxy, with the shared static changeQuickRedirect hook,
 * whether a patch handles the call, and returns that result when it is marked supported. Matching
 * AppMethodBeat.i and AppMethodBeat.o calls bracket inflate and bind, and the o call runs on every
 * exit path, including the throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Holds the layout root plus one final reference per required child. The constructor is private,
 * so a binding comes from bind or from a supported proxy result, and one built by bind has all
 * twenty-one fields filled.
 */
public final class LayoutAccountSigninViewV2Binding implements ViewBinding {
    /**
     * A static hook given to every PatchProxy.proxy call in this class. It is public and
     * non-final, so it can be assigned from outside, and one value governs all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the root returned by getRoot. bind casts its argument to RelativeLayout only after
     * all twenty lookups succeed, so a root of another class throws ClassCastException at that
     * point.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nButtonView btnLogin;

    @NonNull
    public final TPIconFontView iconTitleEdit;

    /**
     * Typed as ConstraintLayout by bind's cast. A view with this ID but another class makes bind
     * throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout imArea;

    @NonNull
    public final TPIconFontView imIcon;

    @NonNull
    public final TPI18nTextView imIconNum;

    @NonNull
    public final ImageView ivTpStar;

    @NonNull
    public final ConstraintLayout layoutAfterLogin;

    @NonNull
    public final RelativeLayout layoutBeforeLogin;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final ConstraintLayout leftArea;

    @NonNull
    public final LinearLayout llBeforeContent;

    @NonNull
    public final TPLottieImageView lottieBeforeRight;

    @NonNull
    public final ConstraintLayout messageArea;

    @NonNull
    public final TPIconFontView messageIcon;

    /**
     * bind stores this view without a cast, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View messageRedDot;

    @NonNull
    public final ConstraintLayout rightArea;

    @NonNull
    public final TPI18nTextView tvAfterTitle;

    @NonNull
    public final TPI18nTextView tvBeforeMessage;

    @NonNull
    public final TPI18nTextView tvBeforeTitle;

    /**
     * Like messageRedDot, this is kept as a plain View with no cast, so only its presence under
     * the root is checked.
     */
    @NonNull
    public final View viewEditNameContainer;

    /**
     * Stores the views exactly as bind passes them, in the same parameter order as the lookups,
     * and validates nothing itself. Keep this order in step with the constructor call in bind: two
     * arguments of the same type swapped would compile and bind the wrong views.
     */
    private LayoutAccountSigninViewV2Binding(@NonNull RelativeLayout rootView, @NonNull TPI18nButtonView btnLogin, @NonNull TPIconFontView iconTitleEdit, @NonNull ConstraintLayout imArea,
                                             @NonNull TPIconFontView imIcon, @NonNull TPI18nTextView imIconNum, @NonNull ImageView ivTpStar,
                                             @NonNull ConstraintLayout layoutAfterLogin, @NonNull RelativeLayout layoutBeforeLogin,
                                             @NonNull RelativeLayout layoutContent, @NonNull ConstraintLayout leftArea, @NonNull LinearLayout llBeforeContent,
                                             @NonNull TPLottieImageView lottieBeforeRight, @NonNull ConstraintLayout messageArea,
                                             @NonNull TPIconFontView messageIcon, @NonNull View messageRedDot, @NonNull ConstraintLayout rightArea,
                                             @NonNull TPI18nTextView tvAfterTitle, @NonNull TPI18nTextView tvBeforeMessage,
                                             @NonNull TPI18nTextView tvBeforeTitle, @NonNull View viewEditNameContainer) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.iconTitleEdit = iconTitleEdit;
        this.imArea = imArea;
        this.imIcon = imIcon;
        this.imIconNum = imIconNum;
        this.ivTpStar = ivTpStar;
        this.layoutAfterLogin = layoutAfterLogin;
        this.layoutBeforeLogin = layoutBeforeLogin;
        this.layoutContent = layoutContent;
        this.leftArea = leftArea;
        this.llBeforeContent = llBeforeContent;
        this.lottieBeforeRight = lottieBeforeRight;
        this.messageArea = messageArea;
        this.messageIcon = messageIcon;
        this.messageRedDot = messageRedDot;
        this.rightArea = rightArea;
        this.tvAfterTitle = tvAfterTitle;
        this.tvBeforeMessage = tvBeforeMessage;
        this.tvBeforeTitle = tvBeforeTitle;
        this.viewEditNameContainer = viewEditNameContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Calls the proxy as an instance method, with this as the target and false as the static
        // flag. A supported result is cast to RelativeLayout and returned in place of the stored
        // root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30180, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }


    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller must add it to a hierarchy.
     */
    @NonNull
    public static LayoutAccountSigninViewV2Binding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10364);
        // The argument and its type are passed as parallel arrays, with a null target because the
        // method is static and true for the static flag. A supported result is cast and returned
        // with no inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30177, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountSigninViewV2Binding layoutAccountSigninViewV2Binding = (LayoutAccountSigninViewV2Binding) result.result;
            AppMethodBeat.o(10364);
            return layoutAccountSigninViewV2Binding;
        }
        // Delegates to the three-argument overload with a null parent and attachToParent false, so
        // both overloads share one inflation path.
        LayoutAccountSigninViewV2Binding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10364);
        return inflate;
    }

    /**
     * Inflates the layout and adds it to parent when attachToParent is true. In that case parent
     * must be non-null, because addView is called on it with no check.
     */
    @NonNull
    public static LayoutAccountSigninViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10365);
        // The boolean is boxed as a Byte of 1 or 0 while its declared type stays Boolean.TYPE. For
        // example, attachToParent false is sent as Byte 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30178, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            LayoutAccountSigninViewV2Binding layoutAccountSigninViewV2Binding = (LayoutAccountSigninViewV2Binding) result.result;
            AppMethodBeat.o(10365);
            return layoutAccountSigninViewV2Binding;
        }
        // Passing parent with attachToRoot false lets a non-null parent supply layout params while
        // still returning the layout's own root. With true, inflate would return the parent, and
        // bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.layout_account_signin_view_v2, parent, false);
        // Attaching after inflation keeps root pointing at the layout's top view, which is what
        // bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountSigninViewV2Binding bind = bind(root);
        AppMethodBeat.o(10365);
        return bind;
    }

    /**
     * Checks the required IDs in the order they are declared and stops at the first one missing.
     * rootView must be the top of this layout and a RelativeLayout.
     */
    @NonNull
    public static LayoutAccountSigninViewV2Binding bind(@NonNull View rootView) {
        AppMethodBeat.i(10366);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30179, new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountSigninViewV2Binding layoutAccountSigninViewV2Binding = (LayoutAccountSigninViewV2Binding) result.result;
            AppMethodBeat.o(10366);
            return layoutAccountSigninViewV2Binding;
        }
        // i is reassigned before each lookup, so at any failure it holds the ID that was not
        // found. For example, if message_icon is missing, i is R.id.message_icon when control
        // reaches the throw, and none of the later IDs are searched.
        int i = R.id.btn_login;
        // findChildViewById searches the root's descendants, not the root itself, so the root's
        // own ID never satisfies a lookup.
        TPI18nButtonView btnLogin = (TPI18nButtonView) ViewBindings.findChildViewById(rootView, i);
        if (btnLogin != null) {
            i = R.id.icon_title_edit;
            TPIconFontView iconTitleEdit = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
            if (iconTitleEdit != null) {
                i = R.id.im_area;
                ConstraintLayout imArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (imArea != null) {
                    i = R.id.im_icon;
                    TPIconFontView imIcon = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
                    if (imIcon != null) {
                        i = R.id.im_icon_num;
                        TPI18nTextView imIconNum = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                        if (imIconNum != null) {
                            i = R.id.iv_tp_star;
                            ImageView ivTpStar = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivTpStar != null) {
                                i = R.id.layout_after_login;
                                ConstraintLayout layoutAfterLogin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if (layoutAfterLogin != null) {
                                    i = R.id.layout_before_login;
                                    RelativeLayout layoutBeforeLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (layoutBeforeLogin != null) {
                                        i = R.id.layout_content;
                                        RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (layoutContent != null) {
                                            i = R.id.left_area;
                                            ConstraintLayout leftArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (leftArea != null) {
                                                i = R.id.ll_before_content;
                                                LinearLayout llBeforeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (llBeforeContent != null) {
                                                    i = R.id.lottie_before_right;
                                                    TPLottieImageView lottieBeforeRight = (TPLottieImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (lottieBeforeRight != null) {
                                                        i = R.id.message_area;
                                                        ConstraintLayout messageArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (messageArea != null) {
                                                            i = R.id.message_icon;
                                                            TPIconFontView messageIcon = (TPIconFontView) ViewBindings.findChildViewById(rootView, i);
                                                            if (messageIcon != null) {
                                                                i = R.id.message_red_dot;
                                                                // No cast here. Any view class with this ID passes
                                                                // as long as it exists under the root.
                                                                View messageRedDot = ViewBindings.findChildViewById(rootView, i);
                                                                if (messageRedDot != null) {
                                                                    i = R.id.right_area;
                                                                    ConstraintLayout rightArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (rightArea != null) {
                                                                        i = R.id.tv_after_title;
                                                                        TPI18nTextView tvAfterTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (tvAfterTitle != null) {
                                                                            i = R.id.tv_before_message;
                                                                            TPI18nTextView tvBeforeMessage = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvBeforeMessage != null) {
                                                                                i = R.id.tv_before_title;
                                                                                TPI18nTextView tvBeforeTitle = (TPI18nTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvBeforeTitle != null) {
                                                                                    i = R.id.view_edit_name_container;
                                                                                    // The last lookup. Its failure still names
                                                                                    // view_edit_name_container, because i was set just
                                                                                    // above.
                                                                                    View viewEditNameContainer = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (viewEditNameContainer != null) {
                                                                                        // Reached only when all twenty lookups returned a
                                                                                        // view, so every argument passed here is non-null.
                                                                                        LayoutAccountSigninViewV2Binding layoutAccountSigninViewV2Binding2 = new LayoutAccountSigninViewV2Binding((RelativeLayout) rootView, btnLogin, iconTitleEdit, imArea, imIcon, imIconNum, ivTpStar, layoutAfterLogin, layoutBeforeLogin, layoutContent, leftArea, llBeforeContent, lottieBeforeRight, messageArea, messageIcon, messageRedDot, rightArea, tvAfterTitle, tvBeforeMessage, tvBeforeTitle, viewEditNameContainer);
                                                                                        AppMethodBeat.o(10366);
                                                                                        return layoutAccountSigninViewV2Binding2;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls out of the nested ifs to this point. The message appends the
        // resource name of i, and AppMethodBeat.o runs before the throw so the trace bracket
        // opened on entry is closed on this path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(10366);
        throw nullPointerException;
    }
}
