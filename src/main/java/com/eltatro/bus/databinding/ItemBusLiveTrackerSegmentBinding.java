/*
 * Gives typed, final access to the child views of the item_bus_live_tracker_segment layout, whose
 * root is a LinearLayout, so callers don't repeat findViewById calls. Both inflate overloads
 * inflate that layout and hand the result to bind. bind looks up every child id in one fixed order
 * and builds an instance through the private constructor only if all of them are found; otherwise
 * it throws a NullPointerException naming the first missing id. Each public method except
 * getRoot_2 first offers its call to PatchProxy with the shared static changeQuickRedirect,
 * returns the proxy's result when it is supported, and pairs AppMethodBeat.i with a matching
 * AppMethodBeat.o on every exit. getRoot meets the ViewBinding contract by returning what
 * getRoot_2 returns.
 */
package com.eltatro.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.eltatro.bus.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemBusLiveTrackerSegmentBinding implements ViewBinding {
    /**
     * Static and shared by the whole class; all four proxied methods pass it to PatchProxy.proxy,
     * which decides from it whether the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private, so the root is reached only through getRoot, typed as View, or getRoot_2, typed as
     * LinearLayout; it is the same view that bind received.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public view field is final and non-null once the object exists: the constructor is
     * private, and its only caller, bind, calls it only after each lookup returned a view.
     */
    @NonNull
    public final ImageView ivChangePoint;
    @NonNull
    public final ImageView ivTransport;
    @NonNull
    public final LinearLayout layoutTransport;
    @NonNull
    public final TPI18nTextView tvChange;
    @NonNull
    public final TPI18nTextView tvDuration;
    @NonNull
    public final TPI18nTextView tvEndStation;
    @NonNull
    public final TPI18nTextView tvEndTime;
    @NonNull
    public final TPI18nTextView tvOperation;
    @NonNull
    public final TPI18nTextView tvStartStation;
    @NonNull
    public final TPI18nTextView tvStartTime;
    @NonNull
    public final CircleView viewEndCircle;
    @NonNull
    public final CircleView viewStartCircle;
    /**
     * Typed as plain View, so bind accepts any view class under view_start_pillar_one and does no
     * cast for it.
     */
    @NonNull
    public final View viewStartPillarOne;

    /**
     * Stores its fourteen arguments positionally. Seven share TPI18nTextView, and ImageView,
     * CircleView and LinearLayout each appear twice, so the compiler cannot catch two same-typed
     * arguments swapped in the call from bind; that call must follow this parameter order exactly.
     */
    private ItemBusLiveTrackerSegmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChangePoint, @NonNull ImageView ivTransport, @NonNull LinearLayout layoutTransport, @NonNull TPI18nTextView tvChange, @NonNull TPI18nTextView tvDuration, @NonNull TPI18nTextView tvEndStation, @NonNull TPI18nTextView tvEndTime, @NonNull TPI18nTextView tvOperation, @NonNull TPI18nTextView tvStartStation, @NonNull TPI18nTextView tvStartTime, @NonNull CircleView viewEndCircle, @NonNull CircleView viewStartCircle, @NonNull View viewStartPillarOne) {
        this.rootView = rootView;
        this.ivChangePoint = ivChangePoint;
        this.ivTransport = ivTransport;
        this.layoutTransport = layoutTransport;
        this.tvChange = tvChange;
        this.tvDuration = tvDuration;
        this.tvEndStation = tvEndStation;
        this.tvEndTime = tvEndTime;
        this.tvOperation = tvOperation;
        this.tvStartStation = tvStartStation;
        this.tvStartTime = tvStartTime;
        this.viewEndCircle = viewEndCircle;
        this.viewStartCircle = viewStartCircle;
        this.viewStartPillarOne = viewStartPillarOne;
    }

    @NonNull
    public static ItemBusLiveTrackerSegmentBinding bind(@NonNull View view) {
        // Opens the trace for bind; the proxied return, the successful return and the throw each
        // call AppMethodBeat.o with the same argument first, so every exit closes the pair.
        AppMethodBeat.i(73236);
        // Static method, so the proxy gets null as target and true as the static flag; the
        // argument and type arrays describe this one-parameter overload.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 11843, new Class[]{View.class}, ItemBusLiveTrackerSegmentBinding.class);
        // A supported proxy result is cast and returned as is, and none of the lookups below run.
        if (proxy.isSupported) {
            ItemBusLiveTrackerSegmentBinding itemBusLiveTrackerSegmentBinding = (ItemBusLiveTrackerSegmentBinding) proxy.result;
            AppMethodBeat.o(73236);
            return itemBusLiveTrackerSegmentBinding;
        }
        // id is reassigned just before each lookup, so when one returns null, id still holds that
        // lookup's resource when control drops out of the nested ifs. Example: if iv_change_point
        // is found but iv_transport is not, id is R.id.iv_transport at the throw.
        int id = R.id.iv_change_point;
        // findViewById searches this view and its descendants. Lookups run in this order and stop
        // at the first null, so later ids are never checked, and each cast throws
        // ClassCastException if the view found has another class.
        ImageView ivChangePoint = (ImageView) view.findViewById(R.id.iv_change_point);
        if (ivChangePoint != null) {
            id = R.id.iv_transport;
            ImageView ivTransport = (ImageView) view.findViewById(R.id.iv_transport);
            if (ivTransport != null) {
                id = R.id.layout_transport;
                LinearLayout layoutTransport = (LinearLayout) view.findViewById(R.id.layout_transport);
                if (layoutTransport != null) {
                    id = R.id.tv_change;
                    TPI18nTextView tvChange = (TPI18nTextView) view.findViewById(R.id.tv_change);
                    if (tvChange != null) {
                        id = R.id.tv_duration;
                        TPI18nTextView tvDuration = (TPI18nTextView) view.findViewById(R.id.tv_duration);
                        if (tvDuration != null) {
                            id = R.id.tv_end_station;
                            TPI18nTextView tvEndStation = (TPI18nTextView) view.findViewById(R.id.tv_end_station);
                            if (tvEndStation != null) {
                                id = R.id.tv_end_time;
                                TPI18nTextView tvEndTime = (TPI18nTextView) view.findViewById(R.id.tv_end_time);
                                if (tvEndTime != null) {
                                    id = R.id.tv_operation;
                                    TPI18nTextView tvOperation = (TPI18nTextView) view.findViewById(R.id.tv_operation);
                                    if (tvOperation != null) {
                                        id = R.id.tv_start_station;
                                        TPI18nTextView tvStartStation = (TPI18nTextView) view.findViewById(R.id.tv_start_station);
                                        if (tvStartStation != null) {
                                            id = R.id.tv_start_time;
                                            TPI18nTextView tvStartTime = (TPI18nTextView) view.findViewById(R.id.tv_start_time);
                                            if (tvStartTime != null) {
                                                id = R.id.view_end_circle;
                                                CircleView viewEndCircle = (CircleView) view.findViewById(R.id.view_end_circle);
                                                if (viewEndCircle != null) {
                                                    id = R.id.view_start_circle;
                                                    CircleView viewStartCircle = (CircleView) view.findViewById(R.id.view_start_circle);
                                                    if (viewStartCircle != null) {
                                                        id = R.id.view_start_pillar_one;
                                                        // Thirteenth and last lookup; its null check is
                                                        // reached only when the twelve before it all
                                                        // succeeded.
                                                        View viewStartPillarOne = view.findViewById(R.id.view_start_pillar_one);
                                                        if (viewStartPillarOne != null) {
                                                            // The root itself is cast to LinearLayout, so bind
                                                            // needs the layout's own LinearLayout root; passing
                                                            // its parent or a child throws ClassCastException
                                                            // here or fails a lookup earlier.
                                                            ItemBusLiveTrackerSegmentBinding itemBusLiveTrackerSegmentBinding2 = new ItemBusLiveTrackerSegmentBinding((LinearLayout) view, ivChangePoint, ivTransport, layoutTransport, tvChange, tvDuration, tvEndStation, tvEndTime, tvOperation, tvStartStation, tvStartTime, viewEndCircle, viewStartCircle, viewStartPillarOne);
                                                            AppMethodBeat.o(73236);
                                                            return itemBusLiveTrackerSegmentBinding2;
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
        // Reached only when some lookup returned null. Resources.getResourceName turns the numeric
        // id into its package:type/entry name, so the message ends with a name such as
        // id/iv_transport.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(73236);
        throw nullPointerException;
    }

    @NonNull
    public static ItemBusLiveTrackerSegmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(73234);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 11841, new Class[]{LayoutInflater.class}, ItemBusLiveTrackerSegmentBinding.class);
        if (proxy.isSupported) {
            ItemBusLiveTrackerSegmentBinding itemBusLiveTrackerSegmentBinding = (ItemBusLiveTrackerSegmentBinding) proxy.result;
            AppMethodBeat.o(73234);
            return itemBusLiveTrackerSegmentBinding;
        }
        // Passes a null parent and false, so nothing is attached, and the root's layout_
        // attributes are not turned into LayoutParams when it is inflated.
        ItemBusLiveTrackerSegmentBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(73234);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(73237);
        // Instance method, so the proxy gets this as target, false as the static flag, and empty
        // argument and type arrays.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11844, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(73237);
            return view;
        }
        // getRoot must return View to satisfy ViewBinding, so it delegates to getRoot_2, which
        // keeps the concrete LinearLayout type for callers that need it.
        LinearLayout root_2 = getRoot_2();
        AppMethodBeat.o(73237);
        return root_2;
    }

    @NonNull
    public static ItemBusLiveTrackerSegmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(73235);
        // The boolean z is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // names Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11842, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemBusLiveTrackerSegmentBinding.class);
        if (proxy.isSupported) {
            ItemBusLiveTrackerSegmentBinding itemBusLiveTrackerSegmentBinding = (ItemBusLiveTrackerSegmentBinding) proxy.result;
            AppMethodBeat.o(73235);
            return itemBusLiveTrackerSegmentBinding;
        }
        // attachToRoot is false even when z is true, so viewGroup only supplies layout parameters
        // and the returned view is the layout's own root, which is what bind needs; attaching
        // inside inflate would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.item_bus_live_tracker_segment, viewGroup, false);
        if (z) {
            // Adds the row as the last child of viewGroup; this branch needs a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so when z is true a missing id throws after the
        // row is already a child of viewGroup.
        ItemBusLiveTrackerSegmentBinding bind = bind(inflate);
        AppMethodBeat.o(73235);
        return bind;
    }

    /**
     * Neither proxied nor traced; returns the stored root with its concrete LinearLayout type.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }
}
