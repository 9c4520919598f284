/*
 * Binds the views of layout activity_flight_add_passenger_card, whose root is a ScrollView, to
 * fourteen final fields. Control runs from the one-argument inflate into the three-argument
 * inflate, which inflates, optionally attaches and passes the root to bind. bind finds each child
 * by id and either builds the holder or throws an error naming the first id it could not find.
 * Each method tries PatchProxy.proxy with changeQuickRedirect first and returns the patched result
 * when it is supported. The static methods pair AppMethodBeat.i and AppMethodBeat.o around every
 * exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.module.passengerpackage.view.EditContainer;
import com.ctrip.ibu.flight.widget.baseview.FlightCheckBox;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.framework.baseview.widget.shadow.ShadowCard;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInput;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityFlightAddPassengerCardBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; the methods run their own
   * bodies whenever the proxy result is not marked isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private as the concrete ScrollView; getRoot exposes it as a View and getRootLayout as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShadowCard cardEnable;

  @NonNull
  public final FlightCheckBox cbKeepStatus;

  @NonNull
  public final EditContainer clAirline;

  @NonNull
  public final EditContainer clPassenger;

  @NonNull
  public final IBUTextInput etAirline;

  @NonNull
  public final IBUTextInput etPassenger;

  @NonNull
  public final FlightIconFontView ivTip;

  @NonNull
  public final LinearLayout llKeepStatus;

  @NonNull
  public final IBUTextInput tvCardNo;

  @NonNull
  public final FlightTextView tvDoneEnable;

  @NonNull
  public final FlightTextView tvDoneUnable;

  @NonNull
  public final IBUTextInput tvPassword;

  @NonNull
  public final FlightTextView tvProtocol;

  @NonNull
  public final FlightTextView tvTips;

  /**
   * Reached only from bind, so every argument has already passed a null check. The parameter order
   * must match the call in bind, where adjacent arguments often share a type, such as etAirline
   * and etPassenger or tvDoneEnable and tvDoneUnable, so a swap would still compile.
   */
  private ActivityFlightAddPassengerCardBinding(@NonNull ScrollView rootView,
      @NonNull ShadowCard cardEnable, @NonNull FlightCheckBox cbKeepStatus,
      @NonNull EditContainer clAirline, @NonNull EditContainer clPassenger,
      @NonNull IBUTextInput etAirline, @NonNull IBUTextInput etPassenger,
      @NonNull FlightIconFontView ivTip, @NonNull LinearLayout llKeepStatus,
      @NonNull IBUTextInput tvCardNo, @NonNull FlightTextView tvDoneEnable,
      @NonNull FlightTextView tvDoneUnable, @NonNull IBUTextInput tvPassword,
      @NonNull FlightTextView tvProtocol, @NonNull FlightTextView tvTips) {
    this.rootView = rootView;
    this.cardEnable = cardEnable;
    this.cbKeepStatus = cbKeepStatus;
    this.clAirline = clAirline;
    this.clPassenger = clPassenger;
    this.etAirline = etAirline;
    this.etPassenger = etPassenger;
    this.ivTip = ivTip;
    this.llKeepStatus = llKeepStatus;
    this.tvCardNo = tvCardNo;
    this.tvDoneEnable = tvDoneEnable;
    this.tvDoneUnable = tvDoneUnable;
    this.tvPassword = tvPassword;
    this.tvProtocol = tvProtocol;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        31695, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Falls back to getRootLayout, which has no proxy check, so when unpatched both methods return
    // the same ScrollView.
    return getRootLayout();
  }

  /**
   *
   * @return the root view of this binding
   */
  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightAddPassengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11720);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 31692, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerCardBinding patched =
          (ActivityFlightAddPassengerCardBinding) result.result;
      AppMethodBeat.o(11720);
      return patched;
    }
    // Delegates with a null parent and false, so the result is attached nowhere and the
    // three-argument method's own patch check also runs.
    ActivityFlightAddPassengerCardBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11720);
    return binding;
  }

  @NonNull
  public static ActivityFlightAddPassengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11721);
    // attachToParent travels in the argument array as a Byte of 1 or 0, while the type array
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31693,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerCardBinding patched =
          (ActivityFlightAddPassengerCardBinding) result.result;
      AppMethodBeat.o(11721);
      return patched;
    }
    // The layout is always inflated unattached, and addView is called only when attaching is
    // requested. This makes the binding wrap the inflated root rather than the parent, and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flight_add_passenger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityFlightAddPassengerCardBinding binding = bind(root);
    AppMethodBeat.o(11721);
    return binding;
  }

  @NonNull
  public static ActivityFlightAddPassengerCardBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11722);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 31694, new Class[]{View.class});
    if (result.isSupported) {
      ActivityFlightAddPassengerCardBinding patched =
          (ActivityFlightAddPassengerCardBinding) result.result;
      AppMethodBeat.o(11722);
      return patched;
    }
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if only tv_password and tv_tips were absent, the
      // first eleven lookups succeed, id stops at tv_password, and the message names tv_password
      // but never tv_tips.
      id = ViewIds.card_enable;
      ShadowCard cardEnable = ViewBindings.findChildViewById(rootView, id);
      if (cardEnable == null) {
        break missingId;
      }

      id = ViewIds.cb_keep_status;
      FlightCheckBox cbKeepStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbKeepStatus == null) {
        break missingId;
      }

      id = ViewIds.cl_airline;
      EditContainer clAirline = ViewBindings.findChildViewById(rootView, id);
      if (clAirline == null) {
        break missingId;
      }

      id = ViewIds.cl_passenger;
      EditContainer clPassenger = ViewBindings.findChildViewById(rootView, id);
      if (clPassenger == null) {
        break missingId;
      }

      id = ViewIds.et_airline;
      IBUTextInput etAirline = ViewBindings.findChildViewById(rootView, id);
      if (etAirline == null) {
        break missingId;
      }

      id = ViewIds.et_passenger;
      IBUTextInput etPassenger = ViewBindings.findChildViewById(rootView, id);
      if (etPassenger == null) {
        break missingId;
      }

      id = ViewIds.iv_tip;
      FlightIconFontView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds.ll_keep_status;
      LinearLayout llKeepStatus = ViewBindings.findChildViewById(rootView, id);
      if (llKeepStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_card_no;
      IBUTextInput tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = ViewIds.tv_done_enable;
      FlightTextView tvDoneEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneEnable == null) {
        break missingId;
      }

      id = ViewIds.tv_done_unable;
      FlightTextView tvDoneUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneUnable == null) {
        break missingId;
      }

      id = ViewIds.tv_password;
      IBUTextInput tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_protocol;
      FlightTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      FlightTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all fourteen children are found, so a root of
      // another type raises ClassCastException instead of the missing-view error.
      ActivityFlightAddPassengerCardBinding binding = new ActivityFlightAddPassengerCardBinding(
          (ScrollView) rootView, cardEnable, cbKeepStatus, clAirline, clPassenger, etAirline,
          etPassenger, ivTip, llKeepStatus, tvCardNo, tvDoneEnable, tvDoneUnable, tvPassword,
          tvProtocol, tvTips);
      AppMethodBeat.o(11722);
      return binding;
    }
    // Reached only through a break, so id holds the first missing view's id, which getResourceName
    // expands into the full name appended to the message. The trace is closed before the throw so
    // every i call is paired with an o call.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11722);
    throw exception;
  }
}
