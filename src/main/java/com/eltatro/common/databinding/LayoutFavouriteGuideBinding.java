/*
 * Binds the layout_favourite_guide layout, whose RelativeLayout root holds a single required image
 * view. inflate inflates the layout and passes the root to bind; bind can also be called on a root
 * inflated elsewhere. It throws with the image view's resource name when that view is absent. The
 * root is exposed twice, privately as rootView and publicly as layoutFavouriteGuide, and both
 * fields refer to the same object.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteGuideBinding implements ViewBinding {
  /**
   * Static hook shared by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavouriteGuide;

  /**
   * The same object as rootView; bind fills it from the root itself rather than through a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutFavouriteGuide;

  private LayoutFavouriteGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivFavouriteGuide,
      @NonNull RelativeLayout layoutFavouriteGuide) {
    this.rootView = rootView;
    this.ivFavouriteGuide = ivFavouriteGuide;
    this.layoutFavouriteGuide = layoutFavouriteGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the proxy result when isSupported is set, otherwise the RelativeLayout root; this
    // method has no AppMethodBeat bracket.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30200, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // i and o share one argument and bracket both return paths.
    AppMethodBeat.i(10379);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30197, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutFavouriteGuideBinding patched = (LayoutFavouriteGuideBinding) result.result;
      AppMethodBeat.o(10379);
      return patched;
    }
    // A null parent and no attach, so the root comes back standalone.
    LayoutFavouriteGuideBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10379);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10380);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30198,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutFavouriteGuideBinding patched = (LayoutFavouriteGuideBinding) result.result;
      AppMethodBeat.o(10380);
      return patched;
    }
    // parent only lets the inflater build layout params; attaching happens in addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favourite_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFavouriteGuideBinding binding = bind(root);
    AppMethodBeat.o(10380);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteGuideBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10381);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30199, new Class[]{View.class});
    if (result.isSupported) {
      LayoutFavouriteGuideBinding patched = (LayoutFavouriteGuideBinding) result.result;
      AppMethodBeat.o(10381);
      return patched;
    }
    int id;
    // Only one lookup can fail in this block, so the exception below can only name
    // iv_favourite_guide.
    missingId: {
      id = R.ViewIds.iv_favourite_guide;
      AppCompatImageView ivFavouriteGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivFavouriteGuide == null) {
        break missingId;
      }

      // Not a lookup: the root doubles as this view, and the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout layoutFavouriteGuide = (RelativeLayout) rootView;

      LayoutFavouriteGuideBinding binding = new LayoutFavouriteGuideBinding(
          (RelativeLayout) rootView, ivFavouriteGuide, layoutFavouriteGuide);
      AppMethodBeat.o(10381);
      return binding;
    }
    // Builds the message from the resource name of id; o runs before the throw to keep the i/o
    // pair balanced.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10381);
    throw exception;
  }
}
