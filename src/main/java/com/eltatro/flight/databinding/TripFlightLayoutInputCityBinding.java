/*
 * Binds a layout whose root is a FrameLayout that holds a city input field, a clear icon and a
 * search icon. The one-argument inflate delegates to the three-argument form with no parent. That
 * form inflates without attaching, adds the view to parent itself when asked, and hands the new
 * view to bind. bind looks up the three children in turn and throws a NullPointerException naming
 * the first id it cannot find. getRoot returns the same object as getTypedRoot, typed as View,
 * unless the patch proxy supplies a result.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightEditText;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutInputCityBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlightEditText etFlightSearchDepartCityInput;

  @NonNull
  public final FlightIconFontView ivFlightSearchDepartCityClear;

  @NonNull
  public final FlightIconFontView ivSearch;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private TripFlightLayoutInputCityBinding(@NonNull FrameLayout rootView,
      @NonNull FlightEditText etFlightSearchDepartCityInput,
      @NonNull FlightIconFontView ivFlightSearchDepartCityClear,
      @NonNull FlightIconFontView ivSearch) {
    this.rootView = rootView;
    this.etFlightSearchDepartCityInput = etFlightSearchDepartCityInput;
    this.ivFlightSearchDepartCityClear = ivFlightSearchDepartCityClear;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this and false, marking an instance call, where the static methods pass null and
    // true; no AppMethodBeat bracketing is done here.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31992, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (View) patchProxyResult.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public static TripFlightLayoutInputCityBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11945);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31989, new Class[]{android.view.LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding result = (com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding) patchProxyResult.result;
      AppMethodBeat.o(11945);
      return result;
    }
    // Same as inflate(inflater, null, false): the view is created detached and only bound.
    TripFlightLayoutInputCityBinding result2 = inflate(inflater, null, false);
    AppMethodBeat.o(11945);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutInputCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11946);
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the signature array
    // lists Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 31990, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding result = (com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding) patchProxyResult.result;
      AppMethodBeat.o(11946);
      return result;
    }
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is left to the explicit addView below.
    View view = inflater.inflate(R.layout.trip_flight_layout_input_city, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    TripFlightLayoutInputCityBinding result2 = bind(view);
    AppMethodBeat.o(11946);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutInputCityBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11947);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31991, new Class[]{android.view.View.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding result = (com.eltatro.flight.databinding.TripFlightLayoutInputCityBinding) patchProxyResult.result;
      AppMethodBeat.o(11947);
      return result;
    }
    // id always names the lookup in progress, so a break sends the missing id to the error path
    // below.
    int id = R.ViewIds.et_flight_search_depart_city_input;
    missingId: {
      FlightEditText etFlightSearchDepartCityInput = ViewBindings.findChildViewById(rootView, id);
      if (etFlightSearchDepartCityInput == null) {
        break missingId;
      }

      id = R.ViewIds.iv_flight_search_depart_city_clear;
      FlightIconFontView ivFlightSearchDepartCityClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightSearchDepartCityClear == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      FlightIconFontView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      TripFlightLayoutInputCityBinding result2 = new TripFlightLayoutInputCityBinding((FrameLayout)rootView,
          etFlightSearchDepartCityInput, ivFlightSearchDepartCityClear, ivSearch);
      AppMethodBeat.o(11947);
      return result2;
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // id/iv_search.
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException missingId3 = new NullPointerException(
        "Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(11947);
    throw missingId3;
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    return rootView;
  }
}
