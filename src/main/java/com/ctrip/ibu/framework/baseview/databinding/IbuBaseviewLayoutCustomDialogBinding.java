/*
 * Binds the ibu_baseview_layout_custom_dialog layout: a ConstraintLayout root that also serves as
 * dialogContainer, a title, a ScrollView, a LinearLayout body, and a button group with cancel and
 * confirm text views. The inflate overloads build the tree and hand it to bind, which finds six
 * children by id and throws an exception naming the first one that is absent. Because the root is
 * bound twice, getRoot and dialogContainer return the same object. Each method first offers its
 * call to PatchProxy and returns the proxy's result when the proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewLayoutCustomDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout body;
    @NonNull
    public final I18nTextView dialogButtonCancel;
    @NonNull
    public final I18nTextView dialogButtonConfirm;
    @NonNull
    public final LinearLayout dialogButtonGroup;
    /**
     * Same object as rootView, not a separate child view, so a change made here also changes the
     * root.
     */
    @NonNull
    public final ConstraintLayout dialogContainer;
    @NonNull
    public final ScrollView svBody;
    @NonNull
    public final I18nTextView title;

    /**
     * Private and called only at the end of bind, after every lookup has succeeded.
     */
    private IbuBaseviewLayoutCustomDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout body, @NonNull I18nTextView dialogButtonCancel,
            @NonNull I18nTextView dialogButtonConfirm, @NonNull LinearLayout dialogButtonGroup,
            @NonNull ConstraintLayout dialogContainer, @NonNull ScrollView svBody,
            @NonNull I18nTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.dialogButtonCancel = dialogButtonCancel;
        this.dialogButtonConfirm = dialogButtonConfirm;
        this.dialogButtonGroup = dialogButtonGroup;
        this.dialogContainer = dialogContainer;
        this.svBody = svBody;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // On proxy support the result is cast to ConstraintLayout; otherwise the root that bind
        // received is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewLayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6022,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewLayoutCustomDialogBinding) result.result;
        }
        // Delegates with no parent and no attach, so callers that need layout params from a
        // container should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewLayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the proxy's Object array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6023,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewLayoutCustomDialogBinding) result.result;
        }
        // Attach is false so that bind receives the ConstraintLayout root itself rather than the
        // parent; this matters because bind casts the root twice.
        View root = inflater.inflate(R.layout.ibu_baseview_layout_custom_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewLayoutCustomDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6024,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewLayoutCustomDialogBinding) result.result;
        }
        int id;
        // Lookups run in the order body, cancel, confirm, button group, sv_body, title, and the
        // first one that comes back null decides which id the message names.
        missingId: {
            id = R.id.body;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.dialog_button_cancel;
            I18nTextView dialogButtonCancel = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonCancel == null) {
                break missingId;
            }

            id = R.id.dialog_button_confirm;
            I18nTextView dialogButtonConfirm = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_button_group;
            LinearLayout dialogButtonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonGroup == null) {
                break missingId;
            }

            // The root view doubles as the dialog container.
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

            // The dialogContainer cast just above does not set id and cannot break out of the
            // block; a root of the wrong type throws ClassCastException there before this lookup
            // runs.
            id = R.id.sv_body;
            ScrollView svBody = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svBody == null) {
                break missingId;
            }

            id = R.id.title;
            I18nTextView title = (I18nTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is passed as both the root and dialogContainer, so the two fields always
            // refer to the same view.
            return new IbuBaseviewLayoutCustomDialogBinding((ConstraintLayout) rootView, body,
                    dialogButtonCancel, dialogButtonConfirm, dialogButtonGroup, dialogContainer,
                    svBody, title);
        }
        // Reached only after a break, when id still holds the last id tried, which is the one that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
