/*
 * Binds the layout_order_recommend_recyclerview layout, whose root is a RelativeLayout, to typed
 * fields for a child container, an icon and a title. inflate inflates the layout and passes its
 * root to bind. bind looks up those three children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Every public method first asks
 * PatchProxy and returns its result when supported, and brackets its body with matching
 * AppMethodBeat.i and AppMethodBeat.o calls.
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

public final class LayoutOrderRecommendRecyclerviewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final ImageView ivIconParent;

    /**
     * Holds the root RelativeLayout itself rather than a child, so this field and getRoot_2 give
     * the same object.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TPI18nTextView tvTitleParent;

    private LayoutOrderRecommendRecyclerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout childLayout, @NonNull ImageView ivIconParent,
            @NonNull RelativeLayout layoutContent, @NonNull TPI18nTextView tvTitleParent) {
        this.rootView = rootView;
        this.childLayout = childLayout;
        this.ivIconParent = ivIconParent;
        this.layoutContent = layoutContent;
        this.tvTitleParent = tvTitleParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75916);
        // A supported PatchProxy result replaces the normal body; AppMethodBeat.o is still called
        // with the same number before returning.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14438,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(75916);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(75916);
        return root;
    }

    @NonNull
    public static LayoutOrderRecommendRecyclerviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75913);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14435,
                new Class[]{LayoutInflater.class}, LayoutOrderRecommendRecyclerviewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendRecyclerviewBinding patched = (LayoutOrderRecommendRecyclerviewBinding) result.result;
            AppMethodBeat.o(75913);
            return patched;
        }
        // Delegates with a null parent and attachToParent false, so nothing is attached.
        LayoutOrderRecommendRecyclerviewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(75913);
        return binding;
    }

    @NonNull
    public static LayoutOrderRecommendRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75914);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14436,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutOrderRecommendRecyclerviewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendRecyclerviewBinding patched = (LayoutOrderRecommendRecyclerviewBinding) result.result;
            AppMethodBeat.o(75914);
            return patched;
        }
        // The inflater never attaches on its own, because attachment happens just below, so the
        // returned view is always the layout root and bind receives that root.
        View root = inflater.inflate(R.layout.layout_order_recommend_recyclerview, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderRecommendRecyclerviewBinding binding = bind(root);
        AppMethodBeat.o(75914);
        return binding;
    }

    @NonNull
    public static LayoutOrderRecommendRecyclerviewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75915);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14437,
                new Class[]{View.class}, LayoutOrderRecommendRecyclerviewBinding.class);
        if (result.isSupported) {
            LayoutOrderRecommendRecyclerviewBinding patched = (LayoutOrderRecommendRecyclerviewBinding) result.result;
            AppMethodBeat.o(75915);
            return patched;
        }
        int id;
        // id is updated before each findViewById, so breaking out on a null leaves id pointing at
        // the view that failed. The code after this block turns that id into the exception
        // message.
        missingId: {
            id = R.id.child_layout;
            LinearLayout childLayout = rootView.findViewById(id);
            if (childLayout == null) {
                break missingId;
            }

            id = R.id.iv_icon_parent;
            ImageView ivIconParent = rootView.findViewById(id);
            if (ivIconParent == null) {
                break missingId;
            }

            // Cast rather than looked up; a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-id exception.
            RelativeLayout layoutContent = (RelativeLayout) rootView;

            id = R.id.tv_title_parent;
            TPI18nTextView tvTitleParent = rootView.findViewById(id);
            if (tvTitleParent == null) {
                break missingId;
            }

            LayoutOrderRecommendRecyclerviewBinding binding = new LayoutOrderRecommendRecyclerviewBinding(
                    (RelativeLayout) rootView, childLayout, ivIconParent, layoutContent, tvTitleParent);
            AppMethodBeat.o(75915);
            return binding;
        }
        // Example: if child_layout and iv_icon_parent are found but tv_title_parent is not, id
        // equals R.id.tv_title_parent and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(75915);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
