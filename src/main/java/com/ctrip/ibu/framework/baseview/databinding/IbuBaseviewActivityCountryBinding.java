/*
 * Binds the layout `R.layout.ibu_baseview_activity_country` to its fragment container
 * `FrameLayout` and its `IBUToolbar` under a `LinearLayout` root. `inflate` loads the layout,
 * attaches it only on request, and passes the root to `bind`. `bind` finds both children and
 * throws a `NullPointerException` naming the first missing id. Each public method first calls
 * `PatchProxy.proxy` with the shared static `changeQuickRedirect`, and an `isSupported` result is
 * returned in place of the method body.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class IbuBaseviewActivityCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ibuBaseviewActivityCountryFragmentContainer;

  @NonNull
  public final IBUToolbar toolbar;

  private IbuBaseviewActivityCountryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ibuBaseviewActivityCountryFragmentContainer,
      @NonNull IBUToolbar toolbar) {
    this.rootView = rootView;
    this.ibuBaseviewActivityCountryFragmentContainer = ibuBaseviewActivityCountryFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The proxied value is returned only when `isSupported` is set; otherwise the stored root is
    // returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6001, new Class[0]);
    if (proxyResult.isSupported) {
        return (LinearLayout) proxyResult.result;
    }

    return rootView;
  }

  @NonNull
  public static IbuBaseviewActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5998, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityCountryBinding) proxyResult.result;
    }

    // With a null parent and attach false, the root comes back detached, without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is passed as a `Byte` of 1 or 0 because the argument array holds only objects.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5999, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityCountryBinding) proxyResult.result;
    }

    // Attaching is left to the separate `addView` call so the returned root is the inflated view
    // itself. `attachToParent` true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ibu_baseview_activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewActivityCountryBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6000, new Class[]{View.class});
    if (proxyResult.isSupported) {
        return (IbuBaseviewActivityCountryBinding) proxyResult.result;
    }

    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // The fragment container is looked up before the toolbar, so if both are missing the message
    // names the container, because the first failure breaks out.
    missingId: {
      id = R.id.ibu_baseview_activity_country_fragment_container;
      // `findChildViewById` searches only the root's descendants and returns null when the id is
      // absent.
      FrameLayout ibuBaseviewActivityCountryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ibuBaseviewActivityCountryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` makes this cast throw `ClassCastException`.
      return new IbuBaseviewActivityCountryBinding((LinearLayout) rootView,
          ibuBaseviewActivityCountryFragmentContainer, toolbar);
    }
    // `id` still holds the failed lookup, which is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
