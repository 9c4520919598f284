/*
 * Wraps the is4_icon_dialog layout in an object that holds its root FrameLayout and fifteen
 * required children as final fields. The layout can be inflated first, or an already inflated root
 * can be passed in. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order and throws NullPointerException naming the first one absent. The loading_layout child is
 * not kept as a View but handed to IsLoadingLayoutBinding, whose binding becomes a field here.
 * Each public method first offers its call to PatchProxy with the static changeQuickRedirect and
 * returns the proxy's result when that result reports support.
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

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.view.slideviewlib.common.widget.ISButton;
import ctrip.android.view.slideviewlib.common.widget.ISMaxSizeView;
import ctrip.android.view.slideviewlib.common.widget.ISTextView;
import ctrip.android.view.slideviewlib.common.widget.ISTooltips;
import ctrip.android.view.slideviewlib.common.widget.ISTouchImageView;
import ctrip.android.view.slideviewlib.v4.widget.ISAlertTextView;

/**
 * Instances come only from bind, because the constructor is private, so once built every field
 * refers to a view that was present under the root.
 */
public final class Is4IconDialogBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy call in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ISAlertTextView alertText;

    @NonNull
    public final ISTouchImageView bigImage;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ISButton confirm;

    @NonNull
    public final ISMaxSizeView dialog;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final ISTextView infoText;

    @NonNull
    public final ISTooltips infoTooltips;

    /**
     * A nested binding rather than a View: its progress bar is reached through
     * loadingLayout.progressBar, and its getRoot gives the loading_layout view itself.
     */
    @NonNull
    public final IsLoadingLayoutBinding loadingLayout;

    @NonNull
    public final LinearLayout refresh;

    @NonNull
    public final ISTextView refreshText;

    @NonNull
    public final AppCompatImageView smallImage;

    @NonNull
    public final FlexboxLayout smallLayout;

    @NonNull
    public final ISTextView smallText;

    @NonNull
    public final ISTextView title;

    /**
     * Stores what bind found without checking it; four parameters are ISTextView, two are
     * LinearLayout and two are AppCompatImageView, so a swapped argument in bind would still
     * compile and bind the wrong view.
     */
    private Is4IconDialogBinding(@NonNull FrameLayout rootView, @NonNull ISAlertTextView alertText,
        @NonNull ISTouchImageView bigImage, @NonNull AppCompatImageView close, @NonNull ISButton confirm,
        @NonNull ISMaxSizeView dialog, @NonNull LinearLayout info, @NonNull ISTextView infoText,
        @NonNull ISTooltips infoTooltips, @NonNull IsLoadingLayoutBinding loadingLayout,
        @NonNull LinearLayout refresh, @NonNull ISTextView refreshText, @NonNull AppCompatImageView smallImage,
        @NonNull FlexboxLayout smallLayout, @NonNull ISTextView smallText, @NonNull ISTextView title) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.bigImage = bigImage;
        this.close = close;
        this.confirm = confirm;
        this.dialog = dialog;
        this.info = info;
        this.infoText = infoText;
        this.infoTooltips = infoTooltips;
        this.loadingLayout = loadingLayout;
        this.refresh = refresh;
        this.refreshText = refreshText;
        this.smallImage = smallImage;
        this.smallLayout = smallLayout;
        this.smallText = smallText;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // When the proxy result reports support, its value is returned and the stored root is not
        // read; otherwise the ordinary path below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52933, new Class[0]);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static Is4IconDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 52930, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (Is4IconDialogBinding) proxyResult.result;
        }

        // With no parent and no attach, layout attributes on the root have no parent to be
        // resolved against, and the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Is4IconDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52931, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (Is4IconDialogBinding) proxyResult.result;
        }

        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, which is what bind needs; a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.is4_icon_dialog, parent, false);
        // A true flag requires a non-null parent, otherwise addView runs on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Is4IconDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 52932, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (Is4IconDialogBinding) proxyResult.result;
        }

        // A missing child breaks out of the block with its ID kept for the error message.
        int id;
        // The lookups below stop at the first absent child, so only one ID is reported: with
        // alert_text found but big_image absent, id still holds ViewIds.big_image when control
        // reaches the message code.
        missingId: {
            id = ViewIds.alert_text;
            // findChildViewById searches the views below rootView and casts the match to the
            // local's type, so a view of another class under this ID throws ClassCastException
            // instead of being reported as missing.
            ISAlertTextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = ViewIds.big_image;
            ISTouchImageView bigImage = ViewBindings.findChildViewById(rootView, id);
            if (bigImage == null) {
                break missingId;
            }

            id = ViewIds.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds.confirm;
            ISButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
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
            // Binding the nested layout can throw on its own, since IsLoadingLayoutBinding.bind
            // needs a FrameLayout with a progressBar child; that exception names progressBar, not
            // loading_layout, and leaves this method directly.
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

            id = ViewIds.small_image;
            AppCompatImageView smallImage = ViewBindings.findChildViewById(rootView, id);
            if (smallImage == null) {
                break missingId;
            }

            id = ViewIds.small_layout;
            FlexboxLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
            if (smallLayout == null) {
                break missingId;
            }

            id = ViewIds.small_text;
            ISTextView smallText = ViewBindings.findChildViewById(rootView, id);
            if (smallText == null) {
                break missingId;
            }

            id = ViewIds.title;
            ISTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView itself must be a FrameLayout; any other View type makes this cast throw
            // ClassCastException even after every child was found.
            return new Is4IconDialogBinding((FrameLayout) rootView, alertText, bigImage, close, confirm, dialog, info,
                infoText, infoTooltips, binding_loadingLayout, refresh, refreshText, smallImage, smallLayout, smallText, title);
        }
        // Reached only through a break, with id set to the absent child; getResourceName yields
        // the full package:type/entry form, for example one ending in id/big_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
