/*
 * Binds the no-task card layout: an image, a title, and a button with its label, all held in an
 * ExposureFrameLayout root. inflate creates the view tree and hands it to bind, which checks four
 * child ids in order and throws a NullPointerException naming the first one absent. Every method
 * runs the PatchProxy check first and returns its result when isSupported is set.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 *NO TASK数据样式
*/
public final class IbuBaseviewViewCmtV2NoTaskBinding implements ViewBinding {
  /**
   * Static hook shared by every patch check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ExposureFrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ExposureFrameLayout noTaskView;

  @NonNull
  public final RoundFrameLayout taskButton;

  @NonNull
  public final AppCompatTextView taskButtonText;

  @NonNull
  public final AppCompatTextView textTitle;

  private IbuBaseviewViewCmtV2NoTaskBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ExposureFrameLayout noTaskView,
      @NonNull RoundFrameLayout taskButton, @NonNull AppCompatTextView taskButtonText,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.noTaskView = noTaskView;
    this.taskButton = taskButton;
    this.taskButtonText = taskButtonText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ExposureFrameLayout getRoot() {
    // Returns the root that bind received unless the patch check supplies a result.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17933, new Class[0]);
    if (result.isSupported) {
      return (ExposureFrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewCmtV2NoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17930, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2NoTaskBinding) result.result;
    }
    // Delegates with a null parent and no attach; the caller must place the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2NoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17931, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2NoTaskBinding) result.result;
    }
    // Parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_no_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2NoTaskBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17932, new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2NoTaskBinding) result.result;
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // image is checked first, so a layout missing both image and textTitle reports image.
      id = R.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs only after image is found, so a root of the wrong type that also lacks
      // image reports the missing image rather than a ClassCastException.
      ExposureFrameLayout noTaskView = (ExposureFrameLayout) rootView;

      id = R.ViewIds.taskButton;
      RoundFrameLayout taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.ViewIds.taskButtonText;
      AppCompatTextView taskButtonText = ViewBindings.findChildViewById(rootView, id);
      if (taskButtonText == null) {
        break missingId;
      }

      id = R.ViewIds.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new IbuBaseviewViewCmtV2NoTaskBinding((ExposureFrameLayout) rootView, image, noTaskView,
          taskButton, taskButtonText, textTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
