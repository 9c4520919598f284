/*
 * Wraps a ConstraintLayout whose subtree holds an image view and a FlightTextView title, exposing
 * both as typed fields. The one-argument inflate calls the three-argument inflate with no parent.
 * That method inflates the layout and passes its root to bind, which finds both children by id and
 * builds the instance, or throws a NullPointerException naming the first id it could not find.
 * Each static method first asks PatchProxy.proxy, and a supported result replaces the rest of its
 * body.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("all")
public final class TripFlightLayoutPoiSearchEmptyBinding implements ViewBinding {
  /**
   * Static and never assigned in this class; every PatchProxy.proxy call below receives it as the
   * redirect.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evImage;

  @NonNull
  public final FlightTextView tvTitle;

  private TripFlightLayoutPoiSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evImage, @NonNull FlightTextView tvTitle) {
    this.rootView = rootView;
    this.evImage = evImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFlightLayoutPoiSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Each exit from this method must call AppMethodBeat.o with the same number given to
    // AppMethodBeat.i, which is why the early return and the normal return both close it.
    AppMethodBeat.i(11954);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32001, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightLayoutPoiSearchEmptyBinding patched = (TripFlightLayoutPoiSearchEmptyBinding) result.result;
      AppMethodBeat.o(11954);
      return patched;
    }
    TripFlightLayoutPoiSearchEmptyBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(11954);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutPoiSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11955);
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the Class array still
    // lists boolean.class as the parameter type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32002, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightLayoutPoiSearchEmptyBinding patched = (TripFlightLayoutPoiSearchEmptyBinding) result.result;
      AppMethodBeat.o(11955);
      return patched;
    }
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // gets the view it expects, while a non-null parent still supplies layout params; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.trip_flight_layout_poi_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TripFlightLayoutPoiSearchEmptyBinding inflate = bind(root);
    AppMethodBeat.o(11955);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutPoiSearchEmptyBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11956);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32003, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightLayoutPoiSearchEmptyBinding patched = (TripFlightLayoutPoiSearchEmptyBinding) result.result;
      AppMethodBeat.o(11956);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the failing id: if ev_image is
      // found but tv_title is not, the exception names tv_title.
      id = R.id.ev_image;
      ImageView evImage = ViewBindings.findChildViewById(rootView, id);
      if (evImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FlightTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException here even after both children were found.
      TripFlightLayoutPoiSearchEmptyBinding viewBinding1 = new TripFlightLayoutPoiSearchEmptyBinding((ConstraintLayout) rootView, evImage, tvTitle);
      AppMethodBeat.o(11956);
      return viewBinding1;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11956);
    throw e;
  }

}
