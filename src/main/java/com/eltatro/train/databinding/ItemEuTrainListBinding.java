/*
 * Binds the item_eu_train_list layout: a LinearLayout root with twenty-nine required children.
 * These include ConstraintLayout helpers (a Barrier and three Groups), image and icon-font views,
 * nested layouts and many TPI18nTextView labels. The inflate overloads inflate that layout and
 * pass its root to bind, which looks every child up by id in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding built by bind holds no
 * null view fields. The instance keeps only references and sets no text, visibility or listeners.
 * Each public method first lets PatchProxy, keyed on changeQuickRedirect, return a result in place
 * of the body, and brackets its work with AppMethodBeat.i and AppMethodBeat.o on one number.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemEuTrainListBinding implements ViewBinding {
    /**
     * Redirect handle shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated root itself; bind casts it to LinearLayout, and both getRoot and getRootView
     * return it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Barrier and Group are ConstraintLayout helper classes that still extend View, so
     * findViewById finds them and bind requires them like any other child.
     */
    @NonNull
    public final Barrier barrierStation;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * groupStation, groupTag and realTimeGroup are ConstraintLayout Groups; setting a Group's
     * visibility applies it to the views that Group references.
     */
    @NonNull
    public final Group groupStation;

    @NonNull
    public final Group groupTag;

    @NonNull
    public final ImageView ivArrViewStops;

    /**
     * ivCoupon and tvViewStops are both TPIconFontView whatever their prefixes; the field type,
     * not the name, decides which class the lookup casts to.
     */
    @NonNull
    public final TPIconFontView ivCoupon;

    @NonNull
    public final AppCompatImageView ivListArrow;

    @NonNull
    public final LinearLayout layoutJourney;

    @NonNull
    public final LinearLayout layoutLogo;

    @NonNull
    public final LinearLayout layoutTab;

    @NonNull
    public final RelativeLayout layoutViewStops;

    @NonNull
    public final Group realTimeGroup;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final TPI18nTextView tvArrivalRealtime;

    @NonNull
    public final TPI18nTextView tvArrivalStation;

    @NonNull
    public final TPI18nTextView tvArrivalTime;

    @NonNull
    public final TPI18nTextView tvCheapest;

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
    public final TPI18nTextView tvFastest;

    @NonNull
    public final TPI18nTextView tvOriginalPrice;

    /**
     * tvPoint is typed as plain View, so its lookup accepts any view class with that id.
     */
    @NonNull
    public final View tvPoint;

    @NonNull
    public final TPI18nTextView tvTicketLeft;

    @NonNull
    public final TPI18nTextView tvTotalPrice;

    @NonNull
    public final TPI18nTextView tvTrainNumber;

    @NonNull
    public final TPIconFontView tvViewStops;

    /**
     * Private and called only from bind in this class. It takes the root plus all twenty-nine
     * children in field order and stores them without checks, since bind has already ruled out
     * nulls.
     */
    private ItemEuTrainListBinding(@NonNull LinearLayout rootView,
                                   @NonNull Barrier barrierStation,
                                   @NonNull ConstraintLayout constraintLayout,
                                   @NonNull Group groupStation,
                                   @NonNull Group groupTag,
                                   @NonNull ImageView ivArrViewStops,
                                   @NonNull TPIconFontView ivCoupon,
                                   @NonNull AppCompatImageView ivListArrow,
                                   @NonNull LinearLayout layoutJourney,
                                   @NonNull LinearLayout layoutLogo,
                                   @NonNull LinearLayout layoutTab,
                                   @NonNull RelativeLayout layoutViewStops,
                                   @NonNull Group realTimeGroup,
                                   @NonNull RelativeLayout rlLogo,
                                   @NonNull TPI18nTextView tvArrivalRealtime,
                                   @NonNull TPI18nTextView tvArrivalStation,
                                   @NonNull TPI18nTextView tvArrivalTime,
                                   @NonNull TPI18nTextView tvCheapest,
                                   @NonNull TPI18nTextView tvCrossDay,
                                   @NonNull TPI18nTextView tvDepartRealtime,
                                   @NonNull TPI18nTextView tvDepartStation,
                                   @NonNull TPI18nTextView tvDepartTime,
                                   @NonNull TPI18nTextView tvDuration,
                                   @NonNull TPI18nTextView tvFastest,
                                   @NonNull TPI18nTextView tvOriginalPrice,
                                   @NonNull View tvPoint,
                                   @NonNull TPI18nTextView tvTicketLeft,
                                   @NonNull TPI18nTextView tvTotalPrice,
                                   @NonNull TPI18nTextView tvTrainNumber,
                                   @NonNull TPIconFontView tvViewStops) {
        this.rootView = rootView;
        this.barrierStation = barrierStation;
        this.constraintLayout = constraintLayout;
        this.groupStation = groupStation;
        this.groupTag = groupTag;
        this.ivArrViewStops = ivArrViewStops;
        this.ivCoupon = ivCoupon;
        this.ivListArrow = ivListArrow;
        this.layoutJourney = layoutJourney;
        this.layoutLogo = layoutLogo;
        this.layoutTab = layoutTab;
        this.layoutViewStops = layoutViewStops;
        this.realTimeGroup = realTimeGroup;
        this.rlLogo = rlLogo;
        this.tvArrivalRealtime = tvArrivalRealtime;
        this.tvArrivalStation = tvArrivalStation;
        this.tvArrivalTime = tvArrivalTime;
        this.tvCheapest = tvCheapest;
        this.tvCrossDay = tvCrossDay;
        this.tvDepartRealtime = tvDepartRealtime;
        this.tvDepartStation = tvDepartStation;
        this.tvDepartTime = tvDepartTime;
        this.tvDuration = tvDuration;
        this.tvFastest = tvFastest;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPoint = tvPoint;
        this.tvTicketLeft = tvTicketLeft;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrainNumber = tvTrainNumber;
        this.tvViewStops = tvViewStops;
    }

    @NonNull
    public static ItemEuTrainListBinding bind(@NonNull View rootView) {
        // Entry and every exit of this method use the same AppMethodBeat number; a new return or
        // throw path must call o with it before leaving.
        AppMethodBeat.i(78330);
        // When the proxy result reports isSupported, that result is returned with the trace closed
        // and none of the lookups below run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19177, new Class[]{View.class}, ItemEuTrainListBinding.class);
        if (proxyResult.isSupported) {
            ItemEuTrainListBinding patched = (ItemEuTrainListBinding) proxyResult.result;
            AppMethodBeat.o(78330);
            return patched;
        }
        // id is reassigned before every lookup, so at the throw it holds the id whose lookup came
        // back null.
        int id;
        // Any break skips the remaining lookups and the constructor and lands on the throw after
        // the block.
        missingId:
        {
            id = R.id.barrier_station;
            // findViewById searches rootView and its descendants. Each assignment casts to the
            // declared type, so a view with the right id but an incompatible class throws
            // ClassCastException instead of the missing-view error.
            Barrier barrierStation = rootView.findViewById(id);
            if (barrierStation == null) {
                break missingId;
            }

            // This id is named constraintLayout, so a missing view here gives a message ending in
            // id/constraintLayout rather than a snake_case name.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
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

            id = R.id.iv_arr_view_stops;
            ImageView ivArrViewStops = rootView.findViewById(id);
            if (ivArrViewStops == null) {
                break missingId;
            }

            id = R.id.iv_coupon;
            TPIconFontView ivCoupon = rootView.findViewById(id);
            if (ivCoupon == null) {
                break missingId;
            }

            id = R.id.iv_list_arrow;
            AppCompatImageView ivListArrow = rootView.findViewById(id);
            if (ivListArrow == null) {
                break missingId;
            }

            id = R.id.layout_journey;
            LinearLayout layoutJourney = rootView.findViewById(id);
            if (layoutJourney == null) {
                break missingId;
            }

            id = R.id.layout_logo;
            LinearLayout layoutLogo = rootView.findViewById(id);
            if (layoutLogo == null) {
                break missingId;
            }

            id = R.id.layout_tab;
            LinearLayout layoutTab = rootView.findViewById(id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.layout_view_stops;
            RelativeLayout layoutViewStops = rootView.findViewById(id);
            if (layoutViewStops == null) {
                break missingId;
            }

            id = R.id.real_time_group;
            Group realTimeGroup = rootView.findViewById(id);
            if (realTimeGroup == null) {
                break missingId;
            }

            id = R.id.rl_logo;
            RelativeLayout rlLogo = rootView.findViewById(id);
            if (rlLogo == null) {
                break missingId;
            }

            // Lookups follow the alphabetical order of the field names, so arrival views come
            // before depart views. Example: if both tv_depart_time and tv_arrival_time are
            // missing, the message names tv_arrival_time. Reordering changes only which missing id
            // is reported first.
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

            id = R.id.tv_cheapest;
            TPI18nTextView tvCheapest = rootView.findViewById(id);
            if (tvCheapest == null) {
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

            id = R.id.tv_fastest;
            TPI18nTextView tvFastest = rootView.findViewById(id);
            if (tvFastest == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TPI18nTextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            // Declared as View, so this lookup cannot fail on type; only absence breaks out.
            id = R.id.tv_point;
            View tvPoint = rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_ticket_left;
            TPI18nTextView tvTicketLeft = rootView.findViewById(id);
            if (tvTicketLeft == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TPI18nTextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_train_number;
            TPI18nTextView tvTrainNumber = rootView.findViewById(id);
            if (tvTrainNumber == null) {
                break missingId;
            }

            // Last lookup; passing it means all twenty-nine children were found.
            id = R.id.tv_view_stops;
            TPIconFontView tvViewStops = rootView.findViewById(id);
            if (tvViewStops == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded, so a non-LinearLayout root throws
            // ClassCastException here. Arguments follow the constructor's parameter order exactly,
            // and many share a type. Swapping two TPI18nTextView arguments would still compile but
            // would cross the fields.
            ItemEuTrainListBinding binding = new ItemEuTrainListBinding((LinearLayout) rootView, barrierStation,
                                            constraintLayout, groupStation, groupTag, ivArrViewStops,
                                            ivCoupon, ivListArrow, layoutJourney, layoutLogo,
                                            layoutTab, layoutViewStops, realTimeGroup, rlLogo,
                                            tvArrivalRealtime, tvArrivalStation, tvArrivalTime,
                                            tvCheapest, tvCrossDay, tvDepartRealtime,
                                            tvDepartStation, tvDepartTime, tvDuration, tvFastest,
                                            tvOriginalPrice, tvPoint, tvTicketLeft, tvTotalPrice,
                                            tvTrainNumber, tvViewStops);
            AppMethodBeat.o(78330);
            return binding;
        }
        // Example: if tv_cheapest is missing, id equals R.id.tv_cheapest. The message becomes the
        // fixed prefix followed by the package:id/tv_cheapest name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace exit is recorded before throwing, so i and o stay paired on the error path
        // too.
        AppMethodBeat.o(78330);
        throw nullPointerException;
    }

    @NonNull
    public static ItemEuTrainListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(78328);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19175, new Class[]{LayoutInflater.class}, ItemEuTrainListBinding.class);
        if (proxyResult.isSupported) {
            ItemEuTrainListBinding patched = (ItemEuTrainListBinding) proxyResult.result;
            AppMethodBeat.o(78328);
            return patched;
        }
        // Delegates to the three-argument overload with no parent, so that overload's own proxy
        // check and trace pair run as well.
        ItemEuTrainListBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(78328);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78331);
        // Instance call: this is the receiver and false the static flag, with empty argument and
        // type arrays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19178, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(78331);
            return patched;
        }
        LinearLayout root = getRootView();
        AppMethodBeat.o(78331);
        return root;
    }

    @NonNull
    public static ItemEuTrainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(78329);
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false, while the
        // parameter type array names Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19176, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemEuTrainListBinding.class);
        if (proxyResult.isSupported) {
            ItemEuTrainListBinding patched = (ItemEuTrainListBinding) proxyResult.result;
            AppMethodBeat.o(78329);
            return patched;
        }
        // attachToRoot is false, so inflate returns the item's own root; with true it would return
        // the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_eu_train_list, parent, false);
        // Attaching is a separate addView step that needs a non-null parent; true with a null
        // parent throws NullPointerException there.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, after the root may
        // already have been added to parent.
        ItemEuTrainListBinding bind = bind(root);
        AppMethodBeat.o(78329);
        return bind;
    }

    /**
     * Plain getter with no proxy or trace calls; it returns the same object as getRoot, typed as
     * LinearLayout.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
