/*
 * Wraps the train-list item layout in an object that holds a typed reference to each of its child
 * views, so callers don't have to look them up themselves. A caller either inflates the layout
 * with one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind finds every required child under that root and throws a
 * NullPointerException naming the first one that is absent. Only when all are found does it build
 * the instance through the private constructor. Each public method first offers the call to
 * PatchProxy with the shared static changeQuickRedirect and returns the proxy's result when it
 * reports the call as supported. Each return, and the deliberate throw, is preceded by
 * AppMethodBeat.o with the number given to AppMethodBeat.i at entry.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.eltatro.train.view.TPListMonitorView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Every field is final and set once, and an instance can only come from bind, directly or through
 * inflate. So every reference held here was found in one and the same view tree.
 */
public final class LayoutItemTrainListNormalBinding implements ViewBinding {
    /**
     * Handed to PatchProxy.proxy by all four methods. It is public, static and not assigned
     * anywhere in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Barriers and Groups are ConstraintLayout helpers rather than drawn content. bind still
     * treats them as required, so the layout must contain them just like the visible views.
     */
    @NonNull
    public final Barrier barrierStation;
    @NonNull
    public final Barrier barrierTags;
    @NonNull
    public final View bottomSplitLine;
    @NonNull
    public final View delayBg;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Changing the
     * visibility of one of these Group fields therefore changes several children at once.
     */
    @NonNull
    public final Group groupSavesAmount;
    @NonNull
    public final Group groupStation;
    @NonNull
    public final Group groupTag;
    @NonNull
    public final TPIconFontView ivCoupon;
    @NonNull
    public final TPIconFontView ivEticket;
    @NonNull
    public final AppCompatImageView ivListArrow;
    @NonNull
    public final ImageView ivGarvoria;
    @NonNull
    public final AppCompatImageView ivResellTicket;
    @NonNull
    public final AppCompatImageView ivSavesAmount;
    @NonNull
    public final TPIconFontView ivViewStops;
    /**
     * This view is not looked up by ID. bind assigns the root itself here, so it is the same
     * object as rootView and as the value returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutNormal;
    @NonNull
    public final Barrier leftTag12Barrier;
    @NonNull
    public final Group leftTag12Group;
    @NonNull
    public final Barrier lineInfoBarrier;
    @NonNull
    public final Barrier lineTagBarrier;
    @NonNull
    public final Space lineTagSpace;
    @NonNull
    public final LinearLayout llLowPriceRadar;
    @NonNull
    public final TPListMonitorView monitorView;
    @NonNull
    public final Group realTimeGroup;
    @NonNull
    public final TPI18nTextView tvArrivalRealtime;
    @NonNull
    public final TPI18nTextView tvArrivalStation;
    @NonNull
    public final TPI18nTextView tvArrivalTime;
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
    public final TPI18nTextView tvPlatform;
    @NonNull
    public final TPIconFontView tvRadarShare;
    @NonNull
    public final AppCompatImageView tvSale;
    @NonNull
    public final TPI18nTextView tvSavesAmount;
    @NonNull
    public final TPI18nTextView tvSoldOut;
    @NonNull
    public final TPI18nTextView tvTicketHint;
    @NonNull
    public final TPI18nTextView tvTicketPrice;
    @NonNull
    public final TPI18nTextView tvTicketTag;
    @NonNull
    public final TPI18nTextView tvTotalPrice;
    @NonNull
    public final AppCompatImageView tvTrainIcon1;
    @NonNull
    public final AppCompatImageView tvTrainIcon2;
    @NonNull
    public final AppCompatImageView tvTrainIcon3;
    @NonNull
    public final TPIconFontView tvViewStops;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewLine;
    @NonNull
    public final TPIconFontView viewStopsArrow;
    /**
     * Backing field for getRoot. It is private, so outside code reaches the root through the
     * ViewBinding contract or through layoutNormal.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after checking that every argument is non-null, and it copies the
     * references without further checks. Many parameters share a type, such as the TPI18nTextView
     * ones, so a swapped argument in bind's call would still compile and silently wire the wrong
     * view to a field.
     */
    private LayoutItemTrainListNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierStation, @NonNull Barrier barrierTags,
            @NonNull View bottomSplitLine, @NonNull View delayBg,
            @NonNull Group groupSavesAmount, @NonNull Group groupStation,
            @NonNull Group groupTag, @NonNull TPIconFontView ivCoupon,
            @NonNull TPIconFontView ivEticket, @NonNull AppCompatImageView ivListArrow,
            @NonNull ImageView ivGarvoria, @NonNull AppCompatImageView ivResellTicket,
            @NonNull AppCompatImageView ivSavesAmount, @NonNull TPIconFontView ivViewStops,
            @NonNull ConstraintLayout layoutNormal, @NonNull Barrier leftTag12Barrier,
            @NonNull Group leftTag12Group, @NonNull Barrier lineInfoBarrier,
            @NonNull Barrier lineTagBarrier, @NonNull Space lineTagSpace,
            @NonNull LinearLayout llLowPriceRadar, @NonNull TPListMonitorView monitorView,
            @NonNull Group realTimeGroup, @NonNull TPI18nTextView tvArrivalRealtime,
            @NonNull TPI18nTextView tvArrivalStation, @NonNull TPI18nTextView tvArrivalTime,
            @NonNull TPI18nTextView tvCrossDay, @NonNull TPI18nTextView tvDepartRealtime,
            @NonNull TPI18nTextView tvDepartStation, @NonNull TPI18nTextView tvDepartTime,
            @NonNull TPI18nTextView tvDuration, @NonNull TPI18nTextView tvOverTaken,
            @NonNull TPI18nTextView tvPlatform, @NonNull TPIconFontView tvRadarShare,
            @NonNull AppCompatImageView tvSale, @NonNull TPI18nTextView tvSavesAmount,
            @NonNull TPI18nTextView tvSoldOut, @NonNull TPI18nTextView tvTicketHint,
            @NonNull TPI18nTextView tvTicketPrice, @NonNull TPI18nTextView tvTicketTag,
            @NonNull TPI18nTextView tvTotalPrice, @NonNull AppCompatImageView tvTrainIcon1,
            @NonNull AppCompatImageView tvTrainIcon2, @NonNull AppCompatImageView tvTrainIcon3,
            @NonNull TPIconFontView tvViewStops, @NonNull View viewBottom, @NonNull View viewLine,
            @NonNull TPIconFontView viewStopsArrow) {
        this.rootView = rootView;
        this.barrierStation = barrierStation;
        this.barrierTags = barrierTags;
        this.bottomSplitLine = bottomSplitLine;
        this.delayBg = delayBg;
        this.groupSavesAmount = groupSavesAmount;
        this.groupStation = groupStation;
        this.groupTag = groupTag;
        this.ivCoupon = ivCoupon;
        this.ivEticket = ivEticket;
        this.ivListArrow = ivListArrow;
        this.ivGarvoria = ivGarvoria;
        this.ivResellTicket = ivResellTicket;
        this.ivSavesAmount = ivSavesAmount;
        this.ivViewStops = ivViewStops;
        this.layoutNormal = layoutNormal;
        this.leftTag12Barrier = leftTag12Barrier;
        this.leftTag12Group = leftTag12Group;
        this.lineInfoBarrier = lineInfoBarrier;
        this.lineTagBarrier = lineTagBarrier;
        this.lineTagSpace = lineTagSpace;
        this.llLowPriceRadar = llLowPriceRadar;
        this.monitorView = monitorView;
        this.realTimeGroup = realTimeGroup;
        this.tvArrivalRealtime = tvArrivalRealtime;
        this.tvArrivalStation = tvArrivalStation;
        this.tvArrivalTime = tvArrivalTime;
        this.tvCrossDay = tvCrossDay;
        this.tvDepartRealtime = tvDepartRealtime;
        this.tvDepartStation = tvDepartStation;
        this.tvDepartTime = tvDepartTime;
        this.tvDuration = tvDuration;
        this.tvOverTaken = tvOverTaken;
        this.tvPlatform = tvPlatform;
        this.tvRadarShare = tvRadarShare;
        this.tvSale = tvSale;
        this.tvSavesAmount = tvSavesAmount;
        this.tvSoldOut = tvSoldOut;
        this.tvTicketHint = tvTicketHint;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTicketTag = tvTicketTag;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrainIcon1 = tvTrainIcon1;
        this.tvTrainIcon2 = tvTrainIcon2;
        this.tvTrainIcon3 = tvTrainIcon3;
        this.tvViewStops = tvViewStops;
        this.viewBottom = viewBottom;
        this.viewLine = viewLine;
        this.viewStopsArrow = viewStopsArrow;
    }

    /**
     * Returns the ConstraintLayout captured by bind, unless PatchProxy supplies a replacement. The
     * proxy declares View as its return type, so a supported result is cast to ConstraintLayout
     * before it is returned.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(80401);
        // Empty argument and type arrays describe a call with no arguments. This instance call
        // passes this together with false, while the static methods below pass null together with
        // true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18721,new Class[0],
            View.class);
        // When the proxy reports the call as supported, its result replaces the field entirely and
        // the ordinary path below is skipped.
        if(proxyResult.isSupported)
        {
            ConstraintLayout result = (ConstraintLayout) proxyResult.result;
            AppMethodBeat.o(80401);
            return result;
        }
        // Ordinary path: close the trace with the same number used at entry, then hand back the
        // root that bind stored.
        AppMethodBeat.o(80401);
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflated root is attached
     * nowhere and its own layout_ attributes have no parent to build LayoutParams from. The caller
     * must add it to a hierarchy itself.
     */
    @NonNull
    public static LayoutItemTrainListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80398);
        // Static call, so the receiver is null and the flag is true. The single argument and its
        // declared type LayoutInflater.class must stay aligned by position.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true,18718,new Class[]{LayoutInflater.class},
                LayoutItemTrainListNormalBinding.class);
        if(proxyResult.isSupported)
        {
            LayoutItemTrainListNormalBinding result = (LayoutItemTrainListNormalBinding) proxyResult.result;
            AppMethodBeat.o(80398);
            return result;
        }
        // Delegates to the three-argument overload. That overload makes its own i/o pair, which
        // nests inside this method's pair.
        LayoutItemTrainListNormalBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80398);
        return binding;
    }

    /**
     * Inflates R.layout.layout_item_train_list_normal and binds the result. If a parent is passed
     * with attachToParent false, the inflater builds the root's LayoutParams from that parent but
     * leaves attaching it to the caller.
     */
    @NonNull
    public static LayoutItemTrainListNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80399);
        // The boolean is boxed as a Byte holding 1 for true or 0 for false in the argument array.
        // The type array still declares it as boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,
                18719,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutItemTrainListNormalBinding.class);
        if(proxyResult.isSupported)
        {
            LayoutItemTrainListNormalBinding result = (LayoutItemTrainListNormalBinding) proxyResult.result;
            AppMethodBeat.o(80399);
            return result;
        }
        // attachToRoot is always false here, even when attachToParent is true. That way inflate
        // returns the layout's own root rather than the parent, and bind receives the root.
        // Attaching is done separately just below.
        View root = inflater.inflate(R.layout.layout_item_train_list_normal, parent, false);
        // Attaching needs a non-null parent. With parent null and attachToParent true, this call
        // throws a NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. When a required view is missing, the exception therefore
        // arrives after the root has already been added to the parent.
        LayoutItemTrainListNormalBinding binding = bind(root);
        AppMethodBeat.o(80399);
        return binding;
    }

    /**
     * Accepts any view whose tree contains every listed ID. The view itself must be a
     * ConstraintLayout, because it is cast to one for layoutNormal and again for the constructor.
     */
    @NonNull
    public static LayoutItemTrainListNormalBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80400);
        // Same positional pairing as in inflate. Here the argument is the root view and its
        // declared type is View.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,18720,new Class[]{View.class},
                LayoutItemTrainListNormalBinding.class);
        if(proxyResult.isSupported)
        {
            LayoutItemTrainListNormalBinding result = (LayoutItemTrainListNormalBinding) proxyResult.result;
            AppMethodBeat.o(80400);
            return result;
        }
        // Look up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives all failures a single exit. Any break jumps past the constructor
        // call to the exception code below, and id still holds the ID whose lookup returned null.
        missingId: {
            id = R.id.barrier_station;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the ID. Its generic return is cast at this assignment, so a view of another type
            // under this ID raises ClassCastException instead of the missing-view error.
            Barrier barrierStation = rootView.findViewById(id);
            if (barrierStation == null) {
                break missingId;
            }

            id = R.id.barrier_tags;
            Barrier barrierTags = rootView.findViewById(id);
            if (barrierTags == null) {
                break missingId;
            }

            id = R.id.bottom_split_line;
            View bottomSplitLine = rootView.findViewById(id);
            if (bottomSplitLine == null) {
                break missingId;
            }

            id = R.id.delay_bg;
            View delayBg = rootView.findViewById(id);
            if (delayBg == null) {
                break missingId;
            }

            id = R.id.group_saves_amount;
            Group groupSavesAmount = rootView.findViewById(id);
            if (groupSavesAmount == null) {
                break missingId;
            }

            id = R.id.group_station;
            Group groupStation = rootView.findViewById(id);
            if (groupStation == null) {
                break missingId;
            }

            id = R.id.group_tag;
            Group groupTag = rootView.findViewById(id);
            if (groupTag == null) {
                break missingId;
            }

            id = R.id.iv_coupon;
            TPIconFontView ivCoupon = rootView.findViewById(id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.iv_eticket;
            TPIconFontView ivEticket = rootView.findViewById(id);
            if (ivEticket == null) {
                break missingId;
            }

            id = R.id.iv_list_arrow;
            AppCompatImageView ivListArrow = rootView.findViewById(id);
            if (ivListArrow == null) {
                break missingId;
            }

            id = R.id.iv_garvoria;
            ImageView ivGarvoria = rootView.findViewById(id);
            if (ivGarvoria == null) {
                break missingId;
            }

            id = R.id.iv_resell_ticket;
            AppCompatImageView ivResellTicket = rootView.findViewById(id);
            if (ivResellTicket == null) {
                break missingId;
            }

            id = R.id.iv_saves_amount;
            AppCompatImageView ivSavesAmount = rootView.findViewById(id);
            if (ivSavesAmount == null) {
                break missingId;
            }

            id = R.id.iv_view_stops;
            TPIconFontView ivViewStops = rootView.findViewById(id);
            if (ivViewStops == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the ID lookups. A root of the wrong type
            // therefore fails with ClassCastException only after the lookups through iv_view_stops
            // have all succeeded.
            ConstraintLayout layoutNormal = (ConstraintLayout) rootView;

            id = R.id.left_tag_12_barrier;
            Barrier leftTag12Barrier = rootView.findViewById(id);
            if (leftTag12Barrier == null) {
                break missingId;
            }

            id = R.id.left_tag_12_group;
            Group leftTag12Group = rootView.findViewById(id);
            if (leftTag12Group == null) {
                break missingId;
            }

            id = R.id.line_info_barrier;
            Barrier lineInfoBarrier = rootView.findViewById(id);
            if (lineInfoBarrier == null) {
                break missingId;
            }

            id = R.id.line_tag_barrier;
            Barrier lineTagBarrier = rootView.findViewById(id);
            if (lineTagBarrier == null) {
                break missingId;
            }

            id = R.id.line_tag_space;
            Space lineTagSpace = rootView.findViewById(id);
            if (lineTagSpace == null) {
                break missingId;
            }

            id = R.id.ll_low_price_radar;
            LinearLayout llLowPriceRadar = rootView.findViewById(id);
            if (llLowPriceRadar == null) {
                break missingId;
            }

            id = R.id.monitor_view;
            TPListMonitorView monitorView = rootView.findViewById(id);
            if (monitorView == null) {
                break missingId;
            }

            id = R.id.real_time_group;
            Group realTimeGroup = rootView.findViewById(id);
            if (realTimeGroup == null) {
                break missingId;
            }

            id = R.id.tv_arrival_realtime;
            TPI18nTextView tvArrivalRealtime = rootView.findViewById(id);
            if (tvArrivalRealtime == null) {
                break missingId;
            }

            id = R.id.tv_arrival_station;
            TPI18nTextView tvArrivalStation = rootView.findViewById(id);
            if (tvArrivalStation == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time;
            TPI18nTextView tvArrivalTime = rootView.findViewById(id);
            if (tvArrivalTime == null) {
                break missingId;
            }

            id = R.id.tv_cross_day;
            TPI18nTextView tvCrossDay = rootView.findViewById(id);
            if (tvCrossDay == null) {
                break missingId;
            }

            id = R.id.tv_depart_realtime;
            TPI18nTextView tvDepartRealtime = rootView.findViewById(id);
            if (tvDepartRealtime == null) {
                break missingId;
            }

            id = R.id.tv_depart_station;
            TPI18nTextView tvDepartStation = rootView.findViewById(id);
            if (tvDepartStation == null) {
                break missingId;
            }

            id = R.id.tv_depart_time;
            TPI18nTextView tvDepartTime = rootView.findViewById(id);
            if (tvDepartTime == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TPI18nTextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_over_taken;
            TPI18nTextView tvOverTaken = rootView.findViewById(id);
            if (tvOverTaken == null) {
                break missingId;
            }

            // Example: suppose the layout has every view checked so far but lacks tv_platform. The
            // break then leaves the block with id equal to R.id.tv_platform, the message ends with
            // that resource's name in package:id/tv_platform form, and none of the views after it
            // are checked.
            id = R.id.tv_platform;
            TPI18nTextView tvPlatform = rootView.findViewById(id);
            if (tvPlatform == null) {
                break missingId;
            }

            id = R.id.tv_radar_share;
            TPIconFontView tvRadarShare = rootView.findViewById(id);
            if (tvRadarShare == null) {
                break missingId;
            }

            id = R.id.tv_sale;
            AppCompatImageView tvSale = rootView.findViewById(id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tv_saves_amount;
            TPI18nTextView tvSavesAmount = rootView.findViewById(id);
            if (tvSavesAmount == null) {
                break missingId;
            }

            id = R.id.tv_sold_out;
            TPI18nTextView tvSoldOut = rootView.findViewById(id);
            if (tvSoldOut == null) {
                break missingId;
            }

            id = R.id.tv_ticket_hint;
            TPI18nTextView tvTicketHint = rootView.findViewById(id);
            if (tvTicketHint == null) {
                break missingId;
            }

            id = R.id.tv_ticket_price;
            TPI18nTextView tvTicketPrice = rootView.findViewById(id);
            if (tvTicketPrice == null) {
                break missingId;
            }

            id = R.id.tv_ticket_tag;
            TPI18nTextView tvTicketTag = rootView.findViewById(id);
            if (tvTicketTag == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TPI18nTextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Each of the three train icons is checked on its own. Removing any single one from
            // the layout makes bind fail, even if the other two are present.
            id = R.id.tv_train_icon1;
            AppCompatImageView tvTrainIcon1 = rootView.findViewById(id);
            if (tvTrainIcon1 == null) {
                break missingId;
            }

            id = R.id.tv_train_icon2;
            AppCompatImageView tvTrainIcon2 = rootView.findViewById(id);
            if (tvTrainIcon2 == null) {
                break missingId;
            }

            id = R.id.tv_train_icon3;
            AppCompatImageView tvTrainIcon3 = rootView.findViewById(id);
            if (tvTrainIcon3 == null) {
                break missingId;
            }

            id = R.id.tv_view_stops;
            TPIconFontView tvViewStops = rootView.findViewById(id);
            if (tvViewStops == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_stops_arrow;
            TPIconFontView viewStopsArrow = rootView.findViewById(id);
            if (viewStopsArrow == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null. The repeated
            // root cast cannot fail here, because the same cast already succeeded for
            // layoutNormal.
            LayoutItemTrainListNormalBinding binding = new LayoutItemTrainListNormalBinding((ConstraintLayout) rootView, barrierStation,
                    barrierTags, bottomSplitLine, delayBg, groupSavesAmount, groupStation, groupTag,
                    ivCoupon, ivEticket, ivListArrow, ivGarvoria, ivResellTicket, ivSavesAmount,
                    ivViewStops, layoutNormal, leftTag12Barrier, leftTag12Group, lineInfoBarrier,
                    lineTagBarrier, lineTagSpace, llLowPriceRadar, monitorView, realTimeGroup,
                    tvArrivalRealtime, tvArrivalStation, tvArrivalTime, tvCrossDay,
                    tvDepartRealtime, tvDepartStation, tvDepartTime, tvDuration, tvOverTaken,
                    tvPlatform, tvRadarShare, tvSale, tvSavesAmount, tvSoldOut, tvTicketHint,
                    tvTicketPrice, tvTicketTag, tvTotalPrice, tvTrainIcon1, tvTrainIcon2,
                    tvTrainIcon3, tvViewStops, viewBottom, viewLine, viewStopsArrow);
            // o is called both before this return and before the throw below, so either way out of
            // bind closes the trace opened at its top.
            AppMethodBeat.o(80400);
            return binding;
        }
        // getResourceName gives the full package:type/entry name for id. If id has no resource
        // name, it throws Resources.NotFoundException instead of the NullPointerException built
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. A caller that wants to recover from an incomplete
        // layout has to catch NullPointerException, whose message starts with the fixed prefix
        // followed by the resource name.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80400);
        throw exception;
    }
}
