/*
 * Maps a ConstraintLayout-rooted title row onto three typed views: an icon-font view and two
 * FlightTextView fields for the subtitle and the title. inflate with one argument delegates to the
 * three-argument form, which inflates without attaching, optionally adds the root to parent, and
 * then calls bind. bind checks the children one by one in declaration order, stopping at the first
 * missing id and throwing a NullPointerException that carries its resource name. Each static
 * method gives PatchProxy.proxy the first chance to answer, and closes its AppMethodBeat.i with a
 * matching AppMethodBeat.o on every return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class TripFlightLayoutSearchCityResultTitleBinding implements ViewBinding {
  /**
   * Static redirect handed to every PatchProxy.proxy call in this class; this class itself never
   * sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlightIconFontView ivFlightPoiResultIcon;

  @NonNull
  public final FlightTextView tvFlightPoiResultSubtitle;

  @NonNull
  public final FlightTextView tvFlightPoiResultTitle;

  /**
   * Private, so instances come only from bind after every child has been found, which is what lets
   * all fields be non-null.
   */
  private TripFlightLayoutSearchCityResultTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlightIconFontView ivFlightPoiResultIcon,
      @NonNull FlightTextView tvFlightPoiResultSubtitle,
      @NonNull FlightTextView tvFlightPoiResultTitle) {
    this.rootView = rootView;
    this.ivFlightPoiResultIcon = ivFlightPoiResultIcon;
    this.tvFlightPoiResultSubtitle = tvFlightPoiResultSubtitle;
    this.tvFlightPoiResultTitle = tvFlightPoiResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11960);
    // When the proxy result says isSupported, its value is cast to this binding type and returned,
    // skipping the normal inflate.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32009, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultTitleBinding patched = (TripFlightLayoutSearchCityResultTitleBinding) result.result;
      AppMethodBeat.o(11960);
      return patched;
    }
    TripFlightLayoutSearchCityResultTitleBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(11960);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11961);
    // The Class array still names boolean.class, but the argument itself is passed as a Byte of 1
    // or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32010, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultTitleBinding patched = (TripFlightLayoutSearchCityResultTitleBinding) result.result;
      AppMethodBeat.o(11961);
      return patched;
    }
    // Inflating with attach false hands back the inflated root itself, which bind needs; a true
    // attach flag would have returned parent instead.
    View root = inflater.inflate(R.layout.trip_flight_layout_search_city_result_title, parent, false);
    // Only this flag triggers addView; with it true and parent null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    TripFlightLayoutSearchCityResultTitleBinding inflate = bind(root);
    AppMethodBeat.o(11961);
    return inflate;
  }

  @NonNull
  public static TripFlightLayoutSearchCityResultTitleBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11962);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32011, new Class[]{View.class});
    if (result.isSupported) {
      TripFlightLayoutSearchCityResultTitleBinding patched = (TripFlightLayoutSearchCityResultTitleBinding) result.result;
      AppMethodBeat.o(11962);
      return patched;
    }
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always names the lookup in progress, so a break leaves it pointing at the first child
      // that was absent: with the icon present and the subtitle absent, the message names
      // tv_flight_poi_result_subtitle.
      id = R.id.iv_flight_poi_result_icon;
      FlightIconFontView ivFlightPoiResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlightPoiResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_flight_poi_result_subtitle;
      FlightTextView tvFlightPoiResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPoiResultSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_flight_poi_result_title;
      FlightTextView tvFlightPoiResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightPoiResultTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type fails with
      // ClassCastException despite all three children being present.
      TripFlightLayoutSearchCityResultTitleBinding viewBinding1 = new TripFlightLayoutSearchCityResultTitleBinding((ConstraintLayout) rootView, ivFlightPoiResultIcon, tvFlightPoiResultSubtitle, tvFlightPoiResultTitle);
      AppMethodBeat.o(11962);
      return viewBinding1;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11962);
    throw e;
  }

}
