/*
 * Binds the picker layout: a LinearLayout root holding cancel, done and title FlightTextViews and
 * a PickerWheelView. inflate builds the view tree and hands it to bind, which finds the four
 * children and passes them to the private constructor. Every public method checks PatchProxy.proxy
 * first and returns its result when supported. Every method except getRoot_2 is wrapped in
 * AppMethodBeat.i/o calls that share one number per method.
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
import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewPicker2Binding implements ViewBinding {
  /**
   * One static value for the whole class; each PatchProxy.proxy call here passes it, and only
   * getRoot passes this as the instance with the static flag false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final FlightTextView tvCancel;
  
  @NonNull
  public final FlightTextView tvDone;
  
  @NonNull
  public final FlightTextView tvTitle2;
  
  @NonNull
  public final PickerWheelView wvDay;
  
  /**
   * Private, so instances come only from bind, after all four children have been found non-null.
   */
  private TripIbuBaseviewPicker2Binding(@NonNull LinearLayout rootView, @NonNull FlightTextView tvCancel, @NonNull FlightTextView tvDone, @NonNull FlightTextView tvTitle2, @NonNull PickerWheelView wvDay) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle2 = tvTitle2;
    this.wvDay = wvDay;
  }
  
  @NonNull
  public static TripIbuBaseviewPicker2Binding bind(@NonNull View view) {
    AppMethodBeat.i(77100);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 15543, new Class[] { View.class }, TripIbuBaseviewPicker2Binding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewPicker2Binding proxied = (TripIbuBaseviewPicker2Binding)patchProxyResult.result;
      AppMethodBeat.o(77100);
      return proxied;
    } 
    // The order is cancel, done, title, then wheel, and i moves one step ahead of each lookup. For
    // example, with tv_cancel and tv_done present but tv_title2 absent, i equals R.id.tv_title2
    // when the nested checks fall through.
    int i = R.id.tv_cancel;
    FlightTextView cancelView = (FlightTextView)view.findViewById(R.id.tv_cancel);
    if (cancelView != null) {
      i = R.id.tv_done;
      FlightTextView doneView = (FlightTextView)view.findViewById(R.id.tv_done);
      if (doneView != null) {
        i = R.id.tv_title2;
        FlightTextView titleView = (FlightTextView)view.findViewById(R.id.tv_title2);
        if (titleView != null) {
          i = R.id.wv_day;
          PickerWheelView pickerWheelView = (PickerWheelView)view.findViewById(R.id.wv_day);
          if (pickerWheelView != null) {
            // Casting the root to LinearLayout requires the layout's top element to be one; the
            // four children may sit at any depth, since findViewById searches the whole subtree.
            TripIbuBaseviewPicker2Binding binding = new TripIbuBaseviewPicker2Binding((LinearLayout)view, cancelView, doneView, titleView, pickerWheelView);
            AppMethodBeat.o(77100);
            return binding;
          } 
        } 
      } 
    } 
    // The message carries the resource name of the first missing ID, not just its number.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    AppMethodBeat.o(77100);
    throw exception;
  }
  
  @NonNull
  public static TripIbuBaseviewPicker2Binding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77098);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 15541, new Class[] { LayoutInflater.class }, TripIbuBaseviewPicker2Binding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewPicker2Binding proxied = (TripIbuBaseviewPicker2Binding)patchProxyResult.result;
      AppMethodBeat.o(77098);
      return proxied;
    } 
    // The one-argument form is the same as passing a null parent and false.
    TripIbuBaseviewPicker2Binding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77098);
    return binding;
  }
  
  @NonNull
  public static TripIbuBaseviewPicker2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77099);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 15542, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, TripIbuBaseviewPicker2Binding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewPicker2Binding proxied = (TripIbuBaseviewPicker2Binding)patchProxyResult.result;
      AppMethodBeat.o(77099);
      return proxied;
    } 
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; addView then attaches it when asked, and a null parent with attachToParent true
    // throws there.
    View view = inflater.inflate(R.layout.trip_ibu_baseview_picker_2, parent, false);
    if (attachToParent)
      parent.addView(view); 
    TripIbuBaseviewPicker2Binding binding = bind(view);
    AppMethodBeat.o(77099);
    return binding;
  }
  
  @NonNull
  public LinearLayout getRoot_2() {
    return this.rootView;
  }
  
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77101);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15544, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View)patchProxyResult.result;
      AppMethodBeat.o(77101);
      return view;
    } 
    LinearLayout linearLayout = getRoot_2();
    AppMethodBeat.o(77101);
    return (View)linearLayout;
  }
}
