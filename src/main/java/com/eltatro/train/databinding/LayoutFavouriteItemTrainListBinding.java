/*
 * Wraps one inflated train-list item layout so that callers reach its child views through typed
 * final fields rather than repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root to bind directly.
 * bind looks up every child by id and only then calls the private constructor. Each public method
 * except getRoot_2 first offers its call to PatchProxy with the shared static changeQuickRedirect
 * and returns the proxied result when one is supported. Each of those methods also brackets its
 * work with AppMethodBeat.i and AppMethodBeat.o calls that carry the same number.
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
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.train.R;
import com.eltatro.view.TPTrafficView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A binding built by bind holds a non-null reference for each declared view. The class is final
 * and has no mutable state apart from the static changeQuickRedirect.
 */
public final class LayoutFavouriteItemTrainListBinding implements ViewBinding {
    /**
     * Static and passed to every PatchProxy.proxy call here, from instance and static methods
     * alike, so one value governs getRoot, both inflate overloads and bind at once. Nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBike;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivListArrow;
    @NonNull
    public final ImageView ivGarvoria;
    @NonNull
    public final ImageView ivResellTag;
    @NonNull
    public final ImageView ivSplitTag;
    @NonNull
    public final ImageView ivTraffic;
    @NonNull
    public final TPIconFontView ivViewStops;
    @NonNull
    public final TPIconFontView ivViewStopsCancel;
    @NonNull
    public final LinearLayout layoutArrow;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final LinearLayout layoutContentMain;
    @NonNull
    public final RelativeLayout layoutDuration;
    @NonNull
    public final RelativeLayout layoutPlatform;
    @NonNull
    public final LinearLayout layoutPlatformMessage;
    @NonNull
    public final LinearLayout layoutPrice;
    @NonNull
    public final LinearLayout layoutStatusCancel;
    @NonNull
    public final LinearLayout layoutViewStops;
    @NonNull
    public final TPI18nTextView tvArrivalRealtime;
    @NonNull
    public final TPI18nTextView tvArrivalStation;
    @NonNull
    public final TPI18nTextView tvArrivalTime;
    @NonNull
    public final TPIconFontView tvBikeSeparator;
    @NonNull
    public final TPI18nTextView tvCrossDay;
    @NonNull
    public final TPI18nTextView tvDepartRealtime;
    @NonNull
    public final TPI18nTextView tvDepartStation;
    @NonNull
    public final TPI18nTextView tvDepartTime;
    @NonNull
    public final TPI18nTextView tvDurationChange;
    @NonNull
    public final TPI18nTextView tvOverTaken;
    @NonNull
    public final TPI18nTextView tvPlatform;
    @NonNull
    public final TPI18nTextView tvPlatformEst;
    @NonNull
    public final TPI18nTextView tvStatus;
    @NonNull
    public final TPI18nTextView tvStatusCancel;
    @NonNull
    public final TPI18nTextView tvTicketHint;
    @NonNull
    public final TPI18nTextView tvTicketPrice;
    @NonNull
    public final TPI18nTextView tvTotalPrice;
    @NonNull
    public final TPI18nTextView tvViewStops;
    @NonNull
    public final View vLine;
    @NonNull
    public final View viewLine;
    @NonNull
    public final TPTrafficView viewTraffic;

    /**
     * Private and called only from bind, which passes the views in exactly this parameter order.
     * Many neighbouring parameters share a type, so swapping two arguments at that call would
     * still compile and silently bind the wrong views.
     */
    private LayoutFavouriteItemTrainListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBike, @NonNull ImageView ivCoupon, @NonNull ImageView ivListArrow, @NonNull ImageView ivGarvoria, @NonNull ImageView ivResellTag, @NonNull ImageView ivSplitTag, @NonNull ImageView ivTraffic, @NonNull TPIconFontView ivViewStops, @NonNull TPIconFontView ivViewStopsCancel, @NonNull LinearLayout layoutArrow, @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutContentMain, @NonNull RelativeLayout layoutDuration, @NonNull RelativeLayout layoutPlatform, @NonNull LinearLayout layoutPlatformMessage, @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutStatusCancel, @NonNull LinearLayout layoutViewStops, @NonNull TPI18nTextView tvArrivalRealtime, @NonNull TPI18nTextView tvArrivalStation, @NonNull TPI18nTextView tvArrivalTime, @NonNull TPIconFontView tvBikeSeparator, @NonNull TPI18nTextView tvCrossDay, @NonNull TPI18nTextView tvDepartRealtime, @NonNull TPI18nTextView tvDepartStation, @NonNull TPI18nTextView tvDepartTime, @NonNull TPI18nTextView tvDurationChange, @NonNull TPI18nTextView tvOverTaken, @NonNull TPI18nTextView tvPlatform, @NonNull TPI18nTextView tvPlatformEst, @NonNull TPI18nTextView tvStatus, @NonNull TPI18nTextView tvStatusCancel, @NonNull TPI18nTextView tvTicketHint, @NonNull TPI18nTextView tvTicketPrice, @NonNull TPI18nTextView tvTotalPrice, @NonNull TPI18nTextView tvViewStops, @NonNull View vLine, @NonNull View viewLine, @NonNull TPTrafficView viewTraffic) {
        this.rootView = rootView;
        // Plain field copies: no view is re-parented or changed, so the binding only references
        // views already in the hierarchy under rootView.
        this.ivBike = ivBike;
        this.ivCoupon = ivCoupon;
        this.ivListArrow = ivListArrow;
        this.ivGarvoria = ivGarvoria;
        this.ivResellTag = ivResellTag;
        this.ivSplitTag = ivSplitTag;
        this.ivTraffic = ivTraffic;
        this.ivViewStops = ivViewStops;
        this.ivViewStopsCancel = ivViewStopsCancel;
        this.layoutArrow = layoutArrow;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutContentMain = layoutContentMain;
        this.layoutDuration = layoutDuration;
        this.layoutPlatform = layoutPlatform;
        this.layoutPlatformMessage = layoutPlatformMessage;
        this.layoutPrice = layoutPrice;
        this.layoutStatusCancel = layoutStatusCancel;
        this.layoutViewStops = layoutViewStops;
        this.tvArrivalRealtime = tvArrivalRealtime;
        this.tvArrivalStation = tvArrivalStation;
        this.tvArrivalTime = tvArrivalTime;
        this.tvBikeSeparator = tvBikeSeparator;
        this.tvCrossDay = tvCrossDay;
        this.tvDepartRealtime = tvDepartRealtime;
        this.tvDepartStation = tvDepartStation;
        this.tvDepartTime = tvDepartTime;
        this.tvDurationChange = tvDurationChange;
        this.tvOverTaken = tvOverTaken;
        this.tvPlatform = tvPlatform;
        this.tvPlatformEst = tvPlatformEst;
        this.tvStatus = tvStatus;
        this.tvStatusCancel = tvStatusCancel;
        this.tvTicketHint = tvTicketHint;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvViewStops = tvViewStops;
        this.vLine = vLine;
        this.viewLine = viewLine;
        this.viewTraffic = viewTraffic;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Enter marker. Each exit of this method, the patched return as well as the normal one,
        // calls AppMethodBeat.o with the same number, and any new return added here needs the same
        // pairing.
        AppMethodBeat.i(80357);
        // Offers the call to PatchProxy with no arguments and this as receiver, paired with false,
        // whereas the static methods below pass null with true. The trailing Class arrays describe
        // the parameter and return types of the proxied signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18677, new Class[0], View.class);
        // When the proxy reports isSupported, its result is cast to View and returned, and the
        // delegation to getRoot_2 is skipped.
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80357);
            return patched;
        }
        // Without a patch, the ViewBinding contract is met by returning the same LinearLayout that
        // getRoot_2 gives, widened to View.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80357);
        return root;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutFavouriteItemTrainListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80354);
        // Static method, so the proxy receives null as receiver and true as the flag, with the
        // inflater as its single argument.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18674, new Class[]{LayoutInflater.class}, LayoutFavouriteItemTrainListBinding.class);
        if (result.isSupported) {
            LayoutFavouriteItemTrainListBinding patched = (LayoutFavouriteItemTrainListBinding) result.result;
            AppMethodBeat.o(80354);
            return patched;
        }
        LayoutFavouriteItemTrainListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80354);
        return binding;
    }

    @NonNull
    public static LayoutFavouriteItemTrainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80355);
        // The boolean argument reaches the proxy as a byte, 1 for true and 0 for false, while the
        // Class array still declares boolean.class for that slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 18675, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFavouriteItemTrainListBinding.class);
        if (result.isSupported) {
            LayoutFavouriteItemTrainListBinding patched = (LayoutFavouriteItemTrainListBinding) result.result;
            AppMethodBeat.o(80355);
            return patched;
        }
        // The inflater is always told not to attach, even when attachToParent is true, and the
        // attach happens explicitly below. Passing parent still lets the inflater build
        // LayoutParams for the root that suit parent, and because the third argument is false,
        // inflate returns the inflated root rather than parent.
        View root = inflater.inflate(R.layout.layout_favourite_item_train_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        // With false, a null parent is allowed and nothing is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required child is missing, the exception propagates
        // with the root already added to parent.
        LayoutFavouriteItemTrainListBinding binding = bind(root);
        AppMethodBeat.o(80355);
        return binding;
    }

    @NonNull
    public static LayoutFavouriteItemTrainListBinding bind(@NonNull View rootView) {
        // Filled only on the failure path, with the resource name of the id that was not found.
        String missingId;
        AppMethodBeat.i(80356);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18676, new Class[]{View.class}, LayoutFavouriteItemTrainListBinding.class);
        // A supported proxy result replaces the whole lookup, so no child is checked on that path.
        if (result.isSupported) {
            LayoutFavouriteItemTrainListBinding patched = (LayoutFavouriteItemTrainListBinding) result.result;
            AppMethodBeat.o(80356);
            return patched;
        }
        // id is reassigned before every lookup and never after a failed one, so when the chain
        // stops it still holds the missing id. For example, if iv_bike and iv_coupon are found but
        // iv_list_arrow is not, id stays R.id.iv_list_arrow and the exception message names that
        // resource.
        int id = R.id.iv_bike;
        // findViewById checks rootView itself and then its descendants and returns the first
        // match. A view with the right id but another class throws ClassCastException at the cast
        // instead of reaching the missing-view exception.
        ImageView ivBike = (ImageView) rootView.findViewById(id);
        // Each found view opens the next nested block; a null result drops out of all enclosing
        // blocks to the failure code after them.
        if (ivBike != null) {
            id = R.id.iv_coupon;
            ImageView ivCoupon = (ImageView) rootView.findViewById(id);
            if (ivCoupon != null) {
                id = R.id.iv_list_arrow;
                ImageView ivListArrow = (ImageView) rootView.findViewById(id);
                if (ivListArrow != null) {
                    id = R.id.iv_garvoria;
                    ImageView ivGarvoria = (ImageView) rootView.findViewById(id);
                    if (ivGarvoria != null) {
                        id = R.id.iv_resell_tag;
                        ImageView ivResellTag = (ImageView) rootView.findViewById(id);
                        if (ivResellTag != null) {
                            id = R.id.iv_split_tag;
                            ImageView ivSplitTag = (ImageView) rootView.findViewById(id);
                            if (ivSplitTag != null) {
                                id = R.id.iv_traffic;
                                ImageView ivTraffic = (ImageView) rootView.findViewById(id);
                                if (ivTraffic != null) {
                                    id = R.id.iv_view_stops;
                                    TPIconFontView ivViewStops = (TPIconFontView) rootView.findViewById(id);
                                    if (ivViewStops != null) {
                                        id = R.id.iv_view_stops_cancel;
                                        TPIconFontView ivViewStopsCancel = (TPIconFontView) rootView.findViewById(id);
                                        if (ivViewStopsCancel != null) {
                                            id = R.id.layout_arrow;
                                            LinearLayout layoutArrow = (LinearLayout) rootView.findViewById(id);
                                            if (layoutArrow != null) {
                                                id = R.id.layout_bottom;
                                                RelativeLayout layoutBottom = (RelativeLayout) rootView.findViewById(id);
                                                if (layoutBottom != null) {
                                                    id = R.id.layout_content;
                                                    RelativeLayout layoutContent = (RelativeLayout) rootView.findViewById(id);
                                                    if (layoutContent != null) {
                                                        id = R.id.layout_content_main;
                                                        LinearLayout layoutContentMain = (LinearLayout) rootView.findViewById(id);
                                                        if (layoutContentMain != null) {
                                                            id = R.id.layout_duration;
                                                            RelativeLayout layoutDuration = (RelativeLayout) rootView.findViewById(id);
                                                            if (layoutDuration != null) {
                                                                id = R.id.layout_platform;
                                                                RelativeLayout layoutPlatform = (RelativeLayout) rootView.findViewById(id);
                                                                if (layoutPlatform != null) {
                                                                    id = R.id.layout_platform_message;
                                                                    LinearLayout layoutPlatformMessage = (LinearLayout) rootView.findViewById(id);
                                                                    if (layoutPlatformMessage != null) {
                                                                        id = R.id.layout_price;
                                                                        LinearLayout layoutPrice = (LinearLayout) rootView.findViewById(id);
                                                                        if (layoutPrice != null) {
                                                                            id = R.id.layout_status_cancel;
                                                                            LinearLayout layoutStatusCancel = (LinearLayout) rootView.findViewById(id);
                                                                            if (layoutStatusCancel != null) {
                                                                                id = R.id.layout_view_stops;
                                                                                LinearLayout layoutViewStops = (LinearLayout) rootView.findViewById(id);
                                                                                if (layoutViewStops != null) {
                                                                                    id = R.id.tv_arrival_realtime;
                                                                                    TPI18nTextView tvArrivalRealtime = (TPI18nTextView) rootView.findViewById(id);
                                                                                    if (tvArrivalRealtime != null) {
                                                                                        id = R.id.tv_arrival_station;
                                                                                        TPI18nTextView tvArrivalStation = (TPI18nTextView) rootView.findViewById(id);
                                                                                        if (tvArrivalStation != null) {
                                                                                            id = R.id.tv_arrival_time;
                                                                                            TPI18nTextView tvArrivalTime = (TPI18nTextView) rootView.findViewById(id);
                                                                                            if (tvArrivalTime != null) {
                                                                                                id = R.id.tv_bike_separator;
                                                                                                TPIconFontView tvBikeSeparator = (TPIconFontView) rootView.findViewById(id);
                                                                                                if (tvBikeSeparator != null) {
                                                                                                // The nesting continues here with unchanged
                                                                                                // indentation: each further if still sits inside the
                                                                                                // previous one and closes in the run of braces after
                                                                                                // the return.
                                                                                                id = R.id.tv_cross_day;
                                                                                                TPI18nTextView tvCrossDay = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvCrossDay != null) {
                                                                                                id = R.id.tv_depart_realtime;
                                                                                                TPI18nTextView tvDepartRealtime = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvDepartRealtime != null) {
                                                                                                id = R.id.tv_depart_station;
                                                                                                TPI18nTextView tvDepartStation = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvDepartStation != null) {
                                                                                                id = R.id.tv_depart_time;
                                                                                                TPI18nTextView tvDepartTime = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvDepartTime != null) {
                                                                                                id = R.id.tv_duration_change;
                                                                                                TPI18nTextView tvDurationChange = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvDurationChange != null) {
                                                                                                id = R.id.tv_over_taken;
                                                                                                TPI18nTextView tvOverTaken = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvOverTaken != null) {
                                                                                                id = R.id.tv_platform;
                                                                                                TPI18nTextView tvPlatform = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvPlatform != null) {
                                                                                                id = R.id.tv_platform_est;
                                                                                                TPI18nTextView tvPlatformEst = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvPlatformEst != null) {
                                                                                                id = R.id.tv_status;
                                                                                                TPI18nTextView tvStatus = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvStatus != null) {
                                                                                                id = R.id.tv_status_cancel;
                                                                                                TPI18nTextView tvStatusCancel = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvStatusCancel != null) {
                                                                                                id = R.id.tv_ticket_hint;
                                                                                                TPI18nTextView tvTicketHint = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvTicketHint != null) {
                                                                                                id = R.id.tv_ticket_price;
                                                                                                TPI18nTextView tvTicketPrice = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvTicketPrice != null) {
                                                                                                id = R.id.tv_total_price;
                                                                                                TPI18nTextView tvTotalPrice = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvTotalPrice != null) {
                                                                                                id = R.id.tv_view_stops;
                                                                                                TPI18nTextView tvViewStops = (TPI18nTextView) rootView.findViewById(id);
                                                                                                if (tvViewStops != null) {
                                                                                                id = R.id.v_line;
                                                                                                // No cast is needed because the field type is View,
                                                                                                // so any view class carrying this id is accepted.
                                                                                                View vLine = rootView.findViewById(id);
                                                                                                if (vLine != null) {
                                                                                                id = R.id.view_line;
                                                                                                View viewLine = rootView.findViewById(id);
                                                                                                if (viewLine != null) {
                                                                                                id = R.id.view_traffic;
                                                                                                TPTrafficView viewTraffic = (TPTrafficView) rootView.findViewById(id);
                                                                                                if (viewTraffic != null) {
                                                                                                    // Reached only when all 40 child lookups returned
                                                                                                    // non-null views. The cast of rootView to
                                                                                                    // LinearLayout is not checked beforehand, so binding
                                                                                                    // a root of another type throws ClassCastException
                                                                                                    // here, after every child was found.
                                                                                                    LayoutFavouriteItemTrainListBinding binding = new LayoutFavouriteItemTrainListBinding((LinearLayout) rootView, ivBike, ivCoupon, ivListArrow, ivGarvoria, ivResellTag, ivSplitTag, ivTraffic, ivViewStops, ivViewStopsCancel, layoutArrow, layoutBottom, layoutContent, layoutContentMain, layoutDuration, layoutPlatform, layoutPlatformMessage, layoutPrice, layoutStatusCancel, layoutViewStops, tvArrivalRealtime, tvArrivalStation, tvArrivalTime, tvBikeSeparator, tvCrossDay, tvDepartRealtime, tvDepartStation, tvDepartTime, tvDurationChange, tvOverTaken, tvPlatform, tvPlatformEst, tvStatus, tvStatusCancel, tvTicketHint, tvTicketPrice, tvTotalPrice, tvViewStops, vLine, viewLine, viewTraffic);
                                                                                                    // The exit marker comes before the return, so the
                                                                                                    // trace bracket closes on the success path as it
                                                                                                    // does on the failure path.
                                                                                                    AppMethodBeat.o(80356);
                                                                                                    return binding;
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
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. getResourceName turns the id still held in id
        // into its full package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        // A missing required child is reported as NullPointerException, matching the null lookup
        // behind it; the message is the fixed text followed by that resource name.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker is written before the throw, since nothing after the throw runs.
        AppMethodBeat.o(80356);
        throw e;
    }
}
