/*
 * Gives typed access to the upgrade dialog's views. inflate builds the layout and passes its root
 * to bind. bind looks up each required child by ID and packs the root and eight children into one
 * binding whose fields never change. Every public method first calls PatchProxy.proxy with the
 * shared static changeQuickRedirect field; if the result is marked supported, that result is
 * returned and the normal body is skipped. bind needs a root that is a LinearLayout holding all
 * eight IDs, or it throws.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.upgrade.MaxHeightScrollView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so each
 * public view field is non-null for the life of the binding.
 */
public final class LayoutUpgradeFragmentDialogBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRootView and getRoot both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IBUButton btnUpdateNow;

  @NonNull
  public final CommonIconFontView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final MaxHeightScrollView rvWhatsNew;

  @NonNull
  public final I18nTextView rvWhatsNewContent;

  @NonNull
  public final I18nTextView tvTitle;

  @NonNull
  public final I18nTextView tvVersionTxt;

  private LayoutUpgradeFragmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IBUButton btnUpdateNow, @NonNull CommonIconFontView ivClose,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayout linearBody,
      @NonNull MaxHeightScrollView rvWhatsNew, @NonNull I18nTextView rvWhatsNewContent,
      @NonNull I18nTextView tvTitle, @NonNull I18nTextView tvVersionTxt) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.linearBody = linearBody;
    this.rvWhatsNew = rvWhatsNew;
    this.rvWhatsNewContent = rvWhatsNewContent;
    this.tvTitle = tvTitle;
    this.tvVersionTxt = tvVersionTxt;
  }

  /**
   * One hook shared by all methods of the class. The static methods pass it to PatchProxy with a
   * null receiver, and getRoot passes the instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // When a replacement is registered, its result is returned as the binding and no layout is
    // inflated.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,18088,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (LayoutUpgradeFragmentDialogBinding) proxyResult.result;
    }
    // Delegates with no parent and attachToParent false, so the root gets no layout params from a
    // parent and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
    // handed to PatchProxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0) },null,changeQuickRedirect, true,18089,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
      return (LayoutUpgradeFragmentDialogBinding) proxyResult.result;
    }
    // Attach is forced to false so the inflater returns the layout's own root rather than parent.
    // It can still use parent for layout params. Adding to parent happens explicitly below.
    View root = inflater.inflate(R.layout.layout_upgrade_fragment_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeFragmentDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,18090,new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (LayoutUpgradeFragmentDialogBinding) proxyResult.result;
    }
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, and reaching the return means all eight
    // children were found. Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.btn_update_now;
      // The generic result is cast at assignment, so a view with this ID but another type fails
      // with ClassCastException instead of being reported as missing.
      IBUButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CommonIconFontView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.rv_whats_new;
      MaxHeightScrollView rvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsNew == null) {
        break missingId;
      }

      id = R.id.rv_whats_new_content;
      I18nTextView rvWhatsNewContent = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsNewContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_txt;
      I18nTextView tvVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutUpgradeFragmentDialogBinding((LinearLayout) rootView, btnUpdateNow, ivClose,
          ivTop, linearBody, rvWhatsNew, rvWhatsNewContent, tvTitle, tvVersionTxt);
    }
    // Say iv_top is absent: id still equals R.id.iv_top, and the message ends with its full
    // resource name from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public android.view.View getRoot(){
    // Returns the same object as getRootView, typed as View to satisfy ViewBinding. The instance
    // rather than null goes to PatchProxy because the method is not static.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,18091,new Class[]{});
    if (proxyResult.isSupported) {
      return (android.view.View) proxyResult.result;
    }
    return getRootView();
  }
}
