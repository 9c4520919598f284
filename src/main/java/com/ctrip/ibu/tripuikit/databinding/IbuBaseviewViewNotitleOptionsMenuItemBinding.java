/*
 * Builds a typed holder for one options-menu row: a LinearLayout root holding a divider view, a
 * selection icon and a MyTripI18nTextView title. Callers reach bind either directly with an
 * existing view, or through inflate, which creates the row and may attach it to a parent first.
 * bind resolves the three children in a fixed order and throws on the first one it cannot find.
 * Every method starts with a PatchProxy check whose supported result replaces the rest of the
 * method.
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
import com.ctrip.ibu.myctrip.myctripbase.localization.MyTripI18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewNotitleOptionsMenuItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivMarginDivider;

  @NonNull
  public final IconFontView ivSelected;

  @NonNull
  public final MyTripI18nTextView tvTitle;

  /**
   * Only bind calls this, and only after all three lookups succeed, so none of the arguments is
   * null.
   */
  private IbuBaseviewViewNotitleOptionsMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivMarginDivider, @NonNull IconFontView ivSelected,
      @NonNull MyTripI18nTextView tvTitle) {
    this.rootView = rootView;
    this.ivMarginDivider = ivMarginDivider;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Passes this and false, in contrast to the static methods, which pass null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18013,
        new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewNotitleOptionsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18010,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewNotitleOptionsMenuItemBinding) result.result;
    }
    // A detached row: with a null parent and false, the inflated view has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewNotitleOptionsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18011,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewNotitleOptionsMenuItemBinding) result.result;
    }
    // Attach is always false at this step even when the caller asked to attach, so the row is
    // added by the explicit addView below.
    View root = inflater.inflate(R.layout.ibu_baseview_view_notitle_options_menu_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewNotitleOptionsMenuItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18012,
        new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewNotitleOptionsMenuItemBinding) result.result;
    }
    // Each lookup records its id first so a missing child can be reported by resource name.
    int id;
    missingId: {
      // The divider is checked first, then the icon, then the title; the first null leaves its own
      // id in id and jumps past the return.
      id = R.id.iv_margin_divider;
      View ivMarginDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginDivider == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      IconFontView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTripI18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new IbuBaseviewViewNotitleOptionsMenuItemBinding((LinearLayout) rootView,
          ivMarginDivider, ivSelected, tvTitle);
    }
    // Resolves the stored id to its package:id/entry form; for a missing title the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
