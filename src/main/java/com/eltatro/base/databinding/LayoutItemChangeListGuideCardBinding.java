/*
 * Gives typed access to the views of the change-list guide card layout: a ConstraintLayout root
 * with an arrow image, a top Space and six text views. inflate hands the inflated root to bind.
 * bind looks up the eight children one at a time and builds the binding only when all are found;
 * otherwise it throws with the name of the first missing id. The static factories and getRoot let
 * PatchProxy.proxy answer first, and pair every exit with AppMethodBeat.o.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemChangeListGuideCardBinding implements ViewBinding {
    /**
     * One static value serves the instance method getRoot and all three static factories, since
     * each passes it into its own PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivListArrow;

    /**
     * This is checked like the text views, so bind fails when the layout lacks space_top, even
     * though a Space draws nothing.
     */
    @NonNull
    public final Space spaceTop;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TPI18nTextView tvArrivalRealtime;

    @NonNull
    public final TPI18nTextView tvArrivalTime;

    @NonNull
    public final TPI18nTextView tvDepartRealtime;

    @NonNull
    public final TPI18nTextView tvDepartTime;

    @NonNull
    public final TPI18nTextView tvDuration;

    @NonNull
    public final TPI18nTextView tvTotalPrice;

    @NonNull
    public static LayoutItemChangeListGuideCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66261);
        // Each method sends the proxy its own index and type arrays, so the three factories and
        // getRoot can be answered separately.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5387, new Class[]{LayoutInflater.class}, LayoutItemChangeListGuideCardBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListGuideCardBinding layoutItemChangeListGuideCardBinding = (LayoutItemChangeListGuideCardBinding) proxy.result;
            AppMethodBeat.o(66261);
            return layoutItemChangeListGuideCardBinding;
        }
        // With no parent and no attach, the card root is built without parent layout params and
        // left for the caller to place.
        LayoutItemChangeListGuideCardBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66261);
        return inflate;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutItemChangeListGuideCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(66262);
        // attachToParent crosses the proxy as a Byte of 1 or 0; Boolean.TYPE in the type array
        // marks the declared type of that slot.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5388, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemChangeListGuideCardBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListGuideCardBinding layoutItemChangeListGuideCardBinding = (LayoutItemChangeListGuideCardBinding) proxy.result;
            AppMethodBeat.o(66262);
            return layoutItemChangeListGuideCardBinding;
        }
        // The view is inflated unattached and then added by hand, so an attach happens only when
        // attachToParent is true. That case requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_item_change_list_guide_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after any addView, so a card with a missing child has already been added
        // to viewGroup when bind throws.
        LayoutItemChangeListGuideCardBinding bind = bind(inflate);
        AppMethodBeat.o(66262);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66264);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5390, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66264);
            return view;
        }
        // getRoot gives back the same ConstraintLayout as getRoot_2, widened to View for the
        // interface.
        ConstraintLayout rootView = getRoot_2();
        AppMethodBeat.o(66264);
        return rootView;
    }

    /**
     * All six text views share one type, so the compiler cannot catch a swapped argument. bind
     * passes them in its lookup order: arrival realtime, arrival time, depart realtime, depart
     * time, duration, total price.
     */
    private LayoutItemChangeListGuideCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull Space space, @NonNull TPI18nTextView tPI18nTextView, @NonNull TPI18nTextView tPI18nTextView2, @NonNull TPI18nTextView tPI18nTextView3, @NonNull TPI18nTextView tPI18nTextView4, @NonNull TPI18nTextView tPI18nTextView5, @NonNull TPI18nTextView tPI18nTextView6) {
        this.rootView = constraintLayout;
        this.ivListArrow = imageView;
        this.spaceTop = space;
        this.tvArrivalRealtime = tPI18nTextView;
        this.tvArrivalTime = tPI18nTextView2;
        this.tvDepartRealtime = tPI18nTextView3;
        this.tvDepartTime = tPI18nTextView4;
        this.tvDuration = tPI18nTextView5;
        this.tvTotalPrice = tPI18nTextView6;
    }

    @NonNull
    public static LayoutItemChangeListGuideCardBinding bind(@NonNull View view) {
        AppMethodBeat.i(66263);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5389, new Class[]{View.class}, LayoutItemChangeListGuideCardBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListGuideCardBinding layoutItemChangeListGuideCardBinding = (LayoutItemChangeListGuideCardBinding) proxy.result;
            AppMethodBeat.o(66263);
            return layoutItemChangeListGuideCardBinding;
        }
        // Each step sets missingId before its lookup, so a failure names the first null result.
        // With the arrow, space and tv_arrival_realtime present but tv_arrival_time absent, the
        // message reports tv_arrival_time, and the four later ids are never looked up.
        int missingId = R.id.iv_list_arrow;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_list_arrow);
        if (imageView != null) {
            missingId = R.id.space_top;
            Space space = (Space) view.findViewById(R.id.space_top);
            if (space != null) {
                missingId = R.id.tv_arrival_realtime;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) view.findViewById(R.id.tv_arrival_realtime);
                if (tPI18nTextView != null) {
                    missingId = R.id.tv_arrival_time;
                    TPI18nTextView tPI18nTextView2 = (TPI18nTextView) view.findViewById(R.id.tv_arrival_time);
                    if (tPI18nTextView2 != null) {
                        missingId = R.id.tv_depart_realtime;
                        TPI18nTextView tPI18nTextView3 = (TPI18nTextView) view.findViewById(R.id.tv_depart_realtime);
                        if (tPI18nTextView3 != null) {
                            missingId = R.id.tv_depart_time;
                            TPI18nTextView tPI18nTextView4 = (TPI18nTextView) view.findViewById(R.id.tv_depart_time);
                            if (tPI18nTextView4 != null) {
                                missingId = R.id.tv_duration;
                                TPI18nTextView tPI18nTextView5 = (TPI18nTextView) view.findViewById(R.id.tv_duration);
                                if (tPI18nTextView5 != null) {
                                    missingId = R.id.tv_total_price;
                                    TPI18nTextView tPI18nTextView6 = (TPI18nTextView) view.findViewById(R.id.tv_total_price);
                                    if (tPI18nTextView6 != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // all eight lookups succeed. A root of another type then
                                        // throws ClassCastException instead of the missing-view
                                        // exception.
                                        LayoutItemChangeListGuideCardBinding layoutItemChangeListGuideCardBinding2 = new LayoutItemChangeListGuideCardBinding((ConstraintLayout) view, imageView, space, tPI18nTextView, tPI18nTextView2, tPI18nTextView3, tPI18nTextView4, tPI18nTextView5, tPI18nTextView6);
                                        AppMethodBeat.o(66263);
                                        return layoutItemChangeListGuideCardBinding2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message takes the resource name of the last id stored in missingId. AppMethodBeat.o
        // runs before the throw so the trace stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        AppMethodBeat.o(66263);
        throw nullPointerException;
    }
}
