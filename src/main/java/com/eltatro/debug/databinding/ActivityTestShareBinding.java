/*
 * Binds the activity_test_share layout, whose LinearLayout root must contain a MultipleStatusView,
 * a SmartRefreshLayout and four TextViews. The inflate overloads build the view tree and hand its
 * root to bind. Bind looks up all six children by id and constructs the instance only when each is
 * found; otherwise it throws with the first missing name. Every public method except getRootLayout
 * first consults PatchProxy through the shared static changeQuickRedirect and returns a supplied
 * result in place of its own body. Each static method closes its AppMethodBeat.i call with a
 * matching o call before returning or throwing.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTestShareBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView mMultipleStatusView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvImageList;

  @NonNull
  public final TextView tvMyShare;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityTestShareBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView mMultipleStatusView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull TextView tvImage,
      @NonNull TextView tvImageList, @NonNull TextView tvMyShare, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.mMultipleStatusView = mMultipleStatusView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvImage = tvImage;
    this.tvImageList = tvImageList;
    this.tvMyShare = tvMyShare;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
        false, 31278, new Class[0]);
    if (proxyResult.isSupported) {
      return (View) proxyResult.result;
    }
    // Returns the same object as getRootLayout, typed as View to meet the ViewBinding contract.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11337);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null,
        changeQuickRedirect, true, 31275, new Class[] {LayoutInflater.class});
    if (proxyResult.isSupported) {
      ActivityTestShareBinding patched = (ActivityTestShareBinding) proxyResult.result;
      AppMethodBeat.o(11337);
      return patched;
    }
    // Delegates with a null parent and no attaching, so the returned root is in no container until
    // the caller adds it.
    ActivityTestShareBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(11337);
    return binding;
  }

  @NonNull
  public static ActivityTestShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11338);
    // The boolean travels as a Byte of 1 or 0 in the Object array, while the Class array still
    // names boolean.class to match the signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 31276,
        new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class});
    if (proxyResult.isSupported) {
      ActivityTestShareBinding patched = (ActivityTestShareBinding) proxyResult.result;
      AppMethodBeat.o(11338);
      return patched;
    }
    // The addView below applies attachToParent, not the inflater, so a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_test_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityTestShareBinding binding = bind(root);
    AppMethodBeat.o(11338);
    return binding;
  }

  @NonNull
  public static ActivityTestShareBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11339);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null,
        changeQuickRedirect, true, 31277, new Class[] {View.class});
    if (proxyResult.isSupported) {
      ActivityTestShareBinding patched = (ActivityTestShareBinding) proxyResult.result;
      AppMethodBeat.o(11339);
      return patched;
    }
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null. If both tv_image and tv_text are
      // absent, the break happens at tv_image, so only that id reaches the message.
      id = R.ViewIds.m_multiple_status_view;
      MultipleStatusView mMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mMultipleStatusView == null) {
        break missingId;
      }

      id = R.ViewIds.m_SmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_image_list;
      TextView tvImageList = ViewBindings.findChildViewById(rootView, id);
      if (tvImageList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_my_share;
      TextView tvMyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMyShare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      ActivityTestShareBinding binding = new ActivityTestShareBinding((LinearLayout) rootView,
          mMultipleStatusView, mSmartRefreshLayout, tvImage, tvImageList, tvMyShare, tvText);
      AppMethodBeat.o(11339);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closes the trace bracket before the throw, so the i call at entry is matched on the failure
    // path too.
    AppMethodBeat.o(11339);
    throw exception;
  }
}
