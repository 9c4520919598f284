/*
 * Binds a LinearLayout-rooted passenger and cabin block to typed fields: three FlightTextView
 * counters, a nested LinearLayout and a FlightTextView for the flight class. The short inflate
 * defers to the full inflate, which inflates the layout, optionally adds it to parent, and passes
 * the root to bind. bind resolves the five children in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first missing id. Each static method tries
 * PatchProxy.proxy first and returns its result when supported, and each exit path closes
 * AppMethodBeat.i with the same-numbered AppMethodBeat.o.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("all")
public final class TripFlightPassengerClassLayoutBinding implements ViewBinding {
  /**
   * Static redirect passed into all three PatchProxy.proxy calls; it is not written anywhere in
   * this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Unlike the other bound layouts, the root here is a LinearLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightTextView flightSearchTvAdultcount;

  @NonNull
  public final FlightTextView flightSearchTvChildcount;

  @NonNull
  public final FlightTextView flightSearchTvInfantcount;

  /**
   * A LinearLayout found by id beneath the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final LinearLayout llFlightMainPassenger;

  @NonNull
  public final FlightTextView tvFlightSearchFlightClass;

  private TripFlightPassengerClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlightTextView flightSearchTvAdultcount,
      @NonNull FlightTextView flightSearchTvChildcount,
      @NonNull FlightTextView flightSearchTvInfantcount,
      @NonNull LinearLayout llFlightMainPassenger,
      @NonNull FlightTextView tvFlightSearchFlightClass) {
    this.rootView = rootView;
    this.flightSearchTvAdultcount = flightSearchTvAdultcount;
    this.flightSearchTvChildcount = flightSearchTvChildcount;
    this.flightSearchTvInfantcount = flightSearchTvInfantcount;
    this.llFlightMainPassenger = llFlightMainPassenger;
    this.tvFlightSearchFlightClass = tvFlightSearchFlightClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFlightPassengerClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11963);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32013, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightPassengerClassLayoutBinding patched = (TripFlightPassengerClassLayoutBinding) result.result;
      AppMethodBeat.o(11963);
      return patched;
    }
    // Delegates with a null parent and attach false, so the returned root is detached and sized by
    // its own attributes only.
    TripFlightPassengerClassLayoutBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(11963);
    return inflate;
  }

  @NonNull
  public static TripFlightPassengerClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11964);
    // attachToParent is boxed into a Byte of 1 or 0 for the Object array, while the Class array
    // keeps boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32014, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightPassengerClassLayoutBinding patched = (TripFlightPassengerClassLayoutBinding) result.result;
      AppMethodBeat.o(11964);
      return patched;
    }
    // Attach stays false so the inflater returns the inflated root rather than parent; a non-null
    // parent only lends layout params here.
    View root = inflater.inflate(R.layout.trip_flight_passenger_class_layout, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a NullPointerException from bind leaves the root already
      // inside parent; a true flag with a null parent throws here instead.
      parent.addView(root);
    }
    TripFlightPassengerClassLayoutBinding inflate = bind(root);
    AppMethodBeat.o(11964);
    return inflate;
  }

  @NonNull
  public static TripFlightPassengerClassLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11965);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32015, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightPassengerClassLayoutBinding patched = (TripFlightPassengerClassLayoutBinding) result.result;
      AppMethodBeat.o(11965);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the first missing one in id: if the
      // adult and child counters exist but flight_search_tv_infantcount does not, that id is
      // reported and later ones are not checked.
      id = R.id.flight_search_tv_adultcount;
      FlightTextView flightSearchTvAdultcount = ViewBindings.findChildViewById(rootView, id);
      if (flightSearchTvAdultcount == null) {
        break missingId;
      }

      id = R.id.flight_search_tv_childcount;
      FlightTextView flightSearchTvChildcount = ViewBindings.findChildViewById(rootView, id);
      if (flightSearchTvChildcount == null) {
        break missingId;
      }

      id = R.id.flight_search_tv_infantcount;
      FlightTextView flightSearchTvInfantcount = ViewBindings.findChildViewById(rootView, id);
      if (flightSearchTvInfantcount == null) {
        break missingId;
      }

      id = R.id.ll_flight_main_passenger;
      LinearLayout llFlightMainPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llFlightMainPassenger == null) {
        break missingId;
      }

      id = R.id.tv_flight_search_flight_class;
      FlightTextView tvFlightSearchFlightClass = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightSearchFlightClass == null) {
        break missingId;
      }

      // Reached only when all five children were found; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      TripFlightPassengerClassLayoutBinding viewBinding1 = new TripFlightPassengerClassLayoutBinding((LinearLayout) rootView, flightSearchTvAdultcount, flightSearchTvChildcount, flightSearchTvInfantcount, llFlightMainPassenger, tvFlightSearchFlightClass);
      AppMethodBeat.o(11965);
      return viewBinding1;
    }
    // getResourceName converts the stored int id into a readable resource name, which is appended
    // to the message after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11965);
    throw e;
  }

}
