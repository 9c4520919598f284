/*
 * Binds the train list header layout by inflating R.layout.layout_train_list_header or taking a
 * root that is already inflated, finding its ten required children and holding them in final
 * fields. The one-argument inflate calls the three-argument inflate, which inflates, optionally
 * attaches to the parent, and then passes the root to bind. Only bind builds an instance, and only
 * after every lookup succeeds. On failure it throws a NullPointerException naming the first
 * missing ID. Each public method first tries PatchProxy with the static changeQuickRedirect and
 * returns a supported result directly. Each also wraps its body in AppMethodBeat.i/o calls that
 * share one number per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTrainListHeaderBinding implements ViewBinding {
    /**
     * Static and shared by all instances, it is passed to every PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View appliedDivider;

    @NonNull
    public final TPIconFontView arrowRight;

    @NonNull
    public final LinearLayout llHeadInfo;

    @NonNull
    public final TPI18nTextView noticeContent;

    @NonNull
    public final AppCompatImageView noticeIcon;

    @NonNull
    public final TPI18nTextView noticeTitle;

    @NonNull
    public final TPI18nTextView tvHeadEarlier;

    @NonNull
    public final RelativeLayout tvHeadWarning;

    @NonNull
    public final TPIconFontView tvInfoGarvoria;

    @NonNull
    public final TPIconFontView tvInfoVoucher;

    /**
     * The constructor is private and is called only from bind, once every child has been found
     * non-null.
     */
    private LayoutTrainListHeaderBinding(@NonNull LinearLayout rootView, @NonNull View appliedDivider,
            @NonNull TPIconFontView arrowRight, @NonNull LinearLayout llHeadInfo,
            @NonNull TPI18nTextView noticeContent, @NonNull AppCompatImageView noticeIcon,
            @NonNull TPI18nTextView noticeTitle, @NonNull TPI18nTextView tvHeadEarlier,
            @NonNull RelativeLayout tvHeadWarning, @NonNull TPIconFontView tvInfoGarvoria,
            @NonNull TPIconFontView tvInfoVoucher) {
        this.rootView = rootView;
        this.appliedDivider = appliedDivider;
        this.arrowRight = arrowRight;
        this.llHeadInfo = llHeadInfo;
        this.noticeContent = noticeContent;
        this.noticeIcon = noticeIcon;
        this.noticeTitle = noticeTitle;
        this.tvHeadEarlier = tvHeadEarlier;
        this.tvHeadWarning = tvHeadWarning;
        this.tvInfoGarvoria = tvInfoGarvoria;
        this.tvInfoVoucher = tvInfoVoucher;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot and getRoot_2 use different trace numbers, and the normal path calls getRoot_2.
        AppMethodBeat.i(80453);
        // The instance flag is false and the argument and type arrays are empty because there are
        // no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18773,
                new Class[0], View.class);
        if (result.isSupported) {
            View root = (View) result.result;
            AppMethodBeat.o(80453);
            return root;
        }
        // getRoot_2 gives the same object as a LinearLayout, while this method returns it as View
        // for the ViewBinding contract.
        LinearLayout linearLayout = getRoot_2();
        AppMethodBeat.o(80453);
        return linearLayout;
    }

    @NonNull
    public static LayoutTrainListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80450);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18770,
                new Class[]{LayoutInflater.class}, LayoutTrainListHeaderBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderBinding patched = (LayoutTrainListHeaderBinding) result.result;
            AppMethodBeat.o(80450);
            return patched;
        }
        // Equivalent to passing a null parent and false, so the returned root is detached and has
        // no parent layout params.
        LayoutTrainListHeaderBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80450);
        return inflate;
    }

    @NonNull
    public static LayoutTrainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80451);
        // attachToParent travels as a Byte of 1 or 0 in the argument array, while the type array
        // declares Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18771,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                LayoutTrainListHeaderBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderBinding patched = (LayoutTrainListHeaderBinding) result.result;
            AppMethodBeat.o(80451);
            return patched;
        }
        // Inflating with attach set to false lets a non-null parent supply layout params while the
        // attaching stays under the flag below.
        View inflate = inflater.inflate(R.layout.layout_train_list_header, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutTrainListHeaderBinding bind = bind(inflate);
        AppMethodBeat.o(80451);
        return bind;
    }

    /**
     * view must be the header root and a LinearLayout. Each child is cast to its field type, so
     * tv_head_warning must be a RelativeLayout and arrow_right, tv_info_garvoria and
     * tv_info_voucher must be TPIconFontView, or a ClassCastException follows.
     */
    @NonNull
    public static LayoutTrainListHeaderBinding bind(@NonNull View view) {
        AppMethodBeat.i(80452);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18772,
                new Class[]{View.class}, LayoutTrainListHeaderBinding.class);
        if (result.isSupported) {
            LayoutTrainListHeaderBinding patched = (LayoutTrainListHeaderBinding) result.result;
            AppMethodBeat.o(80452);
            return patched;
        }
        // Lookups run in a fixed order, and i is updated before each one. For example, if
        // applied_divider through notice_title are found but tv_head_earlier is missing, the chain
        // falls through with i equal to R.id.tv_head_earlier.
        int i = R.id.applied_divider;
        View findViewById = view.findViewById(R.id.applied_divider);
        if (findViewById != null) {
            i = R.id.arrow_right;
            TPIconFontView tPIconFontView = (TPIconFontView) view.findViewById(R.id.arrow_right);
            if (tPIconFontView != null) {
                i = R.id.ll_head_info;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_head_info);
                if (linearLayout != null) {
                    i = R.id.notice_content;
                    TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.notice_content);
                    if (tPI18nTextView != null) {
                        i = R.id.notice_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.notice_icon);
                        if (appCompatImageView != null) {
                            i = R.id.notice_title;
                            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(R.id.notice_title);
                            if (tPI18nTextView2 != null) {
                                i = R.id.tv_head_earlier;
                                TPI18nTextView tPI18nTextView3 = (TPI18nTextView) view.findViewById(R.id.tv_head_earlier);
                                if (tPI18nTextView3 != null) {
                                    i = R.id.tv_head_warning;
                                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.tv_head_warning);
                                    if (relativeLayout != null) {
                                        i = R.id.tv_info_garvoria;
                                        TPIconFontView tPIconFontView2 = (TPIconFontView) view.findViewById(R.id.tv_info_garvoria);
                                        if (tPIconFontView2 != null) {
                                            i = R.id.tv_info_voucher;
                                            TPIconFontView tPIconFontView3 = (TPIconFontView) view.findViewById(R.id.tv_info_voucher);
                                            if (tPIconFontView3 != null) {
                                                // The argument order must match the constructor
                                                // parameters exactly, because several arguments
                                                // share a type and a swap would still compile. There
                                                // are three TPI18nTextViews and three
                                                // TPIconFontViews.
                                                LayoutTrainListHeaderBinding layoutTrainListHeaderBinding = new LayoutTrainListHeaderBinding((LinearLayout) view, findViewById, tPIconFontView, linearLayout, tPI18nTextView, appCompatImageView, tPI18nTextView2, tPI18nTextView3, relativeLayout, tPIconFontView2, tPIconFontView3);
                                                AppMethodBeat.o(80452);
                                                return layoutTrainListHeaderBinding;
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
        // The exception message ends with the full resource name of the first ID that was not
        // found.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
        // AppMethodBeat.o runs before the throw so the trace pair stays balanced.
        AppMethodBeat.o(80452);
        throw nullPointerException;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
