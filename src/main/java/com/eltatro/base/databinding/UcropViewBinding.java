/*
 * Binds the crop layout's two children, a GestureCropImageView and an OverlayView, under a
 * caller-supplied parent. Unlike the other bindings, inflate takes a required parent, inflates the
 * layout straight into it, and binds the parent itself. bind accepts any View as root and needs
 * both children to be found. The static methods check PatchProxy for a patched result and pair
 * AppMethodBeat.i/o calls on each exit; getRoot only returns the stored view.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

public final class UcropViewBinding implements ViewBinding {
  /**
   * Passed to the PatchProxy.proxy calls in inflate and bind; getRoot does not consult it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Typed as a plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GestureCropImageView imageViewCrop;

  @NonNull
  public final OverlayView viewOverlay;

  private UcropViewBinding(@NonNull View rootView, @NonNull GestureCropImageView imageViewCrop,
      @NonNull OverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    AppMethodBeat.i(3189);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent }, null, changeQuickRedirect, true, 22298, new Class[]{ LayoutInflater.class, ViewGroup.class });
    if (proxyResult.isSupported) {
      UcropViewBinding proxyResultobject = (UcropViewBinding) proxyResult.result;
      AppMethodBeat.o(3189);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    if (parent == null) {
      NullPointerException resultobject = new NullPointerException("parent");
      AppMethodBeat.o(3189);
      throw resultobject;
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent.
    inflater.inflate(R.layout.ucrop_view, parent);
    // Binds the parent, not the inflated view, so the lookups search the parent's descendants and
    // getRoot returns parent.
    UcropViewBinding resultobject1 = bind(parent);
    AppMethodBeat.o(3189);
    return resultobject1;
  }

  @NonNull
  public static UcropViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3190);
    // ========================Robust===========================
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 22299, new Class[]{ View.class });
    if (proxyResult.isSupported) {
      UcropViewBinding proxyResultobject = (UcropViewBinding) proxyResult.result;
      AppMethodBeat.o(3190);
      return proxyResultobject;
    }
    // ======================InnerVisit=========================
    int id;
    // The image view is looked up first and the overlay second, with id reassigned before each. If
    // both are missing, the error names the image view.
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      UcropViewBinding resultobject = new UcropViewBinding(rootView, imageViewCrop, viewOverlay);
      AppMethodBeat.o(3190);
      return resultobject;
    }

    // Converts the ID left by the failed lookup into its resource name for the error text.
    String missingId1 = rootView.getResources().getResourceName(id);
    NullPointerException resultobject1 = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    AppMethodBeat.o(3190);
    throw resultobject1;
  }
}
