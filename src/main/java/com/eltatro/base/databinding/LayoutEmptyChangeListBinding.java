/*
 * Binds the views of the layout_empty_change_list layout: a LinearLayout root, two buttons, an
 * image and a text. The root doubles as the emptyView field. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, may attach it to the parent, and hands the
 * root to bind. bind finds the required children and builds the instance through the private
 * constructor. getRoot, both inflate methods and bind each first consult PatchProxy and return a
 * patched result when one is supported. getRoot_2 returns the root with no such check.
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
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutEmptyChangeListBinding implements ViewBinding {
  // Hot-fix hook consulted by PatchProxy before each method runs.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot_2, and by getRoot when no patch intercepts it; it is the same object as
   * emptyView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnEmpty;

  @NonNull
  public final TPI18nButtonView btnEmpty2;

  /**
   * Not looked up by ID: bind assigns the root itself, so no missing-view check covers it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TPI18nTextView tvEmpty;

  /**
   * Private so that instances come only from bind, after every lookup succeeded.
   */
  private LayoutEmptyChangeListBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnEmpty, @NonNull TPI18nButtonView btnEmpty2,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty, @NonNull TPI18nTextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.btnEmpty2 = btnEmpty2;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    AppMethodBeat.i(66228);
    // Target this with false marks the instance call; the static factories below pass null with
    // true.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5354,
        new Class[0], View.class);
    if (result.isSupported) {
      View patched = (View) result.result;
      AppMethodBeat.o(66228);
      return patched;
    }
    LinearLayout root = getRoot_2();
    AppMethodBeat.o(66228);
    return root;
  }

  @NonNull
  public LinearLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(66225);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5351,
        new Class[]{LayoutInflater.class}, LayoutEmptyChangeListBinding.class);
    if (result.isSupported) {
      LayoutEmptyChangeListBinding patched = (LayoutEmptyChangeListBinding) result.result;
      AppMethodBeat.o(66225);
      return patched;
    }
    // Inflates with no parent and without attaching, so the root's layout attributes get no parent
    // to build layout params from.
    LayoutEmptyChangeListBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(66225);
    return binding;
  }

  @NonNull
  public static LayoutEmptyChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(66226);
    // attachToParent travels as a Byte of 1 or 0 in the argument array, while boolean.class keeps
    // the declared signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5352,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutEmptyChangeListBinding.class);
    if (result.isSupported) {
      LayoutEmptyChangeListBinding patched = (LayoutEmptyChangeListBinding) result.result;
      AppMethodBeat.o(66226);
      return patched;
    }
    // The parent, if given, supplies layout params while attachToRoot stays false. Attaching
    // happens only in the explicit addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_empty_change_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutEmptyChangeListBinding binding = bind(root);
    AppMethodBeat.o(66226);
    return binding;
  }

  @NonNull
  public static LayoutEmptyChangeListBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(66227);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5353,
        new Class[]{View.class}, LayoutEmptyChangeListBinding.class);
    if (result.isSupported) {
      LayoutEmptyChangeListBinding patched = (LayoutEmptyChangeListBinding) result.result;
      AppMethodBeat.o(66227);
      return patched;
    }
    // Each step stores the ID it is about to look up, so a break leaves id naming the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_empty;
      TPI18nButtonView btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_empty2;
      TPI18nButtonView btnEmpty2 = rootView.findViewById(id);
      if (btnEmpty2 == null) {
        break missingId;
      }

      // This cast runs before iv_empty and tv_empty are checked. A root that is not a LinearLayout
      // throws ClassCastException here, even if those children are also missing.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // If both iv_empty and tv_empty are absent, the break after iv_empty leaves id at
      // R.id.iv_empty, so only that view is named.
      id = R.id.tv_empty;
      TPI18nTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      LayoutEmptyChangeListBinding binding = new LayoutEmptyChangeListBinding(
          (LinearLayout) rootView, btnEmpty, btnEmpty2, emptyView, ivEmpty, tvEmpty);
      AppMethodBeat.o(66227);
      return binding;
    }
    // Only a break reaches this point. The ID is turned into its resource name for the message,
    // and the closing AppMethodBeat call runs before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(66227);
    throw exception;
  }
}
