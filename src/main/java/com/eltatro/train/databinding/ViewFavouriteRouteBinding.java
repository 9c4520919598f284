/*
 * Wraps a layout with a LinearLayout root and four required custom views: two TPFavouriteFlowView
 * instances, a TPFavouritePassengerView and a TPFavouriteStationView. The inflate methods build
 * the tree from a layout resource, optionally attach it to a parent, and then call bind. bind
 * finds each child by id in a fixed order, and on the first miss it throws a NullPointerException
 * with that id's resource name. Each inflate method, bind and getRoot first asks PatchProxy.proxy
 * for a replacement result and returns that result when isSupported is true.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.business.pin.view.TPFavouriteFlowView;
import com.eltatro.train.business.pin.view.TPFavouritePassengerView;
import com.eltatro.train.business.pin.view.TPFavouriteStationView;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class ViewFavouriteRouteBinding implements ViewBinding {
  /**
   * Static value shared across the class; it goes into every PatchProxy.proxy call along with a
   * per-method number and the method's parameter and return types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * classView and ticketTypeView share the TPFavouriteFlowView type, so only their lookup ids tell
   * them apart. Swapping those ids would compile but bind each field to the other view.
   */
  @NonNull
  public final TPFavouriteFlowView classView;

  @NonNull
  public final TPFavouritePassengerView passengerView;

  @NonNull
  public final TPFavouriteStationView stationView;

  @NonNull
  public final TPFavouriteFlowView ticketTypeView;

  /**
   * The constructor parameters follow the field order: classView, passengerView, stationView,
   * ticketTypeView. Because the two flow views share a type, passing them in the wrong order would
   * still compile.
   */
  private ViewFavouriteRouteBinding(@NonNull LinearLayout rootView,
      @NonNull TPFavouriteFlowView classView, @NonNull TPFavouritePassengerView passengerView,
      @NonNull TPFavouriteStationView stationView,
      @NonNull TPFavouriteFlowView ticketTypeView) {
    this.rootView = rootView;
    this.classView = classView;
    this.passengerView = passengerView;
    this.stationView = stationView;
    this.ticketTypeView = ticketTypeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80485);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18805, new Class[0], View.class);
    if (result.isSupported) {
        View patchedRoot = (View) result.result;
        AppMethodBeat.o(80485);
        return patchedRoot;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80485);
    return root;
  }

  @NonNull
  public static ViewFavouriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80482);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18802, new Class[]{LayoutInflater.class}, ViewFavouriteRouteBinding.class);
    if (result.isSupported) {
        ViewFavouriteRouteBinding patched = (ViewFavouriteRouteBinding) result.result;
        AppMethodBeat.o(80482);
        return patched;
    }
    // Uses a null parent and false, so the result is detached and has no layout params from a
    // parent.
    ViewFavouriteRouteBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80482);
    return binding;
  }

  @NonNull
  public static ViewFavouriteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80483);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 18803, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewFavouriteRouteBinding.class);
    if (result.isSupported) {
        ViewFavouriteRouteBinding patched = (ViewFavouriteRouteBinding) result.result;
        AppMethodBeat.o(80483);
        return patched;
    }
    // Inflates without attaching, so the returned object is the layout root itself; attaching
    // happens below only if requested.
    View root = inflater.inflate(2131428344, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException after
    // the tree has been built.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so an inflated tree passes the same required-view checks as
    // a view given straight to bind.
    ViewFavouriteRouteBinding binding = bind(root);
    AppMethodBeat.o(80483);
    return binding;
  }

  @NonNull
  public static ViewFavouriteRouteBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80484);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18804, new Class[]{View.class}, ViewFavouriteRouteBinding.class);
    if (result.isSupported) {
        ViewFavouriteRouteBinding patched = (ViewFavouriteRouteBinding) result.result;
        AppMethodBeat.o(80484);
        return patched;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order classView, passengerView, stationView, ticketTypeView. For
      // example, if stationView is missing, id holds stationView's id at the break, and
      // ticketTypeView is not searched.
      id = 2131231250;
      TPFavouriteFlowView classView = rootView.findViewById(id);
      if (classView == null) {
        break missingId;
      }

      id = 2131232938;
      TPFavouritePassengerView passengerView = rootView.findViewById(id);
      if (passengerView == null) {
        break missingId;
      }

      id = 2131233573;
      TPFavouriteStationView stationView = rootView.findViewById(id);
      if (stationView == null) {
        break missingId;
      }

      id = 2131233776;
      // findViewById returns the declared type, so a view of another class under this id fails
      // with ClassCastException here rather than with the missing-view error.
      TPFavouriteFlowView ticketTypeView = rootView.findViewById(id);
      if (ticketTypeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      ViewFavouriteRouteBinding binding = new ViewFavouriteRouteBinding((LinearLayout) rootView, classView, passengerView,
          stationView, ticketTypeView);
      AppMethodBeat.o(80484);
      return binding;
    }
    // Reached only by a break, so id names the failed lookup. The resource name makes the message
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80484);
    throw e;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
