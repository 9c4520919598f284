/*
 * Inflates or wraps a popup layout whose LinearLayout root holds an ImageView and a
 * FlightTextView, and exposes those views as final fields. Both inflate overloads end in bind,
 * which finds each child by ID and is the only caller of the private constructor. Each public
 * method first asks PatchProxy whether a loaded patch handles the call; if so, it returns the
 * patched result and skips its own body. Each method brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o using the same number on every return and throw, so a new exit path needs its
 * own o call.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class TripFlightPopupCalendarBinding implements ViewBinding {
  // Robust hot-patch hook; when a patch is loaded, methods delegate to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept with its concrete type so getRoot_2 can return a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws before construction if this view or tvPopDate
   * is absent.
   */
  @NonNull
  public final ImageView ivPopupIndicator;

  @NonNull
  public final FlightTextView tvPopDate;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private TripFlightPopupCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopupIndicator, @NonNull FlightTextView tvPopDate) {
    this.rootView = rootView;
    this.ivPopupIndicator = ivPopupIndicator;
    this.tvPopDate = tvPopDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77021);
    // This instance method passes this and false, while the static methods below pass null and
    // true; with no parameters, both arrays are empty.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        15464, new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(77021);
      return patched;
    }
    // The unpatched path goes through getRoot_2, which returns the root that bind cast to
    // LinearLayout.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77021);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripFlightPopupCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77018);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 15461, new Class[]{LayoutInflater.class}, TripFlightPopupCalendarBinding.class);
    if (result.isSupported) {
      TripFlightPopupCalendarBinding patched = (TripFlightPopupCalendarBinding) result.result;
      AppMethodBeat.o(77018);
      return patched;
    }
    // Passes no parent and no attach request, so the caller gets a detached root and must add it
    // to a hierarchy itself.
    TripFlightPopupCalendarBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77018);
    return binding;
  }

  @NonNull
  public static TripFlightPopupCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77019);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 15462,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        TripFlightPopupCalendarBinding.class);
    if (result.isSupported) {
      TripFlightPopupCalendarBinding patched = (TripFlightPopupCalendarBinding) result.result;
      AppMethodBeat.o(77019);
      return patched;
    }
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent; parent still supplies layout params, and the attach happens by hand below.
    View root = inflater.inflate(R.layout.trip_flight_popup_calendar, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    TripFlightPopupCalendarBinding binding = bind(root);
    AppMethodBeat.o(77019);
    return binding;
  }

  @NonNull
  public static TripFlightPopupCalendarBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77020);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 15463, new Class[]{View.class}, TripFlightPopupCalendarBinding.class);
    if (result.isSupported) {
      TripFlightPopupCalendarBinding patched = (TripFlightPopupCalendarBinding) result.result;
      AppMethodBeat.o(77020);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; if the ImageView is found but tvPopDate is not, id ends as R.id.tvPopDate.
    missingId: {
      id = R.id.ivPopupIndicator;
      ImageView ivPopupIndicator = rootView.findViewById(id);
      if (ivPopupIndicator == null) {
        break missingId;
      }

      id = R.id.tvPopDate;
      FlightTextView tvPopDate = rootView.findViewById(id);
      if (tvPopDate == null) {
        break missingId;
      }

      TripFlightPopupCalendarBinding binding = new TripFlightPopupCalendarBinding(
          (LinearLayout) rootView, ivPopupIndicator, tvPopDate);
      AppMethodBeat.o(77020);
      return binding;
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(77020);
    throw exception;
  }
}
