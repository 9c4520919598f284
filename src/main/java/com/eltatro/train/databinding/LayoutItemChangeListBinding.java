/*
 * Binds the layout_item_change_list layout to typed fields. inflate turns the layout resource into
 * a view tree, and bind finds forty-two required children under its root and passes them, with the
 * root, to the private constructor. bind checks the children one at a time in a fixed order, stops
 * at the first missing one, and reports it through a NullPointerException that names the resource.
 * Each static entry point and getRoot first asks PatchProxy for a replacement result and returns
 * it when isSupported is true. AppMethodBeat.i and AppMethodBeat.o bracket each of those methods
 * with one shared number on every exit path.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Every field is final and assigned once by the private constructor, so an instance always points
 * into the view tree it was bound from. Callers get instances only through bind or an inflate
 * overload.
 */
public final class LayoutItemChangeListBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call here; the static methods pass null as the
     * target object and getRoot passes this instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private and exposed through getRoot and getRoot_2. bind obtains it by casting the bound
     * view to ConstraintLayout, so the layout's root must be that class or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both Barrier fields come from the first two lookups in bind. If barrier_station is missing,
     * that is the only id reported, because no later lookup runs.
     */
    @NonNull
    public final Barrier barrierStation;
    @NonNull
    public final Barrier barrierTop;
    /**
     * The five Group fields are ConstraintLayout helpers, which set visibility for the views they
     * reference. Which views each group references is set in the layout resource, not in this
     * class.
     */
    @NonNull
    public final Group groupEticket;
    @NonNull
    public final Group groupResellTicket;
    @NonNull
    public final Group groupSale;
    @NonNull
    public final Group groupSplitInfo;
    @NonNull
    public final Group groupStation;
    /**
     * The seven ImageView fields bound from iv_ ids are cast directly in bind, so each id must
     * name an ImageView or a subclass or bind throws ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivEticket;
    @NonNull
    public final ImageView ivListArrow;
    /**
     * ivGarvoria is bound from iv_garvoria, the fourth ImageView lookup, between iv_list_arrow and
     * iv_resell_ticket; the constructor takes it in that same position.
     */
    @NonNull
    public final ImageView ivGarvoria;
    @NonNull
    public final ImageView ivResellTicket;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final ImageView ivViewStops;
    /**
     * The two Space fields are required like every other child, so bind fails if either id is
     * absent from the layout.
     */
    @NonNull
    public final Space spaceMiddle;
    @NonNull
    public final Space spaceTop;
    /**
     * From here the TPI18nTextView fields follow the order of their lookups in bind. Each lookup
     * is cast to TPI18nTextView, so the layout must declare that class or a subclass under each
     * id.
     */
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
    /**
     * tvResellSavesAmount and tvSavesAmount are separate required views. bind looks up
     * tv_resell_saves_amount just before tv_resell_ticket and tv_saves_amount after tv_sale.
     */
    @NonNull
    public final TPI18nTextView tvResellSavesAmount;
    @NonNull
    public final TPI18nTextView tvResellTicket;
    @NonNull
    public final TPI18nTextView tvSale;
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
    public final TPI18nTextView tvTotalPrice;
    /**
     * Although they share the tv prefix with the text fields, tvTrainIcon1 to tvTrainIcon3 are
     * typed ImageView, matching the casts applied to tv_train_icon_1 to tv_train_icon_3 in bind.
     */
    @NonNull
    public final ImageView tvTrainIcon1;
    @NonNull
    public final ImageView tvTrainIcon2;
    @NonNull
    public final ImageView tvTrainIcon3;
    /**
     * tvViewStops is a TPI18nTextView and ivViewStops is an ImageView; bind requires both.
     */
    @NonNull
    public final TPI18nTextView tvViewStops;
    /**
     * The last three fields are plain View and bind applies no cast to them, so any view class
     * under these ids is accepted.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewResellTicket;
    @NonNull
    public final View viewSplitTickets;

    /**
     * Parameters arrive in the same order as the lookups in bind. Many share a type, so swapping
     * two arguments in that call would still compile and would bind fields to the wrong views.
     */
    private LayoutItemChangeListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierStation, @NonNull Barrier barrierTop, @NonNull Group groupEticket, @NonNull Group groupResellTicket, @NonNull Group groupSale, @NonNull Group groupSplitInfo, @NonNull Group groupStation, @NonNull ImageView ivCoupon, @NonNull ImageView ivEticket, @NonNull ImageView ivListArrow, @NonNull ImageView ivGarvoria, @NonNull ImageView ivResellTicket, @NonNull ImageView ivTriangle, @NonNull ImageView ivViewStops, @NonNull Space spaceMiddle, @NonNull Space spaceTop, @NonNull TPI18nTextView tvArrivalRealtime, @NonNull TPI18nTextView tvArrivalStation, @NonNull TPI18nTextView tvArrivalTime, @NonNull TPI18nTextView tvChange, @NonNull TPI18nTextView tvCrossDay, @NonNull TPI18nTextView tvDepartRealtime, @NonNull TPI18nTextView tvDepartStation, @NonNull TPI18nTextView tvDepartTime, @NonNull TPI18nTextView tvDuration, @NonNull TPI18nTextView tvOverTaken, @NonNull TPI18nTextView tvResellSavesAmount, @NonNull TPI18nTextView tvResellTicket, @NonNull TPI18nTextView tvSale, @NonNull TPI18nTextView tvSavesAmount, @NonNull TPI18nTextView tvSplitTickets, @NonNull TPI18nTextView tvTicketHint, @NonNull TPI18nTextView tvTicketPrice, @NonNull TPI18nTextView tvTicketTag, @NonNull TPI18nTextView tvTotalPrice, @NonNull ImageView tvTrainIcon1, @NonNull ImageView tvTrainIcon2, @NonNull ImageView tvTrainIcon3, @NonNull TPI18nTextView tvViewStops, @NonNull View viewLine, @NonNull View viewResellTicket, @NonNull View viewSplitTickets) {
        // The constructor only assigns fields and checks nothing; bind has already confirmed every
        // argument is non-null before calling it.
        this.rootView = rootView;
        this.barrierStation = barrierStation;
        this.barrierTop = barrierTop;
        this.groupEticket = groupEticket;
        this.groupResellTicket = groupResellTicket;
        this.groupSale = groupSale;
        this.groupSplitInfo = groupSplitInfo;
        this.groupStation = groupStation;
        this.ivCoupon = ivCoupon;
        this.ivEticket = ivEticket;
        this.ivListArrow = ivListArrow;
        this.ivGarvoria = ivGarvoria;
        this.ivResellTicket = ivResellTicket;
        this.ivTriangle = ivTriangle;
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
        this.tvResellSavesAmount = tvResellSavesAmount;
        this.tvResellTicket = tvResellTicket;
        this.tvSale = tvSale;
        this.tvSavesAmount = tvSavesAmount;
        this.tvSplitTickets = tvSplitTickets;
        this.tvTicketHint = tvTicketHint;
        this.tvTicketPrice = tvTicketPrice;
        this.tvTicketTag = tvTicketTag;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrainIcon1 = tvTrainIcon1;
        this.tvTrainIcon2 = tvTrainIcon2;
        this.tvTrainIcon3 = tvTrainIcon3;
        this.tvViewStops = tvViewStops;
        this.viewLine = viewLine;
        this.viewResellTicket = viewResellTicket;
        this.viewSplitTickets = viewSplitTickets;
    }

    @NonNull
    public static LayoutItemChangeListBinding bind(@NonNull View rootView) {
        // Opens the bracket numbered 80384. Both exits below, the normal return and the throw,
        // close it with AppMethodBeat.o and the same number.
        AppMethodBeat.i(80384);
        // When PatchProxy reports isSupported, its result replaces the whole lookup; otherwise
        // bind runs its own body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18704, new Class[]{View.class}, LayoutItemChangeListBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListBinding layoutItemChangeListBinding = (LayoutItemChangeListBinding) proxy.result;
            AppMethodBeat.o(80384);
            return layoutItemChangeListBinding;
        }
        // i always holds the id about to be looked up. When any lookup returns null, the nested
        // ifs fall through to the throw at the end, and i names the id that failed. For example,
        // if barrier_station is found but barrier_top is not, i equals R.id.barrier_top when
        // control reaches the throw.
        int i = R.id.barrier_station;
        Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier_station);
        if (barrier != null) {
            i = R.id.barrier_top;
            Barrier barrier2 = (Barrier) rootView.findViewById(R.id.barrier_top);
            if (barrier2 != null) {
                i = R.id.group_eticket;
                // Each step runs only if every earlier lookup succeeded, so one call reports at
                // most one missing id, and ids after it are not checked.
                Group group = (Group) rootView.findViewById(R.id.group_eticket);
                if (group != null) {
                    i = R.id.group_resell_ticket;
                    Group group2 = (Group) rootView.findViewById(R.id.group_resell_ticket);
                    if (group2 != null) {
                        i = R.id.group_sale;
                        Group group3 = (Group) rootView.findViewById(R.id.group_sale);
                        if (group3 != null) {
                            i = R.id.group_split_info;
                            Group group4 = (Group) rootView.findViewById(R.id.group_split_info);
                            if (group4 != null) {
                                i = R.id.group_station;
                                Group group5 = (Group) rootView.findViewById(R.id.group_station);
                                if (group5 != null) {
                                    i = R.id.iv_coupon;
                                    // ImageView lookups run from iv_coupon to iv_view_stops. A
                                    // view found under one of these ids but of another class fails
                                    // the cast with ClassCastException instead of the missing-view
                                    // NullPointerException.
                                    ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_coupon);
                                    if (imageView != null) {
                                        i = R.id.iv_eticket;
                                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.iv_eticket);
                                        if (imageView2 != null) {
                                            i = R.id.iv_list_arrow;
                                            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.iv_list_arrow);
                                            if (imageView3 != null) {
                                                i = R.id.iv_garvoria;
                                                // If iv_garvoria is missing, i is R.id.iv_garvoria,
                                                // and the three ImageView ids after it and all later
                                                // ids go unchecked.
                                                ImageView imageView4 = (ImageView) rootView.findViewById(R.id.iv_garvoria);
                                                if (imageView4 != null) {
                                                    i = R.id.iv_resell_ticket;
                                                    ImageView imageView5 = (ImageView) rootView.findViewById(R.id.iv_resell_ticket);
                                                    if (imageView5 != null) {
                                                        i = R.id.iv_triangle;
                                                        ImageView imageView6 = (ImageView) rootView.findViewById(R.id.iv_triangle);
                                                        if (imageView6 != null) {
                                                            i = R.id.iv_view_stops;
                                                            ImageView imageView7 = (ImageView) rootView.findViewById(R.id.iv_view_stops);
                                                            if (imageView7 != null) {
                                                                i = R.id.space_middle;
                                                                // The two Space ids are checked between the
                                                                // ImageView lookups and the text-view lookups.
                                                                Space space = (Space) rootView.findViewById(R.id.space_middle);
                                                                if (space != null) {
                                                                    i = R.id.space_top;
                                                                    Space space2 = (Space) rootView.findViewById(R.id.space_top);
                                                                    if (space2 != null) {
                                                                        i = R.id.tv_arrival_realtime;
                                                                        // The text-view lookups start here. Their order
                                                                        // matches the order of the constructor's text-view
                                                                        // parameters, which is what keeps each view paired
                                                                        // with its field.
                                                                        TPI18nTextView tPI18nTextView = (TPI18nTextView) rootView.findViewById(R.id.tv_arrival_realtime);
                                                                        if (tPI18nTextView != null) {
                                                                            i = R.id.tv_arrival_station;
                                                                            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) rootView.findViewById(R.id.tv_arrival_station);
                                                                            if (tPI18nTextView2 != null) {
                                                                                i = R.id.tv_arrival_time;
                                                                                TPI18nTextView tPI18nTextView3 = (TPI18nTextView) rootView.findViewById(R.id.tv_arrival_time);
                                                                                if (tPI18nTextView3 != null) {
                                                                                    i = R.id.tv_change;
                                                                                    TPI18nTextView tPI18nTextView4 = (TPI18nTextView) rootView.findViewById(R.id.tv_change);
                                                                                    if (tPI18nTextView4 != null) {
                                                                                        i = R.id.tv_cross_day;
                                                                                        TPI18nTextView tPI18nTextView5 = (TPI18nTextView) rootView.findViewById(R.id.tv_cross_day);
                                                                                        if (tPI18nTextView5 != null) {
                                                                                            i = R.id.tv_depart_realtime;
                                                                                            TPI18nTextView tPI18nTextView6 = (TPI18nTextView) rootView.findViewById(R.id.tv_depart_realtime);
                                                                                            if (tPI18nTextView6 != null) {
                                                                                                i = R.id.tv_depart_station;
                                                                                                TPI18nTextView tPI18nTextView7 = (TPI18nTextView) rootView.findViewById(R.id.tv_depart_station);
                                                                                                if (tPI18nTextView7 != null) {
                                                                                                    i = R.id.tv_depart_time;
                                                                                                    TPI18nTextView tPI18nTextView8 = (TPI18nTextView) rootView.findViewById(R.id.tv_depart_time);
                                                                                                    if (tPI18nTextView8 != null) {
                                                                                                        i = R.id.tv_duration;
                                                                                                        TPI18nTextView tPI18nTextView9 = (TPI18nTextView) rootView.findViewById(R.id.tv_duration);
                                                                                                        if (tPI18nTextView9 != null) {
                                                                                                            i = R.id.tv_over_taken;
                                                                                                            TPI18nTextView tPI18nTextView10 = (TPI18nTextView) rootView.findViewById(R.id.tv_over_taken);
                                                                                                            if (tPI18nTextView10 != null) {
                                                                                                                i = R.id.tv_resell_saves_amount;
                                                                                                                // Failing here leaves i as
                                                                                                                // R.id.tv_resell_saves_amount, so the message names
                                                                                                                // that id even though tv_resell_ticket and the ids
                                                                                                                // after it were never looked up.
                                                                                                                TPI18nTextView tPI18nTextView11 = (TPI18nTextView) rootView.findViewById(R.id.tv_resell_saves_amount);
                                                                                                                if (tPI18nTextView11 != null) {
                                                                                                                    i = R.id.tv_resell_ticket;
                                                                                                                    TPI18nTextView tPI18nTextView12 = (TPI18nTextView) rootView.findViewById(R.id.tv_resell_ticket);
                                                                                                                    if (tPI18nTextView12 != null) {
                                                                                                                        i = R.id.tv_sale;
                                                                                                                        TPI18nTextView tPI18nTextView13 = (TPI18nTextView) rootView.findViewById(R.id.tv_sale);
                                                                                                                        if (tPI18nTextView13 != null) {
                                                                                                                            i = R.id.tv_saves_amount;
                                                                                                                            TPI18nTextView tPI18nTextView14 = (TPI18nTextView) rootView.findViewById(R.id.tv_saves_amount);
                                                                                                                            if (tPI18nTextView14 != null) {
                                                                                                                                i = R.id.tv_split_tickets;
                                                                                                                                TPI18nTextView tPI18nTextView15 = (TPI18nTextView) rootView.findViewById(R.id.tv_split_tickets);
                                                                                                                                if (tPI18nTextView15 != null) {
                                                                                                                                    i = R.id.tv_ticket_hint;
                                                                                                                                    TPI18nTextView tPI18nTextView16 = (TPI18nTextView) rootView.findViewById(R.id.tv_ticket_hint);
                                                                                                                                    if (tPI18nTextView16 != null) {
                                                                                                                                        i = R.id.tv_ticket_price;
                                                                                                                                        TPI18nTextView tPI18nTextView17 = (TPI18nTextView) rootView.findViewById(R.id.tv_ticket_price);
                                                                                                                                        if (tPI18nTextView17 != null) {
                                                                                                                                            i = R.id.tv_ticket_tag;
                                                                                                                                            TPI18nTextView tPI18nTextView18 = (TPI18nTextView) rootView.findViewById(R.id.tv_ticket_tag);
                                                                                                                                            if (tPI18nTextView18 != null) {
                                                                                                                                                i = R.id.tv_total_price;
                                                                                                                                                TPI18nTextView tPI18nTextView19 = (TPI18nTextView) rootView.findViewById(R.id.tv_total_price);
                                                                                                                                                if (tPI18nTextView19 != null) {
                                                                                                                                                    i = R.id.tv_train_icon_1;
                                                                                                                                                    // These three tv_train_icon ids are cast to
                                                                                                                                                    // ImageView, not TPI18nTextView, unlike the tv_
                                                                                                                                                    // lookups around them.
                                                                                                                                                    ImageView imageView8 = (ImageView) rootView.findViewById(R.id.tv_train_icon_1);
                                                                                                                                                    if (imageView8 != null) {
                                                                                                                                                        i = R.id.tv_train_icon_2;
                                                                                                                                                        ImageView imageView9 = (ImageView) rootView.findViewById(R.id.tv_train_icon_2);
                                                                                                                                                        if (imageView9 != null) {
                                                                                                                                                            i = R.id.tv_train_icon_3;
                                                                                                                                                            // If only this icon is missing, the first two icons
                                                                                                                                                            // were found and i is R.id.tv_train_icon_3 when
                                                                                                                                                            // control reaches the throw.
                                                                                                                                                            ImageView imageView10 = (ImageView) rootView.findViewById(R.id.tv_train_icon_3);
                                                                                                                                                            if (imageView10 != null) {
                                                                                                                                                                i = R.id.tv_view_stops;
                                                                                                                                                                TPI18nTextView tPI18nTextView20 = (TPI18nTextView) rootView.findViewById(R.id.tv_view_stops);
                                                                                                                                                                if (tPI18nTextView20 != null) {
                                                                                                                                                                    i = R.id.view_line;
                                                                                                                                                                    // No cast is applied from here on. view_line and the
                                                                                                                                                                    // two lookups after it are kept as View, so their
                                                                                                                                                                    // layout class does not affect bind.
                                                                                                                                                                    View findViewById = rootView.findViewById(R.id.view_line);
                                                                                                                                                                    if (findViewById != null) {
                                                                                                                                                                        i = R.id.view_resell_ticket;
                                                                                                                                                                        View findViewById2 = rootView.findViewById(R.id.view_resell_ticket);
                                                                                                                                                                        if (findViewById2 != null) {
                                                                                                                                                                            i = R.id.view_split_tickets;
                                                                                                                                                                            // This is the final lookup. If view_split_tickets
                                                                                                                                                                            // alone is missing, every earlier view was found and
                                                                                                                                                                            // the message names only this id.
                                                                                                                                                                            View findViewById3 = rootView.findViewById(R.id.view_split_tickets);
                                                                                                                                                                            if (findViewById3 != null) {
                                                                                                                                                                                // Reached only when all 42 lookups returned
                                                                                                                                                                                // non-null. The root is cast to ConstraintLayout
                                                                                                                                                                                // here, so a root of another class throws
                                                                                                                                                                                // ClassCastException even after every child was
                                                                                                                                                                                // found.
                                                                                                                                                                                LayoutItemChangeListBinding layoutItemChangeListBinding2 = new LayoutItemChangeListBinding((ConstraintLayout) rootView, barrier, barrier2, group, group2, group3, group4, group5, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, space, space2, tPI18nTextView, tPI18nTextView2, tPI18nTextView3, tPI18nTextView4, tPI18nTextView5, tPI18nTextView6, tPI18nTextView7, tPI18nTextView8, tPI18nTextView9, tPI18nTextView10, tPI18nTextView11, tPI18nTextView12, tPI18nTextView13, tPI18nTextView14, tPI18nTextView15, tPI18nTextView16, tPI18nTextView17, tPI18nTextView18, tPI18nTextView19, imageView8, imageView9, imageView10, tPI18nTextView20, findViewById, findViewById2, findViewById3);
                                                                                                                                                                                AppMethodBeat.o(80384);
                                                                                                                                                                                return layoutItemChangeListBinding2;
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
            }
        }
        // Reached when any lookup returned null. getResourceName turns i into the full resource
        // name for the message, and the bracket is closed before the throw so entry and exit stay
        // paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80384);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80382);
        // As in the other methods, a supported PatchProxy result is returned without running the
        // delegation below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18702, new Class[]{LayoutInflater.class}, LayoutItemChangeListBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListBinding layoutItemChangeListBinding = (LayoutItemChangeListBinding) proxy.result;
            AppMethodBeat.o(80382);
            return layoutItemChangeListBinding;
        }
        // Delegates with no parent and attachToParent false, so the root is returned unattached
        // and the inflater gives it no parent-derived layout params.
        LayoutItemChangeListBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80382);
        return inflate;
    }

    /**
     * Returns the root as ConstraintLayout, skipping the PatchProxy check and trace bracket that
     * getRoot adds.
     */
    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static LayoutItemChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80383);
        // The boolean flag goes into the argument array as a Byte holding 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18703, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutItemChangeListBinding.class);
        if (proxy.isSupported) {
            LayoutItemChangeListBinding layoutItemChangeListBinding = (LayoutItemChangeListBinding) proxy.result;
            AppMethodBeat.o(80383);
            return layoutItemChangeListBinding;
        }
        // attachToRoot is always false in this call, and the view is added afterwards if
        // requested. Passing parent still lets the inflater give the root layout params from that
        // parent.
        View inflate = inflater.inflate(R.layout.layout_item_change_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after the optional attach, so a missing child throws after the view has
        // already been added to parent.
        LayoutItemChangeListBinding bind = bind(inflate);
        AppMethodBeat.o(80383);
        return bind;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80385);
        // This is an instance call: PatchProxy receives this and false for the static flag, unlike
        // the static methods above.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18705, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80385);
            return view;
        }
        // getRoot delegates to getRoot_2, so both return the same ConstraintLayout that bind
        // stored.
        ConstraintLayout rootView = getRoot_2();
        AppMethodBeat.o(80385);
        return rootView;
    }
}
