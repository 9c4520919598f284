/*
 * Binds the home bottom layout, whose root FrameLayout also serves as homeEntryHolder and which
 * has one required child, home_module_rn_fragment. The one-argument inflate defers to the
 * three-argument form, which inflates the layout and passes the root to bind. bind then builds the
 * binding through the private constructor. Each method may be answered by PatchProxy, and the
 * static methods pair AppMethodBeat.i and AppMethodBeat.o on every exit.
 */
package com.eltatro.flight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentFlightHomeBottomLayoutBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout homeEntryHolder;

  @NonNull
  public final FrameLayout homeModuleRnFragment;

  private FragmentFlightHomeBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeEntryHolder, @NonNull FrameLayout homeModuleRnFragment) {
    this.rootView = rootView;
    this.homeEntryHolder = homeEntryHolder;
    this.homeModuleRnFragment = homeModuleRnFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Redirect check at the instance level. Unlike the static factories, getRoot records no
    // AppMethodBeat markers.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31836, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11827);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31833, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      FragmentFlightHomeBottomLayoutBinding binding = (FragmentFlightHomeBottomLayoutBinding) result.result;
      AppMethodBeat.o(11827);
      return binding;
    }
    // Null parent and false mean the root is neither attached nor given layout params derived from
    // a parent.
    FragmentFlightHomeBottomLayoutBinding object = FragmentFlightHomeBottomLayoutBinding
        .inflate(inflater, null, false);
    AppMethodBeat.o(11827);
    return object;
  }

  @NonNull
  public static FragmentFlightHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11828);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 31834,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      FragmentFlightHomeBottomLayoutBinding binding = (FragmentFlightHomeBottomLayoutBinding) result.result;
      AppMethodBeat.o(11828);
      return binding;
    }
    // Inflating with the parent but attachToRoot false returns the layout's own root. When
    // attachToParent is true, the root is added with addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_flight_home_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentFlightHomeBottomLayoutBinding object = FragmentFlightHomeBottomLayoutBinding.bind(root);
    AppMethodBeat.o(11828);
    return object;
  }

  @NonNull
  public static FragmentFlightHomeBottomLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11829);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31835, new Class[]{View.class});
    if (result.isSupported) {
        FragmentFlightHomeBottomLayoutBinding binding = (FragmentFlightHomeBottomLayoutBinding) result.result;
        AppMethodBeat.o(11829);
        return binding;
    }
    // The root itself is taken as homeEntryHolder, so no lookup is done for it. This cast runs
    // before the child lookup, so a root that is not a FrameLayout throws ClassCastException
    // before any missing-view error.
    FrameLayout homeEntryHolder = (FrameLayout) rootView;

    // The only child looked up. If it is absent, the NullPointerException message carries its
    // resource name, and the method's exit marker is recorded before the throw.
    int id = R.ViewIds.home_module_rn_fragment;
    FrameLayout homeModuleRnFragment = ViewBindings.findChildViewById(rootView, R.ViewIds.home_module_rn_fragment);
    if (homeModuleRnFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(11829);
      throw npe;
    }

    // rootView is cast again here, so both of the first two arguments refer to the same
    // FrameLayout.
    FragmentFlightHomeBottomLayoutBinding object = new FragmentFlightHomeBottomLayoutBinding((FrameLayout) rootView, homeEntryHolder,
        homeModuleRnFragment);
    AppMethodBeat.o(11829);
    return object;
  }
}
