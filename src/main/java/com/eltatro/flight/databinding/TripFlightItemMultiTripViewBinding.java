/*
 * Holds typed references to the thirteen child views of a multi-trip flight row and finds them in
 * an inflated view tree. inflate inflates the layout directly into the given parent and then
 * passes that parent to bind, so the parent itself becomes the root. bind looks up each required
 * id in a fixed order and builds an instance only when all thirteen are found. The first missing
 * id ends in a NullPointerException that names that resource. Both static methods first ask the
 * patch proxy, return its result when it reports support, and match each AppMethodBeat.i with an o
 * call on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightItemMultiTripViewBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; the isSupported flag of the returned
   * result decides whether the normal method body runs at all.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The view that was bound; when created through inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout clDate;

  @NonNull
  public final FlightIconFontView ifvClear;

  @NonNull
  public final ImageView ivFlightMainChangeCircle;

  @NonNull
  public final LinearLayout llDepCityLoadingLayout;

  @NonNull
  public final RelativeLayout rlFlightMainDepLayout;

  @NonNull
  public final RelativeLayout rlFlightMainRetLayout;

  @NonNull
  public final FlightTextView tvFlightDepDate;

  @NonNull
  public final FlightTextView tvFlightMainDepAirPort;

  @NonNull
  public final FlightTextView tvFlightMainDepCityCode;

  @NonNull
  public final FlightTextView tvFlightMainDepTimeTitle;

  @NonNull
  public final FlightTextView tvFlightMainRetAirPort;

  @NonNull
  public final FlightTextView tvFlightMainRetCityCode;

  @NonNull
  public final FlightTextView tvIndex;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private TripFlightItemMultiTripViewBinding(@NonNull View rootView, @NonNull LinearLayout clDate,
      @NonNull FlightIconFontView ifvClear, @NonNull ImageView ivFlightMainChangeCircle,
      @NonNull LinearLayout llDepCityLoadingLayout, @NonNull RelativeLayout rlFlightMainDepLayout,
      @NonNull RelativeLayout rlFlightMainRetLayout, @NonNull FlightTextView tvFlightDepDate,
      @NonNull FlightTextView tvFlightMainDepAirPort,
      @NonNull FlightTextView tvFlightMainDepCityCode,
      @NonNull FlightTextView tvFlightMainDepTimeTitle,
      @NonNull FlightTextView tvFlightMainRetAirPort,
      @NonNull FlightTextView tvFlightMainRetCityCode, @NonNull FlightTextView tvIndex) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.ifvClear = ifvClear;
    this.ivFlightMainChangeCircle = ivFlightMainChangeCircle;
    this.llDepCityLoadingLayout = llDepCityLoadingLayout;
    this.rlFlightMainDepLayout = rlFlightMainDepLayout;
    this.rlFlightMainRetLayout = rlFlightMainRetLayout;
    this.tvFlightDepDate = tvFlightDepDate;
    this.tvFlightMainDepAirPort = tvFlightMainDepAirPort;
    this.tvFlightMainDepCityCode = tvFlightMainDepCityCode;
    this.tvFlightMainDepTimeTitle = tvFlightMainDepTimeTitle;
    this.tvFlightMainRetAirPort = tvFlightMainRetAirPort;
    this.tvFlightMainRetCityCode = tvFlightMainRetCityCode;
    this.tvIndex = tvIndex;
  }

  /**
   * Returns the stored root directly and, unlike the static methods, does not consult the patch
   * proxy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent: the views are added to parent at once, and parent is what bind
   * searches for the ids.
   */
  @NonNull
  public static TripFlightItemMultiTripViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    AppMethodBeat.i(11943);
    // When the proxy reports support, its result replaces the whole method, so nothing is
    // inflated; AppMethodBeat.o still runs to close the i call above.
    com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 31987, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightItemMultiTripViewBinding result = (com.eltatro.flight.databinding.TripFlightItemMultiTripViewBinding) patchProxyResult.result;
      AppMethodBeat.o(11943);
      return result;
    }
    // This check runs after the proxy, so when the proxy reports support a null parent does not
    // throw; otherwise the exception message is just "parent".
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      AppMethodBeat.o(11943);
      throw e;
    }
    // The returned view is discarded; because a parent is given, the inflated views are attached
    // to it, and bind below treats parent as the root.
    inflater.inflate(R.layout.trip_flight_item_multi_trip_view, parent);
    TripFlightItemMultiTripViewBinding result2 = bind(parent);
    AppMethodBeat.o(11943);
    return result2;
  }

  @NonNull
  public static TripFlightItemMultiTripViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11944);
    com.meituan.robust.PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31988, new Class[]{android.view.View.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightItemMultiTripViewBinding result = (com.eltatro.flight.databinding.TripFlightItemMultiTripViewBinding) patchProxyResult.result;
      AppMethodBeat.o(11944);
      return result;
    }
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that was
    // not found.
    int id = R.ViewIds.cl_date;
    // Any break skips construction and jumps to the error path after this block; lookups follow
    // the constructor's parameter order, so the first absent view in that order is the one
    // reported.
    missingId: {
      LinearLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.ViewIds.ifv_clear;
      FlightIconFontView ifvClear = ViewBindings.findChildViewById(rootView, id);
      if (ifvClear == null) {
        break missingId;
      }

      id = R.ViewIds.iv_flight_main_change_circle;
      ImageView ivFlightMainChangeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightMainChangeCircle == null) {
        break missingId;
      }

      id = R.ViewIds.ll_dep_city_loading_layout;
      LinearLayout llDepCityLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDepCityLoadingLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_flight_main_dep_layout;
      RelativeLayout rlFlightMainDepLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightMainDepLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rl_flight_main_ret_layout;
      RelativeLayout rlFlightMainRetLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFlightMainRetLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_dep_date;
      FlightTextView tvFlightDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDepDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_dep_air_port;
      FlightTextView tvFlightMainDepAirPort = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainDepAirPort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_dep_city_code;
      FlightTextView tvFlightMainDepCityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainDepCityCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_dep_time_title;
      FlightTextView tvFlightMainDepTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainDepTimeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_ret_air_port;
      FlightTextView tvFlightMainRetAirPort = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainRetAirPort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_ret_city_code;
      FlightTextView tvFlightMainRetCityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainRetCityCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_index;
      FlightTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      TripFlightItemMultiTripViewBinding result2 = new TripFlightItemMultiTripViewBinding(rootView,
          clDate, ifvClear, ivFlightMainChangeCircle, llDepCityLoadingLayout, rlFlightMainDepLayout,
          rlFlightMainRetLayout, tvFlightDepDate, tvFlightMainDepAirPort, tvFlightMainDepCityCode,
          tvFlightMainDepTimeTitle, tvFlightMainRetAirPort, tvFlightMainRetCityCode, tvIndex);
      AppMethodBeat.o(11944);
      return result2;
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tv_index gives a name ending in id/tv_index.
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException missingId3 = new NullPointerException(
        "Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(11944);
    throw missingId3;
  }
}
