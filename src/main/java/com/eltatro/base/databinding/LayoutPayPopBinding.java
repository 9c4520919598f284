/*
 * Binds the layout_pay_pop layout to typed references for its RelativeLayout root, the iv_arrow
 * ImageView and the tv_content TPI18nTextView. bind finds both children under the root and fails
 * with a NullPointerException naming the first missing ID. inflate(LayoutInflater) calls the
 * three-argument inflate, which inflates, optionally attaches, and binds. At the top of every
 * method PatchProxy may return a Robust patch's result instead, and static methods record entry
 * and exit through AppMethodBeat with one shared number per method.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPayPopBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivArrow;
    /**
     * Kept private and exposed through getRootView and getRoot, unlike the two public child
     * fields.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TPI18nTextView tvContent;

    private LayoutPayPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow, @NonNull TPI18nTextView tvContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutPayPopBinding bind(@NonNull View view) {
        AppMethodBeat.i(3089);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22164, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutPayPopBinding layoutPayPopBinding = (LayoutPayPopBinding) proxy.result;
            AppMethodBeat.o(3089);
            return layoutPayPopBinding;
        }
        // Looks up iv_arrow before tv_content, and i follows along; for example, with iv_arrow
        // present but tv_content missing, the message ends with tv_content's resource name.
        int i = R.ViewIds.iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_arrow);
        if (imageView != null) {
            i = R.ViewIds.tv_content;
            TPI18nTextView contentView = (TPI18nTextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_content);
            if (contentView != null) {
                // Both lookups succeeded; the root cast requires the view to be a RelativeLayout.
                LayoutPayPopBinding binding = new LayoutPayPopBinding((RelativeLayout) view, imageView, contentView);
                AppMethodBeat.o(3089);
                return binding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(3089);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPayPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3087);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22162, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutPayPopBinding layoutPayPopBinding = (LayoutPayPopBinding) proxy.result;
            AppMethodBeat.o(3087);
            return layoutPayPopBinding;
        }
        LayoutPayPopBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3087);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the static methods, this one passes this as the target and false as the static
        // flag, and it makes no AppMethodBeat calls.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22165, new Class[0]);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutPayPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3088);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22163, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutPayPopBinding layoutPayPopBinding = (LayoutPayPopBinding) proxy.result;
            AppMethodBeat.o(3088);
            return layoutPayPopBinding;
        }
        // Passing false keeps inflation from attaching, so the attach below is the only one and
        // runs only when requested.
        View inflate = layoutInflater.inflate(R.layout.layout_pay_pop, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup here; the view joins the parent before bind checks its
            // children.
            viewGroup.addView(inflate);
        }
        LayoutPayPopBinding bind = bind(inflate);
        AppMethodBeat.o(3088);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
