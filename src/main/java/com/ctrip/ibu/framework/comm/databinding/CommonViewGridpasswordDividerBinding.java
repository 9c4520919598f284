/*
 * Binds common_view_gridpassword_divider, a layout with no child views to look up, so the binding
 * only wraps its root View. inflate creates the view, optionally attaches it to the parent, and
 * hands it to bind, which checks only for null before wrapping it.
 */
package com.ctrip.ibu.framework.comm.databinding;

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

public final class CommonViewGridpasswordDividerBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final View rootView;

  private CommonViewGridpasswordDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Unlike the other methods in this class, getRoot does not go through PatchProxy; it always
    // returns the stored view.
    return rootView;
  }

  @NonNull
  public static CommonViewGridpasswordDividerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12556,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordDividerBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false): the view is created with no parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewGridpasswordDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 12557,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordDividerBinding) result.result;
    }
    View root = inflater.inflate(R.layout.common_view_gridpassword_divider, parent, false);
    // Attaching happens through addView after inflating with attach set to false, so a true flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewGridpasswordDividerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12558,
        new Class[]{View.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordDividerBinding) result.result;
    }
    // This is the only check bind makes; any non-null view of any type is accepted as the root,
    // with no cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonViewGridpasswordDividerBinding(rootView);
  }
}
