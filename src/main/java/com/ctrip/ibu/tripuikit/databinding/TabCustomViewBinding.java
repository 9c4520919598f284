/*
 * Binds the tab layout, a ConstraintLayout root with a badge and a title. inflate builds it and
 * passes the root to bind. bind looks up both children by ID and wraps them with the root. Each
 * public method first asks PatchProxy through the static changeQuickRedirect field and returns
 * that result when it is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TabCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final I18nTextView tabBadge;

  /**
   * A plain TextView, unlike the badge, which is an I18nTextView.
   */
  @NonNull
  public final TextView tabTitle;

  private TabCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull I18nTextView tabBadge, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabTitle = tabTitle;
  }

  /**
   * Static hook shared by all methods and passed to every PatchProxy call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,18100,new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (TabCustomViewBinding) proxyResult.result;
    }
    // Same as passing a null parent and false: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte, 1 for true and 0 for false, for PatchProxy's Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0) },null,changeQuickRedirect, true,18101,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
    if (proxyResult.isSupported) {
      return (TabCustomViewBinding) proxyResult.result;
    }
    // False keeps the layout root as the return value. The explicit add below throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,18102,new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (TabCustomViewBinding) proxyResult.result;
    }
    int id;
    // The badge is looked up first, so if both views are missing the message names tab_badge.
    missingId: {
      id = R.id.tab_badge;
      I18nTextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabCustomViewBinding((ConstraintLayout) rootView, tabBadge, tabTitle);
    }
    // id still holds the ID that failed, for example R.id.tab_title, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public android.view.View getRoot(){
    // this is passed as receiver since getRoot is an instance method; otherwise it returns
    // rootView typed as View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,18103,new Class[]{});
    if (proxyResult.isSupported) {
      return (android.view.View) proxyResult.result;
    }
    return getRootView();
  }
}
