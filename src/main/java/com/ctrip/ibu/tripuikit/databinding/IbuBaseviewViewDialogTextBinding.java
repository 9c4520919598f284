/*
 * Binds the ibu_baseview_view_dialog_text layout: a LinearLayout root, two plain Views, two nested
 * LinearLayouts, two I18nTextViews and four I18nButtons, each found by id. The inflate overloads
 * create the layout and hand its root to bind, which checks all ten children or throws, and the
 * private constructor stores them, so every public field is non-null for an existing instance. The
 * root is exposed twice, as the private rootView and the public container, which are the same
 * object. Every public method except getRootLayout first goes through PatchProxy with the shared
 * static changeQuickRedirect and returns its result when the proxy reports support.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDialogTextBinding implements ViewBinding {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as container: bind passes the one root view to both constructor parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup; bind takes it from the root itself, so it can never be missing.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineTop;

    /**
     * The two LinearLayouts and the four buttons come as pairs suffixed H and V; bind requires all
     * of them to exist at the same time.
     */
    @NonNull
    public final LinearLayout llContainerH;

    @NonNull
    public final LinearLayout llContainerV;

    @NonNull
    public final I18nTextView tvMessage;

    @NonNull
    public final I18nButton tvNegativeH;

    @NonNull
    public final I18nButton tvNegativeV;

    @NonNull
    public final I18nButton tvPositiveH;

    @NonNull
    public final I18nButton tvPositiveV;

    @NonNull
    public final I18nTextView tvTitle;

    private IbuBaseviewViewDialogTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull View lineBottom, @NonNull View lineTop, @NonNull LinearLayout llContainerH,
            @NonNull LinearLayout llContainerV, @NonNull I18nTextView tvMessage, @NonNull I18nButton tvNegativeH,
            @NonNull I18nButton tvNegativeV, @NonNull I18nButton tvPositiveH, @NonNull I18nButton tvPositiveV,
            @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.llContainerH = llContainerH;
        this.llContainerV = llContainerV;
        this.tvMessage = tvMessage;
        this.tvNegativeH = tvNegativeH;
        this.tvNegativeV = tvNegativeV;
        this.tvPositiveH = tvPositiveH;
        this.tvPositiveV = tvPositiveV;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result is returned in place of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17981, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewDialogTextBinding bind(@NonNull View view) {
        // A supported proxy result is returned as the binding and no child lookup is done.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17980, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogTextBinding) proxyResult.result;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any child is checked, unlike bindings that cast only at
            // construction.
            LinearLayout container = (LinearLayout) view;
            // Lookups run in the order line_bottom, line_top, ll_container_h, ll_container_v,
            // tv_message, the four buttons, then tv_title; if only tv_message and tv_title are
            // absent, the exception names tv_message.
            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(view, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_top;
            View lineTop = ViewBindings.findChildViewById(view, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.ll_container_h;
            LinearLayout llContainerH = ViewBindings.findChildViewById(view, id);
            if (llContainerH == null) {
                break missingId;
            }

            id = R.id.ll_container_v;
            LinearLayout llContainerV = ViewBindings.findChildViewById(view, id);
            if (llContainerV == null) {
                break missingId;
            }

            id = R.id.tv_message;
            I18nTextView tvMessage = ViewBindings.findChildViewById(view, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_negative_h;
            I18nButton tvNegativeH = ViewBindings.findChildViewById(view, id);
            if (tvNegativeH == null) {
                break missingId;
            }

            id = R.id.tv_negative_v;
            I18nButton tvNegativeV = ViewBindings.findChildViewById(view, id);
            if (tvNegativeV == null) {
                break missingId;
            }

            id = R.id.tv_positive_h;
            I18nButton tvPositiveH = ViewBindings.findChildViewById(view, id);
            if (tvPositiveH == null) {
                break missingId;
            }

            id = R.id.tv_positive_v;
            I18nButton tvPositiveV = ViewBindings.findChildViewById(view, id);
            if (tvPositiveV == null) {
                break missingId;
            }

            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed again as rootView alongside container, so both fields hold the
            // same view.
            return new IbuBaseviewViewDialogTextBinding((LinearLayout) view, container, lineBottom, lineTop,
                llContainerH, llContainerV, tvMessage, tvNegativeH, tvNegativeV, tvPositiveH, tvPositiveV,
                tvTitle);
        }
        // Converts the id of the first missing child into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17978, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogTextBinding) proxyResult.result;
        }
        // Delegates with no parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewDialogTextBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17979, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogTextBinding) proxyResult.result;
        }
        // false makes inflate return the layout's root instead of parent, which is the view bind
        // must receive; attaching is done afterwards.
        View root = inflater.inflate(R.layout.ibu_baseview_view_dialog_text, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
