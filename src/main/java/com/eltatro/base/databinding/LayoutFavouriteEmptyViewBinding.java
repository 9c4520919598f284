/*
 * Binds the layout_favourite_empty_view layout to typed fields: a RelativeLayout root that also
 * serves as emptyView, and one button, btnEmpty. The one-argument inflate calls the three-argument
 * inflate, which inflates the layout, attaches it when asked, and passes the root to bind. bind
 * checks only the button, reuses the root as emptyView, and builds the instance. getRoot, both
 * inflate methods and bind let PatchProxy return a patched result first, while getRoot_2 simply
 * returns the root.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteEmptyViewBinding implements ViewBinding {
  // Hot-fix hook consulted by PatchProxy before each method runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot_2, and by getRoot unless a patch intercepts it; it is the same object as
   * emptyView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nButtonView btnEmpty;

  /**
   * Set from the root itself in bind, so it is never looked up by ID and can never be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Private so that instances come only from bind after btn_empty was found.
   */
  private LayoutFavouriteEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nButtonView btnEmpty, @NonNull RelativeLayout emptyView) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66240);
    // this and false mark the instance call here; the static factories pass null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5366,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66240);
      return patched;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66240);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66237);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5363,
        new Class[]{LayoutInflater.class}, LayoutFavouriteEmptyViewBinding.class);
    if (result.isSupported) {
      LayoutFavouriteEmptyViewBinding patched = (LayoutFavouriteEmptyViewBinding) result.result;
      AppMethodBeat.o(66237);
      return patched;
    }
    // Inflates without a parent and without attaching, so no parent-derived layout params are
    // applied to the root.
    LayoutFavouriteEmptyViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66237);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66238);
    // The attach flag is boxed as a Byte of 1 or 0 for the arguments, with boolean.class as its
    // declared type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5364,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutFavouriteEmptyViewBinding.class);
    if (result.isSupported) {
      LayoutFavouriteEmptyViewBinding patched = (LayoutFavouriteEmptyViewBinding) result.result;
      AppMethodBeat.o(66238);
      return patched;
    }
    // The parent, when given, only shapes the layout params, because attachToRoot stays false. The
    // addView below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favourite_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFavouriteEmptyViewBinding binding = bind(root);
    AppMethodBeat.o(66238);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteEmptyViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66239);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5365,
        new Class[]{View.class}, LayoutFavouriteEmptyViewBinding.class);
    if (result.isSupported) {
      LayoutFavouriteEmptyViewBinding patched = (LayoutFavouriteEmptyViewBinding) result.result;
      AppMethodBeat.o(66239);
      return patched;
    }
    int id;
    missingId: {
      // btn_empty is the only child looked up, so it is the only ID the failure message can name.
      id = R.id.btn_empty;
      TPI18nButtonView btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      // Here the root itself is the empty view. The cast throws ClassCastException when the root
      // is not a RelativeLayout, so emptyView and rootView always end up as one object.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      LayoutFavouriteEmptyViewBinding binding =
          new LayoutFavouriteEmptyViewBinding((RelativeLayout) rootView, btnEmpty, emptyView);
      AppMethodBeat.o(66239);
      return binding;
    }
    // Reached only through the break. The ID is turned into its resource name for the message, and
    // the closing AppMethodBeat call runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66239);
    throw exception;
  }
}
