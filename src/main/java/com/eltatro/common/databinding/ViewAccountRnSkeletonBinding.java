/*
 * Wraps a layout whose LinearLayout root is also its only bound view. As a result, bind performs
 * no child lookups and stores the same object as both rootView and homeLoadingView. Both inflate
 * overloads build R.layout.view_account_rn_skeleton and hand its root to bind. Each method first
 * defers to a PatchProxy result marked supported, and the static methods are bracketed by
 * AppMethodBeat calls that carry matching numbers.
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

public final class ViewAccountRnSkeletonBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeLoadingView;

  /**
   * Private, so only bind creates instances; the two arguments are always the same view.
   */
  private ViewAccountRnSkeletonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeLoadingView) {
    this.rootView = rootView;
    this.homeLoadingView = homeLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // A supported proxy result is cast to LinearLayout and returned in place of the stored root.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30304, new Class[]{});
    if (proxyResult.isSupported) {
      return (LinearLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ViewAccountRnSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10457);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30301, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      ViewAccountRnSkeletonBinding patchedBinding = (ViewAccountRnSkeletonBinding) proxyResult.result;
      AppMethodBeat.o(10457);
      return patchedBinding;
    }
    // A null parent with false yields a detached root.
    ViewAccountRnSkeletonBinding viewAccountRnSkeletonBinding = inflate(inflater, null, false);
    AppMethodBeat.o(10457);
    return viewAccountRnSkeletonBinding;
  }

  @NonNull
  public static ViewAccountRnSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10458);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30302, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      ViewAccountRnSkeletonBinding patchedBinding = (ViewAccountRnSkeletonBinding) proxyResult.result;
      AppMethodBeat.o(10458);
      return patchedBinding;
    }
    // Attach stays false so that bind gets the inflated root itself, which it casts and uses as
    // homeLoadingView.
    View root = inflater.inflate(R.layout.view_account_rn_skeleton, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    ViewAccountRnSkeletonBinding viewAccountRnSkeletonBinding = ViewAccountRnSkeletonBinding.bind(root);
    AppMethodBeat.o(10458);
    return viewAccountRnSkeletonBinding;
  }

  @NonNull
  public static ViewAccountRnSkeletonBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10459);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30303, new Class[]{View.class});
    if (proxyResult.isSupported) {
      ViewAccountRnSkeletonBinding patchedBinding = (ViewAccountRnSkeletonBinding) proxyResult.result;
      AppMethodBeat.o(10459);
      return patchedBinding;
    }
    // With no child lookups there is no ID to report, so a null root is rejected by the name
    // rootView, and the o call runs before the throw.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      AppMethodBeat.o(10459);
      throw exception;
    }
    // The root itself is homeLoadingView, so both fields refer to one object; a root that is not a
    // LinearLayout fails this cast with a ClassCastException.
    LinearLayout homeLoadingView = (LinearLayout) rootView;
    ViewAccountRnSkeletonBinding viewAccountRnSkeletonBinding = new ViewAccountRnSkeletonBinding((LinearLayout) rootView, homeLoadingView);
    AppMethodBeat.o(10459);
    return viewAccountRnSkeletonBinding;
  }
}
