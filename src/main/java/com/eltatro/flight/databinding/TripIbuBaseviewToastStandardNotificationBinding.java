/*
 * Binds the standard toast-notification layout: a FrameLayout root with one TextView. Both inflate
 * overloads inflate the layout and hand the root to bind, which finds the text view and builds the
 * binding or throws NullPointerException naming the missing ID. Before its own body, each public
 * method returns the PatchProxy.proxy result when that result reports isSupported. AppMethodBeat.i
 * and AppMethodBeat.o wrap every method except getRoot_2.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseviewToastStandardNotificationBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final TextView tvText;
  
  /**
   * Private; only bind creates instances, once tvText has been found.
   */
  private TripIbuBaseviewToastStandardNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }
  
  @NonNull
  public static TripIbuBaseviewToastStandardNotificationBinding bind(@NonNull View view) {
    AppMethodBeat.i(77108);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 15551, new Class[] { View.class }, TripIbuBaseviewToastStandardNotificationBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewToastStandardNotificationBinding proxied = (TripIbuBaseviewToastStandardNotificationBinding)patchProxyResult.result;
      AppMethodBeat.o(77108);
      return proxied;
    } 
    // With a single lookup, i never changes, so it is always R.id.tv_text, and the check fails
    // fast before the binding is built.
    int i = R.id.tv_text;
    TextView textView = (TextView)view.findViewById(R.id.tv_text);
    if (textView == null) {
      // o runs before the throw, keeping the tracing calls paired when tv_text is absent.
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
      AppMethodBeat.o(77108);
      throw nullPointerException;
    } 
    // The root must be a FrameLayout or this cast throws ClassCastException, even when tv_text
    // exists.
    TripIbuBaseviewToastStandardNotificationBinding tripIbuBaseviewToastStandardNotificationBinding = new TripIbuBaseviewToastStandardNotificationBinding((FrameLayout)view, textView);
    AppMethodBeat.o(77108);
    return tripIbuBaseviewToastStandardNotificationBinding;
  }
  
  @NonNull
  public static TripIbuBaseviewToastStandardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77106);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 15549, new Class[] { LayoutInflater.class }, TripIbuBaseviewToastStandardNotificationBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewToastStandardNotificationBinding proxied = (TripIbuBaseviewToastStandardNotificationBinding)patchProxyResult.result;
      AppMethodBeat.o(77106);
      return proxied;
    } 
    // A null parent and false mean no parent layout params and no attachment.
    TripIbuBaseviewToastStandardNotificationBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(77106);
    return binding;
  }
  
  @NonNull
  public static TripIbuBaseviewToastStandardNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77107);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 15550, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, TripIbuBaseviewToastStandardNotificationBinding.class);
    if (patchProxyResult.isSupported) {
      TripIbuBaseviewToastStandardNotificationBinding proxied = (TripIbuBaseviewToastStandardNotificationBinding)patchProxyResult.result;
      AppMethodBeat.o(77107);
      return proxied;
    } 
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done by hand afterwards, and with attachToParent true a null parent throws at
    // addView.
    View view = inflater.inflate(R.layout.trip_ibu_baseview_toast_standard_notification, parent, false);
    if (attachToParent)
      parent.addView(view); 
    TripIbuBaseviewToastStandardNotificationBinding binding = bind(view);
    AppMethodBeat.o(77107);
    return binding;
  }
  
  @NonNull
  public FrameLayout getRoot_2() {
    // Returns the typed root directly, with no proxy check and no tracing.
    return this.rootView;
  }
  
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77109);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15552, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View)patchProxyResult.result;
      AppMethodBeat.o(77109);
      return view;
    } 
    // Same object as getRoot_2, widened to View for the ViewBinding interface.
    FrameLayout frameLayout = getRoot_2();
    AppMethodBeat.o(77109);
    return (View)frameLayout;
  }
}
