/*
 * Wraps a single-page item layout whose FrameLayout root holds one ScaleImageView, exposing that
 * image as a field. Every method first lets the Robust patch proxy answer the call. Otherwise the
 * one-argument inflate calls the three-argument one, which inflates R.layout.layout_page_item and
 * passes the root to bind. bind either finds pdf_page_iv and builds the holder, or throws naming
 * that id. Static methods mark AppMethodBeat entry and exit with a shared per-method tag on each
 * path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.pdf.pdfview.widget.ScaleImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutPageItemBinding implements ViewBinding {
  // Hot-fix hook; a patch may take over any method below.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and returned only by getRoot, so a patch on getRoot controls what callers see.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView pdfPageIv;

  /**
   * Private, so outside a patch the only way to build a holder is bind, which guarantees pdfPageIv
   * was found in the tree.
   */
  private LayoutPageItemBinding(@NonNull FrameLayout rootView, @NonNull ScaleImageView pdfPageIv) {
    this.rootView = rootView;
    this.pdfPageIv = pdfPageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // No arguments and an instance receiver, hence the empty arrays and this. getRoot is not
    // traced by AppMethodBeat.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22145, new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3072);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22142, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutPageItemBinding patched = (LayoutPageItemBinding) result.result;
      AppMethodBeat.o(3072);
      return patched;
    }
    // A null parent and no attach give a detached root without parent layout params.
    LayoutPageItemBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3072);
    return binding;
  }

  @NonNull
  public static LayoutPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3073);
    // attachToParent is boxed as a Byte of 1 or 0 for the Object array, while boolean.class stays
    // in the Class array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22143,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutPageItemBinding patched = (LayoutPageItemBinding) result.result;
      AppMethodBeat.o(3073);
      return patched;
    }
    // The parent only supplies layout params here, and addView does the attaching. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutPageItemBinding binding = bind(root);
    AppMethodBeat.o(3073);
    return binding;
  }

  @NonNull
  public static LayoutPageItemBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3074);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22144, new Class[]{View.class});
    if (result.isSupported) {
      LayoutPageItemBinding patched = (LayoutPageItemBinding) result.result;
      AppMethodBeat.o(3074);
      return patched;
    }
    // Leaving the block means the view with the current id is missing.
    int id;
    // With a single lookup, a break can only mean pdf_page_iv is absent, so id always names that
    // view when the block is left.
    missingId: {
      id = R.id.pdf_page_iv;
      ScaleImageView pdfPageIv = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageIv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Another root type throws ClassCastException even
      // though the image view was found.
      LayoutPageItemBinding binding = new LayoutPageItemBinding((FrameLayout) rootView, pdfPageIv);
      AppMethodBeat.o(3074);
      return binding;
    }
    // The message carries the full resource name, in package:type/entry form, ending in
    // id/pdf_page_iv.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit mark is written before throwing so it pairs with the entry mark recorded at the top
    // of bind.
    AppMethodBeat.o(3074);
    throw e;
  }
}
