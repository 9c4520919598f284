/*
 * Holds the one icon child of the tg_camera_flash_button layout together with its
 * RoundLinearLayout root. inflate builds the layout and hands it to bind, and bind can also wrap a
 * view inflated elsewhere; either way the icon must be present, or bind throws. getRoot, both
 * inflate methods and bind check the patch proxy first and return its result whenever it reports
 * the call as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TgCameraFlashButtonBinding implements ViewBinding {
    /**
     * Shared by the whole class and passed to every proxy check; the static methods pass null in
     * place of an instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final IconFontView tgCameraFlashIcon;

    /**
     * Private; bind calls it only after confirming the icon exists.
     */
    private TgCameraFlashButtonBinding(@NonNull RoundLinearLayout rootView,
            @NonNull IconFontView tgCameraFlashIcon) {
        this.rootView = rootView;
        this.tgCameraFlashIcon = tgCameraFlashIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result takes the place of the getRootLayout return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6077,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public RoundLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TgCameraFlashButtonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6074,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (TgCameraFlashButtonBinding) result.result;
        }
        // Delegates with no parent and no attach, so the caller gets a detached root that has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TgCameraFlashButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 to fit the Object argument array.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6075,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (TgCameraFlashButtonBinding) result.result;
        }
        // Inflated unattached so the returned view is this layout's root rather than the parent;
        // it is then added by hand when attachToParent is true.
        View root = inflater.inflate(R.layout.tg_camera_flash_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TgCameraFlashButtonBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6076,
                new Class[]{View.class});
        if (result.isSupported) {
            return (TgCameraFlashButtonBinding) result.result;
        }
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // With a single lookup, any break here reports the flash icon's id; only descendants of
        // rootView are searched, so an icon with that id as the root itself would not be found.
        missingId: {
            id = R.ViewIds.tg_camera_flash_icon;
            IconFontView tgCameraFlashIcon = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraFlashIcon == null) {
                break missingId;
            }

            // The root must be a RoundLinearLayout, or this cast throws.
            return new TgCameraFlashButtonBinding((RoundLinearLayout) rootView, tgCameraFlashIcon);
        }
        // The resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
