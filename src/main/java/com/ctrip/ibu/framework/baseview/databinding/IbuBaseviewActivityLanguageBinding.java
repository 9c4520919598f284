/*
 * Binds the layout `R.layout.ibu_baseview_activity_language` to its one required child, an
 * `IBUToolbar`, under a `LinearLayout` root. Both `inflate` overloads lead into `bind`, which
 * finds the toolbar or throws a `NullPointerException` naming its id. Each public method first
 * calls `PatchProxy.proxy` with the shared static `changeQuickRedirect`, and when the result is
 * `isSupported` that result is returned instead of running the body.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IBUToolbar toolbar;

  private IbuBaseviewActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull IBUToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the proxied result only when `isSupported` is set; otherwise it returns `rootView`.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6005, new Class[0]);
    if (proxyResult.isSupported) {
        return (LinearLayout) proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static IbuBaseviewActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6002, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityLanguageBinding) proxyResult.result;
    }

    // Uses no parent and no attach, so the toolbar layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is packed as a `Byte`, 1 for true and 0 for false, to fit the argument
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 6003, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityLanguageBinding) proxyResult.result;
    }

    // The parent provides layout params only, and the attach happens below. That call requires a
    // non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.ibu_baseview_activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewActivityLanguageBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6004, new Class[]{View.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityLanguageBinding) proxyResult.result;
    }

    // With a single required view there is only one id to report, so no labeled block is needed.
    // The lookup searches the root's descendants and yields null when the toolbar is absent.
    int id = R.id.toolbar;
    IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
    return new IbuBaseviewActivityLanguageBinding((LinearLayout) rootView, toolbar);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
