/*
 * Binds the layout shown once packing is all done: a done image and done text inside an
 * ExposureFrameLayout root. The inflate overloads build the tree and pass it to bind. bind
 * requires both children and throws a NullPointerException naming whichever id it failed on first.
 * Each method runs the PatchProxy check first.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 *PACK ALL DONE数据样式
*/
public final class IbuBaseviewViewCmtV2PackFinishBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ExposureFrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageDone;

  @NonNull
  public final ExposureFrameLayout packFinishView;

  @NonNull
  public final AppCompatTextView textDone;

  private IbuBaseviewViewCmtV2PackFinishBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull AppCompatImageView imageDone, @NonNull ExposureFrameLayout packFinishView,
      @NonNull AppCompatTextView textDone) {
    this.rootView = rootView;
    this.imageDone = imageDone;
    this.packFinishView = packFinishView;
    this.textDone = textDone;
  }

  @Override
  @NonNull
  public ExposureFrameLayout getRoot() {
    // Unless the patch check supplies a result, returns the root captured when bind ran.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17937, new Class[0]);
    if (result.isSupported) {
      return (ExposureFrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackFinishBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17934, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2PackFinishBinding) result.result;
    }
    // Delegates with a null parent and no attach; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17935, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2PackFinishBinding) result.result;
    }
    // Inflating against parent without attaching lets parent supply layout params while bind still
    // receives the layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_pack_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2PackFinishBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17936, new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2PackFinishBinding) result.result;
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.imageDone;
      AppCompatImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      // The cast runs after imageDone is found, so when imageDone is missing, the missing-view
      // error takes precedence over a ClassCastException for a root of the wrong type.
      ExposureFrameLayout packFinishView = (ExposureFrameLayout) rootView;

      id = R.ViewIds.textDone;
      AppCompatTextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new IbuBaseviewViewCmtV2PackFinishBinding((ExposureFrameLayout) rootView, imageDone,
          packFinishView, textDone);
    }
    // Example: a root with imageDone but no textDone leaves id at R.ViewIds.textDone, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
