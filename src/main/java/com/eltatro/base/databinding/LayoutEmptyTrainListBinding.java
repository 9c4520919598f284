/*
 * Binds the layout_empty_train_list layout, a LinearLayout root with one required text view,
 * tvEmptyHint, to typed fields. Callers start from one of the static factories. The one-argument
 * inflate calls the three-argument inflate, which inflates and optionally attaches the layout, and
 * then bind finds the text view and builds the instance. Each public method but getRoot_2 lets
 * PatchProxy return a replacement result before its own body runs.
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

public final class LayoutEmptyTrainListBinding implements ViewBinding {
  // Hot-fix hook consulted by PatchProxy before each method runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated root, cast from the View given to bind; getRoot_2 returns it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nTextView tvEmptyHint;

  /**
   * Called only from bind once tv_empty_hint was found, so neither field is ever null.
   */
  private LayoutEmptyTrainListBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nTextView tvEmptyHint) {
    this.rootView = rootView;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66236);
    // The instance method passes this and false to PatchProxy, unlike the static methods, which
    // pass null and true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5362,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66236);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66236);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTrainListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66233);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5359,
        new Class[]{LayoutInflater.class}, LayoutEmptyTrainListBinding.class);
    if (result.isSupported) {
      LayoutEmptyTrainListBinding patched = (LayoutEmptyTrainListBinding) result.result;
      AppMethodBeat.o(66233);
      return patched;
    }
    // No parent is given, so the root gets no parent-built layout params and is left unattached.
    LayoutEmptyTrainListBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66233);
    return binding;
  }

  @NonNull
  public static LayoutEmptyTrainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66234);
    // The boolean flag is boxed as a Byte of 1 or 0, while boolean.class records the declared
    // parameter type.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5360,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutEmptyTrainListBinding.class);
    if (result.isSupported) {
      LayoutEmptyTrainListBinding patched = (LayoutEmptyTrainListBinding) result.result;
      AppMethodBeat.o(66234);
      return patched;
    }
    // attachToRoot is always false here; the parent only shapes the layout params. The view is
    // attached by the addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.layout_empty_train_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutEmptyTrainListBinding binding = bind(root);
    AppMethodBeat.o(66234);
    return binding;
  }

  @NonNull
  public static LayoutEmptyTrainListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66235);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5361,
        new Class[]{View.class}, LayoutEmptyTrainListBinding.class);
    if (result.isSupported) {
      LayoutEmptyTrainListBinding patched = (LayoutEmptyTrainListBinding) result.result;
      AppMethodBeat.o(66235);
      return patched;
    }
    int id;
    missingId: {
      // With a single required child, a failure can only ever name tv_empty_hint.
      id = R.id.tv_empty_hint;
      TPI18nTextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      LayoutEmptyTrainListBinding binding =
          new LayoutEmptyTrainListBinding((LinearLayout) rootView, tvEmptyHint);
      AppMethodBeat.o(66235);
      return binding;
    }
    // Reached only when the lookup found nothing. The saved ID becomes its resource name in the
    // message, and the closing AppMethodBeat call precedes the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66235);
    throw exception;
  }
}
