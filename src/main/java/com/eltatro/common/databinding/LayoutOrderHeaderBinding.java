/*
 * Inflates or wraps the order header layout and resolves four children, including the top view and
 * its tag view, into typed fields. Both inflate overloads end in bind, which checks the children
 * one at a time and casts the root to LinearLayout only after all four are found. A missing child
 * produces a NullPointerException naming the first absent id. Each public method lets PatchProxy
 * supply a result first and returns it when it reports support. It pairs AppMethodBeat.i and
 * AppMethodBeat.o on every exit, including the throw.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.uiview.order.TPOrderTopTagView;
import com.eltatro.base.view.uiview.order.TPOrderTopView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderHeaderBinding implements ViewBinding {
    /**
     * Shared by all PatchProxy.proxy calls here: the static methods pass null as target, and
     * getRoot passes this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout layoutIm;
    @NonNull
    public final TPOrderTopTagView orderTopTagView;
    @NonNull
    public final RelativeLayout rlFlight;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPOrderTopView topView;

    private LayoutOrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutIm, @NonNull TPOrderTopTagView orderTopTagView, @NonNull RelativeLayout rlFlight, @NonNull TPOrderTopView topView) {
        this.rootView = rootView;
        this.layoutIm = layoutIm;
        this.orderTopTagView = orderTopTagView;
        this.rlFlight = rlFlight;
        this.topView = topView;
    }

    /**
     * Checks the ids in this order: layout_im, order_top_tag_view, rl_flight, top_view. It stops
     * at the first null.
     */
    @NonNull
    public static LayoutOrderHeaderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(75903);
        Object[] objArr = new Object[]{rootView};
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14425, clsArr, LayoutOrderHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderHeaderBinding result = (LayoutOrderHeaderBinding) proxy.result;
            AppMethodBeat.o(75903);
            return result;
        }
        // id of the view being looked up, reported if it is missing
        int i2 = R.id.layout_im;
        RelativeLayout layoutIm = (RelativeLayout) rootView.findViewById(R.id.layout_im);
        if (layoutIm != null) {
            i2 = R.id.order_top_tag_view;
            TPOrderTopTagView orderTopTagView = (TPOrderTopTagView) rootView.findViewById(R.id.order_top_tag_view);
            if (orderTopTagView != null) {
                // If layout_im and order_top_tag_view exist but rl_flight does not, i2 keeps
                // R.id.rl_flight and the message names it.
                i2 = R.id.rl_flight;
                RelativeLayout rlFlight = (RelativeLayout) rootView.findViewById(R.id.rl_flight);
                if (rlFlight != null) {
                    i2 = R.id.top_view;
                    TPOrderTopView topView = (TPOrderTopView) rootView.findViewById(R.id.top_view);
                    if (topView != null) {
                        // The root is cast to LinearLayout only at this point. A wrongly typed
                        // root therefore surfaces as ClassCastException only once every child was
                        // found.
                        LayoutOrderHeaderBinding layoutOrderHeaderBinding = new LayoutOrderHeaderBinding((LinearLayout) rootView, layoutIm, orderTopTagView, rlFlight, topView);
                        AppMethodBeat.o(75903);
                        return layoutOrderHeaderBinding;
                    }
                }
            }
        }
        // getResourceName renders the tracked id in package:type/entry form, so a missing top_view
        // gives a message ending in id/top_view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        AppMethodBeat.o(75903);
        throw nullPointerException;
    }

    /**
     * Delegates with a null parent and false, leaving the root unattached.
     */
    @NonNull
    public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(75901);
        Object[] objArr = new Object[]{inflater};
        Class[] clsArr = new Class[1];
        clsArr[0] = LayoutInflater.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14423, clsArr, LayoutOrderHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderHeaderBinding result = (LayoutOrderHeaderBinding) proxy.result;
            AppMethodBeat.o(75901);
            return result;
        }
        LayoutOrderHeaderBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(75901);
        return inflate;
    }

    /**
     * Passing true for attachToParent needs a non-null parent, since addView is invoked on it
     * directly.
     */
    @NonNull
    public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(75902);
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        Class[] clsArr = new Class[3];
        clsArr[0] = LayoutInflater.class;
        clsArr[1] = ViewGroup.class;
        clsArr[2] = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14424, clsArr, LayoutOrderHeaderBinding.class);
        if (proxy.isSupported) {
            LayoutOrderHeaderBinding result = (LayoutOrderHeaderBinding) proxy.result;
            AppMethodBeat.o(75902);
            return result;
        }
        // False keeps the returned view the header's own root, not parent, so bind searches and
        // casts the right view.
        View root = inflater.inflate(R.layout.layout_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutOrderHeaderBinding bind = bind(root);
        AppMethodBeat.o(75902);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(75904);
        Object[] objArr = new Object[0];
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14426, clsArr, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(75904);
            return result;
        }
        LinearLayout rootView = getRoot_2();
        AppMethodBeat.o(75904);
        return rootView;
    }

    /**
     * Typed root with no proxy check or tracing.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }
}
