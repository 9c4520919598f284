/*
 * Wraps the is4_jigsaw_dialog layout in an object whose final fields are its root FrameLayout and
 * twelve required children, among them a slide image and a slide button. inflate loads the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks each child in a fixed order and throws NullPointerException naming the first ID it cannot
 * find, after wrapping loading_layout in an IsLoadingLayoutBinding. Each public method lets
 * PatchProxy answer first, using the shared static changeQuickRedirect.
 */
package ctrip.android.view.slideviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.view.slideviewlib.common.widget.ISMaxSizeView;
import ctrip.android.view.slideviewlib.common.widget.ISTextView;
import ctrip.android.view.slideviewlib.common.widget.ISTooltips;
import ctrip.android.view.slideviewlib.v4.widget.ISAlertTextView;
import ctrip.android.view.slideviewlib.v4.widget.ISSlideButton;
import ctrip.android.view.slideviewlib.v4.widget.ISSlideImageView;

/**
 * Built only by bind through the private constructor, so a caller never sees an instance with an
 * unset field.
 */
public final class Is4JigsawDialogBinding implements ViewBinding {
    /**
     * Read by every PatchProxy call in this class and not assigned anywhere in it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ISAlertTextView alertText;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ISMaxSizeView dialog;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final ISTextView infoText;

    @NonNull
    public final ISTooltips infoTooltips;

    /**
     * Holds the binding of the loading_layout child, not the child view; the view is reachable
     * through loadingLayout.getRoot().
     */
    @NonNull
    public final IsLoadingLayoutBinding loadingLayout;

    @NonNull
    public final LinearLayout refresh;

    @NonNull
    public final ISTextView refreshText;

    @NonNull
    public final ISSlideImageView slideImage;

    @NonNull
    public final ISSlideButton slideView;

    @NonNull
    public final ISTextView title;

    /**
     * Assigns what bind located, unchecked; info and refresh share LinearLayout, and infoText,
     * refreshText and title share ISTextView, so the order of arguments in bind is the only thing
     * keeping each field on its own view.
     */
    private Is4JigsawDialogBinding(@NonNull FrameLayout rootView, @NonNull ISAlertTextView alertText,
        @NonNull AppCompatImageView close, @NonNull ISMaxSizeView dialog, @NonNull LinearLayout info,
        @NonNull ISTextView infoText, @NonNull ISTooltips infoTooltips, @NonNull IsLoadingLayoutBinding loadingLayout,
        @NonNull LinearLayout refresh, @NonNull ISTextView refreshText, @NonNull ISSlideImageView slideImage,
        @NonNull ISSlideButton slideView, @NonNull ISTextView title) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.close = close;
        this.dialog = dialog;
        this.info = info;
        this.infoText = infoText;
        this.infoTooltips = infoTooltips;
        this.loadingLayout = loadingLayout;
        this.refresh = refresh;
        this.refreshText = refreshText;
        this.slideImage = slideImage;
        this.slideView = slideView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // A supported proxy result replaces the stored root as the return value, and the cast
        // assumes that result is a FrameLayout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52937, new Class[0]);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static Is4JigsawDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 52934, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (Is4JigsawDialogBinding) proxyResult.result;
        }

        // Same as passing a null parent and false, so the returned root is not attached anywhere
        // and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Is4JigsawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52935, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (Is4JigsawDialogBinding) proxyResult.result;
        }

        // Passing false keeps inflate returning the layout root instead of parent, so bind
        // receives the FrameLayout it expects; parent, when given, only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.is4_jigsaw_dialog, parent, false);
        // parent may be null only when this flag is false; with true and null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Is4JigsawDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 52936, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (Is4JigsawDialogBinding) proxyResult.result;
        }

        // A missing child breaks out of the block with its ID kept for the error message.
        int id;
        // Each step sets id before searching, so on a break id names exactly the child that
        // failed; for example, if slide_image is absent, the searches for slide_view and title
        // never run.
        missingId: {
            id = ViewIds.alert_text;
            // A view of a different class under alert_text makes the cast of the generic result
            // throw ClassCastException, which escapes without the missing-ID message.
            ISAlertTextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = ViewIds.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds.dialog;
            ISMaxSizeView dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = ViewIds.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = ViewIds.info_text;
            ISTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ViewIds.info_tooltips;
            ISTooltips infoTooltips = ViewBindings.findChildViewById(rootView, id);
            if (infoTooltips == null) {
                break missingId;
            }

            id = ViewIds.loading_layout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // Its own bind checks for progressBar inside loading_layout and throws with that name
            // if it is absent; a loading_layout view that is not a FrameLayout fails its cast
            // there.
            IsLoadingLayoutBinding binding_loadingLayout = IsLoadingLayoutBinding.bind(loadingLayout);

            id = ViewIds.refresh;
            LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = ViewIds.refresh_text;
            ISTextView refreshText = ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            id = ViewIds.slide_image;
            ISSlideImageView slideImage = ViewBindings.findChildViewById(rootView, id);
            if (slideImage == null) {
                break missingId;
            }

            id = ViewIds.slide_view;
            ISSlideButton slideView = ViewBindings.findChildViewById(rootView, id);
            if (slideView == null) {
                break missingId;
            }

            id = ViewIds.title;
            ISTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, and this is checked only
            // here, after all lookups succeed.
            return new Is4JigsawDialogBinding((FrameLayout) rootView, alertText, close, dialog, info, infoText,
                infoTooltips, binding_loadingLayout, refresh, refreshText, slideImage, slideView, title);
        }
        // Only a break lands here; the message carries the entry name from getResources, which
        // throws Resources.NotFoundException instead if the ID has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
