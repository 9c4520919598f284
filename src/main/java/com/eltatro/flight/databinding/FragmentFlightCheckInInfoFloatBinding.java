/*
 * Binds the check-in info float layout to typed view fields. The static inflate overloads build
 * the view tree from fragment_flight_check_in_info_float and hand its root to bind, which finds
 * seven child views by id and passes them, with the root, to the private constructor. Each method
 * first calls PatchProxy.proxy and returns the proxy's result instead of running its own body when
 * isSupported is set. The static methods also call AppMethodBeat.i on entry and AppMethodBeat.o on
 * every exit, including the throw paths, with one number per method.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentFlightCheckInInfoFloatBinding implements ViewBinding {
  /**
   * Shared by all instances and passed to every PatchProxy.proxy call in the class. Instance calls
   * pass this as the target and static calls pass null.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated tree, kept private. getRoot exposes it as a plain View and getRootLayout
   * exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btGoCheckInInfo;

  @NonNull
  public final FlightIconFontView imgArrow;

  @NonNull
  public final AppCompatImageView imgTipIndicator;

  @NonNull
  public final FrameLayout tipContainer;

  @NonNull
  public final FlightIconFontView txtCloseTip;

  @NonNull
  public final FlightTextView txtTip;

  @NonNull
  public final FlightTextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child has been found. The constructor
   * stores the references without checking them again.
   */
  private FragmentFlightCheckInInfoFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btGoCheckInInfo, @NonNull FlightIconFontView imgArrow,
      @NonNull AppCompatImageView imgTipIndicator, @NonNull FrameLayout tipContainer,
      @NonNull FlightIconFontView txtCloseTip, @NonNull FlightTextView txtTip,
      @NonNull FlightTextView txtTitle) {
    this.rootView = rootView;
    this.btGoCheckInInfo = btGoCheckInInfo;
    this.imgArrow = imgArrow;
    this.imgTipIndicator = imgTipIndicator;
    this.tipContainer = tipContainer;
    this.txtCloseTip = txtCloseTip;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The false flag and the empty argument and Class arrays describe an instance call with no
    // parameters. If the proxy reports isSupported, its result is cast to View and returned in
    // place of the stored root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31832, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightCheckInInfoFloatBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11824);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31829, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      FragmentFlightCheckInInfoFloatBinding binding = (FragmentFlightCheckInInfoFloatBinding) result.result;
      AppMethodBeat.o(11824);
      return binding;
    }
    FragmentFlightCheckInInfoFloatBinding object = FragmentFlightCheckInInfoFloatBinding.inflate(inflater, null, false);
    AppMethodBeat.o(11824);
    return object;
  }

  @NonNull
  public static FragmentFlightCheckInInfoFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11825);
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes an
    // Object array. The Class array still declares boolean.class as the parameter type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31830,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentFlightCheckInInfoFloatBinding binding = (FragmentFlightCheckInInfoFloatBinding) result.result;
      AppMethodBeat.o(11825);
      return binding;
    }
    // Always inflates with attachToRoot false and uses parent only so LayoutInflater can build
    // layout params for the root. This keeps root pointing at the inflated view, not at the parent
    // that inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.fragment_flight_check_in_info_float, parent, false);
    // parent is marked Nullable, but it must be non-null when attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentFlightCheckInInfoFloatBinding object = FragmentFlightCheckInInfoFloatBinding.bind(root);
    AppMethodBeat.o(11825);
    return object;
  }

  @NonNull
  public static FragmentFlightCheckInInfoFloatBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11826);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31831, new Class[]{View.class});
    if (result.isSupported) {
        FragmentFlightCheckInInfoFloatBinding binding = (FragmentFlightCheckInInfoFloatBinding) result.result;
        AppMethodBeat.o(11826);
        return binding;
    }
    // id tracks the view being looked up, so the error message names that resource. Lookups run in
    // this order, so if several views are absent, only bt_goCheckInInfo, the first, is reported.
    int id = R.ViewIds.bt_goCheckInInfo;
    LinearLayout btGoCheckInInfo = ViewBindings.findChildViewById(rootView, R.ViewIds.bt_goCheckInInfo);
    if (btGoCheckInInfo == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      // AppMethodBeat.o runs before the throw so the entry marker from the top of bind is closed.
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.img_arrow;
    FlightIconFontView imgArrow = ViewBindings.findChildViewById(rootView, R.ViewIds.img_arrow);
    if (imgArrow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.img_tipIndicator;
    AppCompatImageView imgTipIndicator = ViewBindings.findChildViewById(rootView, R.ViewIds.img_tipIndicator);
    if (imgTipIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.tipContainer;
    FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, R.ViewIds.tipContainer);
    if (tipContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.txt_closeTip;
    FlightIconFontView txtCloseTip = ViewBindings.findChildViewById(rootView, R.ViewIds.txt_closeTip);
    if (txtCloseTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.txt_tip;
    FlightTextView txtTip = ViewBindings.findChildViewById(rootView, R.ViewIds.txt_tip);
    if (txtTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    id = R.ViewIds.txt_title;
    FlightTextView txtTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.txt_title);
    if (txtTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11826);
      throw npe;
    }

    // The cast to ConstraintLayout comes after all seven lookups. A root of another type therefore
    // fails here with ClassCastException, not with the missing-view message.
    FragmentFlightCheckInInfoFloatBinding object = new FragmentFlightCheckInInfoFloatBinding((ConstraintLayout) rootView, btGoCheckInInfo,
        imgArrow, imgTipIndicator, tipContainer, txtCloseTip, txtTip, txtTitle);
    AppMethodBeat.o(11826);
    return object;
  }
}
