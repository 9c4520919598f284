/*
 * Binds the trip_flight_view_dep_ret_time layout, a LinearLayout root with three FlightTextViews,
 * to final fields. inflate with one argument calls the three-argument form with no parent. That
 * form inflates without attaching, adds the root to the parent only when attachToParent is true,
 * and then calls bind. bind resolves the ids in the order tv_duration, tv_flight_main_dep_time,
 * tv_flight_main_ret_time, and stops with a NullPointerException naming the first that is absent.
 * Every method first calls PatchProxy.proxy and returns its result directly when that result
 * reports isSupported.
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

public final class TripFlightViewDepRetTimeBinding implements ViewBinding {
  /**
   * Static redirect handed to PatchProxy.proxy in each method; when the proxy result is not
   * supported, the local code runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightTextView tvDuration;

  @NonNull
  public final FlightTextView tvFlightMainDepTime;

  @NonNull
  public final FlightTextView tvFlightMainRetTime;

  private TripFlightViewDepRetTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FlightTextView tvDuration, @NonNull FlightTextView tvFlightMainDepTime,
      @NonNull FlightTextView tvFlightMainRetTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvFlightMainDepTime = tvFlightMainDepTime;
    this.tvFlightMainRetTime = tvFlightMainRetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The proxy gets this and false here but null and true in the static methods; a supported
    // result is returned as the root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32034, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }

    return rootView;
  }

  @NonNull
  public static TripFlightViewDepRetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11977);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32031, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightViewDepRetTimeBinding patched = (TripFlightViewDepRetTimeBinding) result.result;
      AppMethodBeat.o(11977);
      return patched;
    }
    // Equivalent to inflate(inflater, null, false), so the result is never attached to any parent.
    TripFlightViewDepRetTimeBinding tripFlightViewDepRetTimeBinding = inflate(inflater, null, false);
    AppMethodBeat.o(11977);
    return tripFlightViewDepRetTimeBinding;
  }

  @NonNull
  public static TripFlightViewDepRetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11978);
    // attachToParent travels to the proxy boxed as a Byte of 1 or 0, alongside boolean.class in
    // the type list.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32032, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightViewDepRetTimeBinding patched = (TripFlightViewDepRetTimeBinding) result.result;
      AppMethodBeat.o(11978);
      return patched;
    }
    // Inflating with attach false keeps the layout's own root as the returned view; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.trip_flight_view_dep_ret_time, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    TripFlightViewDepRetTimeBinding tripFlightViewDepRetTimeBinding = bind(root);
    AppMethodBeat.o(11978);
    return tripFlightViewDepRetTimeBinding;
  }

  @NonNull
  public static TripFlightViewDepRetTimeBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11979);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32033, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightViewDepRetTimeBinding patched = (TripFlightViewDepRetTimeBinding) result.result;
      AppMethodBeat.o(11979);
      return patched;
    }
    int id;
    // Setting id just before each lookup means a break leaves it pointing at the failing view. For
    // example, if the dep-time view is missing, id is R.ViewIds.tv_flight_main_dep_time and the
    // ret-time lookup never runs.
    missingId: {
      id = R.ViewIds.tv_duration;
      FlightTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_dep_time;
      FlightTextView tvFlightMainDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainDepTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_flight_main_ret_time;
      FlightTextView tvFlightMainRetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightMainRetTime == null) {
        break missingId;
      }

      // All three views were found, so the binding is built; the cast to LinearLayout is the last
      // check that can still fail.
      TripFlightViewDepRetTimeBinding tripFlightViewDepRetTimeBinding = new TripFlightViewDepRetTimeBinding((LinearLayout) rootView, tvDuration, tvFlightMainDepTime, tvFlightMainRetTime);
      AppMethodBeat.o(11979);
      return tripFlightViewDepRetTimeBinding;
    }
    // Reached only through a break; the id's resource name is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // AppMethodBeat.o is called before throwing, so every path out of bind closes the i call made
    // on entry.
    AppMethodBeat.o(11979);
    throw npe;
  }
}
