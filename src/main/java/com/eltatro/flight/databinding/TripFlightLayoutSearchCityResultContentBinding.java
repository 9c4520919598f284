/*
 * Turns a ConstraintLayout-rooted row into a typed object holding a FrameLayout, an icon-font view
 * and three FlightTextView fields, all required. Callers either inflate, which builds the view
 * tree and then delegates to bind, or call bind on a tree they already have. bind looks the five
 * children up in a fixed order and stops at the first one absent, reporting its resource name in a
 * NullPointerException. Every static entry point first offers its arguments to PatchProxy.proxy
 * and returns that result instead when it is marked supported, pairing AppMethodBeat.i and
 * AppMethodBeat.o on each path out.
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

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("all")
public final class TripFlightLayoutSearchCityResultContentBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the redirect handed to PatchProxy.proxy; nothing in this
   * class writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held privately and exposed only through getRoot, which returns this exact ConstraintLayout
   * with no lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FlightIconFontView ivFlightPoiBelong;

  @NonNull
  public final FlightTextView tvFlightPoiNear;

  @NonNull
  public final FlightTextView tvFlightPoiNearDistance;

  @NonNull
  public final FlightTextView tvFlightPoiResultContent;

  private TripFlightLayoutSearchCityResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull FlightIconFontView ivFlightPoiBelong,
      @NonNull FlightTextView tvFlightPoiNear, @NonNull FlightTextView tvFlightPoiNearDistance,
      @NonNull FlightTextView tvFlightPoiResultContent) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivFlightPoiBelong = ivFlightPoiBelong;
    this.tvFlightPoiNear = tvFlightPoiNear;
    this.tvFlightPoiNearDistance = tvFlightPoiNearDistance;
    this.tvFlightPoiResultContent = tvFlightPoiResultContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11957);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32005, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultContentBinding patched = (TripFlightLayoutSearchCityResultContentBinding) result.result;
      AppMethodBeat.o(11957);
      return patched;
    }
    // Equivalent to inflating with a null parent and no attach, so the returned root has no parent
    // and no layout params taken from one.
    TripFlightLayoutSearchCityResultContentBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(11957);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11958);
    // Byte 1 or 0 stands in for the boolean inside the Object array, while the Class array still
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32006, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultContentBinding patched = (TripFlightLayoutSearchCityResultContentBinding) result.result;
      AppMethodBeat.o(11958);
      return patched;
    }
    // attachToRoot is always false here so the inflater returns the inflated root instead of
    // parent; parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.trip_flight_layout_search_city_result_content, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing child, the root has already
      // been added to parent.
      parent.addView(root);
    }
    TripFlightLayoutSearchCityResultContentBinding inflate = bind(root);
    AppMethodBeat.o(11958);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultContentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11959);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32007, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultContentBinding patched = (TripFlightLayoutSearchCityResultContentBinding) result.result;
      AppMethodBeat.o(11959);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order and id is updated before each one, so the reported id is
      // the first absent one: if fl_icon and iv_flight_poi_belong exist but tv_flight_poi_near
      // does not, the message names tv_flight_poi_near even if later ids are also missing.
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_flight_poi_belong;
      FlightIconFontView ivFlightPoiBelong = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightPoiBelong == null) {
        break missingId;
      }

      id = R.id.tv_flight_poi_near;
      FlightTextView tvFlightPoiNear = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPoiNear == null) {
        break missingId;
      }

      id = R.id.tv_flight_poi_near_distance;
      FlightTextView tvFlightPoiNearDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPoiNearDistance == null) {
        break missingId;
      }

      id = R.id.tv_flight_poi_result_content;
      FlightTextView tvFlightPoiResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPoiResultContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the bound root is not a ConstraintLayout.
      TripFlightLayoutSearchCityResultContentBinding viewBinding1 = new TripFlightLayoutSearchCityResultContentBinding((ConstraintLayout) rootView, flIcon, ivFlightPoiBelong, tvFlightPoiNear, tvFlightPoiNearDistance, tvFlightPoiResultContent);
      AppMethodBeat.o(11959);
      return viewBinding1;
    }
    // getResourceName turns the failing int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11959);
    throw e;
  }

}
