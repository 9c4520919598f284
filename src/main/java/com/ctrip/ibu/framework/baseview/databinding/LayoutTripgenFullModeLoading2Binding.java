/*
 * Binds the layout_tripgen_full_mode_loading2 layout: a RelativeLayout root with a close icon, a
 * divider, a title row with three icon views, a content area and a tips area, each held in a typed
 * final field. Both inflate methods inflate without attaching, attach by hand if asked, and then
 * call bind. bind also accepts any root inflated elsewhere. bind looks up eight children by id in
 * a fixed order, throws on the first one missing, and only then casts the root. Each public method
 * first offers its call to PatchProxy and returns that result when it is reported as supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutTripgenFullModeLoading2Binding implements ViewBinding {
    @NonNull
    public final IconFontView closeIcon;
    /**
     * Plain View, because bind takes the divide_line result without a cast, so any view class with
     * that id binds here.
     */
    @NonNull
    public final View divideLine;
    @NonNull
    public final LinearLayout fullContentLayout;
    @NonNull
    public final ImageView fullTitleIcon;
    /**
     * Like fullTitleIcon2, this is held as a plain View with no cast, unlike fullTitleIcon, which
     * must be an ImageView.
     */
    @NonNull
    public final View fullTitleIcon1;
    @NonNull
    public final View fullTitleIcon2;
    @NonNull
    public final LinearLayout recommendTips;
    @NonNull
    public final LinearLayout titleContainer;
    /**
     * Static hook given to every PatchProxy.proxy call in this class, and never assigned by it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    private LayoutTripgenFullModeLoading2Binding(@NonNull final RelativeLayout rootView,
                                                 @NonNull final IconFontView closeIcon,
                                                 @NonNull final View divideLine,
                                                 @NonNull final LinearLayout fullContentLayout,
                                                 @NonNull final ImageView fullTitleIcon,
                                                 @NonNull final View fullTitleIcon1,
                                                 @NonNull final View fullTitleIcon2,
                                                 @NonNull final LinearLayout recommendTips,
                                                 @NonNull final LinearLayout titleContainer) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.divideLine = divideLine;
        this.fullContentLayout = fullContentLayout;
        this.fullTitleIcon = fullTitleIcon;
        this.fullTitleIcon1 = fullTitleIcon1;
        this.fullTitleIcon2 = fullTitleIcon2;
        this.recommendTips = recommendTips;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // A supported PatchProxy result is cast to RelativeLayout and replaces the stored root.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6057, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutTripgenFullModeLoading2Binding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6054, new Class[]{LayoutInflater.class});
        // With a null parent and no attaching, the root's XML layout params are not applied.
        return result.isSupported ? (LayoutTripgenFullModeLoading2Binding) result.result : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTripgenFullModeLoading2Binding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // The boolean argument is boxed as a Byte of 1 or 0, while the Class array still names
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 6055, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeLoading2Binding) result.result;
        }
        // attachToRoot is false so that bind gets the layout root instead of the parent, which
        // LayoutInflater would return when it attaches.
        View root = inflater.inflate(R.layout.layout_tripgen_full_mode_loading2, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTripgenFullModeLoading2Binding bind(@NonNull final View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6056, new Class[]{View.class});
        if (result.isSupported) {
            return (LayoutTripgenFullModeLoading2Binding) result.result;
        }
        // Children are checked in the order the fields are declared, closeIcon first and
        // title_container last. The first id not found ends binding with a NullPointerException
        // naming that resource.
        int i = R.id.closeIcon;
        IconFontView closeIcon = (IconFontView) ViewBindings.findChildViewById(rootView, i);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.divide_line;
        // No cast here, so only a missing view can fail this step, never a wrong view class.
        View divide_line = ViewBindings.findChildViewById(rootView, i);
        if (divide_line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.fullContentLayout;
        final LinearLayout fullContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (fullContentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.fullTitleIcon;
        // Cast to ImageView, so a view of another class with this id throws ClassCastException
        // before its null check runs.
        ImageView fullTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (fullTitleIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.fullTitleIcon1;
        View fullTitleIcon1 = ViewBindings.findChildViewById(rootView, i);
        if (fullTitleIcon1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.fullTitleIcon2;
        View fullTitleIcon2 = ViewBindings.findChildViewById(rootView, i);
        if (fullTitleIcon2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        i = R.id.recommendTips;
        final LinearLayout recommendTips = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (recommendTips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The id is title_container, while the field it fills is titleContainer.
        i = R.id.title_container;
        final LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (titleContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The root is cast to RelativeLayout only here, after all eight child lookups have
        // succeeded.
        return new LayoutTripgenFullModeLoading2Binding((RelativeLayout) rootView, closeIcon, divide_line,
                fullContentLayout, fullTitleIcon, fullTitleIcon1, fullTitleIcon2, recommendTips, titleContainer);
    }
}
