/*
 * Binds the floating web layout, which has a RelativeLayout root holding a loading view, a web
 * view and an error area with its own binding. The bind method finds the loading view, then finds
 * the error area's view and passes it to IbuBaseviewViewFloatingWebErrorBinding.bind, and then
 * finds the web view. It throws a NullPointerException naming the first id that is absent. The
 * inflate methods produce the root and forward it to bind, and every method defers to
 * PatchProxy.proxy when that call reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.floatingview.IBUFloatingWebView;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewFloatingWebBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IBULoadingView ibuLoadingView;

  /**
   * This field holds a nested binding rather than a view, and its getRoot gives the error area's
   * view.
   */
  @NonNull
  public final IbuBaseviewViewFloatingWebErrorBinding ibuWebErrorView;

  @NonNull
  public final IBUFloatingWebView.CustomWebView webView;

  private IbuBaseviewViewFloatingWebBinding(@NonNull RelativeLayout rootView,
      @NonNull IBULoadingView ibuLoadingView,
      @NonNull IbuBaseviewViewFloatingWebErrorBinding ibuWebErrorView,
      @NonNull IBUFloatingWebView.CustomWebView webView) {
    this.rootView = rootView;
    this.ibuLoadingView = ibuLoadingView;
    this.ibuWebErrorView = ibuWebErrorView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18003,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18000,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 18001,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebBinding) result.result;
    }
    // The parent only supplies layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.ibu_baseview_view_floating_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewFloatingWebBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18002,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingWebBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If ibu_loading_view is missing, id stays at that value and neither the error area nor the
    // web view is looked up.
    missingId: {
      id = R.ViewIds.ibu_loading_view;
      IBULoadingView ibuLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ibuLoadingView == null) {
        break missingId;
      }

      id = R.ViewIds.ibu_web_error_view;
      // The error area is found as a plain View, because here only its presence matters; its
      // children are resolved by the nested binding.
      View ibuWebErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ibuWebErrorView == null) {
        break missingId;
      }
      // This nested bind runs before web_view is checked, so its lookups happen even if web_view
      // later turns out to be missing. Any exception it throws propagates out of this method
      // unchanged.
      IbuBaseviewViewFloatingWebErrorBinding binding_ibuWebErrorView = IbuBaseviewViewFloatingWebErrorBinding.bind(ibuWebErrorView);

      id = R.ViewIds.web_view;
      IBUFloatingWebView.CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when the loading view, the error area and the web view have all
      // been found.
      return new IbuBaseviewViewFloatingWebBinding((RelativeLayout) rootView, ibuLoadingView,
          binding_ibuWebErrorView, webView);
    }
    // At this point id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
