/*
 * Binds the layout_country_region_call layout: a LinearLayout root with a LinearLayout and two
 * I18nTextViews inside it, found by id. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind; bind either returns a binding holding all three views or throws naming
 * the first one it could not find. getRoot, the inflate overloads and bind each let PatchProxy
 * return a replacement result through changeQuickRedirect before running their own body.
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

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCountryRegionCallBinding implements ViewBinding {
  /**
   * Read by PatchProxy in every proxied method here; a supported replacement result short-circuits
   * the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final I18nTextView tvCallChargeDesc;

  @NonNull
  public final I18nTextView tvCountryName;

  /**
   * Only bind calls this, after each of the three lookups has returned a non-null view.
   */
  private LayoutCountryRegionCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull I18nTextView tvCallChargeDesc,
      @NonNull I18nTextView tvCountryName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCallChargeDesc = tvCallChargeDesc;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If the proxy supports the call, its result is cast to View and returned; otherwise
    // getRootLayout supplies the root.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18067, new Class[0]);
    if (result.isSupported) return (View)result.result;
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryRegionCallBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18064, new Class[]{LayoutInflater.class});
    if (result.isSupported) return (LayoutCountryRegionCallBinding)result.result;
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryRegionCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18065, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) return (LayoutCountryRegionCallBinding)result.result;
    // Inflated without attaching so the returned view is the layout root; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_country_region_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryRegionCallBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18066, new Class[]{View.class});
    if (result.isSupported) return (LayoutCountryRegionCallBinding)result.result;
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // Lookups follow the order ll_content, tv_call_charge_desc, tv_country_name; the first null
      // leaves the block with id naming that view.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_call_charge_desc;
      I18nTextView tvCallChargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      I18nTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new LayoutCountryRegionCallBinding((LinearLayout) rootView, llContent,
          tvCallChargeDesc, tvCountryName);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
