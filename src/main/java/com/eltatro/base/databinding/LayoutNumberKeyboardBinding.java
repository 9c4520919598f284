/*
 * Wraps a numeric keypad layout in a holder exposing its root, a delete key container and eleven
 * text keys (digits 0 to 9 plus a dot). Every method first lets the Robust patch proxy take over
 * the call and return its own result. Otherwise the one-argument inflate calls the three-argument
 * inflate, which inflates R.layout.layout_number_keyboard and passes the root to bind. bind
 * resolves all twelve children in a fixed order, stops at the first missing one with an exception
 * naming it, and builds the holder only when all are present. Static methods record AppMethodBeat
 * enter and exit marks with a shared per-method tag on every return and throw path.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutNumberKeyboardBinding implements ViewBinding {
  // Hot-fix hook; a patch may take over any method below.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and reachable only through getRoot, so a patch on getRoot decides which view callers
   * get.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The delete key is a FrameLayout container, unlike the eleven TextView keys, so click handling
   * or styling written for TextView does not apply to it directly.
   */
  @NonNull
  public final FrameLayout flKeyboardDelete;

  /**
   * Each digit has its own field, tvKeyboard0 through tvKeyboard9, matched to the id with the same
   * digit. No array groups them, so code that treats all digits alike must name each field.
   */
  @NonNull
  public final TextView tvKeyboard0;

  @NonNull
  public final TextView tvKeyboard1;

  @NonNull
  public final TextView tvKeyboard2;

  @NonNull
  public final TextView tvKeyboard3;

  @NonNull
  public final TextView tvKeyboard4;

  @NonNull
  public final TextView tvKeyboard5;

  @NonNull
  public final TextView tvKeyboard6;

  @NonNull
  public final TextView tvKeyboard7;

  @NonNull
  public final TextView tvKeyboard8;

  @NonNull
  public final TextView tvKeyboard9;

  @NonNull
  public final TextView tvKeyboardDot;

  /**
   * The arguments are positional, and eleven of them share the TextView type. Swapping two digit
   * arguments still compiles but wires the wrong key to a field, so the call in bind must keep the
   * same order as this list.
   */
  private LayoutNumberKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flKeyboardDelete, @NonNull TextView tvKeyboard0,
      @NonNull TextView tvKeyboard1, @NonNull TextView tvKeyboard2, @NonNull TextView tvKeyboard3,
      @NonNull TextView tvKeyboard4, @NonNull TextView tvKeyboard5, @NonNull TextView tvKeyboard6,
      @NonNull TextView tvKeyboard7, @NonNull TextView tvKeyboard8, @NonNull TextView tvKeyboard9,
      @NonNull TextView tvKeyboardDot) {
    this.rootView = rootView;
    this.flKeyboardDelete = flKeyboardDelete;
    this.tvKeyboard0 = tvKeyboard0;
    this.tvKeyboard1 = tvKeyboard1;
    this.tvKeyboard2 = tvKeyboard2;
    this.tvKeyboard3 = tvKeyboard3;
    this.tvKeyboard4 = tvKeyboard4;
    this.tvKeyboard5 = tvKeyboard5;
    this.tvKeyboard6 = tvKeyboard6;
    this.tvKeyboard7 = tvKeyboard7;
    this.tvKeyboard8 = tvKeyboard8;
    this.tvKeyboard9 = tvKeyboard9;
    this.tvKeyboardDot = tvKeyboardDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // An instance call with no arguments, hence the empty arrays and this as the receiver. It
    // carries no AppMethodBeat marks, unlike the static methods.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        22137, new Class[0]);
    if (result.isSupported) {
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(3066);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 22134, new Class[]{LayoutInflater.class});
    if (result.isSupported) {
      LayoutNumberKeyboardBinding patched = (LayoutNumberKeyboardBinding) result.result;
      AppMethodBeat.o(3066);
      return patched;
    }
    // Delegates with a null parent and attach false, so the keypad root is returned detached,
    // without parent layout params.
    LayoutNumberKeyboardBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(3066);
    return binding;
  }

  @NonNull
  public static LayoutNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(3067);
    // attachToParent is boxed as a Byte of 1 or 0 for the Object array, while boolean.class stays
    // in the Class array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 22135,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
    if (result.isSupported) {
      LayoutNumberKeyboardBinding patched = (LayoutNumberKeyboardBinding) result.result;
      AppMethodBeat.o(3067);
      return patched;
    }
    // Inflating against the parent without attaching lets the parent supply layout params, and
    // attachment happens only through addView below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutNumberKeyboardBinding binding = bind(root);
    AppMethodBeat.o(3067);
    return binding;
  }

  @NonNull
  public static LayoutNumberKeyboardBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(3068);
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 22136, new Class[]{View.class});
    if (result.isSupported) {
      LayoutNumberKeyboardBinding patched = (LayoutNumberKeyboardBinding) result.result;
      AppMethodBeat.o(3068);
      return patched;
    }
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block, id still names the
    // view that was just found missing. Lookups after that one are skipped.
    missingId: {
      id = R.id.fl_keyboard_delete;
      FrameLayout flKeyboardDelete = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardDelete == null) {
        break missingId;
      }

      // Example: if the layout lacked tv_keyboard_3, the lookups for the delete key and digits 0
      // to 2 succeed. The break here leaves id = R.id.tv_keyboard_3, and the exception names that
      // id even if later keys are also absent.
      id = R.id.tv_keyboard_0;
      TextView tvKeyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard0 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_1;
      TextView tvKeyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard1 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_2;
      TextView tvKeyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard2 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_3;
      TextView tvKeyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard3 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_4;
      TextView tvKeyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard4 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_5;
      TextView tvKeyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard5 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_6;
      TextView tvKeyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard6 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_7;
      TextView tvKeyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard7 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_8;
      TextView tvKeyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard8 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_9;
      TextView tvKeyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard9 == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_dot;
      TextView tvKeyboardDot = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardDot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast then also requires the
      // root to be a RelativeLayout, or ClassCastException is thrown instead of the missing-view
      // exception.
      LayoutNumberKeyboardBinding binding = new LayoutNumberKeyboardBinding(
          (RelativeLayout) rootView, flKeyboardDelete, tvKeyboard0, tvKeyboard1, tvKeyboard2,
          tvKeyboard3, tvKeyboard4, tvKeyboard5, tvKeyboard6, tvKeyboard7, tvKeyboard8,
          tvKeyboard9, tvKeyboardDot);
      AppMethodBeat.o(3068);
      return binding;
    }
    // The full resource name, in package:type/entry form, makes the message point at the exact id,
    // such as one ending in id/tv_keyboard_dot.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e =
        new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Recorded before throwing so the exit mark matches the entry mark, even though bind ends by
    // exception.
    AppMethodBeat.o(3068);
    throw e;
  }
}
