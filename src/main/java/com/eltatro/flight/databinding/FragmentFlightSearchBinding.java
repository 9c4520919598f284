/*
 * Binds the flight search screen layout: a ConstraintLayout root holding a FrameLayout container,
 * a search panel view and a trips view. Callers can inflate, which creates the tree from
 * fragment_flight_search and then binds it, or call bind on a tree they already have. Both paths
 * end in the private constructor once all three children are found. A PatchProxy check comes
 * before each method body and supplies the return value when it reports isSupported. The static
 * methods bracket their work with a matching AppMethodBeat.i and AppMethodBeat.o pair.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.search.view.FlightSearchPanelView;
import com.eltatro.flight.search.view.FlightSearchTripsView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentFlightSearchBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container typed only as FrameLayout; this class places nothing in it.
   */
  @NonNull
  public final FrameLayout flightCRNFragment;

  @NonNull
  public final FlightSearchPanelView flightSearchPanelView;

  @NonNull
  public final FlightSearchTripsView flightSearchTripsView;

  /**
   * Reached only from bind, so every argument has already been looked up and is non-null.
   */
  private FragmentFlightSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flightCRNFragment,
      @NonNull FlightSearchPanelView flightSearchPanelView,
      @NonNull FlightSearchTripsView flightSearchTripsView) {
    this.rootView = rootView;
    this.flightCRNFragment = flightCRNFragment;
    this.flightSearchPanelView = flightSearchPanelView;
    this.flightSearchTripsView = flightSearchTripsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31840, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Without a redirect, returns the same root that getRootLayout returns, widened to View.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11830);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31837, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      FragmentFlightSearchBinding binding = (FragmentFlightSearchBinding) result.result;
      AppMethodBeat.o(11830);
      return binding;
    }
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view tree itself.
    FragmentFlightSearchBinding object = FragmentFlightSearchBinding.inflate(inflater, null, false);
    AppMethodBeat.o(11830);
    return object;
  }

  @NonNull
  public static FragmentFlightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11831);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31838,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentFlightSearchBinding binding = (FragmentFlightSearchBinding) result.result;
      AppMethodBeat.o(11831);
      return binding;
    }
    // attachToRoot is always false here. The attachToParent flag is applied by hand on the next
    // line, so the binding is built from the layout's root and not from the parent.
    View root = inflater.inflate(R.layout.fragment_flight_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentFlightSearchBinding object = FragmentFlightSearchBinding.bind(root);
    AppMethodBeat.o(11831);
    return object;
  }

  @NonNull
  public static FragmentFlightSearchBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11832);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31839, new Class[]{View.class});
    if (result.isSupported) {
        FragmentFlightSearchBinding binding = (FragmentFlightSearchBinding) result.result;
        AppMethodBeat.o(11832);
        return binding;
    }
    // Lookups run in declared order: flightCRNFragment, then the panel view, then the trips view.
    // The first one that is missing ends bind with a NullPointerException that names its resource.
    int id = R.ViewIds.flightCRNFragment;
    FrameLayout flightCRNFragment = ViewBindings.findChildViewById(rootView, R.ViewIds.flightCRNFragment);
    if (flightCRNFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11832);
      throw npe;
    }

    id = R.ViewIds.flight_search_panel_view;
    // findChildViewById is generic, so its result is cast to FlightSearchPanelView on assignment.
    // A view with this id but a different class fails with ClassCastException instead of the
    // missing-view message.
    FlightSearchPanelView flightSearchPanelView = ViewBindings.findChildViewById(rootView, R.ViewIds.flight_search_panel_view);
    if (flightSearchPanelView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11832);
      throw npe;
    }

    id = R.ViewIds.flight_search_trips_view;
    FlightSearchTripsView flightSearchTripsView = ViewBindings.findChildViewById(rootView, R.ViewIds.flight_search_trips_view);
    if (flightSearchTripsView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11832);
      throw npe;
    }

    // The root is cast only after all three children are found. A non-ConstraintLayout root
    // therefore throws ClassCastException at this point.
    FragmentFlightSearchBinding object = new FragmentFlightSearchBinding((ConstraintLayout) rootView, flightCRNFragment,
        flightSearchPanelView, flightSearchTripsView);
    AppMethodBeat.o(11832);
    return object;
  }
}
