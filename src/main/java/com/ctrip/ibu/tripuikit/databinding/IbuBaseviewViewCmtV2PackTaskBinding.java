/*
 * Binds the pack-task layout to typed view references. inflate loads
 * R.layout.ibu_baseview_view_cmt_v2_pack_task and passes the root to bind. bind looks up six child
 * views by id and either builds the holder or throws an exception naming the first id it could not
 * find. The root RoundConstraintLayout serves both as rootView and as the public container field.
 * Every public method first asks the Robust PatchProxy whether it handles the call, and returns
 * that result instead when it does.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundConstraintLayout;
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2PackTaskBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for it.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundFrameLayout packButton;

  @NonNull
  public final ExposureFrameLayout packButtonFrameLayout;

  @NonNull
  public final AppCompatTextView packButtonText;

  @NonNull
  public final RecyclerView packItemContainer;

  @NonNull
  public final FrameLayout packItemDoneContainer;

  @NonNull
  public final AppCompatTextView packTitle;

  private IbuBaseviewViewCmtV2PackTaskBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RoundFrameLayout packButton,
      @NonNull ExposureFrameLayout packButtonFrameLayout,
      @NonNull AppCompatTextView packButtonText, @NonNull RecyclerView packItemContainer,
      @NonNull FrameLayout packItemDoneContainer, @NonNull AppCompatTextView packTitle) {
    this.rootView = rootView;
    this.container = container;
    this.packButton = packButton;
    this.packButtonFrameLayout = packButtonFrameLayout;
    this.packButtonText = packButtonText;
    this.packItemContainer = packItemContainer;
    this.packItemDoneContainer = packItemDoneContainer;
    this.packTitle = packTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // If the Robust proxy reports the call as supported, its result replaces the body; otherwise
    // this returns the same RoundConstraintLayout as getRootView, typed as View for the
    // ViewBinding interface.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17941, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }

    return getRootView();
  }

  @NonNull
  public RoundConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Static, so one value is shared by all instances and static calls; it starts as null and is
   * passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17938, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskBinding) proxyResult.result;
    }

    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte (1 for true, 0 for false) to fit the Object[] argument array;
    // static methods pass null and true where getRoot passes this and false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ?(byte)1: (byte) 0)}, null, changeQuickRedirect, true, 17939, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskBinding) proxyResult.result;
    }

    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the explicit addView below; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_pack_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackTaskBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17940, new Class[]{View.class});
    if (proxyResult.isSupported) {
      return (IbuBaseviewViewCmtV2PackTaskBinding) proxyResult.result;
    }

    // id always holds the id currently being looked up, so when the labeled block is left by break
    // it names the view that was not found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a RoundConstraintLayout.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = R.id.packButton;
      // Lookups run in field order and stop at the first null; for example, if packButton exists
      // but packButtonFrameLayout does not, id is R.id.packButtonFrameLayout at the break.
      RoundFrameLayout packButton = ViewBindings.findChildViewById(rootView, id);
      if (packButton == null) {
        break missingId;
      }

      id = R.id.packButtonFrameLayout;
      ExposureFrameLayout packButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (packButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.packButtonText;
      AppCompatTextView packButtonText = ViewBindings.findChildViewById(rootView, id);
      if (packButtonText == null) {
        break missingId;
      }

      id = R.id.packItemContainer;
      RecyclerView packItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (packItemContainer == null) {
        break missingId;
      }

      id = R.id.packItemDoneContainer;
      FrameLayout packItemDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (packItemDoneContainer == null) {
        break missingId;
      }

      id = R.id.packTitle;
      AppCompatTextView packTitle = ViewBindings.findChildViewById(rootView, id);
      if (packTitle == null) {
        break missingId;
      }

      return new IbuBaseviewViewCmtV2PackTaskBinding((RoundConstraintLayout) rootView, container, packButton, packButtonFrameLayout, packButtonText, packItemContainer, packItemDoneContainer, packTitle);
    }
    // getResourceName yields the full package:id/name form, so the message reads like "Missing
    // required view with ID: <package>:id/packTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
