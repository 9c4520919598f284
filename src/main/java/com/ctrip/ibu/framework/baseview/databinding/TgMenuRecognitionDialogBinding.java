/*
 * Wraps the tg_menu_recognition_dialog layout, keeping its FrameLayout root and five children: a
 * CommonIconFontView, an AppCompatImageView, two IBUButton views and a TextView. inflate creates
 * the layout, optionally adds it to a parent and passes it to bind, while bind alone can wrap an
 * existing root. bind finds each child in a fixed order and throws a NullPointerException naming
 * the first id it fails to find, so a returned object has no null field. getRoot, both inflate
 * methods and bind first return a patch proxy result whenever it reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TgMenuRecognitionDialogBinding implements ViewBinding {
    /**
     * Shared by the class; each proxy call receives it, with null standing in for the instance in
     * the static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonIconFontView tgCameraClose;

    @NonNull
    public final AppCompatImageView tgCameraImage;

    @NonNull
    public final IBUButton tgSendMenuButton;

    @NonNull
    public final IBUButton tgSendOtherMenuButton;

    @NonNull
    public final TextView tips;

    /**
     * Private; bind builds the only instances, once all five views are found.
     */
    private TgMenuRecognitionDialogBinding(@NonNull FrameLayout rootView,
            @NonNull CommonIconFontView tgCameraClose, @NonNull AppCompatImageView tgCameraImage,
            @NonNull IBUButton tgSendMenuButton, @NonNull IBUButton tgSendOtherMenuButton,
            @NonNull TextView tips) {
        this.rootView = rootView;
        this.tgCameraClose = tgCameraClose;
        this.tgCameraImage = tgCameraImage;
        this.tgSendMenuButton = tgSendMenuButton;
        this.tgSendOtherMenuButton = tgSendOtherMenuButton;
        this.tips = tips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result replaces the usual getRootLayout return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6085,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Direct field read with no proxy check, typed as FrameLayout.
        return rootView;
    }

    @NonNull
    public static TgMenuRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6082,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (TgMenuRecognitionDialogBinding) result.result;
        }
        // Passes no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TgMenuRecognitionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels as a boxed Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6083,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (TgMenuRecognitionDialogBinding) result.result;
        }
        // Inflated unattached so the result is the dialog's own root and not the parent bind could
        // not use.
        View root = inflater.inflate(R.layout.tg_menu_recognition_dialog, parent, false);
        if (attachToParent) {
            // Attached by hand only when asked, after the root is already known.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TgMenuRecognitionDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6084,
                new Class[]{View.class});
        if (result.isSupported) {
            return (TgMenuRecognitionDialogBinding) result.result;
        }
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break below leaves id at the failed lookup. If tgCameraClose and tgCameraImage are
        // found but tgSendMenuButton is not, id stays R.ViewIds.tgSendMenuButton and the two later
        // lookups are skipped.
        missingId: {
            id = R.ViewIds.tgCameraClose;
            CommonIconFontView tgCameraClose = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraClose == null) {
                break missingId;
            }

            id = R.ViewIds.tgCameraImage;
            AppCompatImageView tgCameraImage = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraImage == null) {
                break missingId;
            }

            id = R.ViewIds.tgSendMenuButton;
            IBUButton tgSendMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (tgSendMenuButton == null) {
                break missingId;
            }

            id = R.ViewIds.tgSendOtherMenuButton;
            // Both buttons share the IBUButton type and are told apart only by id, so swapping the
            // two ids in the layout would swap these fields without any error.
            IBUButton tgSendOtherMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (tgSendOtherMenuButton == null) {
                break missingId;
            }

            id = R.ViewIds.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new TgMenuRecognitionDialogBinding((FrameLayout) rootView, tgCameraClose,
                    tgCameraImage, tgSendMenuButton, tgSendOtherMenuButton, tips);
        }
        // The full resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
