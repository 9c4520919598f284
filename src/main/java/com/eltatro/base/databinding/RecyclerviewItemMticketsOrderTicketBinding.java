/*
 * Holds typed references to the LinearLayout root and twenty child views (one ImageView, three
 * layouts and sixteen TextViews) of the recyclerview_item_mtickets_order_ticket layout. The
 * one-argument inflate forwards to the three-argument inflate. That method inflates the layout,
 * attaches it to a parent only on request and passes the root to bind. bind looks up every child
 * by id, then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. Every public method except getRootLayout first offers the call to
 * PatchProxy and wraps its work in an AppMethodBeat.i/o pair numbered per method.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class RecyclerviewItemMticketsOrderTicketBinding implements ViewBinding {
  /**
   * Static, so a single value is shared by all instances and the static factories, and each
   * PatchProxy.proxy call in this class receives it. getRoot passes this and false as the receiver
   * and static flag, while the static methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the bound hierarchy, kept with its LinearLayout type so getRootLayout can return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout layoutNowtime;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutToStation;

  @NonNull
  public final TextView tvActivateDate;

  @NonNull
  public final TextView tvBottomView;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvNowtime;

  @NonNull
  public final TextView tvNowtimeCenter;

  @NonNull
  public final TextView tvNowtimeLeft;

  @NonNull
  public final TextView tvNowtimeRight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * ends up non-null even though the constructor itself checks nothing.
   */
  private RecyclerviewItemMticketsOrderTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull RelativeLayout layoutNowtime,
      @NonNull RelativeLayout layoutStatus, @NonNull LinearLayout layoutToStation,
      @NonNull TextView tvActivateDate, @NonNull TextView tvBottomView,
      @NonNull TextView tvCardText, @NonNull TextView tvDepartureDate,
      @NonNull TextView tvDescription, @NonNull TextView tvFromStation,
      @NonNull TextView tvInstruction, @NonNull TextView tvNowtime,
      @NonNull TextView tvNowtimeCenter, @NonNull TextView tvNowtimeLeft,
      @NonNull TextView tvNowtimeRight, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvToStation, @NonNull TextView tvType, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutNowtime = layoutNowtime;
    this.layoutStatus = layoutStatus;
    this.layoutToStation = layoutToStation;
    this.tvActivateDate = tvActivateDate;
    this.tvBottomView = tvBottomView;
    this.tvCardText = tvCardText;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDescription = tvDescription;
    this.tvFromStation = tvFromStation;
    this.tvInstruction = tvInstruction;
    this.tvNowtime = tvNowtime;
    this.tvNowtimeCenter = tvNowtimeCenter;
    this.tvNowtimeLeft = tvNowtimeLeft;
    this.tvNowtimeRight = tvNowtimeRight;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvToStation = tvToStation;
    this.tvType = tvType;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // AppMethodBeat.i here and each matching AppMethodBeat.o share one number per method, and
    // every return path, the patched one included, calls o before leaving.
    AppMethodBeat.i(66524);
    // An empty argument array with this as receiver describes an instance call with no arguments.
    // When the result reports isSupported, its result value is returned instead of running the
    // normal body.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5650, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66524);
      return patched;
    }
    LinearLayout root = getRootLayout();
    AppMethodBeat.o(66524);
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemMticketsOrderTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66521);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5647, new Class[]{LayoutInflater.class},
        RecyclerviewItemMticketsOrderTicketBinding.class);
    if (result.isSupported) {
      RecyclerviewItemMticketsOrderTicketBinding patched =
          (RecyclerviewItemMticketsOrderTicketBinding) result.result;
      AppMethodBeat.o(66521);
      return patched;
    }
    // A null parent with false yields a root that is attached nowhere and gets no layout params
    // from a container.
    RecyclerviewItemMticketsOrderTicketBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66521);
    return binding;
  }

  @NonNull
  public static RecyclerviewItemMticketsOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66522);
    // The boolean flag travels in the argument array as a Byte, 1 for true and 0 for false, while
    // the class array still lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5648,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        RecyclerviewItemMticketsOrderTicketBinding.class);
    if (result.isSupported) {
      RecyclerviewItemMticketsOrderTicketBinding patched =
          (RecyclerviewItemMticketsOrderTicketBinding) result.result;
      AppMethodBeat.o(66522);
      return patched;
    }
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching. The view is added only when attachToParent is true, and that case needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview_item_mtickets_order_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing id, the inflated view is already
    // inside the parent.
    RecyclerviewItemMticketsOrderTicketBinding binding = bind(root);
    AppMethodBeat.o(66522);
    return binding;
  }

  @NonNull
  public static RecyclerviewItemMticketsOrderTicketBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66523);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5649, new Class[]{View.class}, RecyclerviewItemMticketsOrderTicketBinding.class);
    if (result.isSupported) {
      RecyclerviewItemMticketsOrderTicketBinding patched =
          (RecyclerviewItemMticketsOrderTicketBinding) result.result;
      AppMethodBeat.o(66523);
      return patched;
    }
    int id;
    // Each lookup breaks out of this labelled block on its first null and so skips the
    // constructor. Lookups run in a fixed order and stop at the first miss, so only one missing id
    // is reported even when several are absent.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutNowtime;
      RelativeLayout layoutNowtime = (RelativeLayout) rootView.findViewById(id);
      if (layoutNowtime == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = (RelativeLayout) rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutToStation;
      LinearLayout layoutToStation = (LinearLayout) rootView.findViewById(id);
      if (layoutToStation == null) {
        break missingId;
      }

      id = R.id.tvActivateDate;
      TextView tvActivateDate = (TextView) rootView.findViewById(id);
      if (tvActivateDate == null) {
        break missingId;
      }

      id = R.id.tvBottomView;
      TextView tvBottomView = (TextView) rootView.findViewById(id);
      if (tvBottomView == null) {
        break missingId;
      }

      id = R.id.tvCardText;
      TextView tvCardText = (TextView) rootView.findViewById(id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = (TextView) rootView.findViewById(id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFromStation;
      TextView tvFromStation = (TextView) rootView.findViewById(id);
      if (tvFromStation == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = (TextView) rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvNowtime;
      TextView tvNowtime = (TextView) rootView.findViewById(id);
      if (tvNowtime == null) {
        break missingId;
      }

      id = R.id.tvNowtimeCenter;
      TextView tvNowtimeCenter = (TextView) rootView.findViewById(id);
      if (tvNowtimeCenter == null) {
        break missingId;
      }

      id = R.id.tvNowtimeLeft;
      TextView tvNowtimeLeft = (TextView) rootView.findViewById(id);
      if (tvNowtimeLeft == null) {
        break missingId;
      }

      id = R.id.tvNowtimeRight;
      TextView tvNowtimeRight = (TextView) rootView.findViewById(id);
      if (tvNowtimeRight == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvToStation;
      TextView tvToStation = (TextView) rootView.findViewById(id);
      if (tvToStation == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeText;
      TextView tvTypeText = (TextView) rootView.findViewById(id);
      if (tvTypeText == null) {
        break missingId;
      }

      // The cast means bind needs a LinearLayout root. Any other root type throws
      // ClassCastException here, after all twenty lookups have succeeded.
      RecyclerviewItemMticketsOrderTicketBinding binding =
          new RecyclerviewItemMticketsOrderTicketBinding((LinearLayout) rootView, ivStatus,
          layoutNowtime, layoutStatus, layoutToStation, tvActivateDate, tvBottomView, tvCardText,
          tvDepartureDate, tvDescription, tvFromStation, tvInstruction, tvNowtime, tvNowtimeCenter,
          tvNowtimeLeft, tvNowtimeRight, tvPrice, tvStatus, tvToStation, tvType, tvTypeText);
      AppMethodBeat.o(66523);
      return binding;
    }
    // Reached only through a break. For example, if the first fifteen lookups succeed and tvPrice
    // is absent, id equals R.id.tvPrice and the message is the fixed prefix followed by that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closing the trace before throwing gives this exit the same matching AppMethodBeat.o as each
    // return.
    AppMethodBeat.o(66523);
    throw e;
  }
}
