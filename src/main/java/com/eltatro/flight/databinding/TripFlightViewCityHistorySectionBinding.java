/*
 * Binds the children of the trip_flight_view_city_history_section layout (a FlightWrapLayout2 and
 * two FlightTextViews) to fields, using the caller's parent as the root instead of a view of its
 * own. inflate adds the layout's contents straight into the given parent and then binds that
 * parent, so parent is required. bind finds each child by id below the root and throws a
 * NullPointerException naming the first missing one. Both static methods defer to PatchProxy.proxy
 * first and use its result when it reports isSupported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.layout.FlightWrapLayout2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewCityHistorySectionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final View rootView;

  @NonNull
  public final FlightWrapLayout2 fwlContainer;

  @NonNull
  public final FlightTextView tvGarbage;

  @NonNull
  public final FlightTextView tvTitle;

  private TripFlightViewCityHistorySectionBinding(@NonNull View rootView,
      @NonNull FlightWrapLayout2 fwlContainer, @NonNull FlightTextView tvGarbage,
      @NonNull FlightTextView tvTitle) {
    this.rootView = rootView;
    this.fwlContainer = fwlContainer;
    this.tvGarbage = tvGarbage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unlike the static methods, this makes no PatchProxy check and returns the stored root
    // directly.
    return rootView;
  }

  @NonNull
  public static TripFlightViewCityHistorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    AppMethodBeat.i(11969);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 32021, new Class[]{LayoutInflater.class, ViewGroup.class});
    if (result.isSupported) {
      TripFlightViewCityHistorySectionBinding patched = (TripFlightViewCityHistorySectionBinding) result.result;
      AppMethodBeat.o(11969);
      return patched;
    }
    // parent is annotated NonNull but is still checked here, so a null parent throws a
    // NullPointerException with the message parent before any inflation happens.
    if (parent == null) {
      NullPointerException npe = new NullPointerException("parent");
      AppMethodBeat.o(11969);
      throw npe;
    }
    // This two-argument inflate attaches the inflated content to parent, so the views end up under
    // parent and bind(parent) can find them.
    inflater.inflate(R.layout.trip_flight_view_city_history_section, parent);
    TripFlightViewCityHistorySectionBinding tripFlightViewCityHistorySectionBinding = bind(parent);
    AppMethodBeat.o(11969);
    return tripFlightViewCityHistorySectionBinding;
  }

  @NonNull
  public static TripFlightViewCityHistorySectionBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11970);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32022, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightViewCityHistorySectionBinding patched = (TripFlightViewCityHistorySectionBinding) result.result;
      AppMethodBeat.o(11970);
      return patched;
    }
    int id;
    // id is updated before each lookup, so a break leaves it on the missing id. If only tv_garbage
    // is absent, fwl_container passes, the second check breaks, and the message names tv_garbage.
    missingId: {
      id = R.ViewIds.fwl_container;
      FlightWrapLayout2 fwlContainer = ViewBindings.findChildViewById(rootView, id);
      if (fwlContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_garbage;
      FlightTextView tvGarbage = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      FlightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      TripFlightViewCityHistorySectionBinding tripFlightViewCityHistorySectionBinding = new TripFlightViewCityHistorySectionBinding(rootView, fwlContainer, tvGarbage, tvTitle);
      AppMethodBeat.o(11970);
      return tripFlightViewCityHistorySectionBinding;
    }
    // getResourceName converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11970);
    throw npe;
  }
}
