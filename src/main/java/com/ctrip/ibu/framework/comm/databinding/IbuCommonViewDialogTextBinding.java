/*
 * Binds the ibu_common_view_dialog_text layout: a LinearLayout root with two I18nTextViews, two
 * LinearLayouts and four I18nButtons. inflate builds the view tree and hands its root to bind.
 * bind resolves all eight children and stops at the first one it cannot find, so a holder is
 * created only when every view is present. getRoot, both inflate overloads and bind let the static
 * changeQuickRedirect hook take over the call before running their own bodies.
 */
package com.ctrip.ibu.framework.comm.databinding;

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
import com.eltatro.train.R.ViewIds;

public final class IbuCommonViewDialogTextBinding implements ViewBinding {
    /**
     * When the hook handles getRoot, an inflate overload or bind, that method returns the hook's
     * result and skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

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

    /**
     * Takes the eight children in the same order bind passes them; swapping two of the same type,
     * such as two of the four I18nButtons, would still compile but bind the wrong views.
     */
    private IbuCommonViewDialogTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainerH, @NonNull LinearLayout llContainerV,
            @NonNull I18nTextView tvMessage, @NonNull I18nButton tvNegativeH,
            @NonNull I18nButton tvNegativeV, @NonNull I18nButton tvPositiveH,
            @NonNull I18nButton tvPositiveV, @NonNull I18nTextView tvTitle) {
        this.rootView = rootView;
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
        // Empty arrays because getRoot has no parameters; false with this marks an instance call,
        // unlike the static factories.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12592, new Class[0]);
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
    public static IbuCommonViewDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater
                }, null, changeQuickRedirect, true, 12589, new Class[] {LayoutInflater.class}
        );
        if (proxyResult.isSupported) {
            return (IbuCommonViewDialogTextBinding) proxyResult.result;
        }
        // Uses no parent and no attaching, so the root's layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuCommonViewDialogTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the hook boxed as a Byte, 1 or 0, alongside its boolean.class
        // type entry.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)
                }, null, changeQuickRedirect, true, 12590, new Class[] {LayoutInflater.class,ViewGroup.class,boolean.class}
        );
        if (proxyResult.isSupported) {
            return (IbuCommonViewDialogTextBinding) proxyResult.result;
        }
        // attachToRoot stays false so the parent only supplies layout params and root is the
        // dialog's own LinearLayout, which bind needs; passing true would make LayoutInflater
        // return the parent.
        View root = inflater.inflate(R.layout.ibu_common_view_dialog_text, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuCommonViewDialogTextBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView
                }, null, changeQuickRedirect, true, 12591, new Class[] {View.class}
        );
        if (proxyResult.isSupported) {
            return (IbuCommonViewDialogTextBinding) proxyResult.result;
        }
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id naming the absent view; falling through
        // to the return means all eight were found.
        missingId: {
            // Lookups run from ll_container_h through the four buttons to tv_title, so if several
            // views are absent only the first in this order is reported.
            id = ViewIds.ll_container_h;
            LinearLayout llContainerH = ViewBindings.findChildViewById(rootView, id);
            if (llContainerH == null) {
                break missingId;
            }

            id = ViewIds.ll_container_v;
            LinearLayout llContainerV = ViewBindings.findChildViewById(rootView, id);
            if (llContainerV == null) {
                break missingId;
            }

            id = ViewIds.tv_message;
            I18nTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = ViewIds.tv_negative_h;
            I18nButton tvNegativeH = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeH == null) {
                break missingId;
            }

            id = ViewIds.tv_negative_v;
            I18nButton tvNegativeV = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeV == null) {
                break missingId;
            }

            id = ViewIds.tv_positive_h;
            I18nButton tvPositiveH = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveH == null) {
                break missingId;
            }

            id = ViewIds.tv_positive_v;
            I18nButton tvPositiveV = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveV == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a view that is not a
            // LinearLayout.
            return new IbuCommonViewDialogTextBinding((LinearLayout) rootView, llContainerH,
                    llContainerV, tvMessage, tvNegativeH, tvNegativeV, tvPositiveH, tvPositiveV,
                    tvTitle);
        }
        // For example, with tv_message absent, id still holds ViewIds.tv_message and the exception
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
