/*
 * Binds the text layout, rooted at a RoundLinearLayout, to nine typed references: three texts,
 * three linear containers, a done image, a progress bar, and the root itself as container. inflate
 * loads R.layout.ibu_baseview_view_cmt_v2_text and passes the root to bind. bind looks up eight
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 * Every public method first lets the Robust PatchProxy answer the call when the proxy reports
 * support.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public final class IbuBaseviewViewCmtV2TextBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView allFinishText;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final LinearLayout homeTextContainer;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final LinearLayout tabDoneContainer;

  @NonNull
  public final AppCompatImageView tabDoneView;

  @NonNull
  public final ProgressBar taskStatus;

  @NonNull
  public final LinearLayout textContainer;

  private IbuBaseviewViewCmtV2TextBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView allFinishText, @NonNull RoundLinearLayout container,
      @NonNull AppCompatTextView finishText, @NonNull LinearLayout homeTextContainer,
      @NonNull AppCompatTextView itemText, @NonNull LinearLayout tabDoneContainer,
      @NonNull AppCompatImageView tabDoneView, @NonNull ProgressBar taskStatus,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.allFinishText = allFinishText;
    this.container = container;
    this.finishText = finishText;
    this.homeTextContainer = homeTextContainer;
    this.itemText = itemText;
    this.tabDoneContainer = tabDoneContainer;
    this.tabDoneView = tabDoneView;
    this.taskStatus = taskStatus;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the patch result when supported, else the RoundLinearLayout root typed as View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17949, new Class[0]);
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
   * Static, so one value serves all instances; it starts as null and feeds every PatchProxy.proxy
   * call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public static IbuBaseviewViewCmtV2TextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17946, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextBinding) proxyResult.result;
    }

    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte (1 or 0) inside the Object[] handed to the proxy.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 17947, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextBinding) proxyResult.result;
    }

    // The parent supplies layout params, but attachment is left to addView below, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2TextBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17948, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2TextBinding) proxyResult.result;
    }

    // Updated before each lookup, so the code after the labeled block can report which id failed.
    int id;
    missingId: {
      id = R.id.allFinishText;
      AppCompatTextView allFinishText = ViewBindings.findChildViewById(rootView, id);
      if (allFinishText == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after allFinishText is found; a missing
      // allFinishText is therefore reported before a wrong root type would throw
      // ClassCastException.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.finishText;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.homeTextContainer;
      LinearLayout homeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTextContainer == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tabDoneContainer;
      LinearLayout tabDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabDoneContainer == null) {
        break missingId;
      }

      id = R.id.tabDoneView;
      AppCompatImageView tabDoneView = ViewBindings.findChildViewById(rootView, id);
      if (tabDoneView == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      ProgressBar taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // This is the last lookup; reaching the return means all eight children were found.
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      return new IbuBaseviewViewCmtV2TextBinding((RoundLinearLayout) rootView, allFinishText,
          container, finishText, homeTextContainer, itemText, tabDoneContainer, tabDoneView,
          taskStatus, textContainer);
    }
    // For example, a tree lacking tabDoneView leaves id at R.id.tabDoneView, and the message ends
    // with its full resource name, such as <package>:id/tabDoneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
