/*
 * Binds the season teach dialog layout to typed view references so callers can reach its title,
 * subtitles, seven content texts, dot images, close icon and two buttons without looking them up
 * again. Both inflate overloads end in bind, which looks up each child by id in a fixed order and
 * throws on the first one it cannot find. getRoot and getRootView return the same
 * ConstraintLayout. Every public method first asks PatchProxy whether to return a replacement
 * result, and brackets its body with AppMethodBeat.i and AppMethodBeat.o calls that share one
 * number.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSeasonTeachDialogBinding implements ViewBinding {
    /**
     * Static and shared by all methods of this class, this field is passed to each
     * PatchProxy.proxy call. Whenever the returned PatchProxyResult reports isSupported, the
     * method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every public view field is final and is set only through the constructor, which bind calls
     * after each lookup has returned non-null. A binding that exists therefore never holds a null
     * view.
     */
    @NonNull
    public final TPI18nTextView btnNotInterested;

    @NonNull
    public final TPI18nTextView btnSearchFlex;

    @NonNull
    public final TPIconFontView ivClose;

    @NonNull
    public final ImageView ivDot1;

    @NonNull
    public final ImageView ivDot2;

    @NonNull
    public final ImageView ivDot4;

    @NonNull
    public final ImageView ivDot5;

    @NonNull
    public final ImageView ivDot6;

    @NonNull
    public final ImageView ivDot7;

    /**
     * This field is private and is exposed in two ways: typed as ConstraintLayout through
     * getRootView, and as a plain View through the ViewBinding getRoot method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPI18nTextView tvContent1;

    @NonNull
    public final TPI18nTextView tvContent2;

    @NonNull
    public final TPI18nTextView tvContent3;

    @NonNull
    public final TPI18nTextView tvContent4;

    @NonNull
    public final TPI18nTextView tvContent5;

    @NonNull
    public final TPI18nTextView tvContent6;

    @NonNull
    public final TPI18nTextView tvContent7;

    @NonNull
    public final TPI18nTextView tvSubtitle1;

    @NonNull
    public final TPI18nTextView tvSubtitle2;

    @NonNull
    public final TPI18nTextView tvSubtitle3;

    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * The constructor is private, and bind is its only caller. It stores the references exactly as
     * given and runs no checks of its own, so the non-null guarantee rests on bind.
     */
    private LayoutSeasonTeachDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TPI18nTextView btnNotInterested, @NonNull TPI18nTextView btnSearchFlex, @NonNull TPIconFontView ivClose, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivDot4, @NonNull ImageView ivDot5, @NonNull ImageView ivDot6, @NonNull ImageView ivDot7, @NonNull TPI18nTextView tvContent1, @NonNull TPI18nTextView tvContent2, @NonNull TPI18nTextView tvContent3, @NonNull TPI18nTextView tvContent4, @NonNull TPI18nTextView tvContent5, @NonNull TPI18nTextView tvContent6, @NonNull TPI18nTextView tvContent7, @NonNull TPI18nTextView tvSubtitle1, @NonNull TPI18nTextView tvSubtitle2, @NonNull TPI18nTextView tvSubtitle3, @NonNull TPI18nTextView tvTitle) {
        this.rootView = rootView;
        this.btnNotInterested = btnNotInterested;
        this.btnSearchFlex = btnSearchFlex;
        this.ivClose = ivClose;
        this.ivDot1 = ivDot1;
        this.ivDot2 = ivDot2;
        this.ivDot4 = ivDot4;
        this.ivDot5 = ivDot5;
        this.ivDot6 = ivDot6;
        this.ivDot7 = ivDot7;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvContent7 = tvContent7;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvSubtitle3 = tvSubtitle3;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutSeasonTeachDialogBinding bind(@NonNull View view) {
        // The numbers passed to i and o must match. An o call sits before every exit, including
        // the thrown exception, so any new return path needs its own matching o call.
        AppMethodBeat.i(80420);
        // The call is static, so the target is null and the flag is true. The argument array and
        // the Class array must stay in step with the method signature, together with the declared
        // return type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18740, new Class[]{View.class}, LayoutSeasonTeachDialogBinding.class);
        if (proxy.isSupported) {
            LayoutSeasonTeachDialogBinding layoutSeasonTeachDialogBinding = (LayoutSeasonTeachDialogBinding) proxy.result;
            AppMethodBeat.o(80420);
            return layoutSeasonTeachDialogBinding;
        }
        // id always holds the lookup that is about to run. When a lookup returns null, control
        // leaves the nested ifs with id still naming that view. For example, if iv_close is
        // absent, the two buttons are found, id is R.id.iv_close, and the exception reports that
        // name.
        int id = R.id.btn_not_interested;
        // findViewById searches the given view and all of its descendants. The cast throws
        // ClassCastException if the layout declares a different view class under this id.
        TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.btn_not_interested);
        if (tPI18nTextView != null) {
            id = R.id.btn_search_flex;
            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(R.id.btn_search_flex);
            if (tPI18nTextView2 != null) {
                id = R.id.iv_close;
                TPIconFontView tPIconFontView = (TPIconFontView) view.findViewById(R.id.iv_close);
                if (tPIconFontView != null) {
                    id = R.id.iv_dot1;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_dot1);
                    if (imageView != null) {
                        id = R.id.iv_dot2;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_dot2);
                        if (imageView2 != null) {
                            id = R.id.iv_dot4;
                            ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_dot4);
                            if (imageView3 != null) {
                                id = R.id.iv_dot5;
                                ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_dot5);
                                if (imageView4 != null) {
                                    id = R.id.iv_dot6;
                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.iv_dot6);
                                    if (imageView5 != null) {
                                        id = R.id.iv_dot7;
                                        ImageView imageView6 = (ImageView) view.findViewById(R.id.iv_dot7);
                                        if (imageView6 != null) {
                                            id = R.id.tv_content1;
                                            TPI18nTextView tPI18nTextView3 = (TPI18nTextView) view.findViewById(R.id.tv_content1);
                                            if (tPI18nTextView3 != null) {
                                                id = R.id.tv_content2;
                                                TPI18nTextView tPI18nTextView4 = (TPI18nTextView) view.findViewById(R.id.tv_content2);
                                                if (tPI18nTextView4 != null) {
                                                    id = R.id.tv_content3;
                                                    TPI18nTextView tPI18nTextView5 = (TPI18nTextView) view.findViewById(R.id.tv_content3);
                                                    if (tPI18nTextView5 != null) {
                                                        id = R.id.tv_content4;
                                                        TPI18nTextView tPI18nTextView6 = (TPI18nTextView) view.findViewById(R.id.tv_content4);
                                                        if (tPI18nTextView6 != null) {
                                                            id = R.id.tv_content5;
                                                            TPI18nTextView tPI18nTextView7 = (TPI18nTextView) view.findViewById(R.id.tv_content5);
                                                            if (tPI18nTextView7 != null) {
                                                                id = R.id.tv_content6;
                                                                TPI18nTextView tPI18nTextView8 = (TPI18nTextView) view.findViewById(R.id.tv_content6);
                                                                if (tPI18nTextView8 != null) {
                                                                    id = R.id.tv_content7;
                                                                    TPI18nTextView tPI18nTextView9 = (TPI18nTextView) view.findViewById(R.id.tv_content7);
                                                                    if (tPI18nTextView9 != null) {
                                                                        id = R.id.tv_subtitle1;
                                                                        TPI18nTextView tPI18nTextView10 = (TPI18nTextView) view.findViewById(R.id.tv_subtitle1);
                                                                        if (tPI18nTextView10 != null) {
                                                                            id = R.id.tv_subtitle2;
                                                                            TPI18nTextView tPI18nTextView11 = (TPI18nTextView) view.findViewById(R.id.tv_subtitle2);
                                                                            if (tPI18nTextView11 != null) {
                                                                                id = R.id.tv_subtitle3;
                                                                                TPI18nTextView tPI18nTextView12 = (TPI18nTextView) view.findViewById(R.id.tv_subtitle3);
                                                                                if (tPI18nTextView12 != null) {
                                                                                    id = R.id.tv_title;
                                                                                    TPI18nTextView tPI18nTextView13 = (TPI18nTextView) view.findViewById(R.id.tv_title);
                                                                                    if (tPI18nTextView13 != null) {
                                                                                        // The root cast only runs after all twenty child
                                                                                        // lookups have succeeded. If the view passed in is
                                                                                        // not a ConstraintLayout, this line throws
                                                                                        // ClassCastException and not the missing-view
                                                                                        // exception.
                                                                                        LayoutSeasonTeachDialogBinding layoutSeasonTeachDialogBinding2 = new LayoutSeasonTeachDialogBinding((ConstraintLayout) view, tPI18nTextView, tPI18nTextView2, tPIconFontView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, tPI18nTextView3, tPI18nTextView4, tPI18nTextView5, tPI18nTextView6, tPI18nTextView7, tPI18nTextView8, tPI18nTextView9, tPI18nTextView10, tPI18nTextView11, tPI18nTextView12, tPI18nTextView13);
                                                                                        AppMethodBeat.o(80420);
                                                                                        return layoutSeasonTeachDialogBinding2;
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
        // The missing view is reported through its full resource name rather than the raw integer
        // id. The result is a NullPointerException with the message "Missing required view with
        // ID: " followed by that name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(80420);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutSeasonTeachDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The numbers passed to i and o must match here as well, and both exits call o before
        // returning.
        AppMethodBeat.i(80418);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18738, new Class[]{LayoutInflater.class}, LayoutSeasonTeachDialogBinding.class);
        if (proxy.isSupported) {
            LayoutSeasonTeachDialogBinding layoutSeasonTeachDialogBinding = (LayoutSeasonTeachDialogBinding) proxy.result;
            AppMethodBeat.o(80418);
            return layoutSeasonTeachDialogBinding;
        }
        // This overload is shorthand for the three-argument inflate with no parent and no
        // attaching, so the inflated view gets no layout params from a parent.
        LayoutSeasonTeachDialogBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80418);
        return inflate;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // This returns the same object that getRoot returns, with the narrower ConstraintLayout
        // type.
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80421);
        // The call is an instance call, so this is passed as the target and the static flag is
        // false. The argument and Class arrays are both empty.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18741, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80421);
            return view;
        }
        // getRoot delegates to getRootView, so a change to the root reference only needs to be
        // made in one place.
        ConstraintLayout rootView = getRootView();
        AppMethodBeat.o(80421);
        return rootView;
    }

    @NonNull
    public static LayoutSeasonTeachDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(80419);
        // The boolean is passed as a Byte holding 1 or 0, while the Class array declares its type
        // as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18739, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutSeasonTeachDialogBinding.class);
        if (proxy.isSupported) {
            LayoutSeasonTeachDialogBinding layoutSeasonTeachDialogBinding = (LayoutSeasonTeachDialogBinding) proxy.result;
            AppMethodBeat.o(80419);
            return layoutSeasonTeachDialogBinding;
        }
        // The layout is always inflated with attachToRoot set to false, so the call returns the
        // inflated root itself rather than the parent. The parent, when there is one, still
        // supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_season_teach_dialog, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view has been attached. If bind throws, the inflated view stays
        // added to viewGroup.
        LayoutSeasonTeachDialogBinding bind = bind(inflate);
        AppMethodBeat.o(80419);
        return bind;
    }
}
