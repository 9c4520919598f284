/*
 * Wraps the view_bottom_tab_item layout, a ConstraintLayout root holding a badge TextView, a
 * TPLottieImageView icon and a title TextView, in typed fields. Inflation runs from
 * inflate(inflater) to the three-argument inflate and then to bind. bind fails fast with a
 * NullPointerException naming the first child it cannot find. Every method but getRootView is
 * routed through PatchProxy first, and the static ones end each exit path with AppMethodBeat.o.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewBottomTabItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind null-checks the lookup for badgeView before constructing, so this field is never null
     * once an instance exists.
     */
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TPLottieImageView tabIcon;
    @NonNull
    public final TextView tabTitle;

    private ViewBottomTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeView,
            @NonNull TPLottieImageView tabIcon, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30312, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same object as getRootView, just typed as View for the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ViewBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10463);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30309, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewBottomTabItemBinding result = (ViewBottomTabItemBinding) proxyResult.result;
            AppMethodBeat.o(10463);
            return result;
        }
        ViewBottomTabItemBinding viewBottomTabItemBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10463);
        return viewBottomTabItemBinding;
    }

    @NonNull
    public static ViewBottomTabItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10464);
        // z is boxed as a Byte of 1 or 0 in the argument array while the type array lists
        // Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30310, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewBottomTabItemBinding result = (ViewBottomTabItemBinding) proxyResult.result;
            AppMethodBeat.o(10464);
            return result;
        }
        // attachToRoot is false so the parent only supplies layout params; attaching is left to
        // the z branch below.
        View inflate = layoutInflater.inflate(R.layout.view_bottom_tab_item, viewGroup, false);
        // When z is true viewGroup must be non-null because addView is called on it. The view is
        // attached before bind runs, so a failing bind leaves it in viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewBottomTabItemBinding bind = bind(inflate);
        AppMethodBeat.o(10464);
        return bind;
    }

    @NonNull
    public static ViewBottomTabItemBinding bind(@NonNull View view) {
        AppMethodBeat.i(10465);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30311, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewBottomTabItemBinding result = (ViewBottomTabItemBinding) proxyResult.result;
            AppMethodBeat.o(10465);
            return result;
        }
        // Example: if badgeView is found but tabIcon is not, i was set to R.id.tabIcon just before
        // the failed lookup and the message names tabIcon; tabTitle is never searched.
        int i = R.id.badgeView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.badgeView);
        if (textView != null) {
            i = R.id.tabIcon;
            TPLottieImageView tPLottieImageView = (TPLottieImageView) ViewBindings.findChildViewById(view, R.id.tabIcon);
            if (tPLottieImageView != null) {
                i = R.id.tabTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tabTitle);
                if (textView2 != null) {
                    // view must be this layout's ConstraintLayout root, or the cast throws
                    // ClassCastException.
                    ViewBottomTabItemBinding viewBottomTabItemBinding = new ViewBottomTabItemBinding((ConstraintLayout) view, textView, tPLottieImageView, textView2);
                    AppMethodBeat.o(10465);
                    return viewBottomTabItemBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10465);
        throw nullPointerException;
    }
}
