/*
 * Binds the layout_account_common_view layout, whose RelativeLayout root holds seven required
 * children: an icon font view, two images, a right-hand LinearLayout, a red-point image and two
 * text views. inflate turns the layout resource into a view tree, optionally adds it to a parent,
 * then passes the root to bind. bind searches for each child by id in a fixed order and either
 * builds one binding with final fields or throws at the first id it cannot find. Every public
 * method lets PatchProxy substitute a patched result first, and the static ones pair
 * AppMethodBeat.i and AppMethodBeat.o around each exit.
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
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutAccountCommonViewBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls here, so one static value decides, per call, whether
     * the patched path is taken.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPIconFontView ivLeft;

    @NonNull
    public final ImageView ivLeftImage;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final ImageView rightRedPoint;

    @NonNull
    public final TPI18nTextView tvLeft;

    @NonNull
    public final TPI18nTextView tvRight;

    /**
     * Only bind calls this, and it passes all eight views in the same order as the parameters.
     * Several neighbouring parameters share a type, so swapping two of them would still compile.
     */
    private LayoutAccountCommonViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TPIconFontView ivLeft,
            @NonNull ImageView ivLeftImage, @NonNull ImageView ivRight,
            @NonNull LinearLayout layoutRight, @NonNull ImageView rightRedPoint,
            @NonNull TPI18nTextView tvLeft, @NonNull TPI18nTextView tvRight) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivLeftImage = ivLeftImage;
        this.ivRight = ivRight;
        this.layoutRight = layoutRight;
        this.rightRedPoint = rightRedPoint;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The receiver is this and the static flag is false, since getRoot is the only instance
        // method that is proxied.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30144, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutAccountCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10337);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30141,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutAccountCommonViewBinding patched = (LayoutAccountCommonViewBinding) result.result;
            AppMethodBeat.o(10337);
            return patched;
        }
        // With a null parent the root gets no container-derived layout params and is not attached
        // to anything.
        LayoutAccountCommonViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(10337);
        return binding;
    }

    @NonNull
    public static LayoutAccountCommonViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10338);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 30142,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutAccountCommonViewBinding patched = (LayoutAccountCommonViewBinding) result.result;
            AppMethodBeat.o(10338);
            return patched;
        }
        // The parent is given to LayoutInflater only to produce layout params, while attaching
        // happens below. So when attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.layout_account_common_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutAccountCommonViewBinding binding = bind(root);
        AppMethodBeat.o(10338);
        return binding;
    }

    @NonNull
    public static LayoutAccountCommonViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10339);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30143,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutAccountCommonViewBinding patched = (LayoutAccountCommonViewBinding) result.result;
            AppMethodBeat.o(10339);
            return patched;
        }
        // Lookups run in this order: iv_left, ivLeftImage, iv_right, layout_right,
        // right_red_point, tv_left, tv_right. The id variable holds the latest one. If the first
        // three exist but layout_right does not, the block exits there, the message names
        // layout_right, and the last three are never searched.
        int id;
        missingId: {
            TPIconFontView ivLeft = ViewBindings.findChildViewById(rootView, id = R.id.iv_left);
            if (ivLeft == null) {
                break missingId;
            }

            ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id = R.id.ivLeftImage);
            if (ivLeftImage == null) {
                break missingId;
            }

            ImageView ivRight = ViewBindings.findChildViewById(rootView, id = R.id.iv_right);
            if (ivRight == null) {
                break missingId;
            }

            LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id = R.id.layout_right);
            if (layoutRight == null) {
                break missingId;
            }

            ImageView rightRedPoint = ViewBindings.findChildViewById(rootView, id = R.id.right_red_point);
            if (rightRedPoint == null) {
                break missingId;
            }

            TPI18nTextView tvLeft = ViewBindings.findChildViewById(rootView, id = R.id.tv_left);
            if (tvLeft == null) {
                break missingId;
            }

            TPI18nTextView tvRight = ViewBindings.findChildViewById(rootView, id = R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The root must also be a
            // RelativeLayout, or this cast throws ClassCastException.
            LayoutAccountCommonViewBinding binding = new LayoutAccountCommonViewBinding((RelativeLayout) rootView, ivLeft, ivLeftImage, ivRight, layoutRight, rightRedPoint, tvLeft, tvRight);
            AppMethodBeat.o(10339);
            return binding;
        }
        // The resource name has the form package:id/entry, so a missing right_red_point yields
        // "Missing required view with ID: package:id/right_red_point". The trace exit call runs
        // before the exception leaves the method.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(10339);
        throw exception;
    }

}
