/*
 * Binds the view_flight_price_trend layout to typed references, so callers reach its 26 child
 * views without repeated lookups. Callers either pass a LayoutInflater to one of the inflate
 * methods, which build the view tree and hand its root to bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by ID and stops at the first one that is
 * absent; it constructs the binding only when all 26 are found. Every public method first offers
 * the call to PatchProxy through the shared changeQuickRedirect field, and the static methods
 * bracket their work with balanced AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightDateAddSubView;
import com.ctrip.ibu.flight.widget.view.FlightPriceTrendView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Instances are created only by bind, through the private constructor, so each instance holds a
 * root and children that were all found non-null; the fields are final and are never reassigned
 * after construction.
 */
public final class ViewFlightPriceTrendBinding implements ViewBinding {

    /**
     * Static hook shared by every PatchProxy.proxy call in the class; getRoot passes the instance
     * as the receiver with false, while the static methods pass null with true to mark a static
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout's top-level view, which bind casts to ConstraintLayout; it is private and exposed
     * only through getRoot, unlike the public child fields below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The child fields are declared in the same order as the constructor parameters and the
     * lookups in bind, which keeps the three lists easy to compare when a view is added or
     * removed.
     */
    @NonNull
    public final FrameLayout flConfirmContainer;

    @NonNull
    public final FlexboxLayout flexBoxLayout1;

    @NonNull
    public final FlexboxLayout flexBoxLayout2;

    @NonNull
    public final FlightIconFontView icArrowLeft;

    @NonNull
    public final FlightIconFontView icArrowRight;

    @NonNull
    public final AppCompatImageView ivBubbleArrow;

    @NonNull
    public final LinearLayout linearTag;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llConfirmContainer;

    @NonNull
    public final FlightPriceTrendView priceTrendView;

    @NonNull
    public final ConstraintLayout rlBubble;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final RoundTextView tagBogoText;

    @NonNull
    public final FlightIconFontView tagFixedPriceArrow;

    @NonNull
    public final AppCompatImageView tagFixedPriceIcon;

    @NonNull
    public final RoundTextView tagFixedPriceText;

    @NonNull
    public final FlightTextView tvBack;

    @NonNull
    public final FlightButton tvConfirm;

    @NonNull
    public final FlightTextView tvDepart;

    @NonNull
    public final FlightTextView tvLowPriceDesc;

    @NonNull
    public final FlightTextView tvReturn;

    @NonNull
    public final FlightTextView tvTrendDesc;

    @NonNull
    public final FlightDateAddSubView vAddSubDate;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast; it is the last of the
     * 26 views checked.
     */
    @NonNull
    public final View vSelectedIndicator;

    /**
     * Only stores its arguments and makes no null checks of its own, relying on bind having
     * verified each view. Several parameters share a type (three FlightIconFontView, five
     * FlightTextView, three LinearLayout, and two each of FlexboxLayout, Space, RoundTextView and
     * AppCompatImageView), so a swapped argument in bind would still compile but would wire the
     * wrong view to a field.
     */
    private ViewFlightPriceTrendBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flConfirmContainer, @NonNull FlexboxLayout flexBoxLayout1,
            @NonNull FlexboxLayout flexBoxLayout2, @NonNull FlightIconFontView icArrowLeft,
            @NonNull FlightIconFontView icArrowRight, @NonNull AppCompatImageView ivBubbleArrow,
            @NonNull LinearLayout linearTag, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llConfirmContainer, @NonNull FlightPriceTrendView priceTrendView,
            @NonNull ConstraintLayout rlBubble, @NonNull Space space1, @NonNull Space space2,
            @NonNull RoundTextView tagBogoText, @NonNull FlightIconFontView tagFixedPriceArrow,
            @NonNull AppCompatImageView tagFixedPriceIcon,
            @NonNull RoundTextView tagFixedPriceText, @NonNull FlightTextView tvBack,
            @NonNull FlightButton tvConfirm, @NonNull FlightTextView tvDepart,
            @NonNull FlightTextView tvLowPriceDesc, @NonNull FlightTextView tvReturn,
            @NonNull FlightTextView tvTrendDesc, @NonNull FlightDateAddSubView vAddSubDate,
            @NonNull View vSelectedIndicator) {
        this.rootView = rootView;
        this.flConfirmContainer = flConfirmContainer;
        this.flexBoxLayout1 = flexBoxLayout1;
        this.flexBoxLayout2 = flexBoxLayout2;
        this.icArrowLeft = icArrowLeft;
        this.icArrowRight = icArrowRight;
        this.ivBubbleArrow = ivBubbleArrow;
        this.linearTag = linearTag;
        this.llBack = llBack;
        this.llConfirmContainer = llConfirmContainer;
        this.priceTrendView = priceTrendView;
        this.rlBubble = rlBubble;
        this.space1 = space1;
        this.space2 = space2;
        this.tagBogoText = tagBogoText;
        this.tagFixedPriceArrow = tagFixedPriceArrow;
        this.tagFixedPriceIcon = tagFixedPriceIcon;
        this.tagFixedPriceText = tagFixedPriceText;
        this.tvBack = tvBack;
        this.tvConfirm = tvConfirm;
        this.tvDepart = tvDepart;
        this.tvLowPriceDesc = tvLowPriceDesc;
        this.tvReturn = tvReturn;
        this.tvTrendDesc = tvTrendDesc;
        this.vAddSubDate = vAddSubDate;
        this.vSelectedIndicator = vSelectedIndicator;
    }

    /**
     * Returns the stored root unless PatchProxy reports the call as supported, in which case the
     * proxy result is cast to ConstraintLayout and returned instead. Unlike the static methods, it
     * records no AppMethodBeat trace.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32066, new Class[0]);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attach, so the root gets no
     * parent-derived layout params and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ViewFlightPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry trace mark; each return path below closes it with AppMethodBeat.o using the same
        // number, so any exit added here must do the same.
        AppMethodBeat.i(12003);
        // The inflater is boxed into the argument array and its class is listed alongside, so the
        // proxy can match the signature; a supported result skips the real inflation entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32063, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            ViewFlightPriceTrendBinding viewFlightPriceTrendBinding = (ViewFlightPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(12003);
            return viewFlightPriceTrendBinding;
        }
        ViewFlightPriceTrendBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(12003);
        return inflate;
    }

    /**
     * Inflates with the parent supplied but with attachToRoot false, so the parent only provides
     * layout params during inflation. The root is then added to the parent here when
     * attachToParent is true. parent may be null only when attachToParent is false, because the
     * addView call dereferences it.
     */
    @NonNull
    public static ViewFlightPriceTrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(12004);
        // The boolean is passed to the proxy as a Byte of 1 or 0, while Boolean.TYPE in the class
        // array records the primitive parameter type of the real signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 32064,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            ViewFlightPriceTrendBinding viewFlightPriceTrendBinding = (ViewFlightPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(12004);
            return viewFlightPriceTrendBinding;
        }
        // With false, LayoutInflater returns the inflated root itself rather than the parent, and
        // attaches nothing, so the attach below happens at most once.
        View root = inflater.inflate(R.layout.view_flight_price_trend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child is missing, the NullPointerException
        // is thrown with the root already added to parent.
        ViewFlightPriceTrendBinding bind = bind(root);
        AppMethodBeat.o(12004);
        return bind;
    }

    /**
     * Looks up the 26 children by ID in a fixed order, nesting each next lookup inside the
     * previous non-null check. When a lookup returns null, the matching else branch stores that ID
     * in i and control drops to the throw at the end; the binding is built and returned only when
     * every lookup succeeds.
     */
    @NonNull
    public static ViewFlightPriceTrendBinding bind(@NonNull View rootView) {
        // Holds the ID of the first child found missing; every path that reaches the throw assigns
        // it in exactly one else branch.
        int i;
        // Entry trace mark for bind; both the successful return and the throw close it with the
        // same number.
        AppMethodBeat.i(12005);
        // The root view is the only argument; a supported proxy result is returned without any
        // lookups being made.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32065, new Class[]{View.class});
        if (proxyResult.isSupported) {
            ViewFlightPriceTrendBinding viewFlightPriceTrendBinding = (ViewFlightPriceTrendBinding) proxyResult.result;
            AppMethodBeat.o(12005);
            return viewFlightPriceTrendBinding;
        }
        // ViewBindings.findChildViewById searches the views under rootView for the ID and yields
        // null when none matches. Each result is cast to the type the field expects, so a view of
        // another type under the same ID fails with ClassCastException rather than the
        // missing-view exception.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.fl_confirm_container);
        if (frameLayout != null) {
            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.flex_box_layout1);
            if (flexboxLayout != null) {
                FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.flex_box_layout2);
                if (flexboxLayout2 != null) {
                    FlightIconFontView flightIconFontView = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.ic_arrow_left);
                    if (flightIconFontView != null) {
                        FlightIconFontView flightIconFontView2 = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.ic_arrow_right);
                        if (flightIconFontView2 != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_bubble_arrow);
                            if (appCompatImageView != null) {
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.linear_tag);
                                if (linearLayout != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_back);
                                    if (linearLayout2 != null) {
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_confirm_container);
                                        if (linearLayout3 != null) {
                                            FlightPriceTrendView flightPriceTrendView = (FlightPriceTrendView) ViewBindings.findChildViewById(rootView, R.ViewIds.price_trend_view);
                                            if (flightPriceTrendView != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.rl_bubble);
                                                if (constraintLayout != null) {
                                                    Space space = (Space) ViewBindings.findChildViewById(rootView, R.ViewIds.space1);
                                                    if (space != null) {
                                                        Space space2 = (Space) ViewBindings.findChildViewById(rootView, R.ViewIds.space2);
                                                        if (space2 != null) {
                                                            RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tag_bogo_text);
                                                            if (roundTextView != null) {
                                                                FlightIconFontView flightIconFontView3 = (FlightIconFontView) ViewBindings.findChildViewById(rootView, R.ViewIds.tag_fixedPrice_arrow);
                                                                if (flightIconFontView3 != null) {
                                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.tag_fixedPrice_icon);
                                                                    if (appCompatImageView2 != null) {
                                                                        RoundTextView roundTextView2 = (RoundTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tag_fixedPrice_text);
                                                                        if (roundTextView2 != null) {
                                                                            FlightTextView flightTextView = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_back);
                                                                            if (flightTextView != null) {
                                                                                FlightButton flightButton = (FlightButton) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_confirm);
                                                                                if (flightButton != null) {
                                                                                    FlightTextView flightTextView2 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_depart);
                                                                                    if (flightTextView2 != null) {
                                                                                        FlightTextView flightTextView3 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_low_price_desc);
                                                                                        if (flightTextView3 != null) {
                                                                                            FlightTextView flightTextView4 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_return);
                                                                                            if (flightTextView4 != null) {
                                                                                                FlightTextView flightTextView5 = (FlightTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_trend_desc);
                                                                                                if (flightTextView5 != null) {
                                                                                                    FlightDateAddSubView flightDateAddSubView = (FlightDateAddSubView) ViewBindings.findChildViewById(rootView, R.ViewIds.v_add_sub_date);
                                                                                                    if (flightDateAddSubView != null) {
                                                                                                        // The final lookup is kept as plain View to match
                                                                                                        // its field; reaching the non-null branch means all
                                                                                                        // 26 checks passed.
                                                                                                        View findViewById = ViewBindings.findChildViewById(rootView, R.ViewIds.v_selected_indicator);
                                                                                                        if (findViewById != null) {
                                                                                                            // The root is cast to ConstraintLayout here, so a
                                                                                                            // root of another type throws ClassCastException
                                                                                                            // even when every child is present. The arguments
                                                                                                            // must follow the constructor's parameter order
                                                                                                            // exactly, since same-typed views are
                                                                                                            // interchangeable to the compiler.
                                                                                                            ViewFlightPriceTrendBinding viewFlightPriceTrendBinding2 = new ViewFlightPriceTrendBinding((ConstraintLayout) rootView, frameLayout, flexboxLayout, flexboxLayout2, flightIconFontView, flightIconFontView2, appCompatImageView, linearLayout, linearLayout2, linearLayout3, flightPriceTrendView, constraintLayout, space, space2, roundTextView, flightIconFontView3, appCompatImageView2, roundTextView2, flightTextView, flightButton, flightTextView2, flightTextView3, flightTextView4, flightTextView5, flightDateAddSubView, findViewById);
                                                                                                            AppMethodBeat.o(12005);
                                                                                                            return viewFlightPriceTrendBinding2;
                                                                                                        }
                                                                                                        // Each else branch from here outward pairs with the
                                                                                                        // lookup at the same nesting depth, so the innermost
                                                                                                        // branches cover the latest lookups and the
                                                                                                        // outermost covers the first.
                                                                                                        i = R.ViewIds.v_selected_indicator;
                                                                                                    } else {
                                                                                                        i = R.ViewIds.v_add_sub_date;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.ViewIds.tv_trend_desc;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.ViewIds.tv_return;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.ViewIds.tv_low_price_desc;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.ViewIds.tv_depart;
                                                                                    }
                                                                                } else {
                                                                                    i = R.ViewIds.tv_confirm;
                                                                                }
                                                                            } else {
                                                                                // Worked case: if tv_back is absent but the 17
                                                                                // lookups before it succeed, the tv_back check
                                                                                // fails, i becomes R.ViewIds.tv_back, and the later
                                                                                // lookups from tv_confirm onward never run.
                                                                                i = R.ViewIds.tv_back;
                                                                            }
                                                                        } else {
                                                                            i = R.ViewIds.tag_fixedPrice_text;
                                                                        }
                                                                    } else {
                                                                        i = R.ViewIds.tag_fixedPrice_icon;
                                                                    }
                                                                } else {
                                                                    i = R.ViewIds.tag_fixedPrice_arrow;
                                                                }
                                                            } else {
                                                                i = R.ViewIds.tag_bogo_text;
                                                            }
                                                        } else {
                                                            i = R.ViewIds.space2;
                                                        }
                                                    } else {
                                                        i = R.ViewIds.space1;
                                                    }
                                                } else {
                                                    i = R.ViewIds.rl_bubble;
                                                }
                                            } else {
                                                i = R.ViewIds.price_trend_view;
                                            }
                                        } else {
                                            i = R.ViewIds.ll_confirm_container;
                                        }
                                    } else {
                                        i = R.ViewIds.ll_back;
                                    }
                                } else {
                                    i = R.ViewIds.linear_tag;
                                }
                            } else {
                                i = R.ViewIds.iv_bubble_arrow;
                            }
                        } else {
                            i = R.ViewIds.ic_arrow_right;
                        }
                    } else {
                        i = R.ViewIds.ic_arrow_left;
                    }
                } else {
                    i = R.ViewIds.flex_box_layout2;
                }
            } else {
                i = R.ViewIds.flex_box_layout1;
            }
        } else {
            // Outermost branch: the very first lookup failed, so none of the other 25 views were
            // looked up.
            i = R.ViewIds.fl_confirm_container;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException instead if the ID cannot be resolved.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // Closes the trace before throwing, so the entry mark made at the start of bind is
        // balanced on the failure path too.
        AppMethodBeat.o(12005);
        throw nullPointerException;
    }
}
