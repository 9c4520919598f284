/*
 * Binds the view_date_time_picker layout, whose LinearLayout root must hold four NumberPicker
 * children for day, hour, minute and month plus a colon TextView. inflate with one argument
 * delegates to the three-argument form, which inflates and then calls bind; bind alone finds the
 * children and builds the binding through the private constructor. Each method first lets
 * PatchProxy supply a replacement result, and each static method brackets its normal path with
 * AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * @see ViewDateTimePickerBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)
 * @see ViewDateTimePickerBinding#inflate(android.view.LayoutInflater)
 * @see ViewDateTimePickerBinding#bind(android.view.View)
 */
public final class ViewDateTimePickerBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call; when the returned result is supported, it
   * replaces the method's own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerDay;

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final TextView tvColon;

  /**
   * Receives views already checked non-null by bind, its only caller.
   */
  private ViewDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerDay, @NonNull NumberPicker pickerHour,
      @NonNull NumberPicker pickerMinute, @NonNull NumberPicker pickerMonth,
      @NonNull TextView tvColon) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerMonth = pickerMonth;
    this.tvColon = tvColon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A supported hook result replaces the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22307,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Every return path below emits the matching AppMethodBeat.o before leaving.
    AppMethodBeat.i(3194);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        22304, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewDateTimePickerBinding patched = (ViewDateTimePickerBinding) result.result;
      AppMethodBeat.o(3194);
      return patched;
    }
    // No parent is given, so nothing is attached and the view has no parent yet.
    ViewDateTimePickerBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3194);
    return binding;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3195);
    // attachToParent travels as a Byte of 1 or 0, while boolean.class is still named as its type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22305,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewDateTimePickerBinding patched = (ViewDateTimePickerBinding) result.result;
      AppMethodBeat.o(3195);
      return patched;
    }
    // attachToRoot is fixed at false so the returned view is the layout root itself; attaching is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewDateTimePickerBinding binding = bind(root);
    AppMethodBeat.o(3195);
    return binding;
  }

  @NonNull
  public static ViewDateTimePickerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3196);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        22306, new Class[]{View.class});
    if (result.isSupported) {
      ViewDateTimePickerBinding patched = (ViewDateTimePickerBinding) result.result;
      AppMethodBeat.o(3196);
      return patched;
    }
    // id is set just before each lookup, so it names whichever child was missing when the block is
    // left.
    int id;
    missingId: {
      id = R.id.picker_day;
      NumberPicker pickerDay = ViewBindings.findChildViewById(rootView, R.id.picker_day);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, R.id.picker_hour);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, R.id.picker_minute);
      if (pickerMinute == null) {
        break missingId;
      }

      // Lookups run day, hour, minute, month, colon; if both hour and month are absent, the
      // exception reports hour because it is checked first.
      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, R.id.picker_month);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, R.id.tv_colon);
      if (tvColon == null) {
        break missingId;
      }

      // Only reached after all five children were found.
      ViewDateTimePickerBinding binding = new ViewDateTimePickerBinding((LinearLayout) rootView,
          pickerDay, pickerHour, pickerMinute, pickerMonth, tvColon);
      AppMethodBeat.o(3196);
      return binding;
    }
    // getResourceName turns the recorded id into its full resource name for the message; the exit
    // marker is emitted before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(3196);
    throw exception;
  }
}
