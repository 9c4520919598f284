/*
 * Binds a LinearLayout-rooted layout, holding a departure and a return ConstraintLayout each with
 * a clear icon and a selected-date text view, to typed final fields. Callers either inflate, where
 * the one-argument inflate delegates to the three-argument one, which inflates unattached,
 * optionally adds the root to parent and hands it to bind, or call bind on a view they already
 * have. bind looks up six children by id and either builds the instance or throws
 * NullPointerException naming the first id it could not find. Each public method first asks
 * PatchProxy whether a patch takes the call and, if so, returns that result instead of running its
 * own body.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Instances hold references found once in bind, so callers reach the children through these fields
 * without searching the view tree again.
 */
public final class LayoutFlightCalendarDateContainerWithCrossBinding implements ViewBinding {
  // Hot-patch redirect consulted by PatchProxy before each method body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot, so a patch can replace what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslDepContainer;

  @NonNull
  public final ConstraintLayout cslRetContainer;

  @NonNull
  public final FlightIconFontView ifvDepClear;

  @NonNull
  public final FlightIconFontView ifvRetClear;

  @NonNull
  public final FlightTextView tvCalendarSelectedDateDep;

  @NonNull
  public final FlightTextView tvCalendarSelectedDateRet;

  private LayoutFlightCalendarDateContainerWithCrossBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslDepContainer, @NonNull ConstraintLayout cslRetContainer,
      @NonNull FlightIconFontView ifvDepClear, @NonNull FlightIconFontView ifvRetClear,
      @NonNull FlightTextView tvCalendarSelectedDateDep,
      @NonNull FlightTextView tvCalendarSelectedDateRet) {
    this.rootView = rootView;
    this.cslDepContainer = cslDepContainer;
    this.cslRetContainer = cslRetContainer;
    this.ifvDepClear = ifvDepClear;
    this.ifvRetClear = ifvRetClear;
    this.tvCalendarSelectedDateDep = tvCalendarSelectedDateDep;
    this.tvCalendarSelectedDateRet = tvCalendarSelectedDateRet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The instance method passes this with the flag false, while the static methods pass null with
    // true; when the patch result reports isSupported, its value is cast and returned in place of
    // rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        31874, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFlightCalendarDateContainerWithCrossBinding inflate(
      @NonNull LayoutInflater inflater) {
    // AppMethodBeat.i and o bracket the method with the same number, and every exit path, the
    // patched return included, calls o first so each i has a matching o.
    AppMethodBeat.i(11856);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 31871, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFlightCalendarDateContainerWithCrossBinding patched =
          (LayoutFlightCalendarDateContainerWithCrossBinding) result.result;
      AppMethodBeat.o(11856);
      return patched;
    }
    // A null parent with false inflates the layout with no container to attach to and no parent
    // layout params.
    LayoutFlightCalendarDateContainerWithCrossBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11856);
    return binding;
  }

  @NonNull
  public static LayoutFlightCalendarDateContainerWithCrossBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11857);
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, while its declared type
    // stays boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31872,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFlightCalendarDateContainerWithCrossBinding patched =
          (LayoutFlightCalendarDateContainerWithCrossBinding) result.result;
      AppMethodBeat.o(11857);
      return patched;
    }
    // Inflating with false and adding the view afterwards makes bind receive the layout root
    // itself, whereas inflating with true would return parent; parent still supplies layout
    // params, and when attachToParent is true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_flight_calendar_date_container_with_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFlightCalendarDateContainerWithCrossBinding binding = bind(root);
    AppMethodBeat.o(11857);
    return binding;
  }

  @NonNull
  public static LayoutFlightCalendarDateContainerWithCrossBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11858);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 31873, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFlightCalendarDateContainerWithCrossBinding patched =
          (LayoutFlightCalendarDateContainerWithCrossBinding) result.result;
      AppMethodBeat.o(11858);
      return patched;
    }
    // Any missing child view breaks out with its id to report it.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing child: if
    // csl_dep_container is found but csl_ret_container is not, id is R.id.csl_ret_container and
    // the last four lookups never run.
    missingId: {
      id = R.id.csl_dep_container;
      // findChildViewById returns null when no view under rootView has this id; a view with the id
      // but of another class fails at this assignment with ClassCastException.
      ConstraintLayout cslDepContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslDepContainer == null) {
        break missingId;
      }

      id = R.id.csl_ret_container;
      ConstraintLayout cslRetContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslRetContainer == null) {
        break missingId;
      }

      id = R.id.ifv_dep_clear;
      FlightIconFontView ifvDepClear = ViewBindings.findChildViewById(rootView, id);
      if (ifvDepClear == null) {
        break missingId;
      }

      id = R.id.ifv_ret_clear;
      FlightIconFontView ifvRetClear = ViewBindings.findChildViewById(rootView, id);
      if (ifvRetClear == null) {
        break missingId;
      }

      id = R.id.tv_calendar_selected_date_dep;
      FlightTextView tvCalendarSelectedDateDep = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSelectedDateDep == null) {
        break missingId;
      }

      id = R.id.tv_calendar_selected_date_ret;
      FlightTextView tvCalendarSelectedDateRet = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSelectedDateRet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      LayoutFlightCalendarDateContainerWithCrossBinding binding =
          new LayoutFlightCalendarDateContainerWithCrossBinding((LinearLayout) rootView,
          cslDepContainer, cslRetContainer, ifvDepClear, ifvRetClear, tvCalendarSelectedDateDep,
          tvCalendarSelectedDateRet);
      AppMethodBeat.o(11858);
      return binding;
    }
    // getResourceName gives the id's full package:type/name form, so the message ends with
    // something like id/csl_ret_container after the package.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o runs before the throw so the trace pair also closes on the failure path.
    AppMethodBeat.o(11858);
    throw e;
  }
}
