/*
 * Wraps a RelativeLayout root and its two TPI18nTextView children, tv_left and tv_right, as a
 * ViewBinding. The one-argument inflate calls the three-argument inflate with no parent. That
 * method inflates the layout, attaches it if asked, and passes the tree to bind, which can also be
 * called directly on an existing tree. bind finds each child by id and throws a
 * NullPointerException naming the first one it cannot find. Each public method first calls
 * PatchProxy.proxy and, when isSupported is true, returns that result instead of running its own
 * body.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutStickyDecorationViewBinding implements ViewBinding {
    /**
     * Only read in this class: each PatchProxy.proxy call passes it along with the method's
     * arguments, a per-method number and the argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TPI18nTextView tvLeft;
    @NonNull
    public final TPI18nTextView tvRight;

    /**
     * Private, so instances come only from bind, after both child lookups have returned non-null
     * views.
     */
    private LayoutStickyDecorationViewBinding(@NonNull RelativeLayout rootView,
                                              @NonNull TPI18nTextView tvLeft,
                                              @NonNull TPI18nTextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80433);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18753,
                new Class[0], View.class);
        // A supported proxy result replaces the normal return and the body below is skipped;
        // AppMethodBeat.o still runs with the entry number, as it does before every return in this
        // class.
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80433);
            return patched;
        }
        RelativeLayout root = getRootLayout();
        AppMethodBeat.o(80433);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LayoutStickyDecorationViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80430);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18750,
                new Class[]{LayoutInflater.class}, LayoutStickyDecorationViewBinding.class);
        if (result.isSupported) {
            LayoutStickyDecorationViewBinding patched = (LayoutStickyDecorationViewBinding) result.result;
            AppMethodBeat.o(80430);
            return patched;
        }
        // With a null parent and false, the root gets no parent and no layout params taken from
        // one, so adding it to a container is left to the caller.
        LayoutStickyDecorationViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80430);
        return binding;
    }

    @NonNull
    public static LayoutStickyDecorationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80431);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18751,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutStickyDecorationViewBinding.class);
        if (result.isSupported) {
            LayoutStickyDecorationViewBinding patched = (LayoutStickyDecorationViewBinding) result.result;
            AppMethodBeat.o(80431);
            return patched;
        }
        // The inflater always gets false here but still receives parent, so it can build the
        // root's layout params from it; attaching happens only through addView below. With
        // attachToParent true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_sticky_decoration_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutStickyDecorationViewBinding binding = bind(root);
        AppMethodBeat.o(80431);
        return binding;
    }

    @NonNull
    public static LayoutStickyDecorationViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80432);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18752,
                new Class[]{View.class}, LayoutStickyDecorationViewBinding.class);
        if (result.isSupported) {
            LayoutStickyDecorationViewBinding patched = (LayoutStickyDecorationViewBinding) result.result;
            AppMethodBeat.o(80432);
            return patched;
        }
        // Holds the id being looked up, so after a break it is the id of the view that was not
        // found.
        int id;
        missingId:
        {
            // Lookups stop at the first miss: if tv_left and tv_right are both absent, only
            // tv_left is tried and the message names it.
            id = R.id.tv_left;
            TPI18nTextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TPI18nTextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root; a root of another type that holds both
            // children throws ClassCastException here instead of the missing-view error.
            LayoutStickyDecorationViewBinding binding =
                    new LayoutStickyDecorationViewBinding((RelativeLayout) rootView, tvLeft, tvRight);
            AppMethodBeat.o(80432);
            return binding;
        }
        // This is reached only through a break. getResourceName turns the id into a name such as
        // com.eltatro.train:id/tv_right for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId2));
        AppMethodBeat.o(80432);
        throw e;
    }
}
