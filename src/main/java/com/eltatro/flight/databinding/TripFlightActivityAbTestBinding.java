/*
 * Binds the trip_flight_activity_ab_test layout, whose root is a ScrollView holding a Button and a
 * ListLinearLayout, both required. inflate creates the tree and hands it to bind, and bind looks
 * up both children by ID. bind throws a NullPointerException naming the first ID it cannot find.
 * Each method returns a supported PatchProxy result in place of its own, and the static methods
 * pair AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.layout.ListLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripFlightActivityAbTestBinding implements ViewBinding {
  // Hot-patch hook used by PatchProxy
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnInsuranceClear;

  @NonNull
  public final ListLinearLayout llContent;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private TripFlightActivityAbTestBinding(@NonNull ScrollView rootView,
      @NonNull Button btnInsuranceClear, @NonNull ListLinearLayout llContent) {
    this.rootView = rootView;
    this.btnInsuranceClear = btnInsuranceClear;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // getRoot has no AppMethodBeat bracket; it returns either the patched ScrollView or the stored
    // one.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31906,
        new Class[0]);
    if (result.isSupported) {
      return (ScrollView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static TripFlightActivityAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11880);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31903,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      TripFlightActivityAbTestBinding patched = (TripFlightActivityAbTestBinding) result.result;
      AppMethodBeat.o(11880);
      return patched;
    }
    TripFlightActivityAbTestBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11880);
    return binding;
  }

  @NonNull
  public static TripFlightActivityAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11881);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31904,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      TripFlightActivityAbTestBinding patched = (TripFlightActivityAbTestBinding) result.result;
      AppMethodBeat.o(11881);
      return patched;
    }
    // Inflated with attachToRoot false so the ScrollView root itself comes back. attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.trip_flight_activity_ab_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TripFlightActivityAbTestBinding binding = bind(root);
    AppMethodBeat.o(11881);
    return binding;
  }

  @NonNull
  public static TripFlightActivityAbTestBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11882);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31905,
        new Class[]{View.class});
    if (result.isSupported) {
      TripFlightActivityAbTestBinding patched = (TripFlightActivityAbTestBinding) result.result;
      AppMethodBeat.o(11882);
      return patched;
    }
    int id;
    // The button is looked up first, so if both views are missing the error names
    // btn_insurance_clear.
    missingId: {
      id = R.id.btn_insurance_clear;
      Button btnInsuranceClear = ViewBindings.findChildViewById(rootView, id);
      if (btnInsuranceClear == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ListLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      TripFlightActivityAbTestBinding binding = new TripFlightActivityAbTestBinding((ScrollView) rootView,
          btnInsuranceClear, llContent);
      AppMethodBeat.o(11882);
      return binding;
    }
    // Builds the message from the resource name of the last ID tried, for example one ending in
    // id/ll_content when only the list layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace before throwing, so the failure path stays paired with the AppMethodBeat.i
    // call on entry.
    AppMethodBeat.o(11882);
    throw exception;
  }
}
