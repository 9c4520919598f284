/*
 * Binds the layout_shark_dialog_test layout: a ConstraintLayout root with two EditText and two
 * TextView children, all four required. Both inflate overloads inflate the layout and pass the
 * root to bind, which finds the four views in a fixed order and builds the binding through the
 * private constructor. Every static method and getRoot first ask PatchProxy.proxy for a
 * replacement result and return it when isSupported is set. Each static method closes its
 * AppMethodBeat.i with a matching o on every return and throw.
 */
package com.eltatro.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutSharkDialogTestBinding implements ViewBinding {
  /**
   * Shared by all PatchProxy.proxy calls in this class; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSharkDebugAppid;

  @NonNull
  public final EditText etSharkDebugSharkKey;

  @NonNull
  public final TextView tvSharkDebugAppid;

  @NonNull
  public final TextView tvSharkDebugSharkKey;

  /**
   * Reached only from bind after all four lookups succeed, so every field is non-null from
   * construction on.
   */
  private LayoutSharkDialogTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSharkDebugAppid, @NonNull EditText etSharkDebugSharkKey,
      @NonNull TextView tvSharkDebugAppid, @NonNull TextView tvSharkDebugSharkKey) {
    this.rootView = rootView;
    this.etSharkDebugAppid = etSharkDebugAppid;
    this.etSharkDebugSharkKey = etSharkDebugSharkKey;
    this.tvSharkDebugAppid = tvSharkDebugAppid;
    this.tvSharkDebugSharkKey = tvSharkDebugSharkKey;
  }

  @NonNull
  public static LayoutSharkDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(11376);
    // A supported proxy result replaces the whole inflate chain, including the lookups in bind.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 31327, new Class[]{LayoutInflater.class});
    if (proxyResult.isSupported) {
      LayoutSharkDialogTestBinding layoutSharkDialogTestBinding = (LayoutSharkDialogTestBinding) proxyResult.result;
      AppMethodBeat.o(11376);
      return layoutSharkDialogTestBinding;
    }
    // Inflates without a parent and without attaching, so no parent layout params are applied to
    // the root.
    LayoutSharkDialogTestBinding layoutSharkDialogTestBinding2 = inflate(inflater, null, false);
    AppMethodBeat.o(11376);
    return layoutSharkDialogTestBinding2;
  }

  @NonNull
  public static LayoutSharkDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(11377);
    // The boolean is boxed as a Byte holding 1 or 0, although the type list names Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31328, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
    if (proxyResult.isSupported) {
      LayoutSharkDialogTestBinding layoutSharkDialogTestBinding = (LayoutSharkDialogTestBinding) proxyResult.result;
      AppMethodBeat.o(11377);
      return layoutSharkDialogTestBinding;
    }
    // The inflater gets parent only for layout params; attaching is done by addView below, and
    // that line throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_shark_dialog_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutSharkDialogTestBinding layoutSharkDialogTestBinding2 = bind(root);
    AppMethodBeat.o(11377);
    return layoutSharkDialogTestBinding2;
  }

  @NonNull
  public static LayoutSharkDialogTestBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(11378);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 31329, new Class[]{View.class});
    if (proxyResult.isSupported) {
      LayoutSharkDialogTestBinding layoutSharkDialogTestBinding = (LayoutSharkDialogTestBinding) proxyResult.result;
      AppMethodBeat.o(11378);
      return layoutSharkDialogTestBinding;
    }
    // id is set before each lookup, so when a lookup fails it holds that view's ID. For example,
    // if both EditTexts exist but tv_shark_debug_appid does not, id holds tv_shark_debug_appid
    // when the nested checks fall through, and the message names it.
    int id = R.ViewIds.et_shark_debug_appid;
    EditText etSharkDebugAppid = ViewBindings.findChildViewById(rootView, R.ViewIds.et_shark_debug_appid);
    if (etSharkDebugAppid != null) {
      id = R.ViewIds.et_shark_debug_shark_key;
      EditText etSharkDebugSharkKey = ViewBindings.findChildViewById(rootView, R.ViewIds.et_shark_debug_shark_key);
      if (etSharkDebugSharkKey != null) {
        id = R.ViewIds.tv_shark_debug_appid;
        TextView tvSharkDebugAppid = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_shark_debug_appid);
        if (tvSharkDebugAppid != null) {
          id = R.ViewIds.tv_shark_debug_shark_key;
          TextView tvSharkDebugSharkKey = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_shark_debug_shark_key);
          if (tvSharkDebugSharkKey != null) {
            // The arguments follow the constructor's order, the two EditTexts and then the two
            // TextViews. The cast throws ClassCastException if rootView is not a ConstraintLayout.
            LayoutSharkDialogTestBinding layoutSharkDialogTestBinding2 = new LayoutSharkDialogTestBinding((ConstraintLayout) rootView, etSharkDebugAppid, etSharkDebugSharkKey, tvSharkDebugAppid, tvSharkDebugSharkKey);
            AppMethodBeat.o(11378);
            return layoutSharkDialogTestBinding2;
          }
        }
      }
    }
    // The resource name is looked up from whichever ID was being searched last; o runs after the
    // exception is built and before it is thrown.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    AppMethodBeat.o(11378);
    throw nullPointerException;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31330, new Class[0]);
    // Passes this and false, unlike the static methods, and has no AppMethodBeat pair; without a
    // proxy result it returns the ConstraintLayout from getRootLayout.
    return proxyResult.isSupported ? (View) proxyResult.result : getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
