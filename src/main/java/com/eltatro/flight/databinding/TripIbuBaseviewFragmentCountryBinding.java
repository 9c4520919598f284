/*
 * Binds the country-list layout: it takes a RelativeLayout root and looks up four child views by
 * ID, an index label, a StickyListHeadersListView, an IbuSlideBar2 and a fire icon, and keeps each
 * in a public final field. Both inflate overloads end in bind, and bind can also be called
 * directly on a view inflated elsewhere. Each public method first passes its arguments to
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body. AppMethodBeat.i and AppMethodBeat.o bracket every method except getRoot_2,
 * with o called before each return and throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.locale.country.widget.IbuSlideBar2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class TripIbuBaseviewFragmentCountryBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final FlightTextView baseviewActivityCountryIndex;
  
  @NonNull
  public final StickyListHeadersListView baseviewActivityCountryListview;
  
  @NonNull
  public final IbuSlideBar2 baseviewActivityCountrySbBar;
  
  @NonNull
  public final ImageView ivFire;
  
  private TripIbuBaseviewFragmentCountryBinding(@NonNull RelativeLayout rootView, @NonNull FlightTextView baseviewActivityCountryIndex, @NonNull StickyListHeadersListView baseviewActivityCountryListview, @NonNull IbuSlideBar2 baseviewActivityCountrySbBar, @NonNull ImageView ivFire) {
    this.rootView = rootView;
    this.baseviewActivityCountryIndex = baseviewActivityCountryIndex;
    this.baseviewActivityCountryListview = baseviewActivityCountryListview;
    this.baseviewActivityCountrySbBar = baseviewActivityCountrySbBar;
    this.ivFire = ivFire;
  }
  
  @NonNull
  public static TripIbuBaseviewFragmentCountryBinding bind(@NonNull View view) {
    AppMethodBeat.i(77096);
    // Static methods pass null as the instance and true as the static flag, with Class arrays
    // giving the parameter and return types; a supported result skips every lookup below.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 15539, new Class[] { View.class }, TripIbuBaseviewFragmentCountryBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewFragmentCountryBinding proxied = (TripIbuBaseviewFragmentCountryBinding)patchProxyResult.result;
      AppMethodBeat.o(77096);
      return proxied;
    } 
    // i always holds the ID of the lookup in progress, so the failure message names the first
    // missing view. Lookups run in a fixed order and stop at the first null: if the index is found
    // but the list is not, i still holds the list's ID when control falls through to the throw.
    int i = R.id.baseview_activity_country_index;
    FlightTextView indexView = (FlightTextView)view.findViewById(R.id.baseview_activity_country_index);
    if (indexView != null) {
      i = R.id.baseview_activity_country_listview;
      StickyListHeadersListView listView = (StickyListHeadersListView)view.findViewById(R.id.baseview_activity_country_listview);
      if (listView != null) {
        i = R.id.baseview_activity_country_sb_bar;
        IbuSlideBar2 slideBar = (IbuSlideBar2)view.findViewById(R.id.baseview_activity_country_sb_bar);
        if (slideBar != null) {
          i = R.id.iv_fire;
          ImageView fireView = (ImageView)view.findViewById(R.id.iv_fire);
          if (fireView != null) {
            // The root is cast to RelativeLayout, so a root of another type fails with
            // ClassCastException even when all four children exist.
            TripIbuBaseviewFragmentCountryBinding binding = new TripIbuBaseviewFragmentCountryBinding((RelativeLayout)view, indexView, listView, slideBar, fireView);
            AppMethodBeat.o(77096);
            return binding;
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null; getResourceName turns i into its full
    // package:type/entry name, and o runs before the throw so the i/o pair stays balanced.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    AppMethodBeat.o(77096);
    throw exception;
  }
  
  @NonNull
  public static TripIbuBaseviewFragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77094);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 15537, new Class[] { LayoutInflater.class }, TripIbuBaseviewFragmentCountryBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewFragmentCountryBinding proxied = (TripIbuBaseviewFragmentCountryBinding)patchProxyResult.result;
      AppMethodBeat.o(77094);
      return proxied;
    } 
    // Passes no parent, so the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    TripIbuBaseviewFragmentCountryBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77094);
    return binding;
  }
  
  @NonNull
  public static TripIbuBaseviewFragmentCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77095);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 15538, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, TripIbuBaseviewFragmentCountryBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewFragmentCountryBinding proxied = (TripIbuBaseviewFragmentCountryBinding)patchProxyResult.result;
      AppMethodBeat.o(77095);
      return proxied;
    } 
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // inflater returns the layout's own root rather than parent; attaching is done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View view = inflater.inflate(R.layout.trip_ibu_baseview_fragment_country, parent, false);
    if (attachToParent)
      parent.addView(view); 
    TripIbuBaseviewFragmentCountryBinding binding = bind(view);
    AppMethodBeat.o(77095);
    return binding;
  }
  
  @NonNull
  public RelativeLayout getRoot_2() {
    return this.rootView;
  }
  
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77097);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15540, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View)patchProxyResult.result;
      AppMethodBeat.o(77097);
      return view;
    } 
    RelativeLayout relativeLayout = getRoot_2();
    AppMethodBeat.o(77097);
    return (View)relativeLayout;
  }
}
