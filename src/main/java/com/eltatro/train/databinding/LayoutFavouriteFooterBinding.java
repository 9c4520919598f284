/*
 * Binds the favourite footer layout, a RelativeLayout root with one required SpanClickTextView
 * child. Inflation goes from the one-argument inflate to the three-argument inflate and then to
 * bind, which returns a new binding or throws when the child is absent. getRoot and the static
 * factories each try PatchProxy before their own logic, with AppMethodBeat.i and AppMethodBeat.o
 * around each.
 */
package com.eltatro.train.databinding;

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
import com.eltatro.base.view.textview.SpanClickTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutFavouriteFooterBinding implements ViewBinding {
  /**
   * Handed to each PatchProxy.proxy call below; one static value serves all instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpanClickTextView spanTextView;

  private LayoutFavouriteFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull SpanClickTextView spanTextView) {
    this.rootView = rootView;
    this.spanTextView = spanTextView;
  }

  /**
   * The View-typed ViewBinding accessor; it falls back to getRoot_2 when PatchProxy offers no
   * result.
   */
  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(80353);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18673,
            new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(80353);
      return result;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(80353);
    return root;
  }

  /**
   * Gives the root as a RelativeLayout without any proxy or trace calls.
   */
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(80350);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18670,
            new Class[]{LayoutInflater.class}, LayoutFavouriteFooterBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFooterBinding result = (LayoutFavouriteFooterBinding) proxyResult.result;
      AppMethodBeat.o(80350);
      return result;
    }
    // Equivalent to inflating with a null parent and no attachment.
    LayoutFavouriteFooterBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(80350);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(80351);
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object array, while the Class array
    // still declares boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 18671,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutFavouriteFooterBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFooterBinding result = (LayoutFavouriteFooterBinding) proxyResult.result;
      AppMethodBeat.o(80351);
      return result;
    }
    // The root is never attached by the inflater; the branch below adds it, so with attachToParent
    // true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_favourite_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutFavouriteFooterBinding binding = bind(root);
    AppMethodBeat.o(80351);
    return binding;
  }

  @NonNull
  public static LayoutFavouriteFooterBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(80352);
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18672,
            new Class[]{View.class}, LayoutFavouriteFooterBinding.class);
    if (proxyResult.isSupported) {
      LayoutFavouriteFooterBinding result = (LayoutFavouriteFooterBinding) proxyResult.result;
      AppMethodBeat.o(80352);
      return result;
    }
    int id;
    missingId:
    {
      // Because span_textView is the only id checked, the missing-view message can name only that
      // view.
      id = R.id.span_textView;
      // A view with this id of another type throws ClassCastException before the null check runs.
      SpanClickTextView spanTextView = (SpanClickTextView) rootView.findViewById(id);
      if (spanTextView == null) {
        break missingId;
      }

      LayoutFavouriteFooterBinding binding =
          new LayoutFavouriteFooterBinding((RelativeLayout) rootView, spanTextView);
      AppMethodBeat.o(80352);
      return binding;
    }
    // Runs only when the lookup returned null; the resource name of id is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before the NullPointerException leaves the method.
    AppMethodBeat.o(80352);
    throw exception;
  }
}
