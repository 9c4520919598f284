/*
 * Binds the views of the layout_notice_view layout, a RelativeLayout root with five required
 * children, to typed fields. Both inflate overloads lead into bind, which looks up each child
 * under the root in a fixed order and throws a NullPointerException naming the first one missing.
 * Each public method first lets PatchProxy.proxy supply a replacement result, and the static
 * methods pair AppMethodBeat.i and o calls around every return and throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.textview.AutoScrollTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutNoticeViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by casting the view passed to bind, so bind needs a RelativeLayout root; rlNotice and
     * layoutDelete are separate RelativeLayouts found below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final RelativeLayout layoutDelete;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final AutoScrollTextView tvNotice;

    /**
     * Private, so instances come only from bind after all five children were found non-null.
     */
    private LayoutNoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
                                    @NonNull ImageView ivNotice, @NonNull RelativeLayout layoutDelete,
                                    @NonNull RelativeLayout rlNotice, @NonNull AutoScrollTextView tvNotice) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivNotice = ivNotice;
        this.layoutDelete = layoutDelete;
        this.rlNotice = rlNotice;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // A supported proxy result is cast to RelativeLayout and returned in place of the stored
        // root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30232, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10403);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30229, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutNoticeViewBinding patched = (LayoutNoticeViewBinding) result.result;
            AppMethodBeat.o(10403);
            return patched;
        }
        // Same as calling the three-argument form with a null parent and false, so the root comes
        // back detached.
        LayoutNoticeViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(10403);
        return inflate;
    }

    @NonNull
    public static LayoutNoticeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        AppMethodBeat.i(10404);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30230, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            LayoutNoticeViewBinding patched = (LayoutNoticeViewBinding) result.result;
            AppMethodBeat.o(10404);
            return patched;
        }
        // Inflating with false keeps the returned view as the layout's own root; parent, when
        // given, still supplies layout parameters to the inflated root. With attachToParent true
        // the parent must be non-null, because addView is called on it without a check.
        View root = inflater.inflate(R.layout.layout_notice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutNoticeViewBinding bind = bind(root);
        AppMethodBeat.o(10404);
        return bind;
    }

    @NonNull
    public static LayoutNoticeViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(10405);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30231, new Class[]{View.class});
        if (result.isSupported) {
            LayoutNoticeViewBinding patched = (LayoutNoticeViewBinding) result.result;
            AppMethodBeat.o(10405);
            return patched;
        }
        // id is updated just before each lookup, so it names the view that was missing when the
        // chain stops. For example, a layout lacking tv_notice passes the first four checks and
        // reaches the throw with id set to R.id.tv_notice.
        int id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (ivDelete != null) {
            id = R.id.iv_notice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, R.id.iv_notice);
            if (ivNotice != null) {
                id = R.id.layout_delete;
                RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, R.id.layout_delete);
                if (layoutDelete != null) {
                    id = R.id.rl_notice;
                    RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, R.id.rl_notice);
                    if (rlNotice != null) {
                        id = R.id.tv_notice;
                        AutoScrollTextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
                        if (tvNotice != null) {
                            // All five children were found, so the constructor receives no nulls,
                            // and the root is cast to RelativeLayout to match getRoot.
                            LayoutNoticeViewBinding layoutNoticeViewBinding = new LayoutNoticeViewBinding((RelativeLayout) rootView, ivDelete, ivNotice, layoutDelete, rlNotice, tvNotice);
                            AppMethodBeat.o(10405);
                            return layoutNoticeViewBinding;
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of id and calls o before throwing, so
        // that this failure exit is paired with the i call just like the success path.
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(10405);
        throw nPE;
    }
}
