/*
 * Binds the layout_list_tab_view layout to typed public fields. The layout is a RelativeLayout
 * root holding three content groups, their price texts, icon and trapezoid images, and two
 * WaitingBar views. inflate inflates the layout and hands the root to bind, which finds each child
 * by id in a fixed order, stops at the first missing one and throws a NullPointerException naming
 * it. Every method except getRoot_2 first offers the call to Robust's PatchProxy and returns the
 * patched result if one is supported. AppMethodBeat.i and AppMethodBeat.o calls with one id
 * bracket each such call on every exit path.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.WaitingBar;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutListTabViewBinding implements ViewBinding {
    /**
     * Handed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * the patched value is returned and the method body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RelativeLayout groupCoachContent;
    @NonNull
    public final RelativeLayout groupFlightContent;
    @NonNull
    public final RelativeLayout groupTrainContent;
    @NonNull
    public final ImageView ivCoachTrapezoidal;
    @NonNull
    public final ImageView ivSvgCoach;
    @NonNull
    public final ImageView ivSvgFight;
    @NonNull
    public final ImageView ivSvgTrain;
    @NonNull
    public final ImageView ivTrainTrapezoidal;
    /**
     * Not a child view: bind sets it to the root itself, so layoutTab and rootView are the same
     * object.
     */
    @NonNull
    public final RelativeLayout layoutTab;
    @NonNull
    public final TPI18nTextView tvCoachPrice;
    @NonNull
    public final TPI18nTextView tvFlightPrice;
    @NonNull
    public final TPI18nTextView tvTrainPrice;
    @NonNull
    public final WaitingBar waitingBarCoach;
    @NonNull
    public final WaitingBar waitingBarTrain;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; only bind calls it, and only after all thirteen looked-up children were found
     * non-null.
     */
    private LayoutListTabViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout groupCoachContent, @NonNull RelativeLayout groupFlightContent, @NonNull RelativeLayout groupTrainContent, @NonNull ImageView ivCoachTrapezoidal, @NonNull ImageView ivSvgCoach, @NonNull ImageView ivSvgFight, @NonNull ImageView ivSvgTrain, @NonNull ImageView ivTrainTrapezoidal, @NonNull RelativeLayout layoutTab, @NonNull TPI18nTextView tvCoachPrice, @NonNull TPI18nTextView tvFlightPrice, @NonNull TPI18nTextView tvTrainPrice, @NonNull WaitingBar waitingBarCoach, @NonNull WaitingBar waitingBarTrain) {
        this.rootView = rootView;
        this.groupCoachContent = groupCoachContent;
        this.groupFlightContent = groupFlightContent;
        this.groupTrainContent = groupTrainContent;
        this.ivCoachTrapezoidal = ivCoachTrapezoidal;
        this.ivSvgCoach = ivSvgCoach;
        this.ivSvgFight = ivSvgFight;
        this.ivSvgTrain = ivSvgTrain;
        this.ivTrainTrapezoidal = ivTrainTrapezoidal;
        this.layoutTab = layoutTab;
        this.tvCoachPrice = tvCoachPrice;
        this.tvFlightPrice = tvFlightPrice;
        this.tvTrainPrice = tvTrainPrice;
        this.waitingBarCoach = waitingBarCoach;
        this.waitingBarTrain = waitingBarTrain;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutListTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78460);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19307, new Class[]{LayoutInflater.class}, LayoutListTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutListTabViewBinding result = (LayoutListTabViewBinding) proxy.result;
            AppMethodBeat.o(78460);
            return result;
        }
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container.
        LayoutListTabViewBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(78460);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78463);
        // A supported patch replaces the body; otherwise the RelativeLayout from getRoot_2 is
        // returned as a plain View.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19310, new Class[0], View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            AppMethodBeat.o(78463);
            return result;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(78463);
        return root;
    }

    @NonNull
    public static LayoutListTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78461);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 19308, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutListTabViewBinding result = (LayoutListTabViewBinding) proxy.result;
            AppMethodBeat.o(78461);
            return result;
        }
        // attachToRoot is always false so the inflater returns the new root, which bind needs,
        // while a given parent still supplies layout params. With attachToParent true the view is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_list_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutListTabViewBinding binding = bind(root);
        AppMethodBeat.o(78461);
        return binding;
    }

    @NonNull
    public static LayoutListTabViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(78462);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19309, new Class[]{View.class}, LayoutListTabViewBinding.class);
        if (proxy.isSupported) {
            LayoutListTabViewBinding result = (LayoutListTabViewBinding) proxy.result;
            AppMethodBeat.o(78462);
            return result;
        }
        // Each lookup runs only if every earlier view was found. On the first null its id is
        // stored in i and control falls out of the nesting to the throw, so later views are never
        // looked up.
        RelativeLayout groupCoachContent = (RelativeLayout) rootView.findViewById(R.id.group_coach_content);
        // The initial 0 never reaches getResourceName, because every path that skips the
        // constructor first sets i to the id of a missing view.
        int i = 0;
        if (groupCoachContent == null) {
            i = R.id.group_coach_content;
        } else {
            RelativeLayout groupFlightContent = (RelativeLayout) rootView.findViewById(R.id.group_flight_content);
            if (groupFlightContent == null) {
                i = R.id.group_flight_content;
            } else {
                RelativeLayout groupTrainContent = (RelativeLayout) rootView.findViewById(R.id.group_train_content);
                if (groupTrainContent == null) {
                    i = R.id.group_train_content;
                } else {
                    ImageView ivCoachTrapezoidal = (ImageView) rootView.findViewById(R.id.iv_coach_trapezoidal);
                    if (ivCoachTrapezoidal == null) {
                        i = R.id.iv_coach_trapezoidal;
                    } else {
                        ImageView ivSvgCoach = (ImageView) rootView.findViewById(R.id.iv_svg_coach);
                        if (ivSvgCoach == null) {
                            i = R.id.iv_svg_coach;
                        } else {
                            ImageView ivSvgFight = (ImageView) rootView.findViewById(R.id.iv_svg_fight);
                            if (ivSvgFight == null) {
                                i = R.id.iv_svg_fight;
                            } else {
                                ImageView ivSvgTrain = (ImageView) rootView.findViewById(R.id.iv_svg_train);
                                if (ivSvgTrain == null) {
                                    i = R.id.iv_svg_train;
                                } else {
                                    ImageView ivTrainTrapezoidal = (ImageView) rootView.findViewById(R.id.iv_train_trapezoidal);
                                    if (ivTrainTrapezoidal == null) {
                                        i = R.id.iv_train_trapezoidal;
                                    } else {
                                        // layoutTab needs no lookup and cannot be missing, since
                                        // it is the root cast to RelativeLayout. A root of another
                                        // type therefore fails here with a ClassCastException
                                        // before any price view is checked.
                                        RelativeLayout layoutTab = (RelativeLayout) rootView;
                                        TPI18nTextView tvCoachPrice = (TPI18nTextView) rootView.findViewById(R.id.tv_coach_price);
                                        if (tvCoachPrice == null) {
                                            i = R.id.tv_coach_price;
                                        } else {
                                            TPI18nTextView tvFlightPrice = (TPI18nTextView) rootView.findViewById(R.id.tv_flight_price);
                                            if (tvFlightPrice == null) {
                                                i = R.id.tv_flight_price;
                                            } else {
                                                TPI18nTextView tvTrainPrice = (TPI18nTextView) rootView.findViewById(R.id.tv_train_price);
                                                if (tvTrainPrice == null) {
                                                    i = R.id.tv_train_price;
                                                } else {
                                                    // The two WaitingBar views are checked last. If, for
                                                    // example, both tv_flight_price and
                                                    // waiting_bar_train are absent, the exception names
                                                    // only tv_flight_price, and the WaitingBar lookups
                                                    // never run.
                                                    WaitingBar waitingBarCoach = (WaitingBar) rootView.findViewById(R.id.waiting_bar_coach);
                                                    if (waitingBarCoach == null) {
                                                        i = R.id.waiting_bar_coach;
                                                    } else {
                                                        WaitingBar waitingBarTrain = (WaitingBar) rootView.findViewById(R.id.waiting_bar_train);
                                                        if (waitingBarTrain == null) {
                                                            i = R.id.waiting_bar_train;
                                                        } else {
                                                            // The root reaches the instance twice, as rootView
                                                            // and again through layoutTab, and all thirteen
                                                            // found children are passed in declaration order.
                                                            LayoutListTabViewBinding layoutListTabViewBinding = new LayoutListTabViewBinding((RelativeLayout) rootView, groupCoachContent, groupFlightContent, groupTrainContent, ivCoachTrapezoidal, ivSvgCoach, ivSvgFight, ivSvgTrain, ivTrainTrapezoidal, layoutTab, tvCoachPrice, tvFlightPrice, tvTrainPrice, waitingBarCoach, waitingBarTrain);
                                                            AppMethodBeat.o(78462);
                                                            return layoutListTabViewBinding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the stored id into the
        // qualified resource name for the message, and AppMethodBeat.o runs before the throw so
        // the i/o pair stays balanced.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(78462);
        throw nullPointerException;
    }
}
