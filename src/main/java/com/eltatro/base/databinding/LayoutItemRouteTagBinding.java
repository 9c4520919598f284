/*
 * Gives typed access to the views of the route tag item layout: a LinearLayout root with an add
 * icon, a tag container and three plain TextViews. Both inflate overloads end in bind. bind finds
 * the five children by id in a fixed order and throws on the first one missing. The factories and
 * getRoot each defer to PatchProxy.proxy when it reports support, and wrap their work in
 * AppMethodBeat i and o calls with matching tags.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemRouteTagBinding implements ViewBinding {
    /**
     * Shared static value passed to every PatchProxy.proxy call in this class, including the one
     * in the instance method getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivAdd;

    /**
     * Found by the ll_route_tag id, not taken from the root, so a layout without that id makes
     * bind throw.
     */
    @NonNull
    public final LinearLayout llRouteTag;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRouteName;

    @NonNull
    public final TextView tvRouteTag;

    @NonNull
    public final TextView tvStationInfo;

    @NonNull
    public static LayoutItemRouteTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66265);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5391, new Class[]{LayoutInflater.class}, LayoutItemRouteTagBinding.class);
        // A supported proxy result is returned as the binding, and the body is skipped; o is
        // called first so the trace closes.
        if (proxy.isSupported) {
            LayoutItemRouteTagBinding layoutItemRouteTagBinding = (LayoutItemRouteTagBinding) proxy.result;
            AppMethodBeat.o(66265);
            return layoutItemRouteTagBinding;
        }
        // No parent and no attach: the item root comes back detached, without parent layout
        // params.
        LayoutItemRouteTagBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66265);
        return inflate;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutItemRouteTagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66266);
        // The flag is passed to the proxy as a Byte, 1 or 0, matched with Boolean.TYPE in the type
        // array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5392, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemRouteTagBinding.class);
        if (proxy.isSupported) {
            LayoutItemRouteTagBinding layoutItemRouteTagBinding = (LayoutItemRouteTagBinding) proxy.result;
            AppMethodBeat.o(66266);
            return layoutItemRouteTagBinding;
        }
        // The parent is given to inflate only for layout params; attaching is done by the
        // following addView. attachToParent true therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_item_route_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutItemRouteTagBinding bind = bind(inflate);
        AppMethodBeat.o(66266);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66268);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5394, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66268);
            return view;
        }
        // getRoot widens the LinearLayout from getRoot_2 to View, as the ViewBinding interface
        // requires.
        LinearLayout rootView = getRoot_2();
        AppMethodBeat.o(66268);
        return rootView;
    }

    /**
     * The three TextViews share one type, so argument order is the only link to their fields. bind
     * passes route name, route tag, then station info, the same order as its lookups.
     */
    private LayoutItemRouteTagBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.ivAdd = imageView;
        this.llRouteTag = linearLayout2;
        this.tvRouteName = textView;
        this.tvRouteTag = textView2;
        this.tvStationInfo = textView3;
    }

    @NonNull
    public static LayoutItemRouteTagBinding bind(@NonNull View view) {
        AppMethodBeat.i(66267);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5393, new Class[]{View.class}, LayoutItemRouteTagBinding.class);
        if (proxy.isSupported) {
            LayoutItemRouteTagBinding layoutItemRouteTagBinding = (LayoutItemRouteTagBinding) proxy.result;
            AppMethodBeat.o(66267);
            return layoutItemRouteTagBinding;
        }
        // missingId moves ahead of each lookup. For example, with iv_add and ll_route_tag found
        // but tv_route_name missing, the thrown message names tv_route_name, and tv_route_tag and
        // tv_station_info are not searched.
        int missingId = R.id.iv_add;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_add);
        if (imageView != null) {
            missingId = R.id.ll_route_tag;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_route_tag);
            if (linearLayout != null) {
                missingId = R.id.tv_route_name;
                TextView textView = (TextView) view.findViewById(R.id.tv_route_name);
                if (textView != null) {
                    missingId = R.id.tv_route_tag;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_route_tag);
                    if (textView2 != null) {
                        missingId = R.id.tv_station_info;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_station_info);
                        if (textView3 != null) {
                            // The root is cast to LinearLayout only once all five children are
                            // found. A root of another type throws ClassCastException here.
                            LayoutItemRouteTagBinding layoutItemRouteTagBinding2 = new LayoutItemRouteTagBinding((LinearLayout) view, imageView, linearLayout, textView, textView2, textView3);
                            AppMethodBeat.o(66267);
                            return layoutItemRouteTagBinding2;
                        }
                    }
                }
            }
        }
        // getResourceName converts missingId into a readable name for the message. The trace is
        // closed before the exception leaves.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(66267);
        throw nullPointerException;
    }
}
