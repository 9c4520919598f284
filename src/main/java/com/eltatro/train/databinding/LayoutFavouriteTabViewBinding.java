/*
 * Gives typed access to the two text views of the layout_favourite_tab_view layout, whose root
 * must be a LinearLayout. The one-argument inflate delegates to the three-argument one. That
 * overload inflates the layout, optionally adds it to a parent and passes it to bind. bind finds
 * tv_left and then tv_right and builds the instance, throwing a NullPointerException that names
 * the first id it could not find. Each public method lets a Robust patch take over its call before
 * running its own body, and closes every AppMethodBeat.i with a matching o.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteTabViewBinding implements ViewBinding {
    /**
     * Static Robust redirect given to each proxy call below; when the proxy reports the call
     * unsupported, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvLeft;
    @NonNull
    public final TPI18nTextView tvRight;

    /**
     * Private; only bind calls it, and only after both text views have been found.
     */
    private LayoutFavouriteTabViewBinding(@NonNull LinearLayout rootView, @NonNull TPI18nTextView tvLeft, @NonNull TPI18nTextView tvRight) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static LayoutFavouriteTabViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80368);
        // If a patch handles this static call, its binding is returned and no lookup is made.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18688, new Class[]{View.class}, LayoutFavouriteTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTabViewBinding layoutFavouriteTabViewBinding = (LayoutFavouriteTabViewBinding) proxy.result;
            AppMethodBeat.o(80368);
            return layoutFavouriteTabViewBinding;
        }
        // id of the view being looked up, reported if it is missing
        int i = R.id.tv_left;
        TPI18nTextView tvLeft = (TPI18nTextView) view.findViewById(R.id.tv_left);
        // If tv_left is missing, the tv_right lookup is skipped and i still holds R.id.tv_left, so
        // the message reports only the first absent view.
        if (tvLeft != null) {
            i = R.id.tv_right;
            TPI18nTextView tvRight = (TPI18nTextView) view.findViewById(R.id.tv_right);
            if (tvRight != null) {
                // The root cast throws ClassCastException when view is not a LinearLayout, even
                // though both children were found.
                LayoutFavouriteTabViewBinding layoutFavouriteTabViewBinding2 = new LayoutFavouriteTabViewBinding((LinearLayout) view, tvLeft, tvRight);
                AppMethodBeat.o(80368);
                return layoutFavouriteTabViewBinding2;
            }
        }
        // AppMethodBeat.o is called before throwing, so the trace entry opened at the start is
        // closed on the failure path as well.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(80368);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutFavouriteTabViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(80366);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 18686, new Class[]{LayoutInflater.class}, LayoutFavouriteTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTabViewBinding layoutFavouriteTabViewBinding = (LayoutFavouriteTabViewBinding) proxy.result;
            AppMethodBeat.o(80366);
            return layoutFavouriteTabViewBinding;
        }
        // Passes a null parent and false, so the view comes back unattached and has no layout
        // parameters taken from a parent.
        LayoutFavouriteTabViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(80366);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80369);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18689, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(80369);
            return root;
        }
        LinearLayout rootView = getRootView();
        AppMethodBeat.o(80369);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFavouriteTabViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels to the proxy as a Byte of 1 or 0, while the Class array still lists
        // Boolean.TYPE.
        Object[] args = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        AppMethodBeat.i(80367);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 18687, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutFavouriteTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutFavouriteTabViewBinding layoutFavouriteTabViewBinding = (LayoutFavouriteTabViewBinding) proxy.result;
            AppMethodBeat.o(80367);
            return layoutFavouriteTabViewBinding;
        }
        // Inflates without attaching, whatever z is; the parent, if any, only shapes the layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.layout_favourite_tab_view, viewGroup, false);
        // Attachment happens here, so a true z with a null viewGroup fails on addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child throws after the view has
        // already joined the parent.
        LayoutFavouriteTabViewBinding bind = bind(inflate);
        AppMethodBeat.o(80367);
        return bind;
    }
}
