/*
 * Wraps the order top-tag layout, whose root LinearLayout is the only view it exposes, so no child
 * lookups take place. inflate builds the tree and hands it to bind, and bind wraps whatever root
 * it is given. Each public method except getRoot_2 first defers to PatchProxy and brackets its
 * work with a matching AppMethodBeat.i and AppMethodBeat.o.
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

public final class LayoutOrderTopTagViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only view held; returned by both getRoot and getRoot_2.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderTopTagViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66320);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5446,
        new Class[0], View.class);
    // A supported patch result replaces the body, including the call to getRoot_2.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66320);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66320);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTopTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66317);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5443,
        new Class[]{LayoutInflater.class}, LayoutOrderTopTagViewBinding.class);
    if (result.isSupported) {
      LayoutOrderTopTagViewBinding patched = (LayoutOrderTopTagViewBinding) result.result;
      AppMethodBeat.o(66317);
      return patched;
    }
    // Delegates with a null parent and no attach, so the caller adds the root to a container
    // itself if needed.
    LayoutOrderTopTagViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66317);
    return binding;
  }

  @NonNull
  public static LayoutOrderTopTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66318);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5444,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutOrderTopTagViewBinding.class);
    if (result.isSupported) {
      LayoutOrderTopTagViewBinding patched = (LayoutOrderTopTagViewBinding) result.result;
      AppMethodBeat.o(66318);
      return patched;
    }
    // Inflated detached so the returned View is the layout root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_order_top_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutOrderTopTagViewBinding binding = bind(root);
    AppMethodBeat.o(66318);
    return binding;
  }

  @NonNull
  public static LayoutOrderTopTagViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66319);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5445,
        new Class[]{View.class}, LayoutOrderTopTagViewBinding.class);
    if (result.isSupported) {
      LayoutOrderTopTagViewBinding patched = (LayoutOrderTopTagViewBinding) result.result;
      AppMethodBeat.o(66319);
      return patched;
    }
    // Unlike the child-lookup bindings, the only check here is for a null root; no view IDs are
    // searched.
    if (rootView == null) {
      NullPointerException e = new NullPointerException("rootView");
      AppMethodBeat.o(66319);
      throw e;
    }

    // The cast assumes the root is a LinearLayout; any other View type throws ClassCastException
    // at this line.
    LayoutOrderTopTagViewBinding binding = new LayoutOrderTopTagViewBinding((LinearLayout) rootView);
    AppMethodBeat.o(66319);
    return binding;
  }
}
