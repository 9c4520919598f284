/*
 * Binds the VoIP call layout, whose root is a RoundLinearLayout. inflate builds the view tree and
 * hands its root to bind. bind finds seven children by ID and reuses the root itself as llRoot.
 * Each public method first consults PatchProxy through the static changeQuickRedirect field and
 * returns its result when it is marked supported. A root of another type or any missing child
 * makes bind throw.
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
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class LayoutVoipCallNewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final IconFontView ivTel;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final I18nTextView tvFree;

  @NonNull
  public final I18nTextView tvFree2;

  @NonNull
  public final I18nTextView tvTitle;

  @NonNull
  public final I18nTextView tvTitle2;

  @NonNull
  public final I18nTextView tvVoipcall;

  private LayoutVoipCallNewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull IconFontView ivTel, @NonNull LinearLayout llContent,
      @NonNull RoundLinearLayout llRoot, @NonNull I18nTextView tvFree,
      @NonNull I18nTextView tvFree2, @NonNull I18nTextView tvTitle,
      @NonNull I18nTextView tvTitle2, @NonNull I18nTextView tvVoipcall) {
    this.rootView = rootView;
    this.ivTel = ivTel;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvFree = tvFree;
    this.tvFree2 = tvFree2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvVoipcall = tvVoipcall;
  }

  /**
   * Static hook read by every method. A supported result from PatchProxy replaces the method's own
   * work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public RoundLinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutVoipCallNewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,18092,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (LayoutVoipCallNewBinding) proxyResult.result;
    }
    // No parent and no attach, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoipCallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag travels to PatchProxy as a Byte of 1 or 0 inside the Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0) },null,changeQuickRedirect, true,18093,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
      return (LayoutVoipCallNewBinding) proxyResult.result;
    }
    // Passing false keeps the return value the layout root even when parent is given; with
    // attachToParent true and a null parent, the next step throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_voip_call_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoipCallNewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,18094,new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (LayoutVoipCallNewBinding) proxyResult.result;
    }
    // Tracks the ID being looked up, so the message after the block names the first missing child.
    int id;
    // Any null lookup leaves the block early; falling through to the return means all seven
    // lookups succeeded.
    missingId: {
      id = R.id.iv_tel;
      IconFontView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup happens here. findChildViewById only searches below the root, so the root is
      // cast directly. This step cannot trigger the missing-ID path, but a root that is not a
      // RoundLinearLayout throws ClassCastException.
      RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

      id = R.id.tv_free;
      I18nTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_2;
      I18nTextView tvFree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFree2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      I18nTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      I18nTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_voipcall;
      I18nTextView tvVoipcall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoipcall == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same instance.
      return new LayoutVoipCallNewBinding((RoundLinearLayout) rootView, ivTel, llContent, llRoot,
          tvFree, tvFree2, tvTitle, tvTitle2, tvVoipcall);
    }
    // For example, with tv_free_2 absent, id still equals R.id.tv_free_2, so the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public android.view.View getRoot(){
    // Receiver is this, not null, since getRoot is an instance method. Otherwise it returns
    // rootView.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,18095,new Class[]{});
    if (proxyResult.isSupported) {
      return (android.view.View) proxyResult.result;
    }
    return getRootView();
  }
}
