/*
 * Binds the item_order_recommend_child_recyclerview layout, a RelativeLayout root holding an
 * ImageView, a LinearLayout and four TPI18nTextView children. Both inflate overloads end in bind.
 * bind looks up each child under the root and either builds the binding through the private
 * constructor or throws a NullPointerException that names the first id it cannot find. Every
 * public method first offers its arguments to PatchProxy and returns the patched result when the
 * proxy reports it is supported. Each method also wraps its body in AppMethodBeat.i/o calls with
 * one shared number, so entry and exit pair up on every return and throw.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemOrderRecommendChildRecyclerviewBinding implements ViewBinding {
    /**
     * Static and shared by all instances; every public method hands it to PatchProxy.proxy along
     * with its own arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the inflated root itself. getRoot exposes it as a View and getRoot_2 exposes it with
     * its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeftChild;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvMessageChild;

    @NonNull
    public final TPI18nTextView tvOriginalPriceChild;

    @NonNull
    public final TPI18nTextView tvPriceChild;

    @NonNull
    public final TPI18nTextView tvTitleChild;

    /**
     * Private, so instances come only from bind, after all six children have been found non-null.
     */
    private ItemOrderRecommendChildRecyclerviewBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull TPI18nTextView messageView, @NonNull TPI18nTextView originalPriceView,
            @NonNull TPI18nTextView priceView, @NonNull TPI18nTextView titleView) {
        this.rootView = relativeLayout;
        this.ivLeftChild = imageView;
        this.layoutContent = linearLayout;
        this.tvMessageChild = messageView;
        this.tvOriginalPriceChild = originalPriceView;
        this.tvPriceChild = priceView;
        this.tvTitleChild = titleView;
    }

    @NonNull
    public static ItemOrderRecommendChildRecyclerviewBinding bind(@NonNull View view) {
        // Paired with the AppMethodBeat.o call before each return and before the throw; any new
        // exit from bind needs its own o call with the same number.
        AppMethodBeat.i(75787);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null,
                changeQuickRedirect, true, 14309,
                new Class[]{View.class}, ItemOrderRecommendChildRecyclerviewBinding.class);
        // When a patch handles bind, its result is returned and none of the lookups below run.
        if (proxy.isSupported) {
            ItemOrderRecommendChildRecyclerviewBinding itemOrderRecommendChildRecyclerviewBinding = (ItemOrderRecommendChildRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75787);
            return itemOrderRecommendChildRecyclerviewBinding;
        }
        // i tracks the id of the view currently being looked up, for the error message
        int i = R.id.iv_left_child;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_left_child);
        // The checks nest in a fixed order and i is set before each find, so the first null
        // decides the message. For example, with iv_left_child and layout_content present but
        // tv_message_child absent, i holds R.id.tv_message_child when control falls through to the
        // throw.
        if (imageView != null) {
            i = R.id.layout_content;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_content);
            if (linearLayout != null) {
                i = R.id.tv_message_child;
                TPI18nTextView messageView = (TPI18nTextView) view.findViewById(R.id.tv_message_child);
                if (messageView != null) {
                    i = R.id.tv_original_price_child;
                    TPI18nTextView originalPriceView = (TPI18nTextView) view.findViewById(R.id.tv_original_price_child);
                    if (originalPriceView != null) {
                        i = R.id.tv_price_child;
                        TPI18nTextView priceView = (TPI18nTextView) view.findViewById(R.id.tv_price_child);
                        if (priceView != null) {
                            i = R.id.tv_title_child;
                            TPI18nTextView titleView = (TPI18nTextView) view.findViewById(R.id.tv_title_child);
                            if (titleView != null) {
                                // The cast assumes the bound view is the layout's RelativeLayout
                                // root; a view of another type throws ClassCastException even when
                                // all six children are found.
                                ItemOrderRecommendChildRecyclerviewBinding binding = new ItemOrderRecommendChildRecyclerviewBinding((RelativeLayout) view, imageView, linearLayout, messageView, originalPriceView, priceView, titleView);
                                AppMethodBeat.o(75787);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // The trace is closed before the throw so the i/o pair stays balanced on the failure path
        // too.
        NullPointerException nullPointerException = new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(i));
        AppMethodBeat.o(75787);
        throw nullPointerException;
    }

    @NonNull
    public static ItemOrderRecommendChildRecyclerviewBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(75785);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null,
                changeQuickRedirect, true, 14307, new Class[]{LayoutInflater.class},
                ItemOrderRecommendChildRecyclerviewBinding.class);
        if (proxy.isSupported) {
            ItemOrderRecommendChildRecyclerviewBinding itemOrderRecommendChildRecyclerviewBinding = (ItemOrderRecommendChildRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75785);
            return itemOrderRecommendChildRecyclerviewBinding;
        }
        // Passes a null parent and attach false, so the root gets no layout params from a parent
        // and is added nowhere.
        ItemOrderRecommendChildRecyclerviewBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        AppMethodBeat.o(75785);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75788);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                14310, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(75788);
            return view;
        }
        // getRoot and getRoot_2 return the same object; getRoot only widens the type to View to
        // meet the ViewBinding contract.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75788);
        return root;
    }

    @NonNull
    public static ItemOrderRecommendChildRecyclerviewBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        AppMethodBeat.i(75786);
        // z is boxed as a Byte of 1 or 0 in the argument array, while the type array lists
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
                (Object) null, changeQuickRedirect, true, 14308,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ItemOrderRecommendChildRecyclerviewBinding.class);
        if (proxy.isSupported) {
            ItemOrderRecommendChildRecyclerviewBinding itemOrderRecommendChildRecyclerviewBinding = (ItemOrderRecommendChildRecyclerviewBinding) proxy.result;
            AppMethodBeat.o(75786);
            return itemOrderRecommendChildRecyclerviewBinding;
        }
        // Passing the parent with attachToRoot false lets the parent supply layout params without
        // adding the view; attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.item_order_recommend_child_recyclerview,
                viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child still throws even though the view may
        // already sit in the parent.
        ItemOrderRecommendChildRecyclerviewBinding bind = bind(inflate);
        AppMethodBeat.o(75786);
        return bind;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }
}
