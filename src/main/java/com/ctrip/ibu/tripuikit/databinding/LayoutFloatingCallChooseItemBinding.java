/*
 * Binds the layout_floating_call_choose_item layout: a ConstraintLayout root, exposed both as the
 * root and as clRoot, holding an IconFontView and an I18nTextView found by id. inflate creates the
 * view tree and passes its root to bind, which returns a binding only when both children are found
 * and otherwise throws naming the first missing one. getRoot, both inflate overloads and bind let
 * PatchProxy, via changeQuickRedirect, supply a result in place of their body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutFloatingCallChooseItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to it rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * bind requires the view with id iv_icon to be an IconFontView, or the assignment from
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final IconFontView ivIcon;

  @NonNull
  public final I18nTextView tvTitle;

  private LayoutFloatingCallChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull IconFontView ivIcon,
      @NonNull I18nTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A supported proxy result is cast to View and returned in place of getRootLayout.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18075, new Class[0]);
    if (result.isSupported) return (View)result.result;
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingCallChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18072, new Class[]{LayoutInflater.class});
    if (result.isSupported) return (LayoutFloatingCallChooseItemBinding)result.result;
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingCallChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18073, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) return (LayoutFloatingCallChooseItemBinding)result.result;
    // attachToRoot is false so the inflater returns the item's root; a non-null parent still
    // provides layout params, and attachToParent true requires it for addView.
    View root = inflater.inflate(R.layout.layout_floating_call_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingCallChooseItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18074, new Class[]{View.class});
    if (result.isSupported) return (LayoutFloatingCallChooseItemBinding)result.result;
    // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if both children exist.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // Order is iv_icon then tv_title; if iv_icon is present but tv_title is missing, id is
      // R.id.tv_title when the block exits.
      id = R.id.iv_icon;
      IconFontView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutFloatingCallChooseItemBinding((ConstraintLayout) rootView, clRoot, ivIcon,
          tvTitle);
    }
    // getResourceName supplies the full resource name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
