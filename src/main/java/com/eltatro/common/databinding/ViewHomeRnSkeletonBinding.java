/*
 * Wraps the R.layout.view_home_rn_skeleton tree, whose root LinearLayout is also exposed as
 * homeLoadingView. The one-argument inflate calls the three-argument one, which inflates without
 * attaching, adds the root to parent on request, then passes it to bind. Each public method first
 * defers to a supported PatchProxy result, and the static ones pair AppMethodBeat.i and o calls on
 * every exit.
 */
package com.eltatro.common.databinding;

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
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewHomeRnSkeletonBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeLoadingView;

  private ViewHomeRnSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeLoadingView) {
    this.rootView = rootView;
    // When built by bind, homeLoadingView and rootView hold the same object.
    this.homeLoadingView = homeLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30328, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRnSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10475);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30325, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewHomeRnSkeletonBinding patched = (ViewHomeRnSkeletonBinding) result.result;
      AppMethodBeat.o(10475);
      return patched;
    }
    // Delegates with a null parent and no attaching, so the root's own layout attributes are not
    // applied until it is added to a container.
    ViewHomeRnSkeletonBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10475);
    return binding;
  }

  @NonNull
  public static ViewHomeRnSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10476);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30326,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewHomeRnSkeletonBinding patched = (ViewHomeRnSkeletonBinding) result.result;
      AppMethodBeat.o(10476);
      return patched;
    }
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_rn_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewHomeRnSkeletonBinding binding = bind(root);
    AppMethodBeat.o(10476);
    return binding;
  }

  @NonNull
  public static ViewHomeRnSkeletonBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10477);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30327, new Class[]{View.class});
    if (result.isSupported) {
      ViewHomeRnSkeletonBinding patched = (ViewHomeRnSkeletonBinding) result.result;
      AppMethodBeat.o(10477);
      return patched;
    }
    // A null root is rejected explicitly here, with a message naming the parameter rather than a
    // missing view ID.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(10477);
      throw e;
    }

    // No child is looked up: the root itself serves as homeLoadingView, so bind succeeds for any
    // LinearLayout and throws ClassCastException for any other view type.
    LinearLayout homeLoadingView = (LinearLayout) rootView;

    ViewHomeRnSkeletonBinding binding = new ViewHomeRnSkeletonBinding((LinearLayout) rootView,
        homeLoadingView);
    AppMethodBeat.o(10477);
    return binding;
  }
}
