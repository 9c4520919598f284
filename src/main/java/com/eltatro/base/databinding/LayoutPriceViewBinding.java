/*
 * Binds the layout_price_view layout: a LinearLayout root holding a TPI18nButtonView, an ImageView
 * and three TPI18nTextViews. The inflate overloads inflate the resource, optionally attach it to a
 * parent, and pass the root to bind. bind looks up all five children in a fixed order and fails on
 * the first one missing. Each public method first lets the patch proxy answer through the static
 * changeQuickRedirect, and marks its entry and exit for method tracing.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPriceViewBinding implements ViewBinding {
    /**
     * Checked by each proxy call here to see whether a patch replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPI18nButtonView btnContinue;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TPI18nTextView tvMessage;

    @NonNull
    public final TPI18nTextView tvPrice;

    @NonNull
    public final TPI18nTextView tvTotal;

    /**
     * The three text views share a type, so arguments are matched by position only; swapping them
     * would compile but bind the wrong fields. Called only from bind.
     */
    private LayoutPriceViewBinding(@NonNull LinearLayout linearLayout, @NonNull TPI18nButtonView tPI18nButtonView, @NonNull ImageView imageView, @NonNull TPI18nTextView tPI18nTextView, @NonNull TPI18nTextView tPI18nTextView2, @NonNull TPI18nTextView tPI18nTextView3) {
        this.rootView = linearLayout;
        this.btnContinue = tPI18nButtonView;
        this.iv = imageView;
        this.tvMessage = tPI18nTextView;
        this.tvPrice = tPI18nTextView2;
        this.tvTotal = tPI18nTextView3;
    }

    @NonNull
    public static LayoutPriceViewBinding bind(@NonNull View view) {
        // Paired with the o calls on both the success return and the throw, using the same number.
        AppMethodBeat.i(66403);
        // If a patch supports this call, its result replaces the lookups below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5529, new Class[]{View.class}, LayoutPriceViewBinding.class);
        if (proxy.isSupported) {
            LayoutPriceViewBinding layoutPriceViewBinding = (LayoutPriceViewBinding) proxy.result;
            AppMethodBeat.o(66403);
            return layoutPriceViewBinding;
        }
        // Lookups run in the order btn_continue, iv, tv_message, tv_price, tv_total, and each one
        // only if the previous succeeded. i is updated before each lookup, so it always names the
        // one that failed.
        int i = R.id.btn_continue;
        TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) view.findViewById(i);
        if (tPI18nButtonView != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.tv_message;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(i);
                if (tPI18nTextView != null) {
                    i = R.id.tv_price;
                    TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(i);
                    if (tPI18nTextView2 != null) {
                        i = R.id.tv_total;
                        TPI18nTextView tPI18nTextView3 = (TPI18nTextView) view.findViewById(i);
                        if (tPI18nTextView3 != null) {
                            // Argument order here matches the constructor: the button, the image,
                            // then message, price and total.
                            LayoutPriceViewBinding layoutPriceViewBinding2 = new LayoutPriceViewBinding((LinearLayout) view, tPI18nButtonView, imageView, tPI18nTextView, tPI18nTextView2, tPI18nTextView3);
                            AppMethodBeat.o(66403);
                            return layoutPriceViewBinding2;
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if the button and iv are found but
        // tv_message is not, the message names tv_message, and tv_price and tv_total are never
        // looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(66403);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutPriceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66401);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5527, new Class[]{LayoutInflater.class}, LayoutPriceViewBinding.class);
        if (proxy.isSupported) {
            LayoutPriceViewBinding layoutPriceViewBinding = (LayoutPriceViewBinding) proxy.result;
            AppMethodBeat.o(66401);
            return layoutPriceViewBinding;
        }
        // Forwards with a null parent and attach false, returning a detached root.
        LayoutPriceViewBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(66401);
        return inflate;
    }

    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66404);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5530, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66404);
            return view;
        }
        // Returns the same root that getRoot_2 returns, typed as View for the ViewBinding
        // interface.
        LinearLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66404);
        return rootView2;
    }

    @NonNull
    public static LayoutPriceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66402);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5528, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutPriceViewBinding.class);
        if (proxy.isSupported) {
            LayoutPriceViewBinding layoutPriceViewBinding = (LayoutPriceViewBinding) proxy.result;
            AppMethodBeat.o(66402);
            return layoutPriceViewBinding;
        }
        // Always inflated without attaching; the parent, if any, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.layout_price_view, viewGroup, false);
        // A true z with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach, so a missing child throws after the root has already
        // been added to the parent.
        LayoutPriceViewBinding bind = bind(inflate);
        AppMethodBeat.o(66402);
        return bind;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
