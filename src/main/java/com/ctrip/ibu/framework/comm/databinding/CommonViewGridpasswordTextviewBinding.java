/*
 * Binds common_view_gridpassword_textview, whose root is itself an I18nTextView with no children
 * to look up. inflate creates the view, attaches it if asked, and passes it to bind, which checks
 * for null and casts the root. Each method other than the constructor consults PatchProxy with
 * changeQuickRedirect first and returns its result when the call is supported.
 */
package com.ctrip.ibu.framework.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class CommonViewGridpasswordTextviewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final I18nTextView rootView;

  private CommonViewGridpasswordTextviewBinding(@NonNull I18nTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public I18nTextView getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12562, new Class[0]);
    if (result.isSupported) {
      return (I18nTextView) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CommonViewGridpasswordTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 12559,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordTextviewBinding) result.result;
    }
    // Delegates to the three-argument overload with a null parent and no attaching, so the caller
    // gets a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewGridpasswordTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 12560,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordTextviewBinding) result.result;
    }
    View root = inflater.inflate(R.layout.common_view_gridpassword_textview, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly after an
    // unattached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewGridpasswordTextviewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 12561,
        new Class[]{View.class});
    if (result.isSupported) {
      return (CommonViewGridpasswordTextviewBinding) result.result;
    }
    // A null root throws NullPointerException with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an I18nTextView throws ClassCastException here, so bind accepts only
    // roots of that type, such as the one this layout inflates.
    return new CommonViewGridpasswordTextviewBinding((I18nTextView) rootView);
  }
}
