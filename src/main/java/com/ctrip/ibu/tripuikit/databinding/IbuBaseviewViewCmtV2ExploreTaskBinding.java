/*
 * Binds the explore-task card layout to typed fields, so callers reach its views without repeated
 * lookups. A new view is created through inflate(inflater), which calls inflate(inflater, parent,
 * attach), which calls bind(root); bind alone serves a view that is already inflated. bind looks
 * up each child by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names it. Every method first runs the PatchProxy check and returns the
 * supplied result instead when isSupported is set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.iconfont.CommonIconFontView;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2ExploreTaskBinding implements ViewBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class; the static methods pass null as
   * the target and true for the static flag, while getRoot passes this and false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ExposureFrameLayout rootView;

  @NonNull
  public final Barrier barrierBottomTitleButton;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView discountText;

  @NonNull
  public final AppCompatImageView doneIcon;

  @NonNull
  public final AppCompatTextView doneText;

  @NonNull
  public final LinearLayout doneView;

  @NonNull
  public final ExposureFrameLayout exposureView;

  @NonNull
  public final AppCompatImageView membershipIcon;

  @NonNull
  public final RoundLinearLayout membershipLayout;

  @NonNull
  public final RoundTextView membershipText;

  @NonNull
  public final CommonIconFontView taskArrowIcon;

  @NonNull
  public final RoundFrameLayout taskButton;

  @NonNull
  public final AppCompatTextView taskButtonText;

  @NonNull
  public final AppCompatTextView taskContent;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final AppCompatTextView taskTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private IbuBaseviewViewCmtV2ExploreTaskBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull Barrier barrierBottomTitleButton, @NonNull RoundConstraintLayout container,
      @NonNull RoundTextView discountText, @NonNull AppCompatImageView doneIcon,
      @NonNull AppCompatTextView doneText, @NonNull LinearLayout doneView,
      @NonNull ExposureFrameLayout exposureView, @NonNull AppCompatImageView membershipIcon,
      @NonNull RoundLinearLayout membershipLayout, @NonNull RoundTextView membershipText,
      @NonNull CommonIconFontView taskArrowIcon, @NonNull RoundFrameLayout taskButton,
      @NonNull AppCompatTextView taskButtonText, @NonNull AppCompatTextView taskContent,
      @NonNull AppCompatImageView taskIcon, @NonNull AppCompatTextView taskTitle) {
    this.rootView = rootView;
    this.barrierBottomTitleButton = barrierBottomTitleButton;
    this.container = container;
    this.discountText = discountText;
    this.doneIcon = doneIcon;
    this.doneText = doneText;
    this.doneView = doneView;
    this.exposureView = exposureView;
    this.membershipIcon = membershipIcon;
    this.membershipLayout = membershipLayout;
    this.membershipText = membershipText;
    this.taskArrowIcon = taskArrowIcon;
    this.taskButton = taskButton;
    this.taskButtonText = taskButtonText;
    this.taskContent = taskContent;
    this.taskIcon = taskIcon;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ExposureFrameLayout getRoot() {
    // If the patch check reports isSupported, its result replaces the stored root; otherwise the
    // root captured by bind is returned, the same instance on every call.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17925, new Class[0]);
    if (result.isSupported) {
      return (ExposureFrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewCmtV2ExploreTaskBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17922, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2ExploreTaskBinding) result.result;
    }
    // Delegates with no parent and no attach, so the layout's root attributes get no parent to
    // resolve against and the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2ExploreTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0, with boolean.class in the type array, so the
    // patch side still sees the declared parameter types.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17923, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2ExploreTaskBinding) result.result;
    }
    // Inflates against parent without attaching, so parent supplies layout params while the
    // returned view stays the layout's own root, which bind needs; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_explore_task, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2ExploreTaskBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17924, new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2ExploreTaskBinding) result.result;
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.ViewIds.barrier_bottom_title_button;
      // findChildViewById searches the root's descendants; null means the layout has no view with
      // this id.
      Barrier barrierBottomTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomTitleButton == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      RoundConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.discountText;
      RoundTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.ViewIds.doneIcon;
      AppCompatImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.ViewIds.doneText;
      AppCompatTextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.ViewIds.doneView;
      LinearLayout doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself must be an ExposureFrameLayout, or this line throws
      // ClassCastException instead of the missing-view error.
      ExposureFrameLayout exposureView = (ExposureFrameLayout) rootView;

      id = R.ViewIds.membershipIcon;
      AppCompatImageView membershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipIcon == null) {
        break missingId;
      }

      id = R.ViewIds.membershipLayout;
      RoundLinearLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      id = R.ViewIds.membershipText;
      RoundTextView membershipText = ViewBindings.findChildViewById(rootView, id);
      if (membershipText == null) {
        break missingId;
      }

      id = R.ViewIds.taskArrowIcon;
      CommonIconFontView taskArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskArrowIcon == null) {
        break missingId;
      }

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

      id = R.ViewIds.taskContent;
      AppCompatTextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.ViewIds.taskIcon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.ViewIds.taskTitle;
      AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups returned views; rootView is cast again for the
      // typed root field.
      return new IbuBaseviewViewCmtV2ExploreTaskBinding((ExposureFrameLayout) rootView,
          barrierBottomTitleButton, container, discountText, doneIcon, doneText, doneView,
          exposureView, membershipIcon, membershipLayout, membershipText, taskArrowIcon, taskButton,
          taskButtonText, taskContent, taskIcon, taskTitle);
    }
    // Example: if doneIcon is absent, the three earlier lookups pass, id still holds
    // R.ViewIds.doneIcon, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although nothing was dereferenced; code that wants to
    // catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
