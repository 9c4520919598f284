/*
 * Binds a ConstraintLayout-rooted layout for one calendar day, a rounded container, a rounded
 * middle background, a flight icon, the day text and a rounded holiday point, to typed final
 * fields. The one-argument inflate delegates to the three-argument inflate, which inflates without
 * attaching, adds the root to parent only when asked and passes it to bind. bind finds the five
 * children by id in a fixed order, constructing the binding only when all exist and otherwise
 * throwing NullPointerException with the missing resource name. Each public method lets PatchProxy
 * answer first and skips its own body when a patch reports support.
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
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Fields are final and filled once, so a binding keeps pointing at the views it was built from for
 * its whole life.
 */
public final class LayoutFlightCalendarDayBinding implements ViewBinding {
  // Hot-patch redirect consulted by PatchProxy before each method body runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dayContainer;

  @NonNull
  public final RoundView dayMiddleBg;

  @NonNull
  public final FlightIconFontView iconFlight;

  @NonNull
  public final FlightTextView tvDay;

  @NonNull
  public final RoundView vHolidayPoint;

  /**
   * Reached only from bind after every lookup returned a view, so no field is ever null.
   */
  private LayoutFlightCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout dayContainer, @NonNull RoundView dayMiddleBg,
      @NonNull FlightIconFontView iconFlight, @NonNull FlightTextView tvDay,
      @NonNull RoundView vHolidayPoint) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayMiddleBg = dayMiddleBg;
    this.iconFlight = iconFlight;
    this.tvDay = tvDay;
    this.vHolidayPoint = vHolidayPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // With a supported patch, its result is cast to ConstraintLayout and returned; otherwise the
    // stored root is returned unchanged.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        31878, new Class[0]);
    if (result.isSupported) {
      return (ConstraintLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutFlightCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // The entry marker here and the exit markers on both return paths share one number, keeping
    // the trace balanced whether or not a patch handles the call.
    AppMethodBeat.i(11859);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 31875, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFlightCalendarDayBinding patched = (LayoutFlightCalendarDayBinding) result.result;
      AppMethodBeat.o(11859);
      return patched;
    }
    LayoutFlightCalendarDayBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11859);
    return binding;
  }

  @NonNull
  public static LayoutFlightCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11860);
    // attachToParent travels to the patch as a Byte of 1 or 0, with the parameter type listed as
    // the primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31876,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFlightCalendarDayBinding patched = (LayoutFlightCalendarDayBinding) result.result;
      AppMethodBeat.o(11860);
      return patched;
    }
    // Inflating unattached keeps the returned view equal to the day layout's root, which bind
    // needs; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_flight_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFlightCalendarDayBinding binding = bind(root);
    AppMethodBeat.o(11860);
    return binding;
  }

  @NonNull
  public static LayoutFlightCalendarDayBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11861);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 31877, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFlightCalendarDayBinding patched = (LayoutFlightCalendarDayBinding) result.result;
      AppMethodBeat.o(11861);
      return patched;
    }
    // Any missing child view breaks out with its id to report it.
    int id;
    // Lookups run in the order dayContainer, dayMiddleBg, icon_flight, tv_day, v_holiday_point,
    // and id always holds the one being tried; if tv_day is absent, the break leaves id at
    // R.id.tv_day and v_holiday_point is never searched.
    missingId: {
      id = R.id.dayContainer;
      // The generic return is cast to the declared type, so a matching id on a view of a different
      // class throws ClassCastException rather than breaking out.
      RoundConstraintLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.dayMiddleBg;
      RoundView dayMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (dayMiddleBg == null) {
        break missingId;
      }

      id = R.id.icon_flight;
      FlightIconFontView iconFlight = ViewBindings.findChildViewById(rootView, id);
      if (iconFlight == null) {
        break missingId;
      }

      id = R.id.tv_day;
      FlightTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.v_holiday_point;
      RoundView vHolidayPoint = ViewBindings.findChildViewById(rootView, id);
      if (vHolidayPoint == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout, or it throws ClassCastException.
      LayoutFlightCalendarDayBinding binding = new LayoutFlightCalendarDayBinding(
          (ConstraintLayout) rootView, dayContainer, dayMiddleBg, iconFlight, tvDay,
          vHolidayPoint);
      AppMethodBeat.o(11861);
      return binding;
    }
    // The id left by the break is turned into its resource name so the exception message
    // identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11861);
    throw e;
  }
}
