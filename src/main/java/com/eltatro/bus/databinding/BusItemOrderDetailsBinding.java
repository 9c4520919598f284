/*
 * Binds the child views of one inflated layout whose root is a LinearLayout to twenty-one public
 * final fields: TextViews, ImageViews, RelativeLayouts, a LinearLayout, a plain View and three
 * TPI18nTextViews. The one-argument inflate calls the three-argument one with a null parent. That
 * overload inflates the layout resource, optionally adds the result to the given parent, and
 * passes the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only if none is null. Otherwise it throws a NullPointerException naming the first missing view.
 * Each method except getRootView first asks PatchProxy.proxy, using the shared static
 * changeQuickRedirect, whether to return a substituted result. Each method also pairs
 * AppMethodBeat.i and AppMethodBeat.o with one number on every exit.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * assigned exactly once there.
 */
public final class BusItemOrderDetailsBinding implements  ViewBinding {
    /**
     * Read by every method except getRootView and handed to PatchProxy.proxy. When the proxy
     * result reports isSupported, that result is returned in place of the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView changeDurationText;
    @NonNull
    public final RelativeLayout changeLayout;
    @NonNull
    public final ImageView fromToImage;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivMode;
    @NonNull
    public final RelativeLayout layoutSeat;
    /**
     * Declared as a plain View, so bind stores the findViewById result with no cast, and a view of
     * any type carrying this id passes the check.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llChangeDuration;
    @NonNull
    public final RelativeLayout maincontent;
    @NonNull

    public final TextView tvChangeDuration;
    @NonNull

    public final TextView tvDuration;
    @NonNull

    public final TextView tvFromStation;
    @NonNull

    public final TextView tvFromTime;
    @NonNull

    public final TextView tvMode;
    @NonNull

    public final TextView tvModeTip;
    @NonNull

    public final TextView tvOperator;
    /**
     * Like tvSeatDetails and tvViewstops, this field is typed TPI18nTextView. The cast in bind
     * throws ClassCastException if the view with that id is of another type.
     */
    @NonNull

    public final TPI18nTextView tvRight;
    @NonNull

    public final TPI18nTextView tvSeatDetails;
    @NonNull

    public final TextView tvToStation;
    @NonNull

    public final TextView tvToTime;
    @NonNull

    public final TPI18nTextView tvViewstops;
    /**
     * The view that bind received, cast to LinearLayout. getRootView returns it typed and getRoot
     * returns it as a View.
     */
    @NonNull
    private final LinearLayout rootView;

    private BusItemOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView changeDurationText, @NonNull RelativeLayout changeLayout, @NonNull ImageView fromToImage, @NonNull ImageView ivChange, @NonNull ImageView ivMode, @NonNull RelativeLayout layoutSeat, @NonNull View line, @NonNull LinearLayout llChangeDuration, @NonNull RelativeLayout maincontent, @NonNull TextView tvChangeDuration, @NonNull TextView tvDuration, @NonNull TextView tvFromStation, @NonNull TextView tvFromTime, @NonNull TextView tvMode, @NonNull TextView tvModeTip, @NonNull TextView tvOperator, @NonNull TPI18nTextView tvRight, @NonNull TPI18nTextView tvSeatDetails, @NonNull TextView tvToStation, @NonNull TextView tvToTime, @NonNull TPI18nTextView tvViewstops) {
        this.rootView = rootView;
        this.changeDurationText = changeDurationText;
        this.changeLayout = changeLayout;
        this.fromToImage = fromToImage;
        this.ivChange = ivChange;
        this.ivMode = ivMode;
        this.layoutSeat = layoutSeat;
        this.line = line;
        this.llChangeDuration = llChangeDuration;
        this.maincontent = maincontent;
        this.tvChangeDuration = tvChangeDuration;
        this.tvDuration = tvDuration;
        this.tvFromStation = tvFromStation;
        this.tvFromTime = tvFromTime;
        this.tvMode = tvMode;
        this.tvModeTip = tvModeTip;
        this.tvOperator = tvOperator;
        this.tvRight = tvRight;
        this.tvSeatDetails = tvSeatDetails;
        this.tvToStation = tvToStation;
        this.tvToTime = tvToTime;
        this.tvViewstops = tvViewstops;
    }

    @NonNull
    public static BusItemOrderDetailsBinding bind(@NonNull View view) {
        // The number passed to AppMethodBeat.i here is passed to AppMethodBeat.o on all three
        // exits: the proxied return, the built binding, and the throw.
        AppMethodBeat.i(73228);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The null receiver and true flag match a static method, and the Class array mirrors the
        // single View parameter. A supported proxy result skips all twenty-one lookups.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect2, true, 11835, new Class[]{View.class}, BusItemOrderDetailsBinding.class);
        if (proxy.isSupported) {
            BusItemOrderDetailsBinding busItemOrderDetailsBinding = (BusItemOrderDetailsBinding) proxy.result;
            AppMethodBeat.o(73228);
            return busItemOrderDetailsBinding;
        }
        // i holds the id of the first required view that is missing
        int i = 2131231219;
        // i already holds this id, so a null changeDurationText falls straight to the throw with
        // no else branch; every deeper failure assigns its own id to i before leaving the nest.
        TextView changeDurationText = (TextView)view.findViewById(2131231219);
        if (changeDurationText != null) {
            RelativeLayout changeLayout = (RelativeLayout)view.findViewById(2131231220);
            if (changeLayout != null) {
                ImageView fromToImage = (ImageView)view.findViewById(2131231835);
                if (fromToImage != null) {
                    ImageView ivChange = (ImageView)view.findViewById(2131232130);
                    if (ivChange != null) {
                        ImageView ivMode = (ImageView)view.findViewById(2131232199);
                        if (ivMode != null) {
                            RelativeLayout layoutSeat = (RelativeLayout)view.findViewById(2131232408);
                            if (layoutSeat != null) {
                                // No cast is applied here because the field is a plain View; only
                                // a null result stops the chain.
                                View line = view.findViewById(2131232469);
                                if (line != null) {
                                    LinearLayout llChangeDuration = (LinearLayout)view.findViewById(2131232502);
                                    if (llChangeDuration != null) {
                                        RelativeLayout maincontent = (RelativeLayout)view.findViewById(2131232653);
                                        if (maincontent != null) {
                                            TextView tvChangeDuration = (TextView)view.findViewById(2131233944);
                                            if (tvChangeDuration != null) {
                                                TextView tvDuration = (TextView)view.findViewById(2131234010);
                                                if (tvDuration != null) {
                                                    TextView tvFromStation = (TextView)view.findViewById(2131234060);
                                                    if (tvFromStation != null) {
                                                        TextView tvFromTime = (TextView)view.findViewById(2131234063);
                                                        if (tvFromTime != null) {
                                                            // For example, if tvMode (the fourteenth lookup) is
                                                            // null, the thirteen views already found are
                                                            // dropped, the last seven lookups never run, and i
                                                            // becomes tvMode's id. If several views are missing,
                                                            // only the earliest in this order is named.
                                                            TextView tvMode = (TextView)view.findViewById(2131234139);
                                                            if (tvMode != null) {
                                                                TextView tvModeTip = (TextView)view.findViewById(2131234140);
                                                                if (tvModeTip != null) {
                                                                    TextView tvOperator = (TextView)view.findViewById(2131234170);
                                                                    if (tvOperator != null) {
                                                                        TPI18nTextView tvRight = (TPI18nTextView)view.findViewById(2131234229);
                                                                        if (tvRight != null) {
                                                                            TPI18nTextView tvSeatDetails = (TPI18nTextView)view.findViewById(2131234246);
                                                                            if (tvSeatDetails != null) {
                                                                                TextView tvToStation = (TextView)view.findViewById(2131234321);
                                                                                if (tvToStation != null) {
                                                                                    TextView tvToTime = (TextView)view.findViewById(2131234324);
                                                                                    if (tvToTime != null) {
                                                                                        TPI18nTextView tvViewstops = (TPI18nTextView)view.findViewById(2131234359);
                                                                                        if (tvViewstops != null) {
                                                                                            // Reached only after all twenty-one lookups return
                                                                                            // non-null. The cast of view to LinearLayout throws
                                                                                            // ClassCastException if the root is another type.
                                                                                            BusItemOrderDetailsBinding busItemOrderDetailsBinding2 = new BusItemOrderDetailsBinding((LinearLayout) view, changeDurationText, changeLayout, fromToImage, ivChange, ivMode, layoutSeat, line, llChangeDuration, maincontent, tvChangeDuration, tvDuration, tvFromStation, tvFromTime, tvMode, tvModeTip, tvOperator, tvRight, tvSeatDetails, tvToStation, tvToTime, tvViewstops);
                                                                                            AppMethodBeat.o(73228);
                                                                                            return busItemOrderDetailsBinding2;
                                                                                        }
                                                                                        // Only a missing tvViewstops leads here, the last
                                                                                        // check. The plain statement after the if, instead
                                                                                        // of an else, is equivalent because the success
                                                                                        // branch has already returned.
                                                                                        i = 2131234359;
                                                                                    } else {
                                                                                        i = 2131234324;
                                                                                    }
                                                                                } else {
                                                                                    i = 2131234321;
                                                                                }
                                                                            } else {
                                                                                i = 2131234246;
                                                                            }
                                                                        } else {
                                                                            i = 2131234229;
                                                                        }
                                                                    } else {
                                                                        i = 2131234170;
                                                                    }
                                                                } else {
                                                                    i = 2131234140;
                                                                }
                                                            } else {
                                                                i = 2131234139;
                                                            }
                                                        } else {
                                                            i = 2131234063;
                                                        }
                                                    } else {
                                                        i = 2131234060;
                                                    }
                                                } else {
                                                    i = 2131234010;
                                                }
                                            } else {
                                                i = 2131233944;
                                            }
                                        } else {
                                            i = 2131232653;
                                        }
                                    } else {
                                        i = 2131232502;
                                    }
                                } else {
                                    i = 2131232469;
                                }
                            } else {
                                i = 2131232408;
                            }
                        } else {
                            i = 2131232199;
                        }
                    } else {
                        i = 2131232130;
                    }
                } else {
                    i = 2131231835;
                }
            } else {
                i = 2131231220;
            }
        }
        // getResourceName maps i back to the resource's name, so the message reads as the prefix
        // followed by that name. AppMethodBeat.o runs before the throw so the exit is still
        // recorded.
        NullPointerException nullPointerException = new NullPointerException(("Missing required view with ID: ").concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(73228);
        throw nullPointerException;
    }

    @NonNull
    public static BusItemOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(73226);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect2, true, 11833, new Class[]{LayoutInflater.class}, BusItemOrderDetailsBinding.class);
        if (proxy.isSupported) {
            BusItemOrderDetailsBinding busItemOrderDetailsBinding = (BusItemOrderDetailsBinding) proxy.result;
            AppMethodBeat.o(73226);
            return busItemOrderDetailsBinding;
        }
        // Passing a null parent and false means the root is left detached with no container layout
        // params; the caller attaches getRoot() wherever it is needed.
        BusItemOrderDetailsBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73226);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73229);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // this and false mark an instance call with no arguments. Without a proxied result it
        // returns the LinearLayout root widened to View, as ViewBinding requires.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 11836, new Class[0], View.class);
        if (proxy.isSupported) {
            View root = (View) proxy.result;
            AppMethodBeat.o(73229);
            return root;
        }
        LinearLayout rootView2 = getRootView();
        AppMethodBeat.o(73229);
        return rootView2;
    }

    @NonNull
    public static BusItemOrderDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73227);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // z is boxed as a Byte of 1 or 0, while Boolean.TYPE in the type array keeps the declared
        // parameter type for the proxy lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect2, true, 11834, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BusItemOrderDetailsBinding.class);
        if (proxy.isSupported) {
            BusItemOrderDetailsBinding busItemOrderDetailsBinding = (BusItemOrderDetailsBinding) proxy.result;
            AppMethodBeat.o(73227);
            return busItemOrderDetailsBinding;
        }
        // Inflating with attachToRoot false returns the new root itself rather than viewGroup,
        // which bind needs so it can cast it to LinearLayout. The parent only contributes layout
        // params.
        View inflate = layoutInflater.inflate(2131427450, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or this call throws NullPointerException
            // before any binding is made.
            viewGroup.addView(inflate);
        }
        BusItemOrderDetailsBinding bind = bind(inflate);
        AppMethodBeat.o(73227);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
