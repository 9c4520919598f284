/*
 * Binds the range-slider layout: a FrameLayout root with lower and upper SeekBars and min and max
 * FlightTextViews. A caller either inflates the layout or passes an existing root to bind, which
 * resolves all four children or throws NullPointerException naming the first one missing. Each
 * public method may instead return a result from PatchProxy.proxy when that result reports
 * isSupported. AppMethodBeat.i and AppMethodBeat.o bracket every method except getRoot_2, on every
 * exit path.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewSliderRangeBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Typed as FrameLayout and set from the exact view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final SeekBar lowerSeekBar;
  
  @NonNull
  public final FlightTextView maxTextView;
  
  @NonNull
  public final FlightTextView minTextView;
  
  @NonNull
  public final SeekBar upperSeekBar;
  
  /**
   * The parameters, lower seek bar, max text, min text, upper seek bar, follow the field order,
   * not a min-before-max order, so calls must keep this sequence.
   */
  private TripIbuBaseviewSliderRangeBinding(@NonNull FrameLayout rootView, @NonNull SeekBar lowerSeekBar, @NonNull FlightTextView maxTextView, @NonNull FlightTextView minTextView, @NonNull SeekBar upperSeekBar) {
    this.rootView = rootView;
    this.lowerSeekBar = lowerSeekBar;
    this.maxTextView = maxTextView;
    this.minTextView = minTextView;
    this.upperSeekBar = upperSeekBar;
  }
  
  @NonNull
  public static TripIbuBaseviewSliderRangeBinding bind(@NonNull View view) {
    AppMethodBeat.i(77104);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 15547, new Class[] { View.class }, TripIbuBaseviewSliderRangeBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewSliderRangeBinding proxied = (TripIbuBaseviewSliderRangeBinding)patchProxyResult.result;
      AppMethodBeat.o(77104);
      return proxied;
    } 
    // Lookups go lowerSeekBar, maxTextView, minTextView, upperSeekBar, with i set before each. If
    // only upperSeekBar is absent, the first three succeed and the message names upperSeekBar's
    // ID.
    int i = R.id.lowerSeekBar;
    SeekBar lowerBar = (SeekBar)view.findViewById(R.id.lowerSeekBar);
    if (lowerBar != null) {
      i = R.id.maxTextView;
      FlightTextView maxView = (FlightTextView)view.findViewById(R.id.maxTextView);
      if (maxView != null) {
        i = R.id.minTextView;
        FlightTextView minView = (FlightTextView)view.findViewById(R.id.minTextView);
        if (minView != null) {
          i = R.id.upperSeekBar;
          SeekBar upperBar = (SeekBar)view.findViewById(R.id.upperSeekBar);
          if (upperBar != null) {
            // The root is cast to FrameLayout; another root type throws ClassCastException even
            // when all four children were found.
            TripIbuBaseviewSliderRangeBinding binding = new TripIbuBaseviewSliderRangeBinding((FrameLayout)view, lowerBar, maxView, minView, upperBar);
            AppMethodBeat.o(77104);
            return binding;
          } 
        } 
      } 
    } 
    // o is called before the throw so every i call stays matched on the failure path too.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    AppMethodBeat.o(77104);
    throw exception;
  }
  
  @NonNull
  public static TripIbuBaseviewSliderRangeBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77102);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 15545, new Class[] { LayoutInflater.class }, TripIbuBaseviewSliderRangeBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewSliderRangeBinding proxied = (TripIbuBaseviewSliderRangeBinding)patchProxyResult.result;
      AppMethodBeat.o(77102);
      return proxied;
    } 
    // Calls the three-argument overload with a null parent and false.
    TripIbuBaseviewSliderRangeBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77102);
    return binding;
  }
  
  @NonNull
  public static TripIbuBaseviewSliderRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77103);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 15546, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, TripIbuBaseviewSliderRangeBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewSliderRangeBinding proxied = (TripIbuBaseviewSliderRangeBinding)patchProxyResult.result;
      AppMethodBeat.o(77103);
      return proxied;
    } 
    // The layout is never attached by the inflater itself, so the returned view is always the
    // layout root; addView attaches it afterwards when attachToParent is true, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.trip_ibu_baseview_slider_range, parent, false);
    if (attachToParent)
      parent.addView(view); 
    TripIbuBaseviewSliderRangeBinding binding = bind(view);
    AppMethodBeat.o(77103);
    return binding;
  }
  
  @NonNull
  public FrameLayout getRoot_2() {
    return this.rootView;
  }
  
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77105);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15548, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View)patchProxyResult.result;
      AppMethodBeat.o(77105);
      return view;
    } 
    // getRoot_2 gives the same object typed as FrameLayout; getRoot only widens it to View.
    FrameLayout frameLayout = getRoot_2();
    AppMethodBeat.o(77105);
    return (View)frameLayout;
  }
}
