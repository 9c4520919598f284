/*
 * Binds the folder item layout, whose root holds three included entries, each wrapped in its own
 * IbuBaseviewViewCmtV2TextBinding rather than exposed as a raw view. Callers inflate through the
 * two inflate overloads or bind an existing root. bind finds each entry by id and binds it at
 * once, throwing a NullPointerException that names the first entry id not found. Each method
 * defers to the PatchProxy check first.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ExposureFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCmtV2FolderItemBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ExposureFrameLayout rootView;

  @NonNull
  public final IbuBaseviewViewCmtV2TextBinding bookEntry;

  @NonNull
  public final IbuBaseviewViewCmtV2TextBinding exploreEntry;

  @NonNull
  public final IbuBaseviewViewCmtV2TextBinding packEntry;

  @NonNull
  public final ExposureFrameLayout tabFolderContainer;

  private IbuBaseviewViewCmtV2FolderItemBinding(@NonNull ExposureFrameLayout rootView,
      @NonNull IbuBaseviewViewCmtV2TextBinding bookEntry,
      @NonNull IbuBaseviewViewCmtV2TextBinding exploreEntry,
      @NonNull IbuBaseviewViewCmtV2TextBinding packEntry,
      @NonNull ExposureFrameLayout tabFolderContainer) {
    this.rootView = rootView;
    this.bookEntry = bookEntry;
    this.exploreEntry = exploreEntry;
    this.packEntry = packEntry;
    this.tabFolderContainer = tabFolderContainer;
  }

  @Override
  @NonNull
  public ExposureFrameLayout getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17929, new Class[0]);
    if (result.isSupported) {
      return (ExposureFrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static IbuBaseviewViewCmtV2FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17926, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2FolderItemBinding) result.result;
    }
    // No parent and no attach: adding the returned root to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17927, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2FolderItemBinding) result.result;
    }
    // Inflated with attach false so that parent only supplies layout params; the addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ibu_baseview_view_cmt_v2_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbuBaseviewViewCmtV2FolderItemBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17928, new Class[]{View.class});
    if (result.isSupported) {
      return (IbuBaseviewViewCmtV2FolderItemBinding) result.result;
    }
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.bookEntry;
      // Looked up as a plain View because only the id is checked here; the entry's inner structure
      // is left to the nested bind.
      View bookEntry = ViewBindings.findChildViewById(rootView, id);
      if (bookEntry == null) {
        break missingId;
      }
      // Each entry is bound right after it is found, so an exception from the nested bind
      // propagates before later entries are checked and is not turned into the message below.
      IbuBaseviewViewCmtV2TextBinding bindingBookEntry = IbuBaseviewViewCmtV2TextBinding.bind(bookEntry);

      id = R.ViewIds.exploreEntry;
      View exploreEntry = ViewBindings.findChildViewById(rootView, id);
      if (exploreEntry == null) {
        break missingId;
      }
      IbuBaseviewViewCmtV2TextBinding bindingExploreEntry = IbuBaseviewViewCmtV2TextBinding.bind(exploreEntry);

      id = R.ViewIds.packEntry;
      View packEntry = ViewBindings.findChildViewById(rootView, id);
      if (packEntry == null) {
        break missingId;
      }
      IbuBaseviewViewCmtV2TextBinding bindingPackEntry = IbuBaseviewViewCmtV2TextBinding.bind(packEntry);

      // The root is cast, not looked up, so a root of another type throws ClassCastException here.
      ExposureFrameLayout tabFolderContainer = (ExposureFrameLayout) rootView;

      return new IbuBaseviewViewCmtV2FolderItemBinding((ExposureFrameLayout) rootView,
          bindingBookEntry, bindingExploreEntry, bindingPackEntry, tabFolderContainer);
    }
    // id holds the last entry attempted: for example, R.ViewIds.exploreEntry when bookEntry bound
    // but exploreEntry was absent, so the message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
