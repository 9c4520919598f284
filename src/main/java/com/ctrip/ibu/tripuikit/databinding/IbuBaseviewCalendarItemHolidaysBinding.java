/*
 * Wraps a layout whose LinearLayout root holds a line view and a month-tip container, and exposes
 * both as final fields. The inflate overloads lead into bind. bind looks up the two children by
 * id, in order, and builds the instance only if both exist. getRoot returns the root. Each method
 * first passes its call to PatchProxy with the shared changeQuickRedirect. A supported result
 * replaces the method's own work.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewCalendarItemHolidaysBinding implements ViewBinding {
  /**
   * One static field serves every method in the class as the hook argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout viewMonthTipContainer;

  /**
   * Private constructor; bind calls it only after both lookups have returned non-null views.
   */
  private IbuBaseviewCalendarItemHolidaysBinding(@NonNull LinearLayout rootView, @NonNull View vLine,
      @NonNull LinearLayout viewMonthTipContainer) {
    this.rootView = rootView;
    this.vLine = vLine;
    this.viewMonthTipContainer = viewMonthTipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17811,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewCalendarItemHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17808,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemHolidaysBinding) result.result;
    }
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewCalendarItemHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, next to boolean.class
    // in the type array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17809,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemHolidaysBinding) result.result;
    }
    // Inflating with attach set to false lets bind receive this layout's root; attaching, if
    // requested, is done just below.
    View root = inflater.inflate(R.layout.ibu_baseview_calendar_item_holidays, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewCalendarItemHolidaysBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17810,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewCalendarItemHolidaysBinding) result.result;
    }
    // id holds the first view that could not be found, for the error message
    int id;
    // v_line is checked before view_month_tip_container; if v_line is missing, the second lookup
    // is skipped and v_line is reported.
    missingId: {
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_month_tip_container;
      LinearLayout viewMonthTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthTipContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new IbuBaseviewCalendarItemHolidaysBinding((LinearLayout) rootView, vLine,
          viewMonthTipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
