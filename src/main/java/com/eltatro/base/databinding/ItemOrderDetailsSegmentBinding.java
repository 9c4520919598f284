/*
 * Binds the order details segment layout, a RelativeLayout root with fourteen required child views
 * covering departure and arrival text, transport and seat icons, an expandable seat list, two
 * CircleViews and a plain View, to typed fields. Both inflate overloads end in the three-argument
 * form, which inflates without attaching, attaches only on request, and passes the root to bind.
 * bind resolves the fourteen ids in a fixed order and throws naming the first missing one, so no
 * partly bound instance can exist. getRoot, both inflate methods and bind each check PatchProxy
 * first and return a patched result when it reports support.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.eltatro.base.view.CircleView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemOrderDetailsSegmentBinding implements ViewBinding {
  /**
   * Shared static hook passed into each PatchProxy.proxy call below; the returned isSupported flag
   * decides whether a method returns the patched value or runs its own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the view given to bind after a cast to RelativeLayout, so a root of another type fails
   * in bind with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableLayout expandSeats;

  @NonNull
  public final ImageView ivChangePoint;

  @NonNull
  public final ImageView ivSeatHint;

  @NonNull
  public final ImageView ivTransport;

  /**
   * Lives inside the layout alongside expandSeats; this class only binds both and does not
   * populate or expand them.
   */
  @NonNull
  public final LinearLayout llSeatList;

  @NonNull
  public final TextView tvArriveStation;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDepartStation;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final CircleView viewEndCircle;

  /**
   * Kept as a plain View, so bind does no cast for it and any view type with this id is accepted.
   */
  @NonNull
  public final View viewPillar;

  @NonNull
  public final CircleView viewStartCircle;

  /**
   * Private so instances come only from bind, which has already confirmed that each of the
   * fourteen views is non-null.
   */
  private ItemOrderDetailsSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableLayout expandSeats, @NonNull ImageView ivChangePoint,
      @NonNull ImageView ivSeatHint, @NonNull ImageView ivTransport,
      @NonNull LinearLayout llSeatList, @NonNull TextView tvArriveStation,
      @NonNull TextView tvArriveTime, @NonNull TextView tvChange,
      @NonNull TextView tvDepartStation, @NonNull TextView tvDepartTime,
      @NonNull TextView tvDescription, @NonNull CircleView viewEndCircle, @NonNull View viewPillar,
      @NonNull CircleView viewStartCircle) {
    this.rootView = rootView;
    this.expandSeats = expandSeats;
    this.ivChangePoint = ivChangePoint;
    this.ivSeatHint = ivSeatHint;
    this.ivTransport = ivTransport;
    this.llSeatList = llSeatList;
    this.tvArriveStation = tvArriveStation;
    this.tvArriveTime = tvArriveTime;
    this.tvChange = tvChange;
    this.tvDepartStation = tvDepartStation;
    this.tvDepartTime = tvDepartTime;
    this.tvDescription = tvDescription;
    this.viewEndCircle = viewEndCircle;
    this.viewPillar = viewPillar;
    this.viewStartCircle = viewStartCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The AppMethodBeat.i opened here is closed by AppMethodBeat.o with the same number on both
    // return paths below.
    AppMethodBeat.i(66108);
    // Hot-fix hook: a loaded patch may replace this method's result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5234, new Class[0], View.class);
    // A supported proxy result is cast to View and returned in place of rootView.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66108);
      return patched;
    }
    // Same object as rootView, typed as RelativeLayout; getRoot widens it to View for ViewBinding.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66108);
    return root;
  }

  @NonNull
  public static ItemOrderDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66105);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5231, new Class[]{LayoutInflater.class}, ItemOrderDetailsSegmentBinding.class);
    if (result.isSupported) {
      ItemOrderDetailsSegmentBinding patched = (ItemOrderDetailsSegmentBinding) result.result;
      AppMethodBeat.o(66105);
      return patched;
    }
    // Null parent and false produce a detached root without container layout params; the caller is
    // responsible for adding it.
    ItemOrderDetailsSegmentBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66105);
    return binding;
  }

  @NonNull
  public static ItemOrderDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66106);
    // attachToParent is boxed as a Byte of 1 or 0 since the proxy receives its arguments as an
    // Object array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5232,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemOrderDetailsSegmentBinding.class);
    if (result.isSupported) {
      ItemOrderDetailsSegmentBinding patched = (ItemOrderDetailsSegmentBinding) result.result;
      AppMethodBeat.o(66106);
      return patched;
    }
    // Inflating with false makes inflate return the segment root itself, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_order_details_segment, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    ItemOrderDetailsSegmentBinding binding = bind(root);
    AppMethodBeat.o(66106);
    return binding;
  }

  @NonNull
  public static ItemOrderDetailsSegmentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66107);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5233, new Class[]{View.class}, ItemOrderDetailsSegmentBinding.class);
    if (result.isSupported) {
      ItemOrderDetailsSegmentBinding patched = (ItemOrderDetailsSegmentBinding) result.result;
      AppMethodBeat.o(66107);
      return patched;
    }
    // id tracks the most recent lookup, so on a break it identifies the view that was missing.
    int id;
    // The fourteen lookups run in this order and stop at the first null; for example, with
    // expand_seats through tv_change present but tv_depart_station absent, id is
    // R.id.tv_depart_station at the throw and the later five ids are not checked.
    missingId: {
      id = R.id.expand_seats;
      // ExpandableLayout and CircleView are app view classes, so the cast throws
      // ClassCastException if the view found under the id is another type.
      ExpandableLayout expandSeats = (ExpandableLayout) rootView.findViewById(id);
      if (expandSeats == null) {
        break missingId;
      }

      id = R.id.iv_change_point;
      ImageView ivChangePoint = (ImageView) rootView.findViewById(id);
      if (ivChangePoint == null) {
        break missingId;
      }

      id = R.id.iv_seat_hint;
      ImageView ivSeatHint = (ImageView) rootView.findViewById(id);
      if (ivSeatHint == null) {
        break missingId;
      }

      id = R.id.iv_transport;
      ImageView ivTransport = (ImageView) rootView.findViewById(id);
      if (ivTransport == null) {
        break missingId;
      }

      id = R.id.ll_seat_list;
      LinearLayout llSeatList = (LinearLayout) rootView.findViewById(id);
      if (llSeatList == null) {
        break missingId;
      }

      id = R.id.tv_arrive_station;
      TextView tvArriveStation = (TextView) rootView.findViewById(id);
      if (tvArriveStation == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = (TextView) rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = (TextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_depart_station;
      TextView tvDepartStation = (TextView) rootView.findViewById(id);
      if (tvDepartStation == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = (TextView) rootView.findViewById(id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view_end_circle;
      CircleView viewEndCircle = (CircleView) rootView.findViewById(id);
      if (viewEndCircle == null) {
        break missingId;
      }

      id = R.id.view_pillar;
      // Only a null check follows, with no cast, matching the plain View field.
      View viewPillar = rootView.findViewById(id);
      if (viewPillar == null) {
        break missingId;
      }

      id = R.id.view_start_circle;
      CircleView viewStartCircle = (CircleView) rootView.findViewById(id);
      if (viewStartCircle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      ItemOrderDetailsSegmentBinding binding = new ItemOrderDetailsSegmentBinding(
          (RelativeLayout) rootView, expandSeats, ivChangePoint, ivSeatHint, ivTransport,
          llSeatList, tvArriveStation, tvArriveTime, tvChange, tvDepartStation, tvDepartTime,
          tvDescription, viewEndCircle, viewPillar, viewStartCircle);
      AppMethodBeat.o(66107);
      return binding;
    }
    // The message carries the full resource name of the missing id; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    // The trace bracket is closed before the exception propagates to the caller of bind or
    // inflate.
    AppMethodBeat.o(66107);
    throw e;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
