/*
 * Wraps one inflated price-trend layout, whose LinearLayout root holds an icon, an image, a
 * RecyclerView, two text views and a bottom line view, so callers reach each child through a final
 * field instead of looking it up again. The one-argument inflate calls the three-argument inflate,
 * which inflates the layout and passes its root to bind. bind finds every child by ID and is the
 * only caller of the private constructor. getRoot, both inflate overloads and bind first ask
 * PatchProxy.proxy whether it answers instead, and bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o, using one number per method and calling o on each exit path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewPriceTrendBinding implements ViewBinding {
  /**
   * Shared by all instances and passed to every PatchProxy.proxy call in this class; the static
   * methods pass null as the receiver and true as the static flag, while getRoot passes this and
   * false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlightIconFontView icOw;

  @NonNull
  public final ImageView ivRt;

  @NonNull
  public final RecyclerView rvPriceTrend;

  @NonNull
  public final FlightTextView tvLowestPrice;

  @NonNull
  public final FlightTextView tvPriceTrendCurrency;

  @NonNull
  public final View vPriceTrendBottomLine;

  private TripFlightViewPriceTrendBinding(@NonNull LinearLayout rootView,
      @NonNull FlightIconFontView icOw, @NonNull ImageView ivRt,
      @NonNull RecyclerView rvPriceTrend, @NonNull FlightTextView tvLowestPrice,
      @NonNull FlightTextView tvPriceTrendCurrency, @NonNull View vPriceTrendBottomLine) {
    this.rootView = rootView;
    this.icOw = icOw;
    this.ivRt = ivRt;
    this.rvPriceTrend = rvPriceTrend;
    this.tvLowestPrice = tvLowestPrice;
    this.tvPriceTrendCurrency = tvPriceTrendCurrency;
    this.vPriceTrendBottomLine = vPriceTrendBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77061);
    // When the proxy result reports isSupported, its result replaces the normal body; otherwise
    // getRoot falls through to getRoot_2, which returns the same root.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15504, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View)proxyResult.result;
      AppMethodBeat.o(77061);
      return result;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77061);
    return root;
  }

  /**
   * Returns the stored root typed as LinearLayout, without the proxy check or tracing that getRoot
   * adds.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripFlightViewPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77058);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15501, new Class[]{LayoutInflater.class}, TripFlightViewPriceTrendBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewPriceTrendBinding result = (TripFlightViewPriceTrendBinding)proxyResult.result;
      AppMethodBeat.o(77058);
      return result;
    }
    // A null parent with false means the root is returned detached, and the inflater takes no
    // layout params from any parent.
    TripFlightViewPriceTrendBinding binding = TripFlightViewPriceTrendBinding.inflate(inflater, null, false);
    AppMethodBeat.o(77058);
    return binding;
  }

  @NonNull
  public static TripFlightViewPriceTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77059);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
    // declares boolean.class for that parameter.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15502, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TripFlightViewPriceTrendBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewPriceTrendBinding result = (TripFlightViewPriceTrendBinding)proxyResult.result;
      AppMethodBeat.o(77059);
      return result;
    }
    // attachToRoot is false even when a parent is given, so inflate returns the layout root itself
    // rather than the parent, and the parent can still supply layout params; attaching is done
    // separately below, only on request.
    View root = inflater.inflate(R.layout.trip_flight_view_price_trend, parent, false);
    // A parent must be given when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    TripFlightViewPriceTrendBinding binding = TripFlightViewPriceTrendBinding.bind(root);
    AppMethodBeat.o(77059);
    return binding;
  }

  @NonNull
  public static TripFlightViewPriceTrendBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77060);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15503, new Class[]{View.class}, TripFlightViewPriceTrendBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewPriceTrendBinding result = (TripFlightViewPriceTrendBinding)proxyResult.result;
      AppMethodBeat.o(77060);
      return result;
    }
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this block, so the
    // code after it sees the ID of the first missing child in lookup order; if tv_lowest_price and
    // tv_price_trend_currency are both absent, only tv_lowest_price is named.
    missingId: {
      id = R.id.ic_ow;
      FlightIconFontView icOw = (FlightIconFontView) rootView.findViewById(id);
      if (icOw == null) {
        break missingId;
      }

      id = R.id.iv_rt;
      ImageView ivRt = (ImageView) rootView.findViewById(id);
      if (ivRt == null) {
        break missingId;
      }

      id = R.id.rv_price_trend;
      RecyclerView rvPriceTrend = (RecyclerView) rootView.findViewById(id);
      if (rvPriceTrend == null) {
        break missingId;
      }

      id = R.id.tv_lowest_price;
      FlightTextView tvLowestPrice = (FlightTextView) rootView.findViewById(id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_trend_currency;
      FlightTextView tvPriceTrendCurrency = (FlightTextView) rootView.findViewById(id);
      if (tvPriceTrendCurrency == null) {
        break missingId;
      }

      id = R.id.v_price_trend_bottom_line;
      View vPriceTrendBottomLine = rootView.findViewById(id);
      if (vPriceTrendBottomLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when all six children are found.
      TripFlightViewPriceTrendBinding bind =  new TripFlightViewPriceTrendBinding((LinearLayout) rootView,
          icOw, ivRt, rvPriceTrend, tvLowestPrice, tvPriceTrendCurrency, vPriceTrendBottomLine);
      AppMethodBeat.o(77060);
      return bind;
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message, and the trace bracket is closed before the throw so i and o stay paired.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(77060);
    throw nullPointerException;
  }


}
