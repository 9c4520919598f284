/*
 * Binds the tip-operation layout by inflating R.layout.layout_tip_operation or taking a root that
 * is already inflated, finding each required child by ID and keeping it in a final field. The
 * one-argument inflate delegates to the three-argument inflate, which inflates, optionally
 * attaches, and then hands the root to bind. That makes bind the single place where views are
 * found and checked. Every public method first offers the call to PatchProxy using the static
 * changeQuickRedirect, and a supported result is returned instead of running the normal path. Each
 * method brackets its work with AppMethodBeat.i and AppMethodBeat.o, using the same number on
 * every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTipOperationBinding implements ViewBinding {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call. Instance methods pass
     * this with the static flag false, while static methods pass null with the flag true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivNotice;

    @NonNull
    public final AppCompatImageView ivNotice2;

    @NonNull
    public final AppCompatImageView ivSubNotice;

    @NonNull
    public final AppCompatImageView ivSubNotice2;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutNotice;

    @NonNull
    public final LinearLayout layoutSub;

    @NonNull
    public final View line;

    @NonNull
    public final TPI18nTextView tvNotice;

    @NonNull
    public final TPI18nTextView tvSubNotice;

    /**
     * The constructor is private, so instances come only from bind, after every child has been
     * found non-null.
     */
    private LayoutTipOperationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNotice,
            @NonNull AppCompatImageView ivNotice2, @NonNull AppCompatImageView ivSubNotice,
            @NonNull AppCompatImageView ivSubNotice2, @NonNull LinearLayout layoutFirst,
            @NonNull LinearLayout layoutNotice, @NonNull LinearLayout layoutSub, @NonNull View line,
            @NonNull TPI18nTextView tvNotice, @NonNull TPI18nTextView tvSubNotice) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivClose = ivClose;
        this.ivNotice = ivNotice;
        this.ivNotice2 = ivNotice2;
        this.ivSubNotice = ivSubNotice;
        this.ivSubNotice2 = ivSubNotice2;
        this.layoutFirst = layoutFirst;
        this.layoutNotice = layoutNotice;
        this.layoutSub = layoutSub;
        this.line = line;
        this.tvNotice = tvNotice;
        this.tvSubNotice = tvSubNotice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This satisfies ViewBinding with a View return type. The normal path delegates to
        // getRoot_2, which exposes the root as a LinearLayout.
        AppMethodBeat.i(80445);
        // There are no parameters, so both the argument array and the type array are empty.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18765,
                new Class[0], View.class);
        if (result.isSupported) {
            View root = (View) result.result;
            AppMethodBeat.o(80445);
            return root;
        }
        LinearLayout linearLayout = getRoot_2();
        AppMethodBeat.o(80445);
        return linearLayout;
    }

    @NonNull
    public static LayoutTipOperationBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80442);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18762,
                new Class[]{LayoutInflater.class}, LayoutTipOperationBinding.class);
        if (result.isSupported) {
            LayoutTipOperationBinding patched = (LayoutTipOperationBinding) result.result;
            AppMethodBeat.o(80442);
            return patched;
        }
        // A null parent and false mean the root gets no parent layout params and is not attached
        // anywhere.
        LayoutTipOperationBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80442);
        return inflate;
    }

    @NonNull
    public static LayoutTipOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80443);
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // declares it as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18763,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                LayoutTipOperationBinding.class);
        if (result.isSupported) {
            LayoutTipOperationBinding patched = (LayoutTipOperationBinding) result.result;
            AppMethodBeat.o(80443);
            return patched;
        }
        // The layout is inflated with attach set to false even when attaching is requested, so a
        // non-null parent only supplies layout params and addView below does the attaching. For
        // example, inflate(inflater, list, true) inflates with list's params, adds the view to
        // list, and then binds it.
        View inflate = inflater.inflate(R.layout.layout_tip_operation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutTipOperationBinding bind = bind(inflate);
        AppMethodBeat.o(80443);
        return bind;
    }

    @NonNull
    public static LayoutTipOperationBinding bind(@NonNull View view) {
        AppMethodBeat.i(80444);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18764,
                new Class[]{View.class}, LayoutTipOperationBinding.class);
        if (result.isSupported) {
            LayoutTipOperationBinding patched = (LayoutTipOperationBinding) result.result;
            AppMethodBeat.o(80444);
            return patched;
        }
        // i is set before each lookup, so when a lookup returns null the nested ifs fall through
        // with i naming the first missing view. For example, if divider and iv_close are found but
        // iv_notice is not, i holds R.id.iv_notice.
        int i = R.id.divider;
        View findViewById = view.findViewById(R.id.divider);
        if (findViewById != null) {
            i = R.id.iv_close;
            // The null check only covers a missing view. A view with this ID but of another type
            // fails the cast with a ClassCastException instead.
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_close);
            if (appCompatImageView != null) {
                i = R.id.iv_notice;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.iv_notice);
                if (appCompatImageView2 != null) {
                    i = R.id.iv_notice2;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.iv_notice2);
                    if (appCompatImageView3 != null) {
                        i = R.id.iv_sub_notice;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(R.id.iv_sub_notice);
                        if (appCompatImageView4 != null) {
                            i = R.id.iv_sub_notice2;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) view.findViewById(R.id.iv_sub_notice2);
                            if (appCompatImageView5 != null) {
                                i = R.id.layout_first;
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_first);
                                if (linearLayout != null) {
                                    // The root is cast rather than looked up, so view must itself
                                    // be a LinearLayout.
                                    LinearLayout linearLayout2 = (LinearLayout) view;
                                    i = R.id.layout_sub;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.layout_sub);
                                    if (linearLayout3 != null) {
                                        i = R.id.line;
                                        View findViewById2 = view.findViewById(R.id.line);
                                        if (findViewById2 != null) {
                                            i = R.id.tv_notice;
                                            TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.tv_notice);
                                            if (tPI18nTextView != null) {
                                                i = R.id.tv_sub_notice;
                                                TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(R.id.tv_sub_notice);
                                                if (tPI18nTextView2 != null) {
                                                    // Arguments must follow the constructor's order.
                                                    // linearLayout2 appears twice, once as rootView and
                                                    // once as layoutNotice.
                                                    LayoutTipOperationBinding layoutTipOperationBinding = new LayoutTipOperationBinding(linearLayout2, findViewById, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout, linearLayout2, linearLayout3, findViewById2, tPI18nTextView, tPI18nTextView2);
                                                    AppMethodBeat.o(80444);
                                                    return layoutTipOperationBinding;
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
        // The message carries the full resource name of i, in package:type/entry form, as returned
        // by getResourceName.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
        // Closing the trace before the throw keeps the i/o pair matched on the failure path too.
        AppMethodBeat.o(80444);
        throw nullPointerException;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
