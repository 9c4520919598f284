/*
 * Wraps the toast layout whose root is a RelativeLayout with a single TextView for the message.
 * inflate with only an inflater forwards to the three-argument inflate with no parent. That
 * overload inflates the layout, attaches it by hand when asked, and passes it to bind. bind
 * requires the text view to exist under the root and casts the root to RelativeLayout. Each static
 * method first lets PatchProxy return a patched result and pairs AppMethodBeat.i/o calls around
 * every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class ToastCorner5pxBinding implements ViewBinding {
  /**
   * Shared with every PatchProxy.proxy call in this class; it stays unset unless a patch for this
   * class is loaded.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the tv_toast ID, which ToastExitAppCorner5pxBinding also uses but with a
   * FrameLayout root. A view inflated from one toast layout therefore cannot be bound by the other
   * binding class.
   */
  @NonNull
  public final TextView tvToast;

  private ToastCorner5pxBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22293, new Class[0]);
    // Returns the patch's result when a patch handles this method.
    if (proxyResult.isSupported) {
      return (RelativeLayout) proxyResult.result;
    }
    return rootView;
  }

  @NonNull
  public static ToastCorner5pxBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3183);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 22290, new Class[]{ LayoutInflater.class });
    if (proxyResult.isSupported) {
      ToastCorner5pxBinding proxyResultobject = (ToastCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3183);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    ToastCorner5pxBinding resultobject = inflate(inflater, null, false);
    AppMethodBeat.o(3183);
    return resultobject;
  }

  @NonNull
  public static ToastCorner5pxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3184);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 22291, new Class[]{ LayoutInflater.class, ViewGroup.class, boolean.class });
    if (proxyResult.isSupported) {
      ToastCorner5pxBinding proxyResultobject = (ToastCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3184);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    View root = inflater.inflate(R.layout.toast_corner_5px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ToastCorner5pxBinding resultobject = bind(root);
    AppMethodBeat.o(3184);
    return resultobject;
  }

  @NonNull
  public static ToastCorner5pxBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3185);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22292, new Class[]{ View.class });
    if (proxyResult.isSupported) {
      ToastCorner5pxBinding proxyResultobject = (ToastCorner5pxBinding) proxyResult.result;
      AppMethodBeat.o(3185);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    int id;
    // Labeled block: a missing view breaks out with id still naming it, and a found view returns
    // the binding from inside the block.
    missingId: {
      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // ClassCastException here means the layout root is not a RelativeLayout.
      ToastCorner5pxBinding resultobject = new ToastCorner5pxBinding((RelativeLayout) rootView, tvToast);
      AppMethodBeat.o(3185);
      return resultobject;
    }

    // Looks up the resource name of the missing ID for the exception text.
    String missingId1 = rootView.getResources().getResourceName(id);
    NullPointerException resultobject1 = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    AppMethodBeat.o(3185);
    throw resultobject1;
  }
}
