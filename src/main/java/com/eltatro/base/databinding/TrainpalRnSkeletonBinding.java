/*
 * Wraps an inflated trainpal_rn_skeleton layout whose root is a LinearLayout, and exposes that
 * root both through getRoot and as rnLoadingView. The one-argument inflate hands off to the
 * three-argument inflate, which inflates the layout, attaches it if asked, and passes the view to
 * bind. bind checks and casts the view, then calls the private constructor. Each method first
 * calls PatchProxy.proxy with the static changeQuickRedirect, and when the result's isSupported is
 * true it returns that result and skips its own body. Each method opens with AppMethodBeat.i and
 * calls AppMethodBeat.o with the same id on every return or throw.
 */
package com.eltatro.base.databinding;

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
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class TrainpalRnSkeletonBinding implements ViewBinding {
  /**
   * Static, so all instances share it, and it is passed to every PatchProxy.proxy call in this
   * class; all four methods consult the same redirect.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rnLoadingView;

  /**
   * Private, so instances come only through bind, which passes the same LinearLayout for both
   * arguments.
   */
  private TrainpalRnSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rnLoadingView) {
    this.rootView = rootView;
    this.rnLoadingView = rnLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
      AppMethodBeat.i(64163);
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5774, new Class[0], View.class);
      LinearLayout linearLayout;
      // When the proxy handles the call, its result is cast to LinearLayout. AppMethodBeat.o is
      // repeated on each branch so the bracket closes on both paths.
      if (proxyResult.isSupported) {
          linearLayout = (LinearLayout) proxyResult.result;
          AppMethodBeat.o(64163);
          return linearLayout;
      } else {
          linearLayout = this.rootView;
          AppMethodBeat.o(64163);
          return linearLayout;
      }
  }

  @NonNull
  public static TrainpalRnSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(64160);
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5771, new Class[]{LayoutInflater.class}, TrainpalRnSkeletonBinding.class);
      TrainpalRnSkeletonBinding trainpalRnSkeletonBinding;
      if (proxyResult.isSupported) {
          trainpalRnSkeletonBinding = (TrainpalRnSkeletonBinding) proxyResult.result;
          AppMethodBeat.o(64160);
          return trainpalRnSkeletonBinding;
      } else {
          // Passes a null parent and false, so the three-argument method never touches a parent on
          // this path; its own proxy check still runs first.
          trainpalRnSkeletonBinding = inflate(inflater, null, false);
          AppMethodBeat.o(64160);
          return trainpalRnSkeletonBinding;
      }
  }

  @NonNull
  public static TrainpalRnSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(64161);
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5772, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TrainpalRnSkeletonBinding.class);
      TrainpalRnSkeletonBinding trainpalRnSkeletonBinding;
      if (proxyResult.isSupported) {
          trainpalRnSkeletonBinding = (TrainpalRnSkeletonBinding) proxyResult.result;
          AppMethodBeat.o(64161);
          return trainpalRnSkeletonBinding;
      }
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent, which bind needs; attaching is done by hand below. Calling with attachToParent true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.trainpal_rn_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    trainpalRnSkeletonBinding = bind(root);
    AppMethodBeat.o(64161);
    return trainpalRnSkeletonBinding;
  }

  @NonNull
  public static TrainpalRnSkeletonBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(64162);
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5773, new Class[]{View.class}, TrainpalRnSkeletonBinding.class);
      TrainpalRnSkeletonBinding trainpalRnSkeletonBinding;
      if (proxyResult.isSupported) {
          trainpalRnSkeletonBinding = (TrainpalRnSkeletonBinding) proxyResult.result;
          AppMethodBeat.o(64162);
          return trainpalRnSkeletonBinding;
      }
    // AppMethodBeat.o is called before the throw so the bracket opened at entry is closed on this
    // exit too.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
        AppMethodBeat.o(64162);
        throw nullPointerException;
    }

    // The root layout itself is the loading view
    LinearLayout rnLoadingView = (LinearLayout) rootView;

    // rootView and rnLoadingView end up pointing to one object, so a change made through either
    // field affects the same view.
    trainpalRnSkeletonBinding = new TrainpalRnSkeletonBinding((LinearLayout) rootView, rnLoadingView);
      AppMethodBeat.o(64162);
      return trainpalRnSkeletonBinding;
  }
}
