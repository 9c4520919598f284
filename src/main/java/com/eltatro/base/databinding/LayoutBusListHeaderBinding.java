/*
 * Wraps the inflated layout_bus_list_header layout so callers get typed references to its ten
 * child views and need not look each one up by id. Both inflate overloads lead to the
 * three-argument form, which inflates the layout and passes the root to bind. bind looks up every
 * required child and either builds the binding or throws an exception that names the first child
 * it could not find. Every public method first asks PatchProxy for a replacement result and
 * returns it when supported, and every exit path closes the AppMethodBeat marker the method
 * opened.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutBusListHeaderBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so the instance method
     * getRoot and the static factories all share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top-level LinearLayout of the inflated header, reachable only through getRoot, which
     * consults PatchProxy before returning it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBonus;

    @NonNull
    public final AppCompatImageView ivBonusDelete;

    @NonNull
    public final RelativeLayout llBonus;

    @NonNull
    public final LinearLayout llHeadInfo;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final TPI18nTextView tvBonus;

    @NonNull
    public final TPI18nTextView tvHeadEarlier;

    @NonNull
    public final TPI18nTextView tvHeadWarning;

    @NonNull
    public final TPI18nTextView tvInfoGarvoria;

    @NonNull
    public final TPI18nTextView tvInfoVoucher;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutBusListHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBonus,
            @NonNull AppCompatImageView ivBonusDelete, @NonNull RelativeLayout llBonus,
            @NonNull LinearLayout llHeadInfo, @NonNull RelativeLayout rlDelete, @NonNull TPI18nTextView tvBonus,
            @NonNull TPI18nTextView tvHeadEarlier, @NonNull TPI18nTextView tvHeadWarning,
            @NonNull TPI18nTextView tvInfoGarvoria, @NonNull TPI18nTextView tvInfoVoucher) {
        this.rootView = rootView;
        this.ivBonus = ivBonus;
        this.ivBonusDelete = ivBonusDelete;
        this.llBonus = llBonus;
        this.llHeadInfo = llHeadInfo;
        this.rlDelete = rlDelete;
        this.tvBonus = tvBonus;
        this.tvHeadEarlier = tvHeadEarlier;
        this.tvHeadWarning = tvHeadWarning;
        this.tvInfoGarvoria = tvInfoGarvoria;
        this.tvInfoVoucher = tvInfoVoucher;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // AppMethodBeat.i and AppMethodBeat.o use the same id, and the early-return branch below
        // also calls .o, so the entry marker is matched on every path.
        AppMethodBeat.i(63771);
        // Instance call, so this is the target and false the static flag; the empty argument array
        // and View return class describe the signature, and when isSupported is true proxy.result
        // is returned in place of rootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5382, new Class[0], View.class);
        if (proxy.isSupported) {
            LinearLayout patched = (LinearLayout) proxy.result;
            AppMethodBeat.o(63771);
            return patched;
        }
        AppMethodBeat.o(63771);
        return rootView;
    }

    @NonNull
    public static LayoutBusListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(63768);
        // Static method, so the target is null and the static flag is true.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5379, new Class[]{LayoutInflater.class}, LayoutBusListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutBusListHeaderBinding patched = (LayoutBusListHeaderBinding) proxy.result;
            AppMethodBeat.o(63768);
            return patched;
        }
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent.
        LayoutBusListHeaderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(63768);
        return binding;
    }

    @NonNull
    public static LayoutBusListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(63769);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] argument
        // array, while the Class[] still lists boolean.class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5380, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutBusListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutBusListHeaderBinding patched = (LayoutBusListHeaderBinding) proxy.result;
            AppMethodBeat.o(63769);
            return patched;
        }
        // Passing the real parent with attachToRoot false still lets LayoutInflater build layout
        // params from it; the view is attached separately just below.
        View root = inflater.inflate(R.layout.layout_bus_list_header, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutBusListHeaderBinding binding = bind(root);
        AppMethodBeat.o(63769);
        return binding;
    }

    @NonNull
    public static LayoutBusListHeaderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(63770);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5381, new Class[]{View.class}, LayoutBusListHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutBusListHeaderBinding patched = (LayoutBusListHeaderBinding) proxy.result;
            AppMethodBeat.o(63770);
            return patched;
        }
        // id is set to each child's resource id just before that child is looked up, so after a
        // failed lookup it names the first missing child.
        int id = R.id.iv_bonus;

        // Each lookup is nested inside the previous success. If iv_bonus and iv_bonus_delete are
        // found but llBonus is not, control falls out with id equal to R.id.llBonus, and the
        // exception names that resource.
        AppCompatImageView ivBonus = rootView.findViewById(R.id.iv_bonus);
        if (ivBonus != null) {
            id = R.id.iv_bonus_delete;

            AppCompatImageView ivBonusDelete = rootView.findViewById(R.id.iv_bonus_delete);
            if (ivBonusDelete != null) {
                id = R.id.llBonus;

                RelativeLayout llBonus = rootView.findViewById(R.id.llBonus);
                if (llBonus != null) {
                    id = R.id.ll_head_info;

                    LinearLayout llHeadInfo = rootView.findViewById(R.id.ll_head_info);
                    if (llHeadInfo != null) {
                        id = R.id.rlDelete;

                        RelativeLayout rlDelete = rootView.findViewById(R.id.rlDelete);
                        if (rlDelete != null) {
                            id = R.id.tv_bonus;

                            TPI18nTextView tvBonus = rootView.findViewById(R.id.tv_bonus);
                            if (tvBonus != null) {
                                id = R.id.tv_head_earlier;

                                TPI18nTextView tvHeadEarlier = rootView.findViewById(R.id.tv_head_earlier);
                                if (tvHeadEarlier != null) {
                                    id = R.id.tv_head_warning;

                                    TPI18nTextView tvHeadWarning = rootView.findViewById(R.id.tv_head_warning);
                                    if (tvHeadWarning != null) {
                                        id = R.id.tv_info_garvoria;

                                        TPI18nTextView tvInfoGarvoria = rootView.findViewById(R.id.tv_info_garvoria);
                                        if (tvInfoGarvoria != null) {
                                            id = R.id.tv_info_voucher;

                                            TPI18nTextView tvInfoVoucher = rootView.findViewById(R.id.tv_info_voucher);
                                            if (tvInfoVoucher != null) {
                                                // The root is cast to LinearLayout, so binding a
                                                // view of another type throws ClassCastException
                                                // here even when all ten children exist.
                                                LayoutBusListHeaderBinding binding = new LayoutBusListHeaderBinding(
                                                        (LinearLayout) rootView, ivBonus, ivBonusDelete, llBonus,
                                                        llHeadInfo, rlDelete, tvBonus, tvHeadEarlier, tvHeadWarning,
                                                        tvInfoGarvoria, tvInfoVoucher);
                                                AppMethodBeat.o(63770);
                                                return binding;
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
        // Reached only after a lookup returned null; the trace marker is closed before the throw.
        String resourceName = rootView.getResources().getResourceName(id);
        AppMethodBeat.o(63770);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
