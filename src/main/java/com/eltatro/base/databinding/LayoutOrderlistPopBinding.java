/*
 * Wraps the order-list pop layout, whose RelativeLayout root holds an arrow ImageView and a
 * LinearLayout content container. inflate creates the tree from the layout resource and passes it
 * to bind. bind finds both children by ID and builds the binding, or throws a NullPointerException
 * naming the first one absent. Each public method except getRoot_2 tries PatchProxy before its
 * body and pairs AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderlistPopBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * RelativeLayout root; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Private so that instances come only from bind, after both children are found.
   */
  private LayoutOrderlistPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66324);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5450,
        new Class[0], View.class);
    // When PatchProxy reports a supported patch, its View is returned instead of rootView.
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66324);
      return patched;
    }
    RelativeLayout root = getRoot_2();
    AppMethodBeat.o(66324);
    return root;
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderlistPopBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66321);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5447,
        new Class[]{LayoutInflater.class}, LayoutOrderlistPopBinding.class);
    if (result.isSupported) {
      LayoutOrderlistPopBinding patched = (LayoutOrderlistPopBinding) result.result;
      AppMethodBeat.o(66321);
      return patched;
    }
    // Equivalent to passing a null parent with attachToParent false.
    LayoutOrderlistPopBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66321);
    return binding;
  }

  @NonNull
  public static LayoutOrderlistPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66322);
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, 5448,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutOrderlistPopBinding.class);
    if (result.isSupported) {
      LayoutOrderlistPopBinding patched = (LayoutOrderlistPopBinding) result.result;
      AppMethodBeat.o(66322);
      return patched;
    }
    // Inflated without attaching so that root is the layout's own top view; addView below attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_orderlist_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutOrderlistPopBinding binding = bind(root);
    AppMethodBeat.o(66322);
    return binding;
  }

  @NonNull
  public static LayoutOrderlistPopBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66323);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5449,
        new Class[]{View.class}, LayoutOrderlistPopBinding.class);
    if (result.isSupported) {
      LayoutOrderlistPopBinding patched = (LayoutOrderlistPopBinding) result.result;
      AppMethodBeat.o(66323);
      return patched;
    }
    int id;
    // Labeled block: a break skips the constructor and falls to the throw after it, with id left
    // at the failed lookup.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Reached only when both findViewById calls returned views.
      LayoutOrderlistPopBinding binding = new LayoutOrderlistPopBinding((RelativeLayout) rootView, ivArrow,
          layoutContent);
      AppMethodBeat.o(66323);
      return binding;
    }
    // Example: if iv_arrow is found but layout_content is not, id is R.id.layout_content and the
    // message is the fixed prefix joined to that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66323);
    throw e;
  }
}
