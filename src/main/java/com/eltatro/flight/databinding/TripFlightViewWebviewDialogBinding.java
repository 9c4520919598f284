/*
 * Holds the root RelativeLayout of a web-view dialog layout together with its one required child,
 * a FlightCommonPopWebView found by ID. The parentless inflate delegates to the parent-aware
 * inflate, which inflates the layout, attaches it if asked, then hands the root to bind. bind
 * checks that the child exists and calls the private constructor. getRoot, both inflate overloads
 * and bind consult PatchProxy.proxy before their normal body and bracket the work with
 * AppMethodBeat.i and o, calling o before every return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightCommonPopWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightViewWebviewDialogBinding implements ViewBinding {
  /**
   * Static and shared by all instances; handed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlightCommonPopWebView wvContent;

  private TripFlightViewWebviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FlightCommonPopWebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77069);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15512, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View)proxyResult.result;
      AppMethodBeat.o(77069);
      return result;
    }
    // This is the same object getRoot_2 returns; getRoot only adds the proxy check and tracing
    // around it.
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(77069);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripFlightViewWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77066);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15509, new Class[]{LayoutInflater.class}, TripFlightViewWebviewDialogBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewWebviewDialogBinding result = (TripFlightViewWebviewDialogBinding)proxyResult.result;
      AppMethodBeat.o(77066);
      return result;
    }
    // No parent and no attaching, so the caller gets the root detached.
    TripFlightViewWebviewDialogBinding binding = TripFlightViewWebviewDialogBinding.inflate(inflater, null, false);
    AppMethodBeat.o(77066);
    return binding;
  }

  @NonNull
  public static TripFlightViewWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77067);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15510, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TripFlightViewWebviewDialogBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewWebviewDialogBinding result = (TripFlightViewWebviewDialogBinding)proxyResult.result;
      AppMethodBeat.o(77067);
      return result;
    }
    // attachToRoot stays false so inflate returns the layout root rather than the parent; a
    // supplied parent still provides layout params, and attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.trip_flight_view_webview_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    TripFlightViewWebviewDialogBinding binding = TripFlightViewWebviewDialogBinding.bind(root);
    AppMethodBeat.o(77067);
    return binding;
  }

  @NonNull
  public static TripFlightViewWebviewDialogBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77068);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15511, new Class[]{View.class}, TripFlightViewWebviewDialogBinding.class);
    if (proxyResult.isSupported) {
      TripFlightViewWebviewDialogBinding result = (TripFlightViewWebviewDialogBinding)proxyResult.result;
      AppMethodBeat.o(77068);
      return result;
    }
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // With only one child, the labelled block still routes a failed lookup to the shared error
    // path, which builds its message from id.
    missingId: {
      id = R.id.wv_content;
      FlightCommonPopWebView wvContent = (FlightCommonPopWebView) rootView.findViewById(id);
      if (wvContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      TripFlightViewWebviewDialogBinding bind =  new TripFlightViewWebviewDialogBinding((RelativeLayout) rootView,
          wvContent);
      AppMethodBeat.o(77068);
      return bind;
    }
    // The message carries the resource name of wv_content, the only ID this method can report.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(77068);
    throw nullPointerException;
  }


}
