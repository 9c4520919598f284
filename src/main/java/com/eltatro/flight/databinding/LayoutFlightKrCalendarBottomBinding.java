/*
 * Binds the bottom bar layout of a calendar screen, rooted in a LinearLayout with an add button,
 * an info icon, a total-price container, a passenger container, a mask view, a progress bar and
 * two text views for the return date and total price, to typed final fields. The short inflate
 * forwards to the three-argument inflate with no parent, which inflates detached, attaches the
 * root only on request and passes it to bind. bind resolves the eight children by id one after
 * another and either returns a new binding or throws NullPointerException naming the first absent
 * id. Before any work, each public method gives PatchProxy the chance to supply the result from a
 * patch.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightButton;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.view.FlightInsuranceMaskView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * The eight child references are resolved once in bind and never change afterwards.
 */
public final class LayoutFlightKrCalendarBottomBinding implements ViewBinding {
  // Hot-patch redirect consulted by PatchProxy before each method body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot unless a patch supplies a different root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightButton btnAdd;

  @NonNull
  public final FlightIconFontView ifvInfo;

  @NonNull
  public final LinearLayout linearTotalPriceContainer;

  @NonNull
  public final LinearLayout llPassengerContainer;

  @NonNull
  public final FlightInsuranceMaskView mask;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FlightTextView tvRetDate;

  @NonNull
  public final FlightTextView tvTotalPrice;

  private LayoutFlightKrCalendarBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FlightButton btnAdd, @NonNull FlightIconFontView ifvInfo,
      @NonNull LinearLayout linearTotalPriceContainer, @NonNull LinearLayout llPassengerContainer,
      @NonNull FlightInsuranceMaskView mask, @NonNull ProgressBar progressBar,
      @NonNull FlightTextView tvRetDate, @NonNull FlightTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ifvInfo = ifvInfo;
    this.linearTotalPriceContainer = linearTotalPriceContainer;
    this.llPassengerContainer = llPassengerContainer;
    this.mask = mask;
    this.progressBar = progressBar;
    this.tvRetDate = tvRetDate;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // If the patch result is supported it is cast to LinearLayout and returned, otherwise rootView
    // is.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        31882, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFlightKrCalendarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The shared number ties this entry marker to the exit markers on both the patched and the
    // normal return.
    AppMethodBeat.i(11862);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 31879, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFlightKrCalendarBottomBinding patched = (LayoutFlightKrCalendarBottomBinding) result.result;
      AppMethodBeat.o(11862);
      return patched;
    }
    // Forwarding with a null parent and false gives a view with no parent and no container-derived
    // layout params.
    LayoutFlightKrCalendarBottomBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11862);
    return binding;
  }

  @NonNull
  public static LayoutFlightKrCalendarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11863);
    // The flag is boxed as Byte 1 or 0 for the patch call while the parameter list still declares
    // boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31880,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFlightKrCalendarBottomBinding patched = (LayoutFlightKrCalendarBottomBinding) result.result;
      AppMethodBeat.o(11863);
      return patched;
    }
    // Inflating with false returns the bar's own root for bind to search; attaching afterwards
    // needs a non-null parent when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_flight_kr_calendar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFlightKrCalendarBottomBinding binding = bind(root);
    AppMethodBeat.o(11863);
    return binding;
  }

  @NonNull
  public static LayoutFlightKrCalendarBottomBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11864);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 31881, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFlightKrCalendarBottomBinding patched = (LayoutFlightKrCalendarBottomBinding) result.result;
      AppMethodBeat.o(11864);
      return patched;
    }
    // Any missing child view breaks out with its id to report it.
    int id;
    // Each step assigns id before searching, so a break reports the first missing child in the
    // order btn_add, ifv_info, linear_total_price_container, ll_passenger_container, mask,
    // progress_bar, tv_ret_date, tv_total_price; with btn_add and ifv_info present but
    // linear_total_price_container absent, id stops there and the remaining five are skipped.
    missingId: {
      id = R.id.btn_add;
      FlightButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ifv_info;
      FlightIconFontView ifvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ifvInfo == null) {
        break missingId;
      }

      id = R.id.linear_total_price_container;
      LinearLayout linearTotalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_passenger_container;
      LinearLayout llPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerContainer == null) {
        break missingId;
      }

      id = R.id.mask;
      // A null result only means no view with this id exists under rootView; a view with the id
      // but not a FlightInsuranceMaskView throws ClassCastException on this assignment instead.
      FlightInsuranceMaskView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar is a plain platform ProgressBar, and its lookup follows the same null
      // check as the custom views.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ret_date;
      FlightTextView tvRetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRetDate == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      FlightTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view whose root is another type throws
      // ClassCastException.
      LayoutFlightKrCalendarBottomBinding binding = new LayoutFlightKrCalendarBottomBinding(
          (LinearLayout) rootView, btnAdd, ifvInfo, linearTotalPriceContainer,
          llPassengerContainer, mask, progressBar, tvRetDate, tvTotalPrice);
      AppMethodBeat.o(11864);
      return binding;
    }
    // The message names the missing child by full resource name, for example the package followed
    // by :id/tv_total_price when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit marker is recorded before throwing so the failure path leaves no unmatched entry
    // marker.
    AppMethodBeat.o(11864);
    throw e;
  }
}
