/*
 * Binds the floating container layout, whose RelativeLayout root holds a content FrameLayout and a
 * toolbar. The inflate methods create the layout, optionally add it to a parent, and pass the root
 * to bind. The bind method finds the content container and the toolbar, and throws a
 * NullPointerException naming the first one that is absent. As in each method here, a
 * PatchProxy.proxy result that reports isSupported is returned in place of the method's own body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewFloatingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContentContainer;

  /**
   * This field refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final IBUToolbar toolbar;

  private IbuBaseviewViewFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContentContainer, @NonNull RelativeLayout rlRoot,
      @NonNull IBUToolbar toolbar) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17995,
        new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17992,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingBinding) result.result;
    }
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 17993,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingBinding) result.result;
    }
    // The root is inflated without attaching so that it is always returned itself; attaching, when
    // asked, is done by hand just after.
    View root = inflater.inflate(R.layout.ibu_baseview_view_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewFloatingBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17994,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewFloatingBinding) result.result;
    }
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Only two lookups can fail here. If fl_content_container is missing, id stays at that value
    // and the toolbar is never searched for.
    missingId: {
      id = R.ViewIds.fl_content_container;
      FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContentContainer == null) {
        break missingId;
      }

      // rlRoot is the root view itself, so it is taken by a cast rather than searched for, since
      // findChildViewById looks only among the root's descendants.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.ViewIds.toolbar;
      IBUToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IbuBaseviewViewFloatingBinding((RelativeLayout) rootView, flContentContainer,
          rlRoot, toolbar);
    }
    // At this point id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
