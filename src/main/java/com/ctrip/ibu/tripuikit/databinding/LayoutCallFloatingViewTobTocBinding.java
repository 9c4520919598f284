/*
 * Gives callers typed access to the root RoundLinearLayout of layout_call_floating_view_tob_toc
 * and fourteen views inside it. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on an existing view tree. bind looks each view
 * up by id and builds the object only when all fourteen are found; otherwise it throws naming the
 * first one missing. getRoot, both inflate overloads and bind first ask PatchProxy, through the
 * shared changeQuickRedirect, whether a replacement handles the call, and return that result
 * instead of running their own body when it does.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.call.c2b.BlackDiamondView;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutCallFloatingViewTobTocBinding implements ViewBinding {
  /**
   * Static hook read by PatchProxy in every proxied method of this class; the same field serves
   * the instance method getRoot and the static factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The view passed to bind, cast to RoundLinearLayout; getRoot and getRootLayout both return this
   * one object.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * All fourteen child fields are final and set once by the private constructor, so a binding
   * always refers to the views found at bind time.
   */
  @NonNull
  public final RoundLinearLayout containerTob;

  @NonNull
  public final RoundConstraintLayout containerToc;

  @NonNull
  public final IconFontView ifvClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BlackDiamondView tocBlackDiamond;

  @NonNull
  public final FrameLayout tocIcon;

  @NonNull
  public final IconFontView tocIconFont;

  @NonNull
  public final ImageView tocIconImage;

  @NonNull
  public final I18nTextView tocItem;

  @NonNull
  public final I18nTextView tvSubTitleTob;

  @NonNull
  public final I18nTextView tvSubTitleToc;

  @NonNull
  public final I18nTextView tvTitle;

  @NonNull
  public final I18nTextView tvTitleTob;

  @NonNull
  public final I18nTextView tvTitleToc;

  /**
   * Private: instances come only from bind, which passes views it has already null-checked, in the
   * same order as the fields.
   */
  private LayoutCallFloatingViewTobTocBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout containerTob, @NonNull RoundConstraintLayout containerToc,
      @NonNull IconFontView ifvClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull BlackDiamondView tocBlackDiamond, @NonNull FrameLayout tocIcon,
      @NonNull IconFontView tocIconFont, @NonNull ImageView tocIconImage,
      @NonNull I18nTextView tocItem, @NonNull I18nTextView tvSubTitleTob,
      @NonNull I18nTextView tvSubTitleToc, @NonNull I18nTextView tvTitle,
      @NonNull I18nTextView tvTitleTob, @NonNull I18nTextView tvTitleToc) {
    this.rootView = rootView;
    this.containerTob = containerTob;
    this.containerToc = containerToc;
    this.ifvClose = ifvClose;
    this.nestedScrollView = nestedScrollView;
    this.tocBlackDiamond = tocBlackDiamond;
    this.tocIcon = tocIcon;
    this.tocIconFont = tocIconFont;
    this.tocIconImage = tocIconImage;
    this.tocItem = tocItem;
    this.tvSubTitleTob = tvSubTitleTob;
    this.tvSubTitleToc = tvSubTitleToc;
    this.tvTitle = tvTitle;
    this.tvTitleTob = tvTitleTob;
    this.tvTitleToc = tvTitleToc;
  }

  @Override
  @NonNull
  public View getRoot() {
    // PatchProxy.proxy checks changeQuickRedirect; if result.isSupported, the replacement's return
    // value is cast to View and getRootLayout is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18063, new Class[0]);
    if (result.isSupported) return (View)result.result;
    // Without a replacement, delegates to getRootLayout so the ViewBinding interface returns the
    // same object as the typed accessor.
    return getRootLayout();
  }

  @NonNull
  public RoundLinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutCallFloatingViewTobTocBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18060, new Class[]{LayoutInflater.class});
    if (result.isSupported) return (LayoutCallFloatingViewTobTocBinding)result.result;
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallFloatingViewTobTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is packed into the argument array as a Byte of 1 or 0, while the Class array
    // still lists boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18061, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) return (LayoutCallFloatingViewTobTocBinding)result.result;
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_call_floating_view_tob_toc, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallFloatingViewTobTocBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18062, new Class[]{View.class});
    if (result.isSupported) return (LayoutCallFloatingViewTobTocBinding)result.result;
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below,
    // with id still set to the lookup that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss: if container_tob is found but
      // container_toc is not, id is R.id.container_toc when the block is left, and only that id is
      // reported.
      id = R.id.container_tob;
      // findChildViewById searches below rootView; its generic result is assigned to the declared
      // type, so a view with this id of another class throws ClassCastException.
      RoundLinearLayout containerTob = ViewBindings.findChildViewById(rootView, id);
      if (containerTob == null) {
        break missingId;
      }

      id = R.id.container_toc;
      RoundConstraintLayout containerToc = ViewBindings.findChildViewById(rootView, id);
      if (containerToc == null) {
        break missingId;
      }

      id = R.id.ifv_close;
      IconFontView ifvClose = ViewBindings.findChildViewById(rootView, id);
      if (ifvClose == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toc_black_diamond;
      BlackDiamondView tocBlackDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tocBlackDiamond == null) {
        break missingId;
      }

      id = R.id.toc_icon;
      FrameLayout tocIcon = ViewBindings.findChildViewById(rootView, id);
      if (tocIcon == null) {
        break missingId;
      }

      id = R.id.toc_icon_font;
      IconFontView tocIconFont = ViewBindings.findChildViewById(rootView, id);
      if (tocIconFont == null) {
        break missingId;
      }

      id = R.id.toc_icon_image;
      ImageView tocIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tocIconImage == null) {
        break missingId;
      }

      id = R.id.toc_item;
      I18nTextView tocItem = ViewBindings.findChildViewById(rootView, id);
      if (tocItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_tob;
      I18nTextView tvSubTitleTob = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleTob == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_toc;
      I18nTextView tvSubTitleToc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleToc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tob;
      I18nTextView tvTitleTob = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTob == null) {
        break missingId;
      }

      id = R.id.tv_title_toc;
      I18nTextView tvTitleToc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView itself must be a
      // RoundLinearLayout or this cast throws ClassCastException.
      return new LayoutCallFloatingViewTobTocBinding((RoundLinearLayout) rootView, containerTob,
          containerToc, ifvClose, nestedScrollView, tocBlackDiamond, tocIcon, tocIconFont,
          tocIconImage, tocItem, tvSubTitleTob, tvSubTitleToc, tvTitle, tvTitleTob, tvTitleToc);
    }
    // getResourceName turns the failed id into its full package:type/entry name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
