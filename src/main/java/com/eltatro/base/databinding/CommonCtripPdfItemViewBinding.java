/*
 * Binds a one-child frame layout that holds a single resizable image view used for a page image.
 * The short inflate calls the full inflate with no parent and no attachment. The full inflate
 * inflates the layout and hands the root to bind, which finds the image view by id and wraps both
 * in the holder. Every public method lets the patch proxy take over when it reports support, and
 * each static one balances its AppMethodBeat.i and o calls on all exits.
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
import com.eltatro.base.view.pdf.v2.ResizableImageView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class CommonCtripPdfItemViewBinding implements ViewBinding {
  // Hot-patch hook: when a patch is installed, calls are redirected to it.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by id in bind, so it is never null once construction succeeds.
   */
  @NonNull
  public final ResizableImageView pdfPageIv;

  private CommonCtripPdfItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ResizableImageView pdfPageIv) {
    this.rootView = rootView;
    this.pdfPageIv = pdfPageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Instance dispatch: this as receiver and false as the static flag, unlike the factories
    // below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21797,
        new Class[0]);
    if (result.isSupported) {
      return (FrameLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static CommonCtripPdfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(2811);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 21794,
        new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      CommonCtripPdfItemViewBinding patched = (CommonCtripPdfItemViewBinding) result.result;
      AppMethodBeat.o(2811);
      return patched;
    }
    CommonCtripPdfItemViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(2811);
    return binding;
  }

  @NonNull
  public static CommonCtripPdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(2812);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 21795,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      CommonCtripPdfItemViewBinding patched = (CommonCtripPdfItemViewBinding) result.result;
      AppMethodBeat.o(2812);
      return patched;
    }
    // The parent only supplies layout params here; adding to it is done separately, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_ctrip_pdf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonCtripPdfItemViewBinding binding = bind(root);
    AppMethodBeat.o(2812);
    return binding;
  }

  @NonNull
  public static CommonCtripPdfItemViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(2813);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 21796,
        new Class[]{View.class});
    if (result.isSupported) {
      CommonCtripPdfItemViewBinding patched = (CommonCtripPdfItemViewBinding) result.result;
      AppMethodBeat.o(2813);
      return patched;
    }
    int id;
    // With one required child, the labelled block has a single break path, and id is set before
    // the search so the error can name it.
    missingId: {
      id = R.ViewIds.pdf_page_iv;
      ResizableImageView pdfPageIv = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageIv == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException even though the child was found.
      CommonCtripPdfItemViewBinding binding = new CommonCtripPdfItemViewBinding((FrameLayout) rootView,
          pdfPageIv);
      AppMethodBeat.o(2813);
      return binding;
    }
    // Resolves the id to its resource name for the message and ends the trace before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(2813);
    throw exception;
  }
}
