/*
 * Binds the views of layout activity_flight_add_passenger. The one-argument inflate calls the
 * three-argument one, which inflates the layout, optionally adds it to a parent and hands the root
 * to bind. bind looks up the five required children and stores them in final fields. Every method
 * first offers its arguments to PatchProxy.proxy with the changeQuickRedirect hook and returns the
 * proxy's result when it is marked isSupported. The static methods wrap their work in
 * AppMethodBeat.i and AppMethodBeat.o, passing the same number to both, and call o before each
 * return or throw.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.view.FlightBookPassengerEditItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightAddPassengerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final FlightBookPassengerEditItemView vBirthday;

  @NonNull
  public final FlightBookPassengerEditItemView vGender;

  @NonNull
  public final FlightBookPassengerEditItemView vGivenName;

  @NonNull
  public final FlightBookPassengerEditItemView vSurName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityFlightAddPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuide, @NonNull FlightBookPassengerEditItemView vBirthday,
      @NonNull FlightBookPassengerEditItemView vGender,
      @NonNull FlightBookPassengerEditItemView vGivenName,
      @NonNull FlightBookPassengerEditItemView vSurName) {
    this.rootView = rootView;
    this.llGuide = llGuide;
    this.vBirthday = vBirthday;
    this.vGender = vGender;
    this.vGivenName = vGivenName;
    this.vSurName = vSurName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Passes this and false where the static methods pass null and true, and records no
    // AppMethodBeat trace.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        31691, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  /**
   *
   * @return the root view of this binding
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightAddPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11717);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 31688, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerBinding patched = (ActivityFlightAddPassengerBinding) result.result;
      AppMethodBeat.o(11717);
      return patched;
    }
    // A null parent and false leave the returned root detached; this nested call runs its own
    // proxy check.
    ActivityFlightAddPassengerBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11717);
    return binding;
  }

  @NonNull
  public static ActivityFlightAddPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11718);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31689,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerBinding patched = (ActivityFlightAddPassengerBinding) result.result;
      AppMethodBeat.o(11718);
      return patched;
    }
    // Inflating with attachToRoot false and then calling addView makes the binding wrap the
    // inflated root, not the parent. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_flight_add_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityFlightAddPassengerBinding binding = bind(root);
    AppMethodBeat.o(11718);
    return binding;
  }

  @NonNull
  public static ActivityFlightAddPassengerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11719);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 31690, new Class[]{View.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerBinding patched = (ActivityFlightAddPassengerBinding) result.result;
      AppMethodBeat.o(11719);
      return patched;
    }
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The fixed lookup order decides which id the error names when several views are absent.
      id = ViewIds.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = ViewIds.v_birthday;
      FlightBookPassengerEditItemView vBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vBirthday == null) {
        break missingId;
      }

      id = ViewIds.v_gender;
      FlightBookPassengerEditItemView vGender = ViewBindings.findChildViewById(rootView, id);
      if (vGender == null) {
        break missingId;
      }

      id = ViewIds.v_given_name;
      FlightBookPassengerEditItemView vGivenName = ViewBindings.findChildViewById(rootView, id);
      if (vGivenName == null) {
        break missingId;
      }

      id = ViewIds.v_sur_name;
      FlightBookPassengerEditItemView vSurName = ViewBindings.findChildViewById(rootView, id);
      if (vSurName == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      ActivityFlightAddPassengerBinding binding = new ActivityFlightAddPassengerBinding(
          (LinearLayout) rootView, llGuide, vBirthday, vGender, vGivenName, vSurName);
      AppMethodBeat.o(11719);
      return binding;
    }
    // getResourceName expands the stored id into its full resource name for the message, and o
    // runs before the throw so every i call is paired with an o call.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11719);
    throw exception;
  }
}
