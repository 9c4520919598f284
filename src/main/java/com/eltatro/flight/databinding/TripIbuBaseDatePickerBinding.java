/*
 * Binds a date-picker layout whose LinearLayout root holds an IBUDatePickerContainer and five
 * FlightTextView children, exposing each as a final field. Both inflate overloads end in bind: the
 * one-argument inflate calls the three-argument one with a null parent, and that one inflates,
 * optionally attaches, then binds. bind looks up the six children in a fixed order and stops at
 * the first one missing, so every binding it builds has all six fields set. getRoot, both inflate
 * overloads and bind each try PatchProxy.proxy first and trace their work with matching
 * AppMethodBeat.i and o calls.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerContainer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseDatePickerBinding implements ViewBinding {
  /**
   * Static hook shared by the class and handed to every PatchProxy.proxy call; getRoot passes this
   * with false, and the static factories pass null with true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IBUDatePickerContainer ibuDatePickerContainer;

  @NonNull
  public final FlightTextView tvCancel;

  @NonNull
  public final FlightTextView tvDesc;

  @NonNull
  public final FlightTextView tvDone;

  @NonNull
  public final FlightTextView tvSubTitle;

  @NonNull
  public final FlightTextView tvTitle2;

  private TripIbuBaseDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull IBUDatePickerContainer ibuDatePickerContainer, @NonNull FlightTextView tvCancel,
      @NonNull FlightTextView tvDesc, @NonNull FlightTextView tvDone,
      @NonNull FlightTextView tvSubTitle, @NonNull FlightTextView tvTitle2) {
    this.rootView = rootView;
    this.ibuDatePickerContainer = ibuDatePickerContainer;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77073);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15516, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View)proxyResult.result;
      AppMethodBeat.o(77073);
      return result;
    }
    // Reached only when the proxy does not answer; returns the same root that getRoot_2 exposes as
    // a LinearLayout.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77073);
    return root;
  }

  /**
   * Plain accessor with no proxy check or tracing.
   */
  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripIbuBaseDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77070);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15513, new Class[]{LayoutInflater.class}, TripIbuBaseDatePickerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerBinding result = (TripIbuBaseDatePickerBinding)proxyResult.result;
      AppMethodBeat.o(77070);
      return result;
    }
    // Delegates with a null parent and false, so the result is never attached anywhere.
    TripIbuBaseDatePickerBinding binding = TripIbuBaseDatePickerBinding.inflate(inflater, null, false);
    AppMethodBeat.o(77070);
    return binding;
  }

  @NonNull
  public static TripIbuBaseDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77071);
    // attachToParent travels as a boxed Byte, 1 or 0, matched against boolean.class in the
    // declared parameter types.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15514, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TripIbuBaseDatePickerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerBinding result = (TripIbuBaseDatePickerBinding)proxyResult.result;
      AppMethodBeat.o(77071);
      return result;
    }
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs,
    // instead of the parent; any parent given still supplies layout params.
    View root = inflater.inflate(R.layout.trip_ibu_base_date_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    TripIbuBaseDatePickerBinding binding = TripIbuBaseDatePickerBinding.bind(root);
    AppMethodBeat.o(77071);
    return binding;
  }

  @NonNull
  public static TripIbuBaseDatePickerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77072);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15515, new Class[]{View.class}, TripIbuBaseDatePickerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerBinding result = (TripIbuBaseDatePickerBinding)proxyResult.result;
      AppMethodBeat.o(77072);
      return result;
    }
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // id is updated before each search, so a break leaves it on the first missing child; if
    // tv_done and tv_title2 are both absent, the exception names tv_done because it is searched
    // first.
    missingId: {
      id = R.id.ibu_date_picker_container;
      IBUDatePickerContainer ibuDatePickerContainer = (IBUDatePickerContainer) rootView.findViewById(id);
      if (ibuDatePickerContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FlightTextView tvCancel = (FlightTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FlightTextView tvDesc = (FlightTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_done;
      FlightTextView tvDone = (FlightTextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      FlightTextView tvSubTitle = (FlightTextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      FlightTextView tvTitle2 = (FlightTextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      TripIbuBaseDatePickerBinding bind =  new TripIbuBaseDatePickerBinding((LinearLayout) rootView,
          ibuDatePickerContainer, tvCancel, tvDesc, tvDone, tvSubTitle, tvTitle2);
      AppMethodBeat.o(77072);
      return bind;
    }
    // Builds the message from the resource name of the missing ID and closes the trace bracket
    // before throwing, so i and o stay paired on this path too.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(77072);
    throw nullPointerException;
  }


}
