/*
 * Binds the trip_flight_view_debug_input_item layout, a LinearLayout root holding an EditText and
 * a FlightTextView, to typed fields. inflate builds the view without attaching it, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up each of the two ids under the
 * root and builds the binding, or throws a NullPointerException that names the resource it could
 * not find. Each method starts by asking PatchProxy.proxy and returns the proxied result instead
 * whenever that result reports isSupported.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class TripFlightViewDebugInputItemBinding implements ViewBinding {
  /**
   * Used as the redirect argument in every PatchProxy.proxy call of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final FlightTextView tvDisplay;

  private TripFlightViewDebugInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull FlightTextView tvDisplay) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvDisplay = tvDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // An instance call, so this and false are passed; a supported result replaces rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32030, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }

    return rootView;
  }

  @NonNull
  public static TripFlightViewDebugInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11974);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32027, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightViewDebugInputItemBinding patched = (TripFlightViewDebugInputItemBinding) result.result;
      AppMethodBeat.o(11974);
      return patched;
    }
    // With a null parent and false, the three-argument overload skips addView and returns a
    // detached view.
    TripFlightViewDebugInputItemBinding tripFlightViewDebugInputItemBinding = inflate(inflater, null, false);
    AppMethodBeat.o(11974);
    return tripFlightViewDebugInputItemBinding;
  }

  @NonNull
  public static TripFlightViewDebugInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11975);
    // The Byte wrapper carries 1 for attachToParent true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32028, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightViewDebugInputItemBinding patched = (TripFlightViewDebugInputItemBinding) result.result;
      AppMethodBeat.o(11975);
      return patched;
    }
    // Always inflates with attach set to false; a given parent only supplies layout params, and
    // attaching is handled by the next branch.
    View root = inflater.inflate(R.layout.trip_flight_view_debug_input_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    TripFlightViewDebugInputItemBinding tripFlightViewDebugInputItemBinding = bind(root);
    AppMethodBeat.o(11975);
    return tripFlightViewDebugInputItemBinding;
  }

  @NonNull
  public static TripFlightViewDebugInputItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11976);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32029, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightViewDebugInputItemBinding patched = (TripFlightViewDebugInputItemBinding) result.result;
      AppMethodBeat.o(11976);
      return patched;
    }
    int id;
    // Only two ids are required here. If et_value is present but tv_display is not, the second
    // check breaks with id equal to R.ViewIds.tv_display, and that name goes into the exception.
    missingId: {
      id = R.ViewIds.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_display;
      FlightTextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      TripFlightViewDebugInputItemBinding tripFlightViewDebugInputItemBinding = new TripFlightViewDebugInputItemBinding((LinearLayout) rootView, etValue, tvDisplay);
      AppMethodBeat.o(11976);
      return tripFlightViewDebugInputItemBinding;
    }
    // Runs only after a break; the resource name of the stored id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The matching AppMethodBeat.o call runs before the throw, so the throwing path is also
    // closed.
    AppMethodBeat.o(11976);
    throw npe;
  }
}
