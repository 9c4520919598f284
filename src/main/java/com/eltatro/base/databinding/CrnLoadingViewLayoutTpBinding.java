/*
 * Wraps a layout whose root view is itself a CtripLoadingLayout, so bind does no child lookup: it
 * casts the given root and stores it both as the root and as promotionLoadingContent. The
 * one-argument inflate passes a null parent to the three-argument inflate, which inflates the
 * layout, optionally adds it to the parent and then calls bind. As in the other bindings, each
 * public method except getRootLayout first returns a PatchProxy result when that result is
 * supported, and each static method pairs AppMethodBeat.i and .o on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.views.CtripLoadingLayout;

/**
 * A view binding implementation for crn_loading_view_layout_tp.xml.
 */
public final class CrnLoadingViewLayoutTpBinding implements ViewBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final CtripLoadingLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the single cast root for both.
   */
  @NonNull
  public final CtripLoadingLayout promotionLoadingContent;

  private CrnLoadingViewLayoutTpBinding(@NonNull CtripLoadingLayout rootView,
      @NonNull CtripLoadingLayout promotionLoadingContent) {
    this.rootView = rootView;
    this.promotionLoadingContent = promotionLoadingContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21825, new Class[0]);
    if (proxyResult.isSupported) {
        return (View) proxyResult.result;
    }
    return getRootLayout();
  }

  @NonNull
  public CtripLoadingLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CrnLoadingViewLayoutTpBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2832);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21822, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        CrnLoadingViewLayoutTpBinding inflate = (CrnLoadingViewLayoutTpBinding) proxyResult.result;
        AppMethodBeat.o(2832);
        return inflate;
    }
    CrnLoadingViewLayoutTpBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(2832);
    return inflate;
  }

  @NonNull
  public static CrnLoadingViewLayoutTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2833);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21823, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
        CrnLoadingViewLayoutTpBinding inflate = (CrnLoadingViewLayoutTpBinding) proxyResult.result;
        AppMethodBeat.o(2833);
        return inflate;
    }
    // parent only supplies layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.crn_loading_view_layout_tp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CrnLoadingViewLayoutTpBinding bind = bind(root);
    AppMethodBeat.o(2833);
    return bind;
  }

  @NonNull
  public static CrnLoadingViewLayoutTpBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2834);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21824, new Class[]{View.class});
    if (proxyResult.isSupported) {
        CrnLoadingViewLayoutTpBinding bind = (CrnLoadingViewLayoutTpBinding) proxyResult.result;
        AppMethodBeat.o(2834);
        return bind;
    }
    // Casting null would succeed and produce a binding holding nulls, so a null root is rejected
    // here after the exit bracket is recorded.
    if (rootView == null) {
      AppMethodBeat.o(2834);
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CtripLoadingLayout; no view IDs are checked.
    CtripLoadingLayout promotionLoadingContent = (CtripLoadingLayout) rootView;
    CrnLoadingViewLayoutTpBinding bind = new CrnLoadingViewLayoutTpBinding((CtripLoadingLayout) rootView, promotionLoadingContent);
    AppMethodBeat.o(2834);
    return bind;
  }
}
