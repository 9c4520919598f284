/*
 * Binds the horizontal text-only layout, rooted at a RoundLinearLayout, to typed references for
 * three texts, a done image, an inner text container and the root itself. inflate loads
 * R.layout.ibu_baseview_view_cmt_v2_text_only_h and hands the root to bind. bind looks up five
 * children by id in order and, on the first miss, throws a NullPointerException naming that id.
 * Each public method first lets the Robust PatchProxy supply the result when the proxy reports the
 * call as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2TextOnlyHBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView allFinishText;

  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatImageView tabDoneView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Same object as rootView; bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final RoundLinearLayout unFolderTextContainer;

  private IbuBaseviewViewCmtV2TextOnlyHBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView allFinishText, @NonNull AppCompatTextView finishText,
      @NonNull AppCompatTextView itemText, @NonNull AppCompatImageView tabDoneView,
      @NonNull LinearLayout textContainer,
      @NonNull RoundLinearLayout unFolderTextContainer) {
    this.rootView = rootView;
    this.allFinishText = allFinishText;
    this.finishText = finishText;
    this.itemText = itemText;
    this.tabDoneView = tabDoneView;
    this.textContainer = textContainer;
    this.unFolderTextContainer = unFolderTextContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the patched result when supported; otherwise the RoundLinearLayout root as a View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17953, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }

    return getRootView();
  }

  @NonNull
  public RoundLinearLayout getRootView() {
    return rootView;
  }

  /**
   * One static value for the class; it starts as null and is passed to every proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public static IbuBaseviewViewCmtV2TextOnlyHBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17950, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextOnlyHBinding) proxyResult.result;
    }

    // Parentless inflate: the root gets no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2TextOnlyHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 17951, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextOnlyHBinding) proxyResult.result;
    }

    // parent only informs layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it without a check.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_text_only_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2TextOnlyHBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17952, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextOnlyHBinding) proxyResult.result;
    }

    // Holds the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.allFinishText;
      AppCompatTextView allFinishText = ViewBindings.findChildViewById(rootView, id);
      if (allFinishText == null) {
        break missingId;
      }

      id = R.id.finishText;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tabDoneView;
      AppCompatImageView tabDoneView = ViewBindings.findChildViewById(rootView, id);
      if (tabDoneView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed; a root that is not a RoundLinearLayout throws
      // ClassCastException here.
      RoundLinearLayout unFolderTextContainer = (RoundLinearLayout) rootView;

      return new IbuBaseviewViewCmtV2TextOnlyHBinding((RoundLinearLayout) rootView, allFinishText,
          finishText, itemText, tabDoneView, textContainer, unFolderTextContainer);
    }
    // For example, if textContainer is missing, id is R.id.textContainer and the exception message
    // ends with its package:id/textContainer resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
