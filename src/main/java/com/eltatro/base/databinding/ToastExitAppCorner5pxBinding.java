/*
 * Wraps the exit-app toast layout: a FrameLayout root holding one TextView for the message. The
 * one-argument inflate forwards to the three-argument inflate with no parent. That overload
 * inflates the resource, attaches it by hand when asked, and then calls bind. bind finds the text
 * view and builds the holder; if the view is absent it throws a NullPointerException naming the
 * missing ID. Each static method first lets PatchProxy supply a patched result and keeps its
 * AppMethodBeat.i/o calls paired on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ToastExitAppCorner5pxBinding implements ViewBinding {
  /**
   * Read by each PatchProxy.proxy call; when no patch has filled it, the normal body of each
   * method runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its tv_toast ID with ToastCorner5pxBinding, whose root is a RelativeLayout instead, so
   * each binding only accepts views from its own layout.
   */
  @NonNull
  public final TextView tvToast;

  private ToastExitAppCorner5pxBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22297, new Class[0]);
    // A patch's result for getRoot takes the place of the stored root.
    if (proxyResult.isSupported) {
      return (FrameLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ToastExitAppCorner5pxBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3186);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 22294, new Class[]{ LayoutInflater.class });
    if (proxyResult.isSupported) {
      ToastExitAppCorner5pxBinding proxyResultobject = (ToastExitAppCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3186);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    ToastExitAppCorner5pxBinding resultobject = inflate(inflater, null, false);
    AppMethodBeat.o(3186);
    return resultobject;
  }

  @NonNull
  public static ToastExitAppCorner5pxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3187);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 22295, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class });
    if (proxyResult.isSupported) {
      ToastExitAppCorner5pxBinding proxyResultobject = (ToastExitAppCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3187);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    View root = inflater.inflate(R.layout.toast_exit_app_corner_5px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ToastExitAppCorner5pxBinding resultobject = bind(root);
    AppMethodBeat.o(3187);
    return resultobject;
  }

  @NonNull
  public static ToastExitAppCorner5pxBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3188);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22296, new Class[]{ View.class });
    if (proxyResult.isSupported) {
      ToastExitAppCorner5pxBinding proxyResultobject = (ToastExitAppCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3188);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    int id;
    // Labeled block: breaking out leaves id on the view that was not found, and the code after the
    // block reports it.
    missingId: {
      id = R.id.tv_toast;
      // findChildViewById searches below rootView and returns null when nothing has this ID.
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      ToastExitAppCorner5pxBinding resultobject = new ToastExitAppCorner5pxBinding((FrameLayout) rootView, tvToast);
      AppMethodBeat.o(3188);
      return resultobject;
    }

    String missingId1 = rootView.getResources().getResourceName(id);
    NullPointerException resultobject1 = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    // The exit trace is written before the throw, keeping it paired with the entry call.
    AppMethodBeat.o(3188);
    throw resultobject1;
  }
}
