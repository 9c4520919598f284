/*
 * Binds the layout_tripgen_full_mode_error2 layout: a RelativeLayout root holding a close icon, an
 * error image view, a localized tips text and a reload button, each exposed as a typed final
 * field. Callers inflate through either inflate method, which both finish in bind, or call bind on
 * a root inflated elsewhere. bind finds the four children by id in a fixed order and throws on the
 * first one absent, so a returned binding has every field set. Each public method first hands its
 * call to PatchProxy and returns that result when it is reported as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.empty.IBUEmptyViewFailToLoad;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutTripgenFullModeError2Binding implements ViewBinding {
    @NonNull
    public final IconFontView closeIcon;
    @NonNull
    public final IBUEmptyViewFailToLoad errorImg;
    @NonNull
    public final I18nTextView errorTips;
    @NonNull
    public final IBUButton reloadButton;
    /**
     * Static, so it is shared by every instance. It is passed to each PatchProxy.proxy call below,
     * and this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to build a binding, and it calls this only after all four
     * children have passed their null checks.
     */
    private LayoutTripgenFullModeError2Binding(@NonNull final RelativeLayout rootView,
                                               @NonNull final IconFontView closeIcon,
                                               @NonNull final IBUEmptyViewFailToLoad errorImg,
                                               @NonNull final I18nTextView errorTips,
                                               @NonNull final IBUButton reloadButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.errorImg = errorImg;
        this.errorTips = errorTips;
        this.reloadButton = reloadButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // A supported PatchProxy result is cast to RelativeLayout and returned instead of the
        // stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6053, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutTripgenFullModeError2Binding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6050, new Class[]{LayoutInflater.class});
        // Same as inflate(inflater, null, false): the view is neither attached nor given layout
        // params from a parent.
        return result.isSupported ? (LayoutTripgenFullModeError2Binding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripgenFullModeError2Binding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent,
                                                             final boolean attachToParent) {
        // attachToParent travels as a Byte of 1 or 0, matching the boolean.class entry in the
        // parallel Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6051, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeError2Binding) result.result;
        }
        // attachToRoot is false so that the returned view is this layout's root and not the
        // parent. The parent is still passed for layout-param resolution.
        View root = inflater.inflate(R.layout.layout_tripgen_full_mode_error2, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripgenFullModeError2Binding bind(@NonNull final View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6052, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeError2Binding) result.result;
        }
        // Lookups run in the order closeIcon, errorImg, errorTips, reloadButton. The exception
        // message names only the first missing id, and a view of the wrong class fails its cast
        // with ClassCastException.
        int i = R.id.closeIcon;
        IconFontView closeIcon = (IconFontView) ViewBindings.findChildViewById(rootView, i);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.errorImg;
        IBUEmptyViewFailToLoad errorImg = (IBUEmptyViewFailToLoad) ViewBindings.findChildViewById(rootView, i);
        if (errorImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.errorTips;
        I18nTextView errorTips = (I18nTextView) ViewBindings.findChildViewById(rootView, i);
        if (errorTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.reloadButton;
        IBUButton reloadButton = (IBUButton) ViewBindings.findChildViewById(rootView, i);
        if (reloadButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The root is cast last. A root that is not a RelativeLayout fails only after all four
        // children have been found.
        return new LayoutTripgenFullModeError2Binding((RelativeLayout) rootView, closeIcon, errorImg,
                errorTips, reloadButton);
    }
}
