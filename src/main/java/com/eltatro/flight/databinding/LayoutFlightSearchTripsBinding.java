/*
 * Binds the layout_flight_search_trips layout, a LinearLayout root with three required children: a
 * LinearLayout add-trip row, a RecyclerView for trips and a text view. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. bind resolves each child by
 * ID and throws a NullPointerException naming the first missing one. As in the trip item binding,
 * a supported PatchProxy result replaces the normal result in each method, and AppMethodBeat calls
 * pair entry and exit in the static methods.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFlightSearchTripsBinding implements ViewBinding {
  // Hot-patch hook used by PatchProxy
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFlightAddTrip;

  @NonNull
  public final RecyclerView recyclerViewTrips;

  @NonNull
  public final TPI18nTextView textFlightAddTrip;

  /**
   * Takes views that bind has already checked for null and stores them as-is.
   */
  private LayoutFlightSearchTripsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFlightAddTrip, @NonNull RecyclerView recyclerViewTrips,
      @NonNull TPI18nTextView textFlightAddTrip) {
    this.rootView = rootView;
    this.layoutFlightAddTrip = layoutFlightAddTrip;
    this.recyclerViewTrips = recyclerViewTrips;
    this.textFlightAddTrip = textFlightAddTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the patched root when PatchProxy supports the call; otherwise it returns the
    // LinearLayout captured by bind.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31902,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFlightSearchTripsBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11877);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31899,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFlightSearchTripsBinding patched = (LayoutFlightSearchTripsBinding) result.result;
      AppMethodBeat.o(11877);
      return patched;
    }
    // With a null parent and false, the root is left detached and has no layout params derived
    // from the layout file.
    LayoutFlightSearchTripsBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11877);
    return binding;
  }

  @NonNull
  public static LayoutFlightSearchTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11878);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31900,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFlightSearchTripsBinding patched = (LayoutFlightSearchTripsBinding) result.result;
      AppMethodBeat.o(11878);
      return patched;
    }
    // attachToRoot is false so that the returned view is the inflated root and not the parent. A
    // caller passing true for attachToParent must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_flight_search_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFlightSearchTripsBinding binding = bind(root);
    AppMethodBeat.o(11878);
    return binding;
  }

  @NonNull
  public static LayoutFlightSearchTripsBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11879);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31901,
        new Class[]{View.class});
    if (result.isSupported) {
      LayoutFlightSearchTripsBinding patched = (LayoutFlightSearchTripsBinding) result.result;
      AppMethodBeat.o(11879);
      return patched;
    }
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path. id then holds
    // the ID of the failed lookup, for example recyclerViewTrips when the add-trip row was found
    // but the list was not.
    missingId: {
      id = R.id.layoutFlightAddTrip;
      LinearLayout layoutFlightAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlightAddTrip == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrips;
      RecyclerView recyclerViewTrips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrips == null) {
        break missingId;
      }

      id = R.id.textFlightAddTrip;
      TPI18nTextView textFlightAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (textFlightAddTrip == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      LayoutFlightSearchTripsBinding binding = new LayoutFlightSearchTripsBinding((LinearLayout) rootView,
          layoutFlightAddTrip, recyclerViewTrips, textFlightAddTrip);
      AppMethodBeat.o(11879);
      return binding;
    }
    // The message carries the full resource name, such as one ending in id/textFlightAddTrip,
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11879);
    throw exception;
  }
}
