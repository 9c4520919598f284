/*
 * Gathers the five named child views of the tg_camera_guide_dialog layout under its LinearLayout
 * root, so callers reach them as typed fields instead of repeated lookups. An instance comes from
 * inflate, which may attach the root to a parent and then calls bind, or from bind alone on a root
 * built elsewhere. bind checks the children in a fixed order and stops at the first absent one
 * with a NullPointerException naming its id, so any object it returns has all five set. getRoot,
 * both inflate methods and bind consult the patch proxy first and return its result when
 * supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TgCameraGuideDialogBinding implements ViewBinding {
    /**
     * Static and shared: every proxy check in the class receives it, with null as the instance in
     * the static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IBUButton tgCameraButton;

    @NonNull
    public final CommonIconFontView tgCameraClose;

    @NonNull
    public final AppCompatImageView tgCameraImage;

    @NonNull
    public final RoundConstraintLayout tgCameraImageContainer;

    @NonNull
    public final AppCompatTextView tgCameraTitle;

    /**
     * Private; only bind calls it, after every lookup has returned a view.
     */
    private TgCameraGuideDialogBinding(@NonNull LinearLayout rootView,
            @NonNull IBUButton tgCameraButton, @NonNull CommonIconFontView tgCameraClose,
            @NonNull AppCompatImageView tgCameraImage,
            @NonNull RoundConstraintLayout tgCameraImageContainer,
            @NonNull AppCompatTextView tgCameraTitle) {
        this.rootView = rootView;
        this.tgCameraButton = tgCameraButton;
        this.tgCameraClose = tgCameraClose;
        this.tgCameraImage = tgCameraImage;
        this.tgCameraImageContainer = tgCameraImageContainer;
        this.tgCameraTitle = tgCameraTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // If the proxy reports the call as supported, its result is returned and getRootLayout is
        // not reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6081,
                new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the field directly, typed as LinearLayout, with no proxy check.
        return rootView;
    }

    @NonNull
    public static TgCameraGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6078,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (TgCameraGuideDialogBinding) result.result;
        }
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TgCameraGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is boxed as a Byte, 1 or 0, since the argument array holds only objects.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6079,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (TgCameraGuideDialogBinding) result.result;
        }
        // Always inflated unattached: with attach true, LayoutInflater would return the parent,
        // and bind needs the dialog's own root.
        View root = inflater.inflate(R.layout.tg_camera_guide_dialog, parent, false);
        if (attachToParent) {
            // Adds the root by hand so the attach behavior is kept without changing what inflate
            // returned.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TgCameraGuideDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6080,
                new Class[]{View.class});
        if (result.isSupported) {
            return (TgCameraGuideDialogBinding) result.result;
        }
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break below skips the return and lands after this block with id still set. If
        // tgCameraButton and tgCameraClose are found but tgCameraImage is not, id stays
        // R.ViewIds.tgCameraImage, the last two lookups never run, and the message names that id.
        missingId: {
            id = R.ViewIds.tgCameraButton;
            IBUButton tgCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraButton == null) {
                break missingId;
            }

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

            id = R.ViewIds.tgCameraImageContainer;
            // Both this container and tgCameraImage are searched from rootView; nothing here
            // checks whether one sits inside the other.
            RoundConstraintLayout tgCameraImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraImageContainer == null) {
                break missingId;
            }

            id = R.ViewIds.tgCameraTitle;
            AppCompatTextView tgCameraTitle = ViewBindings.findChildViewById(rootView, id);
            if (tgCameraTitle == null) {
                break missingId;
            }

            // Reached only with all five views found; the root must be a LinearLayout, or the cast
            // throws.
            return new TgCameraGuideDialogBinding((LinearLayout) rootView, tgCameraButton,
                    tgCameraClose, tgCameraImage, tgCameraImageContainer, tgCameraTitle);
        }
        // Turns the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
