/*
 * Binds a title layout whose LinearLayout root holds two FlightTextView children, tvKrLocal and
 * tvTitle, and exposes them as final fields. Callers either inflate the layout through one of the
 * inflate overloads, both of which hand the root to bind, or pass an existing view to bind
 * directly. Before running its own body, each public method lets PatchProxy answer the call,
 * returning early with a patched result when one is supported. AppMethodBeat.i at entry is matched
 * by AppMethodBeat.o with the same number before each return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewCalendarOneWayTitleBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, methods delegate to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as LinearLayout so getRoot_2 can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, since bind throws when either text view is missing.
   */
  @NonNull
  public final FlightTextView tvKrLocal;

  @NonNull
  public final FlightTextView tvTitle;

  /**
   * Both parameters share the type FlightTextView, so swapping them at the call in bind would
   * still compile but bind the wrong views.
   */
  private TripFlightViewCalendarOneWayTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FlightTextView tvKrLocal, @NonNull FlightTextView tvTitle) {
    this.rootView = rootView;
    this.tvKrLocal = tvKrLocal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77025);
    // getRoot is an instance method, so it passes this and false, unlike the null and true passed
    // by the static methods.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        15468, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(77025);
      return patched;
    }
    // Returns the stored root through getRoot_2, which keeps the LinearLayout type that
    // ViewBinding's View return type hides.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77025);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripFlightViewCalendarOneWayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77022);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 15465, new Class[]{LayoutInflater.class},
        TripFlightViewCalendarOneWayTitleBinding.class);
    if (result.isSupported) {
      TripFlightViewCalendarOneWayTitleBinding patched =
          (TripFlightViewCalendarOneWayTitleBinding) result.result;
      AppMethodBeat.o(77022);
      return patched;
    }
    // Uses a null parent and no attach, so the returned root is detached and has no parent-derived
    // layout params.
    TripFlightViewCalendarOneWayTitleBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77022);
    return binding;
  }

  @NonNull
  public static TripFlightViewCalendarOneWayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77023);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15466,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TripFlightViewCalendarOneWayTitleBinding.class);
    if (result.isSupported) {
      TripFlightViewCalendarOneWayTitleBinding patched =
          (TripFlightViewCalendarOneWayTitleBinding) result.result;
      AppMethodBeat.o(77023);
      return patched;
    }
    // Inflating with attachToRoot false makes the call return the inflated view instead of parent,
    // which bind needs; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.trip_flight_view_calendar_one_way_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    TripFlightViewCalendarOneWayTitleBinding binding = bind(root);
    AppMethodBeat.o(77023);
    return binding;
  }

  @NonNull
  public static TripFlightViewCalendarOneWayTitleBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77024);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 15467, new Class[]{View.class}, TripFlightViewCalendarOneWayTitleBinding.class);
    if (result.isSupported) {
      TripFlightViewCalendarOneWayTitleBinding patched =
          (TripFlightViewCalendarOneWayTitleBinding) result.result;
      AppMethodBeat.o(77024);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order, tvKrLocal then tvTitle, and the first null jumps
    // out with id still set to that child's ID; with both present, the block returns and the code
    // after it never runs.
    missingId: {
      id = R.id.tvKrLocal;
      FlightTextView tvKrLocal = rootView.findViewById(id);
      if (tvKrLocal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FlightTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      TripFlightViewCalendarOneWayTitleBinding binding = new TripFlightViewCalendarOneWayTitleBinding(
          (LinearLayout) rootView, tvKrLocal, tvTitle);
      AppMethodBeat.o(77024);
      return binding;
    }
    // Only the first missing child is reported, because later lookups are skipped after the break.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o is called after the exception is built and before it is thrown, so the trace exit still
    // pairs with the entry.
    AppMethodBeat.o(77024);
    throw exception;
  }
}
