/*
 * Gives typed, final access to the thirty-five child views of the layout_item_bus_list layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the result
 * to bind. bind resolves every child id in one fixed sequence and calls the private constructor
 * only when all of them resolve; otherwise it throws a NullPointerException naming the first id
 * that failed. Each public method except getRoot_2 first hands its call to PatchProxy with the
 * shared static changeQuickRedirect, returns the proxy's result when it is supported, and brackets
 * every exit with AppMethodBeat.i and a matching AppMethodBeat.o. getRoot meets the ViewBinding
 * contract by returning what getRoot_2 returns.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.bus.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutItemBusListBinding implements ViewBinding {
    /**
     * One static slot shared by the whole class; each proxied method passes it to
     * PatchProxy.proxy, which decides from it whether that method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private, so the root is exposed only through getRoot, typed as View, and getRoot_2,
     * typed as ConstraintLayout; it is the very view handed to bind, not a copy.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Barrier is a ConstraintLayout helper that draws nothing. Its position follows the outer edge
     * of the views the layout lists for it, so views constrained to it move as those views grow or
     * shrink.
     */
    @NonNull
    public final Barrier barrierStation;
    @NonNull
    public final Barrier barrierTop;
    /**
     * Group is a ConstraintLayout helper: changing its visibility or elevation applies to every
     * view it references, so one call on any of these three fields shows or hides a whole set of
     * children. Which views belong to each set is declared in the layout XML, not here.
     */
    @NonNull
    public final Group groupEticket;
    @NonNull
    public final Group groupSplitInfo;
    @NonNull
    public final Group groupStation;
    /**
     * Every public field is final and, once the object exists, non-null: the constructor is
     * private, and its only caller, bind, reaches it only after each lookup returned a view.
     */
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivEticket;
    @NonNull
    public final ImageView ivListArrow;
    @NonNull
    public final ImageView ivGarvoria;
    @NonNull
    public final ImageView ivViewStops;
    /**
     * Space views take up room in the layout but draw nothing; bind still requires both ids and
     * casts them to Space.
     */
    @NonNull
    public final Space spaceMiddle;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TPI18nTextView tvArrivalRealtime;
    @NonNull
    public final TPI18nTextView tvArrivalStation;
    @NonNull
    public final TPI18nTextView tvArrivalTime;
    @NonNull
    public final TPI18nTextView tvChange;
    @NonNull
    public final TPI18nTextView tvCrossDay;
    @NonNull
    public final TPI18nTextView tvDepartRealtime;
    @NonNull
    public final TPI18nTextView tvDepartStation;
    @NonNull
    public final TPI18nTextView tvDepartTime;
    @NonNull
    public final TPI18nTextView tvDuration;
    @NonNull
    public final TPI18nTextView tvOverTaken;
    @NonNull
    public final TPI18nTextView tvSavesAmount;
    @NonNull
    public final TPI18nTextView tvSplitTickets;
    @NonNull
    public final TPI18nTextView tvTicketHint;
    @NonNull
    public final TPI18nTextView tvTicketPrice;
    @NonNull
    public final TPI18nTextView tvTicketTag;
    @NonNull
    public final TPI18nTextView tvTicketTagFast;
    @NonNull
    public final TPI18nTextView tvTotalPrice;
    /**
     * The three tvTrainIcon fields are ImageView, not TPI18nTextView, despite their prefix. bind
     * casts the views under tv_train_icon1 to tv_train_icon3 to ImageView, so a text view declared
     * under those ids fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvTrainIcon1;
    @NonNull
    public final ImageView tvTrainIcon2;
    @NonNull
    public final ImageView tvTrainIcon3;
    @NonNull
    public final TPI18nTextView tvViewStops;
    /**
     * Typed as plain View, so bind accepts any view class under view_line and view_split_tickets
     * without a cast.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewSplitTickets;

    /**
     * Copies thirty-six arguments into fields in order. Eighteen parameters share the type
     * TPI18nTextView and eight share ImageView, so the compiler cannot catch two same-typed
     * arguments swapped in the call from bind; the argument order there must track this parameter
     * list exactly.
     */
    private LayoutItemBusListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierStation, @NonNull Barrier barrierTop, @NonNull Group groupEticket, @NonNull Group groupSplitInfo, @NonNull Group groupStation, @NonNull ImageView ivCoupon, @NonNull ImageView ivEticket, @NonNull ImageView ivListArrow, @NonNull ImageView ivGarvoria, @NonNull ImageView ivViewStops, @NonNull Space spaceMiddle, @NonNull Space spaceTop, @NonNull TPI18nTextView tvArrivalRealtime, @NonNull TPI18nTextView tvArrivalStation, @NonNull TPI18nTextView tvArrivalTime, @NonNull TPI18nTextView tvChange, @NonNull TPI18nTextView tvCrossDay, @NonNull TPI18nTextView tvDepartRealtime, @NonNull TPI18nTextView tvDepartStation, @NonNull TPI18nTextView tvDepartTime, @NonNull TPI18nTextView tvDuration, @NonNull TPI18nTextView tvOverTaken, @NonNull TPI18nTextView tvSavesAmount, @NonNull TPI18nTextView tvSplitTickets, @NonNull TPI18nTextView tvTicketHint, @NonNull TPI18nTextView tvTicketPrice, @NonNull TPI18nTextView tvTicketTag, @NonNull TPI18nTextView tvTicketTagFast, @NonNull TPI18nTextView tvTotalPrice, @NonNull ImageView tvTrainIcon1, @NonNull ImageView tvTrainIcon2, @NonNull ImageView tvTrainIcon3, @NonNull TPI18nTextView tvViewStops, @NonNull View viewLine, @NonNull View viewSplitTickets) {
        this.rootView = rootView;
        this.barrierStation = barrierStation;
        this.barrierTop = barrierTop;
        this.groupEticket = groupEticket;
        this.groupSplitInfo = groupSplitInfo;
        this.groupStation = groupStation;
        this.ivCoupon = ivCoupon;
        this.ivEticket = ivEticket;
        this.ivListArrow = ivListArrow;
        this.ivGarvoria = ivGarvoria;
        this.ivViewStops = ivViewStops;
        this.spaceMiddle = spaceMiddle;
        this.spaceTop = spaceTop;
        this.tvArrivalRealtime = tvArrivalRealtime;
        this.tvArrivalStation = tvArrivalStation;
        this.tvArrivalTime = tvArrivalTime;
        this.tvChange = tvChange;
        this.tvCrossDay = tvCrossDay;
        this.tvDepartRealtime = tvDepartRealtime;
        this.tvDepartStation = tvDepartStation;
        this.tvDepartTime = tvDepartTime;
        this.tvDuration = tvDuration;
        this.tvOverTaken = tvOverTaken;
        this.tvSavesAmount = tvSavesAmount;
        this.tvSplitTickets = tvSplitTickets;
        this.tvTicketHint = tvTicketHint;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTicketTag = tvTicketTag;
        this.tvTicketTagFast = tvTicketTagFast;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrainIcon1 = tvTrainIcon1;
        this.tvTrainIcon2 = tvTrainIcon2;
        this.tvTrainIcon3 = tvTrainIcon3;
        this.tvViewStops = tvViewStops;
        this.viewLine = viewLine;
        this.viewSplitTickets = viewSplitTickets;
    }

    @NonNull
    public static LayoutItemBusListBinding bind(@NonNull View view) {
        // Opens the trace for bind; the matching AppMethodBeat.o with the same argument runs
        // before the proxied return, the successful return and the throw, so no exit leaves the
        // pair open.
        AppMethodBeat.i(73240);
        // Static method, so the proxy gets null as target and true as the static flag; the
        // one-element argument and type arrays describe this overload and tell it apart from the
        // others.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 11847, new Class[]{View.class}, LayoutItemBusListBinding.class);
        // A supported proxy result is cast and returned as is, and none of the thirty-five lookups
        // below run.
        if (proxy.isSupported) {
            LayoutItemBusListBinding layoutItemBusListBinding = (LayoutItemBusListBinding) proxy.result;
            AppMethodBeat.o(73240);
            return layoutItemBusListBinding;
        }
        // id is reassigned just before each lookup, so when any lookup yields null it still holds
        // that lookup's resource id as control drops out of the nested ifs to the throw at the
        // end.
        int id = R.id.barrier_station;
        // findViewById searches this view and its descendants and, when ids are duplicated,
        // returns the first match in its traversal order; the cast throws ClassCastException if
        // the view under barrier_station is not a Barrier.
        Barrier barrierStation = (Barrier) view.findViewById(R.id.barrier_station);
        if (barrierStation != null) {
            id = R.id.barrier_top;
            Barrier barrierTop = (Barrier) view.findViewById(R.id.barrier_top);
            if (barrierTop != null) {
                // The lookups form a fixed chain of thirty-five steps, one per field, and stop at
                // the first null. Example: if every view exists except tv_over_taken, the first
                // twenty-one lookups succeed, the twenty-second returns null, the remaining
                // thirteen never run, and the exception names tv_over_taken.
                id = R.id.groupEticket;
                Group groupEticket = (Group) view.findViewById(R.id.groupEticket);
                if (groupEticket != null) {
                    id = R.id.group_split_info;
                    Group groupSplitInfo = (Group) view.findViewById(R.id.group_split_info);
                    if (groupSplitInfo != null) {
                        id = R.id.group_station;
                        Group groupStation = (Group) view.findViewById(R.id.group_station);
                        if (groupStation != null) {
                            id = R.id.iv_coupon;
                            ImageView ivCoupon = (ImageView) view.findViewById(R.id.iv_coupon);
                            if (ivCoupon != null) {
                                id = R.id.iv_eticket;
                                ImageView ivEticket = (ImageView) view.findViewById(R.id.iv_eticket);
                                if (ivEticket != null) {
                                    id = R.id.iv_list_arrow;
                                    ImageView ivListArrow = (ImageView) view.findViewById(R.id.iv_list_arrow);
                                    if (ivListArrow != null) {
                                        id = R.id.iv_garvoria;
                                        ImageView ivGarvoria = (ImageView) view.findViewById(R.id.iv_garvoria);
                                        if (ivGarvoria != null) {
                                            id = R.id.iv_view_stops;
                                            ImageView ivViewStops = (ImageView) view.findViewById(R.id.iv_view_stops);
                                            if (ivViewStops != null) {
                                                id = R.id.space_middle;
                                                // A missing space_middle stops the chain at step
                                                // eleven, so the twenty-four lookups after it,
                                                // space_top included, never run.
                                                Space spaceMiddle = (Space) view.findViewById(R.id.space_middle);
                                                if (spaceMiddle != null) {
                                                    id = R.id.space_top;
                                                    Space spaceTop = (Space) view.findViewById(R.id.space_top);
                                                    if (spaceTop != null) {
                                                        // When several ids are absent, only the earliest in
                                                        // this chain is reported: a layout lacking both
                                                        // tv_arrival_realtime and view_line yields a message
                                                        // naming tv_arrival_realtime alone.
                                                        id = R.id.tv_arrival_realtime;
                                                        TPI18nTextView tvArrivalRealtime = (TPI18nTextView) view.findViewById(R.id.tv_arrival_realtime);
                                                        if (tvArrivalRealtime != null) {
                                                            id = R.id.tv_arrival_station;
                                                            TPI18nTextView tvArrivalStation = (TPI18nTextView) view.findViewById(R.id.tv_arrival_station);
                                                            if (tvArrivalStation != null) {
                                                                id = R.id.tv_arrival_time;
                                                                TPI18nTextView tvArrivalTime = (TPI18nTextView) view.findViewById(R.id.tv_arrival_time);
                                                                if (tvArrivalTime != null) {
                                                                    id = R.id.tv_change;
                                                                    TPI18nTextView tvChange = (TPI18nTextView) view.findViewById(R.id.tv_change);
                                                                    if (tvChange != null) {
                                                                        id = R.id.tv_cross_day;
                                                                        TPI18nTextView tvCrossDay = (TPI18nTextView) view.findViewById(R.id.tv_cross_day);
                                                                        if (tvCrossDay != null) {
                                                                            id = R.id.tv_depart_realtime;
                                                                            TPI18nTextView tvDepartRealtime = (TPI18nTextView) view.findViewById(R.id.tv_depart_realtime);
                                                                            if (tvDepartRealtime != null) {
                                                                                id = R.id.tv_depart_station;
                                                                                TPI18nTextView tvDepartStation = (TPI18nTextView) view.findViewById(R.id.tv_depart_station);
                                                                                if (tvDepartStation != null) {
                                                                                    id = R.id.tv_depart_time;
                                                                                    TPI18nTextView tvDepartTime = (TPI18nTextView) view.findViewById(R.id.tv_depart_time);
                                                                                    if (tvDepartTime != null) {
                                                                                        id = R.id.tv_duration;
                                                                                        TPI18nTextView tvDuration = (TPI18nTextView) view.findViewById(R.id.tv_duration);
                                                                                        if (tvDuration != null) {
                                                                                            id = R.id.tv_over_taken;
                                                                                            TPI18nTextView tvOverTaken = (TPI18nTextView) view.findViewById(R.id.tv_over_taken);
                                                                                            if (tvOverTaken != null) {
                                                                                                id = R.id.tv_saves_amount;
                                                                                                TPI18nTextView tvSavesAmount = (TPI18nTextView) view.findViewById(R.id.tv_saves_amount);
                                                                                                if (tvSavesAmount != null) {
                                                                                                    id = R.id.tv_split_tickets;
                                                                                                    TPI18nTextView tvSplitTickets = (TPI18nTextView) view.findViewById(R.id.tv_split_tickets);
                                                                                                    if (tvSplitTickets != null) {
                                                                                                        id = R.id.tv_ticket_hint;
                                                                                                        TPI18nTextView tvTicketHint = (TPI18nTextView) view.findViewById(R.id.tv_ticket_hint);
                                                                                                        if (tvTicketHint != null) {
                                                                                                            id = R.id.tv_ticket_price;
                                                                                                            TPI18nTextView tvTicketPrice = (TPI18nTextView) view.findViewById(R.id.tv_ticket_price);
                                                                                                            if (tvTicketPrice != null) {
                                                                                                                id = R.id.tv_ticket_tag;
                                                                                                                TPI18nTextView tvTicketTag = (TPI18nTextView) view.findViewById(R.id.tv_ticket_tag);
                                                                                                                if (tvTicketTag != null) {
                                                                                                                    id = R.id.tv_ticket_tag_fast;
                                                                                                                    TPI18nTextView tvTicketTagFast = (TPI18nTextView) view.findViewById(R.id.tv_ticket_tag_fast);
                                                                                                                    if (tvTicketTagFast != null) {
                                                                                                                        id = R.id.tv_total_price;
                                                                                                                        TPI18nTextView tvTotalPrice = (TPI18nTextView) view.findViewById(R.id.tv_total_price);
                                                                                                                        if (tvTotalPrice != null) {
                                                                                                                            id = R.id.tv_train_icon1;
                                                                                                                            ImageView tvTrainIcon1 = (ImageView) view.findViewById(R.id.tv_train_icon1);
                                                                                                                            if (tvTrainIcon1 != null) {
                                                                                                                                id = R.id.tv_train_icon2;
                                                                                                                                ImageView tvTrainIcon2 = (ImageView) view.findViewById(R.id.tv_train_icon2);
                                                                                                                                if (tvTrainIcon2 != null) {
                                                                                                                                    id = R.id.tv_train_icon3;
                                                                                                                                    ImageView tvTrainIcon3 = (ImageView) view.findViewById(R.id.tv_train_icon3);
                                                                                                                                    if (tvTrainIcon3 != null) {
                                                                                                                                        id = R.id.tv_view_stops;
                                                                                                                                        TPI18nTextView tvViewStops = (TPI18nTextView) view.findViewById(R.id.tv_view_stops);
                                                                                                                                        if (tvViewStops != null) {
                                                                                                                                            id = R.id.view_line;
                                                                                                                                            // Unlike every lookup above, this one and the next
                                                                                                                                            // keep the result as View with no cast, so only a
                                                                                                                                            // missing id can fail them.
                                                                                                                                            View viewLine = view.findViewById(R.id.view_line);
                                                                                                                                            if (viewLine != null) {
                                                                                                                                                id = R.id.view_split_tickets;
                                                                                                                                                View viewSplitTickets = view.findViewById(R.id.view_split_tickets);
                                                                                                                                                if (viewSplitTickets != null) {
                                                                                                                                                    // Reached only when all thirty-five lookups returned
                                                                                                                                                    // views. The root is cast to ConstraintLayout, so
                                                                                                                                                    // bind must receive the layout's own
                                                                                                                                                    // ConstraintLayout root; passing a parent or a view
                                                                                                                                                    // of another type throws ClassCastException before
                                                                                                                                                    // any binding is built.
                                                                                                                                                    LayoutItemBusListBinding layoutItemBusListBinding2 = new LayoutItemBusListBinding((ConstraintLayout) view, barrierStation, barrierTop, groupEticket, groupSplitInfo, groupStation, ivCoupon, ivEticket, ivListArrow, ivGarvoria, ivViewStops, spaceMiddle, spaceTop, tvArrivalRealtime, tvArrivalStation, tvArrivalTime, tvChange, tvCrossDay, tvDepartRealtime, tvDepartStation, tvDepartTime, tvDuration, tvOverTaken, tvSavesAmount, tvSplitTickets, tvTicketHint, tvTicketPrice, tvTicketTag, tvTicketTagFast, tvTotalPrice, tvTrainIcon1, tvTrainIcon2, tvTrainIcon3, tvViewStops, viewLine, viewSplitTickets);
                                                                                                                                                    AppMethodBeat.o(73240);
                                                                                                                                                    return layoutItemBusListBinding2;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Resources.getResourceName maps the numeric
        // id to its package:type/entry name, so the message is the fixed prefix followed by that
        // name, for example ending in id/tv_over_taken.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The trace is closed before the throw, so the exception leaves the enter and exit marks
        // paired.
        AppMethodBeat.o(73240);
        throw nullPointerException;
    }

    /**
     * One-argument convenience overload: no parent container and no attaching.
     */
    @NonNull
    public static LayoutItemBusListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(73238);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 11845, new Class[]{LayoutInflater.class}, LayoutItemBusListBinding.class);
        if (proxy.isSupported) {
            LayoutItemBusListBinding layoutItemBusListBinding = (LayoutItemBusListBinding) proxy.result;
            AppMethodBeat.o(73238);
            return layoutItemBusListBinding;
        }
        // Passes a null parent and false. Nothing is attached, and with no parent the root
        // element's layout_ attributes are not turned into LayoutParams at inflation time.
        LayoutItemBusListBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73238);
        return inflate;
    }

    /**
     * Fulfils ViewBinding.getRoot, whose declared return type is View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73241);
        // Instance method, so the proxy gets this as target, false as the static flag, and empty
        // argument and type arrays.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11848, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(73241);
            return view;
        }
        // Delegates to getRoot_2, so both accessors yield the same ConstraintLayout; getRoot only
        // widens the declared type to View.
        ConstraintLayout root_2 = getRoot_2();
        AppMethodBeat.o(73241);
        return root_2;
    }

    /**
     * Factory that the one-argument inflate delegates to; z decides whether the inflated root is
     * also added to viewGroup before binding.
     */
    @NonNull
    public static LayoutItemBusListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73239);
        // The boolean z is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // names Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11846, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemBusListBinding.class);
        if (proxy.isSupported) {
            LayoutItemBusListBinding layoutItemBusListBinding = (LayoutItemBusListBinding) proxy.result;
            AppMethodBeat.o(73239);
            return layoutItemBusListBinding;
        }
        // Inflates with attachToRoot false, so viewGroup only lends layout parameters and the
        // returned view is the layout's own ConstraintLayout root, which bind needs; attaching
        // inside inflate would return the parent instead and break the root cast in bind.
        View inflate = layoutInflater.inflate(R.layout.layout_item_bus_list, viewGroup, false);
        // When z is true the row is added as the last child of viewGroup, which must then be
        // non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional addView, so when z is true a layout missing an id
        // throws only after its root is already attached to viewGroup.
        LayoutItemBusListBinding bind = bind(inflate);
        AppMethodBeat.o(73239);
        return bind;
    }

    /**
     * Typed accessor for the root. Unlike the other public methods it is neither proxied nor
     * traced, and getRoot reaches the root only through it.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
