/*
 * Binds the pack-task item layout, whose root is an ExposureFrameLayout, to typed references for a
 * check box, a text, a progress bar and a rounded container. inflate loads
 * R.layout.ibu_baseview_view_cmt_v2_pack_task_item and passes the root to bind. bind finds four
 * children by id and reuses the root as packExposureView. It throws a NullPointerException naming
 * the first id it cannot find. Each public method first defers to the Robust PatchProxy when the
 * proxy reports the call as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2PackTaskItemBinding implements ViewBinding {
  @NonNull
  private final ExposureFrameLayout rootView;

  @NonNull
  public final CheckBox cmtV2CheckBox;

  @NonNull
  public final AppCompatTextView cmtV2PackText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RoundConstraintLayout packContainer;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ExposureFrameLayout packExposureView;

  private IbuBaseviewViewCmtV2PackTaskItemBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull CheckBox cmtV2CheckBox, @NonNull AppCompatTextView cmtV2PackText,
      @NonNull ProgressBar loadingView, @NonNull RoundConstraintLayout packContainer,
      @NonNull ExposureFrameLayout packExposureView) {
    this.rootView = rootView;
    this.cmtV2CheckBox = cmtV2CheckBox;
    this.cmtV2PackText = cmtV2PackText;
    this.loadingView = loadingView;
    this.packContainer = packContainer;
    this.packExposureView = packExposureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The patch result wins when supported; otherwise this returns the ExposureFrameLayout root
    // typed as View.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17945, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }

    return getRootView();
  }

  @NonNull
  public ExposureFrameLayout getRootView() {
    return rootView;
  }

  /**
   * Static and shared across instances; it starts as null and is read by every proxy call in this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17942, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskItemBinding) proxyResult.result;
    }

    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 17943, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskItemBinding) proxyResult.result;
    }

    // parent is only used for layout params here; attachment happens through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_pack_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17944, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskItemBinding) proxyResult.result;
    }

    // Tracks the id currently being searched, so the error after the labeled block names the
    // missing view.
    int id;
    missingId: {
      id = R.id.cmtV2CheckBox;
      CheckBox cmtV2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cmtV2CheckBox == null) {
        break missingId;
      }

      id = R.id.cmtV2PackText;
      AppCompatTextView cmtV2PackText = ViewBindings.findChildViewById(rootView, id);
      if (cmtV2PackText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.packContainer;
      RoundConstraintLayout packContainer = ViewBindings.findChildViewById(rootView, id);
      if (packContainer == null) {
        break missingId;
      }

      // Taken from the root only after all four lookups succeed; a root that is not an
      // ExposureFrameLayout fails here with ClassCastException.
      ExposureFrameLayout packExposureView = (ExposureFrameLayout) rootView;

      return new IbuBaseviewViewCmtV2PackTaskItemBinding((ExposureFrameLayout) rootView, cmtV2CheckBox, cmtV2PackText, loadingView, packContainer, packExposureView);
    }
    // For example, if loadingView is absent from the inflated tree, id is R.id.loadingView and the
    // message ends with its package:id/loadingView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
