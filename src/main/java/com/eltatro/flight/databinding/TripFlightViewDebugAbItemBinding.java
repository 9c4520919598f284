/*
 * Binds the trip_flight_view_debug_ab_item layout, a LinearLayout root with a RadioGroup and two
 * FlightTextViews, to final fields so callers reach them without doing their own lookups. Both
 * inflate overloads end in bind. The one-argument form delegates with no parent; the
 * three-argument form inflates detached, attaches on request, then binds. bind checks the three
 * ids in order and throws a NullPointerException naming the first absent one. Before any of this,
 * each method calls PatchProxy.proxy and returns the proxy's result when isSupported is set,
 * skipping its own body.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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

public final class TripFlightViewDebugAbItemBinding implements ViewBinding {
  /**
   * Shared by every PatchProxy.proxy call below; the regular code path runs only when the returned
   * result is not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgAb;

  @NonNull
  public final FlightTextView tvDisplay;

  @NonNull
  public final FlightTextView tvKey;

  private TripFlightViewDebugAbItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgAb, @NonNull FlightTextView tvDisplay, @NonNull FlightTextView tvKey) {
    this.rootView = rootView;
    this.rgAb = rgAb;
    this.tvDisplay = tvDisplay;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Passes this and false where the static methods pass null and true; a supported result is
    // cast to LinearLayout and returned in place of rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32026, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }

    return rootView;
  }

  @NonNull
  public static TripFlightViewDebugAbItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11971);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32023, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightViewDebugAbItemBinding patched = (TripFlightViewDebugAbItemBinding) result.result;
      AppMethodBeat.o(11971);
      return patched;
    }
    // Passing a null parent with false means the root gets no layout params from a parent and is
    // never added to one.
    TripFlightViewDebugAbItemBinding tripFlightViewDebugAbItemBinding = inflate(inflater, null, false);
    AppMethodBeat.o(11971);
    return tripFlightViewDebugAbItemBinding;
  }

  @NonNull
  public static TripFlightViewDebugAbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11972);
    // The boolean is sent to the proxy as a Byte, so true becomes 1 and false becomes 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32024, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightViewDebugAbItemBinding patched = (TripFlightViewDebugAbItemBinding) result.result;
      AppMethodBeat.o(11972);
      return patched;
    }
    // Inflation never attaches here, even when parent is given; attaching is a separate step so
    // bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.trip_flight_view_debug_ab_item, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent; otherwise this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    TripFlightViewDebugAbItemBinding tripFlightViewDebugAbItemBinding = bind(root);
    AppMethodBeat.o(11972);
    return tripFlightViewDebugAbItemBinding;
  }

  @NonNull
  public static TripFlightViewDebugAbItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11973);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32025, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightViewDebugAbItemBinding patched = (TripFlightViewDebugAbItemBinding) result.result;
      AppMethodBeat.o(11973);
      return patched;
    }
    int id;
    // The labelled block ends either in a return or a break. id holds whichever id was last looked
    // up, so after a break it identifies the missing view, checked in the order rg_ab, tv_display,
    // tv_key.
    missingId: {
      id = R.ViewIds.rg_ab;
      RadioGroup rgAb = ViewBindings.findChildViewById(rootView, id);
      if (rgAb == null) {
        break missingId;
      }

      id = R.ViewIds.tv_display;
      FlightTextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_key;
      FlightTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Since bind is public, a
      // view of another type throws a ClassCastException here after all three lookups succeed.
      TripFlightViewDebugAbItemBinding tripFlightViewDebugAbItemBinding = new TripFlightViewDebugAbItemBinding((LinearLayout) rootView, rgAb, tvDisplay, tvKey);
      AppMethodBeat.o(11973);
      return tripFlightViewDebugAbItemBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11973);
    throw npe;
  }
}
