/*
 * Wraps the inflated item_orderlist_pop view tree, holding its root RelativeLayout and the one
 * text view found by ID. The one-argument inflate passes a null parent and false to the
 * three-argument form. That form inflates the layout, optionally adds the view to parent, then
 * calls bind to look up tv_content and build the instance. Every public method first lets
 * PatchProxy answer the call and uses its result when isSupported is set. Each return or throw is
 * preceded by AppMethodBeat.o with the number its AppMethodBeat.i used.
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
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * View binding for the item_orderlist_pop layout.
 */
public final class ItemOrderlistPopBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TPI18nTextView tvContent;

  private ItemOrderlistPopBinding(@NonNull RelativeLayout rootView,
      @NonNull TPI18nTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66120);
    // Passes this as the target because getRoot is an instance method, while the static factories
    // pass null.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5246, new Class[0], View.class);
    if (proxyResult.isSupported) {
      View result = (View) proxyResult.result;
      AppMethodBeat.o(66120);
      return result;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66120);
    return root;
  }

  @NonNull
  public static ItemOrderlistPopBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66117);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5243, new Class[]{LayoutInflater.class}, ItemOrderlistPopBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderlistPopBinding result = (ItemOrderlistPopBinding) proxyResult.result;
      AppMethodBeat.o(66117);
      return result;
    }
    // A null parent together with false means the three-argument path never reaches addView.
    ItemOrderlistPopBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66117);
    return binding;
  }

  @NonNull
  public static ItemOrderlistPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66118);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5244, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOrderlistPopBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderlistPopBinding result = (ItemOrderlistPopBinding) proxyResult.result;
      AppMethodBeat.o(66118);
      return result;
    }
    // The view is never attached during inflation. When attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_orderlist_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemOrderlistPopBinding binding = bind(root);
    AppMethodBeat.o(66118);
    return binding;
  }

  @NonNull
  public static ItemOrderlistPopBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66119);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5245, new Class[]{View.class}, ItemOrderlistPopBinding.class);
    if (proxyResult.isSupported) {
      ItemOrderlistPopBinding result = (ItemOrderlistPopBinding) proxyResult.result;
      AppMethodBeat.o(66119);
      return result;
    }
    int id;
    // With only one lookup, the block exits early only when tv_content is absent, which leaves id
    // as R.id.tv_content for the message.
    missingId: {
      id = R.id.tv_content;
      TPI18nTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked, so a root of another type throws
      // ClassCastException.
      ItemOrderlistPopBinding binding = new ItemOrderlistPopBinding((RelativeLayout) rootView, tvContent);
      AppMethodBeat.o(66119);
      return binding;
    }
    // getResourceName resolves the ID to its package:type/entry name, which is appended to the
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66119);
    throw exception;
  }

  // Root layout with its concrete type.
  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }
}
