/*
 * Gives typed access to a full-mode error layout whose RelativeLayout root holds an IconFontView,
 * an IBUEmptyViewFailToLoad, an I18nTextView and an IBUButton. The one-argument inflate delegates
 * to the three-argument inflate, which inflates the layout and hands its root to bind. bind checks
 * the four ids in a fixed order and returns a binding only when all four are found, otherwise it
 * throws with the first missing id's resource name. Each public method lets PatchProxy.proxy
 * answer first and uses its result when isSupported is set.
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

public final class LayoutTripgenFullModeErrorBinding implements ViewBinding {
    /**
     * Static hook read by the PatchProxy.proxy calls below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final IconFontView closeIcon;
    @NonNull
    public final IBUEmptyViewFailToLoad errorImg;
    @NonNull
    public final I18nTextView errorTips;
    @NonNull
    public final IBUButton reloadButton;

    /**
     * Private, so every instance comes from bind after all four views have been checked as
     * non-null.
     */
    private LayoutTripgenFullModeErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontView closeIcon, @NonNull IBUEmptyViewFailToLoad errorImg,
            @NonNull I18nTextView errorTips, @NonNull IBUButton reloadButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.errorImg = errorImg;
        this.errorTips = errorTips;
        this.reloadButton = reloadButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The call passes an empty arguments array and the instance as target; without a proxy
        // result it falls through to getRootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                6398, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutTripgenFullModeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6395, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeErrorBinding) result.result;
        }
        // Equivalent to inflate(inflater, null, false), which leaves the root detached with no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripgenFullModeErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 inside the arguments array, while Boolean.TYPE
        // records its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(
                        attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                6396, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (LayoutTripgenFullModeErrorBinding) result.result;
        }
        // With attachToRoot false, inflate returns the layout root rather than parent, and parent
        // only lends layout parameters; attaching happens in the next step, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_tripgen_full_mode_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripgenFullModeErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6397, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeErrorBinding) result.result;
        }
        int id;
        missingId:
        {
            // The ids here match the field names as written, in the order closeIcon, errorImg,
            // errorTips, reloadButton; if errorTips and reloadButton are both absent, the block
            // breaks at errorTips and only that name is reported.
            id = R.id.closeIcon;
            IconFontView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.errorImg;
            // Lookups are typed by the variable, so a view with this id but an incompatible class
            // fails with ClassCastException, not the missing-view exception.
            IBUEmptyViewFailToLoad errorImg = ViewBindings.findChildViewById(rootView, id);
            if (errorImg == null) {
                break missingId;
            }

            id = R.id.errorTips;
            I18nTextView errorTips = ViewBindings.findChildViewById(rootView, id);
            if (errorTips == null) {
                break missingId;
            }

            id = R.id.reloadButton;
            IBUButton reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if bind is given the
            // root of a different layout.
            return new LayoutTripgenFullModeErrorBinding((RelativeLayout) rootView, closeIcon,
                    errorImg, errorTips, reloadButton);
        }
        // Only a break reaches here; id holds the id whose lookup returned null, and
        // getResourceName gives the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
