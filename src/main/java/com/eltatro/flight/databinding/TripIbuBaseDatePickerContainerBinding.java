/*
 * Wraps a layout whose LinearLayout root is the only view it exposes, under two names: getRoot_2
 * and the llWheelContainer field return the same object. bind does no child lookup by ID; it
 * rejects a null root with a NullPointerException whose message is rootView, and otherwise casts
 * the root. The inflate overloads feed bind in the usual way, and getRoot, both inflate overloads
 * and bind each check PatchProxy.proxy first and bracket themselves with AppMethodBeat.i and o.
 */
package com.eltatro.flight.databinding;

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
import com.eltatro.flight.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TripIbuBaseDatePickerContainerBinding implements ViewBinding {
  /**
   * Static and shared by all instances; passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWheelContainer;

  private TripIbuBaseDatePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWheelContainer) {
    this.rootView = rootView;
    this.llWheelContainer = llWheelContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(77077);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15520, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View)proxyResult.result;
      AppMethodBeat.o(77077);
      return result;
    }
    // Runs only when the proxy result is unsupported, and yields the same view as
    // llWheelContainer.
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(77077);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static TripIbuBaseDatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(77074);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15517, new Class[]{LayoutInflater.class}, TripIbuBaseDatePickerContainerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerContainerBinding result = (TripIbuBaseDatePickerContainerBinding)proxyResult.result;
      AppMethodBeat.o(77074);
      return result;
    }
    // Null parent and false, so the returned root is detached.
    TripIbuBaseDatePickerContainerBinding binding = TripIbuBaseDatePickerContainerBinding.inflate(inflater, null, false);
    AppMethodBeat.o(77074);
    return binding;
  }

  @NonNull
  public static TripIbuBaseDatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(77075);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 15518, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TripIbuBaseDatePickerContainerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerContainerBinding result = (TripIbuBaseDatePickerContainerBinding)proxyResult.result;
      AppMethodBeat.o(77075);
      return result;
    }
    // attachToRoot false keeps the returned view as the layout root for bind, while a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.trip_ibu_base_date_picker_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    TripIbuBaseDatePickerContainerBinding binding = TripIbuBaseDatePickerContainerBinding.bind(root);
    AppMethodBeat.o(77075);
    return binding;
  }

  @NonNull
  public static TripIbuBaseDatePickerContainerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(77076);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15519, new Class[]{View.class}, TripIbuBaseDatePickerContainerBinding.class);
    if (proxyResult.isSupported) {
      TripIbuBaseDatePickerContainerBinding result = (TripIbuBaseDatePickerContainerBinding)proxyResult.result;
      AppMethodBeat.o(77076);
      return result;
    }
    // @NonNull does not stop a null at runtime, so this check makes a null argument fail with the
    // message rootView before the cast, and it closes the trace bracket first.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      AppMethodBeat.o(77076);
      throw nullPointerException;
    }

    // The root layout is itself the wheel container
    LinearLayout llWheelContainer = (LinearLayout) rootView;

    // Both constructor arguments are the same reference, so views added to llWheelContainer are
    // added to the root; a root that is not a LinearLayout throws ClassCastException at the cast
    // above.
    TripIbuBaseDatePickerContainerBinding bind =  new TripIbuBaseDatePickerContainerBinding((LinearLayout) rootView,
        llWheelContainer);
    AppMethodBeat.o(77076);
    return bind;
  }


}
