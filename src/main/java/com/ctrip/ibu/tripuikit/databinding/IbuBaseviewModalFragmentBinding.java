/*
 * Gives typed access to the views of the modal fragment layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and stores them in one immutable
 * holder, with the root cast to LinearLayout. getRoot returns that root for the fragment to
 * display.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.eltatro.train.R;

/**
 * Binds ibu_baseview_modal_fragment: a LinearLayout root with the header (ifv_close, tv_title,
 * tv_confirm) over nest_scroll_view, which holds content_layout and in it ll_content_modal.
 */
public final class IbuBaseviewModalFragmentBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, so the ViewBinding contract hands out the concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final IconFontView ifvClose;

    @NonNull
    public final LinearLayout llContentModal;

    @NonNull
    public final NestedScrollView nestScrollView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind creates instances, and only after every view has been found non-null, so each
     * field is set.
     */
    private IbuBaseviewModalFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull IconFontView ifvClose, @NonNull LinearLayout llContentModal,
            @NonNull NestedScrollView nestScrollView, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ifvClose = ifvClose;
        this.llContentModal = llContentModal;
        this.nestScrollView = nestScrollView;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewModalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below when asked, so bind always receives the inflated root
        // and not the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_modal_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewModalFragmentBinding bind(@NonNull View rootView) {
        // At each step id holds the id being looked up, so after a break it names the first view
        // that was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error below. The return
        // inside it runs only when all six views are found.
        missingId:
        {
            id = R.id.content_layout;
            // findChildViewById searches the views below rootView, so the children may be nested
            // at any depth.
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ifv_close;
            IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
            if (ifvClose == null) {
                break missingId;
            }

            id = R.id.ll_content_modal;
            LinearLayout llContentModal = ViewBindings.findChildViewById(rootView, id);
            if (llContentModal == null) {
                break missingId;
            }

            id = R.id.nest_scroll_view;
            NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestScrollView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new IbuBaseviewModalFragmentBinding((LinearLayout) rootView, contentLayout, ifvClose,
                    llContentModal, nestScrollView, tvConfirm, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, such as
        // package:id/tv_title, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
