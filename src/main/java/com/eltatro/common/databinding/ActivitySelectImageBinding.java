/*
 * Binds the activity_select_image layout to typed fields for a root LinearLayout and seven
 * children. The children include two RecyclerViews, two RelativeLayouts, a TPI18nButtonView, an
 * ImageView and a TPI18nTextView. It reads the bottom_sheet, payBtn and previewImage ids that
 * ActivityPreviewPhotosBinding also reads, each resolved in this layout's own tree. Both inflate
 * overloads end in bind, which checks every id in order and throws on the first one missing. Each
 * method first lets PatchProxy supply a replacement result. The static methods close every
 * AppMethodBeat.i with a matching AppMethodBeat.o.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivitySelectImageBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; a method's body is skipped only when the
   * returned result reports isSupported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TPI18nButtonView payBtn;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RelativeLayout rvAllAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TPI18nTextView totalTitle;

  /**
   * Private; only bind calls it, and only after all seven lookups succeeded, so no field is null.
   */
  private ActivitySelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull TPI18nButtonView payBtn,
      @NonNull ImageView previewImage, @NonNull RecyclerView rvAlbumItems,
      @NonNull RelativeLayout rvAllAlbumItems, @NonNull RecyclerView rvPhotos,
      @NonNull TPI18nTextView totalTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.payBtn = payBtn;
    this.previewImage = previewImage;
    this.rvAlbumItems = rvAlbumItems;
    this.rvAllAlbumItems = rvAllAlbumItems;
    this.rvPhotos = rvPhotos;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Robust hot-patch hook: a loaded patch may supply the result instead
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30008, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Unpatched path: same object as getRootLayout, returned as View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Every return path below first calls AppMethodBeat.o with this same number.
    AppMethodBeat.i(10235);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30005, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ActivitySelectImageBinding patched = (ActivitySelectImageBinding) result.result;
      AppMethodBeat.o(10235);
      return patched;
    }
    // Delegates with a null parent and no attachment, leaving the root detached.
    ActivitySelectImageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10235);
    return binding;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10236);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30006, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (result.isSupported) {
      ActivitySelectImageBinding patched = (ActivitySelectImageBinding) result.result;
      AppMethodBeat.o(10236);
      return patched;
    }
    // attachToRoot is always false so the call returns the layout root; the requested attachment
    // is done by addView next, and bind then receives that root.
    View root = inflater.inflate(R.layout.activity_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivitySelectImageBinding binding = bind(root);
    AppMethodBeat.o(10236);
    return binding;
  }

  @NonNull
  public static ActivitySelectImageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10237);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 30007, new Class[]{View.class});
    if (result.isSupported) {
      ActivitySelectImageBinding patched = (ActivitySelectImageBinding) result.result;
      AppMethodBeat.o(10237);
      return patched;
    }
    // The id is recorded before each lookup so a missing view can be reported by name
    int id;
    // Any failed lookup breaks out of this block to the exception below, with id still naming the
    // view that was not found.
    missingId: {
      id = R.ViewIds.bottom_sheet;
      // findChildViewById searches the root's child views and returns null if no child has the id;
      // a view of another class fails the cast to the declared type.
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.ViewIds.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.payBtn;
      TPI18nButtonView payBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.payBtn);
      if (payBtn == null) {
        break missingId;
      }

      id = R.ViewIds.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, R.ViewIds.previewImage);
      if (previewImage == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if rv_album_items and totalTitle are both
      // absent, only rv_album_items is reported.
      id = R.ViewIds.rv_album_items;
      RecyclerView rvAlbumItems = ViewBindings.findChildViewById(rootView, R.ViewIds.rv_album_items);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.ViewIds.rv_all_album_items;
      RelativeLayout rvAllAlbumItems = ViewBindings.findChildViewById(rootView, R.ViewIds.rv_all_album_items);
      if (rvAllAlbumItems == null) {
        break missingId;
      }

      id = R.ViewIds.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, R.ViewIds.rv_photos);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.ViewIds.totalTitle;
      TPI18nTextView totalTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.totalTitle);
      if (totalTitle == null) {
        break missingId;
      }

      AppMethodBeat.o(10237);
      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivitySelectImageBinding((LinearLayout) rootView, bottomSheet, payBtn,
          previewImage, rvAlbumItems, rvAllAlbumItems, rvPhotos, totalTitle);
    }
    // getResourceName turns the last id set into its full resource name for the message, for
    // example the name of R.ViewIds.rv_photos when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException runtimeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace exit is recorded before throwing, so the failure path also closes its entry.
    AppMethodBeat.o(10237);
    throw runtimeException;
  }
}
