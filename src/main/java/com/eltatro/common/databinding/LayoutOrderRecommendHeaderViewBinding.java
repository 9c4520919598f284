/*
 * Wraps the order-recommend header layout, whose root is a ScrollView, in typed fields for its
 * children. The inflate methods inflate the layout resource and pass its root to bind. bind can
 * also be called on a root inflated elsewhere, and it throws a NullPointerException naming the
 * first required child it cannot find. Each public method first offers the call to PatchProxy and
 * returns that result when it reports support.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderRecommendHeaderViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivIconTop;

    @NonNull
    public final ImageView ivPicRightTop;

    /**
     * Not a looked-up child: bind stores the root itself here, so it is the same ScrollView that
     * getRoot_2 returns.
     */
    @NonNull
    public final ScrollView layoutContent;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final TPI18nTextView tvMessageTop;

    @NonNull
    public final TPI18nTextView tvTitle;

    @NonNull
    public final TPI18nTextView tvTitleTop;

    private LayoutOrderRecommendHeaderViewBinding(@NonNull ScrollView rootView,
            @NonNull ImageView ivIconTop, @NonNull ImageView ivPicRightTop,
            @NonNull ScrollView layoutContent, @NonNull RelativeLayout layoutTop,
            @NonNull TPI18nTextView tvMessageTop, @NonNull TPI18nTextView tvTitle,
            @NonNull TPI18nTextView tvTitleTop) {
        this.rootView = rootView;
        this.ivIconTop = ivIconTop;
        this.ivPicRightTop = ivPicRightTop;
        this.layoutContent = layoutContent;
        this.layoutTop = layoutTop;
        this.tvMessageTop = tvMessageTop;
        this.tvTitle = tvTitle;
        this.tvTitleTop = tvTitleTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each AppMethodBeat.i is matched by an AppMethodBeat.o with the same number on every exit
        // path, so any new return or throw needs its own o call.
        AppMethodBeat.i(75912);
        // When PatchProxy reports isSupported, its result is returned and the body below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14434,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75912);
            return patched;
        }
        ScrollView root = getRoot_2();
        AppMethodBeat.o(75912);
        return root;
    }

    @NonNull
    public static LayoutOrderRecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75909);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14431,
                new Class[]{LayoutInflater.class}, LayoutOrderRecommendHeaderViewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendHeaderViewBinding patched = (LayoutOrderRecommendHeaderViewBinding) result.result;
            AppMethodBeat.o(75909);
            return patched;
        }
        // Same as inflating with no parent and no attachment.
        LayoutOrderRecommendHeaderViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75909);
        return binding;
    }

    @NonNull
    public static LayoutOrderRecommendHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75910);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14432,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutOrderRecommendHeaderViewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendHeaderViewBinding patched = (LayoutOrderRecommendHeaderViewBinding) result.result;
            AppMethodBeat.o(75910);
            return patched;
        }
        // attachToRoot is passed as false, so the call returns the layout's own root rather than
        // parent; parent, if given, still supplies layout parameters for it.
        View root = inflater.inflate(R.layout.layout_order_recommend_header_view, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderRecommendHeaderViewBinding binding = bind(root);
        AppMethodBeat.o(75910);
        return binding;
    }

    @NonNull
    public static LayoutOrderRecommendHeaderViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75911);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14433,
                new Class[]{View.class}, LayoutOrderRecommendHeaderViewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendHeaderViewBinding patched = (LayoutOrderRecommendHeaderViewBinding) result.result;
            AppMethodBeat.o(75911);
            return patched;
        }
        int id;
        // Each lookup stores its id before searching, and any null breaks out of this block, so
        // the code after it knows which id failed. When several views are absent, the order of
        // these checks decides which one is reported.
        missingId: {
            id = R.id.iv_icon_top;
            ImageView ivIconTop = rootView.findViewById(id);
            if (ivIconTop == null) {
                break missingId;
            }

            id = R.id.iv_pic_right_top;
            ImageView ivPicRightTop = rootView.findViewById(id);
            if (ivPicRightTop == null) {
                break missingId;
            }

            // The root itself serves as the content view, so there is no lookup here; a root that
            // is not a ScrollView throws ClassCastException at this cast.
            ScrollView layoutContent = (ScrollView) rootView;

            id = R.id.layout_top;
            RelativeLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tv_message_top;
            TPI18nTextView tvMessageTop = rootView.findViewById(id);
            if (tvMessageTop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TPI18nTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_top;
            TPI18nTextView tvTitleTop = rootView.findViewById(id);
            if (tvTitleTop == null) {
                break missingId;
            }

            LayoutOrderRecommendHeaderViewBinding binding = new LayoutOrderRecommendHeaderViewBinding(
                    (ScrollView) rootView, ivIconTop, ivPicRightTop, layoutContent, layoutTop, tvMessageTop,
                    tvTitle, tvTitleTop);
            AppMethodBeat.o(75911);
            return binding;
        }
        // Example: with iv_icon_top found but iv_pic_right_top absent, id still holds
        // R.id.iv_pic_right_top, and the message ends with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(75911);
        throw exception;
    }

    @NonNull
    public ScrollView getRoot_2() {
        return rootView;
    }
}
