/*
 * Holds typed references to the required children of the trip_flight_view_city_anywhere layout: a
 * LinearLayout root, a ConstraintLayout container, a FlightIconFontView and a FlightTextView. The
 * inflate methods build the layout from a LayoutInflater, optionally attach it to a parent, and
 * then pass the root to bind. Callers can also call bind directly on a view that already exists.
 * bind looks up each id in turn and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Every method first calls PatchProxy.proxy and returns
 * that result instead when it reports isSupported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewCityAnywhereBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; whenever the returned result is not
   * supported, the method falls through to its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslAnywhereContainer;

  @NonNull
  public final FlightIconFontView ivWorld;

  @NonNull
  public final FlightTextView title;

  private TripFlightViewCityAnywhereBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslAnywhereContainer, @NonNull FlightIconFontView ivWorld,
      @NonNull FlightTextView title) {
    this.rootView = rootView;
    this.cslAnywhereContainer = cslAnywhereContainer;
    this.ivWorld = ivWorld;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32020, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }

    return rootView;
  }

  @NonNull
  public static TripFlightViewCityAnywhereBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11966);
    // Every exit path from here, patched or not, closes the AppMethodBeat.i call above with an o
    // call that uses the same number.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32017, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightViewCityAnywhereBinding patched = (TripFlightViewCityAnywhereBinding) result.result;
      AppMethodBeat.o(11966);
      return patched;
    }
    // Delegates with no parent and attachToParent false, so the view comes back detached and the
    // addView branch in the three-argument overload is skipped.
    TripFlightViewCityAnywhereBinding tripFlightViewCityAnywhereBinding = inflate(inflater, null, false);
    AppMethodBeat.o(11966);
    return tripFlightViewCityAnywhereBinding;
  }

  @NonNull
  public static TripFlightViewCityAnywhereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11967);
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, while the type array still
    // lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32018, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightViewCityAnywhereBinding patched = (TripFlightViewCityAnywhereBinding) result.result;
      AppMethodBeat.o(11967);
      return patched;
    }
    // Always inflates unattached; a non-null parent only lets LayoutInflater build layout params
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.trip_flight_view_city_anywhere, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    TripFlightViewCityAnywhereBinding tripFlightViewCityAnywhereBinding = bind(root);
    AppMethodBeat.o(11967);
    return tripFlightViewCityAnywhereBinding;
  }

  @NonNull
  public static TripFlightViewCityAnywhereBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11968);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32019, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightViewCityAnywhereBinding patched = (TripFlightViewCityAnywhereBinding) result.result;
      AppMethodBeat.o(11968);
      return patched;
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed.
    // For example, if iv_world is absent, id equals R.ViewIds.iv_world when the block exits.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.ViewIds.csl_anywhere_container;
      ConstraintLayout cslAnywhereContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslAnywhereContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_world;
      FlightIconFontView ivWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      FlightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      TripFlightViewCityAnywhereBinding tripFlightViewCityAnywhereBinding = new TripFlightViewCityAnywhereBinding((LinearLayout) rootView, cslAnywhereContainer, ivWorld, title);
      AppMethodBeat.o(11968);
      return tripFlightViewCityAnywhereBinding;
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11968);
    throw npe;
  }
}
