/*
 * Binds the order list page layout, a LinearLayout root that also serves as the loading view. The
 * one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.place_page_orderlist, attaches it to the parent when asked and calls bind. bind does no
 * child lookups; it checks the root for null and passes the same object for both fields. getRoot,
 * both inflate overloads and bind first offer the call to PatchProxy and return its result when
 * supported, with AppMethodBeat entry and exit calls paired on every path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlacePageOrderlistBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both, so no child lookup backs this field.
   */
  @NonNull
  public final LinearLayout loadingView;

  /**
   * Private; bind is the only caller, and it passes one LinearLayout for both arguments.
   */
  private PlacePageOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66508);
    // Instance call, so PatchProxy gets this and false, unlike the static methods.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5634, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View) patchProxyResult.result;
      AppMethodBeat.o(66508);
      return view;
    }
    LinearLayout rootLayout = getRootLayout();
    AppMethodBeat.o(66508);
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PlacePageOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66505);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5631, new Class[]{LayoutInflater.class}, PlacePageOrderlistBinding.class);
    if (patchProxyResult.isSupported) {
      PlacePageOrderlistBinding placePageOrderlistBinding = (PlacePageOrderlistBinding) patchProxyResult.result;
      AppMethodBeat.o(66505);
      return placePageOrderlistBinding;
    }
    // Delegates with a null parent and false, giving a detached page view.
    PlacePageOrderlistBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(66505);
    return inflate;
  }

  @NonNull
  public static PlacePageOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66506);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5632, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PlacePageOrderlistBinding.class);
    if (patchProxyResult.isSupported) {
      PlacePageOrderlistBinding placePageOrderlistBinding = (PlacePageOrderlistBinding) patchProxyResult.result;
      AppMethodBeat.o(66506);
      return placePageOrderlistBinding;
    }
    // Inflated with attachToRoot false so the page view itself is returned; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.place_page_orderlist, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    PlacePageOrderlistBinding bind = bind(root);
    AppMethodBeat.o(66506);
    return bind;
  }

  @NonNull
  public static PlacePageOrderlistBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66507);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5633, new Class[]{View.class}, PlacePageOrderlistBinding.class);
    if (patchProxyResult.isSupported) {
      PlacePageOrderlistBinding placePageOrderlistBinding = (PlacePageOrderlistBinding) patchProxyResult.result;
      AppMethodBeat.o(66507);
      return placePageOrderlistBinding;
    } else if (rootView != null) {
      // One cast serves both fields, so getRootLayout() and loadingView return the same object; it
      // throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;
      PlacePageOrderlistBinding placePageOrderlistBinding2 = new PlacePageOrderlistBinding(linearLayout, linearLayout);
      AppMethodBeat.o(66507);
      return placePageOrderlistBinding2;
    } else {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      AppMethodBeat.o(66507);
      throw nullPointerException;
    }
  }
}
