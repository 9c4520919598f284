/*
 * Binds a layout that has a LinearLayout root and three required children: a TPI18nTextView,
 * tvContent, and two plain views, vBottom and vTop. The inflate methods create the tree from a
 * layout resource, attach it to a parent only on request, and pass the root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find. Each inflate method, bind and getRoot first asks PatchProxy.proxy for a replacement result
 * and returns that result when isSupported is true.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressWarnings("ALL")
public final class UkListLayoutHeadFootBinding implements ViewBinding {
  /**
   * Static value shared by all instances; each proxied method passes it to PatchProxy.proxy along
   * with its own method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvContent;

  /**
   * Typed as plain View, so bind accepts any view class under this id, as long as it is present.
   */
  @NonNull
  public final View vBottom;

  /**
   * Typed as plain View in the same way as vBottom; it is looked up last in bind.
   */
  @NonNull
  public final View vTop;

  /**
   * Private; the only construction path shown is bind, after all three lookups have succeeded.
   */
  private UkListLayoutHeadFootBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvContent, @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80481);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801, new Class[0], View.class);
    if (result.isSupported) {
        View patchedRoot = (View) result.result;
        AppMethodBeat.o(80481);
        return patchedRoot;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(80481);
    return root;
  }

  @NonNull
  public static UkListLayoutHeadFootBinding inflate(
      @NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80478);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18798, new Class[]{LayoutInflater.class}, UkListLayoutHeadFootBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadFootBinding patched = (UkListLayoutHeadFootBinding) result.result;
        AppMethodBeat.o(80478);
        return patched;
    }
    // A null parent and false give a detached root with no layout params from a parent.
    UkListLayoutHeadFootBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80478);
    return binding;
  }

  @NonNull
  public static UkListLayoutHeadFootBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80479);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 18799, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UkListLayoutHeadFootBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadFootBinding patched = (UkListLayoutHeadFootBinding) result.result;
        AppMethodBeat.o(80479);
        return patched;
    }
    // Passing false keeps the returned view as the layout root, and the root is attached by hand
    // only when attachToParent is true.
    View root = inflater.inflate(2131428335, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    UkListLayoutHeadFootBinding binding = bind(root);
    AppMethodBeat.o(80479);
    return binding;
  }

  @NonNull
  public static UkListLayoutHeadFootBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80480);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18800, new Class[]{View.class}, UkListLayoutHeadFootBinding.class);
    if (result.isSupported) {
        UkListLayoutHeadFootBinding patched = (UkListLayoutHeadFootBinding) result.result;
        AppMethodBeat.o(80480);
        return patched;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is tvContent, vBottom, then vTop. If vBottom is missing, the break happens with
      // id equal to vBottom's id, and vTop is never looked up.
      id = 2131233960;
      TPI18nTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131234429;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = 2131234442;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the bound root has another type,
      // even if all three children were found.
      UkListLayoutHeadFootBinding binding = new UkListLayoutHeadFootBinding((LinearLayout) rootView, tvContent, vBottom, vTop);
      AppMethodBeat.o(80480);
      return binding;
    }
    // id still holds the failed lookup, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(80480);
    throw e;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }
}
