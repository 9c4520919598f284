/*
 * Binds the activity_test_sensor layout, whose FrameLayout root must contain one ImageView with id
 * main_image_background. The one-argument inflate calls the three-argument one with no parent,
 * which inflates the tree and passes the root to bind. Bind looks up the ImageView and either
 * builds the instance or throws. Every public method except getRootLayout first asks PatchProxy,
 * with the shared static changeQuickRedirect, for a replacement result and returns it when
 * isSupported is set. The static methods pair each AppMethodBeat.i call with an o call of the same
 * number on every exit.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestSensorBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in the class, so one static value governs redirection
   * for all its methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mainImageBackground;

  /**
   * Private so that instances come only from bind, after it has found both views.
   */
  private ActivityTestSensorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mainImageBackground) {
    this.rootView = rootView;
    this.mainImageBackground = mainImageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The empty arrays and the false flag mark a parameterless instance call; the static factories
    // pass true with a null receiver instead.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 31274, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSensorBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11334);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null,
        changeQuickRedirect, true, 31271, new Class[] {LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestSensorBinding patched = (ActivityTestSensorBinding) proxyResult.result;
      AppMethodBeat.o(11334);
      return patched;
    }
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    ActivityTestSensorBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11334);
    return binding;
  }

  @NonNull
  public static ActivityTestSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11335);
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31272,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      ActivityTestSensorBinding patched = (ActivityTestSensorBinding) proxyResult.result;
      AppMethodBeat.o(11335);
      return patched;
    }
    // Inflates without attaching and adds the root with addView afterwards, so attachToParent true
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_test_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityTestSensorBinding binding = bind(root);
    AppMethodBeat.o(11335);
    return binding;
  }

  @NonNull
  public static ActivityTestSensorBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11336);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null,
        changeQuickRedirect, true, 31273, new Class[] {View.class});
    if (proxyResult.isSupported) {
      ActivityTestSensorBinding patched = (ActivityTestSensorBinding) proxyResult.result;
      AppMethodBeat.o(11336);
      return patched;
    }
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.ViewIds.main_image_background;
      ImageView mainImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainImageBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      ActivityTestSensorBinding binding =
          new ActivityTestSensorBinding((FrameLayout) rootView, mainImageBackground);
      AppMethodBeat.o(11336);
      return binding;
    }
    // getResourceName turns the integer id into its resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(11336);
    throw exception;
  }
}
