/*
 * Binds a single-row airline item layout: a LinearLayout root with one text view for the airline
 * name. inflate, with or without a parent, builds the tree from item_flight_airline_item and hands
 * it to bind. bind finds tv_airline_name and constructs the binding, and it can also be called
 * directly on an existing row view. Every method first lets PatchProxy answer the call, and the
 * static methods keep AppMethodBeat.i and AppMethodBeat.o balanced on each return and throw.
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

public final class ItemFlightAirlineItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only by bind, so it is never null on a constructed binding.
   */
  @NonNull
  public final FlightTextView tvAirlineName;

  private ItemFlightAirlineItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlightTextView tvAirlineName) {
    this.rootView = rootView;
    this.tvAirlineName = tvAirlineName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Instance call with no parameters, hence the false flag and the empty arrays. A supported
    // proxy result replaces the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31844, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemFlightAirlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11833);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31841, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ItemFlightAirlineItemBinding binding = (ItemFlightAirlineItemBinding) result.result;
      AppMethodBeat.o(11833);
      return binding;
    }
    // Equivalent to inflate(inflater, null, false). The row is detached and has no parent-derived
    // layout params.
    ItemFlightAirlineItemBinding object = ItemFlightAirlineItemBinding.inflate(inflater, null, false);
    AppMethodBeat.o(11833);
    return object;
  }

  @NonNull
  public static ItemFlightAirlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11834);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31842,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ItemFlightAirlineItemBinding binding = (ItemFlightAirlineItemBinding) result.result;
      AppMethodBeat.o(11834);
      return binding;
    }
    // Passing the parent lets LayoutInflater generate layout params for the LinearLayout root
    // while still returning the row itself.
    View root = inflater.inflate(R.layout.item_flight_airline_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then throws NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    ItemFlightAirlineItemBinding object = ItemFlightAirlineItemBinding.bind(root);
    AppMethodBeat.o(11834);
    return object;
  }

  @NonNull
  public static ItemFlightAirlineItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11835);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31843, new Class[]{View.class});
    if (result.isSupported) {
        ItemFlightAirlineItemBinding binding = (ItemFlightAirlineItemBinding) result.result;
        AppMethodBeat.o(11835);
        return binding;
    }
    // id holds tv_airline_name so the failure message can name it. If the child is absent, bind
    // closes its AppMethodBeat marker and throws.
    int id = R.ViewIds.tv_airline_name;
    FlightTextView tvAirlineName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_airline_name);
    if (tvAirlineName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11835);
      throw npe;
    }

    // Casting after the lookup means a root that is not a LinearLayout fails here with
    // ClassCastException.
    ItemFlightAirlineItemBinding object = new ItemFlightAirlineItemBinding((LinearLayout) rootView,
        tvAirlineName);
    AppMethodBeat.o(11835);
    return object;
  }
}
