/*
 * Binds a layout that is a single FlightTextView, which is both the root and the only view.
 * inflate with just an inflater forwards to the three-argument form with no parent. That form
 * inflates detached, attaches to parent on request and calls bind, which rejects null and casts
 * the view. Each static method first lets the patch proxy supply the result, and pairs
 * AppMethodBeat.i with an o call on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutListSearchTipBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FlightTextView rootView;

  /**
   * Private, so instances come only from bind after the null check and cast.
   */
  private TripFlightLayoutListSearchTipBinding(@NonNull FlightTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // An instance call, so this and false are passed, where the static methods pass null and true.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32000, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (View) patchProxyResult.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public static TripFlightLayoutListSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11951);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31997, new Class[]{android.view.LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding result = (com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding) patchProxyResult.result;
      AppMethodBeat.o(11951);
      return result;
    }
    // No parent is given, so the text view is neither attached nor given layout params from a
    // parent.
    TripFlightLayoutListSearchTipBinding result2 = inflate(inflater, null, false);
    AppMethodBeat.o(11951);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutListSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11952);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 31998, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding result = (com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding) patchProxyResult.result;
      AppMethodBeat.o(11952);
      return result;
    }
    // attachToRoot is false so attaching stays under the explicit addView below, while a non-null
    // parent still supplies layout params.
    View view = inflater.inflate(R.layout.trip_flight_layout_list_search_tip, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    TripFlightLayoutListSearchTipBinding result2 = bind(view);
    AppMethodBeat.o(11952);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutListSearchTipBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11953);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31999, new Class[]{android.view.View.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding result = (com.eltatro.flight.databinding.TripFlightLayoutListSearchTipBinding) patchProxyResult.result;
      AppMethodBeat.o(11953);
      return result;
    }
    // A null root is the only failure checked, since there are no children to find; the message
    // names the parameter.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(11953);
      throw e;
    }

    // Throws ClassCastException if rootView is not a FlightTextView.
    TripFlightLayoutListSearchTipBinding result2 = new TripFlightLayoutListSearchTipBinding((FlightTextView)rootView);
    AppMethodBeat.o(11953);
    return result2;
  }

  /**
   * The same object getRoot returns, typed as FlightTextView so callers can use it without a cast.
   */
  @NonNull
  public FlightTextView getTypedRoot() {
    return rootView;
  }
}
