/*
 * Binds the layout_country_region_call_bottom layout, whose LinearLayout root also serves as the
 * llOthers field, plus one IconFontView found by id. inflate inflates the layout and hands its
 * root to bind; bind looks up only ifv_close and throws with that id's resource name if it is
 * absent. PatchProxy is consulted through changeQuickRedirect at the start of getRoot, both
 * inflate overloads and bind.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCountryRegionCallBottomBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; its absence is the only way bind can fail apart from a root of the
   * wrong type.
   */
  @NonNull
  public final IconFontView ifvClose;

  /**
   * The same object as rootView, not a child: bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llOthers;

  private LayoutCountryRegionCallBottomBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontView ifvClose, @NonNull LinearLayout llOthers) {
    this.rootView = rootView;
    this.ifvClose = ifvClose;
    this.llOthers = llOthers;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported proxy result is cast to View and returned; otherwise the typed root from
    // getRootLayout is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18071, new Class[0]);
    if (result.isSupported) return (View)result.result;
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryRegionCallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18068, new Class[]{LayoutInflater.class});
    if (result.isSupported) return (LayoutCountryRegionCallBottomBinding)result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryRegionCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18069, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) return (LayoutCountryRegionCallBottomBinding)result.result;
    // Attaching is left to the code below so the inflater returns the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_country_region_call_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryRegionCallBottomBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18070, new Class[]{View.class});
    if (result.isSupported) return (LayoutCountryRegionCallBottomBinding)result.result;
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Only one lookup can fail, so id is R.id.ifv_close whenever the error path below runs.
    missingId: {
      id = R.id.ifv_close;
      IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
      if (ifvClose == null) {
        break missingId;
      }

      // No lookup for llOthers: the root view is reused, so this cast and the one below throw
      // ClassCastException together if the root is not a LinearLayout.
      LinearLayout llOthers = (LinearLayout) rootView;

      return new LayoutCountryRegionCallBottomBinding((LinearLayout) rootView, ifvClose, llOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
