/*
 * Binds a RelativeLayout page holding a TrainCalendarView, a week row, a top bar with an arrow and
 * text views, and a divider view to typed final fields. Inflate with no parent forwards to the
 * three-argument inflate, which inflates, attaches if asked and calls bind; bind can also wrap a
 * view inflated elsewhere. Bind looks the children up by ID one at a time and throws on the first
 * missing one, so a built holder never has a null field. PatchProxy is asked first in every public
 * method and a supported result replaces the normal work.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.TrainCalendarView;
import com.eltatro.common.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class SelectCalendarPageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as the container field, since bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView arrRight;

  @NonNull
  public final TrainCalendarView calendarView;

  /**
   * Not found by ID: bind fills it with the root view itself, so it equals getRoot's result.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a plain View, so the line element may be of any view class in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TPI18nTextView textView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout weekLayout;

  private SelectCalendarPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLayout, @NonNull ImageView arrRight,
      @NonNull TrainCalendarView calendarView, @NonNull RelativeLayout container,
      @NonNull View line, @NonNull TPI18nTextView textView, @NonNull TextView timeText,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.arrRight = arrRight;
    this.calendarView = calendarView;
    this.container = container;
    this.line = line;
    this.textView = textView;
    this.timeText = timeText;
    this.topLayout = topLayout;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    AppMethodBeat.i(75972);
    // A supported patch result is cast to RelativeLayout, so a replacement must return one even
    // though the proxy is told View.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14494, new Class[0], View.class);
    if (result.isSupported) {
      RelativeLayout patched = (RelativeLayout) result.result;
      AppMethodBeat.o(75972);
      return patched;
    }
    AppMethodBeat.o(75972);
    return rootView;
  }

  @NonNull
  public static SelectCalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(75969);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14491, new Class[]{LayoutInflater.class}, SelectCalendarPageBinding.class);
    if (result.isSupported) {
      SelectCalendarPageBinding patched = (SelectCalendarPageBinding) result.result;
      AppMethodBeat.o(75969);
      return patched;
    }
    SelectCalendarPageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(75969);
    return binding;
  }

  @NonNull
  public static SelectCalendarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(75970);
    // attachToParent is boxed as a Byte of 1 or 0 for the argument array, with boolean.class
    // naming its type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 14492, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SelectCalendarPageBinding.class);
    if (result.isSupported) {
      SelectCalendarPageBinding patched = (SelectCalendarPageBinding) result.result;
      AppMethodBeat.o(75970);
      return patched;
    }
    // Inflating without attaching lets parent supply layout params while still returning the page
    // root; addView below attaches it and fails if parent is null.
    View root = inflater.inflate(R.layout.select_calendar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SelectCalendarPageBinding binding = bind(root);
    AppMethodBeat.o(75970);
    return binding;
  }

  @NonNull
  public static SelectCalendarPageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(75971);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14493, new Class[]{View.class}, SelectCalendarPageBinding.class);
    if (result.isSupported) {
      SelectCalendarPageBinding patched = (SelectCalendarPageBinding) result.result;
      AppMethodBeat.o(75971);
      return patched;
    }
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null breaks out with id set to the failed view.
    // Example: if all_layout, arr_right and calendar_view resolve but line does not, the error
    // names line and the later four are skipped.
    missingId: {
      id = R.id.all_layout;
      RelativeLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.arr_right;
      ImageView arrRight = rootView.findViewById(id);
      if (arrRight == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      TrainCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // No lookup and no change to id here; the cast needs a RelativeLayout root, which the
      // constructor call below needs too.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TPI18nTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      SelectCalendarPageBinding binding = new SelectCalendarPageBinding((RelativeLayout) rootView, allLayout, arrRight,
          calendarView, container, line, textView, timeText, topLayout, weekLayout);
      AppMethodBeat.o(75971);
      return binding;
    }
    // Converts the failed id to its package:type/entry name for the message, closing the trace
    // bracket before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(75971);
    throw exception;
  }
}
