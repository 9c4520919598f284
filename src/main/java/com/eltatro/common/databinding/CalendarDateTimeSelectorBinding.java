/*
 * Binds the calendar_date_time_selector layout, whose root is a LinearLayout, to six typed child
 * views. The one-argument inflate delegates to the three-argument one. That method inflates
 * without attaching, adds the root to parent when asked, and hands it to bind. bind finds each
 * child by id and either builds the immutable binding or throws NullPointerException naming the
 * first id it could not find. Each method first offers the call to PatchProxy with the static
 * changeQuickRedirect and returns the proxy's result when isSupported is set.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CalendarDateTimeSelectorBinding implements ViewBinding {
  /**
   * Static, so the same value reaches every PatchProxy.proxy call here, from getRoot as well as
   * from the static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are filled only through bind after every lookup succeeds, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final TPI18nTextView confirmButton;

  @NonNull
  public final LinearLayout linCalendarTime;

  @NonNull
  public final TextView returnselectedDateText;

  @NonNull
  public final TextView selectedDateText;

  @NonNull
  public final TextView selectedTimeText;

  @NonNull
  public final View viewCalendar;

  /**
   * Three TextView parameters sit side by side, so swapping any of them here or in bind's call
   * would compile and silently bind the wrong text views.
   */
  private CalendarDateTimeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView confirmButton, @NonNull LinearLayout linCalendarTime,
      @NonNull TextView returnselectedDateText, @NonNull TextView selectedDateText,
      @NonNull TextView selectedTimeText, @NonNull View viewCalendar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.linCalendarTime = linCalendarTime;
    this.returnselectedDateText = returnselectedDateText;
    this.selectedDateText = selectedDateText;
    this.selectedTimeText = selectedTimeText;
    this.viewCalendar = viewCalendar;
  }

  /**
   * Returns the stored root unless the proxy, called with this and false, reports a supported
   * result, which is cast to LinearLayout instead.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30024, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CalendarDateTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10247);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30021, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      CalendarDateTimeSelectorBinding patched = (CalendarDateTimeSelectorBinding) result.result;
      AppMethodBeat.o(10247);
      return patched;
    }
    // With no parent and false, the root comes back detached, and the caller must add it to a
    // hierarchy.
    CalendarDateTimeSelectorBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10247);
    return binding;
  }

  @NonNull
  public static CalendarDateTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10248);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30022,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      CalendarDateTimeSelectorBinding patched = (CalendarDateTimeSelectorBinding) result.result;
      AppMethodBeat.o(10248);
      return patched;
    }
    // attachToRoot false makes LayoutInflater return the layout's root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.calendar_date_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above remains in parent.
    CalendarDateTimeSelectorBinding binding = bind(root);
    AppMethodBeat.o(10248);
    return binding;
  }

  @NonNull
  public static CalendarDateTimeSelectorBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10249);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30023, new Class[]{View.class});
    if (result.isSupported) {
      CalendarDateTimeSelectorBinding patched = (CalendarDateTimeSelectorBinding) result.result;
      AppMethodBeat.o(10249);
      return patched;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null breaks out with id set to that view's
    // id. For example, if confirmButton and view_calendar are both absent, only confirmButton is
    // named in the exception.
    missingId: {
      id = R.ViewIds.confirmButton;
      TPI18nTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewIds.lin_calendar_time;
      LinearLayout linCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (linCalendarTime == null) {
        break missingId;
      }

      id = R.ViewIds.returnselectedDateText;
      TextView returnselectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (returnselectedDateText == null) {
        break missingId;
      }

      id = R.ViewIds.selectedDateText;
      TextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateText == null) {
        break missingId;
      }

      id = R.ViewIds.selectedTimeText;
      TextView selectedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.view_calendar;
      View viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      CalendarDateTimeSelectorBinding binding = new CalendarDateTimeSelectorBinding(
          (LinearLayout) rootView, confirmButton,
          linCalendarTime, returnselectedDateText, selectedDateText, selectedTimeText, viewCalendar);
      AppMethodBeat.o(10249);
      return binding;
    }
    // Turns the failing id into its package:type/entry resource name for the message; the exit
    // call below still runs before the throw, so the entry call at the top is matched.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10249);
    throw e;
  }
}
