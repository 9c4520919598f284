/*
 * Binds the loading layout, a close icon and a Lottie animation view, to typed fields. Unlike the
 * other bindings, inflate always inflates into the given parent and then binds that parent. The
 * holder's root is therefore the caller's container, not a view of its own. bind finds both
 * children under the root it receives, or throws with the missing id's resource name.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewLoadingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final View rootView;

  @NonNull
  public final IconFontView ivClose;

  @NonNull
  public final LottieAnimationView vLoading;

  private IbuBaseviewViewLoadingBinding(@NonNull View rootView, @NonNull IconFontView ivClose,
      @NonNull LottieAnimationView vLoading) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true,
        18008, new Class[]{LayoutInflater.class, ViewGroup.class});
    if (result.isSupported) {
      return (IbuBaseviewViewLoadingBinding) result.result;
    }
    // This check runs only after the proxy check, so a result accepted by the proxy returns before
    // a null parent is ever seen. Otherwise a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is handed
    // parent rather than a separate root.
    inflater.inflate(R.layout.ibu_baseview_view_loading, parent);
    // getRoot on the returned holder yields parent itself, so removing the root removes the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static IbuBaseviewViewLoadingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18009,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewLoadingBinding) result.result;
    }
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // ivClose is looked up first, so when both views are missing, the error names iv_close, not
      // v_loading.
      id = R.id.iv_close;
      IconFontView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_loading;
      LottieAnimationView vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new IbuBaseviewViewLoadingBinding(rootView, ivClose, vLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
