/*
 * Binds the train list footer layout: a LinearLayout root holding one required TPI18nTextView. The
 * one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.layout_train_list_footer, attaches it to the parent when asked and calls bind. bind
 * finds the text view by ID or throws NullPointerException naming the missing ID. getRoot, both
 * inflate overloads and bind first offer the call to PatchProxy and return its result when
 * supported, with AppMethodBeat entry and exit calls on every path.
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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTrainListFooterBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.tv_footEarlier inside the root; bind never builds an instance with this field
   * null.
   */
  @NonNull
  public final TPI18nTextView tvFootEarlier;

  private LayoutTrainListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvFootEarlier) {
    this.rootView = rootView;
    this.tvFootEarlier = tvFootEarlier;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66448);
    // As an instance method getRoot passes this and false to PatchProxy, unlike the static
    // methods, which pass null and true.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0], View.class);
    if (patchProxyResult.isSupported) {
      View view = (View) patchProxyResult.result;
      AppMethodBeat.o(66448);
      return view;
    }
    LinearLayout rootLayout = getRootLayout();
    AppMethodBeat.o(66448);
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66445);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5571, new Class[]{LayoutInflater.class}, LayoutTrainListFooterBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTrainListFooterBinding layoutTrainListFooterBinding = (LayoutTrainListFooterBinding) patchProxyResult.result;
      AppMethodBeat.o(66445);
      return layoutTrainListFooterBinding;
    }
    // Delegates with no parent and no attachment, giving a detached footer view.
    LayoutTrainListFooterBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(66445);
    return inflate;
  }

  @NonNull
  public static LayoutTrainListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66446);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5572, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutTrainListFooterBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTrainListFooterBinding layoutTrainListFooterBinding = (LayoutTrainListFooterBinding) patchProxyResult.result;
      AppMethodBeat.o(66446);
      return layoutTrainListFooterBinding;
    }
    // Inflated with attachToRoot false so the footer view, not the parent, is returned; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_train_list_footer, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutTrainListFooterBinding bind = bind(root);
    AppMethodBeat.o(66446);
    return bind;
  }

  @NonNull
  public static LayoutTrainListFooterBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66447);
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5573, new Class[]{View.class}, LayoutTrainListFooterBinding.class);
    if (patchProxyResult.isSupported) {
      LayoutTrainListFooterBinding layoutTrainListFooterBinding = (LayoutTrainListFooterBinding) patchProxyResult.result;
      AppMethodBeat.o(66447);
      return layoutTrainListFooterBinding;
    }
    // i keeps the looked-up ID for the error message; with a single lookup it is always
    // R.id.tv_footEarlier.
    int i = R.id.tv_footEarlier;
    TPI18nTextView tvFootEarlier = (TPI18nTextView) rootView.findViewById(R.id.tv_footEarlier);
    if (tvFootEarlier == null) {
      String missingId = rootView.getResources().getResourceName(i);
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(66447);
      throw npe;
    } else {
      // The cast to LinearLayout throws ClassCastException if the given root is some other view
      // type.
      LayoutTrainListFooterBinding layoutTrainListFooterBinding2 = new LayoutTrainListFooterBinding((LinearLayout) rootView, tvFootEarlier);
      AppMethodBeat.o(66447);
      return layoutTrainListFooterBinding2;
    }
  }
}
