/*
 * Wraps the place list date layout, whose binding holds only its RelativeLayout root and no child
 * views. inflate builds R.layout.place_list_date, attaches it to the parent when asked and passes
 * it to bind, which only checks that the root is non-null before wrapping it. PatchProxy gets the
 * first chance at each of getRoot, the inflate overloads and bind, and AppMethodBeat entry and
 * exit calls enclose every return and throw.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PlaceListDateBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; bind is its only caller and passes the root cast to RelativeLayout.
   */
  private PlaceListDateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66500);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5626, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View) patchProxyResult.result;
      AppMethodBeat.o(66500);
      return view;
    }
    RelativeLayout rootLayout = getRootLayout();
    AppMethodBeat.o(66500);
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PlaceListDateBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66497);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5623, new Class[]{LayoutInflater.class}, PlaceListDateBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceListDateBinding placeListDateBinding = (PlaceListDateBinding) patchProxyResult.result;
      AppMethodBeat.o(66497);
      return placeListDateBinding;
    }
    // Delegates with a null parent and false, so the result is a detached view.
    PlaceListDateBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(66497);
    return inflate;
  }

  @NonNull
  public static PlaceListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66498);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5624, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PlaceListDateBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceListDateBinding placeListDateBinding = (PlaceListDateBinding) patchProxyResult.result;
      AppMethodBeat.o(66498);
      return placeListDateBinding;
    }
    // Created detached even when a parent is given, so inflate returns the layout's own root;
    // attaching, when asked for, happens next.
    View root = inflater.inflate(R.layout.place_list_date, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    PlaceListDateBinding bind = bind(root);
    AppMethodBeat.o(66498);
    return bind;
  }

  @NonNull
  public static PlaceListDateBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66499);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5625, new Class[]{View.class}, PlaceListDateBinding.class);
    if (patchProxyResult.isSupported) {
      PlaceListDateBinding placeListDateBinding = (PlaceListDateBinding) patchProxyResult.result;
      AppMethodBeat.o(66499);
      return placeListDateBinding;
    } else if (rootView != null) {
      // Throws ClassCastException if the root is not a RelativeLayout.
      PlaceListDateBinding placeListDateBinding2 = new PlaceListDateBinding((RelativeLayout) rootView);
      AppMethodBeat.o(66499);
      return placeListDateBinding2;
    } else {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      AppMethodBeat.o(66499);
      throw nullPointerException;
    }
  }
}
