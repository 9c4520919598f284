/*
 * Wraps the order error layout in a holder exposing a button, an image, a reminder view and a text
 * view, plus the root LinearLayout itself as errorView. Each method lets the Robust patch proxy
 * take over the call first. Otherwise inflation runs through the three-argument inflate, which
 * inflates R.layout.layout_order_error_view and passes the root to bind. bind looks up four
 * children by id, takes errorView directly from the root, and throws naming the first child that
 * is missing. Static entry points record AppMethodBeat enter and exit marks under a per-method
 * tag.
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
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutOrderErrorViewBinding implements ViewBinding {
  // Hot-fix hook; a patch may take over any method below.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private, and returned only through getRoot, so a patch on getRoot can substitute it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TPI18nButtonView btnEmpty;

  /**
   * The same object as the root, not a child found by id, so errorView and getRoot() refer to one
   * view unless getRoot is patched.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TPReminderView reminderView;

  @NonNull
  public final TPI18nTextView tvEmpty;

  /**
   * rootView and errorView receive the same view in bind, so changes made through either field
   * affect the one LinearLayout.
   */
  private LayoutOrderErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TPI18nButtonView btnEmpty, @NonNull LinearLayout errorView,
      @NonNull ImageView ivEmpty, @NonNull TPReminderView reminderView,
      @NonNull TPI18nTextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.errorView = errorView;
    this.ivEmpty = ivEmpty;
    this.reminderView = reminderView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No arguments and an instance receiver, hence the empty arrays and this. getRoot has no
    // AppMethodBeat marks.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22141, new Class[0]);
    if (result.isSupported) {
      return (LinearLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutOrderErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3069);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22138, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutOrderErrorViewBinding patched = (LayoutOrderErrorViewBinding) result.result;
      AppMethodBeat.o(3069);
      return patched;
    }
    // Uses a null parent and no attach, so the error view is returned detached and without parent
    // layout params.
    LayoutOrderErrorViewBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3069);
    return binding;
  }

  @NonNull
  public static LayoutOrderErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3070);
    // The boolean travels as a Byte of 1 or 0 in the Object array, with boolean.class in the Class
    // array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22139,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutOrderErrorViewBinding patched = (LayoutOrderErrorViewBinding) result.result;
      AppMethodBeat.o(3070);
      return patched;
    }
    // The parent, if given, only supplies layout params here, and attaching waits for addView. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_order_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutOrderErrorViewBinding binding = bind(root);
    AppMethodBeat.o(3070);
    return binding;
  }

  @NonNull
  public static LayoutOrderErrorViewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3071);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22140, new Class[]{View.class});
    if (result.isSupported) {
      LayoutOrderErrorViewBinding patched = (LayoutOrderErrorViewBinding) result.result;
      AppMethodBeat.o(3071);
      return patched;
    }
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.btn_empty;
      TPI18nButtonView btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      // errorView needs no lookup and cannot be missing, but the cast runs here. A
      // non-LinearLayout root throws ClassCastException at this point, though only after btn_empty
      // was found; if btn_empty is absent, the missing-view exception comes first.
      LinearLayout errorView = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The id is spelled reminder_View with a capital V; a lowercase spelling would be a
      // different resource id.
      id = R.id.reminder_View;
      TPReminderView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TPI18nTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      LayoutOrderErrorViewBinding binding = new LayoutOrderErrorViewBinding(
          (LinearLayout) rootView, btnEmpty, errorView, ivEmpty, reminderView, tvEmpty);
      AppMethodBeat.o(3071);
      return binding;
    }
    // id still holds the child that failed, so the message names it, for example a name ending in
    // id/tv_empty when only tv_empty is absent.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Marked before the throw, so the trace exit pairs with the entry at the top of bind.
    AppMethodBeat.o(3071);
    throw e;
  }
}
