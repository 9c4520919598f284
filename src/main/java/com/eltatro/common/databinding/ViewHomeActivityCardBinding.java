/*
 * Holds the views of one R.layout.view_home_activity_card. The one-argument inflate calls the
 * three-argument one, which inflates the layout, adds it to parent on request and hands the root
 * to bind. bind finds five children by ID and keeps them with the ConstraintLayout root. Each
 * public method returns a supported PatchProxy.proxy result in place of its own body. The static
 * methods pair AppMethodBeat.i with an AppMethodBeat.o of the same number on every exit, the throw
 * included.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ViewHomeActivityCardBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call here; getRoot passes it with this and false, the static
   * methods with null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewHomeActivityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull LinearLayout llClose,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llClose = llClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        30324, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ViewHomeActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(10472);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 30321, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      ViewHomeActivityCardBinding patched = (ViewHomeActivityCardBinding) result.result;
      AppMethodBeat.o(10472);
      return patched;
    }
    // A null parent leaves the root's own layout attributes unapplied until a container adds it.
    ViewHomeActivityCardBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(10472);
    return binding;
  }

  @NonNull
  public static ViewHomeActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(10473);
    // The boolean travels as a Byte of 1 or 0 in the argument array, while the type array still
    // declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 30322,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      ViewHomeActivityCardBinding patched = (ViewHomeActivityCardBinding) result.result;
      AppMethodBeat.o(10473);
      return patched;
    }
    // Inflation never attaches, so the root rather than the parent is what reaches bind; parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ViewHomeActivityCardBinding binding = bind(root);
    AppMethodBeat.o(10473);
    return binding;
  }

  @NonNull
  public static ViewHomeActivityCardBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(10474);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 30323, new Class[]{View.class});
    if (result.isSupported) {
      ViewHomeActivityCardBinding patched = (ViewHomeActivityCardBinding) result.result;
      AppMethodBeat.o(10474);
      return patched;
    }
    // id always holds the ID most recently tried, so after a break it names the first missing
    // view. The lookups run in a fixed order and stop at the first null: if ivArrow and ivIcon are
    // found but llClose is not, id is R.id.llClose and no later lookup runs.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ViewHomeActivityCardBinding binding = new ViewHomeActivityCardBinding(
          (ConstraintLayout) rootView, ivArrow, ivIcon, llClose, tvSubTitle, tvTitle);
      AppMethodBeat.o(10474);
      return binding;
    }
    // getResourceName yields the full package:type/entry name, so the message names the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException(
        "Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(10474);
    throw e;
  }
}
