/*
 * Gives typed access to the views of the activity_pdfrenderer layout: a LinearLayout root, a back
 * ImageView and a PdfView. The one-argument inflate calls the three-argument form with no parent.
 * That form inflates the layout and passes the root to bind, which finds each child by id and
 * either builds the holder or throws. Every method lets PatchProxy supply a result first and
 * brackets its work with AppMethodBeat.i/o, calling o on each exit, including just before the
 * throw.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.eltatro.base.view.pdf.pdfview.PdfView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityPdfrendererBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;


  /**
   * Exposed only through getRoot; bind casts the given view to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final PdfView pdfView;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ActivityPdfrendererBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull PdfView pdfView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(65872);
    // A supported proxy result is returned in place of rootView.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4998, new Class[0], View.class);
    if (result.isSupported) {
      LinearLayout patched = (LinearLayout) result.result;
      AppMethodBeat.o(65872);
      return patched;
    }
    AppMethodBeat.o(65872);
    return rootView;
  }

  @NonNull
  public static ActivityPdfrendererBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(65869);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4995, new Class[]{LayoutInflater.class}, ActivityPdfrendererBinding.class);
    if (result.isSupported) {
        ActivityPdfrendererBinding patched = (ActivityPdfrendererBinding) result.result;
        AppMethodBeat.o(65869);
        return patched;
    }

    // With a null parent the inflated root is not attached and gets no layout params from a
    // parent.
    ActivityPdfrendererBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(65869);
    return binding;
}

  @NonNull
  public static ActivityPdfrendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(65870);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4996, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPdfrendererBinding.class);
    if (result.isSupported) {
        ActivityPdfrendererBinding patched = (ActivityPdfrendererBinding) result.result;
        AppMethodBeat.o(65870);
        return patched;
    }

    // The layout is always inflated with attachToParent false and added separately, so the binding
    // wraps the layout's own root and not the parent. Passing true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdfrenderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ActivityPdfrendererBinding binding = bind(root);
    AppMethodBeat.o(65870);
    return binding;
  }

  @NonNull
  public static ActivityPdfrendererBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    AppMethodBeat.i(65871);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4997, new Class[]{View.class}, ActivityPdfrendererBinding.class);
    if (result.isSupported) {
        ActivityPdfrendererBinding patched = (ActivityPdfrendererBinding) result.result;
        AppMethodBeat.o(65871);
        return patched;
    }

    int id;
    // Each id is stored before its lookup, so breaking out of the labeled block leaves id set to
    // the first view not found. If back_iv exists but pdfView does not, id holds R.id.pdfView.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      ActivityPdfrendererBinding binding = new ActivityPdfrendererBinding((LinearLayout) rootView, backIv, pdfView);
      AppMethodBeat.o(65871);
      return binding;
    }
    // The failing id is turned into its resource name for the message, so a missing view stops
    // binding with NullPointerException instead of producing a null field.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(65871);
    throw e;
  }
}
