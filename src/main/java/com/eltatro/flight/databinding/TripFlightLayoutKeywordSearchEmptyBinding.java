/*
 * Binds a keyword-search empty layout whose root is a LinearLayout and exposes no child views. The
 * one-argument inflate calls the three-argument one with a null parent and false. That one
 * inflates detached, adds the view to parent when asked, and passes it to bind, which only checks
 * for null and casts. getRoot returns the typed root unless the patch proxy returns its own
 * result.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightLayoutKeywordSearchEmptyBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which has already rejected a null root.
   */
  private TripFlightLayoutKeywordSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // An instance call, so this and false are passed, where the static methods pass null and true.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31996, new Class[0]);
    if (patchProxyResult.isSupported) {
      return (View) patchProxyResult.result;
    }
    return getTypedRoot();
  }

  @NonNull
  public static TripFlightLayoutKeywordSearchEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11948);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31993, new Class[]{android.view.LayoutInflater.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding result = (com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding) patchProxyResult.result;
      AppMethodBeat.o(11948);
      return result;
    }
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    TripFlightLayoutKeywordSearchEmptyBinding result2 = inflate(inflater, null, false);
    AppMethodBeat.o(11948);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutKeywordSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11949);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 31994, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding result = (com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding) patchProxyResult.result;
      AppMethodBeat.o(11949);
      return result;
    }
    // attachToRoot is false so that attaching stays under the explicit addView below; a non-null
    // parent still supplies layout params.
    View view = inflater.inflate(R.layout.trip_flight_layout_keyword_search_empty, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    TripFlightLayoutKeywordSearchEmptyBinding result2 = bind(view);
    AppMethodBeat.o(11949);
    return result2;
  }

  @NonNull
  public static TripFlightLayoutKeywordSearchEmptyBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11950);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31995, new Class[]{android.view.View.class});
    if (patchProxyResult.isSupported) {
      com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding result = (com.eltatro.flight.databinding.TripFlightLayoutKeywordSearchEmptyBinding) patchProxyResult.result;
      AppMethodBeat.o(11950);
      return result;
    }
    // With no children to look up, a null root is the only failure bind checks for; the check runs
    // only when the proxy does not report support.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(11950);
      throw e;
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    TripFlightLayoutKeywordSearchEmptyBinding result2 = new TripFlightLayoutKeywordSearchEmptyBinding((LinearLayout)rootView);
    AppMethodBeat.o(11950);
    return result2;
  }

  /**
   * The same object getRoot returns, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }
}
